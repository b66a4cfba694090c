/*
 * Lets a user look up a member by card number, phone number or a scanned code, and hands the
 * result back to the screen that opened this one. initData reads the stored login credentials and
 * the toolbar title from the launching intent. initView wires the three buttons, and each input
 * path ends in verifyMember with its own type code. The reply arrives in responseHandler, which
 * closes the loading dialog and either returns a result and finishes, or opens the login screen.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.SearchRequest;
import com.velnora.lewaimai.shop.bean.VerifyvipResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import org.json.JSONObject;

/**
 * 验证会员
 */
public class VerifyVipActivity extends BaseActivity {



    /**
     * A new dialog is created on every verifyMember call, and each handler callback dismisses it
     * only if it is still showing.
     */
    private LoadingDialog loadingDialog;
    private SharedPreferences preferences;
    private String userName;
    private String toolbarTitle;
    private String password;
    private EditText et_vip_card,et_vip_num;
    private CustomToolbar toolbar;

    /**
     * The type tells the server how to read number: "1" for a card number, "2" for a phone number,
     * "3" for a scanned code. The request is tagged with mark 1, which onSuccess matches on, and
     * it uses the credentials read in initData.
     */
    private void verifyMember(String number,String type) {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
            loadingDialog.show();
        HttpRequester.sendRequest(SearchRequest.SearchRequest(userName, password, HttpUrl.membercheckUrl, number,type), HttpUrl.membercheckUrl, responseHandler, 1, VerifyVipActivity.this);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_verifyvip);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_verityvip);

        // Relies on toolbarTitle having been read in initData before this runs.
        toolbar.setTitleText(toolbarTitle);
        toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                VerifyVipActivity.this.finish();
            }
        });
        et_vip_card = (EditText) findViewById(R.id.et_vip_card);
        et_vip_num = (EditText) findViewById(R.id.et_vip_num);
        findViewById(R.id.btn_card).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);
        findViewById(R.id.btn_phone).setOnClickListener(this);


    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        // Missing keys fall back to empty strings, which are still sent with each request.
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        toolbarTitle=getIntent().getStringExtra("zctablename");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan left without a result ends here, and no request is sent.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 2 is the request code that btn_scan uses when it starts CaptureActivity2, and the
            // scanned text is sent as type "3".
            case 2: {
               String code= data.getExtras().getString("result");
                verifyMember(code,"3");

            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_card:
                // The text is trimmed before the emptiness check and before sending. For example,
                // " 123 " is sent as "123", and input made only of spaces just shows the prompt.
                if(TextUtils.isEmpty(et_vip_card.getText().toString().trim())){
                    ToastUtil.show("请填写会员卡号");
                }else{
                    verifyMember(et_vip_card.getText().toString().trim(),"1");
                }

                break;
            case R.id.btn_phone:
                if(TextUtils.isEmpty(et_vip_num.getText().toString().trim())){
                    ToastUtil.show("请填写会员手机号");
                }else{
                    verifyMember(et_vip_num.getText().toString().trim(),"2");
                }

                break;
            case R.id.btn_scan:
                startActivityForResult(new Intent(this, CaptureActivity2.class), 2);
                break;

            default:
                break;
        }
    }

    /**
     * Shared by all three lookup paths. Every callback closes the loading dialog first, so the
     * dialog never outlives a reply.
     */
    private BaseHandler responseHandler = new BaseHandler(this) {
        @Override
        public void onNetworkError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            try {
                Bundle data = msg.getData();
                // Attaches the request URL, the response body and the stored username to the crash
                // report. The surrounding try/catch stops a reporting failure from escaping the
                // handler.
                CrashReport.putUserData(VerifyVipActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(VerifyVipActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(VerifyVipActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(VerifyVipActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int mark) {
            // Only mark 1 is ever sent from this screen.
            switch (mark) {
                case 1: {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    VerifyvipResponse response = gson.fromJson(jsonObject.toString(), VerifyvipResponse.class);
                    // Any other errmsg closes the dialog, but the screen stays open without a
                    // message.
                    if (response.errmsg.equals("ok")) {
                        Intent intent = new Intent();
                        // The caller receives the member id under the key "merber_id".
                        intent.putExtra("merber_id",response.data.id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            }
        }

        @Override
        public void onFailure(JSONObject jsonObject, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Gson gson = new Gson();
            VerifyvipResponse response = gson.fromJson(jsonObject.toString(), VerifyvipResponse.class);
            // Only error code 10004 goes back to the caller. It comes as RESULT_OK with
            // "merber_errcode" instead of "merber_id", so the caller must check which extra is
            // present. Any other failure code only closes the dialog.
            if (response.errcode.equalsIgnoreCase("10004")) {//失败回调
                Intent intent = new Intent();
                intent.putExtra("merber_errcode",response.errcode);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onLoginRequired(JSONObject jsonObject, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // This screen is not finished, so it stays below the login screen in the back stack.
            Intent intent = new Intent(VerifyVipActivity.this, LoginActivity.class);
            startActivity(intent);

        }
    };

}
