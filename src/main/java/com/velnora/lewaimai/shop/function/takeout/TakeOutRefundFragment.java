/*
 * Shows a paged list of take-out orders from the refund order list and lets the merchant refresh
 * it, page through it, open an order or its refund screen, and send, cancel or call for delivery
 * on each row. Every network request here goes through OkhttpUtils to the one shared callback, and
 * the mark passed with each request tells list pages apart from row actions. A list reply fills or
 * extends the orders list. A successful action reply reloads page one. Paging state lives in
 * pageNo, loadType, isFooterLoad and isFirstPage, which loadFirstPage, refreshData and the footer
 * buttons set before requestOrderList runs, so initFragmentData must run before any request.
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

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Lists take-out orders in the refund tab of the parent OrderFragment, with pull-down refresh,
 * paged loading and third-party delivery actions per row; in an OrderFragment the list
 * responses also set the tabs' counts.
 */
public class TakeOutRefundFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final int UNUSED_ZERO_MARK = 0;
    private static final int UNUSED_ONE_MARK = 1;
    /**
     * Pull-to-refresh wrapper around the ListView. Its mode is pull-down only until a full page
     * arrives, then both ends, and it goes back to pull-down only after a short page.
     */
    private PullToRefreshListView listView;
    /**
     * Backing rows, shared by reference with OrderAdapter. A refresh (loadType 0) clears it before
     * the reply's rows are appended, and a load-more only appends. getView, bindData and
     * onItemClick all index into it by position.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();
    private OrderAdapter orderAdapter;
    private SharedPreferences preferences;
    /**
     * Credentials read once in initFragmentData and sent with every request built here, both list
     * pages and row actions.
     */
    private String username;
    private String password;
    /**
     * True until requestOrderList first runs with ordering allowed. loadIfVisible loads only while
     * it is true, and the btn_loadmore handler sets it back to true before its own request.
     */
    private boolean isFirstPage = true;
    /**
     * Next page to request. loadFirstPage sets it to 1, each non-empty reply adds 1, and a short
     * reply to a footer load resets it to 1. For example, after page 1 returns 20 rows it is 2, so
     * the next pull-up asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Static, so one value is shared by every instance of this class. The list reply reads it to
     * decide whether to clear orders before appending, which means it must be set before each list
     * request.
     */
    private static int loadType;//0刷新，1加载更多
    /**
     * Set at the end of createFragmentView. loadFirstPage and loadIfVisible do nothing until then,
     * because the list, the footers and the adapter they use do not exist yet.
     */
    private boolean isViewCreated = false;
    /**
     * Marks are sent with each request and returned to callback, where requestSuccess switches on
     * them to pick a handler, so every mark must stay distinct.
     */
    private static final int MARK_ORDER_LIST = 3;
    private static final int MARK_CALL_ROBOT = 4;
    private static final int MARK_CREATE_ORDER = 60;
    private static final int MARK_CANCEL_ORDER = 61;
    /**
     * Created on the first callRobot call and reused after that. onRequestComplete dismisses it
     * when a request completes.
     */
    private LoadingDialog loadingDialog;
    /**
     * True after a full page of 20 rows or more and false after a shorter page, in step with the
     * list's pull mode.
     */
    private boolean hasMore = false;
    private boolean isRefreshing = false;
    /**
     * Footer text shown after a short page that was loaded through the footer button. It is hidden
     * again at the start of each list reply.
     */
    private TextView endOfListView;
    private TextView shouldShowText;
    /**
     * True once the footer load button is used. It chooses is_new for pull-up loads and, on a
     * short page, whether the end text or the load-more block appears. loadFirstPage clears it.
     */
    private boolean isFooterLoad;
    /**
     * Order-view permission string from preferences. Only the exact value "false" blocks list
     * requests; any other value, including the empty default, lets them run.
     */
    private String isOrderEnabled;
    /**
     * Load-more block inside footerView. It is hidden before each list request and shown again
     * only after a short page that did not come from the footer button.
     */
    LinearLayout loadMoreLayout;
    View footerView;
    private int loadMoreVisibility = View.GONE;
    private View rootView;
    /**
     * Request code for the CALL_PHONE permission prompt. onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_CALL_PHONE = 9;
    /**
     * Explanation dialog shown while the permission prompt is open. The field keeps it so the
     * permission result can dismiss it.
     */
    private Dialog callPermissionDialog;
    /**
     * Role string from preferences. The values "1" and "9" make rows show the order's privacy
     * phone number instead of the customer's own number.
     */
    private String roleType = "";

    /**
     * Does nothing when no explanation dialog was created or it is already closed, so the
     * permission result can call it unconditionally.
     */
    private void dismissPermissionDialog() {
        if (callPermissionDialog != null && callPermissionDialog.isShowing()) {
            callPermissionDialog.dismiss();
        }
    }

    /**
     * Single handler for every request made here; the mark argument says which request replied.
     * Its Gson instance is reused to parse every list reply.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // The loading dialog exists only after callRobot, so it is null for list requests made
            // before any robot call.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Ends the pull animation after a pull. Without it the refresh header would keep
            // spinning after the reply.
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_ORDER_LIST:
                    // A first-page load replaces the whole list, while a load-more keeps the
                    // current rows and adds the new ones after them.
                    if (loadType == 0) {
                        orders.clear();
                    }
                    endOfListView.setVisibility(View.GONE);
                    // The whole reply is parsed into GetTakeOutOrderResponse. data and data.rows
                    // are used without null checks, so every list reply must carry them.
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // pageNo advances only when rows came back, so an empty page leaves the next
                    // request pointing at the same page.
                    if (response.data.rows.size() > 0) {
                        pageNo++;
                    }
                    int number = response.data.rows.size();
                    orders.addAll(response.data.rows);
                    int sum = orders.size();
                    // A page of 20 or more rows is taken as full, and pulling up for more is
                    // turned on. A shorter page ends paging, and pageNo is reset to 1 only when
                    // the footer button loaded it. For example, 20 rows on page 2 allow page 3,
                    // while 12 rows switch the list back to pull-down only.
                    if (response.data.rows.size() >= 20) {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                        hasMore = true;
                    } else {
                        hasMore = false;
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        // On a short page, footer loads show the end-of-list text, while pull and
                        // first-page loads show the load-more block so the user can ask again by
                        // hand.
                        if (isFooterLoad) {
                            pageNo = 1;
                            endOfListView.requestLayout();
                            endOfListView.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(loadMoreVisibility);
                        }
                    }
                    // Redraws the rows from the shared orders list that was changed above; the
                    // adapter holds the same list, so no copy is needed.
                    orderAdapter.notifyDataSetChanged();
                    // A non-empty open_count means the response carries the counts for all four
                    // tabs. Otherwise only the refund tab, index 3, is updated from count. The
                    // more-orders page (OrderMoreFragment) shows this list too and has no counts.
                    if (!(getParentFragment() instanceof OrderFragment)) {
                        break;
                    }
                    if (!TextUtils.isEmpty(response.data.open_count)) {
                        ((OrderFragment) getParentFragment()).setBotCount(0, response.data.open_count);
                        ((OrderFragment) getParentFragment()).setBotCount(1, response.data.confirm_count);
                        ((OrderFragment) getParentFragment()).setBotCount(2, response.data.delivering_count);
                        ((OrderFragment) getParentFragment()).setBotCount(3, response.data.refunding_count);
                    } else {
                        ((OrderFragment) getParentFragment()).setBotCount(3, response.data.count);
                    }
                    break;
                // Each successful row action shows a toast and reloads page one, so the row
                // redraws with its new robot or delivery state from the server.
                case MARK_CALL_ROBOT:
                    UIUtils.showToastSafe("呼叫成功！");
                    loadFirstPage();
                    break;
                case MARK_CANCEL_ORDER:
                    UIUtils.showToastSafe("取消成功！");
                    loadFirstPage();
                    break;
                case MARK_CREATE_ORDER:
                    UIUtils.showToastSafe("发单成功！");
                    loadFirstPage();
                    break;
            }
        }

        // Network failures leave the list as it is and show no message.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        // Reply parse errors are also dropped without a message and leave the list unchanged.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Business failures are handed with the raw reply to
            // ActivityUtils.processingAccountFreeze, which inspects the reply.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen. Any exception from startActivity, such as when the fragment
            // is no longer attached, is swallowed.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }
    };

    private void bindOrderExtras(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {
        String customer_name = order.customer_name;
    }

    /**
     * Wires the two manual load-more controls, the footer's tv_load and the layout's btn_loadmore.
     * Both request the current pageNo with is_new "0" and loadType 1, so the reply appends. The
     * footer one also sets isFooterLoad, which later picks is_new for pull-ups and decides how a
     * short page ends.
     */
    private void setupLoadListeners(View rootView) {
        // footer中的加载更多
        loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {// 加载更多的按钮
            @Override
            public void onClick(View v) {
                loadType = 1;
                isFooterLoad = true;
                requestOrderList(pageNo + "", "0", HttpUrl.refundOrderList);
            }
        });

        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadType = 1;
                        // requestOrderList clears this again unless ordering is disabled. In that
                        // case it stays true, and the next visible load retries the first page.
                        isFirstPage = true;
                        requestOrderList(pageNo + "", "0", HttpUrl.refundOrderList);
                    }
                }
        );
    }

    /**
     * 取消第三方配送
     */
    private void cancelOrder(String order_id) {
        // Builds the order-id request for the third-party cancel endpoint and posts it with
        // MARK_CANCEL_ORDER; a success shows a toast and reloads page one. Both the
        // cancel-delivery and the cancel-send confirmations end here.
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.ThirdCancelFadan, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.ThirdCancelFadan, callback, MARK_CANCEL_ORDER, this);
    }

    /**
     * fragment可见 且数据没有加载
     */
    private void loadIfVisible() {
        // Loads only when the page is visible, its view is built and no list request has run yet.
        // createFragmentView calls this, so a tab that was already visible before its view existed
        // still gets its first page.
        if (getUserVisibleHint() && isViewCreated) {
            if (isFirstPage) {
                loadFirstPage();
            }
        }
    }

    /**
     * Posts a list request for page and is_new to the given URL, unless the stored permission is
     * "false", which only shows a toast and stops the pull animation. Callers set loadType, pageNo
     * and isFooterLoad first, because the MARK_ORDER_LIST reply uses them to merge the rows.
     * initFragmentData must have run, since isOrderEnabled is dereferenced here.
     */
    private void requestOrderList(String page, String is_new, String post) {
        if (!isOrderEnabled.equals("false")) {
            if (isFirstPage) {
                isFirstPage = false;
            }
            // Hidden for the duration of the request; the reply shows it again only after a short
            // page that was not a footer load.
            loadMoreLayout.setVisibility(View.GONE);
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsNewRequest(username, password, post, page, is_new);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, post, callback, MARK_ORDER_LIST, hostContext);
        } else {
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            listView.onRefreshComplete();
        }
    }

    /**
     * Shows a confirm dialog with the phone number. Confirming places a call if CALL_PHONE is
     * granted; otherwise it shows the explanation and requests the permission while this dialog
     * stays open, so after granting the user taps confirm again to dial.
     */
    private void showCallPhoneDialog(final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        // show() comes before setContentView because AlertDialog installs its own content when
        // shown, which would replace a layout set earlier. The buttons are then looked up in the
        // custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button cancel = (Button) window.findViewById(R.id.dialog_cancel);
        Button confirm = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tv_call_user_phone = (TextView) window.findViewById(R.id.tv_call_user_phone);
        tv_call_user_phone.setText(phone);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    showCallPermissionTip();
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                } else {
                    dialog.cancel();
                    // ACTION_CALL dials the tel: number directly without the dialer screen, which
                    // is why the CALL_PHONE check above is needed.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 一键发单
     */
    private void sendThirdDelivery(String order_id) {
        // Posts the order id to the third-party send endpoint with MARK_CREATE_ORDER; a success
        // shows a toast and reloads page one. Row send buttons call this when their text is the
        // send label.
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.ThirdFadan, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.ThirdFadan, callback, MARK_CREATE_ORDER, this);
    }

    /**
     * 取消配送弹框
     */
    private void showCancelDeliveryDialog(final String order_id) {
        // Builds a two-button confirmation from dialog_normal: the first tip is hidden, the second
        // holds the question, and confirming closes the dialog and then calls cancelOrder with the
        // captured order id.
        View view = View.inflate(getContext(), R.layout.dialog_normal, null);
        final Dialog dialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        // Looks up the platform's title divider by resource name. When the theme has no such view
        // the lookup yields null and the recolouring is skipped.
        View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (dividerView != null) {
            dividerView.setBackgroundColor(0x00000000);  //去除标题分割线
        }
        ((TextView) view.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_tips2)).setText("确定要取消配送吗？");
        ((TextView) view.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setContentView(view);
        // Touches outside the dialog are ignored, so the two buttons are the intended way to close
        // it.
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
                // The request is sent after the dialog closes; its reply shows a toast and reloads
                // the list.
                cancelOrder(order_id);
            }
        });

        dialog.show();
    }

    /**
     * Shows a balance notice in the same dialog_normal layout. Both buttons only close it, and no
     * request is sent from this dialog.
     */
    private void showInsufficientBalanceDialog(final int position) {
        View view = View.inflate(getContext(), R.layout.dialog_normal, null);
        final Dialog dialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (dividerView != null) {
            dividerView.setBackgroundColor(0x00000000);  //去除标题分割线
        }
        ((TextView) view.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_tips2)).setText("您的发单账户余额不足，\n    配送订单取消失败");
        ((TextView) view.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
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
     * Same dialog as showCancelDeliveryDialog, but it asks to cancel the send. Confirming also
     * goes to cancelOrder, so both cancel flows use the same third-party cancel request.
     */
    private void showCancelSendDialog(final String order_id) {
        View view = View.inflate(getContext(), R.layout.dialog_normal, null);
        final Dialog dialog = new Dialog(getContext(), R.style.CenterDialogTheme2);
        View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (dividerView != null) {
            dividerView.setBackgroundColor(0x00000000);  //去除标题分割线
        }
        ((TextView) view.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_tips2)).setText("确定要取消发单么？");
        ((TextView) view.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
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
                cancelOrder(order_id);
            }
        });

        dialog.show();
    }

    /**
     * Shows a top dialog explaining why the call permission is needed, with the app name filled
     * in. Back and outside touches cannot close it, so it stays until onRequestPermissionsResult
     * dismisses it through callPermissionDialog.
     */
    private void showCallPermissionTip() {
        View customView = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) customView.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        ((TextView) customView.findViewById(R.id.tv_des)).setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        callPermissionDialog = DialogUtils.topDialog(hostContext, customView);
        callPermissionDialog.setCancelable(false);
        callPermissionDialog.setCanceledOnTouchOutside(false);
        callPermissionDialog.show();
    }

    /**
     * View holder stored as each row's tag, so recycled rows skip the findViewById lookups. Each
     * field maps to one id in item_order_list_new.
     */
    public class MyHolder {
        public TextView clientName; // 用户昵称
        public TextView clientPhone; // 用户手机号
        public TextView orderPrice; // 订单编号
        public TextView date; // 下单日期
        public ImageView selfTakeImage; // 订单类型图片（自取，预约）
        public TextView restaurantNumber; // 取餐号
        public TextView robotText; // 机器人
        public TextView addressText; // 用户地址
        public LinearLayout fadanLayout; // 发单布局
        public TextView fadanButton; // 发单按钮
        public TextView reasonText; // 理由 原因
        public LinearLayout deliveryLayout; // 配送布局
        public LinearLayout platLayout; // 第三方配送平台布局
        public TextView platText; // 配送平台
        public TextView courierText; // 配送员
        public TextView connectButton; // 联系骑手
        public TextView shopNameText; // 店铺名称
        public LinearLayout refundLayout; // 退款
        public ImageView refundImage; // 退款图片
        public LinearLayout exceptionLayout; // 异常布局
        public TextView exceptionInfoText; // 异常信息
        public TextView wantTimeText; // 期望送达时间
        public LinearLayout exceptionImgLayout; // 异常图片布局
        public ImageView exceptionImg1; // 配送异常凭证1
        public ImageView exceptionImg2; // 配送异常凭证2
        public ImageView exceptionImg3; // 配送异常凭证3
        /**
         * Shown only when the order's is_upstairs is exactly "0".
         */
        public ImageView upstairsImage;
    }

    /**
     * Adapter over the orders list. MyBaseAdapter receives the collection, but getView and
     * bindData read this fragment's orders directly by position, so both must be the same list, as
     * createFragmentView arranges.
     */
    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> collection) {
            super(collection);
        }

        /**
         * Reuses convertView and its cached holder when one is given; otherwise it inflates a row
         * and stores a new holder in the tag. It then resets the views that only some orders turn
         * on, fills the time label and exception proof, and leaves the rest of the row to
         * bindData.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            MyHolder holder;
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            if (convertView == null) {
                view = View.inflate(hostContext, R.layout.item_order_list_new, null);
                holder = new MyHolder();
                holder.clientName = ((TextView) view.findViewById(R.id.tv_client_name));
                holder.clientPhone = ((TextView) view.findViewById(R.id.tv_client_phone));
                holder.orderPrice = ((TextView) view.findViewById(R.id.tv_order_price));
                holder.date = ((TextView) view.findViewById(R.id.tv_date));
                holder.selfTakeImage = ((ImageView) view.findViewById(R.id.iv_self_take));
                holder.restaurantNumber = ((TextView) view.findViewById(R.id.tv_restaurant_number));
                holder.robotText = ((TextView) view.findViewById(R.id.tv_jiqiren));
                holder.addressText = ((TextView) view.findViewById(R.id.tv_address));
                holder.fadanLayout = ((LinearLayout) view.findViewById(R.id.ll_fadan));
                holder.platLayout = ((LinearLayout) view.findViewById(R.id.ll_plat));
                holder.fadanButton = ((TextView) view.findViewById(R.id.tv_fadan));
                holder.reasonText = ((TextView) view.findViewById(R.id.tv_reason));
                holder.deliveryLayout = ((LinearLayout) view.findViewById(R.id.ll_delivey));
                holder.platText = ((TextView) view.findViewById(R.id.tv_plat));
                holder.courierText = ((TextView) view.findViewById(R.id.tv_courier_name));
                holder.connectButton = ((TextView) view.findViewById(R.id.tv_connect));
                holder.shopNameText = ((TextView) view.findViewById(R.id.tv_shop_name));
                holder.refundLayout = ((LinearLayout) view.findViewById(R.id.ll_refund));
                holder.refundImage = ((ImageView) view.findViewById(R.id.iv_refund));
                holder.exceptionLayout = ((LinearLayout) view.findViewById(R.id.ll_exception));
                holder.exceptionInfoText = ((TextView) view.findViewById(R.id.tv_exception_info));
                holder.wantTimeText = ((TextView) view.findViewById(R.id.tv_want_time));
                holder.exceptionImgLayout = ((LinearLayout) view.findViewById(R.id.ll_e_img));
                holder.exceptionImg1 = ((ImageView) view.findViewById(R.id.iv_e1));
                holder.exceptionImg2 = ((ImageView) view.findViewById(R.id.iv_e2));
                holder.exceptionImg3 = ((ImageView) view.findViewById(R.id.iv_e3));
                holder.upstairsImage = ((ImageView) view.findViewById(R.id.iv_upstairs));

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MyHolder) convertView.getTag();
            }

            // Recycled rows keep the previous order's visibility, so these are reset to hidden
            // before the checks below turn them back on.
            holder.exceptionLayout.setVisibility(View.GONE);
            holder.wantTimeText.setVisibility(View.GONE);
            holder.fadanLayout.setVisibility(View.GONE);
            // The label depends on is_selftake: "1" gives a pickup time, "2" a dine-in time, and
            // any other value keeps the expected delivery label. is_selftake must be non-null
            // here.
            if (!TextUtils.isEmpty(order.expected_delivery_time)) {
                holder.wantTimeText.setVisibility(View.VISIBLE);
                holder.wantTimeText.setText("期望送达时间：" + order.expected_delivery_time);
                if (order.is_selftake.equals("1")) { // 商家自取订单
                    holder.wantTimeText.setText("自取时间：" + order.expected_delivery_time);
                }
                if (order.is_selftake.equals("2")) { // 到店堂食订单
                    holder.wantTimeText.setText("就餐时间：" + order.expected_delivery_time);
                }
            }

            // Exception proof: the text shows when qucan_unusual_info is non-empty, and thumbnails
            // show for the first one to three URLs in qucan_unusual_imgs.
            holder.exceptionImgLayout.setVisibility(View.GONE);
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) { // 有异常信息
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                    holder.exceptionInfoText.setText(order.unusual_info.qucan_unusual_info);
                }
                // The branches show one, two or three thumbnails, and lists longer than three show
                // only the first three. Each thumbnail opens PhotoActivity3 with the whole list as
                // JSON and its own index in ID; with five URLs, for example, the third thumbnail
                // passes ID 2 and all five URLs.
                if (order.unusual_info.qucan_unusual_imgs != null && order.unusual_info.qucan_unusual_imgs.size() > 0) {
                    // 有异常图片
                    holder.exceptionImgLayout.setVisibility(View.VISIBLE);
                    // All three are hidden first, so a recycled row that showed three images does
                    // not keep the extra thumbnails for a one-image order.
                    holder.exceptionImg1.setVisibility(View.GONE);
                    holder.exceptionImg2.setVisibility(View.GONE);
                    holder.exceptionImg3.setVisibility(View.GONE);
                    if (order.unusual_info.qucan_unusual_imgs.size() == 1) {
                        holder.exceptionImg1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImg1);
                        holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                            public void onClick(View view) {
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
                            public void onClick(View view) {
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
                            public void onClick(View view) {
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
                            public void onClick(View view) {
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
                            public void onClick(View view) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 2);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            // Names, badges, addresses and action buttons are filled separately in bindData.
            bindData(holder, position);

            return view;
        }

        /**
         * Fills a row from orders[position] along two paths. An empty courier_name takes the
         * merchant path (send controls, robot call, privacy phone), and a set courier_name takes
         * the platform path (courier, platform name, cancel delivery). Shared rules run after
         * both: statuses "1" and "2" force the cancel-delivery button, the refund entry is shown,
         * then privacy masking and the upstairs flag apply. String fields such as is_selftake,
         * from_type and third_send_status are compared without null checks.
         */
        private void bindData(final MyHolder holder, final int position) {

            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            holder.date.setText(order.order_date);

            if (TextUtils.isEmpty(order.shop_name)) {
                holder.shopNameText.setVisibility(View.GONE);
            } else {
                holder.shopNameText.setVisibility(View.VISIBLE);
                holder.shopNameText.setText(order.shop_name);
            }
            // The from_type text picks the background drawable behind the pickup number. Two
            // source-name checks choose their own shapes, and every other source gets the default
            // shape.
            if (order.from_type.contains("美团")) {
                holder.restaurantNumber.setBackgroundResource(R.drawable.shape_meituan);
            } else {
                if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                    holder.restaurantNumber.setBackgroundResource(R.drawable.shape_elema);
                } else {
                    holder.restaurantNumber.setBackgroundResource(R.drawable.shape_lewaimai);
                }
            }

            holder.addressText.setText(order.address);
            // For dine-in orders (is_selftake "2") the address field carries a table number, shown
            // here with a table prefix.
            if (!TextUtils.isEmpty(order.address) && order.is_selftake.equals("2")) {
                holder.addressText.setText("桌号：" + order.address);
            }
            // Reset to visible because a recycled row may have hidden it. The branches below hide
            // it again for pickup orders, for empty dine-in tables and under privacy masking.
            holder.addressText.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(order.courier_name)) {
                // 商家配送
                if (order.is_selftake.equalsIgnoreCase("1")) {
                    holder.selfTakeImage.setVisibility(View.VISIBLE);
                    holder.selfTakeImage.setImageResource(R.mipmap.self_take);
                    holder.addressText.setVisibility(View.GONE);
                } else {
                    if (order.is_selftake.equalsIgnoreCase("2")) {
                        holder.selfTakeImage.setVisibility(View.VISIBLE);
                        holder.selfTakeImage.setImageResource(R.mipmap.diannei);
                        if (TextUtils.isEmpty(order.address)){
                            holder.addressText.setVisibility(View.GONE);
                        }
                    } else {
                        if (order.is_book.equalsIgnoreCase("1")) {
                            holder.selfTakeImage.setVisibility(View.VISIBLE);
                            holder.selfTakeImage.setImageResource(R.mipmap.yuyue_order);
                        } else {
                            holder.selfTakeImage.setVisibility(View.GONE);
                        }
                    }
                }
                if (!TextUtils.isEmpty(order.customer_name)) {
                    holder.clientName.setVisibility(View.VISIBLE);
                } else {
                    holder.clientName.setVisibility(View.GONE);
                }
                holder.clientName.setText(order.customer_name);
                holder.clientPhone.setText(order.customer_phone);

                // Roles "1" and "9" see the privacy number when the order has one. The block near
                // the end of bindData handles the case where it is missing.
                if ((roleType.equals("1") || roleType.equals("9")) && !TextUtils.isEmpty(order.privacy_phone)) {
                    holder.clientPhone.setText(order.privacy_phone);
                }

                holder.orderPrice.setText("订单编号：" + order.order_num);

                // A pickup number that is empty or "0" means there is none, so the badge is
                // hidden; otherwise it shows with a leading #.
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

                // Robot entry: only is_robot "1" shows it. Tapping it calls callRobot with this
                // order's id, which shows the loading dialog and reloads on success.
                if (!TextUtils.isEmpty(order.is_robot)) {
                    if (order.is_robot.equals("1")) {
                        holder.robotText.setVisibility(View.VISIBLE);
                        holder.robotText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callRobot(order.id);
                            }
                        });
                    } else {
                        holder.robotText.setVisibility(View.GONE);
                    }
                } else {
                    holder.robotText.setVisibility(View.GONE);
                }

                // Red marks the courier label and the countdown in the notices below, and dark
                // grey marks the rest of the text.
                ForegroundColorSpan viewSpan = new ForegroundColorSpan(Color.parseColor("#ffF35959"));
                ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                // The send button shows only for delivery orders (not pickup "1" or dine-in "2")
                // whose delivery_mode is "2". The status branches below may change its text and
                // background.
                if (!order.is_selftake.equals("1") && !order.is_selftake.equals("2")) {
                    if (!TextUtils.isEmpty(order.delivery_mode)) {
                        if (order.delivery_mode.equals("2")) {
                            // 需要发单
                            holder.fadanButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.fadanButton.setVisibility(View.GONE);
                        }
                    } else {
                        holder.fadanButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.fadanButton.setVisibility(View.GONE);
                }

                // Third-party delivery state: third_delivery is JSON parsed into ThirdPlat.
                // send_type "0" shows a send button while the status is "0"; other send types are
                // handled in the else branch. Statuses "1" and "2" get a countdown notice, and "3"
                // and "4" restore the send button next to the cancel reason.
                if (!TextUtils.isEmpty(order.is_third_delivery) && order.is_third_delivery.equals("1")) {
                    ThirdPlat plat = new Gson().fromJson(order.third_delivery, ThirdPlat.class);
                    if (!TextUtils.isEmpty(plat.send_type)) {
                        if (plat.send_type.equals("0"))
                        {
                            if (order.third_send_status.equals("0")) // 未发单
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.GONE);
                                // For a booked delivery order the countdown is computed from
                                // delivery_time with offset -reserved_delivery_time, or -60 when
                                // that field is empty; for example, "30" gives -30. An empty
                                // result leaves the reason hidden. reserved_delivery_time must
                                // parse as an int.
                                if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {
                                    String time;
                                    if (!TextUtils.isEmpty(plat.reserved_delivery_time)) {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(plat.reserved_delivery_time));
                                    } else {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                    }
                                    if (!TextUtils.isEmpty(time)) {
                                        String content1 = time + "后才可以发单";
                                        holder.reasonText.setText(content1);
                                        holder.reasonText.setTextColor(0xFFF35959);
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) // 已发单，已接单
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("取消发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_cancel_fadan);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                // third_type values 1 to 4 pick a courier label. Any other value
                                // leaves the label empty, so the red span then covers only the
                                // time.
                                String courierLabel = "";
                                if (order.third_type.equals("1")) {
                                    courierLabel = "【达达骑手】";
                                } else if (order.third_type.equals("2")) {
                                    courierLabel = "【顺丰专送骑手】";
                                } else if (order.third_type.equals("3")) {
                                    courierLabel = "【顺丰众包骑手】";
                                }else if (order.third_type.equals("4")) {
                                    courierLabel = "【乐外卖同城配送骑手】";
                                }
                                // With is_open_outtime "1", the countdown is computed from
                                // send_third_time with offset outtime_cancel and the notice says
                                // the order will be forwarded. Otherwise the offset is 60 and the
                                // notice says the send will be cancelled. outtime_cancel must
                                // parse as an int.
                                if (plat.is_open_outtime.equals("1")) { //有超时转发
                                    String time = UIUtils.GetCountDownTime(order.send_third_time, Integer.parseInt(plat.outtime_cancel));
                                    if (!TextUtils.isEmpty(time)) {
                                        String countdownNotice = time + "后未接单自动转发其他配送平台";
                                        countdownNotice = courierLabel + countdownNotice;
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                        SpannableString spannableString = new SpannableString(countdownNotice);
                                        // Span bounds: with a 6-character label and a 5-character
                                        // time, indices 0 to 11 are red and 11 to the end are dark
                                        // grey.
                                        spannableString.setSpan(viewSpan, 0, courierLabel.length() + time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(textSpan, courierLabel.length() + time.length(), countdownNotice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        holder.reasonText.setText(spannableString);
                                    } else {
                                        holder.reasonText.setVisibility(View.GONE);
                                    }
                                } else {
                                    String time = UIUtils.GetCountDownTime(order.send_third_time, 60);
                                    if (!TextUtils.isEmpty(time)) {
                                        String countdownNotice = time + "后未接单自动取消发单";
                                        countdownNotice = courierLabel + countdownNotice;
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                        SpannableString spannableString = new SpannableString(countdownNotice);
                                        spannableString.setSpan(viewSpan, 0, courierLabel.length() + time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(textSpan, courierLabel.length() + time.length(), countdownNotice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        holder.reasonText.setText(spannableString);
                                    } else {
                                        holder.reasonText.setVisibility(View.GONE);
                                    }
                                }
                            } else if (order.third_send_status.equals("3")) // 已取消
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            } else if (order.third_send_status.equals("4"))
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            }
                        } else
                        {
                            // Same statuses for a non-zero send_type, except that status "0" hides
                            // the button and, for booked delivery orders, the notice says the
                            // system will send automatically after the countdown.
                            if (order.third_send_status.equals("0")) // 未发单
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setVisibility(View.GONE);
                                holder.reasonText.setVisibility(View.GONE);
                                if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {
                                    String time;
                                    if (!TextUtils.isEmpty(plat.reserved_delivery_time)) {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(plat.reserved_delivery_time));
                                    } else {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                    }
                                    if (!TextUtils.isEmpty(time)) {
                                        String content1 = time + "后系统自动发单";
                                        holder.reasonText.setText(content1);
                                        holder.reasonText.setTextColor(0xFFF35959);
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) // 已发单，已接单
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("取消发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_cancel_fadan);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                String courierLabel = "";
                                if (order.third_type.equals("1")) {
                                    courierLabel = "【达达骑手】";
                                } else if (order.third_type.equals("2")) {
                                    courierLabel = "【顺丰专送骑手】";
                                } else if (order.third_type.equals("3")) {
                                    courierLabel = "【顺丰众包骑手】";
                                }else if (order.third_type.equals("4")) {
                                    courierLabel = "【乐外卖同城配送骑手】";
                                }
                                if (plat.is_open_outtime.equals("1")) {
                                    String time = UIUtils.GetCountDownTime(order.send_third_time, Integer.parseInt(plat.outtime_cancel));
                                    if (!TextUtils.isEmpty(time)) {
                                        String countdownNotice = time + "后未接单自动转发其他配送平台";
                                        countdownNotice = courierLabel + countdownNotice;
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                        SpannableString spannableString = new SpannableString(countdownNotice);
                                        spannableString.setSpan(viewSpan, 0, courierLabel.length() + time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(textSpan, courierLabel.length() + time.length(), countdownNotice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        holder.reasonText.setText(spannableString);
                                    } else {
                                        holder.reasonText.setVisibility(View.GONE);
                                    }
                                } else {
                                    String time = UIUtils.GetCountDownTime(order.send_third_time, 60);
                                    if (!TextUtils.isEmpty(time)) {
                                        String countdownNotice = time + "后未接单自动取消发单";
                                        countdownNotice = courierLabel + countdownNotice;
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                        SpannableString spannableString = new SpannableString(countdownNotice);
                                        spannableString.setSpan(viewSpan, 0, courierLabel.length() + time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(textSpan, courierLabel.length() + time.length(), countdownNotice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        holder.reasonText.setText(spannableString);
                                    } else {
                                        holder.reasonText.setVisibility(View.GONE);
                                    }
                                }
                            } else if (order.third_send_status.equals("3")) // 已取消
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            } else if (order.third_send_status.equals("4"))
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            }
                        }
                    }
                }

                // The action follows the button's current text: the send label posts the send
                // request, the cancel-send label opens the confirmation, and any other text does
                // nothing.
                holder.fadanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v;
                        if (textView.getText().toString().equals("发单")) {
                            sendThirdDelivery(order.id);
                        } else if (textView.getText().toString().equals("取消发单")) {
                            showCancelSendDialog(order.id);
                        }
                    }
                });
            } else {
                // 平台配送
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
                // Hidden and relabelled first, so a recycled row does not keep an earlier order's
                // cancel-delivery label or layout.
                holder.deliveryLayout.setVisibility(View.GONE);
                holder.connectButton.setText("联系骑手");
                if (!TextUtils.isEmpty(order.courier_name)) {
                    holder.deliveryLayout.setVisibility(View.VISIBLE);
                    holder.courierText.setVisibility(View.VISIBLE);
                    holder.platLayout.setVisibility(View.GONE);
                    // The platform name shows only for third-party orders with delivery_mode "2".
                    // third_type values 1 to 4 map to names, and other values set no name.
                    if (!TextUtils.isEmpty(order.delivery_mode) && order.delivery_mode.equals("2") && !TextUtils.isEmpty(order.is_third_delivery) && order.is_third_delivery.equals("1")) {
                        if (!TextUtils.isEmpty(order.third_type)) {
                            holder.platLayout.setVisibility(View.VISIBLE);
                            if (order.third_type.equals("1")) {
                                holder.platText.setText("达达");
                            } else if (order.third_type.equals("2")) {
                                holder.platText.setText("顺丰（专送）");
                            }else if (order.third_type.equals("3")) {
                                holder.platText.setText("顺丰（众包）");
                            }else if (order.third_type.equals("4")) {
                                holder.platText.setText("乐外卖同城配送");
                            }
                        }
                    }
                    // Courier name and phone are joined with one space in a single text view.
                    holder.courierText.setText(order.courier_name + " " + order.courier_phone);
                } else {
                    if (!TextUtils.isEmpty(order.is_robot)) {
                        if (order.is_robot.equals("1")) {
                            holder.courierText.setVisibility(View.VISIBLE);
                            holder.courierText.setText("机器人配送");
                        }
                    }
                }

                if (!TextUtils.isEmpty(order.customer_name)) {
                    holder.clientName.setVisibility(View.VISIBLE);
                } else {
                    holder.clientName.setVisibility(View.GONE);
                }
                holder.clientName.setText(order.customer_name);
                holder.clientPhone.setText(order.customer_phone);

                holder.orderPrice.setText("订单编号：" + order.order_num);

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


                ForegroundColorSpan viewSpan = new ForegroundColorSpan(Color.parseColor("#ffF35959"));
                ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                // Third-party states again, now for platform-delivered rows. Statuses "1" and "2"
                // here replace the send layout with a cancel-delivery button instead of a
                // cancel-send one.
                if (!TextUtils.isEmpty(order.is_third_delivery) && order.is_third_delivery.equals("1")) {
                    ThirdPlat plat = new Gson().fromJson(order.third_delivery, ThirdPlat.class);
                    if (!TextUtils.isEmpty(plat.send_type)) {
                        if (plat.send_type.equals("0"))
                        {
                            if (order.third_send_status.equals("0")) // 未发单
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.fadanButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showInsufficientBalanceDialog(position);
                                    }
                                });
                                holder.reasonText.setVisibility(View.GONE);
                                if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {
                                    String time;
                                    if (!TextUtils.isEmpty(plat.reserved_delivery_time)) {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(plat.reserved_delivery_time));
                                    } else {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                    }
                                    if (!TextUtils.isEmpty(time)) {
                                        String content1 = time + "后才可以发单";
                                        holder.reasonText.setText(content1);
                                        holder.reasonText.setTextColor(0xFFF35959);
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) // 已发单，已接单
                            {
                                holder.fadanLayout.setVisibility(View.GONE);
                                holder.deliveryLayout.setVisibility(View.VISIBLE);
                                holder.connectButton.setText("取消配送");
                                holder.connectButton.setBackgroundResource(R.drawable.shape_yellow_c4);
                            } else if (order.third_send_status.equals("3")) // 已取消
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            } else if (order.third_send_status.equals("4"))
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            }
                        } else
                        {
                            if (order.third_send_status.equals("0")) // 未发单
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.reasonText.setVisibility(View.GONE);
                                if (order.is_selftake.equalsIgnoreCase("0") && order.is_book.equalsIgnoreCase("1")) {
                                    String time;
                                    if (!TextUtils.isEmpty(plat.reserved_delivery_time)) {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -Integer.parseInt(plat.reserved_delivery_time));
                                    } else {
                                        time = UIUtils.GetCountDownTime(order.delivery_time, -60);
                                    }
                                    if (!TextUtils.isEmpty(time)) {
                                        String content1 = time + "后系统自动发单";
                                        holder.reasonText.setText(content1);
                                        holder.reasonText.setTextColor(0xFFF35959);
                                        holder.reasonText.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) // 已发单，已接单
                            {
                                holder.fadanLayout.setVisibility(View.GONE);
                                holder.deliveryLayout.setVisibility(View.VISIBLE);
                                holder.connectButton.setText("取消配送");
                                holder.connectButton.setBackgroundResource(R.drawable.shape_yellow_c4);
                            } else if (order.third_send_status.equals("3")) // 已取消
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            } else if (order.third_send_status.equals("4"))
                            {
                                holder.fadanLayout.setVisibility(View.VISIBLE);
                                holder.fadanButton.setText("发单");
                                holder.fadanButton.setBackgroundResource(R.drawable.shape_fadan_c17);
                                holder.reasonText.setVisibility(View.VISIBLE);
                                holder.reasonText.setText(order.third_cancel_reason);
                                holder.reasonText.setTextColor(0xFFF35959);
                            }
                        }
                    }
                }

                // connectButton's action also follows its text, trimmed first: the call label
                // opens the phone dialog with courier_phone, and the cancel label opens the
                // cancel-delivery dialog.
                holder.connectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v;
                        if (textView.getText().toString().trim().equals("联系骑手")) {
                            // 拨打骑手电话
                            showCallPhoneDialog(order.courier_phone);
                        } else if (textView.getText().toString().trim().equals("取消配送")) {
                            // 取消配送
                            showCancelDeliveryDialog(order.id);
                        }
                    }
                });

                holder.fadanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v;
                        if (textView.getText().toString().equals("发单")) {
                            sendThirdDelivery(order.id);
                        } else if (textView.getText().toString().equals("取消发单")) {
                            showCancelSendDialog(order.id);
                        }
                    }
                });
            }

            // Runs after both paths: any order in status "1" or "2" hides the send layout, shows
            // the cancel-delivery button and gives it a listener that cancels directly, overriding
            // whatever either path set.
            if (order.third_send_status.equals("1") || order.third_send_status.equals("2")) // 已发单，已接单
            {
                holder.fadanLayout.setVisibility(View.GONE);
                holder.deliveryLayout.setVisibility(View.VISIBLE);
                holder.connectButton.setText("取消配送");
                holder.connectButton.setBackgroundResource(R.drawable.shape_yellow_c4);
                holder.connectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCancelDeliveryDialog(order.id);
                    }
                });
            }

            // The refund entry shows on every row. It opens RefundActivity with the order id and
            // with order_no, or an empty string when order_no is empty, so the extra is always
            // present.
            holder.refundLayout.setVisibility(View.VISIBLE);
            holder.refundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(hostContext, RefundActivity.class);
                    intent.putExtra("orderId", order.id);
                    if (!TextUtils.isEmpty(order.order_no)) {
                        intent.putExtra("take_orderNo", order.order_no);
                    } else {
                        intent.putExtra("take_orderNo", "");
                    }
                    hostContext.startActivity(intent);
                }
            });
            holder.refundImage.setVisibility(View.GONE);
            bindOrderExtras(holder, order);

            // 隐私号订单：无隐私号时隐藏电话与地址
            if ((roleType.equals("1") || roleType.equals("9")) && !TextUtils.isEmpty(order.is_show_privacy_phone) && order.is_show_privacy_phone.equals("1")) {
                if (!TextUtils.isEmpty(order.privacy_phone)) {
                    holder.clientPhone.setText(order.privacy_phone);
                } else {
                    holder.clientPhone.setVisibility(View.VISIBLE);
                    holder.clientPhone.setText("");
                    holder.clientName.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                    holder.addressText.setVisibility(View.GONE);
                }
            }

            holder.upstairsImage.setVisibility(View.GONE);
            // Only the exact value "0" shows the flag; empty or other values keep it hidden after
            // the reset above.
            if (!TextUtils.isEmpty(order.is_upstairs) && order.is_upstairs.equals("0")) {
                holder.upstairsImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Formats the current time in the device's default time zone as yyyy-MM-dd HH:mm:ss, building
     * a new formatter on each call.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(System.currentTimeMillis()));
        return time;
    }

    /**
     * 初始化用户数据
     */
    @Override
    public void initFragmentData() {
        //初始化获取该用户的身份相关信息
        preferences = BaseApplication.getSharedPrefs();
        // Missing keys default to empty strings. With nothing stored, requests carry empty
        // credentials, and the "false" permission check does not block them.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrderEnabled = preferences.getString("is_order", "");
        // Read here once; a role change in preferences takes effect only after this method runs
        // again.
        roleType = preferences.getString("role_type", "");
    }

    /**
     * 创建并初始化页面View
     */
    @Override
    public View createFragmentView() {
        // Builds the list page: footers, empty view, adapter, pull labels and listeners. It then
        // marks the view created and loads at once if the tab is already visible.
        rootView = View.inflate(hostContext, R.layout.xlistview_refund, null);

        listView = rootView.findViewById(R.id.myxlistview);
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);// footer
        loadMoreLayout = footerView.findViewById(R.id.ll_load_more);

        loadMoreLayout.setVisibility(View.GONE);
        ListView refreshableView = listView.getRefreshableView();
        // The load-more footer goes on the inner ListView, not the wrapper, so it scrolls in after
        // the last row.
        refreshableView.addFooterView(footerView);

        endOfListView = new TextView(getBaseActivity());
        endOfListView.setText("已经到底了");
        endOfListView.setTextSize(16);
        endOfListView.setGravity(Gravity.CENTER);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endOfListView.setLayoutParams(params);
        // The list shows this view when the adapter has no rows.
        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
        setupLoadListeners(rootView);
        shouldShowText = (TextView) rootView.findViewById(R.id.tv_should_show);

        // Adapter and fragment share the orders list, so list replies only need
        // notifyDataSetChanged.
        orderAdapter = new OrderAdapter(orders);
        listView.setAdapter(orderAdapter);
        // The end-of-list text goes after the load-more footer and starts hidden. A short page
        // loaded from the footer shows it.
        listView.getRefreshableView().addFooterView(endOfListView);
        endOfListView.setVisibility(View.GONE);// 先隐藏
        shouldShowText.setVisibility(View.GONE);// 先隐藏
        listView.setOnItemClickListener(this);

        // Starts with pull-down only. A full page switches to both ends, so a pull-up can then
        // fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Labels are set for both ends up front, so the pull-up end already has its text when a
        // full page turns BOTH mode on.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示

        // Pull-up asks for the next page through refreshData, and pull-down restarts from page one
        // through loadFirstPage.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                System.out.println("layout4");
            }
        });

        // Set before loadIfVisible, which needs it, and only after every view the reply handler
        // touches exists.
        isViewCreated = true;
        loadIfVisible();
        return rootView;
    }

    /**
     * Requests pageNo in append mode. is_new is "0" after a footer load and "1" otherwise; for
     * example, after page 1 returned 20 rows, a pull-up asks for page 2 with is_new "1".
     */
    public void refreshData() {
        loadType = 1;
        requestOrderList(pageNo + "", isFooterLoad ? "0" : "1", HttpUrl.refundOrderList);
    }

    /**
     * Resets the paging state and requests page 1 with is_new "1"; the reply clears orders before
     * adding the new rows. It does nothing before the view exists, and any exception is dropped,
     * so visibility changes and action replies can call it at any time.
     */
    public void loadFirstPage() {
        try {
            if (isViewCreated) {
                pageNo = 1;
                loadType = 0;
                isRefreshing = false;
                isFooterLoad = false;
                requestOrderList(1 + "", "1", HttpUrl.refundOrderList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the loading dialog, created on first use, then posts the order id to the robot call
     * endpoint with MARK_CALL_ROBOT. onRequestComplete hides the dialog, and a success reloads
     * page one.
     */
    public void callRobot(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, MARK_CALL_ROBOT, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, such as one from the detail screen started in onItemClick, reloads page
        // one. Other results leave the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                loadFirstPage();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        int position = pos;
        // List positions run one ahead of orders, so position 1 is orders[0]. Position 0, and
        // positions past the last order that fall on the footers, are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            } else {
                intent.putExtra("take_orderNo", "");
            }
            // Started for a result so that a change made on the detail screen can trigger a reload
            // through onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation closes whatever the answer is. A grant shows nothing; the phone dialog
        // is still open, so the user taps confirm again to dial.
        dismissPermissionDialog();
        if (requestCode == REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible the first page reloads. Before the view exists
        // loadFirstPage does nothing, and createFragmentView loads instead.
        if (isVisibleToUser) {
            loadFirstPage();
        }
    }
}
