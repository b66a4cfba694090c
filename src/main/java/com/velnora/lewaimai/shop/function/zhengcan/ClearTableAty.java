/*
 * Shows one table's order detail and lets staff clear the table or mark a waiter call as handled.
 * Every request goes through HttpRequester with the shared messageHandler, which routes each reply
 * by its what code: 1 for clearing, 2 for the order detail and 3 for a handled call. A detail
 * reply is flattened into editGoods, where each order_item becomes one header row followed by its
 * food rows and its taocan rows. OrderGoodsAdapter renders that list and uses orderTags to tell
 * header rows apart. Clearing needs orderDetail from an earlier load, and a handled call triggers
 * a fresh load.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsSelectList;
import com.velnora.lewaimai.shop.bean.zhengcan.Nature;
import com.velnora.lewaimai.shop.bean.zhengcan.NatureValue;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCClearResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCHandleServerResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCOrderDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.ScrollListView;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuListView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen state comes from the launching Intent extras and the saved login prefs, and is later
 * filled in by the detail reply handled in messageHandler.
 */
public class ClearTableAty extends BaseActivity {

    private ScrollListView callServiceList;
    private ScrollListView goodsList;
    private SwipeMenuListView editList;
    private CustomToolbar toolbar;

    private TextView tvOrderStatus;
    private TextView tvFromType;
    private TextView tvKaitaiTime;
    private TextView tvOrderNum;
    private TextView tvPayType;
    private TextView tvSettleTime;
    private TextView tvShoudanTime;
    private TextView tvPersonNum;
    private TextView tvTableName;
    private TextView tvNote;
    private LinearLayout llCall;
    private LinearLayout llOrderList;
    private LinearLayout llYixiadan;

    /**
     * Holds the same prefs object that BaseApplication returns; initData reads the saved
     * credentials from it.
     */
    protected SharedPreferences prefs;
    /**
     * All three come from Intent extras; an orderId of "0" means no detail request is made.
     */
    private String tableName, orderId, personNum;
    /**
     * Always prints two decimals and at least one integer digit, so 0.5 becomes "0.50" and 12
     * becomes "12.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * Stays null until the first successful what=2 reply, so onClick checks it before clearing the
     * table.
     */
    private ZCOrderDetailResponse orderDetail;

    /**
     * 登录个人信息用到的用户名和密码
     */
    private String username, password;
    /**
     * Shared by every request: each new request replaces it, and the handler dismisses whichever
     * dialog is current.
     */
    private LoadingDialog loadingDialog;

    private GoodsAdapter2 goodsAdapter;
    private OrderGoodsAdapter orderGoodsAdapter;
    /**
     * Backs GoodsAdapter2, which is attached to goodsList; initView hides that list.
     */
    private ArrayList<GoodsSelectList> selectedGoods = new ArrayList<>();
    /**
     * Flattened rows for editList: header rows with type "4" and an order_tag, each followed by
     * the product rows of that order_item.
     */
    private ArrayList<GoodsSelectList> editGoods = new ArrayList<>();
    /**
     * Tags of the header rows; OrderGoodsAdapter treats a row as a header when its order_tag is in
     * this list.
     */
    private ArrayList<String> orderTags = new ArrayList<>();
    /**
     * Waiter-call rows from the latest detail reply, shown by ServerListAdapter.
     */
    private ArrayList<ZCOrderDetailResponse.ServerRows> serverRows = new ArrayList<>();
    private ServerListAdapter serverAdapter;
    private AlertDialog confirmDialog;


    /**
     * Sends a broadcast with action "update_table" and no extras; it is called only after a
     * successful clear.
     */
    private void sendUpdateBroadcast() {
        Intent intent = new Intent();
        intent.setAction("update_table");
        sendBroadcast(intent);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_cleartable);

        toolbar = (CustomToolbar) findViewById(R.id.toolbar_clear);
        // Uses whatever tableName holds when initView runs.
        toolbar.setTitleText(tableName);
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        tvOrderStatus = (TextView) findViewById(R.id.tv_order_statu);
        tvFromType = (TextView) findViewById(R.id.tv_from_type);
        tvKaitaiTime = (TextView) findViewById(R.id.tv_kaitai_time);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvPayType = (TextView) findViewById(R.id.tv_paytype);
        tvSettleTime = (TextView) findViewById(R.id.tv_settle_time);
        tvShoudanTime = (TextView) findViewById(R.id.tv_shoudan_time);
        tvPersonNum = (TextView) findViewById(R.id.tv_person_num);
        tvTableName = (TextView) findViewById(R.id.tv_table_name);
        tvNote = (TextView) findViewById(R.id.tv_note);
        // The activity itself handles the clear button through onClick.
        findViewById(R.id.tv_qingtai).setOnClickListener(this);

        llCall = (LinearLayout) findViewById(R.id.ll_call);
        llOrderList = (LinearLayout) findViewById(R.id.ll_orderlist);
        llYixiadan = (LinearLayout) findViewById(R.id.ll_yixiadan);

        editList = (SwipeMenuListView) findViewById(R.id.lv_edit_list);
        goodsList = (ScrollListView) findViewById(R.id.lv_goods_list);
        callServiceList = (ScrollListView) findViewById(R.id.lv_call_service);

        goodsAdapter = new GoodsAdapter2(selectedGoods);
        goodsList.setAdapter(goodsAdapter);
        goodsList.setItemsCanFocus(true);
        goodsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Marks the first row as checked in single-choice mode; the list stays hidden because of
        // the next step.
        goodsList.setItemChecked(0, true);
        goodsList.setVisibility(View.GONE);

        editList.setVisibility(View.VISIBLE);
        editList.setItemsCanFocus(true);
        editList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter keeps references to editGoods and orderTags, so a reply only has to change
        // those lists and call notifyDataSetChanged.
        orderGoodsAdapter = new OrderGoodsAdapter(editGoods, orderTags);
        editList.setAdapter(orderGoodsAdapter);

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPrefs();
        // Username and password are sent with every request, so missing prefs produce empty
        // strings rather than null.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        tableName = getIntent().getStringExtra("tableName");
        orderId = getIntent().getStringExtra("orderId");
        personNum = getIntent().getStringExtra("personNum");

        // A "0" orderId skips loading, which leaves orderDetail null; the clear button then does
        // nothing.
        if (!orderId.equals("0")) {
            loadOrderDetail();
        }

    }

    /**
     * Shows a loading dialog and requests the order detail; the reply arrives in messageHandler
     * under what=2.
     */
    private void loadOrderDetail() {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2,
                "正在加载...");
        loadingDialog.show();
        HttpRequester.request(NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.getorderinfo, orderId), HttpUrl.getorderinfo, messageHandler, 2, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qingtai:
                // 清台
                if (orderDetail == null) {
                    // Without a loaded detail there is no order id to clear, so the tap is
                    // ignored.
                    break;
                }
                loadingDialog = new LoadingDialog(this, R.style.transparentDialog2,
                        "正在加载...");
                loadingDialog.show();
                // Clears by the id in the loaded order_info rather than the orderId extra; the
                // reply comes back as what=1.
                HttpRequester.request(NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.cleartableUrl, orderDetail.data.order_info.id), HttpUrl.cleartableUrl, messageHandler, 1, this);
                break;
        }
    }


    /**
     * Callbacks for all three requests. The error callbacks close the loading dialog, and
     * onSuccess closes it inside each of its three cases.
     */
    private BaseHandler messageHandler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFailure(JSONObject json, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        // Sends the user to LoginActivity after closing the dialog; this activity is not finished,
        // so it remains below the login screen.
        @Override
        public void onLoginExpired(JSONObject json, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(ClearTableAty.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onNetworkError(Message msg) {
            // Runs the base handler's network-error handling first, then closes the dialog.
            super.onNetworkError(msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            switch (what) {
                case 1:
                    // 清台
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    ZCClearResponse response = gson.fromJson(json.toString(), ZCClearResponse.class);
                    // Only an errmsg of exactly "ok" counts as success; any other value closes the
                    // dialog and leaves the screen open without a message.
                    if (response.errmsg.equals("ok")) {
                        ToastUtil.showToast("清台成功");
                        // The broadcast goes out before finish so that listeners can refresh table
                        // state while this screen closes.
                        sendUpdateBroadcast();
                        finish();
                    }

                    break;
                case 2:
                    // 订单信息详情
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    Gson gson2 = new Gson();
                    // Replaces the stored detail on every load, so a later clear uses the newest
                    // order_info.
                    orderDetail = gson2.fromJson(json.toString(), ZCOrderDetailResponse.class);
                    int i, index, pos;
                    // The rows are rebuilt from scratch on each load, which matters because a
                    // handled waiter call reloads the detail.
                    editGoods.clear();
                    // i counts down from the last index while index counts up from 0, so they move
                    // in step. With three order items, index 0, 1 and 2 get tags "02", "01" and
                    // "00", so the last element becomes the "00" header.
                    i = orderDetail.data.order_item.size() - 1;
                    index = 0;
                    while (i > -1 && index < orderDetail.data.order_item.size()) {
                        GoodsSelectList groupTitle = new GoodsSelectList();

                        // Numbers below 9 get a leading zero, so 3 becomes "03"; from 9 upward the
                        // plain number is used, so 12 becomes "12".
                        if (i < 9) {
                            groupTitle.order_tag = "0" + i;
                            // Header type "4" gives view type 2 in getItemViewType and is never
                            // "1", so header rows are disabled.
                            groupTitle.type = "4";
                        } else {
                            groupTitle.order_tag = i + "";
                            groupTitle.type = "4";
                        }
                        editGoods.add(groupTitle);
                        // Recording the tag here is what makes OrderGoodsAdapter draw this row as
                        // a title instead of a product.
                        orderTags.add(groupTitle.order_tag);
                        ZCOrderDetailResponse.OrderItem item = orderDetail.data.order_item.get(index);
                        if (item.food_list.size() > 0) {
                            for (pos = 0; pos < item.food_list.size(); pos++) {
                                ZCOrderDetailResponse.GoodItem goodItem = item.food_list.get(pos);
                                GoodsSelectList selectList = new GoodsSelectList();
                                selectList.id = goodItem.food_id;
                                selectList.tag_id = goodItem.id;
                                selectList.name = goodItem.food_name;
                                selectList.formerprice = goodItem.formerprice;
                                selectList.single_price = goodItem.single_price;
                                selectList.type_id = goodItem.type_id;
                                // Integer.parseInt needs a whole-number quantity string: "2" gives
                                // 2, while "2.0" or null throws.
                                selectList.num = Integer.parseInt(goodItem.quantity);
                                selectList.dabao_money = goodItem.dabao_money;
                                // The item's open_dabao string goes into is_dabao, while the
                                // boolean open_dabao is set from the item's is_dabao being "1".
                                selectList.is_dabao = goodItem.open_dabao;

                                if ("1".equals(goodItem.is_dabao)) {
                                    selectList.open_dabao = true;
                                } else {
                                    selectList.open_dabao = false;
                                }
                                selectList.isOpenVip = goodItem.isOpenVip;
                                selectList.vipPrice = goodItem.vipPrice;
                                // is_tuicai is checked after is_jiacai, so an item with both flags
                                // set to "1" ends with type "2". With neither flag set, type keeps
                                // its default from GoodsSelectList.
                                if ("1".equals(goodItem.is_jiacai)) {
                                    selectList.type = "0";
                                }
                                if ("1".equals(goodItem.is_tuicai)) {
                                    selectList.type = "2";
                                }
                                // Plain food rows carry no nature data, so the adapters display
                                // their name directly.
                                selectList.is_nature = "0";// 无口味
                                selectList.foodpackage_id = goodItem.foodpackage_id;
                                selectList.is_foodpackage = goodItem.is_foodpackage;
                                editGoods.add(selectList);
                            }
                        }
                        // 套餐
                        if (item.foodpackage_array.size() > 0) {
                            for (int k = 0; k < item.foodpackage_array.size(); k++) {

                                ZCOrderDetailResponse.PackageItem packageItem = item.foodpackage_array.get(k);
                                GoodsSelectList selectList = new GoodsSelectList();
                                selectList.id = packageItem.foodpackage_id;
                                selectList.old_name = packageItem.food_name;
                                // type_id "taocan" is the marker both adapters check to decide
                                // whether to parse nature and show sub-items.
                                selectList.type_id = "taocan";
                                selectList.tag_id = packageItem.id;
                                selectList.single_price = packageItem.single_price;
                                selectList.formerprice = packageItem.formerprice;
                                selectList.is_dabao = packageItem.open_dabao;
                                if ("1".equals(packageItem.is_dabao)) {
                                    selectList.open_dabao = true;
                                } else {
                                    selectList.open_dabao = false;
                                }
                                selectList.dabao_money = packageItem.dabao_money;
                                selectList.isOpenVip = packageItem.isOpenVip;
                                selectList.vipPrice = packageItem.vipPrice;
                                if ("1".equals(packageItem.is_jiacai)) {
                                    selectList.type = "0";
                                }
                                if ("1".equals(packageItem.is_tuicai)) {
                                    selectList.type = "2";
                                }
                                selectList.num = Integer.parseInt(packageItem.quantity);
                                selectList.is_foodpackage = packageItem.is_foodpackage;

                                // The ":taocan" suffix is appended to the package id, so the
                                // stored foodpackage_id differs from selectList.id.
                                selectList.foodpackage_id = packageItem.foodpackage_id + ":taocan";
                                selectList.is_nature = "1";// 有口味
                                ArrayList<NatureValue> valueList = new ArrayList<>();
                                String name = "";
                                for (pos = 0; pos < packageItem.food_item.size(); pos++) {
                                    NatureValue value = new NatureValue();
                                    value.name = packageItem.food_item.get(pos).food_name;
                                    // Sub-item names are joined with no separator, so foods "A"
                                    // and "B" in package "Set" produce name "Set(AB)".
                                    name += packageItem.food_item.get(pos).food_name;
                                    value.value = packageItem.food_item.get(pos).single_price;
                                    value.id = packageItem.food_item.get(pos).id;
                                    value.price = packageItem.food_item.get(pos).single_price;
                                    value.type_id = packageItem.food_item.get(pos).type_id;
                                    // Each sub-item is marked selected so that the adapters'
                                    // is_select filter lists every contained food.
                                    value.is_select = true;

                                    valueList.add(value);
                                }

                                // Each sub-item gets its own single-value Nature, so a package
                                // with two foods yields two groups of one value each.
                                ArrayList<Nature> natureList = new ArrayList<>();

                                for (NatureValue value : valueList) {
                                    Nature nature = new Nature();
                                    ArrayList<NatureValue> values = new ArrayList<>();
                                    values.add(value);
                                    nature.value = values;
                                    natureList.add(nature);

                                }

                                selectList.name = packageItem.food_name + "(" + name + ")";
                                // Stored as a fastjson string; both adapters parse it back into
                                // ArrayList<Nature> with a TypeReference.
                                selectList.nature = JSON.toJSONString(natureList);
                                editGoods.add(selectList);
                            }
                        }
                        // Both counters move together, so the loop runs once per order_item.
                        i--;
                        index++;
                    }


                    // The call list is replaced with the reply's table_server rows, and the
                    // section is hidden when there are none.
                    serverRows.clear();
                    serverRows.addAll(orderDetail.data.table_server);
                    if (serverRows.size() > 0) {
                        llCall.setVisibility(View.VISIBLE);
                        // A new adapter is built on each load and bound to the refreshed
                        // serverRows list.
                        serverAdapter = new ServerListAdapter(serverRows);
                        callServiceList.setAdapter(serverAdapter);
                    } else {
                        llCall.setVisibility(View.GONE);
                    }

                    // The person count shown comes from the Intent extra, not from the reply.
                    tvPersonNum.setText(personNum + "人");
                    tvTableName.setText("桌号：" + tableName);

                    tvNote.setText(orderDetail.data.order_info.note);
                    // Each info line is shown only when its field is non-empty; nothing in this
                    // code hides a line again once it has been shown.
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.order_status)) {
                        tvOrderStatus.setVisibility(View.VISIBLE);
                        tvOrderStatus.setText("订单状态：" + orderDetail.data.order_info.order_status);
                    }
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.zhifu_name)) {
                        tvPayType.setVisibility(View.VISIBLE);
                        tvPayType.setText("支付方式：" + orderDetail.data.order_info.zhifu_name);
                    }
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.show_trade_no)) {
                        tvOrderNum.setVisibility(View.VISIBLE);
                        tvOrderNum.setText("订单编号：" + orderDetail.data.order_info.show_trade_no);
                        // The order list block becomes visible together with the order number.
                        llOrderList.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.kaitai_time)) {
                        tvKaitaiTime.setVisibility(View.VISIBLE);
                        tvKaitaiTime.setText("开台时间：" + orderDetail.data.order_info.kaitai_time);
                    }
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.complete_time)) {
                        tvSettleTime.setVisibility(View.VISIBLE);
                        tvSettleTime.setText("结账时间：" + orderDetail.data.order_info.complete_time);
                    }
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.from_type)) {
                        tvFromType.setVisibility(View.VISIBLE);
                        tvFromType.setText("订单来源：" + orderDetail.data.order_info.from_type);
                    }

                    // Header rows count here too, so any non-empty order_item list makes the
                    // ordered section visible.
                    if (editGoods.size() > 0) {
                        llYixiadan.setVisibility(View.VISIBLE);
                    } else {
                        llYixiadan.setVisibility(View.GONE);
                    }

                    // Both adapters are refreshed because they share lists that this case has just
                    // rebuilt.
                    goodsAdapter.notifyDataSetChanged();
                    orderGoodsAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // 处理服务员呼叫
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Gson gson1 = new Gson();
                    ZCHandleServerResponse response1 = gson1.fromJson(json.toString(), ZCHandleServerResponse.class);

                    // The call list is refreshed before the result is checked, so it is redrawn
                    // even when errmsg is not "ok".
                    serverAdapter.notifyDataSetChanged();
                    if (response1.errmsg.equals("ok")) {
                        // The custom layout is set after show(), once the dialog's window exists;
                        // the dialog closes itself 3000 ms later.
                        confirmDialog = new AlertDialog.Builder(ClearTableAty.this).create();
                        confirmDialog.show();
                        confirmDialog.getWindow().setContentView(R.layout.dialog_todealsuccess);
                        // A Handler created here posts to the current thread's looper, so the
                        // dismiss runs on that thread after the delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                confirmDialog.dismiss();
                            }
                        }, 3000);
                        // The reload goes through what=2, which rebuilds both the goods rows and
                        // the waiter-call list from the server's current data.
                        loadOrderDetail();
                    }
                    break;
            }
        }

        @Override
        public void onException(Message msg, Exception e) {//处理断网以及程序异常
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Crash reporting is wrapped so that a failure while building the report is swallowed
            // and never escapes the handler.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ClearTableAty.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ClearTableAty.this, "url", data.getString("url"));
                CrashReport.putUserData(ClearTableAty.this, "content", msg.obj + "");
                CrashReport.putUserData(ClearTableAty.this, "username", BaseApplication.getPrefs().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }
    };

    /**
     * Renders waiter-call rows; each row's button sends a handleserver request for that row's id.
     */
    private class ServerListAdapter extends BaseListAdapter {
        private ArrayList<ZCOrderDetailResponse.ServerRows> serverRows;

        public ServerListAdapter(ArrayList<ZCOrderDetailResponse.ServerRows> serverRows) {
            super(serverRows);
            this.serverRows = serverRows;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ZCOrderDetailResponse.ServerRows row = serverRows.get(position);
            ServerViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ServerViewHolder();
                // Rows are inflated without a parent and reused through the view holder stored in
                // the tag.
                convertView = View.inflate(ClearTableAty.this, R.layout.item_serverlist, null);
                viewHolder.handleButton = (TextView) convertView.findViewById(R.id.tv_handle_server);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_server_time);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_server_name);
                viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_server_type);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ServerViewHolder) convertView.getTag();
            }

            viewHolder.nameText.setText(row.table_name + "{");
            viewHolder.typeText.setText(row.type);
            viewHolder.timeText.setText("呼叫时间：" + row.init_time);

            // A fresh listener is set on every bind and captures the final row, so a recycled view
            // always sends the id of the row it currently shows.
            viewHolder.handleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog = new LoadingDialog(ClearTableAty.this, R.style.transparentDialog2,
                            "正在加载...");
                    loadingDialog.show();
                    // The reply comes back as what=3, which refreshes the list and reloads the
                    // detail on success.
                    HttpRequester.request(NormalIDRequest.NormalIDRequest(username, password, HttpUrl.handleserver, row.id), HttpUrl.handleserver, messageHandler, 3, ClearTableAty.this);

                }
            });
            return convertView;
        }

        class ServerViewHolder {
            private TextView handleButton;
            private TextView timeText;
            private TextView nameText;
            private TextView typeText;

        }
    }


    /**
     * Draws the product rows of selectedGoods. Background and colours depend on type, and taocan
     * rows expand into one text line per selected sub-item.
     */
    public class GoodsAdapter2 extends BaseListAdapter {
        private ArrayList<GoodsSelectList> goods;

        public GoodsAdapter2(ArrayList<GoodsSelectList> goods) {
            super(goods);
            this.goods = goods;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsViewHolder viewHolder;
            GoodsSelectList goodsSelectList = goods.get(position);
            if (convertView == null) {
                viewHolder = new GoodsViewHolder();

                // This layout is inflated through ToastUtil.inflate, while the other adapters call
                // View.inflate.
                convertView = ToastUtil.inflate(R.layout.item_goods_select_list);
                viewHolder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
                viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GoodsViewHolder) convertView.getTag();
            }
            // Type "1" gets the selector_select_list2 background, type "2" gets a grey background
            // with #888888 text, and any other type gets selector_select_list.
            switch (goodsSelectList.type) {
                case "1":
                    viewHolder.llBg.setBackgroundResource(R.drawable.selector_select_list2);
                    break;
                case "2":
                    viewHolder.llBg.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    viewHolder.tvName.setTextColor(Color.parseColor("#888888"));
                    viewHolder.tvNum.setTextColor(Color.parseColor("#888888"));
                    viewHolder.tvPrice.setTextColor(Color.parseColor("#888888"));
                    break;
                default:
                    viewHolder.llBg.setBackgroundResource(R.drawable.selector_select_list);
                    break;
            }
            if (goodsSelectList.getType_id().equalsIgnoreCase("taocan")) {
                // Restores the sub-items that the what=2 case serialized into nature.
                ArrayList<Nature> natureList = JSON.parseObject(goodsSelectList.nature, new TypeReference<ArrayList<Nature>>() {

                });
                String names = goodsSelectList.getOld_name();
                String nums = "X" + goodsSelectList.getNum();
                // The first line shows the package price times the quantity; "20" with num 2 gives
                // "￥40.00".
                String prices = "￥" + priceFormat.format(Float.parseFloat(goodsSelectList.getPrice()) * goodsSelectList.getNum());

                // Adds one name, quantity and price line for each selected value. A sub-item
                // priced "5" with num 2 adds a line "￥10.00" under the package line.
                for (int k = 0; k < natureList.size(); k++) {
                    for (int j = 0; j < natureList.get(k).value.size(); j++) {
                        if (natureList.get(k).value.get(j).is_select) {
                            names += "\n   ---  " + natureList.get(k).value.get(j).name;
                            nums += "\n" + "X" + goodsSelectList.getNum();
                            prices += "\n" + "￥" + priceFormat.format(Float.parseFloat(natureList.get(k).value.get(j).price) * goodsSelectList.getNum());
                        }
                    }
                }

                // Packed rows get the 【打包】 prefix, and type "2" rows also get 【退菜】 in front of it;
                // types "1" and any other type render the same way.
                if (goodsSelectList.getOpen_dabao()) {
                    if (goodsSelectList.type.equals("1")) {
                        viewHolder.tvName.setText("【打包】" + names);
                    } else if (goodsSelectList.type.equals("2")) {
                        viewHolder.tvName.setText("【退菜】" + "【打包】" + names);
                    } else {
                        viewHolder.tvName.setText("【打包】" + names);
                    }
                } else {
                    if (goodsSelectList.type.equals("1")) {
                        viewHolder.tvName.setText(names);
                    } else if (goodsSelectList.type.equals("2")) {
                        viewHolder.tvName.setText("【退菜】" + names);
                    } else {
                        viewHolder.tvName.setText(names);
                    }

                }

                viewHolder.tvNum.setText(nums);
                viewHolder.tvPrice.setText(prices);
            } else {

                if (goodsSelectList.getOpen_dabao()) {
                    if (goodsSelectList.type.equals("1")) {
                        viewHolder.tvName.setText("【打包】" + goodsSelectList.getName());
                    } else if (goodsSelectList.type.equals("2")) {
                        viewHolder.tvName.setText("【退菜】" + "【打包】" + goodsSelectList.getName());
                    } else {
                        viewHolder.tvName.setText("【打包】" + goodsSelectList.getName());
                    }
                } else {
                    if (goodsSelectList.type.equals("1")) {
                        viewHolder.tvName.setText(goodsSelectList.getName());
                    } else if (goodsSelectList.type.equals("2")) {
                        viewHolder.tvName.setText("【退菜】" + goodsSelectList.getName());
                    } else {
                        viewHolder.tvName.setText(goodsSelectList.getName());
                    }

                }

                viewHolder.tvNum.setText("X" + goodsSelectList.getNum());
                // The line total is the quantity times the parsed price, formatted with
                // priceFormat.
                viewHolder.tvPrice.setText("￥" + priceFormat.format(goodsSelectList.getNum() * Float.parseFloat(goodsSelectList.getPrice())));
            }
            return convertView;
        }

        public class GoodsViewHolder {
            public TextView tvName;
            public TextView tvNum;
            public TextView tvPrice;
            public LinearLayout llBg;
        }
    }

    /**
     * Renders editGoods as header rows and product rows. orderTags decides which rows are headers,
     * and getItem returns the row's tag rather than the row itself.
     */
    public class OrderGoodsAdapter extends BaseListAdapter {
        private ArrayList<GoodsSelectList> goods;
        private ArrayList<String> orderTags;

        public OrderGoodsAdapter(ArrayList<GoodsSelectList> goods, ArrayList<String> orderTags) {
            super(goods);
            this.goods = goods;
            this.orderTags = orderTags;
        }


        @Override
        public int getCount() {
            // Counts header rows as well as product rows, since both live in goods.
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the order_tag string, which getView compares to pick the header label.
            return goods.get(position).order_tag;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the range of getItemViewType, which only returns 0, 1 or 2.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (!TextUtils.isEmpty(goods.get(position).type)) {
                // Type "1" maps to 0, type "0" maps to 1, and everything else, including header
                // type "4", maps to 2.
                return (goods.get(position).type.equalsIgnoreCase("1") ? 0 : (goods.get(position).type.equalsIgnoreCase("0") ? 1 : 2));
            } else {
                return 2;
            }
        }

        @Override
        public boolean isEnabled(int position) {

            // Header rows are never selectable.
            if (!TextUtils.isEmpty(goods.get(position).order_tag) && orderTags.contains(goods.get(position).order_tag)) {
                return false;
            }

            // Among product rows, only type "1" can be selected.
            if (!goods.get(position).type.equalsIgnoreCase("1")) {
                return false;
            } else {
                return super.isEnabled(position);
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Guards against a position beyond the list; in that case the convertView passed in is
            // returned unchanged.
            if (position < goods.size()) {
                OrderGoodsViewHolder viewHolder;
                GoodsSelectList goodsSelectList = goods.get(position);
                if (convertView == null) {
                    viewHolder = new OrderGoodsViewHolder();

                    // Headers and products share this layout, and visibility switches between
                    // llTitle and llBg.
                    convertView = View.inflate(ClearTableAty.this, R.layout.item_goods_select_list, null);
                    viewHolder.llTitle = (LinearLayout) convertView.findViewById(R.id.ll_title);
                    viewHolder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                    viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                    viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
                    viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                    viewHolder.tvNature = (TextView) convertView.findViewById(R.id.tv_nature);
                    viewHolder.tvOrderTag = (TextView) convertView.findViewById(R.id.tv_order_tag);
                    viewHolder.ivTag = (ImageView) convertView.findViewById(R.id.iv_tag);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (OrderGoodsViewHolder) convertView.getTag();
                }

                // A non-empty order_tag marks a header row; rows without a tag take the product
                // branch.
                if (!TextUtils.isEmpty(goodsSelectList.order_tag)) {
                    if (orderTags.contains(goodsSelectList.order_tag)) {
                        // The "00" header belongs to the last element of order_item and is
                        // labelled 首单 with the kaitai_shoudan icon.
                        if ("00".equals(goodsSelectList.order_tag)) {
                            viewHolder.llTitle.setVisibility(View.VISIBLE);
                            viewHolder.llBg.setVisibility(View.GONE);
                            viewHolder.tvOrderTag.setText("首单");
                            viewHolder.ivTag.setBackgroundResource(R.mipmap.kaitai_shoudan);
                        } else {
                            if ("0".equals(getItem(position))) {
                                viewHolder.llTitle.setVisibility(View.VISIBLE);
                                viewHolder.llBg.setVisibility(View.GONE);
                                viewHolder.tvOrderTag.setText("加菜");
                                viewHolder.ivTag.setBackgroundResource(R.mipmap.kaitai_jiadan);
                            } else {
                                viewHolder.llTitle.setVisibility(View.VISIBLE);
                                viewHolder.llBg.setVisibility(View.GONE);
                                // Any other tag is appended to the label, so "01" shows 加单01.
                                viewHolder.tvOrderTag.setText("加单" + getItem(position));
                                viewHolder.ivTag.setBackgroundResource(R.mipmap.kaitai_jiadan);
                            }

                        }
                    }
                } else {
                    viewHolder.llTitle.setVisibility(View.GONE);
                    viewHolder.llBg.setVisibility(View.VISIBLE);
                    // Sets the background and text colour state lists per type: "1" is selectable,
                    // "2" uses the tuikuan colours and "0" uses the normal colours.
                    switch (goodsSelectList.type) {
                        case "1":
                            viewHolder.llBg.setBackgroundResource(R.drawable.selector_select_list2);
                            viewHolder.tvName.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            viewHolder.tvNum.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            viewHolder.tvPrice.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            break;
                        case "2":
                            viewHolder.llBg.setBackgroundColor(Color.parseColor("#f6f6f6"));
                            viewHolder.tvName.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            viewHolder.tvNum.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            viewHolder.tvPrice.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            break;
                        case "0":
                            viewHolder.llBg.setBackgroundResource(R.drawable.selector_select_list);
                            viewHolder.tvName.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            viewHolder.tvNum.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            viewHolder.tvPrice.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            break;
                    }

                    if ("taocan".equals(goodsSelectList.getType_id())) {
                        ArrayList<Nature> natureList = JSON.parseObject(goodsSelectList.nature, new TypeReference<ArrayList<Nature>>() {

                        });
                        String names = goodsSelectList.getOld_name();

                        String nature = "";

                        for (int k = 0; k < natureList.size(); k++) {
                            for (int j = 0; j < natureList.get(k).value.size(); j++) {
                                if (natureList.get(k).value.get(j).is_select) {
                                    // Selected sub-item names are joined with "、" after each one.
                                    nature += natureList.get(k).value.get(j).name + "、";
                                }
                            }
                        }

                        viewHolder.tvNature.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(nature)) {
                            // Drops the trailing separator, so "A、B、" becomes "【A、B】"; if nothing
                            // is selected, the nature line is hidden.
                            viewHolder.tvNature.setText("【" + nature.substring(0, nature.length() - 1) + "】");
                        } else {
                            viewHolder.tvNature.setVisibility(View.GONE);
                        }

                        if (goodsSelectList.getOpen_dabao()) {
                            if (goodsSelectList.type.equals("1")) {
                                viewHolder.tvName.setText("【打包】" + names);
                            } else if (goodsSelectList.type.equals("2")) {
                                viewHolder.tvName.setText("【退菜】" + "【打包】" + names);
                            } else {
                                viewHolder.tvName.setText("【打包】" + names);
                            }
                        } else {
                            if (goodsSelectList.type.equals("1")) {
                                viewHolder.tvName.setText(names);
                            } else if (goodsSelectList.type.equals("2")) {
                                viewHolder.tvName.setText("【退菜】" + names);
                            } else {
                                viewHolder.tvName.setText(names);
                            }

                        }


                    } else {

                        if (goodsSelectList.getOpen_dabao()) {
                            if (goodsSelectList.type.equals("1")) {
                                viewHolder.tvName.setText("【打包】" + goodsSelectList.getName());
                            } else if (goodsSelectList.type.equals("2")) {
                                viewHolder.tvName.setText("【退菜】" + "【打包】" + goodsSelectList.getName());
                            } else {
                                viewHolder.tvName.setText("【打包】" + goodsSelectList.getName());
                            }
                        } else {
                            if (goodsSelectList.type.equals("1")) {
                                viewHolder.tvName.setText(goodsSelectList.getName());
                            } else if (goodsSelectList.type.equals("2")) {
                                viewHolder.tvName.setText("【退菜】" + goodsSelectList.getName());
                            } else {
                                viewHolder.tvName.setText(goodsSelectList.getName());
                            }

                        }

                    }
                    // Product rows here use the prefix "x " instead of GoodsAdapter2's "X".
                    viewHolder.tvNum.setText("x " + goodsSelectList.getNum());
                    // Same total as GoodsAdapter2: the quantity times the parsed price with two
                    // decimals, so num 3 at "4.5" gives "￥13.50".
                    viewHolder.tvPrice.setText("￥" + priceFormat.format(goodsSelectList.getNum() * Float.parseFloat(goodsSelectList.getPrice())));
                }
            }
            return convertView;
        }


        private class OrderGoodsViewHolder {
            private LinearLayout llTitle;
            private LinearLayout llBg;
            private TextView tvName;
            private TextView tvNum;
            private TextView tvPrice;
            private TextView tvOrderTag;
            private TextView tvNature;
            private ImageView ivTag;
        }

    }
}
