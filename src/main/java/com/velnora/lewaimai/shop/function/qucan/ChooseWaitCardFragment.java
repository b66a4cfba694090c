/*
 * Container fragment that shows one of two child fragments and a grab-order button, plus a bar
 * prompting the user to buy the protection plan. The host must be a QuCanPActivity, because its
 * user info decides whether the bar shows and whether grabbing is allowed. The rule is the same in
 * three places: the bar is needed when is_show_guard is "1", must_guard is "1" and guard_status is
 * not "2". The fragment subscribes to EventBus once its view exists so that later user info events
 * can update the bar, and it unsubscribes in onDestroy.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.qucan.UserInfoEvent;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.function.qucan.insure.InsureActivity;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseWaitCardFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    @BindView(R.id.tv_qu_list)
    TextView tv_qu_list;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.ll_go_buy)
    LinearLayout ll_go_buy;
    @BindView(R.id.tv_go_buy)
    TextView tv_go_buy;
    /**
     * Index 0 is a WaitCardFragment and index 1 a WaitCardListFragment; refreshChildFragments
     * casts them by these positions.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set only at the end of createFragmentView, so a refresh requested earlier is ignored.
     */
    private boolean viewCreated = false;
    /**
     * Default "1" shows the grab button when the preference has never been saved.
     */
    private String isPhoneOrder = "1";

    @Override
    public void initFragmentData() {
        fragments.clear();
        fragments.add(new WaitCardFragment());
        fragments.add(new WaitCardListFragment());
        switchFragment(fragments.get(0));
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_choose_wait_card, null);
        ButterKnife.bind(this, rootView);
        //注册event事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps a recreated view from registering the same subscriber
            // twice.
            EventBus.getDefault().register(this);
        }
        //判断保险
        ll_go_buy.setVisibility(View.GONE);
        // The cast requires the host to be a QuCanPActivity; any other host throws here.
        UserInfoResponse response = ((QuCanPActivity) hostContext).getUserInfo();
        if (null != response && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1")) {
            if (!TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && !response.data.guard_status.equals("2")) {
                //需要显示立即购买,需要购买，未购买
                ll_go_buy.setVisibility(View.VISIBLE);

                tv_go_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(hostContext, InsureActivity.class));
                    }
                });
            }
        }

        viewCreated = true;

        isPhoneOrder = BaseApplication.getSharedPrefs().getString("is_phone_order", "1");

        // Only the exact value "1" shows the grab button; any other saved value hides it.
        if (isPhoneOrder.equals("1")) {
            tv_get.setVisibility(View.VISIBLE);
        } else {
            tv_get.setVisibility(View.GONE);
        }
        return rootView;
    }

    public void refreshChildFragments() {
        // Refreshes both children only after the view exists; it relies on initFragmentData having
        // filled the list in its fixed order.
        if (viewCreated) {
            ((WaitCardFragment) fragments.get(0)).refreshIfVisible();
            ((WaitCardListFragment) fragments.get(1)).refreshList();
        }
    }

    /**
     * 切换显示的Fragment
     * 这是子FragmentManager
     *
     * @param to 将要显示的
     */
    public void switchFragment(BaseFragment to) {
        // replace removes the current child before adding the new one, so each tab switch rebuilds
        // the incoming fragment's view. Allowing state loss lets a switch commit after the state
        // is saved, but that change may be lost if the state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_rout, to).commitAllowingStateLoss();
    }

    @Override
    @OnClick({R.id.tv_qu_list, R.id.tv_shop, R.id.tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get:
                //跳转
                QuCanPActivity p = (QuCanPActivity) hostContext;
                UserInfoResponse response = p.getUserInfo();
                if (null != response && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1")) {
                    if (!TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && !response.data.guard_status.equals("2")) {
                        //需要显示立即购买,需要购买，未购买
                        UIUtils.showToastSafe("需要购买保障计划后才能抢单！");
                        return;
                    }
                }
                Intent intent = new Intent(hostContext, BindOrderActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_qu_list:
                // The list tab shows child index 1 and the shop tab index 0, swapping the
                // highlight and the white or dark grey text.
                tv_qu_list.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setTextColor(0xff333333);
                switchFragment(fragments.get(1));
                break;
            case R.id.tv_shop:
                tv_shop.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setTextColor(Color.WHITE);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(0xff333333);
                switchFragment(fragments.get(0));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from being delivered to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 用户信息返回，更新保障状态
     *
     * @param userInfoEvent 用户信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent) {
        UserInfoResponse response = userInfoEvent.getData();
        if (response != null) {
            //先移除
            if (rootView != null) {
                ll_go_buy.setVisibility(View.GONE);
            }
            //再添加
            if (TextUtils.isEmpty(response.data.is_show_guard) || !response.data.is_show_guard.equals("1")) {
                return;
            }
            if (TextUtils.isEmpty(response.data.must_guard) || !response.data.must_guard.equals("1") || response.data.guard_status.equals("2")) {
                return;
            }
            // The view must exist before the bar is shown and its click handler attached.
            if (rootView != null) {
                ll_go_buy.setVisibility(View.VISIBLE);

                tv_go_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(hostContext, InsureActivity.class));
                    }
                });
            }
        }
    }
}
