/*
 * Shows three order lists in a view pager with a radio group above it, and keeps the checked
 * button and the visible page in step in both directions. initFragmentData must build the three
 * page fragments before onCreateView runs, because the pager adapter reads that list.
 * refreshCurrentPage lets the hosting activity reload whichever page is selected.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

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
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class COrderMoreFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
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
            // After recreation the manager may return a restored fragment instead of the one in
            // the list; storing it back means refreshCurrentPage reaches the instance that is
            // actually attached.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }

    @BindView(R.id.rb_songda)
    RadioButton rb_songda;

    @BindView(R.id.rb_failed)
    RadioButton rb_failed;

    @BindView(R.id.rb_succeed)
    RadioButton rb_succeed;

    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;


    @BindView(R.id.vp_order)
    ViewPager vp_order;


    private LoadingDialog loadingDialog;

    private View rootView;
    private Unbinder unbinder;
    private List<BaseFragment> fragments;

    private String username;
    private String password;
    private SharedPreferences prefs;
    private COrderMoreFragment.OrderPagerAdapter pagerAdapter;


    private void initViewPager() {
        // Keeps one page alive on each side, so with three pages the neighbours of the shown page
        // stay loaded.
        vp_order.setOffscreenPageLimit(1);
        rg_navigation.setOnCheckedChangeListener(this);

        pagerAdapter = new COrderMoreFragment.OrderPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(pagerAdapter);

        vp_order.addOnPageChangeListener(this);
        // Checking the first button fires onCheckedChanged, which selects page 0, so this call
        // must come after the listener and the adapter are set.
        rb_songda.setChecked(true);
    }

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // The list order fixes the page positions: 0 is CSongdaFragment, 1 is CSucFragment and 2
        // is CFailFragment, matching the values of currentPosition.
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            fragments.add(new CSongdaFragment());
            fragments.add(new CSucFragment());
            fragments.add(new CFailFragment());
        }


    }

    @Override
    public View createFragmentView() {
        return rootView;
    }

    /**
     * Casts by position, so it relies on the list order set in initFragmentData; if the list is
     * missing or does not hold exactly three entries, it does nothing.
     */
    public void refreshCurrentPage() {
        if(fragments!=null && fragments.size()==3){
            if(currentPosition==0){
                // 更新送达订单
                ((CSongdaFragment)fragments.get(0)).reloadOrders();
            }else   if(currentPosition==1){
                // 更新已完成订单
                ((CSucFragment)fragments.get(1)).loadFirstPage();
            }else   if(currentPosition==2){
                // 更新失败订单
                ((CFailFragment)fragments.get(2)).reloadFirstPage();
            }
        }
    }

    int currentPosition = 0;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == rb_songda.getId()) {
            currentPosition=0;
        } else if (checkedId == rb_succeed.getId()) {
            currentPosition=1;
        } else if (checkedId == rb_failed.getId()) {
            currentPosition=2;
        }
        vp_order.setCurrentItem(currentPosition);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built and bound only once and then reused. When the fragment's view is
        // created again, the root is first detached from its old parent, since a view can have
        // only one parent.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_c_order_more, null);
            unbinder = ButterKnife.bind(this, rootView);

            initViewPager();

        } else {
            ViewGroup vg = (ViewGroup) rootView.getParent();
            if (vg != null) {
                vg.removeView(rootView);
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

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem())).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
