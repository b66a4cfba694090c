/*
 * Lets the user prove control of the phone number passed in the "reset_phone" extra by requesting
 * an SMS code and submitting it, then opens SetPsdActivity. initView relies on initData having
 * already read the saved username, password and phone. Tapping tvCode runs sendCode. A successful
 * send starts a 60-second Handler countdown that greys out the button and later re-enables it.
 * Once six or more characters are typed, mTvGoset posts the code for checking. Both requests
 * report to one shared callback, which tells them apart by their mark constants. The stored
 * role_type picks which endpoints are used.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.CodeRequst;
import com.velnora.lewaimai.shop.bean.financial.DataArrayResponse;
import com.velnora.lewaimai.shop.bean.financial.PhoneRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ReSetPsdActivity extends BaseActivity {



    /**
     * Mark passed with the send request so requestSuccess can tell its reply from a check reply.
     */
    private static final int REQUEST_SEND_CODE = 1;

    /**
     * Mark passed with the verification request; only its success branch leaves this screen.
     */
    private static final int REQUEST_CHECK_CODE = 2;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Null if the extra is absent; used both for display and as the number sent in every request.
     */
    private String phone;

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.et_code)
    EditText etCode;



    @BindView(R.id.tv_goset)
    TextView mTvGoset;


    /**
     * A new dialog is created on each sendCode call. The check-code path neither shows nor
     * dismisses one.
     */
    private LoadingDialog loadingDialog;
    private SharedPreferences preferences;
    private String username;
    private String password;

    private long lastSendTime;

    /**
     * Shared by all requests on this screen; the mark argument selects the branch. Error paths
     * only close the dialog. A password error also opens LoginActivity but leaves this activity
     * running.
     */
    private BaseCallBack callBack=new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ActivityUtils.processingAccountFreeze(ReSetPsdActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(ReSetPsdActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_SEND_CODE: // 获取验证码接口
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // The reply is parsed with Gson. Only errcode "0" counts as success; any other
                    // code closes the dialog and changes nothing else here.
                    DataArrayResponse response = new Gson().fromJson(jsonObj.toString(), DataArrayResponse.class);
                    if ("0".equals(response.errcode)) {
                        sendEnabled = false;
                        UIUtils.showToastSafe("验证码已发送");
                        lastSendTime = System.currentTimeMillis(); // 获取验证码成功, 记录当前时间
                        // Message what=1 starts the countdown; the first tick shows 60.
                        countdownHandler.sendEmptyMessage(1); // 开始倒计时60s
                    }
                    break;
                case REQUEST_CHECK_CODE: //检查验证码结果
                    DataArrayResponse response2 = new Gson().fromJson(jsonObj.toString(), DataArrayResponse.class);
                    if ("0".equals(response2.errcode)) {
                        // mode is static and the Intent carries no extras, so the value must be
                        // set before startActivity.
                        SetPsdActivity.mode=2;
                        startActivity(new Intent(ReSetPsdActivity.this, SetPsdActivity.class));
                        // Finishing here means Back from SetPsdActivity does not return to this
                        // screen.
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };



    /**
     * The endpoint and trailing argument follow role_type: "15" uses group_account_send_code with
     * "1", "18" uses getIdentifyCode with "47", and anything else, including a missing value
     * (default ""), uses sendcode with "23".
     */
    private void sendCode(String phone) {
        // 请求发送验证码
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");
        loadingDialog.show();
        if (preferences.getString("role_type", "").equals("15")) { // 集团账号: 发送验证码
            HashMap<String, String> map = CodeRequst.CodeRequst(username, password, HttpUrl.group_account_send_code, phone, "1");
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.group_account_send_code, callBack, REQUEST_SEND_CODE, ReSetPsdActivity.this);
        }
        else if(preferences.getString("role_type", "").equals("18"))
        {
            HashMap<String, String> map = CodeRequst.CodeRequst(username, password, HttpUrl.getIdentifyCode, phone, "47");
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getIdentifyCode, callBack, REQUEST_SEND_CODE, ReSetPsdActivity.this);

        }
        else {                                                    // 普通账号: 发送验证码
            HashMap<String, String> map = CodeRequst.CodeRequst(username, password, HttpUrl.sendcode, phone, "23");
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.sendcode, callBack, REQUEST_SEND_CODE, ReSetPsdActivity.this);
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Credentials default to "" when nothing is saved; they are sent with both requests.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        phone = getIntent().getStringExtra("reset_phone");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_reset_psd);
        ButterKnife.bind(this);
        toolbar.setTitleText("重置密码");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // The number is shown in the form StringUtils.settingphone returns, but requests use the
        // raw phone.
        String newstr = StringUtils.settingphone(phone);
        tv_phone.setText(newstr);
        // This is the initial send listener. The countdown handler later removes it and installs
        // an equivalent one.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(phone);
            }
        });


        etCode.addTextChangedListener(new TextWatcher() {
            private final int minCodeLength = 6; // 验证码最小长度

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves six or more characters resets the blue background and
                // installs a fresh listener, which replaces the previous one.
                if (s.length() >= minCodeLength) {
                    mTvGoset.setBackgroundResource(R.drawable.shape_blue);
                    mTvGoset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 请求验证验证码
                            if (preferences.getString("role_type", "").equals("15")) { // 集团账号: 验证验证码
                                // The code is trimmed before sending. The endpoint split mirrors
                                // sendCode: "15" uses group_account_ver_code, "18" uses
                                // c_ver_code, and anything else uses checkcode.
                                HashMap<String, String> map = PhoneRequst.PhoneRequst(username, password, HttpUrl.group_account_ver_code, phone, etCode.getText().toString().trim());
                                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.group_account_ver_code, callBack, REQUEST_CHECK_CODE, ReSetPsdActivity.this);
                            } else if(preferences.getString("role_type", "").equals("18"))
                            {
                                HashMap<String, String> map = PhoneRequst.PhoneRequst(username, password, HttpUrl.c_ver_code, phone, etCode.getText().toString().trim());
                                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.c_ver_code, callBack, REQUEST_CHECK_CODE, ReSetPsdActivity.this);

                            }else { // 普通账号: 验证验证码
                                HashMap<String, String> map = PhoneRequst.PhoneRequst(username, password, HttpUrl.checkcode, phone, etCode.getText().toString().trim());
                                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.checkcode, callBack, REQUEST_CHECK_CODE, ReSetPsdActivity.this);

                            }



                        }
                    });
                }
            }
        });
    }

    /**
     * Seconds left to display. It goes from 60 down to -1, then the tick at -1 resets it to 60.
     */
    private int countdown = 60;
    private boolean sendEnabled = true;

    /**
     * Each what=1 message shows the current value, decrements it and schedules the next tick one
     * second later. Labels run from 60 down to 0, which is 61 ticks, and the following tick
     * restores the button. So the resend option returns about 61 seconds after a successful send.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown >= 0) {
                    if (countdown == 60) { // 刚开始
                        tvCode.setTextColor(ContextCompat.getColor(ReSetPsdActivity.this, R.color.text_color_99));
                        tvCode.setBackgroundResource(R.drawable.shape_ddd);
                        // Clearing the listener blocks resends while the countdown runs.
                        tvCode.setOnClickListener(null);
                    }
                    tvCode.setText("已发送(" + countdown + ")s");
                    countdown--;
                    countdownHandler.sendEmptyMessageDelayed(1, 1 * 1000);
                } else { // 倒计时完毕
                    sendEnabled = true;
                    // Resetting to 60 makes the next successful send take the "just started"
                    // branch again.
                    countdown = 60;
                    tvCode.setText("重新发送");
                    tvCode.setBackgroundResource(R.drawable.shape_blue);
                    tvCode.setTextColor(ContextCompat.getColor(ReSetPsdActivity.this, R.color.white));
                    tvCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendCode(phone);
                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping pending ticks stops the handler from touching views after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        countdownHandler.removeMessages(1);
        super.onDestroy();
    }


}
