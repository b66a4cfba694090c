/*
 * Shows a pull-to-refresh list of orders fetched page by page from one of two server URLs, chosen
 * by a type number read from the host activity or the parent fragment. refreshOrders starts over
 * at page 1 and loadNextPage asks for the page in pageNumber; both go through requestOrders, which
 * sends the request and hides the load-more row. The shared callback parses each reply into the
 * orders list that backs OrderAdapter and updates the paging state. That state (pageNumber,
 * noMoreData, isLoadingMore and the static refreshMode) is set before each request and read again
 * when the reply arrives, so how a reply is handled depends on which method sent the request. Rows
 * render one of four layouts, and buttons open screens whose OK result under request code 0
 * triggers a refresh.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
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
import com.velnora.lewaimai.shop.function.errand.ErrandDeliveryLocationActivity;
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

public class WaitFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Values for refreshMode; only in REFRESH_MODE does the callback clear the list before adding
     * the new rows.
     */
    private static final int REFRESH_MODE = 0;
    private static final int LOAD_MORE_MODE = 1;
    /**
     * Static, so every WaitFragment instance shares this one value; refreshOrders and loadNextPage
     * set it just before sending, and the callback reads it when the reply arrives, so a reply is
     * handled under whichever mode was set last.
     */
    private static int refreshMode = REFRESH_MODE;
    /**
     * 用于分别标记各个请求
     **/
    private static final int REQUEST_ORDER_LIST = 3;
    /**
     * Used as the mark for callRobot's request; requestSuccess shows a toast and refreshes the
     * list when this mark succeeds.
     */
    private static final int REQUEST_CALL_ROBOT = 4;

    private PullToRefreshListView listView;
    private View rootView;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private OrderAdapter adapter;
    private String isOrderEnabled;
    /**
     * Backing list handed to OrderAdapter and indexed directly by getView and onItemClick; only
     * the callback changes it, and each change is followed by notifyDataSetChanged.
     */
    private List<OrderBean> orders = new ArrayList<OrderBean>();
    /**
     * True until the first list request is sent; while it is true, loadDataIfVisible triggers a
     * refresh.
     */
    private boolean firstLoad = true;
    /**
     * Next page number to request. It starts at 1 and rises by one after each reply that has rows.
     * It goes back to 1 on refresh, and again when a short or empty page first marks the end.
     */
    private int pageNumber = 1;
    private boolean viewCreated = false;
    private boolean hasMore = false;
    /**
     * Set once a page shorter than 20 rows, or an empty page, arrives. While it is set, pull-up
     * mode is not restored and a further short page shows the end-of-list text instead of the
     * load-more row. Only refreshOrders clears it.
     */
    private boolean noMoreData = false;
    /**
     * Chooses the is_new value that loadNextPage sends: false gives "0", true gives "1". The
     * load-more buttons set it and refreshOrders clears it.
     */
    private boolean isLoadingMore = false;
    private TextView emptyFooterText;
    /**
     * Holds the visibility last chosen for the load-more row; only the first short-page branch
     * applies it to loadMoreLayout.
     */
    private int footerVisibility = View.GONE;
    View FooterView;
    LinearLayout loadMoreLayout;
    private LoadingDialog loadingDialog;


    /**
     * Both buttons ask for the next page with is_new "1" through loadNextPage, which picks the
     * endpoint.
     */
    private void initListeners(View rootView) {
        // The footer button becomes visible after the first short page, when pageNumber has been
        // reset to 1, so this asks for page 1 again with is_new "1", and the rows are appended.
        loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadingMore = true;
                loadNextPage();
            }
        });
        // firstLoad is set here, but requestOrders clears it again as soon as it sends, so it
        // stays true only when the order permission check fails.
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstLoad = true;
                isLoadingMore = true;
                loadNextPage();
            }
        });
    }

    /**
     * Fetches only when the fragment is visible to the user and its view exists;
     * createFragmentView calls this last, so a fragment that is already visible when its view is
     * built loads its first page.
     */
    private void loadDataIfVisible() {
        if (getUserVisibleHint() && viewCreated) {
            if (firstLoad) {
                refreshOrders();
            }
        }
    }

    /**
     * Sends one list request with the given page, is_new flag and endpoint, and the reply goes to
     * callback under REQUEST_ORDER_LIST. Callers must set refreshMode and the paging fields first,
     * because the callback reads them.
     */
    private void requestOrders(String page, String is_new, String url) {
        // Any value other than the exact string "false" lets the request through, including the
        // empty default when the key is absent. On "false" a toast is shown and the refresh
        // spinner is stopped here, since no callback will run.
        if (!isOrderEnabled.equals("false")) {
            if (firstLoad == true) {
                firstLoad = false;
            }
            // Hidden while a request is in flight; the callback shows it again only for the first
            // short page.
            loadMoreLayout.setVisibility(View.GONE);
            // The password is read again from preferences for each list request, while username
            // keeps the value read in initFragmentData.
            password = preferences.getString("password", "");
            HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryRequest(username, password, url, page, is_new);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_ORDER_LIST, hostContext);

        } else {
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            listView.onRefreshComplete();
        }

    }


    /**
     * One callback serves both the list request and the robot request; the mark passed to
     * excuteOnUiThread tells requestSuccess which reply it has.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        // Cleanup step: dismisses the dialog that callRobot shows and stops the list's refresh
        // indicator. Both modes do the same here, so refreshMode makes no difference in this
        // method.
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            switch (refreshMode) {
                case REFRESH_MODE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case LOAD_MORE_MODE:
                    if (listView != null) {
                        listView.onRefreshComplete();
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
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_CALL_ROBOT:
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshOrders();
                    break;
                case REQUEST_ORDER_LIST:
                    // A refresh replaces the list; a load-more appends to it.
                    if (refreshMode == REFRESH_MODE) {
                        orders.clear();
                    }
                    emptyFooterText.setVisibility(View.GONE);
                    // The whole JSON object is re-serialised and parsed into OrderResponse, and
                    // data.rows holds this page's orders.
                    OrderResponse response = gson.fromJson(jsonObj.toString(), OrderResponse.class);
                    // Worked run: a refresh returning 20 rows moves pageNumber from 1 to 2 and
                    // keeps pull-up enabled. Pulling up asks for page 2 with is_new "0". If that
                    // returns 7 rows, pageNumber becomes 3; the short-page branch then resets it
                    // to 1, sets noMoreData and shows the load-more row. Tapping that row asks for
                    // page 1 with is_new "1", and an empty reply then shows "已经到底了" with a toast.
                    if (response.data.rows.size() > 0) {
                        pageNumber += 1;
                    }
                    // For an empty page, the first time only marks the end, and the short-page
                    // branch below then shows the end text. Once the end is already marked, it
                    // shows the end text, hides the load-more row and shows a toast.
                    if (response.data.rows.size() == 0) {
                        if (!noMoreData) {
                            noMoreData = true;
                            pageNumber = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                            emptyFooterText.requestLayout();
                            emptyFooterText.setVisibility(View.VISIBLE);
                            loadMoreLayout.setVisibility(View.GONE);
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                    }
                    // Rows are appended in both modes; in REFRESH_MODE the list was cleared above,
                    // so the result is a replacement.
                    orders.addAll(response.data.rows);

                    // Exactly 20 rows or more counts as a full page, so more may follow; pull-up
                    // stays available unless the end was already marked.
                    if (response.data.rows.size() >= 20) {
                        if (!noMoreData) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!noMoreData) {
                            pageNumber = 1;
                            noMoreData = true;
                            footerVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(footerVisibility);
                        } else {
                            emptyFooterText.requestLayout();
                            emptyFooterText.setVisibility(View.VISIBLE);
                        }
                    }
                    // Called after every list reply, including empty ones, so the adapter redraws
                    // from the updated orders.
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }

        // A failure reply is passed with the host context to
        // ActivityUtils.processingAccountFreeze.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        // Opens the login screen; any exception thrown while starting it is caught and ignored.
        @Override
        public void requestPassWordError(int mark) {
            try {

                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }
    };

    /**
     * Caches every child view of a row, so getView looks them up only once per inflated row. It is
     * stored as the row's tag and reused when the row is recycled.
     */
    public class MyHolder {
        public TextView time;
        public TextView distance;
        public TextView serialNo;
        public ImageView platformLogo;
        public TextView pickupName;
        public ImageView pickupNavIcon;
        public TextView pickupAddress;
        public TextView deliveryName;
        public TextView deliveryPhone;
        public ImageView deliveryNavIcon;
        public TextView deliveryAddress;
        public ImageView cashOnDeliveryIcon;
        public View divider;
        public TextView distribute;
        public TextView buyDistribute;
        public TextView queDistribute;
        public TextView otherDistribute;
        public LinearLayout waimaiLayout;
        public LinearLayout buyLayout;
        public LinearLayout queLayout;
        public LinearLayout otherLayout;
        public TextView type;
        public TextView totalPrice;
        public TextView initTime;
        public ImageView typeIcon;
        public ImageView receiveIcon;
        public TextView buyAddress;
        public TextView buyDistance;
        public TextView receiveAddress;
        public TextView orderNo;
        public TextView completeTime;
        public LinearLayout completeTimeLayout;
        public TextView queType;
        public TextView queTotalPrice;
        public TextView queAddress;
        public TextView serveTime;
        public TextView totalTime;
        public TextView queOrderNo;
        public TextView queInitTime;
        public TextView queCompleteTime;
        public LinearLayout queCompleteTimeLayout;
        public TextView otherType;
        public TextView otherTotalPrice;
        public TextView otherInitTime;
        public TextView otherBuyAddress;
        public TextView customerName;
        public DashView dashLine;
        public LinearLayout selectionLayout;
        public LinearLayout specialLayout;
        public TextView otherOrderNo;
        public TextView otherCompleteTime;
        public LinearLayout otherCompleteTimeLayout;
    }

    /**
     * Renders orders into item_tongcheng_wait rows; getView reads the outer orders field directly,
     * which is the same list given to the base adapter.
     */
    private class OrderAdapter extends MyBaseAdapter {
        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final OrderBean order = orders.get(position);
            MyHolder holder;
            // Children are inflated and looked up only for a new row; a recycled row carries its
            // holder in its tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_tongcheng_wait, null);

                holder = new MyHolder();
                holder.time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
                holder.serialNo = (TextView) convertView.findViewById(R.id.tv_serial_no);
                holder.platformLogo = (ImageView) convertView.findViewById(R.id.iv_pingtai);
                holder.pickupName = (TextView) convertView.findViewById(R.id.tv_qu_name);
                holder.pickupNavIcon = (ImageView) convertView.findViewById(R.id.iv_qu);
                holder.pickupAddress = (TextView) convertView.findViewById(R.id.tv_qu_address);
                holder.deliveryName = (TextView) convertView.findViewById(R.id.tv_song_name);
                holder.deliveryPhone = (TextView) convertView.findViewById(R.id.tv_song_phone);
                holder.deliveryNavIcon = (ImageView) convertView.findViewById(R.id.iv_song);
                holder.deliveryAddress = (TextView) convertView.findViewById(R.id.tv_song_address);
                holder.cashOnDeliveryIcon = (ImageView) convertView.findViewById(R.id.iv_huo);
                holder.divider = convertView.findViewById(R.id.view_jiange);
                holder.distribute = (TextView) convertView.findViewById(R.id.tv_distribute);
                holder.buyDistribute = (TextView) convertView.findViewById(R.id.tv_distribute_buy);
                holder.queDistribute = (TextView) convertView.findViewById(R.id.tv_distribute_que);
                holder.otherDistribute = (TextView) convertView.findViewById(R.id.tv_distribute_other);
                holder.waimaiLayout = (LinearLayout) convertView.findViewById(R.id.ll_waimai);
                holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.ll_buy);
                holder.queLayout = (LinearLayout) convertView.findViewById(R.id.ll_que);
                holder.otherLayout = (LinearLayout) convertView.findViewById(R.id.ll_other);
                holder.type = (TextView) convertView.findViewById(R.id.tv_type);
                holder.totalPrice = (TextView) convertView.findViewById(R.id.tv_total_price);
                holder.initTime = (TextView) convertView.findViewById(R.id.tv_init_time);
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type);
                holder.receiveIcon = (ImageView) convertView.findViewById(R.id.iv_shou);
                holder.buyAddress = (TextView) convertView.findViewById(R.id.tv_buy_address);
                holder.buyDistance = (TextView) convertView.findViewById(R.id.tv_distance_buy);
                holder.receiveAddress = (TextView) convertView.findViewById(R.id.tv_shou_address);
                holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.completeTime = (TextView) convertView.findViewById(R.id.tv_complete_time);
                holder.completeTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time);
                holder.queTotalPrice = (TextView) convertView.findViewById(R.id.tv_total_price_que);
                holder.queType = (TextView) convertView.findViewById(R.id.tv_type_que);
                holder.queAddress = (TextView) convertView.findViewById(R.id.tv_queen_address);
                holder.serveTime = (TextView) convertView.findViewById(R.id.tv_serve_time);
                holder.totalTime = (TextView) convertView.findViewById(R.id.tv_total_time);
                holder.queOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no_que);
                holder.queInitTime = (TextView) convertView.findViewById(R.id.tv_init_time_que);
                holder.queCompleteTime = (TextView) convertView.findViewById(R.id.tv_complete_time_que);
                holder.queCompleteTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_que);
                holder.otherType = (TextView) convertView.findViewById(R.id.tv_type_other);
                holder.otherTotalPrice = (TextView) convertView.findViewById(R.id.tv_total_price_other);
                holder.otherInitTime = (TextView) convertView.findViewById(R.id.tv_init_time_other);
                holder.selectionLayout = (LinearLayout) convertView.findViewById(R.id.ll_selection);
                holder.specialLayout = (LinearLayout) convertView.findViewById(R.id.ll_special);
                holder.otherBuyAddress = (TextView) convertView.findViewById(R.id.tv_buy_address_other);
                holder.customerName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.dashLine = (DashView) convertView.findViewById(R.id.dashline);
                holder.otherOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no_other);
                holder.otherCompleteTime = (TextView) convertView.findViewById(R.id.tv_complete_time_other);
                holder.otherCompleteTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_other);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // All four sections start hidden because the row may be recycled from another kind of
            // order; exactly one of them is made visible below.
            holder.waimaiLayout.setVisibility(View.GONE);
            holder.buyLayout.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.GONE);
            holder.queLayout.setVisibility(View.GONE);
            // create_type "10" selects the errand sections, and errand_category_type then picks
            // one: "4" the que layout, "5" the other layout, anything else the buy layout. Any
            // other create_type, or an empty one, uses the waimai layout.
            if (!TextUtils.isEmpty(order.create_type) && order.create_type.equals("10")) {
                if (order.errand_category_type.equals("4")) {
                    // Listeners are set again on every bind, so a recycled row's button acts on
                    // the current order. Request code 0 lets onActivityResult refresh the list on
                    // an OK result.
                    holder.queDistribute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, ErrandDeliveryLocationActivity.class);
                            intent.putExtra("category_id",order.errand_category_id);
                            intent.putExtra("errand_order_id",order.errand_order_id);
                            intent.putExtra("isReDistribute",false);
                            startActivityForResult(intent, 0);
                        }
                    });


                    holder.queLayout.setVisibility(View.VISIBLE);
                    holder.queType.setText(order.errand_category_title);
                    holder.queTotalPrice.setText(order.total_fee);
                    holder.queAddress.setText(order.address);
                    holder.serveTime.setText(order.delivery_time);
                    holder.totalTime.setText(order.service_duration);
                    holder.queOrderNo.setText(order.order_num);
                    holder.queInitTime.setText(order.order_date);


                } else if (order.errand_category_type.equals("5")) {//其他
                    // Same ErrandDeliveryLocationActivity launch as the other errand sections,
                    // with this row's category and errand order ids and isReDistribute false.
                    holder.otherDistribute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, ErrandDeliveryLocationActivity.class);
                            intent.putExtra("category_id",order.errand_category_id);
                            intent.putExtra("errand_order_id",order.errand_order_id);
                            intent.putExtra("isReDistribute",false);
                            startActivityForResult(intent, 0);
                        }
                    });
                    holder.otherLayout.setVisibility(View.VISIBLE);
                    holder.otherType.setText(order.errand_category_title);
                    holder.otherInitTime.setText(order.order_date);
                    holder.otherBuyAddress.setText(order.address);
                    holder.otherTotalPrice.setText(order.total_fee);
                    holder.customerName.setText(order.customer_name);
                    holder.otherOrderNo.setText(order.order_num);

                    // The special-service and selection rows are always cleared, and rebuilt only
                    // when there is something to show. If both lists are empty, the dash line is
                    // hidden.
                    holder.specialLayout.removeAllViews();
                    holder.selectionLayout.removeAllViews();
                    if (order.individuation_fee.size() > 0 || order.service_content.size() > 0) {
                        for (OrderBean.SpecialService specialService : order.individuation_fee) {
                            View view = UIUtils.inflate(R.layout.item_special_service);
                            TextView tv_service_name = (TextView) view.findViewById(R.id.tv_service_name);
                            TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_service_fee);
                            tv_service_name.setText(specialService.title + "：");
                            tv_service_fee.setText(specialService.value + "元");
                            holder.specialLayout.addView(view);
                        }
                        for (OrderBean.ServiceSelection selection : order.service_content) {
                            View view = UIUtils.inflate(R.layout.item_service_selction);
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            TextView tv_selection = (TextView) view.findViewById(R.id.tv_selection);
                            tv_name.setText(selection.title + "：");
                            tv_selection.setText(selection.value);
                            holder.selectionLayout.addView(view);

                        }
                        holder.dashLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.dashLine.setVisibility(View.GONE);
                    }

                } else {

                    // The buy section serves every errand category type other than "4" and "5".
                    holder.buyDistribute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, ErrandDeliveryLocationActivity.class);
                            intent.putExtra("category_id",order.errand_category_id);
                            intent.putExtra("errand_order_id",order.errand_order_id);
                            intent.putExtra("isReDistribute",false);
                            startActivityForResult(intent, 0);
                        }
                    });


                    holder.buyLayout.setVisibility(View.VISIBLE);
                    holder.type.setText(order.errand_category_title);
                    holder.totalPrice.setText(order.total_fee);
                    holder.initTime.setText(order.order_date);

                    // The type decides which icons show and which address goes on which line. "1"
                    // puts shop_address first and address second; "2" swaps them; "3" and "6" use
                    // the order of "1" with the icons of "2". Other values leave the icons and
                    // addresses unchanged.
                    switch (order.errand_category_type) {
                        case "1":
                            holder.typeIcon.setImageResource(R.mipmap.icon_bang);
                            holder.receiveIcon.setImageResource(R.mipmap.icon_shou);
                            holder.buyAddress.setText(order.shop_address);
                            holder.receiveAddress.setText(order.address);
                            break;
                        case "2":
                            holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                            holder.receiveIcon.setImageResource(R.mipmap.icon_song);
                            holder.buyAddress.setText(order.address);
                            holder.receiveAddress.setText(order.shop_address);
                            break;
                        case "3":
                        case "6":
                            holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                            holder.receiveIcon.setImageResource(R.mipmap.icon_song);
                            holder.buyAddress.setText(order.shop_address);
                            holder.receiveAddress.setText(order.address);
                            break;

                        default:
                            break;
                    }

                    holder.buyDistance.setText(order.distance);
                    holder.orderNo.setText(order.order_num);
                    holder.initTime.setText(order.order_date);

                }
            } else {
                // Non-errand orders show the waimai section, with serial number, payment icon,
                // platform logo, distance, delivery time, both parties and three action buttons.
                holder.waimaiLayout.setVisibility(View.VISIBLE);
                holder.serialNo.setText("#" + order.restaurant_number);

                // colorMax, which is red, and colorMin, which is dark gray, are the two spans used
                // to colour the delivery-time text below.
                ForegroundColorSpan colorMin = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                ForegroundColorSpan colorMax = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
                AbsoluteSizeSpan sizeMax = new AbsoluteSizeSpan(20, true);
                AbsoluteSizeSpan sizeMin = new AbsoluteSizeSpan(16, true);
                // charge_type "1" shows the cash-on-delivery icon; otherwise it is hidden, so a
                // recycled row does not keep it.
                if ("1".equals(order.charge_type)) {
                    holder.cashOnDeliveryIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                    holder.cashOnDeliveryIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.cashOnDeliveryIcon.setVisibility(View.GONE);
                }

                // from_type is tested with contains for "1" and then "2" before the exact matches,
                // so a value such as "12" gets the first logo. An empty from_type gets the default
                // logo, and an unlisted value hides the logo.
                if (!TextUtils.isEmpty(order.from_type)) {
                    if (order.from_type.contains("1")) {
                        holder.platformLogo.setImageResource(R.mipmap.logo_meituan_big_new);
                    } else if (order.from_type.contains("2")) {
                        holder.platformLogo.setImageResource(R.mipmap.logo_eleme_big_new);
                    } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                        holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
                    } else if (order.from_type.equals("8")) {
                        holder.platformLogo.setImageResource(R.mipmap.dy);
                    } else {
                        holder.platformLogo.setVisibility(View.GONE);
                    }
                } else {
                    holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
                }


                // distance is read as kilometres. Below 1 it is shown as whole metres, truncated,
                // so "0.5" becomes "500m"; otherwise it gets one decimal, so "12" becomes
                // "12.0km". An empty distance leaves the previous text in place.
                if (!TextUtils.isEmpty(order.distance)) {
                    if (Double.parseDouble(order.distance) < 1) {
                        int num = (int) (Double.parseDouble(order.distance) * 1000);
                        holder.distance.setText(num + "m");
                    } else {
                        DecimalFormat df = new DecimalFormat("######0.0");
                        holder.distance.setText(df.format(Double.parseDouble(order.distance)) + "km");
                    }
                }

                // timeorder keeps the unmodified text so its length can bound the spans in the
                // on-time case.
                String time = UIUtils.GetDelieveyTime(order.delivery_time, order.delay_time);
                String timeorder = time;

                // In the late case, the first two characters of the returned text are replaced by
                // "超时 ", which is three characters including the space. That part is painted gray
                // and the rest red: a text of length 6 becomes length 7, gray over 0–3 and red
                // over 3–7.
                if (UIUtils.GetDelieveyTime(order.delivery_time, order.delay_time).contains("超时")) {
                    time = "超时 " + time.substring(2, time.length());


                    SpannableString spannableString = new SpannableString(time);
                    spannableString.setSpan(colorMin, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorMax, 3, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.time.setText(spannableString);
                } else {
                    // Otherwise " 送达", three characters, is appended; the original time text is
                    // red and the suffix gray. A time of length 5 gives red over 0–5 and gray over
                    // 5–8.
                    time = time + " 送达";
                    SpannableString spannableString = new SpannableString(time);
                    spannableString.setSpan(colorMax, 0, timeorder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorMin, timeorder.length(), timeorder.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.time.setText(spannableString);
                }
                holder.pickupAddress.setText(order.shop_address);
                holder.pickupName.setText(order.shop_name);
                holder.deliveryName.setText(order.customer_name);
                // The name line ends up as the name plus the phone, with ",ext" added when an
                // extension is present; this replaces the setText just above.
                if (TextUtils.isEmpty(order.customer_phone_ext)) {
                    holder.deliveryName.setText(order.customer_name + " " + order.customer_phone);
                } else {
                    holder.deliveryName.setText(order.customer_name + " " + order.customer_phone + "," + order.customer_phone_ext);
                }
                holder.deliveryAddress.setText(order.address);

                // Coordinates and address are copied into final locals so each listener captures
                // this row's order; the listeners are rebound on every bind.
                final String shopLat = order.shop_receiver_lat;
                final String shopLng = order.shop_receiver_lng;
                final String shopAddress = order.shop_address;
                holder.pickupNavIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, TNavigateActivity.class);
                        intent.putExtra("customer_lat", shopLat);
                        intent.putExtra("customer_lng", shopLng);
                        intent.putExtra("mark", "shop");
                        intent.putExtra("address", shopAddress);
                        hostContext.startActivity(intent);
                    }
                });
                final String receiver_lat = order.receiver_lat;
                final String receiver_lng = order.receiver_lng;
                final String address = order.address;
                holder.deliveryNavIcon.setOnClickListener(new View.OnClickListener() {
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
                // Opens TongDeliveyLoationActivity with isDestribute true, the shop and order ids,
                // the shop's receiving coordinates and its nickname. An OK result under request
                // code 0 refreshes the list.
                holder.distribute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, TongDeliveyLoationActivity.class);
                        intent.putExtra("isDestribute", true);
                        intent.putExtra("shop_id", order.shop_id);
                        intent.putExtra("tc_shop_id", order.tc_shop_id);
                        intent.putExtra("orderId", order.id);
                        intent.putExtra("latitude", order.shop_receiver_lat);
                        intent.putExtra("longitude", order.shop_receiver_lng);
                        intent.putExtra("shop_name", order.shop_nickname);
                        startActivityForResult(intent, 0);
                    }
                });
            }


            return convertView;
        }

    }

    /**
     * Formats the current device time as "yyyy-MM-dd HH:mm:ss" in the default time zone, building
     * a new formatter on each call.
     */
    public String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Reads the stored credentials and the "is_order" flag that requestOrders checks; absent keys
     * read as empty strings.
     */
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrderEnabled = preferences.getString("is_order", "");
    }

    /**
     * Builds the list, its two footers, the pull labels and the listeners, then marks the view as
     * created and loads data if the fragment is visible.
     */
    @Override
    public View createFragmentView() {

        rootView = View.inflate(hostContext, R.layout.xlistview2, null);

        // The load-more footer is added to the inner ListView and starts hidden; the callback
        // shows it after the first short page.
        FooterView = View.inflate(hostContext, R.layout.item_footer_view, null);
        loadMoreLayout = (LinearLayout) FooterView.findViewById(R.id.ll_load_more);
        loadMoreLayout.setVisibility(View.GONE);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        ListView actualListView = listView.getRefreshableView();
        actualListView.addFooterView(FooterView);
        // A second footer holding "已经到底了", hidden until the end of the list is confirmed.
        emptyFooterText = new TextView(getBaseActivity());
        emptyFooterText.setText("已经到底了");
        emptyFooterText.setTextSize(16.0f);
        emptyFooterText.setGravity(Gravity.CENTER);
        emptyFooterText.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
        initListeners(rootView);
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        listView.mRefreshableView.addFooterView(emptyFooterText);
        emptyFooterText.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        // Starts with both pull directions; the callback narrows this to pull-down only after a
        // short page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        // 设置下拉刷新文本
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        // Pull-down starts again at page 1; pull-up asks for the page held in pageNumber.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshOrders();
            }

        });
        // Must be set before loadDataIfVisible, since both it and refreshOrders do nothing while
        // it is false.
        viewCreated = true;
        loadDataIfVisible();
        return rootView;
    }

    /**
     * Requests the page in pageNumber without clearing noMoreData. is_new is "1" only after a
     * load-more button tap since the last refresh.
     */
    public void loadNextPage() {
        refreshMode = LOAD_MORE_MODE;
        // type defaults to 1 and is read from TongchengActivity, or, under HomeActivity, from a
        // TongchengFragment or DiaoduFragment parent. A type of 1 selects Tongcheng_wait and
        // anything else Tongcheng_wait2. refreshOrders repeats this choice, so both places must
        // change together.
        int type = 1;
        if (hostContext instanceof TongchengActivity) {
            type = ((TongchengActivity) hostContext).getOrderType();
        }
        if (hostContext instanceof HomeActivity) {
            if (getParentFragment() instanceof TongchengFragment) {
                type = ((TongchengFragment) getParentFragment()).getPageNum();
            }
            if (getParentFragment() instanceof DiaoduFragment) {
                type = ((DiaoduFragment) getParentFragment()).getPageLimit();
            }
        }
        if (type == 1) {
            requestOrders(pageNumber + "", isLoadingMore == false ? "0" : "1", HttpUrl.Tongcheng_wait);
        } else {
            requestOrders(pageNumber + "", isLoadingMore == false ? "0" : "1", HttpUrl.Tongcheng_wait2);
        }

    }

    /**
     * Resets paging to page 1 with is_new "0" and REFRESH_MODE, so the reply replaces the list. It
     * does nothing before the view exists, and any exception raised here is caught and dropped.
     */
    public void refreshOrders() {
        try {
            if (viewCreated) {
                pageNumber = 1;
                refreshMode = REFRESH_MODE;
                noMoreData = false;
                isLoadingMore = false;
                int type = 1;
                if (hostContext instanceof TongchengActivity) {
                    type = ((TongchengActivity) hostContext).getOrderType();
                }
                if (hostContext instanceof HomeActivity) {
                    if (getParentFragment() instanceof TongchengFragment) {
                        type = ((TongchengFragment) getParentFragment()).getPageNum();
                    }
                    if (getParentFragment() instanceof DiaoduFragment) {
                        type = ((DiaoduFragment) getParentFragment()).getPageLimit();
                    }
                }

                if (type == 1) {
                    requestOrders("1", "0", HttpUrl.Tongcheng_wait);
                } else {
                    requestOrders("1", "0", HttpUrl.Tongcheng_wait2);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows a loading dialog, created on first use, and sends the order id under
     * REQUEST_CALL_ROBOT. onRequestComplete dismisses the dialog, and a success shows a toast and
     * refreshes the list. The password used is whatever was last read into the field, not a fresh
     * read.
     */
    public void callRobot(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, REQUEST_CALL_ROBOT, WaitFragment.this);

    }

    /**
     * Any message posted here refreshes the list; the handler runs on the looper of the thread
     * that creates the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            refreshOrders();
            return true;
        }
    });

    /**
     * Every startActivityForResult call here uses code 0, and only a code-0 RESULT_OK refreshes
     * the list. A code-0 result that is not OK returns without calling super; other codes go
     * straight to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            refreshOrders();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Position 0 is treated as a non-order row, so position n maps to orders[n-1], and the upper
     * bound skips the footer rows. Errand orders open their detail screen with startActivity, so
     * no result comes back; other orders use request code 0, so an OK result refreshes the list.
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
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * The list is refreshed each time the fragment becomes visible. Before the view exists
     * refreshOrders does nothing, and the loadDataIfVisible call in createFragmentView covers that
     * case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshOrders();

        }
    }
}
