/*
 * Lets the user type a phone number and opens IntegralSearchResultActivity for it. onCreate sets
 * the layout and binds the views; the reset button clears the field. The search button checks the
 * trimmed input, stores it in IntegralSearchResultActivity's static searchKeyword, then starts
 * that screen. initData reads the credentials and role type from shared preferences.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 积分--搜索
 */

public class IntegralSearchActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_search)
    Button mBtnSearch;
    private SharedPreferences prefs;
    private String username;
    private String password;
    String roleType;
    private static final int SEARCH_REQUEST_MARK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, because binding looks up views in the window.
        setContentView(R.layout.activity_integral_search);
        ButterKnife.bind(this);

        mToolbar.setTitleText("订单搜索");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Like the credentials, this falls back to an empty string when the key is absent.
        roleType = prefs.getString("role_type", "");
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.btn_reset,  R.id.btn_search})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_reset:
                // Only clears the input; no search is started.
                et_phone.setText("");
                break;
            case R.id.btn_search:
                // Trimming makes whitespace-only input count as empty, so "  " shows the toast and
                // opens nothing.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入手机号！");
                } else {

                    // The static field is set before startActivity, so the result screen reads
                    // this trimmed text.
                    IntegralSearchResultActivity.searchKeyword = et_phone.getText().toString().trim();
                    startActivity(new Intent(IntegralSearchActivity.this, IntegralSearchResultActivity.class));
                }
                break;
        }

    }

    /**
     * Server errors go to account-freeze handling and password errors open the login screen; a
     * success with mark 1 has no action.
     */
    private BaseCallBack callback = new BaseCallBack() {
        /**
         * 服务器返回错误信息
         *
         * @param jsonObj
         * @param mark
         */
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(IntegralSearchActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(IntegralSearchActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case SEARCH_REQUEST_MARK:


                    break;

            }


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
}
