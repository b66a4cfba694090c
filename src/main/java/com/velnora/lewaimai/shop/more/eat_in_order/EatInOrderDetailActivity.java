/*
 * Displays one eat-in order fetched from the server and lets the shop move it through its status
 * changes. onCreate restores orderId from saved state, then initViews reads the stored
 * credentials, sends the detail request and binds the layout views while a loading dialog shows
 * and DetailLoadThread runs. Once detailInfo holds the response, showOrderDetail fills the item
 * and price rows, chooses which button pair to show from order_status, and ends by calling
 * populateElseInfo, which adds the extra info rows and reveals the order body. The buttons send
 * change requests through the same responseHandler, each tagged with its own request code.
 */
package com.velnora.lewaimai.shop.more.eat_in_order;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.ChangeEatInOrderRequest;
import com.velnora.lewaimai.shop.http.GetEatInOrderRequest;
import com.velnora.lewaimai.shop.http.GetEatInOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.DialogUtils;

public class EatInOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    //订单详情
    private View orderBodyView;
    /**
     * Static, so one value is shared by every instance in the process; it is also written to the
     * state bundle and read back in onCreate so it can be recovered when static fields are lost.
     */
    public static String orderId;
    private Dialog dialog;
    ProgressDialog loadingDialog;
    SharedPreferences preferences;
    private String userName;
    private String password;
    private View backView;
    private TextView titleView;
    private TextView remarkView;
    private TextView orderNumView;
    private TextView shopNameView;
    private TextView tableInfoView;
    private TextView paymentModeView;
    private TextView menuView;
    private LinearLayout clientMenuLayout;
    private LinearLayout elseInfoLayout;
    private LinearLayout validVainLayout;
    private Button vainButton;
    private Button validButton;
    private LinearLayout succeedDefeatedLayout;
    private Button defeatedButton;
    private Button succeedButton;
    /**
     * detailInfo must be non-null before showOrderDetail, populateElseInfo or any of the three
     * change requests run, since all of them dereference it without a check.
     */
    GetEatInOrderResponse response;
    GetEatInOrderResponse.EatInOrderDetailInfo detailInfo;

    /**
     * A single handler receives the results of every request in this class; they are told apart
     * only by the integer passed with each one: 1 for the detail, 2 for failed, 3 for confirm, 4
     * for success.
     */
    private Handler responseHandler = new DetailResponseHandler(this, this);
    Handler messageHandler = new DetailMessageHandler(this);
    /**
     * These row fields are reused for every inflated row, so after showOrderDetail they point at
     * the last row built, the total row, and after populateElseInfo the info fields point at the
     * last time row.
     */
    private TextView goodNameView;
    private TextView goodNumView;
    private TextView goodPriceView;
    private TextView infoNameView;
    private TextView infoValueView;
    private Gson helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat_in_order_detail);
        // Only overwrite orderId when restoring; on a fresh launch the static value already set
        // stays in place.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
        }
        helper = new Gson();
        initViews();
    }

    private void initViews() {
        preferences = BaseApplication.getPreferences();
        // Missing credentials default to empty strings, and the detail request is still sent with
        // them.
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // The request is issued before any view is looked up, so showOrderDetail, which writes to
        // those views, must not run until initViews has finished binding them.
        requestOrderDetail();

        backView = findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("订单详情");
        menuView = (TextView) findViewById(R.id.tv_menu);
        backView.setOnClickListener(this);

        orderBodyView = findViewById(R.id.ll_order_body);
        clientMenuLayout = (LinearLayout) findViewById(R.id.ll_client_menu);
        remarkView = (TextView) findViewById(R.id.tv_remark);
        orderNumView = (TextView) findViewById(R.id.tv_order_num_info);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        tableInfoView = (TextView) findViewById(R.id.tv_table_info);
        paymentModeView = (TextView) findViewById(R.id.tv_payment_mode);
        elseInfoLayout = (LinearLayout) findViewById(R.id.ll_else_info);
        validVainLayout = (LinearLayout) findViewById(R.id.ll_valid_vain);
        vainButton = (Button) findViewById(R.id.bt_vain);
        validButton = (Button) findViewById(R.id.bt_valid);
        succeedDefeatedLayout = (LinearLayout) findViewById(R.id.ll_succeed_defeated);
        defeatedButton = (Button) findViewById(R.id.bt_defeated);
        succeedButton = (Button) findViewById(R.id.bt_succeed);

        // The loading dialog is shown after the views are bound and before DetailLoadThread
        // starts; nothing in this method dismisses it.
        loadingDialog = DialogUtils.loadDialog(this, "提示", "加载中，请稍候！");
        loadingDialog.show();
        new DetailLoadThread(this).start();
    }

    private void requestOrderDetail() {
        // With no orderId nothing is sent, and the loading dialog and thread below still start.
        if (orderId != null) {
            SendRequestToServicer.sendRequest(new GetEatInOrderRequest(userName, password, orderId), HttpUrl.getEatInOrderDetail, responseHandler, 1);
        }
    }


    /**
     * Cancels only when the dialog exists and is showing, so repeated calls do nothing extra.
     */
    final  void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Rows are appended to clientMenuLayout in a fixed order (items, promotion, member discount,
     * discount, tea fee, coupon, add-on services, total) without removing earlier ones, so a
     * second call adds a second full set.
     */
    public void showOrderDetail() {
        for (int i = 0; i < detailInfo.item_info.size(); i++) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
            GetEatInOrderResponse.ItemInfo itemInfo = detailInfo.item_info.get(i);
            goodNameView.setText(itemInfo.name);
            goodNameView.setTextColor(Color.BLACK);
            goodNumView.setText("x" + itemInfo.quantity);
            goodNumView.setTextColor(Color.BLACK);
            goodPriceView.setText("￥" + itemInfo.price);
            goodPriceView.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        if (!TextUtils.isEmpty(detailInfo.promotion)) {
            // promotion must hold two parts separated by a colon; for example "30:5" splits into
            // ["30","5"] and shows "满30减5", while a value with no colon leaves split[1] out of
            // range.
            String[] split = detailInfo.promotion.split(":");
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
            goodNameView.setText("满减优惠");
            goodNameView.setTextColor(Color.BLACK);
            goodNumView.setText("");
            goodNumView.setTextColor(Color.BLACK);
            goodPriceView.setText("满" + split[0] + "减" + split[1]);
            goodPriceView.setTextColor(Color.RED);
            clientMenuLayout.addView(view);
        }
        // The flag check comes first, so member_delete is parsed only when the flag is "1"; a
        // value such as "0.00" parses to 0 and the row is skipped, while a non-numeric value
        // throws.
        if (TextUtils.equals(detailInfo.is_member_delete, "1") && Double.parseDouble(detailInfo.member_delete) != 0) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
            goodNameView.setText("会员优惠");
            goodNameView.setTextColor(Color.BLACK);
            goodNumView.setText("");
            goodNumView.setTextColor(Color.BLACK);
            goodPriceView.setText("-￥" + detailInfo.member_delete);
            goodPriceView.setTextColor(Color.RED);
            clientMenuLayout.addView(view);
        }
        // The comparison is on the string form of discount_value, so the row is skipped only when
        // that text is exactly "10.0"; for example 8.5 shows "8.5折".
        if (TextUtils.equals(detailInfo.is_discount, "1") && !TextUtils.equals(detailInfo.discount_value + "", "10.0")) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
            goodNameView.setText("折扣");
            goodNameView.setTextColor(Color.BLACK);
            goodNumView.setText("");
            goodNumView.setTextColor(Color.BLACK);
            goodPriceView.setText(detailInfo.discount_value + "折");
            goodPriceView.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        // Same guard as the member row: chawei_value is parsed only when is_chawei is "1", and a
        // zero fee adds no row.
        if (TextUtils.equals(detailInfo.is_chawei, "1") && Double.parseDouble(detailInfo.chawei_value) != 0) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
            goodNameView.setText("茶位费");
            goodNameView.setTextColor(Color.BLACK);
            goodNumView.setText("");
            goodNumView.setTextColor(Color.BLACK);
            goodPriceView.setText("￥" + detailInfo.chawei_value);
            goodPriceView.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        // coupon_value is parsed only when is_coupon is "1"; a nonzero coupon is shown in red as a
        // deduction.
        if (TextUtils.equals(detailInfo.is_coupon, "1") && Double.parseDouble(detailInfo.coupon_value) != 0) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
            goodNameView.setText("优惠券");
            goodNameView.setTextColor(Color.BLACK);
            goodNumView.setText("");
            goodNumView.setTextColor(Color.BLACK);
            goodPriceView.setText("-￥" + detailInfo.coupon_value);
            goodPriceView.setTextColor(Color.RED);
            clientMenuLayout.addView(view);
        }
        for (int i = 0; i < detailInfo.addservice.size(); i++) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
            GetEatInOrderResponse.AddService service = detailInfo.addservice.get(i);
            goodNameView.setText(service.name);
            goodNameView.setTextColor(Color.BLACK);
            goodNumView.setText("");
            goodNumView.setTextColor(Color.BLACK);
            // The price goes through Double.parseDouble before printing, so a value of "5" is
            // shown as "￥5.0" and a non-numeric value throws.
            goodPriceView.setText("￥" + Double.parseDouble(service.value));
            goodPriceView.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        // The total row is always added last, after every optional row, showing total_price as the
        // server sent it.
        View view = View.inflate(this, R.layout.item_order_detail, null);
        goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
        goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
        goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
        goodNameView.setText("总计");
        goodNameView.setTextColor(Color.BLACK);
        goodNumView.setText("");
        goodNumView.setTextColor(Color.BLACK);
        goodPriceView.setText("￥" + detailInfo.total_price);
        goodPriceView.setTextColor(Color.BLACK);
        clientMenuLayout.addView(view);

        // An empty or null memo shows "无" instead of a blank remark.
        if (!TextUtils.isEmpty(detailInfo.memo)) {
            remarkView.setText(detailInfo.memo);
        } else {
            remarkView.setText("无");
        }
        goodNameView.setTextColor(Color.BLACK);
        orderNumView.setText(detailInfo.order_num);
        shopNameView.setText(detailInfo.shopname);
        tableInfoView.setText(detailInfo.table_name + "：" + detailInfo.table_value);

        paymentModeView.setText(detailInfo.pay_type);
        // order_status must be non-null here because equals is called on it. OPEN shows the
        // confirm/invalid pair, CONFIRMED shows the success/failed pair, and any other status
        // hides both, so only the visible pair gets click listeners.
        if (detailInfo.order_status.equals("OPEN")) {
            validVainLayout.setVisibility(View.VISIBLE);
            succeedDefeatedLayout.setVisibility(View.GONE);
            vainButton.setOnClickListener(this);
            validButton.setOnClickListener(this);
        } else if (detailInfo.order_status.equals("CONFIRMED")) {
            validVainLayout.setVisibility(View.GONE);
            succeedDefeatedLayout.setVisibility(View.VISIBLE);
            defeatedButton.setOnClickListener(this);
            succeedButton.setOnClickListener(this);
        } else {
            validVainLayout.setVisibility(View.GONE);
            succeedDefeatedLayout.setVisibility(View.GONE);
        }
        // The extra info rows are built only after the price rows and buttons are set up.
        populateElseInfo();
    }

    /**
     * Adds the diner count, custom order fields and time rows to elseInfoLayout, appending without
     * clearing, then shows the order body.
     */
    public void populateElseInfo() {
        // TextUtils.equals accepts null, so a null diner count is not equal to "0" and still
        // produces a row.
        if (!TextUtils.equals(detailInfo.tangshi_renshu, "0")) {
            View view = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view.findViewById(R.id.tv_info_value);
            infoNameView.setText("就餐人数");
            infoValueView.setText(detailInfo.tangshi_renshu);
            elseInfoLayout.addView(view);
        }
        for (int i = 0; i < detailInfo.order_field.size(); i++) {
            GetEatInOrderResponse.ElseInfo elseInfo = detailInfo.order_field.get(i);
            View view = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view.findViewById(R.id.tv_info_value);
            infoNameView.setText(elseInfo.name);
            infoValueView.setText(elseInfo.content);
            elseInfoLayout.addView(view);
        }
        View view = View.inflate(this, R.layout.item_else_info, null);
        infoNameView = (TextView) view.findViewById(R.id.tv_info_name);
        infoValueView = (TextView) view.findViewById(R.id.tv_info_value);
        infoNameView.setText("下单时间");
        infoValueView.setText(detailInfo.init_date);
        elseInfoLayout.addView(view);
        // The confirmation time is shown only for CONFIRMED orders, while the completion time
        // below is shown only for SUCCEEDED or FAILED ones, so at most one extra time row follows
        // the order time.
        if (TextUtils.equals(detailInfo.order_status, "CONFIRMED")) {
            View view2 = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view2.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view2.findViewById(R.id.tv_info_value);
            infoNameView.setText("确认时间");
            infoValueView.setText(detailInfo.confirme_date);
            elseInfoLayout.addView(view2);
        }
        if (TextUtils.equals(detailInfo.order_status, "SUCCEEDED") || TextUtils.equals(detailInfo.order_status, "FAILED")) {
            View view2 = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view2.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view2.findViewById(R.id.tv_info_value);
            infoNameView.setText("完成时间");
            infoValueView.setText(detailInfo.complete_date);
            elseInfoLayout.addView(view2);
        }
        // The order body becomes visible only here, after every row has been added.
        orderBodyView.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the order failed using detailInfo.id rather than orderId, so it depends on the loaded
     * detail; code 2 tags the reply.
     */
    public void setOrderFailed() {
        SendRequestToServicer.sendRequest(new ChangeEatInOrderRequest(userName, password, detailInfo.id), HttpUrl.setEatInOrderFailed, responseHandler, 2);
    }

    /**
     * Confirms an OPEN order; code 3 tags the reply.
     */
    public void confirmOrder() {
        SendRequestToServicer.sendRequest(new ChangeEatInOrderRequest(userName, password, detailInfo.id), HttpUrl.setEatInOrderConfirm, responseHandler, 3);
    }

    /**
     * Marks a confirmed order successful; code 4 tags the reply.
     */
    public void completeOrder() {
        SendRequestToServicer.sendRequest(new ChangeEatInOrderRequest(userName, password, detailInfo.id), HttpUrl.setEatInOrderSuccess, responseHandler, 4);
    }

    @Override
    public void onClick(View v) {
        // The four action buttons only receive this listener in showOrderDetail, so before the
        // detail is shown only the back view can reach this switch.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_vain:
                // 置为无效
                setOrderFailed();
                break;
            case R.id.bt_valid:
                // 置为有效
                confirmOrder();
                break;
            // The failed button of a confirmed order sends the same request as the invalid button
            // of an open order.
            case R.id.bt_defeated:
                // 置为失败
                setOrderFailed();
                break;
            case R.id.bt_succeed:
                // 置为成功
                completeOrder();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the static orderId lets onCreate restore it after the activity is recreated.
        outState.putString("orderId", orderId);
    }
}
