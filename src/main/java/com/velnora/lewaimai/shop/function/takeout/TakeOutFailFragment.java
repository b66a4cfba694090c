/*
 * Shows a paged list of takeout orders fetched from the endpoint in HttpUrl.getFailedListUrl. The
 * user can pull down to reload page one, pull up or tap a button to load the next page, and tap a
 * row to open its detail. initFragmentData reads the account name, password, list permission and
 * role from shared preferences. createFragmentView then builds the list, its two footers and the
 * listeners, marks the view ready and loads if the fragment is visible. Every load goes through
 * requestOrders, whose reply reaches requestCallback, which uses loadMode and fromLoadButton to
 * choose between replacing and appending rows and to pick the end-of-list footer.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse.TakeOutOrder;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutFailFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View rootView;
    /**
     * Backing list for OrderAdapter. getView, onItemClick and the refund listener all read this
     * list directly, and requestSuccess clears or appends to it before calling
     * notifyDataSetChanged.
     */
    private List<TakeOutOrder> orders = new ArrayList<TakeOutOrder>();

    /**
     * True until the first permitted request is sent. requestOrders clears it, so loadIfVisible
     * starts an automatic load only once unless btn_loadmore sets it back.
     */
    private boolean firstPage = true;

    private PullToRefreshListView pullListView;
    private TakeOutFailFragment.OrderAdapter orderAdapter;
    /**
     * Page number the next request asks for, starting at 1. requestSuccess adds one after any
     * non-empty page and resets it to 1 once a page has fewer than 20 rows.
     */
    private int pageIndex = 1;
    private String userName;
    private String password;
    /**
     * Static, so one value is shared by every instance of this class. It is set just before each
     * request and read in the callback to choose between replacing (REFRESH_MODE) and appending
     * (LOAD_MORE_MODE).
     */
    private static int loadMode;
    /**
     * True only when the last paging request came from the footer's tv_load. The callback then
     * shows the end-of-list text instead of the load-more footer, and refreshList sends is_new as
     * "0" instead of "1".
     */
    private boolean fromLoadButton;
    /**
     * Value of the is_waimaiorder_list preference. Only the exact string "false" blocks requests
     * in requestOrders, so an empty or missing value still allows loading.
     */
    private String orderListPermission;
    /**
     * Set at the end of createFragmentView. Before then reloadFirstPage does nothing, because the
     * list and footers that the request and its reply touch are not built yet.
     */
    private boolean viewReady = false;

    /**
     * Mark passed with each request and checked in requestSuccess, so replies carrying any other
     * mark leave the list untouched.
     */
    private static final int REQUEST_MARK = 3;
    private static final int REFRESH_MODE = 0;
    private static final int LOAD_MORE_MODE = 1;

    private SharedPreferences preferences;
    private String roleType = "";

    /**
     * View holder stored as the row tag, so recycled rows skip the findViewById lookups.
     * exceptionImage1 to exceptionImage3 are the only slots for exception photos.
     */
    public class MyHolder {
        public ImageView selfTakeImage;
        public TextView shopNameText;
        public TextView clientNameText;
        public TextView clientPhoneText;
        public TextView orderDateText;
        public TextView orderPriceText;
        public TextView restaurantNumberText;
        public TextView addressText;
        public LinearLayout refundLayout;
        public LinearLayout exceptionLayout;
        public TextView exceptionInfoText;
        public TextView wantTimeText;
        public LinearLayout exceptionImagesLayout;
        public ImageView exceptionImage1;
        public ImageView exceptionImage2;
        public ImageView exceptionImage3;
        public ImageView upstairsImage;
    }

    private void bindExtraInfo(MyHolder myHolder, final TakeOutOrder order) {
        String remark = order.customer_name;
    }

    View footerView;
    private TextView endOfListText;
    LinearLayout loadMoreFooter;

    /**
     * Both buttons append the next page in LOAD_MORE_MODE, except that the footer button replaces
     * the list in REFRESH_MODE once paging has gone back to page 1. Only the footer button sets
     * fromLoadButton, which decides how the end of the list is shown.
     */
    private void initLoadMoreListeners(View rootView) {
        // tv_load sits in the list's footer view, which requestSuccess shows after a short page
        // when the last request did not come from this button.
        loadMoreFooter.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageIndex is 1 here only after a short page reset it. This tap then starts over
                // and replaces the list, instead of appending page one after the rows already
                // shown.
                loadMode = pageIndex == 1 ? REFRESH_MODE : LOAD_MORE_MODE;
                fromLoadButton = true;
                requestOrders(pageIndex + "", "0", HttpUrl.getFailedListUrl);
            }
        });

        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMode = LOAD_MORE_MODE;
                // Re-arms firstPage. requestOrders clears it again at once when loading is
                // permitted, so it stays true only if the permission check refuses the request.
                firstPage = true;

                requestOrders(pageIndex + "", "0", HttpUrl.getFailedListUrl);
            }
        });
    }

    /**
     * All three conditions must hold: the fragment is visible, its view exists and nothing has
     * been requested yet. createFragmentView calls this so that a fragment made visible before its
     * view existed still loads once.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && viewReady && firstPage) {
            reloadFirstPage();
        }
    }

    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reads the outer orders list, not the collection given to the constructor. Both are
            // the same object, because createFragmentView passes orders in.
            final TakeOutOrder order = orders.get(position);
            MyHolder myHolder;
            // Rows are recycled, so each block below resets visibility before setting it. Without
            // those resets a reused row would keep the previous order's labels, icons and photos.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                myHolder = new MyHolder();
                myHolder.clientNameText = (TextView) convertView.findViewById(R.id.tv_client_name);
                myHolder.clientPhoneText = (TextView) convertView.findViewById(R.id.tv_client_phone);
                myHolder.orderPriceText = (TextView) convertView.findViewById(R.id.tv_order_price);
                myHolder.orderDateText = (TextView) convertView.findViewById(R.id.tv_date);
                myHolder.selfTakeImage = (ImageView) convertView.findViewById(R.id.iv_self_take);
                myHolder.restaurantNumberText = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                myHolder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
                myHolder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                myHolder.refundLayout = (LinearLayout) convertView.findViewById(R.id.ll_refund);
                myHolder.exceptionLayout = (LinearLayout) convertView.findViewById(R.id.ll_exception);
                myHolder.exceptionInfoText = (TextView) convertView.findViewById(R.id.tv_exception_info);
                myHolder.wantTimeText = (TextView) convertView.findViewById(R.id.tv_want_time);
                myHolder.exceptionImagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_e_img);
                myHolder.exceptionImage1 = (ImageView) convertView.findViewById(R.id.iv_e1);
                myHolder.exceptionImage2 = (ImageView) convertView.findViewById(R.id.iv_e2);
                myHolder.exceptionImage3 = (ImageView) convertView.findViewById(R.id.iv_e3);
                myHolder.upstairsImage = (ImageView) convertView.findViewById(R.id.iv_upstairs);
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }
            myHolder.exceptionLayout.setVisibility(View.GONE);
            myHolder.wantTimeText.setVisibility(View.GONE);
            // The label depends on is_selftake: "1" gets the pick-up time prefix, "2" the dining
            // time prefix, and anything else keeps the expected delivery prefix. For example,
            // is_selftake "2" with time 12:30 shows 就餐时间：12:30. equals is called on is_selftake,
            // so it is expected to be non-null.
            if (!TextUtils.isEmpty(order.expected_delivery_time)) {
                myHolder.wantTimeText.setVisibility(View.VISIBLE);
                myHolder.wantTimeText.setText("期望送达时间：" + order.expected_delivery_time);
                if (order.is_selftake.equals("1")) {
                    myHolder.wantTimeText.setText("自取时间：" + order.expected_delivery_time);
                }
                if (order.is_selftake.equals("2")) {
                    myHolder.wantTimeText.setText("就餐时间：" + order.expected_delivery_time);
                }
            }

            // Photo slots follow the list size: 1 fills the first slot, 2 the first two, and 3 or
            // more the first three. Each thumbnail opens PhotoActivity3 with the whole list as
            // JSON under "imgs" and its own index under "ID", so images past the third are
            // reachable only in the viewer.
            myHolder.exceptionImagesLayout.setVisibility(View.GONE);
            // The exception info layout appears only when qucan_unusual_info text is non-empty.
            // The image row has its own visibility check, so photos can show without the text.
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    myHolder.exceptionLayout.setVisibility(View.VISIBLE);
                    myHolder.exceptionInfoText.setText(order.unusual_info.qucan_unusual_info);
                }
                if (order.unusual_info.qucan_unusual_imgs != null && order.unusual_info.qucan_unusual_imgs.size() > 0) {
                    myHolder.exceptionImagesLayout.setVisibility(View.VISIBLE);
                    myHolder.exceptionImage1.setVisibility(View.GONE);
                    myHolder.exceptionImage2.setVisibility(View.GONE);
                    myHolder.exceptionImage3.setVisibility(View.GONE);
                    if (order.unusual_info.qucan_unusual_imgs.size() == 1) {
                        myHolder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(myHolder.exceptionImage1);
                        myHolder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    } else if (order.unusual_info.qucan_unusual_imgs.size() == 2) {
                        myHolder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(myHolder.exceptionImage1);
                        myHolder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        myHolder.exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(myHolder.exceptionImage2);
                        myHolder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                    } else {
                        myHolder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(myHolder.exceptionImage1);
                        myHolder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        myHolder.exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(myHolder.exceptionImage2);
                        myHolder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                        myHolder.exceptionImage3.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(2)).into(myHolder.exceptionImage3);
                        myHolder.exceptionImage3.setOnClickListener(new View.OnClickListener() {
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
            myHolder.orderDateText.setText(order.order_date);

            if (TextUtils.isEmpty(order.shop_name)) {
                myHolder.shopNameText.setVisibility(View.GONE);
            } else {
                myHolder.shopNameText.setVisibility(View.VISIBLE);
                myHolder.shopNameText.setText(order.shop_name);
            }
            // The badge background is chosen by substring of from_type: one drawable for 美团, one
            // shared by 饿了么 and 淘宝闪购, and a default for all other sources. contains is called on
            // from_type, so it is expected to be non-null.
            if (order.from_type.contains("美团")) {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_elema);
            } else {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // The address starts visible. It is hidden for pick-up orders, and for dine-in orders
            // that have no address. is_book is checked only when is_selftake is neither "1" nor
            // "2", so a booked pick-up order shows the pick-up icon.
            myHolder.addressText.setVisibility(View.VISIBLE);
            if (order.is_selftake.equalsIgnoreCase("1")) {
                myHolder.selfTakeImage.setVisibility(View.VISIBLE);
                myHolder.selfTakeImage.setImageResource(R.mipmap.self_take);
                myHolder.addressText.setVisibility(View.GONE);
            } else if (order.is_selftake.equalsIgnoreCase("2")) {
                myHolder.selfTakeImage.setVisibility(View.VISIBLE);
                myHolder.selfTakeImage.setImageResource(R.mipmap.diannei);
                if (TextUtils.isEmpty(order.address)) {
                    myHolder.addressText.setVisibility(View.GONE);
                }
            } else if (order.is_book.equalsIgnoreCase("1")) {
                myHolder.selfTakeImage.setVisibility(View.VISIBLE);
                myHolder.selfTakeImage.setImageResource(R.mipmap.yuyue_order);
            } else {
                myHolder.selfTakeImage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(order.customer_name)) {
                myHolder.clientNameText.setVisibility(View.VISIBLE);
            } else {
                myHolder.clientNameText.setVisibility(View.GONE);
            }
            myHolder.clientNameText.setText(order.customer_name);
            myHolder.clientPhoneText.setText(order.customer_phone);
            myHolder.orderPriceText.setText("订单编号：" + order.order_num);
            // The number shows as "#" followed by the value, so "12" displays #12. An empty value
            // or "0" hides it.
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    myHolder.restaurantNumberText.setVisibility(View.GONE);
                } else {
                    myHolder.restaurantNumberText.setVisibility(View.VISIBLE);
                    myHolder.restaurantNumberText.setText("#" + order.restaurant_number);
                }
            } else {
                myHolder.restaurantNumberText.setVisibility(View.GONE);
            }
            // For dine-in orders (is_selftake "2") the address field holds a table number. It gets
            // the 桌号： prefix instead of being shown as a plain address.
            myHolder.addressText.setText(order.address);
            if (!TextUtils.isEmpty(order.address) && order.is_selftake.equals("2")) {
                myHolder.addressText.setText("桌号：" + order.address);
            }
            myHolder.refundLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_apply_refund)) {
                if (order.is_apply_refund.equalsIgnoreCase("1")) {
                    myHolder.refundLayout.setVisibility(View.VISIBLE);
                    // The listener reads orders.get(position) when tapped. RefundActivity gets an
                    // empty take_orderNo rather than none when order_no is empty.
                    myHolder.refundLayout.setOnClickListener(new View.OnClickListener() {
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
            bindExtraInfo(myHolder, order);

            // For role types "1" and "9", orders with is_show_privacy_phone "1" show privacy_phone
            // in place of customer_phone. If there is no privacy number, the phone is blanked, the
            // name line shows a privacy notice and the address is hidden. Other roles keep the
            // customer_phone set above.
            if (roleType.equals("1") || roleType.equals("9")) {
                if (!TextUtils.isEmpty(order.is_show_privacy_phone)
                        && order.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(order.privacy_phone)) {
                        myHolder.clientPhoneText.setText(order.privacy_phone);
                    } else {
                        myHolder.clientPhoneText.setVisibility(View.VISIBLE);
                        myHolder.clientPhoneText.setText("");
                        myHolder.clientNameText.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                        myHolder.addressText.setVisibility(View.GONE);
                    }
                }
            }

            myHolder.upstairsImage.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_upstairs)) {
                if (order.is_upstairs.equals("0")) {//代表爬楼
                    myHolder.upstairsImage.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Raw visibility constant for the load-more footer. 8 is View.GONE, and requestSuccess changes
     * it to 0, which is View.VISIBLE.
     */
    private int footerVisibility = 8;
    /**
     * One callback serves every request this fragment sends. Its handlers update the list and
     * footers directly.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        private Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes stop the pull-to-refresh indicator the same way. loadMode never holds any
            // other value in this class.
            switch (loadMode) {
                case REFRESH_MODE:
                    if (pullListView != null) {
                        pullListView.onRefreshComplete();
                    }
                    break;
                case LOAD_MORE_MODE:
                    if (pullListView != null) {
                        pullListView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the server's failure body to ActivityUtils.processingAccountFreeze. The list
            // is left as it was.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MARK) {
                // REFRESH_MODE replaces the list with the reply's rows, and LOAD_MORE_MODE appends
                // them after the current ones.
                if (TakeOutFailFragment.loadMode == REFRESH_MODE) {
                    orders.clear();
                }
                TakeOutFailFragment.this.endOfListText.setVisibility(View.GONE);
                GetTakeOutOrderResponse getTakeOutOrderResponse = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                // Worked example: page 1 returns 20 rows, so pageIndex becomes 2 and both pull
                // directions stay on. Page 2 returns 7 rows, so pageIndex goes to 3, and then the
                // short-page branch resets it to 1 and disables pull-up.
                if (getTakeOutOrderResponse.data.rows.size() > 0) {
                    pageIndex++;
                }
                int x = getTakeOutOrderResponse.data.rows.size();
                orders.addAll(getTakeOutOrderResponse.data.rows);
                x = orders.size();
                // A page of 20 or more rows is taken to mean more may follow. Anything shorter,
                // including an empty page, ends paging.
                if (getTakeOutOrderResponse.data.rows.size() >= 20) {
                    pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                    hasMorePages = true;
                } else {
                    hasMorePages = false;
                    pageIndex = 1;
                    pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // After a short page, a request from tv_load shows the end-of-list text. Any
                    // other request shows the load-more footer instead, so the user can tap to try
                    // again.
                    if (fromLoadButton) {
                        endOfListText.requestLayout();
                        endOfListText.setVisibility(View.VISIBLE);
                    } else {
                        footerVisibility = 0;
                        loadMoreFooter.setVisibility(footerVisibility);
                    }
                }
                orderAdapter.notifyDataSetChanged();
            }
        }

        // Opens LoginActivity when the server reports a password error. Any exception from
        // starting it is caught here.
        @Override
        public void requestPassWordError(int mark) {
            try {
                Intent refreshIntent = new Intent(hostContext, LoginActivity.class);
                startActivity(refreshIntent);
            }catch (Exception e){

            }

        }
    };

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss in the device's default time zone, building
     * a new formatter on each call.
     */
    public String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = simpleDateFormat.format(date);
        return currentTime;
    }

    /**
     * Pull-up handler: asks for pageIndex in append mode. It sends is_new "0" if the last paging
     * request came from tv_load and "1" otherwise, reusing the flag that request left behind.
     */
    public void refreshList() {
        loadMode = LOAD_MORE_MODE;
        requestOrders(pageIndex + "", fromLoadButton ? "0" : "1", HttpUrl.getFailedListUrl);

    }

    private boolean resetPending = false;

    /**
     * Used by pull-down, visibility changes and activity results. It resets to page 1 in
     * REFRESH_MODE and clears fromLoadButton, so the reply replaces the list. It does nothing
     * until createFragmentView has finished.
     */
    public void reloadFirstPage() {
        try {
            if (viewReady) {
                pageIndex = 1;
                loadMode = REFRESH_MODE;
                resetPending = false;
                fromLoadButton = false;
                requestOrders("1", "1", HttpUrl.getFailedListUrl);
            }
        }catch(Exception ex){

        }
    }

    private boolean hasMorePages = false;

    /**
     * Sends the page request unless the permission preference is exactly "false", in which case it
     * shows a toast and stops the refresh indicator. The load-more footer is hidden first, so it
     * comes back only if the reply is a short page from a request not made by tv_load.
     */
    private void requestOrders(final String page, final String is_new, String url) {
        if (!orderListPermission.equals("false")) {
            if (firstPage) {
                firstPage = false;
            }
            loadMoreFooter.setVisibility(View.GONE);

            // The parameters combine the stored credentials, url, page and is_new. REQUEST_MARK
            // travels with the call so that requestSuccess can recognise the reply.
            final HashMap<String, String> params = NormalPageIsNewRequest.NormalPageIsNewRequest(userName, password, url, page, is_new);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, requestCallback, REQUEST_MARK, hostContext);
        } else {
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            pullListView.onRefreshComplete();
        }
    }

    /**
     * requestOrders and getView rely on these values. A missing preference becomes an empty
     * string, which still allows loading, because only "false" blocks it.
     */
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        orderListPermission = preferences.getString("is_waimaiorder_list", "");
        roleType = preferences.getString("role_type", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.xlistview2, null);
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        loadMoreFooter = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreFooter.setVisibility(View.GONE);
        pullListView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // footerView is added before the adapter is set and endOfListText after it. Both stay
        // attached and are switched only by visibility.
        ListView lv = pullListView.getRefreshableView();
        lv.addFooterView(footerView);
        endOfListText = new TextView(getBaseActivity());
        endOfListText.setText("已经到底了");
        endOfListText.setTextSize(16);
        endOfListText.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT, so the end-of-list text spans the full row width.
        endOfListText.setLayoutParams(new AbsListView.LayoutParams(-1, AbsListView.LayoutParams.WRAP_CONTENT));
        pullListView.setEmptyView(rootView.findViewById(android.R.id.empty));
        initLoadMoreListeners(rootView);
        orderAdapter = new TakeOutFailFragment.OrderAdapter(orders);
        pullListView.setAdapter(orderAdapter);
        pullListView.mRefreshableView.addFooterView(endOfListText);
        endOfListText.setVisibility(View.GONE);
        pullListView.setOnItemClickListener(this);
        // Pull works both ways at first. requestSuccess narrows it to pull-from-start after a
        // short page and opens it again after a full one.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) sets the bottom, pull-up labels and
        // getLoadingLayoutProxy(true, false) sets the top, pull-down labels.
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        pullListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        pullListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pullListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                TakeOutFailFragment.this.refreshList();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                TakeOutFailFragment.this.reloadFirstPage();
            }
        });
        // Set only after the list and footers exist. loadIfVisible then covers a
        // setUserVisibleHint call that arrived earlier and was ignored.
        viewReady = true;
        loadIfVisible();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. The detail screen is started with request code 0, but
        // the code does not check requestCode.
        if (resultCode == Activity.RESULT_OK) {
            reloadFirstPage();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are read at position - 1, so position 0 never opens a detail and position p maps to
        // orders.get(p - 1). With 3 orders, positions 1 to 3 open details, and any later position
        // fails the size check.
        if (position > 0) {
            if (orders.size() >= position) {
                Intent intent = new Intent(hostContext, OrderDetailActivity.class);
                intent.putExtra("orderId", this.orders.get(position - 1).id);
                if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                    intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
                } else {
                    intent.putExtra("take_orderNo", "");
                }
                startActivityForResult(intent, 0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible, the first page is reloaded. Before the view is
        // ready, reloadFirstPage does nothing, and loadIfVisible in createFragmentView does the
        // first load instead.
        if (isVisibleToUser) {
            reloadFirstPage();
        }
    }
}
