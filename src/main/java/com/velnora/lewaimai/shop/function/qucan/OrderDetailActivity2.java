/*
 * Shows one pickup order and runs the courier's next step on it. Credentials come from shared
 * preferences and the order id from the launching intent. loadDetail sends the detail request, and
 * the response arrives in callBack with MARK_DETAIL, which stores it in detail and calls show to
 * fill the views. The pick-up, check-in and deliver buttons go through act with MARK_ACTION; each
 * success reloads the detail, so the status and buttons move on. The route and exception taps need
 * detail to be loaded, and an OK result from the exception screen also reloads it.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.bean.tongcheng.TongChengDetail;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * A pickup order's detail: the shop, the customer, the goods and where it stands, with what the
 * courier can do next: check in, pick up, hand over, report an exception, find the way to the
 * shop or the customer.
 */
public class OrderDetailActivity2 extends BaseActivity {
    /**
     * A single callBack serves both request kinds, and these marks tell its responses apart: the
     * detail load, or one of the three order actions.
     */
    private static final int MARK_DETAIL = 1;
    private static final int MARK_ACTION = 2;
    /**
     * Request code for the exception screen; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_EXCEPTION = 3;

    /**
     * Sent with every request, so they must be set before loadDetail runs; a missing preference
     * gives an empty string.
     */
    private String username;
    private String password;
    private String orderId;
    /**
     * Stays null until the first detail response, and every reload replaces it; the route and
     * exception taps do nothing while it is null.
     */
    private TongChengDetail.TongchengDetailInfo detail;
    private View contentView;

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initView() {
        contentView = View.inflate(this, R.layout.activity_order_detail2, null);
        setContentView(contentView);
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        // The activity itself handles all seven views, dispatching on the view id in onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_qucan).setOnClickListener(this);
        findViewById(R.id.bt_card).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        findViewById(R.id.tv_exception).setOnClickListener(this);
        findViewById(R.id.shop_route).setOnClickListener(this);
        findViewById(R.id.order_route).setOnClickListener(this);
        // The detail is requested as soon as the views exist; the screen stays empty until the
        // response reaches show.
        loadDetail();
    }

    private void loadDetail() {
        HashMap<String, String> map = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.Tongcheng_detail, orderId);
        // The builder and the call get the same URL; the response comes back to callBack tagged
        // MARK_DETAIL.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.Tongcheng_detail, callBack, MARK_DETAIL, this);
    }

    private void show() {
        setText(R.id.order_id, "订单编号：" + detail.order_no);
        setText(R.id.tv_time, detail.order_date);
        // An empty restaurant number shows nothing; otherwise it gets a "#" prefix, so "12" shows
        // as "#12".
        setText(R.id.tv_restaurant_number, TextUtils.isEmpty(detail.restaurant_number) ? "" : "#" + detail.restaurant_number);
        setText(R.id.shop_name, detail.shop_name);
        setText(R.id.shop_address, detail.shop_address);
        setText(R.id.customer_name, detail.customer_name);
        setText(R.id.customer_phone, detail.customer_phone);
        setText(R.id.order_address, detail.address);
        setText(R.id.tv_memo, detail.memo);
        setText(R.id.total_price, "￥" + detail.total_price);
        setText(R.id.qucan_time, detail.qucan_time);
        setText(R.id.submit_time, detail.qucan_deliver_time);
        // qucan_status "1" (picked up) and "2" (delivered) win first. Otherwise the order is
        // waiting: check-in is due when is_open_card is "1" and is_check_card is not "1". Example:
        // status "0", is_open_card "1", is_check_card "0" gives the to-check-in label.
        String status = "1".equals(detail.qucan_status) ? "已取餐" : "2".equals(detail.qucan_status) ? "已交付"
                : "1".equals(detail.is_open_card) && !"1".equals(detail.is_check_card) ? "待打卡" : "待取餐";
        setText(R.id.tv_order_status, status);
        // These flags make at most one action button visible: check-in while it is due, pick-up
        // while waiting with no check-in due, deliver once picked up, and none once delivered.
        boolean waiting = !"1".equals(detail.qucan_status) && !"2".equals(detail.qucan_status);
        boolean toCheckIn = waiting && "1".equals(detail.is_open_card) && !"1".equals(detail.is_check_card);
        findViewById(R.id.bt_card).setVisibility(toCheckIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.bt_qucan).setVisibility(waiting && !toCheckIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.bt_submit).setVisibility("1".equals(detail.qucan_status) ? View.VISIBLE : View.GONE);
        ((Button) findViewById(R.id.bt_card)).setText("打卡");
        ((Button) findViewById(R.id.bt_qucan)).setText("取餐");
        ((Button) findViewById(R.id.bt_submit)).setText("交付");
        LinearLayout goods = (LinearLayout) findViewById(R.id.ll_order_list);
        // show runs again after every action and reload, so the old goods rows are cleared first;
        // without this they would pile up.
        goods.removeAllViews();
        // order_item holds the goods as a JSON array string; when it is empty, no rows are added.
        if (!TextUtils.isEmpty(detail.order_item)) {
            ArrayList<GoodsData> list = new Gson().fromJson(detail.order_item, new TypeToken<ArrayList<GoodsData>>() {
            }.getType());
            for (GoodsData g : list) {
                View item = View.inflate(this, R.layout.item_qucan_goods_detail, null);
                ((TextView) item.findViewById(R.id.tv_food_name)).setText(g.name);
                ((TextView) item.findViewById(R.id.tv_number)).setText("x" + g.num);
                goods.addView(item);
            }
        }
    }

    /**
     * Every id passed here must be a TextView, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_qucan:
                // Pick-up and deliver build their parameters with NormalIDSRequest, while check-in
                // uses NormalIDRequest; all three end in act with MARK_ACTION.
                act(HttpUrl.Qucan, NormalIDSRequest.NormalIDSRequest(username, password, HttpUrl.Qucan, orderId));
                break;
            case R.id.bt_card:
                act(HttpUrl.QuCard, NormalIDRequest.NormalIDRequest(username, password, HttpUrl.QuCard, orderId));
                break;
            case R.id.bt_submit:
                act(HttpUrl.submit_order, NormalIDSRequest.NormalIDSRequest(username, password, HttpUrl.submit_order, orderId));
                break;
            case R.id.shop_route:
            case R.id.order_route:
                if (detail != null) {
                    // Both route views share this branch. The shop view sends the shop's
                    // coordinates and address, the other sends the customer's, and "mark" tells
                    // NavigateActivity which one it got.
                    boolean shop = v.getId() == R.id.shop_route;
                    Intent route = new Intent(this, NavigateActivity.class);
                    route.putExtra("latitude", shop ? detail.shop_receiver_lat : detail.receiver_lat);
                    route.putExtra("longitude", shop ? detail.shop_receiver_lng : detail.receiver_lng);
                    route.putExtra("address", shop ? detail.shop_address : detail.address);
                    route.putExtra("mark", shop ? "shop" : "customer");
                    startActivity(route);
                }
                break;
            case R.id.tv_exception:
                if (detail != null) {
                    Intent intent = new Intent(this, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", orderId);
                    // Any exception already recorded on the order goes along with it; the result
                    // is awaited so a change can reload the detail.
                    intent.putExtra("unusual_date", detail.unusual_date);
                    intent.putExtra("unusual_user", detail.unusual_user);
                    startActivityForResult(intent, REQUEST_EXCEPTION);
                }
                break;
        }
    }

    private void act(String url, HashMap<String, String> map) {
        // Every action shares MARK_ACTION, so its success handling cannot tell which action ran.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_ACTION, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled exception screen leaves the detail as it is.
        if (requestCode == REQUEST_EXCEPTION && resultCode == RESULT_OK) {
            loadDetail();
        }
    }

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_DETAIL) {
                // The whole response is parsed, and only its data object replaces detail.
                detail = new Gson().fromJson(jsonObj.toString(), TongChengDetail.class).data;
                show();
            } else {
                // Any action success reloads the detail, so the status text and buttons reflect
                // the server's new state.
                UIUtils.showToastSafe("操作成功！");
                loadDetail();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure JSON goes to processingAccountFreeze; the screen itself shows nothing
            // for a failed request.
            ActivityUtils.processingAccountFreeze(OrderDetailActivity2.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // The login screen opens on top; this activity is not finished.
            startActivity(new Intent(OrderDetailActivity2.this, LoginActivity.class));
        }

        // Network and parse errors are dropped here: no message, and detail is left as it was.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };
}
