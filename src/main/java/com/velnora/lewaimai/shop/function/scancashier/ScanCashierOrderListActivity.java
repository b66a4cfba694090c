/*
 * Shows the scan-cashier order records with today's and this month's takings above a
 * pull-to-refresh list. initData reads the stored login, shows a loading dialog and requests the
 * money summary (request code 22). When that reply reaches onResponse, the totals are filled in
 * and page pageNo of the order list is requested (code 23). Pulling down reloads page 1 and
 * replaces the rows. Pulling up requests the next page and appends it. The activity, the refresh
 * listener, the handler and the adapter all share the orders list, pageNo and loadingMore, and
 * tapping a row opens its detail screen.
 */
package com.velnora.lewaimai.shop.function.scancashier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.scancashier.CashierOrderListResponse;
import com.velnora.lewaimai.shop.bean.scancashier.ScanCashierRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.StringUtil;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 扫码收银订单列表
 *
 */
public class ScanCashierOrderListActivity extends BaseStoreActivity {


    private PullToRefreshListView listView;
    private CustomToolbar toolbar;
    private String username;
    private String password;
    /**
     * The adapter is given this same list instance, so the handler changes it in place and then
     * calls notifyDataSetChanged to redraw.
     */
    private ArrayList<CashierOrderListResponse.CashierOrderListInfo> orders;

    private OrderListAdapter adapter;
    /**
     * Highest page already merged into orders; it moves forward only after an appended page that
     * has rows.
     */
    private int pageNo = 1;
    /**
     * Set by the pull direction before each list request and read by the handler: true appends the
     * reply, false replaces the rows.
     */
    private boolean loadingMore;
    private TextView dayTradeMoneyView;
    private TextView monthTradeMoneyView;
    /**
     * Created only in requestSummary; every handler callback dismisses it if it exists.
     */
    private LoadingDialog loadingDialog;

    /**
     * The page number is sent as a string, and the reply comes back to the handler under code 23.
     */
    private void requestOrderList(String page) {
        HttpRequester.sendRequest(ScanCashierRequest.getOrderListRequest(username, password, HttpUrl.SAO_MA_APY_LIST, page), HttpUrl.SAO_MA_APY_LIST, handler, 23, this);
    }


    /**
     * The dialog shown here stays up until the list reply, an error reply or a failure callback
     * dismisses it.
     */
    private void requestSummary() {
        loadingDialog = new LoadingDialog(ScanCashierOrderListActivity.this, R.style.transparentDialog2, "正在加载...");
        loadingDialog.show();

        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.SAO_MA_APY_MONEY_SUM), HttpUrl.SAO_MA_APY_MONEY_SUM, handler, 22, this);

    }

    /**
     * Leaves pageNo unchanged. For example, with pageNo 2 it requests "3"; pageNo becomes 3 only
     * if page 3 has rows, so an empty page leaves it at 2 and the next pull asks for page 3 again.
     */
    private void loadNextPage() {
        requestOrderList("" + (pageNo + 1));
    }

    /**
     * Resets pageNo before sending, so later pull-ups count on from page 1.
     */
    private void reloadFirstPage() {
        pageNo = 1;
        requestOrderList("" + pageNo);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_scan_cashier_order_list);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitleText("订单记录");
        toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        dayTradeMoneyView = (TextView) findViewById(R.id.tv_day_trade_money);
        monthTradeMoneyView = (TextView) findViewById(R.id.tv_month_trade_money);
        listView = (PullToRefreshListView) findViewById(R.id.listView_cashier_order);
        // BOTH turns on the pull-down header and the pull-up footer; proxy (false, true) labels
        // the footer and (true, false) the header.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 加载时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示


        listView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
                Log.i("PullToRefreshListView", "onPullUpToRefresh");
                // Cleared so the handler swaps in the new first page instead of appending it.
                loadingMore = false;
                reloadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
                Log.i("PullToRefreshListView", "onPullUpToRefresh");
                // Set so the handler appends the next page and advances pageNo.
                loadingMore = true;
                loadNextPage();
            }
        });
        orders = new ArrayList<>();
        adapter = new OrderListAdapter(ScanCashierOrderListActivity.this, orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ScanCashierOrderListActivity.this, ScanCashierOrderDetailActivity.class);
                // 列表带有刷新头部，位置需减一
                intent.putExtra("id", orders.get(position - 1).id);

                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both fall back to empty strings if never stored, and every request below sends them.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Only the summary is requested here; the first list page follows once the summary reply
        // is handled.
        requestSummary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // 消息处理
    Handler handler = new BaseHandler(this) {
        // Used only to turn the code 23 reply into a CashierOrderListResponse.
        Gson gson = new Gson();

        @Override
        public void onRequestFailed(Message message) {
            if (loadingDialog != null) {

                loadingDialog.dismiss();
            }
            listView.onRefreshComplete();
        }

        @Override
        public void onResponseException(Message message, Exception e) {
            if (loadingDialog != null) {

                loadingDialog.dismiss();
            }
            try {
                Bundle bundle = message.getData();
                CrashReport.putUserData(ScanCashierOrderListActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashierOrderListActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ScanCashierOrderListActivity.this, "content", message.obj + "");
                CrashReport.putUserData(ScanCashierOrderListActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ee) {

            }
        }

        @Override
        public void onResponse(JSONObject jsonObject, int requestCode) {
            // The request code is the one passed to HttpRequester.sendRequest: 22 for the summary,
            // 23 for a list page.
            switch (requestCode) {
                case 22:
                    try {
                        // errcode "0" means success. Otherwise errmsg is shown as a toast and the
                        // totals keep their current text.
                        if (jsonObject.getString("errcode").equals("0")) {
                            String today = jsonObject.getJSONObject("data").getString("today");
                            String month = jsonObject.getJSONObject("data").getString("month");
                            // Empty amounts are not written, so the layout's text stays in place.
                            if (!StringUtil.isEmpty(today)) {
                                dayTradeMoneyView.setText(today);
                            }
                            if (!StringUtil.isEmpty(month)) {
                                monthTradeMoneyView.setText(month);
                            }
                        } else {
                            ToastUtil.show(jsonObject.getString("errmsg"));
                        }
                    } catch (JSONException e) {

                    }

                    // Runs whatever the summary errcode was, and even after a JSONException, so
                    // the list always loads after a summary reply; on the first load pageNo is 1.
                    requestOrderList("" + pageNo);
                    break;
                case 23:
                    // 获取数据并显示

                    if (loadingDialog != null) {

                        loadingDialog.dismiss();
                    }
                    CashierOrderListResponse response = gson.fromJson(jsonObject.toString(), CashierOrderListResponse.class);

                    // A missing or empty data array changes nothing, even on pull-down, so the
                    // rows already shown stay.
                    if (response.data != null && response.data.size() > 0) {
                        if (loadingMore) {
                            orders.addAll(response.data);
                            // Advanced only on append, because the page just merged was pageNo +
                            // 1.
                            pageNo++;
                        } else {
                            orders.clear();
                            orders.addAll(response.data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Hides the header or footer in every case, including when no rows came back.
                    listView.onRefreshComplete();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onErrorResponse(JSONObject object, int requestCode) {
            if (loadingDialog != null) {

                loadingDialog.dismiss();
            }
            listView.onRefreshComplete();
        }

        @Override
        public void onLoginExpired(JSONObject object, int requestCode) {
            super.onLoginExpired(object, requestCode);
            if (loadingDialog != null) {

                loadingDialog.dismiss();
            }

            Intent it = new Intent(ScanCashierOrderListActivity.this,
                    LoginActivity.class);
            startActivity(it);
        }
    };

    /**
     * Holds the activity's own orders list, so positions index straight into the rows the handler
     * keeps.
     */
    public class OrderListAdapter extends BaseAdapter {

        private Context context;
        public ArrayList<CashierOrderListResponse.CashierOrderListInfo> orders;

        public OrderListAdapter(Context context, ArrayList<CashierOrderListResponse.CashierOrderListInfo> orders) {
            this.context = context;
            this.orders = orders;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id; the click listener reads the order id from
            // orders instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A fresh row is inflated and its views cached in a ViewHolder tag; a recycled row
            // reuses that tag without further findViewById calls.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_cashier_order_list, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_pay_name);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_pay_time);
                viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_pay_money);
                viewHolder.typeIconView = (ImageView) convertView.findViewById(R.id.img_pay_type);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CashierOrderListResponse.CashierOrderListInfo info = orders.get(position);

            // Only types containing 微信 or 支付宝 set the name and icon. Any other value sets neither,
            // so a recycled row keeps whatever it last showed.
            if (!StringUtil.isEmpty(info.zhifu_type)) {
                if (info.zhifu_type.contains("微信")) {

                    viewHolder.nameView.setText("微信支付");
                    viewHolder.typeIconView.setImageResource(R.mipmap.order_weixin);
                } else if (info.zhifu_type.contains("支付宝")) {
                    viewHolder.nameView.setText("支付宝支付");
                    viewHolder.typeIconView.setImageResource(R.mipmap.order_alipay);
                }

            }
            viewHolder.timeView.setText(info.complete_time);
            // An empty amount is shown as "0".
            if (StringUtil.isEmpty(info.value)) {
                viewHolder.moneyView.setText("0");
            } else {
                viewHolder.moneyView.setText(info.value);
            }
            return convertView;

        }

        /**
         * Caches one row's views through the row's tag.
         */
        public class ViewHolder {
            TextView nameView;
            TextView timeView;
            TextView moneyView;
            ImageView typeIconView;
        }
    }
}
