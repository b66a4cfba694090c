/*
 * Runs manual redemption of a group-buy code, in one of two modes picked by the intent extra
 * "type". initData reads the stored credentials, role and mode, and initView builds the shop
 * popup; unless the mode is 2, it also requests the shop list to fill that popup. On tv_sure, mode
 * 2 sends the code to the order-check endpoint. Any other mode sends it to the group-buy
 * redemption endpoint, with the chosen shop's id unless the role is "14". Every request reports to
 * the one shared callBack, which tells the replies apart by their mark; a successful redemption
 * toasts and closes the screen.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupSubShopResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupSubShop;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.spinerwidget.AbstractSpinerAdapter;
import com.velnora.lewaimai.shop.util.spinerwidget.NewSpinerPopWindow2;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 团购模块 手动核销
 */
public class GroupHexiaoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.et_num)
    EditText et_num;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.choose_fendian)
    LinearLayout choose_fendian;

    @BindView(R.id.ll_choose_shop)
    LinearLayout ll_choose_shop;

    /**
     * Read once in initData and sent with the shop-list and group-buy redemption requests.
     */
    private String username;
    private String password;

    /**
     * Created in initView before any click on ll_choose_shop can reach it, so the row's click
     * handler can use it without a null check.
     */
    private NewSpinerPopWindow2 shopPopWindow;
    /**
     * Filled in the same order as subShops, so a popup position indexes both lists.
     */
    private ArrayList<String> shopNames = new ArrayList<>();
    /**
     * Stays -1 until the user picks an item; onItemClick sets it in the same step as tv_shop's
     * text, which onClick checks before it reads this index.
     */
    private int selectedShopIndex = -1;
    private ArrayList<GroupSubShop> subShops = new ArrayList<>();

    /**
     * The value "14" hides the shop row, skips the shop check and sends the code without a shop
     * id.
     */
    private String roleType;

    /**
     * Each request passes one of these marks, and callBack switches on it to know which request a
     * reply answers.
     */
    private static final int HEXIAO_MARK = 1;//核销
    private static final int SHOP_LIST_MARK = 2;//店铺列表
    private static final int CODE_CHECK_MARK = 3;//订单码核销

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            // A failure reply only shows a toast and the error callbacks below do nothing, so a
            // failed request leaves the screen as it was.
            switch (mark) {
                case HEXIAO_MARK:
                    UIUtils.showToastSafe("核销成功！");
                    finish();
                    break;
                case CODE_CHECK_MARK:
                    UIUtils.showToastSafe("核销成功！");
                    finish();
                    break;
                case SHOP_LIST_MARK:
                    // The shops are taken from data.datas; with three shops in the reply, subShops
                    // holds three entries and three names are added to the popup.
                    GetGroupSubShopResponse subShopResponse = gson.fromJson(jsonObj.toString(), GetGroupSubShopResponse.class);
                    subShops.clear();
                    subShops.addAll(subShopResponse.data.datas);
                    for (int i = 0; i < subShops.size(); i++) {
                        shopNames.add(subShops.get(i).name);
                    }
                    shopPopWindow.refreshData(shopNames, 0);
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // OkhttpUtils already shows a non-empty errmsg; only a reply without one needs a toast.
            if (TextUtils.isEmpty(jsonObj.optString("errmsg"))) {
                UIUtils.showToastSafe(mark == SHOP_LIST_MARK ? "店铺列表加载失败！" : "核销失败！");
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
    /**
     * Taken from the intent extra "type" with 1 as the default; only 2 selects the order-code
     * check, and every other value uses the group-buy redemption with the shop list.
     */
    private int mode = 1;

    @Override
    public void initData() {
        SharedPreferences preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type", "");
        mode = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_hexiao);
        ButterKnife.bind(this);
        toolbar.setTitleText("手动核销");
        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        ll_choose_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the row's current width so the dropdown lines up under it.
                shopPopWindow.setWidth(ll_choose_shop.getWidth());
                shopPopWindow.showAsDropDown(ll_choose_shop);
            }
        });

        shopPopWindow = new NewSpinerPopWindow2(this);
        shopPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                selectedShopIndex = pos;
                tv_shop.setText(shopNames.get(pos));
            }
        });

        // Mode 2 hides the whole shop block and never loads the shop list.
        if (mode == 2) {
            choose_fendian.setVisibility(View.GONE);
        } else {
            if (roleType.equals("14")) {
                ll_choose_shop.setVisibility(View.GONE);
            } else {
                ll_choose_shop.setVisibility(View.VISIBLE);
            }
            // The list is loaded for role "14" too, even though its row stays hidden.
            loadShopList();
        }

    }

    /**
     * 加载店铺列表
     */
    private void loadShopList() {

        String url = HttpUrl.get_group_buy_shop_list;

        // The page arguments "1" and "100" are passed to NormalPageRequest as they stand.
        HashMap<String, String> hashMap = NormalRequest.NormalPageRequest(username, password, url, "1", "100");
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callBack, SHOP_LIST_MARK, GroupHexiaoActivity.this);

    }

    /**
     * 码核销
     */
    private void checkCodeHexiao(String code) {

        String url = HttpUrl.group_order_hexiao;

        HashMap<String, String> hashMap = NormalDateRequest.NormalCodeRequest(username, password, url, code);
        // The reply comes back under HEXIAO_MARK, so a success toasts and closes the screen.
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callBack, HEXIAO_MARK, GroupHexiaoActivity.this);

    }

    /**
     * 码核销（指定门店）
     */
    private void checkCodeHexiaoInShop(String code, String bid) {

        String url = HttpUrl.group_order_hexiao;

        HashMap<String, String> hashMap = NormalDateRequest.NormalCodeBIDRequest(username, password, url, code, bid);
        // Same endpoint as checkCodeHexiao; the only difference is the bid sent with the code.
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callBack, HEXIAO_MARK, GroupHexiaoActivity.this);

    }

    /**
     * 订单码核销
     */
    private void checkOrderCode(String code) {

        // Credentials are read again from the same preference keys as in initData, so they match
        // the fields.
        SharedPreferences preferences = BaseApplication.getSharedPrefs();
        String user = preferences.getString("username", "");
        String pwd = preferences.getString("password", "");
        String url = HttpUrl.c_order_check;

        HashMap<String, String> hashMap = NormalIDRequest.NormalParamasRequest(user, pwd, url, code);
        // Uses CODE_CHECK_MARK, which callBack handles the same way as HEXIAO_MARK on success.
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callBack, CODE_CHECK_MARK, GroupHexiaoActivity.this);

    }

    @Override
    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // In mode 2 only the code is required; no shop is asked for.
                if (mode == 2) {
                    if (TextUtils.isEmpty(et_num.getText().toString())) {
                        UIUtils.showToastSafe("请输入核销码！");
                    } else {
                        checkOrderCode(et_num.getText().toString());
                    }
                } else {
                    // bid stays empty for role "14", and that empty value later picks
                    // checkCodeHexiao.
                    String bid = "";
                    if (!roleType.equals("14")) {
                        //需先选择核销店铺
                        if (TextUtils.isEmpty(tv_shop.getText().toString())) {
                            UIUtils.showToastSafe("请选择核销店铺！");
                            return;
                        } else {
                            // Safe to index here because tv_shop only gets text from onItemClick,
                            // which sets selectedShopIndex at the same time.
                            bid = subShops.get(selectedShopIndex).id;
                        }
                    }

                    // The shop is checked before the code, so a missing shop is reported first.
                    if (TextUtils.isEmpty(et_num.getText().toString())) {
                        UIUtils.showToastSafe("请输入核销码！");
                        return;
                    }

                    // For example, role "14" leaves bid "" and calls checkCodeHexiao; another role
                    // with the third shop picked uses subShops.get(2).id and calls
                    // checkCodeHexiaoInShop.
                    if (TextUtils.isEmpty(bid)) {
                        checkCodeHexiao(et_num.getText().toString());
                    } else {
                        checkCodeHexiaoInShop(et_num.getText().toString(), bid);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
