/*
 * Shows a paged, pull-to-refresh list of orders fetched from HttpUrl.Qucan_card. From it the user
 * can open an order, report an exception, view attached photos or send a grab request for one
 * order. refreshList and loadMore both go through requestList, which posts the stored credentials,
 * a page number and a history flag. The shared callback then merges the returned rows into the
 * orders list that OrderAdapter renders, and updates page, the pull mode and the
 * historyStarted/historyMode flags. Grab and pick-up requests use the same callback under their
 * own marks and reload the list on success, while the exception screen reports back through
 * onActivityResult with request code 0.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.app.Activity;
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
 * Registered as the list's item click listener in createFragmentView. The host context must be a
 * QuCanPActivity, because onItemClick and the row buttons cast it to read user info.
 */
public class WaitCardListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    /**
     * Created on the first grab request and reused after that. onRequestComplete dismisses it;
     * list loads and pick-ups never show it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read from shared preferences in initFragmentData. requestList rereads password before every
     * call but keeps the username read there.
     */
    private String username, password, isOrder;
    private PullToRefreshListView refreshListView;
    /**
     * Static, so every instance of this fragment shares it. It is set just before each list
     * request and read back in the callback to choose between clearing and appending, and to
     * finish the pull animation.
     */
    private static int loadMode;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    private SharedPreferences prefs;
    private OrderAdapter adapter;
    /**
     * Backing list for OrderAdapter and the list onItemClick indexes into. A refresh response
     * clears it before adding rows; a load-more response appends.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();
    /**
     * True until the first requestList call; loadIfVisible only loads while it is still true.
     */
    private boolean firstLoad = true;
    /**
     * Next page number for loadMore. After a non-empty refresh it is 2, and each further non-empty
     * page increments it. It drops back to 1 when historyStarted is first set.
     */
    private int page = 1;
    /**
     * Set at the end of createFragmentView. Until then refreshList and loadIfVisible do nothing,
     * because the list widget does not exist yet.
     */
    private boolean viewReady = false;
    /**
     * historyMode makes loadMore call requestList with is_new "0", which sends a history flag of
     * "1". It is set when a short page arrives while historyStarted is already true, and
     * refreshList clears it.
     */
    private boolean hasMore = false, historyMode;
    /**
     * Cleared by refreshList. The first empty or short page sets it and resets page to 1, so the
     * next short page turns on historyMode instead.
     */
    private boolean historyStarted = false;
    private View emptyView;
    private int emptyVisibility = View.GONE;
    /**
     * Each request carries one of these marks so requestSuccess can tell which call answered.
     */
    private static final int MARK_LOAD_LIST = 3;
    private static final int MARK_CALL = 4;
    private static final int MARK_PICK_UP = 78;
    private static final int MARK_GRAB = 789;


    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case MARK_LOAD_LIST:

                    // Refresh responses replace the list; load-more responses keep the rows
                    // already shown and append.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }

                    // Parsed before any size check, so a response whose data or rows is missing
                    // throws here.
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Page bookkeeping for non-empty responses. A refresh resets page to 1 and
                    // then increments it, so 20 rows leave page at 2. A load-more of page 2 that
                    // returns rows makes it 3.
                    if (response.data.rows.size() > 0) {
                        if (loadMode == MODE_REFRESH) {
                            page = 1;
                        }
                        page++;
                    }

                    // An empty page first sets historyStarted and resets page; later empty pages
                    // leave page unchanged.
                    if (response.data.rows.size() == 0) {
                        if (!historyStarted) {
                            historyStarted = true;
                            page = 1;
                            emptyVisibility = View.VISIBLE;
                        } else {
                            emptyVisibility = View.GONE;
                        }
                    }
                    orders.addAll(response.data.rows);

                    int num = orders.size();

                    // A page of 20 or more rows keeps pull-up enabled while historyStarted is
                    // false. Example: a refresh returns 20 rows, the mode stays BOTH, and a
                    // pull-up then requests page 2.
                    if (response.data.rows.size() >= 20) {
                        if (!historyStarted) {
                            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        // Fewer than 20 rows, including none, disables pull-up. On the first such
                        // page historyStarted is set and page is reset to 1; on a later one
                        // historyMode is switched on. Example: a refresh returns 5 rows, page goes
                        // to 2 and then back to 1, and historyStarted becomes true. An empty
                        // refresh has already set historyStarted in the empty-page check, so it
                        // also turns on historyMode here.
                        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!historyStarted) {
                            page = 1;
                            historyStarted = true;
                            emptyVisibility = View.VISIBLE;
                        } else {
                            historyMode = true;
                        }
                    }
                    // orders is the adapter's data, so the adapter must be told after the changes
                    // above.
                    adapter.notifyDataSetChanged();
                    break;
                // Each action confirmation shows a toast and reloads from page 1 so the updated
                // order states appear.
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshList();
                    break;
                case MARK_PICK_UP:
                    UIUtils.showToastSafe("取餐成功！");
                    refreshList();
                    break;
                case MARK_GRAB:
                    UIUtils.showToastSafe("抢单成功！");
                    refreshList();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                // A password error sends the user to LoginActivity. Any failure to start it, such
                // as the fragment no longer being attached, is swallowed.
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Other failures are passed to ActivityUtils.processingAccountFreeze along with the
            // response body.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            // Dismisses the dialog only if it exists and is showing, since list loads never create
            // it.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Both load modes end the same pull animation. The null check covers a completion that
            // arrives before the view is created.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends a grab request for one order id using the credentials stored in preferences. A
     * blocking dialog shows until completion; success shows a toast and reloads the list.
     */
    private void requestCardGrab(String ids){
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext,
                    R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Credentials are read fresh from preferences here, not from the fields set in
        // initFragmentData.
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        String usernameGet = prefs.getString("username", "");
        String passwordGet = prefs.getString("password", "");
        String url = HttpUrl.QuCard;
        HashMap<String, String> map = NormalIDRequest.NormalIDRequest(usernameGet, passwordGet, url, ids);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_GRAB, this);
    }

    /**
     * Loads only on the first show. The fragment must be visible to the user, its view must exist,
     * and no list request may have been made yet.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && viewReady && firstLoad) {
            refreshList();
        }
    }

    /**
     * Restarts paging from page 1 and clears both history flags, so the next responses take the
     * non-history path again. Does nothing unless the view exists and the fragment is visible;
     * exceptions are caught and only printed.
     */
    public void refreshList() {
        try {
            if (viewReady && isVisible()) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = MODE_REFRESH;
                historyStarted = false;
                historyMode = false;
                // Page "1" with is_new "1", which requestList turns into a history flag of "0".
                requestList("" + 1, "1", HttpUrl.Qucan_card);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    /**
     * Returns the current local time as yyyy-MM-dd HH:mm:ss in the device's default time zone, the
     * same pattern getDeliveryCountdown parses.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }


    @Override
    public void initFragmentData() {
        // Must run before any list request, because requestList reads the prefs field and the
        // username set here.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order", "");
    }

    @Override
    public View createFragmentView() {
        // Builds the list, its empty view and its pull labels. Pull-down reloads page 1 and
        // pull-up loads the next page.
        rootView = View.inflate(hostContext, R.layout.fragment_wait_card_list, null);

        emptyView = rootView.findViewById(R.id.empty);
        TextView empty = (TextView) emptyView.findViewById(R.id.tv_empty_info);
        empty.setText("暂无订单数据");

        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The empty view takes the list's place whenever the adapter has no rows.
        refreshListView.setEmptyView(emptyView);
        adapter = new OrderAdapter(orders);
        refreshListView.setAdapter(adapter);
        // A transparent selector hides the highlight when a row is pressed.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        refreshListView.getRefreshableView().setSelector(drawable);
        refreshListView.setOnItemClickListener(this);


        // Both pull directions start enabled; the callback narrows this to pull-down only when a
        // page comes back short. Proxy (false, true) sets the pull-up footer labels and (true,
        // false) the pull-down header labels.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        refreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        refreshListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        refreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        refreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }

        });
        // Set last so refreshList cannot run against a half-built view.
        viewReady = true;

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while the fragment is not hidden; refreshList still requires
        // isVisible.
        if (!isHidden()) {
            refreshList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0 comes from the exception-report screen started from a row; only a
        // RESULT_OK result reloads the list.
        switch (requestCode) {
            case 0:
                // A non-OK result for code 0 returns before the super call.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                refreshList();
                break;
            default:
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
     * Requests the current page, with is_new chosen by historyMode. Example: after a 20-row
     * refresh page is 2, so this asks for page "2" with is_new "1" unless historyMode is on.
     */
    public void loadMore() {
        loadMode = MODE_LOAD_MORE;
        requestList("" + page, historyMode ? "0" : "1", HttpUrl.Qucan_card);
    }



    /**
     * Sends a pick-up request for the given ids without a dialog; success shows a toast and
     * reloads the list.
     */
    private void requestPickUp(String ids) {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        String usernameGet = prefs.getString("username", "");
        String passwordGet = prefs.getString("password", "");
        String url = HttpUrl.Qucan;
        HashMap<String, String> map = NormalIDSRequest.NormalIDSRequest(usernameGet, passwordGet, url, ids);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_PICK_UP, this);
    }

    /**
     * Shared path for refresh and load-more. The caller must set loadMode first, because the
     * callback reads it to merge the rows.
     */
    private void requestList(String page, String is_new, String url) {

        if (firstLoad) {
            firstLoad = false;
        }

        // The password is reread on each call so a change in preferences is picked up; the
        // username is not.
        password = prefs.getString("password", "");

        // is_new is inverted into the history flag: "0" sends "1", and any other value sends "0".
        HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryRequest(username, password, url, page, is_new.equals("0") ? "1" : "0");
        // The answer comes back on callback under MARK_LOAD_LIST.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LOAD_LIST, hostContext);

    }

    /**
     * Opens OrderDetailActivity2 for the tapped order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // If the user info has both is_show_guard and must_guard equal to "1", the tap is ignored
        // unless guard_status is "2". With no user info, the tap goes through.
        UserInfoResponse response = ((QuCanPActivity) hostContext).getUserInfo();
        if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1")) {
            if (!response.data.guard_status.equals("2")) {
                return;
            }
        }

        // Positions are shifted by one. Position 0 is ignored and position N opens orders[N-1], so
        // position 3 opens the third order; positions past the end of the list are ignored.
        if (position <= 0) {
            return;
        }
        if (position > orders.size())
            return;

        Intent intent = new Intent(hostContext, OrderDetailActivity2.class);
        intent.putExtra("orderId", orders.get(position - 1).id);
        hostContext.startActivity(intent);
    }

    /**
     * Binds one order per row. getView reads the fragment's orders field directly rather than the
     * list passed to the constructor.
     */
    private class OrderAdapter extends MyBaseAdapter {
        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View holder pattern: a new row looks up its views once and stores them in its tag,
            // and recycled rows reuse them. Every field below must therefore be reset on each
            // bind.
            MyHolder holder = null;
            GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.llAddHeight = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.quView = (TextView) convertView.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) convertView.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                holder.pickupTime = (TextView) convertView.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = (LinearLayout)convertView.findViewById(R.id.ll_yingde);
                holder.yingde = (TextView) convertView.findViewById(R.id.tv_yingde);
                holder.orderMemo = (TextView) convertView.findViewById(R.id.tv_order_memo);
                holder.exception = (TextView) convertView.findViewById(R.id.tv_exception);
                holder.card = (TextView) convertView.findViewById(R.id.tv_card);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.createType = (TextView) convertView.findViewById(R.id.tv_create_type);
                holder.goodsLayout = (LinearLayout) convertView.findViewById(R.id.ll_goods);
                holder.bgView = convertView.findViewById(R.id.view_bg);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                holder.exceptionInfo = (TextView) convertView.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) convertView.findViewById(R.id.ll_exception);
                holder.beiImgLayout = (LinearLayout) convertView.findViewById(R.id.ll_bei_img);
                holder.beizhuImgLayout = (LinearLayout) convertView.findViewById(R.id.ll_beizhu_img);
                holder.eImgLayout = (LinearLayout) convertView.findViewById(R.id.ll_e_img);
                holder.e1Image = (ImageView) convertView.findViewById(R.id.iv_e1);
                holder.e2Image = (ImageView) convertView.findViewById(R.id.iv_e2);
                holder.e3Image = (ImageView) convertView.findViewById(R.id.iv_e3);
                holder.bookIcon = (ImageView) convertView.findViewById(R.id.iv_yuyue);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // Hidden first so a recycled row from a booked order does not keep the icon.
            holder.bookIcon.setVisibility(View.GONE);
            if (order.is_book.equals("1")) {
                holder.bookIcon.setVisibility(View.VISIBLE);
            }

            // Only the first row shows the extra top spacing block.
            if (position == 0) {
                holder.llAddHeight.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeight.setVisibility(View.GONE);
            }

            // When exception text is present, the button reads as a follow-up report and the info
            // block is shown.
            if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                holder.exception.setText("继续上报");
                holder.exceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                holder.exceptionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.exception.setText("上报异常");
                holder.exceptionLayout.setVisibility(View.GONE);
            }

            // Shows up to three exception photos from unusual_info.imgs. All three slots are
            // hidden first and then shown again according to the number of paths.
            if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                holder.eImgLayout.setVisibility(View.GONE);
            } else {
                holder.eImgLayout.setVisibility(View.VISIBLE);
                holder.e1Image.setVisibility(View.GONE);
                holder.e2Image.setVisibility(View.GONE);
                holder.e3Image.setVisibility(View.GONE);

                // A semicolon is used as the separator when both separators appear. String.split
                // drops trailing empty entries, so "a.jpg;" gives one entry; neither the two-image
                // nor the three-image branch runs, and all three slots stay hidden.
                if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {

                    String[] strings;
                    if (order.unusual_info.imgs.contains(";")) {
                        strings = order.unusual_info.imgs.split(";");
                    } else {
                        strings = order.unusual_info.imgs.split(",");
                    }
                    final ArrayList<String> imgList = new ArrayList<>();
                    imgList.clear();
                    // Exactly two paths fill the first two slots. Each click opens PhotoActivity3
                    // with the full list and that slot's index.
                    if (strings.length == 2) {
                        holder.e1Image.setVisibility(View.VISIBLE);
                        holder.e2Image.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + strings[0]).into(holder.e1Image);
                        Picasso.with(hostContext).load(imageBaseUrl + strings[1]).into(holder.e2Image);
                        imgList.add(imageBaseUrl + strings[0]);
                        imgList.add(imageBaseUrl + strings[1]);
                        holder.e1Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext,
                                        PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imgList));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });
                        holder.e2Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext,
                                        PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imgList));
                                intent.putExtra("ID", 1);
                                startActivity(intent);

                            }
                        });
                    }
                    // Three or more paths show only the first three, and the viewer list holds
                    // only those three.
                    if (strings.length >= 3) {
                        holder.e1Image.setVisibility(View.VISIBLE);
                        holder.e2Image.setVisibility(View.VISIBLE);
                        holder.e3Image.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + strings[0]).into(holder.e1Image);
                        Picasso.with(hostContext).load(imageBaseUrl + strings[1]).into(holder.e2Image);
                        Picasso.with(hostContext).load(imageBaseUrl + strings[2]).into(holder.e3Image);
                        imgList.add(imageBaseUrl + strings[0]);
                        imgList.add(imageBaseUrl + strings[1]);
                        imgList.add(imageBaseUrl + strings[2]);
                        holder.e1Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext,
                                        PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imgList));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });
                        holder.e2Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext,
                                        PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imgList));
                                intent.putExtra("ID", 1);
                                startActivity(intent);

                            }
                        });

                        holder.e3Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext,
                                        PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imgList));
                                intent.putExtra("ID", 2);
                                startActivity(intent);

                            }
                        });

                    }
                } else {
                    // With no separator, the whole string is one path, and the click builds a
                    // one-element list for the viewer.
                    holder.e1Image.setVisibility(View.VISIBLE);
                    Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.e1Image);
                    holder.e1Image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(imageBaseUrl + order.unusual_info.imgs);
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imgList));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                }
            }
            holder.exception.setVisibility(View.VISIBLE);

            // Applies the same guard check as onItemClick, then opens ExceptionUpNewActivity with
            // the current exception details. Request code 0 is the code onActivityResult reloads
            // on.
            holder.exception.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UserInfoResponse response = ((QuCanPActivity) hostContext).getUserInfo();
                    if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1")) {
                        if (!response.data.guard_status.equals("2")) {
                            return;
                        }
                    }
                    Intent intent = new Intent(hostContext, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", order.id);
                    intent.putExtra("qucan_unusual_info", order.unusual_info.qucan_unusual_info);
                    intent.putExtra("unusual_date", order.unusual_info.unusual_date);
                    intent.putExtra("unusual_user", order.unusual_info.unusual_user);
                    startActivityForResult(intent, 0);
                }
            });

            // from_type selects the source logo. "1" and "2" each have their own, "0", "3" and "4"
            // share one, "8" has its own, and any other value uses the generic logo.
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
            // The restaurant number is shown as "#n" unless it is empty or "0".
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


            holder.quView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPickUp(order.id);
                }
            });

            // The countdown line is hidden when the estimated time is missing or cannot be parsed,
            // because getDeliveryCountdown then returns nothing.
            String deliveryCountdown = getDeliveryCountdown(order.estimated_delivery_time);
            if (!TextUtils.isEmpty(deliveryCountdown)) {
                // grey label prefix, red remaining/overdue time
                SpannableString spannableString = new SpannableString(deliveryCountdown);
                ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                // The grey prefix length depends on the label. The remaining-time label with its
                // colon is 7 characters and the overdue label with its colon is 6; everything
                // after the prefix is red.
                if (deliveryCountdown.contains("交付剩余时间")) {
                    spannableString.setSpan(greySpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(redSpan, 7, deliveryCountdown.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(greySpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(redSpan, 6, deliveryCountdown.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.pickupTime.setVisibility(View.VISIBLE);
                holder.pickupTime.setText(spannableString);
            } else {
                holder.pickupTime.setVisibility(View.GONE);
            }
            holder.shopName.setText(order.shop_name);
            holder.yingdeLayout.setVisibility(View.VISIBLE);
            holder.yingde.setText(order.shop_pre_income + "元");
            // The memo line is hidden when memo is empty.
            if (!TextUtils.isEmpty(order.memo)) {
                holder.orderMemo.setText("订单备注：" + order.memo);
                holder.orderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.orderMemo.setVisibility(View.GONE);
            }

            holder.beiImgLayout.setVisibility(View.GONE);
            holder.beizhuImgLayout.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.beiImgLayout.setVisibility(View.VISIBLE);
                String[] strings;
                // Uses the same separator rule as the exception photos. Here, though, a single
                // path with no separator becomes a one-element array, and every entry is shown.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {

                    if (order.remarks_images.contains(";")) {
                        strings = order.remarks_images.split(";");
                    } else {
                        strings = order.remarks_images.split(",");
                    }
                } else {
                    strings = new String[1];
                    strings[0] = order.remarks_images;
                }

                // Full URL list in display order; every thumbnail hands it to the viewer.
                final ArrayList<String> imgList = new ArrayList<>();
                imgList.clear();
                ArrayList<ImageView> views = new ArrayList<>();
                // four images per row
                for (int i = 0; i < strings.length; i += 4) {
                    // Example: 6 paths give two rows, with i=0 holding paths 0–3 and i=4 holding
                    // paths 4–5. views and imgList grow in the same order as strings.
                    View line = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout ll = (LinearLayout) line.findViewById(R.id.ll_beizhu);
                    View view = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
                    ll.addView(view);
                    views.add(iv);
                    imgList.add(imageBaseUrl + strings[i]);
                    if (i + 1 < strings.length) {
                        view = UIUtils.inflate(R.layout.item_beizhu_img);
                        iv = (ImageView) view.findViewById(R.id.iv_img);
                        ll.addView(view);
                        views.add(iv);
                        imgList.add(imageBaseUrl + strings[i + 1]);
                    }
                    if (i + 2 < strings.length) {
                        view = UIUtils.inflate(R.layout.item_beizhu_img);
                        iv = (ImageView) view.findViewById(R.id.iv_img);
                        ll.addView(view);
                        views.add(iv);
                        imgList.add(imageBaseUrl + strings[i + 2]);
                    }
                    if (i + 3 < strings.length) {
                        view = UIUtils.inflate(R.layout.item_beizhu_img);
                        iv = (ImageView) view.findViewById(R.id.iv_img);
                        ll.addView(view);
                        views.add(iv);
                        imgList.add(imageBaseUrl + strings[i + 3]);
                    }
                    // Rows go into beizhuImgLayout, which is cleared above.
                    holder.beizhuImgLayout.addView(line);
                }
                // Because views was filled in strings order, views.get(i) is the thumbnail for
                // strings[i].
                for (int i = 0; i < strings.length; i++) {
                    Picasso.with(hostContext).load(imageBaseUrl + strings[i]).into(views.get(i));
                    // The tag carries the index, so the shared click handler opens the viewer on
                    // the tapped photo.
                    views.get(i).setTag(i);
                    views.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(hostContext,
                                    PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imgList));
                            intent.putExtra("ID", (int) v.getTag());
                            startActivity(intent);

                        }
                    });
                }
            }

            holder.price.setText("商家应得金额：" + order.shop_pre_income + "元");
            // Applies the same guard check as onItemClick, then sends a grab request for this
            // order.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoResponse response = ((QuCanPActivity) hostContext).getUserInfo();
                    if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1")) {
                        if (!response.data.guard_status.equals("2")) {
                            return;
                        }
                    }
                    requestCardGrab(order.id);
                }
            });
            // The income block is shown unless is_open_shopincome is "0". INVISIBLE keeps its
            // space in the layout, unlike GONE.
            holder.yingdeLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.is_open_shopincome)) {
                if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                    holder.yingdeLayout.setVisibility(View.INVISIBLE);
                }
            }

            // Fixed for this list: the price line and pick-up view are hidden and the card button
            // is shown.
            holder.price.setVisibility(View.GONE);
            holder.card.setVisibility(View.VISIBLE);
            holder.quView.setVisibility(View.GONE);
            // Only the last row shows the bottom spacer.
            if (position == orders.size() - 1) {
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
            // create_type maps to a source label. "1" and any unknown value share the same label,
            // and an empty value hides the line.
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createType.setVisibility(View.GONE);
            } else {
                holder.createType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.createType.setText("订单来源：优送专送订单");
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
                    case "5": {
                        holder.createType.setText("订单来源：开放平台订单");
                    }
                    break;
                    case "8": {
                        holder.createType.setText("订单来源：淘宝闪购e盟订单");
                    }
                    break;
                    default:
                        holder.createType.setText("订单来源：优送专送订单");
                        break;
                }
            }
            // Goods rows and the background are reset because a recycled row may still hold
            // another order's goods.
            holder.goodsLayout.removeAllViews();
            holder.bgView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {
                GoodsData goods = null;
                // order_item is parsed as a JSON array of GoodsData.
                ArrayList<GoodsData> list = (ArrayList<GoodsData>) new Gson().fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());
                ArrayList<String> names = new ArrayList<>();
                // Collects the distinct non-empty pocket_id values in the order they first appear.
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).pocket_id) && !names.contains(list.get(i).pocket_id)) {
                        names.add(list.get(i).pocket_id);
                    }
                }
                // When there are no pocket ids, a placeholder keeps the count at 1, which selects
                // the flat layout.
                if (names.size() == 0) {
                    names.add("1");
                }

                // More than one pocket groups the goods under numbered headers. Example:
                // pocket_ids a, empty, b, a give names [a, b]; pocket 1 lists items 0, 1 and 3,
                // and pocket 2 lists item 2.
                if (names.size() > 1) {
                    // group goods under a header per pocket
                    for (int j = 0; j < names.size(); j++) {
                        View viewPocket = UIUtils.inflate(R.layout.item_pocket2);
                        TextView pocket = (TextView) viewPocket.findViewById(R.id.tv_pocket_name);
                        pocket.setText("口袋" + (j + 1));
                        holder.goodsLayout.addView(viewPocket);

                        for (int i = 0; i < list.size(); i++) {
                            // Goods with no pocket_id go under the first pocket.
                            if (names.get(j).equals(list.get(i).pocket_id) || (j == 0 && TextUtils.isEmpty(list.get(i).pocket_id))) {
                                goods = list.get(i);
                                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                TextView name = (TextView) view.findViewById(R.id.tv_food_name);
                                name.setText(goods.name);
                                TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                                TextView number = (TextView) view.findViewById(R.id.tv_number);
                                // With a price, the row shows "price元/unit" (or "price元" when
                                // there is no unit) plus "x num". Without a price, the unit field
                                // shows "x num unit" and the number field is hidden. Each row is
                                // freshly inflated, so no reset is needed.
                                if (!TextUtils.isEmpty(goods.price)) {
                                    if (!TextUtils.isEmpty(goods.unit)) {
                                        unit.setText(goods.price + "元/" + goods.unit);
                                    } else {
                                        unit.setText(goods.price + "元");
                                    }
                                    number.setText("x" + goods.num);
                                } else {
                                    unit.setVisibility(View.VISIBLE);
                                    unit.setText("x" + goods.num + goods.unit);
                                    number.setVisibility(View.GONE);
                                }
                                holder.goodsLayout.addView(view);
                            }
                        }
                    }
                } else {
                    // With one pocket or none, every item is listed in order using the same row
                    // format.
                    for (int i = 0; i < list.size(); i++) {
                        goods = list.get(i);
                        View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        TextView name = (TextView) view.findViewById(R.id.tv_food_name);
                        name.setText(goods.name);
                        TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                        TextView number = (TextView) view.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(goods.price)) {
                            if (!TextUtils.isEmpty(goods.unit)) {
                                unit.setText(goods.price + "元/" + goods.unit);
                            } else {
                                unit.setText(goods.price + "元");
                            }
                            number.setText("x" + goods.num);
                        } else {
                            unit.setVisibility(View.VISIBLE);
                            unit.setText("x" + goods.num + goods.unit);
                            number.setVisibility(View.GONE);
                        }
                        holder.goodsLayout.addView(view);
                    }
                }

                // The background shows under the goods only when there is no packing fee;
                // otherwise the fee block below turns it on.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.bgView.setVisibility(View.VISIBLE);
                }

            }
            // A non-empty shop_dabao_money adds one extra goods row, even when order_item is
            // empty.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                // Built with unit "份" and num "1", so it always takes the priced branch: a fee of
                // 2 shows "2元/份" and "x1".
                GoodsData goods = new GoodsData();
                goods.name = "商家应得打包费";
                goods.num = "1";
                goods.price = order.shop_dabao_money;
                goods.unit = "份";

                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                TextView name = (TextView) view.findViewById(R.id.tv_food_name);
                name.setText(goods.name);
                TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                TextView number = (TextView) view.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(goods.price)) {
                    if (!TextUtils.isEmpty(goods.unit)) {
                        unit.setText(goods.price + "元/" + goods.unit);
                    } else {
                        unit.setText(goods.price + "元");
                    }
                    number.setText("x" + goods.num);
                } else {
                    unit.setVisibility(View.VISIBLE );
                    unit.setText("x" + goods.num + goods.unit);
                    number.setVisibility(View.GONE);
                }
                holder.goodsLayout.addView(view);
                holder.bgView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Cached row views for OrderAdapter, stored in each row's tag.
     */
    public class MyHolder {
        public View bgView;
        public ImageView fromTypeIcon;
        public LinearLayout llAddHeight;
        public TextView orderNo;
        public TextView quView;
        public LinearLayout yingdeLayout;
        public TextView price;
        public TextView exception;
        public TextView card;
        public TextView orderMemo;
        public TextView shopName;
        public TextView restaurantNumber;
        public TextView pickupTime;
        public TextView yingde;
        public TextView createType;
        public LinearLayout goodsLayout;
        public LinearLayout beiImgLayout;
        public LinearLayout beizhuImgLayout;
        public LinearLayout exceptionLayout;
        public LinearLayout eImgLayout;
        public View bottomView;

        public TextView exceptionInfo;
        public ImageView bookIcon;
        public ImageView e1Image;
        public ImageView e2Image;
        public ImageView e3Image;
    }

    // Remaining or overdue time relative to the estimated delivery time; empty if unparsable
    private String getDeliveryCountdown(String estimatedDeliveryTime) {
        // Splits the gap between now and the parsed time into whole days, hours and minutes by
        // integer division, leaving out larger units that are zero. Parsing uses the device's
        // default time zone. A null or badly formatted input throws inside the try and gives an
        // empty result.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date deliveryTime = sdf.parse(estimatedDeliveryTime);
            Date currentTime = new Date();

            // Handles a time in the future. Example: 1 day, 2 hours, 5 minutes and 30 seconds
            // ahead gives days 1, hours 2 and minutes 5; the seconds are dropped.
            if (deliveryTime.getTime() > currentTime.getTime()) {
                long diff = deliveryTime.getTime() - currentTime.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

                if (days > 0) {
                    return "交付剩余时间：" + days + "天" + hours + "小时" + minutes + "分钟";
                } else if (hours > 0) {
                    return "交付剩余时间：" + hours + "小时" + minutes + "分钟";
                } else {
                    // Less than one minute remaining still reports one minute, so the label never
                    // shows zero.
                    if (minutes > 0) {
                        return "交付剩余时间：" + minutes + "分钟";
                    } else {
                        return "交付剩余时间：1分钟";
                    }
                }
            } else {
                // A past or equal time is reported as overdue in the same way. Example: 90 minutes
                // late gives hours 1 and minutes 30. An exact match lands here with 0 minutes and
                // shows one minute.
                long diff = currentTime.getTime() - deliveryTime.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                if (days > 0) {
                    long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                    return "交付已超时：" + days + "天" + hours + "小时" + minutes + "分钟";
                } else {
                    long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    if (hours > 0) {
                        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        return "交付已超时：" + hours + "小时" + minutes + "分钟";
                    } else {
                        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        if (minutes > 0) {
                            return "交付已超时：" + minutes + "分钟";
                        } else {
                            return "交付已超时：1分钟";
                        }
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds a pick-up status for the given time. A future time gives the remaining days, hours
     * and minutes followed by 后, and zero minutes shows as 0 rather than being raised to 1.
     */
    private String getPickupStatus(String estimatedDeliveryTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date deliveryTime = sdf.parse(estimatedDeliveryTime);
            Date currentTime = new Date();

            if (deliveryTime.getTime() > currentTime.getTime()) {
                long diff = deliveryTime.getTime() - currentTime.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days > 0) {
                    return days + "天" + hours + "小时" + minutes + "分钟后";
                } else if (hours > 0) {
                    return hours + "小时" + minutes + "分钟后";
                } else {
                    return minutes + "分钟后";
                }
            } else {
                long diff = currentTime.getTime() - deliveryTime.getTime();
                // A past time within 10 minutes (600,000 ms) still counts as ready for pick-up;
                // anything later is reported as overdue. Example: 9 minutes late is ready and 11
                // minutes late is overdue.
                if (diff > 10 * 60 * 1000) {
                    return "取餐已超时";
                } else {
                    return "可取餐";
                }
            }
        } catch (Exception e) {
            // Input that cannot be parsed falls back to the ready status.
            return "可取餐";
        }
    }

    /**
     * Prefix for every photo path in this adapter, joined directly to the path with no separator
     * added.
     */
    private String imageBaseUrl = "http://img.takeout-cdn.example";
}
