/*
 * Shows a pull-to-refresh list of pickup orders for one shop and date, fetched page by page from
 * one of three endpoints chosen by the from_type extra, and lets the user confirm a pickup or grab
 * a card order from a row. initData reads credentials and intent extras, and initView builds the
 * list. onRefresh and onLoadMore set the static load mode and call requestPage, which posts a
 * request tagged MARK_ORDER_LIST. A single BaseCallBack handles every response: it appends parsed
 * rows to the orders list that the adapter renders, updates the page counter and pull mode, and
 * reloads the list after a successful call, pickup or grab. CardRecordAdapter builds each row from
 * the order's flags, showing buttons, times, goods grouped by pocket, a packing fee, remark images
 * and exception images. initData must run before any request, because requestPage reads the
 * preferences and fields that initData fills.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.QucanStaResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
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
 * 订单查询列表页面
 */
public class CardRecordListActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * The two load modes are stored in loadMode when a request starts, and the callback reads them
     * later. Only MODE_REFRESH makes requestSuccess clear the orders list before appending, so a
     * load-more adds rows to the end.
     */
    private final static int MODE_REFRESH = 0x0;
    private final static int MODE_LOAD_MORE = 0x1;

    /**
     * Static, so every instance of this activity shares one value. The callback acts on whichever
     * mode onRefresh or onLoadMore set last, not on the mode of the request that is being
     * answered.
     */
    private static int loadMode;

    /**
     * MARK_ORDER_LIST, MARK_CALL, MARK_TAKE_MEAL and MARK_GRAB_ORDER are passed to OkhttpUtils
     * with each request and handed back to requestSuccess, whose switch uses them to pick a
     * branch, so the four values must stay distinct.
     */
    private final static int MARK_ORDER_LIST = 0x3;

    private final static int MARK_CALL = 0x4;

    private final static int MARK_TAKE_MEAL = 78;

    private final static int MARK_GRAB_ORDER = 789;


    /**
     * 用户名密码
     */
    private String username;
    /**
     * requestPage re-reads this from preferences before every list request, but callRobot sends
     * the value cached by initData.
     */
    private String password;
    /**
     * 标题
     */
    private TextView titleView;

    /**
     * The list shows this view in place of rows while the adapter has no orders; initView sets its
     * text.
     */
    View emptyView;

    private PullToRefreshListView listView;
    private CardRecordAdapter adapter;
    private LinearLayout emptyContainer;
    private String isOrder;

    /**
     * 订单数据集合
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();

    private SharedPreferences preferences;
    private String shopId;
    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoad = true;

    /**
     * Next page number sent to the server. It starts at 1, rises by one after each non-empty page,
     * and returns to 1 on refresh or when a short page marks the end.
     */
    private int page = 1;
    private boolean hasMore = false;
    /**
     * Set to true the first time a page comes back empty or with fewer than 20 rows, and cleared
     * again only by onRefresh. While it is true, requestSuccess no longer switches the list back
     * to pulling from both ends.
     */
    private boolean isLastPage = false;
    private int footerVisibility = View.GONE;
    private String shopName;
    /**
     * The only callback for every request this screen sends: the order list, robot call, pickup
     * and grab. It keeps one Gson instance for parsing list responses.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // The dialog is shown only by grabOrder and callRobot. It is closed here once any
            // request finishes, whether the request succeeded or failed.
            if (null != loadingDialog && loadingDialog.isShowing()) {

                loadingDialog.dismiss();

            }
            // Both modes end the pull-to-refresh spinner in the same way, so the indicator stops
            // whichever end the user pulled.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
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
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed response's JSON is passed to ActivityUtils.processingAccountFreeze. Nothing
            // else happens here: the list is left as it was.
            ActivityUtils.processingAccountFreeze(CardRecordListActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity. Any exception from starting it is ignored, and
            // this activity stays open.
            try {
                CardRecordListActivity.this.startActivity(new Intent(CardRecordListActivity.this, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case MARK_ORDER_LIST:
                    // Clearing only on refresh lets a load-more append its page after the rows
                    // already shown.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    // The response must carry a non-null data.rows. Both the size checks and
                    // addAll below dereference it without a check.
                    QucanStaResponse response = gson.fromJson(jsonObj.toString(), QucanStaResponse.class);

                    if (response.data.rows.size() > 0) {
                        // For example, a refresh (page 1) that returns 20 rows leaves page at 2,
                        // ready for the next load-more.
                        page += 1;
                    }

                    // The first empty page marks the end: isLastPage becomes true and page goes
                    // back to 1. A later empty page, with isLastPage already true, only sets the
                    // footer flag to GONE.
                    if (response.data.rows.size() == 0) {
                        if (!isLastPage) {
                            isLastPage = !isLastPage;
                            page = 1;
                            footerVisibility = View.VISIBLE;

                        } else {
                            footerVisibility = View.GONE;
                        }
                    }

                    orders.addAll(response.data.rows);

                    // A page with 20 or more rows counts as full. For example, a refresh returns
                    // 20 rows, so page becomes 2 and the mode is BOTH. A load-more then returns 7
                    // rows, so page becomes 3, then drops back to 1 in the else branch. The mode
                    // becomes PULL_FROM_START and isLastPage turns true, which stops further
                    // pull-ups until the next refresh.
                    if (response.data.rows.size() >= 20) {
                        if (!isLastPage) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!isLastPage) {
                            page = 1;
                            isLastPage = !isLastPage;
                            footerVisibility = View.VISIBLE;
                        }
                    }

                    // The adapter reads the same orders list, so this one call redraws both
                    // appended and cleared rows.
                    adapter.notifyDataSetChanged();
                    break;
                // The three action results each show a toast and then call onRefresh, which
                // reloads from page 1 so that rows show the changed pickup or card state.
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    onRefresh();
                    break;
                case MARK_TAKE_MEAL:
                    UIUtils.showToastSafe("取餐成功！");
                    onRefresh();
                    break;
                case MARK_GRAB_ORDER:
                    UIUtils.showToastSafe("抢单成功！");
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    };
    private LoadingDialog loadingDialog;
    /**
     * Every message this handler receives triggers a full refresh; the message contents are
     * ignored.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            onRefresh();
            return true;
        }
    });
    /**
     * Replaced in initData by the "type" extra, which can be null. requestPage treats null and
     * empty the same as "1".
     */
    private String type = "1";
    /**
     * Selects the endpoint: 1 uses qucanStaDetail, 2 uses cardStaDetail, and any other value uses
     * submit_order_list. A value of 3 also makes requestPage send a whole-day time range and makes
     * rows show the delivery time.
     */
    private int fromType = 1;
    private HashMap<Integer, View> viewCache = new HashMap<>();
    /**
     * Prefix added to every relative image path taken from remarks_images and unusual_info.imgs,
     * both for loading the image and for the gallery list.
     */
    private String imageBaseUrl = "http://img.example";

    @Override
    public void initData() {

        // Credentials come from the shared preferences, and the shop and date come from the
        // launching intent. Without a "date" extra, date stays null and requestPage concatenates
        // that null into its request.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");

        shopName = getIntent().getStringExtra("shop_name");
        shopId = getIntent().getStringExtra("shop_id");
        type = getIntent().getStringExtra("type");

        date = getIntent().getStringExtra("date");
        // A missing "from_type" extra defaults to 1, the qucanStaDetail endpoint.
        fromType = getIntent().getIntExtra("from_type", 1);

    }


    @Override
    public void initView() {
        // Uses the fields set by initData: shopName for the title and shopId to decide whether to
        // load here or in onResume.
        setContentView(R.layout.activity_qu_list);

        ButterKnife.bind(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tv_all).setVisibility(View.GONE);

        listView = (PullToRefreshListView) findViewById(R.id.myxlistview);
        //空数据布局
        emptyView = findViewById(R.id.empty);


        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");


        findViewById(R.id.tv_all).setVisibility(View.GONE);
        // The adapter is built over the same orders list that the callback clears and fills, so no
        // data is copied between them.
        adapter = new CardRecordAdapter(orders);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        // A translucent selector stops a tapped row from showing the default highlight.
        Drawable drawable = getResources().getDrawable(R.color.translucence);

        listView.getRefreshableView().setSelector(drawable);
        listView.setOnItemClickListener(this);
        // The list starts by allowing pulls from both ends. requestSuccess later narrows it to
        // PULL_FROM_START once a short page arrives.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) sets labels for the bottom load-more indicator, and
        // (true, false) below sets labels for the top refresh indicator.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        listView.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel(
                "下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");


        // Pulling up loads the next page into the list; pulling down reloads it from page 1.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });

        titleView.setText(shopName);
        // The list loads here only when there is no shop id; otherwise onResume loads it.
        if (TextUtils.isEmpty(shopId)) {
            onRefresh();
        }


    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 点击条目
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The click position is offset by one from the orders index, so position 0 opens nothing
        // and position n opens orders[n - 1]. Positions beyond the list size are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(CardRecordListActivity.this,
                    OrderDetailActivity2.class);
            // Only the order id is passed, so OrderDetailActivity2 has to fetch the rest of the
            // order itself.
            intent.putExtra("orderId", orders.get(position - 1).id);
            startActivity(intent);

        }
    }


    /**
     * 加载更多
     */
    public void onLoadMore() {
        // Sends the current page field, so a load-more after a 20-row page asks for page 2.
        // fromType chooses the endpoint the same way as in onRefresh.
        loadMode = MODE_LOAD_MORE;
        if (fromType == 1) {
            requestPage("" + page, "0", HttpUrl.qucanStaDetail);
        } else if (fromType == 2) {
            requestPage("" + page, "0", HttpUrl.cardStaDetail);
        } else {
            requestPage("1", "1", HttpUrl.submit_order_list);
        }

    }

    /**
     * Resets paging before the request: page goes to 1, the mode becomes refresh, and isLastPage
     * is cleared. The first response therefore replaces the list and can enable pull-up again.
     */
    public void onRefresh() {
        try {
            System.out.println("测试11111111");
            page = 1;
            loadMode = MODE_REFRESH;
            isLastPage = false;
            if (fromType == 1) {
                requestPage("1", "1", HttpUrl.qucanStaDetail);
            } else if (fromType == 2) {
                requestPage("1", "1", HttpUrl.cardStaDetail);
            } else {
                requestPage("1", "1", HttpUrl.submit_order_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            // A failure while building or sending the request is only printed; the list and
            // spinner are left as they are.
            System.out.println("测试333333" + e.toString());
        }


    }

    /**
     * 请求订单列表；页码取自 page 字段，pageNo 与 isNew 不参与请求
     */
    private void requestPage(String pageNo, String isNew, String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // The password is re-read from preferences on every request, but the username is the one
        // cached by initData.
        password = preferences.getString("password", "");
        // The argument passed after the page number is "1" when type is set and differs from "1",
        // and "2" otherwise, which includes a null or empty type. The fromType == 3 test then
        // picks the request shape.
        if (!TextUtils.isEmpty(type) && !type.equals("1")) {
            if (fromType != 3) {
                // The single-day request form, which passes the date string as it came from the
                // intent.
                HashMap<String, String> hashMap = NormalRequest.NormalDatePageShopRequest(username, password, url, date, "" + page, "1", shopId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callback, MARK_ORDER_LIST, this);
            } else {
                // fromType 3 sends the date as a whole-day range. For date "2020-01-02" it sends
                // from "2020-01-02 00:00:00" to "2020-01-02 23:59:59".
                HashMap<String, String> hashMap = NormalRequest.NormalStartEndDatePageShopRequest(username, password, url,
                        date + " 00:00:00", date + " 23:59:59", "" + page, "1", shopId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callback, MARK_ORDER_LIST, this);
            }
        } else if (fromType != 3) {
            HashMap<String, String> hashMap = NormalRequest.NormalDatePageShopRequest(username, password, url, date, "" + page, "2", shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callback, MARK_ORDER_LIST, this);
        } else {
            HashMap<String, String> hashMap = NormalRequest.NormalStartEndDatePageShopRequest(username, password, url,
                    date + " 00:00:00", date + " 23:59:59", "" + page, "2", shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callback, MARK_ORDER_LIST, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a shop id, the list is reloaded each time the screen comes to the front, for
        // example after returning from the order detail page.
        if (!TextUtils.isEmpty(shopId)) {
            this.onRefresh();
        }

    }

    private String date;


    /**
     * Holds the views of one inflated row, found once and stored as the row's tag, so recycled
     * rows skip findViewById.
     */
    public class MyHolder {
        public LinearLayout layoutHeight;
        public TextView qucanButton;
        public TextView orderNoView;
        public ImageView fromTypeIcon;
        public TextView shopNameView;
        public TextView restaurantNumberView;
        public TextView pickupTimeView;
        public LinearLayout incomeLayout;
        public TextView incomeView;
        public TextView memoView;
        public TextView exceptionView;
        public TextView cardButton;
        public TextView priceView;
        public TextView createTypeView;
        public LinearLayout goodsLayout;
        public View backgroundView;
        public LinearLayout operationLayout;
        public LinearLayout remarkImagesLayout;
        public LinearLayout remarkImagesContainer;
        public TextView exceptionInfoView;
        public LinearLayout exceptionLayout;
        public LinearLayout exceptionImagesLayout;
        public ImageView exceptionImage1;
        public ImageView exceptionImage2;
        public ImageView exceptionImage3;
        public ImageView bookingIcon;
    }


    private class CardRecordAdapter extends MyBaseAdapter {

        /**
         * The collection passed in is the activity's orders list; getView also reads orders
         * directly by position.
         */
        public CardRecordAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Rows are recycled, so every visibility, text, listener and child list set below is
            // set again on each call. Otherwise one order's state would show up on another order's
            // row.
            View view = convertView;
            // This position starts at 0 and indexes orders directly, unlike the shifted position
            // in onItemClick.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            final MyHolder holder;
            if (view == null) {
                view = View.inflate(CardRecordListActivity.this, R.layout.item_new_qu_list, null);

                holder = new MyHolder();
                holder.layoutHeight = (LinearLayout) view.findViewById(R.id.ll_add_height_test);

                holder.qucanButton = (TextView) view.findViewById(R.id.tv_qu);
                holder.orderNoView = (TextView) view.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) view.findViewById(R.id.iv_from_type);
                holder.shopNameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.restaurantNumberView = (TextView) view.findViewById(R.id.tv_restaurant_number);
                holder.pickupTimeView = (TextView) view.findViewById(R.id.tv_quhuo_time);
                holder.incomeLayout = (LinearLayout) view.findViewById(R.id.ll_yingde);
                holder.incomeView = (TextView) view.findViewById(R.id.tv_yingde);
                holder.memoView = (TextView) view.findViewById(R.id.tv_order_memo);
                holder.exceptionView = (TextView) view.findViewById(R.id.tv_exception);
                holder.cardButton = (TextView) view.findViewById(R.id.tv_card);
                holder.priceView = (TextView) view.findViewById(R.id.tv_price);
                holder.createTypeView = (TextView) view.findViewById(R.id.tv_create_type);
                holder.goodsLayout = (LinearLayout) view.findViewById(R.id.ll_goods);
                holder.backgroundView = view.findViewById(R.id.view_bg);
                holder.operationLayout = (LinearLayout) view.findViewById(R.id.ll_op);


                holder.remarkImagesLayout = (LinearLayout) view.findViewById(R.id.ll_bei_img);
                holder.remarkImagesContainer = (LinearLayout) view.findViewById(R.id.ll_beizhu_img);


                holder.exceptionInfoView = (TextView) view.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) view.findViewById(R.id.ll_exception);
                holder.exceptionImagesLayout = (LinearLayout) view.findViewById(R.id.ll_e_img);
                holder.exceptionImage1 = (ImageView) view.findViewById(R.id.iv_e1);
                holder.exceptionImage2 = (ImageView) view.findViewById(R.id.iv_e2);
                holder.exceptionImage3 = (ImageView) view.findViewById(R.id.iv_e3);
                holder.bookingIcon = (ImageView) view.findViewById(R.id.iv_yuyue);


                view.setTag(holder);

            } else {
                holder = (MyHolder) view.getTag();
            }

            // Resetting to GONE first clears the icon left by a recycled row; it is shown again
            // only for is_book "1". is_book must be non-null, since equals is called on it.
            holder.bookingIcon.setVisibility(View.GONE);
            if (order.is_book.equals("1")) {
                holder.bookingIcon.setVisibility(View.VISIBLE);
            }

            // The extra-height block appears only on the first row, giving the top of the list a
            // gap.
            if (position == 0) {
                holder.layoutHeight.setVisibility(View.VISIBLE);
            } else {
                holder.layoutHeight.setVisibility(View.GONE);
            }
            holder.operationLayout.setVisibility(View.GONE);
            // from_type "1" and "2" get their own logos, "0", "3" and "4" share one icon, "8" has
            // its own, and any other value gets the generic logo. from_type must be non-null.
            if (order.from_type.equals("1")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }

            holder.orderNoView.setText("订单编号：" + order.order_num);

            // The pickup number is hidden when it is empty or "0"; otherwise it is shown as "#"
            // followed by the number.
            if (TextUtils.isEmpty(order.restaurant_number)) {
                holder.restaurantNumberView.setVisibility(View.GONE);
            } else {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumberView.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumberView.setVisibility(View.VISIBLE);
                    holder.restaurantNumberView.setText("#" + order.restaurant_number);
                }

            }

            // The pickup button sends this row's order id through confirmTakeMeal. Whether the
            // button is shown is decided by the flag branches below.
            holder.qucanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmTakeMeal(order.id);
                }
            });
            // All three action views start hidden, and the is_open_card branches below switch on
            // only the ones this order needs.
            holder.exceptionView.setVisibility(View.GONE);
            holder.cardButton.setVisibility(View.GONE);
            holder.qucanButton.setVisibility(View.GONE);

            // getPickupCountdown returns the ready text, the overdue text, or a countdown such as
            // "5分钟后". Only a countdown gets the four-character suffix " 可取货".
            String statusMessage = getPickupCountdown(order.pre_pickup_time);
            if (!statusMessage.equals("可取餐") && !statusMessage.equals("取餐已超时")) {
                statusMessage += " 可取货";
            }

            // The ready text is green and the overdue text is red. A countdown is split four
            // characters from the end: "5分钟后 可取货" has 8 characters, so 0–4 is red and 4–8, the
            // suffix, is gray.
            SpannableString ss = new SpannableString(statusMessage);
            ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
            ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
            if (statusMessage.equals("可取餐")) {
                ss.setSpan(greenSpan, 0, statusMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (statusMessage.equals("取餐已超时")) {
                ss.setSpan(redSpan2, 0, statusMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(redSpan2, 0, statusMessage.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(graySpan, statusMessage.length() - 4, statusMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.pickupTimeView.setText(ss);

            holder.shopNameView.setText(order.shop_name);

            // Shown here with the pre-income amount, but every is_open_card branch below sets this
            // layout again.
            holder.incomeLayout.setVisibility(View.VISIBLE);
            holder.incomeView.setText(order.shop_pre_income + "元");

            if (TextUtils.isEmpty(order.memo)) {
                holder.memoView.setVisibility(View.GONE);
            } else {
                holder.memoView.setText("订单备注：" + order.memo);
                holder.memoView.setVisibility(View.VISIBLE);
            }
            // Old remark image rows are removed first, because a recycled row still holds the
            // previous order's images.
            holder.remarkImagesLayout.setVisibility(View.GONE);
            holder.remarkImagesContainer.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.remarkImagesLayout.setVisibility(View.VISIBLE);

                String[] imgs;
                // The path list is split on ";" when present and otherwise on ",". A value with
                // neither separator is treated as a single path.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {
                    if (order.remarks_images.contains(";")) {
                        imgs = order.remarks_images.split(";");
                    } else {
                        imgs = order.remarks_images.split(",");
                    }
                } else {
                    imgs = new String[]{order.remarks_images};
                }


                // This list is captured by each image's click listener and passed as JSON to
                // PhotoActivity3, so it must hold every URL in display order.
                final ArrayList<String> urls = new ArrayList<>();
                urls.clear();
                ArrayList<ImageView> imageViewArrayList = new ArrayList<>();
                // Images are laid out four to a horizontal row. For 6 paths, the pass at i1 = 0
                // fills one row with four images, and the pass at i1 = 4 adds a second row with
                // two.
                for (int i1 = 0; i1 < imgs.length; i1 += 4) {
                    View view_line_beizhu = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout ll_beizhu = (LinearLayout) view_line_beizhu.findViewById(R.id.ll_beizhu);
                    View view_img = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_bei = (ImageView) view_img.findViewById(R.id.iv_img);
                    ll_beizhu.addView(view_img);
                    imageViewArrayList.add(iv_bei);
                    urls.add(imageBaseUrl + imgs[i1]);

                    if (i1 + 1 < imgs.length) {
                        View view_img2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv_bei2 = (ImageView) view_img2.findViewById(R.id.iv_img);
                        ll_beizhu.addView(view_img2);
                        imageViewArrayList.add(iv_bei2);
                        urls.add(imageBaseUrl + imgs[i1 + 1]);
                    }
                    if (i1 + 2 < imgs.length) {
                        View view_img3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv_bei3 = (ImageView) view_img3.findViewById(R.id.iv_img);
                        ll_beizhu.addView(view_img3);
                        imageViewArrayList.add(iv_bei3);
                        urls.add(imageBaseUrl + imgs[i1 + 2]);
                    }
                    if (i1 + 3 < imgs.length) {
                        View view_img4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv_bei4 = (ImageView) view_img4.findViewById(R.id.iv_img);
                        ll_beizhu.addView(view_img4);
                        imageViewArrayList.add(iv_bei4);
                        urls.add(imageBaseUrl + imgs[i1 + 3]);
                    }
                    holder.remarkImagesContainer.addView(view_line_beizhu);
                }
                // imageViewArrayList gets exactly one view per path, in the same order, so index
                // i1 matches both imgs[i1] and urls[i1].
                for (int i1 = 0; i1 < imgs.length; i1++) {

                    Picasso.with(CardRecordListActivity.this).load(imageBaseUrl + imgs[i1]).into(imageViewArrayList.get(i1));


                    // The tag stores the image's index, so the shared listener can tell
                    // PhotoActivity3 which image to open first.
                    imageViewArrayList.get(i1).setTag(i1);
                    imageViewArrayList.get(i1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CardRecordListActivity.this, PhotoActivity3
                                    .class);
                            intent.putExtra("imgs", new Gson().toJson(urls));
                            intent.putExtra("ID", ((Integer) view.getTag()).intValue());
                            startActivity(intent);

                        }
                    });
                }
            }


            // This label is shown only in branches where the order's shop income is not switched
            // off, meaning is_open_shopincome is not "0".
            holder.priceView.setText("商家应得金额：" + order.shop_pre_income + "元");

            // The card button sends this row's order id through grabOrder.
            holder.cardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    grabOrder(order.id);
                }
            });

            // is_open_card "1" with is_check_card "1" uses qucan_status: empty shows the pickup
            // button, "1", "2" or "4" shows the pickup time, and anything else shows the pickup
            // button. With is_check_card not "1", only the card button and income are shown. With
            // is_open_card not "1", an empty qucan_time shows the pickup button; otherwise the
            // time is shown.
            if (order.is_open_card.equals("1")) {
                if (order.is_check_card.equals("1")) {
                    // No pickup status yet, so the countdown stays in place and the pickup button
                    // and operation bar are shown.
                    if (TextUtils.isEmpty(order.qucan_status)) {
                        holder.incomeLayout.setVisibility(View.GONE);
                        holder.priceView.setVisibility(View.VISIBLE);
                        if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                            holder.priceView.setVisibility(View.GONE);
                        }
                        holder.pickupTimeView.setVisibility(View.VISIBLE);
                        holder.cardButton.setVisibility(View.GONE);
                        holder.qucanButton.setVisibility(View.VISIBLE);
                        holder.operationLayout.setVisibility(View.VISIBLE);
                    } else {
                        // These statuses replace the countdown with the recorded pickup time and
                        // hide both buttons.
                        if (order.qucan_status.equals("1") || order.qucan_status.equals("2") || order.qucan_status.equals("4")) {
                            holder.incomeLayout.setVisibility(View.GONE);
                            holder.priceView.setVisibility(View.VISIBLE);
                            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                                holder.priceView.setVisibility(View.GONE);
                            }
                            holder.pickupTimeView.setVisibility(View.VISIBLE);
                            holder.pickupTimeView.setText("取餐时间：" + order.qucan_time);
                            holder.cardButton.setVisibility(View.GONE);
                            holder.qucanButton.setVisibility(View.GONE);
                            holder.operationLayout.setVisibility(View.GONE);
                        } else {
                            holder.incomeLayout.setVisibility(View.GONE);
                            holder.priceView.setVisibility(View.VISIBLE);
                            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                                holder.priceView.setVisibility(View.GONE);
                            }
                            holder.pickupTimeView.setVisibility(View.VISIBLE);
                            holder.cardButton.setVisibility(View.GONE);
                            holder.qucanButton.setVisibility(View.VISIBLE);
                            holder.operationLayout.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // Card not yet checked: the card button is the only action, and the pickup
                    // time and price line are hidden.
                    holder.incomeLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the income layout's space in the row.
                    // Unlike the other branches, this one also allows is_open_shopincome to be
                    // empty.
                    if (!TextUtils.isEmpty(order.is_open_shopincome) && order.is_open_shopincome.equalsIgnoreCase("0")) {
                        holder.incomeLayout.setVisibility(View.INVISIBLE);
                    }
                    holder.priceView.setVisibility(View.GONE);
                    holder.pickupTimeView.setVisibility(View.GONE);
                    holder.cardButton.setVisibility(View.VISIBLE);
                    holder.qucanButton.setVisibility(View.GONE);
                    holder.operationLayout.setVisibility(View.VISIBLE);
                }
            } else {

                // Without card handling, an empty qucan_time means the meal has not been picked up
                // yet, so the pickup button is offered.
                if (TextUtils.isEmpty(order.qucan_time)) {
                    holder.incomeLayout.setVisibility(View.GONE);
                    holder.priceView.setVisibility(View.VISIBLE);
                    if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                        holder.priceView.setVisibility(View.GONE);
                    }
                    holder.pickupTimeView.setVisibility(View.VISIBLE);
                    holder.cardButton.setVisibility(View.GONE);
                    holder.qucanButton.setVisibility(View.VISIBLE);
                    holder.operationLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.incomeLayout.setVisibility(View.GONE);
                    holder.priceView.setVisibility(View.VISIBLE);
                    if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                        holder.priceView.setVisibility(View.GONE);
                    }
                    holder.pickupTimeView.setVisibility(View.VISIBLE);
                    holder.pickupTimeView.setText("取餐时间：" + order.qucan_time);
                    holder.cardButton.setVisibility(View.GONE);
                    holder.qucanButton.setVisibility(View.GONE);
                    holder.operationLayout.setVisibility(View.GONE);
                }
            }


            // Codes "1" to "5" and "8" each get a source label; any other non-empty code gets the
            // same label as "1", and an empty code hides the line.
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createTypeView.setVisibility(View.GONE);
            } else {
                holder.createTypeView.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.createTypeView.setText("订单来源：优送专送订单");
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
                        holder.createTypeView.setText("订单来源：优送专送订单");
                        break;
                }
            }

            // The goods list and the divider are cleared first, because a recycled row may still
            // hold another order's items.
            holder.goodsLayout.removeAllViews();
            holder.backgroundView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {
                // order_item is a JSON array of goods; Gson turns it into GoodsData objects.
                ArrayList<GoodsData> goodsList = new Gson().fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());

                // Collects the distinct non-empty pocket ids in first-seen order. For example,
                // "1", "2", "1" gives ["1", "2"].
                ArrayList<String> pocketIDS = new ArrayList<>();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (!TextUtils.isEmpty(goodsList.get(i).pocket_id)) {
                        if (!pocketIDS.contains(goodsList.get(i).pocket_id)) {
                            pocketIDS.add(goodsList.get(i).pocket_id);
                        }
                    }
                }
                // With no pocket ids, one placeholder is added so the count is 1 and the
                // single-pocket branch lists every item.
                if (pocketIDS.size() == 0) {
                    pocketIDS.add("1");
                }


                // With N distinct ids, headings "口袋1" to "口袋N" are added. Heading i lists goods
                // whose pocket_id equals the text of i + 1, so ids "1" and "2" put each item under
                // its matching heading.
                if (pocketIDS.size() > 1) {
                    for (int i = 0; i < pocketIDS.size(); i++) {
                        View viewPocket = UIUtils.inflate(R.layout.item_pocket2);
                        ((TextView) viewPocket.findViewById(R.id.tv_pocket_name)).setText("口袋" + (i + 1));
                        holder.goodsLayout.addView(viewPocket);
                        for (int j = 0; j < goodsList.size(); j++) {
                            if (("" + (i + 1)).equals(goodsList.get(j).pocket_id)) {
                                GoodsData goodsData = goodsList.get(j);
                                View view_new = View.inflate(CardRecordListActivity.this, R.layout.item_qucan_goods_detail, null);
                                ((TextView) view_new.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                                TextView tv_price = (TextView) view_new.findViewById(R.id.tv_unit);
                                TextView tv_num = (TextView) view_new.findViewById(R.id.tv_number);
                                // With a price, the unit label reads "price元/unit", or "price元"
                                // when there is no unit, and the count view shows "x" and the
                                // number. Without a price, the count and unit go into the unit
                                // label and the count view is hidden.
                                if (!TextUtils.isEmpty(goodsData.price)) {
                                    if (!TextUtils.isEmpty(goodsData.unit)) {
                                        tv_price.setText(goodsData.price + "元/" + goodsData.unit);
                                    } else {
                                        tv_price.setText(goodsData.price + "元");
                                    }

                                    tv_num.setText("x" + goodsData.num);
                                } else {
                                    tv_price.setVisibility(View.VISIBLE);
                                    tv_price.setText("x" + goodsData.num + goodsData.unit);
                                    tv_num.setVisibility(View.GONE);
                                }
                                holder.goodsLayout.addView(view_new);

                            }
                        }
                    }
                } else {
                    // A single pocket lists every item in order, with no heading.
                    for (int j = 0; j < goodsList.size(); j++) {
                        GoodsData goodsData = goodsList.get(j);
                        View view_new = View.inflate(CardRecordListActivity.this, R.layout.item_qucan_goods_detail, null);
                        ((TextView) view_new.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                        TextView tv_price = (TextView) view_new.findViewById(R.id.tv_unit);
                        TextView tv_num = (TextView) view_new.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(goodsData.price)) {
                            if (!TextUtils.isEmpty(goodsData.unit)) {
                                tv_price.setText(goodsData.price + "元/" + goodsData.unit);
                            } else {
                                tv_price.setText(goodsData.price + "元");
                            }
                            tv_num.setText("x" + goodsData.num);
                        } else {
                            tv_price.setVisibility(View.VISIBLE);
                            tv_price.setText("x" + goodsData.num + goodsData.unit);
                            tv_num.setVisibility(View.GONE);
                        }
                        holder.goodsLayout.addView(view_new);
                    }
                }


                // The divider is shown after the goods only when there is no packing fee, because
                // the fee block below shows it anyway.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.backgroundView.setVisibility(View.VISIBLE);
                }
            }

            // The packing fee is shown as an extra goods line with count "1" and unit "份". Its
            // price is the non-empty fee, so it always takes the priced format, for example "2元/份"
            // and "x1".
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData data_dabao = new GoodsData();
                data_dabao.name = "商家应得打包费";
                data_dabao.num = "1";
                data_dabao.price = order.shop_dabao_money;
                data_dabao.unit = "份";
                View view_new = View.inflate(CardRecordListActivity.this, R.layout.item_qucan_goods_detail, null);
                ((TextView) view_new.findViewById(R.id.tv_food_name)).setText(data_dabao.name);
                TextView tv_price = (TextView) view_new.findViewById(R.id.tv_unit);
                TextView tv_num = (TextView) view_new.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(data_dabao.price)) {
                    if (!TextUtils.isEmpty(data_dabao.unit)) {
                        tv_price.setText(data_dabao.price + "元/" + data_dabao.unit);
                    } else {
                        tv_price.setText(data_dabao.price + "元");
                    }
                    tv_num.setText("x" + data_dabao.num);
                } else {
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("x" + data_dabao.num + data_dabao.unit);
                    tv_num.setVisibility(View.GONE);
                }
                holder.goodsLayout.addView(view_new);
                holder.backgroundView.setVisibility(View.VISIBLE);
            }

            // Results from submit_order_list replace the pickup line with the delivery time, and
            // hide it when qucan_info or its time is missing. This overrides whatever the flag
            // branches set.
            if (fromType == 3) {
                holder.pickupTimeView.setVisibility(View.GONE);
                if (order.qucan_info != null && !TextUtils.isEmpty(order.qucan_info.qucan_deliver_time)) {
                    holder.pickupTimeView.setText("交付时间：" + order.qucan_info.qucan_deliver_time);
                    holder.pickupTimeView.setVisibility(View.VISIBLE);
                }
            }
            // Without unusual_info, both exception areas are hidden in the else branch below. With
            // it, the text and images are shown or hidden separately.
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.exceptionInfoView.setText(order.unusual_info.qucan_unusual_info);
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.exceptionLayout.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.exceptionImagesLayout.setVisibility(View.GONE);
                } else {
                    holder.exceptionImagesLayout.setVisibility(View.VISIBLE);
                    holder.exceptionImage1.setVisibility(View.GONE);
                    holder.exceptionImage2.setVisibility(View.GONE);
                    holder.exceptionImage3.setVisibility(View.GONE);

                    // Paths are split on ";" or "," as for remarks. Only two or at least three
                    // entries fill views, and extra entries past the third are not shown. A split
                    // that gives one entry, such as "a;", leaves all three views hidden inside a
                    // visible layout.
                    if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {
                        String[] imgs;
                        if (order.unusual_info.imgs.contains(";")) {
                            imgs = order.unusual_info.imgs.split(";");
                        } else {
                            imgs = order.unusual_info.imgs.split(",");
                        }

                        final ArrayList<String> urls = new ArrayList<>();
                        urls.clear();

                        // Two images fill the first two views, and each listener opens the gallery
                        // at its own index in urls.
                        if (imgs.length == 2) {
                            holder.exceptionImage1.setVisibility(View.VISIBLE);
                            holder.exceptionImage2.setVisibility(View.VISIBLE);
                            Picasso.with(CardRecordListActivity.this).load(imageBaseUrl + imgs[0]).into(holder.exceptionImage1);
                            Picasso.with(CardRecordListActivity.this).load(imageBaseUrl + imgs[1]).into(holder.exceptionImage2);
                            urls.add(imageBaseUrl + imgs[0]);
                            urls.add(imageBaseUrl + imgs[1]);
                            holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CardRecordListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(urls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CardRecordListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(urls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                        }
                        // Three or more paths fill all three views, using only the first three
                        // entries for both the images and the gallery list.
                        if (imgs.length >= 3) {
                            holder.exceptionImage1.setVisibility(View.VISIBLE);
                            holder.exceptionImage2.setVisibility(View.VISIBLE);
                            holder.exceptionImage3.setVisibility(View.VISIBLE);
                            Picasso.with(CardRecordListActivity.this).load(imageBaseUrl + imgs[0]).into(holder.exceptionImage1);
                            Picasso.with(CardRecordListActivity.this).load(imageBaseUrl + imgs[1]).into(holder.exceptionImage2);
                            Picasso.with(CardRecordListActivity.this).load(imageBaseUrl + imgs[2]).into(holder.exceptionImage3);
                            urls.add(imageBaseUrl + imgs[0]);
                            urls.add(imageBaseUrl + imgs[1]);
                            urls.add(imageBaseUrl + imgs[2]);
                            holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CardRecordListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(urls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CardRecordListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(urls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            holder.exceptionImage3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CardRecordListActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(urls));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // A value with no separator is one path, shown in the first view.
                        holder.exceptionImage1.setVisibility(View.VISIBLE);

                        Picasso.with(CardRecordListActivity.this).load(imageBaseUrl + order.unusual_info.imgs).into(holder.exceptionImage1);

                        holder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The gallery list is built when the image is tapped, from the
                                // order captured when the row was bound.
                                final ArrayList<String> urls = new ArrayList<>();
                                urls.add(imageBaseUrl + order.unusual_info.imgs);
                                Intent intent = new Intent(CardRecordListActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(urls));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    }
                }
            } else {
                // Both areas are hidden explicitly, because a recycled row may have shown another
                // order's exception.
                holder.exceptionLayout.setVisibility(View.GONE);
                holder.exceptionImagesLayout.setVisibility(View.GONE);
            }

            return view;
        }
    }


    /**
     * Formats the current device time in the same "yyyy-MM-dd HH:mm:ss" pattern that
     * getPickupCountdown parses.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }


    /**
     * Shows the loading dialog, creating it on first use, and sends the order id with fresh
     * credentials under MARK_GRAB_ORDER. The callback dismisses the dialog and refreshes the list
     * on success.
     */
    private void grabOrder(String orderList) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CardRecordListActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }


        SharedPreferences sharedPrefs = BaseApplication.getSharedPrefs();
        String username = sharedPrefs.getString("username", "");
        String password = sharedPrefs.getString("password", "");
        String url = HttpUrl.QuCard;
        HashMap<String, String> hashMap = NormalIDRequest.NormalIDRequest(username, password, url, orderList);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callback, MARK_GRAB_ORDER, this);
    }


    /**
     * Unlike grabOrder, no loading dialog is shown. The id goes through NormalIDSRequest with
     * fresh credentials under MARK_TAKE_MEAL, and success refreshes the list.
     */
    private void confirmTakeMeal(String orderList) {
        SharedPreferences sharedPrefs = BaseApplication.getSharedPrefs();
        String username = sharedPrefs.getString("username", "");
        String password = sharedPrefs.getString("password", "");
        String url = HttpUrl.Qucan;
        HashMap<String, String> hashMap = NormalIDSRequest.NormalIDSRequest(username, password, url, orderList);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callback, MARK_TAKE_MEAL, this);
    }

    /**
     * Shares the loading dialog with grabOrder and sends the order id under MARK_CALL. Success
     * shows a toast and refreshes the list.
     */
    public void callRobot(String id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CardRecordListActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Uses the credentials cached on the activity, not values re-read from preferences as
        // grabOrder and confirmTakeMeal do.
        String username = this.username;
        String password = this.password;

        String url = HttpUrl.callrobot;
        HashMap<String, String> hashMap = NormalOrderIDRequest.NormalOrderIDRequest(username, password, url, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callback, MARK_CALL, this);
    }


    /**
     * Returns a countdown to pickupTime, the ready text, or the overdue text. A null or unparsable
     * time is caught and also gives the ready text.
     */
    private String getPickupCountdown(String pickupTime) {
        String result = "可取餐";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = sdf.parse(pickupTime);

            Date now = new Date();
            if (startDate.getTime() > now.getTime()) {
                // The difference is split into whole days, hours and minutes, and seconds are
                // dropped. For 90,061,000 ms, days = 1, hours = 3,661,000 / 3,600,000 = 1 and
                // minutes = 61,000 / 60,000 = 1, giving "1天1小时1分钟后". Under one minute gives
                // "0分钟后".
                long diff = startDate.getTime() - now.getTime();//差值单位为毫秒
                long days = diff / (1000 * 60 * 60 * 24);


                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days > 0) {
                    result = days + "天" + hours + "小时" + minutes + "分钟后";
                } else {
                    if (hours > 0) {
                        result = hours + "小时" + minutes + "分钟后";
                    } else {
                        result = minutes + "分钟后";
                    }
                }
            } else {
                // A pickup time up to ten minutes in the past still counts as ready. Beyond
                // 600,000 ms past, the overdue text is returned.
                if ((now.getTime() - startDate.getTime()) > 10 * 60 * 1000) {
                    result = "取餐已超时";
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

}
