/*
 * Shows how one area order's money was divided, using data fetched once when the screen opens.
 * initData reads the saved login and the order id and type from the intent. initView depends on
 * those fields: it builds the layout, picks the heading and the breakdown section from the type,
 * and sends the request. The shared callBack then fills fourteen text views from the parsed
 * response, or passes failures to ActivityUtils or to the login screen.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.AreaOrder;
import com.velnora.lewaimai.shop.bean.financial.AreaOrderRequst;
import com.velnora.lewaimai.shop.databinding.ActivityAreaOrderDetailsBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 订单详情 of an area account's balance record (role 6): how one order's money was split between
 * the platform, the area, the head office and the shop. Extras "orderId" (the order number) and
 * "orderType": 1 外卖, 2 跑腿, 4 同城, 8 跑腿小费, 9 同城续费.
 */
public class AreaOrderDetailsActivity extends BaseActivity {

    private ActivityAreaOrderDetailsBinding binding;
    /**
     * Missing preferences fall back to "", so the request is still sent with empty credentials.
     */
    private String username, password, orderId, orderType;

    /**
     * Every method here ignores the mark argument, because this screen sends only one request,
     * tagged 1.
     */
    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // If the response has no data object, every text view keeps its layout text.
            AreaOrder.DataBean order = new Gson().fromJson(jsonObj.toString(), AreaOrder.class).getData();
            if (order == null) {
                return;
            }
            binding.tvAreaOrderDetailsId.setText(order.getOrder_no());
            binding.tvAreaOrderDetailsTypeValue.setText(order.getName());
            binding.tvAreaOrderDetailsSj.setText(order.getInit_date());
            binding.tvAreaOrderDetailsTotal.setText(order.getTotal_price());
            binding.tvAreaOrderDetailsAmount.setText(order.getPlatform_total_income());
            binding.tvAreaOrderDetailsPt.setText(order.getPlatform_commission());
            binding.tvAreaOrderDetailsFq.setText(order.getArea_pre_income());
            binding.tvAreaOrderDetailsZb.setText(order.getHead_pre_income());
            binding.tvAreaOrderDetailsFu.setText(order.getHead_service_fee());
            binding.tvAreaOrderDetailsSd.setText(order.getShop_pre_income());
            binding.tvAreaOrderDetailsMj.setText(order.getArea_firstcut_value());
            binding.tvAreaOrderDetailsYh.setText(order.getArea_coupon_value());
            binding.tvAreaOrderDetailsZk.setText(order.getArea_discount_price());
            binding.tvAreaOrderDetailsVip.setText(order.getArea_member_delete());
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(AreaOrderDetailsActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // The login screen opens without finishing this activity, so pressing back returns
            // here.
            startActivity(new Intent(AreaOrderDetailsActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
    }

    @Override
    public void initView() {
        binding = ActivityAreaOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("订单详情");
        binding.toolbar.setMenuText("");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        String typeName;
        // String.valueOf turns a missing orderType into "null", which falls to the default. A
        // switch on a null String would throw a NullPointerException instead. Example: "8" gives
        // 跑腿小费, and "3" gives 订单.
        switch (String.valueOf(orderType)) {
            case "1": typeName = "外卖订单"; break;
            case "2": typeName = "跑腿订单"; break;
            case "4": typeName = "同城订单"; break;
            case "8": typeName = "跑腿小费"; break;
            case "9": typeName = "同城续费"; break;
            default: typeName = "订单"; break;
        }
        binding.tvAreaOrderDetailsType.setText(typeName);
        // Only takeout orders carry the shop's share and discounts; the others show the platform's.
        binding.llAreaOrderDetailsWm.setVisibility("1".equals(orderType) ? View.VISIBLE : View.GONE);
        // This is the exact inverse of the line above, so exactly one section shows. A null
        // orderType counts as "not 1".
        binding.llAreaOrderDetailsPt.setVisibility("1".equals(orderType) ? View.GONE : View.VISIBLE);
        // The same HttpUrl.getAreaOrderDetail value builds the parameter map and is also the
        // request target. The reply reaches callBack tagged with mark 1.
        HashMap<String, String> params = AreaOrderRequst.AreaOrderRequst(username, password, HttpUrl.getAreaOrderDetail, orderId, orderType);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getAreaOrderDetail, callBack, 1, this);
    }
}
