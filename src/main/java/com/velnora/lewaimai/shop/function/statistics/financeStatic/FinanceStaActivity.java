/*
 * Finance statistics menu: three rows open the shop revenue, branch reconciliation and cost
 * accounting screens. Each row is gated by a permission flag kept in shared preferences. The
 * navigation bar's back action finishes the screen, while its option and more callbacks do
 * nothing. initData loads the preferences that onClick reads. The handler parses a request-code-1
 * reply into today-info data.
 */
package com.velnora.lewaimai.shop.function.statistics.financeStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.WechatTodayInfoResponse;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

public class FinanceStaActivity extends BaseActivity implements NavigationOptionListener {
    private SharedPreferences sp;
    private String username;
    private String password;



    @Override
    public void initView() {
        setContentView(R.layout.activity_finance_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("财务统计");
        // The navigation bar shows the title only, with its option button hidden.
        navigation.setOptionVisible(false);
        findViewById(R.id.ll_shop_sales).setOnClickListener(this);
        findViewById(R.id.ll_fendian_account).setOnClickListener(this);
        findViewById(R.id.ll__cost_account).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // onClick reads sp, so this must run before any row can be tapped.
        sp = BaseApplication.getPreferences();
        username = sp.getString("username", "");
        password = sp.getString("password", "");
    }

    @Override
    public void onOptionClick() {
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_sales:
                //实体店铺营业额
                if (sp.getString("is_statistics_chartbusiness", "").equalsIgnoreCase("false")) {
                    ToastUtil.show("您没有查看实体店营业额的权限！");
                } else {
                    startActivity(new Intent(this, ShopFinanceStaActivity.class));
                }

                break;
            case R.id.ll_fendian_account:
                //分店对账
                if (sp.getString("is_statistics_fendiancompare", "").equalsIgnoreCase("false")) {
                    ToastUtil.show("您没有查看分店对账的权限！");
                } else {
                    startActivity(new Intent(this, BranchFinanceStaActivity.class));
                }

                break;
            case R.id.ll__cost_account:
                //成本核算
                if (sp.getString("is_statistics_chengben", "").equalsIgnoreCase("false")) {
                    ToastUtil.show("您没有查看成本核算的权限！");
                } else {
                    startActivity(new Intent(this, CostAccountStaActivity.class));
                }

                break;

        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * A BaseHandler that dispatches replies to these callbacks by request code; code 1 is parsed
     * with Gson into the today-info response data.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onMessage(Message msg) {
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {
            switch (requestCode) {
                case 1:
                    Gson gson = new Gson();
                    WechatTodayInfoResponse wechatTodayInfoResponse = gson.fromJson(jsonObject.toString(), WechatTodayInfoResponse.class);
                    WechatTodayInfoResponse.WechatTodayData wechatTodayInfo = wechatTodayInfoResponse.data;
                    break;

            }
        }

        @Override
        public void onFail(JSONObject jsonObject, int requestCode) {

        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestCode) {
            // Runs the base handling first, then opens the login screen; this activity is not
            // finished.
            super.onLoginExpired(jsonObject, requestCode);
            Intent intent = new Intent(FinanceStaActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(Message msg, Exception e) {

            // Records the URL, message content and stored username with the crash report before
            // posting the exception; failures while reporting are swallowed.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(FinanceStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FinanceStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(FinanceStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FinanceStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

    };
}
