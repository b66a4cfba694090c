/*
 * Shows a pull-to-refresh list of orders, fetched page by page from one of two endpoints, and
 * opens an order's detail screen when a row is tapped. initFragmentData must run first, because it
 * loads the stored credentials and the is_order flag that requestOrders reads. createFragmentView
 * then builds the list, marks the view ready and, if the fragment is visible, starts the first
 * reload. reloadOrders and loadNextPage pick the endpoint from the host activity or parent
 * fragment and call requestOrders; the reply lands in the shared callback, whose requestSuccess
 * fills orders, moves page forward and switches the footer and pull mode. OrderAdapter draws each
 * order in one of four row layouts, chosen by create_type and errand_category_type.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Context;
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

/**
 * Row taps come back to this fragment through onItemClick, which createFragmentView registers on
 * the list.
 */
public class CancelFragment extends BaseFragment  implements AdapterView.OnItemClickListener {

    /**
     * Holds the views of all four row layouts so that findViewById runs once per inflated row;
     * getView stores the holder as the row's tag and reads it back when the row is recycled.
     */
    public class MyHolder {

        public TextView TextView_time, tv_distance, tv_serial_no, tv_qu_name, tv_qu_address;
        public ImageView iv, iv_qu, iv_song, iv_huo;
        public View view_jiange;

        public TextView user, address, xq;
        public TextView tv_distribute, tv_distribute_buy, tv_distribute_que, tv_distribute_other;
        public TextView tv_type, tv_total_price, tv_init_time;
        public ImageView iv_type, iv_shou;
        public TextView tv_buy_address, tv_distance_buy, tv_shou_address, tv_order_no, tv_complete_time;
        public LinearLayout ll_complete_time, ll_waimai, ll_buy, ll_que, ll_other;
        public TextView tv_type_que, tv_total_price_que, tv_queen_address, tv_serve_time, tv_total_time;
        public TextView tv_order_no_que, tv_init_time_que, tv_complete_time_que;
        public LinearLayout ll_complete_time_que;

        public TextView tv_type_other, tv_total_price_other, tv_buy_address_other, tv_name, tv_order_no_other, tv_complete_time_other, tv_init_time_other;
        public LinearLayout ll_selection, ll_special, ll_complete_time_other;
        public DashView dashline;


    }

    /**
     * Single callback shared by the order-list request and the robot-call request; the mark passed
     * to each request (REQUEST_ORDERS or REQUEST_CALL) tells requestSuccess which reply it is
     * handling.
     */
    private BaseCallBack callback = new BaseCallBack() {
        // One Gson instance, reused to parse every order-list reply.
        private Gson gson = new Gson();

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure JSON is handed to ActivityUtils together with the host context; nothing
            // else is done here, so the list is left unchanged.
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Sends the user to the login screen; any exception from starting the activity is
            // swallowed, so the list stays as it was.
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // The dialog exists only after callRobot has run, so for plain list requests this
            // check is skipped.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes stop the pull indicator the same way, whichever direction started the
            // request; loadMode is the last mode set by reloadOrders or loadNextPage.
            switch (loadMode) {
                case MODE_RESET:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_ORDERS:

                    // Only a reset replaces the list; in load-more mode the new rows are appended
                    // to what is already shown.
                    if (loadMode == MODE_RESET) {
                        orders.clear();
                    }
                    // The end-of-list text is hidden on every reply and shown again below only
                    // when the end branches call for it.
                    footerText.setVisibility(View.GONE);
                    OrderResponse result = gson.fromJson(jsonObj.toString(), OrderResponse.class);
                    // page holds the number of the next page to ask for, e.g. a first reset that
                    // returns rows moves page from 1 to 2.
                    if (result.data.rows.size() > 0) {
                        page++;
                    }
                    //没有更多数据，从头开始加载
                    if (result.data.rows.size() == 0) {
                        // The first empty reply only records the end and rewinds page to 1; a
                        // second empty reply, with endReached already set, shows the end text,
                        // hides the load button and shows a toast.
                        if (!endReached) {
                            endReached = true;
                            page = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                            footerText.requestLayout();
                            footerText.setVisibility(View.VISIBLE);
                            loadMoreLayout.setVisibility(View.GONE);
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                    }
                    // Rows are appended even after a reset, since the list was cleared above.
                    orders.addAll(result.data.rows);
                    int size = orders.size();
                    // A reply of 20 or more rows keeps pull-up loading on; fewer rows is taken as
                    // the last page. E.g. 20 rows then 5 rows: the second reply turns pull-up off
                    // and, if the end was not yet reached, rewinds page to 1 and shows the load
                    // button.
                    if (result.data.rows.size() >= 20) {
                        if (!endReached) {
                            // Pull-up is re-enabled only before the end is reached; after that,
                            // only the footer button can fetch more.
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasNextPage = true;
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasNextPage = false;
                        // On the first short page the list wraps to page 1 and shows the load
                        // button, whose click asks for page 1 again with isNew "1".
                        if (!endReached) {
                            page = 1;
                            endReached = true;
                            footerVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(footerVisibility);
                        } else {
                            // Once the end was already reached, a short page just shows the end
                            // text under the rows.
                            footerText.requestLayout();
                            footerText.setVisibility(View.VISIBLE);
                        }
                    }
                    // The adapter reads orders directly, so this redraws every row with the merged
                    // list.
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CALL:
                    // A successful robot call reloads the whole list from page 1, so changed order
                    // states show up.
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadOrders();
                    break;
            }
        }
    };
    /**
     * True until the first request is sent; loadWhenVisible uses it so the first visible moment
     * after the view is ready triggers a load only once.
     */
    private boolean firstPage = true;
    /**
     * Set at the end of createFragmentView; reloadOrders does nothing before this, so visibility
     * changes that come before the view exists are ignored.
     */
    private boolean viewReady = false;
    /**
     * Backing list shared by the adapter, the callback and onItemClick; cleared only on a reset
     * reply.
     */
    private List<OrderBean> orders = new ArrayList<OrderBean>();
    private View rootView;
    private PullToRefreshListView listView;
    private int page = 1;
    private OrderAdapter adapter;
    private boolean hasNextPage = false;
    /**
     * Set when the server first runs out of rows; reloadOrders clears it, and while it is set the
     * next empty or short page shows the end text instead of rewinding.
     */
    private boolean endReached = false;
    /**
     * Chooses the isNew parameter in loadNextPage: "1" after a load button was pressed, "0" after
     * reloadOrders.
     */
    private boolean loadingMore = false;
    /**
     * Read from the is_order preference; only the exact string "false" blocks requests, so a
     * missing value (empty default) allows them.
     */
    private String orderPermission;

    /**
     * Static, so every instance of this fragment shares one mode value; the last reload or
     * next-page call of any instance decides how onRequestComplete reads it.
     */
    private static int loadMode = 0;
    private static final int MODE_RESET = 0;
    private static final int MODE_LOAD_MORE = 1;

    /**
     * Request marks passed with each HTTP call and handed back to the callback to pick the branch
     * in requestSuccess.
     */
    private static final int REQUEST_ORDERS = 3;
    private static final int REQUEST_CALL = 4;
    private LoadingDialog loadingDialog;

    LinearLayout loadMoreLayout;
    View footerView;

    /**
     * Only written to VISIBLE or GONE by requestSuccess and applied to the load button on the
     * first short page.
     */
    private int footerVisibility = View.GONE;
    private TextView footerText;
    private String username, password;
    private SharedPreferences prefs;


    /**
     * @описание 绑定各种监听器
     */
    private void bindClickListeners(final View v) {
        View view = loadMoreLayout.findViewById(R.id.tv_load);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The footer button loads the next page in append mode, with isNew fixed to "1"
                // and against the endpoint for the order type the host reports.
                loadingMore = true;
                loadNextPage();
            }
        });

        // Unlike the footer button, this one also sets firstPage, which requestOrders clears again
        // as soon as the request is allowed and sent.
        v.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                firstPage = true;
                loadingMore = true;
                loadNextPage();
            }
        });

    }

    /**
     * Loads only when the fragment is both visible and has its views; it is called once from
     * createFragmentView to cover the case where visibility came first.
     */
    private void loadWhenVisible() {
        if (getUserVisibleHint() && viewReady) {
            if (firstPage) {
                reloadOrders();
            }
        }
    }

    /**
     * Shared by reloadOrders and loadNextPage; prePage is the page number as text and isNew is "0"
     * or "1", as those callers choose.
     */
    private void requestOrders(String prePage, String isNew, String url) {

        // Calls orderPermission.equals, so initFragmentData must have run before any request.
        if(!orderPermission.equals("false")) {
            if (firstPage) {
                firstPage = false;
            }
            // The load button is hidden while a request is in flight; requestSuccess shows it
            // again if the reply is a first short page.
            loadMoreLayout.setVisibility(View.GONE);
            // The password is read again from preferences before every list request, while the
            // username keeps the value read in initFragmentData.
            password = prefs.getString("password", "");
            HashMap<String, String> paramrequestOrders = NormalPageIsNewRequest.NormalIsHistoryRequestCancle(username, password, url, prePage, isNew);
            // The reply comes back to the shared callback with mark REQUEST_ORDERS; the first
            // argument 10 is passed on to OkhttpUtils as is.
            OkhttpUtils.getInstance().excuteOnUiThread(10, paramrequestOrders, url, callback, REQUEST_ORDERS, hostContext);
        }
        else{
            // No request is sent here, so the pull indicator has to be stopped by hand or it would
            // keep spinning.
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            listView.onRefreshComplete();
        }
    }

    /**
     * @return yyyy-MM-dd HH:mm:ss
     * @описание 获取当前时间转换为文本
     */
    public String currentTimeText() {
        // A new formatter is built per call and uses the device's default time zone, e.g.
        // "2024-01-05 09:30:00"-style text; nothing in this class calls it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String nowTime = sdf.format(date);
        return nowTime;
    }

    /**
     * The adapter is handed the same orders list, but getView reads the fragment's orders field
     * directly, so the two must stay the same object.
     */
    private class OrderAdapter extends MyBaseAdapter {
        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // position indexes orders directly, with no header offset, unlike onItemClick.
            final OrderBean bean = orders.get(position);
            final MyHolder myHolder;
            // A new row is inflated only when there is no view to recycle; otherwise the holder
            // saved as its tag is reused.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_tongcheng_wait, null);
                myHolder = new MyHolder();
                myHolder.TextView_time = (TextView) convertView.findViewById(R.id.tv_time);
                myHolder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
                myHolder.tv_serial_no = (TextView) convertView.findViewById(R.id.tv_serial_no);
                myHolder.iv = (ImageView) convertView.findViewById(R.id.iv_pingtai);
                myHolder.tv_qu_name = (TextView) convertView.findViewById(R.id.tv_qu_name);
                myHolder.iv_qu = (ImageView) convertView.findViewById(R.id.iv_qu);
                myHolder.tv_qu_address = (TextView) convertView.findViewById(R.id.tv_qu_address);
                myHolder.user = (TextView) convertView.findViewById(R.id.tv_song_name);
                myHolder.address = (TextView) convertView.findViewById(R.id.tv_song_phone);
                myHolder.iv_song = (ImageView) convertView.findViewById(R.id.iv_song);
                myHolder.xq = (TextView) convertView.findViewById(R.id.tv_song_address);
                myHolder.iv_huo = (ImageView) convertView.findViewById(R.id.iv_huo);
                myHolder.view_jiange = convertView.findViewById(R.id.view_jiange);
                myHolder.tv_distribute = (TextView) convertView.findViewById(R.id.tv_distribute);
                myHolder.tv_distribute_buy = (TextView) convertView.findViewById(R.id.tv_distribute_buy);
                myHolder.tv_distribute_que = (TextView) convertView.findViewById(R.id.tv_distribute_que);
                myHolder.tv_distribute_other = (TextView) convertView.findViewById(R.id.tv_distribute_other);
                myHolder.ll_waimai = (LinearLayout) convertView.findViewById(R.id.ll_waimai);
                myHolder.ll_buy = (LinearLayout) convertView.findViewById(R.id.ll_buy);
                myHolder.ll_que = (LinearLayout) convertView.findViewById(R.id.ll_que);
                myHolder.ll_other = (LinearLayout) convertView.findViewById(R.id.ll_other);
                myHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                myHolder.tv_total_price = (TextView) convertView.findViewById(R.id.tv_total_price);
                myHolder.tv_init_time = (TextView) convertView.findViewById(R.id.tv_init_time);
                myHolder.iv_type = (ImageView) convertView.findViewById(R.id.iv_type);
                myHolder.iv_shou = (ImageView) convertView.findViewById(R.id.iv_shou);
                myHolder.tv_buy_address = (TextView) convertView.findViewById(R.id.tv_buy_address);
                myHolder.tv_distance_buy = (TextView) convertView.findViewById(R.id.tv_distance_buy);
                myHolder.tv_shou_address = (TextView) convertView.findViewById(R.id.tv_shou_address);
                myHolder.tv_order_no = (TextView) convertView.findViewById(R.id.tv_order_no);
                myHolder.tv_complete_time = (TextView) convertView.findViewById(R.id.tv_complete_time);
                myHolder.ll_complete_time = (LinearLayout) convertView.findViewById(R.id.ll_complete_time);
                myHolder.tv_total_price_que = (TextView) convertView.findViewById(R.id.tv_total_price_que);
                myHolder.tv_type_que = (TextView) convertView.findViewById(R.id.tv_type_que);
                myHolder.tv_queen_address = (TextView) convertView.findViewById(R.id.tv_queen_address);
                myHolder.tv_serve_time = (TextView) convertView.findViewById(R.id.tv_serve_time);
                myHolder.tv_total_time = (TextView) convertView.findViewById(R.id.tv_total_time);
                myHolder.tv_order_no_que = (TextView) convertView.findViewById(R.id.tv_order_no_que);
                myHolder.tv_init_time_que = (TextView) convertView.findViewById(R.id.tv_init_time_que);
                myHolder.tv_complete_time_que = (TextView) convertView.findViewById(R.id.tv_complete_time_que);
                myHolder.ll_complete_time_que = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_que);
                myHolder.tv_type_other = (TextView) convertView.findViewById(R.id.tv_type_other);
                myHolder.tv_total_price_other = (TextView) convertView.findViewById(R.id.tv_total_price_other);
                myHolder.tv_init_time_other = (TextView) convertView.findViewById(R.id.tv_init_time_other);
                myHolder.ll_selection = (LinearLayout) convertView.findViewById(R.id.ll_selection);
                myHolder.ll_special = (LinearLayout) convertView.findViewById(R.id.ll_special);
                myHolder.tv_buy_address_other = (TextView) convertView.findViewById(R.id.tv_buy_address_other);
                myHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                myHolder.dashline = (DashView) convertView.findViewById(R.id.dashline);
                myHolder.tv_order_no_other = (TextView) convertView.findViewById(R.id.tv_order_no_other);
                myHolder.tv_complete_time_other = (TextView) convertView.findViewById(R.id.tv_complete_time_other);
                myHolder.ll_complete_time_other = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_other);
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }
            // All four layouts and the delivery-time labels are hidden first because a recycled
            // row may still show the previous order's layout; the branches below show only the one
            // that fits.
            myHolder.ll_waimai.setVisibility(View.GONE);
            myHolder.ll_buy.setVisibility(View.GONE);
            myHolder.ll_other.setVisibility(View.GONE);
            myHolder.ll_que.setVisibility(View.GONE);
            myHolder.tv_distribute.setVisibility(View.GONE);
            myHolder.tv_distribute_buy.setVisibility(View.GONE);
            myHolder.tv_distribute_que.setVisibility(View.GONE);
            myHolder.tv_distribute_other.setVisibility(View.GONE);
            // Any order whose create_type is empty or not "10" uses the takeaway layout; only "10"
            // goes to the errand layouts below.
            if (TextUtils.isEmpty(bean.create_type) || !bean.create_type.equals("10")) {
                myHolder.ll_waimai.setVisibility(View.VISIBLE);
                myHolder.tv_serial_no.setText("#" + bean.restaurant_number);
                // The cash-on-delivery icon is shown only when charge_type is exactly "1".
                if ("1".equals(bean.charge_type)) {
                    myHolder.iv_huo.setImageResource(R.mipmap.icon_huodaofukuan);
                    myHolder.iv_huo.setVisibility(View.VISIBLE);
                } else {
                    myHolder.iv_huo.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.from_type)) {
                    // The contains checks run before the exact matches, so a from_type such as
                    // "12" shows the first logo, and "21" also matches "1" first.
                    if (bean.from_type.contains("1")) {
                        // 1:美团外卖 2:饿了么
                        myHolder.iv.setImageResource(R.mipmap.logo_meituan_big_new);
                    } else if (bean.from_type.contains("2")) {
                        myHolder.iv.setImageResource(R.mipmap.logo_eleme_big_new);
                    } else if (bean.from_type.equals("0") || bean.from_type.equals("3") || bean.from_type.equals("4")) {
                        myHolder.iv.setImageResource(R.mipmap.pingtai_logo);
                    } else if (bean.from_type.equals("8")) {
                        myHolder.iv.setImageResource(R.mipmap.dy);
                    } else {
                        myHolder.iv.setVisibility(View.GONE);
                    }
                } else {
                    myHolder.iv.setImageResource(R.mipmap.pingtai_logo);
                }
                // distance is parsed as kilometres: below 1 it is shown as whole metres by
                // truncation, e.g. "0.4567" gives 456m; from 1 on it is shown with one decimal,
                // e.g. "3.456" gives 3.5km. Text that does not parse as a number throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(bean.distance)) {
                    if (Double.parseDouble(bean.distance) < 1) {
                        double distance = Double.parseDouble(bean.distance);
                        int ilength = (int) (distance * 1000);
                        myHolder.tv_distance.setText(ilength + "m");
                    } else {
                        DecimalFormat df = new DecimalFormat("######0.0");
                        myHolder.tv_distance.setText(df.format(Double.parseDouble(bean.distance)) + "km");
                    }
                }
                // The time label is always hidden in the takeaway layout.
                myHolder.TextView_time.setVisibility(View.GONE);

                myHolder.tv_qu_address.setText(bean.shop_address);
                myHolder.tv_qu_name.setText(bean.shop_name);
                myHolder.user.setText(bean.customer_name);
                // The first setText is overwritten here: the row shows name and phone, e.g. "Li
                // 138…", with ",ext" added only when an extension is present.
                if (TextUtils.isEmpty(bean.customer_phone_ext)) {
                    myHolder.user.setText(bean.customer_name+" "+bean.customer_phone);
                } else {
                    myHolder.user.setText(bean.customer_name+" "+bean.customer_phone+","+bean.customer_phone_ext);
                }
                /**
                 * 取货地址定位
                 */
                String shop_receiver_lat = bean.shop_receiver_lat;
                String shop_receiver_lng = bean.shop_receiver_lng;
                String shop_address = bean.shop_address;
                ImageView iv_shop = myHolder.iv_qu;
                // The pickup coordinates and address are captured from this bean, and the listener
                // is set again on every getView, so a recycled row always navigates to its current
                // order.
                iv_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, TNavigateActivity.class);
                        intent.putExtra("customer_lat", shop_receiver_lat);
                        intent.putExtra("customer_lng", shop_receiver_lng);
                        intent.putExtra("mark", "shop");
                        intent.putExtra("address", shop_address);
                        hostContext.startActivity(intent);
                    }
                });

                /**
                 * 收货地址定位
                 */
                String receiver_lat = bean.receiver_lat;
                String receiver_lng = bean.receiver_lng;
                final String address = bean.address;
                ImageView iv_receiver = myHolder.iv_song;
                // Same as the pickup icon, but opens navigation with mark "customer" and the
                // delivery coordinates and address.
                iv_receiver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, TNavigateActivity.class);
                        intent.putExtra("customer_lat", receiver_lat);
                        intent.putExtra("customer_lng", receiver_lng);
                        intent.putExtra("mark", "customer");
                        intent.putExtra("address", address);
                        hostContext.startActivity(intent);
                    }
                });

                myHolder.xq.setText(bean.address);
                // The delivery-time label and the divider are kept hidden for takeaway rows.
                myHolder.tv_distribute.setVisibility(View.GONE);// 配送时间
                myHolder.view_jiange.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(bean.create_type) && bean.create_type.equals("10")) {
                // Errand orders pick their layout by errand_category_type: "4" uses the queue
                // layout, "5" the custom layout with extra detail lines, and any other value the
                // buy/deliver layout.
                if (bean.errand_category_type.equals("4")) {
                    myHolder.ll_que.setVisibility(View.VISIBLE);
                    myHolder.tv_type_que.setText(bean.errand_category_title);
                    myHolder.tv_total_price_que.setText(bean.total_fee);
                    myHolder.tv_queen_address.setText(bean.address);
                    myHolder.tv_serve_time.setText(bean.delivery_time);
                    myHolder.tv_total_time.setText(bean.service_duration);
                    myHolder.tv_order_no_que.setText(bean.order_num);
                    myHolder.tv_init_time_que.setText(bean.order_date);

                } else if(bean.errand_category_type.equals("5")) {
                    myHolder.ll_other.setVisibility(View.VISIBLE);
                    myHolder.tv_type_other.setText(bean.errand_category_title);
                    myHolder.tv_init_time_other.setText(bean.order_date);
                    myHolder.tv_buy_address_other.setText(bean.address);
                    myHolder.tv_total_price_other.setText(bean.total_fee);
                    myHolder.tv_name.setText(bean.customer_name);
                    myHolder.tv_order_no_other.setText(bean.order_num);
                    // The detail containers are always emptied because recycled rows still hold
                    // the previous order's child views.
                    myHolder.ll_special.removeAllViews();
                    myHolder.ll_selection.removeAllViews();
                    // 有个性化费用或服务选项时显示明细和分界线，否则隐藏分界线
                    if (bean.individuation_fee.size() > 0 || bean.service_content.size() > 0) {
                        // Each extra fee becomes one inflated line, e.g. title "Night" with value
                        // "3" shows "Night：" and "3元"; service options below show their value
                        // without a unit.
                        for (OrderBean.SpecialService specialService : bean.individuation_fee) {
                            View view = UIUtils.inflate(R.layout.item_special_service);
                            TextView tv_service_name = (TextView) view.findViewById(R.id.tv_service_name);
                            TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_service_fee);
                            tv_service_name.setText(specialService.title + "：");
                            tv_service_fee.setText(specialService.value + "元");
                            myHolder.ll_special.addView(view);
                        }
                        for (OrderBean.ServiceSelection serviceSelection : bean.service_content) {
                            View view = UIUtils.inflate(R.layout.item_service_selction);
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            TextView tv_selection = (TextView) view.findViewById(R.id.tv_selection);
                            tv_name.setText(serviceSelection.title + "：");
                            tv_selection.setText(serviceSelection.value);
                            myHolder.ll_selection.addView(view);
                        }
                        myHolder.dashline.setVisibility(View.VISIBLE);
                    }
                    else {
                        myHolder.dashline.setVisibility(View.GONE);
                    }
                }
                else {
                    myHolder.ll_buy.setVisibility(View.VISIBLE);
                    myHolder.tv_type.setText(bean.errand_category_title);
                    myHolder.tv_total_price.setText(bean.total_fee);
                    myHolder.tv_init_time.setText(bean.order_date);
                    // Types "1", "3" and "6" show shop_address on top and address below; type "2"
                    // swaps them and uses the pick-up/deliver icons. Any other value leaves icons
                    // and addresses as they were set before.
                    switch (bean.errand_category_type) {
                        case "1":
                            myHolder.iv_type.setImageResource(R.mipmap.icon_bang);
                            myHolder.iv_shou.setImageResource(R.mipmap.icon_shou);
                            myHolder.tv_buy_address.setText(bean.shop_address);
                            myHolder.tv_shou_address.setText(bean.address);
                            break;
                        case "2":
                            myHolder.iv_type.setImageResource(R.mipmap.icon_qu);
                            myHolder.iv_shou.setImageResource(R.mipmap.icon_song);
                            myHolder.tv_buy_address.setText(bean.address);
                            myHolder.tv_shou_address.setText(bean.shop_address);
                            break;
                        case "3":
                        case "6":
                            myHolder.iv_type.setImageResource(R.mipmap.icon_qu);
                            myHolder.iv_shou.setImageResource(R.mipmap.icon_song);
                            myHolder.tv_buy_address.setText(bean.shop_address);
                            myHolder.tv_shou_address.setText(bean.address);
                            break;
                    }
                    // Here distance is shown as the raw string, without the metre/kilometre
                    // formatting used for takeaway rows.
                    myHolder.tv_distance_buy.setText(bean.distance);
                    myHolder.tv_order_no.setText(bean.order_num);
                    // Sets the same date as the earlier tv_init_time call, so the text is
                    // unchanged.
                    myHolder.tv_init_time.setText(bean.order_date);
                }
            }

            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @описание 点击某项查看订单详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are taken as one ahead of orders: position 0 is not an order, and position n
        // maps to orders[n-1]; footer rows past the last order fall outside the range and are
        // ignored.
        if (position > 0 && position <= orders.size()) {
            // Errand orders (create_type "10") open the errand detail screen by errand_order_id;
            // all others open the order detail screen by id.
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
     * @param isVisibleToUser
     * @описание fragment可见时刷新数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible; before the view exists reloadOrders
        // returns without doing anything, and createFragmentView covers that case.
        if (isVisibleToUser) {
            reloadOrders();
        }
    }

    /**
     * Asks for the page stored in page, in load-more mode, so requestSuccess appends rather than
     * replaces.
     */
    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        int i;

        // The order type defaults to 1 unless the host activity supplies one; under HomeActivity
        // the parent fragment's value wins, and if the parent is neither fragment type the value
        // stays 1.
        if (hostContext instanceof TongchengActivity) {
            TongchengActivity fa = (TongchengActivity) hostContext;
            i = fa.getOrderType();
        } else {
            i = 1;
        }

        if (hostContext instanceof HomeActivity) {
            if (getParentFragment() instanceof TongchengFragment) {
                i = ((TongchengFragment) getParentFragment()).getPageNum();
            }
            if (getParentFragment() instanceof DiaoduFragment) {
                i = ((DiaoduFragment) getParentFragment()).getPageLimit();
            }
        }

        // 1 selects the first endpoint; any other value, not only 2, selects the second. isNew is
        // "1" only when loadingMore was set by a load button.
        if (i == 1) {
            String newOrder = "";
            if (loadingMore) {
                newOrder = "1";
            } else {
                newOrder = "0";
            }
            requestOrders("" + page, newOrder, HttpUrl.Tongcheng_order);
        } else {
            String newOrder = "";
            if (loadingMore) {
                newOrder = "1";
            } else {
                newOrder = "0";
            }
            requestOrders("" + page, newOrder, HttpUrl.Tongcheng_order2);
        }

    }

    /**
     * @описание 刷新数据
     */
    public void reloadOrders() {

        // Resets paging and flags before asking for page "1" with isNew "0"; exceptions thrown
        // while starting the request are swallowed, so a failed reload leaves the list as it was.
        try {
            if (viewReady) {
                page = 1;
                // MODE_RESET makes requestSuccess clear orders before adding the reply, so the
                // list is replaced, not extended.
                loadMode = MODE_RESET;
                endReached = false;
                loadingMore = false;
                int i;

                if (hostContext instanceof TongchengActivity) {
                    TongchengActivity fa = (TongchengActivity) hostContext;
                    i = fa.getOrderType();
                } else {
                    i = 1;
                }

                if (hostContext instanceof HomeActivity) {
                    if (getParentFragment() instanceof TongchengFragment) {
                        i = ((TongchengFragment) getParentFragment()).getPageNum();
                    }
                    if (getParentFragment() instanceof DiaoduFragment) {
                        i = ((DiaoduFragment) getParentFragment()).getPageLimit();
                    }
                }

                // Uses the same endpoint choice as loadNextPage.
                if (i == 1) {
                    requestOrders("1", "0", HttpUrl.Tongcheng_order);
                } else {
                    requestOrders("1", "0", HttpUrl.Tongcheng_order2);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows a loading dialog and posts the order id to the robot-call endpoint; onRequestComplete
     * dismisses the dialog and a success reloads the list.
     */
    public void callRobot(String order_id) {
        // The dialog is created once and reused, and it is shown only if it is not already up, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Uses the username and password fields as last read, by initFragmentData or by the latest
        // list request.
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, REQUEST_CALL, this);
    }

    @Override
    public void initFragmentData() {
        // Loads the credentials and the is_order flag that every request uses; this must run
        // before createFragmentView, whose loadWhenVisible can send a request at once.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderPermission = prefs.getString("is_order", "");
    }

    @Override
    public View createFragmentView() {
        // Builds the list, its load-more footer and its end-of-list footer; the click listeners
        // and adapter are attached before viewReady is set, so the first load finds everything in
        // place.
        rootView = View.inflate(hostContext, R.layout.xlistview2, null);
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreLayout.setVisibility(View.GONE);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The footer holding the load button is added before setAdapter, so it sits directly below
        // the order rows.
        listView.getRefreshableView().addFooterView(footerView);

        // The end-of-list text is built in code, added as a second footer after the adapter and
        // kept hidden until requestSuccess shows it.
        footerText = new TextView(getBaseActivity());
        footerText.setText("已经到底了");
        footerText.setTextSize(16);
        footerText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        footerText.setLayoutParams(lp);

        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
        bindClickListeners(rootView);
        //填充数据：
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        listView.mRefreshableView.addFooterView(footerText);
        footerText.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        //设置上拉、下拉刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");// 上拉达到一定距离时，显示的提示

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Pull-up does not change loadingMore, so it sends isNew "0" after a reload and
                // "1" after a load button was pressed.
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from page 1 and clears endReached and loadingMore.
                reloadOrders();
            }
        });
        // Must be set before loadWhenVisible, which only loads when the view is ready and the
        // fragment is visible.
        viewReady = true;
        loadWhenVisible();
        return rootView;
    }


}
