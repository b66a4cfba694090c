/*
 * Runs the dish-picking screen of a dine-in table order. initData reads the login from shared
 * preferences and the order, table, shop ids and cart from the hosting FoundingActivity, then
 * requests the category list. Each category tap either shows package items built locally or
 * requests that category's goods. Server replies reach responseHandler, where the int postType
 * handed to HttpRequester (1 or 2) decides whether the category list or the goods list is rebuilt.
 * Add and minus actions from the goods list, the cart dialog and the option dialog change the
 * shared cart, the per-category counters and the bottom bar, and play a dot animation that ends in
 * a pulse of the cart icon.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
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
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsListBean;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCGetGoodsRequest;
import com.velnora.lewaimai.shop.function.zhengcan.utils.CartDialog;
import com.velnora.lewaimai.shop.function.zhengcan.utils.GoodsActionListener;
import com.velnora.lewaimai.shop.function.zhengcan.utils.GoodsAdapter;
import com.velnora.lewaimai.shop.function.zhengcan.utils.TypeAdapter;
import com.velnora.lewaimai.shop.function.zhengcan.utils.ShoppingCart;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.PriceFormatter;
import com.velnora.lewaimai.shop.widget.AnimatorListener;
import com.velnora.lewaimai.shop.widget.AnimatorView;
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

import org.json.JSONObject;

/**
 * Category selection arrives through TypeAdapter.TypeSelectListener. The other three interfaces
 * supply the add, minus, option, cart-change and animation-end callbacks overridden below, so this
 * fragment is the single listener for both adapters, the cart dialog and every flying dot.
 */
public class ChooseBuyFragment extends BaseFragment implements TypeAdapter.TypeSelectListener, GoodsActionListener, GoodsItemListener,AnimatorListener {
    private View rootView;
    private LinearLayout contentLayout;
    private RecyclerView typeRecycler;
    private RecyclerView goodsRecycler;

    private GoodsAdapter goodsAdapter;
    private TypeAdapter typeAdapter;
    /**
     * Backs typeRecycler and is changed in place, so the adapter built on the first reply keeps
     * seeing it. Each Type's count is the number of cart items badged on that category.
     */
    private ArrayList<GoodsListBean.Type> typeList = new ArrayList<>();
    /**
     * Backs goodsAdapter. It is always cleared and refilled, never reassigned, because the adapter
     * holds this same list reference.
     */
    private ArrayList<GoodsListBean.GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Package entries converted to GoodsInfo with type_id "taocan", filled by the category reply.
     * Choosing the package category copies these straight into goodsList without a network call.
     */
    public  ArrayList<GoodsListBean.GoodsInfo>  packageGoods=new ArrayList<>();
    private GoodsListBean goodsResponse;   //接口返回的对象
    /**
     * Always two decimals, so 12.5 formats as "12.50" before PriceFormatter is applied.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    private ShoppingCart cart;
    private String username, password;
    private String orderId;
    private String tableId;
    private String shopId;
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    /**
     * Copy of the cart's keys taken in initData. Their ids are split into foods and packages and
     * sent with each goods request.
     */
    private ArrayList<GoodsListBean.GoodsInfo> cartGoods = new ArrayList<>();
    /**
     * Receives the results of every HttpRequester call made here. Each callback first closes
     * loadingDialog, so the spinner goes away whether the request succeeds, fails, throws or
     * reports an expired login.
     */
    private BaseHandler responseHandler = new BaseHandler(context) {
        @Override
        public void onMessage(Message msg) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            try {

                Bundle data = msg.getData();
                // Attaches the request url, the raw reply and the stored username to the crash
                // report before posting the exception. The surrounding catch keeps a failure while
                // reporting from leaving the handler.
                CrashReport.putUserData(ChooseBuyFragment.this.context, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ChooseBuyFragment.this.context, "url", data.getString("url"));
                CrashReport.putUserData(ChooseBuyFragment.this.context, "content", msg.obj + "");
                CrashReport.putUserData(ChooseBuyFragment.this.context, "username", BaseApplication.getSharedPrefs().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ee) {
            }
        }

        @Override
        public void onSuccess(JSONObject obj, int postType) {
            // 1 is the reply to requestGoods (the category list) and 2 is the reply to
            // onTypeSelected (one category's goods). Any other code is ignored.
            switch (postType) {
                case 1:  //获取类型
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // goodsResponse is overwritten by every reply, so it only ever holds the
                    // latest one of either kind.
                    goodsResponse = new Gson().fromJson(obj.toString(), GoodsListBean.class);
                    typeList.clear();
                    typeList.addAll(goodsResponse.data.foodtype);
                    // A "taocan" category is added only when at least one package exists. Its id
                    // must match the "taocan" check in onTypeSelected, requestGoods and
                    // onNatureClick, or packages would be fetched as normal goods.
                    if(goodsResponse.data.food_package !=null&&goodsResponse.data.food_package.size()>0){
                        // Type and GoodsInfo are inner classes, so each needs an enclosing
                        // GoodsListBean instance; the throwaway beans exist only to provide that.
                        GoodsListBean goodslistBean = new GoodsListBean();
                        GoodsListBean.Type type = goodslistBean.new Type();
                        type.id="taocan";
                        type.name="套餐";
                        // Each package is copied field by field into a GoodsInfo so the goods
                        // adapter can show it like an ordinary dish. Its option groups go into
                        // packageNature, which onNatureClick reads for package items.
                        for( GoodsListBean.GoodsPackage goodsPackage: goodsResponse.data.food_package){
                            GoodsListBean goodsListBean=new GoodsListBean();
                            GoodsListBean.GoodsInfo goodsInfo = goodsListBean.new GoodsInfo();
                            goodsInfo.type_id ="taocan";
                            goodsInfo.shop_id = goodsPackage.shop_id;
                            goodsInfo.id = goodsPackage.id;
                            goodsInfo.name = goodsPackage.name;
                            goodsInfo.img = goodsPackage.img;
                            goodsInfo.price = goodsPackage.price;
                            goodsInfo.is_dabao = goodsPackage.is_dabao;
                            goodsInfo.dabao_money = goodsPackage.dabao_money;
                            goodsInfo.unit = goodsPackage.unit;
                            goodsInfo.packageNature = goodsPackage .nature;
                            packageGoods.add(goodsInfo);

                        }
                        // The package category is put at index 0, so setSelectedPosition(0) below opens
                        // the package list first whenever packages exist.
                        typeList.add(0,type);
                    }

                    // The adapter is created only on the first reply. The listener is registered
                    // before position 0 is selected, and later replies just refresh the same
                    // adapter over the mutated typeList.
                    if (typeAdapter == null) {

                        typeAdapter = new TypeAdapter(getContext(), typeList);
                        typeRecycler.setAdapter(typeAdapter);
                        typeAdapter.addListener(ChooseBuyFragment.this);
                        typeAdapter.setSelectedPosition(0);
                    } else {
                        typeAdapter.notifyDataSetChanged();
                    }

                    // The content area becomes visible only after a category list has been
                    // applied.
                    contentLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:  //获取商品列表
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    goodsResponse = new Gson().fromJson(obj.toString(), GoodsListBean.class);
                    goodsList.clear();
                    // Every returned dish has its shop_id overwritten with this fragment's shopId
                    // before it is listed.
                    for (GoodsListBean.GoodsInfo goodsInfo : goodsResponse.data.foodlist) {
                        goodsInfo.shop_id = shopId;
                        goodsList.add(goodsInfo);
                    }

                    // onTypeSelected's package branch creates the adapter the same way. Whichever
                    // runs first builds it over the shared goodsList and cart, and the other only
                    // notifies it.
                    if (goodsAdapter == null) {
                        goodsAdapter = new GoodsAdapter(getContext(), goodsList,cart);
                        goodsRecycler.setAdapter(goodsAdapter);
                        goodsAdapter.setListener(ChooseBuyFragment.this);
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                break;
            }
        }

        @Override
        public void onFailure(JSONObject obj, int postType) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginExpired(JSONObject obj, int postType) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // An expired login opens LoginActivity on top; this fragment is not closed.
            Intent intent=new Intent(ChooseBuyFragment.this.context, LoginActivity.class);
            ChooseBuyFragment.this.context.startActivity(intent);
        }
    };



    /**
     * Shows the spinner, splits the ids of cartGoods into dish ids and package ids, serialises
     * both as JSON arrays and sends them with handler code 1. For example, cart entries for dishes
     * "5", "5" and "7" and package "p1" become foods ["5","7"] and packages ["p1"].
     */
    private void requestGoods(String interfaceflag, String type, String postType, String orderId, String tableId) {
        loadingDialog = new LoadingDialog(context, R.style.transparentDialog2, "正在加载中...");
        loadingDialog.show();
        Gson gson = new Gson();
        ArrayList<String> foods = new ArrayList<>();
        ArrayList<String> packages = new ArrayList<>();
        // The contains checks keep each id once, even when several cart entries share an id.
        for(GoodsListBean.GoodsInfo goodsInfos:cartGoods){
                if("taocan".equals(goodsInfos.type_id)){
                    if(!packages.contains(goodsInfos.id)){
                        packages.add(goodsInfos.id);
                    }
                }else {
                    if(!foods.contains(goodsInfos.id)){
                        foods.add(goodsInfos.id);
                    }
                }

            }

        String foodsJson = gson.toJson(foods);
        String packagesJson = gson.toJson(packages);

        HttpRequester.sendRequest(ZCGetGoodsRequest.ZCGetGoodsRequest(username, password, interfaceflag, type, foodsJson, packagesJson, postType, orderId, tableId), interfaceflag, responseHandler, 1, context);
    }

    //更新购物车状态
    private void updateCartSummary() {
        // The bar counts as filled only when the total price is above zero. A cart whose items
        // total 0 shows the same as an empty cart.
        if (cart != null && cart.getTotalPrice() > 0) { //如果购物车包含商品
             costText.setVisibility(View.VISIBLE);

            String costStr = priceFormat.format(cart.getTotalPrice());
            // A total of 23.5 is first formatted as "23.50", then passed through PriceFormatter
            // and prefixed with the currency label.
            costText.setText("总价￥ " + PriceFormatter.format(costStr));

            countText.setVisibility(View.VISIBLE);
            countText.setText(cart.getGoodsCount()+"");
            if(cart.getTotalPrice()>0){
                submitButton.setVisibility(View.VISIBLE);
            }
        } else {
            // The cost text turns INVISIBLE so it keeps its space in the bar, while the count
            // badge and submit button are removed with GONE.
            costText.setVisibility(View.INVISIBLE);
            countText.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * Refills selectedGoods from the cart's keys, then opens CartDialog only when the cart holds
     * at least one item. This fragment is set as the dialog's listener.
     */
    private void showCartDialog() {
        selectedGoods.clear();
        for(GoodsListBean.GoodsInfo goodsInfo:cart.getGoodsMap().keySet()){
            selectedGoods.add(goodsInfo);
        }
        if (cart != null && cart.getGoodsCount() > 0) {
            final CartDialog cartDialog = new CartDialog(getContext(),cart, R.style.cartdialog);
            Window dialogWindow = cartDialog.getWindow();
            cartDialog.setCanceledOnTouchOutside(true);
            cartDialog.setCancelable(true);
            cartDialog.setListener(ChooseBuyFragment.this);
            cartDialog.show();

            // The window attributes are changed after show(). The dialog spans the full width at
            // the bottom with the background dimmed to half.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.x = 0;
            // With Gravity.BOTTOM, y is measured upward from the bottom edge. Offsetting by the
            // bottom bar's height puts the dialog just above the bar, so the total and submit
            // button stay visible.
            lp.y = bottomBar.getHeight();
            lp.dimAmount = 0.5f;
            dialogWindow.setAttributes(lp);



        }
    }

    private LinearLayout  mainLayout,cartIcon,bottomBar;;
    private NatureDialog natureDialog;
    private TextView countText ;
    private TextView costText;
    private TextView submitButton;
    /**
     * Inflates the layout, binds the views and sets up both recyclers. No adapters are attached
     * here; they are created when the first replies arrive.
     */
    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.fragment_choosebuy,null);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        typeRecycler = (RecyclerView) rootView.findViewById(R.id.rv_type);
        goodsRecycler = (RecyclerView) rootView.findViewById(R.id.rv_goods);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        DividerDecoration decoration = new DividerDecoration();
        decoration.setColor(Color.parseColor("#d5d5d5"));
        typeRecycler.addItemDecoration(decoration);
        typeRecycler.setLayoutManager(manager);

        LinearLayoutManager goodsManager = new LinearLayoutManager(getContext());
        goodsManager.setAutoMeasureEnabled(false);
        goodsRecycler.setLayoutManager(goodsManager);
        goodsRecycler.setItemAnimator(new MyItemAnimator());

        //动画
        mainLayout = (LinearLayout) rootView.findViewById(R.id.mainLayout);
        bottomBar = (LinearLayout) rootView.findViewById(R.id.bottom);
        cartIcon = (LinearLayout) rootView.findViewById(R.id.imgCart);
        // Tapping the cart area opens the cart dialog.
        rootView.findViewById(R.id.show_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCartDialog();
            }
        });

        submitButton = (TextView) rootView.findViewById(R.id.tvSubmit);
        // Starts CommitOrderActivity with the cart and the table and order details, read from
        // FoundingActivity at click time. The casts make a host of any other type throw
        // ClassCastException.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommitOrderActivity.class);
                intent.putExtra("orderId", orderId);
                // Passing the cart as an Intent extra compiles only because ShoppingCart is
                // Serializable or Parcelable, so the next screen receives a copy.
                intent.putExtra("shopCart", cart);
                intent.putExtra("personNum",((FoundingActivity)getActivity()).personNum);
                intent.putExtra("note",((FoundingActivity)getActivity()).note);
                intent.putExtra("chaweifee",((FoundingActivity)getActivity()).chaweiFee);
                intent.putExtra("kaitaifee",((FoundingActivity)getActivity()).kaitaiFee);
                intent.putExtra("tableName",((FoundingActivity)getActivity()).tableName);
                intent.putExtra("tableId",((FoundingActivity)getActivity()).tableId);
                intent.putExtra("shopId",((FoundingActivity)getActivity()).shopId);
                intent.putExtra("initTime",((FoundingActivity)getActivity()).initTime);
                intent.putExtra("shopname",((FoundingActivity)getActivity()).shopName);
                intent.putExtra("isOrNot",((FoundingActivity)getActivity()).isOrNot);

                startActivity(intent);
            }
        });
        countText = (TextView) rootView.findViewById(R.id.tvCount);
        costText = (TextView)rootView.findViewById(R.id.tvCost);
        return rootView;
    }
    /**
     * Public list that showCartDialog refills from the cart's keys each time the dialog opens.
     */
    public ArrayList<GoodsListBean.GoodsInfo>  selectedGoods=new ArrayList<>();
    @Override
    public void onTypeSelected(int position, GoodsListBean.Type type) {
        if("taocan".equals(type.id)){
            goodsList.clear();
            goodsList.addAll(packageGoods);
            if (goodsAdapter == null) {
                goodsAdapter = new GoodsAdapter(getContext(), goodsList,cart);
                goodsRecycler.setAdapter(goodsAdapter);
                goodsAdapter.setListener(this);

            } else {
                goodsAdapter.notifyDataSetChanged();
            }
        }else {

            loadingDialog = new LoadingDialog(context, R.style.transparentDialog2, "正在加载中...");
            loadingDialog.show();
            Gson gson = new Gson();
                    ArrayList<String> foods = new ArrayList<>();
                    ArrayList<String> packages = new ArrayList<>();
                    // Same deduplicated split of cart ids into dishes and packages as in
                    // requestGoods.
                    for(GoodsListBean.GoodsInfo goodsInfos:cartGoods){
                        if("taocan".equals(goodsInfos.type_id)){
                            if(!packages.contains(goodsInfos.id)){
                                packages.add(goodsInfos.id);
                            }
                        }else {
                            if(!foods.contains(goodsInfos.id)){
                                foods.add(goodsInfos.id);
                            }
                        }

                    }
                    String foodsJson = gson.toJson(foods);
                    String packagesJson = gson.toJson(packages);
            // The category id comes from typeList by position rather than from the type argument,
            // and the string "1" fills the request's postType field.
            HttpRequester.sendRequest(ZCGetGoodsRequest.ZCGetGoodsRequest(username, password,HttpUrl.getzcfoodinfo, typeList.get(position).id,foodsJson, packagesJson, "1", orderId, tableId),HttpUrl.getzcfoodinfo, responseHandler, 2, context);
           }









    }

    /**
     * 1.  分类加1 2. 购物车更改 3.动画效果
     */
    @Override
    public void onAddClick(View viewStart,int index, GoodsListBean.GoodsInfo goodsInfo) {
        // 分类个数
        for (GoodsListBean.Type type :typeList) {
            // Any category whose id matches the item's type_id gets its badge raised by one.
            // onCartChanged later recomputes these counts from the cart itself.
            if (type.id.equals(goodsInfo.type_id)) {  // add
                type.count++;
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }

        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        int[] end_location = new int[2];// 一个整型数组，用来存储购物车的X、Y坐标
        int[] parent_location = new int[2];// 一个整型数组，用来存储父布局的X、Y坐标
        // getLocationInWindow fills each array with x and y relative to the window, so all three
        // points share one coordinate system.
        viewStart.getLocationInWindow(start_location);// 这是获取按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
        goodsRecycler.getLocationInWindow(parent_location);
        cartIcon.getLocationInWindow(end_location);// 这是用来存储动画结束位置（购物车的位置）的X、Y坐标

        // 点出来的小点，动画效果
        AnimatorView animatorView = new AnimatorView(getContext());
        // Start y is made relative to the goods list's top. For example, a button at window y 900
        // over a list starting at y 200 gives y 700. The end point is the cart icon's horizontal
        // centre, shifted by the same amount.
        animatorView.setStartPosition(new Point(start_location[0],start_location[1]-parent_location[1]));
        animatorView.setEndPosition(new Point(end_location[0] + cartIcon.getWidth()/2,end_location[1] - parent_location[1]));
        // The dot is drawn in mainLayout. With this fragment as its listener, onAnimationEnd
        // pulses the cart icon when the dot lands.
        mainLayout.addView(animatorView);
        animatorView.setAnimatorListener(this);
        animatorView.startAnimator();

        // After the bar is refreshed, the item's own count is copied from the cart's quantity when
        // it is a key. For example, a cart holding it 3 times sets count to 3.
        updateCartSummary();
        if(cart.getGoodsMap().containsKey(goodsInfo)){
            goodsInfo.count = cart.getGoodsMap().get(goodsInfo);
        }

    }


    /**
     * Builds and shows the option dialog for one list item. Package items get one single-choice
     * row per packageNature, with out-of-stock values greyed and unselectable. Ordinary dishes get
     * one row per nature, limited by maxchoose, and the price shown is recalculated from the base
     * price plus the chosen surcharges. The add and minus buttons change the cart and refresh list
     * row index.
     */
    @Override
    public void onNatureClick(GoodsListBean.GoodsInfo goodsInfo, final int index) {
        final View mainLayout = View.inflate(getContext(), R.layout.dialog_select_nature, null);
        TextView tvGoodsName = (TextView) mainLayout.findViewById(R.id.goods_name);
        final TextView priceTv = (TextView) mainLayout.findViewById(R.id.tv_price);
        final TextView natureTv = (TextView) mainLayout.findViewById(R.id.tv_nature);
        // This local counter shadows the bottom-bar field of the same name. It shows the dialog's
        // own quantity.
        final TextView countText = (TextView) mainLayout.findViewById(R.id.tvCount);
        LinearLayout natureLayout = (LinearLayout) mainLayout.findViewById(R.id.ll_nature_container);
        final LinearLayout addCart = (LinearLayout) mainLayout.findViewById(R.id.ll_add_cart);
        final LinearLayout editCart = (LinearLayout) mainLayout.findViewById(R.id.ll_edit_goods);
        final LinearLayout minuLayout = (LinearLayout) mainLayout.findViewById(R.id.ll_minus); //减号
        final LinearLayout addLayout = (LinearLayout) mainLayout.findViewById(R.id.ll_add);//加号
        LinearLayout closeDialog = (LinearLayout) mainLayout.findViewById(R.id.ll_close);
        tvGoodsName.setText(goodsInfo.name);
        // Final alias so the anonymous listeners below can read and change this same item.
        final GoodsListBean.GoodsInfo goods = goodsInfo;

        //套餐
        if("taocan".equals(goodsInfo.type_id)){
            for (final GoodsListBean.PackageNature packageNature: goodsInfo.packageNature){
                View naturevVaule = View.inflate(getContext(), R.layout.item_nature_value, null);
                TextView tVName = (TextView) naturevVaule.findViewById(R.id.valueName);
                tVName.setText(packageNature .name);
                TagFlowLayout flowLayout = (TagFlowLayout) naturevVaule.findViewById(R.id.valueFlowLayout);
                TagAdapter tagAdapter = new TagAdapter<GoodsListBean.PackageNatureValue>(packageNature.value) {
                    @Override
                    public View getView(FlowParent parent, int position, GoodsListBean.PackageNatureValue value) {

                        TextView textView = (TextView) View.inflate(getContext(), R.layout.item_tv, null);
                        textView.setText(value.name);
                        // Stock is checked only when stockvalid is "1". Then a stock of 0 or less
                        // greys the tag.
                        if("1".equals(value.stockvalid)&&value.stock<=0){
                            textView.setBackgroundResource(R.drawable.shape_tag_no_stock);
                            textView.setTextColor(Color.parseColor("#c6c6c6"));
                        }
                        return textView;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
                // Each package option group allows exactly one choice.
                flowLayout.setMaxSelectCount(1);
                flowLayout.setOnSelectListener(new TagFlowLayout.TagSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> set) {
                        // Copies the selected indices onto each value's is_selected flag. The
                        // choices are therefore stored on the item object itself, which is what
                        // the cart receives.
                        for (int i = 0;i <packageNature.value.size();i++){
                            if(set.contains(i)){
                                packageNature.value.get(i).is_selected = true;
                            }else {
                                packageNature.value.get(i).is_selected = false;
                            }
                        }
                        // Any change of choice brings back the add button and hides the quantity
                        // editor, so a new combination starts from add.
                        addCart.setVisibility(View.VISIBLE);
                        editCart.setVisibility(View.GONE);
                        String selectNature = "";
                        // The label lists every chosen value across all groups, each followed by a
                        // space, for example "(Large Spicy )".
                        for (GoodsListBean.PackageNature nature:goods.packageNature){
                            for (GoodsListBean.PackageNatureValue value: nature.value){
                                if(value.is_selected){
                                    selectNature += value.name+" ";
                                }
                            }
                        }

                        // Package prices are shown unchanged; chosen package options add no
                        // surcharge here.
                        priceTv.setText("￥"+ PriceFormatter.format(priceFormat.format(Float.parseFloat(goods.price))));
                        natureTv.setText("("+selectNature+")");


                    }
                });
                // Refuses a tap on a value whose stock is tracked and is 0 or less.
                flowLayout.setOnIsCanSelectListener(new TagFlowLayout.TagCanSelectListener() {
                    @Override
                    public boolean isCanSelect(int position) {
                        GoodsListBean.PackageNatureValue value = packageNature.value.get(position);
                        if("1".equals(value.stockvalid)){
                            if(value.stock<=0){
                                return false;
                            }else {
                                return true;
                            }

                        }
                        return true;
                    }
                });
                // Preselects the first value that is not tracked as out of stock. If every value
                // is out of stock, the group starts with nothing selected.
                for(int i=0;i<packageNature.value.size();i++){
                    if("1".equals(packageNature .value.get(i).stockvalid)){
                        if(packageNature .value.get(i).stock>0){
                            flowLayout.setSelected(i);
                            break;
                        }
                    }else {
                        flowLayout.setSelected(i);
                        break;
                    }

                }
                natureLayout.addView(naturevVaule);
            }
        }
        else {
            //商品属性
        for (final GoodsListBean.GoodsNature nature : goodsInfo.nature) {
            View naturevVaule = View.inflate(getContext(), R.layout.item_nature_value, null);
            TextView tVName = (TextView) naturevVaule.findViewById(R.id.valueName);
            tVName.setText(nature.naturename);
            TagFlowLayout flowLayout = (TagFlowLayout) naturevVaule.findViewById(R.id.valueFlowLayout);
            TagAdapter tagAdapter = new TagAdapter<GoodsListBean.GoodsNatureData>(nature.data) {

                @Override
                public View getView(FlowParent parent, int position, GoodsListBean.GoodsNatureData naturevalue) {
                    TextView textView = (TextView) View.inflate(getContext(), R.layout.item_tv, null);
                    textView.setText(naturevalue.naturevalue);
                    return textView;
                }
            };
            flowLayout.setAdapter(tagAdapter);
            // An empty maxchoose means a single choice. A non-numeric value would throw
            // NumberFormatException from parseInt.
            if (!TextUtils.isEmpty(nature.maxchoose)) {
                int max =Integer.parseInt(nature.maxchoose);
                flowLayout.setMaxSelectCount(max);

            }else{
                flowLayout.setMaxSelectCount(1);
            }
            flowLayout.setOnSelectListener(new TagFlowLayout.TagSelectListener() {
                @Override
                public void onSelected(Set<Integer> set) {
                    for (int i = 0; i < nature.data.size(); i++) {
                        if (set.contains(i)) {
                            nature.data.get(i).is_selected = true;
                        } else {
                            nature.data.get(i).is_selected = false;
                        }
                    }
                    addCart.setVisibility(View.VISIBLE);
                    editCart.setVisibility(View.GONE);
                    // Starts from the base price and adds each chosen value's non-empty price. For
                    // example, a base of "12.00" with chosen surcharges "2" and "" gives 14.0,
                    // shown as "14.00" before PriceFormatter.
                    float price = Float.parseFloat(goods.price);
                    String selectNature = "";
                    for (GoodsListBean.GoodsNature goodsNature : goods.nature) {
                        for (GoodsListBean.GoodsNatureData goodsNatureData : goodsNature.data) {
                            if (goodsNatureData.is_selected) {
                                if (!TextUtils.isEmpty(goodsNatureData.price)) {
                                    price = price + Float.parseFloat(goodsNatureData.price);
                                }

                                selectNature += goodsNatureData.naturevalue + " ";
                            }

                        }
                    }
                    priceTv.setText("￥" + PriceFormatter.format(priceFormat.format(Float.parseFloat(price + ""))));
                    natureTv.setText("(" + selectNature + ")");

                }
            });

            // The first value of each non-empty group is selected at start.
            if(nature.data.size()>0){
                flowLayout.setSelected(0);
            }
            natureLayout.addView(naturevVaule);
        }
        }
        // Resets the counter to "0" and reuses the plus button's handler, so the first add follows
        // the same path and ends showing 1.
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countText.setText("0");
                addLayout.performClick();
            }
        });

        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counter rises and the dot flies only when the cart accepts the item. The
                // list row is refreshed either way.
                if (cart.addGoods(goods)) {
                    addCart.setVisibility(View.GONE);
                    editCart.setVisibility(View.VISIBLE);
                    int count = Integer.parseInt(countText.getText().toString()) + 1;
                    countText.setText(String.valueOf(count));
                    animateAddGoods(v,index,goods);
                }
                goodsAdapter.notifyItemChanged(index);
            }
        });
        minuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a successful removal the counter is first lowered locally, then replaced by
                // the cart's real quantity. For example, a quantity of 2 shows 1 afterwards, and a
                // quantity of 0 swaps the editor back to the add button.
                if (cart.removeGoods(goods)){
                    int count =Integer.parseInt(countText.getText().toString()) ;
                    if(count==1){
                        editCart.setVisibility(View.GONE);
                        addCart.setVisibility(View.VISIBLE);
                    }else {
                        count=count-1;
                        countText.setText(String.valueOf(count));
                    }
                    goodsAdapter.notifyItemChanged(index);
                    int mCount = 0;
                    if(cart.getGoodsMap().get(goods)!=null){
                        mCount = cart.getGoodsMap().get(goods);
                    }
                    if(mCount>0){
                        countText.setText(String.valueOf(mCount));
                    }else {
                        editCart.setVisibility(View.GONE);
                        addCart.setVisibility(View.VISIBLE);
                    }
                   // Passes the removal on so the category badges and the bottom bar follow.
                   onMinusClick(v,index,goods);
                }
            }
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (natureDialog != null) {
                    natureDialog.dismissDialog();
                }
            }
        });

        // A new dialog is created on every call, and the field points to the latest one, which
        // closeDialog and animateAddGoods use.
        natureDialog = new NatureDialog(getActivity());

            natureDialog.setView(mainLayout);
            natureDialog.showDialog();


    }

    /**
     * Depends on the host being FoundingActivity for the ids and the shared cart. It requests the
     * category list with type "0" and handler code 1, then copies the cart's keys into cartGoods
     * for the goods requests that follow.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopId = ((FoundingActivity) getActivity()).shopId;
        orderId = ((FoundingActivity) getActivity()).orderId;
        tableId = ((FoundingActivity) getActivity()).tableId;
        cart = ((FoundingActivity) getActivity()).shopCart;
        requestGoods(HttpUrl.getzcfoodinfo, "0", "1", orderId, tableId);
        for(GoodsListBean.GoodsInfo goodsInfo:cart.getGoodsMap().keySet()){
            cartGoods.add(goodsInfo);
        }
    }

    /**
     * Same as onAddClick, but the dot is drawn inside the option dialog's container. It needs
     * natureDialog to be showing.
     */
    public void animateAddGoods(View viewStart,int index, GoodsListBean.GoodsInfo goodsInfo) {
        for (GoodsListBean.Type type :typeList) {
            if (type.id.equals(goodsInfo.type_id)) {
                type.count++;   // add
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }           // 分类个数

        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        int[] end_location = new int[2];// 一个整型数组，用来存储购物车的X、Y坐标
        int[] parent_location = new int[2];// 一个整型数组，用来存储弹窗布局的X、Y坐标
        viewStart.getLocationInWindow(start_location);// 这是获取按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
        cartIcon.getLocationInWindow(end_location);// 这是用来存储动画结束位置（购物车的位置）的X、Y坐标
        natureDialog.contentView.getLocationInWindow(parent_location);
        AnimatorView animatorView = new AnimatorView(getContext());
        // Start coordinates are used as window coordinates without the parent offset used in
        // onAddClick. The end point is the cart icon's horizontal centre, one icon height above
        // its top.
        animatorView.setStartPosition(new Point(start_location[0],start_location[1]));
        animatorView.setEndPosition(new Point(end_location[0] + cartIcon.getWidth()/2,end_location[1] - cartIcon.getHeight()));
        // The dot is added to the dialog's container so it is drawn over the dialog rather than
        // behind it.
        natureDialog.containerLayout.addView(animatorView);
        animatorView.setAnimatorListener(this);
        animatorView.startAnimator();

        updateCartSummary();

    }

    @Override
    public void onMinusClick(View v,int index, GoodsListBean.GoodsInfo goods) {
        for (GoodsListBean.Type type :typeList) {
            // A badge is lowered only while it is above zero, so it never shows a negative count.
            if (type.id.equals(goods.type_id) && type.count > 0) {
                type.count--;
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }
        updateCartSummary();

    }


    /**
     * 加入购物车动画效果
     */

    @Override
    public void onAnimationEnd() {
        // Pulses the cart icon by scaling both axes from 1.2 back to 1.0 together over 400 ms with
        // an accelerating curve.
        ObjectAnimator animator = new ObjectAnimator();
        animator =ObjectAnimator.ofFloat(cartIcon,"scaleX", new float[]{1.2f, 1.0f});
        ObjectAnimator animator1 =new ObjectAnimator();
        animator1 =ObjectAnimator.ofFloat(cartIcon,"scaleY", new float[]{1.2f, 1.0f});
        animator.setInterpolator(new AccelerateInterpolator());
        animator1.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet= new AnimatorSet();
        animatorSet.play(animator).with(animator1);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Override
    public void onCartChanged() {
        updateCartSummary();
        for (GoodsListBean.Type type :typeList) {
            int count = 0;
            if (cart.getGoodsCount() > 0) {
                for (GoodsListBean.GoodsInfo goods : cart.getGoodsMap().keySet()) {

                    if (goods.type_id.equals(type.id)) {
                        count += cart.getGoodsMap().get(goods);
                    }
                }
            }
            type.count = count;
        }

        // Both adapters are refreshed, because a change made in the cart dialog can affect any
        // category badge and any quantity shown in the goods list.
        typeAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the type adapter so it stops sending category selections to this
        // fragment once its view is gone.
        if(typeAdapter!=null){
            typeAdapter.removeListener(this);
        }

    }
}
