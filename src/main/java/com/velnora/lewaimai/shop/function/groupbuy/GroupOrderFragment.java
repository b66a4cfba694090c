/*
 * Hosts three order-list pages in a ViewPager and keeps a three-button RadioGroup in step with
 * them. Checking a button moves the pager to that page, and selecting a page checks the button at
 * the same index, so either control drives the other. The pages come from the fragments list built
 * in initFragmentData and are served by the inner pager adapter. The root view is inflated once
 * per fragment instance and bound again each time a view is requested.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

public class GroupOrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.rb_wait)
    RadioButton rb_wait;
    @BindView(R.id.rb_hexiao)
    RadioButton rb_hexiao;
    @BindView(R.id.rb_refund)
    RadioButton rb_refund;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    private View rootView;
    private Unbinder unbinder;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private int selectedIndex = 0;
    private GroupOrderPagerAdapter pagerAdapter;
    /**
     * Holds the wait, hexiao and refund pages in the order the buttons map to: index 0, 1 and 2.
     */
    private List<BaseFragment> fragments;

    private void initViews() {
        // Keeps one page on each side of the current one alive besides the shown page.
        vp_order.setOffscreenPageLimit(1);
        rg_navigation.setOnCheckedChangeListener(this);
        pagerAdapter = new GroupOrderPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(pagerAdapter);
        vp_order.addOnPageChangeListener(this);
        // Done after the listener is set so that onCheckedChanged fires and moves the pager to
        // page 0.
        rb_wait.setChecked(true);
    }

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            fragments.add(new GroupOrderWaitFragment());
            fragments.add(new GroupOrderHexiaoFragment());
            fragments.add(new GroupOrderRefundFragment());
        }
    }

    @Override
    public View createFragmentView() {
        return rootView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a page index. An id that matches none of the three keeps the
        // last index, which is then set again.
        if (checkedId == rb_wait.getId()) {
            selectedIndex = 0;
        } else if (checkedId == rb_hexiao.getId()) {
            selectedIndex = 1;
        } else if (checkedId == rb_refund.getId()) {
            selectedIndex = 2;
        }
        vp_order.setCurrentItem(selectedIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and then reused and bound again; on later calls it is taken off its old
        // parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_group_order, null);
            unbinder = ButterKnife.bind(this, rootView);//初始化view
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields while rootView is still kept, so a later onCreateView
        // reuses the view and binds it again.
        unbinder.unbind();//解绑
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Assumes the RadioGroup's children are the three buttons in page order, since the page number
     * is used as a child index. Checking that button calls onCheckedChanged, which sets the same
     * page again.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem())).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages straight from the fragments list, so the list must be filled before the pager
     * asks for items; the count is its size, three here.
     */
    class GroupOrderPagerAdapter extends FragmentPagerAdapter {
        public GroupOrderPagerAdapter(FragmentManager fm) {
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
}
