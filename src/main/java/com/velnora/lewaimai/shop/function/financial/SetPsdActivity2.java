/*
 * Lets the user choose a trading password by typing it twice into a PayPsdInputView, then sends it
 * to the server. The view's listener drives the flow. The first complete entry becomes the
 * comparison value, and handler clears the field after 500 ms so it can be typed again. A mismatch
 * shows ll_not and clears the field again, while a match reveals mTvSure. Tapping mTvSure picks a
 * request builder and endpoint from the saved role_type and sends the stored login credentials
 * with the new password. callback then dismisses the loading dialog and reacts to the outcome.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.DataArrayResponse;
import com.velnora.lewaimai.shop.bean.financial.PasswordRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.PayPsdInputView;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 重设密码
 */
public class SetPsdActivity2 extends BaseActivity {

    /**
     * These view fields stay null until ButterKnife.bind runs in initView, so nothing may use them
     * before that call.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.password)
    PayPsdInputView passwordInputView;
    @BindView(R.id.ll_not)
    LinearLayout ll_not;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private SharedPreferences prefs;
    /**
     * Login name and password read from preferences in initData and sent as account credentials
     * with every request; both are empty strings when nothing was saved.
     */
    private String userName;
    private String password;
    private LoadingDialog loadingDialog;
    /**
     * Passed to OkhttpUtils and handed back as mark to each callback method; requestSuccess acts
     * only when mark equals this value.
     */
    private static final int REQUEST_MARK = 1;
    /**
     * Kept in a field so the delayed runnable started in requestSuccess can dismiss it.
     */
    private AlertDialog successDialog;

    /**
     * Every outcome first dismisses the loading dialog if it is showing; only success and the
     * password-error and failure cases do anything more.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(SetPsdActivity2.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_MARK:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    DataArrayResponse response = gson.fromJson(jsonObj.toString(), DataArrayResponse.class);
                    // Only errcode "0" counts as success; any other value leaves the screen open
                    // with the loading dialog already gone.
                    if ("0".equals(response.errcode)) {
                        successDialog = new AlertDialog.Builder(SetPsdActivity2.this).create();
                        successDialog.show();
                        Window window = successDialog.getWindow();
                        window.setContentView(R.layout.dialog_setpsd);
                        TextView tips = window.findViewById(R.id.tv_tips);
                        tips.setText("密码设置成功");
                        // The success dialog stays up for 800 ms, after which the activity
                        // finishes and the dialog is dismissed.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                successDialog.dismiss();
                            }
                        }, 800);
                    }
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The raw server JSON goes to ActivityUtils.processingAccountFreeze; this method shows
            // nothing else itself.
            ActivityUtils.processingAccountFreeze(SetPsdActivity2.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object response, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getAppPreferences();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, since the binding looks the views up in
        // the window and throws if any is absent.
        setContentView(R.layout.activity_setpassword);
        ButterKnife.bind(this);

        mToolbar.setTitleText("修改密码");

        mTvTips.setText("请设置交易密码，用于资金管理");

        // Back leaves at once, while the menu button first asks for confirmation.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                final AlertDialog d = new AlertDialog.Builder(SetPsdActivity2.this).create();
                // Touching outside is disabled, so the dialog closes only through one of its two
                // buttons.
                d.setCanceledOnTouchOutside(false);
                d.show();
                Window window = d.getWindow();
                // The custom layout replaces the dialog's content and is set after show(), once
                // the dialog's window is in use.
                window.setContentView(R.layout.dialog_set_tradingpsd);
                TextView one = window.findViewById(R.id.tv_one);
                TextView two = window.findViewById(R.id.tv_two);
                TextView tips = window.findViewById(R.id.tv_tips);
                tips.setText("是否放弃设置交易密码");
                one.setText("否");
                two.setText("是");

                one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();
                    }
                });
                two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        });

        // The input view takes focus and the keyboard is forced visible so the user can type
        // immediately.
        passwordInputView.setFocusable(true);
        passwordInputView.setFocusableInTouchMode(true);
        passwordInputView.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(passwordInputView, 0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        passwordInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onPasswordComplete(String conPsd) {
                passwordInputView.setComparePassword(conPsd);
                handler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onPasswordMismatch(String oldPsd, String newPsd) {

                mTvSure.setVisibility(View.GONE);
                ll_not.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(0, 500);
            }

            @Override
            public void onPasswordMatch(final String conPsd) {
                passwordInputView.setComparePassword("");
                mTvSure.setVisibility(View.VISIBLE);
                ll_not.setVisibility(View.GONE);
                mTvSure.setBackgroundResource(R.drawable.shape_blue);
                mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog = new LoadingDialog(SetPsdActivity2.this, R.style.transparentDialog2, "正在加载中…");
                        loadingDialog.show();

                        // role_type "15" uses PasswordRequst2 with group_account_set_pass, and
                        // "18" uses PasswordRequst3 with c_reset_pass. Any other value, including
                        // a missing one read as "", uses PasswordRequst with bindphone. conPsd
                        // fills both of the last two arguments.
                        if (prefs.getString("role_type", "").equals("15")) {
                            HashMap<String, String> params = PasswordRequst.PasswordRequst2(userName, password, HttpUrl.group_account_set_pass,
                                    conPsd, conPsd);
                            OkhttpUtils.getInstance().excuteOnUiThread2(10, params,
                                    HttpUrl.group_account_set_pass, callback,
                                    REQUEST_MARK, SetPsdActivity2.this);
                        } else {
                            if (prefs.getString("role_type", "").equals("18")) {
                                HashMap<String, String> params = PasswordRequst.PasswordRequst3(userName, password, HttpUrl.c_reset_pass,
                                        conPsd, conPsd);
                                OkhttpUtils.getInstance().excuteOnUiThread2(10, params,
                                        HttpUrl.c_reset_pass, callback,
                                        REQUEST_MARK, SetPsdActivity2.this);
                            } else {
                                HashMap<String, String> params = PasswordRequst.PasswordRequst(userName, password, HttpUrl.bindphone,
                                        conPsd, conPsd);
                                OkhttpUtils.getInstance().excuteOnUiThread2(10, params,
                                        HttpUrl.bindphone, callback,
                                        REQUEST_MARK, SetPsdActivity2.this);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Built when the activity is constructed, so messages run on that thread's looper. Message 1
     * also updates the tip and mTvSure, and every message clears the typed digits.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mTvTips.setText("请再次填写确认");
                mTvSure.setVisibility(View.VISIBLE);
                mTvSure.setBackgroundResource(R.drawable.shape_ddd);
            }
            passwordInputView.cleanPsd();
            return true;
        }
    });

}
