package com.velnora.lewaimai.shop.function.takeout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import java.text.DecimalFormat;

public class OrderDetailActivity extends BaseActivity {

    private DecimalFormat priceFormat;
    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderDetail;
    private LinearLayout contentLayout;
    private TextView titleText;
    private TextView tipsText;
    private TextView statusText;
    RelativeLayout headerLayout;
    String statusValue;

    /**
     * Error dialog for a delivery cancel that failed on account balance. Both buttons only close
     * it; position is not read.
     */
    private void showCancelFailedDialog(final int position) {
        View failedView = View.inflate(
                OrderDetailActivity.this, R.layout.dialog_normal, null);
        final Dialog failedDialog = new Dialog(OrderDetailActivity.this,
                R.style.CenterDialogTheme2);

        // Looks up the platform title divider by name; when the theme has none this is null and
        // the step is skipped, so only a found divider is made transparent.
        View failedDivider = failedDialog.findViewById(failedDialog.getContext()
                .getResources()
                .getIdentifier("android:id/titleDivider", null, null));

        if (failedDivider != null) {
            failedDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) failedView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE); // 将第1个提示隐藏
        ((TextView) failedView.findViewById(R.id.tv_tips2)).setText("您的发单账户余额不足，\n    配送订单取消失败");
        ((TextView) failedView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) failedView.findViewById(R.id.tv_confirm)).setText("确定");
        failedDialog.setContentView(failedView);
        // Touching outside does not close any of these dialogs; only the two buttons do.
        failedDialog.setCanceledOnTouchOutside(false);
        failedView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss only while still showing, so a second tap on a closing dialog does
                // nothing.
                if (failedDialog.isShowing()) {
                    failedDialog.dismiss();
                }
            }
        });
        failedView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failedDialog.isShowing()) {
                    failedDialog.dismiss();
                }
            }
        });
        failedDialog.show();
    }

    /**
     * Asks to confirm cancelling the third-party delivery for orderId; only the confirm button
     * goes on to cancel it.
     */
    private void showCancelConfirmDialog(final String orderId) {
        View tipsView = View.inflate(
                OrderDetailActivity.this, R.layout.dialog_normal, null);
        final Dialog tipdialog = new Dialog(OrderDetailActivity.this,
                R.style.CenterDialogTheme2);


        View tipsDivider = tipdialog.findViewById(tipdialog.getContext()
                .getResources()
                .getIdentifier("android:id/titleDivider", null, null));

        if (tipsDivider != null) {
            tipsDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) tipsView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE); // 将第1个提示隐藏
        ((TextView) tipsView.findViewById(R.id.tv_tips2)).setText("确定要取消发单么？");
        ((TextView) tipsView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) tipsView.findViewById(R.id.tv_confirm)).setText("确定");
        tipdialog.setContentView(tipsView);
        tipdialog.setCanceledOnTouchOutside(false);
        tipsView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
            }
        });
        tipsView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the cancel request starts, so a second tap cannot
                // issue a second request from this dialog.
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
                cancelThirdPartyOrder(orderId);
            }
        });
        tipdialog.show();
    }

    /**
     * Told to the user when the order is already out for delivery: the delivery must be cancelled
     * first. Both buttons only close the dialog.
     */
    private void showCannotCancelDialog() {
        View tipsView = View.inflate(
                OrderDetailActivity.this, R.layout.dialog_normal, null);
        final Dialog tipdialog = new Dialog(OrderDetailActivity.this,
                R.style.CenterDialogTheme2);

        View tipsDivider = tipdialog.findViewById(tipdialog.getContext()
                .getResources()
                .getIdentifier("android:id/titleDivider", null, null));

        if (tipsDivider != null) {
            tipsDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) tipsView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE); // 将第1个提示隐藏
        ((TextView) tipsView.findViewById(R.id.tv_tips2)).setText("当前订单正在配送中不能取消，如需要\n    继续取消，请先取消配送");
        ((TextView) tipsView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) tipsView.findViewById(R.id.tv_confirm)).setText("确定");
        tipdialog.setContentView(tipsView);
        tipdialog.setCanceledOnTouchOutside(false);
        tipsView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
            }
        });
        tipsView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
            }
        });
        tipdialog.show();
    }

    /**
     * Shows the platform extra service fee and the merchant-paid payment fee for orderDetail, with
     * their sum; orderDetail must already be loaded.
     */
    private void showBillingInfoDialog() {
        // The dialog is shown before its content is set because an AlertDialog's window content
        // only takes effect once the dialog has been created by show(); setting the view
        // afterwards replaces the default alert layout.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_revenue_pay, null);
        ((TextView) view.findViewById(R.id.tv_dialog_bi_title)).setText("平台附加服务费");
        LinearLayout menuLayout = (LinearLayout) view.findViewById(R.id.ll_dialog_bi_client_menu);
        // The fee row depends on fujia_service_type: "0" is a fixed charge, "1" is charged by
        // distance and also shows the distance in km. Any other value adds no fee row, though the
        // fee still counts in the total below. A null type throws here, so the string literal is
        // not the receiver.
        if (orderDetail.fujia_service_type.equals("0")) {
            View content = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            ((TextView) content.findViewById(R.id.tv_item_name)).setText("固定收取");
            ((TextView) content.findViewById(R.id.tv_item_amount)).setText(orderDetail.platform_fujia_service + "元");
            menuLayout.addView(content);
        } else if (orderDetail.fujia_service_type.equals("1")) {
            View content = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            ((TextView) content.findViewById(R.id.tv_item_name)).setText("按距离收取");
            ((TextView) content.findViewById(R.id.tv_item_amount)).setText(orderDetail.platform_fujia_service + "元（" + orderDetail.distance + "公里）");
            menuLayout.addView(content);
        }

        if (!TextUtils.isEmpty(orderDetail.platform_shouxufei_icome)) {
            View content = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            ((TextView) content.findViewById(R.id.tv_item_name)).setText("商家承担支付手续费");
            ((TextView) content.findViewById(R.id.tv_item_amount)).setText(orderDetail.platform_shouxufei_icome + "元");
            menuLayout.addView(content);
        }
        // With neither a fee row nor a handling-fee row the item list is hidden, leaving only the
        // title and total.
        if (menuLayout.getChildCount() == 0) {
            menuLayout.setVisibility(View.GONE);
        } else {
            menuLayout.setVisibility(View.VISIBLE);
        }
        // Only the service-fee part falls back to zero when empty; the fee string itself is parsed
        // as is, so an empty or non-numeric platform_fujia_service throws NumberFormatException
        // here and the dialog (already shown) stays up without content. Example: "3.5" plus "0.12"
        // gives 3.62, printed through priceFormat.
        double totalAmout = Double.parseDouble(orderDetail.platform_fujia_service) + (TextUtils.isEmpty(orderDetail.platform_shouxufei_icome) ? 0 : Double.parseDouble(orderDetail.platform_shouxufei_icome));
        ((TextView) view.findViewById(R.id.tv_dialog_bi_total_amount)).setText(priceFormat.format(totalAmout) + "元");
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }

    /**
     * Breaks the expected income of orderDetail into its items; every income_data field is shown
     * as sent, without formatting.
     */
    private void showExpectedIncomeDialog() {


        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Same order as the billing dialog: show first, then replace the window content.
        // getWindow() is not null-checked here, unlike in showBillingInfoDialog.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_order_yuji);
        LinearLayout ll_goods_yuanjia = (LinearLayout) window.findViewById(R.id.ll_goods_yuanjia);
        TextView pay_amount = (TextView) window.findViewById(R.id.tv_commodity_price);

        LinearLayout ll_canhefei = (LinearLayout) window.findViewById(R.id.ll_canhefei);
        TextView canhefei = (TextView) window.findViewById(R.id.tv_malesfee);
        LinearLayout ll_discount = (LinearLayout) window.findViewById(R.id.ll_discount);
        TextView discount_price = (TextView) window.findViewById(R.id.tv_discount);
        LinearLayout ll_manjian = (LinearLayout) window.findViewById(R.id.ll_manjian);
        TextView man_jian = (TextView) window.findViewById(R.id.tv_full_reduction);

        LinearLayout ll_coupon = (LinearLayout) window.findViewById(R.id.ll_coupon);
        TextView coupon = (TextView) window.findViewById(R.id.tv_coupon);
        LinearLayout ll_merberdelete = (LinearLayout) window.findViewById(R.id.ll_merberdelete);
        TextView merberdelete = (TextView) window.findViewById(R.id.tv_merber_delete);
        LinearLayout ll_peisong = (LinearLayout) window.findViewById(R.id.ll_peisong);
        TextView peisong = (TextView) window.findViewById(R.id.tv_peisongfee);
        LinearLayout ll_zengzhi = (LinearLayout) window.findViewById(R.id.ll_zengzhi);
        TextView zengzhi = (TextView) window.findViewById(R.id.tv_zengzhifee);
        LinearLayout ll_yushe = (LinearLayout) window.findViewById(R.id.ll_yushe);
        TextView yushe = (TextView) window.findViewById(R.id.tv_yushe);
        LinearLayout ll_firstjian = (LinearLayout) window.findViewById(R.id.ll_firstjian);
        TextView firstjian = (TextView) window.findViewById(R.id.tv_first_jian);

        TextView single_income = (TextView) window.findViewById(R.id.tv_single_income);

        // Each income line is hidden only when its value is exactly the string "0.00"; "0", "0.0",
        // an empty string or null all count as nonzero and show the row. The check puts the
        // literal first so a null field hides nothing but does not throw.
        if ("0.00".equals(orderDetail.income_data.food_price)) {
            ll_goods_yuanjia.setVisibility(View.GONE);
        } else {
            ll_goods_yuanjia.setVisibility(View.VISIBLE);
            pay_amount.setText(orderDetail.income_data.food_price);
        }
        if ("0.00".equals(orderDetail.income_data.dabao_money)) {
            ll_canhefei.setVisibility(View.GONE);
        } else {

            ll_canhefei.setVisibility(View.VISIBLE);
            canhefei.setText(orderDetail.income_data.dabao_money);
        }

        // Discounts, promotions, coupons, member and first-order reductions lower the income, so
        // they are shown with a leading minus; fees added to the income further down are shown
        // unsigned.
        if ("0.00".equals(orderDetail.income_data.discount_price)) {
            ll_discount.setVisibility(View.GONE);
        } else {
            ll_discount.setVisibility(View.VISIBLE);
            discount_price.setText( "-" + orderDetail.income_data.discount_price);

        }

        if ("0.00".equals(orderDetail.income_data.promotion_fee)) {
            ll_manjian.setVisibility(View.GONE);
        } else {
            ll_manjian.setVisibility(View.VISIBLE);
            man_jian.setText("-" + orderDetail.income_data.promotion_fee);
        }

        if ("0.00".equals(orderDetail.income_data.coupon_value)) {
            ll_coupon.setVisibility(View.GONE);
        } else {
            ll_coupon.setVisibility(View.VISIBLE);
            coupon.setText("-" + orderDetail.income_data.coupon_value);
        }
        if ("0.00".equals(orderDetail.income_data.member_delete)) {
            ll_merberdelete.setVisibility(View.GONE);
        } else {
            ll_merberdelete.setVisibility(View.VISIBLE);
            merberdelete.setText("-" + orderDetail.income_data.member_delete);
        }

        if ("0.00".equals(orderDetail.income_data.firstcut_value)) {
            ll_firstjian.setVisibility(View.GONE);
        } else {
            ll_firstjian.setVisibility(View.VISIBLE);
            firstjian.setText("-" + orderDetail.income_data.firstcut_value);
        }
        if ("0.00".equals(orderDetail.income_data.addservice_fee)) {
            ll_zengzhi.setVisibility(View.GONE);
        } else {
            ll_zengzhi.setVisibility(View.VISIBLE);
            zengzhi.setText(orderDetail.income_data.addservice_fee);
        }
        if ("0.00".equals(orderDetail.income_data.order_field_fee)) {
            ll_yushe.setVisibility(View.GONE);
        } else {
            ll_yushe.setVisibility(View.VISIBLE);
            yushe.setText( orderDetail.income_data.order_field_fee );
        }
        if ("0.00".equals(orderDetail.income_data.delivery_fee)) {
            ll_peisong.setVisibility(View.GONE);
        } else {
            ll_peisong.setVisibility(View.VISIBLE);
            peisong.setText( orderDetail.income_data.delivery_fee);
        }
        // An empty expected_income leaves the layout's default text in place rather than blanking
        // it.
        if (!TextUtils.isEmpty(orderDetail.expected_income)) {
            single_income.setText(orderDetail.expected_income);
        }
    }

}
