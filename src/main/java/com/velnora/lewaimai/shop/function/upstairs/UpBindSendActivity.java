/*
 * Lists the orders of one address page by page in a pull-to-refresh list, and lets the user act on
 * one order or on all orders shown. A pull down, or a successful bind or send, reloads from page 1
 * and replaces the list; a pull up fetches the next page and appends it. One callback handles both
 * list replies and action replies, told apart by the mark. orders, page and loadingMore are shared
 * between the requests and that callback. Tapping a row opens the order's detail screen.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderResponse;
import com.velnora.lewaimai.shop.databinding.ActivityUpBindSendBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The orders of one building or floor ("address_id", titled "title"): with "up_type" "1" the ones
 * waiting to be bound to the upstairs courier (bind one or all), with "2" the bound ones waiting
 * to be sent up (send one or all, with or without a message to the customer).
 */
public class UpBindSendActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The list request uses one mark, and bind and send share the other, so every successful
     * action gives the same toast and reload.
     */
    private static final int MARK_LIST = 1;
    private static final int MARK_ACTION = 2;

    private ActivityUpBindSendBinding binding;
    private String username, password;
    /**
     * initData overwrites this with the extra. A missing extra gives null, which the "2".equals
     * checks treat like "1", the bind mode.
     */
    private String upType = "1";
    private String addressId = "";
    /**
     * The number of the next page to request; it starts at 1 and grows only when a reply brings
     * rows.
     */
    private int page = 1;
    /**
     * True while the expected reply is an extra page to append; refresh sets it false so that the
     * reply replaces the list.
     */
    private boolean loadingMore = false;
    /**
     * The same list is handed to the adapter and read by allIds and the click handlers, so it is
     * changed in place and never replaced.
     */
    private final List<OrderBean> orders = new ArrayList<>();
    private UpStairsAdapter adapter;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Ends the list's pull animation when a request completes.
            binding.myxlistview.onRefreshComplete();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_LIST) {
                OrderResponse response = new Gson().fromJson(jsonObj.toString(), OrderResponse.class);
                // A refresh drops the old rows first. For example, a refresh that gets 20 rows
                // sets page to 2; a pull up then asks for page 2, appends 20 more rows to reach
                // 40, and sets page to 3.
                if (!loadingMore) {
                    orders.clear();
                }
                if (response.data != null && response.data.rows != null) {
                    orders.addAll(response.data.rows);
                    // An empty page leaves page unchanged, so the next pull up asks for the same
                    // page again.
                    if (response.data.rows.size() > 0) {
                        page++;
                    }
                }
                // The empty view shows when there are no rows. The bar for acting on all orders
                // shows only when there are rows: llOp, for sending, in mode "2", and llBind, for
                // binding, otherwise.
                binding.empty.getRoot().setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                binding.llOp.setVisibility(orders.isEmpty() || !"2".equals(upType) ? View.GONE : View.VISIBLE);
                binding.llBind.setVisibility(orders.isEmpty() || "2".equals(upType) ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else if (mark == MARK_ACTION) {
                UIUtils.showToastSafe("设置成功！");
                // RESULT_OK tells the caller that orders changed; the list then reloads from page
                // 1.
                setResult(RESULT_OK);
                refresh();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(UpBindSendActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(UpBindSendActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    protected void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Both extras may be absent; addressId is sent as given with every list request.
        upType = getIntent().getStringExtra("up_type");
        addressId = getIntent().getStringExtra("address_id");
    }

    @Override
    protected void initView() {
        binding = ActivityUpBindSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvToolbar.setText(getIntent().getStringExtra("title"));
        binding.empty.tvEmptyInfo.setText("暂无订单数据");
        // The adapter's type 1 shows the send buttons, 2 the bind button.
        adapter = new UpStairsAdapter(orders, this, orders, "2".equals(upType) ? 1 : 2);
        adapter.setListener(new UpStairsAdapter.TakeOutRobbeListener() {
            @Override
            public void onSendClick(int position) {
                // position indexes orders directly here, because the adapter holds the same list;
                // onItemClick's positions differ, since they count the header.
                send(orders.get(position).id, "0");
            }

            @Override
            public void onNotifySendClick(int position) {
                send(orders.get(position).id, "1");
            }

            @Override
            public void onBindClick(int position) {
                bind(orders.get(position).id);
            }
        });
        binding.myxlistview.setAdapter(adapter);
        binding.myxlistview.setOnItemClickListener(this);
        // BOTH enables pulling down to refresh and pulling up to load the next page.
        binding.myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // This is set before the request so that its reply is appended and not used to
                // replace the list.
                loadingMore = true;
                requestOrders();
            }
        });
        binding.rlBack.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvBind.setOnClickListener(this);
        binding.tvSongda.setOnClickListener(this);
        binding.tvSongdaNotify.setOnClickListener(this);
        // Both bars stay hidden until the first list reply shows whether any orders exist.
        binding.llOp.setVisibility(View.GONE);
        binding.llBind.setVisibility(View.GONE);
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rlBack || v == binding.ivBack) {
            finish();
        } else if (v == binding.tvBind) {
            // allIds covers only the rows loaded so far, not later pages; with no rows loaded the
            // id string is empty.
            bind(allIds());
        } else if (v == binding.tvSongda) {
            send(allIds(), "0");
        } else if (v == binding.tvSongdaNotify) {
            send(allIds(), "1");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the pull-to-refresh header.
        if (position <= 0 || position > orders.size()) {
            return;
        }
        Intent intent = new Intent(this, UpstairsDetailActivity.class);
        // The index is shifted by the header: tapping the first row gives position 1 and orders
        // index 0.
        intent.putExtra("orderId", orders.get(position - 1).id);
        startActivity(intent);
    }

    private void refresh() {
        // Going back to page 1 with loadingMore false makes the reply replace the whole list.
        page = 1;
        loadingMore = false;
        requestOrders();
    }

    private void requestOrders() {
        // page is sent as a string; upType and addressId choose which list the server returns.
        HashMap<String, String> params = NormalRequest.NormalUpOrderAddressPageRequest(username, password, "" + page, upType, addressId, HttpUrl.getUpOrderList);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getUpOrderList, callBack, MARK_LIST, this);
    }

    /** The ids of the orders shown, joined by commas. */
    private String allIds() {
        StringBuilder ids = new StringBuilder();
        for (OrderBean order : orders) {
            // A comma goes only before the second and later ids, so ids "12" and "15" become
            // "12,15".
            ids.append(ids.length() == 0 ? "" : ",").append(order.id);
        }
        return ids.toString();
    }

    private void bind(String ids) {
        // The ids may be one order's id or the comma-joined ids of all rows shown.
        HashMap<String, String> params = NormalIDSRequest.NormalIDSRequest(username, password, HttpUrl.upStairs_bind, ids);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.upStairs_bind, callBack, MARK_ACTION, this);
    }

    /** isSendMessage "1" also tells the customer that the order has come up. */
    private void send(String ids, String isSendMessage) {
        HashMap<String, String> params = NormalIDSRequest.NormalIDSMRequest(username, password, HttpUrl.upStairs_songda, ids, isSendMessage);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.upStairs_songda, callBack, MARK_ACTION, this);
    }
}
