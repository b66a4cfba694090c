/*
 * Hosts a row of tab labels above a container and swaps child page fragments into that container
 * as the labels are tapped. initFragmentData reads the "has_delivery_area" preference and builds a
 * four-page list when it is "1" or a three-page list otherwise, then shows the first page.
 * createFragmentView inflates and binds the layout, shows the matching guide row and decides
 * whether the purchase banner appears; the same banner rule runs again on each UserInfoEvent from
 * EventBus. The positions in fragments must match both the casts in refreshFragments and the
 * indices used in onClick.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.qucan.UserInfoEvent;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.function.qucan.insure.InsureActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitYunFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_qu_list)
    TextView tv_qu_list;

    @BindView(R.id.tv_qu_list1)
    TextView tv_qu_list1;

    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.tv_type1)
    TextView tv_type1;

    @BindView(R.id.tv_type2)
    TextView tv_type2;

    @BindView(R.id.tv_list)
    TextView tv_list;

    @BindView(R.id.tv_list1)
    TextView tv_list1;

    @BindView(R.id.tv_go_buy)
    TextView tv_go_buy;

    @BindView(R.id.ll_go_buy)
    LinearLayout ll_go_buy;

    @BindView(R.id.ll_guide1)
    LinearLayout ll_guide1;

    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;

    private SharedPreferences preferences;

    /**
     * Kept so onEvent can tell whether the view has been inflated before touching the banner
     * views.
     */
    private View rootView;


    //has_delivery_area 为 "1" 时多一个子页面
    private String deliveryArea;

    /**
     * Pages are created once per initFragmentData call, and the same instance is put back into the
     * container on every tab switch; which page sits at which index depends on deliveryArea.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set only at the end of createFragmentView, so refreshFragments does nothing until the host
     * view exists.
     */
    private boolean loaded = false;  //是否已加载完视图


    private String selectedTab = "1";
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        // A missing key defaults to "1", so the four-page set is used unless the preference holds
        // another value.
        deliveryArea = preferences.getString("has_delivery_area", "1");

        // Clearing first keeps a repeated call from appending a second set of pages, which would
        // shift every index used elsewhere.
        fragments.clear();
        // Only the exact string "1" gives four pages; any other value, including an empty one,
        // gives three, with WaitYunTypeListFragment at index 0 instead of 1.
        if (deliveryArea.equals("1")) {
            fragments.add(new WaitYunListFragment());
            fragments.add(new WaitYunTypeListFragment());
            fragments.add(new WaitYunBuildListFragment());
            fragments.add(new WaitYunListInfoFragment());
        } else {
            fragments.add(new WaitYunTypeListFragment());
            fragments.add(new WaitYunBuildListFragment());
            fragments.add(new WaitYunListInfoFragment());
        }

        // Index 0 is WaitYunListFragment with four pages and WaitYunTypeListFragment with three.
        showFragment(fragments.get(0));

    }


    @Override
    public View createFragmentView() {
        rootView=View.inflate(hostContext, R.layout.fragment_wait_yun, null);
        // Bound fields stay null until this runs, so it must come before any of them is used
        // below.
        ButterKnife.bind(this,rootView);

        // The isRegistered check keeps a second view creation from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(WaitYunFragment.this)){
            EventBus.getDefault().register(WaitYunFragment.this);
        }
        // Hidden by default so the banner shows only when the check below passes.
        ll_go_buy.setVisibility(View.GONE);
        // The host must be a YunCanActivity, or this cast throws.
        UserInfoResponse userInfoResponse=((YunCanActivity)hostContext).getUserInfo();
        if (userInfoResponse!=null) {
            // Shows the banner only when is_show_guard is "1", must_guard is "1" and guard_status
            // is not "2"; for example "1", "1", "0" shows it, while "1", "1", "2" leaves it
            // hidden.
            if (!TextUtils.isEmpty(userInfoResponse.data.is_show_guard) &&  userInfoResponse.data.is_show_guard.equals("1") && !TextUtils.isEmpty(userInfoResponse.data.must_guard) && userInfoResponse.data.must_guard.equals("1") && !userInfoResponse.data.guard_status.equals("2")) {
                ll_go_buy.setVisibility(View.VISIBLE);
                tv_go_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(hostContext, InsureActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
        // Reads deliveryArea, so initFragmentData must already have run; "1" shows ll_guide and
        // hides ll_guide1, and any other value does the reverse.
        if (deliveryArea.equals("1")) {
            ll_guide.setVisibility(View.VISIBLE);
            ll_guide1.setVisibility(View.GONE);
        } else {
            ll_guide1.setVisibility(View.VISIBLE);
            ll_guide.setVisibility(View.GONE);
        }
        loaded = true;
        return rootView;
    }

    /**
     * Each page is cast by position, so any change to the order built in initFragmentData must be
     * mirrored here or the cast throws.
     */
    public void refreshFragments() {
        if (loaded) {
            if (deliveryArea.equals("1")) {
                ((WaitYunListFragment) fragments.get(0)).reloadIfVisible();
                ((WaitYunTypeListFragment) fragments.get(1)).refreshData();
                ((WaitYunBuildListFragment) fragments.get(2)).reloadIfVisible();
                ((WaitYunListInfoFragment) fragments.get(3)).refreshOrders();
            } else {
                ((WaitYunTypeListFragment) fragments.get(0)).refreshData();
                ((WaitYunBuildListFragment) fragments.get(1)).reloadIfVisible();
                ((WaitYunListInfoFragment) fragments.get(2)).refreshOrders();
            }

        }
    }


    /**
     * replace takes out whatever page is in R.id.fl_rout and puts the target there, so one page is
     * attached at a time.
     */
    public void showFragment(BaseFragment targetFragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // commitAllowingStateLoss lets the switch go through even after the host state has been
        // saved, though the change may then be lost on restore.
        ft.replace(R.id.fl_rout, targetFragment).commitAllowingStateLoss();
    }

    /**
     * Each case highlights the tapped label, resets the others in its group and shows one page by
     * index.
     */
    @OnClick({R.id.tv_qu_list, R.id.tv_qu_list1, R.id.tv_shop, R.id.tv_type1, R.id.tv_type2, R.id.tv_list, R.id.tv_list1})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qu_list:
                // Both colours are opaque ARGB values; unselected labels get 0xFF333333 text on a
                // transparent background.
                tv_qu_list.setBackgroundColor(0xFF4CAF50);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_type1.setBackgroundColor(Color.TRANSPARENT);
                tv_list.setBackgroundColor(Color.TRANSPARENT);

                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setTextColor(0xFF333333);
                tv_type1.setTextColor(0xFF333333);
                tv_list.setTextColor(0xFF333333);

                // Index 2 is WaitYunBuildListFragment with four pages and WaitYunListInfoFragment
                // with three.
                showFragment(fragments.get(2));

                break;

            case R.id.tv_shop:
                tv_shop.setBackgroundResource(R.drawable.shape_left_yes_c20);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_type1.setBackgroundColor(Color.TRANSPARENT);
                tv_list.setBackgroundColor(Color.TRANSPARENT);

                tv_shop.setTextColor(Color.WHITE);
                tv_qu_list.setTextColor(0xFF333333);
                tv_type1.setTextColor(0xFF333333);
                tv_list.setTextColor(0xFF333333);
                showFragment(fragments.get(0));
                break;

            case R.id.tv_type1:
                tv_type1.setBackgroundColor(0xFF4CAF50);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_list.setBackgroundColor(Color.TRANSPARENT);

                tv_type1.setTextColor(Color.WHITE);
                tv_shop.setTextColor(0xFF333333);
                tv_qu_list.setTextColor(0xFF333333);
                tv_list.setTextColor(0xFF333333);
                showFragment(fragments.get(1));
                break;

            case R.id.tv_list:
                tv_list.setBackgroundResource(R.drawable.shape_right_yes_c20);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_type1.setBackgroundColor(Color.TRANSPARENT);
                // Passing 0 removes tv_shop's drawable background instead of painting a colour
                // over it.
                tv_shop.setBackgroundResource(0);

                tv_list.setTextColor(Color.WHITE);
                tv_qu_list.setTextColor(0xFF333333);
                tv_type1.setTextColor(0xFF333333);
                tv_shop.setTextColor(0xFF333333);
                // Index 3 exists only in the four-page list.
                showFragment(fragments.get(3));
                break;
            // These three labels use indices 0, 1 and 2, which with three pages are
            // WaitYunTypeListFragment, WaitYunBuildListFragment and WaitYunListInfoFragment.
            case R.id.tv_type2:
                tv_type2.setBackgroundResource(R.drawable.shape_left_yes_c20);
                tv_qu_list1.setBackgroundColor(Color.TRANSPARENT);
                tv_list1.setBackgroundColor(Color.TRANSPARENT);

                tv_type2.setTextColor(Color.WHITE);
                tv_qu_list1.setTextColor(0xFF333333);
                tv_list1.setTextColor(0xFF333333);
                showFragment(fragments.get(0));
                break;

            case R.id.tv_qu_list1:
                tv_qu_list1.setBackgroundColor(0xFF4CAF50);
                tv_type2.setBackgroundColor(Color.TRANSPARENT);
                tv_list1.setBackgroundColor(Color.TRANSPARENT);

                tv_qu_list1.setTextColor(Color.WHITE);
                tv_type2.setTextColor(0xFF333333);
                tv_list1.setTextColor(0xFF333333);

                showFragment(fragments.get(1));
                break;

            case R.id.tv_list1:
                tv_list1.setBackgroundResource(R.drawable.shape_right_yes_c20);
                tv_qu_list1.setBackgroundColor(Color.TRANSPARENT);
                tv_type2.setBackgroundColor(Color.TRANSPARENT);

                tv_list1.setTextColor(Color.WHITE);
                tv_qu_list1.setTextColor(0xFF333333);
                tv_type2.setTextColor(0xFF333333);
                showFragment(fragments.get(2));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in createFragmentView, so no events are delivered after the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(WaitYunFragment.this)) {
            EventBus.getDefault().unregister(WaitYunFragment.this);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view changes below are safe to make even
     * if the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent) {
        UserInfoResponse userInfoResponse=userInfoEvent.getData();
        if (userInfoResponse!=null) {
            if (rootView!=null) {
                // Hiding first means new user info that no longer meets the rule removes a banner
                // shown earlier.
                ll_go_buy.setVisibility(View.GONE);
            }
            // Same rule as in createFragmentView, with a rootView check so the bound views are
            // used only after inflation.
            if (!TextUtils.isEmpty(userInfoResponse.data.is_show_guard) &&  userInfoResponse.data.is_show_guard.equals("1") && !TextUtils.isEmpty(userInfoResponse.data.must_guard) && userInfoResponse.data.must_guard.equals("1") && !userInfoResponse.data.guard_status.equals("2") && rootView!=null) {
                ll_go_buy.setVisibility(View.VISIBLE);
                tv_go_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(hostContext, InsureActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
