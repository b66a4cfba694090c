/*
 * Shows one shop's order history in a pull-to-refresh list, opens an order's detail on tap, and
 * displays remark and exception photos in a full-screen viewer. A pull-down, or any return to the
 * foreground, calls onRefresh, which resets the paging state and asks loadOrders for page 1; a
 * pull-up calls onLoadMore for whatever page the last response left. Every request goes through
 * OkhttpUtils with the one shared callback, and the mark it passes back picks the branch that
 * runs. One branch merges rows into orders; the other two confirm an action and then refresh. The
 * adapter draws straight from the same orders list, so a notifyDataSetChanged after a merge is all
 * it takes to redraw. The paging fields page, fallbackLoaded and allLoaded are shared between the
 * callback and the two loaders.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

public class ShopListOrderRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final int modeRefresh = 0;
    /**
     * Static, so every instance of this activity shares one value. onRefresh or onLoadMore sets it
     * just before sending a list request. The callback reads it when the reply arrives, to decide
     * whether to clear orders and which spinner to stop.
     */
    private static int loadMode = modeRefresh;
    /**
     * Request marks handed to OkhttpUtils and passed back to the callback, so requestSuccess can
     * tell an order-list page from a robot-call or a submit confirmation.
     */
    private static final int orderListMark = 3;
    private static final int callRobotMark = 4;
    private static final int submitOrderMark = 6;
    private static final int modeLoadMore = 1;//加载更多

    private LoadingDialog loadingDialog;
    private TextView titleText;
    private LinearLayout backLayout;

    private SharedPreferences prefs;
    /**
     * username and password come from shared preferences; password is read again before each list
     * load, username only once in initData.
     */
    private String username, password, shopName, shopId;
    private PullToRefreshListView listView;
    private OrderRecordAdapter adapter;
    /**
     * Backing list for the adapter. The same instance is given to OrderRecordAdapter and read by
     * getView and onItemClick, so it is changed in place with clear and addAll rather than
     * replaced.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private boolean firstLoad = true;
    /**
     * Next page number to request. It starts at 1, goes up by one after each page that has rows,
     * and goes back to 1 when the fallback phase begins.
     */
    private int page = 1;
    /**
     * Set at the end of initView. onRefresh does nothing until then, so it never reaches listView
     * or the adapter before they exist.
     */
    private boolean viewReady = false;
    private boolean hasMore = false;
    /**
     * False in the first phase after a refresh. It turns true when a page comes back short or
     * empty, and page resets to 1 at the same time. A later short page in this state sets
     * allLoaded instead.
     */
    private boolean fallbackLoaded = false;
    /**
     * When true, onLoadMore sends is_new "0" instead of "1"; onRefresh clears it.
     */
    private boolean allLoaded;
    private String isOrder;

    /**
     * One callback serves every request this screen makes; the mark argument tells which request
     * finished.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Runs for every kind of request, so it hides the action dialog and also stops the
            // pull-to-refresh spinner, whichever direction started the load.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case modeRefresh:
                    if (listView != null) listView.onRefreshComplete();
                    break;
                case modeLoadMore:

                    if (listView != null) listView.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed reply is passed to ActivityUtils.processingAccountFreeze together with this
            // activity, whatever the mark.
            ActivityUtils.processingAccountFreeze(ShopListOrderRecordActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // If opening the login screen fails, the exception is swallowed and this screen stays
            // as it is.
            try {
                startActivity(new Intent(ShopListOrderRecordActivity.this, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case orderListMark:
                    // Only a refresh replaces the list; a load-more appends to the rows already
                    // shown.
                    if (loadMode == modeRefresh) {
                        orders.clear();
                    }
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // page advances only when rows arrive, so after an empty reply the next
                    // request repeats the same page number.
                    if (response.data.rows.size() > 0) {
                        page++;
                    }
                    // An empty page in the first phase starts the fallback phase from page 1. The
                    // size check below then sees fallbackLoaded already true and sets allLoaded as
                    // well, so one empty reply after a refresh sets both flags.
                    if (response.data.rows.size() == 0) {
                        if (!fallbackLoaded) {
                            fallbackLoaded = true;
                            page = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                        }
                    }
                    orders.addAll(response.data.rows);
                    // A reply of 20 or more rows counts as a full page, so more may follow.
                    // Pull-up is re-enabled only in the first phase. Example: a refresh that
                    // returns 20 rows leaves page at 2 with mode BOTH, so the next pull-up asks
                    // for page 2.
                    if (response.data.rows.size() >= 20) {
                        if (!fallbackLoaded) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        // A short page turns pull-up off. In the first phase it starts the
                        // fallback phase from page 1; in the fallback phase it marks everything
                        // loaded. Example: a refresh that returns 5 rows raises page to 2, then
                        // resets it to 1 with fallbackLoaded true.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!fallbackLoaded) {
                            page = 1;
                            fallbackLoaded = true;
                            footerVisibility = View.VISIBLE;
                        } else {
                            allLoaded = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Both action confirmations dismiss the dialog, show a toast, then refresh, so the
                // list reloads from page 1 after the change.
                case callRobotMark:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    onRefresh();
                    break;
                case submitOrderMark:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("交付成功！");
                    onRefresh();
                    break;
            }
        }
    };
    /**
     * Chooses which history request loadOrders builds. initData replaces it with the intent's
     * "type" extra; if that extra is null, TextUtils.isEmpty treats it like "1".
     */
    private String type = "1";
    private int defaultStatus = 1;

    @Override
    public void initData() {
        // Preferences and intent extras are read here. listView, the adapter and the title set up
        // in initView depend on these values, and loadOrders sends them with every request.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order", "");
        shopName = getIntent().getStringExtra("shop_name");
        shopId = getIntent().getStringExtra("shop_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_list_order_record);
        backLayout = (LinearLayout) findViewById(R.id.iv_back);
        backLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        listView = (PullToRefreshListView) findViewById(R.id.myxlistview);
        // The adapter wraps the orders list itself, not a copy, so the callback's changes to
        // orders show up after notifyDataSetChanged.
        adapter = new OrderRecordAdapter(orders);
        listView.setAdapter(adapter);
        Drawable listDrawable = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(listDrawable);
        listView.setOnItemClickListener(this);
        // Both directions start enabled. The callback narrows this to PULL_FROM_START once a page
        // comes back short.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) sets the labels of the end (pull-up) loading layout;
        // the (true, false) calls below set the start (pull-down) one.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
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
        titleText.setText(shopName);
        // From here on onRefresh may issue requests; onResume relies on this to start the first
        // load.
        viewReady = true;

    }


    /**
     * Holds a row's child views in the row's tag, so a recycled convertView is rebound without
     * repeated findViewById calls. Because rows are reused, getView has to reset every visibility
     * and container it may have changed for an earlier order.
     */
    public class MyHolder {
        public LinearLayout exceptionLayout;
        public LinearLayout priceLayout;
        public LinearLayout diandanLayout;
        public LinearLayout submitLayout;
        public LinearLayout opLayout;
        public ImageView fromTypeIcon;
        public ImageView bookIcon;
        public ImageView unusualImage1, unusualImage2, unusualImage3;
        public LinearLayout unusualImagesLayout;
        public LinearLayout remarkImagesLayout;
        public LinearLayout remarkImagesContainer;
        public LinearLayout addHeightLayout;
        public LinearLayout goodsLayout;
        public LinearLayout yingdeLayout;
        public TextView restaurantNumber;
        public TextView priceText;
        public TextView diandanText;
        public TextView cardText;
        public TextView createTypeText;
        public TextView exceptionInfoText;
        public TextView shopName;
        public TextView quLabel;
        public TextView orderNo;
        public TextView pickupTime;
        public View bgView;
        public TextView yingdeText;
        public TextView orderMemo;
        public TextView exceptionText;
    }

    //列表的adapter
    private class OrderRecordAdapter extends MyBaseAdapter {


        /**
         * Hands the orders list to MyBaseAdapter; getView itself looks up rows in orders by
         * position.
         */
        public OrderRecordAdapter(Collection<?> mList) {
            super(mList);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder myHolder;
            View view = null;
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            // A new row is inflated and its views are cached in a MyHolder only when there is no
            // view to recycle; otherwise the holder comes from the tag.
            if (convertView == null) {
                view = View.inflate(ShopListOrderRecordActivity.this, R.layout.item_new_qu_list, null);
                myHolder = new MyHolder();

                myHolder.addHeightLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                myHolder.quLabel = (TextView) view.findViewById(R.id.tv_qu);
                myHolder.orderNo = (TextView) view.findViewById(R.id.tv_order_no);
                myHolder.fromTypeIcon = (ImageView) view.findViewById(R.id.iv_from_type);
                myHolder.shopName = (TextView) view.findViewById(R.id.tv_shop_name);
                myHolder.restaurantNumber = (TextView) view.findViewById(R.id.tv_restaurant_number);
                myHolder.pickupTime = (TextView) view.findViewById(R.id.tv_quhuo_time);
                myHolder.yingdeLayout = (LinearLayout) view.findViewById(R.id.ll_yingde);
                myHolder.yingdeText = (TextView) view.findViewById(R.id.tv_yingde);
                myHolder.orderMemo = (TextView) view.findViewById(R.id.tv_order_memo);
                myHolder.exceptionText = (TextView) view.findViewById(R.id.tv_exception);
                myHolder.cardText = (TextView) view.findViewById(R.id.tv_card);
                myHolder.priceText = (TextView) view.findViewById(R.id.tv_price);
                myHolder.opLayout = (LinearLayout) view.findViewById(R.id.ll_op);
                myHolder.createTypeText = (TextView) view.findViewById(R.id.tv_create_type);
                myHolder.goodsLayout = (LinearLayout) view.findViewById(R.id.ll_goods);
                myHolder.bgView = view.findViewById(R.id.view_bg);
                myHolder.submitLayout = (LinearLayout) view.findViewById(R.id.tv_submit);
                myHolder.exceptionInfoText = (TextView) view.findViewById(R.id.tv_exception_info);
                myHolder.exceptionLayout = (LinearLayout) view.findViewById(R.id.ll_exception);
                myHolder.remarkImagesLayout = (LinearLayout) view.findViewById(R.id.ll_bei_img);
                myHolder.remarkImagesContainer = (LinearLayout) view.findViewById(R.id.ll_beizhu_img);
                myHolder.unusualImagesLayout = (LinearLayout) view.findViewById(R.id.ll_e_img);
                myHolder.unusualImage1 = (ImageView) view.findViewById(R.id.iv_e1);
                myHolder.unusualImage2 = (ImageView) view.findViewById(R.id.iv_e2);
                myHolder.unusualImage3 = (ImageView) view.findViewById(R.id.iv_e3);
                myHolder.bookIcon = (ImageView) view.findViewById(R.id.iv_yuyue);
                view.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
                view = convertView;
            }
            // The booking icon is hidden first, because a recycled row may still show it from the
            // previous order.
            myHolder.bookIcon.setVisibility(View.GONE);
            if (order.is_book.equals("1")) {
                myHolder.bookIcon.setVisibility(View.VISIBLE);
            }
            // The extra-height spacer appears only above the first row.
            if (position == 0) {
                myHolder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                myHolder.addHeightLayout.setVisibility(View.GONE);
            }

            // from_type codes "1", "2" and "8" each get their own icon, "0", "3" and "4" share
            // one, and any other value falls back to the generic logo.
            if (order.from_type.equals("1")) {//美团平台
                myHolder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                myHolder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                myHolder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                myHolder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                myHolder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }


            myHolder.orderNo.setText("订单编号：" + order.order_num);
            // The "#" number is shown only when restaurant_number is non-empty and not "0"; for
            // example "12" shows "#12".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    myHolder.restaurantNumber.setVisibility(View.GONE);
                } else {
                    myHolder.restaurantNumber.setVisibility(View.VISIBLE);
                    myHolder.restaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                myHolder.restaurantNumber.setVisibility(View.GONE);
            }

            myHolder.quLabel.setVisibility(View.GONE);
            myHolder.pickupTime.setText("取餐时间：" + order.qucan_time);
            myHolder.shopName.setVisibility(View.VISIBLE);
            myHolder.shopName.setText(order.shop_name);
            if (!TextUtils.isEmpty(order.memo)) {
                myHolder.orderMemo.setText("订单备注：" + order.memo);
                myHolder.orderMemo.setVisibility(View.VISIBLE);
            } else {
                myHolder.orderMemo.setVisibility(View.GONE);
            }
            // Remark images are rebuilt on every bind. The container is emptied first so a
            // recycled row never keeps the previous order's pictures.
            myHolder.remarkImagesLayout.setVisibility(View.GONE);
            myHolder.remarkImagesContainer.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                myHolder.remarkImagesLayout.setVisibility(View.VISIBLE);
                String strings[] = null;
                // ";" wins when both separators appear; a value with neither is a single image
                // name. Example: "a.jpg;b.jpg" gives two names, and "a.jpg" gives one.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {
                    if (order.remarks_images.contains(";")) {
                        strings = order.remarks_images.split(";");
                    } else {
                        strings = order.remarks_images.split(",");
                    }

                } else {
                    strings = new String[]{order.remarks_images};
                }
                // Built once per bind and captured by every remark-image click listener, so each
                // picture opens the viewer with the whole set.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.clear();
                String imgesUrlBase = "http://img.takeout.example";
                List<ImageView> imageViews = new ArrayList<>();
                // Images are laid out in rows of up to four, each row inflated from
                // item_beizhu_line. Example: 6 names give a row of 4 when j is 0 and a row of 2
                // when j is 4. imageViews and imageUrls are filled in the same order as strings,
                // so index i matches across all three.
                for (int j = 0; j < strings.length; j = j + 4) {
                    View beizhuLineLayout = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout beizhuImagesLayout = (LinearLayout) beizhuLineLayout.findViewById(R.id.ll_beizhu);
                    View beizhuImageLayout = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView beizhuImage = (ImageView) beizhuImageLayout.findViewById(R.id.iv_img);
                    beizhuImagesLayout.addView(beizhuImageLayout);
                    imageViews.add(beizhuImage);
                    imageUrls.add(imgesUrlBase + strings[j]);
                    if ((j + 1) < strings.length) {
                        View beizhuImageLayout1 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView beizhuImage1 = (ImageView) beizhuImageLayout1.findViewById(R.id.iv_img);
                        beizhuImagesLayout.addView(beizhuImageLayout1);
                        imageViews.add(beizhuImage1);
                        imageUrls.add(imgesUrlBase + strings[j + 1]);
                    }
                    if ((j + 2) < strings.length) {
                        View beizhuImageLayout2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView beizhuImage2 = (ImageView) beizhuImageLayout2.findViewById(R.id.iv_img);
                        beizhuImagesLayout.addView(beizhuImageLayout2);
                        imageViews.add(beizhuImage2);
                        imageUrls.add(imgesUrlBase + strings[j + 2]);
                    }
                    if ((j + 3) < strings.length) {
                        View beizhuImageLayout3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView beizhuImage3 = (ImageView) beizhuImageLayout3.findViewById(R.id.iv_img);
                        beizhuImagesLayout.addView(beizhuImageLayout3);
                        imageViews.add(beizhuImage3);
                        imageUrls.add(imgesUrlBase + strings[j + 3]);
                    }
                    myHolder.remarkImagesContainer.addView(beizhuLineLayout);
                }
                // Each ImageView is tagged with its index, so the shared click handler opens the
                // viewer at that picture. The full URL list goes in as JSON under "imgs" and the
                // index under "ID".
                for (int i = 0; i < strings.length; i++) {
                    Picasso.with(ShopListOrderRecordActivity.this).load(imgesUrlBase + strings[i]).into(imageViews.get(i));
                    imageViews.get(i).setTag(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShopListOrderRecordActivity.this, PhotoActivity3.class);
                            Gson gson = new Gson();
                            int id = (int) v.getTag();
                            intent.putExtra("imgs", gson.toJson(imageUrls));
                            intent.putExtra("ID", id);
                            startActivity(intent);

                        }
                    });
                }

            }
            //显示商家应得金额
            myHolder.priceText.setText("商家应得金额：" + order.shop_pre_income + "元");
            // The row starts from a fixed visibility baseline here, and the checks below only hide
            // or show views on top of it.
            myHolder.yingdeLayout.setVisibility(View.GONE);
            myHolder.priceText.setVisibility(View.VISIBLE);
            myHolder.pickupTime.setVisibility(View.VISIBLE);
            myHolder.cardText.setVisibility(View.GONE);
            myHolder.quLabel.setVisibility(View.GONE);
            myHolder.opLayout.setVisibility(View.GONE);
            // Each known create_type code picks its own source label. Any other non-empty code
            // falls back to the same label as "1", and an empty one hides the line.
            if (!TextUtils.isEmpty(order.create_type)) {
                myHolder.createTypeText.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        myHolder.createTypeText.setText("订单来源：速达专送订单");
                        break;
                    case "3":
                        myHolder.createTypeText.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        myHolder.createTypeText.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "8":
                        myHolder.createTypeText.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    case "2":
                        myHolder.createTypeText.setText("订单来源：商家app手动发单");
                        break;
                    case "5":
                        myHolder.createTypeText.setText("订单来源：开放平台订单");
                        break;
                    default:
                        myHolder.createTypeText.setText("订单来源：速达专送订单");
                        break;
                }
            } else {
                myHolder.createTypeText.setVisibility(View.GONE);
            }
            // The income line set above is hidden again when is_open_shopincome is "0", compared
            // case-insensitively.
            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                myHolder.priceText.setVisibility(View.GONE);
            }
            // The goods area is emptied and the divider hidden. The divider shows again only when
            // goods rows or a packaging-fee row are added.
            myHolder.goodsLayout.removeAllViews();
            myHolder.bgView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {

                Gson gson = new Gson();
                // order_item holds a JSON array of GoodsData, which is parsed with a Gson
                // TypeToken.
                final ArrayList<GoodsData> goodsDatas = gson.fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());
                // Collects the distinct non-empty pocket_id values. Example: ids "1", "2", "1"
                // give ["1", "2"].
                final ArrayList<String> list = new ArrayList<>();//单子里面有几个口袋的
                for (int j = 0; j < goodsDatas.size(); j++) {
                    if (!TextUtils.isEmpty(goodsDatas.get(j).pocket_id)) {
                        if (!list.contains(goodsDatas.get(j).pocket_id)) {
                            list.add(goodsDatas.get(j).pocket_id);
                        }
                    }

                }
                // With no pocket ids at all, one placeholder entry is added, which sends the goods
                // down the flat single-pocket layout below.
                if (list.size() == 0) {
                    list.add("1");//直接添加一个口袋
                }
                // With more than one pocket, a header numbered j + 1 is added for each, followed
                // by the goods whose pocket_id equals that number as text. Matching uses the
                // header number, not the collected id. Example: ["1", "2"] gives header 1 with the
                // "1" goods and header 2 with the "2" goods.
                if (list.size() > 1) {

                    for (int j = 0; j < list.size(); j++) {
                        View pocketlayout = UIUtils.inflate(R.layout.item_pocket2);
                        TextView pocketText = (TextView) pocketlayout.findViewById(R.id.tv_pocket_name);
                        pocketText.setText("口袋" + (j + 1));
                        myHolder.goodsLayout.addView(pocketlayout);
                        for (int i = 0; i < goodsDatas.size(); i++) {
                            if (("" + (j + 1)).equals(goodsDatas.get(i).pocket_id)) {
                                final GoodsData data = goodsDatas.get(i);
                                View goodViews = View.inflate(ShopListOrderRecordActivity.this, R.layout.item_qucan_goods_detail, null);
                                TextView goodName = (TextView) goodViews.findViewById(R.id.tv_food_name);
                                goodName.setText(data.name);
                                TextView pricetext = (TextView) goodViews.findViewById(R.id.tv_unit);
                                TextView goodsNum = (TextView) goodViews.findViewById(R.id.tv_number);

                                // When there is a price, the price slot shows "price元/unit" (or
                                // "price元" with no unit) and the count slot shows "x num". Without
                                // a price, the count and unit move into the price slot and the
                                // count view is hidden. Example: price "12", unit "份", num "2"
                                // gives "12元/份" and "x2"; with no price it gives "x2份".
                                if (!TextUtils.isEmpty(data.price)) {
                                    if (!TextUtils.isEmpty(data.unit)) {
                                        pricetext.setText(data.price + "元/" + data.unit);

                                    } else {
                                        pricetext.setText(data.price + "元");

                                    }
                                    goodsNum.setText("x" + data.num);
                                } else {
                                    pricetext.setVisibility(View.VISIBLE);
                                    pricetext.setText("x" + data.num + data.unit);
                                    goodsNum.setVisibility(View.GONE);
                                }


                                myHolder.goodsLayout.addView(goodViews);
                            }
                        }
                    }
                } else {

                    for (int i = 0; i < goodsDatas.size(); i++) {
                        final GoodsData data = goodsDatas.get(i);
                        View goodViews = View.inflate(ShopListOrderRecordActivity.this, R.layout.item_qucan_goods_detail, null);
                        TextView goodName = (TextView) goodViews.findViewById(R.id.tv_food_name);
                        goodName.setText(data.name);
                        TextView pricetext = (TextView) goodViews.findViewById(R.id.tv_unit);
                        TextView goodsNum = (TextView) goodViews.findViewById(R.id.tv_number);

                        if (!TextUtils.isEmpty(data.price)) {
                            if (!TextUtils.isEmpty(data.unit)) {
                                pricetext.setText(data.price + "元/" + data.unit);

                            } else {
                                pricetext.setText(data.price + "元");

                            }
                            goodsNum.setText("x" + data.num);
                        } else {
                            pricetext.setVisibility(View.VISIBLE);
                            pricetext.setText("x" + data.num + data.unit);
                            goodsNum.setVisibility(View.GONE);
                        }

                        myHolder.goodsLayout.addView(goodViews);

                    }


                }
                // The divider is shown here only when no packaging-fee row will follow, since that
                // block turns it on itself.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    myHolder.bgView.setVisibility(View.VISIBLE);
                }
            }
            // The packaging fee is added as an extra goods row, built as a GoodsData with num "1"
            // and unit "份" so it goes through the same formatting. Its price is non-empty here, so
            // the first branch always applies; for example "2" shows "2元/份" and "x1".
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData data2 = new GoodsData();
                data2.name = "商家应得打包费";
                data2.num = "1";
                data2.price = order.shop_dabao_money;
                data2.unit = "份";
                View goodViews = View.inflate(ShopListOrderRecordActivity.this, R.layout.item_qucan_goods_detail, null);
                TextView goodName = (TextView) goodViews.findViewById(R.id.tv_food_name);
                goodName.setText(data2.name);
                TextView pricetext = (TextView) goodViews.findViewById(R.id.tv_unit);
                TextView goodsNum = (TextView) goodViews.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(data2.price)) {
                    if (!TextUtils.isEmpty(data2.unit)) {
                        pricetext.setText(data2.price + "元/" + data2.unit);

                    } else {
                        pricetext.setText(data2.price + "元");

                    }
                    goodsNum.setText("x" + data2.num);
                } else {
                    pricetext.setVisibility(View.VISIBLE);
                    pricetext.setText("x" + data2.num + data2.unit);
                    goodsNum.setVisibility(View.GONE);
                }
                myHolder.goodsLayout.addView(goodViews);
                myHolder.bgView.setVisibility(View.VISIBLE);
            }
            // The submit button stays hidden. Its listener is rebound on every bind so it carries
            // this row's order id, not the id of an earlier order.
            myHolder.submitLayout.setVisibility(View.GONE);
            myHolder.submitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOrder(order.id);
                }
            });
            // When there is no unusual_info, the exception text block and the unusual image views
            // are hidden.
            if (order.unusual_info != null) {
                // The exception text block appears only when qucan_unusual_info is non-empty.
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    myHolder.exceptionInfoText.setText(order.unusual_info.qucan_unusual_info);
                    myHolder.exceptionLayout.setVisibility(View.VISIBLE);
                } else {
                    myHolder.exceptionLayout.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    myHolder.unusualImagesLayout.setVisibility(View.GONE);
                } else {
                    myHolder.unusualImagesLayout.setVisibility(View.VISIBLE);
                    // All three exception image slots are hidden first, then re-shown according to
                    // how many names the imgs value holds.
                    myHolder.unusualImage1.setVisibility(View.GONE);
                    myHolder.unusualImage2.setVisibility(View.GONE);
                    myHolder.unusualImage3.setVisibility(View.GONE);
                    // ";" takes precedence over "," as the separator, just as for the remark
                    // images.
                    if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {
                        String strings[] = null;
                        if (order.unusual_info.imgs.contains(";")) {
                            strings = order.unusual_info.imgs.split(";");
                        } else {
                            strings = order.unusual_info.imgs.split(",");
                        }

                        final ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        String imgesUrlBase = "http://img.takeout.example";
                        // Exactly two pieces fill slots 1 and 2, and three or more fill the three
                        // slots with the first three names. A single piece, such as a value ending
                        // in one separator (String.split drops trailing empty strings), leaves all
                        // three slots hidden.
                        if (strings.length == 2) {

                            myHolder.unusualImage1.setVisibility(View.VISIBLE);
                            myHolder.unusualImage2.setVisibility(View.VISIBLE);

                            Picasso.with(ShopListOrderRecordActivity.this).load(imgesUrlBase + strings[0]).into(myHolder.unusualImage1);
                            Picasso.with(ShopListOrderRecordActivity.this).load(imgesUrlBase + strings[1]).into(myHolder.unusualImage2);
                            imageUrls.add(imgesUrlBase + strings[0]);
                            imageUrls.add(imgesUrlBase + strings[1]);

                            // Each listener opens the viewer with the shared URL list and the
                            // fixed index of its slot, 0, 1 or 2.
                            myHolder.unusualImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShopListOrderRecordActivity.this, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);

                                }
                            });
                            myHolder.unusualImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShopListOrderRecordActivity.this, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });

                        }
                        if (strings.length >= 3) {
                            myHolder.unusualImage1.setVisibility(View.VISIBLE);
                            myHolder.unusualImage2.setVisibility(View.VISIBLE);
                            myHolder.unusualImage3.setVisibility(View.VISIBLE);
                            Picasso.with(ShopListOrderRecordActivity.this).load(imgesUrlBase + strings[0]).into(myHolder.unusualImage1);
                            Picasso.with(ShopListOrderRecordActivity.this).load(imgesUrlBase + strings[1]).into(myHolder.unusualImage2);
                            Picasso.with(ShopListOrderRecordActivity.this).load(imgesUrlBase + strings[2]).into(myHolder.unusualImage3);
                            imageUrls.add(imgesUrlBase + strings[0]);
                            imageUrls.add(imgesUrlBase + strings[1]);
                            imageUrls.add(imgesUrlBase + strings[2]);
                            myHolder.unusualImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShopListOrderRecordActivity.this, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imageUrls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);

                                }
                            });
                            myHolder.unusualImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShopListOrderRecordActivity.this, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imageUrls));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            myHolder.unusualImage3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShopListOrderRecordActivity.this, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imageUrls));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // With no separator, the whole imgs value is one image name, shown in the
                        // first slot.
                        myHolder.unusualImage1.setVisibility(View.VISIBLE);
                        String imgesUrlBase = "http://img.takeout.example";
                        Picasso.with(ShopListOrderRecordActivity.this).load(imgesUrlBase + order.unusual_info.imgs).into(myHolder.unusualImage1);
                        myHolder.unusualImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This listener builds its one-entry URL list when clicked, from
                                // the captured order, rather than sharing a list built during
                                // binding.
                                ArrayList<String> imageUrls = new ArrayList<>();
                                String imgesUrlBase = "http://img.takeout.example";
                                imageUrls.add(imgesUrlBase + order.unusual_info.imgs);
                                Intent intent = new Intent(ShopListOrderRecordActivity.this, PhotoActivity3.class);
                                Gson gson = new Gson();
                                intent.putExtra("imgs", gson.toJson(imageUrls));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });
                    }


                }
            } else {
                myHolder.exceptionLayout.setVisibility(View.GONE);
                myHolder.unusualImagesLayout.setVisibility(View.GONE);
            }


            return view;
        }


    }

    /**
     * Only the back layout is registered with this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //进去详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a row above the first order, so the order index is position -
        // 1. Example: position 1 opens orders.get(0). Positions past the end are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = null;

            intent = new Intent(ShopListOrderRecordActivity.this, OrderDetailActivity2.class);

            // The detail screen receives only the order's id, under "orderId".
            intent.putExtra("orderId", orders.get(position - 1).id);


            startActivity(intent);
        }

    }

    //加载更多
    public void onLoadMore() {
        // Asks for the page left by the last response. Example: after a full first page, page is
        // 2, so this requests "2" with is_new "1" while allLoaded is false.
        loadMode = modeLoadMore;
        loadOrders("" + page, allLoaded ? "0" : "1", HttpUrl.Qucan_confirm);
    }

    private int footerVisibility = View.GONE;

    /**
     * Restarts loading from page 1 in the first phase. It does nothing before initView has set
     * viewReady.
     */
    public void onRefresh() {
        try {
            if (viewReady) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = modeRefresh;
                // Both phase flags are cleared so the next response is judged as the first phase
                // again.
                fallbackLoaded = false;
                allLoaded = false;
                loadOrders("" + 1, "1", HttpUrl.Qucan_confirm);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the foreground, including on return from an order
        // detail or the photo viewer.
        onRefresh();
    }

    /**
     * Builds and sends a list request with mark orderListMark, so its reply always reaches the
     * paging branch of requestSuccess.
     */
    private void loadOrders(String p, String is_new, String url) {
        if (firstLoad) {
            firstLoad = false;
        }

        // The password is re-read so a value saved in preferences since initData is used; username
        // is not re-read.
        password = prefs.getString("password", "");
        // A null, empty or "1" type uses the normal history request, and any other value uses the
        // other request builder with the same arguments.
        if (TextUtils.isEmpty(type) || type.equals("1")) {
            //普通历史订单加载
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsHisShopRequest(username, password, url, p, is_new.equals("0") ? "1" : "0", shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, orderListMark, ShopListOrderRecordActivity.this);
        } else {
            //进行同城的历史订单加载
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsHisTongShopRequest(username, password, url, p, is_new.equals("0") ? "1" : "0", shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, orderListMark, ShopListOrderRecordActivity.this);
        }


    }


    public String getCurrentTime() {
        // Formats the current device time with the pattern yyyy-MM-dd HH:mm:ss in the default time
        // zone. A new SimpleDateFormat is made on each call, so no formatter is shared between
        // callers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }


    //呼叫机器人
    public void callRobot(String order_id) {
        // The dialog is created on first use and reused afterwards; it is shown only if it is not
        // already visible, and the callback dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ShopListOrderRecordActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);
        // The reply arrives with callRobotMark, which shows a toast and refreshes the list.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, callRobotMark, ShopListOrderRecordActivity.this);

    }

    //交付订单
    private void submitOrder(String order_id) {
        // Shares the lazily created loading dialog with callRobot, so the two actions never stack
        // two dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ShopListOrderRecordActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Uses NormalOrderIDSRequest and the submit_order URL. The reply arrives with
        // submitOrderMark, which shows a toast and then refreshes.
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, HttpUrl.submit_order, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.submit_order, callback, submitOrderMark, ShopListOrderRecordActivity.this);

    }
}
