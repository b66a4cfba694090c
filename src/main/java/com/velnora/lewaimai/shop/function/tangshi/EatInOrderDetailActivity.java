/*
 * Shows one dine-in order, chosen by an id from the launching intent or from saved state, and lets
 * staff confirm it, mark it failed or succeeded, refund it or print it. initData reads the stored
 * credentials and the id, and loadOrderDetail sends a request whose reply reaches the shared
 * handler under request code 1. The handler parses the JSON into orderDetail and calls
 * showOrderItems, which rebuilds the item list and then calls showElseInfo for the extra rows and
 * the refund state. The action buttons send further requests through the same handler, which
 * dismisses the matching loading dialog, sets list refresh flags in shared preferences and, for
 * status changes, finishes. orderDetail stays null until the first load succeeds, and the print
 * and status actions read it.
 */
package com.velnora.lewaimai.shop.function.tangshi;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.eat_in.GetTangshiDetailsResponse;
import com.velnora.lewaimai.shop.bean.errand.ErrandStatusRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.StringUtil;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONObject;

public class EatInOrderDetailActivity extends BaseActivity {
    /**
     * Id of the order on screen. It comes from the intent extra in initData or from the saved
     * bundle in onCreate, and it is the key for detail loads and the argument onClick passes to
     * refundOrder.
     */
    public String eatInOrderId;
    private SharedPreferences preferences;
    private LinearLayout clientMenuLayout;
    private LinearLayout elseInfoLayout;
    private TextView remarkView;
    private TextView orderNumView, orderDateView;
    private TextView paymentModeView;
    private TextView shopNameView, tableInfoView;
    /**
     * refundDialog is shared by detail loading and refunds, so handler codes 1 and 6 both dismiss
     * it. settingDialog serves the fail and confirm requests, and succeedDialog serves the succeed
     * request.
     */
    private LoadingDialog refundDialog, settingDialog, succeedDialog;
    private View orderBodyView;
    private View backView;
    private TextView titleView;
    private TextView menuView;
    /**
     * Credentials read from shared preferences in initData and sent with every request. They are
     * empty strings when nothing is stored.
     */
    private String username;
    private String password;
    /**
     * Formats money with two decimals and at least one integer digit, so 3 shows as 3.00 and 0.5
     * as 0.50.
     */
    private DecimalFormat priceFormat;
    private LinearLayout validVainLayout;
    private LinearLayout succeedDefeatedLayout, refundTimeLayout, refundReasonLayout, refundStatusLayout;
    private Button vainButton, validButton, defeatedButton, succeedButton;
    /**
     * Parsed detail of the current order. It is null until a code 1 reply arrives, it is replaced
     * on every reload, and it is handed whole to the printer service as an intent extra.
     */
    private GetTangshiDetailsResponse.getTangshiOrderDetailsData orderDetail;
    private TextView refundTimeView, refundReasonView, refundStatusView;
    private Button refundButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the activity, the id comes back from the bundle that
        // onSaveInstanceState wrote under the same key.
        if (savedInstanceState != null) {
            eatInOrderId = savedInstanceState.getString("eat_in_orderId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the order id across recreation. The key must match the one read in onCreate, and
        // it is the same name as the intent extra read in initData.
        outState.putString("eat_in_orderId", eatInOrderId);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_eat_in_order_detail);
        backView = findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("订单详情");
        menuView = (TextView) findViewById(R.id.tv_menu);
        // The header's right-hand text view doubles as the print button. Its clicks, like the back
        // icon's, go to this activity's onClick.
        menuView.setText("打印");
        backView.setOnClickListener(this);
        menuView.setOnClickListener(this);

        orderBodyView = findViewById(R.id.ll_order_body);
        clientMenuLayout = (LinearLayout) findViewById(R.id.ll_client_menu);
        remarkView = (TextView) findViewById(R.id.tv_remark);
        orderNumView = (TextView) findViewById(R.id.tv_order_num_info);
        orderDateView = (TextView) findViewById(R.id.tv_order_date);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        tableInfoView = (TextView) findViewById(R.id.tv_table_info);
        paymentModeView = (TextView) findViewById(R.id.tv_payment_mode);
        elseInfoLayout = (LinearLayout) findViewById(R.id.ll_else_info);
        // The fail/confirm pair for OPEN orders and the fail/succeed pair for CONFIRMED orders get
        // their listeners only in showOrderItems, once the status is known.
        validVainLayout = (LinearLayout) findViewById(R.id.ll_valid_vain);
        vainButton = (Button) findViewById(R.id.bt_vain);
        validButton = (Button) findViewById(R.id.bt_valid);
        succeedDefeatedLayout = (LinearLayout) findViewById(R.id.ll_succeed_defeated);
        defeatedButton = (Button) findViewById(R.id.bt_defeated);
        succeedButton = (Button) findViewById(R.id.bt_succeed);

        // These refund rows are switched on only by showElseInfo, for a FAILED order whose
        // is_refund is "2".
        refundTimeLayout = (LinearLayout) findViewById(R.id.ll_refund_time);
        refundReasonLayout = (LinearLayout) findViewById(R.id.ll_refund_reason);
        refundStatusLayout = (LinearLayout) findViewById(R.id.ll_refund_status);

        refundTimeView = (TextView) findViewById(R.id.tv_refund_time);
        refundReasonView = (TextView) findViewById(R.id.tv_refund_reason);
        refundStatusView = (TextView) findViewById(R.id.tv_refund_status);

        // The refund button always has a listener. For FAILED orders, showElseInfo hides it unless
        // is_refund is "1". For other statuses its visibility is left as the layout sets it.
        refundButton = (Button) findViewById(R.id.btn_refund);
        refundButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // The format is created before the first load is sent, because showOrderItems needs it as
        // soon as the reply arrives.
        priceFormat = new DecimalFormat("#0.00");
        if (getIntent() != null) {
            eatInOrderId = getIntent().getStringExtra("eat_in_orderId");
        }
        // With no id, no request is sent. The order body then stays as the layout defines it,
        // because only showElseInfo makes it visible.
        if (!TextUtils.isEmpty(eatInOrderId)) {
            loadOrderDetail();
        }

    }

    /**
     * Each double is first turned into its decimal string, so the product uses the values as
     * written rather than their binary expansions. For example, a price of 0.1 times 3 gives 0.3
     * here, while plain double multiplication gives 0.30000000000000004.
     */
    public static double multiplyPrice(double d1, double d2) { //用于进行double类型的精确运算
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * Sends the refund request under code 6 and reuses refundDialog as the spinner. On success,
     * the handler shows a toast and reloads the order through refreshOrder, so the refund rows
     * update and the screen stays open.
     */
    private void refundOrder(String order_num) {
        if (eatInOrderId != null) {
            refundDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在退款，请稍等…");
            refundDialog.show();
            HttpRequester.request(ErrandStatusRequest.orderRefundRequest(username, password, HttpUrl.orderRefund, order_num), HttpUrl.orderRefund, handler, 6, this);
        }
    }

    /**
     * Sends the detail request under code 1 with a loading dialog. The code 1 handler dismisses
     * that dialog, parses the reply and rebuilds the screen.
     */
    private void loadOrderDetail() {
        if (eatInOrderId != null) {
            refundDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
            refundDialog.show();
            HttpRequester.request(NormalIDRequest.NormalIDRequest(username, password, HttpUrl.orderinfoUrl, eatInOrderId), HttpUrl.orderinfoUrl, handler, 1, this);

        }
    }

    /**
     * Sends the same code 1 request as loadOrderDetail but shows no dialog. The code 1 handler
     * dismisses refundDialog only if it is showing, so this silent reload goes through the same
     * path.
     */
    private void refreshOrder() {
        if (eatInOrderId != null) {
            HttpRequester.request(NormalIDRequest.NormalIDRequest(username, password, HttpUrl.orderinfoUrl, eatInOrderId), HttpUrl.orderinfoUrl, handler, 1, this);
        }
    }

    public void showOrderItems() {
        // Clears the rows from any earlier load so that a reload, such as the one after a refund,
        // does not duplicate the list.
        clientMenuLayout.removeAllViews();
        TextView goodNameView, goodNumView, goodPriceView;
        // One row per ordered item: the name, "x" plus the quantity, and the line total price ×
        // quantity from multiplyPrice. For example, price 12.5 with quantity "2" shows ￥25.00.
        // quantity arrives as a string and goes through Integer.parseInt, so it must be a whole
        // number.
        for (int i = 0; i < orderDetail.item_info.size(); i++) {
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            GetTangshiDetailsResponse.getTangshiOrderDetailsData.OrderItem item = orderDetail.item_info.get(i);
            goodNameView.setText(item.name);
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("x" + item.quantity);
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText("￥" + priceFormat.format(multiplyPrice(item.price, Integer.parseInt(item.quantity))));
            goodPriceView.setTextColor(0xff000000);
            clientMenuLayout.addView(good);
        }

        // promotion holds a threshold and an amount separated by a colon. For example, "50:10"
        // splits into "50" and "10" and displays as 满50减10 in red.
        if (!TextUtils.isEmpty(orderDetail.promotion)) {
            String[] total = orderDetail.promotion.split(":");
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            goodNameView.setText("满减优惠");
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("");
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText("满" + total[0] + "减" + total[1]);
            goodPriceView.setTextColor(0xffff0000);
            clientMenuLayout.addView(good);
        }
        // Each fee or discount row from here on appears only when its is_ flag equals "1" and its
        // value is not the skip value. Because && short-circuits, a value string is parsed only
        // when its flag is set. The member discount is shown as a negative amount in red.
        if (TextUtils.equals(orderDetail.is_member_delete, "1") && Double.parseDouble(orderDetail.member_delete) != 0) {
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            goodNameView.setText("会员优惠");
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("");
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText("-￥" + priceFormat.format(Double.parseDouble(orderDetail.member_delete)));
            goodPriceView.setTextColor(0xffff0000);
            clientMenuLayout.addView(good);
        }

        // The skip value here is 10 rather than 0, in line with the 折 notation, where 10 is full
        // price. The value is shown as sent, without formatting, so 8.5 displays as 8.5折.
        if (TextUtils.equals(orderDetail.is_discount, "1") && Double.parseDouble(orderDetail.discount_value) != 10) {
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            goodNameView.setText("折扣");
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("");
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText(orderDetail.discount_value + "折");
            goodPriceView.setTextColor(0xff000000);
            clientMenuLayout.addView(good);
        }

        // The chawei and kaitai amounts, shown under 茶位费 and 开台费, appear as positive amounts in
        // black. The member and coupon rows, by contrast, are negative and red.
        if (TextUtils.equals(orderDetail.is_chawei, "1") && Double.parseDouble(orderDetail.chawei_value) != 0) {
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            goodNameView.setText("茶位费");
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("");
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(orderDetail.chawei_value)));
            goodPriceView.setTextColor(0xff000000);
            clientMenuLayout.addView(good);
        }

        if (TextUtils.equals(orderDetail.is_kaitai, "1") && Double.parseDouble(orderDetail.kaitai_value) != 0) {
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            goodNameView.setText("开台费");
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("");
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(orderDetail.kaitai_value)));
            goodPriceView.setTextColor(0xff000000);
            clientMenuLayout.addView(good);
        }

        // The coupon appears as a negative red amount, with the same flag and non-zero rule as the
        // member discount.
        if (TextUtils.equals(orderDetail.is_coupon, "1") && Double.parseDouble(orderDetail.coupon_value) != 0) {
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            goodNameView.setText("优惠券");
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("");
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText("-￥" + priceFormat.format(Double.parseDouble(orderDetail.coupon_value)));
            goodPriceView.setTextColor(0xffff0000);
            clientMenuLayout.addView(good);
        }

        // One row per additional service, with its value formatted as money. Unlike the rows
        // above, there is no flag or zero check, so a value of "0" still shows ￥0.00.
        for (int i = 0; i < orderDetail.addservice.size(); i++) {
            View good = View.inflate(this, R.layout.item_order_detail, null);
            goodNameView = (TextView) good.findViewById(R.id.tv_good_name);
            goodNumView = (TextView) good.findViewById(R.id.tv_good_num);
            goodPriceView = (TextView) good.findViewById(R.id.tv_good_price);
            GetTangshiDetailsResponse.getTangshiOrderDetailsData.AddService item = orderDetail.addservice.get(i);
            goodNameView.setText(item.name);
            goodNameView.setTextColor(0xff000000);
            goodNumView.setText("");
            goodNumView.setTextColor(0xff000000);
            goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(item.value)));
            goodPriceView.setTextColor(0xff000000);
            clientMenuLayout.addView(good);
        }

        // The total row shows total_price as the server sent it. It is not summed from the rows
        // above.
        View total = View.inflate(this, R.layout.item_order_detail, null);
        goodNameView = (TextView) total.findViewById(R.id.tv_good_name);
        goodNumView = (TextView) total.findViewById(R.id.tv_good_num);
        goodPriceView = (TextView) total.findViewById(R.id.tv_good_price);
        goodNameView.setText("总计");
        goodNameView.setTextColor(0xff000000);
        goodNumView.setText("");
        goodNumView.setTextColor(0xff000000);
        goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(orderDetail.total_price)));
        goodPriceView.setTextColor(0xff000000);
        clientMenuLayout.addView(total);
        // An empty or missing memo shows 无 instead of a blank.
        if (!TextUtils.isEmpty(orderDetail.memo)) {
            remarkView.setText(orderDetail.memo);
        } else {
            remarkView.setText("无");
        }
        goodNameView.setTextColor(0xff000000);
        orderNumView.setText(orderDetail.order_num);
        orderDateView.setText(orderDetail.init_date);
        shopNameView.setText(orderDetail.shopname);
        // The table label and value are joined with a full-width colon.
        tableInfoView.setText(orderDetail.table_name + "：" + orderDetail.table_value);

        // For cash on delivery (shown relabelled as cash payment) and for cash payment, a paid or
        // unpaid marker follows in red: paid only when the status is SUCCEEDED. Every other pay
        // type shows its text in grey with no marker. pay_type and order_status are dereferenced
        // directly, so the reply must include them.
        if (orderDetail.pay_type.equalsIgnoreCase("货到付款")) {
            if (orderDetail.order_status.equalsIgnoreCase("SUCCEEDED")) {
                paymentModeView.setText("现金支付(已付款)");
            } else {
                paymentModeView.setText("现金支付(未付款)");
            }
            paymentModeView.setTextColor(0xffff0000);
        } else if (orderDetail.pay_type.equalsIgnoreCase("现金支付")) {
            if (orderDetail.order_status.equalsIgnoreCase("SUCCEEDED")) {
                paymentModeView.setText(orderDetail.pay_type + "(已付款)");
            } else {
                paymentModeView.setText(orderDetail.pay_type + "(未付款)");
            }
            paymentModeView.setTextColor(0xffff0000);
        } else {
            paymentModeView.setText(orderDetail.pay_type);
            paymentModeView.setTextColor(0xff666666);
        }

        // The status decides which action pair is visible: OPEN shows bt_vain and bt_valid,
        // CONFIRMED shows bt_defeated and bt_succeed, and any other status hides both. On a reload
        // the listeners are set again, which replaces the earlier ones.
        if (orderDetail.order_status.equals("OPEN")) {
            validVainLayout.setVisibility(View.VISIBLE);
            succeedDefeatedLayout.setVisibility(View.GONE);
            vainButton.setOnClickListener(this);
            validButton.setOnClickListener(this);
        } else if (orderDetail.order_status.equals("CONFIRMED")) {
            validVainLayout.setVisibility(View.GONE);
            succeedDefeatedLayout.setVisibility(View.VISIBLE);
            defeatedButton.setOnClickListener(this);
            succeedButton.setOnClickListener(this);
        } else {
            validVainLayout.setVisibility(View.GONE);
            succeedDefeatedLayout.setVisibility(View.GONE);
        }
        // Runs last so that the order body becomes visible only after the item list is complete.
        showElseInfo();
    }

    public void showElseInfo() {
        // Cleared for the same reason as the item list, since a reload calls this again.
        elseInfoLayout.removeAllViews();
        TextView infoNameView, infoValueView;

        // The diner count row is skipped only for the exact string "0". A null value is not equal
        // to "0", so the row then appears with empty text.
        if (!TextUtils.equals(orderDetail.tangshi_renshu, "0")) {
            View peopleRow = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) peopleRow.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) peopleRow.findViewById(R.id.tv_info_value);
            infoNameView.setText("就餐人数");
            infoValueView.setText(orderDetail.tangshi_renshu);
            elseInfoLayout.addView(peopleRow);
        }
        // Each custom order field becomes a name/content row, in the order the server lists them.
        for (int i = 0; i < orderDetail.order_field.size(); i++) {
            GetTangshiDetailsResponse.getTangshiOrderDetailsData.Field item = orderDetail.order_field.get(i);
            View fieldRow = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) fieldRow.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) fieldRow.findViewById(R.id.tv_info_value);
            infoNameView.setText(item.name);
            infoValueView.setText(item.content);
            elseInfoLayout.addView(fieldRow);
        }

        // The confirmation time is shown only while the order is CONFIRMED. SUCCEEDED and FAILED
        // orders show the completion time instead.
        if (TextUtils.equals(orderDetail.order_status, "CONFIRMED")) {
            View confirmedRow = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) confirmedRow.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) confirmedRow.findViewById(R.id.tv_info_value);
            infoNameView.setText("确认时间");
            infoValueView.setText(orderDetail.confirme_date);
            elseInfoLayout.addView(confirmedRow);
        }

        if (TextUtils.equals(orderDetail.order_status, "SUCCEEDED") || TextUtils.equals(orderDetail.order_status, "FAILED")) {
            View completedRow = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) completedRow.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) completedRow.findViewById(R.id.tv_info_value);
            infoNameView.setText("完成时间");
            infoValueView.setText(orderDetail.complete_date);
            elseInfoLayout.addView(completedRow);
        }

        // The body is made visible only here, once both lists are filled.
        orderBodyView.setVisibility(View.VISIBLE);

        // Refund details apply only to FAILED orders, where the refund button is first hidden.
        // When is_refund is "2", the time, failure-reason and status rows each show only if their
        // text is non-empty, and refund_result "0", "1" and "2" map to processing, success and
        // failure. Any other non-empty result shows the status row with its previous text. When
        // is_refund is "1", the button is shown instead.
        if (TextUtils.equals(orderDetail.order_status, "FAILED")) {
            refundButton.setVisibility(View.GONE);
            if ("2".equals(orderDetail.is_refund)) {
                if (!StringUtil.isEmpty(orderDetail.refund_time)) {
                    refundTimeLayout.setVisibility(View.VISIBLE);
                    refundTimeView.setText(orderDetail.refund_time);
                } else {
                    refundTimeLayout.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(orderDetail.refund_failed_reason)) {
                    refundReasonLayout.setVisibility(View.VISIBLE);
                    refundReasonView.setText(orderDetail.refund_failed_reason);
                } else {
                    refundReasonLayout.setVisibility(View.GONE);
                }
                String status = orderDetail.refund_result;
                if (!StringUtil.isEmpty(status)) {
                    refundStatusLayout.setVisibility(View.VISIBLE);
                    if (status.equals("0")) {
                        refundStatusView.setText("退款处理中");
                    } else if (status.equals("1")) {
                        refundStatusView.setText("退款成功");
                    } else if (status.equals("2")) {
                        refundStatusView.setText("退款失败");
                    }
                } else {
                    refundStatusLayout.setVisibility(View.GONE);
                }
            } else if ("1".equals(orderDetail.is_refund)) {
                refundButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Serves both the OPEN-stage and the CONFIRMED-stage fail buttons. The code 2 reply chooses
     * which list flags to set from the status the order had when it was last loaded.
     */
    public void markOrderFailed() {
        settingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        settingDialog.show();
        HttpRequester.request(NormalIDRequest.NormalIDRequest(username, password, HttpUrl.failedorderUrl, orderDetail.id), HttpUrl.failedorderUrl, handler, 2, this);
    }

    /**
     * Confirms an OPEN order under code 3. On success, the handler flags two lists for refresh and
     * closes the screen.
     */
    public void confirmOrder() {
        settingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        settingDialog.show();
        HttpRequester.request(NormalIDRequest.NormalIDRequest(username, password, HttpUrl.confirmOrderUrl, orderDetail.id), HttpUrl.confirmOrderUrl, handler, 3, this);
    }

    /**
     * Marks a CONFIRMED order as succeeded under code 4. It uses its own dialog field, which the
     * code 4 branch dismisses.
     */
    public void markOrderSucceeded() {
        succeedDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        succeedDialog.show();
        HttpRequester.request(NormalIDRequest.NormalIDRequest(username, password, HttpUrl.succeedorderUrl, orderDetail.id), HttpUrl.succeedorderUrl, handler, 4, this);
    }

    /**
     * Receives the results of every request sent from this screen. The error, failure and
     * login-expired callbacks cannot tell which request they belong to, so each one dismisses all
     * three dialogs. onRequestSuccess dismisses only the dialog that matches the request code.
     */
    private Handler handler = new BaseHandler(this) {
        // One Gson instance is reused for every detail reply.
        Gson gson = new Gson();

        @Override
        public void onRequestError(Message msg) {
            // Only the spinners are closed here. Any message to the user is left to the base
            // handler.
            if (refundDialog != null && refundDialog.isShowing())
                refundDialog.dismiss();
            if (settingDialog != null && settingDialog.isShowing())
                settingDialog.dismiss();
            if (succeedDialog != null && succeedDialog.isShowing())
                succeedDialog.dismiss();
        }

        @Override
        public void onResponseException(Message msg, Exception e) {
            if (refundDialog != null && refundDialog.isShowing())
                refundDialog.dismiss();
            if (settingDialog != null && settingDialog.isShowing())
                settingDialog.dismiss();
            if (succeedDialog != null && succeedDialog.isShowing())
                succeedDialog.dismiss();
            // Attaches the request url, the raw response and the stored username to the crash
            // report before posting the caught exception. Any failure while reporting is
            // swallowed, so it cannot interrupt the screen.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(EatInOrderDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(EatInOrderDetailActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(EatInOrderDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(EatInOrderDetailActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        // requestCode: 1 load detail, 2 mark failed, 3 confirm, 4 mark succeeded, 5 print, 6 refund
        @Override
        public void onRequestSuccess(JSONObject result, int requestCode) {
            switch (requestCode) {
                case 1:
                    if (refundDialog != null && refundDialog.isShowing())
                        refundDialog.dismiss();
                    // The whole reply is parsed, its data becomes orderDetail, and the item list,
                    // extra rows and buttons are rebuilt from it.
                    GetTangshiDetailsResponse response = gson.fromJson(result.toString(), GetTangshiDetailsResponse.class);
                    orderDetail = response.data;
                    showOrderItems();
                    break;
                case 2:
                    if (settingDialog != null && settingDialog.isShowing())
                        settingDialog.dismiss();
                    Toast.makeText(EatInOrderDetailActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                    // The flags tell other screens to reload their lists, and which ones are set
                    // depends on the status when the order was loaded. OPEN sets
                    // tangshiorderRBrefresh and tangshiorderFArefresh, CONFIRMED sets
                    // tangshiorderHBrefresh and tangshiorderFArefresh, and any other status sets
                    // none. The screen then closes.
                    if (orderDetail.order_status.equalsIgnoreCase("OPEN")) {
                        preferences.edit().putBoolean("tangshiorderRBrefresh", true).apply();
                        preferences.edit().putBoolean("tangshiorderFArefresh", true).apply();
                    } else if (orderDetail.order_status.equalsIgnoreCase("CONFIRMED")) {
                        preferences.edit().putBoolean("tangshiorderHBrefresh", true).apply();
                        preferences.edit().putBoolean("tangshiorderFArefresh", true).apply();
                    }
                    finish();
                    break;
                case 3:
                    if (settingDialog != null && settingDialog.isShowing())
                        settingDialog.dismiss();
                    Toast.makeText(EatInOrderDetailActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                    // A confirmed order leaves one list and joins another, so both
                    // tangshiorderRBrefresh and tangshiorderHBrefresh are set before closing.
                    preferences.edit().putBoolean("tangshiorderRBrefresh", true).apply();
                    preferences.edit().putBoolean("tangshiorderHBrefresh", true).apply();
                    finish();
                    break;
                case 4:
                    if (succeedDialog != null && succeedDialog.isShowing())
                        succeedDialog.dismiss();
                    Toast.makeText(EatInOrderDetailActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                    // A succeeded order moves between the lists behind tangshiorderHBrefresh and
                    // tangshiorderSUrefresh, so both are flagged before closing.
                    preferences.edit().putBoolean("tangshiorderHBrefresh", true).apply();
                    preferences.edit().putBoolean("tangshiorderSUrefresh", true).apply();
                    finish();
                    break;
                case 5:
                    // Printing opens no loading dialog, so there is nothing to dismiss. The screen
                    // stays open.
                    ToastUtil.show("打印成功！");
                    break;
                case 6:
                    if (refundDialog != null && refundDialog.isShowing())
                        refundDialog.dismiss();
                    ToastUtil.show("退款成功");
                    // Reloads silently instead of finishing, so the refund rows from showElseInfo
                    // reflect the new state.
                    refreshOrder();
                    break;
            }
        }

        @Override
        public void onRequestFailed(JSONObject result, int requestCode) {
            // A failed reply closes any open spinner and leaves the screen and orderDetail
            // unchanged.
            if (refundDialog != null && refundDialog.isShowing())
                refundDialog.dismiss();
            if (settingDialog != null && settingDialog.isShowing())
                settingDialog.dismiss();
            if (succeedDialog != null && succeedDialog.isShowing())
                succeedDialog.dismiss();
        }

        @Override
        public void onLoginExpired(JSONObject result, int requestCode) {
            // The base behaviour runs first, then the spinners close and the login screen opens.
            // This activity is not finished here.
            super.onLoginExpired(result, requestCode);
            if (refundDialog != null && refundDialog.isShowing())
                refundDialog.dismiss();
            if (settingDialog != null && settingDialog.isShowing())
                settingDialog.dismiss();
            if (succeedDialog != null && succeedDialog.isShowing())
                succeedDialog.dismiss();
            Intent intent = new Intent(EatInOrderDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        // Routes every click registered with this activity. The action buttons only receive
        // listeners after a load, so their cases run with orderDetail set.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                // Cloud printing is the default when the preference was never set. It asks for
                // confirmation and prints through the server. Otherwise the loaded order is handed
                // to the local printer service. Both paths read orderDetail, so a tap before the
                // first load succeeds does nothing.
                if (orderDetail == null) {
                    break;
                }
                if (preferences.getBoolean("is_use_gprs_print", true)) {
                    // Reuses the delete-goods dialog layout and replaces its text with a print
                    // confirmation. Tapping outside, or cancel, dismisses it without printing.
                    final AlertDialog dlg = new AlertDialog.Builder(this).create();
                    dlg.setCanceledOnTouchOutside(true);
                    dlg.show();
                    Window window = dlg.getWindow();
                    window.setContentView(R.layout.dialog_delete_goods);
                    TextView contentText = (TextView) window.findViewById(R.id.tv_content);
                    Button confirm = (Button) window.findViewById(R.id.bt_confirm);
                    Button cancel = (Button) window.findViewById(R.id.bt_cancel);
                    contentText.setText("确定打印吗");
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the server print request under code 5 and closes the dialog at
                            // once, without waiting for the reply.
                            HttpRequester.request(NormalIDSRequest.NormalIDSRequest(username, password, HttpUrl.printTangshiOrder, orderDetail.id), HttpUrl.printTangshiOrder, handler, 5, EatInOrderDetailActivity.this);
                            dlg.cancel();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.cancel();
                        }
                    });
                } else {
                    // The local path passes the loaded order itself to PrinterService, using the
                    // action name that service handles for dine-in orders.
                    Intent intent = new Intent(this, PrinterService.class);
                    intent.setAction("action_print_Eat_In_Now");
                    intent.putExtra("orderRowInfo", orderDetail);
                    startService(intent);
                }
                break;
            case R.id.bt_vain:
                // The OPEN-stage fail button and the CONFIRMED-stage fail button both call the
                // same request.
                markOrderFailed();
                break;
            case R.id.bt_valid:
                confirmOrder();
                break;
            case R.id.bt_defeated:
                markOrderFailed();
                break;
            case R.id.bt_succeed:
                markOrderSucceeded();
                break;
            case R.id.btn_refund:
                // The refund request is sent with the screen's order id as its order argument.
                refundOrder(eatInOrderId);
                break;
        }
    }
}
