/*
 * Shows new-customer counts per day for the period chosen on the previous screen, loaded page by
 * page into an XListView. initView reads the stored username and password and the two time extras,
 * builds the views and requests page "1". ClientStatisticsResultHandler shows the total, appends
 * the page's days to statisticsList and creates the adapter on the first reply. It turns load-more
 * on only after a full page of 20. Refresh clears the list and starts again from page 1, while
 * load-more works out the next page number from how many entries are held.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.StatisticsResultResponse.StatisticsResult.StatisticsInfo;
import com.velnora.lewaimai.shop.http.StatisticsResultResponse.StatisticsResult;
import com.velnora.lewaimai.shop.javabean.ClientStatisticsResultRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import android.content.Context;
import android.os.Message;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;
import com.velnora.lewaimai.shop.http.StatisticsResultResponse;

/**
 * 顾客统计结果
 */
public class ClientStatisticsResultActivity extends BaseActivity implements NavigationOptionListener,XListView.IXListViewListener {


    /**
     * Every request carries tag 1, and the handler acts only on that tag.
     */
    private Handler handler = new ClientStatisticsResultHandler(this, this);
    XListView listView;
    TextView totalText;
    private String startTime;
    private String stopTime;
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Shared with the adapter, so rows appended here show after a notify.
     */
    List<StatisticsInfo> statisticsList;
    StatisticsResult result;
    StatisticsResultAdapter adapter;
    int page;
    Date date;
    int pageCount;
    private TextView titleText1;
    private TextView titleText2;
    private TextView titleText3;


    private void requestStatistics(String nextpage) {
        ClientStatisticsResultRequest analysisRequest = new ClientStatisticsResultRequest(username, password, startTime, stopTime, nextpage);
        SendRequestToServicer.sendRequest(analysisRequest, HttpUrl.chartcustomercount, handler, 1);
    }

    @Override
    protected void initView() {

        statisticsList = new ArrayList<>();
        preferences = BaseApplication.getPreferences();
        // The credentials come from shared preferences, with "" when a key is absent.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // ClientStatisticsActivity sets these extras, and they already carry ":00" seconds.
        startTime = getIntent().getStringExtra("order_start_time");
        stopTime = getIntent().getStringExtra("order_stop_time");

        setContentView(R.layout.activity_statistics_result_list);

        listView = (XListView) findViewById(R.id.xlv_statistics_result);
        titleText1 = (TextView) findViewById(R.id.tv_titel1);
        titleText2 = (TextView) findViewById(R.id.tv_titel2);
        titleText3 = (TextView) findViewById(R.id.tv_titel3);
        titleText2.setText("新增顾客数");
        titleText3.setText("新增顾客总数");
        totalText = (TextView) findViewById(R.id.tv_total);


        Navigation navigation= (Navigation)findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setMenuVisible(false);
        navigation.setTitle("顾客统计");

        // Pages are numbered from 1.
        requestStatistics("1");
        initListView();


    }

    public void initListView() {
        listView.setXListViewListener(this);
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onRefresh() {
        statisticsList.clear();
        // adapter is null until the first reply arrives, so there may be nothing to notify.
        // Notifying before the request clears the old rows at once.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        requestStatistics("1");
    }

    @Override
    public void onLoadMore() {
        // pages hold 20 entries; a partly filled page counts as a whole one
        pageCount = statisticsList.size() / 20;
        // Trace: 45 entries give 45/20 = 2 and 2.25 > 2, so pageCount becomes 3 and page "4" is
        // requested. 40 entries give 2 and 2.0, so page "3" is requested.
        double pageNumber = statisticsList.size() / 20.0;
        if (pageNumber > pageCount) {
            pageCount++;
        }
        requestStatistics((pageCount + 1) + "");
    }

    /**
     * A page of the new customers by day (what 1): the total, and the days added to the list.
     */
    class ClientStatisticsResultHandler extends BaseHandler {
        ClientStatisticsResultHandler(Context context, ClientStatisticsResultActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // Replies with any other tag are ignored.
            if (what == 1) {
                result = new Gson().fromJson(json.toString(), StatisticsResultResponse.class).data;
                totalText.setText(result.total);
                statisticsList.addAll(result.content);
                // The adapter is created and attached on the first reply; later replies only
                // notify it.
                if (adapter == null) {
                    adapter = new StatisticsResultAdapter(ClientStatisticsResultActivity.this, statisticsList);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // A page with fewer than 20 entries is taken as the last one, so load-more is
                // turned off.
                listView.setPullLoadEnable(result.content.size() >= 20);
            }
        }

        @Override
        public void onFinish(Message msg) {
            // Both animations are stopped and the refresh time is set to now, whatever tag the
            // reply carried.
            date = new Date();
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setRefreshTime(date);
        }
    }
}
