/*
 * Shows the activity-subsidy balance and links to its record list. initData reads the saved
 * credentials and sends one balance request right away. The callback parses the reply with Gson
 * and writes the balance with two decimals into tv_balance, and tapping the record row opens
 * SubsidiesBalanceRecordActivity.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.financial.FiResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

//活动补贴余额
public class SubsidiesBalanceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_balance_record)
    LinearLayout ll_balance_record;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    /**
     * Tags the one request this screen sends, so the callback recognises its reply.
     */
    private static final int MARK_BALANCE = 1;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Holds the last parsed reply.
     */
    private FiResponse response;
    /**
     * Always at least one integer digit and exactly two decimals, with no grouping: 0.5 shows
     * "0.50" and 1234.567 shows "1234.57".
     */
    private DecimalFormat format = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends only the credentials; unlike the fee history, no period or page goes with it.
     */
    private void requestBalance() {
        String url = HttpUrl.GetFenSubsidiesBalance;
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_BALANCE, SubsidiesBalanceActivity.this);
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed reply is only handed to processingAccountFreeze, and the shown balance
            // stays as it was.
            ActivityUtils.processingAccountFreeze(SubsidiesBalanceActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Replies with any other mark are ignored.
            if (mark == MARK_BALANCE) {
                Gson gson = new Gson();
                response = gson.fromJson(jsonObj.toString(), FiResponse.class);
                // balance is parsed as a BigDecimal before formatting, so a null or non-numeric
                // value throws, and large amounts keep their cents.
                tv_balance.setText(format.format(new BigDecimal(response.data.balance)));
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity without finishing this screen.
            Intent intent = new Intent(SubsidiesBalanceActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The request is sent from initData, so the balance is fetched once per creation rather
        // than on every resume.
        requestBalance();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_subsidies_balance);
        ButterKnife.bind(this);
        toolbar.setTitleText("活动补贴余额");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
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
    @OnClick(R.id.ll_balance_record)
    public void onClick(View v) {
        // Only the record row is wired to this handler.
        switch (v.getId()) {
            case R.id.ll_balance_record:
                Intent intent = new Intent(this, SubsidiesBalanceRecordActivity.class);
                startActivity(intent);
                break;
        }
    }
}
