/*
 * Shows the detail of one community group-buy refund request and lets the merchant agree to it or
 * refuse it while it awaits review. initData reads the saved login and the orderId extra, and
 * initView binds the views and calls loadRefundInfo. All three requests go through OkhttpUtils
 * with the shared callBack, whose mark value (MARK_INFO, MARK_REFUSE, MARK_AGREE) decides what a
 * success does. A refund-info reply is parsed into the response field and drawn by showRefundInfo,
 * which rebuilds ll_info from scratch. A successful agree or refuse reloads the info so the page
 * shows the new status, and the loading dialogs opened before each request are closed in
 * onRequestComplete.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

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
import com.velnora.lewaimai.shop.bean.cbuy.CRefundResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.CustomDialog;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 社区团购-退款详情
 */

public class CRefundActivity extends BaseActivity {

    /**
     * Request marks passed to OkhttpUtils and handed back to callBack, so one callback can tell
     * the info load (1) from the refuse (2) and agree (3) actions; the values must stay distinct.
     */
    private static final int MARK_INFO = 1;
    private static final int MARK_REFUSE = 2;
    private static final int MARK_AGREE = 3;

    /**
     * Filled in by CRefundActivity_ViewBinding when ButterKnife.bind runs in initView, and set
     * back to null by its unbind.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    /**
     * showRefundInfo makes this visible only after the whole detail has been built.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Cleared and refilled on every render: an optional status notice, then the refund card, then
     * the goods list.
     */
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Holds the refuse and agree buttons; showRefundInfo shows it only when the refund status is
     * "0".
     */
    @BindView(R.id.ll_op)
    LinearLayout ll_op;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Login credentials from app preferences, sent with every request built by
     * NormalOrderIDRequest.
     */
    private String username;
    private String password;
    private String roleType;
    /**
     * Replaced in initData by the intent's orderId extra, which is null when the extra is missing;
     * each request method then does nothing.
     */
    public String orderId = "";
    private SharedPreferences preferences;

    /**
     * Created on first use and then reused: loadDialog for the info load, settingDialog for agree
     * and refuse. Both are closed in callBack.onRequestComplete.
     */
    private LoadingDialog loadDialog;
    private LoadingDialog settingDialog;

    /**
     * Reassigned each time a confirmation dialog is built, so that dialog's button handlers can
     * dismiss it.
     */
    private Dialog refuseDialog;
    private Dialog agreeDialog;

    /**
     * Last parsed refund-info reply; showRefundInfo reads it, so it must be set before that call.
     */
    private CRefundResponse response;

    private BaseCallBack callBack = new BaseCallBack() {
        // Closes whichever loading dialog is showing, because this method gets no mark and one
        // callback serves all three request kinds.
        @Override
        public void onRequestComplete() {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }

            if (settingDialog != null && settingDialog.isShowing()) {
                settingDialog.dismiss();
            }
            super.onRequestComplete();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Agree and refuse succeed the same way: toast, remove any posted countdown, then
            // reload the info. That reload comes back as MARK_INFO and repaints the page with the
            // new status.
            switch (mark) {
                case MARK_REFUSE:
                    UIUtils.showToastSafe("设置成功！");
                    handler.removeCallbacks(countdownRunnable);
                    loadRefundInfo();
                    break;
                case MARK_AGREE:
                    UIUtils.showToastSafe("设置成功！");
                    handler.removeCallbacks(countdownRunnable);
                    loadRefundInfo();
                    break;
                case MARK_INFO:
                    // Gson maps the whole reply onto CRefundResponse before the page is drawn from
                    // it.
                    response = new Gson().fromJson(jsonObj.toString(), CRefundResponse.class);
                    showRefundInfo();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // OkhttpUtils already shows a non-empty errmsg; only a reply without one needs a toast.
            if (TextUtils.isEmpty(jsonObj.optString("errmsg"))) {
                UIUtils.showToastSafe("操作失败，请重试！");
            }
        }

        // A reply that cannot be handled as JSON gets the same generic retry toast as a failure
        // without a message.
        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {
            UIUtils.showToastSafe("操作失败，请重试！");
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {

        }
    };

    /**
     * Shows settingDialog, creating it the first time, then sends the agree call for orderId with
     * MARK_AGREE; the result arrives in callBack. Only the agree dialog's confirm button calls it.
     */
    private void agreeRefund() {
        if (orderId != null) {
            if (settingDialog == null) {
                settingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                if (!settingDialog.isShowing()) {
                    settingDialog.show();
                }
            } else {
                if (!settingDialog.isShowing()) {
                    settingDialog.show();
                }
            }
            // The same endpoint constant goes both into the parameter map and into the call
            // itself.
            HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.c_order_agree_refund, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.c_order_agree_refund, callBack, MARK_AGREE, this);
        }

    }

    /**
     * Same flow as agreeRefund, but the refusal reason is added to the parameters and the mark is
     * MARK_REFUSE. The refuse dialog has already rejected an empty reason.
     */
    private void refuseRefund(String reason) {
        if (orderId != null) {
            if (settingDialog == null) {
                settingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                if (!settingDialog.isShowing()) {
                    settingDialog.show();
                }
            } else {
                if (!settingDialog.isShowing()) {
                    settingDialog.show();
                }
            }
            HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDReasonRequest(username, password, HttpUrl.c_order_refuse_refund, orderId, reason);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.c_order_refuse_refund, callBack, MARK_REFUSE, this);
        }

    }

    /**
     * Loads the refund detail for orderId behind loadDialog. It is called from initView and after
     * each successful agree or refuse, and its MARK_INFO reply drives showRefundInfo.
     */
    private void loadRefundInfo() {
        if (orderId != null) {
            if (loadDialog == null) {
                loadDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
                if (!loadDialog.isShowing()) {
                    loadDialog.show();
                }
            } else {
                if (!loadDialog.isShowing()) {
                    loadDialog.show();
                }
            }
            HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.c_refund_info, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.c_refund_info, callBack, MARK_INFO, this);
        }

    }

    /**
     * Builds a remaining-time label. The deadline is wanttime (yyyy-MM-dd HH:mm:ss) plus
     * delayminutes minutes; once now is past it, the timed-out label is returned. A parse or
     * number error returns an empty string.
     */
    private String formatCountdown(String wanttime, String delayminutes) {
        String str = "";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sf.parse(wanttime);
            Date nowDate = new java.util.Date();

            long dtStart = endDate.getTime();
            long dtEnd = nowDate.getTime();
            long delayTime = 0;
            if (!TextUtils.isEmpty(delayminutes)) {
                // Converts minutes to milliseconds; an empty delayminutes adds no time.
                delayTime = Long.parseLong(delayminutes) * 60 * 1000;
            }
            if (dtEnd > dtStart + delayTime) {
                return "退款倒计时：已超时";
            }
            long diff = dtStart + delayTime - dtEnd;//这样得到的差值是毫秒级别
            // Example: with 90061000 ms left, days is 1, and each later step subtracts the larger
            // units before dividing, giving hours 1, minutes 1 and seconds 1.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * 1000 * 60) / 1000;
            // Hours, minutes and seconds are zero-padded to two digits; days are not.
            String h = hours + "";
            if (hours < 10) {
                h = "0" + hours;
            }
            String m = minutes + "";
            if (minutes < 10) {
                m = "0" + minutes;
            }
            String s = seconds + "";
            if (seconds < 10) {
                s = "0" + seconds;
            }
            // Leading zero units are dropped. One day or more shows all four parts, 0 days and 5
            // hours starts at hours, and under a minute shows only seconds.
            str += "" + "退款倒计时：";
            if (days > 0) {
                str += days + "天" + h + "小时" + m + "分钟" + s + "秒";
                return str;
            } else if (hours > 0) {
                str += h + "小时" + m + "分钟" + s + "秒";
                return str;
            } else if (minutes > 0) {
                str += m + "分钟" + s + "秒";
                return str;
            } else {
                str += s + "秒";
                return str;
            }
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * Rebuilds the page from response. It hides the time row and the action bar, shows the bar
     * again only for status "0", adds the notice, refund card and goods views to ll_info, and
     * finally reveals ll_content.
     */
    private void showRefundInfo() {
        ll_time.setVisibility(View.GONE);
        ll_op.setVisibility(View.GONE);
        ll_time.setVisibility(View.GONE);
        ll_op.setVisibility(View.GONE);
        if (response.data.refund_info.status.equals("0")) {
            ll_op.setVisibility(View.VISIBLE);
        }
        // Cleared first because this runs again after every agree or refuse; without it the views
        // would pile up.
        ll_info.removeAllViews();
        // Refund status codes, as the labels below show: "0" awaiting review, "1" withdrawn by the
        // customer, "2" agreed, "3" refused. Only "3" and "1" get a notice on top, with the
        // refusal reason or a withdrawn message.
        if (response.data.refund_info.status.equalsIgnoreCase("3")) {
            View voerTime = View.inflate(this, R.layout.item_refund_state, null);
            TextView tv_status = (TextView) voerTime.findViewById(R.id.tv_status_info);
            tv_status.setText(response.data.refund_info.refuse_reason);
            ll_info.addView(voerTime);
        }
        if (response.data.refund_info.status.equalsIgnoreCase("1")) {
            View voerTime = View.inflate(this, R.layout.item_refund_state, null);
            TextView tv_status = (TextView) voerTime.findViewById(R.id.tv_status_info);
            tv_status.setText("顾客已撤销退款");
            ll_info.addView(voerTime);
        }
        View refundInfo = View.inflate(this, R.layout.item_refund_info, null);
        TextView tv_refund_status = (TextView) refundInfo.findViewById(R.id.tv_refund_status);
        if (response.data.refund_info.status.equalsIgnoreCase("0")) {
            tv_refund_status.setText("等待审核");
        } else if (response.data.refund_info.status.equalsIgnoreCase("1")) {
            tv_refund_status.setText("顾客撤销退款");
        } else if (response.data.refund_info.status.equalsIgnoreCase("2")) {
            tv_refund_status.setText("已同意顾客退款");
        } else if (response.data.refund_info.status.equalsIgnoreCase("3")) {
            tv_refund_status.setText("已拒绝顾客退款");
        }
        LinearLayout ll_refund_type = (LinearLayout) refundInfo.findViewById(R.id.ll_refund_type);
        TextView tv_refund_type = (TextView) refundInfo.findViewById(R.id.tv_refund_type);
        //是否退货退款 0：仅退款  其他：退货退款
        if (response.data.refund_info.user_refund_type.equals("0")) {
            tv_refund_type.setText("仅退款");
        } else {
            tv_refund_type.setText("退货退款");
        }


        // The refund-type row is shown whatever the type.
        ll_refund_type.setVisibility(View.VISIBLE);
        TextView tv_order_status = (TextView) refundInfo.findViewById(R.id.tv_order_status);
        //订单状态 0待支付 1已取消 3待发货 6已发货 7已送达 8已完成 9失败 10退款中
        switch (response.data.order_info.status) {
            case "0":
                tv_order_status.setText("待支付");
                break;
            case "1":
                tv_order_status.setText("订单已取消");
                break;
            case "3":
                tv_order_status.setText("待发货");
                break;
            case "6":
                tv_order_status.setText("已发货");
                break;
            case "7":
                tv_order_status.setText("已送达");
                break;
            case "8":
                tv_order_status.setText("已完成");
                break;
            case "9":
                tv_order_status.setText("失败");
                break;
            case "10":
                tv_order_status.setText("退款中");
                break;
        }


        TextView tv_price = (TextView) refundInfo.findViewById(R.id.tv_price);
        // The refund amount is shown exactly as the server sent it.
        tv_price.setText(response.data.refund_info.money);
        LinearLayout ll_coupon = (LinearLayout) refundInfo.findViewById(R.id.ll_coupon);
        TextView tv_coupon_num = (TextView) refundInfo.findViewById(R.id.tv_coupon_num);
        // The coupon row is emptied and hidden for this kind of refund.
        tv_coupon_num.setText("");

        ll_coupon.setVisibility(View.GONE);
        TextView tv_reason = (TextView) refundInfo.findViewById(R.id.tv_reason);
        tv_reason.setText(response.data.refund_info.refund_reason + "\n" + response.data.refund_info.refund_reason_detail);
        LinearLayout ll_img = (LinearLayout) refundInfo.findViewById(R.id.ll_img);
        ll_img.removeAllViews();
        // refund_imgs holds either one path or a ';'-separated list. Entries without "http" get
        // the image host prefixed, and tapping an image opens PhotoActivity3 with the whole list
        // as JSON and the tapped index.
        if (!TextUtils.isEmpty(response.data.refund_info.refund_imgs)) {
            if (response.data.refund_info.refund_imgs.contains(";")) {
                final String[]s=response.data.refund_info.refund_imgs.split(";");
                for (int i = 0; i < s.length; i++) {
                    View imgDetail = UIUtils.inflate(R.layout.item_img_detial);
                    ImageView imageView = (ImageView) imgDetail.findViewById(R.id.iv_detail);
                    if (!s[i].contains("http")) {
                        // Entries are rewritten in place, so the array later serialized for
                        // PhotoActivity3 already holds the full URLs.
                        s[i] = "http://img.takeout-images.example" + s[i];
                    }
                    Picasso.with(this).load(s[i]).error(R.mipmap.pic_shop_image).into(imageView);
                    // Copied to a final local so each listener keeps its own index; for example,
                    // the third image opens at ID 2.
                    final int e=i;
                    imgDetail.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CRefundActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(s));
                            intent.putExtra("ID", e);
                            startActivity(intent);
                        }
                    });

                    ll_img.addView(imgDetail);
                }
            } else {
                String img = response.data.refund_info.refund_imgs;
                View imgDetail = UIUtils.inflate(R.layout.item_img_detial);
                ImageView imageView = (ImageView) imgDetail.findViewById(R.id.iv_detail);
                if (!img.contains("http")) {
                    img = "http://img.takeout-images.example" + img;
                }
                Picasso.with(this).load(img).error(R.mipmap.pic_shop_image).into(imageView);
                // A single image is wrapped in a one-element list, so PhotoActivity3 gets the same
                // JSON array shape, opened at index 0.
                final ArrayList<String> imgs=new ArrayList<>();
                imgs.add(img);
                imgDetail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CRefundActivity.this, PhotoActivity3.class);
                        intent.putExtra("imgs", new Gson().toJson(imgs));
                        intent.putExtra("ID", 0);
                        startActivity(intent);
                    }
                });
                ll_img.addView(imgDetail);
            }
        }


        // Looked up inside the refund card, so this is a different view from the bound tv_time
        // field of the same name.
        TextView tv_time = (TextView) refundInfo.findViewById(R.id.tv_time);
        tv_time.setText(response.data.refund_info.init_date);

        ll_info.addView(refundInfo);

        // One row per refund_item, each added to the ll_goods_info inside this single goodsList
        // view.
        View goodsList = View.inflate(this, R.layout.item_refund_goods, null);
        for (int i = 0; i < response.data.refund_item.size(); i++) {
            View goods = UIUtils.inflate(R.layout.item_c_goods_info);

            ImageView iv_goods = (ImageView) goods.findViewById(R.id.iv_goods);
            TextView tv_name = (TextView) goods.findViewById(R.id.tv_name);
            TextView tv_unit = (TextView) goods.findViewById(R.id.tv_unit);
            TextView tv_num = (TextView) goods.findViewById(R.id.tv_num);
            TextView tv_goods_price = (TextView) goods.findViewById(R.id.tv_price);
            // For a ';'-separated list only the first image is loaded, and paths without "http"
            // get the image host prefixed. An empty value shows the placeholder without a network
            // load.
            if (!TextUtils.isEmpty(response.data.refund_item.get(i).img)) {
                if (response.data.refund_item.get(i).img.contains(";")) {
                    String[] s = response.data.refund_item.get(i).img.split(";");
                    if (s.length > 0) {
                        if (s[0].contains("http")) {
                            Picasso.with(this).load(s[0]).error(R.mipmap.pic_shop_image).into(iv_goods);
                        } else {
                            Picasso.with(this).load("http://img.takeout-images.example" + s[0]).error(R.mipmap.pic_shop_image).into(iv_goods);
                        }
                    }

                } else {
                    if (response.data.refund_item.get(i).img.contains("http")) {
                        Picasso.with(this).load(response.data.refund_item.get(i).img).error(R.mipmap.pic_shop_image).into(iv_goods);
                    } else {
                        Picasso.with(this).load("http://img.takeout-images.example" + response.data.refund_item.get(i).img).error(R.mipmap.pic_shop_image).into(iv_goods);
                    }
                }
            } else {
                iv_goods.setImageResource(R.mipmap.pic_shop_image);
            }

            tv_name.setText(response.data.refund_item.get(i).name);
            tv_unit.setText(response.data.refund_item.get(i).nature);
            tv_num.setText("x" + response.data.refund_item.get(i).num);
            // The line total is price times quantity; for example, price "12.50" and num "3" give
            // ￥37.50.
            tv_goods_price.setText("￥" + calculateAmount(response.data.refund_item.get(i).price, response.data.refund_item.get(i).num));
            LinearLayout ll_goods_info = (LinearLayout) goodsList.findViewById(R.id.ll_goods_info);
            ll_goods_info.addView(goods);

        }
        ll_info.addView(goodsList);

        ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * 同意退款弹窗提示
     */
    private void showAgreeDialog() {

        // Confirm closes the dialog and then calls agreeRefund; cancel only closes it.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_agree_refund, null);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        TextView tv_tips1 = (TextView) view.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = (TextView) view.findViewById(R.id.tv_tips2);
        tv_tips1.setText("确定同意退款吗？");

        // This dialog uses only the first tip line.
        tv_tips2.setVisibility(View.GONE);
        // agreeDialog is assigned before show because both button handlers read it to dismiss the
        // dialog.
        agreeDialog = builder.cancelTouchout(false)
                .view(view)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (agreeDialog.isShowing()) {
                            agreeDialog.dismiss();
                        }
                        agreeRefund();
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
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
     * 拒绝退款弹窗提示
     */
    private void showRefuseDialog() {

        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_refuse_refund, null);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Picking a spinner entry copies that entry of the refund_reason array into the reason
        // box. The spinner is hidden a few lines below, though, so the reason is typed by hand.
        final Spinner spanner = (Spinner) view.findViewById(R.id.spanner);
        TextView tv_tips1 = (TextView) view.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = (TextView) view.findViewById(R.id.tv_tips2);
        final EditText etReason = (EditText) view.findViewById(R.id.et_reason);
        spanner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //选中的内容
                String reason = getResources().getStringArray(R.array.refund_reason)[i];
                etReason.setText(reason);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tv_tips2.setVisibility(View.GONE);
        spanner.setVisibility(View.GONE);

        refuseDialog = builder.cancelTouchout(false)
                .view(view)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty reason keeps the dialog open with a toast. Any other text, even
                        // only spaces, closes it and sends refuseRefund.
                        if (TextUtils.isEmpty(etReason.getText().toString())) {
                            UIUtils.showToastSafe("请填写拒绝退款原因！");
                            return;
                        }

                        if (refuseDialog.isShowing()) {
                            refuseDialog.dismiss();
                        }
                        refuseRefund(etReason.getText().toString());
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (refuseDialog.isShowing()) {
                            refuseDialog.dismiss();
                        }
                    }
                })
                .build();
        refuseDialog.show();
    }

    @Override
    public void initData() {
        // Missing preferences become empty strings; orderId is what every request in this screen
        // is keyed on.
        preferences = BaseApplication.getAppPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type", "");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind so the bound views exist; the first info
        // load starts after the toolbar is set up.
        setContentView(R.layout.activity_crefund);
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
     * Both buttons are wired here by CRefundActivity_ViewBinding. Each only opens a confirmation
     * dialog, and the request is sent from that dialog's confirm button.
     */
    @Override
    @OnClick({R.id.tv_refuse, R.id.tv_agree})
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created while the activity is built, so it posts to that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Once posted, it reposts itself every second until it is removed; onDestroy and each
     * successful agree or refuse remove it.
     */
    private Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(this, 1000); //每隔1s执行
        }
    };

    @Override
    protected void onDestroy() {
        // Removing it stops the repost loop once the activity is gone.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    /**
     * 计算商品金额
     */
    public String calculateAmount(String price, String quantity) {
        // Multiplies as exact decimals, then truncates to two places instead of rounding: 3.335 ×
        // 1 gives 3.33. The format then always shows two decimals, so 2 becomes 2.00; non-numeric
        // or null input throws.
        BigDecimal old_money = new BigDecimal(price);
        BigDecimal old_quantity = new BigDecimal(quantity);
        BigDecimal result = old_money.multiply(old_quantity);
        result = result.setScale(2, BigDecimal.ROUND_DOWN);

        return new DecimalFormat("0.00").format(result);
    }
}
