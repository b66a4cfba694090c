/*
 * Shows one shop's shop switch, order switch and two close texts, lets the user flip the switches
 * or edit the texts, and sends each change to the server. initData takes the shop passed in the
 * intent under "data", saves its id to prefs, and requests the current state with code 6.
 * ShopInfoHandler then brings the switches and texts into line with the reply and reveals the
 * lower section. Each toggle or edit calls updateShopInfo, which resends the whole current state
 * with a code that tells the handler which switch to undo if the request fails. The orderOpen and
 * shopOpen flags are the state that the views, the requests and the handler all read.
 */
package com.velnora.lewaimai.shop.shop.shopinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetBusinessInfo;
import com.velnora.lewaimai.shop.javabean.ShopListInfoBean;
import com.velnora.lewaimai.shop.javabean.UpdataShopInfoRequest;
import com.velnora.lewaimai.shop.shop.ShopManagerActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.store.EditActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.store.classify.GoodsClassifyActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.store.list.GoodsListActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;
import android.content.Context;
import android.os.Message;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;

public class ShopInfoActivity extends BaseStoreActivity implements View.OnClickListener {
    private View contentView;
    private Navigation navigation;
    private View goodsClassifyView; // 商品分类
    private View goodListView;
    private View shopManagerView;
    private ImageView shopStatusImage;
    private ImageView orderStatusImage;
    private View shopMessageView;
    private View orderMessageView;
    /**
     * Created as a field initializer, so it exists before onCreate; as an inner class its
     * callbacks read and flip this activity's fields directly.
     */
    private Handler handler = new ShopInfoHandler(this, ShopInfoActivity.this);
    private String shopId;
    TextView weixinCloseInfoText;
    TextView shopCloseInfoText;
    LinearLayout storeLayout; // 这一部分默认不显示
    /**
     * Both flags must mirror what the switch images currently show, because the load reply toggles
     * only when the server value differs from them.
     */
    boolean orderOpen = true;
    boolean shopOpen = true;
    /**
     * Click handlers and updates read shop_id from this, so they assume initData found it in the
     * intent.
     */
    private ShopListInfoBean.ShopInfo shopInfo;

    // 求商铺信息的网络请求
    private void loadShopInfo(int requestCode) {
        // The request code is passed through unchanged and returns as the handler's what, which is
        // how replies are told apart.
        GetBusinessInfo request = new GetBusinessInfo(userName, password, shopId, "sale");
        SendRequestToServicer.sendRequest(request, HttpUrl.getshopinfo, handler, requestCode);
    }

    // 更新商铺信息的网络请求
    private void updateShopInfo(int requestCode) {
        // Sends every field each time, not only the one that changed; e.g. shopOpen false and
        // orderOpen true give shop_status "CLOSED" and order_status "OPEN", plus both texts as
        // currently displayed.
        UpdataShopInfoRequest request = new UpdataShopInfoRequest(userName, password, shopInfo.shop_id + "");
        if (orderOpen) {
            request.post_fields.order_status = "OPEN";
        } else {
            request.post_fields.order_status = "CLOSED";
        }
        if (shopOpen) {
            request.post_fields.shop_status = "OPEN";
        } else {
            request.post_fields.shop_status = "CLOSED";
        }
        // The texts are read from the views, not from shopInfo, and are trimmed, so surrounding
        // spaces are never sent.
        request.post_fields.close_info = shopCloseInfoText.getText().toString().trim();
        request.post_fields.weixin_closeinfo = weixinCloseInfoText.getText().toString().trim();
        SendRequestToServicer.sendRequest(request, HttpUrl.upDataShop, handler, requestCode);
    }

    // 切换店铺商铺状态
    final void toggleShopStatus() {
        // Must be an exact inverse of itself: the click path, the load reply (to sync) and putBack
        // (to undo a failed update) all call it.
        if (shopOpen) {
            shopOpen = false;
            shopStatusImage.setImageResource(R.mipmap.btn_off);
            // 显示提示文字
            shopMessageView.setVisibility(View.VISIBLE);
        } else {
            shopOpen = true;
            shopStatusImage.setImageResource(R.mipmap.btn_on);
            // 隐藏提示文字
            shopMessageView.setVisibility(View.GONE);
        }
    }

    // 切换店铺订单状态
    final void toggleOrderStatus() {
        if (orderOpen) {
            orderOpen = false;
            orderStatusImage.setImageResource(R.mipmap.btn_off);
            orderMessageView.setVisibility(View.VISIBLE);
        } else {
            orderOpen = true;
            orderStatusImage.setImageResource(R.mipmap.btn_on);
            orderMessageView.setVisibility(View.GONE);
        }
    }

    // 商铺详情
    @Override
    protected void initData() {
        super.initData();
        // Concatenating shop_id with "" turns it into the string that the requests and the
        // "shopid" extras use.
        shopInfo = (ShopListInfoBean.ShopInfo) getIntent().getSerializableExtra("data");
        if (shopInfo == null) {
            UIUtils.showToastSafe("当前数据丢失了，请重试");
        } else {
            // commit writes synchronously under "shopid", the same key that AddShopImageActivity
            // reads its shop id from.
            prefs.edit().putString("shopid", shopInfo.shop_id + "").commit();
            shopId = shopInfo.shop_id + "";
            // Code 6 is the only code the handler treats as a load; every other code counts as an
            // update.
            loadShopInfo(6);
        }
    }

    /**
     * 界面的初始化,获取按钮，textview等
     */
    @Override
    protected void initView() {
        contentView = View.inflate(this, R.layout.activity_store_info, null);
        // Shown only in the handler after a successful load, so the switches cannot be used before
        // they match the server.
        storeLayout = (LinearLayout) contentView.findViewById(R.id.ll_store);
        // 默认隐藏下面这一部分
        storeLayout.setVisibility(View.GONE);
        navigation = (Navigation) contentView.findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        // Names under six characters become the title; a six-character name, or no shop, gets the
        // generic title.
        if (shopInfo != null && shopInfo.shop_name.length() < 6) {
            navigation.setTitle(shopInfo.shop_name);
        } else {
            navigation.setTitle("店铺详情");
        }
        navigation.setMenuVisible(false);
        setContentView(contentView);

        goodsClassifyView = contentView.findViewById(R.id.rl_goods_classify);
        goodListView = contentView.findViewById(R.id.rl_good_list);
        shopManagerView = contentView.findViewById(R.id.rl_shop_manager);
        shopStatusImage = (ImageView) contentView.findViewById(R.id.iv_shop_statue);
        orderStatusImage = (ImageView) contentView.findViewById(R.id.iv_order_statue);
        shopMessageView = contentView.findViewById(R.id.rl_shop_message);
        orderMessageView = contentView.findViewById(R.id.rl_order_message);
        weixinCloseInfoText = (TextView) contentView.findViewById(R.id.tv_weixin_cloce_info);
        shopCloseInfoText = (TextView) contentView.findViewById(R.id.tv_shop_cloce_info);

        // All seven views share onClick, which dispatches on the view id.
        orderStatusImage.setOnClickListener(this);
        orderMessageView.setOnClickListener(this);
        shopMessageView.setOnClickListener(this);
        shopStatusImage.setOnClickListener(this);
        goodsClassifyView.setOnClickListener(this);
        goodListView.setOnClickListener(this);
        shopManagerView.setOnClickListener(this);
    }

    // 提示信息编辑完成后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns no data, so it is ignored.
        if (data != null && RESULT_OK == resultCode) {
            String closeInfo;
            // Code 0 comes from the order message row and edits the WeChat close text; code 1
            // comes from the shop message row and edits the shop close text.
            switch (requestCode) {
                case 0:
                    closeInfo = data.getStringExtra("data");
                    weixinCloseInfoText.setText(closeInfo);
                    // Keeps shopInfo in step, although updateShopInfo reads the text view.
                    shopInfo.weixin_closeinfo = closeInfo;
                    // 更新微信信息
                    updateShopInfo(5);
                    break;

                case 1:
                    closeInfo = data.getStringExtra("data");
                    shopCloseInfoText.setText(closeInfo);
                    shopInfo.close_info = closeInfo;
                    updateShopInfo(4);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_goods_classify:
                intent = new Intent(ShopInfoActivity.this, GoodsClassifyActivity.class);
                intent.putExtra("shopid", shopInfo.shop_id + "");
                startActivity(intent);
                break;
            case R.id.rl_good_list:
                intent = new Intent(ShopInfoActivity.this, GoodsListActivity.class);
                intent.putExtra("shopid", shopInfo.shop_id + "");
                startActivity(intent);
                break;
            case R.id.rl_shop_manager:
                intent = new Intent(ShopInfoActivity.this, ShopManagerActivity.class);
                intent.putExtra("shopid", shopInfo.shop_id + "");
                startActivity(intent);
                break;
            case R.id.iv_shop_statue:
                // The switch is toggled before sending, so the request carries the new state; if
                // code 2 fails, putBack toggles it back.
                toggleShopStatus();
                updateShopInfo(2);
                break;
            case R.id.rl_shop_message:
                // The current text reaches EditActivity through its static content field, not the
                // intent; the edited text returns as the "data" extra.
                EditActivity.content = shopCloseInfoText.getText().toString();
                startActivityForResult(new Intent(this, EditActivity.class), 1);
                break;
            case R.id.iv_order_statue:
                toggleOrderStatus();
                // Same pattern as the shop switch: toggle first, and code 3 lets a failure undo
                // it.
                updateShopInfo(3);
                break;
            case R.id.rl_order_message:
                EditActivity.content = weixinCloseInfoText.getText().toString();
                // Request code 0 pairs this edit with the WeChat close text in onActivityResult.
                startActivityForResult(new Intent(this, EditActivity.class), 0);
            default:
                break;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The shop's open and order states and close texts (6) shown on the screen; an update (2 shop
     * state, 3 order state, 4 shop close text, 5 WeChat close text) that fails puts the switch back.
     */
    private class ShopInfoHandler extends BaseHandler {
        ShopInfoHandler(Context context, ShopInfoActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 6) {
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }
                // Any value other than exactly "OPEN", including a missing field (optString gives
                // ""), counts as closed; e.g. "CLOSED" while shopOpen is true compares false !=
                // true and toggles.
                if ("OPEN".equals(data.optString("shop_status")) != shopOpen) {
                    toggleShopStatus();
                }
                if ("OPEN".equals(data.optString("order_status")) != orderOpen) {
                    toggleOrderStatus();
                }
                // Missing fields come back as "" and clear the views.
                shopCloseInfoText.setText(data.optString("close_info"));
                weixinCloseInfoText.setText(data.optString("weixin_closeinfo"));
                storeLayout.setVisibility(View.VISIBLE);
            } else {
                // Any code except 6 here is a successful update (2 to 5).
                UIUtils.showToastSafe("修改成功");
            }
        }

        @Override
        public void onFailure(JSONObject json, int what) {
            // A failed load (6) or text edit (4, 5) changes nothing on screen; only switch changes
            // are reverted.
            putBack(what);
        }

        @Override
        public void onNetworkError(Message msg) {
            // On a network error the request code is read from msg.arg1 instead of a what
            // argument.
            putBack(msg.arg1);
        }

        /**
         * Undoes the switch that the failed request carried, returning the flag, image and message
         * row to their state before the click.
         */
        private void putBack(int what) {
            if (what == 2) {
                toggleShopStatus();
            } else if (what == 3) {
                toggleOrderStatus();
            }
        }
    }
}
