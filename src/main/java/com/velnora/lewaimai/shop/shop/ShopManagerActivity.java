/*
 * Shows a shop's management menu: it fetches five groups of the shop's settings, marks each menu
 * row as set or not set, opens the matching editing screen when a row is tapped, and can delete
 * the shop. loadData and onResume both send the same five getshopinfo requests, each tagged with
 * an index that ShopManagerHandler uses to pick which flag to update. refreshWhetherSetIcons then
 * turns the flags into icons, and the hidden content is made visible. The shop id comes from the
 * "shopid" intent extra and is passed on to most child screens. The delete request uses index 1,
 * and its success closes this screen.
 */
package com.velnora.lewaimai.shop.shop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.DeleteShopRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetBusinessInfo;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.AddShopImageActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.BusinessInfoActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.DeliveryPriceActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.EditShopImageActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.PayModeActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.ShopShowActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

/**
 * 描述：店铺管理界面 功能：编辑店铺信息；删除店铺
 */
public class ShopManagerActivity extends BaseStoreActivity implements
        OnClickListener, NavigationOptionListener {
    /**
     * Hidden in initView and shown by the handler only after a settings reply with a known index
     * has been handled.
     */
    LinearLayout contentLayout;
    private Navigation navigation;
    private View rootView, businessInfoView, deliveryPriceView, shopShowView,
            payModeView;
    private RelativeLayout baseShopInfoLayout, shopImageLayout;
    /**
     * Icons are numbered like the flags: 6 picture, 2 sale, 3 delivery fee, 4 show, 5 pay; this
     * numbering differs from the request indices.
     */
    private ImageView whetherSetIcon6, whetherSetIcon2,
            whetherSetIcon3, whetherSetIcon4, whetherSetIcon5;
    String shopName;
    /**
     * Set by the handler. whetherSet6Flag is inverted against the rest: true means no shop image
     * was found, and both the icon code and the picture row's click rely on that.
     */
    Boolean whetherSet6Flag = false, whetherSet2Flag = false,
            whetherSet3Flag = false, whetherSet4Flag = false,
            whetherSet5Flag = false;
    String defaultBaseInfo[] = {"1", "", "0", "", "1.0", "0", "0", "1", "",
            "08:00:00", "00:00:00", "00:00:00", "20:00:00", "00:00:00",
            "00:00:00", "1", "1,2,3,4,5,6,7"};// 营业信息-基本
    String defaultDeliveryValues[] = {"10.0", "3.0", "0", "0.0", "0"};// 外卖设置-配送设置
    String defaultShowValues[] = {"0", "", "", "0"};// 店铺展示-店铺展示
    String defaultPayValues[] = {"0", "1", "0", "0", "0.0", "1,2,3"};// 收款方式-收款方式
    /**
     * Read from the "shopid" extra in loadData just before the first requests, all of which send
     * it.
     */
    private String shopId;

    /**
     * One handler serves all six requests; the integer index sent with each request tells it which
     * reply has arrived.
     */
    private Handler shopInfoHandler = new ShopManagerHandler(this, this);

    /**
     * 营业管理-图片资质
     */
    private void loadPictureInfo(int interfaceIndex) {
        // The five load methods differ only in the section key ("picture", "sale", "fee", "show",
        // "pay"); the index the caller passes is what the handler switches on, so changing a
        // caller's index changes which flag its reply sets.
        SendRequestToServicer.sendRequest(
                new GetBusinessInfo(username, password, shopId, "picture"),
                HttpUrl.getshopinfo, shopInfoHandler, interfaceIndex);
    }

    /**
     * 营业管理-销售信息
     */
    private void loadSaleInfo(int interfaceIndex) {
        SendRequestToServicer.sendRequest(
                new GetBusinessInfo(username, password, shopId, "sale"),
                HttpUrl.getshopinfo, shopInfoHandler, interfaceIndex);
    }

    /**
     * 外卖设置-配送设置
     */
    private void loadDeliveryInfo(int interfaceIndex) {
        SendRequestToServicer.sendRequest(
                new GetBusinessInfo(username, password, shopId, "fee"),
                HttpUrl.getshopinfo, shopInfoHandler, interfaceIndex);
    }

    /**
     * 外卖设置-店铺展示
     */
    private void loadShowInfo(int interfaceIndex) {
        SendRequestToServicer.sendRequest(
                new GetBusinessInfo(username, password, shopId, "show"),
                HttpUrl.getshopinfo, shopInfoHandler, interfaceIndex);
    }

    /**
     * 收款设置-收款方式
     */
    private void loadPayInfo(int interfaceIndex) {
        SendRequestToServicer.sendRequest(
                new GetBusinessInfo(username, password, shopId, "pay"),
                HttpUrl.getshopinfo, shopInfoHandler, interfaceIndex);
    }

    /**
     * 删除
     */
    final void loadDeleteInfo(int interfaceIndex) {
        // Index 1 is reserved for deletion: the handler checks it before reading any data and
        // finishes this activity on success.
        SendRequestToServicer.sendRequest(new DeleteShopRequest(username,
                password, shopId), HttpUrl.deleteShop, shopInfoHandler,
                interfaceIndex);
    }

    private void showDeleteShopDialog() {
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        // Shown before the window content is replaced, since AlertDialog builds its own layout
        // when shown and would otherwise overwrite dialog_delete_shop.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_shop);
        Button cancelButton, confirmButton;
        cancelButton = (Button) window.findViewById(R.id.bt_cancel);
        confirmButton = (Button) window.findViewById(R.id.bt_confirm);
        // 设置自定义对话框的点击监听
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDeleteInfo(1);
            }
        });
        // 设置自定义对话框的点击监听
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        shopId = getIntent().getStringExtra("shopid");
        prefs = BaseApplication.getPreferences();
        // Also stored in shared preferences under "shopid", synchronously via commit(); the
        // basic-info row is the only one that passes no id extra.
        prefs.edit().putString("shopid", shopId).commit();
        loadPayInfo(4);
        loadPictureInfo(0);
        loadSaleInfo(2);
        loadDeliveryInfo(5);
        loadShowInfo(3);
    }

    @Override
    protected void initView() {
        rootView = View.inflate(this, R.layout.activity_shop_manager, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_shopmanager);
        contentLayout.setVisibility(View.GONE);
        navigation = (Navigation) rootView
                .findViewById(R.id.navigation_shop_manager);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("店铺管理");
        navigation.setMenuContent("删除");

        businessInfoView = rootView
                .findViewById(R.id.rl_business_info);
        deliveryPriceView = rootView.findViewById(R.id.rl_delivery_price);
        shopShowView = rootView.findViewById(R.id.rl_shop_show);
        payModeView = rootView.findViewById(R.id.rl_pay_mode);

        payModeView.setOnClickListener(this);
        shopShowView.setOnClickListener(this);
        deliveryPriceView.setOnClickListener(this);
        baseShopInfoLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_base_shop_info);
        shopImageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_shop_image);
        whetherSetIcon6 = (ImageView) rootView.findViewById(R.id.iv_whether_set6);
        whetherSetIcon2 = (ImageView) rootView.findViewById(R.id.iv_whether_set2);
        whetherSetIcon3 = (ImageView) rootView.findViewById(R.id.iv_whether_set3);
        whetherSetIcon4 = (ImageView) rootView.findViewById(R.id.iv_whether_set4);
        whetherSetIcon5 = (ImageView) rootView.findViewById(R.id.iv_whether_set5);

        baseShopInfoLayout.setOnClickListener(this);
        businessInfoView.setOnClickListener(this);
        shopImageLayout.setOnClickListener(this);
        setContentView(rootView);

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_base_shop_info:
                // commit() stores isAddShop=false synchronously before AddShopActivity starts.
                prefs.edit().putBoolean("isAddShop", false).commit();
                startActivity(new Intent(this, AddShopActivity.class));
                break;
            case R.id.rl_business_info:
                Intent intent = new Intent(this, BusinessInfoActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.rl_delivery_price:
                Intent deliveryIntent = new Intent(this, DeliveryPriceActivity.class);
                deliveryIntent.putExtra("shopid", shopId);
                startActivity(deliveryIntent);
                break;
            case R.id.rl_shop_show:
                Intent showIntent = new Intent(this, ShopShowActivity.class);
                showIntent.putExtra("shopid", shopId);
                startActivity(showIntent);
                break;
            case R.id.rl_pay_mode:
                Intent payIntent = new Intent(this, PayModeActivity.class);
                payIntent.putExtra("shopid", shopId);
                startActivity(payIntent);
                break;
            case R.id.rl_shop_image:
                // Flag true means the last picture reply had no shopimage, so the add screen
                // opens; otherwise the edit screen opens. Before any picture reply the flag is
                // false, so a tap opens the edit screen.
                if (whetherSet6Flag) {
                    startActivity(new Intent(this, AddShopImageActivity.class));
                } else {
                    startActivity(new Intent(this, EditShopImageActivity.class));
                }
                break;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMenuClick() {
        showDeleteShopDialog();
    }

    @Override
    public void onTitleClick() {
    }

    // 刷新各项是否已设置的图标

    final void refreshWhetherSetIcons() {
        // Icon 6 follows the inverted flag: no image (true) shows none, and an image shows
        // existing; the other four show existing when their flag is true. The icons must already
        // be bound by initView.
        if (!whetherSet6Flag) {
            whetherSetIcon6.setImageResource(R.mipmap.existing);
        } else {
            whetherSetIcon6.setImageResource(R.mipmap.none);
        }
        if (whetherSet2Flag) {
            whetherSetIcon2.setImageResource(R.mipmap.existing);
        } else {
            whetherSetIcon2.setImageResource(R.mipmap.none);
        }
        if (whetherSet3Flag) {
            whetherSetIcon3.setImageResource(R.mipmap.existing);
        } else {
            whetherSetIcon3.setImageResource(R.mipmap.none);
        }
        if (whetherSet4Flag) {
            whetherSetIcon4.setImageResource(R.mipmap.existing);
        } else {
            whetherSetIcon4.setImageResource(R.mipmap.none);
        }
        if (whetherSet5Flag) {
            whetherSetIcon5.setImageResource(R.mipmap.existing);
        } else {
            whetherSetIcon5.setImageResource(R.mipmap.none);
        }
    }

    // 刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the five loads each time the screen returns, so changes made in child screens
        // show up in the icons once replies arrive.
        loadPayInfo(4);
        loadPictureInfo(0);
        loadSaleInfo(2);
        loadDeliveryInfo(5);
        loadShowInfo(3);
    }

    /**
     * The shop's settings (0 picture, 2 sale, 3 show, 4 pay, 5 fee) mark their rows as set once
     * the shop holds them, and the rows show; the delete (1) closes the screen.
     */
    private class ShopManagerHandler extends BaseHandler {
        ShopManagerHandler(Context context, ShopManagerActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // Delete returns here, so its reply never touches the flags, icons or content
            // visibility.
            if (what == 1) {
                UIUtils.showToastSafe("删除成功");
                finish();
                return;
            }
            JSONObject data = json.optJSONObject("data");
            // A section counts as set only when "data" is a non-empty object; {"data":{}}, a
            // missing field or a non-object value gives false.
            boolean set = data != null && data.length() > 0;
            switch (what) {
                // Example: {"data":{"shopimage":""}} or no data makes the flag true, so icon6
                // shows none and the row opens AddShopImageActivity; a non-empty shopimage makes
                // it false.
                case 0:
                    // no picture yet: the row opens the add screen
                    whetherSet6Flag = data == null || TextUtils.isEmpty(data.optString("shopimage"));
                    break;
                case 2:
                    whetherSet2Flag = set;
                    break;
                // Index 5 (fee) sets flag 3, index 3 (show) sets flag 4 and index 4 (pay) sets
                // flag 5, matching the icon numbers, not the indices.
                case 5:
                    whetherSet3Flag = set;
                    break;
                case 3:
                    whetherSet4Flag = set;
                    break;
                case 4:
                    whetherSet5Flag = set;
                    break;
                default:
                    // Unknown indices return before the redraw, so they change no icon and do not
                    // reveal the content.
                    return;
            }
            refreshWhetherSetIcons();
            // The first handled reply reveals the rows even if other sections have not answered;
            // their flags keep earlier or default false values.
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
