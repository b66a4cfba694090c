/*
 * Shows the shop's management-fee balance and a paged, month-filtered history of balance changes.
 * onResume and pull-to-refresh restart at page 1, while pulling up requests the current pageNo.
 * Both send the saved credentials, queryMonth and the page number to the history endpoint, and one
 * shared callback merges each reply into dataList. The callback advances pageNo only when a page
 * brought rows. The refreshMode field, set just before each request, tells the callback whether to
 * clear the list first; picking a date reopens the history for the chosen period, and the charge
 * button opens ThirdAccountChargeActivity.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.ManagerFee;
import com.velnora.lewaimai.shop.bean.financial.ShopManagerFeeResponse;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutGoodsCountRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.BaseRecyclerViewAdapter;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopManagerFeeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_empty)
    View ll_empty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * MARK_HISTORY is the request mark the callback checks, while MARK_DEFAULT and MARK_LOAD_MORE
     * are only values of refreshMode, not request marks.
     */
    private static final int MARK_HISTORY = 3;
    private static final int MARK_DEFAULT = 1;
    private static final int MARK_LOAD_MORE = 2;
    /**
     * Static, so one value is shared by every instance of this activity; it holds the mode of the
     * latest request sent and is read by the callback when a reply arrives.
     */
    private static int refreshMode = MARK_DEFAULT;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Next page to request: starts at 1, is set back to 1 by reloadFirstPage and by a default-mode
     * reply, and grows by one after each non-empty page.
     */
    private int pageNo = 1;
    /**
     * Period sent to the server; initData sets it to year + "-" + two-digit month, and a date pick
     * replaces it with the picker's startDate.
     */
    private String queryMonth;
    private int year;
    private int month;
    /**
     * The one list the adapter shows; the callback clears or appends to it and hands it to the
     * adapter again after each history reply.
     */
    private ArrayList<ManagerFee> dataList = new ArrayList<>();
    private ManagerFeedapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the foreground, so coming back from the charge
        // screen or the date picker fetches page 1 and the balance again.
        reloadFirstPage();
    }

    /**
     * pageNo is not changed here because the callback already moved it past the last non-empty
     * page; if that page came back empty, the same page is asked for again.
     */
    private void loadNextPage() {
        refreshMode = MARK_LOAD_MORE;
        requestHistory(pageNo + "");
    }

    /**
     * The old rows are not cleared here; the callback clears them when page 1 arrives, so the list
     * stays filled until then.
     */
    private void reloadFirstPage() {
        refreshMode = MARK_DEFAULT;
        pageNo = 1;

        requestHistory(pageNo + "");
    }

    /**
     * Builds the request from the saved credentials, queryMonth and the page string, and tags it
     * MARK_HISTORY so the reply reaches the history branch of the callback.
     */
    private void requestHistory(String page) {
        String url = HttpUrl.get_shop_managerfee_his;
        HashMap<String, String> map = TakeOutGoodsCountRequest.DatePageRequest(username, password, url, queryMonth, page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_HISTORY, ShopManagerFeeActivity.this);
    }

    /**
     * Shared by every request this screen sends; it keeps one Gson instance for parsing replies.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed reply is only handed to processingAccountFreeze; the list, balance and
            // pageNo stay unchanged.
            ActivityUtils.processingAccountFreeze(ShopManagerFeeActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only history replies are handled; any other mark is ignored.
            if (mark == MARK_HISTORY) {
                // A default-mode reply replaces the list: with 25 rows shown after a
                // pull-to-refresh, all 25 are dropped and pageNo set to 1 before page 1's rows are
                // added.
                if (refreshMode == MARK_DEFAULT) {
                    dataList.clear();
                    pageNo = 1;
                }
                ShopManagerFeeResponse response = gson.fromJson(jsonObj.toString(), ShopManagerFeeResponse.class);
                // With pageNo 1, a reply of 10 rows makes it 2, so the next load-more asks for
                // page 2; an empty page leaves pageNo unchanged.
                if (response.data.history_list.datas.size() > 0) {
                    pageNo++;
                }
                // Every history reply, load-more pages included, refreshes the balance, shown with
                // the yuan suffix.
                tv_balance.setText(response.data.shop_manage_balance + "元");
                dataList.addAll(response.data.history_list.datas);
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
                // The empty view depends on the merged list, not on this page, so an empty
                // load-more page keeps existing rows visible.
                if (dataList.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity without finishing this screen.
            Intent intent = new Intent(ShopManagerFeeActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestComplete() {
            // Both the refresh and the load-more indicators are stopped after any request ends,
            // whichever gesture started it.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public void initData() {
        // Missing credentials read as empty strings and are still sent.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; months below 10 get a leading zero, so month
        // 3 becomes "03" and queryMonth ends in "-03".
        month = calendar.get(Calendar.MONTH) + 1;
        String result = "";
        if (month < 10) {
            result = "0" + month;
        } else {
            result = month + "";
        }
        queryMonth = year + "-" + result;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_manager_fee);
        ButterKnife.bind(this);
        toolbar.setMenuText("");
        toolbar.setTitleText("店铺管理费");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // 设置 Header 为 经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Content is disabled while a refresh runs, so the list cannot be scrolled or
                // tapped until the header finishes.
                layout.setDisableContentWhenRefresh(true);
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.color_f5, R.color.text_color_66);
                //指定为经典Header
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setTextSizeTitle(14);
                classicsHeader.setDrawableArrowSize(15);
                return classicsHeader;
            }
        });
        // Pull-down calls reloadFirstPage and pull-up calls loadNextPage; both end when
        // onRequestComplete stops the indicators.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        reloadFirstPage();
                    }
                }
        );

        // 加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new ManagerFeedapter(this);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);

        // Same zero padding as queryMonth, shown as year年MM月; initView reads year and month, which
        // initData fills.
        if (month >= 10) {
            tv_date.setText(year + "年" + month + "月");
        } else {
            tv_date.setText(year + "年0" + month + "月");
        }
        // The empty view's message is set once here and stays the same for every period.
        TextView textView = ll_empty.findViewById(R.id.tv_empty_info);
        textView.setText("暂无余额变化记录");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 (sent by the ll_date click) with RESULT_OK is handled; a cancelled
        // picker leaves the period and list unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            // Both flags default to true when missing, so a result without them is labelled as the
            // current month.
            boolean ismonth = data.getBooleanExtra("isMonth", true);
            boolean isBenyue = data.getBooleanExtra("isBenYue", true);
            // Current-month picks show year and month without zero padding; other month picks
            // split startDate on '-' and show its first two parts, e.g. a startDate ending in
            // "-07" shows 07月.
            if (ismonth) {
                if (isBenyue) {
                    tv_date.setText(year + "年" + month + "月");
                } else {
                    tv_date.setText(startDate.split("-")[0] + "年" + startDate.split("-")[1] + "月");
                }
            } else {
                // Range picks show a single date when start and end match, otherwise "start至end".
                if (startDate.equals(endDate)) {
                    tv_date.setText(startDate);
                } else {
                    tv_date.setText(startDate + "至" + endDate);
                }
            }
            // startDate becomes queryMonth whatever kind of period was picked, and the list
            // reloads from page 1.
            queryMonth = startDate;
            reloadFirstPage();
        }
    }

    @Override
    @OnClick({R.id.ll_date, R.id.tv_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                // The picker reads these static fields when it starts: days are turned off, month
                // mode is preselected, and both ends are preset to the current queryMonth.
                SelectDateActivity.canUseDay = false;
                SelectDateActivity.initialIsMonth = true;
                SelectDateActivity.initialStartDate = SelectDateActivity.initialEndDate = queryMonth;
                Intent i = new Intent(this, SelectDateActivity.class);
                startActivityForResult(i, 0);
                break;
            case R.id.tv_charge:
                Intent intent = new Intent(this, ThirdAccountChargeActivity.class);
                // The charge screen receives type 2 as an extra.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Rows are read from mDatas of BaseRecyclerViewAdapter, which setData fills through
     * setDataSource.
     */
    public class ManagerFeedapter extends BaseRecyclerViewAdapter<ManagerFeedapter.ViewHolder, ManagerFee> {
        private Context context;

        public ManagerFeedapter(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Passes null as the first argument and the holder's current layout position, but looks up
         * the item with the position captured at bind time.
         */
        private void notifyItemClick(ViewHolder holder, int position, View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(position));
            }
        }

        public ManagerFee getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ManagerFee managerFee = mDatas.get(position);
            // The server's change_type_str wins when non-empty; otherwise change_type "1" shows
            // 在线充值 and every other value shows 管理费扣款.
            if (!TextUtils.isEmpty(managerFee.change_type_str)) {
                holder.causeView.setText(managerFee.change_type_str);
            } else {
                if (managerFee.change_type.equals("1")) {
                    holder.causeView.setText("在线充值");
                } else {
                    holder.causeView.setText("管理费扣款");
                }
            }
            holder.timeView.setText(managerFee.change_date);
            holder.balanceView.setText(managerFee.new_balance);
            // change_money is parsed as a double: "12.50" shows "+12.50" in red 0xffff4b4b, while
            // "-3.00" or "0" show as sent in dark grey 0xff333333.
            if (Double.parseDouble(managerFee.change_money) > 0) {
                holder.changeView.setText("+" + managerFee.change_money);
                holder.changeView.setTextColor(0xffff4b4b);
            } else {
                holder.changeView.setText(managerFee.change_money);
                holder.changeView.setTextColor(0xff333333);
            }
            // The listener is set again on every bind, replacing the one left by a previous row on
            // this recycled view.
            holder.itemView.setOnClickListener(view -> {
                notifyItemClick(holder, position, view);
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the RecyclerView adds the row and
            // its layout params apply.
            View view = LayoutInflater.from(ShopManagerFeeActivity.this).inflate(R.layout.item_shop_manager_fee, parent, false);
            return new ViewHolder(view);
        }

        public void setData(List<ManagerFee> datas) {
            setDataSource(datas);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Looks up the four text views once per inflated row so binding does no further searches.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView causeView;//原因
            public TextView timeView;//时间
            public TextView balanceView;//余额
            public TextView changeView;//变化
            View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                causeView = (TextView) itemView.findViewById(R.id.tv_cause);
                changeView = (TextView) itemView.findViewById(R.id.tv_change);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                balanceView = (TextView) itemView.findViewById(R.id.tv_balance);
            }
        }

    }
}
