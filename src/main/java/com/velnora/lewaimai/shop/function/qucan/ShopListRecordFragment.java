/*
 * Shows a pull-to-refresh grid of shops with their order counts, loaded from the server, and opens
 * a per-shop record screen when a cell is tapped. createFragmentView builds the grid and then sets
 * ready. refresh and loadMore set loadMode and call requestData, which posts the stored
 * credentials with MARK_LIST. The callback parses the reply into orders and notifies
 * ShopOrderAdapter, which draws each cell from that same list, and onRequestComplete ends the pull
 * animation. refresh also runs on every resume while the fragment is visible.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

/**
 * The fragment is its own item-click listener, and createFragmentView registers it on the grid.
 */
public class ShopListRecordFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Stays null until ButterKnife.bind runs in createFragmentView, which is why the callback
     * null-checks it.
     */
    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;

    /**
     * The grid shows this placeholder when the adapter has no items, and createFragmentView sets
     * its text to a no-orders message.
     */
    @BindView(R.id.empty)
    View empty;

    private static final int LOAD_NEW = 0;
    private static final int LOAD_MORE = 1;
    /**
     * Static, so every instance of this class shares one value. requestSuccess reads it to decide
     * whether to clear the list, and onRequestComplete reads it as well.
     */
    private static int loadMode;
    /**
     * Marks are passed to the network call and handed back to the callback to pick a success
     * branch; requestData always sends MARK_LIST.
     */
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL = 4;
    private String username, password;
    private SharedPreferences prefs;
    private boolean hasLoaded;
    private LoadingDialog loadingDialog;
    private boolean firstLoad = true;
    /**
     * Reset to 1 by refresh, advanced by one after each non-empty reply, and set back to 1 when an
     * empty reply first arrives.
     */
    private int page = 1;
    /**
     * Set only at the end of createFragmentView; until then refresh does nothing, because the grid
     * and adapter do not exist yet.
     */
    private boolean ready = false;
    private boolean isRefreshing = false;
    private boolean noMoreData = false;
    /**
     * The same list object is read by ShopOrderAdapter and onItemClick, so the callback's changes
     * appear once notifyDataSetChanged is called.
     */
    private ArrayList<ShopListOrderInfo> orders = new ArrayList<>();
    private ShopOrderAdapter adapter;

    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failures the server reports are handed, with the raw JSON, to the account-freeze
            // handler.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // A refresh replaces the list; a load-more appends to it.
                    if (loadMode == LOAD_NEW) {
                        orders.clear();
                    }
                    QuShopListResponse response = gson.fromJson(jsonObj.toString(), QuShopListResponse.class);
                    // Example: a refresh returns 10 rows, so page goes from 1 to 2; a later
                    // load-more returns 0 rows, so noMoreData becomes true and page goes back to
                    // 1.
                    if (response.data.rows.size() > 0) {
                        page += 1;
                    }
                    if (response.data.rows.size() == 0 && noMoreData == false) {
                        noMoreData = true;
                        page = 1;
                    }
                    // Appends even an empty page, so the adapter is notified on every list reply.
                    orders.addAll(response.data.rows);
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    // After a call succeeds, the whole list is reloaded from page 1.
                    refresh();
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen; any exception from startActivity, such as the one thrown
            // when the fragment is not attached, is swallowed.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void onRequestComplete() {
            // Dismisses the dialog only when it exists and is showing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes end the pull animation in the same way; the null check covers a reply
            // that arrives while the grid is not bound.
            switch (loadMode) {
                case LOAD_NEW:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }

                    break;
                case LOAD_MORE:

                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    /**
     * Sends one list request. The password is read from preferences again on each call, while
     * username keeps the value loaded in initFragmentData.
     */
    private void requestData(String url) {
        if (firstLoad) {

            firstLoad = false;
        }
        password = prefs.getString("password", "");
        // The request fields are built from username, password and url.
        HashMap<String, String> map = NormalRequest.NormalRequest(username,password,url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, hostContext);

    }

    @Override
    public void initFragmentData() {
        // Loads the credentials and empties the list, so a recreated fragment starts with no rows.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orders.clear();
    }

    @Override
    public View createFragmentView() {
        View view = UIUtils.inflate(R.layout.fragment_shop_list);
        // Binding must happen before any bound field below is used.
        ButterKnife.bind(this, view);
        // The adapter wraps the orders list that the callback fills.
        adapter = new ShopOrderAdapter(orders);
        myxlistview.setAdapter(adapter);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        // A translucent selector hides the default press highlight on cells.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only pulling from the start is enabled; the labels below are set for both the end-side
        // and the start-side loading layouts.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        // Pull-down reloads from page 1; pull-up appends the next page.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Do work to refresh the list here.
                refresh();
            }
        });
        // Set last, so refresh can rely on the grid and adapter being ready.
        ready = true;
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped shop's name, id and type; position is used as a direct index into
        // orders.
        Intent intent = new Intent(hostContext, ShopListOrderRecordActivity.class);
        intent.putExtra("shop_name", orders.get(position).shop.shopname);
        intent.putExtra("shop_id", orders.get(position).shop.id);
        intent.putExtra("type", orders.get(position).type);
        hostContext.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes while it is not hidden.
        if (!isHidden()) {
            refresh();
        }
    }

    public void loadMore() {
        // Leaves page as the last reply set it and switches to append mode.
        loadMode = LOAD_MORE;
        requestData(HttpUrl.Qucan_shop_confirm);
    }

    public void refresh() {
        // Resets the paging state and asks for a fresh first page; any exception is caught and
        // printed to standard output.
        try {
            if (ready) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = LOAD_NEW;
                noMoreData = false;
                hasLoaded = false;
                requestData(HttpUrl.Qucan_shop_confirm);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }

    }

    /**
     * Holds a cell's three child views, so getView looks them up only when it inflates a new cell.
     */
    public class MyHolder {
        public TextView shopNameView, numView;
        public View bottomView;
    }

    private class ShopOrderAdapter extends MyBaseAdapter {

        public ShopOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reads orders directly; it is the same list that was passed to the constructor.
            ShopListOrderInfo info = orders.get(position);
            MyHolder holder = null;

            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_shop_order_list, null);
                holder = new MyHolder();
                holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
                holder.numView = convertView.findViewById(R.id.tv_num);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.numView.setText(info.order_count);
            holder.shopNameView.setText(info.shop.shopname);
            //最后一个BottomView让它显示，前面的隐藏
            if (orders.size() != 0) {
                // The bottom view shows only on the last group of up to three positions. Size 6:
                // remainder 0, so positions 3, 4 and 5. Size 7: remainder 1, so only 7 / 3 * 3 =
                // 6. Size 8: positions 6 and 7. Every other position sets it to GONE, which also
                // resets recycled cells.
                if (orders.size() % 3 == 0) {
                    if (position == (orders.size() / 3 - 1) * 3
                            || position == (orders.size() / 3 - 1) * 3 + 1
                            || position == (orders.size() / 3 - 1) * 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }  else if (orders.size() % 3 == 1) {
                    if (position == orders.size() / 3* 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (position == orders.size() / 3* 3 ||
                            position == orders.size() / 3* 3 +1) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }
    }
}
