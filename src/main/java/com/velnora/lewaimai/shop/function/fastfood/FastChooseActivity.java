/*
 * Lets the user pick fast-food goods into a ShopCart and then hands the cart to the settlement
 * screen. initData starts two requests that share responseHandler, which tells the replies apart
 * by code: 3 fills shop id and discount, and 1 fills the type list, adding a synthetic "taocan"
 * type at the top when packages exist. Choosing an ordinary type then fetches its goods with code
 * 2, while the "taocan" type is served from the local packageGoods list. The cart, the per-type
 * counters in Type.count and the bottom bar are kept in step by the add, minus and refresh
 * callbacks. A "finish_fast_food" broadcast closes the screen.
 */
package com.velnora.lewaimai.shop.function.fastfood;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.fastfood.FastFoodRequest;
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.bean.zhengcan.InfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.PriceFormatter;
import com.velnora.lewaimai.shop.widget.AnimatorListener;
import com.velnora.lewaimai.shop.widget.AnimatorView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.DividerDecoration;
import com.velnora.lewaimai.shop.widget.FlowLayout.FlowParent;
import com.velnora.lewaimai.shop.widget.FlowLayout.TagAdapter;
import com.velnora.lewaimai.shop.widget.FlowLayout.TagFlowLayout;
import com.velnora.lewaimai.shop.widget.GoodsItemListener;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.MyItemAnimator;
import com.velnora.lewaimai.shop.widget.NatureDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Set;
import java.util.HashMap;

import org.json.JSONObject;

public class FastChooseActivity extends BaseActivity implements TypeAdapter.TypeSelectListener, CartItemListener, GoodsItemListener, AnimatorListener {

    private SharedPreferences prefs;
    private String username, password;
    private RecyclerView classifyList;
    private RecyclerView goodsList;
    private CustomToolbar toolbar;
    private TypeAdapter typeAdapter;
    private GoodsAdapter goodsAdapter;
    private LoadingDialog loadingDialog;
    private GoodsListBean goodsListBean;
    /**
     * The single cart for this screen. The same instance is handed to GoodsAdapter, CartDialog and
     * the settlement Intent, so every view of quantities reads from it.
     */
    private ShopCart cart=new ShopCart();
    /**
     * Fixes prices to two decimals before PriceFormatter sees them. For example, 8 becomes "8.00".
     */
    private DecimalFormat priceFormat=new DecimalFormat("#0.00");
    private LinearLayout mainLayout ;
    private LinearLayout cartIcon;
    private TextView countText;
    private TextView costText;
    private TextView submitText;
    private String shopId;
    private String discount;
    /**
     * Backs TypeAdapter. It is cleared and refilled on each code 1 reply, and each Type.count
     * holds how many cart units belong to that type.
     */
    private ArrayList<GoodsListBean.Type> types=new  ArrayList<GoodsListBean.Type>();
    /**
     * The list GoodsAdapter shows. It is always refilled in place, with clear then add, because
     * the adapter keeps this same reference.
     */
    private ArrayList<GoodsListBean.GoodsInfo> typeGoods=new ArrayList<GoodsListBean.GoodsInfo>();
    private ArrayList<GoodsListBean.GoodsInfo> cartGoods=new ArrayList<GoodsListBean.GoodsInfo>();
    private String shopName;
    /**
     * The option dialog that is open now. It is kept in a field so the close button and
     * addToCartAnimated can reach it, and it is replaced on every onSelectNature call.
     */
    private NatureDialog popupWindow;
    private FinishReceiver finishReceiver;
    private String shopDiscount;
    /**
     * Packages converted to GoodsInfo with type_id "taocan". It is shown directly when that type
     * is selected, with no network call.
     */
    public ArrayList<GoodsListBean.GoodsInfo> packageGoods=new ArrayList<GoodsListBean.GoodsInfo>();
    private LinearLayout bottomLayout;

    /**
     * Wires the two lists and the bottom cart bar. Only the first click target opens the cart
     * dialog. The submit button passes the cart together with shop id, name and discounts to
     * FastSettlementAty.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_fastfood);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_fastfood);
       toolbar.setTitleText("快餐点单");
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onBackClick() {
                FastChooseActivity.this.finish();
            }
        });
        classifyList = (RecyclerView) findViewById(R.id.rv_classify);
        goodsList = (RecyclerView) findViewById(R.id.rv_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerDecoration divider = new DividerDecoration();
        divider.setColor(Color.parseColor("#d5d5d5"));
        classifyList.addItemDecoration(divider);
        classifyList.setLayoutManager(layoutManager);

        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
        goodsLayoutManager.setAutoMeasureEnabled(false);
        goodsList.setLayoutManager(goodsLayoutManager);
        goodsList.setItemAnimator(new MyItemAnimator());

        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        bottomLayout= (LinearLayout) findViewById(R.id.bottom);
        cartIcon= (LinearLayout) findViewById(R.id.imgCart);
        findViewById(R.id.show_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCartDialog();
            }
        });
        submitText= (TextView) findViewById(R.id.tvSubmit);
        //具体的点单信息
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FastChooseActivity.this,FastSettlementAty.class);
                intent.putExtra("fshopCart",cart);
                intent.putExtra("shopDiscount",shopDiscount);
                intent.putExtra("fdiscount",discount);
                intent.putExtra("fshopid",shopId);
                intent.putExtra("fshopname",shopName);
                startActivity(intent);
                // Broadcast right after starting settlement. Any receiver of "choose_pop" reacts
                // while this screen stays open.
                sendChoosePopBroadcast();
            }
        });
        countText= (TextView) findViewById(R.id.tvCount);
        costText= (TextView) findViewById(R.id.tvCost);
    }

    /**
     * Credentials are read once here and reused by every request this screen makes. Both requests
     * run at once, so a code 1 or 2 reply can arrive before the code 3 reply has set shopId.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        requestShopInfo();
        requestFastFood(HttpUrl.getfoodinfoUrl,"0","1");
        //注册销毁本界面的广播接收者
        finishReceiver=new FinishReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("finish_fast_food");
        // Must stay paired with unregisterReceiver in onDestroy. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(finishReceiver,filter);
    }

    /**
     * Sends request code 1, which fills the type list. The goods already known are sent as two
     * JSON arrays of ids, one for packages (type_id "taocan") and one for other goods, each
     * without duplicates.
     */
    private void requestFastFood(String url, String typeId, String flag) {

        ArrayList<String> goodsIds = new ArrayList<>();
        ArrayList<String> packageIds = new ArrayList<>();
        // contains() on an ArrayList makes this quadratic in the number of goods. That cost is
        // acceptable only while the lists stay short.
        for (GoodsListBean.GoodsInfo foodGoods : allGoods) {
            if ("taocan".equals(foodGoods.type_id)) {
                if (!packageIds.contains(foodGoods.id)) {
                    packageIds.add(foodGoods.id);
                }
            } else {
                if (!goodsIds.contains(foodGoods.id)) {
                    goodsIds.add(foodGoods.id);
                }
            }
        }

        HashMap<String, String> params= FastFoodRequest.FastFoodRequest(username,password,url,typeId,new Gson().toJson(goodsIds),new Gson().toJson(packageIds),flag);
        HttpRequester.request(params, url, responseHandler,1,this);
    }

    private void sendChoosePopBroadcast() {
        Intent intent=new Intent();
        intent.setAction("choose_pop");
        sendBroadcast(intent);
    }

    private void requestShopInfo(){
        HashMap<String, String> content= NormalRequest.NormalRequest(username,password,HttpUrl.getkuaicanshopinfo);
        HttpRequester.request(content,HttpUrl.getkuaicanshopinfo,responseHandler,3,this);
    }

    /**
     * One handler serves all three request codes. Each path dismisses any loading dialog that is
     * showing, so the dialog opened in onTypeSelected always closes, whatever the outcome.
     */
    private BaseHandler responseHandler=new BaseHandler(this) {
        @Override
        public void onStart(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        // Attaches the failing url, the message content and the stored username to a
        // caught-exception crash report. Any error raised while reporting is swallowed so that it
        // cannot crash the screen.
        @Override
        public void onFailure(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            try {
                Bundle bd = msg.getData();
                String url = bd.getString("url");
                CrashReport.putUserData(FastChooseActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastChooseActivity.this, "url", url);
                CrashReport.putUserData(FastChooseActivity.this, "content", msg.obj + "");
                SharedPreferences preferences = BaseApplication.getPrefs();
                String username = preferences.getString("username", "");
                CrashReport.putUserData(FastChooseActivity.this, "username", username);
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {

            }
        }

        @Override
        public void onSuccess(JSONObject response, int what) {
            // Code 1 is the type list with shop name and packages. Code 2 is the goods of one
            // type. Code 3 is the shop info.
            switch (what) {
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    goodsListBean=new Gson().fromJson(response.toString(),GoodsListBean.class);
                    types.clear();
                    // The server's types replace the old list. The synthetic package type is added
                    // after this, so it always sits at index 0.
                    types.addAll(goodsListBean.data.foodtype);
                    shopName=goodsListBean.data.shop.shopname;

                    //添加套餐
                    if (goodsListBean.data.food_package != null && goodsListBean.data.food_package.size()>0) {
                        GoodsListBean tcBean = new GoodsListBean();
                        GoodsListBean.Type tcType = tcBean.new Type();
                        tcType.id = "taocan";
                        tcType.name = "套餐";
                        // Each package is copied into a GoodsInfo with type_id "taocan". That is
                        // the marker the cart, the type counters and onSelectNature use to tell
                        // packages from ordinary food.
                        for (GoodsListBean.GoodsPackage tc : goodsListBean.data.food_package) {
                            GoodsListBean bean = new GoodsListBean();
                            GoodsListBean.GoodsInfo info = bean.new GoodsInfo();
                            info.type_id = "taocan";
                            info.shop_id = tc.shop_id;
                            info.id = tc.id;
                            info.name = tc.name;
                            info.img = tc.img;
                            info.price = tc.price;
                            info.is_dabao = tc.is_dabao;
                            info.dabao_money = tc.dabao_money;
                            info.unit = tc.unit;

                            info.packageNature = tc.nature;
                            packageGoods.add(info);
                        }
                        // Inserting at 0 moves every server type down by one position. Positions
                        // passed to onTypeSelected are therefore indices into this combined list.
                        types.add(0, tcType);
                    }

                    // The adapter is built only on the first reply. It starts with position 0
                    // selected, which is the package type when packages exist.
                    if(typeAdapter==null) {
                        typeAdapter = new TypeAdapter(FastChooseActivity.this, types);
                        classifyList.setAdapter(typeAdapter);
                        typeAdapter.addSelectListener(FastChooseActivity.this);
                        typeAdapter.setSelectedPosition(0);
                    }else {
                        typeAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Code 2 is the goods list for one type. typeGoods is refilled in place
                    // because GoodsAdapter holds this same list.
                    goodsListBean=new Gson().fromJson(response.toString(),GoodsListBean.class);
                    typeGoods.clear();
                    //添加商户ID
                    for (GoodsListBean.GoodsInfo info : goodsListBean.data.foodlist) {
                        // Goods from this reply carry no shop id, so each one takes shopId from
                        // the code 3 reply. The value is null if that reply has not arrived yet.
                        info.shop_id = shopId;
                        typeGoods.add(info);
                    }

                    if (goodsAdapter == null) {
                        goodsAdapter = new GoodsAdapter(FastChooseActivity.this, typeGoods, cart);
                        goodsList.setAdapter(goodsAdapter);
                        goodsAdapter.setItemClickListener(FastChooseActivity.this);
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    InfoResponse infoResponse=new Gson().fromJson(response.toString(),InfoResponse.class);
                    // shopId and shopDiscount are set only when errmsg is exactly "ok". Otherwise
                    // they keep their earlier values.
                    if(infoResponse.errmsg.equals("ok")){
                        shopId=infoResponse.data.shop_id;
                        shopDiscount=infoResponse.data.discount_value;
                    }
                    break;
            }
        }

        @Override
        public void onError(JSONObject response, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onTokenInvalid(JSONObject response,int what) {
            super.onTokenInvalid(response,what);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Opens the login screen after the base class has handled the invalid token. This
            // activity itself is not finished here.
            startActivity(new Intent(FastChooseActivity.this, LoginActivity.class));
        }
    };

    /**
     * Goods whose ids are sent with every goods request, split by type_id inside the request
     * builders.
     */
    private ArrayList<GoodsListBean.GoodsInfo> allGoods=new ArrayList<GoodsListBean.GoodsInfo>();

    /**
     * The package type is filled from packageGoods with no request. Any other type shows a loading
     * dialog and asks for its goods with code 2, and responseHandler dismisses the dialog when the
     * reply arrives.
     */
    @Override
    public void onTypeSelected(int position,GoodsListBean.Type type) {
        if ("taocan".equals(type.id)) {
            typeGoods.clear();
            typeGoods.addAll(packageGoods);
            if (goodsAdapter == null) {
                goodsAdapter = new GoodsAdapter(this, typeGoods,cart);
                goodsList.setAdapter(goodsAdapter);
                goodsAdapter.setItemClickListener(this);
            } else {
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
            loadingDialog.show();
            ArrayList<String> goodsIds = new ArrayList<>();
            ArrayList<String> packageIds = new ArrayList<>();
            for (GoodsListBean.GoodsInfo foodGoods : allGoods) {
                if ("taocan".equals(foodGoods.type_id)) {
                    if (!packageIds.contains(foodGoods.id)) {
                        packageIds.add(foodGoods.id);
                    }
                } else {
                    if (!goodsIds.contains(foodGoods.id)) {
                        goodsIds.add(foodGoods.id);
                    }
                }
            }
          // The type id is read again from types by position. This relies on the adapter's
          // positions matching the types list, synthetic package type included.
          HashMap<String, String> params= FastFoodRequest.FastFoodRequest(username,password,HttpUrl.getfoodinfoUrl,types.get(position).id,new Gson().toJson(goodsIds),new Gson().toJson(packageIds),"1");
          HttpRequester.request(params, HttpUrl.getfoodinfoUrl, responseHandler,2,this);
        }
    }
    /**
     * Called by GoodsAdapter after an add. Every type whose id equals the item's type_id gains
     * one, then a fly-to-cart animation runs and the cart bar is redrawn.
     */
    @Override
    public void onAddClick(View view,int pos,GoodsListBean.GoodsInfo info) {
        for (GoodsListBean.Type type : types) {
            if (type.id.equals(info.type_id)) {
                type.count++;
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }
        // getLocationInWindow gives window coordinates. The animation is drawn inside mainLayout,
        // so the goods list's top is subtracted from the y values to turn them into its offsets.
        int[] startLocation=new  int[2];
        int[] endLocation=new  int[2];
        int[] goodsListLocation=new  int[2];
        view.getLocationInWindow(startLocation);
        goodsList.getLocationInWindow(goodsListLocation);
        cartIcon.getLocationInWindow(endLocation);
        AnimatorView animatorView=new AnimatorView(this);
        //设置动画开始的位置
        animatorView.setStartPosition(new Point(startLocation[0], startLocation[1]-goodsListLocation[1]));
        //设置动画结束的位置
        animatorView.setEndPosition(new Point(endLocation[0]+cartIcon.getWidth()/2,endLocation[1]-goodsListLocation[1]));
        //将动画效果添加到创建出来的布局上
        mainLayout.addView(animatorView);
        // Registers this activity as the animator's listener, which is how animateCartIcon and
        // refreshCounts get called.
        animatorView.setAnimatorListener(this);
        animatorView.start();
        //更新购物车数量和价格
        refreshCartView();
        //同步该商品的数量
        if (cart.getGoodsMap().containsKey(info)) {
            // info.count is copied from the cart only when the cart already holds the item.
            // Otherwise it keeps its earlier value.
            info.count = cart.getGoodsMap().get(info);
        }
    }

    /**
     * Redraws the bottom bar from the cart totals.
     */
    private void refreshCartView() {
        // The price is first fixed to two decimals, for example 12.5 becomes "12.50", and then
        // passed through PriceFormatter. Count and price are shown only while the total is above
        // zero. The submit button is hidden again once the total drops to zero.
        if(cart!=null&&cart.getTotalPrice()>0){
            costText.setVisibility(View.VISIBLE);
            String s=priceFormat.format(cart.getTotalPrice());
            costText.setText("总价￥ "+PriceFormatter.format(s));
            countText.setVisibility(View.VISIBLE);
            countText.setText(""+ cart.getTotalCount());
            if (cart.getTotalPrice()>0){
                submitText.setVisibility(View.VISIBLE);
            }
        }else{
            // The cost text becomes INVISIBLE and keeps its space, while the count and submit
            // views become GONE and give theirs up.
            costText.setVisibility(View.INVISIBLE);
            countText.setVisibility(View.GONE);
            submitText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the option dialog for one item. There is one tag row per option group, and the
     * selections are stored as is_selected flags on objects reached from goodsInfo. Because
     * cart.addGoods is given that same goodsInfo, it sees the current choices.
     */
    @Override
    public void onSelectNature(final GoodsListBean.GoodsInfo goodsInfo, final int pos) {
        View view = View.inflate(FastChooseActivity.this, R.layout.dialog_select_nature, null);
        final TextView goodsName = (TextView) view.findViewById(R.id.goods_name);
        final TextView priceText = (TextView) view.findViewById(R.id.tv_price);
        final TextView selectText = (TextView) view.findViewById(R.id.tv_nature);
        final TextView countText = (TextView) view.findViewById(R.id.tvCount);
        LinearLayout natureContainer = (LinearLayout) view.findViewById(R.id.ll_nature_container);
        final LinearLayout addCartLayout = (LinearLayout) view.findViewById(R.id.ll_add_cart);
        final LinearLayout editLayout = (LinearLayout) view.findViewById(R.id.ll_edit_goods);
        final LinearLayout minusLayout = (LinearLayout) view.findViewById(R.id.ll_minus);
        final LinearLayout addLayout = (LinearLayout) view.findViewById(R.id.ll_add);
        LinearLayout closeLayout = (LinearLayout) view.findViewById(R.id.ll_close);

        goodsName.setText(goodsInfo.name);
        // Packages have single-choice groups with stock limits and a fixed price. Ordinary goods
        // allow up to maxchoose picks per group, and each pick can add its own price.
        if ("taocan".equals(goodsInfo.type_id)) {
            for (final GoodsListBean.PackageNature nature : goodsInfo.packageNature) {
                View natureView = View.inflate(FastChooseActivity.this, R.layout.item_nature_value, null);
                TextView natureName = (TextView) natureView.findViewById(R.id.valueName);
                natureName.setText(nature.name);
                TagFlowLayout flowLayout = (TagFlowLayout) natureView.findViewById(R.id.valueFlowLayout);
                TagAdapter adapter = new TagAdapter<GoodsListBean.PackageNatureValue>(nature.value){

                    @Override
                    public View getView(FlowParent parent, int position, GoodsListBean.PackageNatureValue value) {
                        TextView tv = (TextView) View.inflate(FastChooseActivity.this, R.layout.item_tv, null);
                        tv.setText(value.name);
                        // stockvalid "1" means stock is tracked. Such a value with stock 0 or less
                        // is greyed out here and refused by isCanSelect below.
                        if ("1".equals(value.stockvalid) && value.stock <= 0) {//0无，1有
                            tv.setBackgroundResource(R.drawable.shape_tag_no_stock);
                            tv.setTextColor(Color.parseColor("#c6c6c6"));
                        }
                        return tv;
                    }
                };
                flowLayout.setAdapter(adapter);
                flowLayout.setMaxSelectCount(1);
                flowLayout.setOnSelectListener(new TagFlowLayout.TagSelectListener() {
                    @Override
                    public void onTagSelected(Set<Integer> selectPosSet) {
                        // Mirrors the tag selection into the model. Each value in this group is
                        // set to selected or cleared, so a stale flag cannot survive a change.
                        for (int i = 0; i < nature.value.size(); i++) {
                            if (selectPosSet.contains(i)) {
                                nature.value.get(i).is_selected = true;
                            } else {
                                nature.value.get(i).is_selected = false;
                            }
                        }
                        // Any change of options sends the dialog back to the add-to-cart state,
                        // because the earlier count belonged to the previous choice.
                        addCartLayout.setVisibility(View.VISIBLE);
                        editLayout.setVisibility(View.GONE);
                        // The label joins selected values from all groups, not just this one. For
                        // example, picks "Large" and "Hot" give "(Large Hot )".
                        String natureName = "";
                        for (GoodsListBean.PackageNature nature1 : goodsInfo.packageNature) {
                            for (GoodsListBean.PackageNatureValue value : nature1.value) {
                                if (value.is_selected) {
                                    natureName = natureName + value.name + " ";
                                }
                            }
                        }

                        // The package price is shown unchanged, whatever options are chosen.
                        priceText.setText("￥" + PriceFormatter.format(priceFormat.format(Float.parseFloat(goodsInfo.price))));
                        natureName = "(" + natureName + ")";
                        selectText.setText(natureName);
                    }
                });
                flowLayout.setOnIsCanSelectListener(new TagFlowLayout.TagCanSelectListener() {
                    @Override
                    public boolean isCanSelect(int position) {
                        GoodsListBean.PackageNatureValue value = nature.value.get(position);
                        if ("1".equals(value.stockvalid) && value.stock <= 0) {//0无，1有
                            return false;
                        }
                        return true;
                    }
                });
                // Preselects the first value that can be chosen. For example, with A tracked at
                // stock 0 and B tracked at stock 3, B is selected. An untracked value is taken as
                // soon as it is reached.
                for (int t = 0; t < nature.value.size(); t++) {
                    if ("1".equals(nature.value.get(t).stockvalid)) {//0无，1有
                        if (nature.value.get(t).stock > 0) {
                            flowLayout.setSelected(t);
                            break;
                        }
                    } else {
                        flowLayout.setSelected(t);
                        break;
                    }
                }
                natureContainer.addView(natureView);
            }
        } else {
            for (final GoodsListBean.GoodsNature nature : goodsInfo.nature) {
                View natureView = View.inflate(FastChooseActivity.this, R.layout.item_nature_value, null);
                TextView natureName = (TextView) natureView.findViewById(R.id.valueName);
                natureName.setText(nature.naturename);
                TagFlowLayout flowLayout = (TagFlowLayout) natureView.findViewById(R.id.valueFlowLayout);
                TagAdapter adapter = new TagAdapter<GoodsListBean.GoodsNatureData>(nature.data){

                    @Override
                    public View getView(FlowParent parent, int position, GoodsListBean.GoodsNatureData goodsNatureData) {
                        TextView tv = (TextView) View.inflate(FastChooseActivity.this, R.layout.item_tv, null);
                        tv.setText(goodsNatureData.naturevalue);
                        return tv;
                    }
                };
                flowLayout.setAdapter(adapter);
                // An empty maxchoose falls back to one choice. A non-numeric value would make
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(nature.maxchoose)) {
                    flowLayout.setMaxSelectCount(Integer.parseInt(nature.maxchoose));
                } else {
                    flowLayout.setMaxSelectCount(1);
                }
                flowLayout.setOnSelectListener(new TagFlowLayout.TagSelectListener() {
                    @Override
                    public void onTagSelected(Set<Integer> selectPosSet) {
                        for (int i = 0; i < nature.data.size(); i++) {
                            if (selectPosSet.contains(i)) {
                                nature.data.get(i).is_selected = true;
                            } else {
                                nature.data.get(i).is_selected = false;
                            }
                        }
                        addCartLayout.setVisibility(View.VISIBLE);
                        editLayout.setVisibility(View.GONE);
                        // The total starts from the base price and adds each selected value's
                        // price, skipping empty ones. For example, base "10" with an extra "2.5"
                        // gives 12.5, which is shown as "12.50" before PriceFormatter.
                        float price = Float.parseFloat(goodsInfo.price);
                        String natureName = "";
                        for (GoodsListBean.GoodsNature nature1 : goodsInfo.nature) {
                            for (GoodsListBean.GoodsNatureData value : nature1.data) {
                                if (value.is_selected) {
                                    if (!TextUtils.isEmpty(value.price)) {
                                        price = price + Float.parseFloat(value.price);
                                    }
                                    natureName = natureName + value.naturevalue + " ";
                                }
                            }
                        }

                        priceText.setText("￥" + PriceFormatter.format(priceFormat.format(Float.parseFloat(String.valueOf(price)))));
                        natureName = "(" + natureName + ")";
                        selectText.setText(natureName);
                    }
                });
                // The first value of each non-empty group is preselected. A group with no data
                // gets no default.
                if (nature.data.size() > 0) {
                    flowLayout.setSelected(0);
                }
                natureContainer.addView(natureView);
            }
        }

        // The first add from a fresh option choice resets the count to 0 and goes through the same
        // path as the plus button, so the count shows 1 afterwards.
        addCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countText.setText("0");
                addLayout.performClick();
            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter and the animation change only when the cart accepts the item. The
                // list row is redrawn in either case.
                if (cart.addGoods(goodsInfo)) {
                    addCartLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.VISIBLE);
                    // The dialog count is kept from its own text, not from the cart. It counts
                    // adds made while this dialog is open.
                    int count = Integer.parseInt(countText.getText().toString()) + 1;
                    countText.setText(String.valueOf(count));
                    addToCartAnimated(view, pos, goodsInfo);

                }
                goodsAdapter.notifyItemChanged(pos);
            }
        });

        minusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cart.removeGoods(goodsInfo)) {
                    // The text-based count is applied first. The cart's own count read below then
                    // overrides it, or brings back the add-to-cart state once the cart no longer
                    // holds the item.
                    int count = Integer.parseInt(countText.getText().toString());
                    if (count == 1) {//如果删除goodsInfo后该商品的数量等于0，则进行更改该部分的布局
                        editLayout.setVisibility(View.GONE);
                        addCartLayout.setVisibility(View.VISIBLE);
                    } else {//如果删除goodsInfo后，该商品的数量大于1，则进行数量-1
                        count=count-1;
                        countText.setText(String.valueOf(count));
                    }
                    goodsAdapter.notifyItemChanged(pos);
                    int counts = 0;
                    if(cart.getGoodsMap().get(goodsInfo)!=null){
                        counts=cart.getGoodsMap().get(goodsInfo);
                    }
                    if (counts > 0) {
                        countText.setText(String.valueOf(counts));
                    } else {
                        editLayout.setVisibility(View.GONE);
                        addCartLayout.setVisibility(View.VISIBLE);
                    }
                    // Passes the change on so that the type counter drops by one and the cart bar
                    // is redrawn.
                    onMinusClick(view,pos,goodsInfo);
                }
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // A new dialog is made on each call. The field always points to the latest one, which the
        // animation and close handlers rely on.
        popupWindow = new NatureDialog(FastChooseActivity.this);
        popupWindow.setContent(view);
        popupWindow.show();
    }

    //该方法主要用于添加商品，来判断动画
    public void addToCartAnimated(View view,int pos,GoodsListBean.GoodsInfo info) {
        // Dialog version of onAddClick. It increments the matching type counters in the same way,
        // but it draws the animation inside the dialog and does not sync info.count.
        for (GoodsListBean.Type type : types) {
            if (type.id.equals(info.type_id)) {
                type.count++;
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }
        int[] startLocation=new  int[2];
        int[] endLocation=new  int[2];
        int[] goodsListLocation=new  int[2];
        view.getLocationInWindow(startLocation);
        cartIcon.getLocationInWindow(endLocation);
        popupWindow.anchorView.getLocationInWindow(goodsListLocation);
        AnimatorView animatorView=new AnimatorView(this);
        // The animation is added to the dialog's container, so the start point keeps raw window
        // coordinates. The end point is the cart icon's horizontal centre, raised by one icon
        // height.
        animatorView.setStartPosition(new Point(startLocation[0], startLocation[1]));
        animatorView.setEndPosition(new Point(endLocation[0]+cartIcon.getWidth()/2,endLocation[1]-cartIcon.getHeight()));
        popupWindow.container.addView(animatorView);
        animatorView.setAnimatorListener(this);
        animatorView.start();
        //更新购物车数量和价格
        refreshCartView();
    }

    //该方法主要用于删除商品，重新判断商品的种类的
    @Override
    public void onMinusClick(View view,int pos,GoodsListBean.GoodsInfo info) {
        // Lowers each matching type counter by one, but never below zero, and then redraws the
        // cart bar.
        for (GoodsListBean.Type type : types) {
            if (type.id.equals(info.type_id)) {
                if (type.count > 0) {
                    type.count--;
                    if (typeAdapter != null) {
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        refreshCartView();
    }

    @Override
    public void animateCartIcon() {
        ObjectAnimator scaleX = new ObjectAnimator();
        // The icon is drawn at 1.2 times its size and shrinks back to normal on both axes together
        // over 400 ms, giving a short pulse when an item lands.
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(cartIcon, "scaleX", 1.2f, 1.0f);
        ObjectAnimator scaleY = new ObjectAnimator();
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(cartIcon, "scaleY", 1.2f, 1.0f);
        scaleX2.setInterpolator(new AccelerateInterpolator());
        scaleY2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX2).with(scaleY2);
        set.setDuration(400);
        set.start();
    }

    /**
     * Rebuilds every type counter from the cart rather than adjusting it. For example, item A of
     * type t1 with quantity 2 and item B of type t1 with quantity 1 set t1 to 3. Both adapters
     * must already exist, because both are notified without a null check.
     */
    @Override
    public void refreshCounts() {
        refreshCartView();
        int counts;
        for (GoodsListBean.Type type : types) {
            counts=0;
            // With an empty cart the inner loop is skipped, so every type count is set to zero.
            if(cart.getTotalCount()>0){
                for (GoodsListBean.GoodsInfo info : cart.getGoodsMap().keySet()) {
                    if (type.id.equals(info.type_id)) {
                        counts = counts + cart.getGoodsMap().get(info);
                    }
                }
            }
            type.count = counts;
        }
        typeAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    //该对话框是用于显示购物车集合列表的
    private void showCartDialog() {
        // The snapshot of cart entries is taken before the empty check.
        cartGoods.clear();
        for (GoodsListBean.GoodsInfo info : cart.getGoodsMap().keySet()) {
            cartGoods.add(info);
        }
        // The cart dialog opens only when the cart holds at least one unit, so tapping the cart
        // button with an empty cart does nothing.
        if (cart != null && cart.getTotalCount() > 0) {
            CartDialog cartDialog = new CartDialog(FastChooseActivity.this, cart, R.style.cartdialog);
            Window window=cartDialog.getWindow();
            cartDialog.setCanceledOnTouchOutside(true);
            cartDialog.setCancelable(true);
            cartDialog.setCartItemListener(this);
            cartDialog.show();
            // The window is laid out after show(): full width, content height, pinned to the
            // bottom, and dimming what lies behind it to half.
            WindowManager.LayoutParams attributes=window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            attributes.x = 0;
            // With BOTTOM gravity, y is measured up from the bottom edge. Offsetting by the bar's
            // height places the dialog just above the bottom bar, which stays visible.
            attributes.y = bottomLayout.getHeight();
            attributes.dimAmount=0.5f;
            window.setAttributes(attributes);
        }
    }

    /**
     * Drops the type adapter's reference back to this activity and removes the receiver that
     * initData registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (typeAdapter != null) {
            typeAdapter.removeSelectListener(this);
        }
        unregisterReceiver(finishReceiver);
    }

    /**
     * 销毁本界面的广播接收者
     */
    class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
          // Ends the enclosing activity whenever a "finish_fast_food" broadcast arrives while the
          // receiver is registered.
          finish();
        }
    }
}
