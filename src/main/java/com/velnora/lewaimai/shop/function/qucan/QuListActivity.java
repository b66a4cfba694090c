/*
 * Lists one shop's orders for the pickup station, with pull-down to reload and pull-up for the
 * next page. The intent supplies the shop, the request variant, from_type and the tab's filters.
 * requestList records the page it asks for, and the callback then either replaces or extends
 * orders. from_type 2 selects the pick-up URL, builder and labels, and any other value selects
 * check-in. A row's button runs act, whose success reloads page 1, and a row tap opens
 * OrderDetailActivity2.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * One shop's orders waiting at the pickup station: from the pickup tab (from_type 2) each is
 * picked up, from the check-in tab (from_type 1) each is checked in. The filters of the tab
 * (choosetype, ismineIn) go with the request.
 */
public class QuListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The shared callBack uses these to tell a list page from an action result.
     */
    private static final int MARK_LIST = 1;
    private static final int MARK_ACTION = 2;

    private String username;
    private String password;
    private String shopId;
    private String shopName;
    /**
     * An empty or "1" value uses NormalPageIsHisShopRequest; any other value uses
     * NormalPageIsHisTongShopRequest.
     */
    private String type;
    /**
     * Defaults to 1 when the extra is missing; only 2 means pick-up.
     */
    private int fromType;
    /**
     * Either may be absent; requestList then sends "1" and "0".
     */
    private String chooseType;
    private String isMine;
    /**
     * The callback reads this value to decide between clearing and appending.
     */
    private int page = 1;
    private PullToRefreshListView listView;
    /**
     * The adapter and the item click both read this same list.
     */
    private final List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopId = getIntent().getStringExtra("shop_id");
        shopName = getIntent().getStringExtra("shop_name");
        type = getIntent().getStringExtra("type");
        fromType = getIntent().getIntExtra("from_type", 1);
        chooseType = getIntent().getStringExtra("choosetype");
        isMine = getIntent().getStringExtra("ismineIn");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_qu_list);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText(shopName);
        findViewById(R.id.tv_menu).setVisibility(View.GONE);
        findViewById(R.id.tv_all).setVisibility(View.GONE);
        View emptyView = findViewById(R.id.empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        listView = (PullToRefreshListView) findViewById(R.id.myxlistview);
        // The empty view shows while orders holds nothing.
        listView.setEmptyView(emptyView);
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH turns on pull-down (reload) and pull-up (more) together.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestList(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 loaded, page is 2, so a pull-up requests 3.
                requestList(page + 1);
            }
        });
        requestList(1);
    }

    /** Pickup: the shop's waiting orders, with the tab's filters; check-in: those to check in. */
    private void requestList(int page) {
        // Recorded before the request goes out, because the callback reads it when the page
        // arrives.
        this.page = page;
        String url = fromType == 2 ? HttpUrl.Qucan_wait : HttpUrl.Qucan_card;
        HashMap<String, String> map;
        if (TextUtils.isEmpty(type) || type.equals("1")) {
            // The tab's filters fall back to type "1" and "0" (all orders) when none were passed.
            map = NormalPageIsNewRequest.NormalPageIsHisShopRequest(username, password, url, "" + page, "0", shopId,
                    TextUtils.isEmpty(chooseType) ? "1" : chooseType, TextUtils.isEmpty(isMine) ? "0" : isMine);
        } else {
            map = NormalPageIsNewRequest.NormalPageIsHisTongShopRequest(username, password, url, "" + page, "0", shopId,
                    TextUtils.isEmpty(chooseType) ? "1" : chooseType, TextUtils.isEmpty(isMine) ? "0" : isMine);
        }
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_LIST, this);
    }

    /** Picks up (from the pickup tab) or checks in (from the check-in tab) one order. */
    private void act(String orderId) {
        // The builder and URL follow fromType in the same way as in OrderDetailActivity2.
        HashMap<String, String> map = fromType == 2
                ? NormalIDSRequest.NormalIDSRequest(username, password, HttpUrl.Qucan, orderId)
                : NormalIDRequest.NormalIDRequest(username, password, HttpUrl.QuCard, orderId);
        String url = fromType == 2 ? HttpUrl.Qucan : HttpUrl.QuCard;
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_ACTION, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the pull-to-refresh header.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(this, OrderDetailActivity2.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            startActivity(intent);
        }
    }

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Ends the pull-to-refresh animation whenever BaseCallBack calls this.
            listView.onRefreshComplete();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_LIST) {
                GetTakeOutOrderResponse response = new Gson().fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                // Page 1 replaces the list and later pages append to it; rows must be non-null.
                if (page == 1) {
                    orders.clear();
                }
                orders.addAll(response.data.rows);
                adapter.notifyDataSetChanged();
            } else {
                UIUtils.showToastSafe(fromType == 2 ? "取餐成功！" : "打卡成功！");
                // Reloading page 1 drops any later pages that were loaded and shows the list again
                // after the action.
                requestList(1);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(QuListActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(QuListActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    private class OrderAdapter extends MyBaseAdapter {
        OrderAdapter(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field is set again below.
            View view = convertView != null ? convertView : View.inflate(QuListActivity.this, R.layout.item_qu_list, null);
            // The adapter's position does not count the header, so there is no offset here.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            ((TextView) view.findViewById(R.id.tv_order_no)).setText("订单编号：" + order.order_num);
            ((TextView) view.findViewById(R.id.tv_shop_name)).setText(order.shop_name);
            TextView number = (TextView) view.findViewById(R.id.tv_restaurant_number);
            number.setText(TextUtils.isEmpty(order.restaurant_number) ? "" : "#" + order.restaurant_number);
            TextView action = (TextView) view.findViewById(R.id.tv_qu);
            action.setText(fromType == 2 ? "取餐" : "打卡");
            // The listener is replaced on each bind, so a recycled row acts on its current order
            // and not on the one it showed before.
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    act(order.id);
                }
            });
            return view;
        }
    }
}
