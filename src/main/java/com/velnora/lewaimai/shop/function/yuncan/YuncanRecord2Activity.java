/*
 * Hosts two fragments in one container, a building list and a record list, and switches between
 * them with two tab labels. The label backgrounds and text colours mark which tab is selected.
 * initData creates both fragments, shows the building list first and stores the date extra. The
 * building fragment reads that date from this activity on every request. switchFragment adds a
 * fragment the first time and afterwards only hides and shows, so both fragments keep their state
 * between switches.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class YuncanRecord2Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_qu_list)
    TextView tv_qu_list;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    /**
     * Index 0 is the building list and index 1 the record list. onClick switches by these indexes.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private BaseFragment currentFragment;
    /**
     * Public so the hosted fragments can read it. It is null if the launching intent carried no
     * date.
     */
    public String date;


    //切换fragment
    public void switchFragment(BaseFragment to) {
        // With no current fragment, the first one is added without a hide. Switching to the
        // fragment already shown does nothing.
        if (currentFragment != null) {
            if (currentFragment != to) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {    // 先判断是否被add过
                    transaction.hide(currentFragment).add(R.id.fl_rout, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.hide(currentFragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
                }
                currentFragment = to;
            }
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_rout, to).commit();
            currentFragment = to;
        }

    }

    @Override
    public void initData() {
        fragments.clear();
        fragments.add(new YunBuildListDateFragment());
        fragments.add(new YunListDateRecordFragment());
        switchFragment(fragments.get(0));
        date = getIntent().getStringExtra("date");
    }

    @Override
    public void initView() {
        // The layout is set before ButterKnife binds, since binding searches the decor view for
        // the ids.
        setContentView(R.layout.activity_yuncan_record2);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_qu_list, R.id.tv_shop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qu_list:
                // The tapped label gets the selected shape and white text, and the other gets a
                // transparent background and grey text. The matching fragment is then shown.
                tv_qu_list.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setBackgroundColor(0x00000000);
                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setTextColor(Color.parseColor("#333333"));
                switchFragment(fragments.get(1));
                break;
            case R.id.tv_shop:
                tv_shop.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_qu_list.setBackgroundColor(0x00000000);
                tv_qu_list.setTextColor(Color.parseColor("#333333"));
                tv_shop.setTextColor(Color.WHITE);
                switchFragment(fragments.get(0));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
