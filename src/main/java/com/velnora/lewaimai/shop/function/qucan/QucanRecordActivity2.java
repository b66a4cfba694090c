/*
 * Hosts two record fragments in one container and switches between them with a pair of tab labels.
 * initData builds the list in a fixed order (index 0 the shop fragment, index 1 the pickup list
 * fragment), shows the first one and stores the date extra in a public field. switchFragment hides
 * the old fragment instead of removing it, so each fragment keeps its state when the user returns
 * to its tab.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class QucanRecordActivity2 extends BaseActivity {
    @BindView(R.id.tv_qu_list)
    TextView tv_qu_list;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    /**
     * Set from the "date" extra in initData, and null when the intent carries none.
     */
    public String date;
    /**
     * onClick relies on these index positions: 0 for tv_shop, 1 for tv_qu_list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_record);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        fragments.clear();
        fragments.add(new ShopListRecordFragment2());
        fragments.add(new QuListRecordFragment2());
        switchFragment(fragments.get(0));
        date = getIntent().getStringExtra("date");
    }

    /**
     * 切换fragment
     *
     * @param to 要显示的fragment
     */
    public void switchFragment(BaseFragment to) {
        // Selecting the fragment already shown does nothing, so repeated taps on the same tab
        // start no transaction.
        if (currentFragment != null) {
            if (currentFragment != to) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                //先判断是否被add过
                if (!to.isAdded()) {
                    //隐藏当前的fragment，add下一个到Activity中
                    ft.hide(currentFragment).add(R.id.fl_rout, to).commit();
                } else {
                    //隐藏当前的fragment，显示下一个
                    ft.hide(currentFragment).show(to).commit();
                }
                currentFragment = to;
            }
        } else {
            // On the first call there is nothing to hide, so the fragment is only added to
            // fl_rout.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_rout, to).commit();
            currentFragment = to;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shop, R.id.tv_qu_list})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                // Each tab case restyles both labels before switching: the selected one gets white
                // text on the highlight drawable, the other a transparent background with dark
                // text.
                tv_shop.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setTextColor(Color.WHITE);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(Color.parseColor("#333333"));
                switchFragment(fragments.get(0));
                break;
            case R.id.tv_qu_list:
                tv_qu_list.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setTextColor(Color.parseColor("#333333"));
                switchFragment(fragments.get(1));
                break;
        }
    }
}
