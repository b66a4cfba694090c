/*
 * Shows the shop's delivery-settings menu and opens a settings screen for each tapped row, passing
 * along the shop id read from the starting intent. initData takes the shop id, delivery mode and
 * role type from intent extras and the credentials from preferences. initView sets which rows are
 * visible from delivery mode and role type. onClick maps each bound row to its target activity.
 * The add-service row also forwards role and mode, and it refuses entry with a toast under the
 * same mode and role combination that hides it.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.goods.PresetOptionActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.EditShopImageActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class HighSetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.ll_shop_show)
    LinearLayout llShopShow;
    @BindView(R.id.ll_addService)
    LinearLayout llAddService;
    @BindView(R.id.ll_shop_pic)
    LinearLayout llShopPic;
    @BindView(R.id.ll_waisongfei)
    LinearLayout llWaisongfei;
    @BindView(R.id.ll_add_service_root)
    LinearLayout llAddServiceRoot;
    @BindView(R.id.ll_fadan)
    LinearLayout ll_fadan;
    @BindView(R.id.ll_preset)
    LinearLayout ll_preset;
    @BindView(R.id.ll_else)
    LinearLayout ll_else;
    private String shopId;
    private String deliveryMode;
    private static final int DEFAULT_FLAG = 1;
    private String roleType;
    private String username;
    private String password;
    private SharedPreferences prefs;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // These extras may be absent and then hold null; every later comparison puts the literal
        // first, so null simply fails to match.
        shopId = getIntent().getStringExtra("shopid");
        deliveryMode = getIntent().getStringExtra("delivery_mode");
        // Unlike the other shop screens, the role comes from the intent here, not from
        // preferences.
        roleType = getIntent().getStringExtra("role_type");
    }

    @Override
    public void initView() {
        View rootView = View.inflate(this, R.layout.activity_high_set, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖设置");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Example: mode "1" with role "8" hides add-service and shows ll_else; mode "1" with role
        // "0" hides ll_else and leaves add-service at its layout default.
        if ("1".equals(deliveryMode) && ("8".equals(roleType) || "9".equals(roleType))) {

            llAddService.setVisibility(View.GONE);
            ll_else.setVisibility(View.VISIBLE);
        } else {
            ll_else.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ll_sale, R.id.ll_shop_show, R.id.ll_addService, R.id.ll_shop_pic, R.id.ll_waisongfei, R.id.ll_preset})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_preset:
                intent = new Intent(this, PresetOptionActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_waisongfei:
                intent = new Intent(this, DeliveryPriceActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_shop_pic:
                intent = new Intent(this, EditShopImageActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_addService:
                // Repeats the visibility rule from initView, so the same mode and role are blocked
                // even if the row is visible.
                if ("1".equals(deliveryMode)) {
                    if ("8".equals(roleType) || "9".equals(roleType)) {
                        UIUtils.showToastSafe("平台配送模式,无修改权限");
                        return;
                    }
                }
                // This is the only target that receives role_type and delivery_mode besides
                // shopid.
                intent = new Intent(this, AddServiceNewActivity.class);
                intent.putExtra("shopid", shopId);
                intent.putExtra("role_type",roleType);
                intent.putExtra("delivery_mode",deliveryMode);
                startActivity(intent);
                break;
            case R.id.ll_shop_show:
                intent = new Intent(this, ShopShowActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_sale:
                intent = new Intent(this, BusinessInfoActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
        }
    }
}
