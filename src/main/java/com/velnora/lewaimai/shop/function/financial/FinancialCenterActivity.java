/*
 * Shows the finance centre screen. onCreate binds the views, picks one of two layouts by the
 * stored role_type and asks the server for account data using the stored username and password.
 * The response arrives in financeCallBack, which parses it into financeInfo; until then
 * financeInfo is null and the password entries only show a toast. onClick maps every listed entry
 * id to the screen it opens, passing a type extra to FinancialActivity and setting
 * SetPsdActivity's static mode before opening it. initData must run before onCreate reaches the
 * role check, since that check reads sharedPreferences.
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
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 类描述：财务中心
 */
public class FinancialCenterActivity extends BaseActivity {
    /**
     * Passed as the mark of the finance request and handed back to each callback method, none of
     * which branch on it.
     */
    static final int REQUEST_MARK = 1;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_money_pd)
    LinearLayout llMoneyPd;
    @BindView(R.id.ll_overdraw)
    LinearLayout llOverdraw;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_duizhang)
    LinearLayout ll_duizhang;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_cash_clear)
    TextView tvCashClear;
    @BindView(R.id.ll_overdraw_account)
    LinearLayout llOverdrawAccount;
    @BindView(R.id.ll_money_record)
    LinearLayout llMoneyRecord;



    SharedPreferences sharedPreferences;
    String username;
    String password;
    /**
     * Null until requestSuccess parses a response; failures and errors leave it as it was.
     */
    FiResponse financeInfo;

    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        // Missing entries fall back to empty strings, which are sent unchanged in the finance
        // request.
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick({R.id.ll_money_record, R.id.ll_overdraw_account, R.id.ll_duizhang, R.id.ll_cash, R.id.ll_cash_clear, R.id.ll_pass_word, R.id.ll_pass_word_1, R.id.ll_money_record_1, R.id.ll_overdraw_account_1, R.id.ll_cash_clear_1, R.id.ll_duizhang2, R.id.ll_cash_clear_2, R.id.ll_pass_word_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cash_clear:
            case R.id.ll_cash_clear_1:
            // All three cash-clear entries open FinancialActivity with type 1, while the ll_cash
            // entry below opens it with type 2.
            case R.id.ll_cash_clear_2: {
                Intent intent = new Intent(this, FinancialActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            break;
            case R.id.ll_money_record_1:
            case R.id.ll_money_record://提现记录
                startActivity(new Intent(this, CheckoutRecordActivity.class));
                break;
            case R.id.ll_overdraw_account_1:
            case R.id.ll_overdraw_account://透支还款
                startActivity(new Intent(this, OverdrawAccountActivity.class));
                break;
            case R.id.ll_pass_word:
            case R.id.ll_pass_word_1://修改密码
            case R.id.ll_pass_word_2:
            {
                // Guards against a tap that comes before the finance request has succeeded, or a
                // response without a data object.
                if (financeInfo == null || financeInfo.data == null) {
                    UIUtils.showToastSafe("暂无账户数据");
                }else {
                    // Only the exact string 0 selects mode 0; any other value, including null,
                    // selects mode 1, so is_set_password 1 gives mode 1. The mode is a static
                    // field, so it must be set before startActivity.
                    if ("0".equals(financeInfo.data.is_set_password)) {
                        SetPsdActivity.mode = 0;
                    } else {
                        SetPsdActivity.mode = 1;
                    }
                    Intent intent = new Intent(this, SetPsdActivity.class);
                    intent.putExtra("reset_phone", financeInfo.data.phone);
                    startActivity(intent);
                }

            }
            break;
            case R.id.ll_duizhang2:
            case R.id.ll_duizhang://对账管理
                startActivity(new Intent(this, DuiZhangActivity.class));
                break;
            case R.id.ll_cash://现金
            {
                Intent intent = new Intent(this, FinancialActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_center);
        ButterKnife.bind(this);


        toolbar.setTitleText("财务中心");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        // A role_type of 1 shows ll_2 and hides ll_3; any other value, including a missing one
        // read as empty, shows ll_3 instead.
        if (sharedPreferences.getString("role_type", "").equals("1")) {
            ll_2.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.GONE);
        } else {
            ll_2.setVisibility(View.GONE);
            ll_3.setVisibility(View.VISIBLE);
        }

        loadFinanceInfo();



    }

    private void loadFinanceInfo() {
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.financeInfo);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.financeInfo, financeCallBack, REQUEST_MARK, this);
    }


    /**
     * Created with the activity, so it is ready before onCreate calls loadFinanceInfo.
     */
    private BaseCallBack financeCallBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(FinancialCenterActivity.this, jsonObj);

        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential error opens the login screen on top of this one without finishing it.
            startActivity(new Intent(FinancialCenterActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Gson maps the whole response onto FiResponse, and fields absent from the JSON stay
            // at their defaults, such as a null data.
            financeInfo = new Gson().fromJson(jsonObj.toString(), FiResponse.class);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object action, int mark, Exception e) {

        }
    };
}
