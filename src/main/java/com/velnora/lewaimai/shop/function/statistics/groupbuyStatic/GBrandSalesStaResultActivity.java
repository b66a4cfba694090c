/*
 * Shows a brand's group-buy sales for a date range taken from the launching Intent, in a ListView
 * with totals above it. initView binds the views, reads the range and brand, wires the adapter to
 * yingyeeList and calls loadSalesData. loadSalesData sends a signed request built by
 * TuangouYingyeRequest. On success the callback fills the three totals and refills the shared list
 * that MyAdapter renders. The request is signed with the username and password that initData reads
 * from shared preferences, so initData must run before initView starts the load.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GBrandSalesStaResultActivity extends BaseActivity {
    /**
     * Tag passed with the request and echoed back to the callback, so requestSuccess only handles
     * responses to loadSalesData.
     */
    private static final int requestMark = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.lv_statistics_result)
    ListView lv_statistics_result;
    @BindView(R.id.tv_total_sale)
    TextView tv_total_sale;
    @BindView(R.id.tv_total_use)
    TextView tv_total_use;
    @BindView(R.id.tv_total_refund)
    TextView tv_total_refund;
    private String orderStartTime;
    private String orderEndTime;
    private String brandId;
    private String brandName;
    private String username;
    private SharedPreferences preferences;
    private String password;
    private MyAdapter adapter;
    private ArrayList<GBYingyeeResponse.Yingyee> yingyeeList;

    /**
     * Receives the results of the network call. A frozen account is handed to ActivityUtils, and a
     * password error opens LoginActivity. JSON errors and transport errors are ignored, so the
     * screen keeps whatever it last showed.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GBrandSalesStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(GBrandSalesStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == requestMark) {
                // Re-parses the JSONObject through its string form into the typed response, so
                // field names in GBYingyeeResponse must match the JSON keys.
                GBYingyeeResponse mGBYingyeeResponse = new Gson().fromJson(jsonObj.toString(), GBYingyeeResponse.class);
                GBYingyeeResponse.SHData shData = mGBYingyeeResponse.data;
                // Without a data object nothing on screen changes, not even the list.
                if (shData != null) {
                    tv_total_sale.setText(shData.total);
                    // The "use" and "refund" totals are the sums of the rows' order counts and
                    // refunds, the columns the list shows under them.
                    int totalUse = 0;
                    BigDecimal totalRefund = BigDecimal.ZERO;
                    if (mGBYingyeeResponse.data.items != null) {
                        for (GBYingyeeResponse.Yingyee yingyee : mGBYingyeeResponse.data.items) {
                            // Each row's orders must be an integer string, because
                            // Integer.parseInt throws on anything else, null included.
                            totalUse += Integer.parseInt(yingyee.orders);
                            // BigDecimal keeps the decimal sum exact: refunds "1.10" and "2.25"
                            // add to 3.35, which toPlainString shows as "3.35" rather than in
                            // exponent form.
                            totalRefund = totalRefund.add(new BigDecimal(yingyee.refunds));
                        }
                    }
                    tv_total_use.setText(String.valueOf(totalUse));
                    tv_total_refund.setText(totalRefund.toPlainString());
                    // The list is cleared before refilling so a repeated load does not append
                    // duplicates; when items is null the list stays empty, and the adapter is
                    // notified either way.
                    yingyeeList.clear();
                    if (mGBYingyeeResponse.data.items != null) {
                        yingyeeList.addAll(mGBYingyeeResponse.data.items);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void requstJsonError(Object content, int mark, Exception mException) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    /**
     * Requests the sales of brandId between orderStartTime and orderEndTime, with is_new fixed at
     * "1".
     */
    private void loadSalesData() {
        HashMap<String, String> params = TuangouYingyeRequest.buildSignedParams(username, password,
                HttpUrl.tuangouordersales, orderStartTime, orderEndTime,
                brandId, "1");

        // The same endpoint is passed both when signing and when sending, and requestMark comes
        // back as the callback's mark.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.tuangouordersales, callback, requestMark, this);

    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_gbrand_sales_sta_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("品牌销售额统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        Intent intent = getIntent();
        orderStartTime = intent.getStringExtra("order_start_time");
        orderEndTime = intent.getStringExtra("order_end_time");
        brandId = intent.getStringExtra("brand_id");
        brandName = intent.getStringExtra("brand_name");
        // A missing or empty end time makes the range a single day: start "2024-05-01" with no end
        // queries 2024-05-01 to 2024-05-01.
        if (TextUtils.isEmpty(orderEndTime)) {
            orderEndTime = orderStartTime;
        }

        tv_shop_name.setText("品牌：" + brandName);
        tv_statis_time.setText(orderStartTime + " —— " + orderEndTime);

        // The list is created only once, so the adapter and the callback always work on the same
        // instance.
        if (yingyeeList == null) {
            yingyeeList = new ArrayList<>();
        }
        // The adapter keeps this list by reference, which is why the callback can clear and refill
        // it and then only has to call notifyDataSetChanged.
        adapter = new MyAdapter(yingyeeList);
        lv_statistics_result.setAdapter(adapter);

        loadSalesData();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Renders one row per sales entry: date, income, order count and refunds. It reads the list it
     * was given, so it reflects every change to the activity's yingyeeList.
     */
    public class MyAdapter extends MyBaseAdapter {

        private ArrayList<GBYingyeeResponse.Yingyee> yingyeeList;

        public MyAdapter(ArrayList<GBYingyeeResponse.Yingyee> list) {
            super(list);
            this.yingyeeList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            // Inflates a row and looks up its four TextViews only when there is no recycled view.
            // Recycled rows reuse the holder stored in the view's tag.
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(GBrandSalesStaResultActivity.this, R.layout.item_gb_goods2, null);

                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tvSale = (TextView) convertView.findViewById(R.id.tv_sale);
                holder.tvUse = (TextView) convertView.findViewById(R.id.tv_use);
                holder.tvRefund = (TextView) convertView.findViewById(R.id.tv_refund);

                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.tvTime.setText(yingyeeList.get(position).date);
            holder.tvSale.setText(yingyeeList.get(position).income);
            holder.tvUse.setText(yingyeeList.get(position).orders);
            holder.tvRefund.setText(yingyeeList.get(position).refunds);

            return convertView;
        }
    }

    /**
     * Caches a row's TextViews so that getView does not call findViewById again when a view is
     * reused.
     */
    public class MyHolder {
        TextView tvTime;
        TextView tvSale;
        TextView tvUse;
        TextView tvRefund;
    }
}
