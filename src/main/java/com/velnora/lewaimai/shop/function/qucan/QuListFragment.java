/*
 * Shows one page at a time of pickup orders in a pull-to-refresh list inside a QuCanPActivity, and
 * lets the user grab an order, report an exception or open its details. reloadOrders resets the
 * paging state and asks for page 1, and loadNextPage asks for the current page. Both go through
 * requestOrderList, whose shared callback appends the returned rows to orders, the list that
 * OrderAdapter draws. The mode, page, retriedOnce and noMoreData fields carry paging state from
 * each request to its callback, so mode has to be set before a request is sent. A request goes out
 * only after createFragmentView has set viewCreated, and a finished grab or exception report ends
 * with another reload.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Works as a list fragment that also handles row clicks itself. The host context is cast to
 * QuCanPActivity for counts, user info, page type and the is-mine value, so it only works when
 * hosted there.
 */
public class QuListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Prefix joined to each relative image path from an order, for both exception images and
     * remark images. A path "a.jpg" is loaded from this value followed by "a.jpg".
     */
    private String imageBaseUrl = "http://img.shop.example";
    private View rootView;
    private PullToRefreshListView listView;
    private OrderAdapter adapter;
    /**
     * Backing list shared with OrderAdapter. Refresh results replace its contents and load-more
     * results are appended, and the adapter reads rows from it by position.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Stays true until the first call to requestOrderList, so loadIfFirstVisible triggers at most
     * one automatic load.
     */
    private boolean firstLoad = true;
    /**
     * Next page number to request. A refresh sets it to 1, and each non-empty response adds one,
     * so after a refresh that returns rows the next pull-up asks for page 2.
     */
    private int page = 1;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so every instance of this fragment shares one value. The callback reads it to choose
     * between clearing orders (refresh) and appending (load more), so it must be set before the
     * request is sent.
     */
    private static int mode;

    /**
     * Request marks handed to OkhttpUtils and passed back to the callback, where requestSuccess
     * switches on them to tell an order-list response from a call or grab response.
     */
    private static final int MARK_ORDER_LIST = 3;
    private String isOrder;
    private boolean viewCreated = false;
    /**
     * Set once a short or empty response arrives after retriedOnce is already true. loadNextPage
     * then sends "0" instead of "1" as is_new, which requestOrderList turns into "1".
     */
    private boolean noMoreData;
    private boolean hasMore = false;
    /**
     * Cleared by reloadOrders. The first empty or short response of a refresh cycle sets it and
     * resets page to 1, and any later short response sets noMoreData instead.
     */
    private boolean retriedOnce = false;
    private View emptyView;
    private int emptyVisibility = View.GONE;
    private static final int MARK_CALL = 4;
    private static final int MARK_GRAB = 78;

    /**
     * Defaults used until reloadOrders replaces them with the host activity's page type and
     * is-mine value. Both are sent with every order-list request.
     */
    private String shopId = "1";
    private String shopGroupId = "0";

    /**
     * Sends the first load only when the fragment is visible to the user, its view exists and no
     * order-list request has been made yet. requestOrderList clears firstLoad, so later calls do
     * nothing.
     */
    private void loadIfFirstVisible() {
        if (getUserVisibleHint() && viewCreated && firstLoad) {
            reloadOrders();
        }
    }

    /**
     * Returns the current time in the same "yyyy-MM-dd HH:mm:ss" pattern that the two countdown
     * helpers parse.
     */
    public String getCurrentTime() {
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date(System.currentTimeMillis());
        return sdf.format(now);
    }
    /**
     * @param time yyyy-MM-dd HH:mm:ss 格式
     * @return 交付剩余或已超时的时间提示，解析失败时为空串
     */
    private String formatDeliveryCountdown(String time) {
        // Breaks the gap between the parsed time and now into whole days, hours and minutes,
        // dropping the largest units that are zero. Any parse error returns "", and getView then
        // hides the time row.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = sdf.parse(time);
            Date date2 = new Date();
            // Example for the future branch: a time 93,900,000 ms ahead gives day 1, then
            // (93,900,000 − 86,400,000) / 3,600,000 = 2 hours, then 300,000 / 60,000 = 5 minutes,
            // so the text is "交付剩余时间：1天2小时5分钟".
            if (date1.getTime() > date2.getTime()) {
                if ((date1.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000) > 0) {
                    long day = (date1.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000);
                    long hour = (date1.getTime() - date2.getTime() - day * (24 * 60 * 60 * 1000))
                            / (60 * 60 * 1000);
                    long min = (date1.getTime() - date2.getTime() - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000))
                            / (60 * 1000);
                    return "交付剩余时间：" + day + "天" + hour + "小时" + min + "分钟";
                } else if ((date1.getTime() - date2.getTime()) / (60 * 60 * 1000) > 0) {
                    long hour = (date1.getTime() - date2.getTime()) / (60 * 60 * 1000);
                    long min = (date1.getTime() - date2.getTime() - hour * (60 * 60 * 1000)) / (60 * 1000);
                    return "交付剩余时间：" + hour + "小时" + min + "分钟";
                } else if ((date1.getTime() - date2.getTime()) / (60 * 1000) > 0) {
                    long min = (date1.getTime() - date2.getTime()) / (60 * 1000);
                    return "交付剩余时间：" + min + "分钟";
                } else {
                    // Less than a full minute ahead still shows one minute, so the countdown never
                    // reads zero.
                    return "交付剩余时间：1分钟";
                }
            } else {
                // A time equal to now is not greater, so it takes this overdue branch. With day,
                // hour and minute all zero it falls to the one-minute overdue text.
                long day = (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
                long hour = (date2.getTime() - date1.getTime() - day * (24 * 60 * 60 * 1000))
                        / (60 * 60 * 1000);
                long min = (date2.getTime() - date1.getTime() - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000))
                        / (60 * 1000);
                if (day > 0) {
                    return "交付已超时：" + day + "天" + hour + "小时" + min + "分钟";
                } else if (hour > 0) {
                    return "交付已超时：" + hour + "小时" + min + "分钟";
                } else if (min > 0) {
                    return "交付已超时：" + min + "分钟";
                } else {
                    // Overdue by less than a minute is shown as one minute overdue, the same as
                    // the remaining-time case.
                    return "交付已超时：1分钟";
                }
            }

        } catch (Exception e) {
            // Unparseable input, including a missing value, ends here. The empty result is the
            // signal getView uses to hide the delivery time.
            return "";
        }
    }
    /**
     * For a future time, builds a relative text such as "1小时5分钟后", with zero leading units left
     * out. A past time becomes "可取餐" while it is no more than 10 minutes late and "取餐已超时" after
     * that. Any parse error gives "可取餐".
     */
    private String getPickupStatus(String time) {
        try {
            Date pickupDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            Date now = new Date();
            // Example: 15 minutes past gives 900,000 ms, which is more than 600,000, so the result
            // is "取餐已超时". Exactly 10 minutes past is not more, so the result is still "可取餐".
            if (pickupDate.getTime() > now.getTime()) {
                long day = (pickupDate.getTime() - now.getTime()) / (24 * 60 * 60 * 1000);
                long hour = (pickupDate.getTime() - now.getTime() - day * (24 * 60 * 60 * 1000))
                        / (60 * 60 * 1000);
                long min = (pickupDate.getTime() - now.getTime() - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000))
                        / (60 * 1000);
                if (day > 0) {
                    return day + "天" + hour + "小时" + min + "分钟后";
                } else if (hour > 0) {
                    return hour + "小时" + min + "分钟后";
                } else {
                    return min + "分钟后";
                }
            } else {
                // 已过取餐时间，超过 10 分钟视为超时
                return now.getTime() - pickupDate.getTime() > 10 * 60 * 1000 ? "取餐已超时" : "可取餐";
            }
        } catch (Exception e) {
            // A time that cannot be parsed is reported as ready for pickup, not as overdue.
            return "可取餐";
        }
    }

    /**
     * The one callback for every request from this fragment. Each response's mark picks the
     * branch, and onRequestComplete runs for both modes to close the dialog and stop the pull
     * animation.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // The loading dialog may never have been created, so it is only dismissed when it
            // exists and is showing.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // Both modes end the same way. The header or footer spinner has to be stopped, or the
            // list stays stuck in its refreshing state.
            switch (QuListFragment.mode) {
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the failed response and the host context to
            // ActivityUtils.processingAccountFreeze. No other handling happens here.
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // The mark matches the constant that was passed to excuteOnUiThread for this request.
            switch (mark) {
                case MARK_ORDER_LIST:
                    // A refresh replaces the list. It resets page and clears orders before the new
                    // rows are added, so the old rows are not shown twice.
                    if (mode == MODE_REFRESH) {
                        page = 1;
                        orders.clear();
                    }

                    GetTakeOutOrderResponse orderResponse = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // A response with rows moves page forward. Example: a refresh that returns
                    // rows leaves page at 2, which the next loadNextPage sends.
                    if (orderResponse.data.rows.size() > 0) {
                        page++;
                    }
                    // Trace for an empty first response: this block sets retriedOnce and page 1.
                    // Then the short-page block below sees retriedOnce already true and sets
                    // noMoreData, so both flags end up set after a single response.
                    if (orderResponse.data.rows.size() == 0) {
                        if (!retriedOnce) {
                            retriedOnce = true;
                            page = 1;
                            emptyVisibility = View.VISIBLE;
                        } else {
                            emptyVisibility = View.GONE;
                        }
                    }

                    orders.addAll(orderResponse.data.rows);
                    // Twenty rows counts as a full page. Pull-up stays on only while retriedOnce
                    // is false, and any shorter page limits the list to pull-down refresh.
                    if (orderResponse.data.rows.size() >= 20) {
                        if (!retriedOnce) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        // Trace for a first response of 5 rows: page first becomes 2 and then this
                        // block sets it back to 1 and sets retriedOnce. noMoreData stays false.
                        if (!retriedOnce) {
                            page = 1;
                            retriedOnce = true;
                            emptyVisibility = View.VISIBLE;
                        } else {
                            noMoreData = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The host activity always receives a count list. When the response has none,
                    // four zeros are sent so the counters it shows are reset.
                    if (orderResponse.data.counts != null) {
                        ((QuCanPActivity) hostContext).updateCounts(orderResponse.data.counts);
                    } else {
                        // The fallback list holds exactly four zeros.
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(0);
                        list.add(0);
                        list.add(0);
                        list.add(0);
                        ((QuCanPActivity) hostContext).updateCounts(list);
                    }
                    break;
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    // A successful call or grab changes the server-side list, so the list is
                    // loaded again from page 1.
                    reloadOrders();
                    break;

                case MARK_GRAB:
                    UIUtils.showToastSafe("取餐成功！");
                    reloadOrders();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen after a password error. Any exception from starting it, such
            // as when the fragment is no longer attached, is ignored.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Every order-list request passes through here. It needs initFragmentData to have set
     * preferences and username, and the caller must set mode first so the callback knows whether
     * to clear or append.
     */
    private void requestOrderList(String page, String is_new, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        // The password is read from preferences on every request and also copied into the password
        // field. The username still comes from the value cached at init.
        String pwd = password = preferences.getString("password", "");

        // is_new 取反后作为历史查询参数上传
        is_new =is_new.equals("0") ? "1" :"0";
        // After the inversion, "1" becomes "0" and every other value becomes "1". reloadOrders,
        // which passes "1", therefore sends "0".
        HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryRequest(username,pwd,url,page,is_new, shopId, shopGroupId);
        // The response comes back to callback under MARK_ORDER_LIST, and hostContext is passed as
        // the context.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_ORDER_LIST, hostContext);
    }

    /**
     * Grabs one order by id. Username and password are read fresh from shared preferences and the
     * request goes to HttpUrl.Qucan. The result arrives as MARK_GRAB, which shows a toast and
     * reloads.
     */
    private void grabOrder(String orderId) {
        SharedPreferences sp = BaseApplication.getSharedPrefs();
        String pwd = sp.getString("password", "");
        String usernames = sp.getString("username", "");
        String url = HttpUrl.Qucan;
        HashMap<String,String> map = NormalIDSRequest.NormalIDSRequest(usernames,pwd,url,orderId);
        // This call passes the fragment itself instead of hostContext.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_GRAB, QuListFragment.this);
    }

    /**
     * Called on pull-up. It sets mode before sending so the callback appends, and it reuses page,
     * which the last non-empty response already moved forward.
     */
    public void loadNextPage() {
        mode = MODE_LOAD_MORE;
        requestOrderList("" + page, noMoreData ? "0" : "1", HttpUrl.Qucan_wait);
    }

    public void reloadOrders() {
        try {
            // Does nothing until createFragmentView has run and the fragment is visible, so early
            // calls from onResume send no request.
            if (viewCreated && isVisible()) {
                System.out.println("测试11111111");
                page = 1;
                mode = MODE_REFRESH;
                retriedOnce = false;
                noMoreData = false;
                // Both casts need the host to be a QuCanPActivity. Any exception, a failed cast
                // included, is caught below and only printed, and no request is sent.
                shopId = ""+((QuCanPActivity)hostContext).getPageType();
                shopGroupId = ((QuCanPActivity)hostContext).getIsMine();
                // Always asks for page 1 with is_new "1", which requestOrderList sends as "0".
                requestOrderList("" + 1, "1", HttpUrl.Qucan_wait);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    /**
     * Caches preferences and the stored username and password. requestOrderList dereferences
     * preferences, so this must run before any order request.
     */
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");
    }

    /**
     * Builds the list view. The adapter wraps the same orders list the callback fills, so
     * notifyDataSetChanged is enough to show new rows.
     */
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_qu_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        TextView tvInfo = (TextView) emptyView.findViewById(R.id.tv_empty_info);
        tvInfo.setText("暂无订单数据");

        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The empty view, with its "暂无订单数据" text, appears automatically whenever the adapter has
        // no rows.
        listView.setEmptyView(emptyView);
        // 自定义 Adapter
        adapter = new OrderAdapter(orders);
        // 添加并且显示
        listView.setAdapter(adapter);
        // 透明的选中背景
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(drawable);
        listView.setOnItemClickListener(this);
        // Starts with both pull directions on. The callback later limits it to pull-down once a
        // short page arrives.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 加载时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        // onPullUpToRefresh pages forward and onPullDownToRefresh reloads from page 1. These match the pull-up and
        // pull-down labels set just above.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                reloadOrders();
            }
        });
        // Set last, after the list and listener exist, so reloadOrders can only send a request
        // once the view is complete.
        viewCreated = true;
        return rootView;
    }

    /**
     * Request code 0 comes from the exception report started in getView. The list is reloaded only
     * when that screen returns RESULT_OK. Any other result returns early, so super is not called
     * for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                reloadOrders();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Opening details follows the same rule as the row buttons. When user info is loaded,
     * is_show_guard and must_guard are both "1" and guard_status is not "2", a toast appears and
     * nothing opens. Without user info the check is skipped.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        UserInfoResponse userInfo = ((QuCanPActivity)hostContext).getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.data.is_show_guard)) {
                if (userInfo.data.is_show_guard.equals("1")) {
                    if (!TextUtils.isEmpty(userInfo.data.must_guard)) {
                        if (userInfo.data.must_guard.equals("1")) {
                            if (!userInfo.data.guard_status.equals("2")) {
                                UIUtils.showToastSafe("需要购买保障计划后才能取餐！");
                                return;
                            }
                        }
                    }
                }
            }

        }
        // Positions are treated as one past the orders index: position 1 opens orders.get(0).
        // Position 0 and positions past the last order are ignored.
        if (position > 0 && position <= orders.size()) {
            //点击进入详情页面
            Intent intent = new Intent(hostContext, OrderDetailActivity2.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            hostContext.startActivity(intent);
        }
    }

    /**
     * Reloads every time the fragment resumes while not hidden, so the list is current after
     * returning from details or another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            reloadOrders();
        }
    }

    /**
     * Holds one row's child views so a recycled row can be rebound without calling findViewById
     * again.
     */
    public class MyHolder {
        public LinearLayout topLayout;
        public TextView shopName;                          //来源商家
        public ImageView sourceIcon;                       //来源的图标
        public TextView orderNo;                           //订单编号
        public TextView restaurantNumber;                  //餐号
        public TextView deliveryTime;                      //交付时间
        public TextView pickupButton;                       //取餐按钮
        public LinearLayout incomeLayout;
        public TextView incomeText;
        public TextView memoText;// 订单备注
        public TextView exceptionButton;//上报异常
        public TextView cardText;
        public TextView priceText;//商家应得
        public TextView createTypeText;
        public View bottomDivider;
        public LinearLayout goodsLayout;
        public ImageView bookingIcon;
        public LinearLayout remarkImagesLayout;
        public LinearLayout remarkImagesContainer;
        public View background;
        public TextView grabAccountText;
        public TextView exceptionInfoText;
        public LinearLayout exceptionLayout;
        public LinearLayout exceptionImagesLayout;
        public ImageView exceptionImage1;
        public ImageView exceptionImage2;
        public ImageView exceptionImage3;
    }

    /**
     * Draws one order per row. The constructor hands the list to MyBaseAdapter, but getView reads
     * rows directly from orders by position.
     */
    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final MyHolder holder;
            // Reads the order straight from orders, so the position must be a valid index into
            // that list.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            View view;
            // A recycled row still carries the previous order's state. That is why each part below
            // sets or resets both the visibility and the content of every view it uses.
            if (convertView == null) {
                // 加载布局
                view = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                // 初始化控件
                holder.topLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                holder.pickupButton = (TextView) view.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) view.findViewById(R.id.tv_order_no);
                holder.sourceIcon = (ImageView) view.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) view.findViewById(R.id.tv_restaurant_number);
                holder.deliveryTime = (TextView) view.findViewById(R.id.tv_quhuo_time);
                holder.incomeLayout = (LinearLayout) view.findViewById(R.id.ll_yingde);
                holder.incomeText = (TextView) view.findViewById(R.id.tv_yingde);
                holder.memoText = (TextView) view.findViewById(R.id.tv_order_memo);
                holder.exceptionButton = (TextView) view.findViewById(R.id.tv_exception);
                holder.cardText = (TextView) view.findViewById(R.id.tv_card);
                holder.priceText = (TextView) view.findViewById(R.id.tv_price);
                holder.createTypeText = (TextView) view.findViewById(R.id.tv_create_type);
                holder.bottomDivider = view.findViewById(R.id.view_bottom);
                holder.goodsLayout = (LinearLayout) view.findViewById(R.id.ll_goods);
                holder.background = view.findViewById(R.id.view_bg);
                holder.grabAccountText = (TextView) view.findViewById(R.id.tv_qiang_name);
                holder.exceptionInfoText = (TextView) view.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) view.findViewById(R.id.ll_exception);
                holder.remarkImagesLayout = (LinearLayout) view.findViewById(R.id.ll_bei_img);
                holder.remarkImagesContainer = (LinearLayout) view.findViewById(R.id.ll_beizhu_img);
                holder.exceptionImagesLayout = (LinearLayout) view.findViewById(R.id.ll_e_img);
                holder.exceptionImage1 = (ImageView) view.findViewById(R.id.iv_e1);
                holder.exceptionImage2 = (ImageView) view.findViewById(R.id.iv_e2);
                holder.exceptionImage3 = (ImageView) view.findViewById(R.id.iv_e3);
                holder.bookingIcon = (ImageView) view.findViewById(R.id.iv_yuyue);
                // 将控件的引用保存到 Tag 中
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MyHolder) view.getTag();
            }
            // Reset to hidden first, so a recycled row does not keep the booking icon from an
            // earlier order.
            holder.bookingIcon.setVisibility(View.GONE);
            //配置预约订单显示
            if(order.is_book.equals("1")){
                holder.bookingIcon.setVisibility(View.VISIBLE);
            }

            // The top spacer appears only on the first row.
            if (position == 0) {
                holder.topLayout.setVisibility(View.VISIBLE);
            } else {
                holder.topLayout.setVisibility(View.GONE);
            }

            // Shows the grabbing account's name only when check_card_name is not empty.
            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.grabAccountText.setText("抢单账号：" + order.check_card_name);
                holder.grabAccountText.setVisibility(View.VISIBLE);
            } else {
                holder.grabAccountText.setVisibility(View.GONE);
            }

            // An order that already has exception text switches the button label to "继续上报" and
            // shows that text. Otherwise the label reads "上报异常" and the exception block is hidden.
            if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                holder.exceptionButton.setText("继续上报");
                holder.exceptionInfoText.setText(order.unusual_info.qucan_unusual_info);
                holder.exceptionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.exceptionButton.setText("上报异常");
                holder.exceptionLayout.setVisibility(View.GONE);
            }

            // All three image slots are hidden first, and then as many as the path list fills are
            // shown. A list of two fills two slots, and three or more fill three, so any fourth
            // path is not shown.
            if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                holder.exceptionImagesLayout.setVisibility(View.GONE);
            } else {
                holder.exceptionImagesLayout.setVisibility(View.VISIBLE);
                holder.exceptionImage1.setVisibility(View.GONE);
                holder.exceptionImage2.setVisibility(View.GONE);
                holder.exceptionImage3.setVisibility(View.GONE);

                // A value with neither ";" nor "," is one relative path. Tapping it opens
                // PhotoActivity3 with a one-item JSON list and index 0.
                if (!order.unusual_info.imgs.contains(";") && !order.unusual_info.imgs.contains(",")) {
                    holder.exceptionImage1.setVisibility(View.VISIBLE);
                    Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.exceptionImage1);
                    holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(imageBaseUrl + order.unusual_info.imgs);
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(list));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                } else {
                    // ";" is checked before ",". Example: "a.jpg;b.jpg" splits into two paths and
                    // fills two slots. Trailing empty pieces are dropped by split, so "a.jpg;"
                    // gives one piece and no slot is shown.
                    String[] imagePaths = null;
                    if (order.unusual_info.imgs.contains(";")) {
                        imagePaths = order.unusual_info.imgs.split(";");
                    } else {
                        imagePaths = order.unusual_info.imgs.split(",");
                    }
                    final ArrayList<String> list = new ArrayList<>();
                    list.clear();
                    // With two paths, each image's click opens the shared two-URL list at its own
                    // index, 0 or 1.
                    if (imagePaths.length == 2) {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        holder.exceptionImage2.setVisibility(View.VISIBLE);

                        Picasso.with(hostContext).load(imageBaseUrl + imagePaths[0]).into(holder.exceptionImage1);
                        Picasso.with(hostContext).load(imageBaseUrl + imagePaths[1]).into(holder.exceptionImage2);

                        list.add(imageBaseUrl + imagePaths[0]);
                        list.add(imageBaseUrl + imagePaths[1]);

                        holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(list));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });

                        holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(list));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                    }

                    // With three or more paths, the first three are loaded and listed, and each
                    // click opens the list at index 0, 1 or 2.
                    if (imagePaths.length >= 3) {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        holder.exceptionImage2.setVisibility(View.VISIBLE);
                        holder.exceptionImage3.setVisibility(View.VISIBLE);

                        Picasso.with(hostContext).load(imageBaseUrl + imagePaths[0]).into(holder.exceptionImage1);
                        Picasso.with(hostContext).load(imageBaseUrl + imagePaths[1]).into(holder.exceptionImage2);
                        Picasso.with(hostContext).load(imageBaseUrl + imagePaths[2]).into(holder.exceptionImage3);

                        list.add(imageBaseUrl + imagePaths[0]);
                        list.add(imageBaseUrl + imagePaths[1]);
                        list.add(imageBaseUrl + imagePaths[2]);

                        holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(list));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });

                        holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(list));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });

                        holder.exceptionImage3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(list));
                                intent.putExtra("ID", 2);
                                startActivity(intent);
                            }
                        });
                    }
                }


            }

            // The button is always shown. It applies the same guard rule as a row click and then
            // opens ExceptionUpNewActivity for result code 0, passing the order id and its current
            // exception info.
            holder.exceptionButton.setVisibility(View.VISIBLE);
            holder.exceptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoResponse userInfo = ((QuCanPActivity)hostContext).getUserInfo();
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.data.is_show_guard)) {
                            if (userInfo.data.is_show_guard.equals("1")) {
                                if (!TextUtils.isEmpty(userInfo.data.must_guard)) {
                                    if (userInfo.data.must_guard.equals("1")) {
                                        if (!userInfo.data.guard_status.equals("2")) {
                                            UIUtils.showToastSafe("需要购买保障计划后才能取餐！");
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                    }
                    //上报异常
                    Intent intent = new Intent(hostContext, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", order.id);
                    intent.putExtra("qucan_unusual_info",order.unusual_info.qucan_unusual_info);
                    intent.putExtra("unusual_date",order.unusual_info.unusual_date);
                    intent.putExtra("unusual_user",order.unusual_info.unusual_user);
                    startActivityForResult(intent, 0);
                }
            });
            // 根据订单类型显示对应的 icon
            if (order.from_type.equals("1")) {
                // Codes "1", "2" and "8" each get their own icon, "0", "3" and "4" share one, and
                // any other code gets the generic logo. A missing from_type would fail on equals.
                holder.sourceIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.sourceIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.sourceIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.sourceIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.sourceIcon.setImageResource(R.mipmap.logo_others);
            }
            // The order number is always shown with its label.
            holder.orderNo.setText("订单编号：" + order.order_num);
            //餐号
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                // An empty value or "0" hides the number. Any other value is shown with a "#" in
                // front, so "12" becomes "#12".
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumber.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumber.setVisibility(View.VISIBLE);
                    holder.restaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                holder.restaurantNumber.setVisibility(View.GONE);
            }

            //取餐方法
            holder.pickupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 抢单
                    UserInfoResponse userInfo = ((QuCanPActivity)hostContext).getUserInfo();
                    // The grab button checks the same guard rule as a row click, with a
                    // grab-specific message, and then calls grabOrder with this row's order id.
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.data.is_show_guard)) {
                            if (userInfo.data.is_show_guard.equals("1")) {
                                if (!TextUtils.isEmpty(userInfo.data.must_guard)) {
                                    if (userInfo.data.must_guard.equals("1")) {
                                        if (!userInfo.data.guard_status.equals("2")) {
                                            UIUtils.showToastSafe("需要购买保障计划后才能抢单！");
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                    }
                    grabOrder(order.id);
                }
            });

            // The empty result for an unparseable time hides the row. Otherwise the label part is
            // drawn in grey and the duration in red.
            String timer = formatDeliveryCountdown(order.estimated_delivery_time);

            if (TextUtils.isEmpty(timer)) {
                holder.deliveryTime.setVisibility(View.GONE);
            } else {
                SpannableString spannableString = new SpannableString(timer);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));


                // "交付剩余时间：" is 7 characters and "交付已超时：" is 6, so these spans split the text right
                // after the full-width colon.
                if (timer.contains("交付剩余时间")) {
                    spannableString.setSpan(blackSpan, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(redSpan, 7, timer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(blackSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(redSpan, 6, timer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // 显示出剩余交付时间
                holder.deliveryTime.setVisibility(View.VISIBLE);
                holder.deliveryTime.setText(spannableString);
            }

            // Income and card rows are always hidden, while the pickup button and the price line
            // are always shown unless a rule below hides them.
            holder.shopName.setText(order.shop_name);
            holder.incomeLayout.setVisibility(View.GONE);
            holder.deliveryTime.setVisibility(TextUtils.isEmpty(timer) ? View.GONE : View.VISIBLE);
            holder.cardText.setVisibility(View.GONE);
            holder.pickupButton.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(order.memo)) {
                holder.memoText.setVisibility(View.GONE);
            } else {
                holder.memoText.setText("订单备注：" + order.memo);
                holder.memoText.setVisibility(View.VISIBLE);
            }

            // The remark image container is emptied before rebuilding, so recycled rows do not
            // pile up images from earlier orders.
            holder.remarkImagesLayout.setVisibility(View.GONE);
            holder.remarkImagesContainer.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.remarkImagesLayout.setVisibility(View.VISIBLE);
                final ArrayList<String> list = new ArrayList<>();
                String[] imagePaths = null;
                // A value without ";" or "," becomes a one-path array. Otherwise it is split on
                // ";" if that is present, else on ",".
                if (!order.remarks_images.contains(";") && !order.remarks_images.contains(",")) {
                    imagePaths = new String[]{order.remarks_images};
                } else {
                    if (order.remarks_images.contains(";")) {
                        imagePaths = order.remarks_images.split(";");
                    } else {
                        imagePaths = order.remarks_images.split(",");
                    }
                }
                list.clear();

                // 每行最多放 4 张备注图片
                ArrayList<ImageView> imageViews = new ArrayList<>();
                // Builds rows of up to four images. Example: 6 paths give a row of 4 at k = 0 and
                // a row of 2 at k = 4, which leaves 6 entries each in imageViews and list.
                for (int k = 0; k < imagePaths.length; k += 4) {
                    View view1 = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout linearLayout = (LinearLayout) view1.findViewById(R.id.ll_beizhu);
                    View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView imageView1 = (ImageView) view3.findViewById(R.id.iv_img);


                    linearLayout.addView(view3);
                    imageViews.add(imageView1);
                    // imageViews and list are filled in the same order as imagePaths. Index k in the loop
                    // below refers to the same image in all three.
                    list.add(imageBaseUrl + imagePaths[k]);

                    // Each extra slot is added only when a path exists for it, so the last row
                    // holds only the leftover images.
                    if (k + 1 < imagePaths.length) {
                        View view4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView2 = (ImageView) view4.findViewById(R.id.iv_img);
                        linearLayout.addView(view4);
                        imageViews.add(imageView2);
                        list.add(imageBaseUrl + imagePaths[k + 1]);
                    }

                    if (k + 2 < imagePaths.length) {
                        View view5 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = (ImageView) view5.findViewById(R.id.iv_img);
                        linearLayout.addView(view5);
                        imageViews.add(imageView3);
                        list.add(imageBaseUrl + imagePaths[k + 2]);
                    }

                    if (k + 3 < imagePaths.length) {
                        View view6 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView4 = (ImageView) view6.findViewById(R.id.iv_img);
                        linearLayout.addView(view6);
                        imageViews.add(imageView4);
                        list.add(imageBaseUrl + imagePaths[k + 3]);
                    }

                    // The row is added to the container only after its images are in place.
                    holder.remarkImagesContainer.addView(view1);
                }

                // The tag stores each image's index, and the click listener reads it back. Tapping
                // the fifth image opens the viewer at index 4 of the full list.
                for (int k = 0; k < imagePaths.length; k++) {
                    Picasso.with(hostContext).load(imageBaseUrl + imagePaths[k]).into(imageViews.get(k));
                    imageViews.get(k).setTag(k);
                    imageViews.get(k).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(list));
                            intent.putExtra("ID", (int) view.getTag());
                            startActivity(intent);
                        }
                    });
                }
            }

            // The income line shows shop_pre_income with a "元" suffix and is hidden when
            // is_open_shopincome is "0".
            holder.priceText.setText("商家应得收入：" + order.shop_pre_income+"元");
            holder.priceText.setVisibility(View.VISIBLE);
            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                holder.priceText.setVisibility(View.GONE);
            }
            // An empty create_type hides the source line. Codes 1 to 5 and 8 each have a label,
            // and any other code uses the same label as "1".
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createTypeText.setVisibility(View.GONE);
            } else {
                holder.createTypeText.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.createTypeText.setText("订单来源：云递专送订单");
                        break;
                    case "2":
                        holder.createTypeText.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createTypeText.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createTypeText.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.createTypeText.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.createTypeText.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.createTypeText.setText("订单来源：云递专送订单");
                        break;
                }
            }
            // The bottom divider appears only under the last row.
            if (position == orders.size() - 1) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }

            // The goods area is emptied on every bind before it is rebuilt from order_item, which
            // is a JSON array of GoodsData.
            holder.goodsLayout.removeAllViews();
            if (!TextUtils.isEmpty(order.order_item)) {
                ArrayList<GoodsData> list = new Gson().fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());

                // Collects the distinct non-empty pocket_id values in the order they first appear.
                // With none, "1" is added so the single-pocket layout below is used.
                ArrayList<String> pocketList = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    if (!TextUtils.isEmpty(list.get(j).pocket_id)) {
                        if (!pocketList.contains(list.get(j).pocket_id)) {
                            pocketList.add(list.get(j).pocket_id);
                        }
                    }
                }
                if(pocketList.size()==0){
                    //如果没有口袋编号传过来，就需要按没有口袋集合处理
                    pocketList.add("1");
                }
                // Headers are numbered by position, "口袋1", "口袋2" and so on. Each one lists items
                // whose pocket_id equals that ordinal as a string, so an item whose pocket_id
                // matches no ordinal is not added.
                if (pocketList.size() > 1) {
                    for (int j = 0; j < pocketList.size(); j++) {
                        View view1 = UIUtils.inflate(R.layout.item_pocket2);

                        TextView tvPocket = (TextView) view1.findViewById(R.id.tv_pocket_name);
                        tvPocket.setText("口袋" + (j + 1));
                        holder.goodsLayout.addView(view1);

                        for (int i = 0; i < list.size(); i++) {
                            if (("" + (j + 1)).equals(list.get(i).pocket_id)){
                                GoodsData goodsData = list.get(i);
                                View itemView = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                TextView tvFoodName = (TextView) itemView.findViewById(R.id.tv_food_name);
                                tvFoodName.setText(goodsData.name);

                                TextView tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
                                TextView tvNumber = (TextView) itemView.findViewById(R.id.tv_number);

                                // With a price, the unit view shows "price元/unit" or "price元" and
                                // the count shows "x" + num, for example "12元/份" and "x2". Without
                                // a price the unit view shows "x2份" and the count view is hidden.
                                if(!TextUtils.isEmpty(goodsData.price)){
                                    if(!TextUtils.isEmpty(goodsData.unit)){
                                        tvUnit.setText(goodsData.price + "元/" + goodsData.unit);
                                    }else {
                                        tvUnit.setText(goodsData.price + "元");
                                    }

                                    tvNumber.setText("x" + goodsData.num);
                                }else {
                                    tvUnit.setVisibility(View.VISIBLE);
                                    tvUnit.setText("x" + goodsData.num + goodsData.unit);
                                    tvNumber.setVisibility(View.GONE);
                                }

                                holder.goodsLayout.addView(itemView);
                            }
                        }
                    }
                } else {
                    // Single pocket: every parsed item is listed in order, with no header.
                    for (int i = 0; i < list.size(); i++) {
                        GoodsData goodsData = list.get(i);
                        View itemView = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        TextView tvFoodName = (TextView) itemView.findViewById(R.id.tv_food_name);
                        tvFoodName.setText(goodsData.name);

                        TextView tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
                        TextView tvNumber = (TextView) itemView.findViewById(R.id.tv_number);

                        if(!TextUtils.isEmpty(goodsData.price)){
                            if(!TextUtils.isEmpty(goodsData.unit)){
                                tvUnit.setText(goodsData.price + "元/" + goodsData.unit);
                            }else {
                                tvUnit.setText(goodsData.price + "元");
                            }

                            tvNumber.setText("x" + goodsData.num);
                        }else {
                            tvUnit.setVisibility(View.VISIBLE);
                            tvUnit.setText("x" + goodsData.num + goodsData.unit);
                            tvNumber.setVisibility(View.GONE);
                        }

                        holder.goodsLayout.addView(itemView);
                    }
                }
                // When there are goods but no packing fee, the background view is shown here. When
                // a packing fee exists, the block below shows it instead.
                if(TextUtils.isEmpty(order.shop_dabao_money)){
                    holder.background.setVisibility(View.VISIBLE);
                }
            }

            // A non-empty shop_dabao_money adds one more goods line after the items, built from a
            // one-portion GoodsData. Example: "2" shows "2元/份" and "x1".
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData goodsData = new GoodsData();
                goodsData.name = "商家应得打包费";
                goodsData.num = "1";
                goodsData.price = order.shop_dabao_money;
                goodsData.unit = "份";
                // The price was just set from a non-empty value, so the priced display branch
                // below is the one that runs.
                View itemView = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                TextView tvFoodName = (TextView) itemView.findViewById(R.id.tv_food_name);
                tvFoodName.setText(goodsData.name);

                TextView tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
                TextView tvNumber = (TextView) itemView.findViewById(R.id.tv_number);

                if(!TextUtils.isEmpty(goodsData.price)){
                    if(!TextUtils.isEmpty(goodsData.unit)){
                        tvUnit.setText(goodsData.price + "元/" + goodsData.unit);
                    }else {
                        tvUnit.setText(goodsData.price + "元");
                    }

                    tvNumber.setText("x" + goodsData.num);
                }else {
                    tvUnit.setVisibility(View.VISIBLE);
                    tvUnit.setText("x" + goodsData.num + goodsData.unit);
                    tvNumber.setVisibility(View.GONE);
                }
                holder.goodsLayout.addView(itemView);
                holder.background.setVisibility(View.VISIBLE);
            }
// 返回每一行的视图
            return view;
        }

    }
}
