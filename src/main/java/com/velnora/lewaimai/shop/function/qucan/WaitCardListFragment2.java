/*
 * Shows a pull-to-refresh, paged list of pickup-card orders for the date held by the host
 * CardRecordActivity2, and lets the user swipe a card, pick up a meal or open an order's detail.
 * reload() resets the paging state and calls loadOrders, which posts the stored credentials, the
 * host's date and the page field. The shared callback parses QucanStaResponse rows into orders,
 * advances page and switches the list between BOTH and PULL_FROM_START modes. Grab and pick-up
 * requests use the same callback, which shows a toast and then calls reload(). CardListAdapter
 * renders each order and picks which buttons and fields appear from its card and pickup flags.
 * reload does nothing until createFragmentView has set isReady.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.QucanStaResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 刷卡界面
 */
public class WaitCardListFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Load modes: REFRESH replaces orders with the returned rows and LOAD_MORE appends them;
     * onRequestComplete stops the pull indicator in both modes.
     */
    private static final int REQUEST_REFRESH = 0;
    private static final int REQUEST_LOAD_MORE = 1;
    /**
     * Static, so the mode is shared by every instance of this fragment; it is set just before each
     * list request and read when the success and completion callbacks arrive.
     */
    private static int loadMode = REQUEST_REFRESH;
    /**
     * Marks passed to OkhttpUtils and handed back to callback, which uses them to tell the list
     * response (REQUEST_ORDERS) from the action responses; the values only need to differ from
     * each other.
     */
    private static final int REQUEST_ORDERS = 3;
    private static final int REQUEST_CALL_NUMBER = 4;
    private static final int REQUEST_PICK_UP = 78;
    private static final int REQUEST_GRAB = 789;
    /**
     * Set when a short page arrives after the end has already been reached once; reload clears it,
     * and refreshList sends "0" as is_new while it is true.
     */
    private boolean isLastPage;
    private View rootView;
    /**
     * Created by grabOrder on first use and reused; onRequestComplete dismisses it after any
     * request finishes.
     */
    private LoadingDialog loadingDialog;
    private View emptyView;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private PullToRefreshListView listView;
    private CardListAdapter adapter;
    private String isOrder;
    /**
     * Backing list shared with the adapter, which receives it in createFragmentView; refreshes
     * clear it in place and responses add to it, so the adapter is notified after each change.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();
    /**
     * Cleared by the first loadOrders call; loadIfVisible triggers reload only while it is still
     * true.
     */
    private boolean isFirstLoad = true;
    /**
     * Next page to request; starts at 1, goes up by one after any non-empty response, and goes
     * back to 1 on reload or when the end is first reached.
     */
    private int page = 1;
    /**
     * True once createFragmentView has built listView and the adapter; reload does nothing until
     * then, so a response can't arrive before the views exist.
     */
    private boolean isReady = false;
    /**
     * True when the latest page had 20 or more rows.
     */
    private boolean hasMore = false;
    /**
     * Marks that the end of the list has been seen once since the last reload; the first short or
     * empty page resets page to 1 and shows the footer, later ones do not.
     */
    private boolean hasLoadedEnd = false;
    private int footerVisibility = View.GONE;//是否显示全部加载完成

    /**
     * One callback serves both the list request and the action requests; the mark handed back by
     * OkhttpUtils selects the branch.
     */
    private BaseCallBack callback = new BaseCallBack() {
        // Reused to parse every list response that reaches this callback.
        Gson gson = new Gson();

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Any mark other than REQUEST_ORDERS is an action result: show its toast, then reload
            // from page 1 so the list shows the order's new status. Other marks fall through with
            // no effect.
            if (mark != REQUEST_ORDERS) {
                switch (mark) {
                    case REQUEST_GRAB:
                        UIUtils.showToastSafe("抢单成功！");
                        reload();
                        break;
                    case REQUEST_PICK_UP:
                        UIUtils.showToastSafe("取餐成功！");
                        reload();
                        break;
                    case REQUEST_CALL_NUMBER:
                        UIUtils.showToastSafe("呼叫成功！");
                        reload();
                        break;
                }

            } else {
                // On a refresh the old rows are dropped before the new ones are added; on
                // load-more they stay and the new page is appended.
                if (loadMode == REQUEST_REFRESH) {
                    orders.clear();
                }

                // The whole JSON is parsed into QucanStaResponse; the code below reads
                // response.data.rows without a null check, so the response must carry data.rows.
                QucanStaResponse response = gson.fromJson(jsonObj.toString(), QucanStaResponse.class);

                // Moves to the next page whenever rows arrived; for example, page 1 with 20 rows
                // leaves page at 2.
                if (response.data.rows.size() > 0) {
                    page++;
                }

                // Empty page: the first time since the last reload, page goes back to 1 and
                // footerVisibility becomes VISIBLE; a later empty page sets it to GONE.
                if (response.data.rows.size() == 0) {
                    if (!hasLoadedEnd) {
                        hasLoadedEnd = true;
                        page = 1;
                        footerVisibility = View.VISIBLE;
                    } else {
                        footerVisibility = View.GONE;
                    }
                }
                orders.addAll(response.data.rows);
                int s = orders.size();
                // Twenty rows count as a full page, so more may follow: enable pull-up (BOTH)
                // unless the end was already seen. Fewer rows mark the end and allow pull-down
                // only. Trace: reload returns 20 rows, so page becomes 2 and the mode is BOTH; a
                // pull-up then returns 5 rows, so page becomes 3, the mode becomes
                // PULL_FROM_START, hasLoadedEnd is set and page is reset to 1.
                if (response.data.rows.size() >= 20) {
                    if (!hasLoadedEnd) {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    hasMore = true;

                } else {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    hasMore = false;
                    if (!hasLoadedEnd) {
                        page = 1;
                        hasLoadedEnd = true;
                        footerVisibility = View.VISIBLE;
                    } else {
                        isLastPage = true;
                    }
                }
                // Notify after every list response, including empty ones, because a refresh may
                // have cleared orders.
                adapter.notifyDataSetChanged();
            }


        }

        // Credentials were rejected: open LoginActivity. Exceptions from startActivity, such as
        // when the fragment is not attached, are caught and dropped.
        @Override
        public void requestPassWordError(int mark) {
            try {
                startActivity(new Intent(hostContext,
                        LoginActivity.class));
            } catch (Exception e) {
            }
        }

        // Passes the failure JSON to ActivityUtils.processingAccountFreeze; the list state is left
        // unchanged.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        // Runs after each request, both list and action: dismisses the loading dialog shown by
        // grabOrder and ends the pull indicator. Both loadMode cases do the same thing, so the
        // indicator stops whichever way the load started; listView is null-checked because it
        // exists only after createFragmentView.
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case REQUEST_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case REQUEST_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

    };

    /**
     * Prefix joined to each relative image path from the order data, both for Picasso loads and
     * for the list handed to the photo viewer.
     */
    private String imageBaseUrl = "http://img.example";

    /**
     * 抢单
     *
     * @param id
     */
    private void grabOrder(String id) {
        // The dialog is created lazily and reused across calls; onRequestComplete dismisses it
        // when the grab request finishes.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }


        // Credentials are read again from the application preferences instead of the fields set in
        // initFragmentData.
        SharedPreferences preferences = BaseApplication.getPreferences();
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        String url = HttpUrl.QuCard;

        // Builds the request for this one order id; the result comes back to callback as
        // REQUEST_GRAB, which shows a toast and reloads the list.
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(username, password, url, id);
        // 开始网络请求
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_GRAB, this);
    }


    /**
     * Loads once, the first time it is shown: the fragment must be visible to the user, its views
     * built, and no list request made yet.
     */
    private void loadIfVisible() {

        if (getUserVisibleHint() && isReady && isFirstLoad) {
            reload();
        }
    }

    /**
     * Turns an expected pickup time in "yyyy-MM-dd HH:mm:ss" into a label. It returns a countdown
     * for a future time, "取餐已超时" when the time passed more than 10 minutes ago, and "可取餐"
     * otherwise, including when the input is null or can't be parsed. getView compares the result
     * against these two exact strings to choose colours, so the strings must stay the same in both
     * places.
     */
    private String formatPickupTime(String time) {
        String result = "可取餐";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date pickupTime = dateFormat.parse(time);
            Date now = new Date();

            if (pickupTime.getTime() > now.getTime()) {
                long diff = pickupTime.getTime() - now.getTime();

                // Splits the remaining milliseconds into whole days, hours and minutes, each
                // truncated. Example: 26 h 30 min 40 s ahead is 95,440,000 ms, giving days 1,
                // hours 2 and minutes 30, which produces "1天2小时30分钟后".
                long days = diff / (1000 * 60 * 60 * 24);

                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);


                // Leading zero units are dropped; a time less than one minute away yields "0分钟后".
                if (days > 0) {
                    result = days + "天" + hours + "小时" + minutes + "分钟后";
                } else if (hours > 0) {
                    result = hours + "小时" + minutes + "分钟后";
                } else {
                    result = minutes + "分钟后";
                }
            } else {
                // 超过10分钟提示已超时
                long minutes = now.getTime() - pickupTime.getTime();
                // Here "minutes" holds milliseconds, so the limit is 600,000 ms; a time passed by
                // 10 minutes or less keeps the default "可取餐".
                if (minutes > 10 * 60 * 1000) {
                    result = "取餐已超时";
                }

            }
        } catch (Exception e) {

        }

        // Any parse failure leaves the default "可取餐", so rows with a missing time look ready for
        // pickup.
        return result;
    }


    /**
     * 请求订单列表，页码取自字段 page
     *
     * @param page
     * @param is_new
     * @param url         请求的网络
     */
    private void loadOrders(String page, String is_new, String url) {
        // Marks the first load as done so loadIfVisible won't start another one.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // 获取密码
        password = preferences.getString("password", "");
        // The password is re-read in case it changed, while username keeps the value from
        // initFragmentData. The host must be a CardRecordActivity2, whose date field selects the
        // day, or the cast throws.
        HashMap<String, String> params = NormalRequest.NormalDatePageRequest(username, password, url, ((CardRecordActivity2) hostContext).date, this.page + "");

        // 开始网络请求
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_ORDERS, hostContext);
    }

    /**
     * Sends the pick-up request for one order through NormalIDSRequest; unlike grabOrder it shows
     * no loading dialog. The REQUEST_PICK_UP result shows a toast and reloads.
     */
    private void pickUpMeal(String id) {
        SharedPreferences preferences = BaseApplication.getPreferences();
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        String url = HttpUrl.Qucan;

        HashMap<String, String> params = NormalIDSRequest.NormalIDSRequest(username, password, url, id);
        // 开始网络请求
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_PICK_UP, this);
    }

    /**
     * Current device time, in the same pattern that formatPickupTime parses.
     */
    public String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }


    /**
     * Pull-up handler: requests the page held in the field page and appends the rows it returns;
     * is_new is "0" once isLastPage is set, otherwise "1".
     */
    public void refreshList() {
        loadMode = REQUEST_LOAD_MORE;
        loadOrders(this.page + "", isLastPage ? "0" : "1", HttpUrl.cardStaDetail);
    }

    /**
     * Starts over: page 1, refresh mode, and the end flags cleared, so the next response replaces
     * the whole list. Before createFragmentView sets isReady it sends nothing; exceptions are
     * printed, not thrown.
     */
    public void reload() {
        try {
            if (isReady) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = REQUEST_REFRESH;
                hasLoadedEnd = false;
                isLastPage = false;
                loadOrders("1", "1", HttpUrl.cardStaDetail);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }


    /**
     * Caches the preferences, credentials and the is_order flag; loadOrders reads preferences and
     * username from here, so this must run before any list request.
     */
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");
    }

    /**
     * Builds the list with its empty view, binds the adapter to the shared orders list, sets up
     * both pull directions with their labels, and sets isReady last so reload works only once
     * every view exists.
     */
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_wait_card_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        listView.setEmptyView(emptyView);
        adapter = new CardListAdapter(orders);
        listView.setAdapter(adapter);
        // Replaces the list's default row selector with the translucence colour resource.
        Drawable cacheColorHint = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(cacheColorHint);
        // 设置listview点击监听器
        listView.setOnItemClickListener(this);
        // Starts in BOTH; callback narrows it to pull-down only once a short page marks the end.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) addresses the bottom, pull-up layout, and (true,
        // false) the top, pull-down layout.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // Pull-up loads the next page; pull-down reloads from page 1.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reload();
            }
        });

        isReady = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //listView的item点击事件，进入详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as the list header, so orders index i sits at position i + 1; any
        // position outside 1..orders.size() is ignored.
        if (position > 0 && position <= orders.size()) {// 如果有header，注意要减一
            // Opens OrderDetailActivity2 with the tapped order's id under the "orderId" extra.
            Intent detailIntent = new Intent(hostContext, OrderDetailActivity2.class);
            detailIntent.putExtra("orderId", orders.get(position - 1).id);
            hostContext.startActivity(detailIntent);
        }
    }


    /**
     * Reloads every time the fragment resumes while not hidden, so returning from the detail,
     * photo or login screens shows fresh data.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (!isHidden()) {
            reload();
        }
    }


    /**
     * Holds one row's views so recycled rows skip the lookups; getView must reset every visibility
     * it changes, because a recycled holder keeps the previous order's state.
     */
    public class MyHolder {
        public LinearLayout llAddHeight;
        public TextView orderNo;//订单编号
        public ImageView fromTypeIcon;//来源平台
        public TextView createType;//订单来源：是什么平台的订单
        public TextView shopName;//商家名称
        public TextView yingde;//商家应得金额
        public TextView memo;//备注
        public TextView exceptionLabel;
        public TextView price;//商家应得金额
        public TextView cardButton;//刷卡按钮
        public LinearLayout goodsLayout;//展示菜名、数量、单价
        public View bgView;
        public View bottomView;
        public TextView pickupTime;//取餐时间
        public TextView exceptionInfo;//取餐异常
        public LinearLayout exceptionLayout;//取餐异常的布局
        public LinearLayout eImgLayout;//取餐异常布局图片
        public ImageView eImage1, eImage2, eImage3;//异常图片
        public ImageView yuyueIcon;//是否是预约单
        public LinearLayout beiImgLayout;//备注图片
        public LinearLayout beizhuImgLayout;//备注图片
        public LinearLayout opLayout;
        public TextView qucanButton;//取餐按钮
        public TextView restaurantNumber;//取餐呼号
        public LinearLayout yingdeLayout;

    }


    /**
     * Reads its rows directly from the fragment's orders field, the same list given to
     * MyBaseAdapter.
     */
    private class CardListAdapter extends MyBaseAdapter {

        public CardListAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Indexes orders directly, so position must be below orders.size().
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            View view;
            final MyHolder holder;
            // New rows are inflated and their views cached in a holder stored as the tag; recycled
            // rows reuse that holder.
            if (convertView == null) {
                view = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.llAddHeight = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                holder.qucanButton = (TextView) view.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) view.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) view.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) view.findViewById(R.id.tv_restaurant_number);
                holder.pickupTime = (TextView) view.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = (LinearLayout) view.findViewById(R.id.ll_yingde);
                holder.yingde = (TextView) view.findViewById(R.id.tv_yingde);
                holder.memo = (TextView) view.findViewById(R.id.tv_order_memo);
                holder.exceptionLabel = (TextView) view.findViewById(R.id.tv_exception);
                holder.cardButton = (TextView) view.findViewById(R.id.tv_card);
                holder.price = (TextView) view.findViewById(R.id.tv_price);
                holder.createType = (TextView) view.findViewById(R.id.tv_create_type);
                holder.goodsLayout = (LinearLayout) view.findViewById(R.id.ll_goods);
                holder.bgView = view.findViewById(R.id.view_bg);
                holder.bottomView = view.findViewById(R.id.view_bottom);
                holder.opLayout = (LinearLayout) view.findViewById(R.id.ll_op);
                holder.exceptionInfo = (TextView) view.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) view.findViewById(R.id.ll_exception);
                holder.beiImgLayout = (LinearLayout) view.findViewById(R.id.ll_bei_img);
                holder.beizhuImgLayout = (LinearLayout) view.findViewById(R.id.ll_beizhu_img);
                holder.eImgLayout = (LinearLayout) view.findViewById(R.id.ll_e_img);
                holder.eImage1 = (ImageView) view.findViewById(R.id.iv_e1);
                holder.eImage2 = (ImageView) view.findViewById(R.id.iv_e2);
                holder.eImage3 = (ImageView) view.findViewById(R.id.iv_e3);
                holder.yuyueIcon = (ImageView) view.findViewById(R.id.iv_yuyue);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MyHolder) view.getTag();
            }
            // Reset first, since a recycled row may still show the booked-order icon; it is shown
            // only when is_book is "1", and is_book must not be null.
            holder.yuyueIcon.setVisibility(View.GONE);
            if (order.is_book.equals("1")) {
                holder.yuyueIcon.setVisibility(View.VISIBLE);
            }
            // Only the first row gets the extra top spacing layout.
            if (position == 0) {
                holder.llAddHeight.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeight.setVisibility(View.GONE);
            }

            // 左侧订单平台类别标志
            if (order.from_type.equals("1")) {// 美团外卖
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {// 饿了么
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }

            holder.orderNo.setText("订单编号：" + order.order_num);
            // The call number appears as "#n" only when it is present and not "0"; an empty value
            // or "0" hides it.
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumber.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumber.setVisibility(View.VISIBLE);
                    holder.restaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                holder.restaurantNumber.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so it always captures this row's current
            // order, not the one the recycled view last showed.
            holder.qucanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickUpMeal(order.id);
                }
            });

            // The label is coloured by the result of formatPickupTime: "可取餐" all green, "取餐已超时"
            // all red, and a countdown red followed by a grey " 可取货". Example: "25分钟后" becomes
            // "25分钟后 可取货", with the first five characters red and the rest grey.
            String pickupTime = formatPickupTime(order.pre_pickup_time);
            String res = pickupTime;
            if (!TextUtils.equals("可取餐", pickupTime) && !TextUtils.equals("取餐已超时", pickupTime)) {
                res += " 可取货";
            }

            SpannableString spannableString = new SpannableString(res);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
            if (TextUtils.equals("可取餐", pickupTime)) {
                spannableString.setSpan(greenSpan, 0, pickupTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (TextUtils.equals("取餐已超时", pickupTime)) {
                spannableString.setSpan(redSpan, 0, pickupTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(redSpan, 0, pickupTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(blackSpan, pickupTime.length(), res.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.pickupTime.setText(spannableString);
            holder.shopName.setText(order.shop_name);

            // Made visible here, then overridden by the card and pickup branches below.
            holder.yingdeLayout.setVisibility(View.VISIBLE);
            // 商家应得
            holder.yingde.setText(order.shop_pre_income + "元");
            // 备注
            if (!TextUtils.isEmpty(order.memo)) {
                holder.memo.setText("订单备注：" + order.memo);
                holder.memo.setVisibility(View.VISIBLE);
            } else {
                holder.memo.setVisibility(View.GONE);
            }

            // Exception views start hidden on each bind and are shown only when unusual_info
            // carries text or image paths.
            holder.exceptionLayout.setVisibility(View.GONE);
            holder.eImgLayout.setVisibility(View.GONE);
            if (order.unusual_info != null) {
                // 异常
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.exceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.exceptionLayout.setVisibility(View.GONE);
                }
                // 图片
                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.eImgLayout.setVisibility(View.GONE);
                } else {
                    holder.eImgLayout.setVisibility(View.VISIBLE);
                    holder.eImage1.setVisibility(View.GONE);
                    holder.eImage2.setVisibility(View.GONE);
                    holder.eImage3.setVisibility(View.GONE);
                    String[] eUrls;
                    // imgs holds one relative path or several joined by ";" or ","; if both
                    // appear, ";" is used. A single path fills only the first image.
                    if (!order.unusual_info.imgs.contains(";") && !order.unusual_info.imgs.contains(",")) {
                        holder.eImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext)
                                .load(imageBaseUrl + order.unusual_info.imgs)
                                .into(holder.eImage1);
                        holder.eImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> photoList = new ArrayList<>();
                                photoList.add(imageBaseUrl + order.unusual_info.imgs);
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(photoList));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    } else {
                        if (order.unusual_info.imgs.contains(";")) {
                            eUrls = order.unusual_info.imgs.split(";");
                        } else {
                            eUrls = order.unusual_info.imgs.split(",");
                        }

                        // Built fresh on each bind and captured by the click listeners, which send
                        // it as JSON under "imgs" and the tapped index under "ID" to
                        // PhotoActivity3.
                        final ArrayList<String> photoList = new ArrayList<>();
                        photoList.clear();
                        // Exactly two paths fill two images; three or more fill all three and
                        // ignore the rest. A split that yields one element shows none, e.g.
                        // "a.jpg;" splits to one path because trailing empty strings are dropped.
                        if (eUrls.length == 2) {
                            holder.eImage1.setVisibility(View.VISIBLE);
                            holder.eImage2.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext)
                                    .load(imageBaseUrl + eUrls[0])
                                    .into(holder.eImage1);
                            Picasso.with(hostContext)
                                    .load(imageBaseUrl + eUrls[1])
                                    .into(holder.eImage2);
                            photoList.add(imageBaseUrl + eUrls[0]);
                            photoList.add(imageBaseUrl + eUrls[1]);
                            holder.eImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(photoList));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.eImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(photoList));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                        }
                        if (eUrls.length >= 3) {
                            holder.eImage1.setVisibility(View.VISIBLE);
                            holder.eImage2.setVisibility(View.VISIBLE);
                            holder.eImage3.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext)
                                    .load(imageBaseUrl + eUrls[0])
                                    .into(holder.eImage1);
                            Picasso.with(hostContext)
                                    .load(imageBaseUrl + eUrls[1])
                                    .into(holder.eImage2);
                            Picasso.with(hostContext)
                                    .load(imageBaseUrl + eUrls[2])
                                    .into(holder.eImage3);
                            photoList.add(imageBaseUrl + eUrls[0]);
                            photoList.add(imageBaseUrl + eUrls[1]);
                            photoList.add(imageBaseUrl + eUrls[2]);

                            holder.eImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(photoList));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.eImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(photoList));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            holder.eImage3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(photoList));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }

            // Remark images: the previous image lines are removed first, because the holder's
            // layouts are reused.
            holder.beiImgLayout.setVisibility(View.GONE);
            holder.beizhuImgLayout.removeAllViews();
            // 图片
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.beiImgLayout.setVisibility(View.VISIBLE);
                String[] urls;
                // Uses the same separator rule as the exception images, but any number of paths is
                // allowed.
                if (!order.remarks_images.contains(";") && !order.remarks_images.contains(",")) {
                    urls = new String[]{order.remarks_images};
                } else {
                    if (order.remarks_images.contains(";")) {
                        urls = order.remarks_images.split(";");
                    } else {
                        urls = order.remarks_images.split(",");
                    }
                }

                // Shared by every remark-image listener in this row, so the viewer can page
                // through all of the order's remark images.
                final ArrayList<String> photoList = new ArrayList<>();
                photoList.clear();

                final ArrayList<ImageView> bImageViews = new ArrayList<>();

                // 每行最多放4张图片
                for (int i = 0; i < urls.length; i += 4) {
                    // Each step of four paths inflates one line and adds up to four image views.
                    // bImageViews and photoList grow in the same order as urls, so index i matches
                    // in all three. Example: 6 paths give two lines, holding 4 and 2 images.
                    View lineView = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout lineLayout = (LinearLayout) lineView.findViewById(R.id.ll_beizhu);


                    View imgView = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView bImage1 = (ImageView) imgView.findViewById(R.id.iv_img);
                    lineLayout.addView(imgView);
                    bImageViews.add(bImage1);
                    photoList.add(imageBaseUrl + urls[i]);

                    int two = i + 1;
                    if (two < urls.length) {
                        View imgView2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView bImage2 = (ImageView) imgView2.findViewById(R.id.iv_img);
                        lineLayout.addView(imgView2);
                        bImageViews.add(bImage2);
                        photoList.add(imageBaseUrl + urls[two]);
                    }

                    int three = i + 2;
                    if (three < urls.length) {
                        View imgView3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView bImage3 = (ImageView) imgView3.findViewById(R.id.iv_img);
                        lineLayout.addView(imgView3);
                        bImageViews.add(bImage3);
                        photoList.add(imageBaseUrl + urls[three]);
                    }

                    int four = i + 3;
                    if (four < urls.length) {
                        View imgView4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView bImage4 = (ImageView) imgView4.findViewById(R.id.iv_img);
                        lineLayout.addView(imgView4);
                        bImageViews.add(bImage4);
                        photoList.add(imageBaseUrl + urls[four]);
                    }
                    holder.beizhuImgLayout.addView(lineView);
                }


                // Second pass: loads each image and stores its index as the view tag; the click
                // listener reads the tag back as the start position for PhotoActivity3.
                for (int i = 0; i < urls.length; i++) {
                    Picasso.with(hostContext)
                            .load(imageBaseUrl + urls[i])
                            .into(bImageViews.get(i));
                    bImageViews.get(i).setTag(i);
                    bImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(photoList));
                            intent.putExtra("ID", (int) v.getTag());
                            startActivity(intent);
                        }
                    });
                }
            }

            // Shown only in the swiped or picked-up states below, and hidden there when
            // is_open_shopincome is "0".
            holder.price.setText("商家应得金额：" + order.shop_pre_income + "元");
            // The swipe-card button sends a grab request for this order.
            holder.cardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grabOrder(order.id);
                }
            });

            // Visibility comes from is_open_card, is_check_card, qucan_status and qucan_time. Card
            // open, not swiped: card button and income row. Swiped with empty qucan_status:
            // pick-up button and countdown. Status 1, 2 or 4: pickup time and no buttons. Any
            // other status: pick-up button. Card closed: an empty qucan_time shows the pick-up
            // button; otherwise the pickup time shows.
            holder.opLayout.setVisibility(View.GONE);
            if (order.is_open_card.equals("1")) {
                if (order.is_check_card.equals("1")) {
                    if (TextUtils.isEmpty(order.qucan_status)) {
                        holder.yingdeLayout.setVisibility(View.GONE);
                        holder.price.setVisibility(View.VISIBLE);
                        // is_open_shopincome "0" hides the income amount; in this branch the flag
                        // is read without a null check.
                        if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                            holder.price.setVisibility(View.GONE);
                        }
                        holder.pickupTime.setVisibility(View.VISIBLE);
                        holder.cardButton.setVisibility(View.GONE);
                        holder.qucanButton.setVisibility(View.VISIBLE);
                        holder.opLayout.setVisibility(View.VISIBLE);
                    } else if (order.qucan_status.equals("1") || order.qucan_status.equals("2") || order.qucan_status.equals("4")) {
                        holder.yingdeLayout.setVisibility(View.GONE);
                        holder.price.setVisibility(View.VISIBLE);
                        if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                            holder.price.setVisibility(View.GONE);
                        }

                        holder.pickupTime.setVisibility(View.VISIBLE);
                        // Replaces the countdown set above with the recorded pickup time.
                        holder.pickupTime.setText("取餐时间：" + order.qucan_time);
                        holder.cardButton.setVisibility(View.GONE);
                        holder.qucanButton.setVisibility(View.GONE);
                        holder.opLayout.setVisibility(View.GONE);
                        System.out.println("测试进了");
                    } else {
                        holder.yingdeLayout.setVisibility(View.GONE);
                        holder.price.setVisibility(View.VISIBLE);
                        if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                            holder.price.setVisibility(View.GONE);
                        }
                        holder.pickupTime.setVisibility(View.VISIBLE);
                        holder.cardButton.setVisibility(View.GONE);
                        holder.qucanButton.setVisibility(View.VISIBLE);
                        System.out.println("测试进了wwww");
                        holder.opLayout.setVisibility(View.VISIBLE);

                    }

                } else {
                    // Not swiped yet: income shows in yingdeLayout, made INVISIBLE, which keeps
                    // its space, instead of GONE when is_open_shopincome is "0"; an empty flag
                    // leaves it visible.
                    holder.yingdeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(order.is_open_shopincome)) {
                        if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                            holder.yingdeLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                    holder.price.setVisibility(View.GONE);
                    holder.pickupTime.setVisibility(View.GONE);
                    holder.cardButton.setVisibility(View.VISIBLE);
                    holder.qucanButton.setVisibility(View.GONE);
                    holder.opLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (TextUtils.isEmpty(order.qucan_time)) {
                    holder.yingdeLayout.setVisibility(View.GONE);
                    holder.price.setVisibility(View.VISIBLE);
                    if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                        holder.price.setVisibility(View.GONE);
                    }
                    holder.pickupTime.setVisibility(View.VISIBLE);
                    holder.cardButton.setVisibility(View.GONE);
                    holder.qucanButton.setVisibility(View.VISIBLE);
                    holder.opLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.yingdeLayout.setVisibility(View.GONE);
                    holder.price.setVisibility(View.VISIBLE);
                    if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                        holder.price.setVisibility(View.GONE);
                    }
                    holder.pickupTime.setVisibility(View.VISIBLE);
                    holder.pickupTime.setText("取餐时间：" + order.qucan_time);
                    holder.cardButton.setVisibility(View.GONE);
                    holder.qucanButton.setVisibility(View.GONE);
                    holder.opLayout.setVisibility(View.GONE);
                }
            }

            // create_type labels where the order came from; any unlisted non-empty code shows the
            // same text as code "1".
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createType.setVisibility(View.GONE);
            } else {
                holder.createType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1": {
                        holder.createType.setText("订单来源：示例平台专送订单");
                        break;
                    }
                    case "2": {
                        holder.createType.setText("订单来源：商家app手动发单");
                        break;
                    }
                    case "3": {
                        holder.createType.setText("订单来源：美团外卖自动接单");
                        break;
                    }
                    case "4": {
                        holder.createType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    }
                    case "5": {
                        holder.createType.setText("订单来源：开放平台订单");
                        break;
                    }
                    case "8": {
                        holder.createType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    }
                    default: {
                        holder.createType.setText("订单来源：示例平台专送订单");
                        break;
                    }
                }
            }

            // 移除之前所有的view

            holder.goodsLayout.removeAllViews();
            // Goods rows are rebuilt on every bind, and bgView starts hidden.
            holder.bgView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(order.order_item)) {
                // Gson将字符串转化为集合，要获得集合中的类型需要准备一个TypeToken的子类来反射
                Gson gson = new Gson();
                // order_item is a JSON array of GoodsData; the TypeToken subclass carries the
                // generic list type, which a plain class literal can't express.
                Type type = new TypeToken<ArrayList<GoodsData>>() {
                }.getType();
                ArrayList<GoodsData> goodsList = gson.fromJson(order.order_item, type);

                // Collects the distinct non-empty pocket_id values in first-seen order; if there
                // are none, a single "1" entry picks the flat layout below.
                List<String> pockList = new ArrayList<String>();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (!TextUtils.isEmpty(goodsList.get(i).pocket_id)) {
                        if (!pockList.contains(goodsList.get(i).pocket_id)) {
                            pockList.add(goodsList.get(i).pocket_id);
                        }
                    }
                }

                if (pockList.size() == 0) {
                    pockList.add("1");
                }
                // With two or more pockets, each header is labelled "口袋" plus its 1-based number
                // and lists the goods whose pocket_id string equals that number; for example, ids
                // "1" and "2" give 口袋1 with the pocket "1" goods and 口袋2 with the pocket "2"
                // goods.
                if (pockList.size() > 1) {
                    for (int i = 0; i < pockList.size(); i++) {
                        View itemView = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tv_pocket_name = (TextView) itemView.findViewById(R.id.tv_pocket_name);
                        tv_pocket_name.setText("口袋" + (i + 1));
                        holder.goodsLayout.addView(itemView);
                        for (int k = 0; k < goodsList.size(); k++) {
                            if (((i + 1) + "").equals(goodsList.get(k).pocket_id)) {
                                GoodsData goodsData = goodsList.get(k);
                                View viewGoodsDetail = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                TextView tv_food_name = (TextView) viewGoodsDetail.findViewById(R.id.tv_food_name);
                                tv_food_name.setText(goodsData.name);

                                TextView tv_unit = (TextView) viewGoodsDetail.findViewById(R.id.tv_unit);
                                TextView tv_number = (TextView) viewGoodsDetail.findViewById(R.id.tv_number);
                                // With a price, the unit view shows "price元/unit" (or "price元"
                                // with no unit) and the number view "xnum"; without a price, the
                                // unit view shows "x" + num + unit and the number view is hidden.
                                // Example: price 12, unit 份, num 2 gives "12元/份" and "x2".
                                if (!TextUtils.isEmpty(goodsData.price)) {
                                    if (!TextUtils.isEmpty(goodsData.unit)) {
                                        tv_unit.setText(goodsData.price + "元/" + goodsData.unit);
                                    } else {
                                        tv_unit.setText(goodsData.price + "元");
                                    }
                                    tv_number.setText("x" + goodsData.num);
                                } else {
                                    tv_unit.setVisibility(View.VISIBLE);
                                    tv_unit.setText("x" + goodsData.num + goodsData.unit);
                                    tv_number.setVisibility(View.GONE);
                                }
                                holder.goodsLayout.addView(viewGoodsDetail);

                            }
                        }
                    }

                } else {
                    // One pocket or none: goods are listed in order, with no pocket headers.
                    for (int j = 0; j < goodsList.size(); j++) {

                        GoodsData goodsData = goodsList.get(j);

                        View viewGoodsDetail = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        TextView tv_food_name = (TextView) viewGoodsDetail.findViewById(R.id.tv_food_name);
                        tv_food_name.setText(goodsData.name);

                        TextView tv_unit = (TextView) viewGoodsDetail.findViewById(R.id.tv_unit);
                        TextView tv_number = (TextView) viewGoodsDetail.findViewById(R.id.tv_number);

                        if (!TextUtils.isEmpty(goodsData.price)) {
                            if (!TextUtils.isEmpty(goodsData.unit)) {
                                tv_unit.setText(goodsData.price + "元/" + goodsData.unit);
                            } else {
                                tv_unit.setText(goodsData.price + "元");

                            }
                            tv_number.setText("x" + goodsData.num);
                        } else {
                            tv_unit.setVisibility(View.VISIBLE);
                            tv_unit.setText("x" + goodsData.num + goodsData.unit);
                            tv_number.setVisibility(View.GONE);
                        }
                        holder.goodsLayout.addView(viewGoodsDetail);
                    }

                }
                // bgView is shown after the goods only when no packing-fee row follows; the fee
                // branch below shows it as well.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.bgView.setVisibility(View.VISIBLE);
                }
            }


            // A packing fee becomes one extra goods row with num 1 and unit 份, formatted by the
            // same rules; a fee of "2" shows "2元/份" and "x1". It is added even when order_item is
            // empty.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                //填充打包费
                GoodsData goodsData = new GoodsData();
                goodsData.name = "商家应得打包费";
                goodsData.num = "1";
                goodsData.price = order.shop_dabao_money;
                goodsData.unit = "份";

                View viewGoodsDetail = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                TextView tv_food_name = (TextView) viewGoodsDetail.findViewById(R.id.tv_food_name);
                tv_food_name.setText(goodsData.name);

                TextView tv_unit = (TextView) viewGoodsDetail.findViewById(R.id.tv_unit);
                TextView tv_number = (TextView) viewGoodsDetail.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(goodsData.price)) {
                    if (!TextUtils.isEmpty(goodsData.unit)) {
                        tv_unit.setText(goodsData.price + "元/" + goodsData.unit);
                    } else {
                        tv_unit.setText(goodsData.price + "元");

                    }
                    tv_number.setText("x" + goodsData.num);
                } else {
                    tv_unit.setVisibility(View.VISIBLE);
                    tv_unit.setText("x" + goodsData.num + goodsData.unit);
                    tv_number.setVisibility(View.GONE);
                }
                holder.goodsLayout.addView(viewGoodsDetail);
                holder.bgView.setVisibility(View.VISIBLE);
            }
            return view;
        }


    }
}
