/*
 * Shows one shop's settings screen: open and closed switches for the shop and for WeChat ordering,
 * their close notices, and links to the delivery fee, shop editing, goods list and categories. The
 * shop passed in the intent fills the screen first, and a fetch from the shop endpoint then
 * replaces those values and caches the share data. All network calls report to one callback and
 * are routed by an int mark. A switch is flipped locally before its update is sent and flipped
 * back if the call errors. Edited notices come back through onActivityResult and are posted under
 * their own marks. Permission strings from shared preferences hide the rows the account may not
 * change.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.shop.Fields;
import com.velnora.lewaimai.shop.bean.shop.ShopInfoResponse;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
import com.velnora.lewaimai.shop.bean.shop.UpdateShopRequest;
import com.velnora.lewaimai.shop.bean.shop.UpdateWeiXinRequest;
import com.velnora.lewaimai.shop.bean.shop.WeiXinField;
import com.velnora.lewaimai.shop.function.goods.GoodsClassifyActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.ShareUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopInfoActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    private View rootView;
    /**
     * Shop from the "data" intent extra, or null if the extra is missing. The notice editors write
     * their results back into it.
     */
    private ShopListInfoBean.ShopInfo shopInfo;
    private SharedPreferences preferences;
    /**
     * Status strings sent to the server. On display, any status other than OPEN counts as closed.
     */
    private static final String STATE_OPEN = "OPEN";
    private static final String STATE_CLOSED = "CLOSED";


    /**
     * Marks 2 to 6 go to OkhttpUtils with each request and come back in the callback to say which
     * one finished. 0 and 1 are startActivityForResult codes for EditActivity.
     */
    private static final int REQUEST_SHOP_STATE = 2;
    private static final int REQUEST_WEIXIN_ORDER = 3;
    private static final int REQUEST_SHOP_CLOSE_INFO = 4;
    private static final int REQUEST_WEIXIN_CLOSE_INFO = 5;
    private static final int REQUEST_EDIT_WEIXIN_INFO = 0;
    private static final int REQUEST_EDIT_SHOP_INFO = 1;
    private static final int REQUEST_GET_SHOP = 6;
    @BindView(R.id.iv_shop_statue)
    ImageView shop_state;
    @BindView(R.id.iv_order_statue)
    ImageView order_starue;
    @BindView(R.id.tv_weixin_cloce_info)
    TextView tv_weixin_cloce_info;
    @BindView(R.id.tv_shop_cloce_info)
    TextView tv_shop_cloce_info;
    @BindView(R.id.rl_shop_message)
    RelativeLayout shop_message;
    @BindView(R.id.rl_order_message)
    RelativeLayout order_message;
    @BindView(R.id.rl_delivery_fee)
    RelativeLayout rl_delivery_fee;
    @BindView(R.id.rl_shop_manager)
    RelativeLayout shop_manager;
    @BindView(R.id.rl_goods_classify)
    RelativeLayout goods_classify;
    @BindView(R.id.rl_good_list)
    RelativeLayout goods_list;
    @BindView(R.id.ll_shop_state)
    LinearLayout ll_shop_state;
    @BindView(R.id.ll_wechat_order)
    LinearLayout ll_wechat_order;
    @BindView(R.id.ll_store)
    LinearLayout mLlStore;
    /**
     * Credentials read from preferences in initData and sent with every request.
     */
    private String username;
    private String password;
    /**
     * Permission strings from preferences. In initView, only the literal "false" hides the
     * matching row.
     */
    private String updateDeliveryFeeFlag;
    private String updateStatusFlag;
    private String updateInfoFlag;
    private String updateWeixinOrderFlag;
    /**
     * Track what each switch image shows. Both start true until initView or the fetch reply sets
     * them from a status.
     */
    private boolean orderOpen = true;
    private boolean shopOpen = true;
    /**
     * Set only by the REQUEST_GET_SHOP reply, and replaced on each reload.
     */
    private ShopInfoResponse shopInfoResponse;
    private IWXAPI wxApi;
    /**
     * Share data from the fetch reply. These fields stay null until that reply arrives.
     */
    private String shopImage;
    private String shopDes;
    private String shopName;
    private String shareUrl;
    private String shopId;
    /**
     * Built on first use by showShareDialog and reused afterwards.
     */
    private Dialog shareDialog;

    /**
     * Single callback for every request this screen makes; each handler branches on the mark given
     * when the request was sent.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_SHOP_STATE:
                    // shopOpen already holds the new value because the switch was flipped before
                    // sending, so the toast reports the state that was just saved.
                    if (shopOpen) {
                        UIUtils.showToastSafe("店铺已开启！");
                    } else {
                        UIUtils.showToastSafe("店铺已关闭！");
                    }
                    // Sets a shared preference flag. This class only writes it and never reads it.
                    preferences.edit().putBoolean("shouldRefreshShopList", true).apply();
                    break;
                case REQUEST_WEIXIN_ORDER:
                    if (orderOpen) {
                        UIUtils.showToastSafe("微信下单功能已开启！");
                    } else {
                        UIUtils.showToastSafe("微信下单功能已关闭！");
                    }
                    preferences.edit().putBoolean("shouldRefreshShopList", true).apply();
                    break;
                // Notice edits use their own marks, so they get a notice toast here and are left
                // out of the rollback in onRequestError.
                case REQUEST_SHOP_CLOSE_INFO:
                    UIUtils.showToastSafe("店铺关闭提醒修改成功！");
                    break;
                case REQUEST_WEIXIN_CLOSE_INFO:
                    UIUtils.showToastSafe("微信下单关闭提醒修改成功！");
                    break;
                case REQUEST_GET_SHOP:
                    // Parses the whole reply into ShopInfoResponse. The values below override what
                    // initView took from the intent extra.
                    Gson gson = new Gson();
                    shopInfoResponse = gson.fromJson(jsonObj.toString(), ShopInfoResponse.class);
                    shopImage = shopInfoResponse.data.shopimage;
                    shareUrl = shopInfoResponse.data.share_webpageUrl;
                    shopDes = shopInfoResponse.data.shopdes;
                    shopName = shopInfoResponse.data.shop_name;
                    // Same display rule as in initView: OPEN shows the on image and hides the
                    // notice row; anything else shows the off image and fills the notice text.
                    if (STATE_OPEN.equals(shopInfoResponse.data.shop_status)) {
                        shopOpen = true;
                        shop_state.setImageResource(R.mipmap.btn_on);
                        shop_message.setVisibility(View.GONE);
                    } else {
                        shopOpen = false;
                        shop_state.setImageResource(R.mipmap.btn_off);
                        shop_message.setVisibility(View.VISIBLE);
                        tv_shop_cloce_info.setText(shopInfoResponse.data.close_info);
                    }
                    if (STATE_OPEN.equals(shopInfoResponse.data.order_status)) {
                        orderOpen = true;
                        order_starue.setImageResource(R.mipmap.btn_on);
                        order_message.setVisibility(View.GONE);
                    } else {
                        orderOpen = false;
                        order_starue.setImageResource(R.mipmap.btn_off);
                        order_message.setVisibility(View.VISIBLE);
                        tv_weixin_cloce_info.setText(shopInfoResponse.data.weixin_closeinfo);
                    }
                    preferences.edit().putBoolean("shouldRefreshShopList", true).apply();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The password-error path does not roll back a switch that was toggled locally, so
            // the UI can disagree with the server.
            ActivityUtils.processingAccountFreeze(ShopInfoActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(ShopInfoActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        // A transport error undoes the local flip made before the request, because toggling again
        // restores the previous switch. Other marks leave the screen as it is.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (mark == REQUEST_SHOP_STATE) {
                toggleShopState();
            } else if (mark == REQUEST_WEIXIN_ORDER) {
                toggleOrderState();
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    @Override
    public void initData() {
        // Credentials and permission strings are read before the shop check, so they are set even
        // when the extra is missing.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        updateInfoFlag = preferences.getString("is_shop_update_info", "");
        updateStatusFlag = preferences.getString("is_shop_update_status", "");
        updateDeliveryFeeFlag = preferences.getString("is_shop_update_deliveryfee_basicprice", "");
        updateWeixinOrderFlag = preferences.getString("is_shop_update_weixinxiadan", "");

        shopInfo = (ShopListInfoBean.ShopInfo) getIntent().getSerializableExtra("data");
        // Without the extra this stops after a toast, so shopId, wxApi and the first fetch are
        // never set up.
        if (shopInfo == null) {
            UIUtils.showToastSafe("当前数据丢失了，请重试");
            return;
        }
        // shop_id + "" turns the id into text, e.g. 42 becomes "42". The same text is saved under
        // "shopid" and kept in shopId for requests.
        preferences.edit().putString("shopid", shopInfo.shop_id + "").apply();
        shopId = shopInfo.shop_id + "";
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        loadShopInfo();
    }

    private void loadShopInfo() {
        // Requests the current shop by id. The reply is handled in the REQUEST_GET_SHOP case of
        // the callback.
        HashMap<String, String> map = NormalShopIDRequest.NormalShopIDRequest(username, password, HttpUrl.getshopUrl, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getshopUrl, callBack, REQUEST_GET_SHOP, this);
    }

    @Override
    public void initView() {
        // Inflated by hand so rootView can be searched directly. ButterKnife then fills the
        // annotated fields from the content view.
        rootView = View.inflate(this, R.layout.activity_store_info, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        mToolbar = (CustomToolbar) rootView.findViewById(R.id.toolbar);
        mToolbar.setImageViewMenuIcon(R.mipmap.icon_share);
        // Short names become the title. A 5-character name is shown, while a 6-character name, or
        // no shop at all, gets the generic title.
        if (shopInfo != null && shopInfo.shop_name.length() < 6) {
            mToolbar.setTitleText(shopInfo.shop_name);
        } else {
            mToolbar.setTitleText("店铺详情");
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                showShareDialog();
            }
        });

        // Uses the strings loaded in initData, so initData must have run first. Any value other
        // than "false", including a missing key, leaves the row usable.
        if (updateDeliveryFeeFlag.equals("false")) {
            rl_delivery_fee.setVisibility(View.GONE);
        } else {

            rl_delivery_fee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopInfoActivity.this, DeliveryPriceActivity.class);
                    intent.putExtra("shopid", shopId);
                    startActivity(intent);
                }
            });
        }
        if (updateInfoFlag.equals("false")) {

            shop_manager.setVisibility(View.GONE);
        } else {
            shop_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(ShopInfoActivity.this, ShopManagerActivity2.class);
                    // Uses shopInfoResponse, which is set only after the REQUEST_GET_SHOP reply. A
                    // tap before that arrives does nothing.
                    if (shopInfoResponse == null) {
                        return;
                    }
                    intent.putExtra("shopInfo", shopInfoResponse.data);
                    startActivity(intent);
                }
            });
        }
        if (updateWeixinOrderFlag.equals("false")) {

            ll_wechat_order.setVisibility(View.GONE);
        } else {

            // A tap flips the switch at once and then posts the new state. The callback confirms
            // the change with a toast or, on a transport error, flips it back.
            order_starue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    toggleOrderState();
                    updateWeiXinOrder(REQUEST_WEIXIN_ORDER);
                }
            });
        }

        if (updateStatusFlag.equals("false")) {
            ll_shop_state.setVisibility(View.GONE);
        } else {
            // Same flip-then-send order as the WeChat order switch, but through updateShop.
            shop_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleShopState();
                    updateShop(REQUEST_SHOP_STATE);
                }
            });
        }

        // Without a shop extra, both flags keep their default of true.
        if (shopInfo == null) {
            return;
        }
        // Initial display comes from the intent extra. The fetch reply later applies the same rule
        // to server data.
        if (STATE_OPEN.equals(shopInfo.shop_status)) {
            shopOpen = true;
            shop_state.setImageResource(R.mipmap.btn_on);
            shop_message.setVisibility(View.GONE);
        } else {
            shopOpen = false;
            shop_state.setImageResource(R.mipmap.btn_off);
            shop_message.setVisibility(View.VISIBLE);
            tv_shop_cloce_info.setText(shopInfo.close_info);
        }
        if (ShopInfoActivity.STATE_OPEN.equals(shopInfo.order_status)) {
            orderOpen = true;
            order_starue.setImageResource(R.mipmap.btn_on);
            order_message.setVisibility(View.GONE);
        } else {
            orderOpen = false;
            order_starue.setImageResource(R.mipmap.btn_off);
            order_message.setVisibility(View.VISIBLE);
            tv_weixin_cloce_info.setText(shopInfo.weixin_closeinfo);
        }
    }

    /**
     * Posts the WeChat order status and its close notice together. The notice is read from the
     * TextView, so that view must already show the text to save. The request code only decides how
     * the callback reacts.
     */
    private void updateWeiXinOrder(int requestCode) {
        WeiXinField field = new WeiXinField();
        field.shop_id = shopId;
        if (orderOpen) {
            field.order_status = STATE_OPEN;
        } else {
            field.order_status = STATE_CLOSED;
        }
        field.weixin_closeinfo = tv_weixin_cloce_info.getText().toString().trim();

        HashMap<String, String> map = UpdateWeiXinRequest.UpdateWeiXinRequest
                (username, password, HttpUrl.updatewechatUrl, field);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.updatewechatUrl, callBack, requestCode, this);
    }

    /**
     * Changes only local state: the flag, the switch image, and the notice row, which is visible
     * only while ordering is closed. Serves both the user's tap and the rollback after an error.
     */
    private void toggleOrderState() {

        if (orderOpen) {
            orderOpen = false;
            order_starue.setImageResource(R.mipmap.btn_off);
            order_message.setVisibility(View.VISIBLE);
        } else {
            orderOpen = true;
            order_starue.setImageResource(R.mipmap.btn_on);
            order_message.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set causes a single reload.
        if (preferences.getBoolean("isShouldRefeshShopInfo", false)) {
            preferences.edit().putBoolean("isShouldRefeshShopInfo", false).apply();
            loadShopInfo();
        }
    }

    /**
     * Same shape as updateWeiXinOrder, for the shop status and the shop close notice.
     */
    private void updateShop(int requestCode) {
        Fields fields = new Fields();
        fields.shop_id = shopId;

        if (shopOpen) {
            fields.shop_status = STATE_OPEN;
        } else {
            fields.shop_status = STATE_CLOSED;
        }
        fields.close_info = tv_shop_cloce_info.getText().toString().trim();

        HashMap<String, String> map = UpdateShopRequest.UpdateShopRequest(username, password, HttpUrl.updateshopUrl, fields);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.updateshopUrl, callBack, requestCode, this);
    }

    @Override
    @OnClick({R.id.rl_goods_classify, R.id.rl_good_list, R.id.rl_shop_message, R.id.rl_order_message})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_shop_message:
                // The editor gets its starting text through the static EditActivity.initialText
                // field, not the intent. The request code decides which notice the result updates.
                EditActivity.initialText = tv_shop_cloce_info.getText().toString();
                intent = new Intent(this, EditActivity.class);
                startActivityForResult(intent, REQUEST_EDIT_SHOP_INFO);
                break;
            case R.id.rl_order_message:
                EditActivity.initialText = tv_weixin_cloce_info.getText().toString();
                intent = new Intent(this, EditActivity.class);
                startActivityForResult(intent, REQUEST_EDIT_WEIXIN_INFO);
                break;
            case R.id.rl_good_list:
                intent = new Intent(this, GoodsNewListActivity.class);
                // Reads shop_id from the intent extra, so these rows depend on that extra having
                // been present.
                intent.putExtra("shopid", shopInfo.shop_id + "");
                startActivity(intent);
                break;
            case R.id.rl_goods_classify:
                intent = new Intent(this, GoodsClassifyActivity.class);
                intent.putExtra("shopid", shopInfo.shop_id + "");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An editor closed without a result has no data. Only RESULT_OK with data changes
        // anything.
        if (data == null) {
            return;
        }
        if (RESULT_OK == resultCode) {
            String textFromEditor;
            switch (requestCode) {
                case REQUEST_EDIT_SHOP_INFO:
                    textFromEditor = data.getStringExtra("data");
                    // The TextView is set before updateShop because updateShop reads the notice
                    // from it. For example, an edited notice "Closed today" is shown, stored in
                    // shopInfo, then sent with the current shop status under mark 4.
                    tv_shop_cloce_info.setText(textFromEditor);
                    shopInfo.close_info = textFromEditor;
                    updateShop(REQUEST_SHOP_CLOSE_INFO);
                    break;
                case REQUEST_EDIT_WEIXIN_INFO:
                    textFromEditor = data.getStringExtra("data");
                    tv_weixin_cloce_info.setText(textFromEditor);
                    shopInfo.weixin_closeinfo = textFromEditor;
                    updateWeiXinOrder(REQUEST_WEIXIN_CLOSE_INFO);
                    break;
            }
        }
    }

    /**
     * Shop counterpart of toggleOrderState. It flips the shop flag, the switch image and the shop
     * notice row, and serves both taps and rollbacks.
     */
    private void toggleShopState() {

        if (shopOpen) {
            shopOpen = false;
            shop_state.setImageResource(R.mipmap.btn_off);
            shop_message.setVisibility(View.VISIBLE);
        } else {
            shopOpen = true;
            shop_state.setImageResource(R.mipmap.btn_on);
            shop_message.setVisibility(View.GONE);
        }
    }

    private void showShareDialog() {
        // The dialog is built once and reused. Both share buttons send the cached share fields,
        // differing only in the last argument (0 or 1), and then close the dialog.
        if (shareDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_tips);
            tv.setText("商家配送范围有限，建议分享附近朋友");
            view.findViewById(R.id.ll_share_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareUtils().WXShareUrl(wxApi, shareUrl, shopImage, shopName, shopDes, 0);
                    shareDialog.dismiss();
                }
            });
            view.findViewById(R.id.ll_share_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareUtils().WXShareUrl(wxApi, shareUrl, shopImage, shopName, shopDes, 1);
                    shareDialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            shareDialog = DialogUtils.BottonDialog(this, view);
        }
        shareDialog.show();
    }
}
