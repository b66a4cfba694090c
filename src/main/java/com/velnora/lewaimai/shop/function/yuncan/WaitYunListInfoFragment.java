/*
 * Shows a pull-to-refresh list of orders loaded page by page from the wait_yuncan_list endpoint.
 * It lets the user grab one order or all of them, and can transfer every listed order to a courier
 * picked in a searchable dialog. All requests go through OkhttpUtils with one shared callback,
 * which branches on an integer mark to update the list, show toasts, open the login screen or open
 * the courier dialog. Grab, call and transfer successes all end in refreshOrders, which reloads
 * page one. Paging state (pageIndex, endFetched, noMoreData, loadMode) is set before a list
 * request and read back when its response arrives.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.CourierInfo;
import com.velnora.lewaimai.shop.bean.qucan.QucanListResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.function.qucan.ExceptionUpNewActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.CustomDialog;
import com.velnora.lewaimai.shop.util.DialogUtils;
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
 * Implements OnItemClickListener itself so that tapping a row opens the detail screen;
 * createFragmentView registers it on the list.
 */
public class WaitYunListInfoFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Each request passed to excuteOnUiThread carries one of these marks, and requestSuccess
     * switches on it to choose a handler, so every value must stay distinct.
     */
    private static final int markOrderList = 3;
    private static final int markCallRobot = 4;
    private static final int markBindYuncan = 5;
    private static final int markQucanTrans = 9;
    private static final int markQucanList = 10;
    /**
     * Values for loadMode: modeReset clears orders before adding the response rows, and
     * modeRefresh appends them to the rows already loaded.
     */
    private static final int modeReset = 0;
    private static final int modeRefresh = 1;
    /**
     * Static, so the value is shared by every instance of this fragment. It is set just before
     * each list request and read in requestSuccess and onRequestComplete.
     */
    private static int loadMode = modeReset;
    private View rootView;
    private PullToRefreshListView listView;
    private String username;
    private String password;
    private TakeOutOrderAdapter orderAdapter;

    /**
     * Backing list for orderAdapter. getView, onItemClick, the grab-all and transfer buttons and
     * the transfer confirm all read it; only the markOrderList branch of requestSuccess clears or
     * fills it.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private boolean firstLoad = true;
    /**
     * Next page number to request. It goes up after each non-empty page and is reset to 1 by
     * refreshOrders and when the end of the list is first reached.
     */
    private int pageIndex = 1;
    /**
     * Set once the list view is wired up; refreshOrders does nothing until then.
     */
    private boolean viewReady = false;
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    private String isOrderFlag;
    private boolean hasMore = false;
    private View emptyView;
    /**
     * Once true, loadNextPage passes is_new "0", which requestOrderList turns into "1" in the
     * request. Only refreshOrders clears it.
     */
    private boolean noMoreData;
    /**
     * Records that a short or empty page has been seen since the last refresh; a later short page
     * then sets noMoreData instead.
     */
    private boolean endFetched = false;
    private int footerVisibility = View.GONE;
    private TextView allTransView;
    private Dialog transAllDialog;

    /**
     * Loads the stored credentials; username keeps the value read here, while password is read
     * again before each list request.
     */
    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        // An empty string is the default when nothing has been stored under a key.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrderFlag = prefs.getString("is_order", "");
    }


    @Override
    public View createFragmentView() {
        // The empty view is handed to the list below, which shows it whenever the adapter has no
        // rows.
        rootView = View.inflate(hostContext, R.layout.fragment_wait_yun_list_info, null);
        emptyView = rootView.findViewById(R.id.empty);
        TextView emptyInfo = emptyView.findViewById(R.id.tv_empty_info);
        emptyInfo.setText("暂无订单数据");
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        allTransView = (TextView) rootView.findViewById(R.id.tv_all_trans);
        orderAdapter = new TakeOutOrderAdapter(orders);
        listView.setAdapter(orderAdapter);
        listView.setEmptyView(emptyView);
        // A translucent color is used as the row selector, so pressed rows show that color instead
        // of the default highlight.
        Drawable d = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(d);
        listView.setOnItemClickListener(this);
        // BOTH makes pull-down call refreshOrders and pull-up call loadNextPage. requestSuccess
        // narrows this to PULL_FROM_START after a short page and restores BOTH after a full one.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Labels for the bottom loading layout (pull-up); the three calls after these set the top
        // layout (pull-down).
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshOrders();
            }
        });
        // From here on refreshOrders may run; onResume calls it while the fragment is not hidden.
        viewReady = true;
        rootView.findViewById(R.id.tv_all_submit).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.tv_all_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grab-all is refused with a toast when no orders are listed. Otherwise a
                // confirmation dialog opens, and only its confirm button sends the request.
                if (orders.size() == 0) {
                    UIUtils.showToastSafe("暂无未交付订单！");
                    return;
                }
                showGrabAllDialog();
            }
        });
        allTransView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A transfer sends the ids of every listed order, so it needs at least one. The
                // courier list is fetched first, and the picker opens when that response arrives.
                if (orders.size() == 0) {
                    UIUtils.showToastSafe("暂无未交付订单！");
                    return;
                }
                requestWaitList();
            }
        });
        return rootView;
    }

    /**
     * Formats the current local time in the same pattern that formatCountdown parses.
     */
    public String getCurrentTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        return df.format(new Date(System.currentTimeMillis()));
    }


    /**
     * Requests page pageIndex in append mode. pageIndex already points past the last loaded page,
     * because requestSuccess increments it after each non-empty page.
     */
    public void loadNextPage() {
        loadMode = modeRefresh;
        String page = "" + pageIndex;
        // In the normal case is_new "1" is sent here, which requestOrderList turns into "0"; after
        // noMoreData is set, the outgoing value becomes "1".
        requestOrderList(page, noMoreData ? "0" : "1", HttpUrl.wait_yuncan_list);

    }

    /**
     * Reloads page 1 in reset mode and clears both end-of-list flags, but only while the view
     * exists and the fragment is visible; otherwise it only logs. It is called on resume, on
     * pull-down and after every grab, call or transfer success.
     */
    public void refreshOrders() {
        try {
            if (viewReady && isVisible()) {
                System.out.println("测试11111111");
                pageIndex = 1;
                loadMode = modeReset;
                endFetched = false;
                noMoreData = false;
                requestOrderList("1", "1", HttpUrl.wait_yuncan_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }


    /**
     * Builds the paged request and sends it with the shared callback under markOrderList. The
     * response is handled according to whatever loadMode holds when it arrives, not when it was
     * sent.
     */
    private void requestOrderList(String page, String is_new, String url) {
        // Clears firstLoad on the first list request; nothing else in this class changes it.
        if (firstLoad) firstLoad = false;
        // The password is read again on every list request, so a newly stored value is used. The
        // other request methods use this field as it was last read.
        password = prefs.getString("password", "");
        // The is_new argument is inverted here: "0" becomes "1", and any other value, including
        // the usual "1", becomes "0".
        HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryRequest(username, password, url, page, is_new.equals("0") ? "1" : "0", "1");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, markOrderList, hostContext);

    }

    /**
     * One callback serves every request in this class. Each handler branches on the mark that was
     * passed with the request.
     */
    private BaseCallBack callback = new BaseCallBack() {

        // One Gson instance is reused for parsing order-list responses.
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Runs after every request whatever its mark. It closes the loading dialog opened by
            // assignOrder, grabAllOrders or callRobot and stops any pull-to-refresh animation.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes end the refresh the same way. The null check covers a response that
            // arrives before the list view has been created.
            switch (loadMode) {
                case modeReset:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case modeRefresh:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(final int mark) {
            try {
                // A password error on any request sends the user to the login screen; a failure to
                // start that screen is ignored.
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure body goes to ActivityUtils.processingAccountFreeze; nothing else in this
            // class reacts to a failed request.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case markOrderList:
                    // A reset replaces the whole list, while an append keeps the earlier pages.
                    if (loadMode == modeReset) {
                        orders.clear();
                    }
                    // The response must contain data.rows; the code dereferences it without a null
                    // check.
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Only a non-empty page moves pageIndex forward, so an empty page leaves it
                    // unchanged unless it is reset below.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    // An empty page marks the end of the list, and the first time this happens
                    // pageIndex returns to 1. Because endFetched is then already true, the
                    // short-page branch below also sets noMoreData for this same response.
                    if (response.data.rows.size() == 0) {
                        if (!endFetched) {
                            endFetched = true;
                            pageIndex = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                        }
                    }
                    orders.addAll(response.data.rows);
                    // A page of 20 or more rows counts as full, so pull-up stays enabled; any
                    // shorter page disables it. Example: pages of 20 and then 7 rows leave 27
                    // orders, with pageIndex going 2, then 3, then reset to 1, endFetched true and
                    // only pull-down enabled.
                    if (response.data.rows.size() >= 20) {

                        if (!endFetched) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        // With pull-up disabled, loadNextPage cannot be triggered again until a
                        // pull-down refresh succeeds with a full page.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!endFetched) {
                            pageIndex = 1;
                            endFetched = true;
                            footerVisibility = View.VISIBLE;
                        } else {
                            noMoreData = true;
                        }
                    }

                    // The transfer button is shown when the response has a non-empty
                    // can_upstairs_transfer. Nothing in this class hides it again.
                    if (!TextUtils.isEmpty(response.data.can_upstairs_transfer)) {
                        allTransView.setVisibility(View.VISIBLE);
                    }
                    // The adapter reads orders directly, so this call is what makes the cleared or
                    // extended list appear.
                    orderAdapter.notifyDataSetChanged();
                    break;
                // A successful call or grab both close the loading dialog and reload page 1.
                case markCallRobot:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshOrders();
                    break;
                case markBindYuncan:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("抢单成功！");
                    refreshOrders();
                    break;
                // The courier list replaces allCouriers completely (it is cleared first, so
                // repeated fetches do not stack) and then opens the picker. showCourierDialog
                // returns early if a picker is already showing, so a repeated fetch then only
                // updates the data.
                case markQucanList:
                    QucanListResponse qucanListResponse = new Gson().fromJson(jsonObj.toString(), QucanListResponse.class);
                    allCouriers.clear();
                    allCouriers.addAll(qucanListResponse.data.qucan_list);
                    showCourierDialog();
                    break;
                // A successful transfer shows a toast and reloads the list from page 1.
                case markQucanTrans:
                    UIUtils.showToastSafe("转单成功！");
                    refreshOrders();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Prefix joined directly in front of every remark and exception image path, both for loading
     * and for the preview screen.
     */
    private String imageBaseUrl = "http://img.foodshop.example";

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    /**
     * Row adapter for orders. Rows are recycled through MyHolder, so every view whose state
     * depends on the order is set or reset on each bind. Child views for goods and remark images
     * are removed and rebuilt every time.
     */
    private class TakeOutOrderAdapter extends MyBaseAdapter {

        public TakeOutOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MyHolder holder;
            // Reads the fragment's orders list, the same list that was passed to the constructor.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.addHeightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.areaLabel = (TextView) convertView.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) convertView.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                holder.pickupTime = (TextView) convertView.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = (LinearLayout) convertView.findViewById(R.id.ll_yingde);
                holder.yingdeText = (TextView) convertView.findViewById(R.id.tv_yingde);
                holder.orderMemo = (TextView) convertView.findViewById(R.id.tv_order_memo);
                holder.exceptionText = (TextView) convertView.findViewById(R.id.tv_exception);
                holder.cardButton = (TextView) convertView.findViewById(R.id.tv_card);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
                holder.opLayout = (LinearLayout) convertView.findViewById(R.id.ll_op);
                holder.createType = (TextView) convertView.findViewById(R.id.tv_create_type);
                holder.bottomDivider = convertView.findViewById(R.id.view_bottom);
                holder.goodsLayout = (LinearLayout) convertView.findViewById(R.id.ll_goods);
                holder.bgView = convertView.findViewById(R.id.view_bg);
                holder.submitLayout = (LinearLayout) convertView.findViewById(R.id.tv_submit);
                holder.submitInfo = (TextView) convertView.findViewById(R.id.tv_submit_info);
                holder.reportExceptionButton = (TextView) convertView.findViewById(R.id.tv_exception1);
                holder.grabAccountName = (TextView) convertView.findViewById(R.id.tv_qiang_name);
                holder.exceptionInfo = (TextView) convertView.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) convertView.findViewById(R.id.ll_exception);
                holder.remarkImagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_bei_img);
                holder.remarkImagesContainer = (LinearLayout) convertView.findViewById(R.id.ll_beizhu_img);
                holder.exceptionImagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_e_img);
                holder.exceptionImage1 = (ImageView) convertView.findViewById(R.id.iv_e1);
                holder.exceptionImage2 = (ImageView) convertView.findViewById(R.id.iv_e2);
                holder.exceptionImage3 = (ImageView) convertView.findViewById(R.id.iv_e3);
                holder.reservedIcon = convertView.findViewById(R.id.iv_yuyue);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // The icon is hidden first and shown only for reserved orders, so a recycled row never
            // keeps an earlier order's state.
            holder.reservedIcon.setVisibility(View.GONE);
            if (order.is_reserved.equals("1")) {
                //预约单
                holder.reservedIcon.setVisibility(View.VISIBLE);
            }
            // The grab-account line appears only when check_card_name is non-empty.
            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.grabAccountName.setText("抢单账号：" + order.check_card_name);
                holder.grabAccountName.setVisibility(View.VISIBLE);
            } else {
                holder.grabAccountName.setVisibility(View.GONE);
            }
            // The result is an empty string when the expected date cannot be parsed, and that
            // hides the time line below.
            String time = formatCountdown(order.yuncan_expect_date);

            // Only the first row shows this extra layout.
            if (position == 0) {
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addHeightLayout.setVisibility(View.GONE);
            }


            // from_type chooses the source icon: codes 1, 2 and 8 each have their own icon, 0, 3
            // and 4 share one, and any other value gets the generic icon. A null from_type throws
            // at equals.
            if (order.from_type.equals("1")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }
            holder.orderNo.setText("订单编号：" + order.order_num);


            // The number is shown as #n unless it is empty or "0".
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

            holder.areaLabel.setVisibility(View.GONE);
            if (TextUtils.isEmpty(time)) {
                holder.pickupTime.setVisibility(View.GONE);
            } else {
                SpannableString spanStr = new SpannableString(time);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));

                // The remaining-time label is 7 characters including its full-width colon, and the
                // overdue label is 6. The label is colored gray and the duration after it red.
                // Example: an overdue text of length 9 gets gray on 0 to 6 and red on 6 to 9.
                if (time.contains("交付剩余时间")) {
                    spanStr.setSpan(fcs, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanStr.setSpan(fcs2, 7, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spanStr.setSpan(fcs, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanStr.setSpan(fcs2, 6, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.pickupTime.setVisibility(View.VISIBLE);
                holder.pickupTime.setText(spanStr);
            }
            holder.shopName.setVisibility(View.VISIBLE);
            holder.shopName.setText(order.shop_name);


            // The memo line appears only when memo is non-empty.
            if (!TextUtils.isEmpty(order.memo)) {
                holder.orderMemo.setText("订单备注：" + order.memo);
                holder.orderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.orderMemo.setVisibility(View.GONE);
            }
            // These are cleared before rebuilding, because a recycled row would otherwise keep the
            // previous order's image rows.
            holder.remarkImagesLayout.setVisibility(View.GONE);
            holder.remarkImagesContainer.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.remarkImagesLayout.setVisibility(View.VISIBLE);
                String[] images;
                // A semicolon takes priority as the separator, and a comma is used only when no
                // semicolon appears. With neither, the whole string is treated as one path.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {
                    if (order.remarks_images.contains(";")) {
                        images = order.remarks_images.split(";");

                    } else {
                        images = order.remarks_images.split(",");
                    }
                } else {
                    images = new String[]{order.remarks_images};
                }
                // imageViews, imageUrls and images stay index-aligned, because views and URLs are
                // added in the same order as the paths.
                ArrayList<ImageView> imageViews = new ArrayList<>();
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.clear();

                // four images per line
                for (int j = 0; j < images.length; j += 4) {
                    // Each pass builds one row for paths j to j+3 and adds only the ones that
                    // exist. With 6 paths, the first row gets 4 views and the second gets 2.
                    View line = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout lineLayout = line.findViewById(R.id.ll_beizhu);

                    View item1 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView imageView1 = item1.findViewById(R.id.iv_img);
                    lineLayout.addView(item1);
                    imageViews.add(imageView1);
                    imageUrls.add(imageBaseUrl + images[j]);
                    if (j + 1 < images.length) {
                        View item2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView2 = item2.findViewById(R.id.iv_img);
                        lineLayout.addView(item2);
                        imageViews.add(imageView2);

                        imageUrls.add(imageBaseUrl + images[j + 1]);
                    }
                    if (j + 2 < images.length) {
                        View item3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = item3.findViewById(R.id.iv_img);
                        lineLayout.addView(item3);
                        imageViews.add(imageView3);

                        imageUrls.add(imageBaseUrl + images[j + 2]);
                    }
                    if (j + 3 < images.length) {
                        View item4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView4 = item4.findViewById(R.id.iv_img);
                        lineLayout.addView(item4);
                        imageViews.add(imageView4);
                        imageUrls.add(imageBaseUrl + images[j + 3]);
                    }
                    // Each finished row goes into the container that was emptied at the start of
                    // this bind.
                    holder.remarkImagesContainer.addView(line);

                }

                // A second pass loads each path into its view and tags the view with its index, so
                // a tap knows which image to open first.
                for (int i = 0; i < images.length; i++) {
                    Picasso.with(hostContext).load(imageBaseUrl + images[i]).into(imageViews.get(i));
                    imageViews.get(i).setTag(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            // The preview receives the whole URL list as JSON, plus the tapped
                            // index as ID.
                            intent.putExtra("imgs", new Gson().toJson(imageUrls));
                            intent.putExtra("ID", (int) v.getTag());
                            startActivity(intent);
                        }
                    });
                }
            }
            // The shop's income line; it may be hidden below depending on is_open_shopincome.
            holder.priceText.setText("商家应得金额：" + order.shop_pre_income + "元");

            // An empty create_type hides the source line. Codes 1 to 5 and 8 map to their own
            // source labels, and any other code shows the same label as 1.
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createType.setVisibility(View.GONE);
            } else {
                holder.createType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.createType.setText("订单来源：快达专送订单");
                        break;
                    case "2":
                        holder.createType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.createType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.createType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.createType.setText("订单来源：快达专送订单");
                        break;
                }
            }
            // These views are reset to defaults before the per-order checks below. opLayout and
            // cardButton are shown again at the end of getView.
            holder.yingdeLayout.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.cardButton.setVisibility(View.GONE);
            holder.areaLabel.setVisibility(View.GONE);
            holder.opLayout.setVisibility(View.GONE);

            // The income line stays only when is_open_shopincome is present and not "0".
            if (!TextUtils.isEmpty(order.is_open_shopincome)) {
                if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                    holder.priceText.setVisibility(View.GONE);
                }
            } else {
                holder.priceText.setVisibility(View.GONE);
            }

            // Only the last row shows the bottom divider.
            if (position == orders.size() - 1) {
                holder.bottomDivider.setVisibility(View.VISIBLE);

            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }
            // Goods views are rebuilt from scratch on every bind, and the background strip starts
            // hidden.
            holder.goodsLayout.removeAllViews();
            holder.bgView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {

                Gson gsons = new Gson();
                // order_item holds a JSON array of GoodsData, which Gson parses again on every
                // bind.
                ArrayList<GoodsData> goods = gsons.fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());
                // Collects the distinct non-empty pocket ids in the order they first appear.
                ArrayList<String> pockets = new ArrayList<>();
                for (int i = 0; i < goods.size(); i++) {
                    if (!TextUtils.isEmpty(goods.get(i).pocket_id) && !pockets.contains(goods.get(i).pocket_id)) {
                        pockets.add(goods.get(i).pocket_id);
                    }
                }

                // When no item has a pocket id, a single pocket is assumed, so the single-pocket
                // path below lists every item.
                if (pockets.size() == 0) {
                    pockets.add("1");
                }

                // With several pockets, header i is labelled i+1 and lists the goods whose
                // pocket_id equals i+1 written as text, rather than the collected id itself.
                // Example: ids "1" and "2" give two headers, listing the pocket 1 goods and then
                // the pocket 2 goods.
                if (pockets.size() > 1) {
                    for (int i = 0; i < pockets.size(); i++) {
                        View view = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tv_pocket_name = (TextView) view.findViewById(R.id.tv_pocket_name);
                        tv_pocket_name.setText("口袋" + (i + 1));
                        holder.goodsLayout.addView(view);
                        for (int j = 0; j < goods.size(); j++) {
                            if (((i + 1) + "").equals(goods.get(j).pocket_id)) {
                                GoodsData goodsData = goods.get(j);
                                View item_goods = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                ((TextView) item_goods.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                                TextView tv_unit = item_goods.findViewById(R.id.tv_unit);
                                TextView tv_number = (TextView) item_goods.findViewById(R.id.tv_number);
                                // With a price, the unit field shows the price per unit (or just
                                // the price when there is no unit) and the number field shows x
                                // num. Without a price, the unit field shows x num followed by the
                                // unit and the number field is hidden.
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

                                holder.goodsLayout.addView(item_goods);
                            }
                        }
                    }
                } else {
                    // With one pocket, every item is listed without headers, using the same price
                    // and unit rules.
                    for (int i = 0; i < goods.size(); i++) {
                        GoodsData goodsData = goods.get(i);
                        View item_goods = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        ((TextView) item_goods.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                        TextView tv_unit = item_goods.findViewById(R.id.tv_unit);
                        TextView tv_number = (TextView) item_goods.findViewById(R.id.tv_number);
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

                        holder.goodsLayout.addView(item_goods);
                    }
                }
                // The background strip is shown here only when no packing-fee row will follow;
                // that row shows the strip itself.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.bgView.setVisibility(View.VISIBLE);
                }
            }

            // The packing fee is drawn as a made-up goods row with a count of 1 and a fixed unit,
            // so it always takes the price branch. It is added even when order_item is empty.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData goodsData = new GoodsData();
                goodsData.name = "商家应得打包费";
                goodsData.num = "1";
                goodsData.price = order.shop_dabao_money;
                goodsData.unit = "份";
                View item_goods = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                ((TextView) item_goods.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                TextView tv_unit = item_goods.findViewById(R.id.tv_unit);
                TextView tv_number = (TextView) item_goods.findViewById(R.id.tv_number);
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

                holder.goodsLayout.addView(item_goods);
                holder.bgView.setVisibility(View.VISIBLE);
            }
            // Opens the exception report screen for this order, with request code 0. When an
            // earlier report exists, its text, date and user are passed along.
            holder.reportExceptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(hostContext, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", order.id);
                    if (order.unusual_info != null) {
                        intent.putExtra("qucan_unusual_info", order.unusual_info.qucan_unusual_info);
                        intent.putExtra("unusual_date", order.unusual_info.unusual_date);
                        intent.putExtra("unusual_user", order.unusual_info.unusual_user);
                    }
                    startActivityForResult(intent, 0);
                }
            });
            // With no exception data, the button reads as a new report and both exception blocks
            // are hidden.
            if (order.unusual_info == null) {
                holder.reportExceptionButton.setText("上报异常");
                holder.exceptionLayout.setVisibility(View.GONE);
                holder.exceptionImagesLayout.setVisibility(View.GONE);
            } else {
                // The button switches to its continue label only when earlier exception text
                // exists, and the text block is shown only in that case.
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.reportExceptionButton.setText("继续上报");
                    holder.exceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.reportExceptionButton.setText("上报异常");
                    holder.exceptionLayout.setVisibility(View.GONE);
                }

                // Exception images use up to three slots, all hidden first, and the separators
                // follow the same rule as remark images. Two paths fill two slots, three or more
                // fill the first three, and a string without any separator fills only the first
                // slot.
                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.exceptionImagesLayout.setVisibility(View.GONE);
                } else {
                    holder.exceptionImagesLayout.setVisibility(View.VISIBLE);
                    holder.exceptionImage1.setVisibility(View.GONE);
                    holder.exceptionImage2.setVisibility(View.GONE);
                    holder.exceptionImage3.setVisibility(View.GONE);
                    if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {
                        String[] images;
                        if (order.unusual_info.imgs.contains(";")) {
                            images = order.unusual_info.imgs.split(";");

                        } else {
                            images = order.unusual_info.imgs.split(",");
                        }
                        // Shared by the click listeners below; each one opens the preview at its
                        // own fixed index.
                        final ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.clear();

                        if (images.length == 2) {
                            holder.exceptionImage1.setVisibility(View.VISIBLE);
                            holder.exceptionImage2.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + images[0]).into(holder.exceptionImage1);
                            Picasso.with(hostContext).load(imageBaseUrl + images[1]).into(holder.exceptionImage2);
                            imageUrls.add(imageBaseUrl + images[0]);
                            imageUrls.add(imageBaseUrl + images[1]);
                            holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);

                                }
                            });
                            holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                        }
                        if (images.length >= 3) {
                            holder.exceptionImage1.setVisibility(View.VISIBLE);
                            holder.exceptionImage2.setVisibility(View.VISIBLE);
                            holder.exceptionImage3.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + images[0]).into(holder.exceptionImage1);
                            Picasso.with(hostContext).load(imageBaseUrl + images[1]).into(holder.exceptionImage2);
                            Picasso.with(hostContext).load(imageBaseUrl + images[2]).into(holder.exceptionImage3);
                            imageUrls.add(imageBaseUrl + images[0]);
                            imageUrls.add(imageBaseUrl + images[1]);
                            imageUrls.add(imageBaseUrl + images[2]);
                            holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);

                                }
                            });
                            holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            holder.exceptionImage3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });
                        }

                    } else {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.exceptionImage1);
                        holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In the single-image case, the one-element list is built when the
                                // image is tapped.
                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(imageBaseUrl + order.unusual_info.imgs);

                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });
                    }
                }
            }
            // Every row ends with the grab button visible and wired to assignOrder for this
            // order's id.
            holder.submitLayout.setVisibility(View.GONE);
            holder.cardButton.setVisibility(View.VISIBLE);
            holder.opLayout.setVisibility(View.VISIBLE);
            holder.cardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    assignOrder(order.id);
                }
            });
            return convertView;
        }


    }

    /**
     * Returns the time until dateStr, or the time past it, as a labelled duration in days, hours
     * and minutes. Seconds are dropped, and anything under one minute shows as 1 minute. A parse
     * failure gives an empty string. An exactly equal time falls into the overdue branch.
     */
    private String formatCountdown(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeString = "";
        try {
            Date orderTime = dateFormat.parse(dateStr);
            Date nowTime = new Date();
            if (orderTime.getTime() > nowTime.getTime()) {
                long uc = orderTime.getTime() - nowTime.getTime();
                // Whole days come first, then hours and minutes from the remainders. Example:
                // 90,061,000 ms is 1 day (86,400,000), then 1 hour from the remaining 3,661,000,
                // then 1 minute from 61,000.
                long days = uc / (1000 * 60 * 60 * 24);
                long leftds = uc - days * (1000 * 60 * 60 * 24);
                long hours = leftds / (1000 * 60 * 60);
                long leftms = leftds - hours * (1000 * 60 * 60);
                long mins = leftms / (1000 * 60);
                // Units are dropped only from the front. Once days are shown, hours are printed
                // even when zero, as in 2 days 0 hours 5 minutes.
                if (days > 0) {
                    timeString = "交付剩余时间：" + days + "天" + hours + "小时" + mins + "分钟";
                } else {
                    if (hours > 0) {
                        timeString = "交付剩余时间：" + hours + "小时" + mins + "分钟";
                    } else {
                        if (mins > 0) {
                            timeString = "交付剩余时间：" + mins + "分钟";
                        } else {
                            timeString = "交付剩余时间：1分钟";
                        }
                    }
                }
            } else {
                // The overdue branch uses the same breakdown on the elapsed time.
                long uc =  nowTime.getTime() - orderTime.getTime();
                long days = uc / (1000 * 60 * 60 * 24);
                long leftds = uc - days * (1000 * 60 * 60 * 24);
                long hours = leftds / (1000 * 60 * 60);
                long leftms = leftds - hours * (1000 * 60 * 60);
                long mins = leftms / (1000 * 60);
                if (days > 0) {
                    timeString = "交付已超时：" + days + "天" + hours + "小时" + mins + "分钟";
                } else {
                    if (hours > 0) {
                        timeString = "交付已超时：" + hours + "小时" + mins + "分钟";
                    } else {
                        if (mins > 0) {
                            timeString = "交付已超时：" + mins + "分钟";
                        } else {
                            timeString = "交付已超时：1分钟";

                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return timeString;
    }


    /**
     * The list's pull header takes position 0, so the order at index n arrives as position n+1.
     * Positions outside 1 to size are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, YuncanDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            // The detail screen is started from hostContext with the order id, not from the
            // fragment.
            hostContext.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试：" + this.isHidden());
        // Refreshes on every resume while the fragment is not hidden; refreshOrders also checks
        // isVisible itself.
        if (!this.isHidden()) {
            refreshOrders();
        }
    }

    /**
     * View holder for one courier row in the transfer dialog.
     */
    public class DiliverymanHolder {
        TextView nameView;
        ImageView borderView;
        private int position;
    }

    /**
     * Courier row adapter. It keeps the same list instance it is given (filteredCouriers), so the
     * search filter updates it by clearing and refilling that list and then calling
     * notifyDataSetChanged.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private CourierInfo courier;
        private ArrayList<CourierInfo> couriers;

        public SelectAdapter(Collection<?> mList) {
            super(mList);
            // The cast assumes the caller passes an ArrayList of CourierInfo.
            couriers = (ArrayList<CourierInfo>) mList;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            courier = couriers.get(position);
            DiliverymanHolder holder = null;

            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_select_diliveryman, null);
                holder = new DiliverymanHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_diliveryman_name);
                holder.borderView = (ImageView) convertView.findViewById(R.id.tv_select_border);
                convertView.setTag(holder);
            } else {
                holder = (DiliverymanHolder) convertView.getTag();
            }

            // The plain account name is set first; the styled text below replaces it for flagged
            // couriers.
            holder.nameView.setText(courier.account);

            // Couriers whose must_and_guard is "2" get a red suffix after their account name,
            // while the account part stays dark gray.
            if (!TextUtils.isEmpty(courier.must_and_guard) && courier.must_and_guard.equals("2")) {
                String tipStr = courier.account + "（未购买保障计划）";
                SpannableString spanStr = new SpannableString(tipStr);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                spanStr.setSpan(fcs, 0, courier.account.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(fcs1, courier.account.length(), tipStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(spanStr);
            }

            // The selection mark follows pendingCourierId rather than selectedIndex, so a
            // highlight survives a change of filter.
            holder.borderView.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(pendingCourierId) && courier.id.equals(pendingCourierId)) {
                holder.borderView.setBackgroundResource(R.mipmap.selected);
            }
            holder.position = position;

            return convertView;
        }

    }

    /**
     * The current search result. The dialog's adapter, selectedIndex and the confirm button all
     * refer to this list.
     */
    private ArrayList<CourierInfo> filteredCouriers = new ArrayList<>();
    /**
     * The full courier list from the last markQucanList response.
     */
    private ArrayList<CourierInfo> allCouriers = new ArrayList<>();
    /**
     * Index into filteredCouriers of the chosen courier, or -1 when none is chosen; every filter
     * change resets it.
     */
    private int selectedIndex = -1;
    private List<Boolean> checkedStates;
    /**
     * The id highlighted in the dialog. It starts as the last confirmed courierId and changes with
     * each accepted tap.
     */
    private String pendingCourierId;
    private Dialog courierDialog;
    private ListView courierListView;
    private SelectAdapter courierAdapter;
    /**
     * The last confirmed courier, used to preselect it the next time the dialog opens.
     */
    private String courierName;
    private String courierId;

    /**
     * Builds and shows the bottom courier picker, or returns if one is already showing. The list
     * is filled from allCouriers, so this must run after the courier-list response has filled it.
     */
    private void showCourierDialog() {
        if (courierDialog != null && courierDialog.isShowing()) {
            return;
        }


        // The highlight starts at the courier confirmed last time, or null on first use.
        pendingCourierId = courierId;
        final View view = View.inflate(hostContext, R.layout.dialog_qucan_trans, null);
        courierListView = (ListView) view.findViewById(R.id.lv_diliveryman);

        final EditText searchEdit = (EditText) view.findViewById(R.id.et_search);
        final ImageView clearButton = view.findViewById(R.id.iv_close);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores the full list. Any other text keeps the couriers whose
                // account contains it, matched case-sensitively. Either way the selection index is
                // cleared, so the user must tap again.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    clearButton.setVisibility(View.GONE);
                    selectedIndex = -1;
                    filteredCouriers.clear();
                    filteredCouriers.addAll(allCouriers);
                    courierAdapter.notifyDataSetChanged();
                } else {
                    clearButton.setVisibility(View.VISIBLE);

                    selectedIndex = -1;
                    filteredCouriers.clear();
                    for (int i = 0; i < allCouriers.size(); i++) {
                        if (allCouriers.get(i).account.contains(searchEdit.getText().toString())) {
                            filteredCouriers.add(allCouriers.get(i));
                        }
                    }
                    courierAdapter.notifyDataSetChanged();
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher above, and the same reset is then
                // repeated here.
                searchEdit.setText("");
                clearButton.setVisibility(View.GONE);
                selectedIndex = -1;
                filteredCouriers.clear();
                filteredCouriers.addAll(allCouriers);
                courierAdapter.notifyDataSetChanged();
            }
        });
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams layoutParams = courierListView.getLayoutParams();
        // The list height is the screen height minus 300 dp.
        layoutParams.height = screenHeight - UIUtils.dip2px(300);
        courierListView.setLayoutParams(layoutParams);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm requires a selection. It then closes the dialog, stores the chosen
                // courier and sends the transfer for every order in the list.
                if (selectedIndex == -1) {
                    UIUtils.showToastSafe("请选择取餐员！");
                    return;
                }
                courierDialog.cancel();
                if (selectedIndex != -1) {
                    courierName = filteredCouriers.get(selectedIndex).name;
                    courierId = filteredCouriers.get(selectedIndex).id;
                }
                // comma-separated ids of all listed orders
                String order_ids = "";
                // Example: ids 11, 12 and 13 build "11,12,13,", and the final comma is then cut to
                // give "11,12,13". An empty list stays an empty string.
                for (int i = 0; i < orders.size(); i++) {
                    order_ids = order_ids + orders.get(i).id + ",";
                }
                if (order_ids.contains(",")) {
                    order_ids = order_ids.substring(0, order_ids.length() - 1);
                }

                transferOrders(order_ids, courierId);
            }
        });

        filteredCouriers.clear();
        filteredCouriers.addAll(allCouriers);
        selectedIndex = -1;
        // Preselects the previously confirmed courier; if an id appears more than once, the last
        // match wins.
        for (int i = 0; i < filteredCouriers.size(); i++) {
            if (TextUtils.equals(filteredCouriers.get(i).id, pendingCourierId)) {
                selectedIndex = i;
            }
        }
        // Created after filteredCouriers is filled and before the dialog shows, so the search
        // listener always has an adapter to notify.
        courierAdapter = new SelectAdapter(filteredCouriers);
        courierListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A courier whose must_and_guard is "2" cannot be chosen and gets a toast; any
                // other value, or none, selects the tapped row.
                if (!TextUtils.isEmpty(filteredCouriers.get(position).must_and_guard)) {
                    if (filteredCouriers.get(position).must_and_guard.equals("2")) {
                        UIUtils.showToastSafe("该骑手未购买保障计划不支持分配！");
                    } else {
                        selectedIndex = position;
                        pendingCourierId = filteredCouriers.get(position).id;

                        courierAdapter.notifyDataSetChanged();
                    }
                } else {
                    selectedIndex = position;
                    pendingCourierId = filteredCouriers.get(position).id;

                    courierAdapter.notifyDataSetChanged();
                }
            }
        });
        courierListView.setAdapter(courierAdapter);

        // The dialog is kept in a field so that the confirm button and the early return at the top
        // can reach it.
        courierDialog = DialogUtils.BottonDialog(hostContext, view);
        courierDialog.show();
    }

    /**
     * View holder for order rows; getView fills its fields once for each newly inflated view.
     */
    public class MyHolder {
        public TextView areaLabel;
        public TextView orderNo;
        public ImageView fromTypeIcon;
        public TextView shopName;
        public TextView restaurantNumber;
        public TextView pickupTime;
        public LinearLayout yingdeLayout;
        public TextView yingdeText;
        public TextView orderMemo;
        public TextView exceptionText;
        public TextView cardButton;
        public TextView priceText;
        public LinearLayout opLayout;
        public TextView createType;
        public TextView grabAccountName;
        public View bottomDivider;
        public LinearLayout goodsLayout;
        public View bgView;
        public LinearLayout submitLayout;
        public TextView submitInfo;
        public TextView reportExceptionButton;
        public LinearLayout exceptionLayout;
        public TextView exceptionInfo;
        public LinearLayout remarkImagesLayout;
        public LinearLayout remarkImagesContainer;
        public LinearLayout exceptionImagesLayout;
        public ImageView exceptionImage1;
        public ImageView exceptionImage2;
        public ImageView exceptionImage3;
        public LinearLayout addHeightLayout;
        public ImageView reservedIcon;
    }

    /**
     * Grabs one order. It shows the loading dialog, which is created once and reused, then sends
     * the order id to bind_yuncan under markBindYuncan. The callback closes the dialog and
     * refreshes the list on success.
     */
    private void assignOrder(String orderID) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, HttpUrl.bind_yuncan, orderID);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.bind_yuncan, callback, markBindYuncan, this);

    }

    /**
     * Uses the same endpoint, mark and loading dialog as assignOrder, but sends no order id.
     */
    private void grabAllOrders() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.bind_yuncan);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.bind_yuncan, callback, markBindYuncan, this);
    }

    /**
     * Confirmation for grab-all. Touching outside does not close it, and only the confirm button
     * calls grabAllOrders.
     */
    private void showGrabAllDialog() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_songda, null);
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getContext());

        TextView tv_tips2 = (TextView) view.findViewById(R.id.tv_tips2);
        tv_tips2.setText("确定要全部抢单吗？");

        transAllDialog = customBuilder
                .cancelTouchout(false)
                .view(view).heightpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The buttons reach the dialog through the field, which build() assigns
                        // before show() is called.
                        if (transAllDialog.isShowing()) {
                            transAllDialog.dismiss();
                        }
                        grabAllOrders();
                    }
                }).addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (transAllDialog.isShowing()) {
                            transAllDialog.dismiss();
                        }
                    }
                }).build();
        transAllDialog.show();
    }

    /**
     * Sends the courier id and the comma-joined order ids to qucan_trans, and success refreshes
     * the list. No loading dialog is shown for this request.
     */
    private void transferOrders(String orderId, String id) {
        HashMap<String, String> map = NormalRequest.QucanTransRequest(username, password, HttpUrl.qucan_trans, id, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.qucan_trans, callback, markQucanTrans, this);
    }

    /**
     * A cancel/confirm dialog in which both buttons only dismiss it; it sends no request.
     */
    private void showConfirmDialog() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_songda, null);
        final Dialog dialog;
        dialog = DialogUtils.centerDialog(getContext(), view);
        TextView tv_quit = view.findViewById(R.id.tv_quit);
        TextView tv_confrim = view.findViewById(R.id.tv_confirm);
        tv_quit.setText("取消");
        tv_confrim.setText("确定");
        // Touching outside the dialog does not close it, so one of its two buttons must be used.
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

            }
        });
        dialog.show();
    }

    /**
     * Posts this order id to callrobot under markCallRobot, sharing the same loading dialog;
     * success shows a toast and refreshes the list.
     */
    public void callRobot(String orderID) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, orderID);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, markCallRobot, this);
    }

    /**
     * Fetches the courier list; the response fills allCouriers and opens showCourierDialog.
     */
    private void requestWaitList() {
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.get_other_qucan_list);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.get_other_qucan_list, callback, markQucanList, this);
    }
}
