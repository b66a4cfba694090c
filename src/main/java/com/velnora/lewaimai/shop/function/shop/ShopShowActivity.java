/*
 * Lets a shop edit what customers see: order phone, order number prefix, description, and two
 * notice texts with an on/off switch. initData reads the stored credentials and role, takes the
 * shop id from the intent and starts a load, and the shared callback fills the fields when the
 * LOAD_REQUEST response arrives. Tapping the toolbar menu runs saveShopShow, which gathers the
 * fields into a ShopShow and posts it; a SAVE_REQUEST success shows a toast and closes the screen.
 * The role_type value decides which rows are hidden and whether the description is sent.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.SaveShopShowRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopShow;
import com.velnora.lewaimai.shop.bean.shop.ShopShowResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Description:店铺显示
 */

public class ShopShowActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.et_shop_notice)
    EditText et_shop_notice;

    @BindView(R.id.iv_choose_notice)
    ImageView iv_choose_notice;
    @BindView(R.id.et_choose_notice)
    EditText et_choose_notice;

    @BindView(R.id.et_shop_show_phone)
    EditText etShopShowPhone;
    @BindView(R.id.et_shop_show_qq)
    EditText etShopShowQq;
    @BindView(R.id.et_shop_show_order_prefix)
    EditText etShopShowOrderPrefix;
    @BindView(R.id.et_shop_show_shopdes)
    EditText etShopShowShopdes;
    @BindView(R.id.ll_shop_show_shopdes)
    LinearLayout llShopShowShopdes;
    @BindView(R.id.ll_order_prefix)
    LinearLayout llOrderPrefix;

    private SharedPreferences prefs;

    private String username;
    private String password;
    private String shopId;
    /**
     * Marks passed with each request and read back in the callback's switch, so one callback
     * serves both the load and the save.
     */
    private static final int LOAD_REQUEST = 1;
    private static final int SAVE_REQUEST = 2;

    private Gson gson;

    /**
     * Whether the notice switch is on. Only setNoticeChecked changes it, and saveShopShow turns it
     * into shop_notice_used "1" (on) or "0" (off).
     */
    private boolean noticeEnabled = false;
    private String roleType;

    /**
     * Shared by both requests, which it tells apart by the mark given when the request was sent.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case LOAD_REQUEST:
                    ShopShowResponse shopShowResponse = gson.fromJson(jsonObj.toString(), ShopShowResponse.class);
                    etShopShowPhone.setText(shopShowResponse.data.orderphone);
                    etShopShowOrderPrefix.setText(shopShowResponse.data.order_prefix);
                    etShopShowShopdes.setText(shopShowResponse.data.shopdes);

                    et_shop_notice.setText(shopShowResponse.data.notice);
                    // A shop_notice_used of "0" means off, and setNoticeChecked(true) is what
                    // switches it off, so any other value shows the switch on.
                    if (shopShowResponse.data.shop_notice_used.equals("0")) {
                        setNoticeChecked(true);
                    } else {
                        setNoticeChecked(false);
                    }

                    et_choose_notice.setText(shopShowResponse.data.shop_notice);
                    break;
                case SAVE_REQUEST:
                    // A successful save closes the screen, so the user is back on the previous
                    // page after one save.
                    UIUtils.showToastSafe("设置成功");
                    finish();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(ShopShowActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity on top of this screen, which is not finished.
            Intent intent = new Intent(ShopShowActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Builds the save request from the current field values. Trimming means a field holding only
     * spaces is sent as an empty string.
     */
    public void saveShopShow() {
        ShopShow shopShow = new ShopShow();
        shopShow.shop_id = shopId;
        shopShow.orderphone = etShopShowPhone.getText().toString().trim();
        shopShow.order_prefix = etShopShowOrderPrefix.getText().toString().trim();

        // The description row is hidden for role_type "1" and "9" (see initView), so for those
        // roles shopdes is not assigned from the hidden field.
        if (!"1".equals(roleType) && !"9".equals(roleType)) {
            shopShow.shopdes = etShopShowShopdes.getText().toString().trim();
        }

        if (noticeEnabled) {
            shopShow.shop_notice_used = "1";
        } else {
            shopShow.shop_notice_used = "0";

        }

        // is_show_area, area and linktype have no field on this screen and are always sent as
        // empty strings.
        shopShow.is_show_area = "";
        shopShow.notice = et_shop_notice.getText().toString().trim();
        shopShow.area = "";
        shopShow.shop_notice = et_choose_notice.getText().toString().trim();
        shopShow.linktype = "";
        // 获取网址
        String url = HttpUrl.saveshopshowUrl;
        HashMap<String, String> request = SaveShopShowRequest.SaveShopShowRequest(username, password, url, shopShow);
        // The SAVE_REQUEST mark routes the answer to the save branch of callback.
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, callback, SAVE_REQUEST, ShopShowActivity.this);
    }

    public void loadShopInfo() {
        String url = HttpUrl.getshopinfoUrl;
        HashMap<String, String> request = GetShopInfoRequest.GetShopInfoRequest(username, password, url, shopId, "show");
        // The LOAD_REQUEST mark routes the answer to the branch that fills the fields.
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, callback, LOAD_REQUEST, ShopShowActivity.this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The argument is the state being left, not the state being entered: true switches the notice
     * off (btn_off) and false switches it on (btn_on). The icon's click listener passes the
     * current noticeEnabled, so each tap flips the switch. For example, when the switch is on, a
     * tap calls setNoticeChecked(true) and the switch turns off.
     */
    @SuppressLint("NewApi")
    public void setNoticeChecked(boolean check) {
        if (check) {
            noticeEnabled = false;
            iv_choose_notice.setBackgroundResource(R.mipmap.btn_off);
        } else {
            noticeEnabled = true;
            iv_choose_notice.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        gson = new Gson();

        // Without an intent no shop id is read and nothing is loaded, so the fields stay empty.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
            loadShopInfo();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_show);
        ButterKnife.bind(this);
        mToolbar.setTitleText("店铺显示");
        // The menu text acts as the save button; onMenuClick runs saveShopShow.
        mToolbar.setMenuText("保存");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                saveShopShow();
            }
        });

        iv_choose_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNoticeChecked(noticeEnabled);
            }
        });


        // Roles "1" and "9" hide the description, and roles "1", "8" and "9" hide the order
        // prefix. saveShopShow still sends order_prefix for these roles, using whatever text the
        // load put into the hidden field.
        llShopShowShopdes.setVisibility(("1".equals(roleType) || "9".equals(roleType)) ? View.GONE : View.VISIBLE);
        llOrderPrefix.setVisibility(("1".equals(roleType) || "8".equals(roleType) || "9".equals(roleType)) ? View.GONE : View.VISIBLE);
    }
}
