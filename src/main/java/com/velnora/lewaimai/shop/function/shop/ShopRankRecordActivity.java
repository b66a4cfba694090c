/*
 * Shows a paged, pull-to-refresh list of the shop's rank applications. initData reads the stored
 * credentials, builds the adapter and starts a refresh. Pulling down reloads from page 1 and
 * pulling up asks for the next page; both go through loadRankRecords, which posts the request with
 * callBack. The loadMode and pageIndex fields carry state from each request to its response: on
 * success, a refresh clears the list, the page's records are appended and the adapter is notified.
 * The adapter renders each record and shows extra date or reason rows depending on its status
 * code.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.GetShopRankRecordResponse;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 功能描述：排名记录
 */

public class ShopRankRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Request mark passed to OkhttpUtils and checked in requestSuccess, so only responses tagged
     * with it change the list.
     */
    private static final int RANK_RECORD_MARK = 3;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.lv_list)
    PullToRefreshListView lv_list;
    /**
     * Backing list for the adapter; getView reads rows from it by position.
     */
    private ArrayList<GetShopRankRecordResponse.ShopRank> rankList = new ArrayList<GetShopRankRecordResponse.ShopRank>();
    private RankRecordAdapter adapter;
    /**
     * Next page to request, starting at 1. For example: a refresh sends "1", a non-empty reply
     * raises pageIndex to 2, and the next pull-up sends "2".
     */
    private int pageIndex = 1;
    /**
     * True only until the first request, so the blocking loading dialog appears once.
     */
    private boolean isFirstLoad = true;
    private LoadingDialog loadingDialog;

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;

    private SharedPreferences sharedPrefs;
    private String username;
    private String password;

    // Whether the pending request refreshes the list or appends a page
    private static int loadMode;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Responses carrying other marks are ignored.
            if (mark == RANK_RECORD_MARK) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // In refresh mode the old rows are cleared only once the new page has arrived;
                // load-more keeps them and appends.
                if (loadMode == MODE_REFRESH) {
                    rankList.clear();
                }
                Gson gson = new Gson();
                GetShopRankRecordResponse rankRecordResponse = gson.fromJson(jsonObj.toString(), GetShopRankRecordResponse.class);
                // pageIndex advances only on a non-empty page. An empty reply leaves it unchanged,
                // so the next pull-up asks for the same page again.
                if (rankRecordResponse.data.datas.size() > 0) {
                    pageIndex++;
                }
                rankList.addAll(rankRecordResponse.data.datas);
                adapter.notifyDataSetChanged();

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requstJsonError(Object s, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception exception) {

        }

        @Override
        public void onRequestComplete() {
            // Closes the dialog and ends the pull indicator so the list accepts further pulls. The
            // failure and error callbacks are empty, so any cleanup after an error depends on this
            // method.
            super.onRequestComplete();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (lv_list != null && lv_list.isRefreshing()) {
                lv_list.onRefreshComplete();
            }
        }

        @Override
        public void requestPassWordError(int mark) {

        }
    };


    /**
     * page is the 1-based page number as a string. Later calls skip the dialog and rely on the
     * list's own refresh indicator.
     */
    private void loadRankRecords(String page) {
        if (isFirstLoad) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等...");
            loadingDialog.show();
            isFirstLoad = false;
        }
        HashMap<String, String> map = NormalPageRequest.NormalPageRequest(username, password, HttpUrl.shop_rank_record, page);
        // The reply arrives later in callBack, tagged with RANK_RECORD_MARK.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.shop_rank_record, callBack, RANK_RECORD_MARK, this);
    }

    @Override
    public void initData() {

        // Missing credentials default to empty strings and are still sent with each request.
        sharedPrefs = BaseApplication.getSharedPrefs();
        username = sharedPrefs.getString("username", "");
        password = sharedPrefs.getString("password", "");

        adapter = new RankRecordAdapter(rankList);
        // The first load runs as a refresh: page 1, with the loading dialog shown because
        // isFirstLoad is still true.
        onRefresh();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_rank_record);
        ButterKnife.bind(this);

        mToolbar.setTitleText("排名记录");
        mToolbar.setMenuText("");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });

        // Uses the adapter that initData creates over rankList.
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(this);
        // BOTH enables pull-down and pull-up. Proxy (false, true) labels the end of the list (load
        // more) and (true, false) labels the start (refresh).
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
        lv_list.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        lv_list.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        lv_list.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        lv_list.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        lv_list.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        lv_list.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the current pageIndex without changing it; only a non-empty successful reply moves it
     * forward.
     */
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        loadRankRecords("" + pageIndex);
    }

    /**
     * Mode and page are set before the request, because requestSuccess reads loadMode to decide
     * whether to clear the list.
     */
    public void onRefresh() {
        loadMode = MODE_REFRESH;
        pageIndex = 1;
        loadRankRecords("" + pageIndex);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Caches a row's text views in its tag, so recycled rows skip the findViewById lookups.
     */
    public class MyHolder {
        public TextView checkTime;
        public TextView level;
        public TextView status;
        public TextView days;
        public TextView fee;
        public TextView applyTime;
        public TextView initTime;
        public TextView dueTime;
        public TextView failReason;
    }

    private class RankRecordAdapter extends MyBaseAdapter {

        /**
         * Record for the row being built; each getView call overwrites it.
         */
        private GetShopRankRecordResponse.ShopRank item;

        public RankRecordAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            item = rankList.get(position);
            MyHolder holder;
            // A null convertView means a new row to inflate; otherwise the recycled row's holder
            // is reused.
            if (convertView == null) {
                convertView = View.inflate(ShopRankRecordActivity.this, R.layout.item_shop_rank, null);
                holder = new MyHolder();
                holder.level = (TextView) convertView.findViewById(R.id.tv_level);
                holder.status = (TextView) convertView.findViewById(R.id.tv_status);
                holder.days = (TextView) convertView.findViewById(R.id.tv_days);
                holder.fee = (TextView) convertView.findViewById(R.id.tv_fee);
                holder.applyTime = (TextView) convertView.findViewById(R.id.tv_apply_time);
                holder.initTime = (TextView) convertView.findViewById(R.id.tv_init_time);
                holder.dueTime = (TextView) convertView.findViewById(R.id.tv_due_time);
                holder.checkTime = (TextView) convertView.findViewById(R.id.tv_check_time);
                holder.failReason = (TextView) convertView.findViewById(R.id.tv_fail_reason);

                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            holder.level.setText(item.rank_name);
            holder.status.setText(item.status_show);
            holder.days.setText("排名时间：" + item.use_day + "天");
            holder.fee.setText("排名费用：" + item.price + "元");
            holder.applyTime.setText("申请时间：" + item.init_date);
            // All optional rows are hidden first because a recycled row may still show rows from
            // another status.
            holder.initTime.setVisibility(View.GONE);
            holder.dueTime.setVisibility(View.GONE);
            holder.checkTime.setVisibility(View.GONE);
            holder.failReason.setVisibility(View.GONE);
            // Status "1" adds nothing. Statuses "2" to "4" show start and end dates, "5" shows the
            // check date and fail reason, and "6" shows the check date and cancel reason. Any
            // other value leaves all four optional rows hidden.
            if (item.status.equals("1")) {

            } else if (item.status.equals("2")) {
                holder.initTime.setVisibility(View.VISIBLE);
                holder.dueTime.setVisibility(View.VISIBLE);
                holder.initTime.setText("生效时间：" + item.start_date);
                holder.dueTime.setText("到期时间：" + item.end_date);
            } else if (item.status.equals("3")) {
                holder.initTime.setVisibility(View.VISIBLE);
                holder.dueTime.setVisibility(View.VISIBLE);
                holder.initTime.setText("生效时间：" + item.start_date);
                holder.dueTime.setText("到期时间：" + item.end_date);
            } else if (item.status.equals("4")) {
                holder.initTime.setVisibility(View.VISIBLE);
                holder.dueTime.setVisibility(View.VISIBLE);
                holder.initTime.setText("生效时间：" + item.start_date);
                holder.dueTime.setText("到期时间：" + item.end_date);
            } else if (item.status.equals("5")) {
                holder.checkTime.setVisibility(View.VISIBLE);
                holder.failReason.setVisibility(View.VISIBLE);
                holder.checkTime.setText("审核时间：" + item.check_date);
                holder.failReason.setText("失败原因：" + item.fail_reason);
            } else if (item.status.equals("6")) {
                holder.checkTime.setVisibility(View.VISIBLE);
                holder.failReason.setVisibility(View.VISIBLE);
                holder.checkTime.setText("审核时间：" + item.check_date);
                holder.failReason.setText("取消原因：" + item.cancel_reason);
            }
            return convertView;
        }

    }



}
