/*
 * Shows a group-buy shop's basic details. initData loads the stored credentials; initView sets up
 * the layout and toolbar, then calls requestShopInfo, which posts those credentials to
 * HttpUrl.get_groupbuy_shop_info. On success shopInfoCallBack parses the JSON into
 * GetGroupBuyShopResponse and copies six of its data fields into the bound text views.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupBuyShopResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 页面功能描述：团购店铺-基础信息
 **/
public class GroupShopBasciActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_faren)
    TextView tv_faren;
    @BindView(R.id.tv_phone)
    TextView tv_phone;


    /**
     * Request mark checked in shopInfoCallBack so only this request's reply fills the views.
     */
    private static final int SHOP_INFO_MARK = 1;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Only the success path does anything; it writes into the bound text views, so it needs
     * ButterKnife.bind to have run first.
     */
    private BaseCallBack shopInfoCallBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();

            if (mark == SHOP_INFO_MARK) {
                // Reparses the whole reply; name, cate_name, address, area_name, idcard_name and
                // phone of data go to their matching views.
                GetGroupBuyShopResponse response = gson.fromJson(jsonObj.toString(), GetGroupBuyShopResponse.class);
                tv_name.setText(response.data.name);
                tv_type.setText(response.data.cate_name);
                tv_address.setText(response.data.address);
                tv_area.setText(response.data.area_name);
                tv_faren.setText(response.data.idcard_name);
                tv_phone.setText(response.data.phone);
            }


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {

        }
    };

    /**
     * 获取基础信息
     */
    private void requestShopInfo() {
        String url = HttpUrl.get_groupbuy_shop_info;
        // Request map built from the stored username and password plus the URL.
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, shopInfoCallBack, SHOP_INFO_MARK, this);
    }


    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        // Credentials read here are what requestShopInfo sends, so initData has to run before
        // initView issues the request.
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_shop_basci);
        ButterKnife.bind(this);
        toolbar.setMenuText("");
        toolbar.setTitleText("店铺信息");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }

        });
        // Sent only after binding, because the callback writes into the bound views.
        requestShopInfo();
    }

    @Override
    public void onClick(View v) {

    }
}
