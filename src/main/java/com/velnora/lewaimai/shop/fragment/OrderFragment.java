/*
 * Shows takeout orders on four ViewPager pages, each a child order-list fragment, driven by a
 * radio group of four buttons with a count text under each. initFragmentData reads saved
 * preferences and builds the page list, then onCreateView inflates and binds the layout once and
 * initViews connects the pager and the radio group. Checking a button updates the page and swiping
 * a page updates the button. currentTab tracks the selected index, so refreshCurrentTab can reload
 * just the visible page and the parent tab fragment can be told which tab is showing.
 */
package com.velnora.lewaimai.shop.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutDilveryFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutHasBeanFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutRefundFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutToRobbedFragment;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.rb_wait)
    RadioButton rb_wait;
    @BindView(R.id.rb_confirm)
    RadioButton rb_confirm;
    @BindView(R.id.rb_delivery)
    RadioButton rb_delivery;
    @BindView(R.id.rb_refund)
    RadioButton rb_refund;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.vp_order)
    ViewPager vp_order;

    @BindView(R.id.bot_1)
    TextView bot_1;
    @BindView(R.id.bot_2)
    TextView bot_2;
    @BindView(R.id.bot_3)
    TextView bot_3;
    @BindView(R.id.bot_4)
    TextView bot_4;

    Unbinder unbinder;
    private SharedPreferences preferences;
    /**
     * Inflated once and reused across onCreateView calls, which keeps the bindings and listeners.
     */
    private View rootView;

    private OrderPagerAdapter pagerAdapter;

    private List<BaseFragment> fragments;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    private String isOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_order, null);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        } else {
            // A reused view may still be attached to its old container, and a view can have only
            // one parent, so it is detached before being returned.
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initViews() {
        // Keeps one page on each side of the current one alive.
        vp_order.setOffscreenPageLimit(1);
        rg_navigation.setOnCheckedChangeListener(this);
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(pagerAdapter);
        // Both listeners are set before the default check below, so checking the first button runs
        // onCheckedChanged and selects page 0.
        vp_order.addOnPageChangeListener(this);

        //默认选择待确认
        rb_wait.setChecked(true);

    }

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        isOrder = preferences.getString("is_order", "");//是否开通预订单功能
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            // List order sets the page indexes: 0 to 3 match currentTab, the radio group's child
            // order and setBotCount positions.
            fragments.add(new TakeOutToRobbedFragment());
            fragments.add(new TakeOutHasBeanFragment());
            fragments.add(new TakeOutDilveryFragment());
            fragments.add(new TakeOutRefundFragment());
        }
    }

    @Override
    public View createFragmentView() {
        return rootView;
    }

    /**
     * Index, 0 to 3, of the selected tab, set in onCheckedChanged.
     */
    int currentTab = 0;
    public void refreshCurrentTab() {
        // Acts only once all four pages exist. Each slot is cast to its own page type and gets
        // that type's reload call, so the list order must not change.
        if (fragments != null && fragments.size() == 4) {
            if (currentTab == 0) {
                ((TakeOutToRobbedFragment) fragments.get(0)).resetAndLoad();
            } else if (currentTab == 1) {
                ((TakeOutHasBeanFragment) fragments.get(1)).reloadOrders();
            } else if (currentTab == 2) {
                ((TakeOutDilveryFragment) fragments.get(2)).reloadFirstPage();
            } else if (currentTab == 3) {
                ((TakeOutRefundFragment) fragments.get(3)).loadFirstPage();

            }
        }
    }


    /**
     * Maps positions 0 to 3 onto bot_1 to bot_4, showing the text as given; other positions change
     * nothing.
     */
    public void setBotCount(int position, String num) {
        switch (position) {
            case 0:
                bot_1.setText(num);
                break;
            case 1:
                bot_2.setText(num);
                break;
            case 2:
                bot_3.setText(num);
                break;
            case 3:
                bot_4.setText(num);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // An id that matches none of the buttons keeps the previous currentTab.
        if (id == rb_wait.getId()) {
            currentTab = 0;
        } else if (id == rb_confirm.getId()) {
            currentTab = 1;
        } else if (id == rb_delivery.getId()) {
            currentTab = 2;
        } else if (id == rb_refund.getId()) {
            currentTab = 3;
        }
        // Moving the pager fires onPageSelected, which checks the button that is already checked;
        // that raises no further change event, so the round ends.
        vp_order.setCurrentItem(currentTab);
        // The parent may be either of two tab fragments, and each is told the index through its
        // own method. Exceptions from these calls are swallowed.
        try {
            if (this.getParentFragment() instanceof OrderTabFragment) {
                OrderTabFragment fragment = (OrderTabFragment) this.getParentFragment();
                fragment.setMoreMenuType(currentTab);
            }
            if (this.getParentFragment() instanceof OrderTabFragment2) {
                OrderTabFragment2 fragment = (OrderTabFragment2) this.getParentFragment();
                fragment.setMoreTab(currentTab);
            }
        } catch (Exception e) {

        }
        System.out.println("测试来了没？：fra"+currentTab+ this.getParentFragment().getClass().getSimpleName());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * On a swipe, the page index picks the radio group child at that index, so the group's first
     * four children must be the buttons in page order.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem())).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            // The pager may hand back a fragment restored by the fragment manager instead of one
            // from getItem. Storing it in the list lets refreshCurrentTab reach the page actually
            // shown.
            fragments.set(position, fragment);
            return fragment;
        }

    }
}
