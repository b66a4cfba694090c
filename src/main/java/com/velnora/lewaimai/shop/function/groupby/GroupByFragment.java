/*
 * Hosts three group-buy order lists as pages of a ViewPager and keeps a row of radio-button tabs
 * in step with them. initFragmentData builds the page fragments, and createFragmentView wires up
 * the toolbar, tabs and pager. Checking a tab moves the pager to the matching page, and selecting
 * a page checks the radio button at the same index. The tab order in the layout and the order of
 * the fragments list must therefore agree.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class GroupByFragment extends BaseFragment implements  RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioGroup tabGroup;
    private ViewPager viewPager;
    private RadioButton notUseButton;
    private RadioButton hasBeanButton;
    private RadioButton refundButton;
    private View rootView;
    private List<Fragment> fragments;
    private OrderPagerAdapter pagerAdapter;
    private CustomToolbar toolbar;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int position = 0;
        if (checkedId == notUseButton.getId()) {
            position = 0;
        } else if (checkedId == hasBeanButton.getId()) {
            position = 1;
        } else if (checkedId == refundButton.getId()) {
            position = 2;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Checks the radio button whose index in the group equals the new page, which assumes the
     * three buttons are the group's first children in page order.
     */
    @Override
    public void onPageSelected(int arg0) {
        ((RadioButton) tabGroup.getChildAt(viewPager.getCurrentItem())).setChecked(true);
    }


    /**
     * Pages come straight from the fragments list, so getItem and getCount need initFragmentData
     * to have run first.
     */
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
    }


    private void initViews() {
        rootView = View.inflate(hostContext, R.layout.fragment_coupon_order, null);
        toolbar = (CustomToolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitleText("团购订单");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // This cast requires the fragment to be hosted by a GroupByActivity.
                GroupByActivity activity = (GroupByActivity)getActivity();
                activity.closeActivity();
            }

            @Override
            public void onMenuClick() {

            }
        });

        tabGroup = (RadioGroup) rootView.findViewById(R.id.rg_navigation);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_groupby);
        notUseButton = (RadioButton) rootView.findViewById(R.id.rb_notuse);
        hasBeanButton = (RadioButton) rootView.findViewById(R.id.rb_hasbean);
        refundButton = (RadioButton) rootView.findViewById(R.id.rb_refund);
        // Checking the first tab before the listener is attached means no setCurrentItem call runs
        // before the pager has an adapter.
        notUseButton.setChecked(true);
        tabGroup.setOnCheckedChangeListener(this);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        notUseButton.setChecked(true);
    }

    @Override
    public void initFragmentData() {
        // Page order here fixes the tab mapping: index 0 for rb_notuse, 1 for rb_hasbean and 2 for
        // rb_refund.
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            fragments.add(new GroupByToRobbedFragment());
            fragments.add(new GroupByHasBeanFragment());
            fragments.add(new GroupByFailFragment());
        }
    }

    @Override
    public View createFragmentView() {
        initViews();
        // A view that already has a parent cannot be added to another one, so rootView is detached
        // before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

}
