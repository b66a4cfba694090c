/*
 * Lists turnover per day for the range, shop and type chosen on TurnoverStatisticsActivity, with a
 * running-total column. initView reads the login and the intent extras, titles the columns and
 * loads page 1 with request code 2. Refresh clears the list and reloads page 1, and load-more asks
 * for the page after those already held. TurnoverResultHandler appends each page to
 * turnoverInfoList, which TurnoverStatisticsAdapter draws, and writes the server's total into the
 * header.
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
import com.velnora.lewaimai.shop.http.TurnoverStatisticsResultResponse;
import com.velnora.lewaimai.shop.javabean.TurnoverStatisticsResultRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.utils.XListView.XListView.IXListViewListener;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import android.content.Context;
import android.os.Message;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;
import android.view.View;
import android.view.ViewGroup;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;

/**
 *
 * 营业额统计结果显示页面
 *
 */
public class TurnoverStatisticsResultActivity extends BaseActivity implements  NavigationOptionListener, IXListViewListener {

    private String startTime;
    private String stopTime;
    private String shopInfo;

    XListView orderListView;
    TextView totalText;
    private Handler handler = new TurnoverResultHandler(this, this);
    TurnoverStatisticsResultResponse.TurnoverStatisticsResult turnoverResult;
    TurnoverStatisticsAdapter turnoverAdapter;
    List<TurnoverStatisticsResultResponse.TurnoverStatisticsResult.TurnoverStatisticsInfo> turnoverInfoList;
    Date lastUpdate;
    int pageCount;
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Shared by onRefresh, which zeroes it, and the adapter, which rebuilds it for every row it
     * draws, so it holds the running total of the row drawn last.
     */
    double totalAmount;
    private TextView titleText1;

    private TextView titleText2;
    private TextView titleText3;
    private String typeName;
    /**
     * One Gson instance, created in initView, parses every page.
     */
    com.google.gson.Gson chart;
    private int typeId;

    @Override
    protected void initView() {
        turnoverInfoList = new ArrayList<TurnoverStatisticsResultResponse.TurnoverStatisticsResult.TurnoverStatisticsInfo>();
        chart = new com.google.gson.Gson();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        startTime = getIntent().getStringExtra("order_start_time");
        stopTime = getIntent().getStringExtra("order_stop_time");
        shopInfo = getIntent().getStringExtra("shop_info");
        typeName = getIntent().getStringExtra("typename");
        // Defaults to 0 when the extra is absent; it is sent to the server as a decimal string.
        typeId = getIntent().getIntExtra("typeId",0);


        setContentView(R.layout.activity_statistics_result_list);
        orderListView = (XListView) findViewById(R.id.xlv_statistics_result);
        titleText1 = (TextView) findViewById(R.id.tv_titel1);
        titleText2 = (TextView) findViewById(R.id.tv_titel2);
        titleText3 = (TextView) findViewById(R.id.tv_titel3);

        totalText = (TextView) findViewById(R.id.tv_total);
        // The second column is titled with the chosen type's name, and the third column holds the
        // running total.
        titleText2.setText(typeName);
        titleText3.setText("类别营业总额");

        final Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setMenuVisible(false);
        navigation.setTitle("营业额统计");

        loadPage("1");
        setupListView();


    }

    public void setupListView() {
        orderListView.setXListViewListener(this);

    }
    private void loadPage(String pageIndex) {
        // This request uses code 2, which the handler checks, and adds the type id as a string
        // after the page number.
        SendRequestToServicer.sendRequest(new TurnoverStatisticsResultRequest(username, password,shopInfo,startTime,stopTime,pageIndex,typeId+""), HttpUrl.chartrevenuecount, handler, 2);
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
    public void onRefresh() {
        turnoverInfoList.clear();
        if (turnoverAdapter != null) {
            turnoverAdapter.notifyDataSetChanged();
        }
        totalAmount = 0;

        loadPage("1");

    }

    @Override
    public void onLoadMore() {

        // Uses the same rounding as the order list: 20 rows mean 1 page is held, so page 2 is
        // requested; 21 rows mean 2 pages, so page 3 is requested.
        pageCount = turnoverInfoList.size() / 20;
        if (turnoverInfoList.size() / 20.0 > pageCount) {
            ++pageCount;
        }
        loadPage((pageCount + 1) + "");


    }

    /**
     * A page of the turnover by day (what 2): the total of the chosen type, and the days added to
     * the list.
     */
    class TurnoverResultHandler extends BaseHandler {
        TurnoverResultHandler(Context context, TurnoverStatisticsResultActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 2) {
                turnoverResult = chart.fromJson(json.toString(), TurnoverStatisticsResultResponse.class).data;
                totalText.setText(turnoverResult.total);
                turnoverInfoList.addAll(turnoverResult.content);
                if (turnoverAdapter == null) {
                    turnoverAdapter = new TurnoverStatisticsAdapter(TurnoverStatisticsResultActivity.this, turnoverInfoList);
                    orderListView.setAdapter(turnoverAdapter);
                } else {
                    turnoverAdapter.notifyDataSetChanged();
                }
                // A page with fewer than 20 rows turns load-more off.
                orderListView.setPullLoadEnable(turnoverResult.content.size() >= 20);
            }
        }

        @Override
        public void onFinish(Message msg) {
            lastUpdate = new Date();
            orderListView.stopRefresh();
            orderListView.stopLoadMore();
            orderListView.setRefreshTime(lastUpdate);
        }
    }

    /**
     * Rows of the turnover: the day, its revenue and the running total up to it.
     */
    class TurnoverStatisticsAdapter extends MyBaseAdapter {
        private final Context context;
        private final List<TurnoverStatisticsResultResponse.TurnoverStatisticsResult.TurnoverStatisticsInfo> list;

        TurnoverStatisticsAdapter(Context context, List<TurnoverStatisticsResultResponse.TurnoverStatisticsResult.TurnoverStatisticsInfo> list) {
            super(list);
            this.context = context;
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given. The running total is recomputed from the first
            // row on every call. Example: revenues "12.50", "7.50" and "30" make the third row
            // show 50.00.
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_statistics_result, null);
            totalAmount = 0;
            for (int i = 0; i <= position; i++) {
                // Each revenue string must parse as a double; a value that is not numeric throws
                // NumberFormatException while the row is drawn.
                totalAmount += Double.parseDouble(list.get(i).revenue);
            }
            ((TextView) view.findViewById(R.id.tv_result_date)).setText(list.get(position).day);
            ((TextView) view.findViewById(R.id.tv_success_num)).setText(list.get(position).revenue);
            ((TextView) view.findViewById(R.id.tv_fail_num)).setText(String.format("%.2f", totalAmount));
            return view;
        }
    }
}
