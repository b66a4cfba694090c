/*
 * Lists cloud-meal orders for one station, scoped to an area, a building type or a building, and
 * lets the user claim or deliver them one at a time or all at once. The from_type intent extra
 * chooses between claiming and delivering. initData reads the login from shared preferences and
 * the scope IDs from the intent, and initView binds the views and wires the pull-to-refresh list.
 * onResume calls onRefresh, so page 1 is requested each time the screen comes to the front.
 * requestOrderPage and the two submit methods send requests through OkhttpUtils, and every reply
 * returns to requestCallback, which uses the mark to tell a list page from a submission. The
 * callback and the adapter share the orders list and the paging fields, and a successful
 * submission reloads the list.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.function.qucan.ExceptionUpNewActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.CustomDialog;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.lang.reflect.Type;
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
 * 云餐订单列表（抢单 / 交付）
 */
public class WaitYunListInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Shared preferences from BaseApplication. requestOrderPage rereads the password from here
     * before each list request, while the submit methods use the password field as it was last
     * read.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    /**
     * Read from the "type" extra in initData, defaulting to 1. requestOrderPage and
     * submitAllOrders branch on it the same way, so the listed rows and the batch action always
     * cover the same scope.
     */
    private int orderType = 1;//1表示按区域 3表示按楼栋类型 其他表示按楼栋
    /**
     * Read from the "from_type" extra in initData. Besides choosing the endpoints, it switches the
     * per-row control (claim card or submit bar), the batch button label and the confirm dialog
     * prompt.
     */
    private int fromType = 1;//1表示抢单 2表示交付
    private String title;
    /**
     * The three scope IDs and stationId are copied from intent extras and stay null when an extra
     * is absent. stationId goes with every list request and every batch claim, but the batch
     * delivery requests leave it out.
     */
    private String areaDeliveryId;
    private String buildingId;
    private String buildingTypeId;
    private String stationId;


    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;

    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_qiang)
    TextView tv_qiang;
    private OrderAdapter adapter;
    /**
     * Prefix joined directly to each relative path from remarks_images and unusual_info.imgs, with
     * no separator added. The result is the URL that Picasso loads and that PhotoActivity3
     * receives.
     */
    private String imageBaseUrl = "http://img.orders.example";

    /**
     * Kept as a field so that the confirm and quit listeners, created inside
     * showBatchConfirmDialog before build() returns, can still dismiss the dialog when a button is
     * pressed.
     */
    private Dialog confirmDialog;

    /**
     * Backing list shared by the adapter and requestCallback. A refresh reply clears it, every
     * list reply appends to it, and getView and onItemClick read it by position.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();

    /**
     * Assigned in requestSuccess together with emptyPageReached. It becomes VISIBLE the first time
     * a page comes back empty or short after a refresh, and GONE for an empty page that follows.
     */
    private int emptyTipVisibility = View.GONE;

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so one value is shared by every instance of this activity. onRefresh and onLoadMore
     * set it just before they send a list request, and requestSuccess reads it to decide whether
     * to clear orders before appending the new rows.
     */
    private static int loadMode = MODE_REFRESH;

    /**
     * Marks passed to OkhttpUtils and handed back to requestCallback. The callback switches on
     * them to tell a list page from a claim or delivery submission.
     */
    private static final int MARK_LIST = 3;
    private static final int MARK_SUBMIT = 5;

    /**
     * True after a reply with 20 or more rows and false after a shorter one. It is set alongside
     * the list mode in requestSuccess.
     */
    private boolean hasMore = false;//外卖列表是否有下一页

    /**
     * Single callback for every request this screen sends, and each method receives the mark the
     * request was sent with. One Gson instance is reused to parse every list reply.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Runs for list and submit requests alike, so the loading dialog opened by either
            // submit method is closed here whatever the outcome. The pull-to-refresh spinner is
            // stopped in both refresh and load-more modes.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_REFRESH:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // Only a refresh reply replaces the list. A load-more reply keeps the rows
                    // already shown and appends the new page below them.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }

                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(),
                            GetTakeOutOrderResponse.class);

                    // pageNo advances only when the page had rows, so the next onLoadMore asks for
                    // the following page. An empty or short page instead resets it to 1 further
                    // down.
                    if (response.data.rows.size() > 0) {
                        pageNo++;
                    }

                    if (response.data.rows.size() == 0) {

                        // The first empty page since the last refresh restarts paging at 1 and
                        // sets the flag, and a further empty page only clears the tip. Trace for a
                        // refresh that returns 0 rows: emptyPageReached becomes true and pageNo 1,
                        // and then the short-page branch below also sets lastPageReached because
                        // the flag is already true.
                        if (emptyPageReached == false) {
                            emptyPageReached = true;
                            //重置分页
                            pageNo = 1;
                            emptyTipVisibility = View.VISIBLE;
                        } else {
                            emptyTipVisibility = View.GONE;
                        }

                    }


                    orders.addAll(response.data.rows);

                    // Twenty or more rows count as a full page, after which another page may
                    // exist. Pull-up loading is re-enabled only while emptyPageReached is false;
                    // otherwise the list mode is left as it was.
                    if (response.data.rows.size() >= 20) {//有下一页
                        if (emptyPageReached == false)
                            myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
                        hasMore = true;
                    } else {
                        // A short page turns off pull-up loading. Trace for a refresh that returns
                        // 5 rows: pageNo goes from 1 to 2 above, then resets to 1 here,
                        // emptyPageReached becomes true and lastPageReached stays false. A later
                        // short page while the flag is true sets lastPageReached, after which
                        // onLoadMore sends "0" instead of "1".
                        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;

                        if (emptyPageReached == false) {
                            //重置分页
                            pageNo = 1;
                            emptyPageReached = true;
                            emptyTipVisibility = View.VISIBLE;
                        } else {
                            lastPageReached = true;
                        }

                    }

                    // getView reads the shared orders list by position, so this one notify covers
                    // both the cleared-and-filled case and the appended case.
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_SUBMIT:
                    // Used by single and batch submissions in both claim and deliver mode. After
                    // the dialog is closed and the toast is shown, onRefresh reloads the list from
                    // page 1.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("交付成功！");
                    //重新刷新一遍列表
                    onRefresh();
                    break;


            }
        }

        @Override
        public void requstJsonError(Object responseText, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {

            // Opens LoginActivity when the server rejects the stored password. Any exception from
            // starting it is swallowed, so the callback still returns normally.
            try {
                Intent loginIntent = new Intent(WaitYunListInfoActivity.this, LoginActivity.class);
                startActivity(loginIntent);
            } catch (Exception e) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            //处理账号冻结问题
            ActivityUtils.processingAccountFreeze(WaitYunListInfoActivity.this, jsonObj);

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };


    /**
     * Next page number that load-more requests. It starts at 1, rises with each non-empty list
     * reply, and is reset to 1 by onRefresh and by the first empty or short page.
     */
    private int pageNo = 1;
    /**
     * Set once an empty or short page has been seen since the last refresh. While it is set, a
     * full page does not re-enable pull-up loading, and the next short page sets lastPageReached.
     */
    private boolean emptyPageReached = false;
    /**
     * Starts false and is cleared by onRefresh. While it is true, onLoadMore passes "0" as isNew
     * instead of "1".
     */
    private boolean lastPageReached;

    /**
     * 请求一页订单列表
     */
    private void requestOrderPage(String pageNo, String isNew, String url) {
        // Rereads the password so that a credential saved after initData is used. The isNew
        // argument is inverted before it is sent: onRefresh passes "1" and the request carries
        // "0", and onLoadMore after lastPageReached passes "0" and the request carries "1".
        password = prefs.getString("password", "");
        // The three branches differ only in the builder they call and the scope ID they send
        // (area, building type or building). Each also sends stationId and today's date, and each
        // routes the reply to requestCallback under MARK_LIST.
        if (orderType == 1) {//按区域请求
            HashMap<String, String> params = NormalPageIsNewRequest.NormalIsHistoryAreaIdRequest(username, password, url, pageNo, isNew.equals("0") ? "1" : "0", stationId, areaDeliveryId, todayDate());

            OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, requestCallback, MARK_LIST, this);
        } else if (orderType == 3) {//按楼栋类型请求
            HashMap<String, String> params = NormalPageIsNewRequest.NormalIsHistoryBuildTypeRequest(username, password, url, pageNo, isNew.equals("0") ? "1" : "0", stationId, buildingTypeId, todayDate());

            OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, requestCallback, MARK_LIST, this);
        } else {//按楼栋请求
            HashMap<String, String> params = NormalPageIsNewRequest.NormalIsHistoryBuildIdRequest(username, password, url, pageNo, isNew.equals("0") ? "1" : "0", stationId, buildingId, todayDate());

            OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, requestCallback, MARK_LIST, this);
        }
    }

    /*
     * 获取当天日期
     * */
    private String todayDate() {
        // Formats the current device date as yyyy-MM-dd with a fixed Chinese locale, so the output
        // does not follow the device's locale setting.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return formatter.format(date);
    }

    private void submitOrder(String orderId) {
        // Creates the loading dialog on first use and reuses it afterwards. It is shown before the
        // request and closed by onRequestComplete or by the MARK_SUBMIT branch.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Claim mode posts the order ID to bind_yuncan and deliver mode posts it to jiaofu_yuncan.
        // Both replies return under MARK_SUBMIT, which reloads the list on success, and both use
        // the password field as last read.
        if (fromType == 1) {
            HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, HttpUrl.bind_yuncan, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.bind_yuncan, requestCallback, MARK_SUBMIT, this);
        } else {
            HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, HttpUrl.jiaofu_yuncan, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.jiaofu_yuncan, requestCallback, MARK_SUBMIT, this);
        }

    }

    private void submitAllOrders() {
        // Shares the lazily created loading dialog with submitOrder. The request names a scope
        // rather than individual order IDs, so it does not depend on which pages have been loaded
        // into orders.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        if (fromType == 1) {//抢单
            // Claim requests carry stationId plus the area, building type or building ID. The
            // delivery branches below send only that scope ID.
            if (orderType == 1) {//按区域抢单
                HashMap<String, String> map = NormalOrderIDRequest.NormalStaAreaRequest(username, password, HttpUrl.bind_yuncan, stationId, areaDeliveryId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.bind_yuncan, requestCallback, MARK_SUBMIT, this);
            } else if (orderType == 3) {//按楼栋业态类型来抢单
                HashMap<String, String> map = NormalOrderIDRequest.NormalStaTypeRequest(username, password, HttpUrl.bind_yuncan, stationId, buildingTypeId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.bind_yuncan, requestCallback, MARK_SUBMIT, this);
            } else {//按楼栋id来抢单
                HashMap<String, String> map = NormalOrderIDRequest.NormalStaBuildRequest(username, password, HttpUrl.bind_yuncan, stationId, buildingId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.bind_yuncan, requestCallback, MARK_SUBMIT, this);
            }
        } else {
            if (orderType == 1) {//按区域交付
                HashMap<String, String> map = NormalOrderIDRequest.NormalAreaIDRequest(username, password, HttpUrl.jiaofu_yuncan, areaDeliveryId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.jiaofu_yuncan, requestCallback, MARK_SUBMIT, this);
            } else if (orderType == 3) {//按楼栋业态类型来交付
                HashMap<String, String> map = NormalOrderIDRequest.NormalBuildTypeRequest(username, password, HttpUrl.jiaofu_yuncan, buildingTypeId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.jiaofu_yuncan, requestCallback, MARK_SUBMIT, this);
            } else {//按楼栋id来交付
                HashMap<String, String> map = NormalOrderIDRequest.NormalBuildIDRequest(username, password, HttpUrl.jiaofu_yuncan, buildingId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.jiaofu_yuncan, requestCallback, MARK_SUBMIT, this);
            }
        }

    }

    /**
     * Draws one order per row from item_new_qu_list. Rows are recycled, so getView resets each
     * conditional view before it sets that view. The holder field is overwritten on every call and
     * used only within that call.
     */
    private class OrderAdapter extends MyBaseAdapter {

        MyHolder holder = null;


        public OrderAdapter(Collection<?> mList) {
            super(mList);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The row data comes straight from the activity's orders list, which is the same list
            // passed to the constructor in initView.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);

            View view = convertView;

            // Views are looked up once per newly inflated row and cached in a MyHolder stored as
            // the view's tag. A recycled convertView reuses that holder.
            if (convertView == null) {
                view = View.inflate(WaitYunListInfoActivity.this, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.llAddHeightTest = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                holder.tvQu = (TextView) view.findViewById(R.id.tv_qu);
                holder.tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
                holder.ivFromType = (ImageView) view.findViewById(R.id.iv_from_type);
                holder.tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.tvRestaurantNumber = (TextView) view.findViewById(R.id.tv_restaurant_number);

                holder.tvQuhuoTime = (TextView) view.findViewById(R.id.tv_quhuo_time);
                holder.llYingde = (LinearLayout) view.findViewById(R.id.ll_yingde);
                holder.tvYingde = (TextView) view.findViewById(R.id.tv_yingde);
                holder.tvOrderMemo = (TextView) view.findViewById(R.id.tv_order_memo);
                holder.tvException = (TextView) view.findViewById(R.id.tv_exception);
                holder.tvCard = (TextView) view.findViewById(R.id.tv_card);
                holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
                holder.llOp = (LinearLayout) view.findViewById(R.id.ll_op);
                holder.tvCreateType = (TextView) view.findViewById(R.id.tv_create_type);
                holder.viewBottom = view.findViewById(R.id.view_bottom);
                holder.llGoods = (LinearLayout) view.findViewById(R.id.ll_goods);
                holder.viewBg = view.findViewById(R.id.view_bg);
                holder.llSubmit = (LinearLayout) view.findViewById(R.id.tv_submit);
                holder.tvSubmitInfo = (TextView) view.findViewById(R.id.tv_submit_info);
                holder.tvReportException = (TextView) view.findViewById(R.id.tv_exception1);
                holder.tvQiangName = (TextView) view.findViewById(R.id.tv_qiang_name);
                holder.tvExceptionInfo = (TextView) view.findViewById(R.id.tv_exception_info);
                holder.llException = (LinearLayout) view.findViewById(R.id.ll_exception);

                holder.llBeiImg = view.findViewById(R.id.ll_bei_img);
                holder.llBeizhuImg = view.findViewById(R.id.ll_beizhu_img);

                holder.llExceptionImg = view.findViewById(R.id.ll_e_img);
                holder.ivException1 = (ImageView) view.findViewById(R.id.iv_e1);
                holder.ivException2 = (ImageView) view.findViewById(R.id.iv_e2);
                holder.ivException3 = (ImageView) view.findViewById(R.id.iv_e3);
                holder.ivYuyue = (ImageView)  view.findViewById(R.id.iv_yuyue);
                view.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // Hidden first and then shown only when is_reserved is "1", so a recycled row does not
            // keep the badge of its previous order.
            holder.ivYuyue.setVisibility(View.GONE);
            if(order.is_reserved.equals("1")){
                holder.ivYuyue.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.tvQiangName.setText("抢单账号：" + order.check_card_name);
                holder.tvQiangName.setVisibility(View.VISIBLE);
            } else {
                holder.tvQiangName.setVisibility(View.GONE);
            }

            // An empty result, which comes from a missing or unparsable yuncan_expect_date, hides
            // the countdown line further down.
            String quhuoText = formatDeliveryCountdown(order.yuncan_expect_date);

            // Only the first row shows the extra top block.
            if (position == 0) {
                holder.llAddHeightTest.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeightTest.setVisibility(View.GONE);
            }
            // Maps from_type codes to logo drawables. "0", "3" and "4" share one image, and any
            // code not listed, including an empty string, gets the generic logo.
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

            // Shown as "#" followed by the number unless the number is empty or "0".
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
            if (TextUtils.isEmpty(quhuoText)) {
                holder.tvQuhuoTime.setVisibility(View.GONE);
            } else {
                SpannableString str;
                ForegroundColorSpan span;
                ForegroundColorSpan span2;
                ForegroundColorSpan span3;
                str = new SpannableString(quhuoText);
                span = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                span2 = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                span3 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                // Colours the fixed prefix grey and the rest red. The span ends match the two
                // texts formatDeliveryCountdown builds: "交付剩余时间：" is 7 characters and "交付已超时：" is
                // 6. So for "交付已超时：5分钟" characters 0 to 5 are grey and characters 6 to 8 are red.
                if (quhuoText.contains("交付剩余时间")) {
                    str.setSpan(span, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    str.setSpan(span3, 7, quhuoText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    str.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    str.setSpan(span3, 6, quhuoText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.tvQuhuoTime.setVisibility(View.VISIBLE);
                holder.tvQuhuoTime.setText(str);
            }

            holder.tvShopName.setVisibility(View.VISIBLE);
            holder.tvShopName.setText(order.shop_name);

            if (!TextUtils.isEmpty(order.memo)) {
                holder.tvOrderMemo.setText("订单备注：" + order.memo);
                holder.tvOrderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.tvOrderMemo.setVisibility(View.GONE);
            }

            // Hidden and emptied first, so a recycled row does not keep the remark images of its
            // previous order.
            holder.llBeiImg.setVisibility(View.GONE);
            holder.llBeizhuImg.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.llBeiImg.setVisibility(View.VISIBLE);
                String[] imagePaths=null;
                // A value containing neither ";" nor "," is a single path. Otherwise ";" is tried
                // first, so a string containing both separators is split only on ";".
                if (!order.remarks_images.contains(";")&&!order.remarks_images.contains(",")){
                    imagePaths = new String[]{order.remarks_images};
                }else if (order.remarks_images.contains(";")) {
                    imagePaths = order.remarks_images.split(";");
                }else {
                    imagePaths = order.remarks_images.split(",");
                }
                View viewline;
                LinearLayout ll_beizhu;
                View imageItemView;
                ImageView imageView;
                List<ImageView> imageViews = new ArrayList<>();
                List<String> imageUrls = new ArrayList<>();
                final List<String> finalImgs=imageUrls;
                // finalImgs is the same list object as imageUrls, so the click handlers below see
                // every URL added in the loop that follows.
                imageUrls.clear();
                //每行最多放4张图片
                for (int i = 0; i < imagePaths.length; i += 4) {
                    // Each pass inflates one line layout and fills it with up to four image views,
                    // for indices i to i+3. With 6 paths the passes run at i=0 (four images) and
                    // i=4 (two images). Views and URLs are appended in path order.
                    viewline = UIUtils.inflate(R.layout.item_beizhu_line);
                    ll_beizhu = (LinearLayout) viewline.findViewById(R.id.ll_beizhu);
                    imageItemView = UIUtils.inflate(R.layout.item_beizhu_img);
                    imageView = (ImageView) imageItemView.findViewById(R.id.iv_img);
                    ll_beizhu.addView(imageItemView);
                    imageViews.add(imageView);
                    imageUrls.add(imageBaseUrl + imagePaths[i]);
                    if (i + 1 < imagePaths.length) {
                        imageItemView = UIUtils.inflate(R.layout.item_beizhu_img);
                        imageView = (ImageView) imageItemView.findViewById(R.id.iv_img);
                        ll_beizhu.addView(imageItemView);
                        imageViews.add(imageView);
                        imageUrls.add(imageBaseUrl + imagePaths[i + 1]);
                    }
                    if (i + 2 < imagePaths.length) {
                        imageItemView = UIUtils.inflate(R.layout.item_beizhu_img);
                        imageView = (ImageView) imageItemView.findViewById(R.id.iv_img);
                        ll_beizhu.addView(imageItemView);
                        imageViews.add(imageView);
                        imageUrls.add(imageBaseUrl + imagePaths[i + 2]);
                    }
                    if (i + 3 < imagePaths.length) {
                        imageItemView = UIUtils.inflate(R.layout.item_beizhu_img);
                        imageView = (ImageView) imageItemView.findViewById(R.id.iv_img);
                        ll_beizhu.addView(imageItemView);
                        imageViews.add(imageView);
                        imageUrls.add(imageBaseUrl + imagePaths[i + 3]);
                    }
                    holder.llBeizhuImg.addView(viewline);
                }

                // imageViews and imagePaths have the same length and order, so index j pairs each image
                // with its own view. The tag stores j for the viewer.
                for (int j = 0; j < imagePaths.length; j++) {
                    Picasso.with(WaitYunListInfoActivity.this).load(imageBaseUrl + imagePaths[j]).into(imageViews.get(j));
                    imageViews.get(j).setTag(Integer.valueOf(j));
                    // A click sends the whole URL list as JSON under "imgs" and the clicked index
                    // under "ID". PhotoActivity3 can then page through all the remark images,
                    // starting from the one tapped.
                    imageViews.get(j).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = (int) v.getTag();
                            Intent intent = new Intent(WaitYunListInfoActivity.this,PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(finalImgs));
                            intent.putExtra("ID",i);
                            startActivity(intent);
                        }
                    });
                }
            }
            // The text is set every time, and the is_open_shopincome check below decides whether
            // it is shown.
            holder.tvPrice.setText("商家应得金额：" + order.shop_pre_income + "元");

            // Maps create_type codes to a source label. Any code not listed falls back to the same
            // label as "1".
            if (TextUtils.isEmpty(order.create_type)) {
                holder.tvCreateType.setVisibility(View.GONE);
            } else {
                holder.tvCreateType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.tvCreateType.setText("订单来源：云点专送订单");
                        break;
                    case "2":
                        holder.tvCreateType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.tvCreateType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.tvCreateType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.tvCreateType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.tvCreateType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.tvCreateType.setText("订单来源：云点专送订单");
                        break;
                }
            }

            // Puts the income, card, operation and pickup views into a known state before the
            // checks below, because a recycled row carries the settings of its previous order.
            holder.llYingde.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvCard.setVisibility(View.GONE);
            holder.tvQu.setVisibility(View.GONE);
            holder.llOp.setVisibility(View.GONE);
            //是否开启商家收入金额权限
            if (!TextUtils.isEmpty(order.is_open_shopincome)) {
                // The income line stays visible only when is_open_shopincome is present and not
                // "0". An empty value hides it just as "0" does.
                if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                    //不展示金额
                    holder.tvPrice.setVisibility(View.GONE);
                }
            } else {
                holder.tvPrice.setVisibility(View.GONE);
            }

            //最后显示的分割线
            if (position == orders.size() - 1) {
                // Only the last row shows the bottom divider. With a single order, the first row
                // is also the last, so it shows both the top block and this divider.
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }

            //订单的商品详情
            holder.llGoods.removeAllViews();
            // viewBg starts hidden. It is shown further down when goods are listed without a
            // packing fee, or when a packing-fee row is added.
            holder.viewBg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<GoodsData>>() {
                }.getType();

                // order_item holds the goods as a JSON array string, which is parsed into a list
                // of GoodsData.
                ArrayList<GoodsData> goodsDatas = gson.fromJson(order.order_item, type);

                // Collects the distinct non-empty pocket IDs in the order they first appear. If
                // none are found, a placeholder "1" is added so the count is 1 and the flat layout
                // is used.
                ArrayList<String> pocketIds = new ArrayList<>();
                for (int k = 0; k < goodsDatas.size(); k++) {
                    if (!TextUtils.isEmpty(goodsDatas.get(k).pocket_id)) {
                        if (!pocketIds.contains(goodsDatas.get(k).pocket_id))
                            pocketIds.add(goodsDatas.get(k).pocket_id);
                    }
                }

                if (pocketIds.size() == 0) {
                    pocketIds.add("1");
                }

                // With two or more pockets, each distinct ID gets one header, labelled "口袋1",
                // "口袋2" and so on by position. Each header collects the goods whose pocket_id
                // equals that position number as text. With pocket IDs "1" and "3" there are two
                // headers, and the second gathers items whose pocket_id is "2".
                if (pocketIds.size() > 1) {

                    for (int j = 0; j < pocketIds.size(); j++) {
                        View pocketView = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tvPocketName = (TextView) pocketView.findViewById(R.id.tv_pocket_name);

                        tvPocketName.setText("口袋" + (j + 1));

                        holder.llGoods.addView(pocketView);
                        for (int i = 0; i < goodsDatas.size(); i++) {
                            if ((j + 1 + "").equals(goodsDatas.get(i).pocket_id)) {

                                GoodsData goodsData = goodsDatas.get(i);

                                View goodsView = View.inflate(WaitYunListInfoActivity.this, R.layout.item_qucan_goods_detail, null);
                                TextView tvFoodName = (TextView) goodsView.findViewById(R.id.tv_food_name);

                                tvFoodName.setText(goodsData.name);
                                TextView tvUnit = (TextView) goodsView.findViewById(R.id.tv_unit);
                                TextView tvNumber = (TextView) goodsView.findViewById(R.id.tv_number);
                                // With a price, the unit column shows price per unit and the count
                                // column shows "x" plus num: price 12, unit 份 and num 2 give
                                // "12元/份" and "x2". Without a price, the count moves into the unit
                                // column as "x2份" and the count column is hidden.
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


                                holder.llGoods.addView(goodsView);
                            }
                        }
                    }
                } else {//不区分口袋
                    // Without pocket grouping, every goods entry is listed in order using the same
                    // row format.
                    for (int i = 0; i < goodsDatas.size(); i++) {
                        GoodsData goodsData = goodsDatas.get(i);
                        View goodsView = View.inflate(WaitYunListInfoActivity.this, R.layout.item_qucan_goods_detail, null);
                        TextView tvFoodName = (TextView) goodsView.findViewById(R.id.tv_food_name);

                        tvFoodName.setText(goodsData.name);
                        TextView tvUnit = (TextView) goodsView.findViewById(R.id.tv_unit);
                        TextView tvNumber = (TextView) goodsView.findViewById(R.id.tv_number);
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


                        holder.llGoods.addView(goodsView);
                    }
                }
                // The divider background is shown here only when there is no packing fee. When
                // there is one, the packing-fee branch below shows it.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.viewBg.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                //将打包费也添加进去，按菜品样式显示
                GoodsData goodsData = new GoodsData();
                goodsData.name = "商家应得打包费";
                goodsData.num = "1";
                goodsData.price = order.shop_dabao_money;
                goodsData.unit = "份";

                View goodsView = View.inflate(WaitYunListInfoActivity.this, R.layout.item_qucan_goods_detail, null);
                TextView tvFoodName = (TextView) goodsView.findViewById(R.id.tv_food_name);

                tvFoodName.setText(goodsData.name);
                TextView tvUnit = (TextView) goodsView.findViewById(R.id.tv_unit);
                TextView tvNumber = (TextView) goodsView.findViewById(R.id.tv_number);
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


                holder.llGoods.addView(goodsView);
                holder.viewBg.setVisibility(View.VISIBLE);
            }

            //处理异常问题
            holder.tvReportException.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ExceptionUpNewActivity for this order and passes any existing
                    // exception text, date and user so a report can be continued. It is started
                    // for a result with request code 0, and onResume reloads the list when the
                    // user comes back.
                    Intent intent = new Intent(WaitYunListInfoActivity.this, ExceptionUpNewActivity.class);
                    intent.putExtra("orderId", order.id);
                    if (order.unusual_info != null) {
                        intent.putExtra("qucan_unusual_info", order.unusual_info.qucan_unusual_info);
                        intent.putExtra("unusual_date", order.unusual_info.unusual_date);
                        intent.putExtra("unusual_user", order.unusual_info.unusual_user);
                    }
                    startActivityForResult(intent, 0);
                }
            });

            // An existing report text switches the button to "继续上报" and shows that text. Without
            // text, or with no unusual_info at all, the button reads "上报异常" and the block is
            // hidden.
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.tvReportException.setText("继续上报");
                    holder.tvExceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                    holder.llException.setVisibility(View.VISIBLE);
                } else {
                    holder.tvReportException.setText("上报异常");
                    holder.llException.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.llExceptionImg.setVisibility(View.GONE);
                } else {
                    holder.llExceptionImg.setVisibility(View.VISIBLE);
                    // All three thumbnails are hidden first. One, two, or three or more paths then
                    // show that many, and paths past the third are not displayed.
                    holder.ivException1.setVisibility(View.GONE);
                    holder.ivException2.setVisibility(View.GONE);
                    holder.ivException3.setVisibility(View.GONE);
                    // A value with no separator is one image, and a click opens the viewer on it
                    // at index 0.
                    if (!order.unusual_info.imgs.contains(";")&&!order.unusual_info.imgs.contains(",")) {
                        holder.ivException1.setVisibility(View.VISIBLE);
                        Picasso.with(WaitYunListInfoActivity.this).load(imageBaseUrl + order.unusual_info.imgs).into(holder.ivException1);
                        holder.ivException1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(imageBaseUrl + order.unusual_info.imgs);
                                Intent intent = new Intent(WaitYunListInfoActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(list));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    } else {
                        String[] imgs;
                        // As with the remark images, ";" takes precedence over ",".
                        if (order.unusual_info.imgs.contains(";")){
                            imgs=order.unusual_info.imgs.split(";");
                        }else {
                            imgs=order.unusual_info.imgs.split(",");
                        }

                        // The URL list is captured by the click handlers, and each handler opens
                        // the viewer at its own index (0, 1 or 2). A split that yields one
                        // element, such as a value ending in a separator, matches neither branch
                        // below, which leaves all three views hidden inside the visible container.
                        final ArrayList<String> list = new ArrayList<>();
                        list.clear();
                        if (imgs.length == 2) {
                            holder.ivException1.setVisibility(View.VISIBLE);
                            holder.ivException2.setVisibility(View.VISIBLE);
                            Picasso.with(WaitYunListInfoActivity.this).load(imageBaseUrl + imgs[0]).into(holder.ivException1);
                            Picasso.with(WaitYunListInfoActivity.this).load(imageBaseUrl + imgs[1]).into(holder.ivException2);
                            list.add(imageBaseUrl + imgs[0]);
                            list.add(imageBaseUrl + imgs[1]);
                            holder.ivException1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WaitYunListInfoActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(list));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.ivException2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WaitYunListInfoActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(list));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                        }
                        if (imgs.length >= 3) {
                            holder.ivException1.setVisibility(View.VISIBLE);
                            holder.ivException2.setVisibility(View.VISIBLE);
                            holder.ivException3.setVisibility(View.VISIBLE);
                            Picasso.with(WaitYunListInfoActivity.this).load(imageBaseUrl + imgs[0]).into(holder.ivException1);
                            Picasso.with(WaitYunListInfoActivity.this).load(imageBaseUrl + imgs[1]).into(holder.ivException2);
                            Picasso.with(WaitYunListInfoActivity.this).load(imageBaseUrl + imgs[2]).into(holder.ivException3);
                            list.add(imageBaseUrl + imgs[0]);
                            list.add(imageBaseUrl + imgs[1]);
                            list.add(imageBaseUrl + imgs[2]);
                            holder.ivException1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WaitYunListInfoActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(list));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.ivException2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WaitYunListInfoActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(list));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            holder.ivException3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WaitYunListInfoActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(list));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            } else {
                holder.tvReportException.setText("上报异常");
                holder.llException.setVisibility(View.GONE);
                holder.llExceptionImg.setVisibility(View.GONE);
            }

            //抢单状况的处理
            holder.llOp.setVisibility(View.VISIBLE);
            // Claim mode shows the per-row claim control. Deliver mode shows the submit bar and
            // hides the exception button. Both call submitOrder, which picks the endpoint from
            // fromType.
            if (fromType == 1) {
                holder.llSubmit.setVisibility(View.GONE);
                holder.tvCard.setVisibility(View.VISIBLE);
                holder.tvCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitOrder(order.id);
                    }
                });
            } else {
                holder.tvCard.setVisibility(View.GONE);
                holder.llSubmit.setVisibility(View.VISIBLE);
                holder.tvReportException.setVisibility(View.GONE);
                holder.llSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitOrder(order.id);
                    }
                });
            }

            return view;
        }


    }

    @Override
    public void onClick(View view) {


    }

    @Override
    public void initData() {
        // Loads the saved username and password, then reads the scope from intent extras: type and
        // from_type default to 1 when absent, while the string extras are null when absent.
        // initView and the request methods read these fields, so this has to run before them.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        orderType = getIntent().getIntExtra("type", 1);
        fromType = getIntent().getIntExtra("from_type", 1);

        title = getIntent().getStringExtra("name");
        stationId = getIntent().getStringExtra("station_id");
        areaDeliveryId = getIntent().getStringExtra("area_delevery_id");
        buildingId = getIntent().getStringExtra("building_id");
        buildingTypeId = getIntent().getStringExtra("building_type_id");
    }


    @Override
    public void initView() {
        // Sets the layout and binds the @BindView fields. This has to happen before any bound view
        // is used below.
        setContentView(R.layout.activity_wait_yun_list_info);
        ButterKnife.bind(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is built over the same orders list that requestCallback fills.
        adapter = new OrderAdapter(orders);
        myxlistview.setAdapter(adapter);

        //空数据提示
        TextView textView = (TextView) empty.findViewById(R.id.tv_empty_info);
        // Sets the text of the empty view that is attached to the list just below. The list shows
        // that view whenever the adapter has no rows.
        textView.setText("暂无订单数据");

        myxlistview.setEmptyView(empty);

        // Replaces the inner ListView's row selector with the translucence colour drawable.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        myxlistview.setOnItemClickListener(this);

        // Starts with both pull directions enabled. requestSuccess narrows this to pull-down only
        // after a short or empty page.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        //上拉加载
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        //下拉刷新
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        // Pull-up calls onLoadMore to fetch the next page, and pull-down calls onRefresh to start
        // again at page 1.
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

        // The batch button always opens the confirm dialog first. Its label below follows
        // fromType.
        tv_qiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBatchConfirmDialog();
            }
        });
        if (fromType == 1) {
            //处理抢单按钮文字显示
            tv_qiang.setText("批量抢单");
        } else {
            //处理交付按钮文字显示
            tv_qiang.setText("批量交付");
        }

        tv_title.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //position是从1开始
        if (position > 0 && position <= orders.size()) {
            // Positions are treated as starting at 1, so position 1 maps to orders index 0, and
            // positions outside 1 to the list size are ignored. The detail screen receives only
            // the order ID.
            Intent intent = new Intent(WaitYunListInfoActivity.this, YuncanDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            startActivity(intent);
        }
    }


    public void onLoadMore() {
        // Sends the current pageNo without resetting any paging state. isNew is "1" until
        // lastPageReached is set and "0" afterwards, and requestOrderPage inverts it before
        // sending. Claim mode reads wait_yuncan_list and deliver mode reads yuncan_list.
        loadMode = MODE_LOAD_MORE;
        if (fromType == 1) {
            requestOrderPage(pageNo + "", (!lastPageReached) ? "1" : "0", HttpUrl.wait_yuncan_list);
        }else{
            requestOrderPage(pageNo + "", (!lastPageReached) ? "1" : "0", HttpUrl.yuncan_list);
        }

    }


    public void onRefresh() {
        // Resets pageNo and both end flags before requesting page 1, so the reply clears orders
        // and the paging sequence starts over. It is called on pull-down, from onResume and after
        // each successful submission. Exceptions thrown while building or sending the request are
        // caught and printed.
        try {
            System.out.println("测试11111111");
            pageNo = 1;
            loadMode = MODE_REFRESH;
            emptyPageReached = false;
            lastPageReached = false;

            if (fromType == 1) {
                requestOrderPage("1", "1", HttpUrl.wait_yuncan_list);
            }else{
                requestOrderPage("1", "1", HttpUrl.yuncan_list);
            }

            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    /**
     * Holds the views of one item_new_qu_list row. getView fills it once per inflated row and
     * stores it as the row view's tag.
     */
    public class MyHolder {
        public LinearLayout llAddHeightTest;
        public TextView tvShopName;
        public TextView tvOrderNo;
        public TextView tvQuhuoTime;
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
        public View viewBottom;
        public LinearLayout llGoods;
        public View viewBg;
        public LinearLayout llSubmit;
        public TextView tvSubmitInfo;
        public TextView tvReportException;
        public LinearLayout llException;
        public TextView tvExceptionInfo;
        public TextView tvQiangName;

        public LinearLayout llBeiImg;
        public LinearLayout llBeizhuImg;

        public LinearLayout llExceptionImg;
        public ImageView ivException1;
        public ImageView ivException2;
        public ImageView ivException3;

        public ImageView ivYuyue;
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the screen comes to the front, including the first start and
        // the return from the detail, photo and exception screens.
        super.onResume();
        onRefresh();
    }

    public String currentTimeString() {
        // Current time as yyyy-MM-dd HH:mm:ss, in the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    private String formatDeliveryCountdown(String deliveryTime) {
        try {
            // Parses yuncan_expect_date with this pattern in the default time zone. A null or
            // malformed value throws, and the catch below returns "", which makes the row hide the
            // countdown.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date quhuoDate = formatter.parse(deliveryTime);
            Date now = new Date();

            if (quhuoDate.getTime() > now.getTime()) {
                // Splits the remaining time into whole days, hours and minutes by repeated
                // division and subtraction. For example, 90,061,000 ms is 1 day, 1 hour and 1
                // minute, which gives "交付剩余时间：1天1小时1分钟". Less than a minute still reports 1分钟.
                long remainMillis = quhuoDate.getTime() - now.getTime();
                // The divisors are int products, and 86,400,000 fits in an int. Because the
                // dividend is a long, each division is done in long arithmetic.
                long remainDays = remainMillis / (1000 * 60 * 60 * 24);
                remainMillis -= remainDays * (1000 * 60 * 60 * 24);
                long remainHours = remainMillis / (1000 * 60 * 60);
                remainMillis -= remainHours * (1000 * 60 * 60);
                long remainMinutes = remainMillis / (1000 * 60);

                if (remainDays > 0) {
                    return "交付剩余时间：" + remainDays + "天" + remainHours + "小时" + remainMinutes + "分钟";
                } else if (remainHours > 0) {
                    return "交付剩余时间：" + remainHours + "小时" + remainMinutes + "分钟";
                } else if (remainMinutes > 0) {
                    return "交付剩余时间：" + remainMinutes + "分钟";
                } else {
                    return "交付剩余时间：1分钟";
                }
            } else {
                // A due time equal to now also lands here. The overdue time is broken down the
                // same way, with leading zero units dropped: 2 hours 5 minutes late gives
                // "交付已超时：2小时5分钟", and less than a minute reports 1分钟.
                long overdueMillis = now.getTime() - quhuoDate.getTime();
                long overdueDays = overdueMillis / (1000 * 60 * 60 * 24);
                if (overdueDays > 0) {
                    overdueMillis -= overdueDays * (1000 * 60 * 60 * 24);
                    long overdueHours = overdueMillis / (1000 * 60 * 60);
                    overdueMillis -= overdueHours * (1000 * 60 * 60);
                    long overdueMinutes = overdueMillis / (1000 * 60);
                    return "交付已超时：" + overdueDays + "天" + overdueHours + "小时" + overdueMinutes + "分钟";
                }

                long overdueHours = overdueMillis / (1000 * 60 * 60);
                if (overdueHours > 0) {
                    overdueMillis -= overdueHours * (1000 * 60 * 60);
                    long overdueMinutes = overdueMillis / (1000 * 60);
                    return "交付已超时：" + overdueHours + "小时" + overdueMinutes + "分钟";
                }

                long overdueMinutes = overdueMillis / (1000 * 60);
                if (overdueMinutes > 0) {
                    return "交付已超时：" + overdueMinutes + "分钟";
                }

                return "交付已超时：1分钟";
            }
        } catch (Exception e) {
            return "";
        }
    }

    private void showBatchConfirmDialog() {
        // Inflates the confirm layout and sets its prompt from fromType before the dialog is
        // built. Confirm closes the dialog and calls submitAllOrders, and quit only closes it. A
        // successful batch reply then reloads the list through the MARK_SUBMIT branch.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        if (fromType == 1) {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_tips2);
            tvTitle.setText("确定要全部抢单吗？");
        } else {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_tips2);
            tvTitle.setText("确定要全部交付吗？");
        }

        confirmDialog = builder.cancelTouchout(false)
                .view(view).heightpx(-1).widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog.isShowing()) confirmDialog.dismiss();
                        submitAllOrders();
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog.isShowing()) confirmDialog.dismiss();
                    }
                })
                .build();

        confirmDialog.show();
    }
}
