package com.velnora.lewaimai.shop.function.takeout;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.OrderConfirmRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.SetOrderFailRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

public class OrderDetailActivity extends BaseActivity {
    private static final int CALL_PERMISSION_REQUEST = 1;
    private ScrollView scrollView;
    private TextView actionView;
    private LinearLayout actionLayout;
    private ImageView billingActualPayImage;
    private LinearLayout billingAnticipatedLayout;
    private LinearLayout billingElseFeeLayout;
    private LinearLayout elseInfoLayout;
    private View fieldsView;
    private LinearLayout configMemoLayout;
    private TextView configMemoText;
    private TextView infoValueView;
    private LinearLayout completeTimeLayout;
    private LinearLayout containerLayout;
    private String confirmSetting;
    private String failSetting;
    private String succeededSetting;
    private String distributeSetting;
    private SharedPreferences prefs;
    private String loginKey;
    private String password;
    private DecimalFormat priceFormat;
    private TextView infoNameView;
    private TextView qucanStatusView;
    private boolean showSmallAd;
    private Dialog confirmDialog;
    private LoadingDialog detailLoadingDialog;
    private LoadingDialog confirmLoadingDialog;
    private LoadingDialog cancelLoadingDialog;
    private LoadingDialog acceptLoadingDialog;
    private RelativeLayout courierRelativeLayout;
    private Dialog permissionTipDialog;
    private String smallAdUrl;
    private String smallImagePosition;
    private String smallImageJumpUrl;
    public String orderId = "";
    public String takeOrderNo = "";
    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderDetail;
    String roleType;
    private OrderRefreshReceiver refreshReceiver;
    private ImageView billingRevenueImage;
    private Dialog bottomDialog;

    class OrderRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            requestOrderRow();
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void showOrderStatusDialog() {
        View view = UIUtils.inflate(R.layout.dialog_order_status);

        LinearLayout rlStatus1 = (LinearLayout) view.findViewById(R.id.ll_status_1);
        LinearLayout rlStatus2 = (LinearLayout) view.findViewById(R.id.ll_status_2);
        LinearLayout rlStatus3 = (LinearLayout) view.findViewById(R.id.ll_status_3);
        LinearLayout rlStatus4 = (LinearLayout) view.findViewById(R.id.ll_status_4);
        LinearLayout rlStatus5 = (LinearLayout) view.findViewById(R.id.ll_status_5);
        TextView tvStatus1 = (TextView) view.findViewById(R.id.tv_status_1);
        TextView tvStatus2 = (TextView) view.findViewById(R.id.tv_status_2);
        TextView tvStatus3 = (TextView) view.findViewById(R.id.tv_status_3);
        TextView tvStatus4 = (TextView) view.findViewById(R.id.tv_status_4);
        TextView tvStatus5 = (TextView) view.findViewById(R.id.tv_status_5);
        TextView tvTime1 = (TextView) view.findViewById(R.id.tv_time1);
        TextView tvTime2 = (TextView) view.findViewById(R.id.tv_time2);
        TextView tvTime3 = (TextView) view.findViewById(R.id.tv_time3);
        TextView tvTime4 = (TextView) view.findViewById(R.id.tv_time4);
        TextView tvTime5 = (TextView) view.findViewById(R.id.tv_time5);
        View view1 = view.findViewById(R.id.view_1);
        View view2 = view.findViewById(R.id.view_2);
        View view3 = view.findViewById(R.id.view_3);
        View view4 = view.findViewById(R.id.view_4);

        rlStatus1.setVisibility(View.GONE);
        rlStatus2.setVisibility(View.GONE);
        rlStatus3.setVisibility(View.GONE);
        rlStatus4.setVisibility(View.GONE);
        rlStatus5.setVisibility(View.GONE);

        // Rows 5 down to 1 form the timeline from first step to last, so row 5 is always "merchant
        // accepted". All rows were hidden just above, so only the steps the order has reached
        // become visible.
        if (orderDetail.order_status.equals("已确认")) {

            rlStatus5.setVisibility(View.VISIBLE);
            tvStatus5.setText("商家已接单");
            tvTime5.setText(orderDetail.confirme_date);
            // An empty courier_id or "0" is treated as no courier assigned. That sends the order
            // to the pickup-staff (qucan) branch below instead of the rider steps.
            if (!TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0")) {
                // With a courier present, qucan_status "2" shows the pickup-staff steps in place
                // of the rider's accept and arrival steps. qucan_time is used for both rows
                // because no separate time is read.
                if (orderDetail.qucan != null && orderDetail.qucan.qucan_status.equals("2")) {
                    rlStatus4.setVisibility(View.VISIBLE);
                    tvStatus4.setText("取餐员已抢单");
                    tvTime4.setText(orderDetail.qucan.qucan_time);
                    rlStatus3.setVisibility(View.VISIBLE);
                    tvStatus3.setText("取餐员已取餐");
                    tvTime3.setText(orderDetail.qucan.qucan_time);
                    if (orderDetail.is_pickup.equals("1")) {
                        rlStatus2.setVisibility(View.VISIBLE);
                        tvStatus2.setText("骑手已取货");
                        tvTime2.setText(orderDetail.pickup_time);
                        // The connector under the last visible row is made INVISIBLE so the
                        // timeline line stops there. The pattern is view1 after row 2, view2 after
                        // row 3, view3 after row 4 and view4 after row 5.
                        view1.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rlStatus4.setVisibility(View.VISIBLE);
                    tvStatus4.setText("骑手已接单");
                    tvTime4.setText(orderDetail.courier_time);
                    if (orderDetail.is_arrived.equals("1")) {
                        rlStatus3.setVisibility(View.VISIBLE);
                        tvStatus3.setText("骑手已到店");
                        tvTime3.setText(orderDetail.arrived_time);
                        if (orderDetail.is_pickup.equals("1")) {
                            rlStatus2.setVisibility(View.VISIBLE);
                            tvStatus2.setText("骑手已取货");
                            tvTime2.setText(orderDetail.pickup_time);
                            view1.setVisibility(View.INVISIBLE);
                        } else {
                            view2.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        view3.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // With no courier the timeline ends at row 5 by default. A qucan status of "1" or
                // "2" then turns view4 back on and extends the timeline.
                view4.setVisibility(View.INVISIBLE);
                if (orderDetail.qucan != null) {
                    if (orderDetail.qucan.qucan_status.equals("1")) {
                        qucanStatusView.setText("取餐员已取餐");
                        view4.setVisibility(View.VISIBLE);
                        rlStatus4.setVisibility(View.VISIBLE);
                        tvStatus4.setText("取餐员已抢单");
                        tvTime4.setText(orderDetail.qucan.qucan_time);
                        rlStatus3.setVisibility(View.VISIBLE);
                        tvStatus3.setText("取餐员已取餐");
                        tvTime3.setText(orderDetail.qucan.qucan_time);
                        view2.setVisibility(View.INVISIBLE);
                    } else if (orderDetail.qucan.qucan_status.equals("2")) {
                        qucanStatusView.setText("取餐员取餐完成");
                        view4.setVisibility(View.VISIBLE);
                        rlStatus4.setVisibility(View.VISIBLE);
                        tvStatus4.setText("取餐员已抢单");
                        tvTime4.setText(orderDetail.qucan.qucan_time);
                        rlStatus3.setVisibility(View.VISIBLE);
                        tvStatus3.setText("取餐员已取餐");
                        tvTime3.setText(orderDetail.qucan.qucan_time);
                        view3.setVisibility(View.INVISIBLE);
                    } else if (orderDetail.qucan.qucan_status.equals("3")) {
                        // Statuses "3" and "4" only change qucanStatusView. No timeline rows are
                        // added, so view4 stays hidden after row 5.
                        qucanStatusView.setText("取餐员已刷卡");
                    } else if (orderDetail.qucan.qucan_status.equals("4")) {
                        qucanStatusView.setText("取餐员已交付");
                    }
                }
            }
        } else if (orderDetail.order_status.equals("交易成功")) {

            // 配送订单 订单流程1 商家接单 骑手接单 骑手到店 骑手取货 点击完成订单 -- 订单完成
            rlStatus5.setVisibility(View.VISIBLE);
            tvStatus5.setText("商家已接单");
            tvTime5.setText(orderDetail.confirme_date);

            rlStatus4.setVisibility(View.VISIBLE);
            tvStatus4.setText("骑手已接单");
            tvTime4.setText(orderDetail.courier_time);

            rlStatus3.setVisibility(View.VISIBLE);
            tvStatus3.setText("骑手已到店");
            tvTime3.setText(orderDetail.arrived_time);

            rlStatus2.setVisibility(View.VISIBLE);
            tvStatus2.setText("骑手已取货");
            tvTime2.setText(orderDetail.pickup_time);

            // A successful order always shows all five rider steps. That holds even for orders
            // that went through pickup staff, because qucan is not consulted here.
            rlStatus1.setVisibility(View.VISIBLE);
            tvStatus1.setText("订单已完成");
            tvTime1.setText(orderDetail.complete_date);

        } else if (orderDetail.order_status.equals("交易失败")) {

            // 配送订单 订单流程2 商家接单 --配送中 --订单失败
            rlStatus5.setVisibility(View.VISIBLE);
            tvStatus5.setText("商家已接单");
            tvTime5.setText(orderDetail.confirme_date);

            if (!TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0")) {

                rlStatus4.setVisibility(View.VISIBLE);
                tvStatus4.setText("骑手已接单");
                tvTime4.setText(orderDetail.courier_time);

                if (orderDetail.is_arrived.equals("1")) {
                    rlStatus3.setVisibility(View.VISIBLE);
                    tvStatus3.setText("骑手已到店");
                    tvTime3.setText(orderDetail.arrived_time);

                    // When the rider has picked up, the failure reason goes on row 1, after the
                    // pickup step. rlStatus2 is not made visible in this branch, so the pickup
                    // text is set on a row that stays hidden.
                    if (orderDetail.is_pickup.equals("1")) {
                        tvStatus2.setText("骑手已取货");
                        tvTime2.setText(orderDetail.pickup_time);

                        rlStatus1.setVisibility(View.VISIBLE);
                        tvStatus1.setText(orderDetail.failed_reason);
                        tvTime1.setText(orderDetail.complete_date);
                    } else {
                        // Each failure branch puts failed_reason and complete_date on the row
                        // right after the last step reached. It then hides the connector below
                        // that row.
                        rlStatus2.setVisibility(View.VISIBLE);
                        tvStatus2.setText(orderDetail.failed_reason);
                        tvTime2.setText(orderDetail.complete_date);
                        view1.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rlStatus3.setVisibility(View.VISIBLE);
                    tvStatus3.setText(orderDetail.failed_reason);
                    tvTime3.setText(orderDetail.complete_date);
                    view2.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no courier assigned, the failure is shown directly after the merchant step.
                rlStatus4.setVisibility(View.VISIBLE);
                tvStatus4.setText(orderDetail.failed_reason);
                tvTime4.setText(orderDetail.complete_date);
                view3.setVisibility(View.INVISIBLE);
            }
        }
        // The cancel button dismisses this same dialog instance. bottomDialog is replaced on every
        // call, so only the latest dialog is referenced.
        bottomDialog = DialogUtils.BottomDialog(OrderDetailActivity.this, view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    private void showCancelConfirmDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);

        final Dialog dialog = DialogUtils.centerDialog(OrderDetailActivity.this, view);
        TextView tvQuit = view.findViewById(R.id.tv_quit);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvQuit.setText("取消");
        tvConfirm.setText("确定");

        // Outside touches cannot dismiss the dialog, so completing the order needs an explicit
        // choice of one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the request starts so it does not sit over the
                // loading dialog that completeOrder shows.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                completeOrder();
            }
        });

        dialog.show();
    }

    private void showPhonePermissionTip() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView tvDes = view.findViewById(R.id.tv_des);
        tvDes.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        permissionTipDialog = DialogUtils.topDialog(this, view);
        // The tip can be closed neither by back nor by outside touch. The code holding
        // permissionTipDialog must dismiss it.
        permissionTipDialog.setCancelable(false);
        permissionTipDialog.setCanceledOnTouchOutside(false);
        permissionTipDialog.show();
    }

    public void fillOrderFields() {
        // Old rows are removed first so repeated refreshes from the broadcast do not append
        // duplicate fields.
        elseInfoLayout.removeAllViews();
        for (int i = 0; i < orderDetail.order_field.size(); i++) {
            GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = orderDetail.order_field.get(i);
            View view = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view.findViewById(R.id.tv_info_value);
            infoNameView.setText(field.name);
            infoValueView.setText(field.value);
            elseInfoLayout.addView(view);
        }

        // The dispatch time row is added only when courier_time is non-empty, after the
        // server-supplied fields.
        if(!TextUtils.isEmpty(orderDetail.courier_time)){
            View view = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view.findViewById(R.id.tv_info_value);
            infoNameView.setText("派单时间");
            infoValueView.setText(orderDetail.courier_time);
            elseInfoLayout.addView(view);
        }
        fieldsView.setVisibility(View.VISIBLE);
    }

    public void completeOrder() {
        confirmLoadingDialog = new LoadingDialog(OrderDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        confirmLoadingDialog.show();
        // The shared callback tells responses apart by the trailing code. Here 4 is complete, 12
        // call robot, 2 fail and 3 accept, so each must stay unique.
        HashMap<String, String> confirmMap = NormalIDSRequest.NormalIDSRequest(loginKey, password, HttpUrl.orderSuccessUrl,
                orderDetail.id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, confirmMap, HttpUrl.orderSuccessUrl, callback,
                4, this);
    }

    public void callRobot(String order_id) {
        // The loading dialog is created once and reused. It is shown only if it is not already
        // showing, so repeated taps do not stack dialogs.
        if (detailLoadingDialog == null) {
            detailLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!detailLoadingDialog.isShowing()) {
            detailLoadingDialog.show();
        }
        HashMap<String, String> confirmMap = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, password, HttpUrl.callrobot, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, confirmMap, HttpUrl.callrobot, callback, 12, this);
    }

    /**
     * The merchant memo text is trimmed and sent along with the reason. A blank memo is sent as an
     * empty string.
     */
    public void failOrder(String reason) {
        cancelLoadingDialog = new LoadingDialog(OrderDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        cancelLoadingDialog.show();
        HashMap<String, String> cancelMap = SetOrderFailRequest.SetOrderFailRequest(loginKey, password, HttpUrl.orderFailUrl,
                orderDetail.id, reason, configMemoText.getText().toString().trim());
        OkhttpUtils.getInstance().excuteOnUiThread(10, cancelMap, HttpUrl.orderFailUrl, callback, 2, this);
    }

    public void acceptOrder() {
        acceptLoadingDialog = new LoadingDialog(OrderDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        acceptLoadingDialog.show();
        // Accepting also sends the trimmed memo from configMemoText, the same field used by
        // failOrder.
        HashMap<String, String> confirmMap = OrderConfirmRequest.OrderConfirmRequest(loginKey, password, HttpUrl.orderConfirmUrl,
                orderDetail.id, configMemoText.getText().toString().trim());
        OkhttpUtils.getInstance().excuteOnUiThread(10, confirmMap, HttpUrl.orderConfirmUrl, callback,
                3, this);
    }

    public boolean hasSmallAdFile() {
        File file;
        try {
            // The ad counts as present only when this exact file exists in the app's SD path. Any
            // exception while building the path is treated as no file.
            file = new File(FileUtils.getSDPATH(OrderDetailActivity.this) + "smallad.JPEG");
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        loginKey = prefs.getString("username", "");
        password = prefs.getString("password", "");
        confirmSetting = prefs.getString("is_waimaiorder_confirm", "");
        failSetting = prefs.getString("is_waimaiorder_fail", "");
        succeededSetting = prefs.getString("is_waimaiorder_succeeded", "");
        distributeSetting = prefs.getString("is_waimaiorder_distribute", "");
        // Prices are always shown with two decimals, for example 3.5 becomes "3.50" and 0 becomes
        // "0.00".
        priceFormat = new DecimalFormat("#0.00");
        smallImagePosition = prefs.getString("small_image_position", "");
        smallImageJumpUrl = prefs.getString("small_image_jump_url", "");
        smallAdUrl = prefs.getString("smalladurl", "");
        roleType = prefs.getString("role_type", "");

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, so orderId can be null. The
            // request below is made only for a non-empty id.
            orderId = getIntent().getStringExtra("orderId");
            // takeOrderNo is never left null; a missing or empty extra becomes "".
            if (!TextUtils.isEmpty(getIntent().getStringExtra("take_orderNo"))) {
                takeOrderNo = getIntent().getStringExtra("take_orderNo");
            } else {
                takeOrderNo = "";
            }
        }

        // The small ad is shown here when its position list contains "1"
        if (!TextUtils.isEmpty(smallAdUrl) && !TextUtils.isEmpty(smallImagePosition)) {
            // showSmallAd is computed only when both the ad URL and the position list are set;
            // otherwise it keeps its default of false. For example, positions "3,1" match on "1"
            // and show the ad, while "10,2" does not, because whole entries are compared.
            showSmallAd = false;
            String[] span = smallImagePosition.split(",");
            for (int i = 0; i < span.length; i++) {
                if (span[i].equalsIgnoreCase("1")) {
                    showSmallAd = true;
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(orderId)) {
            requestOrderRow();
        }

        // Any "refresh_vertiy" broadcast reloads the order row and hides the bottom layout. A new
        // receiver is registered on each initData call.
        refreshReceiver = new OrderRefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_vertiy");
        registerReceiver(refreshReceiver, filter);
    }

}
