/*
 * Shows the balance of the third-party delivery account and links to its recharge and record
 * screens. initData reads the stored credentials, and onResume sends them in a balance request
 * each time the screen comes to the front, so the figure is fetched again after returning from
 * either linked screen. The single callback writes the balance into the bound view, passes
 * failures to ActivityUtils.processingAccountFreeze and sends a password error to the login
 * screen.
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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdAccountResponse;
import com.velnora.lewaimai.shop.databinding.ActivityThirdAccountBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 第三方发单账户: the balance of the third-party delivery account, its recharge
 * (ThirdAccountChargeActivity) and its balance records (ThirdAccountRecordActivity).
 */
public class ThirdAccountActivity extends BaseActivity {

    /**
     * Passed with the request and handed back to the callback, which ignores it because this
     * screen sends only one kind of request.
     */
    private static final int REQUEST_MARK = 1;

    private ActivityThirdAccountBinding binding;
    private String username, password;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            ThirdAccountResponse response = new Gson().fromJson(jsonObj.toString(), ThirdAccountResponse.class);
            // When the response has no data, the balance keeps whatever text it already showed.
            if (response.data != null) {
                binding.tvBalance.setText(response.data.third_delivery_account);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(ThirdAccountActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // The login screen is started without finishing this one, so pressing back from login
            // returns here.
            startActivity(new Intent(ThirdAccountActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        // Missing keys give empty strings, and those are still sent in the request.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        binding = ActivityThirdAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("第三方发单账户");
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
        binding.tvCharge.setOnClickListener(this);
        binding.llBalanceRecord.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the balance is reloaded after any screen opened from
        // here is closed.
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.GetThirdAccountInfo);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.GetThirdAccountInfo, callBack, REQUEST_MARK, this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCharge) {
            Intent intent = new Intent(this, ThirdAccountChargeActivity.class);
            // Type 1 selects the delivery-account recharge, which is also what the charge screen
            // uses when no type is given.
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (v == binding.llBalanceRecord) {
            startActivity(new Intent(this, ThirdAccountRecordActivity.class));
        }
    }
}
