/*
 * Shows a pull-to-refresh list of orders for one date and one building, both taken from the
 * launching intent, and fetches it page by page from the yuncan list endpoint with the stored
 * account credentials. Pulling down calls onRefresh, which resets the paging state and asks for
 * page 1; pulling up calls onLoadMore, which asks for the current pageIndex. Both go through
 * loadPage. The single resultCallback parses each reply, clears the list only in refresh mode,
 * appends the rows, moves pageIndex forward or back to 1, and switches the list between two-way
 * and pull-down-only mode. OrderAdapter draws every row straight from the shared orders list, and
 * tapping a row opens its detail screen by order id.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

public class YuncanRecordDateListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.tv_title)
    TextView tv_title ;
    @BindView(R.id.iv_back)
    LinearLayout iv_back ;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview ;

    @BindView(R.id.empty)
    View empty ;

    /**
     * Static, so one value is shared by every instance of this activity. It is set just before
     * each request, and resultCallback reads it to decide whether to clear orders and how to end
     * the pull animation.
     */
    private static int loadMode;
    private static final int MODE_REFRESH = 0;// 下拉刷新
    private static final int MODE_LOAD_MORE = 1;// 上拉加载更多

    /**
     * Set true when a short page arrives after firstPageEnded is already true; onRefresh clears
     * it.
     */
    private boolean endReached;
    private OrderAdapter adapter ;
    /**
     * True after a reply with 20 or more rows, false after a shorter one.
     */
    private boolean hasMore = false;
    /**
     * Cleared by the first loadPage call.
     */
    private boolean firstRequest = true;
    /**
     * Next page to request. It starts at 1, goes up by one after every non-empty reply, and is
     * reset to 1 when an empty or short reply arrives while firstPageEnded is still false.
     */
    private int pageIndex = 1;
    private boolean loading = false;
    /**
     * Set to VISIBLE or GONE by requestSuccess when a page comes back short or empty.
     */
    private int loadMoreVisibility = View.GONE;
    /**
     * Marks that a short or empty page has already been seen since the last refresh. It decides
     * whether the next short reply resets pageIndex or sets endReached instead.
     */
    private boolean firstPageEnded = false;
    private SharedPreferences userPrefs;
    private String username, password, date, title ,buildingId;
    /**
     * Backing list for OrderAdapter. The adapter is built on this same instance, so requestSuccess
     * can change it and then call notifyDataSetChanged.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    /**
     * Dismissed in onRequestComplete when it is set and showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Prefix put in front of each remark image path to build the URLs that fill the thumbnails and
     * go to the photo viewer.
     */
    private String imageBaseUrl = "http://img.shop.example";

    @Override
    public void initData() {
        // Credentials are read from the "username" and "password" keys, and a missing key gives an
        // empty string.
        userPrefs = BaseApplication.getSharedPrefs();
        username = userPrefs.getString("username", "");
        password = userPrefs.getString("password", "");

        // The date and building id are sent with every page request, and the name becomes the
        // title bar text.
        date = getIntent().getStringExtra("date");
        title = getIntent().getStringExtra("name") ;
        buildingId = getIntent().getStringExtra("building_id") ;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_yuncan_record_date_list);
        // Must come after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        // The empty view carries its own message text, which is set here once.
        TextView tv_empty_info = (TextView) empty.findViewById(R.id.tv_empty_info);
        tv_empty_info.setText("暂无订单数据");

        adapter = new OrderAdapter(orders);
        myxlistview.setAdapter(adapter);

        // Shown in place of the list while orders is empty, for example after a refresh that
        // returns no rows.
        myxlistview.setEmptyView(empty);
        //背景变透明
        Drawable drawable = this.getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);

        myxlistview.setOnItemClickListener(YuncanRecordDateListActivity.this);
        // BOTH turns on pull-down refresh and pull-up loading. requestSuccess narrows this to
        // PULL_FROM_START after a short page and restores BOTH when a full page arrives before any
        // short one.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);

        // The (false, true) proxy addresses the bottom pull-up layout, and the (true, false) proxy
        // below addresses the top pull-down one.
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");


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

        // The title comes from the "name" extra read in initData.
        tv_title.setText(title);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the first page load as soon as the views are set up, using the date and building
        // id read in initData.
        onRefresh();
    }

    /**
     * Formats the current device time with the pattern yyyy-MM-dd HH:mm:ss in the default time
     * zone and locale, which gives a 19-character string.
     */
    public String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return simpleDateFormat.format(curDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position p is mapped to orders.get(p - 1), so position 0 never opens an order; a tap at
        // position 3 opens the third order. Positions past orders.size() are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(this, YuncanDetailActivity.class);
            // The detail screen receives only the order id, under the "orderId" key.
            intent.putExtra("orderId", orders.get(position - 1).id);
            startActivity(intent);
        }
    }

    /**
     * Requests whatever pageIndex holds now; after one full first page that is 2. The mode is set
     * before the request so the callback appends rows instead of clearing.
     */
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        String url = HttpUrl.yuncan_list;
        loadPage(pageIndex + "", url);
    }

    /**
     * Resets all paging state before asking for page 1. This lets a list that switched to
     * pull-down-only regain both directions if the first page comes back full. Any exception
     * thrown while building or sending the request is caught and printed, and the current list
     * stays as it is.
     */
    public void onRefresh() {
        try {
            System.out.println("测试11111111");
            pageIndex = 1;
            loadMode = MODE_REFRESH;
            firstPageEnded = false;
            endReached = false;
            String url = HttpUrl.yuncan_list;
            loadPage("1", url);
            System.out.println("测试222222");
        }catch (Exception e){
            System.out.println("测试333333"+e.toString());
        }


    }

    /**
     * The page number arrives as a string: onLoadMore passes pageIndex and onRefresh passes "1".
     */
    private void loadPage(String page, String url) {
        if (firstRequest) {
            firstRequest = false;
        }
        // Read again here so the request uses the password currently stored in preferences, not
        // the value read in initData.
        password = userPrefs.getString("password", "");

        // The parameters are built from the credentials, the endpoint, the page number, a fixed
        // "1", the date and the building id. The request is tagged with REQUEST_ORDER_LIST so
        // requestSuccess can recognise the reply.
        HashMap<String, String> map = NormalPageIsNewRequest.NormalStatusDateBuildPageRequest(username, password, url, page, "1", date,buildingId);
        // 正式请求
        OkhttpUtils.getInstance().excuteOnUiThread(10,map,url, resultCallback, REQUEST_ORDER_LIST, this);

    }

    /**
     * Mark that tags order-list requests; requestSuccess ignores replies with any other mark.
     */
    private static final int REQUEST_ORDER_LIST = 3;
    /**
     * One callback instance serves every page request, and its Gson instance is reused for each
     * reply.
     */
    private BaseCallBack resultCallback = new BaseCallBack() {

        Gson gson = new Gson();
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();

            // Both modes end the pull animation the same way. The null check skips this when the
            // list view is not bound.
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


        @Override
        public void requestSuccess(JSONObject jsonObject, int mark) {
            if (mark == REQUEST_ORDER_LIST) {

                // A refresh replaces the list, while load-more appends to it.
                if (loadMode == MODE_REFRESH) {
                    orders.clear();
                }

                // The number of rows in data.rows drives every paging decision below.
                GetTakeOutOrderResponse response = gson.fromJson(jsonObject.toString(),
                        GetTakeOutOrderResponse.class);

                // A non-empty page moves to the next page; for example, 20 rows on page 1 leave
                // pageIndex at 2.
                if (response.data.rows.size() > 0) {
                    pageIndex++;
                }

                // The first empty reply since the last refresh marks the end, resets pageIndex to
                // 1 and sets loadMoreVisibility to VISIBLE. A later empty reply sets it to GONE.
                if (response.data.rows.size() == 0) {
                    if (!firstPageEnded) {
                        firstPageEnded = true;
                        pageIndex = 1;
                        loadMoreVisibility = View.VISIBLE;
                    } else {
                        loadMoreVisibility = View.GONE;
                    }

                }
                orders.addAll(response.data.rows);

                // Fewer than 20 rows is treated as the last page. For example, a refresh gets 20
                // rows, so pageIndex becomes 2 and the mode is BOTH. Pulling up then gets 7 rows,
                // which are appended; pageIndex becomes 3, then resets to 1, firstPageEnded turns
                // true and pulling up is disabled. An empty refresh sets firstPageEnded in the
                // block above, so this branch then sets endReached.
                if (response.data.rows.size() < 20) {
                    myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    hasMore = false;

                    if (!firstPageEnded) {
                        pageIndex = 1;
                        firstPageEnded = true;
                        loadMoreVisibility = View.VISIBLE;
                    } else {
                        endReached = true;
                    }
                } else {
                    // BOTH is restored only while no short page has been seen since the last
                    // refresh.
                    if (!firstPageEnded) {
                        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    hasMore = true;
                }
                adapter.notifyDataSetChanged();

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {
            // Passes the failure body and this activity to ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(YuncanRecordDateListActivity.this, jsonObject);

        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen when a password error is reported; any exception thrown while
            // starting it is swallowed.
            try {
                startActivity(new Intent(YuncanRecordDateListActivity.this, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void requstJsonError(Object o, int mark, Exception e) {

        }
    };

    /**
     * Adapter over the orders list. getView reads orders directly by position.
     */
    private class OrderAdapter extends MyBaseAdapter {



        /**
         * Receives the activity's orders list, so the base class and getView work on the same
         * rows.
         */
        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convert, ViewGroup parent) {

            // Reuses the given convert view and its tagged MyHolder when there is one; otherwise
            // it inflates item_new_qu_list and stores the looked-up views in a new holder. Each
            // field is reset below because a recycled row still holds the previous order's state.
            MyHolder holder = null;
            View view = null;
            GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            if (convert == null) {
                view = View.inflate(YuncanRecordDateListActivity.this,R.layout.item_new_qu_list, null);
                holder = new MyHolder();

                holder.addHeightLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                holder.quLabel = ((TextView) view.findViewById(R.id.tv_qu));
                holder.orderNo = ((TextView) view.findViewById(R.id.tv_order_no));
                holder.fromTypeIcon = (ImageView) view.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = ((TextView) view.findViewById(R.id.tv_restaurant_number));
                holder.pickupTime = (TextView) view.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = (LinearLayout) view.findViewById(R.id.ll_yingde);
                holder.yingdeText = ((TextView) view.findViewById(R.id.tv_yingde));
                holder.orderMemo = (TextView) view.findViewById(R.id.tv_order_memo);
                holder.exceptionText = (TextView) view.findViewById(R.id.tv_exception);
                holder.cardText = (TextView) view.findViewById(R.id.tv_card);
                holder.priceText = (TextView) view.findViewById(R.id.tv_price);
                holder.opLayout = (LinearLayout) view.findViewById(R.id.ll_op);
                holder.createTypeText = (TextView) view.findViewById(R.id.tv_create_type);
                holder.bottomDivider = view.findViewById(R.id.view_bottom);
                holder.goodsLayout = (LinearLayout) view.findViewById(R.id.ll_goods);
                holder.backgroundView = view.findViewById(R.id.view_bg);
                holder.submitLayout = (LinearLayout) view.findViewById(R.id.tv_submit);
                holder.grabAccountText = (TextView) view.findViewById(R.id.tv_qiang_name);
                holder.exceptionInfoText = (TextView) view.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) view.findViewById(R.id.ll_exception);

                holder.remarkImageLayout = (LinearLayout) view.findViewById(R.id.ll_bei_img);
                holder.remarkImagesContainer = (LinearLayout) view.findViewById(R.id.ll_beizhu_img);


                holder.eImageLayout = (LinearLayout) view.findViewById(R.id.ll_e_img);
                holder.eImage1 = (ImageView) view.findViewById(R.id.iv_e1);
                holder.eImage2 = (ImageView) view.findViewById(R.id.iv_e2);
                holder.eImage3 = (ImageView) view.findViewById(R.id.iv_e3);
                holder.reservedIcon=(ImageView)view.findViewById(R.id.iv_yuyue);

                view.setTag(holder);
            } else {
                view = convert;
                holder = (MyHolder) view.getTag();
            }
            // Hidden first so a recycled row does not keep the badge. is_reserved and from_type
            // are compared with equals, so they must be non-null.
            holder.reservedIcon.setVisibility(View.GONE);
            //是否为预约单
            if (order.is_reserved.equals("1")){
                holder.reservedIcon.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(order.check_card_name)){
                holder.grabAccountText.setText("抢单账号："+order.check_card_name);
                holder.grabAccountText.setVisibility(View.VISIBLE);
            }else{
                holder.grabAccountText.setVisibility(View.GONE);
            }
            // Only the first row shows the extra top spacing layout.
            if (position == 0){
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            }else{
                holder.addHeightLayout.setVisibility(View.GONE);
            }
            // The source icon is chosen by from_type. "1", "2" and "8" each get their own logo,
            // "0", "3" and "4" share one icon, and any other value gets the generic logo.
            if (order.from_type.equals("1")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            }  else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }

            holder.orderNo.setText("订单编号：" + order.order_num);

            // Shown as "#n" only when the value is non-empty and not "0"; for example, "12" shows
            // "#12".
            if(!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumber.setVisibility(View.GONE);
                } else{
                    holder.restaurantNumber.setVisibility(View.VISIBLE);
                    holder.restaurantNumber.setText("#" + order.restaurant_number);
                }
            }else {
                holder.restaurantNumber.setVisibility(View.GONE);
            }

            // This label is always hidden in this list and is hidden again further down.
            holder.quLabel.setVisibility(View.GONE);

            // The delivery time line appears only when yuncan_complete_date is non-empty.
            if (!TextUtils.isEmpty(order.yuncan_complete_date)) {
                holder.pickupTime.setText("交付时间：" + order.yuncan_complete_date);
                holder.pickupTime.setVisibility(View.VISIBLE);
            } else {
                holder.pickupTime.setVisibility(View.GONE);
            }

            holder.shopName.setVisibility(View.VISIBLE);
            holder.shopName.setText(order.shop_name);


            if (!TextUtils.isEmpty(order.memo)) {
                holder.orderMemo.setText("订单备注：" + order.memo);
                holder.orderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.orderMemo.setVisibility(View.GONE);
            }

            // Reset before the remark images are rebuilt, so thumbnails from a recycled row's
            // previous order are removed.
            holder.exceptionLayout.setVisibility(View.GONE);
            holder.remarkImageLayout.setVisibility(View.GONE);
            holder.remarkImagesContainer.removeAllViews();
            if(!TextUtils.isEmpty(order.remarks_images)){
                holder.remarkImageLayout.setVisibility(View.VISIBLE);

                String[] images ;
                // ';' takes precedence over ','. For example, "a;b,c" splits into "a" and "b,c",
                // "a,b" splits into two paths, and a value with neither separator stays a single
                // path.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {
                    if (order.remarks_images.contains(";")) {

                        images = order.remarks_images.split(";");
                    } else {
                        images = order.remarks_images.split(",");
                    }
                } else {
                    images = new String[]{order.remarks_images};
                }

                // A new list is built for each row and captured by that row's click listeners, so
                // each thumbnail opens its own order's image set.
                final ArrayList<String> imageUrls = new ArrayList<String>();
                imageUrls.clear();

                ArrayList<ImageView> remarkImages = new ArrayList<ImageView>();
                // 每行最多放四张备注图片
                for(int h = 0 ; h < images.length ; h+=4){
                    View rootView = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout line;
                    line = (LinearLayout) rootView.findViewById(R.id.ll_beizhu);


                    View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView img1 = (ImageView) view2.findViewById(R.id.iv_img);
                    line.addView(view2);
                    remarkImages.add(img1);
                    imageUrls.add(imageBaseUrl + images[h]);

                    if(h + 1 < images.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img2 = (ImageView) view3.findViewById(R.id.iv_img);
                        line.addView(view3);
                        remarkImages.add(img2);
                        imageUrls.add(imageBaseUrl + images[h + 1]);
                    }

                    if(h + 2 < images.length) {
                        View view4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img3 = (ImageView) view4.findViewById(R.id.iv_img);
                        line.addView(view4);
                        remarkImages.add(img3);
                        imageUrls.add(imageBaseUrl + images[h + 2]);
                    }

                    if(h + 3 < images.length) {
                        View view5 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img4 = (ImageView) view5.findViewById(R.id.iv_img);
                        line.addView(view5);
                        remarkImages.add(img4);
                        imageUrls.add(imageBaseUrl + images[h + 3]);
                    }

                    holder.remarkImagesContainer.addView(rootView);
                }

                // Loads each thumbnail with Picasso and stores its index as the view tag. The
                // click listener sends that tag as "ID" and the JSON list of all URLs as "imgs",
                // so PhotoActivity3 opens at the tapped image.
                for (int i = 0 ; i < images.length ; i++){
                    Picasso.with(YuncanRecordDateListActivity.this).load(imageBaseUrl + images[i]).into(remarkImages.get(i));
                    remarkImages.get(i).setTag(i);
                    // 设置点击事件
                    remarkImages.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(YuncanRecordDateListActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imageUrls));
                            intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                            YuncanRecordDateListActivity.this.startActivity(intent);

                        }
                    });
                }

            }

            // 商家应得
            holder.priceText.setText("商家应得金额：" + order.shop_pre_income + "元");

            // An empty create_type hides the source line. Otherwise codes "1" to "5" and "8" each
            // pick a label, and any other code falls back to the same label as "1".
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createTypeText.setVisibility(View.GONE);
            } else {
                holder.createTypeText.setVisibility(View.VISIBLE);
                switch (order.create_type) {

                    case "1":
                        holder.createTypeText.setText("订单来源：示例平台专送订单");
                        break;

                    case "2":
                        holder.createTypeText.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createTypeText.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createTypeText.setText("订单来源：淘宝闪购自动接单");
                        break;

                    case "5":
                        holder.createTypeText.setText("订单来源：开放平台订单");
                        break;

                    case "8":
                        holder.createTypeText.setText("订单来源：淘宝闪购e盟订单");
                        break;

                    default:
                        holder.createTypeText.setText("订单来源：示例平台专送订单");
                        break;
                }

            }


            // These parts are always hidden in this list. The price line starts visible and may be
            // hidden below.
            holder.yingdeLayout.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.cardText.setVisibility(View.GONE);
            holder.quLabel.setVisibility(View.GONE);


            holder.opLayout.setVisibility(View.GONE);

            // 显示金额
            if (!TextUtils.isEmpty(order.is_open_shopincome)) {
                // The price shows only when is_open_shopincome is non-empty and not "0"; for
                // example, "1" keeps it visible, while "0" or an empty value hides it.
                if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                    holder.priceText.setVisibility(View.GONE);

                }
            } else {
                holder.priceText.setVisibility(View.GONE);
            }


            // Only the last row shows the bottom divider.
            if (position == orders.size() - 1) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }

            // 商品信息
            holder.goodsLayout.removeAllViews();
            // Hidden by default. It is shown later when goods are listed without a packing fee, or
            // when a packing-fee row is added.
            holder.backgroundView.setVisibility(View.GONE);
            //对返回的商品信息进行解析

            if (!TextUtils.isEmpty(order.order_item)) {
                ArrayList<GoodsData> goodsDatas;
                // order_item holds a JSON array of GoodsData and is parsed on every getView call.
                // The loop below collects each distinct non-empty pocket_id in the order it first
                // appears.
                goodsDatas = new Gson().fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());
                ArrayList<String> pocketIds = new ArrayList<String>();
                GoodsData goodsData;
                for (int i = 0; i < goodsDatas.size(); i++) {
                    if (!TextUtils.isEmpty(goodsDatas.get(i).pocket_id)) {
                        if (!pocketIds.contains(goodsDatas.get(i).pocket_id)) {
                            pocketIds.add(goodsDatas.get(i).pocket_id);
                        }
                    }
                }

                // When no item has a pocket id, the placeholder "1" makes the count one, so the
                // flat branch is taken.
                if (pocketIds.size() == 0) {
                    pocketIds.add("1");
                }

                if (pocketIds.size() > 1) {
                    // A header "口袋n" is added for each n from 1 to the pocket count, followed by
                    // the items whose pocket_id equals the string n. For example, ids "1" and "2"
                    // give 口袋1 with the pocket "1" items, then 口袋2 with the pocket "2" items.
                    // Matching uses the number n, not the collected id values.
                    for (int j = 0; j < pocketIds.size(); j++) {
                        View pocketView = UIUtils.inflate(R.layout.item_pocket2);
                        ((TextView) pocketView.findViewById(R.id.tv_pocket_name)).setText("口袋" + (j + 1));
                        holder.goodsLayout.addView(pocketView);

                        for (int m = 0; m < goodsDatas.size(); m++) {
                            if (("" + (j + 1)).equals(goodsDatas.get(m).pocket_id)) {
                                goodsData = goodsDatas.get(m);
                                View goodsView = View.inflate(YuncanRecordDateListActivity.this,
                                        R.layout.item_qucan_goods_detail, null);
                                TextView name = (TextView) goodsView.findViewById(R.id.tv_food_name);
                                name.setText(goodsData.name);
                                TextView price = (TextView) goodsView.findViewById(R.id.tv_unit);
                                TextView count = (TextView) goodsView.findViewById(R.id.tv_number);
                                // With a price, the row shows, for example, "12元/份" for price "12"
                                // and unit "份", and count shows "x2" for num "2". Without a unit
                                // it shows just "12元".
                                if(!TextUtils.isEmpty(goodsData.price)) {
                                    if(!TextUtils.isEmpty(goodsData.unit)) {
                                        price.setText(goodsData.price + "元/" + goodsData.unit);
                                    }else {
                                        price.setText(goodsData.price + "元");
                                    }
                                    count.setText("x" + goodsData.num);
                                }else {
                                    // Without a price, the price view shows "x" followed by num
                                    // and unit, such as "x3份", and the count view is hidden.
                                    price.setVisibility(View.VISIBLE);
                                    price.setText("x" + goodsData.num + goodsData.unit);
                                    count.setVisibility(View.GONE);
                                }

                                holder.goodsLayout.addView(goodsView);
                            }
                        }

                    }
                }else {
                    // With one pocket or none, every item is listed in array order using the same
                    // price format.
                    for (int n = 0; n < goodsDatas.size(); n++) {
                        goodsData = goodsDatas.get(n);
                        View goodsView = View.inflate(YuncanRecordDateListActivity.this,
                                R.layout.item_qucan_goods_detail, null);
                        TextView name = (TextView) goodsView.findViewById(R.id.tv_food_name);
                        name.setText(goodsData.name);
                        TextView price = (TextView) goodsView.findViewById(R.id.tv_unit);
                        TextView count = (TextView) goodsView.findViewById(R.id.tv_number);
                        if(!TextUtils.isEmpty(goodsData.price)) {
                            if(!TextUtils.isEmpty(goodsData.unit)) {
                                price.setText(goodsData.price + "元/" + goodsData.unit);
                            }else {
                                price.setText(goodsData.price + "元");
                            }
                            count.setText("x" + goodsData.num);
                        }else {
                            price.setVisibility(View.VISIBLE);
                            price.setText("x" + goodsData.num + goodsData.unit);
                            count.setVisibility(View.GONE);
                        }

                        holder.goodsLayout.addView(goodsView);

                    }
                }

                // The background shows here only when there is no packing fee; the fee branch
                // below turns it on as well.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.backgroundView.setVisibility(View.VISIBLE);
                }


            }


            // The packing fee is added as an extra item after the goods, even when order_item is
            // empty. It is rendered through the same path with num "1" and unit "份", so a fee of
            // "2" shows "2元/份" and "x1".
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {

                GoodsData packetGood = new GoodsData();
                //打包费作为一条商品显示
                packetGood.name = "商家应得打包费";
                packetGood.num = "1";
                packetGood.price = order.shop_dabao_money;
                packetGood.unit = "份";

                View packetView = View.inflate(YuncanRecordDateListActivity.this,
                        R.layout.item_qucan_goods_detail, null);
                TextView name = (TextView) packetView.findViewById(R.id.tv_food_name);
                name.setText(packetGood.name);
                TextView price = (TextView) packetView
                        .findViewById(R.id.tv_unit);
                TextView count = (TextView) packetView
                        .findViewById(R.id.tv_number);
                if(!TextUtils.isEmpty(packetGood.price)) {
                    if(!TextUtils.isEmpty(packetGood.unit)) {
                        price.setText(packetGood.price + "元/" + packetGood.unit);
                    }else {
                        price.setText(packetGood.price + "元");
                    }
                    count.setText("x" + packetGood.num);
                }else {
                    price.setVisibility(View.VISIBLE);
                    price.setText("x" + packetGood.num + packetGood.unit);
                    count.setVisibility(View.GONE);
                }

                holder.goodsLayout.addView(packetView);
                holder.backgroundView.setVisibility(View.VISIBLE);
            }



            // 不显示操作按钮
            holder.submitLayout.setVisibility(View.GONE);
            return view;
        }

    }

    /**
     * Holds the view references of one row. It is stored in the row's tag and read back when that
     * row is recycled, which avoids repeated findViewById calls.
     */
    public class MyHolder {

        public LinearLayout addHeightLayout;

        public ImageView fromTypeIcon;
        public TextView shopName, orderNo, pickupTime, restaurantNumber;
        public TextView yingdeText;
        public TextView orderMemo, exceptionText;
        public TextView cardText;
        public TextView priceText;
        public TextView quLabel;
        public TextView createTypeText;
        public TextView grabAccountText;
        public TextView exceptionInfoText;
        public View bottomDivider;

        public LinearLayout yingdeLayout, opLayout;
        public LinearLayout goodsLayout;

        public LinearLayout exceptionLayout;
        public View backgroundView;

        public LinearLayout remarkImageLayout;
        public LinearLayout remarkImagesContainer;

        public LinearLayout submitLayout;

        public LinearLayout eImageLayout;
        public ImageView eImage1, eImage2, eImage3 , reservedIcon;
    }

}
