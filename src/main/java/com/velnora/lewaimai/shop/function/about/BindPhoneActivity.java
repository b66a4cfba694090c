/*
 * Binds or replaces the phone number of the logged-in account in two requests: one asks the server
 * to send a code to the typed number, and the other submits the number with that code. Both
 * requests share one callBack and are told apart by their mark constant. A successful code request
 * starts a 60-second countdown on tvCode, driven by a Handler that reposts itself every second. A
 * successful bind stores the number in the preferences and closes the screen.
 */
package com.velnora.lewaimai.shop.function.about;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.BindPhoneRequest;
import com.velnora.lewaimai.shop.bean.financial.CodeRequst;
import com.velnora.lewaimai.shop.databinding.ActivityBindPhoneBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Binds a phone to the account (type "1"), or a new one after ValidatePhoneActivity checked the
 * old one (type "2"): a code is sent to the number typed, and the number is bound with it.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Marks echoed back to callBack; they only need to differ from each other.
     */
    private static final int SEND_CODE_MARK = 0X1C9;
    private static final int BIND_MARK = 0X2D;
    private ActivityBindPhoneBinding binding;
    private String username;
    private String password;
    /**
     * Seconds left before another code may be requested; 0 means a request is allowed.
     */
    private int countdownSeconds = 0;

    private final Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message counts one second down and posts the next; after 60 is set, the first
            // message shows 59s and the 60th shows 0s, and then the next one shows 重新获取 and stops
            // reposting.
            if (countdownSeconds > 0) {
                countdownSeconds--;
                binding.tvCode.setText(countdownSeconds + "s");
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                binding.tvCode.setText("重新获取");
            }
            return true;
        }
    });

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Type "2" titles the screen as a number change; any other value, or none, titles it as a
        // first binding.
        binding.toolbar.setTitleText("2".equals(getIntent().getStringExtra("type")) ? "更换手机号" : "绑定手机号");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.tvCode.setOnClickListener(this);
        binding.buttonOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons need the number, so it is checked before the clicked view is told apart.
        String phone = binding.editTextPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请输入手机号");
            return;
        }
        if (v == binding.tvCode) {
            // A tap during a running countdown sends nothing, so no second code can be asked for
            // until it reaches 0.
            if (countdownSeconds > 0) {
                return;
            }
            HashMap<String, String> params = CodeRequst.CodeRequst(username, password, HttpUrl.sendcode, phone, "20");
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.sendcode, callBack, SEND_CODE_MARK, this);
        } else if (v == binding.buttonOk) {
            String code = binding.editTextCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                UIUtils.showToastSafe("请输入验证码");
                return;
            }
            HashMap<String, String> params = BindPhoneRequest.bindPhone(username, password, HttpUrl.BIND_PHONE_, phone, code);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.BIND_PHONE_, callBack, BIND_MARK, this);
        }
    }

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject obj, int mark) {
            ActivityUtils.processingAccountFreeze(BindPhoneActivity.this, obj);
        }

        @Override
        public void requestSuccess(JSONObject obj, int mark) {
            if (mark == SEND_CODE_MARK) {
                // The countdown starts only once the server accepts the send, not on the tap.
                countdownSeconds = 60;
                countdownHandler.sendEmptyMessage(0);
            } else if (mark == BIND_MARK) {
                // The number is read from the field again when the bind succeeds, and that value
                // is what gets stored.
                BaseApplication.getSharedPrefs().edit().putString("phone", binding.editTextPhone.getText().toString().trim()).apply();
                UIUtils.showToastSafe("绑定成功");
                finish();
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(BindPhoneActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object key, int mark, Exception e) {
        }
    };

    @Override
    protected void onDestroy() {
        // Pending ticks are dropped so that the handler does not touch binding after the screen is
        // gone.
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }
}
