/*
 * Shows the merchant's confirmed takeout orders as a paged, pull-to-refresh list and lets the user
 * act on each order: dispatch it to a third-party courier, cancel that dispatch, mark food as out,
 * call the robot, phone the courier, or open the refund and detail screens. Each request goes
 * through OkhttpUtils with a mark code, and the single shared requestCallback switches on that
 * mark. A list response merges rows into orders and updates the paging and footer state; a success
 * from any action request shows a toast and calls reloadOrders. The fields pageIndex, the static
 * loadMode, isManualLoad and firstLoad are shared by the pull listeners, the footer buttons and
 * the callback. A one-second Timer started by the adapter redraws the rows so that countdown text
 * stays current, and onDestroy cancels it.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.HomeActivity;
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
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Handles row taps itself through onItemClick, which opens the order detail screen and reloads the
 * list when that screen returns RESULT_OK.
 */
public class TakeOutHasBeanFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Mark codes passed to excuteOnUiThread and handed back to requestCallback; they must stay
     * distinct because the callback's switch uses them to route each response.
     */
    private static final int REQUEST_LIST = 3;
    private static final int REQUEST_CALL_ROBOT = 4;
    private static final int REQUEST_SEND_ORDER = 60;
    private static final int REQUEST_CANCEL_ORDER = 61;
    private static final int REQUEST_OUT_ORDER = 62;
    /**
     * MODE_REFRESH makes the list callback clear orders before appending the new rows, while
     * MODE_LOAD_MORE appends to the rows already loaded.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Request code for the CALL_PHONE runtime permission, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 9;
    /**
     * Static, so every instance of this fragment shares it; it is set just before each list
     * request and read when that request's response arrives.
     */
    private static int loadMode;
    /**
     * footerView holds loadMoreLayout, which requestOrders hides at every request; the callback
     * shows it again when an automatic load returns a short page.
     */
    View footerView;
    LinearLayout loadMoreLayout;
    private View rootView;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Backing list for the adapter, which receives this same object in its constructor. getView,
     * onItemClick and the timer read it by position, and only the REQUEST_LIST branch of the
     * callback changes it.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    ;
    private TakeOutAdapter orderAdapter;
    /**
     * Owned by the adapter's startRefreshTimer and cancelled in onDestroy.
     */
    private Timer refreshTimer;
    private LoadingDialog loadingDialog;
    /**
     * Stays true until requestOrders runs with permission; loadIfVisible reloads only while it is
     * true.
     */
    private boolean firstLoad = true;
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Read from the "is_order" preference; only the exact string "false" blocks list requests.
     */
    private String orderPermission;
    /**
     * One-based number of the next page to request. A non-empty page increments it, and a page of
     * fewer than 20 rows or a reload resets it to 1. For example, pages of 20 and then 20 rows
     * leave it at 3, and a following page of 5 rows sets it back to 1.
     */
    private int pageIndex = 1;
    private Dialog permissionDialog;
    /**
     * Guards reloadOrders, because setUserVisibleHint can fire before createFragmentView has built
     * the list and adapter.
     */
    private boolean isViewCreated = false;
    /**
     * Set to true when a page returns at least 20 rows and to false otherwise.
     */
    private boolean hasMore = false;
    private boolean isLoading = false;
    /**
     * Records the visibility the callback last applied to loadMoreLayout.
     */
    private int footerVisibility = View.GONE;
    /**
     * Set to true by the footer's tv_load button and reset to false by reloadOrders. It decides
     * whether a short page shows the end text or the footer, and which new flag refreshList sends.
     */
    private boolean isManualLoad;
    /**
     * One callback serves every request the fragment makes; the mark argument tells the switch
     * which request is answering.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        // A single Gson instance that is reused to parse every list response.
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_LIST:

                    // Clearing here rather than at request time keeps the old rows on screen until
                    // the replacement page has arrived.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    // Hidden on each response and shown again below only when a short page follows
                    // a manual load.
                    endTextView.setVisibility(View.GONE);

                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Only a non-empty page advances the page counter, so an empty reply asks for
                    // the same page next time.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }

                    int size = response.data.rows.size();
                    orders.addAll(response.data.rows);
                    size = orders.size();
                    // Twenty rows counts as a full page. A full page turns on pull-from-end so the
                    // next page can be loaded. A shorter page ends paging: with 7 rows, pageIndex
                    // returns to 1 and only pull-from-start remains.
                    if (response.data.rows.size() >= 20) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        hasMore = true;

                    } else {
                        hasMore = false;
                        pageIndex = 1;
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        // After a manual footer tap the end text appears; after an automatic load
                        // the load-more footer appears instead.
                        if (isManualLoad) {
                            endTextView.requestLayout();
                            endTextView.setVisibility(View.VISIBLE);
                        } else {
                            footerVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(footerVisibility);
                        }
                    }
                    // Must follow every change to orders so the adapter redraws from the updated
                    // list.
                    orderAdapter.notifyDataSetChanged();
                    // Counts are pushed only when the fragment is nested, and the cast assumes the
                    // parent is an OrderFragment. When open_count is present, four counts fill
                    // slots 0 to 3; otherwise only count is written into slot 1.
                    if (getParentFragment() == null) {
                        break;
                    }
                    //底部
                    if (!TextUtils.isEmpty(response.data.open_count)) {
                        ((OrderFragment) getParentFragment()).setBotCount(0, response.data.open_count);
                        ((OrderFragment) getParentFragment()).setBotCount(1, response.data.confirm_count);
                        ((OrderFragment) getParentFragment()).setBotCount(2, response.data.delivering_count);
                        ((OrderFragment) getParentFragment()).setBotCount(3, response.data.refunding_count);
                    } else {
                        ((OrderFragment) getParentFragment()).setBotCount(1, response.data.count);
                    }
                    break;

                // Each action success shows a toast and then reloads from page 1, so the row's new
                // state comes from the server.
                case REQUEST_CALL_ROBOT:
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadOrders();
                    break;
                case REQUEST_SEND_ORDER:
                    UIUtils.showToastSafe("发单成功！");
                    reloadOrders();
                    break;
                case REQUEST_CANCEL_ORDER:
                    UIUtils.showToastSafe("取消成功！");
                    reloadOrders();
                    break;
                case REQUEST_OUT_ORDER:
                    UIUtils.showToastSafe("出餐成功！");
                    reloadOrders();
                    break;
            }

        }

        // Transport errors and JSON errors get no handling in this fragment.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

            // A failed response goes to the account-freeze handling, which is given the response
            // body.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen on a password error; any exception from startActivity, such
            // as when the fragment is detached, is swallowed.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void onRequestComplete() {

            // Closes the loading dialog that callRobot opens and stops the pull-to-refresh
            // indicator of the list.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (pullToRefreshListView != null) {
                pullToRefreshListView.onRefreshComplete();
            }
        }
    };
    // 收到消息时重新加载订单
    Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any message, whatever its what value, triggers a reload; returning true marks the
            // message as handled.
            reloadOrders();
            return true;
        }
    });
    /**
     * Read from the "role_type" preference; the values "1" and "9" turn on the privacy phone
     * handling in getView.
     */
    private String roleType = "";
    /**
     * Second list footer; it is shown only after a manual load returns a short page.
     */
    private TextView endTextView;

    /**
     * Called first in onRequestPermissionsResult to close the tips dialog that
     * showCallPermissionTips opened.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Sends the cancel-dispatch request for one order with the stored credentials. On success the
     * callback shows a toast and reloads the list.
     */
    private void cancelOrder(String order_id) {
        String user = username;
        String pass = password;
        String url = HttpUrl.ThirdCancelFadan;
        HashMap<String, String> normalOrderIDRequest = NormalOrderIDRequest.NormalOrderIDRequest(user, pass, url, order_id);

        OkhttpUtils.getInstance()
                .excuteOnUiThread(10, normalOrderIDRequest, url, requestCallback, REQUEST_CANCEL_ORDER, this);
    }

    private void bindOrderHolder(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {

        String name = order.customer_name;

    }

    /**
     * All three conditions are needed: the tab is visible, the views exist and no list request has
     * yet been sent.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && isViewCreated && firstLoad) {
            reloadOrders();
        }
    }

    /**
     * convertView is the fragment's root view. tv_load lives in the separate footer view, and
     * btn_loadmore lives in the root layout.
     */
    private void initListeners(View convertView) {
        loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Load-more with new flag "0", or a reload once paging is back at page 1.
                // isManualLoad makes a short final page show the end-of-list text instead of the
                // footer.
                loadMode = pageIndex == 1 ? MODE_REFRESH : MODE_LOAD_MORE;
                isManualLoad = true;
                requestOrders(pageIndex + "", "0", HttpUrl.getConfirmedListUrl);

            }
        });

        // Always appends the next page. firstLoad is set to true here, but requestOrders clears it
        // again whenever the permission check passes.
        convertView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadMode = MODE_LOAD_MORE;
                firstLoad = true;
                requestOrders(pageIndex + "", "0", HttpUrl.getConfirmedListUrl);

            }
        });

    }

    /**
     * Sends the food-out request for one order; its success path shows a toast and reloads the
     * list.
     */
    private void markFoodDelivered(String id) {
        String user = username;
        String pass = password;
        String url = HttpUrl.food_delivery;
        HashMap<String, String> normalOrderIDRequest = NormalOrderIDRequest.NormalOrderIDRequest(user, pass, url, id);

        OkhttpUtils.getInstance()
                .excuteOnUiThread(10, normalOrderIDRequest, url, requestCallback, REQUEST_OUT_ORDER, this);
    }

    /**
     * The page and the new flag are strings sent in the request map, and the reply comes back
     * under REQUEST_LIST. initFragmentData must have set orderPermission and preferences before
     * this runs.
     */
    private void requestOrders(String page, String new1, String url) {
        if (!orderPermission.equals("false")) {
            if (firstLoad) {
                firstLoad = false;
            }
            // The footer is hidden while the request runs; the callback decides whether to show it
            // again.
            loadMoreLayout.setVisibility(View.GONE);
            // The credentials are read again on every list request, and the action requests that
            // follow reuse these stored values.
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            System.out.println("测试wwwww1：" + username);
            HashMap<String, String> normalPageNewRequestNew = NormalPageIsNewRequest.NormalPageIsNewRequest(username, password, url, page, new1);
            OkhttpUtils.getInstance()
                    .excuteOnUiThread(10, normalPageNewRequestNew, url, requestCallback, REQUEST_LIST, hostContext);
        } else {
            // No request is sent when permission is denied, so onRequestComplete never runs and
            // the pull indicator has to be stopped here.
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            pullToRefreshListView.onRefreshComplete();
        }

    }

    /**
     * Sends the order to third-party dispatch; a success shows a toast and reloads the list.
     */
    private void dispatchOrder(String id) {
        String user = username;
        String pass = password;
        String url = HttpUrl.ThirdFadan;
        HashMap<String, String> normalOrderIDRequest = NormalOrderIDRequest.NormalOrderIDRequest(user, pass, url, id);

        OkhttpUtils.getInstance()
                .excuteOnUiThread(10, normalOrderIDRequest, url, requestCallback, REQUEST_SEND_ORDER, this);
    }

    /**
     * The dialog is shown first and then has its window content replaced with the custom call
     * layout, whose views are looked up on that window.
     */
    private void showCallPhoneDialog(final String phoneNum) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button cancel = (Button) window.findViewById(R.id.dialog_cancel);
        Button confirm = (Button) window.findViewById(R.id.dialog_confirm);
        TextView textView = (TextView) window.findViewById(R.id.tv_call_user_phone);
        textView.setText(phoneNum);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the tips dialog opens and the permission is requested,
                // while the call dialog stays open so the user can confirm again after granting
                // it. The call is placed only when the permission is already held.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请权限。
                    showCallPermissionTips();
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
                } else {
                    // 有权限，直接拨打电话。
                    dialog.cancel();
                    // ACTION_CALL dials the number at once instead of only opening the dialer.
                    Intent intent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                    startActivity(intent);

                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Both buttons just close this notice; tapping outside it does not close it.
     */
    private void showBalanceInsufficientDialog(final int position) {
        View rootView = View.inflate(getContext(), R.layout.dialog_normal, null);
        final Dialog cancelDialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        // Looks up the platform title divider by name and makes it transparent; the null check
        // covers the case where no such view exists.
        int divierId = cancelDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View divider = cancelDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView tv_tips1 = (TextView) rootView.findViewById(R.id.tv_tips1);
        tv_tips1.setVisibility(View.GONE);
        TextView tv_tips2 = (TextView) rootView.findViewById(R.id.tv_tips2);
        tv_tips2.setText("您的发单账户余额不足，\n    配送订单取消失败");
        TextView tv_quit = (TextView) rootView.findViewById(R.id.tv_quit);
        tv_quit.setText("取消");
        TextView tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        tv_confirm.setText("确定");
        cancelDialog.setContentView(rootView);
        cancelDialog.setCanceledOnTouchOutside(false);
        rootView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog.isShowing()) {
                    cancelDialog.dismiss();
                }

            }
        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog.isShowing()) {
                    cancelDialog.dismiss();
                }

            }
        });

        cancelDialog.show();
    }

    /**
     * Confirming closes the dialog and then calls cancelOrder with the order id; the other button
     * only closes it.
     */
    private void showCancelConfirmDialog(final String id) {
        View rootView = View.inflate(getContext(), R.layout.dialog_normal, null);
        final Dialog cancelDialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        int divierId = cancelDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View divider = cancelDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView tv_tips1 = (TextView) rootView.findViewById(R.id.tv_tips1);
        tv_tips1.setVisibility(View.GONE);
        TextView tv_tips2 = (TextView) rootView.findViewById(R.id.tv_tips2);
        tv_tips2.setText("确定要取消发单么？");
        TextView tv_quit = (TextView) rootView.findViewById(R.id.tv_quit);
        tv_quit.setText("取消");
        TextView tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        tv_confirm.setText("确定");
        cancelDialog.setContentView(rootView);
        cancelDialog.setCanceledOnTouchOutside(false);
        rootView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog.isShowing()) {
                    cancelDialog.dismiss();
                }

            }
        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog.isShowing()) {
                    cancelDialog.dismiss();
                }

                // The cancel request is sent only from this confirm button; the dispatch button
                // opens this dialog instead of cancelling directly.
                cancelOrder(id);


            }
        });

        cancelDialog.show();
    }

    /**
     * A notice with two buttons, both of which only close it; no request is sent from it.
     */
    private void showCannotCancelDialog(final int position) {
        View rootView = View.inflate(getContext(), R.layout.dialog_normal, null);
        final Dialog cancelDialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        int divierId = cancelDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View divider = cancelDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView tv_tips1 = (TextView) rootView.findViewById(R.id.tv_tips1);
        tv_tips1.setVisibility(View.GONE);
        TextView tv_tips2 = (TextView) rootView.findViewById(R.id.tv_tips2);
        tv_tips2.setText("当前订单正在配送中不能取消，如需\n    继续取消，请先取消配送");
        TextView tv_quit = (TextView) rootView.findViewById(R.id.tv_quit);
        tv_quit.setText("取消");
        TextView tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        tv_confirm.setText("确定");
        cancelDialog.setContentView(rootView);
        cancelDialog.setCanceledOnTouchOutside(false);
        rootView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog.isShowing()) {
                    cancelDialog.dismiss();
                }

            }
        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog.isShowing()) {
                    cancelDialog.dismiss();
                }

            }
        });

        cancelDialog.show();
    }

    /**
     * Kept in permissionDialog so the permission result can close it. It cannot be cancelled, so
     * it stays on screen until that result arrives.
     */
    private void showCallPermissionTips() {
        View tipsView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) tipsView.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView tv_des = (TextView) tipsView.findViewById(R.id.tv_des);
        tv_des.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        permissionDialog = DialogUtils.topDialog(hostContext, tipsView);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }
    /**
     * Missing preferences become empty strings. requestOrders and getView depend on the values
     * loaded here.
     */
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        orderPermission = preferences.getString("is_order", "");
        roleType = preferences.getString("role_type", "");
    }

    @Override
    public View createFragmentView() {
        // The footer view is added before the adapter is set, and endTextView is added afterwards
        // through mRefreshableView, starting hidden. The empty view, the adapter and the pull
        // labels are wired before loading begins.
        rootView = View.inflate(hostContext, R.layout.xlistview2, null);
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreLayout.setVisibility(View.GONE);
        pullToRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.addFooterView(footerView);
        // Built in code with AbsListView layout params, because it sits in the list as a footer
        // row.
        endTextView = new TextView(getBaseActivity());
        endTextView.setText("已经到底了");
        endTextView.setTextSize(16);
        endTextView.setGravity(Gravity.CENTER);
        endTextView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        pullToRefreshListView.setEmptyView(rootView.findViewById(android.R.id.empty));
        initListeners(rootView);
        // Building the adapter also starts the one-second redraw timer.
        orderAdapter = new TakeOutAdapter(orders);

        pullToRefreshListView.setAdapter(orderAdapter);
        pullToRefreshListView.mRefreshableView.addFooterView(endTextView);
        endTextView.setVisibility(View.GONE);
        pullToRefreshListView.setOnItemClickListener(this);
        //设置拉动监听器
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The (false, true) proxy sets the labels shown when pulling from the end, and (true,
        // false) sets those shown when pulling from the start.
        pullToRefreshListView.getLoadingLayoutProxy(false, true)
                .setPullLabel("上拉加载...");
        pullToRefreshListView.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");
        pullToRefreshListView.getLoadingLayoutProxy(false, true)
                .setReleaseLabel("松开加载更多...");

        pullToRefreshListView.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新...");
        pullToRefreshListView.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");
        pullToRefreshListView.getLoadingLayoutProxy(true, false)
                .setReleaseLabel("松开刷新...");
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // onPullUpToRefresh handles pull-from-end (load next page) and onPullDownToRefresh handles
            // pull-from-start (reload). The mapping follows the labels set above.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadOrders();
            }
        });
        pullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        pullToRefreshListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                System.out.println("layout2");
            }
        });
        // Set only after the list and adapter are ready, so that reloadOrders, which checks this
        // flag, cannot run against views that do not exist yet.
        isViewCreated = true;

        //加载数据
        loadIfVisible();

        return rootView;
    }

    /**
     * Formats the current time with the pattern yyyy-MM-dd HH:mm:ss, using the default locale and
     * time zone.
     */
    public String getCurrentDateTime() {

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
        return date;
    }

    // 加载下一页
    public void refreshList() {
        // Requests pageIndex without resetting it. The new flag is "0" after a manual footer load
        // and "1" otherwise.
        loadMode = MODE_LOAD_MORE;
        requestOrders(pageIndex + "", isManualLoad ? "0" : "1", HttpUrl.getConfirmedListUrl);

    }

    /**
     * Resets paging to page 1 in refresh mode and clears the manual flag before requesting. Any
     * exception thrown while doing this is swallowed.
     */
    public void reloadOrders() {
        try {
            if (isViewCreated) {
                pageIndex = 1;
                loadMode = MODE_REFRESH;
                isLoading = false;
                isManualLoad = false;
                requestOrders("1", "1", HttpUrl.getConfirmedListUrl);
            }
        } catch (Exception e) {

        }

    }

    /**
     * The loading dialog is created once, on first use, and shown while the robot request runs;
     * onRequestComplete closes it.
     */
    public void callRobot(String id) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String user = username;
        String pass = password;
        String url = HttpUrl.callrobot;
        HashMap<String, String> normalOrderIDRequest = NormalOrderIDRequest.NormalOrderIDRequest(user, pass, url, id);

        OkhttpUtils.getInstance()
                .excuteOnUiThread(10, normalOrderIDRequest, url, requestCallback, REQUEST_CALL_ROBOT, this);
    }

    /**
     * Detail screens are started with request code 0. Any RESULT_OK that arrives here reloads the
     * list, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            reloadOrders();
        }
    }

    /**
     * Caches one row's views. getView stores it as the row's tag and reads it back when a row view
     * is reused.
     */
    public class MyHolder {
        public TextView robotIcon;
        public ImageView upstairsIcon;

        public TextView clientName;
        public TextView clientPhone;
        public TextView orderPrice;
        public TextView date;
        public TextView address;
        public ImageView selfTakeIcon;
        public LinearLayout fadanLayout;
        public TextView fadanButton;
        public TextView cancelReason;
        public LinearLayout deliveryLayout;
        public TextView shopName;
        public TextView platName;
        public TextView courierName;
        public TextView connectButton;
        public TextView restaurantNumber;
        public TextView wantTime;
        public TextView outButton;
        public LinearLayout refundLayout;
        public TextView exceptionInfo;
        public LinearLayout exceptionLayout;
        public LinearLayout exceptionImgLayout;
        public ImageView exceptionImg1;
        public ImageView exceptionImg2;
        public ImageView exceptionImg3;
    }

    /**
     * Cancelling stops the background redraws after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }


    }

    /**
     * Positions count one leading header row, so position 1 maps to orders[0]. With 3 orders,
     * positions 1 to 3 open details, and higher positions such as the footers are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            } else {
                intent.putExtra("take_orderNo", "");
            }
            // Started for a result, so onActivityResult can reload when the detail screen returns
            // RESULT_OK.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * getView indexes the fragment's orders list directly; it is the same list passed to the base
     * adapter.
     */
    private class TakeOutAdapter extends MyBaseAdapter {

        public TakeOutAdapter(Collection<?> mcollection) {
            super(mcollection);
            // Every adapter instance starts its own timer, replacing any earlier one. The timer
            // is cancelled when the fragment is destroyed.
            startRefreshTimer();
        }

        /**
         * 开启定时器，刷新配送时间
         */
        private void startRefreshTimer() {
            // Any earlier timer is cancelled first so that only one timer is redrawing the list.
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread. It redraws only while the tab is visible and has
                    // rows, posting to the UI thread because adapter notifications must run there.
                    // The host is used as a HomeActivity if it is one, and is otherwise cast to
                    // TakeOutActivity.
                    if (getUserVisibleHint() && orders.size() > 0) {
                        if (hostContext instanceof HomeActivity) {
                            ((HomeActivity) hostContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    orderAdapter.notifyDataSetChanged();

                                }
                            });
                        } else {
                            ((TakeOutActivity) hostContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    orderAdapter.notifyDataSetChanged();

                                }
                            });
                        }
                    }
                }
            }, 0, 1000);   // 每秒刷新一次
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates and caches a new row only when there is no view to reuse; a reused view
            // keeps its holder in the tag.
            MyHolder holder = null;
            View viewInflate = null;

            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);

            if (convertView == null) {
                viewInflate = View.inflate(hostContext, R.layout.item_order_list_new, null);
                holder = new MyHolder();

                holder.clientName = (TextView) viewInflate.findViewById(R.id.tv_client_name);
                holder.clientPhone = (TextView) viewInflate.findViewById(R.id.tv_client_phone);
                holder.orderPrice = (TextView) viewInflate.findViewById(R.id.tv_order_price);
                holder.date = (TextView) viewInflate.findViewById(R.id.tv_date);
                holder.selfTakeIcon = (ImageView) viewInflate.findViewById(R.id.iv_self_take);
                holder.restaurantNumber = (TextView) viewInflate.findViewById(R.id.tv_restaurant_number);
                holder.robotIcon = (TextView) viewInflate.findViewById(R.id.tv_jiqiren);
                holder.address = (TextView) viewInflate.findViewById(R.id.tv_address);
                holder.fadanLayout = (LinearLayout) viewInflate.findViewById(R.id.ll_fadan);
                holder.fadanButton = (TextView) viewInflate.findViewById(R.id.tv_fadan);
                holder.cancelReason = (TextView) viewInflate.findViewById(R.id.tv_reason);
                holder.deliveryLayout = (LinearLayout) viewInflate.findViewById(R.id.ll_delivey);
                holder.platName = (TextView) viewInflate.findViewById(R.id.tv_plat);
                holder.courierName = (TextView) viewInflate.findViewById(R.id.tv_courier_name);
                holder.connectButton = (TextView) viewInflate.findViewById(R.id.tv_connect);
                holder.shopName = (TextView) viewInflate.findViewById(R.id.tv_shop_name);
                holder.refundLayout = (LinearLayout) viewInflate.findViewById(R.id.ll_refund);
                holder.outButton = (TextView) viewInflate.findViewById(R.id.tv_out);
                holder.exceptionLayout = (LinearLayout) viewInflate.findViewById(R.id.ll_exception);
                holder.exceptionInfo = (TextView) viewInflate.findViewById(R.id.tv_exception_info);
                holder.wantTime = (TextView) viewInflate.findViewById(R.id.tv_want_time);
                holder.exceptionImgLayout = (LinearLayout) viewInflate.findViewById(R.id.ll_e_img);
                holder.exceptionImg1 = (ImageView) viewInflate.findViewById(R.id.iv_e1);
                holder.exceptionImg2 = (ImageView) viewInflate.findViewById(R.id.iv_e2);
                holder.exceptionImg3 = (ImageView) viewInflate.findViewById(R.id.iv_e3);
                holder.upstairsIcon = (ImageView) viewInflate.findViewById(R.id.iv_upstairs);

                viewInflate.setTag(holder);

            } else {
                viewInflate = convertView;
                holder = (MyHolder) viewInflate.getTag();
            }

            // Views are reset first because a reused row keeps the visibility it had for the
            // previous order.
            holder.exceptionLayout.setVisibility(View.GONE);
            holder.wantTime.setVisibility(View.GONE);
            holder.fadanLayout.setVisibility(View.GONE);

            // The label depends on is_selftake: "1" gives a pickup time, "2" gives a meal time,
            // and any other value keeps the expected delivery time.
            if (!TextUtils.isEmpty(order.expected_delivery_time)) {
                holder.wantTime.setVisibility(View.VISIBLE);
                holder.wantTime.setText("期望送达时间：" + order.expected_delivery_time);
                if (order.is_selftake.equals("1")) {
                    holder.wantTime.setText("自取时间：" + order.expected_delivery_time);
                }
                if (order.is_selftake.equals("2")) {
                    holder.wantTime.setText("就餐时间：" + order.expected_delivery_time);
                }
            }

            // Up to three exception photos are shown, and each opens PhotoActivity3 with the whole
            // list as JSON plus its own index. For example, 2 photos show images 1 and 2, and
            // image 3 stays hidden after the reset; 5 photos show the first three.
            holder.exceptionImgLayout.setVisibility(View.GONE);
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                    holder.exceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                }

                if (order.unusual_info.qucan_unusual_imgs != null && order.unusual_info.qucan_unusual_imgs.size() > 0) {
                    holder.exceptionImgLayout.setVisibility(View.VISIBLE);
                    holder.exceptionImg1.setVisibility(View.GONE);
                    holder.exceptionImg2.setVisibility(View.GONE);
                    holder.exceptionImg3.setVisibility(View.GONE);
                    if (order.unusual_info.qucan_unusual_imgs.size() == 1) {
                        holder.exceptionImg1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImg1);
                        holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });
                    } else if (order.unusual_info.qucan_unusual_imgs.size() == 2) {
                        holder.exceptionImg1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImg1);
                        holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });
                        holder.exceptionImg2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(holder.exceptionImg2);
                        holder.exceptionImg2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);

                            }
                        });
                    } else {
                        holder.exceptionImg1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImg1);
                        holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });

                        holder.exceptionImg2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(holder.exceptionImg2);
                        holder.exceptionImg2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });

                        holder.exceptionImg3.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(2)).into(holder.exceptionImg3);
                        holder.exceptionImg3.setOnClickListener(new View.OnClickListener() {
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
            // Hidden here and shown again below only when there is courier information.
            holder.deliveryLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(order.shop_name)) {
                holder.shopName.setVisibility(View.GONE);
            } else {
                holder.shopName.setVisibility(View.VISIBLE);
                holder.shopName.setText(order.shop_name);
            }
            holder.date.setText(order.order_date);
            holder.address.setText(order.address);
            // For dine-in orders with is_selftake "2", the address text is shown with a
            // table-number prefix.
            if (!TextUtils.isEmpty(order.address)) {
                if (order.is_selftake.equals("2")) {
                    holder.address.setText("桌号：" + order.address);
                }
            }
            // The badge background behind the pickup number is chosen by a substring match on
            // from_type; orders that match no known platform get the default background.
            if (order.from_type.contains("美团")) {
                holder.restaurantNumber.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                holder.restaurantNumber.setBackgroundResource(R.drawable.shape_elema);
            } else {
                holder.restaurantNumber.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            holder.address.setVisibility(View.VISIBLE);
            // is_selftake is checked before is_book. Pickup orders hide the address, dine-in
            // orders hide it only when it is empty, and booked delivery orders show the booking
            // icon.
            if (order.is_selftake.equalsIgnoreCase("1")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.self_take);
                holder.address.setVisibility(View.GONE);
            } else if (order.is_selftake.equalsIgnoreCase("2")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.diannei);
                if (TextUtils.isEmpty(order.address)) {
                    holder.address.setVisibility(View.GONE);
                }
            } else if (order.is_book.equalsIgnoreCase("1")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.yuyue_order);
            } else {
                holder.selfTakeIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(order.customer_name)) {
                holder.clientName.setVisibility(View.VISIBLE);
            } else {
                holder.clientName.setVisibility(View.GONE);
            }
            holder.clientName.setText(order.customer_name);
            holder.clientPhone.setText(order.customer_phone);
            holder.orderPrice.setText("订单编号：" + order.order_num);
            // A pickup number that is empty or "0" is hidden; any other value is shown as "#"
            // followed by the number.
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

            // When is_robot is "1", tapping the robot icon sends callRobot for this order.
            if (!TextUtils.isEmpty(order.is_robot)) {
                if (order.is_robot.equals("1")) {
                    holder.robotIcon.setVisibility(View.VISIBLE);
                    holder.robotIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callRobot(order.id);
                        }
                    });
                } else {
                    holder.robotIcon.setVisibility(View.GONE);
                }

            } else {
                holder.robotIcon.setVisibility(View.GONE);
            }

            // Red and dark gray spans shared by both countdown texts in this row.
            ForegroundColorSpan span0 = new ForegroundColorSpan(Color.parseColor("#ffF35959"));
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            // The dispatch button shows only for orders that are neither pickup nor dine-in and
            // have delivery_mode "2". The third-party branch below can change its text, and for a
            // send_type other than "0" with status "0" it hides the button.
            if (order.is_selftake.equals("1") || order.is_selftake.equals("2")) {
                holder.fadanButton.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(order.delivery_mode)) {
                    if (order.delivery_mode.equals("2")) {
                        holder.fadanButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.fadanButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.fadanButton.setVisibility(View.GONE);
                }
            }

            // The third-party settings arrive as a JSON string and are parsed again each time the
            // row is bound.
            if (!TextUtils.isEmpty(order.is_third_delivery) && order.is_third_delivery.equals("1")) {
                ThirdPlat third = new Gson().fromJson(order.third_delivery, ThirdPlat.class);
                if (!TextUtils.isEmpty(third.send_type)) {
                    // With send_type "0", status "0" offers a "发单" button. The else branch hides
                    // the button for status "0" and shows a countdown until automatic dispatch
                    // instead.
                    if (third.send_type.equals("0")) {
                        if (order.third_send_status.equals("0")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setText("发单");
                            holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.cancelReason.setVisibility(View.GONE);
                            // For a booked delivery order, the countdown is computed from
                            // delivery_time with the negated reserved_delivery_time, or -60 when
                            // that value is empty. The message is shown only if the returned text
                            // is not empty.
                            if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {//预约单
                                String deliveryTime;
                                if (!TextUtils.isEmpty(third.reserved_delivery_time)) {
                                    deliveryTime = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(third.reserved_delivery_time));
                                } else {
                                    deliveryTime = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                }
                                if (!TextUtils.isEmpty(deliveryTime)) {
                                    deliveryTime += "后才可以发单";
                                    holder.cancelReason.setText(deliveryTime);
                                    holder.cancelReason.setTextColor(0xFFF35959);
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                }

                            }

                        } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setText("取消发单");
                            holder.fadanButton.setBackgroundResource(R.drawable.shape_cancel_fadan);
                            holder.cancelReason.setVisibility(View.VISIBLE);
                            //倒计时
                            String type = "";
                            // third_type values 1 to 4 choose the rider label; any other value
                            // leaves the label empty.
                            if (order.third_type.equals("1")) {//达达
                                type = "【达达骑手】";
                            } else if (order.third_type.equals("2")) {//顺丰专送
                                type = "【顺丰专送骑手】";
                            } else if (order.third_type.equals("3")) {//顺丰众包
                                type = "【顺丰众包骑手】";

                            } else if (order.third_type.equals("4")) {//乐外卖配送
                                type = "【乐外卖同城配送骑手】";
                            }
                            // When is_open_outtime is "1", the countdown uses outtime_cancel and
                            // the text says the order is forwarded to another platform. Otherwise
                            // the countdown uses 60 and the text says the dispatch is cancelled.
                            // An empty countdown hides the reason line.
                            if (third.is_open_outtime.equals("1")) {//是否开启超时未看接单转其他平台
                                String cancelTime = UIUtils.GetCountDownTime(order.send_third_time, Integer.parseInt(third.outtime_cancel));
                                if (!TextUtils.isEmpty(cancelTime)) {
                                    String tips = type + cancelTime;
                                    String qiTaType = tips + "后未接单自动转发其他配送平台";
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                    SpannableString string = new SpannableString(qiTaType);
                                    // The rider label and countdown are red, and the remaining
                                    // text is dark gray.
                                    string.setSpan(span0, 0, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    // For example, if tips is 12 characters long and the whole
                                    // text is 30, red covers indexes 0 to 11 and gray covers 12 to
                                    // 29.
                                    string.setSpan(span1, tips.length(), qiTaType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    holder.cancelReason.setText(string);
                                } else {
                                    holder.cancelReason.setVisibility(View.GONE);
                                }

                            } else {
                                String cancelTime = UIUtils.GetCountDownTime(order.send_third_time, 60);
                                if (!TextUtils.isEmpty(cancelTime)) {
                                    String tips = type + cancelTime;
                                    String qiTaType = tips + "后未接单自动取消发单";
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                    SpannableString string = new SpannableString(qiTaType);
                                    string.setSpan(span0, 0, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    string.setSpan(span1, tips.length(), qiTaType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    holder.cancelReason.setText(string);
                                } else {
                                    holder.cancelReason.setVisibility(View.GONE);
                                }

                            }

                        } else if (order.third_send_status.equals("3")) {
                            // Statuses "3" and "4" offer "发单" again and show third_cancel_reason
                            // in red.
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setText("发单");
                            holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.cancelReason.setVisibility(View.VISIBLE);
                            holder.cancelReason.setText(order.third_cancel_reason);
                            holder.cancelReason.setTextColor(0xFFF35959);
                        } else if (order.third_send_status.equals("4")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setText("发单");
                            holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.cancelReason.setVisibility(View.VISIBLE);
                            holder.cancelReason.setText(order.third_cancel_reason);
                            holder.cancelReason.setTextColor(0xFFF35959);
                        }

                    } else {
                        // The same status handling as above, except that status "0" has no button
                        // and its countdown message describes automatic dispatch.
                        if (order.third_send_status.equals("0")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setVisibility(View.GONE);
                            holder.cancelReason.setVisibility(View.GONE);
                            if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {//预约单
                                String deliveryTime;
                                if (!TextUtils.isEmpty(third.reserved_delivery_time)) {
                                    deliveryTime = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(third.reserved_delivery_time));
                                } else {
                                    deliveryTime = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                }
                                if (!TextUtils.isEmpty(deliveryTime)) {
                                    deliveryTime += "后系统自动发单";
                                    holder.cancelReason.setText(deliveryTime);
                                    holder.cancelReason.setTextColor(0xFFF35959);
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                }

                            }

                        } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setText("取消发单");
                            holder.fadanButton.setBackgroundResource(R.drawable.shape_cancel_fadan);
                            holder.cancelReason.setVisibility(View.VISIBLE);
                            //倒计时
                            String type = "";
                            if (order.third_type.equals("1")) {//达达
                                type = "【达达骑手】";
                            } else if (order.third_type.equals("2")) {//顺丰专送
                                type = "【顺丰专送骑手】";
                            } else if (order.third_type.equals("3")) {//顺丰众包
                                type = "【顺丰众包骑手】";

                            } else if (order.third_type.equals("4")) {//乐外卖配送
                                type = "【乐外卖同城配送骑手】";
                            }
                            if (third.is_open_outtime.equals("1")) {//是否开启超时未看接单转其他平台
                                String cancelTime = UIUtils.GetCountDownTime(order.send_third_time, Integer.parseInt(third.outtime_cancel));
                                if (!TextUtils.isEmpty(cancelTime)) {
                                    String tips = type + cancelTime;
                                    String qiTaType = tips + "后未接单自动转发其他配送平台";
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                    SpannableString string = new SpannableString(qiTaType);
                                    string.setSpan(span0, 0, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    string.setSpan(span1, tips.length(), qiTaType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    holder.cancelReason.setText(string);
                                } else {
                                    holder.cancelReason.setVisibility(View.GONE);
                                }

                            } else {
                                String cancelTime = UIUtils.GetCountDownTime(order.send_third_time, 60);
                                if (!TextUtils.isEmpty(cancelTime)) {
                                    String tips = type + cancelTime;
                                    String qiTaType = tips + "后未接单自动取消发单";
                                    holder.cancelReason.setVisibility(View.VISIBLE);
                                    SpannableString string = new SpannableString(qiTaType);
                                    string.setSpan(span0, 0, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    string.setSpan(span1, tips.length(), qiTaType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    holder.cancelReason.setText(string);
                                } else {
                                    holder.cancelReason.setVisibility(View.GONE);
                                }

                            }

                        } else if (order.third_send_status.equals("3")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setText("发单");
                            holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.cancelReason.setVisibility(View.VISIBLE);
                            holder.cancelReason.setText(order.third_cancel_reason);
                            holder.cancelReason.setTextColor(0xFFF35959);
                        } else if (order.third_send_status.equals("4")) {
                            holder.fadanLayout.setVisibility(View.VISIBLE);
                            holder.fadanButton.setText("发单");
                            holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                            holder.cancelReason.setVisibility(View.VISIBLE);
                            holder.cancelReason.setText(order.third_cancel_reason);
                            holder.cancelReason.setTextColor(0xFFF35959);
                        }
                    }
                }


            }
            // The action is chosen from the button's current text, which the branches above set.
            // "发单" dispatches, "取消发单" asks for confirmation first, and any other text does
            // nothing.
            holder.fadanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView text = (TextView) v;
                    if (text.getText().toString().equals("发单")) {
                        dispatchOrder(order.id);
                    } else if (text.getText().toString().equals("取消发单")) {
                        showCancelConfirmDialog(order.id);

                    }

                }
            });
            // Hidden for each row and shown only when is_apply_refund is "1". Its click looks up
            // the order by position at the moment of the tap.
            holder.refundLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_apply_refund)) {
                if (order.is_apply_refund.equalsIgnoreCase("1")) {
                    holder.refundLayout.setVisibility(View.VISIBLE);
                    holder.refundLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, RefundActivity.class);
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
            }

            // The food-out button is shown only when both is_food_delivery and is_eat_out are
            // non-empty and is_eat_out is not "0".
            if (TextUtils.isEmpty(order.is_food_delivery)) {
                holder.outButton.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(order.is_eat_out)) {
                    holder.outButton.setVisibility(View.GONE);
                } else {
                    if (order.is_eat_out.equals("0")) {
                        holder.outButton.setVisibility(View.GONE);

                    } else {
                        holder.outButton.setVisibility(View.VISIBLE);
                        // The old listener is cleared because rows are reused; only the active
                        // "出餐" state sets a new one.
                        holder.outButton.setOnClickListener(null);
                        // When the food is already out, the button shows "已出餐" in gray, or "已取餐"
                        // if is_pickup is "1" or qucan_status is "1" or "2". When it is not yet
                        // out, the same test chooses between a gray "已取餐" and a clickable "出餐".
                        if (order.is_food_delivery.equals("1")) {
                            holder.outButton.setText("已出餐");
                            holder.outButton.setBackgroundResource(R.drawable.shape_gray_c5);
                            if (order.is_pickup.equals("1") || order.qucan_status.equals("1") || order.qucan_status.equals("2")) {
                                holder.outButton.setText("已取餐");
                            }
                        } else {
                            if (order.is_pickup.equals("1") || order.qucan_status.equals("1") || order.qucan_status.equals("2")) {
                                holder.outButton.setText("已取餐");
                                holder.outButton.setBackgroundResource(R.drawable.shape_gray_c5);
                            } else {
                                holder.outButton.setText("出餐");
                                holder.outButton.setBackgroundResource(R.drawable.shape_qucangui);
                                // Only the active "出餐" state sets a click listener; other states
                                // clear it above.
                                holder.outButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        markFoodDelivered(order.id);
                                    }
                                });
                            }
                        }
                    }
                }
            }

            // Courier name and phone are joined with a space. The connect button opens the call
            // dialog only when a phone number exists.
            if (!TextUtils.isEmpty(order.qucan_name) || !TextUtils.isEmpty(order.qucan_phone)) {
                holder.courierName.setText(order.qucan_name + " " + order.qucan_phone);
                holder.deliveryLayout.setVisibility(View.VISIBLE);
                holder.connectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(order.qucan_phone)) {
                            showCallPhoneDialog(order.qucan_phone);
                        }
                    }
                });
            }

            bindOrderHolder(holder, order);
            // For roles "1" and "9" with is_show_privacy_phone "1", the privacy number replaces
            // the customer's phone. If there is no privacy number, the phone text is blanked, the
            // name line shows a privacy notice and the address is hidden.
            if (roleType.equals("1") || roleType.equals("9")) {
                if (!TextUtils.isEmpty(order.is_show_privacy_phone) && order.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(order.privacy_phone)) {
                        holder.clientPhone.setText(order.privacy_phone);
                    } else {
                        holder.clientPhone.setVisibility(View.VISIBLE);
                        holder.clientPhone.setText("");
                        holder.clientName.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                        holder.address.setVisibility(View.GONE);
                    }
                }
            }

            // Hidden for each row and shown only when is_upstairs is exactly "0".
            holder.upstairsIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_upstairs)) {
                if (order.is_upstairs.equals("0")) {
                    //是否楼上
                    holder.upstairsIcon.setVisibility(View.VISIBLE);
                }

            }
            return viewInflate;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The tips dialog is closed on every result. A grant does not place the call by itself, so
        // the user has to tap confirm again.
        dismissPermissionDialog();
        if (requestCode == REQUEST_CALL_PHONE_PERMISSION) {
            // An empty result array, which can happen when the request is interrupted, is treated
            // as a denial and shows the same toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the tab becomes visible; reloadOrders does nothing until the view
        // exists, and createFragmentView covers that first load through loadIfVisible.
        if (isVisibleToUser) {
            reloadOrders();
        }
    }
}
