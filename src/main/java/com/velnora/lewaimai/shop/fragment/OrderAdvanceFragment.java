/*
 * Shows advance takeout orders on four ViewPager pages, each a child order-list fragment, under a
 * row of four header cells that act as tabs and carry a title, an order count and a background.
 * initFragmentData builds the page list that the pager adapter reads, so it must run before the
 * pager asks for pages. onCreateView inflates and binds the layout once, and setupViews then wires
 * the toolbar, the adapter and the click listeners. Header clicks and page swipes both go through
 * selectTab, which keeps the highlight and the page in step, and setTabCount lets callers write
 * the counts.
 */
package com.velnora.lewaimai.shop.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutActivity;
import com.velnora.lewaimai.shop.function.takeout.TakeOutAdvanceDueFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutAdvanceLaterFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutAdvanceTodayFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutAdvanceTomorrowFragment;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class OrderAdvanceFragment extends BaseFragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.rb_advance_order_due)
    TextView rbAdvanceOrderDue;
    @BindView(R.id.rb_advance_order_today)
    TextView rbAdvanceOrderToday;
    @BindView(R.id.rb_advance_order_tomorrow)
    TextView rbAdvanceOrderTomorrow;
    @BindView(R.id.rb_advance_order_later)
    TextView rbAdvanceOrderLater;
    @BindView(R.id.vp_advance_order)
    ViewPager vpAdvanceOrder;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Binding returned by ButterKnife.bind in onCreateView; the bound fields above stay null until
     * then.
     */
    Unbinder unbinder;
    private SharedPreferences preferences;

    /**
     * Inflated once and reused, so bound views, listeners and the adapter survive later
     * onCreateView calls.
     */
    private View rootView;

    private OrderAdvancePagerAdapter pagerAdapter;

    private List<BaseFragment> fragments;
    int selectedTab = 0;

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();

        fragments = new ArrayList<>();
        if (fragments.size() == 0) {

            // The order of adds fixes the page indexes: pages 0 to 3 match header cells ll_1 to
            // ll_4 and setTabCount positions 0 to 3.
            fragments.add(new TakeOutAdvanceDueFragment());
            fragments.add(new TakeOutAdvanceTodayFragment());
            fragments.add(new TakeOutAdvanceTomorrowFragment());
            fragments.add(new TakeOutAdvanceLaterFragment());
        }
    }

    @Override
    public View createFragmentView() {
        // Null until onCreateView has inflated the layout.
        return rootView;
    }

    /**
     * Maps positions 0 to 3 onto tv_1 to tv_4 and appends 单 to the count, so position 2 with "5"
     * shows "5单" in tv_3. Other positions change nothing, and the views must be bound first.
     */
    public void setTabCount(int position, String num) {
        switch (position) {
            case 0:
                tv_1.setText(num + "单");
                break;
            case 1:
                tv_2.setText(num + "单");
                break;
            case 2:
                tv_3.setText(num + "单");
                break;
            case 3:
                tv_4.setText(num + "单");
                break;
        }
    }


    /**
     * Resets all four cells to grey text and the plain background, then paints only cell num green
     * with the pressed background. A num outside 0 to 3 leaves every cell grey.
     */
    private void selectTab(int num) {

        rbAdvanceOrderDue.setTextColor(0xff666666);
        rbAdvanceOrderToday.setTextColor(0xff666666);
        rbAdvanceOrderTomorrow.setTextColor(0xff666666);
        rbAdvanceOrderLater.setTextColor(0xff666666);

        tv_1.setTextColor(0xff666666);
        tv_2.setTextColor(0xff666666);
        tv_3.setTextColor(0xff666666);
        tv_4.setTextColor(0xff666666);

        ll_1.setBackgroundResource(R.mipmap.left_navigation);
        ll_2.setBackgroundResource(R.mipmap.left_navigation);
        ll_3.setBackgroundResource(R.mipmap.left_navigation);
        ll_4.setBackgroundResource(R.mipmap.left_navigation);
        if (num == 0) {
            rbAdvanceOrderDue.setTextColor(0xff4caf50);
            tv_1.setTextColor(0xff4caf50);
            ll_1.setBackgroundResource(R.mipmap.left_navigation_down);

        } else if (num == 1) {
            rbAdvanceOrderToday.setTextColor(0xff4caf50);
            tv_2.setTextColor(0xff4caf50);
            ll_2.setBackgroundResource(R.mipmap.left_navigation_down);

        } else if (num == 2) {
            rbAdvanceOrderTomorrow.setTextColor(0xff4caf50);
            tv_3.setTextColor(0xff4caf50);

            ll_3.setBackgroundResource(R.mipmap.left_navigation_down);

        } else if (num == 3) {
            rbAdvanceOrderLater.setTextColor(0xff4caf50);
            tv_4.setTextColor(0xff4caf50);

            ll_4.setBackgroundResource(R.mipmap.left_navigation_down);

        }

        // Changing the page fires onPageSelected, which calls selectTab again with the same index;
        // that second setCurrentItem targets the page already shown, so the round ends there.
        vpAdvanceOrder.setCurrentItem(num);
    }

    private void setupViews() {
        toolbar.setTitleText("预订单");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Back returns the host to its order tab. Any host that is not a HomeActivity is
                // cast to TakeOutActivity, so the fragment must sit in one of these two.
                if (hostContext instanceof HomeActivity) {
                    ((HomeActivity) hostContext).selectOrderTab(true);
                } else {
                    ((TakeOutActivity) hostContext).selectOrderTab(true);
                }
            }

            @Override
            public void onMenuClick() {
            }
        });

        // The pages are nested in this fragment, so they go through the child fragment manager.
        pagerAdapter = new OrderAdvancePagerAdapter(getChildFragmentManager());
        vpAdvanceOrder.setAdapter(pagerAdapter);
        vpAdvanceOrder.addOnPageChangeListener(this);
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectTab(2);
            }
        });
        ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(3);
            }
        });

        // Runs only on the first inflate, so a reused view keeps whichever tab was last chosen.
        selectTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_advance_order, null);
            unbinder = ButterKnife.bind(this, rootView);
            setupViews();
        } else {
            // The cached view may still hang on its previous container, and a view can have only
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes land here; the current item equals position, and selectTab brings the header into
        // line with it.
        selectTab(vpAdvanceOrder.getCurrentItem());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class OrderAdvancePagerAdapter extends FragmentPagerAdapter {

        public OrderAdvancePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Serves pages straight from the list, so the pager has exactly as many pages as
            // initFragmentData added.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
