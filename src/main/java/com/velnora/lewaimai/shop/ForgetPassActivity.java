/*
 * Lets a user request an SMS code for an account and phone number, then submit that code. Both
 * requests go through OkhttpUtils with the one shared callback, and the mark tells the two answers
 * apart. A sent code starts a 60-second countdown driven by countdownHandler. While it runs, no
 * new code can be requested. A verified code opens ResetPassActivity, and this screen finishes
 * when that screen returns RESULT_OK.
 */
package com.velnora.lewaimai.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.CodeRequst;
import com.velnora.lewaimai.shop.databinding.ActivityForgetPassBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 忘记密码：输入账号和绑定的手机号，获取并校验短信验证码，然后到 ResetPassActivity 设置新密码。
 */
public class ForgetPassActivity extends BaseActivity {

    /**
     * The first two marks tell callBack which request an answer belongs to; RESET_REQUEST is the
     * request code given to ResetPassActivity and checked in onActivityResult.
     */
    private static final int SEND_CODE_MARK = 1;
    private static final int CHECK_CODE_MARK = 2;
    private static final int RESET_REQUEST = 3;

    private ActivityForgetPassBinding binding;
    private String username;
    private String phone;
    /**
     * Seconds left before another code may be requested; 0 means a request is allowed.
     */
    private int countdownSeconds = 0;

    /**
     * Each message 0 counts down one second and posts itself again after 1000 ms. Starting from
     * 60, the label shows 59s down to 0s, and one second later it shows the retry text.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 drives the countdown; onDestroy removes pending ones so no tick
            // reaches binding after the screen is gone.
            if (msg.what != 0) {
                return;
            }
            if (countdownSeconds > 0) {
                countdownSeconds--;
                binding.tvCode.setText(countdownSeconds + "s");
                binding.tvCode.setTextColor(Color.parseColor("#dddddd"));
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                binding.tvCode.setText("重新获取");
                binding.tvCode.setTextColor(Color.parseColor("#ff4caf50"));
            }
        }
    };

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject obj, int mark) {
            if (mark == SEND_CODE_MARK) {
                UIUtils.showToastSafe("验证码已发送");
                // The countdown starts only once the server confirms the send, so a failed request
                // leaves countdownSeconds at 0 and the user may try again at once.
                countdownSeconds = 60;
                countdownHandler.sendEmptyMessage(0);
            } else if (mark == CHECK_CODE_MARK) {
                Intent intent = new Intent(ForgetPassActivity.this, ResetPassActivity.class);
                // username is the value readAccount stored on the latest click, so the reset
                // screen gets the account the code was checked for.
                intent.putExtra("username", username);
                startActivityForResult(intent, RESET_REQUEST);
            }
        }

        @Override
        public void requestFailed(JSONObject obj, int mark) {
            // When the answer carries no errmsg, the generic failure text is shown instead.
            UIUtils.showToastSafe(obj.optString("errmsg", "请求失败"));
        }

        // These failure kinds are left without any handling on this screen.
        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {
        }
    };

    @Override
    public void initView() {
        binding = ActivityForgetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("忘记密码");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.tvCode.setText("获取验证码");
        // Both clicks reach onClick, which BaseActivity registers as this screen's
        // View.OnClickListener.
        binding.tvCode.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    /** Reads the account and phone; false (with a toast) when one is empty. */
    private boolean readAccount() {
        // replaceFirst changes only the first full-width colon to an ASCII one, so "a：b" becomes
        // "a:b". The field is also read later by the callback.
        username = binding.etAccount.getText().toString().trim().replaceFirst("：", ":");
        phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            UIUtils.showToastSafe("请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请输入手机号");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_code) {
            // The countdown is checked before readAccount, so a tap during the countdown shows no
            // toast and sends nothing.
            if (countdownSeconds > 0 || !readAccount()) {
                return;
            }
            HashMap<String, String> params = CodeRequst.CodeRequstNoPass(username, phone, HttpUrl.GetCode);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.GetCode, callBack, SEND_CODE_MARK, this);
        } else if (v.getId() == R.id.tv_next) {
            if (!readAccount()) {
                return;
            }
            // The account and phone are read again here, so an edit made after the code was sent
            // is what gets verified.
            String code = binding.etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                UIUtils.showToastSafe("请输入验证码");
                return;
            }
            HashMap<String, String> params = CodeRequst.VerifyPass(username, phone, code, HttpUrl.Verifycode);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.Verifycode, callBack, CHECK_CODE_MARK, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reset closes this screen; backing out of the reset screen returns here
        // with the fields still filled in.
        if (requestCode == RESET_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }
}
