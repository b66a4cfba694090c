package com.velnora.lewaimai.shop.function.takeout;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.OrderMusicService;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import java.math.BigDecimal;
import java.util.HashMap;

public class OrderDetailActivity extends BaseActivity {


    private String loginKey;
    private String orderId;

    private LinearLayout orderListAction;
    String orderStatus;
    public String orderId2 = "";
    private LoadingDialog cancelRefundDialog;
    private LoadingDialog detailLoadingDialog;
    private LoadingDialog acceptLoadingDialog;
    private LoadingDialog cancelLoadingDialog;
    private LoadingDialog confirmLoadingDialog;
    private LoadingDialog agreeLoadingDialog;

    private LoadingDialog loadingDialogB;
    private LinearLayout billingInformation;
    private RelativeLayout orderDetailCancel;
    private LinearLayout billingActionPay;
    private static final int requestCode = 2;
    private LinearLayout orderDetailBody;
    private TextView billingOriginal;
    private TextView billingRevenue;
    private TextView billingActionPayText;
    private LinearLayout orderDetailInformation;
    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderDetail;
    private LinearLayout billingOriginalLayout;
    private ImageView bilingElseFeeImage;
    private ImageView bilIcon;

    AlertDialog alertDialog;
    private Dialog dialogA;
    public String emptyStringA = "";

    /**
     * Dismisses dialogA only when it exists and is showing, so it is harmless to call at any time.
     */
    private void dismissDialogA() {
        if (dialogA != null && dialogA.isShowing()) {
            dialogA.dismiss();
        }
    }

    /*****
     * 关闭所有正在显示的加载对话框
     *****/
    private void dismissAllDialogs() {
        if (detailLoadingDialog != null && detailLoadingDialog.isShowing()) {
            detailLoadingDialog.dismiss();
        }
        if (confirmLoadingDialog != null && confirmLoadingDialog.isShowing()) {
            confirmLoadingDialog.dismiss();
        }
        if (cancelLoadingDialog != null && cancelLoadingDialog.isShowing()) {
            cancelLoadingDialog.dismiss();
        }
        if (acceptLoadingDialog != null && acceptLoadingDialog.isShowing()) {
            acceptLoadingDialog.dismiss();
        }
        if (agreeLoadingDialog != null && agreeLoadingDialog.isShowing()) {
            agreeLoadingDialog.dismiss();
        }
        if (cancelRefundDialog != null && cancelRefundDialog.isShowing()) {
            cancelRefundDialog.dismiss();
        }
        if (loadingDialogB != null && loadingDialogB.isShowing()) {
            loadingDialogB.dismiss();
        }
    }

    /***
     * 获取订单详情
     */
    private void requestOrderRow() {
        // orderId2 starts as "" rather than null, so this guard only skips the request once
        // something has set it to null.
        if (orderId2 != null) {
            if (detailLoadingDialog == null) {
                detailLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
            }
            // Showing only when not already visible keeps repeated refreshes from stacking a
            // second show on the same dialog.
            if (!detailLoadingDialog.isShowing()) {
                detailLoadingDialog.show();
            }
            // Despite its name, orderId is passed here as the second argument and used as the user
            // id in the third-party calls; orderId2 is the order identifier sent to the server.
            HashMap<String, String> map = NormalIDOrderNoRequest.NormalIDOrderNoRequest(loginKey, orderId, HttpUrl.getOrderRowUrl, orderId2, emptyStringA);
            // The trailing 1 is the tag the shared callback receives for this response; print uses
            // 5, third-party send 60 and cancel 61, so each tag must stay unique.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getOrderRowUrl, callback, 1, this);
        }
    }

    /***
     * 发送后台打印命令
     */
    private void showPrintConfirmDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // setContentView is called after show() because the window's content is only replaced once
        // the dialog has been shown; calling it earlier is overwritten by the default AlertDialog
        // layout.
        window.setContentView(R.layout.dialog_delete_goods);

        TextView delete_message = (TextView) window.findViewById(R.id.tv_content);
        Button bt_quit = (Button) window.findViewById(R.id.bt_confirm);
        // The button ids are swapped relative to the variable names: bt_confirm sends the print
        // request and bt_cancel only closes.
        Button bt_continue = (Button) window.findViewById(R.id.bt_cancel);
        delete_message.setText("确定要后台打印机也打印吗");
        bt_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or sending the print request is swallowed, and the
                // dialog then stays open because cancel is skipped.
                try {
                    HashMap<String, String> map = NormalIDSRequest.NormalIDSRequest(loginKey, orderId, HttpUrl.printOrderUrl, orderId2);
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.printOrderUrl, callback, 5, OrderDetailActivity.this);
                    // The dialog closes only after the request is queued, so a failure leaves it
                    // on screen.
                    dialog.cancel();
                } catch (Exception e) {
                }
            }
        });

        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    /**
     * 拨打电话弹出
     *
     * @param phoneNumber 电话号码
     */
    private void showCallPhoneDialog(final String phoneNumber) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);

        Button dialog_cancel = (Button) window.findViewById(R.id.dialog_cancel);
        Button dialog_confirm = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tv_call_phone = (TextView) window.findViewById(R.id.tv_call_user_phone);

        tv_call_phone.setText(phoneNumber);

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call goes through only when CALL_PHONE is already granted; otherwise the tip
                // is shown, permission is requested with code 9, and the dialog stays open so the
                // user can tap again after granting.
                boolean permission = ContextCompat.a(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED;
                if (permission) {
                    showPhonePermissionTip();
                    ActivityCompat.C(OrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 9);
                } else {
                    dialog.cancel();
                    // The number is appended to "tel:" unencoded, so any characters in phoneNumber
                    // reach the dialer as given.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    //启动音乐服务UI播放接单请求
    private void startMusicAndSendTakeoutSure() {
        // Orders whose status is "0", "3" or "8" never trigger the sound or the takeout-sure
        // broadcast; every other status, including null, does.
        if (!"0".equals(orderStatus) && !"3".equals(orderStatus) && !"8".equals(orderStatus)) {
            // The service is started only when not already running; the broadcast is sent in both
            // branches, so a running service still gets the play request.
            if (!ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.OrderMusicService")) {
                Intent intent = new Intent(this, OrderMusicService.class);
                intent.setAction("START_SERVICE");
                startService(intent);
                //发送音乐播放广播
                LocalBroadcastManager.b(this)
                        .d(new Intent("com.velnora.lewaimai.shop.action.TAKEOUT_SURE"));
            } else {
                LocalBroadcastManager.b(this)
                        .d(new Intent("com.velnora.lewaimai.shop.action.TAKEOUT_SURE"));
            }
        }
    }


    /***
     * 用BigDecimal精确相乘两个double
     */
    public static double multiplyDoubles(double num1, double num2) {
        // Double.toString gives the shortest decimal that round-trips, so 0.1 becomes "0.1" rather
        // than the long binary expansion new BigDecimal(0.1) would keep; e.g. 0.1 * 3 yields 0.3
        // here instead of 0.30000000000000004.
        BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        // The exact product is rounded once, back to the nearest double, so the result can still
        // carry binary error for values with no exact double form.
        return bigNum1.multiply(bigNum2).doubleValue();
    }

    /**
     * 第三方发单
     */
    private void sendThirdPartyOrder(String order_id) {
        String loginkey = loginKey;
        String userId = orderId;
        String apiName = HttpUrl.ThirdFadan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(loginkey, userId, apiName, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, apiName, callback, 60, this);
    }

    private void cancelThirdPartyOrder(String order_id) {
        String loginkey = loginKey;
        String userId = orderId;
        String apiName = HttpUrl.ThirdCancelFadan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(loginkey, userId, apiName, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, apiName, callback, 61, this);
    }

    /**
     * type is passed straight to cancelThirdPartyOrder as the order id of the cancel request.
     */
    private void showCancelDeliveryDialog(final String type) {
        View view = View.inflate(this, R.layout.dialog_normal, null);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        // The title divider is looked up by its framework name; when the style or platform has
        // none, getIdentifier yields 0, the lookup returns null and the step is skipped.
        int titleDividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = dialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(0); // 透明
        }
        TextView tv_tips1 = view.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = view.findViewById(R.id.tv_tips2);
        TextView tv_quit = view.findViewById(R.id.tv_quit);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_tips1.setVisibility(View.GONE);
        tv_tips2.setText("确定要取消配送吗？");
        tv_quit.setText("取消");
        tv_confirm.setText("确定");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is dismissed before the cancel request is sent, so the request does
                // not depend on the dialog still showing.
                cancelThirdPartyOrder(type);
            }
        });
        dialog.show();
    }

    /**
     * Requires orderDetail and its income_data to be loaded; called before the detail response
     * arrives, the field reads throw.
     */
    private void showExpendDetailDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_revenue_pay, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_bi_title);
        title.setText("商家活动支出详情");
        LinearLayout clientMenu = (LinearLayout) view.findViewById(R.id.ll_dialog_bi_client_menu);
        // An item row is added only for a non-empty value that is not exactly the string "0.00";
        // "0" or "0.0" would still produce a row.
        if (!StringUtils.isEmpty(orderDetail.income_data.firstcut_value) && !"0.00".equals(orderDetail.income_data.firstcut_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("首单减");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.firstcut_value);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.xinke_value) && !"0.00".equals(orderDetail.income_data.xinke_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("新客立减");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.xinke_value);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.promotion_fee) && !"0.00".equals(orderDetail.income_data.promotion_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("满减");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.promotion_fee);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.coupon_value) && !"0.00".equals(orderDetail.income_data.coupon_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("优惠券");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.coupon_value);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.shop_manjian_value) && !"0.00".equals(orderDetail.income_data.shop_manjian_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("商家配送费减免");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.shop_manjian_value);
            clientMenu.addView(itemView);
        }
        // When no expense item qualifies, the item list is hidden and only the total remains.
        if (clientMenu.getChildCount() == 0) {
            clientMenu.setVisibility(View.GONE);
        } else {
            clientMenu.setVisibility(View.VISIBLE);
        }
        TextView totalAmount = (TextView) view.findViewById(R.id.tv_dialog_bi_total_amount);
        // The total comes from the server's shop_expend_value and is not summed from the rows
        // above, so it may differ from their sum.
        totalAmount.setText(orderDetail.shop_expend_value);
        Window window = dialog.getWindow();
        if (window != null) {
            // The inflated view replaces the whole window content after show(); with no window the
            // dialog stays empty.
            window.setContentView(view);
        }
    }

    /**
     * 商家收入项明细弹框
     *
     */
    private void showRevenueDetailDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_revenue_pay, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_bi_title);
        title.setText("商家收入项详情");
        LinearLayout clientMenu = (LinearLayout) view.findViewById(R.id.ll_dialog_bi_client_menu);
        if (!StringUtils.isEmpty(orderDetail.income_data.dabao_money) && !"0.00".equals(orderDetail.income_data.dabao_money)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("餐盒费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.dabao_money);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.delivery_fee) && !"0.00".equals(orderDetail.income_data.delivery_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("配送费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.delivery_fee);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.addservice_fee) && !"0.00".equals(orderDetail.income_data.addservice_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("增值服务费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.addservice_fee);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.order_field_fee) && !"0.00".equals(orderDetail.income_data.order_field_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("预设选项费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.order_field_fee);
            clientMenu.addView(itemView);
        }
        if (clientMenu.getChildCount() == 0) {
            clientMenu.setVisibility(View.GONE);
        } else {
            clientMenu.setVisibility(View.VISIBLE);
        }
        TextView totalAmount = (TextView) view.findViewById(R.id.tv_dialog_bi_total_amount);
        // The total shows shop_revenue_value as sent by the server, not a sum of the listed items.
        totalAmount.setText(orderDetail.shop_revenue_value);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }


    /**
     * 平台服务费明细弹框，status为"0"时只显示商品原价的计算规则
     *
     * @param status
     */
    private void showServiceFeeDialog(String status) {
        // The dialog is kept in a field so the button can dismiss it; opening this twice replaces
        // the reference and leaves the first dialog unreachable from here.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_service_fee, null);
        TextView dialog_bi_fee_predict = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_predict);
        TextView dialog_bi_fee_rules = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_rules);
        TextView dialog_bi_fee_total = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_total);
        String platform_commission_pre = orderDetail.platform_commission_pre;
        String foodprice_pt = orderDetail.foodprice_pt;
        String min_service_fee = orderDetail.min_service_fee;
        dialog_bi_fee_predict.setText("菜品分成（预估）：" + platform_commission_pre + "元");
        String msgText = "";
        // Status "0" shows only the plain rule, original price times foodprice_pt percent, and
        // hides the total line.
        if ("0".equals(status)) {
            msgText = "计算规则：商品原价 * " + foodprice_pt + "%";
            dialog_bi_fee_total.setVisibility(View.GONE);
        } else if ("2".equals(orderDetail.delivery_mode) || "1".equals(orderDetail.is_selftake) || "2".equals(orderDetail.is_selftake)) {
            msgText = "计算规则：（商品原价-商家活动支出）* \n" + foodprice_pt + "%";
            dialog_bi_fee_total.setText("总计：" + orderDetail.platform_commission + "元");
            dialog_bi_fee_total.setVisibility(View.VISIBLE);
        } else {
            msgText = "计算规则：（商品原价-商家活动支出）* \n" + foodprice_pt + "%，最低金额" + min_service_fee + "元";
            dialog_bi_fee_total.setText("总计：" + orderDetail.platform_commission + "元");
            dialog_bi_fee_total.setVisibility(View.VISIBLE);
        }
        dialog_bi_fee_rules.setText(msgText);
        TextView dialog_bi_fee_know = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_know);
        dialog_bi_fee_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Clearing the field after dismiss marks that no service-fee dialog is open.
                alertDialog = null;
            }
        });
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }

}
