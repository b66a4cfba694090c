/*
 * Hosts three order-list tabs in a ViewPager driven by a radio group, keeps the two in step, and
 * lets callers refresh the visible tab or set a count label under each tab. The view is inflated
 * and bound once in onCreateView and reused on later calls. The child fragments are created in
 * initFragmentData and handed to the pager. The pager's adapter swaps in the instances it actually
 * attaches, so refreshCurrentTab reaches live fragments. currentTab, set by the radio group,
 * selects which child is reloaded.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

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
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class COrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.bot_3)
    TextView bot_3;
    @BindView(R.id.bot_2)
    TextView bot_2;
    @BindView(R.id.bot_1)
    TextView bot_1;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.rb_wait)
    RadioButton rb_wait;
    @BindView(R.id.rb_delivery)
    RadioButton rb_delivery;
    @BindView(R.id.rb_refund)
    RadioButton rb_refund;
    private View rootView;
    private Unbinder unbinder;
    private SharedPreferences prefs;
    private OrderPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    /**
     * Index 0 to 2 of the selected tab, matching the order of fragments and of the radio buttons.
     */
    int currentTab = 0;

    private void setupViewPager() {
        // Keeps one page on each side alive, so with the middle tab shown all three pages stay in
        // memory.
        vp_order.setOffscreenPageLimit(1);
        rg_navigation.setOnCheckedChangeListener(this);
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(pagerAdapter);
        vp_order.addOnPageChangeListener(this);
        // Checked after the listener is registered, so onCheckedChanged runs and sets currentTab
        // to 0 and the pager to page 0.
        rb_wait.setChecked(true);
    }

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            fragments.add(new CWaitFragment());
            fragments.add(new CDeliveryFragment());
            fragments.add(new CRefundFragment());
        }
    }

    @Override
    public View createFragmentView() {
        return rootView;
    }

    public void refreshCurrentTab() {
        // Requires exactly three children; each tab is reloaded through its own method, and any
        // other currentTab does nothing.
        if (fragments != null && fragments.size() == 3) {
            if (currentTab == 0) {
                ((CWaitFragment) fragments.get(0)).refreshData();
            } else if (currentTab == 1) {
                ((CDeliveryFragment) fragments.get(1)).reloadFirstPage();
            } else if (currentTab == 2) {
                ((CRefundFragment) fragments.get(2)).reloadOrders();
            }
        }
    }

    /**
     * pos 0 to 2 map to bot_1 to bot_3; any other value is ignored.
     */
    public void setTabCount(int pos, String num) {
        switch (pos) {
            case 0:
                bot_1.setText(num);
                break;
            case 1:
                bot_2.setText(num);
                break;
            case 2:
                bot_3.setText(num);
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == rb_wait.getId()) {
            currentTab = 0;
        } else if (checkedId == rb_delivery.getId()) {
            currentTab = 1;
        } else if (checkedId == rb_refund.getId()) {
            currentTab = 2;
        }
        // If the page is already current, the pager fires no page-selected callback, so the two
        // listeners do not call each other in a loop.
        vp_order.setCurrentItem(currentTab);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view re-creation; a reused view is detached from its old parent
        // first, since a view can belong to only one parent.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_c_order, null);
            unbinder = ButterKnife.bind(this, rootView);
            //初始化页面
            setupViewPager();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Checks the radio button at the pager's current index, which triggers onCheckedChanged; this
     * relies on the radio group's children being the buttons in page order.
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
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base adapter may return a fragment restored by the child FragmentManager rather
            // than one from getItem, so the list entry is replaced with whatever is attached.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

    }
}
