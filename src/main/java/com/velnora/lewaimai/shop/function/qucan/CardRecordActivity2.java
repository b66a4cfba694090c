/*
 * Hosts two child fragments for one record date and switches between them with two tab buttons.
 * The date comes from the launching intent and is kept in the public date field. switchFragment
 * adds each fragment the first time it is shown and afterwards only hides and shows them, so a
 * fragment's view and state survive a tab switch.
 */
package com.velnora.lewaimai.shop.function.qucan;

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

public class CardRecordActivity2 extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_qu_list)
    TextView tv_qu_list;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    /**
     * Index 0 is the fragment shown first and behind tv_shop, and index 1 is the one behind
     * tv_qu_list; onClick depends on this order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;
    /**
     * Record date from the intent extra "date"; stays null if the launcher did not set it.
     */
    public String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_card_record2);
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {

        // Clearing first stops a second initData call from adding a second pair of fragments.
        fragments.clear();
        fragments.add(new WaitCardFragment2());
        fragments.add(new WaitCardListFragment2());
        switchFragment(fragments.get(0));
        date = getIntent().getStringExtra("date");
    }

    /**
     * 切换显示的Fragment
     *
     * @param to 将要显示的
     */
    public void switchFragment(BaseFragment to) {
        // Switching to the fragment already on screen does nothing, so a repeated tab tap opens no
        // transaction.
        if (currentFragment != null) {
            if (currentFragment != to) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {//判断用的是isAdded属性
                    //如果to没有被添加，那么from隐藏，添加to
                    transaction.hide(currentFragment).add(R.id.fl_rout, to).commit();
                } else {
                    //如果to已添加，那么from隐藏,显示to
                    transaction.hide(currentFragment).show(to).commit();
                }
                currentFragment = to;//设置成当前显示的。
            }
        } else {//第一次显示
            // First call: there is nothing to hide, so the fragment is only added to the
            // container.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_rout, to).commit();
            currentFragment = to;
        }
    }

    @Override
    @OnClick({R.id.tv_qu_list, R.id.tv_shop, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Highlights this tab, resets the other to transparent with opaque dark grey text, and
            // shows fragment index 1.
            case R.id.tv_qu_list:
                tv_qu_list.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setTextColor(0xff333333);
                switchFragment(fragments.get(1));
                break;
            case R.id.tv_shop:
                tv_shop.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setTextColor(Color.WHITE);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(0xff333333);
                switchFragment(fragments.get(0));
                break;
        }
    }
}
