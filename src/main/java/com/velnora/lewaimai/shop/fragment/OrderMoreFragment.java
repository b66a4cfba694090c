/*
 * Shows four child order pages in a ViewPager that is kept in step with a row of radio tabs.
 * initFragmentData fills the page list in tab order, and onCreateView inflates, binds and wires
 * the layout once. A tab check moves the pager and a swipe checks the matching tab, and both
 * update selectedTab. refreshSelectedTab uses selectedTab to reload only the visible page.
 */
package com.velnora.lewaimai.shop.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.velnora.lewaimai.shop.function.takeout.TakeOutCancelFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutFailFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutRefundFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutSuccessFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多订单
 */

public class OrderMoreFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    Unbinder unbinder;
    @BindView(R.id.rb_succeed)
    RadioButton rb_succeed;
    @BindView(R.id.rb_failed)
    RadioButton rb_failed;
    @BindView(R.id.rb_canceled)
    RadioButton rb_canceled;
    @BindView(R.id.rb_refund)
    RadioButton rbRefund;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.vp_order)
    ViewPager vp_order;

    /**
     * Pages in tab order; index 0 to 3 must match selectedTab, the pager position and the
     * RadioGroup child order.
     */
    private List<BaseFragment> fragments;
    private SharedPreferences preferences;
    private OrderPagerAdapter pagerAdapter;
    private View rootView;

    int selectedTab = 0;

    /**
     * The check listener is registered before rb_succeed is checked, so that check runs
     * onCheckedChanged and sets selectedTab to 0 and the page to 0.
     */
    private void setupViews() {
        rg_navigation.setOnCheckedChangeListener(this);
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(pagerAdapter);
        vp_order.addOnPageChangeListener(this);
        rb_succeed.setChecked(true);
    }

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        fragments = new ArrayList<>();
        // The list is new at this point, so it is filled every time, in the order the tabs expect.
        if (fragments.size() == 0) {
            fragments.add(new TakeOutSuccessFragment());
            fragments.add(new TakeOutFailFragment());
            fragments.add(new TakeOutCancelFragment());
            fragments.add(new TakeOutRefundFragment());
        }
    }

    @Override
    public View createFragmentView() {
        // Returns the view cached by onCreateView, which is null until onCreateView has run.
        return rootView;
    }

    public void refreshSelectedTab() {
        // Needs all four pages; each cast relies on the order set in initFragmentData.
        if (fragments != null && fragments.size() == 4) {
            if (selectedTab == 0) {
                ((TakeOutSuccessFragment) fragments.get(0)).refreshFirstPage();
            } else if (selectedTab == 1) {
                ((TakeOutFailFragment) fragments.get(1)).reloadFirstPage();
            } else if (selectedTab == 2) {
                ((TakeOutCancelFragment) fragments.get(2)).refreshOrders();
            } else if (selectedTab == 3) {
                ((TakeOutRefundFragment) fragments.get(3)).loadFirstPage();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == rb_succeed.getId()) {
            selectedTab = 0;
        } else if (checkedId == rb_failed.getId()) {
            selectedTab = 1;
        } else if (checkedId == rb_canceled.getId()) {
            selectedTab = 2;
        } else if (checkedId == rbRefund.getId()) {
            selectedTab = 3;
        }
        // Checking rb_failed sets 1 and shows page 1; an id that matches no tab keeps the previous
        // index.
        vp_order.setCurrentItem(selectedTab);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built, bound and wired once, then reused when the fragment's view is
        // recreated.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_order_more, null);
            unbinder = ButterKnife.bind(this, rootView);
            setupViews();
        } else {
            // A view that has a parent cannot be added to another one, so the reused view is
            // detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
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


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * After a swipe, this checks the tab at the new position, which runs onCheckedChanged and
     * updates selectedTab. Checking a tab that is already checked raises no event, so the two
     * listeners do not loop.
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
            // The FragmentManager may return an instance it already holds instead of the one from
            // getItem. Storing it keeps refreshSelectedTab reaching the page that is actually
            // shown.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }
}
