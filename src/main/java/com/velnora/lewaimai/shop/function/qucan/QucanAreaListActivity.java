/*
 * Shows a pull-to-refresh list of orders for one area, building or building type, chosen by the
 * "type" extra. From it the user can deliver a single order, deliver all orders, or transfer every
 * loaded order to another courier. Each network call goes through OkhttpUtils with the shared
 * callback field, and the integer mark passed with the request decides which branch of
 * requestSuccess handles the reply. onRefresh and onLoadMore write the paging state (page,
 * allLoaded, noMoreData) and the static loadMode, and the order-page reply reads them back.
 * OrderAdapter renders rows from the orders list, while SelectAdapter renders the courier picker
 * inside the transfer dialog from filteredCouriers.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.CourierInfo;
import com.velnora.lewaimai.shop.bean.qucan.QucanListResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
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
 * Lifecycle as seen here: initData reads preferences and intent extras, initView binds views and
 * list listeners, and onResume starts onRefresh. The class implements OnItemClickListener so that
 * tapping a list row opens that order's detail screen.
 */
public class QucanAreaListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * initData reads the credentials from the application's shared preferences. requestOrderPage
     * re-reads password before every page request, but username is read only once.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * ButterKnife fills this field in initView, so it is null before then; onRequestComplete
     * checks it for null before stopping the refresh indicator.
     */
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_all_trans)
    TextView tv_all_trans;
    @BindView(R.id.tv_all_submit)
    TextView tv_all_submit;
    /**
     * Values for loadMode. MODE_REFRESH makes the next order-page reply replace the orders list,
     * and MODE_LOAD_MORE makes it append.
     */
    private final static int MODE_REFRESH = 0, MODE_LOAD_MORE = 1;
    /**
     * The field is static, so every instance of this activity shares one value. It is set just
     * before a page request and read when the reply arrives, so the most recently started request
     * decides whether the next reply clears orders.
     */
    private static int loadMode;
    /**
     * Request marks. Each request passes one of these to OkhttpUtils, and requestSuccess switches
     * on the same value to pick its handler, so the values must stay distinct within this class.
     */
    private final static int MARK_ORDER_PAGE = 3;//获取订单分页信息接口
    private static final int MARK_CALL_ROBOT = 4;//呼叫机器人成功
    private static final int MARK_SUBMIT = 5;//提交成功
    private static final int MARK_TRANSFER = 9;//转单
    private static final int MARK_LIST = 10;
    /**
     * Chooses which id goes with order-page requests: 1 sends areaDeliveryId, 2 sends buildingId
     * and 4 sends buildingTypeId. It comes from the "type" intent extra and defaults to 1.
     */
    private int type = 1;
    private String buildingTypeId;
    @BindView(R.id.empty)
    View empty;
    private OrderAdapter orderAdapter;
    /**
     * Backing list of OrderAdapter, which receives this same instance. Change it in place with
     * clear and addAll and then call notifyDataSetChanged; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();
    private boolean firstLoad = true;
    /**
     * Page number sent by the next pull-up. onRefresh resets it to 1, and each non-empty page
     * reply raises it by one before the short-page checks may set it back to 1.
     */
    private int page = 1;

    private boolean canLoadMore = false;
    private boolean hasMore = false;
    /**
     * Becomes true when a page of fewer than 20 rows arrives while allLoaded is already true,
     * including an empty page right after a refresh. onLoadMore then passes byTime "0", which
     * requestOrderPage turns into flag "1".
     */
    private boolean noMoreData;
    /**
     * Set by the first short or empty page since the last refresh. At that moment page is reset to
     * 1, and later short pages set noMoreData instead of resetting page again.
     */
    private boolean allLoaded = false;
    private int footerVisibility = View.GONE;
    private View footerView;
    /**
     * Created lazily by whichever request helper runs first and then reused; onRequestComplete and
     * the robot and submit reply branches dismiss it.
     */
    private LoadingDialog loadingDialog;
    private Dialog confirmDialog;
    private String courierName;
    /**
     * Courier id from the last confirmed transfer. showTransferDialog copies it into
     * selectedCourierId, so that courier starts highlighted when the picker reopens.
     */
    private String confirmedCourierId;
    private List<Boolean> checkedList;
    private Dialog transDialog;
    /**
     * Only one of these three ids goes with a request, chosen by type; the other two may be null
     * because their extras can be absent.
     */
    private String areaDeliveryId;
    private String buildingId;
    private String shopName;
    /**
     * Id that SelectAdapter highlights. Each row's id is compared against it, so the highlight
     * stays on the right courier after filtering moves rows around.
     */
    private String selectedCourierId;

    /**
     * A single callback serves every request in this class; the mark argument tells which request
     * replied. The embedded Gson parses order pages.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        // Runs when a request ends. It hides the loading dialog and stops the pull-to-refresh
        // indicator; both load modes are handled the same way.
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case MODE_REFRESH:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
            }
        }

        // Failure replies are handed, as raw JSON, to ActivityUtils.processingAccountFreeze; the
        // mark is not used, so every request fails the same way.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(QucanAreaListActivity.this, jsonObj);
        }

        // A password error sends the user to LoginActivity. Any exception thrown while starting it
        // is caught, so the callback returns normally.
        @Override
        public void requestPassWordError(int mark) {
            try {
                startActivity(new Intent(QucanAreaListActivity.this, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_ORDER_PAGE:
                    // Only a refresh clears orders. A load-more reply skips this step, so its rows
                    // are appended after those already shown.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    GetTakeOutOrderResponse getTakeOutOrderResponse = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Trace for a refresh reply (page 1, allLoaded false). With 20 rows, page
                    // becomes 2, pull-up stays enabled and hasMore is set. With 5 rows, page first
                    // becomes 2, then the short-page branch sets page back to 1, allLoaded to true
                    // and allows pull-down only. With 0 rows, page stays 1 and the first block
                    // sets allLoaded; the short-page branch then finds allLoaded already true and
                    // sets noMoreData.
                    if (getTakeOutOrderResponse.data.rows.size() > 0) {
                        page++;
                    }
                    if (getTakeOutOrderResponse.data.rows.size() == 0) {
                        if (!allLoaded) {
                            allLoaded = true;
                            page = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                        }
                    }
                    orders.addAll(getTakeOutOrderResponse.data.rows);
                    // Twenty rows is what this code treats as a full page. A full page re-enables
                    // pull-up only while allLoaded is still false.
                    if (getTakeOutOrderResponse.data.rows.size() >= 20) {
                        if (!allLoaded) {
                            myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!allLoaded) {
                            page = 1;
                            allLoaded = true;
                            footerVisibility = View.VISIBLE;
                        } else {
                            noMoreData = true;
                        }
                    }
                    // A non-empty can_upstairs_transfer shows the batch transfer button; nothing
                    // in this class hides it again afterwards.
                    if (!TextUtils.isEmpty(getTakeOutOrderResponse.data.can_upstairs_transfer)) {
                        tv_all_trans.setVisibility(View.VISIBLE);
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Replies to the robot call, single submit, batch submit and transfer each show a
                // toast and reload from page 1, so the list follows the server state after the
                // action.
                case MARK_CALL_ROBOT:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    onRefresh();
                    break;
                case MARK_SUBMIT:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("交付成功！");
                    onRefresh();
                    break;
                case MARK_TRANSFER:
                    UIUtils.showToastSafe("转单成功！");
                    onRefresh();
                    break;
                case MARK_LIST:
                    // The courier-list reply replaces allCouriers and then opens the transfer
                    // dialog, so the picker is always built from the latest list.
                    QucanListResponse list = new Gson().fromJson(jsonObj.toString(), QucanListResponse.class);
                    allCouriers.clear();
                    allCouriers.addAll(list.data.qucan_list);
                    showTransferDialog();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {
        }
    };

    /**
     * First step of a batch transfer: it fetches the couriers that can take the orders, and the
     * reply arrives under MARK_LIST, which opens the picker.
     */
    private void requestOtherQucanList() {

        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.get_other_qucan_list);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.get_other_qucan_list, callback, MARK_LIST, this);

    }

    /**
     * Delivers one order by id. It shows the shared loading dialog, creating it on first use, and
     * the reply arrives as MARK_SUBMIT, which toasts and refreshes.
     */
    private void submitOrder(String orderId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(QucanAreaListActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HashMap<String, String> map = NormalIDSRequest.NormalIDSRequest(username, password, HttpUrl.submit_order, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.submit_order, callback, MARK_SUBMIT, this);

    }

    /**
     * Delivers every order in the current scope with one request. It reuses MARK_SUBMIT, so the
     * reply takes the same toast-and-refresh path as submitOrder. The id sent follows type: 1
     * sends the area id, 4 the building type id, and any other value, including 2, the building
     * id.
     */
    private void requestAllQucanSuc() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(QucanAreaListActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = null;
        if (type == 1) {
            map = NormalRequest.NormalAreaIDRequest(username, password, HttpUrl.all_qucan_suc, areaDeliveryId);
        } else if (type == 4) {
            map = NormalRequest.NormalBuildTypeRequest(username, password, HttpUrl.all_qucan_suc, buildingTypeId);
        } else {
            map = NormalRequest.NormalBuildRequest(username, password, HttpUrl.all_qucan_suc, buildingId);
        }
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.all_qucan_suc, callback, MARK_SUBMIT, this);

    }

    /**
     * Asks for confirmation before the batch submit. Only the confirm button calls
     * requestAllQucanSuc, and both buttons dismiss the dialog first. onClick opens this dialog
     * only when orders is non-empty.
     */
    private void showSongdaDialog() {
        View view = LayoutInflater.from(QucanAreaListActivity.this).inflate(R.layout.dialog_show_songda, null);
        confirmDialog = new CustomDialog.Builder(QucanAreaListActivity.this).cancelTouchout(false)
                .view(view)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        requestAllQucanSuc();
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                })
                .build();
        confirmDialog.show();
    }

    private ListView courierListView;
    private SelectAdapter courierAdapter;
    /**
     * Prefix joined to every relative image path from the server, for both remark images and
     * exception images.
     */
    private String imageBaseUrl = "http://img.shop-media.example";
    /**
     * Index into filteredCouriers, not allCouriers; -1 means nothing is chosen and makes the
     * confirm button show a toast instead. Every change to the filtered list resets it to -1,
     * because an old index would point at a different courier.
     */
    private int selectedPosition = -1;
    /**
     * The list that SelectAdapter displays. It holds either all couriers or only those whose
     * account contains the search text, in their original order.
     */
    private ArrayList<CourierInfo> filteredCouriers = new ArrayList<CourierInfo>();
    private ArrayList<CourierInfo> allCouriers = new ArrayList<>();

    /**
     * Builds and shows the transfer picker. It returns early if a picker is already showing, so
     * repeated MARK_LIST replies do not stack dialogs. selectedCourierId is seeded from the last
     * confirmed courier before any view is built.
     */
    private void showTransferDialog() {
        if (transDialog != null && transDialog.isShowing()) {
            return;
        }
        selectedCourierId = confirmedCourierId;
        View rootView = android.view.View.inflate(this, R.layout.dialog_qucan_trans, null);
        courierListView = (ListView) rootView.findViewById(R.id.lv_diliveryman);
        final EditText searchEdit = (EditText) rootView.findViewById(R.id.et_search);
        final ImageView clearView = (ImageView) rootView.findViewById(R.id.iv_close);

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Clearing the text by typing hides the clear icon and restores the full list.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    clearView.setVisibility(View.GONE);
                    selectedPosition = -1;
                    filteredCouriers.clear();
                    filteredCouriers.addAll(allCouriers);
                    courierAdapter.notifyDataSetChanged();
                } else {
                    clearView.setVisibility(View.VISIBLE);
                    selectedPosition = -1;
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

        // The clear icon calls setText(""), which also fires afterTextChanged. Both paths end with
        // an empty search box, the full courier list and no selection.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                clearView.setVisibility(View.GONE);
                selectedPosition = -1;
                filteredCouriers.clear();
                filteredCouriers.addAll(allCouriers);
                courierAdapter.notifyDataSetChanged();
            }
        });
        // The picker list height is the physical screen height minus UIUtils.dip2px(300). For
        // example, if dip2px(300) returns 900, a 2000-pixel screen gives a 1100-pixel list.
        ViewGroup.LayoutParams layoutParams = courierListView.getLayoutParams();
        int screen_height = Resources.getSystem().getDisplayMetrics().heightPixels;
        layoutParams.height = screen_height - UIUtils.dip2px(300);
        courierListView.setLayoutParams(layoutParams);

        TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs a tapped courier. Without one, the dialog stays open and a
                // toast is shown.
                if (selectedPosition == -1) {
                    UIUtils.showToastSafe("请选择取餐员！");
                } else {
                    transDialog.cancel();
                    if (selectedPosition != -1) {
                        courierName = filteredCouriers.get(selectedPosition).name;
                        confirmedCourierId = filteredCouriers.get(selectedPosition).id;
                    }

                    // Joins the ids of every loaded order, not only the visible ones, with commas
                    // and drops the trailing comma. For example, ids 11, 12 and 13 give
                    // "11,12,13". tv_all_trans refuses to start when orders is empty, so this
                    // string has at least one id.
                    String order_ids = "";
                    for (int i = 0; i < orders.size(); i++) {
                        order_ids = order_ids + orders.get(i).id + ",";
                    }
                    if (order_ids.contains(",")) {
                        order_ids = order_ids.substring(0, order_ids.length() - 1);
                    }
                    requestTransfer(order_ids, confirmedCourierId);
                }
            }
        });

        // The adapter is built over filteredCouriers itself, so the later clear and addAll calls
        // on that list appear after notifyDataSetChanged.
        filteredCouriers.clear();
        filteredCouriers.addAll(allCouriers);
        courierAdapter = new SelectAdapter(filteredCouriers);
        courierListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A courier whose must_and_guard is "2" cannot be chosen, and tapping it only
                // shows a toast. An empty or any other value makes the courier selectable.
                if (!TextUtils.isEmpty(filteredCouriers.get(position).must_and_guard)) {
                    if (filteredCouriers.get(position).must_and_guard.equals("2")) {
                        UIUtils.showToastSafe("该骑手未购买保障计划不支持分配！");
                    } else {
                        selectedPosition = position;
                        selectedCourierId = filteredCouriers.get(selectedPosition).id;
                        courierAdapter.notifyDataSetChanged();
                    }
                } else {
                    selectedPosition = position;
                    selectedCourierId = filteredCouriers.get(selectedPosition).id;
                    courierAdapter.notifyDataSetChanged();
                }
            }
        });
        courierListView.setAdapter(courierAdapter);
        // transDialog is kept in a field so the confirm handler can cancel it and the early-return
        // check in showTransferDialog can see it.
        transDialog = DialogUtils.BottonDialog(this, rootView);
        transDialog.show();
    }

    /**
     * Sends the comma-joined order ids together with the target courier id. The reply arrives as
     * MARK_TRANSFER, which toasts and refreshes.
     */
    private void requestTransfer(String id, String user_id) {
        HashMap<String, String> map = NormalRequest.QucanTransRequest(username, password, HttpUrl.qucan_trans, user_id, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.qucan_trans, callback, MARK_TRANSFER, this);

    }

    /**
     * Courier row adapter. The constructor casts the given collection to ArrayList<CourierInfo>,
     * so callers must pass an ArrayList of that type.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private CourierInfo courier;
        private ArrayList<CourierInfo> couriers;

        public SelectAdapter(Collection<?> mList) {
            super(mList);
            this.couriers = (ArrayList<CourierInfo>) mList;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DiliverymanHolder mHolder;
            View localView;
            // Rows are recycled, so the name and the check image are set again on every call. The
            // check image is first reset to the unselected picture and then switched when ids
            // match.
            courier = couriers.get(position);
            if (convertView == null) {
                mHolder = new DiliverymanHolder();
                localView = View.inflate(QucanAreaListActivity.this, R.layout.item_select_diliveryman, null);
                mHolder.tvDiliverymanName = (TextView) localView.findViewById(R.id.tv_diliveryman_name);
                mHolder.tvSelectBorder = (ImageView) localView.findViewById(R.id.tv_select_border);
                localView.setTag(mHolder);
            } else {
                localView = convertView;
                mHolder = (DiliverymanHolder) localView.getTag();

            }
            mHolder.tvDiliverymanName.setText(courier.account);
            // For must_and_guard "2", a suffix is appended to the account. The text is split at
            // account.length(): the account is grey and the suffix red. For example, account "abc"
            // is grey over characters 0 to 3 and red from 3 to the end.
            if (!TextUtils.isEmpty(courier.must_and_guard) && courier.must_and_guard.equals("2")) {
                String account1 = courier.account + "（未购买保障计划）";
                SpannableString spannableStringBuilder = new SpannableString(account1);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                spannableStringBuilder.setSpan(foregroundColorSpan1, 0, courier.account.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpan2, courier.account.length(), account1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mHolder.tvDiliverymanName.setText(spannableStringBuilder);

            }
            mHolder.tvSelectBorder.setBackgroundResource(R.mipmap.select);
            // The highlight comes from an id match with selectedCourierId, not from
            // selectedPosition, so it follows the courier when filtering moves its row.
            if (!TextUtils.isEmpty(selectedCourierId) && courier.id.equals(selectedCourierId)) {
                mHolder.tvSelectBorder.setBackgroundResource(R.mipmap.selected);
            }
            mHolder.position = position;
            return localView;
        }
    }

    /**
     * View holder stored as the row's tag, so recycled rows skip findViewById.
     */
    public class DiliverymanHolder {
        private int position;
        TextView tvDiliverymanName;
        ImageView tvSelectBorder;
    }

    /**
     * Turns the order's deadline, parsed as yyyy-MM-dd HH:mm:ss in local time, into a
     * remaining-time or overdue text. The difference is split into whole days, then hours, then
     * minutes, and leading zero units are dropped. For example, 1 day 2 hours 30 minutes 40
     * seconds ahead gives 1 day, 2 hours and 30 minutes. Less than a minute either way shows as 1
     * minute. Any parse failure, including a null time, returns "", which hides the time row.
     */
    private String formatCountdown(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = format.parse(time);
            Date elapsedDate = new Date();
            // A deadline exactly equal to the current time falls into the overdue branch.
            if (startDate.getTime() > elapsedDate.getTime()) {
                long countdown = startDate.getTime() - elapsedDate.getTime();
                long elapsedDay = countdown / (24 * 60 * 60 * 1000);
                countdown -= elapsedDay * (24 * 60 * 60 * 1000);
                long elapsedHours = countdown / (60 * 60 * 1000);
                countdown -= elapsedHours * (60 * 60 * 1000);
                long elapsedMinutes = countdown / (60 * 1000);

                if (elapsedDay > 0) {
                    return "交付剩余时间：" + elapsedDay + "天" + elapsedHours + "小时" + elapsedMinutes + "分钟";
                } else if (elapsedHours > 0) {
                    return "交付剩余时间：" + elapsedHours + "小时" + elapsedMinutes + "分钟";
                } else if (elapsedMinutes > 0) {
                    return "交付剩余时间：" + elapsedMinutes + "分钟";
                } else {
                    return "交付剩余时间：1分钟";
                }
            } else {
                long countdown = elapsedDate.getTime() - startDate.getTime();
                long elapsedDay = countdown / (24 * 60 * 60 * 1000);
                countdown -= elapsedDay * (24 * 60 * 60 * 1000);
                long elapsedHours = countdown / (60 * 60 * 1000);
                countdown -= elapsedHours * (60 * 60 * 1000);
                long elapsedMinutes = countdown / (60 * 1000);

                if (elapsedDay > 0) {
                    return "交付已超时：" + elapsedDay + "天" + elapsedHours + "小时" + elapsedMinutes + "分钟";
                } else if (elapsedHours > 0) {
                    return "交付已超时：" + elapsedHours + "小时" + elapsedMinutes + "分钟";
                } else if (elapsedMinutes > 0) {
                    return "交付已超时：" + elapsedMinutes + "分钟";
                } else {
                    return "交付已超时：1分钟";
                }
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 请求新订单或历史订单分页信息
     */
    private void requestOrderPage(String page, String byTime, String url) {
        if (firstLoad) {
            firstLoad = false;
        }

        // The password is read from preferences again before each page request, so a value saved
        // there since initData is sent.
        password = prefs.getString("password", "");
        if (type == 1) {
            // byTime "0" becomes flag "1" and anything else becomes "0". onRefresh always passes
            // "1", giving flag "0"; onLoadMore passes "0" only after noMoreData is set. Type 1
            // returns right after sending, types 2 and 4 each send their own request, and any
            // other type sends nothing.
            HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryTypeAreaRequest(username, password, url, page, byTime.equals("0") ? "1" : "0", "1", areaDeliveryId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_ORDER_PAGE, this);
            return;
        }
        if (type == 2) {
            HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryTypeBuildRequest(username, password, url, page, byTime.equals("0") ? "1" : "0", "1", buildingId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_ORDER_PAGE, this);
        }
        if (type == 4) {
            HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryTypeBuildTypeRequest(username, password, url, page, byTime.equals("0") ? "1" : "0", "1", buildingTypeId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_ORDER_PAGE, this);
        }

    }


    /**
     * Formats the current time with the same pattern that formatCountdown parses.
     */
    public String currentTimeString() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Asks for a robot for one order, with the same loading-dialog handling as submitOrder. Its
     * reply, MARK_CALL_ROBOT, dismisses the dialog, shows a toast and refreshes.
     */
    public void callRobot(String orderId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(QucanAreaListActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, MARK_CALL_ROBOT, this);


    }

    /**
     * Reads the credentials and the intent extras. initView sets the title from shopName, so this
     * must run before initView.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopName = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 1);
        areaDeliveryId = getIntent().getStringExtra("area_delivery_id");
        buildingId = getIntent().getStringExtra("building_id");
        buildingTypeId = getIntent().getStringExtra("building_type_id");

    }

    @Override
    public void initView() {
        // ButterKnife.bind must run before any @BindView field is touched; every later line in
        // this method depends on it.
        setContentView(R.layout.activity_qucan_area_list);
        ButterKnife.bind(this);
        tv_title.setText(shopName);
        TextView be_empty = (TextView) empty.findViewById(R.id.tv_empty_info);
        be_empty.setText("暂无订单数据");
        // The adapter receives the orders list itself, so the callback's updates show up after
        // notifyDataSetChanged.
        orderAdapter = new OrderAdapter(orders);
        myxlistview.setAdapter(orderAdapter);
        myxlistview.setEmptyView(empty);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        myxlistview.setOnItemClickListener(this);
        // Both pull directions start enabled. The first page reply with fewer than 20 rows narrows
        // this to pull-down only.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) returns the pull-up end and (true, false) the
        // pull-down end; each gets its own pull, refreshing and release labels.
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // Pull-up loads the next page into the list, and pull-down reloads from page 1.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
        tv_title.setText(shopName);


    }

    /**
     * Both batch actions need at least one loaded order. With none, they only show a toast and
     * send no request.
     */
    @OnClick({R.id.iv_back, R.id.tv_all_trans, R.id.tv_all_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_trans:
                if (orders.size() == 0) {
                    UIUtils.showToastSafe("暂无未交付订单！");
                    return;
                }
                requestOtherQucanList();
                break;

            case R.id.tv_all_submit:
                if (orders.size() == 0) {
                    UIUtils.showToastSafe("暂无未交付订单！");
                    return;
                }
                showSongdaDialog();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Maps list position n to orders index n-1 and treats position 0 as a row that is not an
     * order. For example, position 3 opens the detail of orders.get(2). Positions outside 1 to
     * orders.size() are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(QucanAreaListActivity.this, OrderDetailActivity2.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            startActivity(intent);
        }

    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        // loadMode is set before the request so the reply appends rows rather than replacing them.
        loadMode = MODE_LOAD_MORE;
        requestOrderPage(page + "", noMoreData ? "0" : "1", HttpUrl.Qucan_confirm);

    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Resets paging before requesting: page 1, with allLoaded and noMoreData cleared, so the
        // next reply starts the paging trace in requestSuccess from scratch. Exceptions while
        // building the request are caught and printed.
        try {
            System.out.println("测试11111111");
            page = 1;// 开始显示第一页
            loadMode = MODE_REFRESH;
            allLoaded = false;
            noMoreData = false;
            requestOrderPage("1", "1", HttpUrl.Qucan_confirm);
            System.out.println("测试222222");

        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every return to the foreground, including when the exception-report
        // or order-detail screen started from a row closes.
        onRefresh();
    }

    /**
     * Row view holder for OrderAdapter. Its views are looked up once per inflated row and reused
     * while that view is recycled.
     */
    public class MyHolder {
        public TextView tvQuhuoTime;
        public ImageView ivFromType;
        public TextView tvShopName;
        public TextView tvOrderNo;
        public ImageView ivYuyue;
        public TextView tvQiangName;
        public LinearLayout llOp;

        public TextView tvRestaurantNumber;
        public TextView tvPrice;
        public LinearLayout llGoods;
        public LinearLayout llException;
        public TextView tvExceptionInfo;
        public TextView tvSubmitInfo;
        public TextView tvCard;
        public View viewBg;
        public TextView tvException;
        public TextView tvException1;
        public LinearLayout llBeiImg;
        public LinearLayout llBeizhuImg;
        public TextView tvOrderMemo;
        public LinearLayout llAddHeightTest;
        public LinearLayout llSubmit;

        public TextView tvYingde;
        public LinearLayout llYingde;
        public TextView tvCreateType;

        public LinearLayout llEImg;
        public ImageView ivE1;
        public ImageView ivE2;
        public ImageView ivE3;
        public TextView tvQu;
        public View viewBottom;

    }

    /**
     * Renders one order row. Because rows are recycled, every view shown only under some condition
     * is reset before being set, and dynamic child containers are emptied with removeAllViews
     * before they are refilled. Skipping a reset would leave the previous order's data in a reused
     * row.
     */
    private class OrderAdapter extends MyBaseAdapter {
        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View localView;
            MyHolder mHolder;
            // The order is read by position straight from the activity's orders list; the
            // listeners below capture this final reference.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            if (convertView == null) {
                localView = android.view.View.inflate(QucanAreaListActivity.this, R.layout.item_new_qu_list, null);
                mHolder = new MyHolder();
                mHolder.llAddHeightTest = (LinearLayout) localView.findViewById(R.id.ll_add_height_test);
                mHolder.tvQu = (TextView) localView.findViewById(R.id.tv_qu);
                mHolder.tvOrderNo = (TextView) localView.findViewById(R.id.tv_order_no);
                mHolder.ivFromType = (ImageView) localView.findViewById(R.id.iv_from_type);
                mHolder.tvShopName = (TextView) localView.findViewById(R.id.tv_shop_name);
                mHolder.tvRestaurantNumber = (TextView) localView.findViewById(R.id.tv_restaurant_number);
                mHolder.tvQuhuoTime = (TextView) localView.findViewById(R.id.tv_quhuo_time);
                mHolder.llYingde = (LinearLayout) localView.findViewById(R.id.ll_yingde);
                mHolder.tvYingde = (TextView) localView.findViewById(R.id.tv_yingde);
                mHolder.tvOrderMemo = (TextView) localView.findViewById(R.id.tv_order_memo);
                mHolder.tvException = (TextView) localView.findViewById(R.id.tv_exception);
                mHolder.tvCard = (TextView) localView.findViewById(R.id.tv_card);
                mHolder.tvPrice = (TextView) localView.findViewById(R.id.tv_price);
                mHolder.llOp = (LinearLayout) localView.findViewById(R.id.ll_op);
                mHolder.tvCreateType = (TextView) localView.findViewById(R.id.tv_create_type);
                mHolder.viewBottom = localView.findViewById(R.id.view_bottom);
                mHolder.llGoods = (LinearLayout) localView.findViewById(R.id.ll_goods);
                mHolder.viewBg = localView.findViewById(R.id.view_bg);
                mHolder.llSubmit = (LinearLayout) localView.findViewById(R.id.tv_submit);
                mHolder.tvSubmitInfo = (TextView) localView.findViewById(R.id.tv_submit_info);
                mHolder.tvException1 = (TextView) localView.findViewById(R.id.tv_exception1);
                mHolder.tvQiangName = (TextView) localView.findViewById(R.id.tv_qiang_name);
                mHolder.tvExceptionInfo = (TextView) localView.findViewById(R.id.tv_exception_info);
                mHolder.llException = (LinearLayout) localView.findViewById(R.id.ll_exception);
                mHolder.llBeiImg = (LinearLayout) localView.findViewById(R.id.ll_bei_img);
                mHolder.llBeizhuImg = (LinearLayout) localView.findViewById(R.id.ll_beizhu_img);
                mHolder.llEImg = (LinearLayout) localView.findViewById(R.id.ll_e_img);
                mHolder.ivE1 = (ImageView) localView.findViewById(R.id.iv_e1);
                mHolder.ivE2 = (ImageView) localView.findViewById(R.id.iv_e2);
                mHolder.ivE3 = (ImageView) localView.findViewById(R.id.iv_e3);
                mHolder.ivYuyue = (ImageView) localView.findViewById(R.id.iv_yuyue);

                localView.setTag(mHolder);
            } else {
                localView = convertView;
                mHolder = (MyHolder) localView.getTag();
            }

            // The booking badge is hidden first and shown only when is_book is "1".
            mHolder.ivYuyue.setVisibility(View.GONE);
            if (order.is_book.equals("1")) {
                mHolder.ivYuyue.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(order.check_card_name)) {
                mHolder.tvQiangName.setText("抢单账号：" + order.check_card_name);
                mHolder.tvQiangName.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvQiangName.setVisibility(View.GONE);
            }

            // The countdown text is computed once per bind; an empty result, from an unparseable
            // time, hides the time row below.
            final String quhuo = formatCountdown(order.estimated_delivery_time);

            // Only the first row shows the extra top block, and only the last row shows the bottom
            // block.
            if (position == 0) {
                mHolder.llAddHeightTest.setVisibility(View.VISIBLE);
            } else {
                mHolder.llAddHeightTest.setVisibility(View.GONE);
            }
            // Each from_type code picks a logo resource. Codes 0, 3 and 4 share one image, and any
            // other unlisted code gets the generic logo.
            if (order.from_type.equals("1")) {
                mHolder.ivFromType.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                mHolder.ivFromType.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                mHolder.ivFromType.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                mHolder.ivFromType.setImageResource(R.mipmap.dy);
            } else {
                mHolder.ivFromType.setImageResource(R.mipmap.logo_others);
            }

            mHolder.tvOrderNo.setText("订单编号：" + order.order_num);


            // The restaurant number is shown as "#n" unless it is empty or "0".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    mHolder.tvRestaurantNumber.setVisibility(View.GONE);
                } else {
                    mHolder.tvRestaurantNumber.setVisibility(View.VISIBLE);
                    mHolder.tvRestaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                mHolder.tvRestaurantNumber.setVisibility(View.GONE);
            }

            mHolder.tvQu.setVisibility(View.GONE);

            if (TextUtils.isEmpty(quhuo)) {
                mHolder.tvQuhuoTime.setVisibility(View.GONE);
            } else {
                SpannableString quhuoString = new SpannableString(quhuo);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                // The prefix is grey and the rest red. The remaining-time prefix with its colon is
                // 7 characters and the overdue prefix 6, so for example the overdue text for 5
                // minutes is grey over indices 0 to 6 and red from 6 to the end.
                if (quhuo.contains("交付剩余时间")) {
                    quhuoString.setSpan(foregroundColorSpan1, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    quhuoString.setSpan(foregroundColorSpan3, 7, quhuo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                } else {
                    quhuoString.setSpan(foregroundColorSpan1, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    quhuoString.setSpan(foregroundColorSpan3, 6, quhuo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                mHolder.tvQuhuoTime.setVisibility(View.VISIBLE);
                mHolder.tvQuhuoTime.setText(quhuoString);
            }
            mHolder.tvShopName.setVisibility(View.VISIBLE);
            mHolder.tvShopName.setText(order.shop_name);


            if (!TextUtils.isEmpty(order.memo)) {
                mHolder.tvOrderMemo.setText("订单备注：" + order.memo);
                mHolder.tvOrderMemo.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvOrderMemo.setVisibility(View.GONE);
            }
            // Remark images: the block is hidden and its rows removed on every bind, then rebuilt
            // only when remarks_images is set.
            mHolder.llBeiImg.setVisibility(View.GONE);
            mHolder.llBeizhuImg.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                mHolder.llBeiImg.setVisibility(View.VISIBLE);
                String[] strings = null;


                // Paths are split on ";" when present, otherwise on ","; a value with neither is a
                // single path. For example, "a;b,c" yields "a" and "b,c".
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {

                    if (order.remarks_images.contains(";")) {
                        strings = order.remarks_images.split(";");
                    } else {
                        strings = order.remarks_images.split(",");
                    }
                } else {
                    strings = new String[]{order.remarks_images};
                }
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.clear();

                ArrayList<ImageView> ivs = new ArrayList<>();
                // Lays images out in rows of up to four. Each pass inflates one row and adds image
                // views for whichever of indices j to j+3 exist, so 6 paths make a row of 4 and a
                // row of 2. ivs and imageUrls are filled in path order, so ivs.get(j) shows path
                // j.
                for (int j = 0; j < strings.length; j += 4) {
                    View view1 = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout linearLayout = (LinearLayout) view1.findViewById(R.id.ll_beizhu);
                    View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv = (ImageView) view2.findViewById(R.id.iv_img);
                    linearLayout.addView(view2);

                    ivs.add(iv);
                    imageUrls.add(imageBaseUrl + strings[j]);
                    if ((j + 1) < strings.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv2 = (ImageView) view3.findViewById(R.id.iv_img);
                        linearLayout.addView(view3);
                        ivs.add(iv2);
                        imageUrls.add(imageBaseUrl + strings[j+1]);
                    }
                    if ((j + 2) < strings.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv2 = (ImageView) view3.findViewById(R.id.iv_img);
                        linearLayout.addView(view3);
                        ivs.add(iv2);
                        imageUrls.add(imageBaseUrl + strings[j+2]);
                    }
                    if ((j + 3) < strings.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv2 = (ImageView) view3.findViewById(R.id.iv_img);
                        linearLayout.addView(view3);
                        ivs.add(iv2);
                        imageUrls.add(imageBaseUrl + strings[j+3]);
                    }
                    mHolder.llBeizhuImg.addView(view1);

                }
                // Each image loads its own path and stores its index as a tag. A tap opens
                // PhotoActivity3 with the full URL list as JSON and that index as the starting
                // image.
                for (int j = 0; j < strings.length; j++) {
                    Picasso.with(QucanAreaListActivity.this).load(imageBaseUrl + strings[j]).into(ivs.get(j));
                    ivs.get(j).setTag(j);
                    ivs.get(j).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(QucanAreaListActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imageUrls));
                            intent.putExtra("ID", (int) v.getTag());
                            startActivity(intent);
                        }


                    });
                }

            }


            // Shop income line; it is hidden further down when is_open_shopincome is "0".
            mHolder.tvPrice.setText("商家应得金额：" + order.shop_pre_income + "元");
            if (TextUtils.isEmpty(order.create_type)) {
                mHolder.tvCreateType.setVisibility(View.GONE);
            } else {
                mHolder.tvCreateType.setVisibility(View.VISIBLE);
                // Each create_type code sets a source label. Any code not listed gets the same
                // label as "1".
                switch (order.create_type) {
                    case "1":
                        mHolder.tvCreateType.setText("订单来源：易送达专送订单");
                        break;
                    case "2":
                        mHolder.tvCreateType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        mHolder.tvCreateType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        mHolder.tvCreateType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        mHolder.tvCreateType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        mHolder.tvCreateType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        mHolder.tvCreateType.setText("订单来源：易送达专送订单");
                        break;

                }
            }
            // The income block, card tag, pickup tag and action bar are hidden for every row in
            // this adapter.
            mHolder.llYingde.setVisibility(View.GONE);
            mHolder.tvPrice.setVisibility(View.VISIBLE);

            mHolder.tvCard.setVisibility(View.GONE);

            mHolder.tvQu.setVisibility(View.GONE);

            mHolder.llOp.setVisibility(View.GONE);




            if(order.is_open_shopincome.equalsIgnoreCase("0")) {
                mHolder.tvPrice.setVisibility(View.GONE);
            }
            if (position == orders.size() - 1) {
                mHolder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                mHolder.viewBottom.setVisibility(View.GONE);
            }

            // The goods area is emptied on each bind. By the end of the bind, viewBg is visible
            // whenever the order has goods or a packing fee.
            mHolder.llGoods.removeAllViews();
            mHolder.viewBg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {

                List<GoodsData> goodsDatas = new Gson().fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());

                // Collects distinct non-empty pocket ids in the order first seen. If there are
                // none, "1" is used, so the single-pocket path runs.
                List<String> pos = new ArrayList<>();
                for (int j = 0; j < goodsDatas.size(); j++) {
                    if (!TextUtils.isEmpty(goodsDatas.get(j).pocket_id)) {
                        if (!pos.contains(goodsDatas.get(j).pocket_id)) {
                            pos.add(goodsDatas.get(j).pocket_id);
                        }
                    }
                }
                if (pos.size() == 0) {
                    pos.add("1");
                }
                // Goods are grouped only when there are two or more pockets, and each pocket
                // header is followed by the goods with that id. For example, pocket ids "2", "1",
                // "2" and "" give headers 2 and 1, with goods 0 and 2 under 2 and good 1 under 1.
                // The good with an empty id appears under neither header.
                if (pos.size() > 1) {
                    for (int k = 0; k < pos.size(); k++) {
                        View view = UIUtils.inflate(R.layout.item_pocket2);
                        TextView textView = (TextView) view.findViewById(R.id.tv_pocket_name);
                        textView.setText("口袋" + pos.get(k));
                        mHolder.llGoods.addView(view);

                        // Each pocket header shows a collected pocket id, and goods are matched
                        // to that id.
                        for (int j = 0; j < goodsDatas.size(); j++) {
                            if (pos.get(k).equals(goodsDatas.get(j).pocket_id)) {
                                final GoodsData goodsData = goodsDatas.get(j);
                                View view1 = android.view.View.inflate(QucanAreaListActivity.this, R.layout.item_qucan_goods_detail, null);
                                TextView tvFoodName = (TextView) view1.findViewById(R.id.tv_food_name);
                                tvFoodName.setText(goodsData.name);
                                TextView tvUnit = (TextView) view1.findViewById(R.id.tv_unit);
                                TextView tvNumber = (TextView) view1.findViewById(R.id.tv_number);
                                // A priced good shows "price元/unit", or "price元" without a unit,
                                // plus "xnum"; for example, 12, 份 and 2 give "12元/份" and "x2". An
                                // unpriced good shows "xnum" followed by the unit in the unit view
                                // and hides the count view.
                                if (!TextUtils.isEmpty(goodsData.price)) {
                                    if (!TextUtils.isEmpty(goodsData.unit)) {
                                        tvUnit.setText(goodsData.price + "元/" + goodsData.unit);
                                    } else {
                                        tvUnit.setText(goodsData.price + "元");
                                    }
                                    tvNumber.setText("x" + goodsData.num);
                                } else {
                                    tvUnit.setVisibility(View.VISIBLE);
                                    tvUnit.setText("x" + goodsData.num + goodsData.unit);
                                    tvNumber.setVisibility(View.GONE);
                                }

                                mHolder.llGoods.addView(view1);
                            }
                        }

                    }
                } else {
                    // Single pocket: every good is listed in order, without headers, using the
                    // same price formatting as the grouped path.
                    for (int j = 0; j < goodsDatas.size(); j++) {
                        final GoodsData goodsData = goodsDatas.get(j);
                        View view1 = android.view.View.inflate(QucanAreaListActivity.this, R.layout.item_qucan_goods_detail, null);
                        TextView tvFoodName = (TextView) view1.findViewById(R.id.tv_food_name);
                        tvFoodName.setText(goodsData.name);
                        TextView tvUnit = (TextView) view1.findViewById(R.id.tv_unit);
                        TextView tvNumber = (TextView) view1.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(goodsData.price)) {
                            if (!TextUtils.isEmpty(goodsData.unit)) {
                                tvUnit.setText(goodsData.price + "元/" + goodsData.unit);
                            } else {
                                tvUnit.setText(goodsData.price + "元");
                            }
                            tvNumber.setText("x" + goodsData.num);
                        } else {
                            tvUnit.setVisibility(View.VISIBLE);
                            tvUnit.setText("x" + goodsData.num + goodsData.unit);
                            tvNumber.setVisibility(View.GONE);
                        }
                        mHolder.llGoods.addView(view1);
                    }

                }

                // With goods but no packing fee, the background is shown here. With a fee, it is
                // shown after the fee row below.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    mHolder.viewBg.setVisibility(View.VISIBLE);

                }


            }
            // A packing fee is rendered as one more goods row of a single unit priced at
            // shop_dabao_money, through the same formatting as real goods.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData goodsData1 = new GoodsData();
                goodsData1.name = "商家应得打包费";
                goodsData1.num = "1";
                goodsData1.price = order.shop_dabao_money;
                goodsData1.unit = "份";
                final GoodsData goodsData = goodsData1;
                View view1 = android.view.View.inflate(QucanAreaListActivity.this, R.layout.item_qucan_goods_detail, null);
                TextView tvFoodName = (TextView) view1.findViewById(R.id.tv_food_name);
                tvFoodName.setText(goodsData.name);
                TextView tvUnit = (TextView) view1.findViewById(R.id.tv_unit);
                TextView tvNumber = (TextView) view1.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(goodsData.price)) {
                    if (!TextUtils.isEmpty(goodsData.unit)) {
                        tvUnit.setText(goodsData.price + "元/" + goodsData.unit);
                    } else {
                        tvUnit.setText(goodsData.price + "元");
                    }
                    tvNumber.setText("x" + goodsData.num);
                } else {
                    tvUnit.setVisibility(View.VISIBLE);
                    tvUnit.setText("x" + goodsData.num + goodsData.unit);
                    tvNumber.setVisibility(View.GONE);
                }
                mHolder.llGoods.addView(view1);
                mHolder.viewBg.setVisibility(View.VISIBLE);


            }


            // The listener passes order.unusual_info fields only when that info is present.
            mHolder.tvException1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QucanAreaListActivity.this, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", order.id);
                    if (order.unusual_info != null) {
                        intent.putExtra("qucan_unusual_info", order.unusual_info.qucan_unusual_info);
                        intent.putExtra("unusual_date", order.unusual_info.unusual_date);
                        intent.putExtra("unusual_user", order.unusual_info.unusual_user);
                    }
                    startActivityForResult(intent, 0);
                }
            });

            // When exception text is present, the button shows its continue label and the text
            // block is shown. When the info object has no text, the button shows its first-report
            // label and the block is hidden.
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    mHolder.tvException1.setText("继续上报");
                    mHolder.tvExceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                    mHolder.llException.setVisibility(View.VISIBLE);

                } else {
                    mHolder.tvException1.setText("上报异常");
                    mHolder.llException.setVisibility(View.GONE);

                }
                // Exception images use up to three fixed slots, all hidden first. A value without
                // separators fills the first slot, a two-part split fills two, and three or more
                // parts fill all three with the first three paths. A tap opens PhotoActivity3 with
                // the URLs shown and that slot's index.
                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    mHolder.llEImg.setVisibility(View.GONE);
                } else {
                    mHolder.llEImg.setVisibility(View.VISIBLE);
                    mHolder.ivE1.setVisibility(View.GONE);
                    mHolder.ivE2.setVisibility(View.GONE);
                    mHolder.ivE3.setVisibility(View.GONE);
                    if (!order.unusual_info.imgs.contains(";") && !order.unusual_info.imgs.contains(",")) {
                        mHolder.ivE1.setVisibility(View.VISIBLE);
                        Picasso.with(QucanAreaListActivity.this).load(imageBaseUrl + order.unusual_info.imgs).into(mHolder.ivE1);
                        mHolder.ivE1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(imageBaseUrl + order.unusual_info.imgs);
                                Intent intent = new Intent(QucanAreaListActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }


                        });
                    } else {
                        String[] strings;
                        if (order.unusual_info.imgs.contains(";")) {
                            strings = order.unusual_info.imgs.split(";");
                        } else {
                            strings = order.unusual_info.imgs.split(",");
                        }
                        final ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        if (strings.length == 2) {
                            mHolder.ivE1.setVisibility(View.VISIBLE);
                            mHolder.ivE2.setVisibility(View.VISIBLE);
                            Picasso.with(QucanAreaListActivity.this).load(imageBaseUrl + strings[0]).into(mHolder.ivE1);
                            Picasso.with(QucanAreaListActivity.this).load(imageBaseUrl + strings[1]).into(mHolder.ivE2);
                            imageUrls.add(imageBaseUrl + strings[0]);
                            imageUrls.add(imageBaseUrl + strings[1]);

                            mHolder.ivE1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(QucanAreaListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }


                            });
                            mHolder.ivE2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(QucanAreaListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }


                            });
                        }
                        if (strings.length >= 3) {
                            mHolder.ivE1.setVisibility(View.VISIBLE);
                            mHolder.ivE2.setVisibility(View.VISIBLE);
                            mHolder.ivE3.setVisibility(View.VISIBLE);
                            Picasso.with(QucanAreaListActivity.this).load(imageBaseUrl + strings[0]).into(mHolder.ivE1);
                            Picasso.with(QucanAreaListActivity.this).load(imageBaseUrl + strings[1]).into(mHolder.ivE2);
                            Picasso.with(QucanAreaListActivity.this).load(imageBaseUrl + strings[2]).into(mHolder.ivE3);
                            imageUrls.add(imageBaseUrl + strings[0]);
                            imageUrls.add(imageBaseUrl + strings[1]);
                            imageUrls.add(imageBaseUrl + strings[2]);

                            mHolder.ivE1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(QucanAreaListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }


                            });
                            mHolder.ivE2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(QucanAreaListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }


                            });
                            mHolder.ivE3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(QucanAreaListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }


                            });
                        }

                    }
                }

            } else {
                // With no exception info at all, the button shows its first-report label and both
                // the text block and the image row are hidden.
                mHolder.tvException1.setText("上报异常");
                mHolder.llException.setVisibility(View.GONE);
                mHolder.llEImg.setVisibility(View.GONE);

            }
            // Every row gets a submit action for its own order id. The listener captures the final
            // order of this bind, so a recycled row submits the order it currently shows.
            mHolder.llSubmit.setVisibility(View.VISIBLE);

            mHolder.llSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOrder(order.id);
                }
            });

            return localView;
        }

    }
}
