/*
 * Changes the login password of the account. The three fields of the form are checked on the
 * device and then sent with the stored login in the changeemployeepwd request. On success, the
 * stored password is cleared and the app restarts at the login screen with its task cleared. A
 * failed response is handed to the account-freeze check.
 */
package com.velnora.lewaimai.shop.function.about;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.ChangePsdRequst;
import com.velnora.lewaimai.shop.databinding.ActivityChangePsdBinding;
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
 * Changes the login password: the current one (as typed) and the new one twice; once changed,
 * the account logs in again.
 */
public class ChangePsdActivity extends BaseActivity {
    private ActivityChangePsdBinding binding;
    private SharedPreferences prefs;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
    }

    @Override
    public void initView() {
        binding = ActivityChangePsdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("修改密码");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Only tvGoset gets this listener, so onClick treats every call as a submit without
        // checking the view.
        binding.tvGoset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String origin = binding.etUsername.getText().toString().trim();
        String change = binding.etNewpsd.getText().toString().trim();
        String confirm = binding.etTwopsd.getText().toString().trim();
        // Fields are trimmed first, so a field holding only spaces counts as empty.
        if (StringUtils.isEmpty(origin) || StringUtils.isEmpty(change) || StringUtils.isEmpty(confirm)) {
            UIUtils.showToastSafe("请输入完整的密码");
            return;
        }
        // The comparison is exact, case included; for example, "abc123" and "Abc123" get the
        // mismatch toast.
        if (!change.equals(confirm)) {
            UIUtils.showToastSafe("两次输入的新密码不一致");
            return;
        }
        // The stored username and password identify the account, while origin is the current
        // password as typed; confirm is sent too, even though it already equals change.
        HashMap<String, String> params = ChangePsdRequst.ChangePsdRequst(prefs.getString("username", ""),
                prefs.getString("password", ""), HttpUrl.changeemployeepwd, origin, change, confirm);
        // callBack ignores the mark, since it handles only this one request.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.changeemployeepwd, callBack, 0, this);
    }

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject obj, int mark) {
            ActivityUtils.processingAccountFreeze(ChangePsdActivity.this, obj);
        }

        @Override
        public void requestSuccess(JSONObject obj, int mark) {
            UIUtils.showToastSafe("密码修改成功，请重新登录");
            // Clearing the stored password leaves no old value in the preferences.
            prefs.edit().putString("password", "").apply();
            Intent intent = new Intent(ChangePsdActivity.this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every screen of the current task, so pressing back
            // on the login screen does not return here or to any earlier screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(ChangePsdActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object key, int mark, Exception e) {
        }
    };
}
