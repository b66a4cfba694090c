/*
 * Builds a five-tab order screen in which a RadioGroup of tabs and a ViewPager of child fragments
 * are kept in step, each one driving the other through the listener callbacks. initFragmentData
 * reads the saved login details and role from shared preferences and creates the five pages in a
 * fixed order. onCreateView inflates and binds the layout only once, then initViews attaches the
 * adapter and listeners. initFragmentData must run before initViews, because the adapter reads the
 * fragments list and the settings icon depends on roleType. The list order, the tab index in
 * onCheckedChanged and the radio buttons' child order inside the group must all agree.
 */
package com.velnora.lewaimai.shop.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.velnora.lewaimai.shop.function.tongcheng.CancelFragment;
import com.velnora.lewaimai.shop.function.tongcheng.CompleteFragment;
import com.velnora.lewaimai.shop.function.tongcheng.DeliveryFragment;
import com.velnora.lewaimai.shop.function.tongcheng.SongdaFragment;
import com.velnora.lewaimai.shop.function.tongcheng.TongchengSearchActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongchengSetActivity;
import com.velnora.lewaimai.shop.function.tongcheng.WaitFragment;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TongchengFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener{
    /**
     * Child pages in tab order. The list index is the same as currentTab and the ViewPager
     * position.
     */
    private List<BaseFragment> fragments;
    private TongchengPagerAdapter pagerAdapter;
    Unbinder unbinder;
    private SharedPreferences prefs;
    /**
     * Cached inflated layout. Later onCreateView calls reuse it instead of inflating again.
     */
    private View rootView;
    private String username;
    private String password;

    @BindView(R.id.order_search)
    ImageView order_search;//搜索
    @BindView(R.id.order_set)
    ImageView order_set;//设置
    private LoadingDialog loadingDialog;
    @BindView(R.id.rb_cancel)
    RadioButton rb_cancel;//已取消
    @BindView(R.id.rb_complete)
    RadioButton rb_complete;//已完成
    @BindView(R.id.rb_delivery)
    RadioButton rb_delivery;//待配送
    @BindView(R.id.rb_songda)
    RadioButton rb_songda;//已送达
    @BindView(R.id.rb_wait)
    RadioButton rb_wait;//待接单
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;//RadioGroup父布局
    @BindView(R.id.vp_order)
    ViewPager vp_order;//ViewPager父布局
    /**
     * Only read through getPageNum. The shown code never changes it from 1.
     */
    private int pageNum = 1;
    /**
     * Empty until initFragmentData copies role_type from preferences. While empty, the settings
     * icon stays hidden.
     */
    private String roleType = "";

    /**
     * 初始化控件
     */
    private void initViews() {

        ((TextView) rootView.findViewById(R.id.tv_title)).setText("同城配送");
        ((TextView) rootView.findViewById(R.id.tv_menu)).setVisibility(View.GONE);
        //配置ViewPager
        rg_navigation.setOnCheckedChangeListener(this);
        pagerAdapter = new TongchengPagerAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current page alive while swiping.
        vp_order.setOffscreenPageLimit(1);
        vp_order.setAdapter(pagerAdapter);
        vp_order.addOnPageChangeListener(this);
        // Checking this button calls onCheckedChanged, which sets currentTab to 0 and shows page
        // 0. The adapter must already be attached at this point.
        rb_wait.setChecked(true);
        order_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(hostContext, TongchengSearchActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        // Only roles "2", "3" and "6" see the settings icon. Any other value, including an empty
        // one, hides it.
        if (roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
            order_set.setVisibility(View.VISIBLE);
        } else {
            order_set.setVisibility(View.GONE);
        }
        order_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, TongchengSetActivity.class));
            }
        });
    }



    @Override
    public void initFragmentData() {
        // Missing keys fall back to "", so roleType is never null here.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        //绑定Fragment
        fragments = new ArrayList<BaseFragment>();
        // The list was just created, so this check always passes. Every call therefore builds five
        // new page instances.
        if (fragments.size() == 0) {
            // This order must match the index mapping in onCheckedChanged, for example
            // SongdaFragment at index 2 for rb_songda.
            fragments.add(new WaitFragment());//待接单
            fragments.add(new DeliveryFragment());//待配送
            fragments.add(new SongdaFragment());//已送达
            fragments.add(new CompleteFragment());//已完成
            fragments.add(new CancelFragment());//已取消
        }

    }

    @Override
    public View createFragmentView() {
        return rootView;
    }

    /**
     * 刷新当前的页面
     */
    public void refreshCurrentFragment() {
        // Does nothing before initFragmentData has filled the list, or if currentTab is out of
        // range.
        if (fragments != null && fragments.size() > 0 && fragments.size() > currentTab) {
            // Each page type reloads through its own method. Only one instanceof check can match
            // the current page.
            if (fragments.get(currentTab) instanceof WaitFragment) {//刷新待接单
                ((WaitFragment) fragments.get(currentTab)).refreshOrders();
            }
            if (fragments.get(currentTab) instanceof DeliveryFragment) {//刷新待配送
                ((DeliveryFragment) fragments.get(currentTab)).loadFirstPage();
            }
            if (fragments.get(currentTab) instanceof SongdaFragment) {//刷新已送达
                ((SongdaFragment) fragments.get(currentTab)).reload();
            }
            if (fragments.get(currentTab) instanceof CompleteFragment) {//刷新已完成
                ((CompleteFragment) fragments.get(currentTab)).refreshFirstPage();
            }
            if (fragments.get(currentTab) instanceof CancelFragment) {//刷新已取消
                ((CancelFragment) fragments.get(currentTab)).reloadOrders();
            }
        }
    }


    public int getPageNum() {
        return pageNum;
    }

    /**
     * 适配器
     */
    class TongchengPagerAdapter extends FragmentPagerAdapter {


        /**
         * getItem returns the prebuilt instances from fragments, so the pages come from that list.
         */
        private TongchengPagerAdapter(FragmentManager fm) {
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

    /**
     * Selected tab index, from 0 to 4. Only onCheckedChanged changes it.
     */
    private int currentTab = 0;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to its page. For example, checking rb_complete sets currentTab
        // to 3 and the pager moves to CompleteFragment.
        if (checkedId == rb_wait.getId()) {//待接单
            currentTab = 0;
        } else if (checkedId == rb_delivery.getId()) {//待配送
            currentTab = 1;
        } else if (checkedId == rb_songda.getId()) {//已送达
            currentTab = 2;
        } else if (checkedId == rb_complete.getId()) {//已完成
            currentTab = 3;
        } else if (checkedId == rb_cancel.getId()) {//已取消
            currentTab = 4;
        }
        System.out.println("测试页面3：" + currentTab);
        // This triggers onPageSelected, which checks the same button again. Because that button is
        // already checked, RadioGroup fires no further change, so the loop stops here.
        vp_order.setCurrentItem(currentTab);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        System.out.println("测试页面2：" + i);
    }

    @Override
    public void onPageSelected(int position) {
        // After a swipe, checks the radio button at the pager's index, which calls
        // onCheckedChanged and updates currentTab. For example, swiping to page 4 checks child 4,
        // currentTab becomes 4, and setCurrentItem(4) changes nothing. This relies on the buttons
        // being the group's direct children, in the same order as the pages.
        System.out.println("测试页面：" + position);
        ((RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem())).setChecked(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // First call: inflate, bind the annotated fields, then wire the views.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_tongcheng, null);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();// 初始化控件
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before being returned for a new one.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
