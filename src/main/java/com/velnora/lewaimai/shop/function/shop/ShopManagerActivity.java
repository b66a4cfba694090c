/*
 * Shop management screen: shows which shop settings are filled in, opens the screen for each
 * setting and offers a shop delete action. initData reads the stored login, delete permission and
 * small ad settings plus the shop id from the launching intent, and initView builds the layout and
 * toolbar from those values. Every onResume posts a shop manager info request whose result,
 * through the shared callBack, sets five status flags that drive the status icons and the shop
 * image route. The delete dialog sends a second request on the same callback, told apart by its
 * mark.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopManagerInfoResponse;
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.EditShopImageActivity;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopManagerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.iv_whether_set1)
    ImageView iv_whether_set1;
    @BindView(R.id.iv_whether_set2)
    ImageView iv_whether_set2;
    @BindView(R.id.iv_whether_set4)
    ImageView iv_whether_set4;
    @BindView(R.id.iv_whether_set5)
    ImageView iv_whether_set5;
    @BindView(R.id.iv_whether_set6)
    ImageView iv_whether_set6;
    @BindView(R.id.iv_whether_set7)
    ImageView iv_whether_set7;
    @BindView(R.id.rl_base_shop_info)
    RelativeLayout rl_base_shop_info;
    @BindView(R.id.rl_business_info)
    RelativeLayout rl_business_info;
    @BindView(R.id.rl_shop_image)
    RelativeLayout rl_shop_image;
    @BindView(R.id.rl_shop_show)
    RelativeLayout rl_shop_show;
    @BindView(R.id.rl_add_service)
    RelativeLayout rl_add_service;
    @BindView(R.id.rl_pay_mode)
    RelativeLayout rl_pay_mode;
    @BindView(R.id.ll_shopmanager)
    LinearLayout ll_shopmanager;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    /**
     * Small ad settings read from preferences; together they decide whether iv_ad is shown and
     * whether tapping it opens AdActivity.
     */
    private String small_image_position;
    private String smalladurl;
    /**
     * True only when initData finds a '3' among the comma-separated small ad positions; stays
     * false when the url or position preference is empty.
     */
    private boolean hassmalladimg;
    private String small_image_jump_url;
    private SharedPreferences sharedPreferences;
    /**
     * Stored credentials sent with every request this screen makes.
     */
    private String username;
    private String password;
    private String shopid;
    /**
     * Status flags from the last successful info response; isnoimage starts false, so before the
     * first response arrives a tap on the shop image row opens the edit screen, not the add
     * screen.
     */
    private Boolean isnoimage = false;
    private Boolean issale = false;
    private Boolean isAddshop = false;
    private Boolean isshow = false;
    private Boolean ispay = false;
    private Boolean isaddservice = false;
    /**
     * Delete permission kept as text; only the exact value 'false' blocks deletion.
     */
    private String isShopDelete;
    /**
     * Request marks passed to OkhttpUtils and handed back to callBack, so one callback can tell
     * the info load from the delete.
     */
    private static final int loadMark = 0;
    private static final int delete_Mark = 1;
    /**
     * Root of the inflated layout, set in initView.
     */
    private View view;
    /**
     * Shared handler for both requests; requestSuccess branches on the mark given when the request
     * was sent.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case loadMark:
                    ShopManagerInfoResponse result = new Gson().fromJson(jsonObj.toString(), ShopManagerInfoResponse.class);
                    // Each setting arrives as a string where '1' means set, compared
                    // case-insensitively; for example sale '1' gives issale true and the existing
                    // icon, while sale '0' gives the none icon.
                    issale = result.data.sale.equalsIgnoreCase("1") ? true : false;
                    isaddservice = result.data.addservice.equalsIgnoreCase("1") ? true : false;
                    ispay = result.data.pay.equalsIgnoreCase("1") ? true : false;
                    // picture is inverted: '1' means the shop has an image, so isnoimage becomes
                    // false, iv_whether_set6 shows existing and the image row opens
                    // EditShopImageActivity.
                    isnoimage = result.data.picture.equalsIgnoreCase("1") ? false : true;
                    isshow = result.data.show.equalsIgnoreCase("1") ? true : false;

                    updateToggleIcons();
                    break;
                case delete_Mark:
                    UIUtils.showToastSafe("店铺删除成功");
                    // 删除成功后重新刷新商品
                    sharedPreferences.edit().putBoolean("goodsrefresh", true).apply();
                    // The screen is left for HomeActivity and finished, since the shop it managed
                    // has been deleted.
                    Intent intent = new Intent(ShopManagerActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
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
            // Non-success responses go to ActivityUtils.processingAccountFreeze with the JSON, and
            // this screen stays as it is.
            ActivityUtils.processingAccountFreeze(ShopManagerActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // On a password error the login screen is opened on top; this activity is not
            // finished.
            Intent intent = new Intent(ShopManagerActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };


    @Override
    public void initData() {
        //初始化信息
        sharedPreferences = BaseApplication.getSharedPrefs();
        // Missing preferences fall back to empty strings, so later checks see '' rather than null.
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        isShopDelete = sharedPreferences.getString("is_shop_delete", "");
        shopid = getIntent().getStringExtra("shopid");
        // The intent's shop id is also written to preferences; AddShopActivity and the two shop
        // image screens are started below without a shopid extra.
        sharedPreferences.edit().putString("shopid", shopid).apply();

        small_image_position = sharedPreferences.getString("small_image_position", "");
        small_image_jump_url = sharedPreferences.getString("small_image_jump_url", "");
        smalladurl = sharedPreferences.getString("smalladurl", "");
        if (!TextUtils.isEmpty(smalladurl) && !TextUtils.isEmpty(small_image_position)) {
            // Example: position '1,3' splits into '1' and '3', so the loop sets the flag and
            // stops; '13' stays one token and leaves it false.
            String[] split = small_image_position.split(",");
            hassmalladimg = false;
            for (int i = 0; i < split.length; i++) {
                if (split[i].equalsIgnoreCase("3")) {     //只要其中有一个为3 就要显示
                    hassmalladimg = true;
                    break;
                }
            }
        }
    }

    @Override
    public void initView() {
        // The layout is inflated into a kept root and set as content before ButterKnife.bind, so
        // every @BindView id can be found before the toolbar is used.
        view = View.inflate(this, R.layout.activity_shop_manager, null);
        setContentView(view);
        ButterKnife.bind(this);

        mToolbar.setTitleText("店铺管理");
        mToolbar.setMenuText("删除");
        // Back closes the screen; the menu item opens the delete confirmation instead of deleting
        // at once.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                //此按钮用于删除店铺
                showDeleteDialog();
            }
        });
        // Shown only when the stored positions include '3' and the cached smallad.JPEG exists
        // under FileUtils.getSDPATH; needs initData to have run first, otherwise hassmalladimg is
        // still false and the ad stays hidden.
        if (hassmalladimg && hasSmallAdImage()) {
            Picasso.with(this).load(new File(FileUtils.getSDPATH(this) + "smallad.JPEG")).into(iv_ad);
            iv_ad.setVisibility(View.VISIBLE);
            // This replaces the listener ButterKnife attached for iv_ad; either way taps reach
            // onClick.
            iv_ad.setOnClickListener(this);
        }
    }

    @Override
    @OnClick({R.id.rl_base_shop_info, R.id.rl_shop_image, R.id.rl_shop_show, R.id.rl_add_service,
            R.id.rl_business_info, R.id.rl_pay_mode, R.id.iv_ad})
    public void onClick(View v) {
        // Dispatches on view id; every id listed in @OnClick has a branch.
        switch (v.getId()) {
            case R.id.iv_ad:
                // The ad opens only when a jump url is stored; AdActivity is started without
                // extras.
                if (!TextUtils.isEmpty(small_image_jump_url)) {
                    Intent intent1 = new Intent(this, AdActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_base_shop_info:
                // Clears the isAddShop preference before opening AddShopActivity, which gets no
                // extras.
                sharedPreferences.edit().putBoolean("isAddShop", false).apply();
                Intent intent = new Intent(this, AddShopActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shop_show:
                Intent intent1 = new Intent(this, ShopShowActivity.class);
                intent1.putExtra("shopid", shopid);
                startActivity(intent1);
                break;
            case R.id.rl_add_service:
                Intent intent2 = new Intent(this, AddServiceActivity.class);
                intent2.putExtra("shopid", shopid);
                startActivity(intent2);
                break;
            case R.id.rl_shop_image:
                // The route follows the last loaded picture flag.
                if (isnoimage) {
                    Intent intent4 = new Intent(this, AddShopImageActivity.class);
                    startActivity(intent4);
                } else {
                    Intent intent5 = new Intent(this, EditShopImageActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.rl_business_info:
                Intent intent6 = new Intent(this, BusinessInfoActivity.class);
                intent6.putExtra("shopid", shopid);
                startActivity(intent6);
                break;
            case R.id.rl_pay_mode:
                //处理支付方式数据
                Intent intent7 = new Intent(this, PayModeActivity.class);
                intent7.putExtra("shopid", shopid);
                startActivity(intent7);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the icons reflect changes made in the setting screens this
        // one opens.
        loadShopManagerInfo(loadMark);
    }

    private void loadShopManagerInfo(int mark) {
        // Parameters come from NormalShopIDRequest built from the stored credentials, the endpoint
        // and shopid; the response reaches callBack with the given mark.
        HashMap<String, String> parmaMap = NormalShopIDRequest.NormalShopIDRequest(username, password, HttpUrl.getShopManagerInfo, shopid);
        OkhttpUtils.getInstance().excuteOnUiThread(10,
                parmaMap, HttpUrl.getShopManagerInfo, callBack, mark, this);
    }

    private void updateToggleIcons() {
        // Each flag picks the existing or none icon for its row.
        if (!isnoimage) {
            iv_whether_set6.setImageResource(R.mipmap.existing);
        } else {
            iv_whether_set6.setImageResource(R.mipmap.none);
        }
        if (issale) {
            iv_whether_set2.setImageResource(R.mipmap.existing);
        } else {
            iv_whether_set2.setImageResource(R.mipmap.none);
        }
        if (isshow) {
            iv_whether_set4.setImageResource(R.mipmap.existing);
        } else {
            iv_whether_set4.setImageResource(R.mipmap.none);
        }
        if (ispay) {
            iv_whether_set5.setImageResource(R.mipmap.existing);
        } else {
            iv_whether_set5.setImageResource(R.mipmap.none);
        }
        if (isaddservice) {
            iv_whether_set7.setImageResource(R.mipmap.existing);
        } else {
            iv_whether_set7.setImageResource(R.mipmap.none);
        }
        // The settings container is made visible only here, after a successful load has set the
        // icons.
        ll_shopmanager.setVisibility(View.VISIBLE);
    }

    private void deleteShop(int mark) {

        // Same parameter builder as the info load, but aimed at deleteshopUrl; success is handled
        // in the delete_Mark branch.
        HashMap<String, String> parmaMap = NormalShopIDRequest.NormalShopIDRequest(username, password, HttpUrl.deleteshopUrl, shopid);
        OkhttpUtils.getInstance().excuteOnUiThread(10,
                parmaMap, HttpUrl.deleteshopUrl, callBack, mark, this);
    }

    private void showDeleteDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() runs before the window's content is set, so the dialog_delete_shop layout
        // replaces the content the dialog builds when first shown instead of being overwritten by
        // it.
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_shop);
        // 为确认按钮添加事件,执行删除店铺操作
        final Button bt_cancle = (Button) window.findViewById(R.id.bt_cancel);

        Button bt_exit = (Button) window.findViewById(R.id.bt_confirm);
        bt_exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Permission is checked at confirm time; any value other than 'false', including
                // the empty default, lets deleteShop run.
                if (isShopDelete.equals("false")) {
                    UIUtils.showToastSafe("没有删除店铺的权限");
                } else {
                    deleteShop(delete_Mark);
                }
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


    }

    public boolean hasSmallAdImage() {
        // Any exception while building the path or checking the file counts as no image.
        boolean flag = false;
        try {
            String area = FileUtils.getSDPATH(this) + "smallad.JPEG";
            File f = new File(area);
            if (f.exists()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
