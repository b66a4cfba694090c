/*
 * Screen for reporting an exception on an order. It either shows a report already filed, when the
 * Intent carries "qucan_unusual_info", or lets the user type a reason and upload it. initData
 * reads the stored username and password and the Intent extras. initView picks the mode from
 * unusualInfo, so it depends on initData having run first; if it had not, unusualInfo would be
 * null and the input form would always show. An upload shows a LoadingDialog, and callBack closes
 * it on every outcome. On success the screen returns RESULT_OK and finishes; on a password error
 * LoginActivity is opened.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 上报异常
 */
public class ExceptionUpActivity extends BaseActivity {
    /**
     * Request mark passed to excuteOnUiThread, which hands it back to callBack. requestSuccess
     * acts only when the mark equals this value.
     */
    private static final int uploadMark = 1;
    @BindView(R.id.bt_exception)
    Button bt_exception;
    @BindView(R.id.et_exception)
    EditText et_exception;
    @BindView(R.id.iv_back)
    RelativeLayout iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_menu)
    TextView tv_menu;

    @BindView(R.id.ll_ex)
    LinearLayout ll_ex;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Details of a report already filed, taken from Intent extras. A non-empty unusualInfo
     * switches the screen to read-only display.
     */
    private String unusualInfo;
    private String unusualDate;
    private String unusualUser;

    /**
     * Read from shared preferences with "" as the default, then sent with the upload request.
     */
    private String userName;
    private String password;
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    /**
     * Order the report belongs to, from the "orderId" extra; it stays null if that extra is
     * absent.
     */
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            unusualInfo = getIntent().getStringExtra("qucan_unusual_info");
            unusualDate = getIntent().getStringExtra("unusual_date");
            unusualUser = getIntent().getStringExtra("unusual_user");
        }


    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's decor view.
        setContentView(R.layout.activity_exception_up);
        ButterKnife.bind(this);
        tv_title.setText("上报异常");
        tv_menu.setVisibility(View.GONE);

        // The button's enabled state and colour change only on edits, so before the first edit it
        // has whatever state the layout gives it.
        et_exception.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" enables the button and makes it green; deleting back to ""
                // disables it and makes it grey.
                if (TextUtils.isEmpty(et_exception.getText().toString())) {
                    bt_exception.setBackgroundColor(0xFFAAAAAA);
                    bt_exception.setEnabled(false);
                } else {
                    bt_exception.setBackgroundColor(0xFF4CAF50);
                    bt_exception.setEnabled(true);
                }
            }
        });

        // Example: if unusualInfo is null or "", only the input panel ll_ex shows. If it is "x",
        // only ll_info shows, with "上报内容：x", plus the user and time lines.
        if(TextUtils.isEmpty(unusualInfo)){
            ll_ex.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        }else{
            ll_ex.setVisibility(View.GONE);
            ll_info.setVisibility(View.VISIBLE);
            tv_content.setText("上报内容："+unusualInfo);
            tv_user.setText("上报账号："+unusualUser);
            tv_time.setText("上报时间："+unusualDate);
        }

    }

    /**
     * ButterKnife routes both iv_back and bt_exception here. The empty check repeats the watcher's
     * rule, because the button may be clickable before any edit has run the watcher.
     */
    @OnClick({R.id.iv_back, R.id.bt_exception})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_exception:
                if (TextUtils.isEmpty(et_exception.getText().toString())) {
                    UIUtils.showToastSafe("请输入异常原因！");
                    return;
                }
                uploadException(et_exception.getText().toString());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Shows the loading dialog, then builds the request from the stored credentials, orderId and
     * the typed text. The request is sent to HttpUrl.upException with uploadMark, so the reply
     * reaches callBack on the UI thread. Any exception thrown here is caught and dropped.
     */
    private void uploadException(String exception) {
        try {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍等…");
            loadingDialog.show();
            HashMap<String, String> params = NormalRequest.NormalIdMsgRequest(userName,
                    password, HttpUrl.upException, orderId, exception);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                    HttpUrl.upException, callBack, uploadMark, ExceptionUpActivity.this);
        } catch (Exception e) {

        }

    }

    /**
     * Every failure path only dismisses the dialog and leaves the screen open with the typed text,
     * so the user can send again.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ee) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ee) {

            }
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ee) {

            }
            Intent intent = new Intent(ExceptionUpActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A reply carrying any other mark is ignored, and the dialog stays shown.
            switch (mark) {
                case uploadMark:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("上报成功！");
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // report was filed.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception exception) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ee) {

            }
        }
    };
}
