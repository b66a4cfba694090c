/*
 * Shows a pull-to-refresh list of orders fetched page by page from one of two endpoints, and opens
 * a detail screen for a tapped row. reload and loadNextPage pick the endpoint from the host
 * activity or parent fragment, then requestOrders posts the request. The shared callBack parses
 * the JSON into OrderResponse, appends its rows to orders and updates the paging flags, footers
 * and pull mode before notifying the adapter. The adapter reads orders directly, so that list is
 * the state the adapter and callback share. initFragmentData must run before any request because
 * requestOrders reads preferences and isOrderAllowed, and reload does nothing until
 * createFragmentView has set viewCreated.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderResponse;
import com.velnora.lewaimai.shop.fragment.DiaoduFragment;
import com.velnora.lewaimai.shop.fragment.TongchengFragment;
import com.velnora.lewaimai.shop.function.errand.BangErrandOrderDetailActivity;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.DashView;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SongdaFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View contentView;//当前页面内容
    /**
     * Built in createFragmentView over the orders list; notifyDataSetChanged after each order-list
     * response redraws it.
     */
    private SongdaFragment.OrderAdapter adapter;
    private PullToRefreshListView refreshListView;
    /**
     * Filled in initFragmentData; requestOrders reads the stored password from it again on every
     * call.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Permission flag read from preferences with a default of "". Only the exact value "false"
     * blocks order requests; requestOrders calls equals on it, so initFragmentData must have set
     * it first.
     */
    private String isOrderAllowed;
    /**
     * The single list the adapter renders. It is never replaced, only cleared on a refresh
     * response and appended to, so the adapter built around it stays in step.
     */
    private List<OrderBean> orders = new ArrayList<>();
    /**
     * Lets loadIfVisible start the first load; requestOrders clears it as soon as a request goes
     * out.
     */
    private boolean isFirstLoad = true;

    /**
     * Set at the end of createFragmentView; until then reload and loadIfVisible do nothing, since
     * the list views do not exist yet.
     */
    private boolean viewCreated = false;

    /**
     * Request marks passed to OkhttpUtils and handed back to requestSuccess, which switches on
     * them to tell an order-list response from a call-robot response.
     */
    private static final int MARK_ORDER_LIST = 3;
    private static final int MARK_CALL_ROBOT = 4;
    private LoadingDialog loadingDialog;

    /**
     * In refresh mode the response rows replace the list; in load-more mode they are appended.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Set before each request and read by callBack when the response arrives. Being static, it is
     * shared by every SongdaFragment instance, so the value read is whichever mode was set last.
     */
    private static int refreshMode;

    // 分页信息
    private int page = 1;//当前页码
    /**
     * Set true when a response holds 20 or more rows and false otherwise. The page field above
     * starts at 1 and is advanced by one after each non-empty order-list response, so loadNextPage
     * asks for the page after the last one received.
     */
    private boolean hasMoreData = false;
    /**
     * Turns true on the first empty or short page, which also resets page to 1 and shows the
     * load-more control; a later empty or short page while it is true shows the end-of-list footer
     * instead. reload clears it.
     */
    private boolean reachedEnd = false;
    /**
     * Chooses the isNew argument sent by loadNextPage: "1" when true, "0" when false. Both
     * load-more controls set it; reload clears it.
     */
    private boolean isNewOrderFilter = false;

    /**
     * Records the intended visibility of the load-more control; callBack updates it alongside
     * loadMoreLayout.
     */
    private int loadMoreVisibility = View.GONE;

    /**
     * Footer inflated from item_footer_view; loadMoreLayout inside it is hidden whenever a request
     * starts and shown again by callBack when the end of the first pass is reached.
     */
    View footerView;
    LinearLayout loadMoreLayout;

    /**
     * Wires the two load-more controls. Both send the current page with isNew "1" to
     * tongchengArrived, without the endpoint choice loadNextPage makes, and switch to load-more
     * mode so the rows are appended.
     */
    private void bindListeners(View rootView) {
        loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMode = MODE_LOAD_MORE;
                isNewOrderFilter = true;
                requestOrders(page + "", "1", HttpUrl.tongchengArrived);
            }
        });

        // This control sits in the root layout, not the footer; it also sets isFirstLoad, which
        // requestOrders clears again as it sends.
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMode = MODE_LOAD_MORE;
                isFirstLoad = true;
                isNewOrderFilter = true;
                requestOrders(page + "", "1", HttpUrl.tongchengArrived);
            }
        });
    }

    /**
     * Called from createFragmentView so a fragment already visible when its view is built loads at
     * once; all three conditions must hold.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && viewCreated && isFirstLoad) {
            reload();
        }
    }

    /**
     * Sends one order-list request. page and isNew travel as strings, e.g. page "3" and isNew "1";
     * the response arrives in callBack under MARK_ORDER_LIST.
     */
    private void requestOrders(String page, String isNew, String url) {
        // Any value other than "false", including the default "", allows the request.
        if (!isOrderAllowed.equals("false")) {
            if (isFirstLoad) {
                isFirstLoad = false;
            }

            // Hidden at the start of each request; callBack decides from the response whether to
            // show it again.
            loadMoreLayout.setVisibility(View.GONE);

            String username = this.username;
            // The password is read again from preferences and stored back in the field, while the
            // username keeps the value read in initFragmentData.
            String password = this.password = preferences.getString("password", "");

            HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryRequestComplete(username, password, url, page, isNew);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_ORDER_LIST, hostContext);
        } else {
            // Without permission no request is sent, so the refresh indicator is stopped here,
            // since no callback will arrive to stop it.
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            refreshListView.onRefreshComplete();
        }

    }

    /**
     * Renders each order in one of four sections of the same row layout: que, other and buy
     * sections for create_type "10" rows, picked by errand_category_type, and the waimai section
     * for every other row.
     */
    private class OrderAdapter extends MyBaseAdapter {
        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        /**
         * Reads the row from orders by position; that is the same object passed to the
         * constructor. A fresh row view gets a MyHolder with every child looked up once and stored
         * as its tag; a recycled view reuses that holder.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SongdaFragment.MyHolder holder;
            final OrderBean orderDetailResponse = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_tongcheng_wait, null);
                holder = new SongdaFragment.MyHolder();
                holder.timeStatusText = (TextView) convertView.findViewById(R.id.tv_time);
                holder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
                holder.restaurantNumberText = (TextView) convertView.findViewById(R.id.tv_serial_no);
                holder.platformIcon = (ImageView) convertView.findViewById(R.id.iv_pingtai);
                holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_qu_name);
                holder.shopNavIcon = (ImageView) convertView.findViewById(R.id.iv_qu);
                holder.shopAddressText = (TextView) convertView.findViewById(R.id.tv_qu_address);
                holder.customerNameText = (TextView) convertView.findViewById(R.id.tv_song_name);
                holder.customerPhoneText = (TextView) convertView.findViewById(R.id.tv_song_phone);
                holder.customerNavIcon = (ImageView) convertView.findViewById(R.id.iv_song);
                holder.customerAddressText = (TextView) convertView.findViewById(R.id.tv_song_address);
                holder.cashOnDeliveryIcon = (ImageView) convertView.findViewById(R.id.iv_huo);
                holder.dividerView = convertView.findViewById(R.id.view_jiange);
                holder.distributeText = (TextView) convertView.findViewById(R.id.tv_distribute);
                holder.distributeBuyText = (TextView) convertView.findViewById(R.id.tv_distribute_buy);
                holder.distributeQueText = (TextView) convertView.findViewById(R.id.tv_distribute_que);
                holder.distributeOtherText = (TextView) convertView.findViewById(R.id.tv_distribute_other);
                holder.waimaiLayout = (LinearLayout) convertView.findViewById(R.id.ll_waimai);
                holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.ll_buy);
                holder.queLayout = (LinearLayout) convertView.findViewById(R.id.ll_que);
                holder.otherLayout = (LinearLayout) convertView.findViewById(R.id.ll_other);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_total_price);
                holder.initTimeText = (TextView) convertView.findViewById(R.id.tv_init_time);
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type);
                holder.pickupIcon = (ImageView) convertView.findViewById(R.id.iv_shou);
                holder.buyAddressText = (TextView) convertView.findViewById(R.id.tv_buy_address);
                holder.buyDistanceText = (TextView) convertView.findViewById(R.id.tv_distance_buy);
                holder.pickupAddressText = (TextView) convertView.findViewById(R.id.tv_shou_address);
                holder.orderNoText = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.completeTimeText = (TextView) convertView.findViewById(R.id.tv_complete_time);
                holder.completeTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time);
                holder.totalPriceQueText = (TextView) convertView.findViewById(R.id.tv_total_price_que);
                holder.typeQueText = (TextView) convertView.findViewById(R.id.tv_type_que);
                holder.queAddressText = (TextView) convertView.findViewById(R.id.tv_queen_address);
                holder.serveTimeText = (TextView) convertView.findViewById(R.id.tv_serve_time);
                holder.totalTimeText = (TextView) convertView.findViewById(R.id.tv_total_time);
                holder.orderNoQueText = (TextView) convertView.findViewById(R.id.tv_order_no_que);
                holder.initTimeQueText = (TextView) convertView.findViewById(R.id.tv_init_time_que);
                holder.completeTimeQueText = (TextView) convertView.findViewById(R.id.tv_complete_time_que);
                holder.completeTimeQueLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_que);
                holder.typeOtherText = (TextView) convertView.findViewById(R.id.tv_type_other);
                holder.totalPriceOtherText = (TextView) convertView.findViewById(R.id.tv_total_price_other);
                holder.initTimeOtherText = (TextView) convertView.findViewById(R.id.tv_init_time_other);
                holder.selectionLayout = (LinearLayout) convertView.findViewById(R.id.ll_selection);
                holder.specialLayout = (LinearLayout) convertView.findViewById(R.id.ll_special);
                holder.buyAddressOtherText = (TextView) convertView.findViewById(R.id.tv_buy_address_other);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.dashLine = (DashView) convertView.findViewById(R.id.dashline);
                holder.orderNoOtherText = (TextView) convertView.findViewById(R.id.tv_order_no_other);
                holder.completeTimeOtherText = (TextView) convertView.findViewById(R.id.tv_complete_time_other);
                holder.completeTimeOtherLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_other);
                convertView.setTag(holder);
            } else {
                holder = (SongdaFragment.MyHolder) convertView.getTag();
            }
            // All four sections and the distribute labels are hidden first, so a recycled view
            // shows only the section picked below.
            holder.waimaiLayout.setVisibility(View.GONE);
            holder.buyLayout.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.GONE);
            holder.queLayout.setVisibility(View.GONE);
            holder.distributeText.setVisibility(View.GONE);
            holder.distributeBuyText.setVisibility(View.GONE);
            holder.distributeQueText.setVisibility(View.GONE);
            holder.distributeOtherText.setVisibility(View.GONE);
            // create_type "10" selects the errand sections; a null or empty create_type falls to
            // the waimai section. errand_category_type must then be non-null, since equals is
            // called on it directly.
            if (!TextUtils.isEmpty(orderDetailResponse.create_type) && orderDetailResponse.create_type.equals("10")) {
                if (orderDetailResponse.errand_category_type.equals("4")) {
                    holder.queLayout.setVisibility(View.VISIBLE);
                    holder.typeQueText.setText(orderDetailResponse.errand_category_title);
                    holder.totalPriceQueText.setText(orderDetailResponse.total_fee);
                    holder.queAddressText.setText(orderDetailResponse.address);
                    holder.serveTimeText.setText(orderDetailResponse.delivery_time);
                    holder.totalTimeText.setText(orderDetailResponse.service_duration);
                    holder.orderNoQueText.setText(orderDetailResponse.order_num);
                    holder.initTimeQueText.setText(orderDetailResponse.order_date);
                    holder.completeTimeQueLayout.setVisibility(View.VISIBLE);
                    holder.completeTimeQueText.setText(orderDetailResponse.complete_date);
                } else if (orderDetailResponse.errand_category_type.equals("5")) {
                    holder.otherLayout.setVisibility(View.VISIBLE);
                    holder.typeOtherText.setText(orderDetailResponse.errand_category_title);
                    holder.initTimeOtherText.setText(orderDetailResponse.order_date);
                    holder.buyAddressOtherText.setText(orderDetailResponse.address);
                    holder.totalPriceOtherText.setText(orderDetailResponse.total_fee);
                    holder.nameText.setText(orderDetailResponse.customer_name);
                    holder.orderNoOtherText.setText(orderDetailResponse.order_num);
                    holder.completeTimeOtherLayout.setVisibility(View.VISIBLE);
                    holder.completeTimeOtherText.setText(orderDetailResponse.complete_date);
                    // Both lists must be non-null here. Each container is always emptied, so a
                    // recycled view does not keep the items of an earlier order.
                    holder.specialLayout.removeAllViews();
                    holder.selectionLayout.removeAllViews();
                    // Each loop adds one inflated row per entry, showing the title followed by a
                    // full-width colon, and for special fees the value followed by a unit suffix.
                    // The dash line shows only when at least one list has entries.
                    if (orderDetailResponse.individuation_fee.size() > 0 || orderDetailResponse.service_content.size() > 0) {
                        for (OrderBean.SpecialService fee : orderDetailResponse.individuation_fee) {
                            View view = UIUtils.inflate(R.layout.item_special_service);
                            TextView name = (TextView) view.findViewById(R.id.tv_service_name);
                            TextView price = (TextView) view.findViewById(R.id.tv_service_fee);
                            name.setText(fee.title + "：");
                            price.setText(fee.value + "元");
                            holder.specialLayout.addView(view);
                        }
                        for (OrderBean.ServiceSelection fee : orderDetailResponse.service_content) {
                            View view = UIUtils.inflate(R.layout.item_service_selction);
                            TextView name = (TextView) view.findViewById(R.id.tv_name);
                            TextView type = (TextView) view.findViewById(R.id.tv_selection);
                            name.setText(fee.title + "：");
                            type.setText(fee.value);
                            holder.selectionLayout.addView(view);
                        }
                        holder.dashLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.dashLine.setVisibility(View.GONE);
                    }
                } else {
                    // Any other category type uses the buy section; types "1", "2", "3" and "6"
                    // set its icons and addresses below.
                    holder.buyLayout.setVisibility(View.VISIBLE);
                    holder.typeText.setText(orderDetailResponse.errand_category_title);
                    holder.totalPriceText.setText(orderDetailResponse.total_fee);
                    holder.initTimeText.setText(orderDetailResponse.order_date);
                    // In type "1" the first address line shows shop_address and the second the
                    // customer address.
                    switch (orderDetailResponse.errand_category_type) {
                        case "1": {
                            holder.typeIcon.setImageResource(R.mipmap.icon_bang);
                            holder.pickupIcon.setImageResource(R.mipmap.icon_shou);
                            holder.buyAddressText.setText(orderDetailResponse.shop_address);
                            holder.pickupAddressText.setText(orderDetailResponse.address);
                            break;
                        }
                        // Type "2" swaps the two addresses: address first, shop_address second.
                        case "2": {
                            holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                            holder.pickupIcon.setImageResource(R.mipmap.icon_song);
                            holder.buyAddressText.setText(orderDetailResponse.address);
                            holder.pickupAddressText.setText(orderDetailResponse.shop_address);
                            break;
                        }
                        // Types "3" and "6" use the icons of type "2" with the address order of
                        // type "1".
                        case "3":
                        case "6": {
                            holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                            holder.pickupIcon.setImageResource(R.mipmap.icon_song);
                            holder.buyAddressText.setText(orderDetailResponse.shop_address);
                            holder.pickupAddressText.setText(orderDetailResponse.address);
                            break;
                        }
                    }
                    holder.buyDistanceText.setText(orderDetailResponse.distance);
                    holder.orderNoText.setText(orderDetailResponse.order_num);
                    holder.initTimeText.setText(orderDetailResponse.order_date);
                }
            } else {
                // Waimai section, used for every row whose create_type is not "10".
                holder.waimaiLayout.setVisibility(View.VISIBLE);

                holder.restaurantNumberText.setText("#" + orderDetailResponse.restaurant_number);

                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));

                AbsoluteSizeSpan size20 = new AbsoluteSizeSpan(20, true);
                AbsoluteSizeSpan size16 = new AbsoluteSizeSpan(16, true);

                // Only charge_type "1" shows the icon; a null charge_type hides it, because the
                // literal is the receiver of equals.
                if ("1".equals(orderDetailResponse.charge_type)) {
                    holder.cashOnDeliveryIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                    holder.cashOnDeliveryIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.cashOnDeliveryIcon.setVisibility(View.GONE);
                }

                // a recycled row may have hidden the platform logo
                holder.platformIcon.setVisibility(View.VISIBLE);
                // contains is tested before equals, so any from_type holding the character 1 gets
                // the first logo, e.g. "21", then any holding 2 gets the second, e.g. "32". Only
                // the exact values "0", "3" and "4" get the generic logo and "8" the fourth one;
                // anything else, e.g. "5", hides the logo.
                if (!TextUtils.isEmpty(orderDetailResponse.from_type)) {
                    if (orderDetailResponse.from_type.contains("1")) {
                        holder.platformIcon.setImageResource(R.mipmap.logo_meituan_big_new);
                    } else if (orderDetailResponse.from_type.contains("2")) {
                        holder.platformIcon.setImageResource(R.mipmap.logo_eleme_big_new);
                    } else if (orderDetailResponse.from_type.equals("0")
                            || orderDetailResponse.from_type.equals("3")
                            || orderDetailResponse.from_type.equals("4")) {
                        holder.platformIcon.setImageResource(R.mipmap.pingtai_logo);
                    } else if (orderDetailResponse.from_type.equals("8")) {
                        holder.platformIcon.setImageResource(R.mipmap.dy);
                    } else {
                        holder.platformIcon.setVisibility(View.GONE);
                    }
                } else {
                    // A null or empty from_type shows the generic logo.
                    holder.platformIcon.setImageResource(R.mipmap.pingtai_logo);
                }

                // distance is a decimal string in kilometres and must parse as a double; an empty
                // or null value leaves the text untouched.
                if (!TextUtils.isEmpty(orderDetailResponse.distance)) {
                    // Under 1 the value is shown in metres, truncated by the int cast: "0.4567"
                    // gives 456.7 and so "456m".
                    if (Double.parseDouble(orderDetailResponse.distance) < 1) {
                        int distance = (int) (Double.parseDouble(orderDetailResponse.distance) * 1000);
                        holder.distanceText.setText(distance + "m");
                    } else {
                        // From 1 up the value keeps one decimal place with a km suffix: "12.34"
                        // gives "12.3km".
                        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                        holder.distanceText.setText(decimalFormat.format(Double.parseDouble(orderDetailResponse.distance)) + "km");
                    }
                }

                // The time text comes from UIUtils.GetCompTime. When it contains the marker
                // checked below, substring(2) drops its first two characters, so the marker must
                // lead the string; the text is rebuilt as marker, space and remainder, the first
                // three characters black and the rest red. A 6-character result gives a
                // 7-character text, black over 0–3 and red over 3–7.
                String time = UIUtils.GetCompTime(orderDetailResponse.delivery_time, orderDetailResponse.delivered_time, orderDetailResponse.delay_time);
                if (UIUtils.GetCompTime(orderDetailResponse.delivery_time, orderDetailResponse.delivered_time, orderDetailResponse.delay_time).contains("超时")) {
                    String strTime = "超时 " + time.substring(2, time.length());
                    SpannableString spanString = new SpannableString(strTime);
                    spanString.setSpan(blackSpan, 0, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(redSpan, 3, strTime.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.timeStatusText.setText(spanString);
                } else {
                    // Otherwise a fixed four-character text is shown, all black, in place of the
                    // computed time.
                    SpannableString spanString = new SpannableString("提前送达");
                    spanString.setSpan(blackSpan, 0, 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.timeStatusText.setText(spanString);
                }

                holder.shopAddressText.setText(orderDetailResponse.shop_address);
                holder.shopNameText.setText(orderDetailResponse.shop_name);

                holder.customerNameText.setText(orderDetailResponse.customer_name);
                // The name line becomes name, space and phone, plus a comma and the extension when
                // customer_phone_ext is non-empty.
                if (TextUtils.isEmpty(orderDetailResponse.customer_phone_ext)) {
                    holder.customerNameText.setText(orderDetailResponse.customer_name + " " + orderDetailResponse.customer_phone);
                } else {
                    holder.customerNameText.setText(orderDetailResponse.customer_name + " " + orderDetailResponse.customer_phone + "," + orderDetailResponse.customer_phone_ext);
                }

                holder.customerAddressText.setText(orderDetailResponse.address);

                // Copied into final locals so the click listener keeps this row's values; the
                // listener is replaced on each getView, so a recycled view never navigates to an
                // earlier order.
                final String shopLat = orderDetailResponse.shop_receiver_lat;
                final String shopLng = orderDetailResponse.shop_receiver_lng;
                final String shopAddress = orderDetailResponse.shop_address;

                // The shop coordinates go under the customer_lat and customer_lng keys too; the
                // mark extra tells TNavigateActivity which end they belong to.
                holder.shopNavIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shopNavigation = new Intent(hostContext, TNavigateActivity.class);
                        shopNavigation.putExtra("customer_lat", shopLat);
                        shopNavigation.putExtra("customer_lng", shopLng);
                        shopNavigation.putExtra("mark", "shop");
                        shopNavigation.putExtra("address", shopAddress);
                        hostContext.startActivity(shopNavigation);
                    }
                });

                // Same pattern for the customer end, with mark "customer" and the receiver
                // coordinates.
                final String receiver_lat = orderDetailResponse.receiver_lat;
                final String receiver_lng = orderDetailResponse.receiver_lng;
                final String receiver_address = orderDetailResponse.address;

                holder.customerNavIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent customerNavigation = new Intent(hostContext, TNavigateActivity.class);
                        customerNavigation.putExtra("customer_lat", receiver_lat);
                        customerNavigation.putExtra("customer_lng", receiver_lng);
                        customerNavigation.putExtra("mark", "customer");
                        customerNavigation.putExtra("address", receiver_address);
                        hostContext.startActivity(customerNavigation);
                    }
                });
                holder.distributeText.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Requests the next page in load-more mode. mark defaults to 1 and is then taken from
     * TongchengActivity's order type, or, inside HomeActivity, from the parent TongchengFragment
     * or DiaoduFragment; mark 1 selects tongchengArrived and any other value tongchengArrived2.
     * reload makes the same choice, so a change here belongs there too.
     */
    public void loadNextPage() {
        refreshMode = MODE_LOAD_MORE;
        int mark = 1;
        if (hostContext instanceof TongchengActivity) {
            mark = ((TongchengActivity) hostContext).getOrderType();
        }

        if(hostContext instanceof HomeActivity){
            if (getParentFragment() instanceof TongchengFragment) {
                TongchengFragment fragment = (TongchengFragment) getParentFragment();
                mark = fragment.getPageNum();
            }
            if (getParentFragment() instanceof DiaoduFragment) {
                DiaoduFragment fragment = (DiaoduFragment) getParentFragment();
                mark = fragment.getPageLimit();
            }
        }

        // page is the next page callBack has prepared, e.g. 3 after pages 1 and 2 each came back
        // non-empty.
        if (mark == 1) {
            requestOrders(page + "", isNewOrderFilter ? "1" : "0", HttpUrl.tongchengArrived);
        } else {
            requestOrders(page + "", isNewOrderFilter ? "1" : "0", HttpUrl.tongchengArrived2);
        }
    }

    /**
     * Starts over from page 1 in refresh mode with the end and filter flags cleared, so the
     * response replaces the whole list. It is reached from pull-down, visibility changes, the
     * handler, loadIfVisible and a successful call-robot response.
     */
    public void reload() {
        // Any exception thrown while building or sending the request is caught and dropped,
        // leaving the list as it was.
        try {
            if (viewCreated) {
                page = 1;
                refreshMode = MODE_REFRESH;
                reachedEnd = false;
                isNewOrderFilter = false;

                int mark = 1;
                if (hostContext instanceof TongchengActivity) {
                    mark = ((TongchengActivity) hostContext).getOrderType();
                }

                if(hostContext instanceof HomeActivity){
                    if (getParentFragment() instanceof TongchengFragment) {
                        TongchengFragment fragment = (TongchengFragment) getParentFragment();
                        mark = fragment.getPageNum();
                    }
                    if (getParentFragment() instanceof DiaoduFragment) {
                        DiaoduFragment fragment = (DiaoduFragment) getParentFragment();
                        mark = fragment.getPageLimit();
                    }
                }

                // Always page "1" with isNew "0"; the endpoint choice matches loadNextPage.
                if (mark == 1) {
                    requestOrders("1", "0", HttpUrl.tongchengArrived);
                } else {
                    requestOrders("1", "0", HttpUrl.tongchengArrived2);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * View cache stored as each row's tag. The fields cover the waimai row views, then the buy,
     * que and other sections, each with its own type, price, time and order-number views.
     */
    public class MyHolder {
        public TextView timeStatusText;
        public TextView distanceText;
        public ImageView platformIcon;
        public TextView restaurantNumberText;
        public TextView shopNameText;
        public ImageView shopNavIcon;
        public TextView shopAddressText;
        public TextView customerNameText;
        public TextView customerPhoneText;
        public ImageView customerNavIcon;
        public TextView customerAddressText;
        public ImageView cashOnDeliveryIcon;
        public View dividerView;
        public TextView distributeText;

        public TextView distributeBuyText;
        public TextView distributeQueText;
        public TextView distributeOtherText;
        public LinearLayout waimaiLayout;
        public LinearLayout buyLayout;
        public LinearLayout queLayout;
        public LinearLayout otherLayout;
        public TextView typeText;
        public TextView totalPriceText;
        public TextView initTimeText;
        public ImageView typeIcon;
        public ImageView pickupIcon;
        public TextView buyAddressText;
        public TextView buyDistanceText;
        public TextView pickupAddressText;
        public TextView orderNoText;
        public TextView completeTimeText;
        public LinearLayout completeTimeLayout;
        public TextView totalPriceQueText;
        public TextView typeQueText;
        public TextView queAddressText;
        public TextView serveTimeText;
        public TextView totalTimeText;
        public TextView orderNoQueText;
        public TextView initTimeQueText;
        public TextView completeTimeQueText;
        public LinearLayout completeTimeQueLayout;
        public TextView typeOtherText;
        public TextView totalPriceOtherText;
        public TextView initTimeOtherText;
        public LinearLayout selectionLayout;
        public LinearLayout specialLayout;
        public TextView buyAddressOtherText;
        public TextView nameText;
        public DashView dashLine;
        public TextView orderNoOtherText;
        public TextView completeTimeOtherText;
        public LinearLayout completeTimeOtherLayout;
    }

    /**
     * Posts a call-robot request for one order id, showing a loading dialog until
     * onRequestComplete dismisses it. The dialog is created once and reused; on success a toast is
     * shown and the list reloads.
     */
    public void callRobot(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Unlike requestOrders, this uses the password field as stored, without rereading
        // preferences.
        String username = this.username;
        String password = this.password;
        String callrobot = HttpUrl.callrobot;
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, callrobot, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, callrobot, callBack, MARK_CALL_ROBOT, this);
    }

    /**
     * Every message reloads the list, whatever its what value, and returning true marks it
     * handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            reload();
            return true;
        }
    });

    /**
     * Shared by both request kinds; the mark argument tells them apart in requestSuccess.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        // One Gson instance is reused for every parse.
        Gson gson = new Gson();

        // Dismisses the call-robot dialog if showing and stops the refresh indicator; both modes
        // do the same here, and the null check covers a response when refreshListView was never
        // created.
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (refreshMode) {
                case MODE_REFRESH: {
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    break;
                }
                case MODE_LOAD_MORE: {
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    break;
                }
            }
        }

        // Transport errors are dropped without a message.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        // The failure JSON is handed to ActivityUtils.processingAccountFreeze with the host
        // context.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        // For an order list, a refresh clears orders before the rows are added, and paging state
        // follows the row count. Traced: page 1 returns 20 rows, so page becomes 2 and both pull
        // directions stay on; page 2 returns 7 rows, so page becomes 3, then the short page resets
        // page to 1, sets reachedEnd and shows the load-more control with pull-up off. A later
        // empty or short page shows the end footer.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_ORDER_LIST: {
                    if (refreshMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    // The end footer is hidden first and shown again below only when the end is
                    // confirmed.
                    endOfListView.setVisibility(View.GONE);
                    // data and data.rows must be present in the JSON; a missing one makes the size
                    // checks throw.
                    OrderResponse orderResponse = gson.fromJson(jsonObj.toString(), OrderResponse.class);
                    if (orderResponse.data.rows.size() > 0) {
                        page = page + 1;
                    }

                    // Captured before the empty-page check may set reachedEnd, so the short-page
                    // check below still sees the value from before this response.
                    boolean reachedEndBefore = reachedEnd;
                    // An empty page first marks the end and resets page to 1; an empty page after
                    // the end was already reached is final, showing the end footer and a toast.
                    if (orderResponse.data.rows.size() == 0) {
                        if (!reachedEnd) {
                            reachedEnd = true;
                            page = 1;
                            loadMoreVisibility = View.VISIBLE;
                        } else {
                            loadMoreVisibility = View.GONE;
                            endOfListView.requestLayout();
                            endOfListView.setVisibility(View.VISIBLE);
                            loadMoreLayout.setVisibility(View.GONE);
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                    }

                    orders.addAll(orderResponse.data.rows);

                    // Twenty or more rows counts as a full page. Before the end, pull-up stays on;
                    // after it, the load-more control is shown.
                    if (orderResponse.data.rows.size() >= 20) {
                        if (!reachedEnd) {
                            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                        }
                        hasMoreData = true;
                    } else {
                        // A short page, 0 to 19 rows, turns pull-up off. If the end was not
                        // reached before this response, page returns to 1 and the load-more
                        // control appears for a second pass; otherwise the end footer is shown.
                        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMoreData = false;
                        if (!reachedEndBefore) {
                            page = 1;
                            reachedEnd = true;
                            loadMoreVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(loadMoreVisibility);
                        } else {
                            endOfListView.requestLayout();
                            endOfListView.setVisibility(View.VISIBLE);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    break;
                }
                // The call-robot response shows a success toast and reloads from page 1.
                case MARK_CALL_ROBOT: {
                    UIUtils.showToastSafe("呼叫成功！");
                    reload();
                    break;
                }

            }
        }

        // On a password error the login screen is opened; an exception from startActivity, such as
        // when the fragment is no longer attached, is swallowed.
        @Override
        public void requestPassWordError(int mark) {
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        // JSON errors are ignored.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    /**
     * End-of-list footer created in createFragmentView; hidden until callBack confirms the end.
     */
    private TextView endOfListView;

    /**
     * Loads the stored credentials and permission flag, each defaulting to "" when missing.
     * requestOrders and callRobot read these fields.
     */
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrderAllowed = preferences.getString("is_order", "");
    }

    /**
     * Builds the list, its two footers and the pull handlers, then marks the view created and
     * loads if already visible.
     */
    @Override
    public View createFragmentView() {
        contentView = View.inflate(hostContext, R.layout.xlistview2, null);

        // The footer holding loadMoreLayout is added to the inner ListView; its control starts
        // hidden.
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);

        loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);

        loadMoreLayout.setVisibility(View.GONE);

        refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.myxlistview);
        refreshListView.getRefreshableView().addFooterView(footerView);

        // Text footer for the end of the list, matched to the list width so its text centres.
        endOfListView = new TextView(getBaseActivity());
        endOfListView.setText("已经到底了");
        endOfListView.setTextSize(16);
        endOfListView.setGravity(Gravity.CENTER);
        endOfListView.setLayoutParams(new AbsListView.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // The android.R.id.empty view from the inflated layout is shown while the adapter has no
        // rows.
        refreshListView.setEmptyView(contentView.findViewById(android.R.id.empty));

        bindListeners(contentView);

        adapter = new SongdaFragment.OrderAdapter(orders);
        refreshListView.setAdapter(adapter);

        // The end footer is added after the adapter and starts hidden.
        refreshListView.mRefreshableView.addFooterView(endOfListView);
        endOfListView.setVisibility(View.GONE);
        refreshListView.setOnItemClickListener(this);
        // Both pull directions start on; callBack narrows this to pull-from-start after a short
        // page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        // Labels for the pull-up loading layout at the end of the list.
        refreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        refreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        // Labels for the pull-down loading layout at the start of the list.
        refreshListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        refreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        refreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling from the start calls reload. Pulling from the end calls loadNextPage,
                // which keeps the current page.
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Uses the current page and filter, so repeated pulls walk forward through pages.
                loadNextPage();
            }
        });

        // Set last, after every view and listener exists, because reload and requestOrders use
        // them.
        viewCreated = true;
        loadIfVisible();

        return contentView;
    }

    /**
     * Formats the device clock in the default time zone as year-month-day and 24-hour
     * hour:minute:second.
     */
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * position counts rows of the inner ListView, which sit one place ahead of orders, so position
     * - 1 indexes orders; position 0 and positions past orders.size(), the footers, are ignored.
     * create_type "10" rows open the errand detail with errand_order_id; all others open
     * TongDetailActivity with id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0 && position <= orders.size()) {
            if (!TextUtils.isEmpty(orders.get(position - 1).create_type) && orders.get(position - 1).create_type.equals("10")) {
                Intent intent = new Intent(hostContext, BangErrandOrderDetailActivity.class);
                intent.putExtra("errand_order_id", orders.get(position - 1).errand_order_id);
                hostContext.startActivity(intent);
            } else {
                Intent intent = new Intent(hostContext, TongDetailActivity.class);
                intent.putExtra("orderId", orders.get(position - 1).id);
                hostContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each time the fragment becomes visible the list reloads from page 1; before the view exists
     * reload does nothing, and loadIfVisible covers that case once createFragmentView runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            reload();
        }
    }
}
