/*
 * Shows a pull-to-refresh grid of shops, each cell with a shop name and an order count, and opens
 * QuListActivity for a tapped shop. createFragmentView binds the views, wires the adapter to
 * orderList and starts the first load. fetchOrderList sends the request with stored credentials.
 * The shared callback then either replaces or extends orderList according to requestMode and
 * refreshes the grid, and onRequestComplete ends the refresh animation. initFragmentData must run
 * before any fetch, because it supplies the preferences and the username.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.ShopListOrderInfo;
import com.velnora.lewaimai.shop.bean.qucan.QuShopListResponse;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class WaitCardFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * These are request marks; the callback switches on them to tell a shop-list reply from a call
     * reply.
     */
    private final static int MARK_SHOP_LIST = 3;
    private final static int MARK_CALL = 4;
    /**
     * These are request modes: RESET replaces orderList with the reply, and APPEND adds the reply
     * to it.
     */
    private final static int MODE_RESET = 0;
    private final static int MODE_APPEND = 1;
    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private Unbinder unbinder;
    /**
     * Static, so one value is shared by every instance of this fragment. It is set just before
     * each fetch and read when the reply arrives.
     */
    private static int requestMode = MODE_RESET;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private boolean pendingLoad = false;
    private boolean firstLoad = true;
    /**
     * Grows by one for each non-empty page. It returns to 1 on a reset, and also when an empty
     * page first sets noMoreData.
     */
    private int pageIndex = 1;
    private LoadingDialog loadingDialog;
    /**
     * Set once the grid is bound; both reload methods do nothing until then.
     */
    private boolean viewCreated = false;
    private OrderAdapter orderAdapter;
    private boolean isRefreshLocked = false;
    private boolean noMoreData = false;
    private ArrayList<ShopListOrderInfo> orderList = new ArrayList<ShopListOrderInfo>();
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // The dialog is dismissed only when it exists and is showing. Both modes then end the
            // refresh animation, checking for null because unbind sets the grid field to null.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (requestMode) {
                case MODE_RESET:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_APPEND:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object result, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                // startActivity throws when the fragment is no longer attached; the exception is
                // caught so a late reply cannot crash the app.
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_SHOP_LIST:
                    // On a reset the old rows are dropped before the new page is added, so a
                    // refresh never duplicates rows.
                    if (requestMode == MODE_RESET) {
                        orderList.clear();
                    }
                    // Gson maps the whole reply; response.data and its rows list must be present,
                    // or the size checks below throw.
                    QuShopListResponse response = gson.fromJson(jsonObj.toString(), QuShopListResponse.class);
                    // Example: a reset reply with 5 rows leaves 5 items and pageIndex 2. A later
                    // empty reply sets noMoreData and puts pageIndex back to 1. Further empty
                    // replies change nothing until a reset clears noMoreData.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    if (response.data.rows.size() == 0 && !noMoreData) {
                        noMoreData = true;
                        pageIndex = 1;

                    }
                    orderList.addAll(response.data.rows);
                    orderAdapter.notifyDataSetChanged();
                    break;

                case MARK_CALL:
                    // After a successful call the list is reloaded, but only if this fragment is
                    // on screen.
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshIfVisible();
                    break;
            }
        }
    };
    /**
     * The password is reread from preferences on each fetch, while the username is the value taken
     * in initFragmentData, so prefs must be set before any fetch. The reply reaches callback under
     * MARK_SHOP_LIST, and requestMode tells the callback whether to replace or append.
     */
    private void fetchOrderList(String url) {
        if (firstLoad) {
            firstLoad = false;
        }

        password = prefs.getString("password", "");
        HashMap<String, String> keyValues = NormalRequest.NormalRequest(username, password, url);

        OkhttpUtils.getInstance().excuteOnUiThread(10, keyValues, url, callback, MARK_SHOP_LIST, hostContext);
    }


    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderList.clear();
    }

    @Override
    public View createFragmentView() {
        View view = View.inflate(hostContext, R.layout.fragment_wait_card, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter wraps orderList itself, so changes made to the list appear once
        // notifyDataSetChanged runs.
        orderAdapter = new OrderAdapter(orderList);
        myxlistview.setAdapter(orderAdapter);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        // The empty view takes over whenever the adapter reports no rows, including before the
        // first reply.
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only pull-from-start is enabled, which triggers onPullDownToRefresh; the end labels and
        // onPullUpToRefresh apply only if the mode is widened.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // refreshIfVisible resets paging and sets requestMode to reset before fetching.
                refreshIfVisible();
            }
        });
        // Must be set before reloadData, which returns early while it is false. reloadData is used
        // here because isVisible() is false while the view is still being created.
        viewCreated = true;
        reloadData();//加载待取餐的商家列表
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in createFragmentView; after this the bound fields are null.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // hostContext must be a QuCanPActivity, or this cast throws.
        UserInfoResponse response = ((QuCanPActivity) hostContext).getUserInfo();
        // Navigation is blocked only when is_show_guard and must_guard are both "1" and
        // guard_status is not "2". For example, guard_status "1" returns here, while missing user
        // info or is_show_guard "0" lets the tap through.
        if(response!=null) {
            if (!TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1")) {
                if (!TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1")) {
                    if (!response.data.guard_status.equals("2")) {
                        return;
                    }
                }
            }
        }
              System.out.println("测试点击：" + position + ":" + orderList.size());
              // Passes the tapped shop's id, name and type to QuListActivity, with from_type fixed
              // at 1.
              Intent intent = new Intent(hostContext, QuListActivity.class);
              intent.putExtra("shop_id", orderList.get(position).shop.id);
              intent.putExtra("shop_name", orderList.get(position).shop.shopname);
              intent.putExtra("type",orderList.get(position).type);
              intent.putExtra("from_type",1);
              startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume, so this check stops hidden tabs from
        // fetching.
        if (!isHidden()) {
            refreshIfVisible();
        }
    }


    /**
     * View holder for one grid cell; it is stored as the cell's tag so that recycled views skip
     * findViewById.
     */
    public class MyHolder {
        public TextView nameView;
        public TextView numView;
        public View bottomView;
    }

    /**
     * Appends the next reply to the current list; it requests the same endpoint as a reset does.
     */
    public void loadNextPage() {
        requestMode = MODE_APPEND;
        fetchOrderList(HttpUrl.Qucan_shop_wait_card);
    }

    /**
     * Resets the paging state and fetches only when the view exists and the fragment is visible.
     * Any exception from the fetch is caught and printed, so a failed call leaves the list
     * unchanged.
     */
    public void refreshIfVisible() {
        try {
            System.out.println("取餐测试进来没2");
            if (viewCreated && isVisible()) {
                System.out.println("测试11111111");
                pageIndex = 1;
                requestMode = MODE_RESET;
                noMoreData = false;
                pendingLoad = false;
                fetchOrderList(HttpUrl.Qucan_shop_wait_card);
            }
            System.out.println("测试222222");
        }catch (Exception e){
            System.out.println("测试333333"+e.toString());
        }
    }

    /**
     * Does the same reset and fetch as refreshIfVisible but without the visibility check, so it
     * also works during view creation.
     */
    public void reloadData() {
        try {
            System.out.println("取餐测试进来没2");
            if (viewCreated ) {
                System.out.println("测试11111111");
                pageIndex = 1;
                requestMode = MODE_RESET;
                noMoreData = false;
                pendingLoad = false;
                fetchOrderList(HttpUrl.Qucan_shop_wait_card);
            }
            System.out.println("测试222222");
        }catch (Exception e){
            System.out.println("测试333333"+e.toString());
        }
    }

    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reads orderList directly, the same list the adapter was built with.
            ShopListOrderInfo order = orderList.get(position);
            MyHolder holder = null;
            View view = convertView;
            if (view == null) {
                view = View.inflate(hostContext, R.layout.item_shop_order_list, null);
                holder = new MyHolder();
                holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.numView = (TextView) view.findViewById(R.id.tv_num);
                holder.bottomView = view.findViewById(R.id.view_bottom);
                view.setTag(holder);
            } else {
                holder = (MyHolder) view.getTag();
            }
            holder.numView.setText(order.order_count);
            holder.nameView.setText(order.shop.shopname);
            // Only the items of the last grid row show the bottom divider
            if (orderList.size() != 0) {
                // Example with rows of three: 6 items mark positions 3, 4 and 5. For 7 items,
                // 7/3*3 = 6, which is the lone last item. For 8 items, positions 6 and 7 are
                // marked.
                if (orderList.size() % 3 == 0) {
                    if (position == (orderList.size() / 3 - 1) * 3
                            || position == (orderList.size() / 3 - 1) * 3 + 1
                            || position == (orderList.size() / 3 - 1) * 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else if (orderList.size() % 3 == 1) {
                    if (position == orderList.size() / 3 * 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (position == orderList.size() / 3 * 3 || position == orderList.size() / 3 * 3 + 1) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }
            }
            return view;
        }

    }

}
