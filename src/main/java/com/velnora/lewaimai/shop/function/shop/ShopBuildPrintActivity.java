/*
 * Lists a shop's takeout orders grouped by building for a time window, and sends print requests
 * for one building, for only a building's failed orders, or for every listed building. refresh()
 * posts the stored credentials, the time window, the shop id from the "shopid" intent extra and
 * the search text to the order-by-building endpoint. The shared requestCallback parses the reply
 * into buildOrders, which the adapter shows. Each print action posts building and order ids to the
 * build-print endpoint under markPrint, whose success triggers another refresh. If a printer or
 * kitchen auto-print preference is on, it also queues the orders on the application print queue.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.shop.BuildPrintInfo;
import com.velnora.lewaimai.shop.bean.shop.GetBuildPrintResponse;
import com.velnora.lewaimai.shop.bean.shop.PrintInfo;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutGoodsCountRequest;
import com.velnora.lewaimai.shop.function.statistics.FadanStaticActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.BaseRecyclerViewAdapter;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * initView relies on the prefs, credentials and default times set in initData, so initData must
 * have run before it.
 */
public class ShopBuildPrintActivity extends BaseActivity {


    /**
     * Serves two roles: the request code for the time picker started by startActivityForResult,
     * and the loadMode value that makes the list handler replace buildOrders instead of appending
     * to it.
     */
    private static final int requestTimeRange = 1;
    /**
     * The loadMode value that makes the list handler append the next page; only loadMore sets it.
     */
    private static final int markLoadMore = 2;
    /**
     * Set just before each list request by refresh or loadMore and read back in the markOrderList
     * branch; being static, it holds one value for every instance of this activity.
     */
    private static int loadMode = requestTimeRange;
    /**
     * Marks travel with each request through OkhttpUtils and come back to requestCallback, which
     * branches on them.
     */
    private static final int markOrderList = 3;
    private static final int markPrint = 4;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    View ll_empty;
    @BindView(R.id.et_search_info)
    EditText et_search_info;
    @BindView(R.id.iv_close_search_info)
    ImageView iv_close_search_info;
    @BindView(R.id.tv_all_print)
    TextView tv_all_print;
    /**
     * Source of the login credentials in initData and of the printer switches read before queueing
     * local prints.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private BuildPrintdapter adapter;
    private String startTime;
    private String endTime;
    private String defaultStartTime;
    private String defaultEndTime;
    /**
     * Building groups gathered across pages; cleared only when a list reply arrives with loadMode
     * equal to requestTimeRange.
     */
    private List<BuildPrintInfo> buildOrders = new ArrayList<>();
    /**
     * Reset to 1 by refresh and incremented only when a reply holds at least one building.
     */
    private int pageIndex = 1;
    private String shopId;
    /**
     * The last parsed list reply. showPrintConfirmDialog reads its count, and it only runs once
     * buildOrders is non-empty, which implies at least one reply has been parsed.
     */
    private GetBuildPrintResponse printResponse;
    /**
     * Every request on this screen reports here; the mark argument tells list replies from print
     * replies.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int mark, Exception exception) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case markOrderList:
                    // A refresh replaces the list, while load more keeps earlier pages and
                    // appends.
                    if (loadMode == requestTimeRange) {
                        buildOrders.clear();
                    }
                    printResponse = gson.fromJson(jsonObj.toString(), GetBuildPrintResponse.class);
                    // The page advances only on a non-empty reply: a reply with three buildings
                    // moves pageIndex from 1 to 2, and an empty reply leaves it unchanged.
                    if (printResponse.data.building_orders.size() > 0) {
                        pageIndex++;
                    }
                    buildOrders.addAll(printResponse.data.building_orders);
                    adapter.setBuildOrders(buildOrders);
                    // A blank server count is replaced by the sum of order_num over all loaded
                    // buildings, so buildings with "4" and "6" show 10; a non-numeric order_num
                    // makes Integer.parseInt throw NumberFormatException.
                    if (TextUtils.isEmpty(printResponse.data.count)) {
                        int count = 0;
                        for (int k = 0; k < buildOrders.size(); k++) {
                            count += Integer.parseInt(buildOrders.get(k).order_num);
                        }
                        tv_count.setText(count + "");
                    } else {
                        tv_count.setText(printResponse.data.count);
                    }
                    adapter.notifyDataSetChanged();
                    // The empty placeholder depends on the whole accumulated list, not just the
                    // latest page.
                    if (buildOrders.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }
                    break;
                case markPrint:
                    UIUtils.showToastSafe("打印成功！");
                    // Reloading after a successful print brings in fresh print_success_num and
                    // fail_order_ids, which drive the row buttons.
                    refresh();
                    break;
            }
        }

        @Override
        public void onRequestComplete() {
            // Both indicators are stopped so the layout does not stay in a refreshing or loading
            // state after a request ends.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        @Override
        public void requstJsonError(Object object, int mark, Exception exception) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Server-side failures are handed to ActivityUtils.processingAccountFreeze along with
            // the reply body.
            ActivityUtils.processingAccountFreeze(ShopBuildPrintActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this activity.
            startActivity(new Intent(ShopBuildPrintActivity.this, LoginActivity.class));
        }
    };
    /**
     * Created while the activity is constructed, so refreshTask runs on that thread's looper, the
     * UI thread; together they debounce search input.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /**
     * Queues every order of the building locally when any of the three printer switches or the
     * kitchen auto-print flag is on; BaseApplication.getSharedPrefs() is the same source that
     * initData stored in prefs.
     */
    private void printOrdersIfEnabled(BuildPrintInfo buildPrintInfo) {
        if ((prefs.getBoolean("is_use_ble_print", false) || prefs.getBoolean("is_use_usb_print", false) || prefs.getBoolean("is_use_ip_print", false)) || BaseApplication.getSharedPrefs().getBoolean("is_auto_print_kitchen", false)) {
            for (int j = 0; j < buildPrintInfo.orders.size(); j++) {
                BaseApplication.getPrintQueue().addOrder("waimai", buildPrintInfo.orders.get(j).id, "", "", 1);
            }
        }
    }

    /**
     * Builds a one-element request list holding this building's id and all its order ids, then
     * serializes it with Gson as the id array parameter.
     */
    private void submitBuildPrint(BuildPrintInfo buildPrintInfo) {
        List<PrintInfo> list = new ArrayList<>();
        PrintInfo printInfo = new PrintInfo();
        printInfo.bid = buildPrintInfo.building_id;
        printInfo.order_id = new ArrayList<>();
        for (int k = 0; k < buildPrintInfo.orders.size(); k++) {
            printInfo.order_id.add(buildPrintInfo.orders.get(k).id);
        }
        list.add(printInfo);
        HashMap hashmap = NormalIDSRequest.NormalIDArrRequest(username, password, HttpUrl.buildPrint, new Gson().toJson(list));
        // The reply reaches requestCallback under markPrint, which shows a toast and refreshes.
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashmap, HttpUrl.buildPrint, requestCallback, markPrint, ShopBuildPrintActivity.this);
    }

    /**
     * Minute-precision times are widened to seconds: the default "yyyy-MM-dd 00:00" to "yyyy-MM-dd
     * 23:59" becomes 00:00:00 through 23:59:59 of that day, and the current search text is sent as
     * the keyword.
     */
    private void loadOrders(String pageindex) {
        HashMap hashmap = TakeOutGoodsCountRequest.DateShopKeyRequest(username, password, HttpUrl.get_waimai_order_by_build, startTime + ":00", endTime + ":59", shopId, et_search_info.getText().toString());

        OkhttpUtils.getInstance().excuteOnUiThread(10, hashmap, HttpUrl.get_waimai_order_by_build, requestCallback, markOrderList, ShopBuildPrintActivity.this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopId = getIntent().getStringExtra("shopid");
        // Both defaults use today's date from the device clock and default time zone, covering one
        // whole day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        defaultStartTime = simpleDateFormat.format(new Date(System.currentTimeMillis())) + " 00:00";
        defaultEndTime = simpleDateFormat.format(new Date(System.currentTimeMillis())) + " 23:59";
        startTime = defaultStartTime;
        endTime = defaultEndTime;
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, or the @BindView fields would find no
        // views.
        setContentView(R.layout.activity_shop_build_print);
        ButterKnife.bind(this);
        toolbar.setTitleText("批量打印订单");
        toolbar.setMenuText("刷新");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                refresh();
            }
        });
        // This creator is registered statically on SmartRefreshLayout, so it is not limited to
        // this screen's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setDisableContentWhenRefresh(true);//刷新的时候禁止列表的操作
                layout.setPrimaryColorsId(R.color.color_f5, R.color.text_color_66);//全局设置主题颜色
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(14);
                header.setDrawableArrowSize(15);
                return header;
            }
        });
        // With load more off, reloads come only from pull-to-refresh, the toolbar menu, a new time
        // window, search edits and print success.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new BuildPrintdapter(this);
        adapter.setBuildOrders(buildOrders);
        recyclerView.setAdapter(adapter);
        tv_time.setText(defaultStartTime + "至" + defaultEndTime);
        // The first load is issued only after the adapter is attached, so the callback's adapter
        // calls have a target.
        refresh();
        et_search_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the search box has text.
                if (TextUtils.isEmpty(et_search_info.getText().toString())) {
                    iv_close_search_info.setVisibility(View.GONE);
                } else {
                    iv_close_search_info.setVisibility(View.VISIBLE);
                }
                // debounce: only the last change within the delay triggers a reload
                handler.removeCallbacks(refreshTask);
                // Each edit cancels the pending task and posts a new one 1000 ms later; typing
                // three characters 300 ms apart yields a single refresh one second after the last.
                handler.postDelayed(refreshTask, 1000);
            }
        });
        ((TextView) ll_empty.findViewById(R.id.tv_empty_info)).setText("暂无订单信息");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted time-picker result changes the window; a cancelled pick keeps the old
        // range and skips the reload.
        if (requestCode == requestTimeRange && resultCode == RESULT_OK) {
            startTime = data.getStringExtra("order_start_time");
            endTime = data.getStringExtra("order_end_time");
            tv_time.setText(startTime + "至" + endTime);
            refresh();
        }
    }

    @OnClick({R.id.ll_time, R.id.iv_close_search_info, R.id.tv_all_print})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                // Passes the current window so the picker can start from it; the chosen range
                // returns through onActivityResult under requestTimeRange.
                Intent intent = new Intent(this, FadanStaticActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                startActivityForResult(intent, requestTimeRange);
                break;
            case R.id.iv_close_search_info:
                // Clearing the text fires afterTextChanged, which hides this icon and schedules
                // the debounced refresh.
                et_search_info.setText("");
                break;
            case R.id.tv_all_print:
                // Bulk printing is offered only when at least one building is loaded; otherwise a
                // toast is shown.
                if (buildOrders.size() > 0) {
                    showPrintConfirmDialog();
                } else {
                    UIUtils.showToastSafe("暂无可打印的订单！");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showPrintConfirmDialog() {
        final View view = View.inflate(this, R.layout.dialog_normal, null);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        // Looks up the platform title divider by name. getIdentifier returns 0 when it is absent,
        // findViewById then finds nothing, and the null check covers that.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        String count;
        // Same count rule as the list handler: the server count when present, otherwise the sum of
        // order_num.
        if (TextUtils.isEmpty(printResponse.data.count)) {
            int countnum = 0;
            for (int k = 0; k < buildOrders.size(); k++) {
                countnum += Integer.parseInt(buildOrders.get(k).order_num);
            }
            count = countnum + "";
        } else {
            count = printResponse.data.count;
        }
        // The tip is a three-character prefix, then the count, then a closing part. For count "12"
        // the seven characters get spans [0,3), [3,5) and [5,7), so the number alone takes the
        // middle color.
        String tips = "单量（" + count + "）单";
        SpannableString str = new SpannableString(tips);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff4b4b")), 3, count.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), count.length() + 3, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        ((TextView) view.findViewById(R.id.tv_tips1)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_tips1)).setText("确定要打印全部订单吗？");
        ((TextView) view.findViewById(R.id.tv_tips2)).setText(str);
        ((TextView) view.findViewById(R.id.tv_quit)).setText("再想想");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setContentView(view);
        // The dialog closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Builds one PrintInfo per loaded building and sends them all in a single request.
                List<PrintInfo> list = new ArrayList<>();
                for (int k = 0; k < buildOrders.size(); k++) {
                    BuildPrintInfo buildPrintInfo = buildOrders.get(k);
                    PrintInfo printInfo = new PrintInfo();
                    printInfo.bid = buildPrintInfo.building_id;
                    printInfo.order_id = new ArrayList<>();
                    for (int j = 0; j < buildPrintInfo.orders.size(); j++) {
                        printInfo.order_id.add(buildPrintInfo.orders.get(j).id);
                    }
                    list.add(printInfo);
                }
                HashMap hashmap = NormalIDSRequest.NormalIDArrRequest(username, password, HttpUrl.buildPrint, new Gson().toJson(list));
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashmap, HttpUrl.buildPrint, requestCallback, markPrint, ShopBuildPrintActivity.this);
                // Local queueing runs right after the request is issued and does not wait for or
                // depend on the server reply.
                for (int k = 0; k < buildOrders.size(); k++) {
                    BuildPrintInfo buildPrintInfo = buildOrders.get(k);
                    printOrdersIfEnabled(buildPrintInfo);
                }
            }
        });
        dialog.show();
    }

    public void loadMore() {
        loadMode = markLoadMore;
        loadOrders("" + pageIndex);
    }

    public void refresh() {
        // A refresh always restarts at page 1 in replace mode, discarding earlier pages.
        loadMode = requestTimeRange;
        pageIndex = 1;
        loadOrders("" + pageIndex);

    }

    /**
     * Renders buildOrders through BaseRecyclerViewAdapter, whose mDatas and mOnItemClickListener
     * it reads directly.
     */
    public class BuildPrintdapter extends BaseRecyclerViewAdapter<BuildPrintdapter.BuildPrintViewHolder, BuildPrintInfo> {
        private Context context;

        public BuildPrintdapter(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Reports the holder's current layout position together with the item at the position
         * captured when the row was bound.
         */
        private void onItemClicked(BuildPrintViewHolder holder, int position, View view) {
            OnItemClickListener mOnItemClickListener = this.mOnItemClickListener;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(position));
            }
        }

        public BuildPrintInfo getItemAt(int position) {
            return mDatas.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull BuildPrintViewHolder holder, int position) {
            final BuildPrintInfo buildPrintInfo = mDatas.get(position);
            holder.nameText.setText(buildPrintInfo.building_name);
            holder.countText.setText(buildPrintInfo.order_num + "单");
            // A blank print_success_num hides all print-status views. Otherwise the retry button
            // shows only when some orders printed but not all: order_num 5 with 3 printed shows
            // it, while 0 printed or 5 printed hide it.
            if (!TextUtils.isEmpty(buildPrintInfo.print_success_num)) {
                holder.printedCountText.setVisibility(View.VISIBLE);
                holder.printedLabel.setVisibility(View.VISIBLE);
                holder.printedCountText.setText(buildPrintInfo.print_success_num + "单");
                if (Integer.parseInt(buildPrintInfo.order_num) > Integer.parseInt(buildPrintInfo.print_success_num)) {
                    if (Integer.parseInt(buildPrintInfo.print_success_num) == 0) {
                        holder.printFailButton.setVisibility(View.GONE);
                    } else {
                        holder.printFailButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.printFailButton.setVisibility(View.GONE);
                }
            } else {
                holder.printedCountText.setVisibility(View.GONE);
                holder.printFailButton.setVisibility(View.GONE);
                holder.printedLabel.setVisibility(View.GONE);
            }
            // Listeners are reassigned on every bind because holders are recycled, so each click
            // acts on the buildPrintInfo captured for the row's current data.
            holder.itemView.setOnClickListener(view -> onItemClicked(holder, position, view));
            holder.printButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the server print request for this building, then queues its orders
                    // locally if local printing is enabled.
                    submitBuildPrint(buildPrintInfo);
                    printOrdersIfEnabled(buildPrintInfo);
                }
            });
            holder.printFailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry sends only the building's fail_order_ids, not all its orders.
                    List<PrintInfo> list = new ArrayList<>();
                    PrintInfo printInfo = new PrintInfo();
                    printInfo.bid = buildPrintInfo.building_id;
                    printInfo.order_id = new ArrayList<>();
                    for (int j = 0; j < buildPrintInfo.fail_order_ids.size(); j++) {
                        printInfo.order_id.add(buildPrintInfo.fail_order_ids.get(j));
                    }
                    list.add(printInfo);
                    HashMap hashmap = NormalIDSRequest.NormalIDArrRequest(username, password, HttpUrl.buildPrint, new Gson().toJson(list));
                    OkhttpUtils.getInstance().excuteOnUiThread(10, hashmap, HttpUrl.buildPrint, requestCallback, markPrint, ShopBuildPrintActivity.this);

                    // Same preference check as printOrdersIfEnabled, but it queues only the failed
                    // ids locally.
                    if ((prefs.getBoolean("is_use_ble_print", false) || prefs.getBoolean("is_use_usb_print", false) || prefs.getBoolean("is_use_ip_print", false)) || BaseApplication.getSharedPrefs().getBoolean("is_auto_print_kitchen", false)) {
                        for (int k = 0; k < buildPrintInfo.fail_order_ids.size(); k++) {
                            BaseApplication.getPrintQueue().addOrder("waimai", buildPrintInfo.fail_order_ids.get(k), "", "", 1);
                        }
                    }
                }
            });
        }

        @NonNull
        @Override
        public BuildPrintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the row against the parent for layout parameters without attaching it;
            // RecyclerView attaches it itself.
            return new BuildPrintViewHolder(LayoutInflater.from(ShopBuildPrintActivity.this).inflate(R.layout.item_build_print, parent, false));
        }

        public void setBuildOrders(List<BuildPrintInfo> dataList) {
            setDataSource(dataList);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Caches the row's views once per holder so binding skips repeated findViewById lookups;
         * itemView holds the same view as the inherited field.
         */
        class BuildPrintViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            public TextView nameText;
            public TextView countText;
            public TextView printButton;
            public TextView printFailButton;
            public TextView printedCountText;
            public TextView printedLabel;

            public BuildPrintViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                nameText = itemView.findViewById(R.id.tv_name);
                countText = itemView.findViewById(R.id.tv_num);
                printButton = itemView.findViewById(R.id.tv_print);
                printFailButton = itemView.findViewById(R.id.tv_print_fail);
                printedCountText = itemView.findViewById(R.id.tv_already_num);
                printedLabel = itemView.findViewById(R.id.tv_a);
            }
        }
    }
}
