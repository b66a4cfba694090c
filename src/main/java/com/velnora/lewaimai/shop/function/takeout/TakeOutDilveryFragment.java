/*
 * Shows a paged, pull-to-refresh list of takeout delivery orders and lets the user act on each
 * row: call a courier, send or cancel a third-party delivery, mark a meal as out, and open
 * refunds, exception photos and order details. Every list request goes through loadOrders with the
 * stored credentials and comes back to requestCallback under LIST_REQUEST_MARK. There loadMode
 * decides whether the reply replaces or extends orders, and the row count updates page, the pull
 * mode and the footers. Action requests use their own marks, and on success each shows a toast and
 * calls reloadFirstPage, so the list is fetched again from page 1. initFragmentData must run
 * before loadOrders, and createFragmentView must set viewReady before reloadFirstPage sends
 * anything. TakeOutOrderAdapter draws rows from the shared orders list through MyHolder and resets
 * per-row state because rows are recycled.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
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
import com.velnora.lewaimai.shop.bean.ThirdPlat;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.fragment.OrderFragment;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutDilveryFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Mark sent with every list request from loadOrders; requestSuccess uses it to pick the list
     * branch, apart from the three action marks 60, 61 and 62.
     */
    private static final int LIST_REQUEST_MARK = 3;

    /**
     * Shared preferences from BaseApplication, read once in initFragmentData for the login,
     * permission and role values below.
     */
    private SharedPreferences prefs;
    /**
     * Login credentials sent with every list and action request; they are empty strings when
     * nothing is stored under the key.
     */
    private String username;
    private String password;


    //当前数据默认为0表示重新加载数据，否则继续加载
    private static int loadMode = 0;
    /**
     * Pull-to-refresh wrapper whose refreshable ListView carries the adapter and both footers; it
     * starts in pull-down-only mode and allows pull-up only after a full page arrives.
     */
    private PullToRefreshListView listView;
    /**
     * Footer text shown only when a manual load returns a short page; every list reply hides it
     * again first.
     */
    private TextView noMoreView;

    /**
     * Adapter over the same orders list that requestSuccess fills, so a notifyDataSetChanged call
     * is enough to show new rows.
     */
    private TakeOutOrderAdapter adapter;

    /**
     * loadMode value that makes the next list reply clear orders before adding rows; used for
     * page-1 loads.
     */
    private static final int ITEM_ORDER_LOAD_CODE = 0;
    /**
     * loadMode value that makes the next list reply append to the existing orders; used for
     * next-page and load-more requests.
     */
    private static final int ITEM_ORDER_SEND_CODE = 1;

    //外卖订单列表
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();

    /**
     * True until the first loadOrders call clears it; loadIfVisible auto-loads only while it is
     * true, so the automatic first load happens once.
     */
    private boolean firstPage = true;
    /**
     * Next page number to request, starting at 1. A full reply of 20 rows from page 1 moves it to
     * 2; any shorter reply resets it to 1, so the next append starts over from the first page.
     */
    private int page = 1;
    private View rootView;
    /**
     * Footer container holding the tv_load button; it appears after a short reply to a non-manual
     * load and is hidden again whenever loadOrders sends a request.
     */
    LinearLayout loadMoreLayout;
    /**
     * Inflated footer view that holds loadMoreLayout; it is added to the ListView before the
     * adapter is set.
     */
    View footerView;
    //撤单
    private static final int CANCEL_ORDER_MARK = 60;
    //发单
    private static final int SEND_ORDER_MARK = 61;
    //出餐
    private static final int OUT_MEAL_MARK = 62;

    /**
     * Set true at the end of createFragmentView. Until then reloadFirstPage does nothing, so a
     * visibility change that comes before the view exists sends no request.
     */
    private boolean viewReady = false;
    /**
     * True after a reply of 20 or more rows, false after a shorter one.
     */
    private boolean hasMore = false;
    private boolean resetPaging = false;
    /**
     * Becomes true when the footer's tv_load is tapped and is cleared by reloadFirstPage. It picks
     * which footer a short reply shows and the isNew value that loadNextPage sends.
     */
    private boolean manualLoad;
    /**
     * Last visibility given to loadMoreLayout by a short, non-manual reply.
     */
    private int loadMoreVisibility = View.GONE;

    /**
     * Value of the is_order preference. Only the exact string "false" blocks loadOrders; a missing
     * key reads as "" and allows loading.
     */
    private String isOrderAllowed;
    /**
     * One callback shared by the list request and the three order actions; each method gets back
     * the mark that was given when the request was sent and acts on it.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        // Gson instance reused to parse each list reply in requestSuccess.
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // List replies update orders, paging and footers; each action mark shows its toast and
            // fetches page 1 again so rows show the server's new state.
            switch (mark) {
                case LIST_REQUEST_MARK:
                    // In load mode the old rows are dropped before the new ones are added, so a
                    // page-1 reload replaces the list instead of duplicating it; in append mode
                    // the existing rows stay.
                    if (loadMode == ITEM_ORDER_LOAD_CODE) {
                        orders.clear();
                    }
                    // Hidden on each reply; only the short-reply branch for a manual load shows it
                    // again.
                    noMoreView.setVisibility(View.GONE);
                    // The whole reply is parsed into GetTakeOutOrderResponse; the code below
                    // expects data and data.rows to be present.
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // page advances only when rows came back, so an empty reply leaves it
                    // unchanged, and the short-reply branch then sets it to 1.
                    if (response.data.rows.size() > 0) {
                        page++;
                    }
                    int before = response.data.rows.size();
                    // New rows go after any rows kept in append mode; in load mode the list was
                    // just cleared, so they become the whole list.
                    orders.addAll(response.data.rows);
                    int after = orders.size();
                    // 20 rows counts as a full page, so pull-up is turned on. For example, a
                    // 20-row reply for page 2 leaves page at 3 with both pulls enabled, while a
                    // 7-row reply for page 3 moves page to 4 and then resets it to 1, allowing
                    // only pull-down.
                    if (response.data.rows.size() >= 20) {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                        hasMore = true;

                    } else {
                        hasMore = false;
                        page = 1;
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        // After a manual tap the "已经到底了" text footer appears; any other short
                        // reply shows the tap-to-load footer instead, so the user can ask for more
                        // again.
                        if (manualLoad) {
                            noMoreView.requestLayout();
                            noMoreView.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(loadMoreVisibility);
                        }
                    }
                    // Needed because the adapter reads orders directly; this redraws the visible
                    // rows from the changed list.
                    adapter.notifyDataSetChanged();

                    // Tab counts can only go to a parent fragment. Without one, the list update
                    // above still stands and only the counts are skipped.
                    if (getParentFragment() == null) {
                        break;
                    }
                    // When open_count is non-empty, the reply's four status counts go to tabs 0 to
                    // 3 of the parent; otherwise only tab 2 gets the single count field. The casts
                    // require the parent to be an OrderFragment.
                    if (!TextUtils.isEmpty(response.data.open_count)) {
                        ((OrderFragment) getParentFragment()).setBotCount(0, response.data.open_count);
                        ((OrderFragment) getParentFragment()).setBotCount(1, response.data.confirm_count);
                        ((OrderFragment) getParentFragment()).setBotCount(2, response.data.delivering_count);
                        ((OrderFragment) getParentFragment()).setBotCount(3, response.data.refunding_count);
                    } else {
                        ((OrderFragment) getParentFragment()).setBotCount(2, response.data.count);
                    }
                    break;
                // Each of the three action marks shows a toast and calls reloadFirstPage, which
                // resets paging and replaces orders with a fresh page 1.
                case CANCEL_ORDER_MARK:
                    UIUtils.showToastSafe("取消成功！");
                    reloadFirstPage();
                    break;
                case SEND_ORDER_MARK:
                    UIUtils.showToastSafe("发单成功！");
                    reloadFirstPage();

                    break;
                case OUT_MEAL_MARK:
                    UIUtils.showToastSafe("出餐成功！");
                    reloadFirstPage();
                    break;
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

           // On failure orders and paging stay as they are; the failure JSON goes with the host
           // context to ActivityUtils.processingAccountFreeze.
           ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        // Transport errors and JSON errors leave orders, page and the footers unchanged.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object content, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Stops the pull-to-refresh indicator; the null check covers a completion that arrives
            // before createFragmentView has set listView.
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity; any exception from startActivity, such as when
            // the fragment is no longer attached, is caught and ignored.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }

        }
    };
    /**
     * Role from the role_type preference; the values "1" and "9" turn on the privacy-phone
     * handling in getView.
     */
    private String roleType = "";

    @Override
    public void initFragmentData() {

        // Must run before loadOrders, which uses isOrderAllowed at once; every missing key reads
        // as "".
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrderAllowed = prefs.getString("is_order", "");
        roleType = prefs.getString("role_type", "");
    }

    @Override
    public View createFragmentView() {
        // The inflated layout provides the myxlistview list, the android.R.id.empty view and the
        // btn_loadmore button that bindLoadButtons wires.
        rootView = View.inflate(hostContext, R.layout.xlistview2, null);//渲染布局
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        // loadMoreLayout must be set here, before bindLoadButtons, because that method looks up
        // tv_load inside it.
        loadMoreLayout = footerView.findViewById(R.id.ll_load_more);
        loadMoreLayout.setVisibility(View.GONE);
        listView = rootView.findViewById(R.id.myxlistview);
        listView.getRefreshableView().addFooterView(footerView);

        // A plain TextView used as a list footer, so it needs AbsListView.LayoutParams rather than
        // the params of an ordinary layout.
        noMoreView = new TextView(getBaseActivity());//没有更多数据的提示
        noMoreView.setText("已经到底了");
        noMoreView.setTextSize(16);
        noMoreView.setGravity(Gravity.CENTER);
        noMoreView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Shown by the list while the adapter has no rows.
        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
        bindLoadButtons(rootView);
        adapter = new TakeOutOrderAdapter(orders);
        listView.setAdapter(adapter);
        // Added after the adapter, so it sits below the tap-to-load footer; it stays hidden until
        // a short manual reply.
        listView.getRefreshableView().addFooterView(noMoreView);
        noMoreView.setVisibility(View.GONE);
        // Row taps go to onItemClick, which maps list positions back to indexes in orders.
        listView.setOnItemClickListener(this);
        // Starts with pull-down only; requestSuccess turns on both directions once a full page
        // arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // With the flags (false, true) the proxy covers only the pull-up end, so these are the
        // labels for loading more.
        ILoadingLayout startLabels = listView
                .getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        startLabels.setRefreshingLabel("正在加载...");// 加载时
        startLabels.setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示

        // 设置下拉刷新时的文字
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(true, false);
        // This proxy was taken with (true, false), so these labels apply to the pull-down refresh
        // at the start.
        endLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        endLabels.setRefreshingLabel("正在刷新...");// 刷新时
        endLabels.setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        // Pull-down fetches page 1 again and replaces the rows; pull-up asks for the page value
        // currently held and appends.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                reloadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                loadNextPage();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
            }
        });
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                System.out.println("layout3");
            }
        });
        // viewReady must be set before loadIfVisible, or reloadFirstPage would ignore the call and
        // a fragment that is already visible would start empty.
        viewReady = true;
        loadIfVisible();
        return rootView;
    }


    /**
     * Wires two load buttons; both request the page value currently held rather than always page
     * 1.
     */
    private void bindLoadButtons(View rootView) {
        loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the current page (or reloads it once paging is back at page 1) and marks
                // the load as manual, so a short reply shows the "no more" footer. isNew is sent
                // as "0".
                loadMode = page == 1 ? ITEM_ORDER_LOAD_CODE : ITEM_ORDER_SEND_CODE;
                manualLoad = true;

                loadOrders("" + page, "0", HttpUrl.getDeliveryListUrl);

            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button always appends, even when page is 1. Setting firstPage here has no
                // lasting effect, because loadOrders clears it again right away.
                loadMode = ITEM_ORDER_SEND_CODE;
                firstPage = true;
                loadOrders("" + page, "0", HttpUrl.getDeliveryListUrl);
            }
        });
    }
    /**
     * Called on pull-up; appends the page held in page and sends isNew "0" after a manual tap,
     * otherwise "1".
     */
    public void loadNextPage() {
        loadMode = ITEM_ORDER_SEND_CODE;

        loadOrders("" + page, manualLoad ? "0" : "1", HttpUrl.getDeliveryListUrl);
    }
    /**
     * Called on pull-down, when the fragment becomes visible, after each successful action and
     * after a RESULT_OK return. It does nothing until viewReady is set, and any exception thrown
     * while sending is caught and ignored.
     */
    public void reloadFirstPage() {
        try {
            if (viewReady) {
                // State is reset before the request goes out, because requestSuccess reads
                // loadMode only when the reply arrives.
                page = 1;
                loadMode = ITEM_ORDER_LOAD_CODE;
                resetPaging = false;
                manualLoad = false;
                loadOrders("1", "1", HttpUrl.getDeliveryListUrl);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Request code that links the CALL_PHONE request from showCallDialog to
     * onRequestPermissionsResult.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 9;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation dialog is closed first, for any request code. A grant places no call by
        // itself; the call dialog is still open, so the user taps confirm again.
        dismissTipsDialog();
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            //是否允许了
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
    }


    /**
     * Loads page 1 only when the fragment is visible, the view exists and no load has gone out
     * yet; createFragmentView calls it once the view is built.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && viewReady && firstPage) {
            reloadFirstPage();
        }
    }


    /**
     * Reloads page 1 each time the fragment becomes visible. Before the view exists,
     * reloadFirstPage ignores the call, and loadIfVisible loads later from createFragmentView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadFirstPage();
        }
    }

    // 加载数据
    private void loadOrders(String page, String isNew, String url) {
        // Only the exact value "false" blocks. No request is sent in that case, so the refresh
        // indicator is stopped here.
        if (!isOrderAllowed.equals("false")) {
            if (firstPage) {
                // Any sent request clears firstPage, so loadIfVisible will not auto-load again.
                firstPage = false;
            }
            // The tap-to-load footer stays hidden while a request is out; a short reply may show
            // it again.
            loadMoreLayout.setVisibility(View.GONE);
            // Parameters are built from the credentials, url, page and isNew. The reply always
            // comes back under LIST_REQUEST_MARK, and its handling depends on the loadMode the
            // caller set beforehand.
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsNewRequest(username, password, url, page, isNew);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, LIST_REQUEST_MARK, hostContext);
        } else {
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            listView.onRefreshComplete();
        }
    }

    /**
     * Formats the device's current time in the default time zone as a 19-character "yyyy-MM-dd
     * HH:mm:ss" string; a new SimpleDateFormat is made on each call because that class is not
     * thread-safe.
     */
    public String formatCurrentTime() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    private void showCallDialog(final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();// 创建对话框
        // show() runs before setContentView on the window, so the custom layout replaces the
        // content that the dialog builds when it is first shown.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button dialog_cancel = (Button) window.findViewById(R.id.dialog_cancel);
        Button dialog_confirm = (Button) window.findViewById(R.id.dialog_confirm);
        TextView callPhone = window.findViewById(R.id.tv_call_user_phone);
        // The number is shown in the dialog and reused for the tel: URI, so "123" dials "tel:123".
        callPhone.setText(phone);
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without CALL_PHONE the explanation dialog is shown and the permission is
                // requested while the call dialog stays open; with it, the dialog closes and
                // ACTION_CALL dials at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {//检查Call_Phone权限
                    //申请该权限
                    showCallPermissionTips();
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);

                } else {
                    dialog.cancel();
                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                    startActivity(intent);
                }

            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Popup with the balance message that does not close on outside taps; either button only
     * closes it.
     */
    private void showInsufficientBalanceDialog( final int position) {
        View view = View.inflate(getContext(), R.layout.dialog_normal, null);
        //导入系统自带的style下的透明底插入
        final Dialog dialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        // Looks up the platform titleDivider id by name; when the theme has that view it is made
        // transparent, and the null check covers themes without one.
        @SuppressLint("ResourceType") final View titleDividerId = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (titleDividerId != null) {
            titleDividerId.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        ((TextView) view.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_tips2)).setText("您的发单账户余额不足，\n    配送订单取消失败");
        TextView tvQuit = ((TextView) view.findViewById(R.id.tv_quit));
        tvQuit.setText("取消");
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("确定");

        dialog.setContentView(view);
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
     * Confirmation popup for cancelling a delivery; quit only closes it, and confirm closes it if
     * it is showing and then calls cancelOrder with the order id.
     */
    private void showCancelDeliveryDialog( final String orderId) {
        View view = View.inflate(getContext(), R.layout.dialog_normal, null);
        //导入系统自带的style下的透明底插入
        final Dialog dialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        @SuppressLint("ResourceType") final View titleDividerId = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (titleDividerId != null) {
            titleDividerId.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        ((TextView) view.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_tips2)).setText("确定要取消配送吗？");
        TextView tvQuit = ((TextView) view.findViewById(R.id.tv_quit));
        tvQuit.setText("取消");
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("确定");

        dialog.setContentView(view);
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
                // Runs even if the dialog was already closed, so each confirm tap sends one cancel
                // request.
                cancelOrder(orderId);
            }
        });

        dialog.show();
    }

    /**
     * Uses the same layout as the delivery-cancel popup with the send-cancel text; confirm also
     * goes through cancelOrder, so both popups send the same ThirdCancelFadan request.
     */
    private void showCancelSendDialog( final String orderId) {
        View view = View.inflate(getContext(), R.layout.dialog_normal, null);
        //导入系统自带的style下的透明底插入
        final Dialog dialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        @SuppressLint("ResourceType") final View titleDividerId = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (titleDividerId != null) {
            titleDividerId.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        ((TextView) view.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_tips2)).setText("确定要取消发单么？");
        TextView tvQuit = ((TextView) view.findViewById(R.id.tv_quit));
        tvQuit.setText("取消");
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("确定");

        dialog.setContentView(view);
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
                cancelOrder(orderId);
            }
        });

        dialog.show();
    }



    /**
     * Posts the order id and credentials to ThirdCancelFadan under CANCEL_ORDER_MARK; on success
     * requestCallback shows a toast and reloads page 1. The fragment itself is passed as the last
     * argument, where list requests pass hostContext.
     */
    private void cancelOrder(String order_id) {
        String user_name = username;
        String pass_word = password;
        String url = HttpUrl.ThirdCancelFadan;

        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(user_name, pass_word, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, CANCEL_ORDER_MARK, this);
    }

    /**
     * Same request shape sent to ThirdFadan under SEND_ORDER_MARK; the fadan button calls it
     * directly, with no confirmation.
     */
    private void sendOrder(String order_id) {
        String user_name = username;
        String pass_word = password;
        String url = HttpUrl.ThirdFadan;

        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(user_name, pass_word, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, SEND_ORDER_MARK, this);
    }

    /**
     * Sends the order id to food_delivery under OUT_MEAL_MARK; the reload after success lets the
     * row redraw its meal label from the new state.
     */
    private void outMeal(String order_id) {
        String user_name = username;
        String pass_word = password;
        String url = HttpUrl.food_delivery;

        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(user_name, pass_word, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, OUT_MEAL_MARK, this);
    }

    /**
     * Explains the CALL_PHONE request in a top dialog that back presses and outside taps cannot
     * close; it stays until dismissTipsDialog runs from onRequestPermissionsResult.
     */
    private void showCallPermissionTips() {
        View tipsView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView title = tipsView.findViewById(R.id.tv_info);
        title.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView des = tipsView.findViewById(R.id.tv_des);
        des.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");

        tipsDialog = DialogUtils.topDialog(hostContext, tipsView);
        tipsDialog.setCancelable(false);//点空白不取消
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }


    /**
     * The null and isShowing checks let this run when no tips dialog was ever made or it is
     * already closed.
     */
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Holds only the latest tips dialog; each call to showCallPermissionTips replaces the
     * reference.
     */
    private Dialog tipsDialog;

    /**
     * Builds list rows from orders. getView reads the outer orders list directly, so it must stay
     * the same list that was passed to the constructor.
     */
    private class TakeOutOrderAdapter extends MyBaseAdapter {

        public TakeOutOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Captured final so the listeners made in this call act on this order, even after the
            // view is recycled for another row; the refund listener instead reads orders by
            // position when tapped.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);

            MyHolder holder = null;
            // On first use item_order_list_new is inflated and its views are cached in a MyHolder
            // stored as the tag; recycled views reuse that tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                holder = new MyHolder();
                holder.clientNameView = convertView.findViewById(R.id.tv_client_name);
                holder.clientPhoneView = convertView.findViewById(R.id.tv_client_phone);
                holder.orderPriceView = convertView.findViewById(R.id.tv_order_price);
                holder.dateView = convertView.findViewById(R.id.tv_date);
                holder.courierNameView = convertView.findViewById(R.id.tv_courier_name);
                holder.selfTakeImage = convertView.findViewById(R.id.iv_self_take);
                holder.restaurantNumberView = convertView.findViewById(R.id.tv_restaurant_number);
                holder.addressView = convertView.findViewById(R.id.tv_address);

                holder.fadanLayout = convertView.findViewById(R.id.ll_fadan);
                holder.fadanView = convertView.findViewById(R.id.tv_fadan);
                holder.reasonView = convertView.findViewById(R.id.tv_reason);
                holder.deliveryLayout = convertView.findViewById(R.id.ll_delivey);
                holder.platView = convertView.findViewById(R.id.tv_plat);
                holder.connectView = convertView.findViewById(R.id.tv_connect);
                holder.platLayout = convertView.findViewById(R.id.ll_plat);
                holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
                holder.refundLayout = convertView.findViewById(R.id.ll_refund);
                holder.outView = convertView.findViewById(R.id.tv_out);
                holder.exceptionLayout = convertView.findViewById(R.id.ll_exception);
                holder.exceptionInfoView = convertView.findViewById(R.id.tv_exception_info);
                holder.wantTimeView = convertView.findViewById(R.id.tv_want_time);
                holder.exceptionImgLayout = convertView.findViewById(R.id.ll_e_img);
                holder.exceptionImage1 = convertView.findViewById(R.id.iv_e1);
                holder.exceptionImage2 = convertView.findViewById(R.id.iv_e2);
                holder.exceptionImage3 = convertView.findViewById(R.id.iv_e3);
                holder.upstairsImage = convertView.findViewById(R.id.iv_upstairs);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // Rows are recycled, so each optional section is hidden first and then shown again
            // only if this order needs it.
            holder.exceptionLayout.setVisibility(View.GONE);
            holder.wantTimeView.setVisibility(View.GONE);
            holder.fadanLayout.setVisibility(View.GONE);

            // The label depends on is_selftake: "1" shows pick-up time, "2" shows dining time, and
            // any other value keeps the expected delivery time; is_selftake must not be null when
            // a time is present.
            if (!TextUtils.isEmpty(order.expected_delivery_time)) {
                holder.wantTimeView.setVisibility(View.VISIBLE);
                holder.wantTimeView.setText("期望送达时间：" + order.expected_delivery_time);
                if (order.is_selftake.equals("1")) {
                    holder.wantTimeView.setText("自取时间：" + order.expected_delivery_time);
                }
                if (order.is_selftake.equals("2")) {
                    holder.wantTimeView.setText("就餐时间：" + order.expected_delivery_time);
                }
            }
            holder.exceptionImgLayout.setVisibility(View.GONE);
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                    holder.exceptionInfoView.setText(order.unusual_info.qucan_unusual_info);

                }


                // Up to three thumbnails are shown: one image fills slot 1, two fill slots 1 and
                // 2, and three or more fill all three, with any further images reachable only in
                // the viewer. Each tap opens PhotoActivity3 with the whole list as JSON and ID set
                // to the tapped index, 0 to 2.
                if (order.unusual_info.qucan_unusual_imgs != null && order.unusual_info.qucan_unusual_imgs.size() > 0) {
                    holder.exceptionImgLayout.setVisibility(View.VISIBLE);
                    holder.exceptionImage1.setVisibility(View.GONE);
                    holder.exceptionImage2.setVisibility(View.GONE);
                    holder.exceptionImage3.setVisibility(View.GONE);
                    if (order.unusual_info.qucan_unusual_imgs.size() == 1) {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImage1);
                        holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    } else if (order.unusual_info.qucan_unusual_imgs.size() == 2) {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImage1);
                        holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        holder.exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(holder.exceptionImage2);
                        holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                    } else {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImage1);
                        holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        holder.exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(holder.exceptionImage2);
                        holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                        holder.exceptionImage3.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(2)).into(holder.exceptionImage3);
                        holder.exceptionImage3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 2);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
            holder.dateView.setText(order.order_date);
            if (TextUtils.isEmpty(order.shop_name)) {
                holder.shopNameView.setVisibility(View.GONE);
            } else {
                holder.shopNameView.setVisibility(View.VISIBLE);
                holder.shopNameView.setText(order.shop_name);
            }
            // The badge background depends on which platform label from_type contains, with a
            // default shape for any other value; from_type must not be null.
            if (order.from_type.contains("美团")) {
                holder.restaurantNumberView.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                holder.restaurantNumberView.setBackgroundResource(R.drawable.shape_elema);
            } else {
                holder.restaurantNumberView.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // Set visible again because the privacy branch below can hide it on a recycled row.
            holder.addressView.setVisibility(View.VISIBLE);
            // Pickup takes priority over booking: is_pickup "1" shows the pickup icon even for a
            // booked order, and is_book "1" alone shows the booking icon.
            if (order.is_pickup.equalsIgnoreCase("1")) {
                holder.selfTakeImage.setVisibility(View.VISIBLE);
                holder.selfTakeImage.setImageResource(R.mipmap.pickup);
            } else {
                if (order.is_book.equalsIgnoreCase("1")) {
                    holder.selfTakeImage.setVisibility(View.VISIBLE);
                    holder.selfTakeImage.setImageResource(R.mipmap.yuyue_order);
                } else {
                    holder.selfTakeImage.setVisibility(View.GONE);
                }

            }
            // Each row starts with the delivery section hidden and the connect label reset to
            // "联系骑手"; later branches may change it to "取消配送".
            holder.deliveryLayout.setVisibility(View.GONE);
            holder.connectView.setText("联系骑手");

            // When a courier name is present, the delivery row shows name and phone. A third-party
            // platform label is added only when delivery_mode is "2", is_third_delivery is "1" and
            // third_type is "1" to "4".
            if (!TextUtils.isEmpty(order.courier_name)) {
                holder.deliveryLayout.setVisibility(View.VISIBLE);
                holder.courierNameView.setVisibility(View.VISIBLE);

                holder.platLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(order.delivery_mode)&&order.delivery_mode.equals("2")) {

                    if (!TextUtils.isEmpty(order.is_third_delivery) && order.is_third_delivery.equals("1")) {
                        if (!TextUtils.isEmpty(order.third_type)) {
                            holder.platLayout.setVisibility(View.VISIBLE);
                            if (order.third_type.equals("1")) {
                                holder.platView.setText("达达");
                            } else if (order.third_type.equals("2")) {
                                holder.platView.setText("顺丰（专送）");
                            } else if (order.third_type.equals("3")) {
                                holder.platView.setText("顺丰（众包）");
                            } else if (order.third_type.equals("4")) {
                                holder.platView.setText("乐外卖同城配送");
                            }
                        }

                    }
                }


                // Name and phone are joined with one space, so name "A" and phone "138" show as "A
                // 138".
                holder.courierNameView.setText(order.courier_name + " " + order.courier_phone);
            } else {


                // With no courier, is_robot "1" shows the robot-delivery text; a qucan name or
                // phone, if either is present, then replaces that text and shows the delivery row.
                if (!TextUtils.isEmpty(order.is_robot) && order.is_robot.equals("1")) {
                    holder.courierNameView.setVisibility(View.VISIBLE);
                    holder.courierNameView.setText("机器人配送");
                }
                if (!TextUtils.isEmpty(order.qucan_name) || !TextUtils.isEmpty(order.qucan_phone)) {

                    holder.courierNameView.setText(order.qucan_name + " " + order.qucan_phone);
                    holder.deliveryLayout.setVisibility(View.VISIBLE);
                }

            }
            if (!TextUtils.isEmpty(order.customer_name)) {
                holder.clientNameView.setVisibility(View.VISIBLE);
            } else {
                holder.clientNameView.setVisibility(View.GONE);
            }
            // The text is set even when the view is hidden, so a recycled view never keeps another
            // order's name.
            holder.clientNameView.setText(order.customer_name);
            holder.clientPhoneView.setText(order.customer_phone);
            holder.orderPriceView.setText("订单编号：" + order.order_num);
            holder.addressView.setText(order.address);
            // Pickup-number badge: empty or "0" hides it, and any other value such as "12" shows
            // "#12".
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


            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffF35959"));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));

            //是否可以发单
            if (!TextUtils.isEmpty(order.is_third_delivery) && order.is_third_delivery.equals("1")) {
                // third_delivery is parsed into ThirdPlat. A send_type of "0" takes the manual
                // branch with a "发单" button; any other non-empty value takes the scheduled branch,
                // whose countdown text says the system sends automatically.
                ThirdPlat plat = new Gson().fromJson(order.third_delivery, ThirdPlat.class);
                if (!TextUtils.isEmpty(plat.send_type)) {
                    if (plat.send_type.equals("0")) {

                        // third_send_status "0" shows the send button. "1" or "2" turn the connect
                        // button into "取消配送". "3" or "4" show the button again with
                        // third_cancel_reason in red. Other values change nothing here, and the
                        // field must not be null.
                        if (order.third_send_status.equals("0")) {//0未发单
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanView.setText("发单");
                            holder.fadanView.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.fadanView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    showInsufficientBalanceDialog(position);
                                }
                            });

                            holder.reasonView.setVisibility(View.GONE);
                            // For a booked delivery order (is_selftake "0", is_book "1") a red
                            // countdown is built from delivery_time, offset by minus
                            // reserved_delivery_time or by -60 when that is empty. An empty result
                            // from UIUtils leaves the reason hidden, and reserved_delivery_time
                            // must parse as an integer.
                            if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {
                                String countDownTime = "";
                                if (!TextUtils.isEmpty(plat.reserved_delivery_time)) {
                                    countDownTime = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(plat.reserved_delivery_time));
                                } else {
                                    countDownTime = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                }

                                if (!TextUtils.isEmpty(countDownTime)) {
                                    countDownTime += "后才可以发单";
                                    holder.reasonView.setText(countDownTime);
                                    holder.reasonView.setTextColor(0xFFF35959);
                                    holder.reasonView.setVisibility(View.VISIBLE);
                                }

                            }

                        } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) {
                            holder.fadanLayout.setVisibility(View.GONE);
                            holder.deliveryLayout.setVisibility(View.VISIBLE);
                            holder.connectView.setText("取消配送");
                            holder.connectView.setBackgroundResource(R.drawable.shape_yellow_c4);
                        } else if (order.third_send_status.equals("3")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanView.setText("发单");
                            holder.fadanView.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.reasonView.setVisibility(View.VISIBLE);
                            holder.reasonView.setText(order.third_cancel_reason);
                            holder.reasonView.setTextColor(0xFFF35959);
                        } else if (order.third_send_status.equals("4")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanView.setText("发单");
                            holder.fadanView.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.reasonView.setVisibility(View.VISIBLE);
                            holder.reasonView.setText(order.third_cancel_reason);
                            holder.reasonView.setTextColor(0xFFF35959);
                        }

                    } else {//定时发单
                        // Same status handling and countdown rule as the manual branch, but the
                        // countdown text says sending will happen automatically.
                        if (order.third_send_status.equals("0")) {//0未发单
                            holder.fadanLayout.setVisibility(View.VISIBLE);

                            holder.reasonView.setVisibility(View.GONE);
                            if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {
                                String countDownTime = "";
                                if (!TextUtils.isEmpty(plat.reserved_delivery_time)) {
                                    countDownTime = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(plat.reserved_delivery_time));
                                } else {
                                    countDownTime = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                }

                                if (!TextUtils.isEmpty(countDownTime)) {
                                    countDownTime += "后系统自动发单";
                                    holder.reasonView.setText(countDownTime);
                                    holder.reasonView.setTextColor(0xFFF35959);
                                    holder.reasonView.setVisibility(View.VISIBLE);
                                }

                            }


                        } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) {
                            holder.fadanLayout.setVisibility(View.GONE);
                            holder.deliveryLayout.setVisibility(View.VISIBLE);
                            holder.connectView.setText("取消配送");
                            holder.connectView.setBackgroundResource(R.drawable.shape_yellow_c4);
                        } else if (order.third_send_status.equals("3")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanView.setText("发单");
                            holder.fadanView.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.reasonView.setVisibility(View.VISIBLE);
                            holder.reasonView.setText(order.third_cancel_reason);
                            holder.reasonView.setTextColor(0xFFF35959);
                        } else if (order.third_send_status.equals("4")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanView.setText("发单");
                            holder.fadanView.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.reasonView.setVisibility(View.VISIBLE);
                            holder.reasonView.setText(order.third_cancel_reason);
                            holder.reasonView.setTextColor(0xFFF35959);
                        }
                    }
                }
            }

            // Applies the in-delivery change for status "1" or "2" to every order, including those
            // not marked is_third_delivery "1".
            if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) {
                holder.fadanLayout.setVisibility(View.GONE);
                holder.deliveryLayout.setVisibility(View.VISIBLE);
                holder.connectView.setText("取消配送");
                holder.connectView.setBackgroundResource(R.drawable.shape_yellow_c4);
            }

            // The action depends on the button's current text, so these strings must match the
            // labels set above; every row starts from "联系骑手", so a recycled label is reset.
            holder.connectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView button = (TextView) v;
                    if (button.getText().toString().trim().equals("联系骑手")) {

                        // The courier phone is used first, then qucan_phone; with neither, the tap
                        // does nothing.
                        if (!TextUtils.isEmpty(order.courier_phone)) {
                            showCallDialog(order.courier_phone);
                        } else if (!TextUtils.isEmpty(order.qucan_phone)) {
                            showCallDialog(order.qucan_phone);
                        }

                    } else if (button.getText().toString().trim().equals("取消配送")) {
                        showCancelDeliveryDialog( order.id);
                    }


                }
            });
            // Acts on the button's text: "发单" sends at once, "取消发单" asks for confirmation first,
            // and any other text does nothing.
            holder.fadanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView button = (TextView) v;
                    if (button.getText().toString().equals("发单")) {
                        sendOrder(order.id);
                    } else if (button.getText().toString().equals("取消发单")) {
                        showCancelSendDialog(order.id);

                    }
                }
            });

            // The refund entry is hidden on every row and shown only when is_apply_refund is "1",
            // so recycled rows do not keep it.
            holder.refundLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_apply_refund) && order.is_apply_refund.equalsIgnoreCase("1")) {

                holder.refundLayout.setVisibility(View.VISIBLE);
                holder.refundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, RefundActivity.class);
                        // The refund screen gets the id and order_no read by position when tapped,
                        // with "" in place of an empty order_no.
                        intent.putExtra("orderId", orders.get(position).id);
                        if (!TextUtils.isEmpty(orders.get(position).order_no)) {

                            intent.putExtra("take_orderNo", orders.get(position).order_no);

                        } else {
                            intent.putExtra("take_orderNo", "");
                        }
                        hostContext.startActivity(intent);
                    }
                });

            }
            holder.outView.setOnClickListener(null);
            // The meal button shows only when is_food_delivery and is_eat_out are both non-empty
            // and is_eat_out is not "0".
            if (TextUtils.isEmpty(order.is_food_delivery)) {
                holder.outView.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(order.is_eat_out)) {
                    holder.outView.setVisibility(View.GONE);
                } else {
                    if (order.is_eat_out.equals("0")) {
                        holder.outView.setVisibility(View.GONE);
                    } else {
                        //该店铺外卖出餐
                        holder.outView.setVisibility(View.VISIBLE);
                        if (order.is_food_delivery.equals("1")) {//已出餐
                            holder.outView.setText("已出餐");
                            holder.outView.setBackgroundResource(R.drawable.shape_gray_c5);
                            // is_pickup "1" or qucan_status "1" or "2" changes the label to "已取餐"
                            // whether or not the meal is marked out; qucan_status must not be null
                            // here.
                            if (order.is_pickup.equals("1") || order.qucan_status.equals("1") || order.qucan_status.equals("2")) {
                                //到店自取或者快递员取餐
                                holder.outView.setText("已取餐");
                            }

                        } else {//未出餐
                            if (order.is_pickup.equals("1") || order.qucan_status.equals("1") || order.qucan_status.equals("2")) {
                                //到店自取或者快递员取餐
                                holder.outView.setText("已取餐");
                                holder.outView.setBackgroundResource(R.drawable.shape_gray_c5);
                            } else {
                                holder.outView.setText("出餐");
                                holder.outView.setBackgroundResource(R.drawable.shape_qucangui);
                                // Only this state sets a click listener on outView. Every other
                                // state leaves it cleared, so a recycled row keeps no earlier order's.
                                holder.outView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        outMeal(order.id);
                                    }
                                });
                            }

                        }
                    }
                }
            }

            bindCustomerName(holder,order);
            // For roles "1" and "9" with is_show_privacy_phone "1", privacy_phone replaces the
            // customer phone; without one, the phone is blanked, the name line shows the privacy
            // notice and the address is hidden.
            if (roleType.equals("1")||roleType.equals("9")) {
                if (!TextUtils.isEmpty(order.is_show_privacy_phone) && order.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(order.privacy_phone)) {
                        holder.clientPhoneView.setText(order.privacy_phone);
                    } else {
                        holder.clientPhoneView.setVisibility(View.VISIBLE);
                        holder.clientPhoneView.setText("");
                        holder.clientNameView.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                        holder.addressView.setVisibility(View.GONE);

                    }
                }
            }

            holder.upstairsImage.setVisibility(View.GONE);
            // The upstairs icon shows only when is_upstairs is exactly "0"; it was hidden just
            // above, so recycled rows are reset.
            if (!TextUtils.isEmpty(order.is_upstairs) && order.is_upstairs.equals("0")) {
                holder.upstairsImage.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    private void bindCustomerName(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {
        String customer_name=order.customer_name;
    }


    /**
     * View cache kept as a row's tag; its fields are filled once per inflated row and reused for
     * each later order drawn into it.
     */
    public class MyHolder {

        //昵称
        private TextView clientNameView;
        //手机号码
        private TextView clientPhoneView;
        private TextView orderPriceView;
        //时间
        private TextView dateView;
        //骑手姓名和手机号
        private TextView courierNameView;
        //是否自提
        private ImageView selfTakeImage;
        //取餐码
        private TextView restaurantNumberView;
        //地址
        public TextView addressView;
        public LinearLayout fadanLayout;
        public TextView fadanView;
        public TextView reasonView;
        public LinearLayout deliveryLayout;
        public LinearLayout platLayout;
        public TextView platView;
        public TextView connectView;
        public TextView shopNameView;
        public LinearLayout refundLayout;
        public TextView outView;
        //异常信息
        public LinearLayout exceptionLayout;
        public TextView exceptionInfoView;
        //预计送达
        public TextView wantTimeView;
        //外卖异常图片
        public LinearLayout exceptionImgLayout;
        public ImageView exceptionImage1;
        public ImageView exceptionImage2;
        public ImageView exceptionImage3;

        //上楼图标
        public ImageView upstairsImage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Extra keys read by OrderDetailActivity; the refund intent in getView uses the same literal
     * strings.
     */
    private static final String ORDER_ID = "orderId";
    private static final String TAKE_ORDER_ID = "take_orderNo";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of orders: position 1 opens orders[0]. Position 0, and
        // positions past orders.size() such as the footers, are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra(ORDER_ID, orders.get(position - 1).id);
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra(TAKE_ORDER_ID, orders.get(position - 1).order_no);
            } else {
                intent.putExtra(TAKE_ORDER_ID, "");
            }
            // Started for a result with request code 0, so a change made in the detail screen can
            // trigger a reload in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return reloads page 1, whatever the request code, so an order changed
        // elsewhere shows its new state.
        if (resultCode == Activity.RESULT_OK) {
            reloadFirstPage();
        }
    }


}
