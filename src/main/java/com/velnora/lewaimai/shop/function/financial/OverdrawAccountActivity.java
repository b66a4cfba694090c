/*
 * Shows a shop's overdraft account: the current and maximum overdraft amounts, plus a paged list
 * of overdraft and repayment records filtered by a chosen day range. initView wires up the
 * toolbar, the pull-to-refresh list and its adapter, then starts the first refresh. Pulling down
 * refreshes, pulling up loads the next page, and the toolbar menu opens a bottom dialog whose
 * choice sets dayRange and refreshes. Every load goes through loadRecords, which sends the stored
 * credentials, range and page. The shared callBack then either replaces or appends to the records
 * list that the adapter reads directly. Tapping a row or its look link opens the order detail for
 * that record.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.OverdrawRecordsBean;
import com.velnora.lewaimai.shop.bean.OverdrawRecordsRequst;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class OverdrawAccountActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_activity_overdraw_account_max_amount)
    TextView tvMaxAmount;
    @BindView(R.id.tv_activity_overdraw_account_amount)
    TextView tvAmount;
    @BindView(R.id.plv_overdraw_account)
    PullToRefreshListView pLv;
    @BindView(R.id.ll_no)
    LinearLayout llNo;


    /**
     * Read once in initData and sent with every records request; loadRecords reads these fields,
     * so initData must have run before the first refresh that initView starts.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    private Dialog dateDialog;
    /**
     * Labels for the range wheel, added only when the dialog is first built; confirm maps the
     * chosen label back to dayRange.
     */
    private ArrayList<String> dateOptions = new ArrayList<>();

    /**
     * Mark passed with each records request; requestSuccess parses only responses that carry this
     * mark.
     */
    private final static int requestRecords = 20;

    private final static int modeRefresh = 0;
    private final static int modeLoadMore = 1;
    /**
     * Set just before each request so the callback knows whether the response replaces the list
     * (modeRefresh) or is appended to it (modeLoadMore).
     */
    private static int loadMode;

    private LoadingDialog loadingDialog;
    /**
     * Range code sent as sedate, from 1 to 5 in the order of dateOptions; the default 1 matches
     * the wheel's initial first item.
     */
    private int dayRange = 1;
    /**
     * Next page to request; onRefresh resets it to 1 and it advances only after a non-empty page
     * arrives.
     */
    private int page = 1;

    private OverdrawRecordAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place with clear
     * and addAll, not replaced, for the list view to see updates.
     */
    private ArrayList<OverdrawRecordsBean.DataBean.OverdraftBalanceBean> records = new ArrayList<>();

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_overdraw_account);
        ButterKnife.bind(this);
        mToolbar.setTitleText("透支账户");
        mToolbar.setImageViewMenuIcon(R.mipmap.icon_overdraw_calendar);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                showDatePicker();
            }
        });

        // BOTH enables pull-down for refresh and pull-up for load-more; the proxy calls below
        // label the footer (false, true) and the header (true, false) separately.
        pLv.setMode(PullToRefreshBase.Mode.BOTH);
        pLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载..."); // 刚上拉时,显示的提示
        pLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载..."); // 刷新时
        pLv.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多..."); // 上拉达到一定距离时,显示的提示

        pLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        pLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pLv.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        pLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
        pLv.setOnItemClickListener(this);
        // llNo is shown in place of the list whenever the adapter holds no records.
        pLv.setEmptyView(llNo);
        adapter = new OverdrawRecordAdapter(records);
        pLv.setAdapter(adapter);

        // Initial load: page 1 of the default range.
        onRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Adapter over the activity's records list; each row shows the time on two lines, the type,
     * the amount and a link to the order.
     */
    class OverdrawRecordAdapter extends MyBaseAdapter {

        ArrayList<OverdrawRecordsBean.DataBean.OverdraftBalanceBean> records;

        public OverdrawRecordAdapter(ArrayList<OverdrawRecordsBean.DataBean.OverdraftBalanceBean> mList) {
            super(mList);
            this.records = mList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(OverdrawAccountActivity.this).inflate(R.layout.item_overdraw_account, null);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_item_overdraw_account_time);
                holder.typeView = (TextView) convertView.findViewById(R.id.tv_item_overdraw_account_type);
                holder.amountView = (TextView) convertView.findViewById(R.id.tv_item_overdraw_account_amount);
                holder.lookView = (TextView) convertView.findViewById(R.id.tv_item_overdraw_account_look);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // init_date is expected to hold a date and a time separated by a space; for example "D
            // T" splits into D and T and is shown with D above T.
            String[] times = records.get(position).init_date.split(" ");
            String time = times[0] + "\n" + times[1];
            holder.timeView.setText(time);
            // change_type 为 "0" 表示透支, 其余为还款
            if ("0".equals(records.get(position).change_type)) {
                holder.typeView.setText("透支");
            } else {
                holder.typeView.setText("还款");
            }
            holder.amountView.setText(records.get(position).change_balance);
            // The listener is set again on every bind because a recycled view still holds the one
            // for its previous position; the final position ties the click to this row's record.
            holder.lookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OverdrawAccountActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderId", records.get(position).order_id);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView timeView;
            TextView typeView;
            TextView amountView;
            TextView lookView;
        }
    }

    //加载列表
    private void loadRecords(int sedate, String page) {
        // Shows a loading dialog that onRequestComplete later dismisses, then sends the request
        // with requestRecords as the mark the callback receives.
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");
        loadingDialog.show();
        String username = this.username;
        String password = this.password;
        String url = HttpUrl.getOverdrawList;
        // sedate is sent as its decimal string, so dayRange 3 becomes "3".
        HashMap<String, String> params = OverdrawRecordsRequst.OverdrawRecordsRequst(username, password, url, sedate + "", page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                url, callBack, requestRecords, this);
    }

    //选择时间范围的弹窗
    private void showDatePicker() {
        // The dialog is built once and then reused, so the options are added only once and the
        // wheel keeps its last position between openings.
        if (dateDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_pop_date, null);
            final TextView confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
            TextView closeButton = (TextView) view.findViewById(R.id.tv_close);
            dateOptions.add("近7天");
            dateOptions.add("近15天");
            dateOptions.add("近30天");
            dateOptions.add("近60天");
            dateOptions.add("近90天");

            final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_time);
            wheelView.setAdapter(new ArrayWheelAdapter<>(dateOptions));
            wheelView.setCyclic(false);
            wheelView.setCurrentItem(0);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateDialog.dismiss();
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the selected label back to a range code; for example the third item,
                    // "近30天", sets dayRange to 3, and the refresh then starts again from page 1
                    // with that range.
                    String content = dateOptions.get(wheelView.getCurrentItem());
                    if ("近7天".equals(content)) {
                        dayRange = 1;
                    } else if ("近15天".equals(content)) {
                        dayRange = 2;
                    } else if ("近30天".equals(content)) {
                        dayRange = 3;
                    } else if ("近60天".equals(content)) {
                        dayRange = 4;
                    } else if ("近90天".equals(content)) {
                        dayRange = 5;
                    }
                    onRefresh();
                    dateDialog.dismiss();
                }
            });
            dateDialog = DialogUtils.BottonDialog(this, view);
        }
        dateDialog.show();
    }

    //加载更多
    private void onLoadMore() {
        // Leaves page unchanged, because it already points past the last page received.
        loadMode = modeLoadMore;
        loadRecords(dayRange, page + "");
    }

    //刷新
    private void onRefresh() {
        // Resets paging so the request asks for the first page and the callback clears the old
        // rows.
        page = 1;
        loadMode = modeRefresh;
        loadRecords(dayRange, page + "");
    }


    BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == requestRecords) {
                if (loadMode == modeRefresh) {
                    // A refresh replaces the rows; load-more keeps the existing rows and appends
                    // to them.
                    records.clear();
                }
                OverdrawRecordsBean bean = new Gson().fromJson(jsonObj.toString(), OverdrawRecordsBean.class);
                records.addAll(bean.data.overdraftBalance);
                // Example: a refresh gets 20 rows for page 1, so page becomes 2 and the next
                // pull-up asks for page 2; an empty page leaves page as it is, so a later pull-up
                // asks for the same page again.
                if (bean.data.overdraftBalance.size() > 0) {
                    page++;
                }
                adapter.notifyDataSetChanged();
                // The header amounts are overwritten by every successful response, whether from a
                // refresh or a load-more.
                tvMaxAmount.setText(bean.data.shopInfo.max_overdraft_fee);
                tvAmount.setText(bean.data.shopInfo.overdraft_fee);
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure responses are passed with their JSON body to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(OverdrawAccountActivity.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen; this activity is not finished and stays on
            // the stack.
            startActivity(new Intent(OverdrawAccountActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestComplete() {
            // Both modes end the same way, by stopping the list's refreshing indicator; pLv can be
            // null once its binding has been cleared.
            switch (loadMode) {
                case modeRefresh:
                    if (null != pLv) {
                        pLv.onRefreshComplete();
                    }
                    break;
                case modeLoadMore:
                    if (null != pLv) {
                        pLv.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
            // Hides the loading dialog opened by loadRecords if it is still showing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The position counts the list's pull-to-refresh header row, so it is shifted down by one
        // to index records; position 1 is records[0].
        intent.putExtra("orderId", records.get(position - 1).order_id);
        startActivity(intent);
    }
}
