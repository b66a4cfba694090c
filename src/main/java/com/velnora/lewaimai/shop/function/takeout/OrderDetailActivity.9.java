package com.velnora.lewaimai.shop.function.takeout;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.function.deliveryManager.AllDeliveryLocationActivity;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class OrderDetailActivity extends BaseActivity {

    private LoadingDialog cancelRefundDialog;
    private SharedPreferences prefs;
    private String loginKey;
    private String orderId;
    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderDetail;
    private String adId;
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private TextView courierNameText;
    private LinearLayout billingInfoLayout;
    private LinearLayout billingOriginalLayout;
    private LinearLayout billingAnticipatedLayout;
    private LinearLayout configLayout;
    private ImageView billingElseFeeImage;
    private ImageView billingRevenueImage;
    private ImageView billingActionPayImage;
    private ImageView billIcon;
    private TextView billingOriginalText;
    private String deliverId;
    private TextView billingAnticipatedText;
    private TextView billingRevenueText;
    RelativeLayout billingLayout;
    String orderStatus;
    private TextView merchantIncomeExplanationText;
    private TextView deliveryNameView;
    private EditText inputEditText;
    private LinearLayout bottomLayout;
    private TextView deliveryInfo;
    private Dialog reasonDialog;
    private Dialog confirmDialog;
    private TextView actionView;
    private TextView configMemoText;
    private LoadingDialog agreeLoadingDialog;
    private OrderRefreshReceiver refreshReceiver;
    /**
     * Defaults to empty so request maps and extras never get null before the id is set; it is
     * saved and restored across recreation.
     */
    public String orderId2 = "";

    public void showRejectReasonDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(OrderDetailActivity.this, view);
        Button confirm_button = (Button) view.findViewById(R.id.bt_confirm);
        Button cancel_button = (Button) view.findViewById(R.id.bt_cancel);
        inputEditText = (EditText) view.findViewById(R.id.et_reason);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = inputEditText.getText().toString().trim();
                // An empty or whitespace-only reason keeps the dialog open. Nothing is sent.
                if (!TextUtils.isEmpty(reason)) {
                    failOrder(reason);
                    // The dialog closes right after failOrder is called, without waiting for its
                    // response.
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }

            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });

        reasonDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Partial refund (40), verification (38) and courier assignment (39) all reload
                // this order and flag both list screens for refresh.
                case 40:
                case 38:
                case 39:
                    requestOrderRow();
                    prefs.edit().putBoolean("waimaiorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("waimaiorderSUrefresh", true).apply();
                    break;
                // The scanned code is sent on to OrderVerityAty under request 38, so a successful
                // check comes back through the refresh branch above.
                case 33:
                    // With RESULT_OK, data is expected to carry a "result" extra. A null intent or
                    // missing extras would throw here.
                    String result = data.getExtras().getString("result");
                    Intent intent = new Intent(OrderDetailActivity.this, OrderVerityAty.class);
                    intent.putExtra("veritycode", result);
                    intent.putExtra("verityshopid", orderDetail.shop_id);
                    startActivityForResult(intent, 38);
                    break;
                case 34:
                    String beizhu = data.getStringExtra("beizhu");
                    configMemoText.setText(beizhu);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One try wraps the whole switch. Any exception in a branch, such as orderDetail being
        // null before the detail loads, ends that click without further feedback.
        try {
            switch (v.getId()) {
                case R.id.tv_call_robot:
                    callRobot(orderId2);
                    break;

                case R.id.iv_shop_phone:
                case R.id.tv_shop_phone:
                    showCallPhoneDialog(orderDetail.shop_phone);
                    break;
                case R.id.iv_client_phone:// 顾客电话
                    if (orderDetail.from_type.equals("美团")) {
                        try {
                            long time = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // order_date must match "yyyy-MM-dd HH:mm:ss". A parse failure falls
                            // to the catch below and only shows a toast.
                            long time2 = sdf.parse(orderDetail.order_date).getTime();
                            // 48 * 60 * 60 * 1000 = 172,800,000 ms, which fits in an int. For
                            // orders with from_type "美团", the call dialog opens only when the
                            // order is more than 48 hours old; for a newer order, nothing happens.
                            if (time - time2 > 48 * 60 * 60 * 1000) {
                                // The privacy number is used only when the status is "1" or "9",
                                // is_show_privacy_phone is "1" and privacy_phone is non-empty.
                                // Otherwise the plain phone is dialled.
                                if ((orderStatus.equals("1") || orderStatus.equals("9")) && !TextUtils.isEmpty(orderDetail.is_show_privacy_phone) && orderDetail.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(orderDetail.privacy_phone)) {
                                    showCallPhoneDialog(orderDetail.privacy_phone);
                                } else {
                                    showCallPhoneDialog(orderDetail.phone);
                                }
                            }
                        } catch (Exception e) {
                            UIUtils.showToastSafe("后台返回时间格式有误");
                        }
                    } else {
                        // This is the same privacy-number rule as the 美团 branch, applied with no
                        // age limit.
                        if ((orderStatus.equals("1") || orderStatus.equals("9")) && !TextUtils.isEmpty(orderDetail.is_show_privacy_phone) && orderDetail.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(orderDetail.privacy_phone)) {
                            showCallPhoneDialog(orderDetail.privacy_phone);
                        } else {
                            showCallPhoneDialog(orderDetail.phone);
                        }
                    }
                    break;

                case R.id.iv_back:
                    finish();
                    break;

                case R.id.bt_cancel:
                    // Platform delivery ("1") is locked only while the status is "1" or "9".
                    // Merchant delivery ("2") is locked in every status.
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    if ("2".equals(orderDetail.delivery_mode)) {
                        UIUtils.showToastSafe("商家自配送订单不可操作！");
                        return;
                    }
                    // Assignment needs a shop latitude. Without one, the courier picker is never
                    // opened.
                    if (TextUtils.isEmpty(orderDetail.latitude) && TextUtils.isEmpty(orderDetail.latitude)) {
                        UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                        return;
                    }
                    // isDestribute is false here and true in the distribute branches below. This
                    // lets the picker tell reassignment from first assignment.
                    prefs.edit().putBoolean("isDeliveryGroupClick", false).apply();
                    prefs.edit().putBoolean("isDestribute", false).apply();
                    Intent intentCancel = new Intent(this, AllDeliveryLocationActivity.class);
                    intentCancel.putExtra("shop_id", orderDetail.shop_id);
                    intentCancel.putExtra("orderId", orderId2);
                    intentCancel.putExtra("take_orderNo", orderDetail.order_no);
                    intentCancel.putExtra("courier_id", orderDetail.courier_id);
                    intentCancel.putExtra("latitude", orderDetail.latitude);
                    intentCancel.putExtra("longitude", orderDetail.longitude);
                    intentCancel.putExtra("shop_name", orderDetail.shop_name);
                    startActivityForResult(intentCancel, 39);
                    // This screen closes as soon as the picker is launched.
                    finish();
                    break;
                case R.id.bt_defeated:
                    // Failing an order is blocked only for platform delivery in status "1"/"9"
                    // that already has a courier (courier_id non-empty and not "0") and whose
                    // order_status is "已确认".
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus)) && !TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0") && orderDetail.order_status.equals("已确认")) {
                        UIUtils.showToastSafe("配送中的平台专送订单不可操作！");
                        return;
                    }
                    // For merchant delivery, a confirmed order with third_send_status "1" or "2"
                    // and courier_id "1" gets an explanatory dialog instead of the reason dialog.
                    if (orderDetail.delivery_mode.equals("2") && orderDetail.order_status.equals("已确认") &&
                            !TextUtils.isEmpty(orderDetail.third_send_status) &&
                            (orderDetail.third_send_status.equals("1") || orderDetail.third_send_status.equals("2"))
                            && !TextUtils.isEmpty(orderDetail.courier_id) && orderDetail.courier_id.equals("1")) {
                        showCannotCancelDialog();
                        return;
                    }
                    showRejectReasonDialog();
                    break;
                case R.id.bt_succeed:
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    showCancelConfirmDialog();
                    break;
                case R.id.bt_partial_refund:
                    Intent intent = new Intent(this, PartialRefundActivity.class);
                    intent.putExtra("order_item", orderDetail.order_item);
                    intent.putExtra("order_id", orderDetail.id);
                    startActivityForResult(intent, 40);
                    break;
                case R.id.bt_valid:
                    acceptOrder();
                    break;
                case R.id.bt_vain:
                    showRejectReasonDialog();
                    break;
                case R.id.bt_agree://同意退单
                    agreeLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                    agreeLoadingDialog.show();
                    HashMap<String, String> map7 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, orderId, HttpUrl.agreerefundUrl, orderId2);
                    // The last int passed to the shared callback tags the request. 9 means agree
                    // to refund, 10 means refuse, and 11 means refund of a failed order. The
                    // callback tells replies apart by this tag.
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map7, HttpUrl.agreerefundUrl, callback, 9, OrderDetailActivity.this);

                    break;
                case R.id.bt_unagree://不同意退单
                    cancelRefundDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                    cancelRefundDialog.show();
                    HashMap<String, String> map8 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, orderId, HttpUrl.disagreerefundUrl, orderId2);
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map8, HttpUrl.disagreerefundUrl, callback, 10, OrderDetailActivity.this);
                    break;
                case R.id.btn_show_refund://已取消订单查看退款原因
                    Intent reasonIntent = new Intent(OrderDetailActivity.this, RefundActivity.class);
                    reasonIntent.putExtra("orderId", orderDetail.id);
                    startActivity(reasonIntent);
                    break;
                // The action depends on the status text. "交易失败" issues a refund, "退款中" agrees to
                // the pending refund, and any other status does nothing.
                case R.id.bt_agree2:
                    String status = orderDetail.order_status;
                    if (status.equalsIgnoreCase("交易失败")) {
                        agreeLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                        agreeLoadingDialog.show();
                        HashMap<String, String> map6 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, orderId, HttpUrl.lewaimaiOrderRefund, orderId2);
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map6, HttpUrl.lewaimaiOrderRefund, callback, 11, OrderDetailActivity.this);

                    } else if (status.equalsIgnoreCase("退款中")) {
                        agreeLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                        agreeLoadingDialog.show();
                        HashMap<String, String> map6 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, orderId, HttpUrl.agreerefundUrl, orderId2);
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map6, HttpUrl.agreerefundUrl, callback, 9, OrderDetailActivity.this);

                    }
                    break;
                case R.id.fl_button:
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    if ("2".equals(orderDetail.delivery_mode)) {
                        UIUtils.showToastSafe("商家自配送订单不可操作！");
                        return;
                    }
                    // If a courier is already assigned (non-empty and not "0"), the view scrolls
                    // to the bottom to show the courier instead of opening the picker.
                    if (!TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0")) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        return;
                    }
                    if (TextUtils.isEmpty(orderDetail.latitude) && TextUtils.isEmpty(orderDetail.latitude)) {
                        UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                        return;
                    }
                    prefs.edit().putBoolean("isDeliveryGroupClick", false).apply();
                    prefs.edit().putBoolean("isDestribute", true).apply();
                    Intent intent3 = new Intent(this, AllDeliveryLocationActivity.class);
                    intent3.putExtra("shop_id", orderDetail.shop_id);
                    intent3.putExtra("orderId", orderId2);
                    intent3.putExtra("take_orderNo", orderDetail.order_no);
                    intent3.putExtra("latitude", orderDetail.latitude);
                    intent3.putExtra("longitude", orderDetail.longitude);
                    intent3.putExtra("shop_name", orderDetail.shop_name);
                    startActivityForResult(intent3, 39);
                    finish();

                    break;
                case R.id.select_diliveryman://分配配送员
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    if ("2".equals(orderDetail.delivery_mode)) {
                        UIUtils.showToastSafe("商家自配送订单不可操作！");
                        return;
                    }
                    if (TextUtils.isEmpty(orderDetail.latitude) && TextUtils.isEmpty(orderDetail.latitude)) {
                        UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                        return;
                    }
                    prefs.edit().putBoolean("isDeliveryGroupClick", false).apply();
                    prefs.edit().putBoolean("isDestribute", true).apply();
                    Intent intent2 = new Intent(this, AllDeliveryLocationActivity.class);
                    intent2.putExtra("shop_id", orderDetail.shop_id);
                    intent2.putExtra("orderId", orderId2);
                    intent2.putExtra("take_orderNo", orderDetail.order_no);
                    intent2.putExtra("latitude", orderDetail.latitude);
                    intent2.putExtra("longitude", orderDetail.longitude);
                    intent2.putExtra("shop_name", orderDetail.shop_name);
                    startActivityForResult(intent2, 39);
                    finish();
                    break;
                case R.id.ll_select_invite:
                    Intent intent4 = new Intent(this, CaptureActivity2.class);
                    startActivityForResult(intent4, 33);
                    break;
                case R.id.bt_location:
                case R.id.bt_location_new:
                    Intent intentLocation = new Intent(this, CourierLocationActivity.class);
                    intentLocation.putExtra("name", courierNameText.getText().toString().trim());
                    intentLocation.putExtra("id", orderDetail.courier_id);
                    intentLocation.putExtra("orderId", orderId2);
                    // isThird is set only for third-party delivery with a numeric courier_id of at
                    // most 1. A non-numeric id throws here, and the location screen is not opened.
                    if (!TextUtils.isEmpty(orderDetail.is_third_delivery) && orderDetail.is_third_delivery.equals("1") && Integer.parseInt(orderDetail.courier_id) <= 1) {
                        intentLocation.putExtra("isThird", true);
                    }
                    startActivity(intentLocation);
                    break;
                case R.id.iv_ad:
                    // The ad screen opens only once an ad id is known.
                    if (!TextUtils.isEmpty(adId)) {
                        Intent intentAd = new Intent(this, AdActivity.class);
                        startActivity(intentAd);
                    }
                    break;
                case R.id.iv_bill:
                    showExpectedIncomeDialog();
                    break;
                case R.id.iv_qu:
                    Intent intentQu = new Intent(this, TNavigateActivity.class);
                    intentQu.putExtra("customer_lat", orderDetail.receiver_lat);
                    intentQu.putExtra("customer_lng", orderDetail.receiver_lng);
                    intentQu.putExtra("mark", "customer");
                    intentQu.putExtra("address", orderDetail.address);
                    startActivity(intentQu);
                    break;

                case R.id.tv_menu:
                    System.out.println("测试来了没");
                    try {
                        // Statuses "1"/"9" send the order to PrinterService before showing the
                        // dialog. Statuses "2"/"6" only show the dialog, and any other status does
                        // nothing.
                        if ("1".equals(orderStatus) || "9".equals(orderStatus)) {
                            if ("1".equals(orderDetail.show_qiangdan_qrcode)) {
                                // When show_qiangdan_qrcode is "1", a 300x300 QR image of order_no
                                // is written as "<order_no>_QR.JPEG" under the app's storage path,
                                // ahead of printing.
                                QRCodeUtil.createQRImage2(orderDetail.order_no, 300, 300, null, FileUtils.getSDPATH(this) + orderDetail.order_no + "_QR.JPEG");
                            }
                            Intent intentPrint = new Intent(this, PrinterService.class);
                            intentPrint.putExtra("orderRowInfo", orderDetail);
                            intentPrint.setAction("action_print_Take_Out_Now");
                            this.startService(intentPrint);
                            showPrintConfirmDialog();
                        } else if ("2".equals(orderStatus) || "6".equals(orderStatus)) {
                            showPrintConfirmDialog();
                        }
                    } catch (Exception e) {
                        System.out.println("测试来了没：" + e.toString());

                    }

                    break;
                case R.id.iv_billing_information_revenue://营业收入
                    showRevenueDetailDialog();
                    break;
                case R.id.iv_billing_information_action_pay:
                    showExpendDetailDialog();
                    break;
                case R.id.iv_billing_information_service_fee://服务费
                    // The dialog content depends on the order's commission_type.
                    showServiceFeeDialog(orderDetail.commission_type);
                    break;
                case R.id.iv_billing_information_else_fee:
                    showBillingInfoDialog();
                    break;
                case R.id.tv_pick_statu:
                    showStatusDialog();
                    break;
                case R.id.tv_merchant_note://备注
                    Intent intentNote = new Intent(this, MerChanNoteAty.class);
                    intentNote.putExtra("orderId", orderId2);
                    intentNote.putExtra("configmemo", orderDetail.configmemo);
                    startActivityForResult(intentNote, 34);
                    break;

            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This restores the id written in onSaveInstanceState, so a recreated screen keeps acting
        // on the same order.
        if (savedInstanceState != null) {
            orderId2 = savedInstanceState.getString("orderId");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if refreshReceiver was never
        // registered.
        unregisterReceiver(refreshReceiver);
        // Open dialogs are closed so none outlive the activity's window.
        dismissAllDialogs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any pending dialog is dismissed before the permission result is handled, whatever the
        // request code.
        dismissDialog();
        switch (requestCode) {
            case 9://电话
                // An empty grantResults array means the request was interrupted. It is treated the
                // same as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    UIUtils.showToastSafe("请允许使用电话权限");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 广播接受者
     */
    class OrderRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each refresh broadcast reloads the order and hides the action buttons at the bottom.
            requestOrderRow();
            bottomLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is saved under "orderId", the same key onCreate reads it back from.
        outState.putString("orderId", orderId2);
    }
}
