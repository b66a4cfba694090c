/*
 * Shows the takeout statistics hub. On setup it reads the stored account and role, requests
 * today's order count and income, and fills two text views when the reply arrives through the
 * shared callback. The role decides which statistic rows are hidden. Each row click is gated by a
 * per-statistic permission flag kept in the same shared preferences before it opens that
 * statistic's detail screen. The prefs, credential and role fields are filled in initData and must
 * already be set when initView, onClick and loadTodayCount read them.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.velnora.lewaimai.shop.bean.statistics.TakeOutTodayCountRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutTodayStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutStaActivity extends BaseActivity {

    /**
     * These fields are filled by TakeOutStaActivity_ViewBinding when ButterKnife.bind runs in
     * initView, and they stay null until then.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_yingde_money)
    TextView mTvYingdeMoney;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.ll_order_statistics)
    LinearLayout mLlOrderStatistics;
    @BindView(R.id.ll_sales_statistics)
    LinearLayout mLlSalesStatistics;
    @BindView(R.id.ll_yingde_statistics)
    LinearLayout mLlYingdeStatistics;
    @BindView(R.id.ll_num_statistics)
    LinearLayout mLlNumStatistics;
    @BindView(R.id.ll_errand_statistics)
    LinearLayout mLlErrandStatistics;
    @BindView(R.id.ll_new_finance_statistics)
    LinearLayout mLlNewFinanceStatistics;
    @BindView(R.id.ll_new_finance_statistics_old)
    LinearLayout llNewFinanceStatisticsOld;
    /**
     * Credentials are copied from shared preferences in initData and sent with the today request;
     * they become empty strings when nothing is stored.
     */
    private String userName, password;
    /**
     * This mark is attached to the today request so requestSuccess can recognise its reply; a
     * reply with any other mark falls through the switch and is ignored.
     */
    private static final int REQUEST_TODAY_STA = 1;
    private SharedPreferences prefs;
    String roleType;

    /**
     * Receives every network result for this screen, and each handler is told the mark the request
     * was sent with.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case REQUEST_TODAY_STA:
                    // Parses the whole reply into the response bean and copies its two daily
                    // figures into the text views; it reads data.today_order_count and
                    // data.today_income, so the reply must carry a data object.
                    TakeOutTodayStaResponse todayStaResponse = gson.fromJson(jsonObj.toString(), TakeOutTodayStaResponse.class);
                    tv_order.setText(todayStaResponse.data.today_order_count);
                    tv_income.setText(todayStaResponse.data.today_income);
                    break;
            }

        }


        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the failed reply to the account-freeze routine, with this activity as the
            // context.
            ActivityUtils.processingAccountFreeze(TakeOutStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential rejection opens the login screen; this activity is not finished, so it
            // stays on the back stack.
            startActivity(new Intent(TakeOutStaActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initData() {
        // roleType and the cached credentials all come from this one preferences object; a missing
        // key becomes an empty string, which matches none of the role checks in initView.
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        // This runs after the credentials are read, because the request map is built from userName
        // and password.
        loadTodayCount();
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // throws on a required view that is missing.
        setContentView(R.layout.activity_takeout_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖统计");
        // Back closes the screen; the menu button does nothing.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        // Role visibility, traced: role "9" hides only the errand row, and role "8" hides the
        // errand row and both finance rows. Role "1" hides the errand row here and both finance
        // rows in the check below. Any other value, including an empty one, keeps all seven rows
        // visible.
        if ("1".equals(roleType) || "9".equals(roleType)) {
            mLlErrandStatistics.setVisibility(View.GONE);

        } else if ("8".equals(roleType)) {
            mLlErrandStatistics.setVisibility(View.GONE);
            mLlNewFinanceStatistics.setVisibility(View.GONE);
            llNewFinanceStatisticsOld.setVisibility(View.GONE);
        }
        //角色为1的时候去掉新财务结算模块
        if ("1".equals(roleType)) {
            mLlNewFinanceStatistics.setVisibility(View.GONE);
            llNewFinanceStatisticsOld.setVisibility(View.GONE);
        }
    }


    /**
     * Every row follows one rule: a flag blocks only when its stored value equals "false" ignoring
     * case. So "False" shows a toast and stays on this screen, while a missing flag, read as "",
     * lets the user through.
     */
    @Override
    @OnClick({R.id.ll_order_statistics, R.id.ll_num_statistics, R.id.ll_yingde_statistics, R.id.ll_errand_statistics,R.id.ll_new_finance_statistics,R.id.ll_new_finance_statistics_old,R.id.ll_sales_statistics})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_statistics:
                if (!prefs.getString("is_statistics_waimaiordercount", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(TakeOutStaActivity.this, TakeOutOrderStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看外卖订单统计的权限");
                }
                break;
            case R.id.ll_new_finance_statistics:
                if (!prefs.getString("is_statistics_waimaiorderfinancenew", "").equalsIgnoreCase("false")) {
                    // The new and old finance rows open the same screen and differ only in the
                    // "type" extra, "0" here and "1" below.
                    Intent intent = new Intent(TakeOutStaActivity.this, TakeOutNewFinanceStaActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("您没有查看新财物结算的权限");
                }
                break;
            case R.id.ll_new_finance_statistics_old:
                // old复用 waimaiorderfinancenew 权限
                if (!prefs.getString("is_statistics_waimaiorderfinancenew", "").equalsIgnoreCase("false")) {
                    Intent intent = new Intent(TakeOutStaActivity.this, TakeOutNewFinanceStaActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("您没有查看旧财物结算的权限");
                }
                break;
            case R.id.ll_sales_statistics:
                // The yingde row below is gated by this same incomes flag, so one stored value
                // controls both screens.
                if (!prefs.getString("is_statistics_waimaiorderincomes", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(TakeOutStaActivity.this, TakeOutSaleStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看外卖营业额统计的权限");
                }
                break;
            case R.id.ll_yingde_statistics:
                if (!prefs.getString("is_statistics_waimaiorderincomes", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(TakeOutStaActivity.this, TakeOutYiDStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看外卖应得金额统计的权限");
                }
                break;
            case R.id.ll_num_statistics:
                if (!prefs.getString("is_statistics_chartsellinfocount", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(TakeOutStaActivity.this, TakeOutGoodsSaleStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看外卖销量统计的权限");
                }
                break;
            case R.id.ll_errand_statistics:
                if (!prefs.getString("is_statistics_waimaiordercourier", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(TakeOutStaActivity.this, TakeOutCourierStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看外卖配送员统计的权限");
                }
                break;
        }
    }

    /**
     * Loads today's order count and income, with the answer arriving on REQUEST_TODAY_STA; initData
     * calls it once the account is read.
     */
    public void loadTodayCount() {
        // Builds the parameter map from the cached credentials and the endpoint; empty credentials
        // are sent as they are.
        HashMap<String, String> map = TakeOutTodayCountRequest.takeOutTodayCountRequest(userName, password, HttpUrl.takeouttodaysta, "1");
        // Sends to the same endpoint with REQUEST_TODAY_STA as the mark, so the reply reaches the
        // switch in callBack's requestSuccess; this activity is passed along with the call.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.takeouttodaysta, callBack, REQUEST_TODAY_STA, this);
    }
}
