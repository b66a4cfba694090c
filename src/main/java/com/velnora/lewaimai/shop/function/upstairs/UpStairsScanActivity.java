/*
 * Turns the keystrokes of a keyboard-style scanner into order codes and sends each code to the
 * upstairs bind endpoint. dispatchKeyEvent collects printable characters into typed until Enter
 * arrives. onCodeScanned then records the code in lastCode and posts it with the saved login. The
 * callback writes the outcome into bindText, passes a failed reply to the shared account-freeze
 * handler, or opens the login screen when the password is rejected.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.databinding.ActivityUpStairsScanBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Scan to bind: each order code scanned binds that order to the upstairs courier, and the line
 * under the scan window says how it went. The scanner here is a keyboard-like one (no camera): it
 * types the code and ends it with Enter.
 */
public class UpStairsScanActivity extends BaseActivity {
    private static final int MARK_BIND = 1;

    private ActivityUpStairsScanBinding binding;
    /**
     * Characters typed since the last Enter; every Enter empties it, whether or not a code is then
     * sent.
     */
    private final StringBuilder typed = new StringBuilder();
    /**
     * The code most recently sent, which requestSuccess reads back to name the bound order in
     * bindText.
     */
    private String lastCode = "";

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            binding.bindText.setText("绑定成功：" + lastCode);
            UIUtils.showToastSafe("绑定成功！");
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A null reply leaves only the prefix on screen; otherwise the server's errmsg follows
            // it.
            binding.bindText.setText("绑定失败：" + (jsonObj == null ? "" : jsonObj.optString("errmsg")));
            ActivityUtils.processingAccountFreeze(UpStairsScanActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(UpStairsScanActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    protected void initView() {
        binding = ActivityUpStairsScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.bindText.setText("请扫描订单码");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are read, so a key's matching key-up does not add its character a
        // second time.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        // Enter ends a code: typed text "A12 " is sent as the trimmed "A12", while an Enter with
        // nothing typed gives an empty code that onCodeScanned ignores.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String code = typed.toString().trim();
            typed.setLength(0);
            onCodeScanned(code);
            return true;
        }
        // getUnicodeChar is 0 for keys that make no character and negative for combining accents,
        // so c > 0 keeps real characters, and control characters such as tab are dropped too;
        // consumed characters never reach a focused view.
        int c = event.getUnicodeChar();
        if (c > 0 && !Character.isISOControl(c)) {
            typed.append((char) c);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Binds the order whose id the code holds. */
    protected void onCodeScanned(String code) {
        // A code that is empty, from a bare Enter or whitespace only, sends nothing and leaves
        // lastCode as it was.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        lastCode = code;
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        HashMap<String, String> params = NormalIDSRequest.NormalIDSRequest(prefs.getString("username", ""), prefs.getString("password", ""), HttpUrl.upStairs_bind, code);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.upStairs_bind, callBack, MARK_BIND, this);
    }
}
