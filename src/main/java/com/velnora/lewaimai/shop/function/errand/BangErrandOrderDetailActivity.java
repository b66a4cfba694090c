/*
 * Loads one errand order by the errand_order_id extra and fills the screen from the parsed reply
 * in showDetail, which draws the category's section and the fee rows and then hands off to
 * statusLabel and showCourierAndActions for state and buttons. The detail field holds the last
 * parsed order, and every display method and click handler reads it, so it is null until the first
 * detail reply arrives. Every request reports to the one callBack, which tells the replies apart
 * by their mark. A detail reply redraws the screen, while a fail or refund reply shows a toast,
 * flags both lists to refresh and fetches the detail again. A courier assignment comes back
 * through onActivityResult and also fetches again. layout() and showDetail are the hooks
 * ErrandDetailActivity overrides to run the same flow on another layout.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.errand.ErrandStatusRequest;
import com.velnora.lewaimai.shop.bean.errand.PublicErrandStatusRequest;
import com.velnora.lewaimai.shop.function.takeout.CourierLocationActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 跑腿订单详情: one errand order (extra errand_order_id) as its category shows it (buy, take/send,
 * queue, other service), its fees, state and courier; an open order is handed to a courier
 * (ErrandDeliveryLocationActivity) or set failed, a delivering one handed to another courier or
 * its courier's place shown, a failed paid one refunded. order_status follows the lists' types:
 * 1 open, 2 delivering, 3 done, 4 failed.
 */
public class BangErrandOrderDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar) CustomToolbar mToolbar;
    @BindView(R.id.tv_buy_type) TextView tv_buy_type;
    @BindView(R.id.tv_goods_name) TextView tv_goods_name;
    @BindView(R.id.tv_shou_address) TextView tv_shou_address;
    @BindView(R.id.tv_buy_phone) TextView tv_buy_phone;
    @BindView(R.id.ll_phone) LinearLayout ll_phone;
    @BindView(R.id.tv_goods_price) TextView tv_goods_price;
    @BindView(R.id.tv_buy_time) TextView tv_buy_time;
    @BindView(R.id.tv_buy_address) TextView tv_buy_address;
    @BindView(R.id.tv_memo) TextView tv_memo;
    @BindView(R.id.ll_buy) LinearLayout ll_buy;
    @BindView(R.id.tv_pick_type) TextView tv_pick_type;
    @BindView(R.id.tv_goods_name_2) TextView tv_goods_name_2;
    @BindView(R.id.tv_address_type) TextView tv_address_type;
    @BindView(R.id.tv_address_detail) TextView tv_address_detail;
    @BindView(R.id.tv_phone_type) TextView tv_phone_type;
    @BindView(R.id.tv_phone_detail) TextView tv_phone_detail;
    @BindView(R.id.ll_phone2) LinearLayout ll_phone2;
    @BindView(R.id.tv_shou_address_2) TextView tv_shou_address_2;
    @BindView(R.id.tv_shou_phone) TextView tv_shou_phone;
    @BindView(R.id.ll_phone3) LinearLayout ll_phone3;
    @BindView(R.id.tv_serve_time) TextView tv_serve_time;
    @BindView(R.id.tv_memo_2) TextView tv_memo_2;
    @BindView(R.id.ll_qu) LinearLayout ll_qu;
    @BindView(R.id.tv_queen_type) TextView tv_queen_type;
    @BindView(R.id.ll_serve_container) LinearLayout ll_serve_container;
    @BindView(R.id.tv_queen_address) TextView tv_queen_address;
    @BindView(R.id.tv_queen_phone) TextView tv_queen_phone;
    @BindView(R.id.ll_phone4) LinearLayout ll_phone4;
    @BindView(R.id.tv_serve_time_2) TextView tv_serve_time_2;
    @BindView(R.id.tv_serve_duration) TextView tv_serve_duration;
    @BindView(R.id.tv_memo_3) TextView tv_memo_3;
    @BindView(R.id.ll_queen) LinearLayout ll_queen;
    @BindView(R.id.tv_other_type) TextView tv_other_type;
    @BindView(R.id.ll_selection) LinearLayout ll_selection;
    @BindView(R.id.tv_custom_name) TextView tv_custom_name;
    @BindView(R.id.tv_custom_phone) TextView tv_custom_phone;
    @BindView(R.id.ll_phone5) LinearLayout ll_phone5;
    @BindView(R.id.tv_custom_address) TextView tv_custom_address;
    @BindView(R.id.ll_other) LinearLayout ll_other;
    @BindView(R.id.ll_fee_container) LinearLayout ll_fee_container;
    @BindView(R.id.tv_total) TextView tv_total;
    @BindView(R.id.tv_init_time) TextView tv_init_time;
    @BindView(R.id.tv_order_no) TextView tv_order_no;
    @BindView(R.id.tv_pay_type) TextView tv_pay_type;
    @BindView(R.id.tv_serve_status) TextView tv_serve_status;
    @BindView(R.id.tv_dil_name) TextView tv_dil_name;
    @BindView(R.id.tv_dil_phone) TextView tv_dil_phone;
    @BindView(R.id.rl_pei) LinearLayout rl_pei;
    @BindView(R.id.iv_deliveryman_photo) ImageView iv_deliveryman_photo;
    @BindView(R.id.tv_dileveryman_name) TextView tv_dileveryman_name;
    @BindView(R.id.tv_dileveryman_phone) TextView tv_dileveryman_phone;
    @BindView(R.id.ll_courier_phone) LinearLayout ll_courier_phone;
    @BindView(R.id.bt_location) LinearLayout bt_location;
    @BindView(R.id.bt_redistribution) Button bt_redistribution;
    @BindView(R.id.ll_button) LinearLayout ll_button;
    @BindView(R.id.rl_peisongzhong) LinearLayout rl_peisongzhong;
    @BindView(R.id.btn_none) Button btn_none;
    @BindView(R.id.btn_delveryman) Button btn_delveryman;
    @BindView(R.id.button) TableRow button;
    @BindView(R.id.btn_refund) Button btn_refund;
    @BindView(R.id.ll_content) LinearLayout ll_content;
    @BindView(R.id.tv_shou_name) TextView tv_shou_name;
    @BindView(R.id.tv_take_name) TextView tv_take_name;
    @BindView(R.id.tv_name_type) TextView tv_name_type;
    @BindView(R.id.tv_name_detail) TextView tv_name_detail;
    @BindView(R.id.tv_queen_name) TextView tv_queen_name;
    @BindView(R.id.ll_phone_lsat) LinearLayout ll_phone_lsat;
    @BindView(R.id.tv_phone_last) TextView tv_phone_last;
    @BindView(R.id.ll_codes) LinearLayout ll_codes;
    @BindView(R.id.tv_codes) TextView tv_codes;
    @BindView(R.id.beizhu_image) GridView beizhu_image;
    @BindView(R.id.ll_songda) LinearLayout ll_songda;
    @BindView(R.id.iv_songda) ImageView iv_songda;
    @BindView(R.id.ll_receive_code) LinearLayout ll_receive_code;
    @BindView(R.id.tv_receive_code) TextView tv_receive_code;

    /**
     * The first three are marks sent with each request and read back in callBack to tell the
     * replies apart. REQUEST_DISTRIBUTE is instead the request code for the courier screen's
     * result.
     */
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_FAIL = 2;
    private static final int REQUEST_REFUND = 3;
    private static final int REQUEST_DISTRIBUTE = 10;
    /**
     * The source of the login credentials sent with every request, and where the lists' refresh
     * flags are written after an action.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Comes from the launching intent. The detail, fail and courier requests use it, while the
     * refund sends detail.order_id instead.
     */
    private String errandOrderId;
    /**
     * Replaced on each detail reply and null before the first one. Handlers that read it assume a
     * reply has already come.
     */
    ErrandOrderDetailResponse.getErrandOrderDetailsData detail;

    /**
     * Shared by the detail, fail and refund requests; the mark argument says which one answered.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A detail reply is parsed whole into ErrandOrderDetailResponse and only its data is
            // kept. showDetail then rebuilds every section from it.
            if (mark == REQUEST_DETAIL) {
                detail = new Gson().fromJson(jsonObj.toString(), ErrandOrderDetailResponse.class).data;
                showDetail();
                return;
            }
            // Any other successful mark is a fail or a refund. REQUEST_FAIL gets the failed
            // message and any other mark gets the refund message.
            UIUtils.showToastSafe(mark == REQUEST_FAIL ? "订单已设为失败" : "退款成功");
            // The lists reload what changed when they are shown again.
            preferences.edit().putBoolean("errandorderRBrefresh", true).putBoolean("errandorderHSrefresh", true).apply();
            // Fetching the detail again brings in the new status and its buttons. For example, an
            // order just set failed then shows the refund row if it was not refunded.
            requestDetail();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure bodies go to the shared account-freeze handling; the screen itself does not
            // change.
            ActivityUtils.processingAccountFreeze(BangErrandOrderDetailActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential rejection opens the login screen on top. This screen is not finished
            // and stays beneath it.
            startActivity(new Intent(BangErrandOrderDetailActivity.this, LoginActivity.class));
        }

        // Network and JSON errors are ignored. The screen keeps what it last showed, which before
        // the first reply is the hidden content.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    @Override
    protected void initData() {
        // Credentials default to empty strings when none are stored. requestDetail in initView
        // sends these fields, so they must be set before it runs.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        errandOrderId = getIntent().getStringExtra("errand_order_id");
    }

    @Override
    protected void initView() {
        // layout() picks the content view so a subclass can swap it. ButterKnife.bind then binds
        // the fields of this class and of any subclass, so the chosen layout must hold every id
        // they bind.
        setContentView(layout());
        ButterKnife.bind(this);
        mToolbar.setTitleText("跑腿订单详情");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // The content stays hidden until showDetail runs, so empty views are never shown before
        // the first reply.
        ll_content.setVisibility(View.GONE);
        requestDetail();
    }

    /**
     * Overridden by ErrandDetailActivity to draw the same order on its older layout.
     */
    int layout() {
        return R.layout.activity_errand_detail_new;
    }

    /**
     * Builds the parameter map from the credentials, the endpoint and the order id, and posts it.
     * The reply arrives on callBack with REQUEST_DETAIL.
     */
    private void requestDetail() {
        HashMap<String, String> map = PublicErrandStatusRequest.PublicErrandStatusRequest(username, password,
                HttpUrl.geterrandorderdetailUrl, errandOrderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.geterrandorderdetailUrl, callBack, REQUEST_DETAIL, this);
    }

    /**
     * Turns null into an empty string so that joins such as text(price) + "元" show 元 rather than
     * null元.
     */
    static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Decides whether an optional fee row appears. It is true only for a string that parses above
     * zero: "3.5" gives true, while "0.00", "", null and "abc" give false.
     */
    static boolean positive(String money) {
        try {
            return !TextUtils.isEmpty(money) && Double.parseDouble(money) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** One title/value row in container (the fee and service rows). */
    void addRow(LinearLayout container, int layout, int nameId, int valueId, String name, String value) {
        // Each call inflates a new row and appends a full-width colon to the name. Callers clear
        // the container first so a reload does not double the rows.
        View row = View.inflate(this, layout, null);
        ((TextView) row.findViewById(nameId)).setText(name + "：");
        ((TextView) row.findViewById(valueId)).setText(value);
        container.addView(row);
    }

    private void addFee(String name, String value) {
        // Appends the 元 unit; for example ("小费", "2") shows as 小费：2元.
        addRow(ll_fee_container, R.layout.item_special_service, R.id.tv_service_name, R.id.tv_service_fee, name, value + "元");
    }

    void showDetail() {
        ErrandOrderDetailResponse.getErrandOrderDetailsData d = detail;
        ll_content.setVisibility(View.VISIBLE);
        // category_type picks one section: 1 buy, 2, 3 and 6 take or send, 4 queue, 5 other. Any
        // other value, null included, hides all four. Every section is still filled below; only
        // its visibility differs.
        String type = text(d.category_type);
        // send swaps the two ends. For type 2 the customer's address is where the goods leave and
        // from_address is where they arrive; for types 3 and 6 it is the reverse.
        boolean send = "2".equals(type);
        ll_buy.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        ll_qu.setVisibility("2".equals(type) || "3".equals(type) || "6".equals(type) ? View.VISIBLE : View.GONE);
        ll_queen.setVisibility("4".equals(type) ? View.VISIBLE : View.GONE);
        ll_other.setVisibility("5".equals(type) ? View.VISIBLE : View.GONE);
        // 帮我买
        tv_buy_type.setText(d.category_name);
        tv_goods_name.setText(d.buy_type);
        tv_goods_price.setText(text(d.shop_price) + "元");
        tv_buy_time.setText(d.delivery_request);
        tv_buy_address.setText(d.from_address);
        tv_shou_address.setText(d.address);
        tv_shou_name.setText(d.customer_name);
        tv_buy_phone.setText(d.customer_phone);
        tv_memo.setText(d.customer_memo);
        // 帮我送 (2) sends from the customer's address; 帮我取 (3, 6) takes to it
        tv_pick_type.setText(d.category_name);
        tv_goods_name_2.setText(d.buy_type);
        tv_address_type.setText(send ? "发货地址" : "取货地址");
        tv_address_detail.setText(send ? d.address : d.from_address);
        tv_name_type.setText(send ? "发货人" : "取货人");
        tv_name_detail.setText(send ? d.customer_name : d.from_name);
        tv_phone_type.setText(send ? "发货电话" : "取货电话");
        tv_phone_detail.setText(send ? d.customer_phone : d.from_phone);
        tv_shou_address_2.setText(send ? d.from_address : d.address);
        tv_take_name.setText(send ? d.from_name : d.customer_name);
        tv_shou_phone.setText(send ? d.from_phone : d.customer_phone);
        tv_serve_time.setText(d.delivery_request);
        tv_memo_2.setText(d.customer_memo);
        // Only type 6 shows the phone tails and express codes, and each row only when its list is
        // present. For example, the codes [A1, B2] show as A1,B2.
        boolean express = "6".equals(type);
        ll_phone_lsat.setVisibility(express && d.phone_last != null ? View.VISIBLE : View.GONE);
        ll_codes.setVisibility(express && d.express_code != null ? View.VISIBLE : View.GONE);
        if (express) {
            tv_phone_last.setText(d.phone_last == null ? "" : TextUtils.join(",", d.phone_last));
            tv_codes.setText(d.express_code == null ? "" : TextUtils.join(",", d.express_code));
        }
        // 帮我排队
        tv_queen_type.setText(text(d.category_name) + " " + text(d.buy_type));
        tv_queen_address.setText(d.address);
        tv_queen_name.setText(d.customer_name);
        tv_queen_phone.setText(d.customer_phone);
        tv_serve_time_2.setText(d.delivery_request);
        tv_serve_duration.setText(d.service_duration);
        tv_memo_3.setText(d.customer_memo);
        // 其他服务
        tv_other_type.setText(d.category_name);
        tv_custom_name.setText(d.customer_name);
        tv_custom_phone.setText(d.customer_phone);
        tv_custom_address.setText(d.address);
        // Both service containers are cleared so that a reload after an action does not repeat
        // rows.
        ll_selection.removeAllViews();
        ll_serve_container.removeAllViews();
        if (d.service_content != null) {
            for (ErrandOrderDetailResponse.ServiceContent item : d.service_content) {
                // Service content goes into the queue section for type 4 and into the
                // other-service section for every other type, even when that section is hidden.
                LinearLayout into = "4".equals(type) ? ll_serve_container : ll_selection;
                addRow(into, R.layout.item_service_selction, R.id.tv_name, R.id.tv_selection, item.title, item.value);
            }
        }
        // 费用
        ll_fee_container.removeAllViews();
        // Fee rows are rebuilt in a fixed order. The delivery fee always comes first, even when it
        // is missing, in which case it shows as 元. The goods price follows only when positive,
        // then added services, personal services and special notes, the tip, and a coupon shown as
        // negative, e.g. 优惠券：-5元.
        addFee("配送费", text(d.delivery_fee));
        if (positive(d.shop_price)) {
            addFee("商品费", d.shop_price);
        }
        // Personal services and special notes share one type and are merged so they print together
        // after the added services.
        ArrayList<ErrandOrderDetailResponse.GeXingService> extras = new ArrayList<>();
        if (d.gexing_service != null) {
            extras.addAll(d.gexing_service);
        }
        if (d.note_special != null) {
            extras.addAll(d.note_special);
        }
        if (d.addservice != null) {
            for (ErrandOrderDetailResponse.AddService item : d.addservice) {
                addFee(item.title, item.value);
            }
        }
        for (ErrandOrderDetailResponse.GeXingService item : extras) {
            addFee(item.title, item.value);
        }
        if (positive(d.tip)) {
            addFee("小费", d.tip);
        }
        if (positive(d.coupon_value)) {
            addFee("优惠券", "-" + d.coupon_value);
        }
        // The total is shown as the reply sends it, not summed from the fee rows above.
        tv_total.setText("¥" + text(d.totalprice));
        tv_init_time.setText(d.init_time);
        tv_order_no.setText(d.trade_no);
        tv_pay_type.setText(d.charge_type);
        // The status label is set first, then the courier card and the buttons are decided from
        // the same detail.
        tv_serve_status.setText(statusLabel());
        showCourierAndActions();
    }

    /** The state as the lists name it, with the refund's result once a failed order is refunded. */
    String statusLabel() {
        // A status that is exactly one digit from 1 to 4 maps to its name, e.g. "2" gives 配送中.
        // Anything else, such as "12" or "", is shown as it is, so labels[0] is never reached.
        String status = text(detail.order_status);
        String[] labels = {"", "待处理", "配送中", "已完成", "已失败"};
        String label = status.matches("[1-4]") ? labels[Integer.parseInt(status)] : status;
        // For a failed order that has been refunded, the refund's result is appended in full-width
        // brackets after 已失败.
        if ("4".equals(status) && "1".equals(detail.is_pay_refund)) {
            label += "（" + text(detail.refund_result) + "）";
        }
        return label;
    }

    /** The courier, the delivered photo, the receive code and the buttons the state allows. */
    void showCourierAndActions() {
        ErrandOrderDetailResponse.getErrandOrderDetailsData d = detail;
        String status = text(d.order_status);
        // A courier counts as assigned only when courier_id is non-empty and not "0". Otherwise
        // the courier card and the delivering actions stay hidden.
        boolean hasCourier = !TextUtils.isEmpty(d.courier_id) && !"0".equals(d.courier_id);
        rl_pei.setVisibility(hasCourier ? View.VISIBLE : View.GONE);
        tv_dil_name.setText("配送员");
        tv_dil_phone.setText("电话");
        tv_dileveryman_name.setText(d.courier_name);
        tv_dileveryman_phone.setText(d.courier_phone);
        // The photo is loaded only when there is both a courier and an image URL.
        if (hasCourier && !TextUtils.isEmpty(d.courier_image)) {
            Picasso.with(this).load(d.courier_image).into(iv_deliveryman_photo);
        }
        // The delivered-photo row follows delivered_img alone, whatever the status.
        ll_songda.setVisibility(TextUtils.isEmpty(d.delivered_img) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(d.delivered_img)) {
            Picasso.with(this).load(d.delivered_img).into(iv_songda);
        }
        // The receive-code row shows only when open_receive_code is "1", but its text is set
        // either way.
        ll_receive_code.setVisibility("1".equals(d.open_receive_code) ? View.VISIBLE : View.GONE);
        tv_receive_code.setText(d.receive_code);
        // Buttons depend on the status. Status 1 offers assign and fail, and status 2 with a
        // courier offers the delivering row. Status 4 offers the refund row until is_pay_refund is
        // "1", while 3 and unknown states offer none.
        btn_delveryman.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        btn_none.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        rl_peisongzhong.setVisibility("2".equals(status) && hasCourier ? View.VISIBLE : View.GONE);
        button.setVisibility("4".equals(status) && !"1".equals(d.is_pay_refund) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Assigning and reassigning share one screen. Reassigning adds the flag and the
            // current courier so that screen knows whom it replaces, and the result comes back
            // through onActivityResult.
            case R.id.btn_delveryman:
            case R.id.bt_redistribution:
                Intent intent = new Intent(this, ErrandDeliveryLocationActivity.class);
                intent.putExtra("category_id", detail.category_id);
                intent.putExtra("errand_order_id", errandOrderId);
                if (v.getId() == R.id.bt_redistribution) {
                    intent.putExtra("isReDistribute", true);
                    intent.putExtra("courier_id", detail.courier_id);
                }
                startActivityForResult(intent, REQUEST_DISTRIBUTE);
                break;
            case R.id.bt_location:
                // Passes the courier's name and id with this order's id to the map screen that
                // tracks the courier.
                Intent location = new Intent(this, CourierLocationActivity.class);
                location.putExtra("name", detail.courier_name);
                location.putExtra("id", detail.courier_id);
                location.putExtra("orderId", errandOrderId);
                startActivity(location);
                break;
            case R.id.ll_courier_phone:
                // Opens the dialer with the courier's number filled in; the user still places the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.courier_phone)));
                break;
            case R.id.btn_none:
                showFailDialog();
                break;
            case R.id.btn_refund:
                // Asks for confirmation before refunding. The request sends detail.order_id, not
                // the intent's id, and its reply comes back as REQUEST_REFUND.
                new AlertDialog.Builder(this).setMessage("确定将订单款项退还给顾客吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            HashMap<String, String> map = ErrandStatusRequest.orderRefundRequest(username, password,
                                    HttpUrl.FAIL_ORDER_REFUND, detail.order_id);
                            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.FAIL_ORDER_REFUND, callBack, REQUEST_REFUND, this);
                        }).show();
                break;
            default:
                break;
        }
    }

    /** Asks why the order fails; the reason is required. */
    private void showFailDialog() {
        // The reason is trimmed before checking. An empty or whitespace-only reason shows a toast
        // and sends nothing, and since the positive button closes the dialog, the user must open
        // it again.
        final EditText reason = new EditText(this);
        reason.setHint("请输入失败原因");
        new AlertDialog.Builder(this).setTitle("设为失败订单").setView(reason)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String why = reason.getText().toString().trim();
                    if (TextUtils.isEmpty(why)) {
                        UIUtils.showToastSafe("请输入失败原因");
                        return;
                    }
                    HashMap<String, String> map = ErrandStatusRequest.ErrandStatusRequest(username, password,
                            HttpUrl.failederrandorderUrl, errandOrderId, why);
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.failederrandorderUrl, callBack, REQUEST_FAIL, this);
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed assignment fetches again; cancelling the courier screen leaves the
        // shown detail as it is.
        if (requestCode == REQUEST_DISTRIBUTE && resultCode == RESULT_OK) {
            requestDetail();
        }
    }
}
