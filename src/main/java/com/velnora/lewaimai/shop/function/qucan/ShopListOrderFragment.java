/*
 * Shows a shop's orders waiting for pickup in a pull-to-refresh list, fetched page by page from
 * the Qucan_wait endpoint, with a countdown or overdue label on each row. reloadFirstPage and
 * loadNextPage set loadMode and page. requestOrders builds the request from stored credentials and
 * shopType. The shared callBack merges the returned rows into orders, advances page and switches
 * the list mode and footers. Loads only start once createFragmentView has set isViewCreated, and
 * setShopInfo, onResume, a change to visible and the pull gestures all trigger them; take and call
 * replies reload page 1.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopListOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Tells onRequestComplete and the MARK_LIST branch whether a reply replaces orders
     * (MODE_REFRESH) or is appended (MODE_LOAD_MORE); it is static, so every instance of this
     * fragment shares one value.
     */
    private static int loadMode;
    private LinearLayout backView;
    private TextView titleView;
    private View contentView;
    private String shopName;
    private String shopId;
    private PullToRefreshListView listView;
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String isOrder;
    private LoadingDialog loadingDialog;
    private ShopListOrderAdapter adapter;
    /**
     * Backing list for the adapter; the callback mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    /**
     * Gate checked by loadIfVisible; requestOrders clears it on every call and the btn_loadmore
     * click sets it again.
     */
    private boolean isFirstLoad = true;
    /**
     * Next page to request, sent as a string. It starts at 1, grows by one for each non-empty
     * reply and goes back to 1 when the end is first reached or reloadFirstPage runs.
     */
    private int page = 1;
    LinearLayout loadMoreLayout;
    /**
     * Set as the last step of createFragmentView; reloadFirstPage does nothing until then, because
     * requestOrders touches loadMoreLayout.
     */
    private boolean isViewCreated = false;
    private boolean hasMore = false;
    /**
     * True once a short or empty page has been seen since the last reloadFirstPage; the first such
     * page shows the load-more footer and a later one shows the end text.
     */
    private boolean isEndReached = false;
    private int loadMoreVisibility = View.GONE;
    private TextView footerText;
    /**
     * Chooses the state that loadNextPage sends: true sends "0", which requestOrders turns into
     * flag "1", and false sends "1", which becomes "0".
     */
    private boolean isNewest;
    /**
     * Marks passed with each request and handed back to requestSuccess, so one callback can tell
     * list, call and take replies apart.
     */
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL = 4;
    private static final int MARK_TAKE = 78;

    /**
     * Every request in this fragment reports here; the two error hooks ignore the failure.
     */
    private BaseCallBack callBack = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Fragment.startActivity throws when the fragment is not attached to an activity; that
            // exception is swallowed here.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void onRequestComplete() {
            // Closes the dialog that callOrder may have opened, then ends the pull indicator; both
            // load modes end it the same way.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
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
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // A refresh replaces the list, while a load-more reply is appended to it.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    footerText.setVisibility(View.GONE);
                    GetTakeOutOrderResponse shopListResponse = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Only a non-empty page advances page, so after an empty reply the same page
                    // number would be requested again unless it is reset below.
                    if (shopListResponse.data.rows.size() > 0) {
                        page++;
                    }

                    // Snapshot taken before the empty-page branch can set isEndReached, so the
                    // short-page branch below can still tell a first end from a repeated one.
                    boolean endReachedBefore = isEndReached;
                    // Empty page: the first time, mark the end and reset page to 1; once the end
                    // is already marked, show the end text and hide load-more.
                    if (shopListResponse.data.rows.size() == 0) {
                        if (!isEndReached) {
                            isEndReached = true;
                            page = 1;
                            loadMoreVisibility = View.VISIBLE;

                        } else {
                            loadMoreVisibility = View.GONE;
                            footerText.requestLayout();
                            footerText.setVisibility(View.VISIBLE);
                            loadMoreLayout.setVisibility(View.GONE);
                        }
                    }

                    orders.addAll(shopListResponse.data.rows);


                    // Twenty or more rows means more may exist: before the end, pull-up stays
                    // enabled; after it, the tap-to-load footer is shown instead.
                    if (shopListResponse.data.rows.size() >= 20) {
                        if (!isEndReached) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                        }
                        hasMore = true;
                    } else {
                        // Under 20 rows turns off pull-up. Example: a first reply of 7 rows, with
                        // endReachedBefore false, resets page to 1, sets isEndReached and shows
                        // load-more. A later short reply shows the end text and sets isNewest. An
                        // empty first reply also lands here with endReachedBefore false, so it
                        // shows load-more too.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!endReachedBefore) {
                            page = 1;
                            isEndReached = true;
                            loadMoreVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(loadMoreVisibility);
                        } else {
                            footerText.requestLayout();
                            footerText.setVisibility(View.VISIBLE);
                            isNewest = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    // After a call or take succeeds, the list is fetched again from page 1 so the
                    // order's new state shows.
                    reloadFirstPage();
                    break;
                case MARK_TAKE:
                    UIUtils.showToastSafe("取餐成功！");
                    reloadFirstPage();
                    break;
            }
            return;
        }
    };


    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Any message delivered here reloads the first page; what the message carries is
            // ignored.
            reloadFirstPage();
            return true;
        }
    });
    View footerView;


    @Override
    public void initFragmentData() {
        // Username and is_order are read once here, while requestOrders reads the password again
        // on each request.
        preferences = BaseApplication.getAppPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");
    }

    @Override
    public View createFragmentView() {
        contentView = View.inflate(hostContext, R.layout.fragment_shop_list_order, null);
        backView = (LinearLayout) contentView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        titleView = contentView.findViewById(R.id.tv_title);

        // Footer holding the tap-to-load row; it stays hidden until a short or empty page shows
        // it.
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        loadMoreLayout = footerView.findViewById(R.id.ll_load_more);
        loadMoreLayout.setVisibility(View.GONE);

        listView = (PullToRefreshListView) contentView.findViewById(R.id.myxlistview);
        // A transparent selector stops rows from showing a pressed highlight.
        Drawable draw = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(draw);
        ListView realListView = listView.getRefreshableView();
        realListView.addFooterView(footerView);
        // End-of-list text added as a second footer; it stays hidden until the end has been
        // reached twice.
        footerText = new TextView(getBaseActivity());
        footerText.setText("已经到底了");
        footerText.setTextSize(16);
        footerText.setGravity(Gravity.CENTER);
        footerText.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView.setEmptyView(contentView.findViewById(android.R.id.empty));

        // Must run after loadMoreLayout is found, because it attaches a listener to a child of
        // that layout.
        initLoadListeners(contentView);

        // The adapter gets the same orders list the callback mutates, so changes show after
        // notifyDataSetChanged.
        adapter = new ShopListOrderAdapter(orders);
        listView.setAdapter(adapter);

        listView.mRefreshableView.addFooterView(footerText);

        footerText.setVisibility(View.GONE);

        listView.setOnItemClickListener(this);


        // Starts with both pull directions; the callback narrows this to PULL_FROM_START when a
        // page comes back short.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // Labels for pulling from the end (next page); the block after sets the labels for pulling
        // from the start (reload).
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        // onPullUpToRefresh is pull from the end (next page) and onPullDownToRefresh is pull from the start
        // (reload), matching the labels set above.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                reloadFirstPage();
            }
        });
        // shopName is null if setShopInfo has not run yet; in that case setShopInfo sets the title
        // later.
        titleView.setText(shopName);

        isViewCreated = true;
        return contentView;
    }

    private void initLoadListeners(View view) {
        // Tapping the footer row loads the current page in load-more mode with state "0" and sets
        // isNewest.
        loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMode = MODE_LOAD_MORE;
                isNewest = true;
                requestOrders(page + "", "0", HttpUrl.Qucan_wait);
            }
        });

        view.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same request from the content view's button; the isFirstLoad it sets is cleared
                // again by requestOrders straight away.
                loadMode = MODE_LOAD_MORE;
                isFirstLoad = true;
                requestOrders(page + "", "0", HttpUrl.Qucan_wait);
            }
        });
    }

    /**
     * Stores the shop to query. If the view already exists, it updates the title and reloads at
     * once; otherwise createFragmentView shows the name and onResume or a visibility change starts
     * the load.
     */
    public void setShopInfo(String shopId, String shopName, String shopType) {
        this.shopName = shopName;
        this.shopId = shopId;
        this.shopType = shopType;
        if (titleView != null) {
            titleView.setText(shopName);
            reloadFirstPage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button hands control to the host; hostContext must be a QuCanPActivity for
            // this cast to succeed.
            case R.id.iv_back:
                ((QuCanPActivity)hostContext).showCardFragment();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Row view lookups, stored as the row's tag so a recycled row skips findViewById.
     */
    public class MyHolder {
        public TextView restaurantNumberView;
        public TextView takeButton;
        public TextView orderNoView;
        public ImageView fromTypeIcon;
        public TextView shopNameView;
        public TextView pickupTimeView;
        public LinearLayout heightLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clicked positions are one ahead of orders, so position 1 opens orders.get(0). Position
        // 0, and with 3 orders any position above 3 such as a footer, is ignored.
        if (i > 0 && i <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity2.class);
            intent.putExtra("orderId", orders.get(i - 1).id);
            hostContext.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes once a shop id is set; before the view exists
        // reloadFirstPage does nothing.
        if (!TextUtils.isEmpty(shopId)) {
            reloadFirstPage();
        }
    }

    private class ShopListOrderAdapter extends MyBaseAdapter {
        public ShopListOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            MyHolder holder;
            // The row is read from the fragment's orders field by position.
            GetTakeOutOrderResponse.TakeOutOrder order = orders.get(i);
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_qu_list, null);
                holder = new MyHolder();
                holder.heightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.takeButton = (TextView) convertView.findViewById(R.id.tv_qu);
                holder.orderNoView = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) convertView.findViewById(R.id.iv_from_type);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.restaurantNumberView = convertView.findViewById(R.id.tv_restaurant_number);
                holder.pickupTimeView = (TextView) convertView.findViewById(R.id.tv_quhuo_time);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // Only row 0 shows heightLayout; the GONE branch resets recycled views that were once
            // row 0.
            if (i == 0) {
                holder.heightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.heightLayout.setVisibility(View.GONE);
            }

            // Maps the order's from_type code to a source icon; codes 0, 3 and 4 share one icon
            // and any unlisted code gets logo_others.
            if (order.from_type.equals("1")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0")
                    || order.from_type.equals("3")
                    || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);

            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }

            holder.orderNoView.setText("订单号：" + order.order_num);
            // The number is shown as "#n" only when it is non-empty and not "0".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumberView.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumberView.setVisibility(View.VISIBLE);
                    holder.restaurantNumberView.setText("#" + order.restaurant_number);
                }
            } else {
                holder.restaurantNumberView.setVisibility(View.GONE);
            }

            // The listener is set on every bind so a recycled row acts on the id of the order it
            // now shows.
            holder.takeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeOrder(order.id);
                }
            });
            String timeText = formatPickupTime(order.pre_pickup_time);
            // A countdown gets a four-character suffix (a space plus three characters), and the
            // span split below relies on that length.
            if (!timeText.equals("可取餐") && !timeText.equals("取餐已超时")) {
                timeText += " 可取餐";
            }
            SpannableString spannableString = new SpannableString(timeText);
            // 设置颜色
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff666666"));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
            // Ready text is all green and overdue text all red. A countdown is red except its last
            // four characters, which are grey: "5分钟后 可取餐" has length 8, so 0–4 is red and 4–8 is
            // grey.
            if (timeText.equals("可取餐")) {
                spannableString.setSpan(foregroundColorSpan2, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (timeText.equals("取餐已超时")) {
                spannableString.setSpan(foregroundColorSpan3, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(foregroundColorSpan3, 0, timeText.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan1, timeText.length() - 4, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.pickupTimeView.setText(spannableString);

            // The shop name is hidden on every row.
            holder.shopNameView.setVisibility(View.GONE);

            return convertView;
        }
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone. A time up to 10 minutes past returns
     * the ready text, an older one the overdue text, and a future one a countdown. A null or
     * unparseable value throws inside the try and also returns the ready text.
     */
    private String formatPickupTime(String pickupTime) {
        try {
            String resultTime = "可取餐";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Parse the input pickupTime to a Date object
            Date pickupDate = simpleDateFormat.parse(pickupTime);
            // Get the current date
            Date currentDate = new Date();

            // Check if the pickup date has passed the current date
            if (pickupDate.getTime() <= currentDate.getTime()) {
                long timeDiff = currentDate.getTime() - pickupDate.getTime();
                // Strictly greater, so exactly 10 minutes late still counts as ready; a time equal
                // to now is ready as well.
                if (timeDiff > 10 * 60 * 1000) { // Check if the time difference is greater than 10 minutes
                    return "取餐已超时";
                } else {
                    return resultTime; // Pickup time has passed the current time
                }

            }

            // Calculate the time difference in milliseconds
            long diffInMillis = pickupDate.getTime() - currentDate.getTime();

            // Convert the difference to days, hours, and minutes
            long days = TimeUnit.MILLISECONDS.toDays(diffInMillis);
            // Whole days and then whole hours are taken off so each unit holds only the remainder.
            // Example: 1h25m30s ahead gives days 0, hours 1, minutes 25 and "1小时25分钟后"; under a
            // minute ahead gives "0分钟后".
            diffInMillis -= TimeUnit.DAYS.toMillis(days);
            long hours = TimeUnit.MILLISECONDS.toHours(diffInMillis);
            diffInMillis -= TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);

            if (days > 0) {
                resultTime = days + "天" + hours + "小时" + minutes + "分钟后";
            } else if (hours > 0) {
                resultTime = hours + "小时" + minutes + "分钟后";
            } else {
                resultTime = minutes + "分钟后";
            }


            return resultTime;

        } catch (Exception e) {
            return "可取餐";
        }
    }

    /**
     * "1" or empty selects the first request builder in requestOrders, and any other value selects
     * the second.
     */
    private String shopType = "1";

    /**
     * State "0" becomes flag "1" and any other state becomes "0"; the flag is sent with the page,
     * shopId and credentials, and the reply returns under MARK_LIST.
     */
    private void requestOrders(String page, String state, String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // Load-more is hidden before every request, and the MARK_LIST handler decides whether to
        // show it again.
        loadMoreLayout.setVisibility(View.GONE);
        password = preferences.getString("password", "");
        if (TextUtils.isEmpty(shopType) || shopType.equals("1")) {
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsHisShopRequest(username, password, url, page, state.equals("0") ? "1" : "0", shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_LIST, hostContext);
        } else {
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsHisTongShopRequest(username, password, url, page, state.equals("0") ? "1" : "0", shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_LIST, hostContext);
        }
    }

    // 取餐操作
    private void takeOrder(String id) {
        // Reads fresh credentials and posts the order id to the Qucan endpoint under MARK_TAKE;
        // success reloads page 1.
        SharedPreferences sp = BaseApplication.getAppPreferences();
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        String mark = HttpUrl.Qucan;
        HashMap<String, String> map = NormalIDSRequest.NormalIDSRequest(username, password, mark, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, mark, callBack, MARK_TAKE, this);
    }

    public String getCurrentTime() {
        // Uses the same pattern that formatPickupTime parses.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date(System.currentTimeMillis());
        return dateFormat.format(currentDate);
    }

    public void loadNextPage() {
        // Keeps page and isEndReached as they are, so it continues from wherever the last reply
        // left them.
        loadMode = MODE_LOAD_MORE;
        this.requestOrders(page + "", this.isNewest ? "0" : "1", HttpUrl.Qucan_wait);
    }

    public void reloadFirstPage() {
        try {
            // Resets paging and both end flags, then asks for page "1" with state "1" (flag "0").
            // It does nothing before the view is created, and any exception is caught and printed.
            if (isViewCreated) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = MODE_REFRESH;
                isEndReached = false;
                isNewest = false;
                this.requestOrders("1", "1", HttpUrl.Qucan_wait);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }

    }

    public void callOrder(String id) {
        // The dialog is created once and reused; onRequestComplete dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Uses the username and password read in initFragmentData, not a fresh read; MARK_CALL
        // success reloads page 1.
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callBack, MARK_CALL, this);
    }

    private void loadIfVisible() {
        // Loads only when the fragment is visible, its view exists and isFirstLoad is still set.
        if (this.getUserVisibleHint() && this.isViewCreated && isFirstLoad) {
            reloadFirstPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can trigger a load; becoming hidden does nothing further.
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

}
