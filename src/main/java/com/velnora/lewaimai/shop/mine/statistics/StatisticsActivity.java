/*
 * Shows the statistics menu with today's figures for the logged-in account. initView reads the
 * stored login, builds the page and sends a user-info request with code 1. StatisticsHandler
 * writes that reply into the three today-figure text views. Tapping one of the four rows opens the
 * matching detail screen; the customer row is hidden when the stored usertype flag is true.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.UserInfoResponse;
import com.velnora.lewaimai.shop.javabean.GetUserInfoRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.widget.Navigation;
import android.content.Context;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;

/**
 * 统计
 */
public class StatisticsActivity extends BaseActivity implements View.OnClickListener,NavigationOptionListener {

    UserInfoResponse userInfo;

    private View orderStatisticsLayout;
    private View turnoverStatisticsLayout;
    private View clientStatisticsLayout;
    private View goodsStatisticsLayout;
    private SharedPreferences preferences;
    private String username;
    private String password;


    TextView todayOrderText;
    TextView todayIncomeText;
    TextView  newClientText;

    /**
     * Created during field initialisation, before initView runs, so it already exists when
     * requestUserInfo hands it to the request.
     */
    private Handler handler = new StatisticsHandler(this,this);

    @Override
    protected void initView() {
        // The login must be read before the request at the end of this method; a missing key
        // yields an empty string rather than null.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        setContentView(R.layout.activity_statistics);

        orderStatisticsLayout = findViewById(R.id.ll_order_statistics);
        turnoverStatisticsLayout = findViewById(R.id.ll_turnover_statistics);
        clientStatisticsLayout = findViewById(R.id.ll_client_statistics);
        goodsStatisticsLayout = findViewById(R.id.ll_goods_statistics);

        todayOrderText = (TextView) findViewById(R.id.tv_today_order);
        todayIncomeText = (TextView) findViewById(R.id.tv_today_income);
        newClientText = (TextView) findViewById(R.id.tv_new_client);


        final Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("统计");
        navigation.setMenuVisible(false);

        orderStatisticsLayout.setOnClickListener(this);
        turnoverStatisticsLayout.setOnClickListener(this);
        clientStatisticsLayout.setOnClickListener(this);
        goodsStatisticsLayout.setOnClickListener(this);


        // This runs after the listeners are set, so the hidden customer row keeps its listener,
        // but a GONE view is not shown and cannot be tapped.
        if(preferences.getBoolean("usertype",false)){
            clientStatisticsLayout.setVisibility(View.GONE);
        }

        // Comes last because the reply writes into the three text views found above, so they must
        // be assigned before any reply can arrive.
        requestUserInfo();
    }


    public void requestUserInfo() {
        // The trailing 1 is the request code that StatisticsHandler checks in onSuccess; replies
        // carrying any other code are ignored there.
        SendRequestToServicer.sendRequest(new GetUserInfoRequest(username, password), HttpUrl.GETUSERINFO, handler, 1);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one detail screen; an id outside these four falls through without
        // doing anything.
        switch (v.getId()) {
            case R.id.ll_order_statistics:
                startActivity(new Intent(StatisticsActivity.this, OrderStatisticsActivity.class));

                break;
            case R.id.ll_turnover_statistics:
                startActivity(new Intent(StatisticsActivity.this, TurnoverStatisticsActivity.class));
                break;
            case R.id.ll_client_statistics:
                startActivity(new Intent(StatisticsActivity.this,ClientStatisticsActivity.class));
                break;
            case R.id.ll_goods_statistics:
                startActivity(new Intent(StatisticsActivity.this, SaleStatisticsActivity.class));

                break;
        }
    }

    /**
     * The account's answer (what 1) shows today's orders, income and new customers.
     */
    class StatisticsHandler extends BaseHandler {
        StatisticsHandler(Context context, StatisticsActivity activity) {
            super(context);
        }

        /**
         * The reply JSON is turned back into a string and parsed into UserInfoResponse by Gson;
         * the three counts are shown exactly as the server sent them, with no formatting.
         */
        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 1) {
                userInfo = new Gson().fromJson(json.toString(), UserInfoResponse.class);
                todayOrderText.setText(userInfo.data.today_order_count);
                todayIncomeText.setText(userInfo.data.today_income);
                newClientText.setText(userInfo.data.today_customer_count);
            }
        }
    }
}
