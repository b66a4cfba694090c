/*
 * Confirms that the user owns the phone number stored in preferences before letting them bind a
 * new one. Tapping the code label asks the server to send a verification code to that number. On
 * success a Handler counts down 60 seconds on the label, and taps are ignored until it ends.
 * Tapping OK with a non-empty code sends it for checking, and a passed check opens
 * BindPhoneActivity with type "2" and closes this screen. Both requests share one callback, which
 * tells them apart by the mark sent with each request.
 */
package com.velnora.lewaimai.shop.function.about;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.BindPhoneRequest;
import com.velnora.lewaimai.shop.bean.financial.CodeRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ValidatePhoneActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String phone;


    /**
     * Request marks passed to OkhttpUtils and handed back to requestCallBack. They only need to
     * differ from each other.
     */
    private static final int SEND_CODE_MARK = 0X1C9;
    private static final int CHECK_CODE_MARK = 0X2D;

    /**
     * Sends the stored username, password and phone with the typed code to the checkcode endpoint.
     * The reply arrives in requestCallBack under CHECK_CODE_MARK.
     */
    private void verifyCode(){

        HashMap<String, String> params = BindPhoneRequest.bindPhone(username,password, HttpUrl.checkcode,phone,edtCode.getText().toString());

        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.checkcode, requestCallBack, CHECK_CODE_MARK,this);
    }

    private void sendCode() {
        // Asks the sendcode endpoint to send a code to the stored phone. Only a success, handled
        // under SEND_CODE_MARK, starts the countdown.
        HashMap<String, String> params = CodeRequst.CodeRequst(username, password, HttpUrl.sendcode, phone,"20");
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.sendcode, requestCallBack, SEND_CODE_MARK, this);
    }
    /**
     * Seconds left before another code may be requested. Zero means the label accepts taps again.
     */
    private int countdownSeconds = 0;
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Each message 0 takes one second off and posts itself again one second later
                    // while time remains. Starting from 60, the label reads 59s at once and 0s
                    // after 59 seconds. One second after that the count is already zero, so the
                    // retry text shows in the active color and no further message is posted.
                    if (countdownSeconds>0){
                        countdownSeconds--;
                        tvCode.setText(countdownSeconds+"s");
                        tvCode.setTextColor(Color.parseColor("#dddddd"));
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }else {
                        tvCode.setText("重现获取");
                        tvCode.setTextColor(Color.parseColor("#ff4caf50"));
                    }
                    break;
            }
        };
    };
    @Override
    public void onBackPressed() {
        // Zeroing the count and removing the pending message stops the one-second chain, so no
        // delayed message touches tvCode after the user leaves.
        countdownSeconds =0;
        countdownHandler.removeMessages(0);
        super.onBackPressed();
    }

    private BaseCallBack requestCallBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject obj, int mark) {
            ActivityUtils.processingAccountFreeze(ValidatePhoneActivity.this, obj);
        }

        @Override
        public void requestSuccess(JSONObject obj, int mark) {
            switch (mark) {

                case CHECK_CODE_MARK:
                    // Finishing after starting BindPhoneActivity means back navigation does not
                    // return to this finished check.
                    Intent intent = new Intent(ValidatePhoneActivity.this,BindPhoneActivity.class);
                    intent.putExtra("type","2");
                    startActivity(intent);
                    finish();
                    break;

                case SEND_CODE_MARK:
                    countdownSeconds = 60;
                    countdownHandler.sendEmptyMessage(0);
                    break;
            }

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to LoginActivity, and this screen stays on the back
            // stack.
            startActivity(new Intent(ValidatePhoneActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object key, int mark, Exception e) {

        }
    };

    @Override
    public void initData() {
        // username and password default to empty strings and are sent as stored with both
        // requests.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {

    }

    @OnClick({ R.id.tv_code, R.id.btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // Taps are ignored while a countdown runs, so a new code can be requested only
                // after the label resets.
                if (countdownSeconds>0){
                    return;
                }
                sendCode();
                break;
            case R.id.btn_ok:
                // An empty code is not sent. The text watcher below also greys the button in that
                // case.
                if (StringUtils.isEmpty(edtCode.getText().toString())){
                    return;
                }
                verifyCode();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and binding happen here because initView is left empty.
        setContentView(R.layout.activity_validate_phone);
        ButterKnife.bind(this);
        toolbar.setTitleText("验证身份");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button background follows whether any code has been typed: grey when the
                // field is empty, the drawable otherwise.
                if (StringUtils.isEmpty(s.toString())){
                    btnOk.setBackgroundColor(Color.parseColor("#dddddd"));
                }else {
                    btnOk.setBackgroundResource(R.drawable.shap_bind_code);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The phone is read from preferences once, here, and both sendCode and verifyCode use this
        // value.
        phone = BaseApplication.getSharedPrefs().getString("phone", "");
        tvPhone.setText("您已绑定手机号："+ UIUtils.getPhone(phone));
    }
}
