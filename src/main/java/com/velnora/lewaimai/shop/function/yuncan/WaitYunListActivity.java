/*
 * Lists the waiting groups of orders for one station, grouped by sub-area, building or category
 * according to the type extra, and lets the user pick several groups and bind them in one request.
 * initData reads the saved credentials and the intent extras. initView binds the views and wires
 * up the grid, the pull-down refresh and the selection buttons. onResume calls onRefresh, which
 * posts the list request, and every request reports to requestCallBack, which tells responses
 * apart by mark. The orders list is shared by the adapter, the click handlers and the callback,
 * and each item's canSelect and isSelect flags hold the selection state.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.QuShopListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.CustomDialog;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class WaitYunListActivity extends BaseActivity {
    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_qiang)
    TextView tv_qiang;
    @BindView(R.id.ll_show_qiang)
    LinearLayout ll_show_qiang;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Marks tag each request so requestSuccess can tell its response apart. MARK_BIND_AREA has the
     * same value as MARK_BIND_ORDER, so successful area, building and category bindings are all
     * handled by the MARK_BIND_ORDER case.
     */
    private static final int MARK_NONE = 0;
    private static final int MARK_BIND_ORDER = 1;
    private static final int MARK_BIND_AREA = 1;
    private static final int MARK_LIST = 3;
    /**
     * 0 means the next list response replaces the list (refresh) and 1 means it is appended (load
     * more). onRequestComplete also reads it. Being static, it is shared by every instance of this
     * activity.
     */
    private static int loadMode = 0;
    /**
     * Chooses the list URL, the response group (area, item or building) and the id field used
     * everywhere below. It is read from the "type" extra and defaults to 1.
     */
    private int type = 1;//1:子分区 2.楼栋 3.分类
    /**
     * Only forwarded to the detail screen.
     */
    private int fromType = 1;
    /**
     * Backs the adapter. The callback fills it and the click handlers flip its items' flags, so
     * every change is followed by notifyDataSetChanged.
     */
    private ArrayList<QuShopListResponse.AreaOrder> orders = new ArrayList<QuShopListResponse.AreaOrder>();
    /**
     * Grows by one for each non-empty list response, and is reset to 1 by onRefresh or by the
     * first empty response.
     */
    private int pageIndex = 1;//正在加载的是第几页,下一页
    private String username;
    private String password;
    /**
     * Set by the first empty list response and cleared by onRefresh, so the pageIndex reset on an
     * empty page happens only once per refresh.
     */
    private boolean noMoreData = false;
    private boolean refreshing;
    private SharedPreferences prefs;
    /**
     * From the "station_id" extra. Only the station with this id contributes items, and it is sent
     * with the area, building and category bindings.
     */
    private String stationId;
    private String title;


    private AreaOrderAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Rebuilt by each showConfirmDialog call. Its button listeners read this field to dismiss it.
     */
    private Dialog confirmDialog;


    /**
     * Shows the grab button again and hides the cancel/confirm bar. Unlike tv_cancel, it leaves
     * the items' flags untouched.
     */
    private void resetQiangState() {
        tv_qiang.setVisibility(View.VISIBLE);
        ll_show_qiang.setVisibility(View.GONE);
    }


    /**
     * Re-reads the password from prefs before each list request, so prefs must already have been
     * set by initData. Category lists (type 3) use a request builder that takes one more argument,
     * the others use the plain one, and both tag the call MARK_LIST.
     */
    private void requestWaitList(String url) {
        password = prefs.getString("password", "");
        if (type == 3) {
            HashMap<String, String> map = NormalRequest.NormalYunTypeRequest(username, password, url, "2");
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, MARK_LIST, this);

        } else {
            HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, MARK_LIST, this);

        }

    }

    /**
     * Creates the loading dialog on first use and shows it if it is hidden, then posts the ids to
     * the bind URL tagged MARK_BIND_ORDER. onRequestComplete cancels the dialog.
     */
    private void bindOrders(String ids) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.bind_yuncan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, url, ids);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, MARK_BIND_ORDER, this);
    }


    /**
     * Same dialog handling as bindOrders, but sends the station id with the comma-joined sub-area
     * ids. The confirm dialog calls it when type is 1.
     */
    private void bindAreaDelivery(String area_delivery_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.bind_yuncan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalStaAreaRequest(username, password, url, stationId, area_delivery_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, MARK_BIND_AREA, this);
    }

    /**
     * Building variant, called by the confirm dialog when type is neither 1 nor 3.
     */
    private void bindBuildings(String building_ids) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.bind_yuncan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalStaBuildRequest(username, password, url, stationId, building_ids);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, MARK_BIND_AREA, this);
    }


    /**
     * Category variant, called by the confirm dialog when type is 3 with the joined statistics_id
     * values.
     */
    private void bindStatistics(String building_ids) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.bind_yuncan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalStaTypeRequest(username, password, url, stationId, building_ids);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, MARK_BIND_AREA, this);
    }

    /**
     * Builds a new dialog that touches outside do not close. tv_confirm collects the selected
     * items' ids and binds them; tv_quit only closes the dialog.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        TextView content = (TextView) view.findViewById(R.id.tv_tips2);
        content.setText("确定全部抢单吗？");
        confirmDialog = builder.cancelTouchout(false).view(view).heightpx(-1).
                widthpx(-1).style(R.style.CustomDialog).
                addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        // Joins the selected ids with commas, using the id field that matches
                        // type. For example, selected sub-areas with area_delevery_id 12 and 15
                        // give "12,15,", which the next step cuts to "12,15".
                        String ids = "";
                        for (int i = 0; i < orders.size(); i++) {
                            if (orders.get(i).isSelect) {
                                if (type == 1) {
                                    ids += orders.get(i).area_delevery_id + ",";
                                } else if (type == 3) {
                                    ids += orders.get(i).statistics_id + ",";
                                } else {
                                    ids += orders.get(i).building_id + ",";
                                }

                            }
                        }
                        // The last comma is cut only when something was appended, because
                        // substring(0, -1) on an empty string would throw. tv_sure opens this
                        // dialog only when at least one item is selected.
                        if (!TextUtils.isEmpty(ids)) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        // Sends the ids to the bind call whose id field was used above.
                        if (type == 1) {
                            bindAreaDelivery(ids);
                        } else if (type == 3) {
                            bindStatistics(ids);
                        } else {
                            bindBuildings(ids);
                        }

                    }
                }).addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        }).build();
        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Loads the credentials from the shared preferences, and the station id, type, from_type and
     * title from the launching intent. requestWaitList and the bind methods depend on these
     * values.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        stationId = getIntent().getStringExtra("station_id");
        type = getIntent().getIntExtra("type", 1);
        fromType = getIntent().getIntExtra("from_type", 1);
        title = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, and the bound fields must not be used
        // before these two calls.
        setContentView(R.layout.activity_wait_yun_list);
        ButterKnife.bind(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AreaOrderAdapter(orders);
        myxlistview.setAdapter(adapter);
        TextView emptyview = (TextView) empty.findViewById(R.id.tv_empty_info);
        emptyview.setText("暂无订单数据");
        // Shown in place of the grid while the adapter has no items.
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In selection mode a tap toggles the item's isSelect. Otherwise the tap opens the
                // detail screen with the name field that matches type, all three id fields as the
                // item holds them, and the type and station extras.
                if (orders.get(i).canSelect) {
                    orders.get(i).isSelect = !orders.get(i).isSelect;
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(WaitYunListActivity.this, WaitYunListInfoActivity.class);
                    if (type == 3) {
                        intent.putExtra("name", orders.get(i).statistics_name);
                    } else {

                        intent.putExtra("name", orders.get(i).name);
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("from_type", fromType);
                    intent.putExtra("station_id", stationId);
                    intent.putExtra("area_delevery_id", orders.get(i).area_delevery_id);
                    intent.putExtra("building_id", orders.get(i).building_id);
                    intent.putExtra("building_type_id", orders.get(i).statistics_id);//楼栋分类id
                    startActivityForResult(intent, 1);
                }


            }
        });
        // A transparent selector so tapped cells show no highlight.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // This mode enables only the pull-down gesture, which reaches onRefresh. The end labels
        // below configure the pull-up layout that leads to onLoadMore.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                onRefresh();
            }
        });
        tv_title.setText(title);
        // Enters selection mode. It swaps the grab button for the cancel/confirm bar and makes
        // every item selectable, so getView shows its check icon.
        tv_qiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_qiang.setVisibility(View.GONE);
                ll_show_qiang.setVisibility(View.VISIBLE);
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).canSelect = true;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Leaves selection mode and clears both flags on every item, so the next time the mode is
        // entered nothing is checked.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_qiang.setVisibility(View.VISIBLE);
                ll_show_qiang.setVisibility(View.GONE);
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).canSelect = false;
                    orders.get(i).isSelect = false;
                }

                adapter.notifyDataSetChanged();
            }
        });
        // With nothing selected it shows a hint toast for the current type and stops; otherwise it
        // asks for confirmation.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = false;
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).isSelect) {
                        isSelected = true;
                        break;

                    }
                }
                if (!isSelected) {
                    if (type == 1) {
                        UIUtils.showToastSafe("请选择子分区订单！");
                    } else if (type == 3) {
                        UIUtils.showToastSafe("请选择分类订单！");
                    } else {
                        UIUtils.showToastSafe("请选择楼栋订单！");
                    }
                    return;
                }
                showConfirmDialog();

            }
        });
    }


    /**
     * One callback serves every request, and the mark tells which request a response belongs to.
     * The failure hooks do nothing here.
     */
    BaseCallBack requestCallBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObject, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // On refresh (loadMode 0) the old items are dropped before the new page is
                    // added; on load more they are kept.
                    if (loadMode == 0) {
                        orders.clear();//刷新动作,状态=0
                    }
                    QuShopListResponse response = new Gson().fromJson(jsonObject.toString(),
                            QuShopListResponse.class);

                    // A non-empty station list advances pageIndex. The first empty one sets
                    // noMoreData and resets pageIndex to 1, and later empty ones change nothing
                    // until onRefresh clears noMoreData.
                    if (response.data.station.size() > 0) {
                        ++pageIndex;
                    }
                    if (response.data.station.size() == 0 && !noMoreData) {
                        noMoreData = true;
                        pageIndex = 1;
                    }
                    // Only the station whose station_id equals stationId contributes, using the
                    // group that matches type: area for 1, item for 3, building otherwise. With a
                    // null stationId, equals returns false and nothing is added. For example, a
                    // response with two stations of which one matches appends only that station's
                    // groups.
                    for (int i = 0; i < response.data.station.size(); i++) {
                        if (response.data.station.get(i).station_id.equals(stationId)) {
                            if (type == 1) {
                                orders.addAll(response.data.station.get(i).area);
                            } else if (type == 3) {
                                orders.addAll(response.data.station.get(i).item);
                            } else {
                                orders.addAll(response.data.station.get(i).building);
                            }

                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Every bind request ends here because the two bind marks are equal. After the
                // success toast it closes the screen, then runs into default, which only breaks.
                case MARK_BIND_ORDER:
                    UIUtils.showToastSafe("抢单成功！");
                    resetQiangState();
                    finish();
                default:
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Dismisses the bind loading dialog if it is showing, then ends the pull-to-refresh
            // animation in both load modes. The null check covers the case where the grid is not
            // bound.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            switch (loadMode) {
                case 0:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case 1:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
            super.onRequestComplete();
        }

        @Override
        public void requstJsonError(Object o, int mark, Exception e) {

        }
    };

    /**
     * Switches to append mode so the response is added after the current items, then requests the
     * list URL for the current type.
     */
    public void onLoadMore() {
        loadMode = 1;
        if (type == 1) {
            requestWaitList(HttpUrl.wait_yuncan_list_area);
        } else if (type == 3) {
            requestWaitList(HttpUrl.get_wait_yun_build_type);
        } else {
            requestWaitList(HttpUrl.wait_yuncan_list_build);
        }
    }

    /**
     * Restores the grab button, resets paging and switches to replace mode before requesting the
     * list for the current type. Exceptions are caught and printed, so a failure while setting up
     * the request does not crash the screen.
     */
    public void onRefresh() {
        try {
            resetQiangState();
            System.out.println("取餐测试进来没2");
            System.out.println("测试11111111");
            pageIndex = 1;
            loadMode = 0;
            noMoreData = false;
            refreshing = false;
            if (type == 1) {
                requestWaitList(HttpUrl.wait_yuncan_list_area);
            } else if (type == 3) {
                requestWaitList(HttpUrl.get_wait_yun_build_type);
            } else {
                requestWaitList(HttpUrl.wait_yuncan_list_build);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    /**
     * Reloads every time the screen becomes visible, including on return from the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * getView reads items directly from the activity's orders field by position and reuses row
     * views through MyHolder.
     */
    private class AreaOrderAdapter extends MyBaseAdapter {
        public AreaOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuShopListResponse.AreaOrder order = orders.get(position);
            MyHolder holder;
            if (convertView == null) {
                convertView = View.inflate(WaitYunListActivity.this,
                        R.layout.item_shop_order_list, null);
                holder = new MyHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
                holder.bottomDivider = convertView.findViewById(R.id.view_bottom);
                holder.contentLayout = (FrameLayout) convertView.findViewById(R.id.fl_content);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.numView.setText(order.order_num);
            if (type == 3) {
                holder.titleView.setText(order.statistics_name);
            } else {
                holder.titleView.setText(order.name);
            }
            // Shows the bottom divider only on the positions of the last group of three. With 9
            // items that is positions 6 to 8, with 7 items position 6, and with 8 items positions
            // 6 and 7.
            if (0 != orders.size()) {
                if ((orders.size() % 3) == 0) {//被3整出，9
                    if (position == (orders.size() / 3 - 1) * 3
                            || position == (orders.size() / 3 - 1) * 3 + 1 || position == (orders.size() / 3 - 1) * 3 + 2) {
                        holder.bottomDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomDivider.setVisibility(View.GONE);
                    }
                } else if ((orders.size() % 3) == 1) {//被3整除余1，7
                    if (position == (orders.size() / 3) * 3) {
                        holder.bottomDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomDivider.setVisibility(View.GONE);
                    }
                } else if ((orders.size() % 3) == 2) {//被3整除余2，8
                    if (position == (orders.size() / 3) * 3 || position == (orders.size() / 3) * 3 + 1) {
                        holder.bottomDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomDivider.setVisibility(View.GONE);
                    }
                }
            }
            // In selection mode the check icon is shown and a selected item gets the green border;
            // outside selection mode the icon is hidden. The white background is set first because
            // a recycled view may still carry the green one.
            if (order.canSelect) {
                holder.contentLayout.setBackgroundResource(R.drawable.shape_white_c10);
                holder.selectIcon.setVisibility(View.VISIBLE);
                if (order.isSelect) {
                    holder.contentLayout.setBackgroundResource(R.drawable.shape_green_c10_border);
                    holder.selectIcon.setImageResource(R.mipmap.xieyi_select);
                } else {
                    holder.selectIcon.setImageResource(R.mipmap.no_choose);
                }

            } else {
                holder.contentLayout.setBackgroundResource(R.drawable.shape_white_c10);
                holder.selectIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Stored as the row view's tag so a recycled row skips the findViewById lookups.
     */
    public class MyHolder {
        public TextView titleView;
        public TextView numView;
        public View bottomDivider;
        public FrameLayout contentLayout;
        public ImageView selectIcon;
    }
}
