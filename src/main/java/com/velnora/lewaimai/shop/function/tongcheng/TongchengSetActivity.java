/*
 * Loads the two sort settings from the server when the screen opens and shows a tick beside the
 * chosen option of each list. Whenever one of the four rows is tapped, it saves both settings
 * again. One callback serves both requests, and the mark tells it whether a load reply or a save
 * reply arrived. waitSort and deliverySort are shared by the load reply, the tap handler and
 * showSorts.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.GetTongchengSetResponse;
import com.velnora.lewaimai.shop.databinding.ActivityTongchengSetBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The same-city order settings: how the waiting orders and the orders being delivered are sorted
 * (wait_order_sort, delivery_order_sort: "1" or "2"). A tap saves the choice at once.
 */
public class TongchengSetActivity extends BaseActivity {
    /**
     * These marks go out with each request and come back to the callback, so requestSuccess can
     * tell the load reply from the save reply.
     */
    private static final int MARK_GET = 1;
    private static final int MARK_SET = 2;

    private ActivityTongchengSetBinding binding;
    private String username, password;
    /**
     * Both sorts default to "1", so the first showSorts, drawn before the load reply arrives,
     * ticks the first option of each list.
     */
    private String waitSort = "1";
    private String deliverySort = "1";

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_GET) {
                GetTongchengSetResponse response = new Gson().fromJson(jsonObj.toString(), GetTongchengSetResponse.class);
                // If the reply carries no data, the current values stay and the ticks are redrawn
                // from them.
                if (response.data != null) {
                    waitSort = response.data.wait_order_sort;
                    deliverySort = response.data.delivery_order_sort;
                }
                showSorts();
            } else if (mark == MARK_SET) {
                UIUtils.showToastSafe("设置成功！");
                showSorts();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Error replies go to the shared account-freeze handling; the sort values are left as
            // they are.
            ActivityUtils.processingAccountFreeze(TongchengSetActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this one.
            startActivity(new Intent(TongchengSetActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    protected void initData() {
        // The credentials come from shared preferences, with "" when absent; initView's load
        // request sends them, so they must be read before it.
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    protected void initView() {
        binding = ActivityTongchengSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("同城配送设置");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.llWait1.setOnClickListener(this);
        binding.llWait2.setOnClickListener(this);
        binding.llDelivery1.setOnClickListener(this);
        binding.llDelivery2.setOnClickListener(this);
        // The ticks are drawn from the defaults at once, then redrawn when the load reply arrives.
        showSorts();
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getTongchengSet);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getTongchengSet, callBack, MARK_GET, this);
    }

    @Override
    public void onClick(View v) {
        // Starting from both current values lets a tap change only its own list, while the other
        // setting is sent unchanged. For example, with wait "2" and delivery "1", tapping
        // llDelivery2 sends wait "2" and delivery "2".
        String wait = waitSort;
        String delivery = deliverySort;
        if (v == binding.llWait1) {
            wait = "1";
        } else if (v == binding.llWait2) {
            wait = "2";
        } else if (v == binding.llDelivery1) {
            delivery = "1";
        } else if (v == binding.llDelivery2) {
            delivery = "2";
        }
        // The values are stored before the request is sent, so the ticks redrawn on the save reply
        // show the new choice.
        waitSort = wait;
        deliverySort = delivery;
        HashMap<String, String> params = NormalRequest.TongchengSetRequest(username, password, HttpUrl.setTongchengSet, wait, delivery);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.setTongchengSet, callBack, MARK_SET, this);
    }

    /** The tick stands beside the chosen sort of each list. */
    private void showSorts() {
        // Any value other than "2", including a null from the reply, ticks the first option.
        binding.ivWait1.setVisibility("2".equals(waitSort) ? View.INVISIBLE : View.VISIBLE);
        binding.ivWait2.setVisibility("2".equals(waitSort) ? View.VISIBLE : View.INVISIBLE);
        binding.ivDelivery1.setVisibility("2".equals(deliverySort) ? View.INVISIBLE : View.VISIBLE);
        binding.ivDelivery2.setVisibility("2".equals(deliverySort) ? View.VISIBLE : View.INVISIBLE);
    }
}
