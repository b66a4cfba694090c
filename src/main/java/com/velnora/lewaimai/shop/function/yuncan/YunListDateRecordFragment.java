/*
 * Shows one date's order records in a pull-to-refresh list, fetched from the server page by page
 * and drawn as cards with goods, remark images and income details. Pulling down calls refreshList,
 * which resets paging and requests page 1. Pulling up calls loadNextPage, which requests the
 * current page counter. Every request goes through OkhttpUtils with the shared callBack, whose
 * mark argument tells list, call-robot and submit replies apart, while loadMode decides whether a
 * list reply replaces or extends orders. The date is read from the host YuncanRecord2Activity, and
 * tapping a row opens YuncanDetailActivity with that order's id.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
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

/**
 * Implements OnItemClickListener itself, so row taps on the pull-to-refresh list arrive in
 * onItemClick below.
 */
public class YunListDateRecordFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Preferences and the credentials read from them in initFragmentData; every request map is
     * built from username and password.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private View rootView;
    private PullToRefreshListView listView;
    /**
     * Backing list for RecordAdapter, also read by index in getView and onItemClick.
     * requestSuccess clears it on a refresh, appends each page's rows and then notifies the
     * adapter, so the same instance must be kept for the whole life of the fragment.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private RecordAdapter adapter;
    private View emptyView;
    private boolean firstLoad = true;
    /**
     * Number of the next page to ask for. It starts at 1, is incremented after each non-empty list
     * reply, and is reset to 1 by refreshList and when a short or empty page first arrives.
     */
    private int page = 1;
    private boolean hasMore;
    /**
     * The two values of loadMode: modeRefresh replaces orders with the reply, modeLoadMore appends
     * to it.
     */
    private static final int modeRefresh = 0;
    private static final int modeLoadMore = 1;
    /**
     * Marks passed to OkhttpUtils with each request and handed back to callBack, so requestSuccess
     * can tell whether a list, call-robot or submit request answered.
     */
    private static final int markList = 3;
    private static final int markCallRobot = 4;
    private static final int markSubmit = 5;
    /**
     * Set just before each list request and read in onRequestComplete and requestSuccess; being
     * static, one value is held for every instance of this class.
     */
    private static int loadMode;
    /**
     * Created on first use by submitOrder or callRobot, reused afterwards, and dismissed by
     * callBack.
     */
    private LoadingDialog loadingDialog;
    private boolean hasNoMore;
    private String isOrder;
    /**
     * Set at the end of createFragmentView; refreshList does nothing before then, because listView
     * and adapter are not yet built.
     */
    private boolean viewReady = false;//是否已经准备好了
    /**
     * Stays true until refreshList clears it; while true, a full page no longer switches the list
     * back to Mode.BOTH.
     */
    private boolean emptyReached = false;//是否已加载到底
    @Override
    public void initFragmentData() {

        // Credentials are cached once here with empty-string defaults; later only requestPage
        // reads the password again.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order","");
    }

    @Override
    public View createFragmentView() {
        // Builds the whole screen from one layout; the empty view, list and submit bar are all
        // looked up inside rootView.
        rootView = View.inflate(hostContext, R.layout.fragment_qu_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        ((TextView)emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The adapter wraps the same orders instance, so appending to orders and calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new RecordAdapter(orders);
        listView.setAdapter(adapter);
        // The empty view replaces the list whenever the adapter has no rows, for example after a
        // refresh that returns zero orders.
        listView.setEmptyView(emptyView);
        Drawable background = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(background);
        listView.setOnItemClickListener(this);
        // BOTH enables pulling from either end; requestSuccess narrows this to PULL_FROM_START
        // once a page comes back short, which stops further pull-up loads.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) addresses only the end (bottom) loading layout, so
        // these labels belong to pull-up; the (true, false) calls below set the start (top) labels
        // for pull-down.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // OnRefreshListener2 reports each end separately, which is what lets pull-up page forward
        // while pull-down starts over.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }
        });
        // From here refreshList is allowed to send requests.
        viewReady = true;
        rootView.findViewById(R.id.tv_all_submit).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_all_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return rootView;
    }
    private int footerVisibility = View.GONE;
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试："+isHidden());
        // Refreshes on every resume unless hidden; refreshList adds its own isVisible check, so a
        // resume while not visible leaves the list as it was.
        if(!isHidden()){
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a non-order row, so positions 1 through orders.size() map to
        // orders index position-1; for example position 3 opens orders.get(2), and anything
        // outside that range is ignored.
        if(position > 0 && position <= orders.size()){
            Intent intent = new Intent(hostContext,YuncanDetailActivity.class);
            intent.putExtra("orderId",orders.get(position-1).id);
            hostContext.startActivity(intent);
        }
    }

    /**
     * Formats the current wall-clock time as year-month-day hours:minutes:seconds in the default
     * time zone, with a new formatter on each call.
     */
    public String currentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    public void loadNextPage() {
        // page was already advanced by the previous non-empty reply; after a refresh that returned
        // 20 rows it is 2, so this asks for page "2".
        loadMode = modeLoadMore;
        requestPage("" + page,HttpUrl.yuncan_list);
    }

    public void refreshList() {
        // Any exception thrown while checking state or sending the request is printed and
        // swallowed, so a refresh started from onResume or from a success callback cannot crash
        // the screen.
        try {
            // Only sends when the view exists and the fragment is visible. Paging state is reset
            // before the request, so the reply clears orders and a full page can switch the list
            // back to Mode.BOTH.
            if (viewReady&&isVisible()) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = modeRefresh;
                emptyReached = false;
                hasNoMore = false;
                requestPage("1",HttpUrl.yuncan_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333"+e.toString());
        }
    }

    /**
     * Prefix joined directly to each remark image path, with no separator added, both for loading
     * and for the URLs passed to the photo viewer.
     */
    private String imageBaseUrl = "http://img.shop.example";
    /**
     * Row adapter over orders; MyBaseAdapter receives the same list, and getView reads rows from
     * orders directly.
     */
    private class RecordAdapter extends MyBaseAdapter {
        public RecordAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            MyHolder holder;

            // The row's order is captured as final so the submit click listener below acts on this
            // order.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            // Holder pattern: views are looked up once per inflated row and cached in the tag.
            // Because rows are recycled, everything below sets each view both ways or clears its
            // container, otherwise a reused row would show an earlier order's data.
            if (convertView == null) {
                view = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.heightTestLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                holder.pickupLabel = (TextView) view.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) view.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) view.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) view.findViewById(R.id.tv_restaurant_number);
                holder.pickupTime = (TextView) view.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = (LinearLayout) view.findViewById(R.id.ll_yingde);
                holder.yingdeText = (TextView) view.findViewById(R.id.tv_yingde);
                holder.orderMemo = (TextView) view.findViewById(R.id.tv_order_memo);
                holder.exceptionText = (TextView) view.findViewById(R.id.tv_exception);
                holder.cardText = (TextView) view.findViewById(R.id.tv_card);
                holder.priceText = (TextView) view.findViewById(R.id.tv_price);
                holder.opLayout = (LinearLayout) view.findViewById(R.id.ll_op);
                holder.createType = (TextView) view.findViewById(R.id.tv_create_type);
                holder.bottomDivider = view.findViewById(R.id.view_bottom);
                holder.goodsLayout = (LinearLayout)view.findViewById(R.id.ll_goods);
                holder.background = view.findViewById(R.id.view_bg);
                holder.submitLayout = (LinearLayout)view.findViewById(R.id.tv_submit);
                holder.grabAccountName = (TextView)view.findViewById(R.id.tv_qiang_name);
                holder.exceptionInfoText = (TextView)view.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout)view.findViewById(R.id.ll_exception);
                holder.remarkImgLayout = (LinearLayout)view.findViewById(R.id.ll_bei_img);
                holder.remarkImgsContainer = (LinearLayout) view.findViewById(R.id.ll_beizhu_img);
                holder.eImgLayout = (LinearLayout)view.findViewById(R.id.ll_e_img);
                holder.eImg1 = (ImageView) view.findViewById(R.id.iv_e1);
                holder.eImg2 = (ImageView) view.findViewById(R.id.iv_e2);
                holder.eImg3 = (ImageView) view.findViewById(R.id.iv_e3);
                holder.reservedIcon = (ImageView)view.findViewById(R.id.iv_yuyue);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MyHolder) view.getTag();
            }
            // Reset first, then show the icon only when is_reserved is exactly "1"; equals is
            // called on the field, so is_reserved, like from_type below, must not be null.
            holder.reservedIcon.setVisibility(View.GONE);
            if(order.is_reserved.equals("1")){
                holder.reservedIcon.setVisibility(View.VISIBLE);
            }
            // 是否显示抢单账号
            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.grabAccountName.setText("抢单账号："+order.check_card_name);
                holder.grabAccountName.setVisibility(View.VISIBLE);
            } else {
                holder.grabAccountName.setVisibility(View.GONE);
            }
            // The extra-height layout appears only on the first row.
            if(position == 0){
                holder.heightTestLayout.setVisibility(View.VISIBLE);
            }else{
                holder.heightTestLayout.setVisibility(View.GONE);
            }
            // Source icon: values "1", "2" and "8" each have their own icon, "0", "3" and "4"
            // share one, and any other value gets the generic icon.
            if(order.from_type.equals("1")){
                // 设置来源图标 美团外卖
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            }else if(order.from_type.equals("2")){
                // 设置来源图标 饿了么
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            }else if(order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")){
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            }else if(order.from_type.equals("8")){
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            }else{
                // 设置来源图标 其他平台
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }

            // 设置订单编号
            holder.orderNo.setText("订单编号："+order.order_num);
            // Restaurant number is hidden when empty or "0"; otherwise it is shown with a leading
            // hash, so "12" becomes "#12".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if(order.restaurant_number.equalsIgnoreCase("0")){
                    holder.restaurantNumber.setVisibility(View.GONE);
                }else{
                    holder.restaurantNumber.setVisibility(View.VISIBLE);
                    holder.restaurantNumber.setText("#"+order.restaurant_number);
                }
            } else {
                holder.restaurantNumber.setVisibility(View.GONE);
            }
            // The pickup label is always hidden in this list, here and again in the reset block
            // further down.
            holder.pickupLabel.setVisibility(View.GONE);
            // The delivery time line appears only when yuncan_complete_date is non-empty.
            if (!TextUtils.isEmpty(order.yuncan_complete_date)) {
                holder.pickupTime.setText("交付时间："+order.yuncan_complete_date);
                holder.pickupTime.setVisibility(View.VISIBLE);
            } else {
                holder.pickupTime.setVisibility(View.GONE);
            }
            // 设置店铺名称
            holder.shopName.setVisibility(View.VISIBLE);
            holder.shopName.setText(order.shop_name);
            // 设置订单备注
            if (!TextUtils.isEmpty(order.memo)) {
                holder.orderMemo.setText("订单备注："+order.memo);
                holder.orderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.orderMemo.setVisibility(View.GONE);
            }

            // The exception block is always hidden in this list.
            holder.exceptionLayout.setVisibility(View.GONE);

            // Clear the image area before rebuilding, because a recycled row may still hold rows
            // of images from another order.
            holder.remarkImgLayout.setVisibility(View.GONE);
            holder.remarkImgsContainer.removeAllViews();
            if(!TextUtils.isEmpty(order.remarks_images)){
                holder.remarkImgLayout.setVisibility(View.VISIBLE);
                final String[] imagePaths;
                // The separator is chosen once: ';' if present, otherwise ','. For example
                // "a.jpg;b.jpg,c.jpg" splits on ';' only, giving the two paths "a.jpg" and
                // "b.jpg,c.jpg".
                if(order.remarks_images.contains(";")||order.remarks_images.contains(",")){
                    if(order.remarks_images.contains(";")){
                        imagePaths = order.remarks_images.split(";");
                    }else{
                        imagePaths = order.remarks_images.split(",");
                    }

                }else{
                    imagePaths = new String[]{order.remarks_images};
                }
                // Full image URLs in display order, later handed to the photo viewer as a JSON
                // array.
                final ArrayList<String> d = new ArrayList<>();
                d.clear();
                ArrayList<ImageView> list = new ArrayList<>();

                // 每行最多放四张图片
                for(int i = 0;i<imagePaths.length;i+=4){
                    // Each pass inflates a fresh line layout, fills it with one to four image
                    // items and adds it to the container at the end of the pass.
                    View beizhu = UIUtils.inflate(R.layout.item_beizhu_line);
                    final LinearLayout linearLayout = (LinearLayout)beizhu.findViewById(R.id.ll_beizhu);
                    View item1 = UIUtils.inflate(R.layout.item_beizhu_img);
                    final ImageView img1 = (ImageView)item1.findViewById(R.id.iv_img);
                    linearLayout.addView(item1);
                    list.add(img1);
                    d.add(imageBaseUrl+imagePaths[i]);

                    if((i+1)<imagePaths.length){
                        View item2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        final ImageView img2 = (ImageView)item2.findViewById(R.id.iv_img);
                        linearLayout.addView(item2);
                        list.add(img2);
                        d.add(imageBaseUrl+imagePaths[(i+1)]);


                    }
                    if((i+2)<imagePaths.length){
                        View item3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        final ImageView img3 = (ImageView)item3.findViewById(R.id.iv_img);
                        linearLayout.addView(item3);
                        list.add(img3);
                        d.add(imageBaseUrl+imagePaths[(i+2)]);

                    }
                    if((i+3)<imagePaths.length){
                        View item4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        final ImageView img4 = (ImageView)item4.findViewById(R.id.iv_img);
                        linearLayout.addView(item4);
                        list.add(img4);
                        d.add(imageBaseUrl+imagePaths[(i+3)]);
                    }
                    holder.remarkImgsContainer.addView(beizhu);


                }

                // list holds exactly one ImageView per path, so list.get(i) matches imagePaths[i]. The tag
                // i lets the click open the viewer at that image.
                for(int i = 0;i<imagePaths.length;i++){
                    // Picasso loads each URL asynchronously into its own image view.
                    Picasso.with(hostContext).load(imageBaseUrl + imagePaths[i]).into(list.get(i));
                    list.get(i).setTag(i);
                    list.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            // The viewer receives every URL of this order as JSON in "imgs" and
                            // the tapped image's index in "ID", so it can open at that image and
                            // page through the rest.
                            String img = new Gson().toJson(d);
                            intent.putExtra("imgs", img);
                            intent.putExtra("ID", ((int)v.getTag()));
                            startActivity(intent);
                        }
                    });
                }
            }

            // Income line built from shop_pre_income; whether it stays visible is decided by
            // is_open_shopincome below.
            holder.priceText.setText("商家应得金额：" + order.shop_pre_income + "元");
            // A non-empty create_type shows a source line: values "1" to "5" and "8" have their
            // own text, and any other value falls back to the same text as "1".
            if(TextUtils.isEmpty(order.create_type)){
                holder.createType.setVisibility(View.GONE);
            }else{
                holder.createType.setVisibility(View.VISIBLE);
                switch (order.create_type){
                    case "1":
                        holder.createType.setText("订单来源：优送专送订单");
                            break;
                    case "2":
                        holder.createType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.createType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.createType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.createType.setText("订单来源：优送专送订单");
                            break;
                }
            }


            // Parts of the card that this list never uses are hidden again on every bind.
            holder.yingdeLayout.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.cardText.setVisibility(View.GONE);
            holder.pickupLabel.setVisibility(View.GONE);
            holder.opLayout.setVisibility(View.GONE);
            // The price line stays visible only when is_open_shopincome is non-empty and not "0";
            // for example "1" keeps it, while "" or "0" hides it.
            if(!TextUtils.isEmpty(order.is_open_shopincome)){
                if(order.is_open_shopincome.equalsIgnoreCase("0")){
                    holder.priceText.setVisibility(View.GONE);
                }

            }else{
                holder.priceText.setVisibility(View.GONE);
            }


            // Only the last order gets the bottom divider.
            if (position == orders.size() - 1) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }
            // The goods area is rebuilt from scratch on each bind, and its background is hidden
            // until goods or a packing fee line are added.
            holder.goodsLayout.removeAllViews();
            holder.background.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(order.order_item)){
                Gson gson = new Gson();
                // order_item must hold a JSON array of GoodsData; Gson turns it into the list that
                // drives the goods lines.
                ArrayList<GoodsData> list = gson.fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());
                ArrayList<String> pocketIds = new ArrayList<>();

                // Collects distinct non-empty pocket_id values in first-seen order, only to count
                // how many pockets the order has.
                for(int i = 0;i<list.size();i++){
                    //收集所有口袋编号
                    if(!TextUtils.isEmpty(list.get(i).pocket_id)&&!pocketIds.contains(list.get(i).pocket_id)){
                        pocketIds.add(list.get(i).pocket_id);
                    }
                }
                // With no pocket ids at all, one pocket is assumed, so the flat listing below is
                // used.
                if(pocketIds.size()==0){
                    //没有口袋时默认一个口袋
                    pocketIds.add("1");
                }
                // With more than one pocket, headers are numbered 1 to n, and each is followed by
                // the goods whose pocket_id text equals that number; for example ids "1" and "2"
                // give header 1 with its goods, then header 2 with its goods.
                if(pocketIds.size()>1){
                    for( int i=0;i<pocketIds.size();i++){
                        View item = UIUtils.inflate(R.layout.item_pocket2);
                        ((TextView)item.findViewById(R.id.tv_pocket_name)).setText("口袋"+(i+1));
                        holder.goodsLayout.addView(item);
                        for(int j = 0;j<list.size();j++){
                            if((""+(i+1)).equals(list.get(j).pocket_id)){
                                final GoodsData data = list.get(j);
                                View item2 = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                ((TextView) item2.findViewById(R.id.tv_food_name)).setText(data.name);
                                TextView unit = (TextView) item2.findViewById(R.id.tv_unit);
                                TextView number = (TextView) item2.findViewById(R.id.tv_number);
                                // Goods line format: with price "3.5", unit "份" and num "2", the
                                // unit text reads "3.5元/份" and the number text reads "x2". Without
                                // a price, the unit text shows "x2份" and the number view is
                                // hidden.
                                if(!TextUtils.isEmpty(data.price)){
                                    if(!TextUtils.isEmpty(data.unit)){
                                        unit.setText(data.price+"元/"+data.unit);
                                    }else{
                                        unit.setText(data.price+"元");
                                    }
                                    number.setText("x" + data.num);
                                }else{
                                    unit.setVisibility(View.VISIBLE);
                                    unit.setText("x" + data.num + data.unit);
                                    number.setVisibility(View.GONE);
                                }

                                holder.goodsLayout.addView(item2);
                            }
                        }
                    }
                }else {
                    // Single pocket: every goods line is listed in order under no header.
                    for (int i = 0; i < list.size(); i++) {
                        final GoodsData data = list.get(i);
                        View item = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        ((TextView) item.findViewById(R.id.tv_food_name)).setText(data.name);
                        TextView unit = (TextView) item.findViewById(R.id.tv_unit);
                        TextView number = (TextView) item.findViewById(R.id.tv_number);
                        if(!TextUtils.isEmpty(data.price)){
                            if(!TextUtils.isEmpty(data.unit)){
                                unit.setText(data.price+"元/"+data.unit);
                            }else{
                                unit.setText(data.price+"元");
                            }
                            number.setText("x" + data.num);
                        }else{
                            unit.setVisibility(View.VISIBLE);
                            unit.setText("x" + data.num + data.unit);
                            number.setVisibility(View.GONE);
                        }
                        holder.goodsLayout.addView(item);
                    }
                }
                // With goods but no packing fee the background is shown here; with a packing fee
                // the block below shows it instead.
                if(TextUtils.isEmpty(order.shop_dabao_money)){
                    holder.background.setVisibility(View.VISIBLE);
                }
            }
            // A non-empty shop_dabao_money adds one extra line built from a GoodsData with num "1"
            // and unit "份". For example a value of "2" shows "2元/份" and "x1", and this happens
            // even when order_item is empty.
            if(!TextUtils.isEmpty(order.shop_dabao_money)){
                    final GoodsData data = new GoodsData();
                    data.name = "商家应得打包费";
                    data.num = "1";
                    data.price = order.shop_dabao_money;
                    data.unit = "份";
                    View item = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                    ((TextView) item.findViewById(R.id.tv_food_name)).setText(data.name);
                    TextView unit = (TextView) item.findViewById(R.id.tv_unit);
                    TextView number = (TextView) item.findViewById(R.id.tv_number);
                    if(!TextUtils.isEmpty(data.price)){
                        if(!TextUtils.isEmpty(data.unit)){
                            unit.setText(data.price+"元/"+data.unit);
                        }else{
                            unit.setText(data.price+"元");
                        }
                        number.setText("x" + data.num);
                    }else{
                        unit.setVisibility(View.VISIBLE);
                        unit.setText("x" + data.num + data.unit);
                        number.setVisibility(View.GONE);
                    }

                    holder.goodsLayout.addView(item);
                holder.background.setVisibility(View.VISIBLE);
            }
          // The submit button is hidden in this list, yet a listener is still bound so that a tap
          // would submit this row's order.
          holder.submitLayout.setVisibility(View.GONE);

            holder.submitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   submitOrder(order.id);
                }
            });

            return view;
        }

    }

    /**
     * Sends the submit request for one order id. The loading dialog stays up until callBack
     * dismisses it, and a success refreshes the list.
     */
    private void submitOrder(String order_id) {
        // The dialog is created once and reused; showing it only when it is not already showing
        // avoids stacking calls on a second tap.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();

        }
        String username = this.username;
        String password = this.password;
        String url = HttpUrl.submit_order;
        // The request map is built from the cached credentials and the order id; the reply comes
        // back with markSubmit and this fragment passed as the last argument.
        HashMap<String, String> requestValueMap = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, url,order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestValueMap, url, callBack, markSubmit, this);
    }
    private void requestPage(String page,String url) {

        // firstLoad is cleared on the first list request and not read anywhere else in this class.
        if(firstLoad){
            firstLoad = false;
        }
        password = prefs.getString("password", "");//每次请求都重新读取密码
        // Asks for the given page of the date selected in the host, with a fixed "1" argument. The
        // cast means the fragment only works when hostContext is a YuncanRecord2Activity.
        HashMap<String, String> requestValueMap = NormalPageIsNewRequest.NormalStatusDatePageRequest(username, password, url, page, "1",((YuncanRecord2Activity)hostContext).date);
        // Replies come back to callBack with markList; unlike submitOrder and callRobot,
        // hostContext is passed as the last argument.
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestValueMap, url, callBack, markList, hostContext);

    }


    /**
     * Sends the call-robot request for one order id, with the same dialog handling as submitOrder;
     * a success shows a toast and refreshes the list.
     */
    public void callRobot(String order_id) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");

        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();

        }
        String username = this.username;
        String password = this.password;
        String url = HttpUrl.callrobot;
        HashMap<String, String> requestValueMap = NormalOrderIDRequest.NormalOrderIDRequest(username, password, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestValueMap, url, callBack, markCallRobot, this);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Views of one order row, found once when the row is inflated and reused each time the row is
     * recycled.
     */
    public class MyHolder {
        public TextView orderNo;
        public TextView pickupLabel;
        public TextView shopName;
        public ImageView fromTypeIcon;
        public TextView restaurantNumber;
        public TextView pickupTime;
        public TextView orderMemo;
        public TextView cardText;
        public TextView exceptionText;
        public TextView priceText;
        public View bottomDivider;
        public LinearLayout opLayout;
        public LinearLayout exceptionLayout;
        public TextView createType;
        public LinearLayout goodsLayout;
        public View background;
        public LinearLayout submitLayout;
        public TextView grabAccountName;
        public TextView exceptionInfoText;
        public LinearLayout remarkImgLayout;
        public LinearLayout remarkImgsContainer;
        public LinearLayout eImgLayout;
        public ImageView eImg1;
        public ImageView eImg2;
        public ImageView eImg3;
        public LinearLayout heightTestLayout;
        public LinearLayout yingdeLayout;
        public TextView yingdeText;
        public ImageView reservedIcon;



    }

    /**
     * One callback shared by every request made here; mark tells which request answered, and
     * loadMode tells a refresh from a page load.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        // A single Gson instance parses every list reply.
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Closes the loading dialog if it is up and ends the pull animation, whichever mode
            // started the request.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case modeRefresh:
                    if(listView!=null){
                        listView.onRefreshComplete();
                    }
                    break;
                case modeLoadMore:
                    if(listView!=null){
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed replies are passed to ActivityUtils.processingAccountFreeze with their JSON.
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                // A password error sends the user to LoginActivity; any exception from
                // startActivity is ignored, for example when the fragment is no longer attached.
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case markList:
                    // Only a refresh clears orders; a page load appends to what is already shown.
                    if (loadMode == modeRefresh) {
                        orders.clear();
                    }
                    // The reply is parsed from its JSON text, and data.rows is read without a null
                    // check, so the server must always send a rows array.
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Worked case: a refresh returning 20 rows moves page from 1 to 2, keeps or
                    // restores Mode.BOTH and sets hasMore, so the next pull-up asks for page 2.
                    if (response.data.rows.size() > 0) {
                        page++;
                    }
                    // An empty page resets page to 1 the first time it is seen and flags the end;
                    // a later empty page only changes footerVisibility.
                    if(response.data.rows.size()==0){
                        if(!emptyReached){
                            emptyReached = true;
                            page = 1;
                            footerVisibility = View.VISIBLE;
                        }else{
                            footerVisibility = View.GONE;
                        }
                    }
                    orders.addAll(response.data.rows);
                    // Fewer than 20 rows is taken to mean the last page. For example a refresh
                    // returning 7 rows moves page to 2, then resets it to 1, sets emptyReached and
                    // turns off pull-up.
                    if (response.data.rows.size() < 20) {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if(!emptyReached){
                            page = 1;
                            emptyReached = true;
                            footerVisibility = View.VISIBLE;
                        }else{
                            hasNoMore = true;
                        }

                    } else {
                        // A full page turns pull-up back on only while emptyReached is false,
                        // which only a refreshList call can bring about once the end has been
                        // reached.
                        if(!emptyReached){
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        hasMore = true;
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Call-robot success: close the dialog, show a toast and reload from page 1; the
                // reload is skipped if the fragment is not visible.
                case markCallRobot:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshList();
                    break;
                // Submit success is handled the same way as call-robot: close the dialog, show a
                // toast and reload from page 1.
                case markSubmit:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("交付成功！");
                    refreshList();
                    break;
            }

        }

    };

    private void showConfirmDialog() {
        View d = LayoutInflater.from(getContext()).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(getContext(), d);
        ((TextView)d.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView)d.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        d.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        d.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }



}
