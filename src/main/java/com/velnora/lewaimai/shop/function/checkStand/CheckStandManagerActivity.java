/*
 * Shows a paged, pull-to-refresh list of check stand payment records and lets each record be sent
 * to a print service. initData builds the shared list and adapter, makes sure the views exist,
 * then calls refreshList. Pulling down calls refreshList and pulling up calls loadMore, and both
 * go through requestList, which checks a stored permission flag and sends a request whose reply
 * reaches responseHandler with what 0. The handler parses the reply, clears the list on refresh or
 * appends on load more, advances pageIndex and redraws, while onFinish stops the pull animation.
 */
package com.velnora.lewaimai.shop.function.checkStand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.user.GetShouYinListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 收银台管理
 */
public class CheckStandManagerActivity extends BaseStoreActivity {
    private PullToRefreshListView pullListView;
    private CheckStandListAdapter listAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Only the first permitted request shows the loading dialog; later pulls rely on the list's
     * own refresh indicator.
     */
    private boolean isFirstLoad = true;
    /**
     * 1 marks a refresh and 2 a load more, and onSuccess clears the list only in mode 1. Because
     * the field is static, every instance of this activity shares it, so a request from one
     * instance changes how another instance's reply is handled.
     */
    private static int loadMode = 1;  // 默认刷新
    private ArrayList<GetShouYinListResponse.ShouYin> shouYinList;
    private static boolean isFromCache = false;
    /**
     * Next page number for loadMore; refreshList resets it to 1 and each non-empty reply adds 1.
     */
    private int pageIndex = 1;
    /**
     * Requests are sent only when this equals the string "true"; an unset preference reads as
     * empty and denies access.
     */
    private String shouYinPermission;

    /**
     * Receives replies from HttpRequester for requests tagged with what 0. Each failure callback
     * dismisses the loading dialog if it is showing.
     */
    private Handler responseHandler = new BaseHandler(this) {
        Gson gson = new Gson();

        // Unlike the other failure callbacks, this one also opens the login screen, and it leaves
        // this activity running.
        @Override
        public void onLoginExpired(org.json.JSONObject json, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(CheckStandManagerActivity.this, LoginActivity.class));
        }

        @Override
        public void onError(org.json.JSONObject json, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestFail(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Tags the crash report with the request URL, the raw reply in msg.obj and the stored
            // user name before posting the exception. Any error while doing so is swallowed, so
            // reporting cannot throw out of the handler.
            try {
                Bundle b = msg.getData();
                String url = b.getString("url");
                CrashReport.putUserData(CheckStandManagerActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CheckStandManagerActivity.this, "url", url);
                CrashReport.putUserData(CheckStandManagerActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CheckStandManagerActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {
            }
        }

        @Override
        public void onFinish(Message msg) {
            // Both load modes stop the pull-to-refresh animation here.
            super.onFinish(msg);
            switch (loadMode) {
                case 1:
                    if (pullListView != null)
                        pullListView.onRefreshComplete();
                    break;
                case 2:
                    if (pullListView != null)
                        pullListView.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void onSuccess(org.json.JSONObject json, int what) {
            switch (what) {
                case 0: {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // A refresh replaces the list, while mode 2 keeps the existing rows and
                    // appends the new page after them.
                    switch (loadMode) {
                        case 1:
                            shouYinList.clear();
                            break;
                    }
                    GetShouYinListResponse response = gson.fromJson(json.toString(), GetShouYinListResponse.class);
                    // An empty page leaves pageIndex unchanged, so the next pull-up asks for the
                    // same page again. Example: refreshList sends page "0"; if 10 rows come back,
                    // pageIndex goes from 1 to 2 and the next loadMore sends "2".
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    shouYinList.addAll(response.data.rows);
                    listAdapter.notifyDataSetChanged();
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_check_stand_manager);
        Navigation titleBar = (Navigation) findViewById(R.id.check_stand_manager_title);
        titleBar.setOptionVisible(false);
        titleBar.setTitle("收银台");
        titleBar.setNavigationOptionListener(this);
        pullListView = (PullToRefreshListView) findViewById(R.id.xlv_content);
        pullListView.setAdapter(listAdapter);
        // Mode BOTH enables pull down for refresh and pull up for load more; the label proxies
        // below use (false, true) for the end and (true, false) for the start.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        pullListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        pullListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pullListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                refreshList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        shouYinPermission = prefs.getString("is_shouyintai_list", "");
        // The same list object is given to the adapter and filled by the handler, so
        // notifyDataSetChanged is enough to show new rows. Replacing it with a new list would
        // disconnect the adapter.
        shouYinList = new ArrayList();
        listAdapter = new CheckStandListAdapter(shouYinList);
        // Builds the views only if they don't exist yet. This runs after the adapter is created,
        // so setAdapter in initViews receives it.
        if (pullListView == null) {
            initViews();
        }
        refreshList();
    }

    public void refreshList() {
        loadMode = 1;
        pageIndex = 1;
        String url = HttpUrl.getshouyinlistUrl;
        // A refresh asks for page "0" while pageIndex is reset to 1.
        requestList("0", url);
    }

    private void requestList(String page_str, String url) {
        // When access is denied nothing is sent and no reply will arrive to end the animation, so
        // it is stopped here directly.
        if (shouYinPermission.equals("true")) {
            if (isFirstLoad) {
                loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等……");
                loadingDialog.show();
                isFirstLoad = false;
            }
            // Every list request uses what 0, which is the only case onSuccess handles.
            HttpRequester.sendRequest(NormalPageRequest.NormalPageRequest(username, password, url, page_str), url, responseHandler, 0, this);
        } else {
            ToastUtil.showToast("您没有查看收银台订单的权限");
            pullListView.onRefreshComplete();
        }
    }

    public void loadMore() {
        // 上拉加载
        loadMode = 2;
        String url = HttpUrl.getshouyinlistUrl;
        // Sends pageIndex as text; it was already advanced by the last non-empty reply.
        requestList("" + pageIndex, url);
    }

    /**
     * getView reads rows from the activity's shouYinList directly, which is the same list passed
     * to the constructor.
     */
    public class CheckStandListAdapter extends BaseListAdapter {
        private ArrayList<GetShouYinListResponse.ShouYin> items;

        public CheckStandListAdapter(ArrayList<GetShouYinListResponse.ShouYin> ordersList) {
            super(shouYinList);
            this.items = ordersList;
        }

        @Override
        public View getView(int location, View convertView, ViewGroup parent) {
            final GetShouYinListResponse.ShouYin order = shouYinList.get(location);
            CheckStandListHolder holder;
            // 优化
            if (convertView == null) {
                // Holder pattern: a new row inflates the layout and caches its views in the tag,
                // and a recycled row reuses them.
                holder = new CheckStandListHolder();
                convertView = ToastUtil.inflate(R.layout.item_check_stand_list);
                holder.addHeightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.moneyText = (TextView) convertView.findViewById(R.id.tv_check_stand_list_money);
                holder.customerIdText = (TextView) convertView.findViewById(R.id.tv_check_stand_list_customer_ID);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_check_stand_list_time);
                holder.payTypeText = (TextView) convertView.findViewById(R.id.tv_check_stand_list_pay_type);
                holder.messageText = (TextView) convertView.findViewById(R.id.tv_check_stand_list_message);
                holder.printButton = (Button) convertView.findViewById(R.id.bt_print);
                convertView.setTag(holder);
            } else {
                holder = (CheckStandListHolder) convertView.getTag();
            }
            // Only the first row shows the spacer layout. Other rows must hide it again because a
            // recycled view may have come from row 0.
            if (location == 0) {
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addHeightLayout.setVisibility(View.GONE);
            }
            holder.moneyText.setText("金额：￥" + order.value + "（" + order.charge_type + "）");
            holder.timeText.setText("付款时间：" + order.complete_time);
            holder.customerIdText.setText("收银台名字：" + order.shouyintai_name);
            holder.payTypeText.setText("顾客ID：" + order.customer_id);
            holder.messageText.setText("顾客留言：" + order.memo);
            // The listener is replaced on each bind, so a recycled row prints the order it now
            // shows, not the one it was created for.
            holder.printButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads true when the preference is unset, so printing starts only once the
                    // setting is explicitly false. The order goes into the intent as an extra, so
                    // ShouYin has to be Serializable or Parcelable.
                    if (prefs.getBoolean("is_use_gprs_print", true)) {
                        ToastUtil.showToast("目前收银台暂时只支持蓝牙打印哦！");
                    } else {
                        Intent intent = new Intent(CheckStandManagerActivity.this, PrinterService.class);
                        intent.setAction("action_print_shouyintai");
                        intent.putExtra("orderRowInfo", order);
                        startService(intent);
                    }
                }
            });


            return convertView;
        }
    }

    /**
     * Caches one row's views so getView avoids repeated findViewById calls.
     */
    public class CheckStandListHolder {
        public TextView customerIdText;
        public TextView moneyText;
        public TextView timeText;
        public TextView messageText;
        public TextView payTypeText;
        public Button printButton;
        public LinearLayout addHeightLayout;
    }
}
