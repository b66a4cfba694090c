/*
 * Lets the user enter a phone tail number, lists the matching takeout orders in a paged
 * pull-to-refresh list, and lets them pick up or grab a single order. When the tail input reports
 * a complete number, the number is stored in tailNumber and reloadFirstPage is called.
 * reloadFirstPage and loadNextPage set the static refreshtype and the page counter, and
 * loadOrdersByPhone then posts the query with MARK_LIST. One shared callBack handles every
 * response and switches on the mark. List responses are appended to take_order_list, which the
 * adapter renders. Pick-up and grab responses clear the list and the input and move focus back to
 * the input.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.TailNumberInputView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 手机尾号抢单/取餐订单
 */
public class BindOrderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.et_tail)
    TailNumberInputView et_tail;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    /**
     * Built over take_order_list. getView also reads that same list by position, so the callback
     * only clears it and appends to it and never replaces the instance.
     */
    private private_adapter adapter;
    private List<GetTakeOutOrderResponse.TakeOutOrder> take_order_list = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();
    private LoadingDialog loadingDialog;
    private Dialog dialog;

    /**
     * Request tags passed as the mark argument to excuteOnUiThread; requestSuccess switches on
     * them to tell list, pick-up and grab responses apart.
     */
    private final static int MARK_LIST = 3;
    private static final int MARK_PICK_UP = 78;
    private static final int MARK_GRAB = 789;
    private boolean isFirst = true;
    private String userName;
    private String password;
    private boolean more = false;
    /**
     * The next page to request. It is advanced after every non-empty list response and reset to 1
     * on refresh or when the end is reached.
     */
    private int page = 1;// 初试索引为1
    /**
     * Latched true when an empty or short page arrives; only reloadFirstPage clears it again.
     */
    private boolean reachedEnd = false;
    private static final int ORDER_REFESH_TOP = 0;// 刷新
    private static final int ORDER_LOAD_MORE = 1;// 加载更多
    /**
     * Static, so the value is shared by all instances of this activity. The callback reads it to
     * decide whether to clear the list before appending.
     */
    private static int refreshtype = ORDER_REFESH_TOP;// 标记
    /**
     * Replaced in initData by the intent extra, which is null when absent. The toolbar title and
     * loadOrdersByPhone both treat an empty value as "1".
     */
    private String order_type = "1";
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // userName is read only here, while loadOrdersByPhone reads the password again on every
        // request.
        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        order_type= intent.getStringExtra("type");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_order);
        ButterKnife.bind(this);
        myxlistview.setOnItemClickListener(this);
        adapter = new private_adapter(take_order_list);
        myxlistview.setAdapter(adapter);
        // Replaces the list's press selector with the translucence colour drawable.
        Drawable background = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(background);
        // Allows both pull-down refresh and pull-up load more. The list callback narrows this to
        // PULL_FROM_START once a page comes back with fewer than 20 rows.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);

        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示

        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示

        // Both handlers use the tailNumber field as it stands now. While it is empty they only end
        // the refresh animation and send no request.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                reloadFirstPage(tailNumber);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage(tailNumber);
            }
        });


        focusTailInput();
        // On a complete tail number: remember it, load page 1 for it, then hide the keyboard.
        et_tail.setTailNumberListener(new TailNumberInputView.TailNumberListener() {
            @Override
            public void onInputComplete(String winfo) {
                tailNumber = winfo;
                reloadFirstPage(tailNumber);
                resetKeyboard();
            }
        });
        // An empty type or "1" gives the grab title; any other value gives the pick-up title.
        if(TextUtils.isEmpty(order_type)){
            tv_toolbar.setText("手机尾号抢单");
        }else{
            if(order_type.equals("1")){
                tv_toolbar.setText("手机尾号抢单");
            }else{
                tv_toolbar.setText("手机尾号取餐");
            }
        }

    }

    /**
     * ButterKnife wires the rl_back click here. The keyboard is hidden before finish so it does
     * not stay open over the previous screen.
     */
    @OnClick({R.id.rl_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                resetKeyboard();
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a header row, so position 1 opens take_order_list index 0.
        // Positions past the list size are ignored.
        if (position > 0 && position <= take_order_list.size()) {
            Intent intent = new Intent(BindOrderActivity.this, OrderDetailActivity2.class);
            intent.putExtra("orderId", take_order_list.get(position - 1).id);
            startActivity(intent);
        }
    }

    private class private_adapter extends MyBaseAdapter {

        public private_adapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows come straight from take_order_list by position, not through the collection held
            // by the adapter.
            final GetTakeOutOrderResponse.TakeOutOrder order = take_order_list.get(position);
            View view;
            MyHolder myHolder;
            // Uses the view-holder pattern. Recycled row views keep their old state, so every
            // setting below must be applied in both directions for each bind.
            if (convertView == null) {
                view = View.inflate(BindOrderActivity.this, R.layout.item_new_qu_list, null);
                myHolder = new MyHolder();
                myHolder.addLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                myHolder.quButton = (TextView) view.findViewById(R.id.tv_qu);
                myHolder.orderNo = (TextView) view.findViewById(R.id.tv_order_no);//订单编号
                myHolder.fromTypeIcon = (ImageView) view.findViewById(R.id.iv_from_type);//平台
                myHolder.shopName = (TextView) view.findViewById(R.id.tv_shop_name);//商家名称
                myHolder.restaurantNumber = (TextView) view.findViewById(R.id.tv_restaurant_number);// 流水号
                myHolder.quhuoTime = (TextView) view.findViewById(R.id.tv_quhuo_time);//取货时间
                myHolder.yingdeLayout = (LinearLayout) view.findViewById(R.id.ll_yingde);
                myHolder.yingdeText = (TextView) view.findViewById(R.id.tv_yingde);//应得
                myHolder.memo = (TextView) view.findViewById(R.id.tv_order_memo);//备注
                myHolder.exception = (TextView) view.findViewById(R.id.tv_exception);
                myHolder.card = (TextView) view.findViewById(R.id.tv_card);
                myHolder.price = (TextView) view.findViewById(R.id.tv_price);
                myHolder.createType = (TextView) view.findViewById(R.id.tv_create_type);//订单来源
                myHolder.goodsLayout = (LinearLayout) view.findViewById(R.id.ll_goods);//商品列表
                myHolder.bgView = view.findViewById(R.id.view_bg);//背景
                myHolder.yuyueIcon=(ImageView)view.findViewById(R.id.iv_yuyue);

                view.setTag(myHolder);
            } else {
                view = convertView;
                myHolder = (MyHolder) view.getTag();
            }
            // Reset to GONE first so a recycled row that showed the booking icon does not keep it.
            myHolder.yuyueIcon.setVisibility(View.GONE);
            if(order.is_book.equals("1")){
                myHolder.yuyueIcon.setVisibility(View.VISIBLE);
            }

            // addLayout is shown only on the first row.
            if (position == 0) {
                myHolder.addLayout.setVisibility(View.VISIBLE);
            } else {
                myHolder.addLayout.setVisibility(View.GONE);
            }

            if(order.from_type.equals("1")) { // 美团
                myHolder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) { // 饿了么
                myHolder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                myHolder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) { // 抖音
                myHolder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                myHolder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }

            myHolder.orderNo.setText("订单编号：" + order.order_num);

            // Hidden when the serial number is empty or "0"; otherwise shown with a hash prefix,
            // e.g. "12" becomes "#12".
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

            // A fresh listener is attached on each bind and captures this row's order, so a
            // recycled view acts on the order it currently shows.
            myHolder.quButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickUp(order.id);
                }
            });

            // An empty result means the estimated time could not be parsed, and the countdown line
            // is hidden.
            String deliveryMsg = getDeliveryCountdown(order.estimated_delivery_time);
            if (TextUtils.isEmpty(deliveryMsg)) {
                myHolder.quhuoTime.setVisibility(View.GONE);
            } else {
                SpannableString spannableString = new SpannableString(deliveryMsg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                ForegroundColorSpan colorSpanGreen = new ForegroundColorSpan(Color.parseColor("#ff4CAF50"));
                ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));

                // The prefix is drawn grey and the rest red. The prefix length is 7 characters for
                // the remaining-time form and 6 for the overdue form. For example, in "交付已超时：5分钟"
                // the first 6 characters are grey and "5分钟" is red.
                if (deliveryMsg.contains("交付剩余时间")) {
                    spannableString.setSpan(colorSpan, 0, "交付剩余时间：".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpanRed, "交付剩余时间：".length(), deliveryMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(colorSpan, 0, "交付已超时：".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpanRed, "交付已超时：".length(), deliveryMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                myHolder.quhuoTime.setVisibility(View.VISIBLE);
                myHolder.quhuoTime.setText(spannableString);
            }

            myHolder.shopName.setText(order.shop_name);


            // Shown by default; the card branches below may hide it again.
            myHolder.yingdeLayout.setVisibility(View.VISIBLE);
            myHolder.yingdeText.setText(order.shop_pre_income + "元");

            if (!TextUtils.isEmpty(order.memo)) {
                myHolder.memo.setText("订单备注：" + order.memo);
                myHolder.memo.setVisibility(View.VISIBLE);
            } else {
                myHolder.memo.setVisibility(View.GONE);
            }

            myHolder.price.setText("商家应得金额：" + order.shop_pre_income + "元");

            myHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grabOrder(order.id);
                }
            });
            // When is_open_card is "1" and is_check_card is "1", or when the card is not open, the
            // pick-up button and income price show and the income layout and card button hide.
            // When the card is open but not checked, the card (grab) button and income layout
            // show, and price, countdown and pick-up hide. In both cases is_open_shopincome "0"
            // suppresses the income amount.
            if (order.is_open_card.equals("1")) {
                if (order.is_check_card.equals("1")) {
                    myHolder.yingdeLayout.setVisibility(View.GONE);
                    myHolder.price.setVisibility(View.VISIBLE);
                    if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                        myHolder.price.setVisibility(View.GONE);
                    }
                    myHolder.quhuoTime.setVisibility(TextUtils.isEmpty(deliveryMsg) ? View.GONE : View.VISIBLE);
                    myHolder.card.setVisibility(View.GONE);
                    myHolder.quButton.setVisibility(View.VISIBLE);
                } else {
                    myHolder.yingdeLayout.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(order.is_open_shopincome) && order.is_open_shopincome.equalsIgnoreCase("0")) {
                        // INVISIBLE instead of GONE keeps the layout's space in the row.
                        myHolder.yingdeLayout.setVisibility(View.INVISIBLE);
                    }

                    myHolder.price.setVisibility(View.GONE);
                    myHolder.quhuoTime.setVisibility(View.GONE);
                    myHolder.card.setVisibility(View.VISIBLE);
                    myHolder.quButton.setVisibility(View.GONE);
                }
            } else {
                myHolder.yingdeLayout.setVisibility(View.GONE);
                myHolder.price.setVisibility(View.VISIBLE);
                if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                    myHolder.price.setVisibility(View.GONE);
                }
                myHolder.quhuoTime.setVisibility(TextUtils.isEmpty(deliveryMsg) ? View.GONE : View.VISIBLE);
                myHolder.card.setVisibility(View.GONE);
                myHolder.quButton.setVisibility(View.VISIBLE);
            }
            // An empty create_type hides the line. Codes with no case of their own fall back to
            // the same text as "1".
            if (TextUtils.isEmpty(order.create_type)) {
                myHolder.createType.setVisibility(View.GONE);
            } else {
                myHolder.createType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        myHolder.createType.setText("订单来源：乐外卖专送订单");
                        break;
                    case "2":
                        myHolder.createType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        myHolder.createType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        myHolder.createType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        myHolder.createType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        myHolder.createType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        myHolder.createType.setText("订单来源：乐外卖专送订单");
                        break;
                }
            }
            // The goods container is emptied on each bind, because a recycled row still holds the
            // previous order's goods. The background is shown again only if goods are rendered.
            myHolder.goodsLayout.removeAllViews();
            myHolder.bgView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {
                Gson gson = new Gson();
                // order_item holds a JSON array that Gson reads as a list of GoodsData.
                ArrayList<GoodsData> goodsDatas = gson.fromJson(order.order_item,
                        new TypeToken<ArrayList<GoodsData>>() {
                        }.getType());
                // Collects distinct, non-empty pocket ids in first-seen order. For example, ids
                // "1","2","1","" give ["1","2"].
                ArrayList<String> pocket = new ArrayList<>();
                for (int i = 0; i < goodsDatas.size(); i++) {
                    if (!TextUtils.isEmpty(goodsDatas.get(i).pocket_id)
                            && !pocket.contains(goodsDatas.get(i).pocket_id)) {
                        pocket.add(goodsDatas.get(i).pocket_id);
                    }
                }
                // With zero or one pocket the flat branch below runs and lists every item without
                // pocket headers. The placeholder only keeps the list non-empty.
                if (pocket.size() == 0) {
                    pocket.add("1");
                }
                //分口袋显示
                if (pocket.size() > 1) {
                    for (int i = 0; i < pocket.size(); i++) {
                        View pocketView = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tv_pocket = (TextView) pocketView.findViewById(R.id.tv_pocket_name);
                        tv_pocket.setText("口袋" + pocket.get(i));
                        myHolder.goodsLayout.addView(pocketView);
                        for (int j = 0; j < goodsDatas.size(); j++) {
                            if (pocket.get(i).equals(goodsDatas.get(j).pocket_id)) {
                                GoodsData data = goodsDatas.get(j);
                                View goodsView = View.inflate(BindOrderActivity.this, R.layout.item_qucan_goods_detail, null);
                                TextView goodsNameView = (TextView) goodsView.findViewById(R.id.tv_food_name);
                                goodsNameView.setText(data.name);
                                TextView goodsPriceView = (TextView) goodsView.findViewById(R.id.tv_unit);
                                TextView goodsNumView = (TextView) goodsView.findViewById(R.id.tv_number);
                                // With a price, the unit view shows "price元/unit" or "price元" and
                                // the number view shows "x"+num. Without a price, the unit view
                                // alone shows "x"+num+unit, e.g. num 2 and unit "份" give "x2份".
                                if (!TextUtils.isEmpty(data.price)) {
                                    if (!TextUtils.isEmpty(data.unit)) {
                                        goodsPriceView.setText(data.price + "元/" + data.unit);
                                    } else {
                                        goodsPriceView.setText(data.price + "元");
                                    }
                                    goodsNumView.setText("x" + data.num);

                                } else {
                                    goodsPriceView.setVisibility(View.VISIBLE);
                                    goodsPriceView.setText("x" + data.num + data.unit);
                                    goodsNumView.setVisibility(View.GONE);
                                }
                                myHolder.goodsLayout.addView(goodsView);
                            }
                        }
                    }
                } else {
                    // Single-pocket or no-pocket case: every item is listed in order with no
                    // header.
                    for (int i = 0; i < goodsDatas.size(); i++) {
                        GoodsData data = goodsDatas.get(i);
                        View view_in = View.inflate(BindOrderActivity.this, R.layout.item_qucan_goods_detail, null);
                        TextView goodsNameView = (TextView) view_in.findViewById(R.id.tv_food_name);
                        goodsNameView.setText(data.name);
                        TextView goodsPriceView = (TextView) view_in.findViewById(R.id.tv_unit);
                        TextView goodsNumView = (TextView) view_in.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(data.price)) {
                            if (!TextUtils.isEmpty(data.unit)) {
                                goodsPriceView.setText(data.price + "元/" + data.unit);
                            } else {
                                goodsPriceView.setText(data.price + "元");
                            }
                            goodsNumView.setText("x" + data.num);

                        } else {
                            goodsPriceView.setVisibility(View.VISIBLE);
                            goodsPriceView.setText("x" + data.num + data.unit);
                            goodsNumView.setVisibility(View.GONE);
                        }
                        myHolder.goodsLayout.addView(view_in);
                    }
                }
                myHolder.bgView.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }

    /**
     * Caches one row's child views so findViewById runs only when a row is first inflated.
     */
    public class MyHolder {
        public TextView orderNo;
        public TextView shopName;
        public TextView restaurantNumber;
        public TextView quhuoTime;
        public LinearLayout yingdeLayout;
        public TextView yingdeText;
        public TextView price;
        public TextView quButton;
        public TextView exception;
        public TextView card;
        public TextView memo;
        public LinearLayout addLayout;
        public TextView createType;
        public LinearLayout goodsLayout;
        public View bgView;
        public ImageView fromTypeIcon;
        public ImageView yuyueIcon;
    }

    /**
     * Formats the current moment as yyyy-MM-dd HH:mm:ss in the device's default time zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currenttime = sdf.format(new Date(System.currentTimeMillis()));
        return currenttime;
    }

    /**
     * Requests the current page value, which the list callback has already moved past the last
     * non-empty page it received. An empty tail number only stops the spinner.
     */
    public void loadNextPage(String tailNumber) {
        if (TextUtils.isEmpty(tailNumber)) {
            myxlistview.onRefreshComplete();
            return;
        }
        refreshtype = ORDER_LOAD_MORE;
        loadOrdersByPhone(tailNumber, page + "");
    }

    /**
     * Resets the paging state so the callback clears the list and starts again from page 1. Any
     * exception is printed to standard output and not rethrown.
     */
    public void reloadFirstPage(String tailNumber) {
        try {
            if (TextUtils.isEmpty(tailNumber)) {
                myxlistview.onRefreshComplete();
                return;
            }
            page = 1;
            refreshtype = ORDER_REFESH_TOP;// 标记刷新
            reachedEnd=false;
            loadOrdersByPhone(tailNumber, page + "");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    /**
     * One instance serves the list, pick-up and grab requests, and it tells them apart only by
     * mark. Its Gson instance is reused across responses.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jso, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // A refresh replaces the list; load more appends to it.
                    if (refreshtype == ORDER_REFESH_TOP) {
                        take_order_list.clear();
                    }
                    GetTakeOutOrderResponse getTakeOutOrderResponse=gson.fromJson(jso.toString(), GetTakeOutOrderResponse.class);
                    // Trace: a refresh whose page 1 returns 20 rows sets page 2, keeps BOTH and
                    // sets more. Pulling up then loads page 2; if it returns 5 rows, page becomes
                    // 3, and because 5 is under 20 the mode becomes PULL_FROM_START, reachedEnd
                    // becomes true and page goes back to 1. An empty page sets reachedEnd and page
                    // 1 in the branch just below.
                    if(getTakeOutOrderResponse.data.rows.size()>0){
                        page++;
                    }
                    if(getTakeOutOrderResponse.data.rows.size()==0&&!reachedEnd) {
                        reachedEnd = true;
                        page = 1;
                    }
                    take_order_list.addAll(getTakeOutOrderResponse.data.rows);
                    // Once reachedEnd is set, a full page no longer switches pulling up back on. A
                    // refresh clears the flag, so the next full first page does.
                    if (getTakeOutOrderResponse.data.rows.size() >= 20) {
                        if(!reachedEnd) {
                            myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        more = true;
                    } else {
                        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        more = false;
                        if(!reachedEnd) {
                            page = 1;
                            reachedEnd = true;
                        }
                    }

                    // The empty view is driven by the accumulated list, not by the size of the
                    // latest page.
                    if (take_order_list.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据！");
                    } else {
                        empty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // After a successful pick-up the tail number, list and input are cleared and focus
                // goes back to the input, ready for the next number.
                case MARK_PICK_UP:
                    tailNumber = "";
                    UIUtils.showToastSafe("取餐成功！");
                    take_order_list.clear();
                    adapter.notifyDataSetChanged();
                    et_tail.cleanTailNumber();
                    focusTailInput();
                    break;
                // Same reset as after a pick-up, for a successful grab.
                case MARK_GRAB:
                    tailNumber = "";
                    UIUtils.showToastSafe("抢单成功！");
                    take_order_list.clear();
                    adapter.notifyDataSetChanged();
                    et_tail.cleanTailNumber();
                    focusTailInput();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jso, int mark) {
            ActivityUtils.processingAccountFreeze(BindOrderActivity.this, jso);
        }

        @Override
        public void requstJsonError(Object result, int mark, Exception e) {
        }

        // Opens the login screen without finishing this activity. Any exception from starting it
        // is swallowed.
        @Override
        public void requestPassWordError(int mark) {
            try {
                Intent intent = new Intent(BindOrderActivity.this, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        // Runs after each request completes. It closes the dialog opened by grabOrder, and both
        // refresh types end the pull animation the same way. The null check on myxlistview guards
        // against the view not being bound.
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (refreshtype) {
                case ORDER_REFESH_TOP:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case ORDER_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * 收起软键盘
     */
    private void resetKeyboard() {
        // Calls showSoftInput with flag 2 (SHOW_FORCED) and then hides the keyboard from the
        // input's window; the final call leaves it hidden.
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.showSoftInput(et_tail, 2);
        manager.hideSoftInputFromWindow(et_tail.getWindowToken(), 0);
    }

    /**
     * The last complete tail number entered. The pull handlers reuse it, and it is cleared after a
     * successful pick-up or grab.
     */
    private String tailNumber = "";

    /**
     * Makes the tail input focusable, focuses it, and sets the window's soft input mode to always
     * visible so the keyboard appears.
     */
    public void focusTailInput() {
        et_tail.setFocusable(true);
        et_tail.setFocusableInTouchMode(true);
        et_tail.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * phone is the tail number. The page parameter shadows the field and is sent as text. The
     * password is read again from preferences on each call, and the response arrives under
     * MARK_LIST.
     */
    private void loadOrdersByPhone(String phone, String page) {
        if(TextUtils.isEmpty(order_type)){
            order_type="1";
        }
        password = preferences.getString("password", "");
        String url = HttpUrl.PhoneQucan;
        HashMap<String, String> map = NormalPageIsNewRequest.NormalPagePhoneRequest(userName, password, url, page, phone, order_type);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_LIST, BindOrderActivity.this);
    }

    /**
     * Reads the credentials fresh and sends the order id; the reply is handled under MARK_PICK_UP.
     * No loading dialog is shown, unlike grabOrder.
     */
    private void pickUp(String orderId) {
        SharedPreferences sp = BaseApplication.getSharedPrefs();
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        String url = HttpUrl.Qucan;
        HashMap<String, String> map = NormalIDSRequest.NormalIDSRequest(username, password, url, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_PICK_UP, BindOrderActivity.this);
    }

    /**
     * The loading dialog is created once and reused, and it is shown only if not already showing.
     * onRequestComplete dismisses it.
     */
    private void grabOrder(String orderId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        SharedPreferences sp = BaseApplication.getSharedPrefs();
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        String url = HttpUrl.QuCard;
        HashMap<String, String> map = NormalIDRequest.NormalIDRequest(username, password, url, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_GRAB, BindOrderActivity.this);
    }

    /**
     * Splits the gap between the deadline and now into whole days, hours and minutes, truncating
     * each. A deadline 1 day 2 h 30 m 40 s away gives "交付剩余时间：1天2小时30分钟". A gap under one minute
     * reports 1 minute, and a deadline equal to now counts as overdue. A null or unparsable time
     * returns "".
     */
    private String getDeliveryCountdown(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date h = format.parse(time);
            Date n = new Date();
            if (h.getTime() > n.getTime()) {
                long diff = h.getTime() - n.getTime();
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (diff - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                if (day > 0) {
                    return "交付剩余时间：" + day + "天" + hour + "小时" + minute + "分钟";
                } else if (hour > 0) {
                    return "交付剩余时间：" + hour + "小时" + minute + "分钟";
                } else if (minute > 0) {
                    return "交付剩余时间：" + minute + "分钟";
                } else {
                    return "交付剩余时间：1分钟";
                }
            } else {
                long diff = n.getTime() - h.getTime();
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (diff - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                if (day > 0) {
                    return "交付已超时：" + day + "天" + hour + "小时" + minute + "分钟";
                } else if (hour > 0) {
                    return "交付已超时：" + hour + "小时" + minute + "分钟";
                } else if (minute > 0) {
                    return "交付已超时：" + minute + "分钟";
                } else {
                    return "交付已超时：1分钟";
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * For a future time, returns the gap followed by "后", down to "0分钟后" for under a minute. A
     * time up to 10 minutes past gives "可取餐" and anything later gives "取餐已超时". A parse failure
     * also returns "可取餐".
     */
    private String getPickupStatus(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date h = format.parse(time);
            Date n = new Date();
            if (h.getTime() > n.getTime()) {
                long diff = h.getTime() - n.getTime();
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (diff - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                if (day > 0) {
                    return day + "天" + hour + "小时" + minute + "分钟后";
                } else if (hour > 0) {
                    return hour + "小时" + minute + "分钟后";
                } else {
                    return minute + "分钟后";
                }
            } else {
                if ((n.getTime() - h.getTime()) > 10 * 60 * 1000) {
                    return "取餐已超时";
                } else {
                    return "可取餐";
                }
            }
        } catch (Exception e) {

        }
        return "可取餐";
    }

}
