/*
 * Shows the refund details of one takeout order and lets the user agree to or refuse the refund.
 * initView binds the views and calls loadRefundInfo, which posts the order id and the stored
 * credentials. The shared callback parses the reply into refundDetail, and showRefundInfo rebuilds
 * ll_info from it as a stack of blocks: the third stage, the second stage, the first request, then
 * the history entries. The agree and refuse buttons open confirmation dialogs whose confirm
 * buttons send requests tagged with their own mark; a successful reply stops the countdown and
 * reloads the details. A Handler reposts refreshCountdown every second to update the auto-refund
 * countdown until onDestroy removes it.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.takeout.RefundDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.CustomDialog;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class RefundActivity extends BaseActivity {

    /**
     * Shown while an agree or refuse request is in flight. It is created on first use, reused
     * afterwards, and closed by the callback's onRequestComplete.
     */
    private LoadingDialog submitDialog;
    /**
     * Shown while the refund details load. It is created lazily like submitDialog and closed in
     * the same onRequestComplete.
     */
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    /**
     * Read from shared preferences in initData and sent with every request. Missing keys leave
     * them as empty strings, not null.
     */
    private String username, password;
    /**
     * Stored role value. Role "1" keeps the operation bar hidden for refund status "5" and drops
     * the extra advice line from the agree dialog for status "1".
     */
    private String roleType;
    /**
     * The three marks tag each request so the single shared callback can tell whether a reply
     * belongs to loading, refusing or agreeing.
     */
    private static final int MARK_LOAD = 1;
    private static final int MARK_REFUSE = 2;
    private static final int MARK_AGREE = 3;
    /**
     * The most recently parsed reply. It stays null until the first successful load and is
     * replaced on every reload; the display, both dialogs and the countdown all read it.
     */
    private RefundDetailResponse refundDetail;
    /**
     * Filled from the "orderId" intent extra. All three request methods send nothing while it is
     * null.
     */
    public String orderId = "";
    /**
     * Prefixed to every path taken from refund_imgs, both for loading the thumbnails and for the
     * list passed to the photo viewer.
     */
    private String imageBaseUrl = "http://img.takeout.example";

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_op)
    LinearLayout ll_op;
    /**
     * Kept in fields so that the button listeners built inside the dialog builder can reach the
     * dialog and dismiss it. Each open builds a new dialog and overwrites the field.
     */
    private Dialog refuseDialog;
    private Dialog agreeDialog;

    /**
     * One callback instance serves all three requests, so every success path branches on the mark
     * passed back with the reply.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LOAD:
                    // The whole JSON reply is mapped onto RefundDetailResponse; showRefundInfo
                    // then reads the nested data, refundInfo, setInfo, orderInfo and item lists
                    // from it.
                    refundDetail = new Gson().fromJson(jsonObj.toString(), RefundDetailResponse.class);
                    showRefundInfo();
                    break;
                case MARK_REFUSE:
                    UIUtils.showToastSafe("设置成功！");
                    // The pending countdown is removed before reloading, because showRefundInfo
                    // posts refreshCountdown again whenever the new status still needs a
                    // countdown.
                    handler.removeCallbacks(refreshCountdown);
                    loadRefundInfo();
                    break;
                case MARK_AGREE:
                    // Same handling as a refusal: confirm with a toast, stop the countdown, then
                    // reload so the page shows the new status.
                    UIUtils.showToastSafe("设置成功！");
                    handler.removeCallbacks(refreshCountdown);
                    loadRefundInfo();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception error) {
        }

        @Override
        public void onRequestComplete() {
            // Both dialogs are checked because this hook does not receive a mark, so it cannot
            // know whether a load or a submit just finished.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (submitDialog != null && submitDialog.isShowing()) {
                submitDialog.dismiss();
            }
            super.onRequestComplete();
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    /**
     * Created with no Looper argument while the activity is being built, so it binds to the main
     * thread's looper and its posted Runnables may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Recomputes the countdown text from the current time. It uses the same status-to-field
     * pairing as showRefundInfo, so any change to the rule must be made in both places.
     */
    private Runnable refreshCountdown = new Runnable() {
        @Override
        public void run() {
            // Status "1" counts from first_init_date with the shop timeout, status "4" from
            // second_init_date with the shop timeout, and status "5" from third_init_date with the
            // pt timeout. Each applies only when its matching auto-refund flag is "1".
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1") && refundDetail.data.setInfo.is_shop_outtime_auto_refund.equalsIgnoreCase("1")) {
                ll_time.setVisibility(View.VISIBLE);
                tv_time.setText(formatCountdown(refundDetail.data.refundInfo.first_init_date, refundDetail.data.setInfo.shop_outtime_auto_refund_time));
            }
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4") && refundDetail.data.setInfo.is_shop_outtime_auto_refund.equalsIgnoreCase("1")) {
                ll_time.setVisibility(View.VISIBLE);
                tv_time.setText(formatCountdown(refundDetail.data.refundInfo.second_init_date, refundDetail.data.setInfo.shop_outtime_auto_refund_time));
            }
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5") && refundDetail.data.setInfo.is_pt_outtime_auto_refund.equalsIgnoreCase("1")) {
                ll_time.setVisibility(View.VISIBLE);
                tv_time.setText(formatCountdown(refundDetail.data.refundInfo.third_init_date, refundDetail.data.setInfo.pt_outtime_auto_refund_time));
            }
            // The Runnable always reschedules itself, even after the text reads as timed out. Only
            // removeCallbacks, called on agree or refuse success and in onDestroy, stops it.
            handler.postDelayed(this, 1000); // 每秒更新一次
        }
    };


    /**
     * Sends the agree request for orderId with the stored credentials. The reply reaches callback
     * under MARK_AGREE, which reloads the details on success.
     */
    private void agreeRefund() {
        if (orderId != null) {
            if (submitDialog == null) {
                submitDialog = new LoadingDialog(RefundActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
            }
            // The show is guarded so a second tap while the dialog is already up does not show it
            // again.
            if (!submitDialog.isShowing()) {
                submitDialog.show();
            }
            String usernameString = username;
            String enpasswordString = password;
            String urlString = HttpUrl.refundAgree;
            // The request parameters are built from the credentials, the endpoint and the order
            // id. Unlike refuseRefund, no reason is sent.
            HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDRequest(usernameString, enpasswordString, urlString, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, urlString, callback, MARK_AGREE, RefundActivity.this);

        }
    }

    /**
     * Sends the refuse request with the reason the user typed. The refuse dialog lets this run
     * only for a non-empty reason, and the reply arrives under MARK_REFUSE.
     */
    private void refuseRefund(String reason) {
        if (orderId != null) {
            if (submitDialog == null) {
                submitDialog = new LoadingDialog(RefundActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
            }
            if (!submitDialog.isShowing()) {
                submitDialog.show();
            }
            String usernameString = username;
            String enpasswordString = password;
            String urlString = HttpUrl.refundRefuse;
            // The reason variant of the parameter builder carries the reason text next to the
            // order id.
            HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDReasonRequest(usernameString, enpasswordString, urlString, orderId, reason);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, urlString, callback, MARK_REFUSE, RefundActivity.this);

        }
    }

    /**
     * Fetches the refund details for orderId. A successful reply under MARK_LOAD is parsed into
     * refundDetail and rendered by showRefundInfo. It runs once from initView and again after each
     * successful agree or refuse.
     */
    private void loadRefundInfo() {
        if (orderId != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(RefundActivity.this, R.style.transparentDialog2, "正在加载，请稍等…");
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            String usernameString = username;
            String enpasswordString = password;
            String urlString = HttpUrl.refundInfo;
            HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDRequest(usernameString, enpasswordString, urlString, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, urlString, callback, MARK_LOAD, RefundActivity.this);

        }
    }


    /**
     * Returns the remaining time until initDate plus minutesAgoStr minutes. For example, with "30"
     * and an initDate ten minutes ago, diff is 1,200,000 ms, giving 0 days, 0 hours, 20 minutes
     * and 0 seconds, so the result is the prefix followed by "20分钟00秒". An unparseable date or
     * minute count returns an empty string.
     */
    private String formatCountdown(String initDate, String minutesAgoStr) {
        String countDown = "";
        try {
            // Server dates must match this exact pattern; any other shape makes parse throw, and
            // the catch then returns the empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(initDate);
            Date now = new Date();
            long minutesAgo = 0L;
            // An empty timeout leaves the offset at 0, so the deadline equals initDate itself and
            // usually reads as timed out at once.
            if (!TextUtils.isEmpty(minutesAgoStr))
                minutesAgo = Long.parseLong(minutesAgoStr) * 60 * 1000L;
            // Once the current time is past the deadline, a fixed timed-out text is returned
            // instead of a negative countdown.
            if (now.getTime() > date.getTime() + minutesAgo) {
                return "退款倒计时：已超时";
            }
            long diff = (date.getTime() + minutesAgo) - now.getTime();

            // The remaining milliseconds are split into whole units, largest first. For about 1500
            // minutes left, diff is about 90,000,000 ms: that gives 1 day, leaving 3,600,000 ms,
            // which gives 1 hour.
            long days = diff / (1000 * 60 * 60 * 24);
            diff -= days * (1000 * 60 * 60 * 24);

            long hours = diff / (1000 * 60 * 60);
            diff -= hours * (1000 * 60 * 60);

            long minutes = diff / (1000 * 60);
            diff -= minutes * (1000 * 60);

            long seconds = diff / 1000;
            // Hours, minutes and seconds are padded to two digits, so 5 seconds shows as "05".
            // Days are left unpadded.
            String hh = "" + hours;
            if (hours < 10) {
                hh = "0" + hours;
            }
            String mm = "" + minutes;
            if (minutes < 10) {
                mm = "0" + minutes;
            }
            String ss = "" + seconds;
            if (seconds < 10) {
                ss = "0" + seconds;
            }

            countDown += "退款倒计时：";

            // Leading zero units are dropped: days show only when above 0, hours only when days
            // are 0 and hours are above 0, and so on, down to seconds alone.
            if (days > 0) {
                countDown += days + "天" + hh + "小时" + mm + "分钟" + ss + "秒";
            } else {
                if (hours > 0) {
                    countDown += hh + "小时" + mm + "分钟" + ss + "秒";
                } else {
                    if (minutes > 0) {
                        countDown += mm + "分钟" + ss + "秒";
                    } else {
                        countDown += ss + "秒";
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // The result is still empty here only when an exception was thrown before the prefix was
        // appended.
        return countDown;
    }


    /**
     * Rebuilds the whole detail view from refundDetail. It first decides whether the operation bar
     * and countdown show, then fills ll_info from the top down: third-stage block (statuses 5, 7,
     * 8), second-stage block (4 to 8), the first request (always), then each refundHistory entry.
     */
    private void showRefundInfo() {

        // Both rows start hidden, so a reload after a status change never leaves a stale button
        // bar or countdown on screen.
        ll_time.setVisibility(View.GONE);
        ll_op.setVisibility(View.GONE);

        // Actions and countdowns apply only to the three pending statuses 1, 4 and 5, and only
        // while is_cancel_refund is "0".
        if ((refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5"))
                && refundDetail.data.refundInfo.is_cancel_refund.equalsIgnoreCase("0")
        ) {
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1") || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")) {
                ll_op.setVisibility(View.VISIBLE);
            }
            // Status "5" offers the agree and refuse buttons to every role except role "1".
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5") && !roleType.equalsIgnoreCase("1")) {
                ll_op.setVisibility(View.VISIBLE);
            }
            // Each branch writes the first countdown text at once and then posts refreshCountdown,
            // which keeps it updated every second.
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1") && refundDetail.data.setInfo.is_shop_outtime_auto_refund.equalsIgnoreCase("1")) {
                ll_time.setVisibility(View.VISIBLE);
                tv_time.setText(formatCountdown(refundDetail.data.refundInfo.first_init_date, refundDetail.data.setInfo.shop_outtime_auto_refund_time));
                handler.post(refreshCountdown);
            }
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4") && refundDetail.data.setInfo.is_shop_outtime_auto_refund.equalsIgnoreCase("1")) {
                ll_time.setVisibility(View.VISIBLE);
                tv_time.setText(formatCountdown(refundDetail.data.refundInfo.second_init_date, refundDetail.data.setInfo.shop_outtime_auto_refund_time));
                handler.post(refreshCountdown);
            }
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5") && refundDetail.data.setInfo.is_pt_outtime_auto_refund.equalsIgnoreCase("1")) {
                ll_time.setVisibility(View.VISIBLE);
                tv_time.setText(formatCountdown(refundDetail.data.refundInfo.third_init_date, refundDetail.data.setInfo.pt_outtime_auto_refund_time));
                handler.post(refreshCountdown);
            }
        }

        // The info container is cleared so that reloading after agree or refuse replaces the
        // blocks instead of appending a second copy.
        ll_info.removeAllViews();

        // Third-stage block, built only for statuses 8, 7 and 5. It uses the third_* fields and
        // labels the result as a platform decision.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("7")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")) {

            // Status "8" adds a state row carrying third_refuse_reason above the card.
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")) {
                View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
                (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundInfo.third_refuse_reason);
                ll_info.addView(statusInfo);
            }

            // A cancelled status "5" adds a customer-cancelled state row instead.
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5") && refundDetail.data.refundInfo.is_cancel_refund.equalsIgnoreCase("1")) {
                View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
                (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("顾客已撤销退款");
                ll_info.addView(statusInfo);
            }

            View refundInfo = View.inflate(RefundActivity.this, R.layout.item_refund_info, null);
            TextView tv_refund_status = ((TextView) refundInfo.findViewById(R.id.tv_refund_status));
            // Platform labels: "8" reads as refused, "7" as agreed, and "5" as awaiting platform
            // review or, when cancelled, as cancelled.
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")) {
                tv_refund_status.setText("平台拒绝退款");
            } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("7")) {
                tv_refund_status.setText("平台同意退款");
            } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")) {
                if (refundDetail.data.refundInfo.is_cancel_refund.equalsIgnoreCase("1")) {
                    tv_refund_status.setText("退款已取消");
                } else {
                    tv_refund_status.setText("等待平台审核");
                }
            }
            (((TextView) refundInfo.findViewById(R.id.tv_order_status))).setText(refundDetail.data.orderInfo.order_status);
            (((TextView) refundInfo.findViewById(R.id.tv_price))).setText(refundDetail.data.refundInfo.refund_money);
            (((TextView) refundInfo.findViewById(R.id.tv_coupon_num))).setText(refundDetail.data.refundInfo.coupon_num);
            (((TextView) refundInfo.findViewById(R.id.tv_reason))).setText(refundDetail.data.refundInfo.third_refund_reason);
            (((TextView) refundInfo.findViewById(R.id.tv_time))).setText(refundDetail.data.refundInfo.third_init_date);
            // The card shows the same order status, refund money and coupon count as the other
            // blocks, but with the third-stage reason and time.
            ll_info.addView(refundInfo);

            // Each order item gets a row in the goods container. Items with an empty img keep
            // whatever image the layout has, because Picasso is called only for non-empty paths.
            View goodsInfo = View.inflate(RefundActivity.this, R.layout.item_refund_goods, null);
            for (int j = 0; j < refundDetail.data.orderItem.size(); j++) {
                View item = View.inflate(RefundActivity.this, R.layout.item_goods_info, null);
                ImageView imageView = ((ImageView) item.findViewById(R.id.iv_goods));
                TextView tv_goods_name = ((TextView) item.findViewById(R.id.tv_goods_name));
                TextView tv_num = ((TextView) item.findViewById(R.id.tv_num));
                TextView tv_price = ((TextView) item.findViewById(R.id.tv_price));
                if (!TextUtils.isEmpty(refundDetail.data.orderItem.get(j).img)) {
                    Picasso.with(
                            RefundActivity.this).
                            load(refundDetail.data.orderItem.get(j).img).
                            resize(UIUtils.dip2px(50),
                                    UIUtils.dip2px(50)).
                            centerCrop().
                            into(imageView);
                }
                tv_goods_name.setText(refundDetail.data.orderItem.get(j).food_name);
                tv_num.setText("x" + refundDetail.data.orderItem.get(j).quantity);
                tv_price.setText("￥" + refundDetail.data.orderItem.get(j).price);
                ((LinearLayout) goodsInfo.findViewById(R.id.ll_goods_info)).addView(item);
            }
            ll_info.addView(goodsInfo);
        }

        // Second-stage block, built for statuses 4 to 8. It uses the second_* fields and merchant
        // labels, so statuses 5, 7 and 8 show both this block and the third-stage block above it.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("7")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("6")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")) {

            // For statuses that moved past the second stage, second_refuse_reason is shown as the
            // state row.
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")
                    || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("7")
                    || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")) {
                View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
                (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundInfo.second_refuse_reason);
                ll_info.addView(statusInfo);
            }

            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4") && refundDetail.data.refundInfo.is_cancel_refund.equalsIgnoreCase("1")) {
                View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
                (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("顾客已撤销退款");
                ll_info.addView(statusInfo);
            }

            View refundInfo = View.inflate(RefundActivity.this, R.layout.item_refund_info, null);
            TextView tv_refund_status = ((TextView) refundInfo.findViewById(R.id.tv_refund_status));
            // Statuses 5, 7 and 8 all read as a merchant refusal at this stage, 6 as a merchant
            // agreement, and 4 as awaiting merchant review unless cancelled.
            if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")) {
                tv_refund_status.setText("商家拒绝退款");
            } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("7")) {
                tv_refund_status.setText("商家拒绝退款");
            } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")) {
                tv_refund_status.setText("商家拒绝退款");
            } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("6")) {
                tv_refund_status.setText("商家同意退款");
            } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")) {
                if (refundDetail.data.refundInfo.is_cancel_refund.equalsIgnoreCase("1")) {
                    tv_refund_status.setText("退款已取消");
                } else {
                    tv_refund_status.setText("等待商家审核");
                }
            }
            (((TextView) refundInfo.findViewById(R.id.tv_order_status))).setText(refundDetail.data.orderInfo.order_status);
            (((TextView) refundInfo.findViewById(R.id.tv_price))).setText(refundDetail.data.refundInfo.refund_money);
            (((TextView) refundInfo.findViewById(R.id.tv_coupon_num))).setText(refundDetail.data.refundInfo.coupon_num);
            (((TextView) refundInfo.findViewById(R.id.tv_reason))).setText(refundDetail.data.refundInfo.second_refund_reason);
            (((TextView) refundInfo.findViewById(R.id.tv_time))).setText(refundDetail.data.refundInfo.second_init_date);
            // The card is added before its goods list, so each stage reads as state row, card,
            // then goods.
            ll_info.addView(refundInfo);

            View goodsInfo = View.inflate(RefundActivity.this, R.layout.item_refund_goods, null);
            for (int j = 0; j < refundDetail.data.orderItem.size(); j++) {
                View item = View.inflate(RefundActivity.this, R.layout.item_goods_info, null);
                ImageView imageView = ((ImageView) item.findViewById(R.id.iv_goods));
                TextView tv_goods_name = ((TextView) item.findViewById(R.id.tv_goods_name));
                TextView tv_num = ((TextView) item.findViewById(R.id.tv_num));
                TextView tv_price = ((TextView) item.findViewById(R.id.tv_price));
                if (!TextUtils.isEmpty(refundDetail.data.orderItem.get(j).img)) {
                    Picasso.with(
                            RefundActivity.this).
                            load(refundDetail.data.orderItem.get(j).img).
                            resize(UIUtils.dip2px(50),
                                    UIUtils.dip2px(50)).
                            centerCrop().
                            into(imageView);
                }
                tv_goods_name.setText(refundDetail.data.orderItem.get(j).food_name);
                tv_num.setText("x" + refundDetail.data.orderItem.get(j).quantity);
                tv_price.setText("￥" + refundDetail.data.orderItem.get(j).price);
                ((LinearLayout) goodsInfo.findViewById(R.id.ll_goods_info)).addView(item);
            }
            ll_info.addView(goodsInfo);
        }


        // First-request block. Any status that got past status 1 other than 3 shows
        // first_refuse_reason as the state row.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("7")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("2")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")
                || refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("6")) {
            View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
            (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundInfo.first_refuse_reason);
            ll_info.addView(statusInfo);
        }

        // Status "3" shows a fixed refund-completed row in place of a refuse reason.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("3")) {
            View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
            (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("已完成退款");
            ll_info.addView(statusInfo);
        }

        // Status "1" has had no decision yet, so the row reads either as cancelled by the customer
        // or as awaiting merchant review.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1")) {
            if (refundDetail.data.refundInfo.is_cancel_refund.equalsIgnoreCase("1")) {
                View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
                (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("顾客已撤销退款");
                ll_info.addView(statusInfo);
            } else {
                View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
                (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("等待商家审核");
                ll_info.addView(statusInfo);
            }
        }

        // The first-request card is built for every status. Its reason joins first_refund_reason
        // and first_refund_reason_detail with a space, and below it come the customer's images.
        View refundInfo = View.inflate(RefundActivity.this, R.layout.item_refund_info, null);
        TextView tv_refund_status = ((TextView) refundInfo.findViewById(R.id.tv_refund_status));
        // First-stage labels: statuses 2, 4, 5, 7 and 8 read as a merchant refusal, 3 and 6 as a
        // merchant agreement, and 1 as waiting or cancelled. Any other status leaves the layout's
        // own text.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("8")) {
            tv_refund_status.setText("商家拒绝退款");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("7")) {
            tv_refund_status.setText("商家拒绝退款");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")) {
            tv_refund_status.setText("商家拒绝退款");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("6")) {
            tv_refund_status.setText("商家同意退款");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")) {
            tv_refund_status.setText("商家拒绝退款");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("3")) {
            tv_refund_status.setText("商家同意退款");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("2")) {
            tv_refund_status.setText("商家拒绝退款");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1")) {
            if (refundDetail.data.refundInfo.is_cancel_refund.equalsIgnoreCase("1")) {
                tv_refund_status.setText("退款已取消");
            } else {
                tv_refund_status.setText("等待商家审核");
            }
        }

        (((TextView) refundInfo.findViewById(R.id.tv_order_status))).setText(refundDetail.data.orderInfo.order_status);
        (((TextView) refundInfo.findViewById(R.id.tv_price))).setText(refundDetail.data.refundInfo.refund_money);
        (((TextView) refundInfo.findViewById(R.id.tv_coupon_num))).setText(refundDetail.data.refundInfo.coupon_num);
        (((TextView) refundInfo.findViewById(R.id.tv_reason))).setText(refundDetail.data.refundInfo.first_refund_reason + " " + refundDetail.data.refundInfo.first_refund_reason_detail);
        (((TextView) refundInfo.findViewById(R.id.tv_time))).setText(refundDetail.data.refundInfo.first_init_date);

        LinearLayout overallMsgImg = (LinearLayout) refundInfo.findViewById(R.id.ll_img);
        // The image area is cleared before it is filled. The card is freshly inflated, so this
        // only matters if the layout itself holds children.
        overallMsgImg.removeAllViews();

        if (!TextUtils.isEmpty(refundDetail.data.refundInfo.refund_imgs)) {
            overallMsgImg.setVisibility(View.VISIBLE);
            String[] strings;
            // A single path holds neither separator. If ";" appears it is the only separator used,
            // so a value with both ";" and "," is split on ";" alone.
            if (!refundDetail.data.refundInfo.refund_imgs.contains(";") && !refundDetail.data.refundInfo.refund_imgs.contains(",")) {
                strings = new String[]{(refundDetail.data.refundInfo.refund_imgs)};
            } else {
                if (refundDetail.data.refundInfo.refund_imgs.contains(";")) {
                    strings = (refundDetail.data.refundInfo.refund_imgs).split(";");
                } else {
                    strings = (refundDetail.data.refundInfo.refund_imgs).split(",");
                }
            }

            // imgs collects the full URLs in the same order as strings. It is final so the click
            // listeners below can capture it.
            final ArrayList<String> imgs = new ArrayList<>();
            imgs.clear();
            ArrayList<ImageView> ivs = new ArrayList<>();

            // Images are laid out four per row. For six paths, the first row gets indices 0 to 3
            // and the second row gets 4 and 5, so ivs and imgs end with six entries each.
            for (int i = 0; i < strings.length; i += 4) {
                View view = UIUtils.inflate(R.layout.item_beizhu_line);
                LinearLayout ll_beizhu = (LinearLayout) view.findViewById(R.id.ll_beizhu);

                View img = UIUtils.inflate(R.layout.item_beizhu_img);
                ImageView iv_img = (ImageView) img.findViewById(R.id.iv_img);
                ll_beizhu.addView(img);
                ivs.add(iv_img);
                // Every ImageView added to ivs is matched by one URL added to imgs at the same
                // index, which the tag and viewer index below rely on.
                imgs.add(imageBaseUrl + strings[i]);

                if (i + 1 < strings.length) {
                    View img1 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img1 = (ImageView) img1.findViewById(R.id.iv_img);
                    ll_beizhu.addView(img1);
                    ivs.add(iv_img1);
                    imgs.add(imageBaseUrl + strings[i + 1]);
                }
                if (i + 2 < strings.length) {
                    View img2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img2 = (ImageView) img2.findViewById(R.id.iv_img);
                    ll_beizhu.addView(img2);
                    ivs.add(iv_img2);
                    imgs.add(imageBaseUrl + strings[i + 2]);
                }
                if (i + 3 < strings.length) {
                    View img3 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img3 = (ImageView) img3.findViewById(R.id.iv_img);
                    ll_beizhu.addView(img3);
                    ivs.add(iv_img3);
                    imgs.add(imageBaseUrl + strings[i + 3]);
                }
                overallMsgImg.addView(view);
            }

            // ivs holds exactly strings.length views after the row loop, so index m is valid. The
            // tag stores m so the shared listener knows which image was tapped.
            for (int m = 0; m < strings.length; m++) {
                Picasso.with(RefundActivity.this).load(imageBaseUrl + strings[m]).into(ivs.get(m));
                ivs.get(m).setTag(m);

                ivs.get(m).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The viewer gets every image URL as JSON plus the tapped index, so it can
                        // open on that image and page through the rest.
                        Intent intent = new Intent(RefundActivity.this, PhotoActivity3.class);
                        intent.putExtra("imgs", new Gson().toJson(imgs));
                        intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                        startActivity(intent);
                    }
                });
            }
        }

        // The card is added only after its image rows are built, so it appears complete in
        // ll_info.
        ll_info.addView(refundInfo);

        // Goods for the current request, built the same way as in the stage blocks above.
        View goodsInfo = View.inflate(RefundActivity.this, R.layout.item_refund_goods, null);
        for (int j = 0; j < refundDetail.data.orderItem.size(); j++) {
            View item = View.inflate(RefundActivity.this, R.layout.item_goods_info, null);
            ImageView imageView = ((ImageView) item.findViewById(R.id.iv_goods));
            TextView tv_goods_name = ((TextView) item.findViewById(R.id.tv_goods_name));
            TextView tv_num = ((TextView) item.findViewById(R.id.tv_num));
            TextView tv_price = ((TextView) item.findViewById(R.id.tv_price));
            if (!TextUtils.isEmpty(refundDetail.data.orderItem.get(j).img)) {
                Picasso.with(
                        RefundActivity.this).
                        load(refundDetail.data.orderItem.get(j).img).
                        resize(UIUtils.dip2px(50),
                                UIUtils.dip2px(50)).
                        centerCrop().
                        into(imageView);
            }
            tv_goods_name.setText(refundDetail.data.orderItem.get(j).food_name);
            tv_num.setText("x" + refundDetail.data.orderItem.get(j).quantity);
            tv_price.setText("￥" + refundDetail.data.orderItem.get(j).price);
            ((LinearLayout) goodsInfo.findViewById(R.id.ll_goods_info)).addView(item);
        }
        ll_info.addView(goodsInfo);


        // Earlier refund requests are listed after the current one, oldest-to-newest in whatever
        // order the server sent. Each gets a state row, a card without the order-status line, and
        // its own goods list.
        if (refundDetail.data.refundHistory != null) {
            for (int i = 0; i < refundDetail.data.refundHistory.size(); i++) {
                View statusInfo = View.inflate(RefundActivity.this, R.layout.item_refund_state, null);
                View refundInfo1 = View.inflate(RefundActivity.this, R.layout.item_refund_info, null);

                TextView tv_refund_status1 = ((TextView) refundInfo1.findViewById(R.id.tv_refund_status));
                // Same label mapping as the first-stage card. The state row shows
                // first_refuse_reason for 2, 5, 7 and 8, first_refund_reason for 4 and 6, and
                // fixed texts for 3 and 1. Any other status leaves both views unset.
                if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("8")) {
                    tv_refund_status1.setText("商家拒绝退款");
                    (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundHistory.get(i).first_refuse_reason);
                } else if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("7")) {
                    tv_refund_status1.setText("商家拒绝退款");
                    (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundHistory.get(i).first_refuse_reason);
                } else if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("5")) {
                    tv_refund_status1.setText("商家拒绝退款");
                    (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundHistory.get(i).first_refuse_reason);
                } else if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("6")) {
                    tv_refund_status1.setText("商家同意退款");
                    (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundHistory.get(i).first_refund_reason);
                } else if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("4")) {
                    tv_refund_status1.setText("商家拒绝退款");
                    (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundHistory.get(i).first_refund_reason);
                } else if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("3")) {
                    tv_refund_status1.setText("商家同意退款");
                    (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("已完成退款");
                } else if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("2")) {
                    tv_refund_status1.setText("商家拒绝退款");
                    (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText(refundDetail.data.refundHistory.get(i).first_refuse_reason);
                } else if (refundDetail.data.refundHistory.get(i).refund_status.equalsIgnoreCase("1")) {
                    if (refundDetail.data.refundHistory.get(i).is_cancel_refund.equalsIgnoreCase("1")) {
                        tv_refund_status1.setText("退款已取消");
                        (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("顾客已撤销退款");
                    } else {
                        tv_refund_status1.setText("等待商家审核");
                        (((TextView) statusInfo.findViewById(R.id.tv_status_info))).setText("等待商家审核");
                    }
                }
                // The state row is added before the card, matching the order used for the current
                // request.
                ll_info.addView(statusInfo);

                ((LinearLayout) refundInfo1.findViewById(R.id.ll_order_status)).setVisibility(View.GONE);
                ((TextView) refundInfo1.findViewById(R.id.tv_order_status)).setVisibility(View.GONE);
                (((TextView) refundInfo1.findViewById(R.id.tv_price))).setText(refundDetail.data.refundHistory.get(i).refund_money);
                (((TextView) refundInfo1.findViewById(R.id.tv_coupon_num))).setText(refundDetail.data.refundHistory.get(i).coupon_num);
                (((TextView) refundInfo1.findViewById(R.id.tv_reason))).setText(refundDetail.data.refundHistory.get(i).first_refund_reason + " " + refundDetail.data.refundHistory.get(i).first_refund_reason_detail);
                (((TextView) refundInfo1.findViewById(R.id.tv_time))).setText(refundDetail.data.refundHistory.get(i).first_init_date);
                ll_info.addView(refundInfo1);

                View goodsInfo1 = View.inflate(RefundActivity.this, R.layout.item_refund_goods, null);
                // History goods come from each entry's own orderitem_arr, not from the order's
                // current item list.
                for (int j = 0; j < refundDetail.data.refundHistory.get(i).orderitem_arr.size(); j++) {
                    View item1 = View.inflate(RefundActivity.this, R.layout.item_goods_info, null);
                    ImageView imageView1 = ((ImageView) item1.findViewById(R.id.iv_goods));
                    TextView tv_goods_name1 = ((TextView) item1.findViewById(R.id.tv_goods_name));
                    TextView tv_num1 = ((TextView) item1.findViewById(R.id.tv_num));
                    TextView tv_price1 = ((TextView) item1.findViewById(R.id.tv_price));
                    if (!TextUtils.isEmpty(refundDetail.data.refundHistory.get(i).orderitem_arr.get(j).img)) {
                        Picasso.with(
                                RefundActivity.this).
                                load(refundDetail.data.refundHistory.get(i).orderitem_arr.get(j).img).
                                resize(UIUtils.dip2px(50),
                                        UIUtils.dip2px(50)).
                                centerCrop().
                                into(imageView1);
                    }
                    tv_goods_name1.setText(refundDetail.data.refundHistory.get(i).orderitem_arr.get(j).food_name);
                    tv_num1.setText("x" + refundDetail.data.refundHistory.get(i).orderitem_arr.get(j).quantity);
                    tv_price1.setText("￥" + refundDetail.data.refundHistory.get(i).orderitem_arr.get(j).price);
                    ((LinearLayout) goodsInfo1.findViewById(R.id.ll_goods_info)).addView(item1);
                }
                ll_info.addView(goodsInfo1);
            }
        }

        // The content container is made visible only after every block is in place.
        ll_content.setVisibility(View.VISIBLE);
    }


    /**
     * Loads the credentials and role from shared preferences and the order id from the launching
     * intent. The request methods read these fields, so this must run before loadRefundInfo.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        // Without an "orderId" extra this is null, and all three request methods then do nothing.
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Sets the layout, binds the annotated views, wires the back button to finish, and starts the
     * first load.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        mToolbar.setTitleText("退款详情");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        loadRefundInfo();
    }

    /**
     * Both action buttons only open a confirmation dialog; the request is sent from that dialog's
     * confirm button.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refuse:
                showRefuseDialog();
                break;
            case R.id.tv_agree:
                showAgreeDialog();
                break;
        }
    }

    /**
     * Builds the agree confirmation. The tips depend on refund status and role, and are overridden
     * when third_send_status is "1" or "2". Confirming dismisses the dialog and calls agreeRefund.
     */
    private void showAgreeDialog() {
        View addAutoView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_agree_refund, null);
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        TextView tv_tips1 = (TextView) addAutoView.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = (TextView) addAutoView.findViewById(R.id.tv_tips2);

        tv_tips1.setText("确定同意退款吗？");

        // Status "1" shows the advice line only for roles other than "1", status "4" never shows
        // it, and status "5" always does.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1")) {
            tv_tips2.setVisibility(View.GONE);
            if (!roleType.equals("1")) {
                tv_tips2.setVisibility(View.VISIBLE);
                tv_tips2.setText("建议退款之前和商家协商一致");
            }
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")) {
            tv_tips2.setVisibility(View.GONE);
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")) {
            tv_tips2.setVisibility(View.VISIBLE);
            tv_tips2.setText("建议退款之前和商家协商一致");
        }

        // Checked after the status tips so it wins: the question is replaced by the notice about
        // third-party delivery and the advice line is hidden.
        if (refundDetail.data.orderInfo.third_send_status.equals("1")
                || refundDetail.data.orderInfo.third_send_status.equals("2")) {
            tv_tips1.setText("当前订单属于第三方配送，同意退款之前，请在订单详情中取消配送");
            tv_tips2.setVisibility(View.GONE);
        }

        // Passing -1 for both size arguments is left to the builder to interpret. The dialog
        // cannot be closed by touching outside it.
        agreeDialog = customBuilder
                .cancelTouchout(false)
                .view(addAutoView)
                .heightpx(-1).widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    // The dialog is dismissed before the request starts so that the submit loading
                    // dialog shows on its own.
                    public void onClick(View view) {
                        if (agreeDialog.isShowing()) {
                            agreeDialog.dismiss();
                        }
                        agreeRefund();
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    public void onClick(View view) {
                        if (agreeDialog.isShowing()) {
                            agreeDialog.dismiss();
                        }
                    }
                })
                .build();
        agreeDialog.show();
    }

    /**
     * Builds the refuse dialog. The tip text depends on refund status, a spinner fills the reason
     * field, and confirming with a non-empty reason calls refuseRefund.
     */
    private void showRefuseDialog() {
        View addAutoView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_refuse_refund, null);
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        Spinner spinner = (Spinner) addAutoView.findViewById(R.id.spanner);
        TextView tv_tips1 = (TextView) addAutoView.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = (TextView) addAutoView.findViewById(R.id.tv_tips2);
        // Status "4" warns that a refusal goes to platform review, status "5" warns that the
        // customer cannot apply again, and status "1" shows no warning.
        if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("1")) {
            tv_tips2.setVisibility(View.GONE);
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("4")) {
            tv_tips2.setVisibility(View.VISIBLE);
            tv_tips2.setText("确定要拒绝退款吗，拒绝后将提交给平台客服审核");
        } else if (refundDetail.data.refundInfo.refund_status.equalsIgnoreCase("5")) {
            tv_tips2.setVisibility(View.VISIBLE);
            tv_tips2.setText("确定要拒绝退款吗，拒绝后顾客将不能再申请退款");
        }
        EditText reasonEditText = (EditText) addAutoView.findViewById(R.id.et_reason);

        // Picking a spinner entry overwrites the reason field with the matching refund_reason
        // entry. The user can still edit the text afterwards.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // The spinner position is used as an index into the refund_reason array, so the
                // spinner entries must match that array in order and count.
                String[] res = getResources().getStringArray(R.array.refund_reason);
                String string = res[pos];
                reasonEditText.setText(string);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        refuseDialog = customBuilder
                .cancelTouchout(false)
                .view(addAutoView)
                .heightpx(-1).widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    public void onClick(View view) {
                        // An empty reason keeps the dialog open and shows a toast; only a
                        // non-empty text is sent.
                        if (TextUtils.isEmpty(reasonEditText.getText().toString())) {
                            UIUtils.showToastSafe("请填写拒绝退款原因！");
                        } else {
                            if (refuseDialog.isShowing()) {
                                refuseDialog.dismiss();
                            }
                            refuseRefund(reasonEditText.getText().toString());
                        }
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    public void onClick(View view) {
                        if (refuseDialog.isShowing()) {
                            refuseDialog.dismiss();
                        }
                    }
                })
                .build();
        refuseDialog.show();
    }

    /**
     * Only defers to the base class, which is left to call initData and initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes the self-reposting countdown so it stops touching views and stops holding this
        // activity after destruction.
        handler.removeCallbacks(refreshCountdown);
        super.onDestroy();
    }

}
