/*
 * Shows undelivered pickup orders in one of two ways: a grid of grouped cells for the area,
 * building and building-category tabs, or a list of single orders for the list tab. It also sends
 * the delivery, transfer and robot-call requests for them. Every request goes through OkhttpUtils
 * with the shared requestCallBack, which switches on an integer mark to parse the reply, update
 * qucanList or takeOutOrders and refresh the matching adapter. The paging state (pageNumber,
 * loadMode, endReached, lastPageReached) is shared by both views and is reset by reloadFirstPage,
 * which tab clicks, pull-down and onResume all call. Bulk actions take two steps: a bar button
 * turns on selection mode, then the sure button opens the delivery dialog or fetches couriers for
 * the transfer dialog, and each success reloads page one.
 */
package com.velnora.lewaimai.shop.function.qucan;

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
import com.velnora.lewaimai.shop.bean.GetQucanListAreaResponse;
import com.velnora.lewaimai.shop.bean.GetQucanListAreaResponse.QucanList;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.CourierInfo;
import com.velnora.lewaimai.shop.bean.qucan.QucanListResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse.TakeOutOrder;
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

public class WeiJiaoFuFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * loadMode is static, so one value is shared by every instance of this fragment.
     * onRequestComplete and the two list-parsing branches read it to decide whether a reply
     * replaces the current data or is appended to it.
     */
    private static final int MODE_REFRESH = 0; //返回第一面，重新加载
    private static final int MODE_LOAD_MORE = 1; //加载更多
    private static int loadMode;

    /**
     * These request marks are passed to OkhttpUtils and come back to requestCallBack, where
     * requestSuccess switches on them, so each value must stay distinct. The single-order submit
     * and the three bulk submits all reuse MARK_SUBMIT and share one success branch.
     */
    private static final int MARK_TAKEOUT_LIST = 3;//请求取单列表
    private static final int MARK_QUCAN_LIST = 8;//取单区域列表
    private static final int MARK_CALL_ROBOT = 4;//请求拨打机器人电话
    private static final int MARK_SUBMIT = 5;//交付订单
    private static final int MARK_TRANSFER = 9;//转单
    private static final int MARK_OTHER_LIST = 10;//其他取单员列表
    private View rootView;
    private View emptyView;
    private PullToRefreshListView orderListView;
    private View emptyView2;
    private PullToRefreshGridView qucanGrid;
    private TextView areaTab;
    private TextView buildTab;
    private TextView listTab;
    private TextView classifyTab;
    private TextView allTransButton;
    private LinearLayout confirmBarLayout;
    private TextView cancelButton;
    private TextView sureButton;
    private LinearLayout normalBarLayout;
    private SharedPreferences sharedPrefs;
    private List<Boolean> selectStates;
    private List<TakeOutOrder> takeOutOrders = new ArrayList<>();
    private ArrayList<QucanList> qucanList = new ArrayList<>();
    private boolean isFirstLoad = true;// 标示是否是第一次访问网络
    /**
     * pageNumber is the next page to request. It starts at 1, goes up after each non-empty reply,
     * and goes back to 1 in reloadFirstPage and when the end of the data is first detected.
     */
    private int pageNumber = 1;// 页数
    private LinearLayout infoLayout;
    private String username;
    private String password;
    private String isOrder;
    private String hasDeliveryArea;
    /**
     * viewReady is set in createFragmentView once the lists and bars exist. reloadFirstPage does
     * nothing until it is true, so reloads asked for before setup are skipped.
     */
    private boolean viewReady = false;//标识fragment view的初始化是否已经完成
    private LoadingDialog loadingDialog;
    //判断是否已经加载到最后一页
    private boolean hasMore = false;
    /**
     * endReached becomes true the first time a reply brings fewer than 20 rows. A later short
     * reply then sets lastPageReached, which makes loadNextPage pass "0" instead of "1" as is_new.
     * reloadFirstPage clears both flags.
     */
    private boolean endReached = false;
    private boolean lastPageReached = false;
    private Dialog submitDialog;
    /**
     * footerVisibility is recorded by the list-parsing branches: VISIBLE when the end is first
     * hit, GONE on a repeated empty reply.
     */
    private int footerVisibility = View.GONE;
    /**
     * One callback serves every request this fragment sends. The mark passed with each request
     * tells requestSuccess which reply it is handling.
     */
    private BaseCallBack requestCallBack = new BaseCallBack() {
        // One Gson instance is reused for the list replies. The courier-list branch builds its
        // own.
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // This runs for every request whatever its mark. It closes the loading dialog and
            // tells both pull-to-refresh views to stop their spinners, whichever one is on screen,
            // and both load modes do the same thing here.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case MODE_REFRESH:
                    // 表示已经加载完成
                    if (orderListView != null) {
                        orderListView.onRefreshComplete();
                    }
                    if (qucanGrid != null) {
                        qucanGrid.onRefreshComplete();
                    }

                    break;
                case MODE_LOAD_MORE:
                    if (orderListView != null) {
                        orderListView.onRefreshComplete();
                    }
                    if (qucanGrid != null) {
                        qucanGrid.onRefreshComplete();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A server-reported failure is only handed to ActivityUtils.processingAccountFreeze
            // with the reply JSON. There is no per-mark handling or toast here.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_TAKEOUT_LIST:
                    // A refresh clears the order list before the new rows are added, while
                    // load-more keeps what is loaded and appends.
                    if (loadMode == MODE_REFRESH)
                        takeOutOrders.clear();
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Paging trace. After reloadFirstPage (page 1, flags cleared), a reply of 20
                    // rows makes pageNumber 2 and keeps both pull directions. Pulling up asks for
                    // page 2. A reply of 5 rows then bumps pageNumber to 3, and the short-page
                    // branch below sets it back to 1, sets endReached and leaves only pull-down.
                    if (response.data.rows.size() > 0) {
                        pageNumber++;
                    }
                    // The first empty reply marks the end and rewinds pageNumber to 1. Because
                    // endReached is then already true, the short-page branch below also sets
                    // lastPageReached in the same pass.
                    if (response.data.rows.size() == 0) {
                        if (!endReached) {
                            endReached = true;
                            pageNumber = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                        }
                    }
                    takeOutOrders.addAll(response.data.rows);
                    // 20 is treated as the page size: a full page means more rows may follow.
                    // Pull-up is turned back on only while the end has not been reached.
                    if (response.data.rows.size() >= 20) { //这里已经无法获得总数，只能是不少于page_size
                        //如果没有达到最后一页，让其保持上下拉状态
                        if (!endReached) {
                            orderListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        hasMore = true;
                    } else {
                        // A short page turns off pull-up. The first short page marks the end and
                        // rewinds pageNumber. Any later short page sets lastPageReached instead,
                        // which flips the is_new value that loadNextPage sends.
                        orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        //这里判断是否已经读取了最后一页内容，如果到达最后一页，再次加载是是否数据时候后，显示最后一页显示不到的条目
                        if (!endReached) {
                            pageNumber = 1;
                            endReached = true;
                            footerVisibility = View.VISIBLE;
                        } else {
                            lastPageReached = true;
                        }
                    }
                    // The transfer-all button is made visible only here, when the reply carries a
                    // non-empty can_upstairs_transfer. Nothing in this callback hides it again.
                    if (!TextUtils.isEmpty(response.data.can_upstairs_transfer)) {
                        allTransButton.setVisibility(View.VISIBLE);
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                // The grid branch applies the same paging rules to qucanList and qucanGrid.
                // pageNumber and the end flags are shared with the list, which holds up because
                // every tab change goes through reloadFirstPage and resets them.
                case MARK_QUCAN_LIST:
                    if (loadMode == MODE_REFRESH)
                        qucanList.clear();
                    GetQucanListAreaResponse response1 = gson.fromJson(jsonObj.toString(), GetQucanListAreaResponse.class);
                    if (response1.data.rows.size() > 0) {
                        pageNumber++;
                    }
                    if (response1.data.rows.size() == 0) {
                        if (!endReached) {
                            endReached = true;
                            pageNumber = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                        }
                    }
                    qucanList.addAll(response1.data.rows);
                    if (response1.data.rows.size() >= 20) { //这里已经无法获得总数，只能是不少于page_size
                        //如果没有达到最后一页，让其保持上下拉状态
                        if (!endReached) {
                            qucanGrid.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        hasMore = true;
                    } else {
                        qucanGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        //这里判断是否已经读取了最后一页内容，如果到达最后一页，再次加载是是否数据时候后，显示最后一页显示不到的条目
                        if (!endReached) {
                            pageNumber = 1;
                            endReached = true;
                            footerVisibility = View.VISIBLE;
                        } else {
                            lastPageReached = true;
                        }
                    }
                    if (!TextUtils.isEmpty(response1.data.can_upstairs_transfer)) {
                        allTransButton.setVisibility(View.VISIBLE);
                    }
                    qucanAdapter.notifyDataSetChanged();
                    break;
                // The loading dialog is closed here as well as in onRequestComplete.
                // reloadFirstPage then fetches page one so the changed order state shows.
                case MARK_CALL_ROBOT:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadFirstPage();
                    break;
                // This branch is shared by the single-order submit and the three grouped submits.
                // The bars are reset again here because reloadFirstPage resets them only when the
                // fragment is visible.
                case MARK_SUBMIT:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("交付成功！");
                    reloadFirstPage();
                    confirmBarLayout.setVisibility(View.GONE);
                    normalBarLayout.setVisibility(View.VISIBLE);
                    break;
                // No loading dialog is shown for a transfer, so none is dismissed here. Otherwise
                // this branch ends like the submit branch: reload page one and leave selection
                // mode.
                case MARK_TRANSFER:
                    UIUtils.showToastSafe("转单成功！");
                    reloadFirstPage();
                    confirmBarLayout.setVisibility(View.GONE);
                    normalBarLayout.setVisibility(View.VISIBLE);
                    break;
                // The courier list is fetched fresh for every transfer. allCouriers is replaced in
                // place, and showTransferDialog rebuilds filteredCouriers from it when the dialog
                // opens.
                case MARK_OTHER_LIST:
                    QucanListResponse response3 = new Gson().fromJson(jsonObj.toString(), QucanListResponse.class);
                    allCouriers.clear();
                    allCouriers.addAll(response3.data.qucan_list);
                    showTransferDialog();
                    break;
            }


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to LoginActivity. Any exception from starting it is
            // swallowed.
            try {
                Intent intent3 = new Intent(hostContext, LoginActivity.class);
                startActivity(intent3);
            } catch (Exception e) {

            }
        }
    };
    /**
     * selectedTab holds the active mode: 1 area grid, 2 building grid, 3 order list, 4
     * building-category grid. Modes 1, 2 and 4 share qucanList and the grid, mode 3 uses
     * takeOutOrders and the list, and most handlers branch on this value.
     */
    private int selectedTab = 1;//1区域，2楼栋，3列表，4楼栋分类
    private String imageBaseUrl = "http://img.shop.example";
    private OrderListAdapter orderAdapter;
    private QucanGridAdapter qucanAdapter;
    private Dialog transferDialog;
    private ListView courierListView;
    /**
     * allCouriers holds the last courier list from the server. filteredCouriers is what the
     * transfer dialog shows after search filtering. selectedCourierPosition is an index into
     * filteredCouriers, with -1 meaning no choice.
     */
    private ArrayList<CourierInfo> filteredCouriers = new ArrayList<>();
    private ArrayList<CourierInfo> allCouriers = new ArrayList<>();
    private int selectedCourierPosition = -1;
    private SelectAdapter courierAdapter;
    /**
     * pendingCourierId is the courier highlighted in the open dialog. selectedCourierId and
     * selectedCourierName hold the last confirmed choice and seed pendingCourierId the next time
     * the dialog opens.
     */
    private String pendingCourierId;
    private String selectedCourierId;
    private String selectedCourierName;

    /**
     * All four tabs are reset to grey on white and both views are hidden before one tab is
     * highlighted, so for values 1 to 4 exactly one tab and one view end up visible. Any other
     * value leaves every tab plain, both views hidden and selectedTab unchanged. Callers follow
     * with reloadFirstPage, since the new mode needs its own data.
     */
    private void selectTab(int i) {
        areaTab.setTextColor(0xff333333);
        areaTab.setBackgroundColor(0xffffffff);
        classifyTab.setTextColor(0xff333333);
        classifyTab.setBackgroundColor(0xffffffff);
        buildTab.setTextColor(0xff333333);
        buildTab.setBackgroundColor(0xffffffff);
        listTab.setTextColor(0xff333333);
        listTab.setBackgroundColor(0xffffffff);
        orderListView.setVisibility(View.GONE);
        qucanGrid.setVisibility(View.GONE);

        switch (i) {
            case 1:
                selectedTab = 1;
                areaTab.setTextColor(0xffffffff);
                areaTab.setBackgroundColor(0xff4CAF50);
                qucanGrid.setVisibility(View.VISIBLE);
                break;
            case 4://楼栋分类
                selectedTab = 4;
                classifyTab.setTextColor(0xffffffff);
                classifyTab.setBackgroundColor(0xff4CAF50);
                qucanGrid.setVisibility(View.VISIBLE);
                break;
            case 2:
                selectedTab = 2;
                buildTab.setTextColor(0xffffffff);
                buildTab.setBackgroundColor(0xff4CAF50);
                qucanGrid.setVisibility(View.VISIBLE);
                break;
            case 3:
                selectedTab = 3;
                listTab.setTextColor(0xffffffff);
                listTab.setBackgroundColor(0xff4CAF50);
                orderListView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Delivers one order from the list view. The loading dialog is created once and reused by
     * every request method here, onRequestComplete closes it, and the reply comes back under
     * MARK_SUBMIT.
     */
    private void submitRobotOrder(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.submit_order;
        HashMap<String, String> request = NormalIDSRequest.NormalIDSRequest(username, password, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_SUBMIT, this);
    }

    /**
     * Delivers everything at once with no id, from the list tab. It uses the all_qucan_suc
     * endpoint like the three grouped variants below, which differ only in the request builder
     * that adds the id string.
     */
    private void submitAllQucan() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.all_qucan_suc;
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_SUBMIT, this);
    }

    /**
     * area_delivery_id is the comma-joined building_id values of the selected grid cells, for
     * example "3,7".
     */
    private void submitAreaDelivery(String area_delivery_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.all_qucan_suc;
        HashMap<String, String> request = NormalRequest.NormalAreaIDRequest(username, password, url, area_delivery_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_SUBMIT, this);
    }

    private void submitBuildingDelivery(String building_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.all_qucan_suc;
        HashMap<String, String> request = NormalRequest.NormalBuildRequest(username, password, url, building_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_SUBMIT, this);
    }

    /**
     * Used for tab 4. Its ids come from the same building_id field that the other grid tabs read.
     */
    private void submitBuildingTypeDelivery(String classify_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.all_qucan_suc;
        HashMap<String, String> request = NormalRequest.NormalBuildTypeRequest(username, password, url, classify_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_SUBMIT, this);
    }

    /**
     * Delivery confirmation dialog that tapping outside does not close. The tv_quit button only
     * closes it.
     */
    private void showSubmitAllDialog() {
        View diliveryDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_songda, null);
        submitDialog = new CustomDialog.Builder(getContext())
                .cancelTouchout(false)
                .view(diliveryDialogView)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (submitDialog.isShowing()) {
                            submitDialog.dismiss();
                        }
                        // Trace for tab 2 with three cells whose building_ids are 5, 8 and 9, with
                        // the first and last selected: the loop builds "5,9," and the trailing
                        // comma is cut to "5,9". The grid only reaches this dialog through the
                        // sure button, which first requires a selection.
                        if (selectedTab == 1 || selectedTab == 2 || selectedTab == 4) {
                            String order_id = "";
                            for (int i = 0; i < qucanList.size(); i++) {
                                if (qucanList.get(i).isSelect) {
                                    order_id += qucanList.get(i).building_id + ",";
                                }
                            }
                            if (!TextUtils.isEmpty(order_id))
                                order_id = order_id.substring(0, order_id.length() - 1);
                            if (selectedTab == 1)
                                submitAreaDelivery(order_id);
                            else if (selectedTab == 4)
                                submitBuildingTypeDelivery(order_id);
                            else submitBuildingDelivery(order_id);
                        } else {
                            submitAllQucan();
                        }
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (submitDialog.isShowing()) {
                            submitDialog.dismiss();
                        }
                    }
                })
                .build();
        submitDialog.show();
    }

    /**
     * Unless one is already showing, a fresh bottom dialog is built from the current allCouriers
     * each time. Its search box filters the list, tapping a row highlights it, and confirm sends
     * the transfer.
     */
    private void showTransferDialog() {
        if (transferDialog != null && transferDialog.isShowing()) {
            return;
        }
        // Starting from the last confirmed id means reopening the dialog preselects the same
        // courier, if it is still in the list.
        pendingCourierId = selectedCourierId;
        // 采用ListView展示所有取餐员
        final View diliveryDialogView = View.inflate(hostContext,
                R.layout.dialog_qucan_trans, null);
        courierListView = diliveryDialogView.findViewById(R.id.lv_diliveryman);
        EditText searchEdit = diliveryDialogView.findViewById(R.id.et_search);
        final ImageView closeIcon = diliveryDialogView.findViewById(R.id.iv_close);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the clear icon and restores the full list.
                // Non-empty text filters by substring of account.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    closeIcon.setVisibility(View.GONE);
                    // Positions in filteredCouriers change with each filter, so the chosen
                    // position is dropped and a row must be tapped again before confirming. The
                    // highlight, which follows pendingCourierId, is left as it was.
                    selectedCourierPosition = -1;
                    filteredCouriers.clear();
                    filteredCouriers.addAll(allCouriers);
                    courierAdapter.notifyDataSetChanged();
                } else {
                    closeIcon.setVisibility(View.VISIBLE);
                    selectedCourierPosition = -1;
                    filteredCouriers.clear();
                    for (int i = 0; i < allCouriers.size(); i++) {
                        // The match is a case-sensitive substring test. For example, with accounts
                        // a123, 120 and b45, typing 12 keeps the first two.
                        if (allCouriers.get(i).account.contains(searchEdit.getText().toString())) {
                            filteredCouriers.add(allCouriers.get(i));
                        }
                    }
                    courierAdapter.notifyDataSetChanged();
                }
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also triggers the watcher above, which does the same reset the lines
                // below repeat.
                searchEdit.setText("");
                closeIcon.setVisibility(View.GONE);
                selectedCourierPosition = -1;
                filteredCouriers.clear();
                filteredCouriers.addAll(allCouriers);
                courierAdapter.notifyDataSetChanged();
            }
        });
        ViewGroup.LayoutParams params = courierListView.getLayoutParams();
        // The list height is the screen height in pixels minus UIUtils.dip2px(300). For example, a
        // 1920 px screen with 900 returned leaves 1020 px.
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.dip2px(300);
        courierListView.setLayoutParams(params);
        TextView confirmButton = diliveryDialogView.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row must be chosen within the current filter. A highlighted pendingCourierId
                // alone is not enough.
                if (selectedCourierPosition == -1) {
                    UIUtils.showToastSafe("请选择取餐员！");
                    return;
                }
                transferDialog.cancel();
                if(selectedCourierPosition!=-1) {
                    // The chosen courier becomes the confirmed one, so the next time the dialog
                    // opens it starts selected.
                    selectedCourierName = filteredCouriers.get(selectedCourierPosition).name;
                    selectedCourierId = filteredCouriers.get(selectedCourierPosition).id;
                }
                String order_id = "";
                // Grid tabs send the order ids held inside the selected cells, not the cell ids:
                // cells holding [11, 12] and [13] give "11,12,13". The list tab sends the ids of
                // every loaded order.
                if (selectedTab == 1 || selectedTab == 2 || selectedTab == 4) {
                    for (int j = 0; j < qucanList.size(); j++) {
                        if (qucanList.get(j).isSelect) {
                            for (int k = 0; k < qucanList.get(j).order_ids.size(); k++) {
                                order_id += qucanList.get(j).order_ids.get(k) + ",";
                            }
                        }
                    }
                } else {
                    //系统外卖单id
                    for (int j = 0; j < takeOutOrders.size(); j++) {
                        order_id += takeOutOrders.get(j).id + ",";
                    }
                }
                // Only the trailing separator is cut. An empty string is sent as it is.
                if (order_id.contains(",")) {
                    order_id = order_id.substring(0, order_id.length() - 1);
                }
                transferQucan(order_id, selectedCourierId);
            }
        });
        filteredCouriers.clear();
        filteredCouriers.addAll(allCouriers);
        selectedCourierPosition = -1;
        // If the confirmed id appears more than once, the last match wins. A courier no longer in
        // the list leaves the position at -1.
        for (int i = 0; i < filteredCouriers.size(); i++) {
            if (TextUtils.equals(filteredCouriers.get(i).id, pendingCourierId)) {
                selectedCourierPosition = i;
            }
        }
        // getView reads rows from the list object passed here, which is filteredCouriers itself.
        // That is why the in-place clear and refill done by the search and close handlers show
        // after notifyDataSetChanged.
        courierAdapter = new SelectAdapter(filteredCouriers);
        courierListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 未购买保障计划的骑手不可分配
                if (!TextUtils.isEmpty(filteredCouriers.get(i).must_and_guard)) {
                    // Only the value "2" blocks a row. An empty or any other value lets it be
                    // chosen, and the adapter then re-highlights by id.
                    if (filteredCouriers.get(i).must_and_guard.equals("2")) {
                        UIUtils.showToastSafe("该骑手未购买保障计划不支持分配！");
                    } else {
                        selectedCourierPosition = i;
                        pendingCourierId = filteredCouriers.get(i).id;
                        courierAdapter.notifyDataSetChanged();
                    }
                } else {
                    selectedCourierPosition = i;
                    pendingCourierId = filteredCouriers.get(i).id;
                    courierAdapter.notifyDataSetChanged();
                }
            }
        });
        // 设置Adapter
        courierListView.setAdapter(courierAdapter);
        // 创建Dialog
        transferDialog = DialogUtils.BottonDialog(hostContext, diliveryDialogView);
        // The dialog is kept in transferDialog so the early return above can skip a second one
        // while this one shows, and so confirm can close it.
        transferDialog.show();
    }

    /**
     * No loading dialog is shown. Success comes back under MARK_TRANSFER and reloads page one.
     */
    private void transferQucan(String order_id, String qucan_id) {
        String url = HttpUrl.qucan_trans;
        HashMap<String, String> request = NormalRequest.QucanTransRequest(username, password, url, qucan_id, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_TRANSFER, this);
    }

    /**
     * Swaps the confirm bar for the normal bar. The canSelect and isSelect flags on grid cells are
     * not touched here.
     */
    private void resetBottomBar() {
        confirmBarLayout.setVisibility(View.GONE);
        normalBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * View holder for one grid cell, stored in the cell's tag so recycled cells skip the view
     * lookups.
     */
    public class MyHolder2 {
        public TextView nameView;
        public TextView numView;
        public View bottomView;
        public FrameLayout contentLayout;
        public ImageView selectIcon;

    }

    /**
     * Grid adapter. getView reads the qucanList field directly, the same list handed to it in
     * createFragmentView, so that list is only ever changed in place.
     */
    private class QucanGridAdapter extends MyBaseAdapter {
        public QucanGridAdapter(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder2 holder2 = null;
            QucanList item = qucanList.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext,
                        R.layout.item_shop_order_list, null);
                holder2 = new MyHolder2();
                holder2.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder2.numView = (TextView) convertView.findViewById(R.id.tv_num);
                holder2.bottomView = convertView.findViewById(R.id.view_bottom);
                holder2.contentLayout = (FrameLayout) convertView.findViewById(R.id.fl_content);
                holder2.selectIcon = convertView.findViewById(R.id.iv_select);
                convertView.setTag(holder2);
            } else {
                holder2 = (MyHolder2) convertView.getTag();
            }
            holder2.numView.setText(item.num);
            holder2.nameView.setText(item.building_name);
            // The bottom view shows only on the cells of the last row, with the grid treated as
            // three cells per row. With 9 cells that is positions 6, 7 and 8, with 7 cells only 6,
            // and with 8 cells 6 and 7.
            if (!(qucanList.size() == 0)) {
                if (qucanList.size() % 3 == 0) {
                    if (position == (qucanList.size() / 3 - 1) * 3 || position == (qucanList.size() / 3 - 1) * 3 + 1 || position == (qucanList.size() / 3 - 1) * 3 + 2) {
                        holder2.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder2.bottomView.setVisibility(View.GONE);
                    }
                } else if (qucanList.size() % 3 == 1) {
                    if (position == (qucanList.size() / 3) * 3) {
                        holder2.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder2.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (position == (qucanList.size() / 3) * 3 || position == (qucanList.size() / 3) * 3 + 1) {
                        holder2.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder2.bottomView.setVisibility(View.GONE);
                    }
                }
            }

            // canSelect marks selection mode and is set on every cell by the submit and transfer
            // bar buttons. isSelect is the per-cell choice that onItemClick toggles. Outside
            // selection mode the icon is hidden whatever isSelect holds.
            if (item.canSelect) {
                holder2.contentLayout.setBackgroundResource(R.drawable.shape_white_c10);
                holder2.selectIcon.setVisibility(View.VISIBLE);
                if (item.isSelect) {
                    holder2.contentLayout.setBackgroundResource(R.drawable.shape_green_c10_border);
                    holder2.selectIcon.setImageResource(R.mipmap.xieyi_select);
                } else {
                    holder2.selectIcon.setImageResource(R.mipmap.no_choose);
                }
            } else {
                holder2.contentLayout.setBackgroundResource(R.drawable.shape_white_c10);
                holder2.selectIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * View holder for one courier row in the transfer dialog. position records the row it was last
     * bound to.
     */
    public class DiliverymanHolder {
        TextView nameView;
        ImageView selectBorder;
        private int position;
    }

    //默认选择取餐员的适配器
    public class SelectAdapter extends MyBaseAdapter {
        /**
         * current is overwritten on each getView call and is only meaningful during that call.
         */
        private CourierInfo current;
        private ArrayList<CourierInfo> courierList;

        public SelectAdapter(Collection<?> list) {
            super(list);
            // The cast needs the collection passed in to be an ArrayList of CourierInfo. Any other
            // collection type throws ClassCastException here.
            this.courierList = (ArrayList<CourierInfo>) list;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int position, View convertView, ViewGroup parent) {
            current = courierList.get(position);
            final DiliverymanHolder holder;
            if (convertView == null) {
                holder = new DiliverymanHolder();
                convertView = View.inflate(hostContext,
                        R.layout.item_select_diliveryman, null);
                holder.nameView = convertView.findViewById(R.id.tv_diliveryman_name);
                holder.selectBorder = (ImageView) convertView.findViewById(R.id.tv_select_border);
                convertView.setTag(holder);
            } else {
                holder = (DiliverymanHolder) convertView.getTag();
            }
            holder.nameView.setText(current.account);
            // A courier whose must_and_guard is "2" gets a red note appended to the account. Span
            // trace: for account abc, the grey span covers 0 to 3 and the red span covers 3 to the
            // end of the full string.
            if (!TextUtils.isEmpty(current.must_and_guard)) {
                if (current.must_and_guard.equals("2")) {
                    String account = current.account + "（未购买保障计划）";
                    SpannableString spannableString = new SpannableString(account);
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                    spannableString.setSpan(colorSpan1, 0, current.account.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan2, current.account.length(), account.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.nameView.setText(spannableString);
                }
            }
            // Every row first gets the plain background, because a recycled row may still carry
            // the highlight. The highlight follows pendingCourierId, not selectedCourierPosition.
            holder.selectBorder.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(pendingCourierId) && current.id.equals(pendingCourierId)) {
                holder.selectBorder.setBackgroundResource(R.mipmap.selected);
            }
            holder.position = position;
            return convertView;
        }

    }

    /**
     * View holder for one order row in the list tab, filled once when the row is inflated and
     * reused from its tag afterwards.
     */
    public class MyHolder {
        public TextView orderNoView;
        public ImageView yuyueIcon;
        public TextView pickupTimeView;
        public ImageView fromTypeIcon;
        public TextView shopNameView;
        public TextView quView;
        public TextView qiangNameView;
        public LinearLayout addHeightLayout;
        public LinearLayout yingdeLayout;
        public TextView yingdeText;
        public TextView cardView;
        public TextView memoView;
        public LinearLayout goodsLayout;
        public LinearLayout submitLayout;
        public LinearLayout opLayout;
        public TextView priceView;
        public TextView exceptionTextView;
        public View bottomDivider;
        public View bgView;
        public LinearLayout exceptionLayout;
        public TextView exceptionReportButton;
        public TextView submitInfoView;
        public TextView exceptionInfoView;
        public TextView createTypeView;
        public TextView restaurantNumView;
        public LinearLayout beiImgLayout;
        public LinearLayout beizhuImgLayout;
        public LinearLayout eImgLayout;
        public ImageView eImg1;
        public ImageView eImg2;
        public ImageView eImg3;
    }

    /**
     * Binds one order from takeOutOrders into a reused row. Each optional part is reset to hidden
     * or empty on every bind and shown only if this order needs it, since recycled rows keep what
     * a previous order set.
     */
    private class OrderListAdapter extends MyBaseAdapter {

        public OrderListAdapter(Collection<?> list) {
            super(list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            final TakeOutOrder order = takeOutOrders.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext,
                        R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.addHeightLayout = convertView.findViewById(R.id.ll_add_height_test);
                holder.quView = convertView.findViewById(R.id.tv_qu);
                holder.orderNoView = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) convertView.findViewById(R.id.iv_from_type);
                holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
                holder.restaurantNumView = convertView.findViewById(R.id.tv_restaurant_number);
                holder.pickupTimeView = (TextView) convertView.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = convertView.findViewById(R.id.ll_yingde);
                holder.yingdeText = convertView.findViewById(R.id.tv_yingde);
                holder.memoView = (TextView) convertView.findViewById(R.id.tv_order_memo);
                holder.exceptionTextView = convertView.findViewById(R.id.tv_exception);
                holder.cardView = convertView.findViewById(R.id.tv_card);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                holder.opLayout = convertView.findViewById(R.id.ll_op);
                holder.createTypeView = convertView.findViewById(R.id.tv_create_type);
                holder.bottomDivider = convertView.findViewById(R.id.view_bottom);
                holder.goodsLayout = convertView.findViewById(R.id.ll_goods);
                holder.bgView = convertView.findViewById(R.id.view_bg);
                holder.submitLayout = convertView.findViewById(R.id.tv_submit);
                holder.submitInfoView = convertView.findViewById(R.id.tv_submit_info);
                holder.exceptionReportButton = convertView.findViewById(R.id.tv_exception1);
                holder.qiangNameView = convertView.findViewById(R.id.tv_qiang_name);
                holder.exceptionInfoView = convertView.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = convertView.findViewById(R.id.ll_exception);
                holder.beiImgLayout = convertView.findViewById(R.id.ll_bei_img);
                holder.beizhuImgLayout = convertView.findViewById(R.id.ll_beizhu_img);
                holder.eImgLayout = convertView.findViewById(R.id.ll_e_img);
                holder.eImg1 = convertView.findViewById(R.id.iv_e1);
                holder.eImg2 = convertView.findViewById(R.id.iv_e2);
                holder.eImg3 = convertView.findViewById(R.id.iv_e3);
                holder.yuyueIcon = convertView.findViewById(R.id.iv_yuyue);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.yuyueIcon.setVisibility(View.GONE);
            // equals is called on the field, so this row expects is_book, from_type and
            // is_open_shopincome to be non-null.
            if (order.is_book.equals("1")) {
                holder.yuyueIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.qiangNameView.setText("抢单账号：" + order.check_card_name);
                holder.qiangNameView.setVisibility(View.VISIBLE);
            } else {
                holder.qiangNameView.setVisibility(View.GONE);
            }
            // The countdown is computed from the clock at bind time, so it only changes when the
            // row is bound again, for example after a reload or a scroll.
            String text = formatDeliveryCountdown(order.estimated_delivery_time);
            // Only the first row shows the extra spacer layout at its top.
            if (position == 0) {
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addHeightLayout.setVisibility(View.GONE);
            }
            // from_type picks the source logo. Codes 0, 3 and 4 share one icon, and unknown codes
            // fall back to the generic logo.
            if (order.from_type.equals("1")) {//美团外卖
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {//饿了么外卖
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }
            holder.orderNoView.setText("订单编号：" + order.order_num);
            // A missing or "0" restaurant number hides the label. Any other value shows it after a
            // # sign, for example #15.
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumView.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumView.setVisibility(View.VISIBLE);
                    holder.restaurantNumView.setText("#" + order.restaurant_number);
                }
            } else {
                holder.restaurantNumView.setVisibility(View.GONE);
            }

            holder.quView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(text)) {
                holder.pickupTimeView.setVisibility(View.GONE);
            } else {
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                // The grey prefix length must match the labels built in formatDeliveryCountdown:
                // 交付剩余时间： is 7 characters and 交付已超时： is 6, and the duration after it is red.
                // Changing either label needs the matching number here.
                if (text.contains("交付剩余时间")) {
                    spannableString.setSpan(colorSpan1, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan, 7, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(colorSpan1, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan, 6, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.pickupTimeView.setVisibility(View.VISIBLE);
                holder.pickupTimeView.setText(spannableString);
            }

            holder.shopNameView.setVisibility(View.VISIBLE);
            holder.shopNameView.setText(order.shop_name);
            if (!TextUtils.isEmpty(order.memo)) {
                holder.memoView.setText("订单备注：" + order.memo);
                holder.memoView.setVisibility(View.VISIBLE);
            } else {
                holder.memoView.setVisibility(View.GONE);
            }
            holder.beiImgLayout.setVisibility(View.GONE);

            // The thumbnail container is emptied on every bind so a recycled row does not keep
            // another order's images.
            holder.beizhuImgLayout.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.beiImgLayout.setVisibility(View.VISIBLE);
                String[] split = null;
                // If ; appears, the string is split on it, otherwise on a comma, and a value with
                // neither is one image. Images go in rows of up to four, one inflated line per
                // row, so 6 names give a row of four and a row of two.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {
                    if (order.remarks_images.contains(";")) {
                        split = order.remarks_images.split(";");
                    } else {
                        split = order.remarks_images.split(",");
                    }
                } else {
                    split = new String[]{order.remarks_images};
                }
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.clear();
                ArrayList<ImageView> imageViews = new ArrayList<>();
                for (int i = 0; i < split.length; i += 4) {
                    View line = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout lineLayout = line.findViewById(R.id.ll_beizhu);
                    View view = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView img = view.findViewById(R.id.iv_img);
                    lineLayout.addView(view);
                    imageViews.add(img);
                    imageUrls.add(imageBaseUrl + split[i]);
                    if (i + 1 < split.length) {
                        view = UIUtils.inflate(R.layout.item_beizhu_img);
                        img = view.findViewById(R.id.iv_img);
                        lineLayout.addView(view);
                        imageViews.add(img);
                        imageUrls.add(imageBaseUrl + split[i + 1]);
                    }
                    if (i + 2 < split.length) {
                        view = UIUtils.inflate(R.layout.item_beizhu_img);
                        img = view.findViewById(R.id.iv_img);
                        lineLayout.addView(view);
                        imageViews.add(img);
                        imageUrls.add(imageBaseUrl + split[i + 2]);
                    }
                    if (i + 3 < split.length) {
                        view = UIUtils.inflate(R.layout.item_beizhu_img);
                        img = view.findViewById(R.id.iv_img);
                        lineLayout.addView(view);
                        imageViews.add(img);
                        imageUrls.add(imageBaseUrl + split[i + 3]);
                    }
                    holder.beizhuImgLayout.addView(line);
                }
                // imageViews was filled in split order with one view per name, so index i lines up
                // with split[i]. The index is stored in the view's tag and sent as ID, so the
                // viewer opens at the tapped image with imageUrls as the whole set.
                for (int i = 0; i < split.length; i++) {
                    Picasso.with(hostContext).load(imageBaseUrl + split[i]).into(imageViews.get(i));
                    imageViews.get(i).setTag(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imageUrls));
                            intent.putExtra("ID", (int) view.getTag());
                            startActivity(intent);
                        }
                    });
                }
            }
            // The shop income line is set first and may be hidden again below by
            // is_open_shopincome.
            holder.priceView.setText("商家应得金额：" + order.shop_pre_income + "元");
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createTypeView.setVisibility(View.GONE);
            } else {
                holder.createTypeView.setVisibility(View.VISIBLE);
                // Maps create_type codes to a source label. An unknown code shows the same label
                // as code 1, and an empty code hides the line.
                switch (order.create_type) {
                    case "1":
                        holder.createTypeView.setText("订单来源：星达专送订单");
                        break;
                    case "2":
                        holder.createTypeView.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createTypeView.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createTypeView.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.createTypeView.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.createTypeView.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.createTypeView.setText("订单来源：星达专送订单");
                        break;
                }
            }
            holder.yingdeLayout.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);
            holder.quView.setVisibility(View.GONE);
            holder.opLayout.setVisibility(View.GONE);
            // An is_open_shopincome of "0", compared without case, hides the income line.
            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                holder.priceView.setVisibility(View.GONE);
            }

            // Only the last loaded order shows the bottom divider.
            if (position == takeOutOrders.size() - 1) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }

            holder.goodsLayout.removeAllViews();
            holder.bgView.setVisibility(View.GONE);
            // order_item holds a JSON array of GoodsData, which is parsed again on every bind.
            if (!TextUtils.isEmpty(order.order_item)) {
                ArrayList<GoodsData> goodsData = new ArrayList<>();
                goodsData = new Gson().fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());
                // Collects the distinct non-empty pocket_id values in first-seen order. If there
                // are none, "1" is added, so the count is 1 and the flat listing below is used.
                ArrayList<String> pockets = new ArrayList<>();
                for (int i = 0; i < goodsData.size(); i++) {
                    if (!TextUtils.isEmpty(goodsData.get(i).pocket_id)) {
                        if (!pockets.contains(goodsData.get(i).pocket_id)) {
                            pockets.add(goodsData.get(i).pocket_id);
                        }
                    }
                }

                if (pockets.size() == 0) {
                    pockets.add("1");
                }
                // With more than one pocket, headers are numbered 1 to N, and each lists the goods
                // whose pocket_id equals that number as a string. Trace: pocket ids 1, 2, 1 give
                // pockets [1, 2]; header 1 lists goods one and three, header 2 lists good two.
                if (pockets.size() > 1) {
                    for (int i = 0; i < pockets.size(); i++) {
                        View view = UIUtils.inflate(R.layout.item_pocket2);
                        TextView textView = view.findViewById(R.id.tv_pocket_name);
                        textView.setText("口袋" + (i + 1));
                        holder.goodsLayout.addView(view);
                        for (int j = 0; j < goodsData.size(); j++) {
                            if (("" + (i + 1)).equals(goodsData.get(j).pocket_id)) {
                                GoodsData goods = goodsData.get(j);
                                View titleView = View.inflate(hostContext,
                                        R.layout.item_qucan_goods_detail, null);
                                TextView name = (TextView) titleView.findViewById(R.id.tv_food_name);
                                name.setText(goods.name);
                                TextView unitView = titleView.findViewById(R.id.tv_unit);
                                TextView numView = titleView.findViewById(R.id.tv_number);
                                // With a price, the unit view shows price per unit and the number
                                // view shows the quantity: price 12, unit 份 and num 2 give 12元/份
                                // and x2. Without a price, quantity and unit share the unit view
                                // and the number view is hidden.
                                if (!TextUtils.isEmpty(goods.price)) {
                                    if (!TextUtils.isEmpty(goods.unit)) {
                                        unitView.setText(goods.price + "元/" + goods.unit);
                                    } else {
                                        unitView.setText(goods.price + "元");
                                    }
                                    numView.setText("x" + goods.num);
                                } else {
                                    unitView.setVisibility(View.VISIBLE);
                                    unitView.setText("x" + goods.num + goods.unit);
                                    numView.setVisibility(View.GONE);
                                }
                                holder.goodsLayout.addView(titleView);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < goodsData.size(); i++) {
                        GoodsData goods = goodsData.get(i);
                        View titleView = View.inflate(hostContext,
                                R.layout.item_qucan_goods_detail, null);
                        TextView name = (TextView) titleView.findViewById(R.id.tv_food_name);
                        name.setText(goods.name);
                        TextView unitView = titleView.findViewById(R.id.tv_unit);
                        TextView numView = titleView.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(goods.price)) {
                            if (!TextUtils.isEmpty(goods.unit)) {
                                unitView.setText(goods.price + "元/" + goods.unit);
                            } else {
                                unitView.setText(goods.price + "元");
                            }
                            numView.setText("x" + goods.num);
                        } else {
                            unitView.setVisibility(View.VISIBLE);
                            unitView.setText("x" + goods.num + goods.unit);
                            numView.setVisibility(View.GONE);
                        }
                        holder.goodsLayout.addView(titleView);
                    }
                }
                // bgView shows under the goods when there is no packing-fee row. When there is
                // one, the block below adds that row and shows bgView itself.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.bgView.setVisibility(View.VISIBLE);
                }
            }

            // The shop's packing fee is drawn as a made-up goods row with quantity 1 and unit 份,
            // using the same layout and formatting as real goods, so 3 gives 3元/份 and x1.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData goods = new GoodsData();
                goods.name = "商家应得打包费";
                goods.num = "1";
                goods.price = order.shop_dabao_money;
                goods.unit = "份";
                View titleView = View.inflate(hostContext,
                        R.layout.item_qucan_goods_detail, null);
                TextView name = (TextView) titleView.findViewById(R.id.tv_food_name);
                name.setText(goods.name);
                TextView unitView = titleView.findViewById(R.id.tv_unit);
                TextView numView = titleView.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(goods.price)) {
                    if (!TextUtils.isEmpty(goods.unit)) {
                        unitView.setText(goods.price + "元/" + goods.unit);
                    } else {
                        unitView.setText(goods.price + "元");
                    }
                    numView.setText("x" + goods.num);
                } else {
                    unitView.setVisibility(View.VISIBLE);
                    unitView.setText("x" + goods.num + goods.unit);
                    numView.setVisibility(View.GONE);
                }
                holder.goodsLayout.addView(titleView);
                holder.bgView.setVisibility(View.VISIBLE);
            }
            // The listener is set again on each bind so it captures this row's order. The report
            // screen is started for a result with request code 0.
            holder.exceptionReportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(hostContext, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", order.id);
                    // 订单尚无异常信息时只传订单id
                    if (order.unusual_info != null) {
                        intent.putExtra("qucan_unusual_info", order.unusual_info.qucan_unusual_info);
                        intent.putExtra("unusual_date", order.unusual_info.unusual_date);
                        intent.putExtra("unusual_user", order.unusual_info.unusual_user);
                    }
                    startActivityForResult(intent, 0);
                }
            });
            // A non-empty exception text changes the button label to continue reporting and shows
            // the text. Otherwise the button reads as a first report and the text block is hidden.
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.exceptionReportButton.setText("继续上报");
                    holder.exceptionInfoView.setText(order.unusual_info.qucan_unusual_info);
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.exceptionReportButton.setText("上报异常");
                    holder.exceptionLayout.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.eImgLayout.setVisibility(View.GONE);
                } else {
                    holder.eImgLayout.setVisibility(View.VISIBLE);
                    holder.eImg1.setVisibility(View.GONE);
                    holder.eImg2.setVisibility(View.GONE);
                    holder.eImg3.setVisibility(View.GONE);
                    // At most three exception images are shown. Two names fill the first two
                    // slots, and three or more fill all three and drop the rest. imageUrls holds
                    // only the shown images, so each fixed ID matches its slot.
                    if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {
                        String[] split = null;
                        if (order.unusual_info.imgs.contains(";"))
                            split = order.unusual_info.imgs.split(";");
                        else split = order.unusual_info.imgs.split(",");
                        final ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        if (split.length == 2) {
                            holder.eImg1.setVisibility(View.VISIBLE);
                            holder.eImg2.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + split[0]).into(holder.eImg1);
                            Picasso.with(hostContext).load(imageBaseUrl + split[1]).into(holder.eImg2);
                            imageUrls.add(imageBaseUrl + split[0]);
                            imageUrls.add(imageBaseUrl + split[1]);
                            holder.eImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.eImg2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                        }
                        if (split.length >= 3) {
                            holder.eImg1.setVisibility(View.VISIBLE);
                            holder.eImg2.setVisibility(View.VISIBLE);
                            holder.eImg3.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + split[0]).into(holder.eImg1);
                            Picasso.with(hostContext).load(imageBaseUrl + split[1]).into(holder.eImg2);
                            Picasso.with(hostContext).load(imageBaseUrl + split[2]).into(holder.eImg3);
                            imageUrls.add(imageBaseUrl + split[0]);
                            imageUrls.add(imageBaseUrl + split[1]);
                            imageUrls.add(imageBaseUrl + split[2]);
                            holder.eImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.eImg2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            holder.eImg3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imageUrls));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });
                        }

                    } else {
                        // With no separator, the whole imgs value is one image. Its URL list is
                        // built on tap rather than during binding.
                        holder.eImg1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.eImg1);
                        holder.eImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
            } else {
                holder.exceptionReportButton.setText("上报异常");
                holder.exceptionLayout.setVisibility(View.GONE);
                holder.eImgLayout.setVisibility(View.GONE);
            }
            // Each row's submit area delivers just that order, by id.
            holder.submitLayout.setVisibility(View.VISIBLE);
            holder.submitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitRobotOrder(order.id);
                }
            });
            return convertView;
        }

    }

    /**
     * Runs only when the views are built and the fragment is visible; otherwise the call is
     * skipped. It rewinds paging and sets MODE_REFRESH so the reply replaces the data, then asks
     * for page 1 of whichever mode selectedTab picks. Exceptions are caught and printed rather
     * than passed to the caller.
     */
    public void reloadFirstPage() {
        try{
            if (viewReady && this.isVisible()) {
                resetBottomBar();
                System.out.println("测试11111111");
                pageNumber = 1;
                loadMode = MODE_REFRESH;
                endReached = false;
                lastPageReached = false;
                requestQucanList("1", "1", HttpUrl.Qucan_confirm);
            }
            System.out.println("测试222222");
        }catch (Exception e){
            System.out.println("测试333333"+e.toString());
        }
    }

    // 这里是我获取当前时间的方法
    public String getCurrentTime() {
        // Returns the current local time in yyyy-MM-dd HH:mm:ss, the same pattern
        // formatDeliveryCountdown parses.
        Date currentTime = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);

    }

    // 自定义的加载下一页另外一部分
    public void loadNextPage() {
        // loadMode=1指加载更多
        loadMode = MODE_LOAD_MORE;
        // Sends the current pageNumber. is_new is "0" once lastPageReached is set and "1" before
        // that, and requestQucanList inverts it again before sending.
        requestQucanList("" + pageNumber, lastPageReached ? "0" : "1", HttpUrl.Qucan_confirm);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On a grid tab, a tap toggles the cell while in selection mode. Otherwise it opens
        // QucanAreaListActivity for that group, sending the same building_id field under a key
        // chosen by tab: area_delivery_id, building_id or building_type_id.
        if (selectedTab == 1) {
            if (qucanList.get(position).canSelect) {
                qucanList.get(position).isSelect = !qucanList.get(position).isSelect;
                qucanAdapter.notifyDataSetChanged();
            } else {
                Intent qucanIntent = new Intent(hostContext, QucanAreaListActivity.class);
                qucanIntent.putExtra("area_delivery_id", qucanList.get(position).building_id);
                qucanIntent.putExtra("type", selectedTab);
                qucanIntent.putExtra("name", qucanList.get(position).building_name);
                hostContext.startActivity(qucanIntent);
            }
        } else if (selectedTab == 2) {
            if (qucanList.get(position).canSelect) {
                qucanList.get(position).isSelect = !qucanList.get(position).isSelect;
                qucanAdapter.notifyDataSetChanged();
            } else {
                Intent qucanIntent = new Intent(hostContext, QucanAreaListActivity.class);
                qucanIntent.putExtra("building_id", qucanList.get(position).building_id);
                qucanIntent.putExtra("type", selectedTab);
                qucanIntent.putExtra("name", qucanList.get(position).building_name);
                hostContext.startActivity(qucanIntent);
            }
        } else if (selectedTab == 4) {
            if (qucanList.get(position).canSelect) {
                qucanList.get(position).isSelect = !qucanList.get(position).isSelect;
                qucanAdapter.notifyDataSetChanged();
            } else {
                Intent qucanIntent = new Intent(hostContext, QucanAreaListActivity.class);
                qucanIntent.putExtra("building_type_id", qucanList.get(position).building_id);
                qucanIntent.putExtra("type", selectedTab);
                qucanIntent.putExtra("name", qucanList.get(position).building_name);
                hostContext.startActivity(qucanIntent);
            }
        } else {
            // The list position is treated as one past the index in takeOutOrders, so position 1
            // opens the first order. Position 0 and positions past the end are ignored.
            if (position > 0 && position <= takeOutOrders.size()) {
                Intent intent = new Intent(hostContext, OrderDetailActivity2.class);
                intent.putExtra("orderId", takeOutOrders.get(position - 1).id);
                hostContext.startActivity(intent);
            }
        }

    }

    /**
     * Asks the server for a robot call about one order. Success, under MARK_CALL_ROBOT, shows a
     * toast and reloads page one.
     */
    public void callRobot(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.callrobot;
        HashMap<String, String> request = NormalOrderIDRequest.NormalOrderIDRequest(username, password, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_CALL_ROBOT, this);
    }

    @Override
    public void initFragmentData() {
        // Loads the saved account and flags. hasDeliveryArea defaults to "1", and
        // createFragmentView calls equals on it, so this must run before the view is built.
        sharedPrefs = BaseApplication.getSharedPrefs();
        username = sharedPrefs.getString("username", "");
        password = sharedPrefs.getString("password", "");
        isOrder = sharedPrefs.getString("is_order", "");
        hasDeliveryArea = sharedPrefs.getString("has_delivery_area","1");
    }

    @Override
    public View createFragmentView() {
        // Builds both the grid and the list, wires their pull gestures to loadNextPage and
        // reloadFirstPage, sets up the bar buttons and tabs, and finally selects the starting tab.
        // It sends no request itself; the first fetch comes from onResume or a tab click.
        rootView = View
                .inflate(hostContext, R.layout.fragment_qu_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        emptyView2 = rootView.findViewById(R.id.empty2);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        orderListView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        qucanGrid = (PullToRefreshGridView) rootView.findViewById(R.id.myxlistview2);
        // The adapter wraps the qucanList field, and requestSuccess changes that list only in
        // place, so the adapter and the field stay the same object.
        qucanAdapter = new QucanGridAdapter(qucanList);
        qucanGrid.setAdapter(qucanAdapter);
        ((TextView) emptyView2.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        qucanGrid.setEmptyView(emptyView2);
        qucanGrid.setOnItemClickListener(WeiJiaoFuFragment.this);
        Drawable drawable2 = getResources().getDrawable(R.color.translucence);
        qucanGrid.getRefreshableView().setSelector(drawable2);
        // The grid starts with pull-down only. requestSuccess turns on pull-up after a full page.
        qucanGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //设置拉起时的显示文字
        qucanGrid.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        qucanGrid.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        qucanGrid.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        //设置下拉时的显示文字
        qucanGrid.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        qucanGrid.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        qucanGrid.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        qucanGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                reloadFirstPage();
            }
        });
        allTransButton = rootView.findViewById(R.id.tv_all_trans);
        confirmBarLayout = rootView.findViewById(R.id.ll_show_qiang);
        normalBarLayout = rootView.findViewById(R.id.ll_jiaofu);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        sureButton = rootView.findViewById(R.id.tv_sure);
        orderAdapter = new OrderListAdapter(takeOutOrders);
        orderListView.setAdapter(orderAdapter);
        orderListView.setEmptyView(emptyView);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        orderListView.getRefreshableView().setSelector(drawable);
        orderListView.setOnItemClickListener(this);
        // The list starts with both directions. A short page narrows it to pull-down.
        orderListView.setMode(PullToRefreshBase.Mode.BOTH); //设置可以上拉和下拉
        //设置拉起时的显示文字
        orderListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        orderListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        orderListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        //设置下拉时的显示文字
        orderListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        orderListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        orderListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        orderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 加载下一页
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadFirstPage();
            }
        });
        // From here reloadFirstPage may act, since the lists, adapters and bars it uses have been
        // found.
        viewReady = true;
        rootView.findViewById(R.id.tv_all_submit).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.tv_all_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On grid tabs this enters selection mode: the normal bar is swapped for the
                // confirm bar, the sure button gets the delivery label, and every cell becomes
                // selectable. The list tab skips selection and asks to deliver everything at once.
                if (selectedTab == 1 || selectedTab == 2 || selectedTab == 4) {
                    if (qucanList.size() == 0) {
                        UIUtils.showToastSafe("暂无未交付订单！");
                        return;
                    }
                    normalBarLayout.setVisibility(View.GONE);
                    confirmBarLayout.setVisibility(View.VISIBLE);
                    sureButton.setText("确定全部交付");
                    for (int i = 0; i < qucanList.size(); i++) {
                        qucanList.get(i).canSelect = true;
                    }
                    qucanAdapter.notifyDataSetChanged();
                } else {
                    if (takeOutOrders.size() == 0) {
                        UIUtils.showToastSafe("暂无未交付订单！");
                        return;
                    }
                    showSubmitAllDialog();
                }
            }
        });
        allTransButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same selection mode as the submit button, but with the transfer label. On the
                // list tab it fetches couriers straight away, and the transfer then covers every
                // loaded order.
                if (selectedTab == 1 || selectedTab == 2 || selectedTab == 4) {
                    if (qucanList.size() == 0) {
                        UIUtils.showToastSafe("暂无未交付订单！");
                        return;
                    }
                    normalBarLayout.setVisibility(View.GONE);
                    confirmBarLayout.setVisibility(View.VISIBLE);
                    sureButton.setText("确定全部转单");
                    for (int i = 0; i < qucanList.size(); i++) {
                        qucanList.get(i).canSelect = true;
                    }
                    qucanAdapter.notifyDataSetChanged();
                } else {
                    if (takeOutOrders.size() == 0) {
                        UIUtils.showToastSafe("暂无未交付订单！");
                    } else {
                        requestOtherQucanList();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both flags on every cell, so no earlier choice carries into the next
                // selection round.
                for (int i = 0; i < qucanList.size(); i++) {
                    qucanList.get(i).canSelect = false;
                    qucanList.get(i).isSelect = false;
                }
                qucanAdapter.notifyDataSetChanged();
                confirmBarLayout.setVisibility(View.GONE);
                normalBarLayout.setVisibility(View.VISIBLE);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one selected cell is required, and the toast names the group kind for
                // the current tab. The action is chosen by comparing the button's own label with
                // the text the submit button set, so both places must use the same string.
                int selectFlag = 0;
                for (int i = 0; i < qucanList.size(); i++) {
                    if (qucanList.get(i).isSelect) {
                        selectFlag = 1;
                        break;
                    }
                }
                if (selectFlag == 0) {
                    if (selectedTab == 1) {
                        UIUtils.showToastSafe("请选择子分区订单！");
                    } else if (selectedTab == 2) {
                        UIUtils.showToastSafe("请选择楼栋订单！");
                    } else if (selectedTab == 4) {
                        UIUtils.showToastSafe("请选择楼栋分类订单！");
                    }
                    return;
                }
                if (sureButton.getText().toString().equals("确定全部交付")) {
                    showSubmitAllDialog();
                } else {
                    requestOtherQucanList();
                }
            }
        });
        infoLayout = rootView.findViewById(R.id.ll_info);
        areaTab = rootView.findViewById(R.id.tv_area);
        classifyTab = rootView.findViewById(R.id.tv_classify);
        buildTab = rootView.findViewById(R.id.tv_build);
        listTab = rootView.findViewById(R.id.tv_list);
        // The tab strip is always shown; the area tab's own visibility is decided below.
        infoLayout.setVisibility(View.VISIBLE);
        areaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
                reloadFirstPage();
            }
        });
        classifyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(4);
                reloadFirstPage();
            }
        });
        buildTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
                reloadFirstPage();
            }
        });
        listTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(3);
                reloadFirstPage();
            }
        });
        // Without delivery areas, the area tab is hidden and the category tab is selected instead.
        if (hasDeliveryArea.equals("1")) {
            areaTab.setVisibility(View.VISIBLE);
            selectTab(1);
        } else {
            areaTab.setVisibility(View.GONE);
            selectTab(4);
        }
        return rootView;
    }

    /**
     * Fetches the courier list for a transfer. The reply, under MARK_OTHER_LIST, fills allCouriers
     * and opens the transfer dialog.
     */
    private void requestOtherQucanList() {
        String url = HttpUrl.get_other_qucan_list;
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_OTHER_LIST, this);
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
     * Turns an expected delivery time in yyyy-MM-dd HH:mm:ss into a remaining or overdue label
     * with days, hours and minutes. Leading zero units are dropped and at least one minute is
     * shown. Any parse failure, including a null input, returns an empty string, which hides the
     * time view.
     */
    private String formatDeliveryCountdown(String deliveryTimeString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date deliveryTime = sdf.parse(deliveryTimeString);
            Date now = new Date();

            long diffMillis = deliveryTime.getTime() - now.getTime();
            String result;
            // Trace: 90,061,000 ms ahead is 1 day, 1 hour, 1 minute and 1 second, giving remaining
            // 1天1小时1分钟; seconds are dropped. A gap under a minute still shows 1 minute, and a
            // difference of exactly 0 counts as overdue.
            if (diffMillis > 0) {
                // 1000*60*60*24 is 86,400,000, which fits in an int. days is a long, so the
                // products with it are long.
                long days = diffMillis / (1000 * 60 * 60 * 24);
                long hours = (diffMillis - (days * 1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diffMillis - (days * 1000 * 60 * 60 * 24) - (hours * 1000 * 60 * 60)) / (1000 * 60);

                if (days > 0) {
                    result = "交付剩余时间：" + days + "天" + hours + "小时" + minutes + "分钟";
                } else if (hours > 0) {
                    result = "交付剩余时间：" + hours + "小时" + minutes + "分钟";
                } else if (minutes > 0) {
                    result = "交付剩余时间：" + minutes + "分钟";
                } else {
                    result = "交付剩余时间：1分钟";
                }
            } else {
                diffMillis = Math.abs(diffMillis);
                long days = diffMillis / (1000 * 60 * 60 * 24);
                long hours = (diffMillis - (days * 1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diffMillis - (days * 1000 * 60 * 60 * 24) - (hours * 1000 * 60 * 60)) / (1000 * 60);

                if (days > 0) {
                    result = "交付已超时：" + days + "天" + hours + "小时" + minutes + "分钟";
                } else if (hours > 0) {
                    result = "交付已超时：" + hours + "小时" + minutes + "分钟";
                } else if (minutes > 0) {
                    result = "交付已超时：" + minutes + "分钟";
                } else {
                    result = "交付已超时：1分钟";
                }
            }
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The request depends on selectedTab. Grid tabs send a group type of area, building or
     * building_type with MARK_QUCAN_LIST; the list tab sends no type and uses MARK_TAKEOUT_LIST.
     * is_new is inverted before sending, so "1" goes out as "0" and "0" as "1".
     */
    private void requestQucanList(final String page, String is_new, String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // The password is read again from preferences on every list request, so a value saved
        // elsewhere is picked up.
        password = sharedPrefs.getString("password", "");
        if (selectedTab == 1) {
            HashMap<String, String> request = NormalPageIsNewRequest.NormalIsHistoryTypeRequest(username,
                    password,
                    url, page, is_new.equals("0") ? "1" : "0", "1", "area");
            OkhttpUtils.getInstance().excuteOnUiThread(10, request, url,
                    requestCallBack, MARK_QUCAN_LIST, hostContext);
        } else if (selectedTab == 2) {
            HashMap<String, String> request = NormalPageIsNewRequest.NormalIsHistoryTypeRequest(username,
                    password,
                    url, page, is_new.equals("0") ? "1" : "0", "1", "building");
            OkhttpUtils.getInstance().excuteOnUiThread(10, request, url,
                    requestCallBack, MARK_QUCAN_LIST, hostContext);
        } else if (selectedTab == 4) {
            HashMap<String, String> request = NormalPageIsNewRequest.NormalIsHistoryTypeRequest(username,
                    password,
                    url, page, is_new.equals("0") ? "1" : "0", "1", "building_type");
            OkhttpUtils.getInstance().excuteOnUiThread(10, request, url,
                    requestCallBack, MARK_QUCAN_LIST, hostContext);
        } else {
            HashMap<String, String> request = NormalPageIsNewRequest.NormalIsHistoryRequest(username, password, url, page, is_new.equals("0") ? "1" : "0", "1");
            OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, requestCallBack, MARK_TAKEOUT_LIST, hostContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试："+isHidden());
        // Reloads page one each time the fragment resumes while not hidden, which also makes the
        // first data fetch after the view is built.
        if (!isHidden()) reloadFirstPage();
    }

    /**
     * Centered two-button dialog that tapping outside does not close. Both buttons only dismiss
     * it.
     */
    private void showConfirmDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_songda, null);
        final Dialog centerDialog = DialogUtils.centerDialog(getContext(), dialogView);
        TextView quitButton = dialogView.findViewById(R.id.tv_quit);
        quitButton.setText("取消");
        TextView confirmButton = dialogView.findViewById(R.id.tv_confirm);
        confirmButton.setText("确定");
        centerDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (centerDialog.isShowing()) {
                    centerDialog.dismiss();
                }
            }
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (centerDialog.isShowing()) {
                    centerDialog.dismiss();
                }
            }
        });
        centerDialog.show();
    }
}
