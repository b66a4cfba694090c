/*
 * Shows the orders that are still waiting for delivery in four tabs and lets the user deliver them
 * or hand them to another courier. Tabs 1, 2 and 4 show grouped cells in a pull-to-refresh grid,
 * and tab 3 shows single orders in a pull-to-refresh list. Every request goes through OkhttpUtils
 * with one of the MARK_ constants, and the one shared requestCallback switches on that mark to
 * fill takeOutOrders or stationInfos, move pageIndex and endReached, and show toasts. Tab
 * switches, pull-down, onResume and every successful deliver, call or transfer go through
 * reloadFirstPage, which resets the paging state before asking for page 1. Deliver and transfer
 * dialogs read the selection flags on stationInfos, the loaded takeOutOrders and the courier
 * lists, and then send their own request whose result comes back through the same callback.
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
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
import com.velnora.lewaimai.shop.bean.YuncanStaResponse;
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
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The fragment itself is the item-click listener for both the grid and the list, so onItemClick
 * decides what a tap means from currentTab and not from which view was tapped.
 */
public class WeiJiaoFuYunFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Request marks are passed to excuteOnUiThread and come back unchanged in the callback, where
     * they pick the switch branch that parses the response. A new request type needs its own
     * distinct value here and a matching case in requestSuccess.
     */
    private static final int MARK_ORDER_LIST = 0x03;
    private static final int MARK_STATION_LIST = 0x06;
    private static final int MARK_CALL = 0x04;
    private static final int MARK_DELIVER = 0x05;
    private static final int MARK_TRANSFER = 0x09;
    private static final int MARK_COURIER_LIST = 10;
    private String isOrder;
    private boolean reachedEnd;
    private View rootView;
    private LoadingDialog loadingDialog;
    private TextView tvAllTrans;
    private View emptyView;
    private View emptyView2;
    private LinearLayout llInfo;
    private TextView tvArea;
    private TextView tvClassify;
    private TextView tvBuild;
    private TextView tvList;
    private LinearLayout llShowQiang;
    private LinearLayout llJiaofu;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * Read from preferences with a default of "1". A value of "1" shows the area tab and opens on
     * tab 1; any other value hides it and opens on tab 4.
     */
    private String hasDeliveryArea;
    private Dialog songdaDialog;
    private Dialog transDialog;
    private ListView lvDeliveryman;
    private String username;
    private WeiJiaoFuYunFragment.SelectAdapter selectAdapter;
    private String password;
    private SharedPreferences sharedPreferences;
    private PullToRefreshListView listView;
    private List<Boolean> checkedStates;
    /**
     * Rows of the list tab (tab 3). TakeOutAdapter reads them by position, the transfer dialog
     * joins their ids on tab 3, and both action buttons check this list for emptiness.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> takeOutOrders = new ArrayList<>();
    /**
     * Cells shared by tabs 1, 2 and 4. Which field of each element is meaningful depends on
     * currentTab, and the canSelect and isSelect flags that drive selection mode are stored on the
     * elements themselves.
     */
    private ArrayList<YuncanStaResponse.StationInfo> stationInfos = new ArrayList<>();
    private WeiJiaoFuYunFragment.TakeOutAdapter takeOutAdapter;
    private WeiJiaoFuYunFragment.StationAdapter stationAdapter;
    private PullToRefreshGridView gridView;
    private static final int MODE_NORMAL = 0;
    private static final int MODE_REFRESH = 1;
    /**
     * MODE_NORMAL makes the callback clear the target list before adding the response;
     * MODE_REFRESH lets it append. reloadFirstPage sets NORMAL and loadMore sets REFRESH. The
     * field is static, so every instance of this fragment sees the same value.
     */
    private static int refreshMode = MODE_NORMAL;
    private boolean firstLoad = true;
    //哪一页
    private int pageIndex = 1;
    /**
     * Becomes true only once createFragmentView has wired every view and listener; reloadFirstPage
     * does nothing before that, which keeps early onResume calls from touching null views.
     */
    private boolean viewReady = false;
    //是否有数据
    private boolean hasMore = false;
    /**
     * Set the first time a page comes back empty or short. Trace: reload sets false and page 1; a
     * 20-row reply moves pageIndex to 2 and enables pull-up; a 5-row page 2 moves it to 3, then
     * this flag flips to true and pageIndex returns to 1.
     */
    private boolean endReached = false;
    private int loadMoreVisibility = View.GONE;
    /**
     * One callback serves every request of this fragment. requestSuccess dispatches on the mark;
     * onRequestComplete clears the loading dialog and the refresh indicators for all marks alike.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        // One Gson kept for the order and station replies; the courier branch builds its own.
        private Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case MARK_ORDER_LIST:
                    // Only a first-page load clears the rows; loadMore leaves them so the next
                    // page is appended below.
                    if (refreshMode == MODE_NORMAL) {
                        takeOutOrders.clear();
                    }
                    GetTakeOutOrderResponse getTakeOutOrderResponse = gson.fromJson(
                            jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Any non-empty page advances the page counter, so the next pull-up asks for
                    // the following page.
                    if (getTakeOutOrderResponse.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    // An empty page ends paging: the first time it sets endReached and resets
                    // pageIndex to 1; later empty pages change nothing but the unused visibility
                    // value.
                    if (getTakeOutOrderResponse.data.rows.size() == 0) {
                        if (!endReached) {
                            endReached = true;
                            pageIndex = 1;
                            loadMoreVisibility = View.VISIBLE;
                        } else {
                            loadMoreVisibility = View.GONE;
                        }
                    }
                    takeOutOrders.addAll(getTakeOutOrderResponse.data.rows);
                    // A page of 20 or more rows is treated as full, so more may follow; pull-up is
                    // enabled only while the end has not been seen. A shorter page switches the
                    // list to pull-down only, which stops further loadMore calls from the list.
                    if (getTakeOutOrderResponse.data.rows.size() >= 20) {
                        if (!endReached) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!endReached) {
                            pageIndex = 1;
                            endReached = true;
                            loadMoreVisibility = View.VISIBLE;
                        } else {
                            reachedEnd = true;
                        }
                    }
                    // The adapter reads takeOutOrders directly, so this redraw is what shows the
                    // new rows.
                    takeOutAdapter.notifyDataSetChanged();
                    break;

                case MARK_CALL:
                    // The loading dialog was opened by callRobot; it is closed here and again in
                    // onRequestComplete, and the isShowing check keeps the second dismiss
                    // harmless.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadFirstPage();
                    break;

                case MARK_DELIVER:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("交付成功！");
                    // The button bar is restored here as well as in reloadFirstPage because
                    // reloadFirstPage skips all work while the fragment is hidden.
                    llJiaofu.setVisibility(View.VISIBLE);
                    llShowQiang.setVisibility(View.GONE);
                    reloadFirstPage();
                    break;

                case MARK_TRANSFER:
                    // transferOrders shows no loading dialog, so this branch only toasts and
                    // reloads.
                    UIUtils.showToastSafe("转单成功！");
                    reloadFirstPage();
                    break;

                case MARK_COURIER_LIST:
                    // The courier list is fetched fresh each time the transfer button is pressed;
                    // allCouriers is replaced in full and only then is the dialog built from it.
                    QucanListResponse qucanListResponse = new Gson().fromJson(jsonObj.toString(), QucanListResponse.class);
                    allCouriers.clear();
                    allCouriers.addAll(qucanListResponse.data.qucan_list);
                    showTransferDialog();
                    break;

                case MARK_STATION_LIST:
                    // Same clear-or-append rule as the order list, applied to the grid cells.
                    if (refreshMode == MODE_NORMAL) {
                        stationInfos.clear();
                    }

                    YuncanStaResponse yuncanStaResponse = gson.fromJson(
                            jsonObj.toString(), YuncanStaResponse.class);
                    // The part of the reply that is read depends on currentTab when the reply
                    // arrives: rows for tab 1, statistics for tab 4, building_orders otherwise. If
                    // that part is null the list stays as it is, which after a first-page clear
                    // means empty.
                    if (currentTab == 1) {
                        if (yuncanStaResponse.data.rows != null) {
                            if (yuncanStaResponse.data.rows.size() > 0) {
                                pageIndex++;
                            }
                            if (yuncanStaResponse.data.rows.size() == 0) {
                                if (!endReached) {
                                    endReached = true;
                                    pageIndex = 1;
                                }
                            }
                            stationInfos.addAll(yuncanStaResponse.data.rows);
                        }
                    } else if (currentTab == 4) {
                        if (yuncanStaResponse.data.statistics != null) {
                            if (yuncanStaResponse.data.statistics.size() > 0) {
                                pageIndex++;
                            }
                            if (yuncanStaResponse.data.statistics.size() == 0) {
                                if (!endReached) {
                                    endReached = true;
                                    pageIndex = 1;
                                }
                            }
                            stationInfos.addAll(yuncanStaResponse.data.statistics);
                        }
                    } else {
                        if (yuncanStaResponse.data.building_orders != null) {
                            if (yuncanStaResponse.data.building_orders.size() > 0) {
                                pageIndex++;
                            }
                            if (yuncanStaResponse.data.building_orders.size() == 0) {
                                if (!endReached) {
                                    endReached = true;
                                    pageIndex = 1;
                                }
                            }
                            stationInfos.addAll(yuncanStaResponse.data.building_orders);
                        }

                    }

                    // Grid tabs never change the grid's pull mode here, so the grid stays
                    // pull-down only as set in createFragmentView.
                    stationAdapter.notifyDataSetChanged();
                    break;

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed reply only goes to ActivityUtils.processingAccountFreeze; the loaded rows
            // are left untouched.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {

            try {
                // startActivity throws IllegalStateException when the fragment is not attached, so
                // the catch keeps a late password error from crashing the app.
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception E) {
            }
        }

        @Override
        public void onRequestComplete() {

            // Runs after the success and failure handlers; it stops the pull animation on
            // whichever view started it. Both refresh modes do the same work, and the null checks
            // cover replies that arrive before the views exist.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (refreshMode) {

                case MODE_NORMAL:
                    if (listView != null)
                        listView.onRefreshComplete();
                    if (gridView != null)
                        gridView.onRefreshComplete();
                    break;
                case MODE_REFRESH:
                    if (listView != null)
                        listView.onRefreshComplete();
                    if (gridView != null)
                        gridView.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };
    /**
     * Active tab: 1 area grid, 2 building grid, 3 order list, 4 classify grid. It decides the
     * endpoint, the response field, the ids sent on delivery and what a tap does.
     */
    private int currentTab = 1;
    /**
     * Prefix joined to each relative image path from orders before loading or passing it to the
     * photo viewer.
     */
    private String imageBaseUrl = "http://img.shop.example";
    /**
     * Name and id of the courier the user tapped in the transfer dialog. SelectAdapter highlights
     * a row by comparing against selectedCourierId.
     */
    private String selectedCourierName;
    private String selectedCourierId;
    private ArrayList<CourierInfo> filteredCouriers = new ArrayList<>();
    private ArrayList<CourierInfo> allCouriers = new ArrayList<>();
    /**
     * Position in filteredCouriers, not in allCouriers; -1 means nothing is chosen and blocks the
     * transfer confirm button.
     */
    private int selectedCourierIndex = -1;
    /**
     * Id of the last confirmed transfer courier; each new dialog starts with this courier
     * highlighted and preselected.
     */
    private String selectedQucanId;

    /**
     * Resets all four tab labels to dark text on white and hides both views, then highlights one
     * label in green and shows the grid for tabs 1, 2 and 4 or the list for tab 3. It only changes
     * views and currentTab; callers follow it with reloadFirstPage to load data, and any other
     * number leaves both views hidden.
     */
    private void selectTab(int tabNum) {

        tvArea.setTextColor(Color.parseColor("#ff333333"));
        tvArea.setBackgroundColor(Color.parseColor("#ffffffff"));

        tvClassify.setTextColor(Color.parseColor("#ff333333"));
        tvClassify.setBackgroundColor(Color.parseColor("#ffffffff"));

        tvBuild.setTextColor(Color.parseColor("#ff333333"));
        tvBuild.setBackgroundColor(Color.parseColor("#ffffffff"));

        tvList.setTextColor(Color.parseColor("#ff333333"));
        tvList.setBackgroundColor(Color.parseColor("#ffffffff"));

        listView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);

        switch (tabNum) {
            case 1:
                currentTab = 1;
                tvArea.setTextColor(Color.parseColor("#ffffffff"));
                tvArea.setBackgroundColor(Color.parseColor("#ff4CAF50"));
                gridView.setVisibility(View.VISIBLE);

                break;

            case 2:
                currentTab = 2;
                tvBuild.setTextColor(Color.parseColor("#ffffffff"));
                tvBuild.setBackgroundColor(Color.parseColor("#ff4CAF50"));
                gridView.setVisibility(View.VISIBLE);

                break;

            case 3:
                currentTab = 3;
                tvList.setTextColor(Color.parseColor("#ffffffff"));
                tvList.setBackgroundColor(Color.parseColor("#ff4CAF50"));
                listView.setVisibility(View.VISIBLE);
                break;


            case 4:
                currentTab = 4;
                tvClassify.setTextColor(Color.parseColor("#ffffffff"));
                tvClassify.setBackgroundColor(Color.parseColor("#ff4CAF50"));
                gridView.setVisibility(View.VISIBLE);

                break;

        }

    }

    //交付指定订单
    private void deliverOrder(String order_id) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Built with NormalOrderIDSRequest, the same builder deliverAll uses, with the single id
        // in place of "-1".
        HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, HttpUrl.jiaofu_yuncan, order_id);

        OkhttpUtils.getInstance().excuteOnUiThread(
                10, params, HttpUrl.jiaofu_yuncan, requestCallback, MARK_DELIVER, WeiJiaoFuYunFragment.this);
    }

    //交付全部的
    private void deliverAll() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, HttpUrl.jiaofu_yuncan, "-1");

        OkhttpUtils.getInstance().excuteOnUiThread(
                10, params, HttpUrl.jiaofu_yuncan, requestCallback, MARK_DELIVER, WeiJiaoFuYunFragment.this);
    }

    //按分区
    private void deliverByArea(String ids) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> params = NormalRequest.NormalAreaIDRequest(username, password, HttpUrl.jiaofu_yuncan, ids);
        OkhttpUtils.getInstance().excuteOnUiThread(
                10, params, HttpUrl.jiaofu_yuncan, requestCallback, MARK_DELIVER, WeiJiaoFuYunFragment.this);
    }

    //按楼栋
    private void deliverByBuilding(String ids) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> params = NormalRequest.NormalBuildRequest(username, password, HttpUrl.jiaofu_yuncan, ids);
        OkhttpUtils.getInstance().excuteOnUiThread(
                10, params, HttpUrl.jiaofu_yuncan, requestCallback, MARK_DELIVER, WeiJiaoFuYunFragment.this);
    }


    //按分类
    private void deliverByStatistics(String ids) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> params = NormalRequest.NormalBuildTypeRequest(username, password, HttpUrl.jiaofu_yuncan, ids);
        OkhttpUtils.getInstance().excuteOnUiThread(
                10, params, HttpUrl.jiaofu_yuncan, requestCallback, MARK_DELIVER, WeiJiaoFuYunFragment.this);
    }

    //确认交付弹窗
    private void showDeliverConfirmDialog() {

        // Asks for confirmation, then sends a delivery for the selected cells on a grid tab or for
        // all orders on the list tab.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_songda, null);

        songdaDialog = new CustomDialog.Builder(getContext())
                .cancelTouchout(false)
                .view(inflate)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (songdaDialog.isShowing()) {
                            songdaDialog.dismiss();
                        }
                        // Grid tabs join the id of each selected cell, picking the field by tab.
                        // Trace on tab 1 with cells 7 and 9 selected: ids becomes "7,9," and the
                        // trailing comma is cut to "7,9". On grid tabs the dialog is reached only
                        // through tvSure, which already requires at least one selected cell.
                        if (currentTab == 1 || currentTab == 2 || currentTab == 4) {
                            String ids = "";
                            for (int i = 0; i < stationInfos.size(); i++) {

                                if (stationInfos.get(i).isSelect) {

                                    if (currentTab == 1) {
                                        ids += stationInfos.get(i).area_delivery_id + ",";
                                    } else if (currentTab == 4) {
                                        ids += stationInfos.get(i).statistics_id + ",";
                                    } else {
                                        ids += stationInfos.get(i).building_id + ",";
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(ids)) {
                                ids = ids.substring(0, ids.length() - 1);
                            }

                            if (currentTab == 1) {
                                deliverByArea(ids);
                            } else if (currentTab == 4) {
                                deliverByStatistics(ids);
                            } else {
                                deliverByBuilding(ids);
                            }

                        } else {
                            // The list tab has no per-cell selection, so confirming here delivers
                            // everything through the "-1" request.
                            deliverAll();
                        }
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (songdaDialog.isShowing()) {
                            songdaDialog.dismiss();
                        }
                    }
                })
                .build();
        songdaDialog.show();
    }

    //转单
    private void showTransferDialog() {
        // Guards against a second dialog on top of an open one, for example when the transfer
        // button is pressed twice before the first list reply arrives.
        if (transDialog != null && transDialog.isShowing()) return;
        // The highlight starts on the last confirmed courier; the index for it is looked up
        // further below.
        selectedCourierId = selectedQucanId;

        View inflate = View.inflate(hostContext, R.layout.dialog_qucan_trans, null);
        lvDeliveryman = inflate.findViewById(R.id.lv_diliveryman);
        EditText etSearch = inflate.findViewById(R.id.et_search);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        // Each text change rebuilds filteredCouriers from allCouriers and clears the chosen index,
        // since positions shift after filtering. A non-empty text keeps couriers whose account
        // contains it, case-sensitive: typing "13" keeps "138" and "0131" but not "12".
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ivClose.setVisibility(View.GONE);
                    // Only the index is cleared; selectedCourierId stays, so a row may still look
                    // highlighted while confirm asks for a new tap.
                    selectedCourierIndex = -1;
                    filteredCouriers.clear();
                    filteredCouriers.addAll(allCouriers);
                    selectAdapter.notifyDataSetChanged();
                } else {
                    ivClose.setVisibility(View.VISIBLE);

                    selectedCourierIndex = -1;
                    filteredCouriers.clear();
                    for (int i = 0; i < allCouriers.size(); i++) {
                        if (allCouriers.get(i).account.contains(etSearch.getText().toString())) {
                            filteredCouriers.add(allCouriers.get(i));
                        }
                    }
                    selectAdapter.notifyDataSetChanged();

                }
            }
        });
        // setText("") itself fires afterTextChanged, which already hides the icon and restores the
        // full list; the lines after it repeat that reset.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
                selectedCourierIndex = -1;
                filteredCouriers.clear();
                filteredCouriers.addAll(allCouriers);
                selectAdapter.notifyDataSetChanged();
            }
        });
        // The courier list height is the full screen height in pixels minus dip2px(300), measured
        // from system display metrics rather than the window.
        ViewGroup.LayoutParams layoutParams = lvDeliveryman.getLayoutParams();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        layoutParams.height = dm.heightPixels - UIUtils.dip2px(300);
        lvDeliveryman.setLayoutParams(layoutParams);

        final TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is checked by index, not by the highlighted id, so after a search the
                // user must tap a row again.
                if (selectedCourierIndex == -1) {
                    UIUtils.showToastSafe("请选择取餐员！");
                    return;
                }
                // The dialog closes before the ids are built, so the request is sent from an
                // already closed dialog.
                transDialog.cancel();
                if (selectedCourierIndex != -1) {
                    // Remembering the id in selectedQucanId makes the next dialog open with this
                    // courier already chosen.
                    selectedCourierName = filteredCouriers.get(selectedCourierIndex).name;
                    selectedQucanId = filteredCouriers.get(selectedCourierIndex).id;
                }
                String order_id = "";
                // Every loaded order is transferred, joined as comma-separated ids, for example
                // "101,102,103": on a grid tab the orders of every cell, on the list tab the
                // orders in the list. Only what is already paged in is included.
                if (currentTab == 1 || currentTab == 2 || currentTab == 4) {
                    for (int i = 0; i < stationInfos.size(); i++) {
                        for (int k = 0; k < stationInfos.get(i).order_ids.size(); k++) {
                            order_id += stationInfos.get(i).order_ids.get(k) + ",";
                        }
                    }
                } else {
                    for (int i = 0; i < takeOutOrders.size(); i++) {
                        order_id += takeOutOrders.get(i).id + ",";
                    }
                }
                // Trims the trailing comma; with no loaded orders order_id stays empty and is
                // still sent to transferOrders.
                if (order_id.contains(",")) {
                    order_id = order_id.substring(0, order_id.length() - 1);
                }

                transferOrders(order_id, selectedQucanId);
            }
        });
        // Starts from the full, unfiltered list and finds the previous courier's position, so
        // confirm works without a new tap when the same courier is still present.
        filteredCouriers.clear();
        filteredCouriers.addAll(allCouriers);
        selectedCourierIndex = -1;
        for (int i = 0; i < filteredCouriers.size(); i++) {
            if (TextUtils.equals(filteredCouriers.get(i).id, selectedCourierId)) {
                selectedCourierIndex = i;
            }
        }
        // The adapter holds the filteredCouriers list object itself, so the watcher's in-place
        // clear and refill followed by notifyDataSetChanged is enough to redraw it.
        selectAdapter = new WeiJiaoFuYunFragment.SelectAdapter(filteredCouriers);
        lvDeliveryman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // A courier whose must_and_guard is "2" cannot be chosen and only gets a toast; an
                // empty or any other value is selectable.
                if (!TextUtils.isEmpty(filteredCouriers.get(position).must_and_guard)) {
                    if (filteredCouriers.get(position).must_and_guard.equals("2")) {
                        UIUtils.showToastSafe("该骑手未购买保障计划不支持分配！");
                    } else {
                        selectedCourierIndex = position;
                        selectedCourierId = filteredCouriers.get(position).id;
                        selectAdapter.notifyDataSetChanged();
                    }
                } else {
                    selectedCourierIndex = position;
                    selectedCourierId = filteredCouriers.get(position).id;
                    selectAdapter.notifyDataSetChanged();
                }


            }
        });
        lvDeliveryman.setAdapter(selectAdapter);
        // The dialog is stored in transDialog so the open-guard and the confirm button can reach
        // it.
        transDialog = DialogUtils.BottonDialog(hostContext, inflate);
        transDialog.show();
    }

    //转单
    private void transferOrders(String order_id, String qucan_id) {
        HashMap<String, String> params = NormalRequest.QucanTransRequest(username, password, HttpUrl.qucan_trans, qucan_id, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(
                10, params, HttpUrl.qucan_trans, requestCallback, MARK_TRANSFER, WeiJiaoFuYunFragment.this);
    }


    //恢复交付按钮栏
    private void showOrderListView() {
        llShowQiang.setVisibility(View.GONE);
        llJiaofu.setVisibility(View.VISIBLE);
    }

    //交付距离交付时间剩余时间 和超时时间
    private String formatDeliveryCountdown(String deliveryTimeText) {
        try {
            // No locale or zone is given, so the text is read in the device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date deliveryTime = formatter.parse(deliveryTimeText);
            Date now = new Date();

            if (deliveryTime.getTime() > now.getTime()) {

                // Worked case: a gap of 93,930,000 ms is 1 day (86,400,000), leaving 7,530,000,
                // which is 2 hours (7,200,000), leaving 330,000, which is 5 minutes; the result
                // reads 1 day 2 hours 5 minutes and the 30 seconds are dropped.
                long betweenDays = (deliveryTime.getTime() - now.getTime()) / (1000 * 3600 * 24);
                long betweenHours = ((deliveryTime.getTime() - now.getTime()) - betweenDays * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long betweenMinute = ((deliveryTime.getTime() - now.getTime()) - betweenDays * (1000 * 60 * 60 * 24) - betweenHours * (1000 * 60 * 60)) / (1000 * 60);
                if (betweenDays > 0) {
                    return "交付剩余时间：" + betweenDays + "天" + betweenHours + "小时" + betweenMinute + "分钟";
                } else if (betweenHours > 0) {
                    return "交付剩余时间：" + betweenHours + "小时" + betweenMinute + "分钟";
                } else if (betweenMinute > 0) {
                    return "交付剩余时间：" + betweenMinute + "分钟";
                } else {
                    return "交付剩余时间：" + 1 + "分钟";
                }
            } else {
                long betweenDays = (now.getTime() - deliveryTime.getTime()) / (1000 * 3600 * 24);
                long betweenHours = ((now.getTime() - deliveryTime.getTime()) - betweenDays * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long betweenMinute = ((now.getTime() - deliveryTime.getTime()) - betweenDays * (1000 * 60 * 60 * 24) - betweenHours * (1000 * 60 * 60)) / (1000 * 60);

                if (betweenDays > 0) {
                    return "交付已超时：" + betweenDays + "天" + betweenHours + "小时" + betweenMinute + "分钟";
                } else if (betweenHours > 0) {
                    return "交付已超时：" + betweenHours + "小时" + betweenMinute + "分钟";
                } else if (betweenMinute > 0) {
                    return "交付已超时：" + betweenMinute + "分钟";
                } else {
                    return "交付已超时：" + 1 + "分钟";
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }


    /**
     * 请求第几页数据
     *
     * @param pageIndex 第几页
     */
    private void requestPage(String pageIndex, String url, int mark) {

        if (firstLoad) {
            firstLoad = false;
        }
        password = sharedPreferences.getString("password", "");
        if (currentTab == 4) {
            HashMap<String, String> requestparams = NormalRequest.NormalYunTypeDateRequest(
                    username, password, url, "2", currentDate());

            OkhttpUtils.getInstance().excuteOnUiThread(
                    10, requestparams, url, requestCallback, mark, hostContext);
        } else {

            HashMap<String, String> requestparams = NormalPageIsNewRequest.NormalStatusDatePageRequest(
                    username, password, url, pageIndex, "0", currentDate());

            OkhttpUtils.getInstance().excuteOnUiThread(
                    10, requestparams, url, requestCallback, mark, hostContext);
        }


    }

    //再次确定是否交付
    private void showConfirmDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(getContext(), mView);
        ((TextView) mView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) mView.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setCanceledOnTouchOutside(false);//点击空白处不关闭弹窗
        mView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        mView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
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
     * 当前日期检索出来
     *
     * @return yyyy-MM-dd
     */

    private String currentDate() {
        Date dt = new Date();
        SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return matter.format(dt);
    }

    /**
     * Fetches the couriers the orders can be handed to; the MARK_COURIER_LIST reply fills
     * allCouriers and opens the transfer dialog.
     */
    private void requestOtherQucanList() {

        //获取其他取餐员列表
        HashMap<String, String> paramsCourier = NormalRequest.NormalRequest(username, password, HttpUrl.get_other_qucan_list);
        OkhttpUtils.getInstance().excuteOnUiThread(
                10, paramsCourier, HttpUrl.get_other_qucan_list, requestCallback, MARK_COURIER_LIST, this);
    }

    /**
     * Central reload: it works only after viewReady is set and while the fragment is visible,
     * leaves selection mode, resets page, mode and end flags, and asks for page 1 from the
     * endpoint of the current tab. Any exception is caught and printed, so a failed reload leaves
     * the old rows on screen.
     */
    public void reloadFirstPage() {
        try {
            if (viewReady && isVisible()) {

                showOrderListView();
                System.out.println("测试11111111");
                pageIndex = 1;
                refreshMode = MODE_NORMAL;
                endReached = false;
                reachedEnd = false;

                switch (currentTab) {
                    case 1:
                        requestPage("1", HttpUrl.yuncan_list_area, MARK_STATION_LIST);
                        break;

                    case 2:
                        requestPage("1", HttpUrl.yuncan_list_build, MARK_STATION_LIST);
                        break;

                    case 3:
                        requestPage("1", HttpUrl.yuncan_list, MARK_ORDER_LIST);
                        break;

                    case 4:
                        requestPage("1", HttpUrl.get_yun_build_type, MARK_STATION_LIST);
                        break;
                }

            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }

    }


    /**
     * Shows the shared loading dialog and asks the callrobot endpoint about one order; success
     * toasts and reloads the first page.
     */
    public void callRobot(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);

        OkhttpUtils.getInstance().excuteOnUiThread(
                10, params, HttpUrl.callrobot, requestCallback, MARK_CALL, WeiJiaoFuYunFragment.this);
    }

    /**
     * Loads credentials and flags from the app's shared preferences. createFragmentView reads
     * hasDeliveryArea and the request methods read username, so this must run before them.
     */
    @Override
    public void initFragmentData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");

        isOrder = sharedPreferences.getString("is_order", "");
        hasDeliveryArea = sharedPreferences.getString("has_delivery_area", "1");
    }

    /**
     * Builds the view tree, attaches adapters to the grid and the list, wires every button, and
     * finally picks the starting tab. viewReady is set before the tab labels are wired and before
     * selectTab runs.
     */
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_qu_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        emptyView2 = rootView.findViewById(R.id.empty2);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        listView = ((PullToRefreshListView) rootView.findViewById(R.id.myxlistview));
        gridView = rootView.findViewById(R.id.myxlistview2);
        tvAllTrans = (TextView) rootView.findViewById(R.id.tv_all_trans);
        llShowQiang = (LinearLayout) rootView.findViewById(R.id.ll_show_qiang);
        llJiaofu = (LinearLayout) rootView.findViewById(R.id.ll_jiaofu);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvSure = (TextView) rootView.findViewById(R.id.tv_sure);
        stationAdapter = new WeiJiaoFuYunFragment.StationAdapter(stationInfos);
        gridView.setAdapter(stationAdapter);
        ((TextView) emptyView2.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        // The grid shows emptyView2 and the list emptyView when their adapters have no rows.
        gridView.setEmptyView(emptyView2);
        gridView.setOnItemClickListener(this);
        Drawable dwListSelector = getResources().getDrawable(
                R.color.translucence);
        gridView.getRefreshableView().setSelector(dwListSelector);
        // The grid starts as pull-down only and the callback never changes its mode, so grid tabs
        // reload but do not page by pulling up.
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        gridView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        gridView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        gridView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");
        gridView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        gridView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        gridView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");
        // Pull-up appends the next page and pull-down reloads page 1; the list below is wired the
        // same way.
        gridView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        loadMore();
                    }

                    // 下拉刷新
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        reloadFirstPage();
                    }

                });

        takeOutAdapter = new WeiJiaoFuYunFragment.TakeOutAdapter(takeOutOrders);
        listView.setAdapter(takeOutAdapter);
        listView.setEmptyView(emptyView);
        Drawable dwListSelector2 = getResources().getDrawable(
                R.color.translucence);
        listView.getRefreshableView().setSelector(dwListSelector2);
        listView.setOnItemClickListener(this);

        // The list starts with both directions; the order-list reply narrows it to pull-down once
        // a short page arrives.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");
        listView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        loadMore();
                    }

                    // 下拉刷新
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        reloadFirstPage();
                    }

                });


        viewReady = true;
        rootView.findViewById(R.id.tv_all_submit).setVisibility(View.VISIBLE);
        // On grid tabs this enters selection mode: the bar switches, tvSure gets the "deliver all"
        // label and every cell becomes selectable. On the list tab it opens the confirm dialog
        // directly.
        rootView.findViewById(R.id.tv_all_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are checked, so rows left in either one let the action continue.
                if (takeOutOrders.size() == 0 && stationInfos.size() == 0) {
                    UIUtils.showToastSafe("暂无未交付订单！");
                    return;
                }
                if (currentTab == 1 || currentTab == 2 || currentTab == 4) {
                    llJiaofu.setVisibility(View.GONE);
                    llShowQiang.setVisibility(View.VISIBLE);
                    tvSure.setText("确定全部交付");
                    for (int i = 0; i < stationInfos.size(); i++) {
                        stationInfos.get(i).canSelect = true;
                    }
                    stationAdapter.notifyDataSetChanged();
                } else {
                    showDeliverConfirmDialog();
                }

            }
        });

        // Transfer first fetches the courier list; the dialog opens only when that reply arrives.
        tvAllTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takeOutOrders.size() == 0 && stationInfos.size() == 0) {
                    UIUtils.showToastSafe("暂无未交付订单！");
                    return;
                }
                requestOtherQucanList();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving selection mode clears both flags on every cell so no earlier choice
                // carries into the next round.
                for (int i = 0; i < stationInfos.size(); i++) {
                    stationInfos.get(i).canSelect = false;
                    stationInfos.get(i).isSelect = false;
                }
                stationAdapter.notifyDataSetChanged();
                llShowQiang.setVisibility(View.GONE);
                llJiaofu.setVisibility(View.VISIBLE);

            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one selected cell is required; the toast names the grouping of the
                // current tab.
                boolean hasOrder = false;
                for (int i = 0; i < stationInfos.size(); i++) {
                    if (stationInfos.get(i).isSelect) {
                        hasOrder = true;
                        break;
                    }
                }
                if (!hasOrder) {
                    if (currentTab == 1) {
                        UIUtils.showToastSafe("请选择子分区订单！");
                    } else if (currentTab == 2) {
                        UIUtils.showToastSafe("请选择楼栋订单！");
                    } else if (currentTab == 4) {
                        UIUtils.showToastSafe("请选择分类订单！");
                    }
                    return;
                }

                // The label set by the all-submit button is what routes this button to the confirm
                // dialog.
                if (tvSure.getText().toString().equals("确定全部交付")) {
                    showDeliverConfirmDialog();
                }


            }
        });


        llInfo = (LinearLayout) rootView.findViewById(R.id.ll_info);
        tvArea = (TextView) rootView.findViewById(R.id.tv_area);
        tvClassify = (TextView) rootView.findViewById(R.id.tv_classify);
        tvBuild = (TextView) rootView.findViewById(R.id.tv_build);
        tvList = (TextView) rootView.findViewById(R.id.tv_list);
        llInfo.setVisibility(View.VISIBLE);
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                reloadFirstPage();
            }
        });

        tvClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(4);
                reloadFirstPage();
            }
        });

        tvBuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                reloadFirstPage();
            }
        });

        tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
                reloadFirstPage();
            }
        });

        // Picks the opening tab. selectTab needs tvArea and the other labels, so it must run after
        // they are looked up.
        if (hasDeliveryArea.equals("1")) {
            tvArea.setVisibility(View.VISIBLE);
            selectTab(1);
        } else {
            tvArea.setVisibility(View.GONE);
            selectTab(4);
        }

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


    /**
     * Grid tabs toggle a cell in selection mode; outside it they open WaitYunListInfoActivity with
     * a type of 1, 2 or 3. Tab 1 passes area_delivery_id under the area key, while tabs 2 and 4
     * pass the cell's id under that same key, and tab 4 also sends statistics_id as
     * building_type_id.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (currentTab == 1) {
            if (stationInfos.get(position).canSelect) {
                stationInfos.get(position).isSelect = !stationInfos.get(position).isSelect;
                stationAdapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent(hostContext, WaitYunListInfoActivity.class);
                intent.putExtra("name", stationInfos.get(position).name);
                intent.putExtra("type", 1);
                intent.putExtra("from_type", 2);
                intent.putExtra("area_delevery_id", stationInfos.get(position).area_delivery_id);
                intent.putExtra("building_id", stationInfos.get(position).building_id);
                startActivityForResult(intent, 1);
            }

        } else if (currentTab == 2) {

            if (stationInfos.get(position).canSelect) {
                stationInfos.get(position).isSelect = !stationInfos.get(position).isSelect;
                stationAdapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent(hostContext, WaitYunListInfoActivity.class);
                intent.putExtra("name", stationInfos.get(position).name);
                intent.putExtra("type", 2);
                intent.putExtra("from_type", 2);
                intent.putExtra("area_delevery_id", stationInfos.get(position).id);
                intent.putExtra("building_id", stationInfos.get(position).building_id);
                startActivityForResult(intent, 1);
            }
        } else if (currentTab == 4) {
            if (stationInfos.get(position).canSelect) {
                stationInfos.get(position).isSelect = !stationInfos.get(position).isSelect;
                stationAdapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent(hostContext, WaitYunListInfoActivity.class);
                intent.putExtra("name", stationInfos.get(position).statistics_name);
                intent.putExtra("type", 3);
                intent.putExtra("from_type", 2);
                intent.putExtra("area_delevery_id", stationInfos.get(position).id);
                intent.putExtra("building_id", stationInfos.get(position).building_id);
                intent.putExtra("building_type_id", stationInfos.get(position).statistics_id);
                startActivityForResult(intent, 1);
            }
        } else if (currentTab == 3) {
            // List positions are offset by one: position 1 opens the first order, and the range
            // check drops 0 and any position past the last order.
            if (position > 0 && position <= takeOutOrders.size()) {

                Intent intent = new Intent(hostContext, YuncanDetailActivity.class);
                intent.putExtra("orderId", takeOutOrders.get(position - 1).id);
                hostContext.startActivity(intent);

            }
        }
    }


    /**
     * Reloads on each resume unless the fragment is hidden, so returning from the detail screens
     * shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试：" + isHidden());
        if (!isHidden()) {
            reloadFirstPage();
        }
    }


    /**
     * @return 获得当前时间的字符串形式
     */
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }


    /**
     * Switches to append mode and asks for pageIndex on the current tab's endpoint. For tab 4
     * requestPage ignores the page number and asks for the same data again.
     */
    public void loadMore() {

        WeiJiaoFuYunFragment.refreshMode = MODE_REFRESH;
        switch (currentTab) {
            case 1:
                requestPage(pageIndex + "", HttpUrl.yuncan_list_area, MARK_STATION_LIST);
                break;

            case 2:
                requestPage(pageIndex + "", HttpUrl.yuncan_list_build, MARK_STATION_LIST);
                break;

            case 3:
                requestPage(pageIndex + "", HttpUrl.yuncan_list, MARK_ORDER_LIST);
                break;

            case 4:
                requestPage("" + pageIndex, HttpUrl.get_yun_build_type, MARK_STATION_LIST);
                break;

        }
    }

    /**
     * Row view cache for the order list, stored as the row's tag so recycled rows skip the
     * lookups.
     */
    public class MyHolder {
        public LinearLayout llExceptionImgs;
        public ImageView ivException1;
        public ImageView ivException2;
        public ImageView ivException3;
        public ImageView ivReserved;
        public LinearLayout llAddHeight;
        public TextView tvShopName;
        public TextView tvOrderNo;
        public TextView tvPickupTime;
        public TextView tvQu;
        public ImageView ivFromType;
        public TextView tvRestaurantNumber;
        public LinearLayout llYingde;
        public TextView tvYingde;
        public TextView tvOrderMemo;
        public TextView tvException;
        public TextView tvCard;
        public TextView tvPrice;
        public LinearLayout llOp;
        public TextView tvCreateType;
        public TextView tvQiangName;
        public View viewBottom;
        public LinearLayout llGoods;
        public View viewBg;
        public LinearLayout llSubmit;
        public TextView tvSubmitInfo;
        public TextView tvException1;
        public LinearLayout llException;
        public TextView tvExceptionInfo;
        public LinearLayout llBeiImg;
        public LinearLayout llBeizhuImg;


    }

    /**
     * Cell view cache for the grid: name, count, bottom spacer, background frame and tick icon.
     */
    public class MyHolder2 {
        public TextView tvShopName;
        public TextView tvNum;
        public View viewBottom;
        public FrameLayout flContent;
        public ImageView ivSelect;
    }

    /**
     * Binds one order row. Rows are recycled, so every optional part is reset or rebuilt on each
     * bind instead of relying on the view's earlier state.
     */
    private class TakeOutAdapter extends MyBaseAdapter {
        public TakeOutAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WeiJiaoFuYunFragment.MyHolder holder;
            View view;

            // Reads takeOutOrders directly, the same list given to the constructor.
            final GetTakeOutOrderResponse.TakeOutOrder order = takeOutOrders.get(position);
            if (convertView == null) {
                view = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new WeiJiaoFuYunFragment.MyHolder();
                holder.llAddHeight = view.findViewById(R.id.ll_add_height_test);
                holder.tvQu = view.findViewById(R.id.tv_qu);
                holder.tvOrderNo = view
                        .findViewById(R.id.tv_order_no);
                holder.ivFromType = view.findViewById(R.id.iv_from_type);
                holder.tvShopName = view.findViewById(R.id.tv_shop_name);
                holder.tvRestaurantNumber = view.findViewById(R.id.tv_restaurant_number);
                holder.tvPickupTime = view.findViewById(R.id.tv_quhuo_time);
                holder.llYingde = view.findViewById(R.id.ll_yingde);
                holder.tvYingde = view.findViewById(R.id.tv_yingde);
                holder.tvOrderMemo = view
                        .findViewById(R.id.tv_order_memo);
                holder.tvException = view.findViewById(R.id.tv_exception);
                holder.tvCard = view.findViewById(R.id.tv_card);
                holder.tvPrice = view.findViewById(R.id.tv_price);
                holder.llOp = view.findViewById(R.id.ll_op);
                holder.tvCreateType = view
                        .findViewById(R.id.tv_create_type);
                holder.viewBottom = view.findViewById(R.id.view_bottom);
                holder.llGoods = view.findViewById(R.id.ll_goods);
                holder.viewBg = view.findViewById(R.id.view_bg);
                holder.llSubmit = view.findViewById(R.id.tv_submit);
                holder.tvSubmitInfo = view
                        .findViewById(R.id.tv_submit_info);
                holder.tvException1 = view
                        .findViewById(R.id.tv_exception1);
                holder.tvQiangName = view.findViewById(R.id.tv_qiang_name);
                holder.tvExceptionInfo = view
                        .findViewById(R.id.tv_exception_info);
                holder.llException = view.findViewById(R.id.ll_exception);
                holder.llBeiImg = view.findViewById(R.id.ll_bei_img);
                holder.llBeizhuImg = view.findViewById(R.id.ll_beizhu_img);
                holder.llExceptionImgs = view
                        .findViewById(R.id.ll_e_img);
                holder.ivException1 = view.findViewById(R.id.iv_e1);
                holder.ivException2 = view.findViewById(R.id.iv_e2);
                holder.ivException3 = view.findViewById(R.id.iv_e3);
                holder.ivReserved = view
                        .findViewById(R.id.iv_yuyue);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (WeiJiaoFuYunFragment.MyHolder) view.getTag();
            }
            // Hidden first because a recycled view may still show the icon from another order.
            holder.ivReserved.setVisibility(View.GONE);

            if (order.is_reserved.equals("1")) {
                holder.ivReserved.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.tvQiangName.setText("抢单账号：" + order.check_card_name);
                holder.tvQiangName.setVisibility(View.VISIBLE);
            } else {
                holder.tvQiangName.setVisibility(View.GONE);
            }

            // Computed on each bind, so the countdown only changes when the list is redrawn.
            String deliveryCountdown = formatDeliveryCountdown(order.yuncan_expect_date);
            // Only the first row shows the extra top spacer.
            if (position == 0) {
                holder.llAddHeight.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeight.setVisibility(View.GONE);
            }
            // from_type values 1, 2 and 8 each get their own logo, 0, 3 and 4 share one icon, and
            // anything else gets the generic logo.
            if (order.from_type.equals("1")) {
                holder.ivFromType.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.ivFromType.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.ivFromType.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.ivFromType.setImageResource(R.mipmap.dy);

            } else {
                holder.ivFromType.setImageResource(R.mipmap.logo_others);
            }
            holder.tvOrderNo.setText("订单编号：" + order.order_num);
            // The pickup number shows as "#n" unless it is empty or "0".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.tvRestaurantNumber.setVisibility(View.GONE);
                } else {
                    holder.tvRestaurantNumber.setVisibility(View.VISIBLE);
                    holder.tvRestaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                holder.tvRestaurantNumber.setVisibility(View.GONE);
            }


            holder.tvQu.setVisibility(View.GONE);

            if (TextUtils.isEmpty(deliveryCountdown)) {
                holder.tvPickupTime.setVisibility(View.GONE);
            } else {
                SpannableString spanString = new SpannableString(deliveryCountdown);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                // The spans colour the prefix grey and the rest red. The remaining-time prefix is
                // 7 characters long including its colon, and the overdue prefix is 6, which is why
                // the split points differ.
                if (deliveryCountdown.contains("交付剩余时间")) {
                    spanString.setSpan(span, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(span3, 7, deliveryCountdown.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spanString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(span3, 6, deliveryCountdown.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.tvPickupTime.setVisibility(View.VISIBLE);
                holder.tvPickupTime.setText(spanString);
            }

            holder.tvShopName.setVisibility(View.VISIBLE);
            holder.tvShopName.setText(order.shop_name);

            if (!TextUtils.isEmpty(order.memo)) {
                holder.tvOrderMemo.setText("订单备注：" + order.memo);
                holder.tvOrderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.tvOrderMemo.setVisibility(View.GONE);
            }
            // Remark images are cleared first so a recycled row does not keep another order's
            // pictures.
            holder.llBeiImg.setVisibility(View.GONE);
            holder.llBeizhuImg.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                String[] imgs;
                holder.llBeiImg.setVisibility(View.VISIBLE);
                // A ";" separator wins over ",": "a.jpg;b.jpg" gives 2 paths, and a string with
                // neither is one path.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {

                    if (order.remarks_images.contains(";")) {
                        imgs = order.remarks_images.split(";");
                    } else {
                        imgs = order.remarks_images.split(",");

                    }
                } else {
                    imgs = new String[]{order.remarks_images};
                }

                final ArrayList<String> imageViews = new ArrayList<>();
                ArrayList<ImageView> viewArrayList = new ArrayList<>();
                // Images are laid out four per inflated row: 6 paths give one row of four and one
                // of two. Views are added in path order, so viewArrayList.get(i) matches imgs[i]
                // in the next loop.
                for (int i = 0; i < imgs.length; i += 4) {


                    View inflate = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout llBeizhu = inflate.findViewById(R.id.ll_beizhu);

                    View inflate1 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView ivImg = inflate1.findViewById(R.id.iv_img);
                    llBeizhu.addView(inflate1);
                    viewArrayList.add(ivImg);
                    imageViews.add(imageBaseUrl + imgs[i]);

                    if (i + 1 < imgs.length) {
                        View inflate2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView ivImg2 = inflate2.findViewById(R.id.iv_img);
                        llBeizhu.addView(inflate2);
                        viewArrayList.add(ivImg2);
                        imageViews.add(imageBaseUrl + imgs[i + 1]);
                    }
                    if (i + 2 < imgs.length) {
                        View inflate3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView ivImg3 = inflate3.findViewById(R.id.iv_img);
                        llBeizhu.addView(inflate3);
                        viewArrayList.add(ivImg3);
                        imageViews.add(imageBaseUrl + imgs[i + 2]);
                    }
                    if (i + 3 < imgs.length) {
                        View inflate4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView ivImg4 = inflate4.findViewById(R.id.iv_img);
                        llBeizhu.addView(inflate4);
                        viewArrayList.add(ivImg4);
                        imageViews.add(imageBaseUrl + imgs[i + 3]);
                    }
                    holder.llBeizhuImg.addView(inflate);

                }

                // Each image is loaded by Picasso and tagged with its index, so a tap opens the
                // viewer at that picture within the full list.
                for (int i = 0; i < imgs.length; i++) {
                    Picasso.with(hostContext).load(imageBaseUrl + imgs[i]).into(viewArrayList.get(i));
                    viewArrayList.get(i).setTag(i);
                    viewArrayList.get(i).setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imageViews));
                            intent.putExtra("ID", (int) view.getTag());
                            startActivity(intent);
                        }
                    });
                }

            }

            // The text is always set; whether it shows is decided by is_open_shopincome further
            // below.
            holder.tvPrice.setText("商家应得金额：" + order.shop_pre_income + "元");

            // An empty create_type hides the source line; each known code has its own label, and
            // an unknown code falls back to the same label as "1".
            if (TextUtils.isEmpty(order.create_type)) {
                holder.tvCreateType.setVisibility(View.GONE);
            } else {
                holder.tvCreateType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.tvCreateType.setText("订单来源：鲜达专送订单");
                        break;

                    case "2":
                        holder.tvCreateType.setText("订单来源：商家app手动发单");
                        break;

                    case "3":
                        holder.tvCreateType.setText("订单来源：美团外卖自动接单");
                        break;

                    case "4":
                        holder.tvCreateType.setText("订单来源：饿了么自动接单");
                        break;

                    case "5":
                        holder.tvCreateType.setText("订单来源：开放平台订单");
                        break;

                    case "8":
                        holder.tvCreateType.setText("订单来源：淘宝闪购e盟订单");
                        break;

                    default:
                        holder.tvCreateType.setText("订单来源：鲜达专送订单");
                        break;
                }

            }


            // Reset the parts this screen never shows, then decide the price visibility.
            holder.llYingde.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);

            holder.tvCard.setVisibility(View.GONE);
            holder.tvQu.setVisibility(View.GONE);
            holder.llOp.setVisibility(View.GONE);
            // The shop income line shows only when is_open_shopincome is non-empty and not "0".
            if (!TextUtils.isEmpty(order.is_open_shopincome)) {
                if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                    holder.tvPrice.setVisibility(View.GONE);
                }
            } else {
                holder.tvPrice.setVisibility(View.GONE);
            }
            // Only the last row gets the bottom spacer.
            if (position == takeOutOrders.size() - 1) {
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }

            holder.llGoods.removeAllViews();
            holder.viewBg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {
                ArrayList<GoodsData> goodsDatas = new ArrayList<>();
                GoodsData goods = null;
                String goods_data = order.order_item;
                // order_item holds a JSON array of GoodsData; invalid JSON makes Gson throw here.
                goodsDatas = (ArrayList<GoodsData>) new Gson().fromJson(goods_data,
                        new TypeToken<ArrayList<GoodsData>>() {
                        }.getType());

                ArrayList<String> stringArrayList = new ArrayList<>();

                // Collects distinct non-empty pocket ids; with none found, the single pocket "1"
                // is assumed, so goods are listed without headers.
                for (int i = 0; i < goodsDatas.size(); i++) {
                    if (!TextUtils.isEmpty(goodsDatas.get(i).pocket_id)) {
                        if (!stringArrayList.contains(goodsDatas.get(i).pocket_id)) {
                            stringArrayList.add(goodsDatas.get(i).pocket_id);
                        }
                    }
                }
                if (stringArrayList.size() == 0) {
                    stringArrayList.add("1");
                }

                // With several pockets, headers are numbered 1 to count, and each goods item is
                // listed under the header whose number, as text, equals its pocket_id.
                if (stringArrayList.size() > 1) {
                    for (int i = 0; i < stringArrayList.size(); i++) {
                        View inflate = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tvPocketName = inflate.findViewById(R.id.tv_pocket_name);

                        tvPocketName.setText("口袋" + (i + 1));
                        holder.llGoods.addView(inflate);


                        for (int j = 0; j < goodsDatas.size(); j++) {

                            if (("" + (i + 1)).equals(goodsDatas.get(j).pocket_id)) {
                                goods = goodsDatas.get(j);

                                View view1 = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                ((TextView) view1.findViewById(R.id.tv_food_name)).setText(goods.name);
                                TextView tvUnit = view1.findViewById(R.id.tv_unit);
                                TextView tvNumber = view1.findViewById(R.id.tv_number);

                                // With a price the unit field reads price per unit and the number
                                // field "x" plus the count, for example "12元/份" and "x2"; without
                                // a price the unit field carries count and unit, such as "x2份",
                                // and the number field is hidden.
                                if (!TextUtils.isEmpty(goods.price)) {
                                    if (!TextUtils.isEmpty(goods.unit)) {
                                        tvUnit.setText(goods.price + "元/" + goods.unit);
                                    } else {
                                        tvUnit.setText(goods.price + "元");

                                    }
                                    tvNumber.setText("x" + goods.num);
                                } else {
                                    tvUnit.setVisibility(View.VISIBLE);

                                    tvUnit.setText("x" + goods.num + goods.unit);
                                    tvNumber.setVisibility(View.GONE);
                                }

                                holder.llGoods.addView(view1);
                            }

                        }


                    }

                } else {
                    for (int i = 0; i < goodsDatas.size(); i++) {

                        goods = goodsDatas.get(i);

                        View view1 = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        ((TextView) view1.findViewById(R.id.tv_food_name)).setText(goods.name);
                        TextView tvUnit = view1.findViewById(R.id.tv_unit);
                        TextView tvNumber = view1.findViewById(R.id.tv_number);

                        if (!TextUtils.isEmpty(goods.price)) {
                            if (!TextUtils.isEmpty(goods.unit)) {
                                tvUnit.setText(goods.price + "元/" + goods.unit);
                            } else {
                                tvUnit.setText(goods.price + "元");

                            }
                            tvNumber.setText("x" + goods.num);
                        } else {
                            tvUnit.setVisibility(View.VISIBLE);

                            tvUnit.setText("x" + goods.num + goods.unit);
                            tvNumber.setVisibility(View.GONE);
                        }

                        holder.llGoods.addView(view1);
                    }

                }

                // The background block shows when goods exist and no packaging fee follows; a fee
                // shows it below anyway.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.viewBg.setVisibility(View.VISIBLE);
                }
            }

            // A packaging fee is shown as one extra goods line with count 1 and the fee as its
            // price.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData goodsData = new GoodsData();
                goodsData.name = "商家应得打包费";
                goodsData.num = "1";
                goodsData.price = order.shop_dabao_money;
                goodsData.unit = "份";
                View view1 = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                ((TextView) view1.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                TextView tvUnit = view1.findViewById(R.id.tv_unit);
                TextView tvNumber = view1.findViewById(R.id.tv_number);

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

                holder.llGoods.addView(view1);
                holder.viewBg.setVisibility(View.VISIBLE);
            }

            // The report screen receives the order id and the current exception fields, and
            // returns with request code 0.
            holder.tvException1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(hostContext, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", order.id);
                    intent.putExtra("qucan_unusual_info", order.unusual_info.qucan_unusual_info);
                    intent.putExtra("unusual_date", order.unusual_info.unusual_date);
                    intent.putExtra("unusual_user", order.unusual_info.unusual_user);
                    startActivityForResult(intent, 0);

                }
            });

            // When exception info exists the button reads "continue reporting" and the panel shows
            // the text; otherwise it reads "report".
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {

                    holder.tvException1.setText("继续上报");
                    holder.tvExceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                    holder.llException.setVisibility(View.VISIBLE);
                } else {
                    holder.tvException1.setText("上报异常");
                    holder.llException.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.llExceptionImgs.setVisibility(View.GONE);
                } else {
                    holder.llExceptionImgs.setVisibility(View.VISIBLE);
                    holder.ivException1.setVisibility(View.GONE);
                    holder.ivException2.setVisibility(View.GONE);
                    holder.ivException3.setVisibility(View.GONE);
                    // Split paths show as thumbnails: exactly 2 fill two views, 3 or more fill
                    // three and drop the rest, so "a;b;c;d" shows a, b and c. Each tap opens the
                    // viewer at that index.
                    if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {
                        String[] imgs;
                        if (order.unusual_info.imgs.contains(";")) {
                            imgs = order.unusual_info.imgs.split(";");
                        } else {
                            imgs = order.unusual_info.imgs.split(",");
                        }

                        final ArrayList<String> imageViews = new ArrayList<>();
                        imageViews.clear();

                        if (imgs.length == 2) {
                            holder.ivException1.setVisibility(View.VISIBLE);
                            holder.ivException2.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + imgs[0]).into(holder.ivException1);
                            Picasso.with(hostContext).load(imageBaseUrl + imgs[1]).into(holder.ivException2);

                            imageViews.add(imageBaseUrl + imgs[0]);
                            imageViews.add(imageBaseUrl + imgs[1]);
                            holder.ivException1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageViews));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.ivException2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageViews));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });

                        }
                        if (imgs.length >= 3) {
                            holder.ivException1.setVisibility(View.VISIBLE);
                            holder.ivException2.setVisibility(View.VISIBLE);
                            holder.ivException3.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + imgs[0]).into(holder.ivException1);
                            Picasso.with(hostContext).load(imageBaseUrl + imgs[1]).into(holder.ivException2);
                            Picasso.with(hostContext).load(imageBaseUrl + imgs[2]).into(holder.ivException3);
                            imageViews.add(imageBaseUrl + imgs[0]);
                            imageViews.add(imageBaseUrl + imgs[1]);
                            imageViews.add(imageBaseUrl + imgs[2]);

                            holder.ivException1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageViews));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.ivException2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageViews));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            holder.ivException3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageViews));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });

                        }

                    } else {
                        // Without a separator the whole string is one image path shown in the
                        // first view.
                        holder.ivException1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.ivException1);

                        holder.ivException1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ArrayList<String> imageViews = new ArrayList<>();
                                imageViews.add(imageBaseUrl + order.unusual_info.imgs);
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(imageViews));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    }
                }
            } else {
                holder.tvException1.setText("上报异常");
                holder.llException.setVisibility(View.GONE);
                holder.llExceptionImgs.setVisibility(View.GONE);
            }

            // Whatever the exception branches set, the exception panel and report button end up
            // hidden here, and the per-row deliver button is shown.
            holder.llException.setVisibility(View.GONE);
            holder.tvException1.setVisibility(View.GONE);
            holder.llSubmit.setVisibility(View.VISIBLE);
            // The listener is rebound on each bind so it captures this row's order.
            holder.llSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    deliverOrder(order.id);
                }
            });


            return view;
        }

    }


    /**
     * Binds one grid cell from stationInfos by position; which name is shown depends on
     * currentTab.
     */
    private class StationAdapter extends MyBaseAdapter {
        public StationAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            WeiJiaoFuYunFragment.MyHolder2 holder;
            View view;
            final YuncanStaResponse.StationInfo order = stationInfos.get(position);
            if (convertView == null) {
                view = View.inflate(hostContext, R.layout.item_shop_order_list, null);
                holder = new WeiJiaoFuYunFragment.MyHolder2();
                holder.tvShopName = view.findViewById(R.id.tv_shop_name);
                holder.tvNum = view.findViewById(R.id.tv_num);
                holder.viewBottom = view.findViewById(R.id.view_bottom);
                holder.flContent = view.findViewById(R.id.fl_content);
                holder.ivSelect = view.findViewById(R.id.iv_select);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (WeiJiaoFuYunFragment.MyHolder2) view.getTag();
            }


            holder.tvNum.setText(order.order_num);
            // Tab 4 cells carry statistics_name; the area and building tabs use name.
            if (currentTab == 4) {
                holder.tvShopName.setText(order.statistics_name);

            } else {
                holder.tvShopName.setText(order.name);

            }
            // Treats takeOutOrders' size as an item count in three columns and shows the spacer on
            // the cells of the last row. Trace: size 7 gives remainder 1, so only position 6 gets
            // it; size 6 gives positions 3, 4 and 5. With takeOutOrders empty the spacer keeps
            // whatever the recycled view had.
            if (takeOutOrders.size() != 0) {
                if (takeOutOrders.size() % 3 == 0) {
                    if (position == (takeOutOrders.size() / 3 - 1) * 3 || position == (takeOutOrders.size() / 3 - 1) * 3 + 1 || position == (takeOutOrders.size() / 3 - 1) * 3 + 2) {
                        holder.viewBottom.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewBottom.setVisibility(View.GONE);
                    }
                } else if (takeOutOrders.size() % 3 == 1) {
                    if (position == takeOutOrders.size() / 3 * 3) {
                        holder.viewBottom.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewBottom.setVisibility(View.GONE);
                    }
                } else {
                    if (position == takeOutOrders.size() / 3 * 3 || position == takeOutOrders.size() / 3 * 3 + 1) {
                        holder.viewBottom.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewBottom.setVisibility(View.GONE);
                    }
                }
            }

            // In selection mode each cell shows a tick icon, and a selected cell also gets the
            // green bordered background; outside it the icon is hidden.
            if (order.canSelect) {
                holder.flContent.setBackgroundResource(R.drawable.shape_white_c10);
                holder.ivSelect.setVisibility(View.VISIBLE);

                if (order.isSelect) {
                    holder.flContent.setBackgroundResource(R.drawable.shape_green_c10_border);
                    holder.ivSelect.setImageResource(R.mipmap.xieyi_select);
                } else {
                    holder.ivSelect.setImageResource(R.mipmap.no_choose);
                }
            } else {
                holder.flContent.setBackgroundResource(R.drawable.shape_white_c10);
                holder.ivSelect.setVisibility(View.GONE);

            }


            return view;
        }

    }


    /**
     * Courier rows for the transfer dialog; it keeps the constructor's list cast to ArrayList and
     * reads it directly.
     */
    public class SelectAdapter extends MyBaseAdapter {

        private CourierInfo potentialOrder;
        private ArrayList<CourierInfo> potentialOrderList;

        public SelectAdapter(Collection<?> mList) {
            super(mList);
            potentialOrderList = (ArrayList<CourierInfo>) mList;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = null;
            WeiJiaoFuYunFragment.DiliverymanHolder diliverymanHolder = null;
            // Stored in a field and overwritten on each bind; it is only read within this call.
            potentialOrder = potentialOrderList.get(position);

            if (convertView == null) {
                diliverymanHolder = new WeiJiaoFuYunFragment.DiliverymanHolder();
                inflate = View.inflate(hostContext, R.layout.item_select_diliveryman, null);
                diliverymanHolder.nameView = inflate.findViewById(R.id.tv_diliveryman_name);
                diliverymanHolder.borderView = inflate.findViewById(R.id.tv_select_border);
                inflate.setTag(diliverymanHolder);
            } else {
                inflate = convertView;
                diliverymanHolder = (WeiJiaoFuYunFragment.DiliverymanHolder) inflate.getTag();
            }

            diliverymanHolder.nameView.setText(potentialOrder.account);
            // A must_and_guard of "2" adds a red suffix after the account name, with the split at
            // the account's length.
            if (!TextUtils.isEmpty(potentialOrder.must_and_guard)) {
                if (potentialOrder.must_and_guard.equals("2")) {
                    String message = potentialOrder.account + "（未购买保障计划）";
                    SpannableString spannableString = new SpannableString(message);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));

                    spannableString.setSpan(span, 0, potentialOrder.account.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(span2, potentialOrder.account.length(), message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    diliverymanHolder.nameView.setText(spannableString);
                }
            }
            // The plain border is set first, then replaced when the row's id equals
            // selectedCourierId, so recycled rows lose an old highlight.
            diliverymanHolder.borderView.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(selectedCourierId)) {
                if (potentialOrder.id.equals(selectedCourierId)) {
                    diliverymanHolder.borderView.setBackgroundResource(R.mipmap.selected);
                }
            }


            diliverymanHolder.position = position;


            return inflate;
        }
    }


    /**
     * View cache for a courier row, stored as the row's tag.
     */
    public class DiliverymanHolder {

        TextView nameView;


        ImageView borderView;
        private int position;

    }

}
