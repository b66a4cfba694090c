/*
 * Submits a hexiao request for the order id in the starting intent and shows the outcome on one
 * screen. initView binds the views and hides the result block. When the intent carries a non-empty
 * "order_id", it calls submitHexiao, which shows a loading dialog and sends the request through
 * OkhttpUtils tagged with HEXIAO_REQUEST_MARK. The callback closes the dialog when the request
 * completes, then fills the result text, icon and reason for the success or failure path and makes
 * the result block visible. On success the server's order id replaces the intent's, and tapping
 * the order link passes that id to IntegralDetailActivity through its static field.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.interal.InteralHexiaoRequest;
import com.velnora.lewaimai.shop.bean.interal.InteralHexiaoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 积分-核销结果
 */

public class IntegralHexiaoResultActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    /**
     * A new dialog is created for each submission; onRequestComplete dismisses it only if it is
     * still showing.
     */
    private Dialog loadingDialog;
    /**
     * Starts as the intent's "order_id" and is overwritten with the server's order_id after a
     * successful hexiao; onClick forwards whichever value is current.
     */
    private String orderId;
    private SharedPreferences prefs;
    /**
     * Read in initData, with an empty string when the key is absent, and sent with the request.
     */
    private String username;
    private String password;

    /**
     * Passed to OkhttpUtils and handed back to the callback, so requestSuccess acts only on
     * responses carrying mark 1.
     */
    private static final int HEXIAO_REQUEST_MARK = 1;//核销

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // submitHexiao builds its request from these credentials, so they must be loaded before it
        // runs.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_integral_hexiao_result);
        ButterKnife.bind(this);

        // Stays hidden until a callback fills in a result, so only the loading dialog shows while
        // the request runs.
        ll_result.setVisibility(View.GONE);

        mToolbar.setTitleText("核销结果");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        orderId = getIntent().getStringExtra("order_id");

        // Without an order id no request is sent and the result block stays hidden.
        if (!TextUtils.isEmpty(orderId)) {
            submitHexiao(orderId);
        }

    }


    /**
     * code is the order id; the request map is built from it together with the stored credentials
     * and the hexiao URL.
     */
    private void submitHexiao(String code) {

        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在核销，请稍等...");
        loadingDialog.show();


        String url = HttpUrl.interalHexiao;


        HashMap<String, String> requestMap = InteralHexiaoRequest.InteralHexiaoRequest(username, password, url, code);


        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, url, callback, HEXIAO_REQUEST_MARK, this);
    }

    private BaseCallBack callback = new BaseCallBack() {


        @Override
        public void onRequestComplete() {

            // The dialog is null only if submitHexiao never ran; the isShowing check avoids
            // dismissing an already closed dialog.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // The dialog is dismissed before the base completion handling runs.
            super.onRequestComplete();
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // On a transport failure the icon is left as it was and no reason line is shown.
            tv_result.setText("核销失败！");
            tv_reason.setVisibility(View.GONE);
            ll_result.setVisibility(View.VISIBLE);
        }

        /**
         * 服务器返回错误信息
         *
         * @param jsonObj
         * @param mark
         */
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // This runs before errmsg is parsed, so account-freeze handling happens even if the
            // parsing below throws.
            ActivityUtils.processingAccountFreeze(IntegralHexiaoResultActivity.this, jsonObj);

            // getString throws when "errmsg" is absent; the catch then leaves the result block
            // hidden.
            try {
                String errmsg = jsonObj.getString("errmsg");
                tv_result.setText("核销失败！");
                tv_reason.setVisibility(View.GONE);
                // The reason line stays hidden unless errmsg has text; for example, an empty
                // errmsg shows only "核销失败！".
                if (!TextUtils.isEmpty(errmsg)) {
                    tv_reason.setVisibility(View.VISIBLE);
                    tv_reason.setText(errmsg);
                }
                ll_result.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this one, so it stays on the back stack.
            Intent intent = new Intent(IntegralHexiaoResultActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case HEXIAO_REQUEST_MARK:

                    Gson gson=new Gson();
                    // The whole response is parsed with Gson, and order_id is read from its data
                    // object.
                    InteralHexiaoResponse response = gson.fromJson(jsonObj.toString(), InteralHexiaoResponse.class);
                    orderId = response.data.order_id;

                    tv_result.setText("核销成功！");
                    // The success path is the only one that changes the icon.
                    iv_result.setImageResource(R.mipmap.picture_succeed);
                    tv_reason.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);

                    break;
            }


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            tv_result.setText("核销失败！");
            // The reason view is made visible with whatever text it already holds, because this
            // handler sets none.
            tv_reason.setVisibility(View.VISIBLE);
            ll_result.setVisibility(View.VISIBLE);
        }
    };


    @OnClick({R.id.tv_order,
    })
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_order:
                // The static field must be set before the activity starts. It carries the server's
                // order id once a hexiao has succeeded.
                IntegralDetailActivity.orderId = orderId;
                startActivity(new Intent(this, IntegralDetailActivity.class));
                break;

        }

    }


}
