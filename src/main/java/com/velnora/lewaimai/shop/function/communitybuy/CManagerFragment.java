/*
 * Hosts four community-buy list pages in a ViewPager that is driven by a RadioGroup.
 * initFragmentData fills the page list in a fixed order, and onCreateView inflates and binds the
 * layout once and wires up the pager. Radio changes move the pager through onCheckedChanged, and
 * swipes check the matching radio through onPageSelected. currentTab records the selected index
 * for refreshCurrent. The adapter writes the instances it attaches back into the fragments list,
 * and setBotText updates one of four bottom count labels.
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

public class CManagerFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Fragment的布局视图
     */
    private View rootView;
    /**
     * Set in onCreateView and used in onDestroy to release the bound views.
     */
    private Unbinder unbinder;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.rb_follow)
    RadioButton rb_follow;
    @BindView(R.id.rb_not)
    RadioButton rb_not;
    @BindView(R.id.rb_stop)
    RadioButton rb_stop;
    @BindView(R.id.rb_off)
    RadioButton rb_off;

    private SharedPreferences prefs;

    //底部item的数量
    @BindView(R.id.bot_1)
    TextView bot_1;
    @BindView(R.id.bot_2)
    TextView bot_2;
    @BindView(R.id.bot_3)
    TextView bot_3;
    @BindView(R.id.bot_4)
    TextView bot_4;

    private List<BaseFragment> fragments;
    private PagerAdapter2 pagerAdapter;
    private String userName, password;
    private LoadingDialog loadingDialog;
    /**
     * Index 0 to 3 of the selected tab, kept in step with the pager; refreshCurrent uses it to
     * pick which page to reload.
     */
    int currentTab = 0;

    @Override
    public View createFragmentView() {
        // Returns null until onCreateView has inflated the layout.
        return rootView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio button to a page index; an unrecognised id keeps the previous currentTab
        // and selects that page again.
        if (checkedId == rb_follow.getId()) {
            currentTab = 0;
        } else if (checkedId == rb_not.getId()) {
            currentTab = 1;
        } else if (checkedId == rb_stop.getId()) {
            currentTab = 2;
        } else if (checkedId == rb_off.getId()) {
            currentTab = 3;
        }
        vp_order.setCurrentItem(currentTab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the four radio buttons are the RadioGroup's first children, in page order.
        // Checking one re-enters onCheckedChanged, which updates currentTab and asks for the page
        // already shown.
        RadioButton radioButton = (RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem());
        radioButton.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        fragments = new ArrayList<>();
        // The order added here fixes the index that each radio button, setBotText position and
        // refreshCurrent cast refers to.
        if (fragments.size() == 0) {
            fragments.add(new CFollowFragment());
            fragments.add(new CNotFragment());
            fragments.add(new CStopFragment());
            fragments.add(new COffFragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once per fragment instance. On later calls the
        // cached view is detached from its old parent, so adding it to a new container does not
        // fail with an already-has-a-parent error.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_c_manager, null);
            unbinder = ButterKnife.bind(this, rootView);
            initViewPager();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    //初始化视图页
    private void initViewPager() {
        // Keeps one page on each side of the current one alive.
        vp_order.setOffscreenPageLimit(1);
        rg_navigation.setOnCheckedChangeListener(this);
        pagerAdapter = new PagerAdapter2(getChildFragmentManager());
        vp_order.setAdapter(pagerAdapter);
        vp_order.addOnPageChangeListener(this);
        // Checked after the listener and adapter are set, so the resulting onCheckedChanged sets
        // currentTab to 0 and shows the first page.
        rb_follow.setChecked(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    class PagerAdapter2 extends FragmentPagerAdapter {
        public PagerAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return an existing fragment for this position instead of the
            // one from getItem; storing it means refreshCurrent calls the page that is actually
            // attached.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    public void refreshCurrent() {
        // Acts only when all four pages exist; each branch casts by position, so the order set in
        // initFragmentData must match these types.
        if (fragments != null && fragments.size() == 4) {
            if (currentTab == 0) {
                ((CFollowFragment) fragments.get(0)).onRefresh();
            } else if (currentTab == 1) {
                ((CNotFragment) fragments.get(1)).refreshFirstPage();
            } else if (currentTab == 2) {
                ((CStopFragment) fragments.get(2)).loadFirstPage();
            } else if (currentTab == 3) {
                ((COffFragment) fragments.get(3)).refresh();
            }
        }

    }

    public void setBotText(int position,String  num){
        // Positions outside 0 to 3 are ignored.
        switch (position){
            case  0:
                bot_1.setText(num);
                break;
            case 1:
                bot_2.setText(num);
                break;
            case  2:
                bot_3.setText(num);
                break;
            case  3:
                bot_4.setText(num);
                break;
        }
    }

}
