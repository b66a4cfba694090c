/*
 * Shows a paged, pull-to-refresh list of takeout orders from the open-list endpoint, and lets the
 * user mark each order as failed (with a typed reason) or confirmed, or open its detail, refund
 * and photo screens. Loads start in resetAndLoad, refreshOrders or a footer tap, which all go
 * through requestOrders. requestOrders builds the parameters from the stored credentials and sends
 * them through OkhttpUtils. Replies reach the single requestCallback, where a mark constant picks
 * the branch: list replies are parsed with Gson into orders, which moves the paging state and
 * shows or hides the footer or end marker. Fail and confirm replies start a fresh load from page
 * 1. The paging fields page, loadMode, reachedEnd, loadingMore and firstLoad are shared by all
 * these paths, and requestOrders reads isOrder and prefs, so initFragmentData must have run first.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.OrderConfirmRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.takeout.SetOrderFailRequest;
import com.velnora.lewaimai.shop.fragment.OrderFragment;
import com.velnora.lewaimai.shop.function.lewaimaishop.CourseActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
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
 * Implements OnItemClickListener so that tapping a row opens the order detail screen for that
 * order.
 */
public class TakeOutToRobbedFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    private View contentView;

    private LoadingDialog loadingDialog;
    /**
     * MODE_REFRESH makes the next list reply replace the rows; MODE_LOAD_MORE makes it append to
     * them.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Holds which of the two modes the next list reply uses; because it is static, every instance
     * of this class shares one value.
     */
    private static int loadMode;

    /**
     * The mark constants go out with each request and come back to requestCallback to say which
     * request answered.
     */
    private static final int MARK_ORDER_LIST = 3;

    private static final int MARK_ORDER_FAIL = 4;

    private static final int MARK_ORDER_CONFIRM = 5;


    private PullToRefreshListView listView;
    /**
     * This same list backs the adapter, so every change to it is followed by notifyDataSetChanged.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    /**
     * End-of-list marker added as a second footer and shown only when paging has run out.
     */
    private TextView tvNoMore;
    /**
     * True after a footer tap and false after resetAndLoad; on a short page it chooses the end
     * marker over the load footer, and in refreshOrders it chooses the is_new value.
     */
    private boolean loadingMore;

    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * loadIfVisible only starts a load while this is true; requestOrders clears it on the first
     * request.
     */
    private boolean firstLoad = true;
    /**
     * Next page number to request, starting at 1. It goes up after a non-empty page and returns to
     * 1 on a short page, on the first empty page and in resetAndLoad.
     */
    private int page = 1;
    /**
     * Set only at the end of createFragmentView, so resetAndLoad does nothing until the list and
     * footers exist.
     */
    private boolean viewReady = false;
    private boolean hasMore = false;
    /**
     * Counts empty replies since the last reset: the first one sets this and offers the footer,
     * and the next one shows the end marker instead.
     */
    private boolean reachedEnd = false;

    private int footerVisibility = View.GONE;

    /**
     * Clickable load area inside footerView; it is hidden during each request and the reply
     * decides whether it shows.
     */
    LinearLayout llLoadMore;
    View footerView;

    private OrderAdapter adapter;
    /**
     * Permission flag from prefs; only the exact value "false" blocks order requests.
     */
    private String isOrder;
    private Dialog reasonDialog;
    private EditText etReason;

    /**
     * A single callback serves the list, fail and confirm requests; the mark argument tells them
     * apart.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            if (listView != null) {
                listView.onRefreshComplete();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the server's failure JSON to the shared account-freeze handling.
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A wrong-password reply sends the user to the login screen; any error while starting
            // that screen is swallowed.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                // Both fail and confirm show a success toast and then reload from page 1, so the
                // list is fetched again with the changed order's new state.
                case MARK_ORDER_CONFIRM:
                case MARK_ORDER_FAIL:
                    UIUtils.showToastSafe("设置成功！");
                    resetAndLoad();
                    break;
                case MARK_ORDER_LIST:
                    // A refresh clears the old rows before the new ones are appended, so page 1 is
                    // not listed twice.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    // Hides the end marker on every reply; the branches below show it again where
                    // needed.
                    tvNoMore.setVisibility(View.GONE);
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // The page number only goes up when rows came back, so the next request asks
                    // for the following page.
                    if (response.data.rows.size() > 0) {
                        page++;
                    }
                    // On an empty reply, the first one after a reset records reachedEnd, rewinds
                    // page to 1 and marks the footer to be shown; a second empty reply in a row
                    // hides the footer and shows the end marker.
                    if (response.data.rows.size() == 0) {

                        if (!reachedEnd) {
                            reachedEnd = true;
                            page = 1;
                            footerVisibility = View.VISIBLE;

                        } else {
                            footerVisibility = View.GONE;
                            tvNoMore.requestLayout();
                            tvNoMore.setVisibility(View.VISIBLE);
                            llLoadMore.setVisibility(View.GONE);
                        }
                    }
                    // Appends after any clear above; in refresh mode the list then holds just this
                    // page.
                    orders.addAll(response.data.rows);
                    int count = orders.size();
                    // Twenty rows count as a full page. For example, 20 rows turn on pull-up
                    // loading (Mode.BOTH), while 7 rows set page back to 1, allow only pull-down,
                    // and show either the end marker (after a footer tap) or the load footer.
                    if (response.data.rows.size() >= 20) {
                        hasMore = true;
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        hasMore = false;
                        page = 1;
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        if (loadingMore) {
                            tvNoMore.requestLayout();
                            tvNoMore.setVisibility(View.VISIBLE);
                        } else {
                            // Outside a footer-driven load, a short page shows the footer, whose
                            // tap then starts again from page 1.
                            footerVisibility = View.VISIBLE;
                            llLoadMore.setVisibility(footerVisibility);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // Tab counts are only pushed when this fragment sits in a parent, and the
                    // casts below take that parent to be an OrderFragment.
                    if (getParentFragment() == null) {
                        break;
                    }
                    // If open_count is present, the four per-status counts fill slots 0 to 3;
                    // otherwise only slot 0 gets the overall count.
                    if (!TextUtils.isEmpty( response.data.open_count)) {
                        ((OrderFragment) getParentFragment()).setBotCount(0, response.data.open_count);
                        ((OrderFragment) getParentFragment()).setBotCount(1, response.data.confirm_count);
                        ((OrderFragment) getParentFragment()).setBotCount(2, response.data.delivering_count);
                        ((OrderFragment) getParentFragment()).setBotCount(3, response.data.refunding_count);
                    }else {
                        ((OrderFragment) getParentFragment()).setBotCount(0, response.data.count);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private TextView tvOrderTip;
    private String roleType = "";

    @Override
    public void initFragmentData() {
        // Caches the credentials, the order-viewing permission and the role type from shared
        // preferences for the requests and the adapter.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order", "");
        // roleType decides in the adapter whether a privacy phone number replaces the customer
        // phone.
        roleType = prefs.getString("role_type", "");
    }

    /**
     * 设置订单失败
     */
    public void showReasonDialog(final String orderId) {
        // Each call inflates a fresh dialog view and replaces reasonDialog and etReason, which the
        // confirm listener reads when it is clicked.
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(hostContext, view);
        Button btnCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.bt_confirm);
        etReason = (EditText) view.findViewById(R.id.et_reason);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank reason after trimming only shows a warning toast and keeps the dialog
                // open; a non-empty reason sends the fail request and closes the dialog.
                String strReason = etReason.getText().toString().trim();
                if (!TextUtils.isEmpty(strReason)) {
                    failOrder(orderId, strReason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without sending anything.
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }


    @Override
    public View createFragmentView() {
        // Builds the list with two footers: footerView holding the load link, and tvNoMore as the
        // end marker.
        contentView = View.inflate(hostContext, R.layout.xlistview_torobbed, null);
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        llLoadMore = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        // The load footer starts hidden; only a list reply can show it.
        llLoadMore.setVisibility(View.GONE);
        listView = (PullToRefreshListView) contentView.findViewById(R.id.myxlistview);
        ListView lv = listView.getRefreshableView();
        lv.addFooterView(footerView);

        // The end marker is built in code and starts hidden, so it never shows until paging has
        // run out.
        tvNoMore = new TextView(getBaseActivity());
        tvNoMore.setText("已经到底了");
        tvNoMore.setTextSize(16);
        tvNoMore.setGravity(Gravity.CENTER);
        ListView.LayoutParams lp = new AbsListView.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT);
        tvNoMore.setLayoutParams(lp);
        listView.setEmptyView(contentView.findViewById(android.R.id.empty));

        // Must run after llLoadMore is looked up, because it attaches its listener through that
        // field.
        bindLoadClicks(contentView);

        tvOrderTip = (TextView) contentView.findViewById(R.id.tv_order_tip);
        tvOrderTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The adapter is given the shared orders list, so later changes to orders show up after
        // notifyDataSetChanged.
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        // mRefreshableView is the same inner ListView returned by getRefreshableView above.
        listView.mRefreshableView.addFooterView(tvNoMore);
        tvNoMore.setVisibility(View.GONE);
        // Only pull-down is allowed at first; pull-up is turned on once a full page arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnItemClickListener(this);
        // Proxy (false, true) sets the labels for the pull-up end and (true, false) for the
        // pull-down start.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下来时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下来时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
        // Pulling up appends the next page through refreshOrders, and pulling down reloads from
        // page 1.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshOrders();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                resetAndLoad();
            }


        });


        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                System.out.println("layout1");

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Set only after every view and listener is wired, so resetAndLoad and loadIfVisible can
        // touch the views safely from this point on.
        viewReady = true;

        // The underlined tip opens the CourseActivity screen.
        tvOrderTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostContext, CourseActivity.class);
                hostContext.startActivity(intent);
            }
        });
        tvOrderTip.setText("新订单不提醒怎么办？点我");
        // Starts the first load here if the fragment is already visible; otherwise
        // setUserVisibleHint starts it later.
        loadIfVisible();
        return contentView;
    }

    private void loadIfVisible() {
        // A load needs all three: the fragment is visible, its views exist, and no request has
        // cleared firstLoad yet.
        if (getUserVisibleHint() && viewReady && firstLoad) {
            resetAndLoad();
        }
    }


    private void bindLoadClicks(View contentView) {
        llLoadMore.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer appends the next page, or reloads page 1 once paging is back
                // there; loadingMore makes a short final page show the end marker instead of the
                // footer again.
                loadMode = page == 1 ? MODE_REFRESH : MODE_LOAD_MORE;
                loadingMore = true;
                requestOrders(page + "", "0", HttpUrl.getOpenListUrl);
            }
        });
        // This button appends the page held in page; the firstLoad set here is cleared again
        // inside requestOrders.
        contentView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMode = MODE_LOAD_MORE;
                firstLoad = true;
                requestOrders(page + "", "0", HttpUrl.getOpenListUrl);
            }
        });
    }

    /**
     * 网络请求订单信息
     *
     * @param id 如果刷新 id=“1” 如果加载更多 id=页码
     */
    private void requestOrders(String id, String is_new, String url) {
        /**
         * 是否有查看外卖订单的权限
         */
        if (!isOrder.equals("false")) {
            // Reaching this line means is_order was anything but "false", which includes the empty
            // default from a missing preference; the first request clears firstLoad.
            if (firstLoad) {
                firstLoad = false;
            }
            // Hides the load footer while the request runs; the reply decides whether it comes
            // back.
            llLoadMore.setVisibility(View.GONE);
            // Reads the credentials again on each list request, so any change in preferences since
            // init is used.
            username = prefs.getString("username", "");
            password = prefs.getString("password", "");

            System.out.println("测试wwwww2：" + username);
            // id is the page number and is_new is a flag: resetAndLoad sends "1", footer taps send
            // "0", and refreshOrders sends "0" only after a footer tap.
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsNewRequest(username, password,
                    url, id, is_new);
            // The reply reaches requestCallback tagged with MARK_ORDER_LIST.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_ORDER_LIST, hostContext);
        } else {
            // Without permission no request is sent; the refresh is ended here so the pull spinner
            // does not keep running.
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            listView.onRefreshComplete();
        }
    }

    /**
     * 获取当前时间 yyyy-MM-dd HH:mm:ss
     *
     * @return 当前时间格式化
     */
    public String getCurrentTime() {
        // Builds a new formatter on each call, so no SimpleDateFormat (which is not thread-safe)
        // is shared.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }


    /**
     * 更新订单操作
     */
    public void refreshOrders() {
        // A pull-up always appends at the current page; is_new is "0" after a footer tap and "1"
        // otherwise.
        loadMode = MODE_LOAD_MORE;
        if (loadingMore) {
            requestOrders(page + "", "0", HttpUrl.getOpenListUrl);
        } else {
            requestOrders(page + "", "1", HttpUrl.getOpenListUrl);
        }
    }

    public void resetAndLoad() {
        // Can be called from setUserVisibleHint before the view exists, hence the viewReady guard;
        // it resets every paging flag before asking for page 1, and any exception is swallowed.
        try {
            if (viewReady) {
                page = 1;
                loadMode = MODE_REFRESH;
                reachedEnd = false;
                loadingMore = false;
                requestOrders("1", "1", HttpUrl.getOpenListUrl);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 失败订单设置
     *
     * @param order_id 订单id
     */
    public void failOrder(String order_id, String reason) {
        // The loading dialog is created once and reused; onRequestComplete dismisses it when the
        // reply arrives.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Uses the cached username and password, last read in initFragmentData or requestOrders,
        // together with the order id and the typed reason.
        HashMap<String, String> map = SetOrderFailRequest.SetOrderFailRequest(username, password, HttpUrl.orderFailUrl, order_id, reason, "");
        // Unlike the list request, this call passes the fragment itself rather than hostContext as
        // its last argument.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.orderFailUrl, requestCallback, MARK_ORDER_FAIL, this);
    }

    /**
     * Works like failOrder, but sends the confirm endpoint with MARK_ORDER_CONFIRM, and success
     * follows the same reload path.
     */
    public void confirmOrder(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = OrderConfirmRequest.OrderConfirmRequest(username, password, HttpUrl.orderConfirmUrl, order_id, "");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.orderConfirmUrl, requestCallback, MARK_ORDER_CONFIRM, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that returns RESULT_OK causes a reload from page 1.
        if (resultCode == Activity.RESULT_OK) {
            resetAndLoad();
        }
    }

    /**
     * Caches the row's child views in the row's tag, so a recycled row does not look them up
     * again.
     */
    public class MyHolder {
        public TextView tvDate;
        public ImageView ivSelfTake;
        public TextView tvAddress;
        public TextView tvRestaurantNumber;
        public TextView tvShopName;
        public TextView tvClientName;
        public TextView tvClientPhone;
        public TextView tvOrderPrice;
        public LinearLayout llRefund;
        public TextView tvSure;
        public TextView tvCancel;
        public LinearLayout llSet;
        public LinearLayout llException;
        public TextView tvExceptionInfo;
        public TextView tvWantTime;
        public LinearLayout llEImg;
        public ImageView ivE1;
        public ImageView ivE2;
        public ImageView ivE3;
        public ImageView ivUpstairs;
    }

    /**
     * Reads rows straight from the outer orders list by position, not through the collection
     * handed to its super constructor.
     */
    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MyHolder orderHolder;
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            // A row is inflated only when no recycled view is given; otherwise its cached holder
            // is reused.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                orderHolder = new MyHolder();
                orderHolder.tvClientName = (TextView) convertView.findViewById(R.id.tv_client_name);
                orderHolder.tvClientPhone = (TextView) convertView.findViewById(R.id.tv_client_phone);
                orderHolder.tvOrderPrice = (TextView) convertView.findViewById(R.id.tv_order_price);
                orderHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                orderHolder.ivSelfTake = (ImageView) convertView.findViewById(R.id.iv_self_take);
                orderHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
                orderHolder.tvRestaurantNumber = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                orderHolder.tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                orderHolder.tvSure = (TextView) convertView.findViewById(R.id.tv_sure);
                orderHolder.llSet = (LinearLayout) convertView.findViewById(R.id.ll_set);
                orderHolder.tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
                orderHolder.llRefund = (LinearLayout) convertView.findViewById(R.id.ll_refund);
                orderHolder.llException = (LinearLayout) convertView.findViewById(R.id.ll_exception);
                orderHolder.tvExceptionInfo = (TextView) convertView.findViewById(R.id.tv_exception_info);
                orderHolder.tvWantTime = (TextView) convertView.findViewById(R.id.tv_want_time);
                orderHolder.llEImg = (LinearLayout) convertView.findViewById(R.id.ll_e_img);
                orderHolder.ivE1 = (ImageView) convertView.findViewById(R.id.iv_e1);
                orderHolder.ivE2 = (ImageView) convertView.findViewById(R.id.iv_e2);
                orderHolder.ivE3 = (ImageView) convertView.findViewById(R.id.iv_e3);
                orderHolder.ivUpstairs = (ImageView) convertView.findViewById(R.id.iv_upstairs);
                convertView.setTag(orderHolder);
            } else {
                orderHolder = (MyHolder) convertView.getTag();
            }
            // Each conditional view is reset first, because a recycled row still carries the state
            // of the order it showed before.
            orderHolder.llException.setVisibility(View.GONE);
            orderHolder.tvWantTime.setVisibility(View.GONE);
            // expected_delivery_time is used first and delivery_time only as a fallback;
            // is_selftake "1" labels it as a pickup time, "2" as a dining time, and anything else
            // keeps the expected-delivery label.
            if (!TextUtils.isEmpty(order.expected_delivery_time)) {
                orderHolder.tvWantTime.setVisibility(View.VISIBLE);
                orderHolder.tvWantTime.setText("期望送达时间：" + order.expected_delivery_time);
                if (order.is_selftake.equals("1")) {

                    orderHolder.tvWantTime.setText("自取时间：" + order.expected_delivery_time);
                }
                if (order.is_selftake.equals("2")) {

                    orderHolder.tvWantTime.setText("就餐时间：" + order.expected_delivery_time);
                }
            } else if (!TextUtils.isEmpty(order.delivery_time)) {
                orderHolder.tvWantTime.setVisibility(View.VISIBLE);
                orderHolder.tvWantTime.setText("期望送达时间：" + order.delivery_time);
                if (order.is_selftake.equals("1")) {

                    orderHolder.tvWantTime.setText("自取时间：" + order.delivery_time);
                }
                if (order.is_selftake.equals("2")) {

                    orderHolder.tvWantTime.setText("就餐时间：" + order.delivery_time);
                }
            }
            // Up to three exception photos are shown; each click opens PhotoActivity3 with the
            // whole image list as JSON and the index of the tapped photo as ID.
            orderHolder.llEImg.setVisibility(View.GONE);
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    orderHolder.llException.setVisibility(View.VISIBLE);
                    orderHolder.tvExceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                }
                if (order.unusual_info.qucan_unusual_imgs != null && order.unusual_info.qucan_unusual_imgs.size() > 0) {
                    orderHolder.llEImg.setVisibility(View.VISIBLE);
                    orderHolder.ivE1.setVisibility(View.GONE);
                    orderHolder.ivE2.setVisibility(View.GONE);
                    orderHolder.ivE3.setVisibility(View.GONE);
                    if (order.unusual_info.qucan_unusual_imgs.size() == 1) {
                        orderHolder.ivE1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(orderHolder.ivE1);
                        orderHolder.ivE1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID",0);
                                startActivity(intent);
                            }
                        });
                    } else if (order.unusual_info.qucan_unusual_imgs.size() == 2) {
                        orderHolder.ivE1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(orderHolder.ivE1);
                        orderHolder.ivE1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID",0);
                                startActivity(intent);
                            }
                        });
                        orderHolder.ivE2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(orderHolder.ivE2);
                        orderHolder.ivE2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID",1);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Three or more images show the first three only, though the viewer still
                        // receives the full list.
                        orderHolder.ivE1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(orderHolder.ivE1);
                        orderHolder.ivE1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID",0);
                                startActivity(intent);
                            }
                        });
                        orderHolder.ivE2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(orderHolder.ivE2);
                        orderHolder.ivE2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID",1);
                                startActivity(intent);
                            }
                        });
                        orderHolder.ivE3.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(2)).into(orderHolder.ivE3);
                        orderHolder.ivE3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID",2);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
            // Listeners are attached again on every bind, so a recycled row always acts on the
            // order it shows now.
            orderHolder.llSet.setVisibility(View.VISIBLE);

            //设置订单失败
            orderHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReasonDialog(order.id);
                }
            });
            //设置订单成功
            orderHolder.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmOrder(order.id);
                }
            });
            //日期拆分
            String orderDate = order.order_date;
            String[] dates = orderDate.split(" ");
            String date = dates[0];    //-->年月日
            String time = dates[1];    //-->时间点
            String[] h_m = time.split(":");
            String h = h_m[0];         //-->时
            String m = h_m[1];

            orderHolder.tvDate.setText(order.order_date);

            orderHolder.tvAddress.setText(order.address);
            // For dine-in orders ("2") the address field holds a table number and gets that label.
            if (!TextUtils.isEmpty(order.address)&&order.is_selftake.equals("2")) {
                orderHolder.tvAddress.setText("桌号：" + order.address);
            }

            // The badge background is chosen by a substring match on from_type: two groups of
            // source labels get their own shapes, and every other source gets the default shape.
            if (order.from_type.contains("美团")) {
                orderHolder.tvRestaurantNumber.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                orderHolder.tvRestaurantNumber.setBackgroundResource(R.drawable.shape_elema);
            } else {
                orderHolder.tvRestaurantNumber.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // The address shows by default; pickup orders hide it, dine-in orders hide it only
            // when it is empty, and is_book is checked only for orders that are neither pickup nor
            // dine-in.
            orderHolder.tvAddress.setVisibility(View.VISIBLE);
            if (order.is_selftake.equalsIgnoreCase("1")) {
                orderHolder.ivSelfTake.setVisibility(View.VISIBLE);
                orderHolder.ivSelfTake.setImageResource(R.mipmap.self_take);
                orderHolder.tvAddress.setVisibility(View.GONE);
            } else if (order.is_selftake.equalsIgnoreCase("2")) {
                orderHolder.ivSelfTake.setVisibility(View.VISIBLE);
                orderHolder.ivSelfTake.setImageResource(R.mipmap.diannei);
                if (TextUtils.isEmpty(order.address)){
                    orderHolder.tvAddress.setVisibility(View.GONE);
                }
            } else if (order.is_book.equalsIgnoreCase("1")) {
                orderHolder.ivSelfTake.setVisibility(View.VISIBLE);
                orderHolder.ivSelfTake.setImageResource(R.mipmap.yuyue_order);
            } else {
                orderHolder.ivSelfTake.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(order.customer_name)) {
                orderHolder.tvClientName.setVisibility(View.VISIBLE);
            } else {
                orderHolder.tvClientName.setVisibility(View.GONE);
            }
            orderHolder.tvClientName.setText(order.customer_name);
            orderHolder.tvClientPhone.setText(order.customer_phone);

            // tvOrderPrice holds the labelled order_num here.
            orderHolder.tvOrderPrice.setText("订单编号：" + order.order_num);
            // An empty restaurant_number or "0" hides the badge; otherwise it gets a prefix, so
            // "12" shows as "#12".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    orderHolder.tvRestaurantNumber.setVisibility(View.GONE);
                } else {
                    orderHolder.tvRestaurantNumber.setVisibility(View.VISIBLE);
                    orderHolder.tvRestaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                orderHolder.tvRestaurantNumber.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(order.shop_name)) {
                orderHolder.tvShopName.setVisibility(View.GONE);
            } else {
                orderHolder.tvShopName.setVisibility(View.VISIBLE);

                orderHolder.tvShopName.setText(order.shop_name);
            }
            // The refund row shows only when is_apply_refund is "1"; tapping it opens
            // RefundActivity with the id and order_no, or an empty string if there is no order_no.
            orderHolder.llRefund.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_apply_refund) && order.is_apply_refund.equalsIgnoreCase("1")) {
                orderHolder.llRefund.setVisibility(View.VISIBLE);
                orderHolder.llRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, RefundActivity.class);
                        // Uses the position captured at bind time to look the order up again in
                        // orders.
                        intent.putExtra("orderId", orders.get(position).id);
                        if (!TextUtils.isEmpty(orders.get(position).order_no)) {
                            intent.putExtra("take_orderNo", orders.get(position).order_no);
                        }else {
                            intent.putExtra("take_orderNo", "");
                        }

                        startActivity(intent);
                    }

                });
            }
            bindExtraInfo(orderHolder, order);
            // Roles "1" and "9" see privacy_phone instead of customer_phone when the order's
            // is_show_privacy_phone flag is "1" and a number is present; this runs after the plain
            // phone is set, so it overrides it.
            if ((roleType.equals("1") || roleType.equals("9")) && !TextUtils.isEmpty( order.is_show_privacy_phone) && order.is_show_privacy_phone.equals("1")
                    && !TextUtils.isEmpty( order.privacy_phone)) {
                orderHolder.tvClientPhone.setText(order.privacy_phone);
            }
            // The upstairs icon is hidden by default and shown only when is_upstairs is exactly
            // "0".
            orderHolder.ivUpstairs.setVisibility(View.GONE);
            if (!TextUtils.isEmpty( order.is_upstairs) && order.is_upstairs.equals("0")) {
                orderHolder.ivUpstairs.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the pull-to-refresh header, so rows 1 to orders.size() map to
        // orders[position - 1] (position 1 opens orders.get(0)), and the footer positions past the
        // end are ignored.
        if (position <= 0 || position > orders.size()) {
        } else {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            }else {
                intent.putExtra("take_orderNo", "");
            }
            // Opened with request code 0; onActivityResult reloads the list when the detail screen
            // returns RESULT_OK.
            startActivityForResult(intent, 0);
        }
    }

    private void bindExtraInfo(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {
        if (!TextUtils.isEmpty(order.customer_name)) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the fragment becomes visible it reloads from page 1; before the view exists
        // resetAndLoad does nothing, and createFragmentView does the first load instead.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resetAndLoad();
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
