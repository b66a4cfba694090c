/*
 * Is the pickup-order tab inside QuCanPActivity. The two children, the order list and the shop
 * grouping, take turns in one container through switchFragment, and shown tracks the child that is
 * present. The type filter and the "only mine" toggle are stored in the host activity, so a new
 * view restores them, and each change reloads the shown child. EventBus registration, made when
 * the view is built and removed in onDestroy, lets user info replies toggle the buy-insurance bar.
 * The bind button checks the same guard rule before it opens BindOrderActivity.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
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

/**
 * The pickup-order tab of the pickup station's home: the waiting orders as a list or grouped by
 * shop, six type filters with their counts, "only mine", and the button that binds orders by
 * phone tail.
 */
public class QuFragment extends BaseFragment implements View.OnClickListener {
    TextView tv_qu_list;
    TextView tv_shop;
    LinearLayout ll_choose_self;
    TextView tv_choose;
    TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6;
    TextView bot_1, bot_2, bot_3, bot_4, bot_5, bot_6;
    TextView tv_go_buy;
    LinearLayout ll_go_buy;

    private View rootView;
    /** 0: QuListFragment, 1: ShopListFragment */
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Whichever child was committed last; refreshChildFragments dispatches on its type.
     */
    private BaseFragment shown;
    /**
     * The host may call refreshChildFragments or setBottomCounts before this tab's view exists,
     * and this flag makes those calls return early.
     */
    private boolean viewCreated = false;

    @Override
    public void initFragmentData() {
        // Cleared first so that running this again does not double the list; each run creates new
        // child instances.
        fragments.clear();
        fragments.add(new QuListFragment());
        fragments.add(new ShopListFragment());
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_qu, null);
        ButterKnife.bind(this, rootView);
        // EventBus rejects a second registration of the same subscriber, and the view can be built
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The user info can still be null here; showGoBuy then hides the bar until the event
        // arrives.
        showGoBuy(((QuCanPActivity) hostContext).getUserInfo());
        // The filters come from the host, so a rebuilt view shows the last choices.
        selectType(((QuCanPActivity) hostContext).getPageType());
        tv_choose.setText("1".equals(((QuCanPActivity) hostContext).getIsMine()) ? "只看我的" : "全部");
        // The list child is shown first.
        switchFragment(fragments.get(0));
        viewCreated = true;
        return rootView;
    }

    /** Reloads the child shown now; called when the tab is selected or a filter changes. */
    public void refreshChildFragments() {
        if (!viewCreated) {
            return;
        }
        if (shown instanceof QuListFragment) {
            ((QuListFragment) shown).reloadOrders();
        } else if (shown instanceof ShopListFragment) {
            ((ShopListFragment) shown).refreshList();
        }
    }

    /** Shows the counts under the type filters, one a filter in order; missing ones show 0. */
    public void setBottomCounts(ArrayList<Integer> counts) {
        if (!viewCreated) {
            return;
        }
        TextView[] bots = {bot_1, bot_2, bot_3, bot_4, bot_5, bot_6};
        for (int i = 0; i < bots.length; i++) {
            // Example: counts [3, 0, 5] shows 3, 0, 5, 0, 0, 0; null shows all zeros.
            bots[i].setText(String.valueOf(counts != null && i < counts.size() ? counts.get(i) : 0));
        }
    }

    public void switchFragment(BaseFragment to) {
        shown = to;
        // replace swaps the fragment in the container instead of hiding it, so the child's view is
        // built again on each switch. The commit happens now and is allowed even after state is
        // saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_rout, to).commitNowAllowingStateLoss();
    }

    private void selectType(int type) {
        TextView[] tabs = {tv_1, tv_2, tv_3, tv_4, tv_5, tv_6};
        for (int i = 0; i < tabs.length; i++) {
            // Filter type n highlights tab n-1 in green; a type outside 1..6 highlights none.
            tabs[i].setTextColor(i + 1 == type ? 0xff4caf50 : 0xff333333);
        }
    }

    @Override
    public void onClick(View view) {
        QuCanPActivity host = (QuCanPActivity) hostContext;
        switch (view.getId()) {
            case R.id.tv_qu_list:
                tv_qu_list.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_shop.setTextColor(0xff333333);
                switchFragment(fragments.get(0));
                break;
            case R.id.tv_shop:
                tv_shop.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setTextColor(Color.WHITE);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(0xff333333);
                switchFragment(fragments.get(1));
                break;
            case R.id.ll_choose_self:
                // Flips between "0" and "1" in the host, then reloads the shown child with the new
                // value.
                host.setIsMine("1".equals(host.getIsMine()) ? "0" : "1");
                tv_choose.setText("1".equals(host.getIsMine()) ? "只看我的" : "全部");
                refreshChildFragments();
                break;
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
                int id = view.getId();
                // Maps the six filter views to types 1 to 6 in order.
                int type = id == R.id.tv_1 ? 1 : id == R.id.tv_2 ? 2 : id == R.id.tv_3 ? 3
                        : id == R.id.tv_4 ? 4 : id == R.id.tv_5 ? 5 : 6;
                host.setPageType(type);
                selectType(type);
                refreshChildFragments();
                break;
            case R.id.tv_get:
                // Picking up by phone tail is blocked while the guard rule fails.
                if (!guardBought(host.getUserInfo())) {
                    UIUtils.showToastSafe("需要购买保障计划后才能取餐！");
                    return;
                }
                Intent intent = new Intent(hostContext, BindOrderActivity.class);
                // BindOrderActivity is opened with type "2".
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    /** False when the insurance plan is shown, required and not bought (guard_status "2"). */
    private boolean guardBought(UserInfoResponse response) {
        // A null response counts as allowed. Example: is_show_guard "1", must_guard "1" and
        // guard_status "1" gives false; the same with guard_status "2" gives true. A non-null
        // response must have non-null data.
        return response == null || !"1".equals(response.data.is_show_guard)
                || !"1".equals(response.data.must_guard) || "2".equals(response.data.guard_status);
    }

    private void showGoBuy(UserInfoResponse response) {
        // The bar shows only when the user info is known and the guard rule blocks the user.
        ll_go_buy.setVisibility(response != null && !guardBought(response) ? View.VISIBLE : View.GONE);
        tv_go_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext, InsureActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters what createFragmentView registered, so the bus keeps no reference to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The user info came back: shows or hides the buy-insurance bar. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent) {
        // Events that arrive before the view exists, or that have no data, are ignored.
        if (rootView != null && userInfoEvent.getData() != null && userInfoEvent.getData().data != null) {
            showGoBuy(userInfoEvent.getData());
        }
    }
}
