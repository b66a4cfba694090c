/*
 * Lists settlement records page by page in a pull-to-refresh list and opens
 * ClearingInfoDetailActivity for a tapped row. The first load and each pull-down call onRefresh,
 * and each pull-up calls onLoadMore. Both set loadMode and call requestRecordPage, which sends the
 * stored username, password and pageIndex to one of two endpoints chosen by role_type. The shared
 * requestCallback reads loadMode to either replace or extend records, advances pageIndex only for
 * a non-empty page, and ends the pull indicator. The adapter reads records directly, so
 * notifyDataSetChanged after each change is what refreshes the list.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.financial.ClearInfo;
import com.velnora.lewaimai.shop.bean.financial.ClearingResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ClearingRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    // 刷新模式

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    // 当前加载模式

    private static int loadMode;
    // 结算记录请求标识
    private static final int RECORD_REQUEST_MARK = 3;
    // 分账记录
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    // 适配器
    private RecordAdapter adapter;
    // 分账列表数据
    private ArrayList<ClearInfo> records = new ArrayList<>();
    // 当前页面
    private int pageIndex = 1;
    // 请求用户信息
    private String username;
    private String password;
    /**
     * Assigned in initData; requestRecordPage reads role_type from it, so no request may start
     * before initData.
     */
    private SharedPreferences prefs;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @Override
    public void initData() {
        //请求服务器数据
        prefs = BaseApplication.getSharedPrefs();
        // Missing credentials default to empty strings rather than null, so the request is still
        // built and sent.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The first load is a refresh of page 1; its response uses adapter and myxlistview, so
        // initView must have bound them before the response arrives.
        onRefresh();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_clearing_record);
        ButterKnife.bind(this);

        toolbar.setTitleText("结算记录");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        //适配设置
        adapter = new RecordAdapter(this, records);
        myxlistview.setAdapter(adapter);
        // The empty view shows while records is empty, including before the first page arrives.
        myxlistview.setEmptyView(UIUtils.inflate(R.layout.layout_no_data));
        // BOTH enables pulling at the start and at the end; the label proxies below use (false,
        // true) for the end and (true, false) for the start.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.setOnItemClickListener(this);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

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

    //上拉加载
    private void onLoadMore() {
        // pageIndex is left unchanged because it already points at the page after the last
        // non-empty response.
        loadMode = MODE_LOAD_MORE;
        requestRecordPage();
    }

    //下拉刷新
    private void onRefresh() {
        loadMode = MODE_REFRESH;
        // Resetting to page 1 pairs with the callback clearing records, so a refresh replaces the
        // list instead of appending duplicates.
        pageIndex = 1;
        requestRecordPage();
    }

    // 请求结算记录
    private void requestRecordPage() {
        // 角色类型 15 使用集团账号的分账记录接口

        if (!prefs.getString("role_type", "").equals("15")) {
            // Role type "15" selects the group-account endpoint; any other value, including the
            // empty default, uses GetFenZhangRecord. Both branches send the same paging parameters
            // and request mark, so one callback serves both.
            HashMap<String, String> hashMap = NormalPageRequest.NormalPageRequest(username, password, HttpUrl.GetFenZhangRecord, pageIndex
                    + "");
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.GetFenZhangRecord, requestCallback, RECORD_REQUEST_MARK, this);
        }else{
            HashMap<String, String> hashMap = NormalPageRequest.NormalPageRequest(username, password, HttpUrl.group_account_fenzhang_record, pageIndex
                    + "");
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.group_account_fenzhang_record, requestCallback, RECORD_REQUEST_MARK, this);
        }
    }

    // 各种请求回调
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void onRequestError(Call arg0, int arg1, Exception arg2) {

        }

        @Override
        public void requstJsonError(Object arg0, int arg1, Exception arg2) {


        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int requestMark) {
            //结算记录回调
            if (requestMark == RECORD_REQUEST_MARK) {

                // Records are cleared only in refresh mode and only on a successful response, so a
                // refresh that fails leaves the old rows visible.
                if (loadMode == MODE_REFRESH) {
                    records.clear();
                }

                ClearingResponse recordPage = new Gson().fromJson(jsonObj.toString(), ClearingResponse.class);
                if (recordPage.data.details.size() > 0) {
                    // For example, if page 1 returns 10 rows, pageIndex becomes 2 and the next
                    // pull-up asks for page 2. If page 2 is empty, pageIndex stays 2, so later
                    // pull-ups keep asking for page 2 until it has rows.
                    pageIndex++;
                }
                records.addAll(recordPage.data.details);
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int arg1) {
            ActivityUtils.processingAccountFreeze(ClearingRecordActivity.this, jsonObj);
        }

        @Override
        public void onRequestComplete() {
            // Both modes end the same pull indicator; the null check covers a response that
            // arrives after the view field has been cleared.
            if (loadMode == MODE_REFRESH && myxlistview != null) {
                myxlistview.onRefreshComplete();

            } else if (loadMode == MODE_LOAD_MORE && myxlistview != null) {

                myxlistview.onRefreshComplete();
            }
        }

        @Override
        public void requestPassWordError(int arg0) {
            // A password error opens LoginActivity without finishing this screen.
            startActivity(new Intent(ClearingRecordActivity.this, LoginActivity.class));

        }
    };
//自定义分账列表适配器

    private class RecordAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<ClearInfo> list;

        public RecordAdapter(Context context, ArrayList<ClearInfo> mList) {
            this.context = context;
            this.list = mList;
        }

        @Override
        public int getCount() {

            return list != null ? list.size() : 0;
        }

        class RecordViewHolder {
            TextView dateView;
            TextView statusView;
            TextView timeView;
            TextView typeView;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecordViewHolder holder;
            View view;
            // A recycled row reuses the holder stored in its tag, which skips inflation and the
            // findViewById lookups.
            if (convertView != null) {
                view = convertView;
                holder = (RecordViewHolder) view.getTag();
            } else {
                holder = new RecordViewHolder();
                // Inflating with a null parent means the root layout params from
                // item_clearing_info are not applied.
                view = LayoutInflater.from(context).inflate(R.layout.item_clearing_info, null);
                holder.dateView = (TextView) view.findViewById(R.id.tv_date);
                holder.timeView = (TextView) view.findViewById(R.id.tv_time);
                holder.typeView = (TextView) view.findViewById(R.id.tv_type);
                holder.statusView = (TextView) view.findViewById(R.id.tv_status);
                view.setTag(holder);
            }
            holder.dateView.setText(list.get(position).complete_date);

            // This uses the same status-to-label and color mapping as ClearingInfoDetailActivity,
            // so a new status must be added to both.
            if (list.get(position).status.equals("succeeded")) {
                holder.statusView.setText("成功");
                holder.statusView.setTextColor(0xff333333);

            } else if (list.get(position).status.equals("failed")) {
                holder.statusView.setText("失败");
                holder.statusView.setTextColor(0xfff35959);

            } else if (list.get(position).status.equals("pending")) {
                holder.statusView.setText("处理中");
                holder.statusView.setTextColor(0xfffdc551);
            }else{
                    holder.statusView.setText("未发起结算");
                    holder.statusView.setTextColor(0xff333333);
            }

            // typeView carries pay_money, and dateView above carries complete_date.
            holder.typeView.setText(list.get(position).pay_money);

            return view;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of records indices, so position 1 opens records[0].
        // Position 0 and any position past records.size() are ignored, so taps outside the data
        // rows open nothing.
        if (position <= 0 || position > records.size()) {
            return;
        }
        Intent intent = new Intent(ClearingRecordActivity.this, ClearingInfoDetailActivity.class);
        // The record is passed as a Serializable extra under "info", the key that
        // ClearingInfoDetailActivity reads.
        intent.putExtra("info", records.get(position - 1));
        startActivity(intent);
    }


}
