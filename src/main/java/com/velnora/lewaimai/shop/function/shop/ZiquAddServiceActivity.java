/*
 * Shows and edits a shop's list of add-on service rows for in-store pickup. initData reads the
 * saved credentials and the intent extras, then requestServiceInfo fetches the current list.
 * requestCallback parses the reply and hands it to renderServiceItems, which fills ll_detial with
 * one AddServiceItemView per entry. Rows added through onClick or deleted through their delete
 * listener are renumbered by refreshItemPositions, which shows the add button only while there are
 * fewer than five rows. The toolbar menu collects every row's value into addServiceDetails and
 * sends it through submitServiceInfo. When delivery_mode and role_type are both "1", the screen is
 * read-only: rows are disabled, the add button is hidden and the menu does nothing.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.addservice.AddServiceDetail;
import com.velnora.lewaimai.shop.bean.addservice.StoreAddServiceResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.AddServiceItemView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ZiquAddServiceActivity extends BaseActivity {
    /**
     * Created by the first request that needs it and reused afterwards; requestCallback dismisses
     * it when any request completes.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_add_service)
    TextView ll_add_service;
    @BindView(R.id.ll_detial)
    LinearLayout ll_detial;
    /**
     * Each request passes its mark to the shared callback, which uses it to pick the
     * parse-and-render branch or the success-toast branch.
     */
    private static final int GET_REQUEST_MARK = 1;
    private static final int SET_REQUEST_MARK = 2;
    /**
     * Last parsed GET reply; while it is null renderServiceItems builds no rows and only applies
     * the read-only rule.
     */
    private StoreAddServiceResponse addServiceResponse;
    /**
     * Rebuilt from the rows on each save; it is cleared first so repeated saves do not stack up
     * earlier entries.
     */
    private ArrayList<AddServiceDetail> addServiceDetails = new ArrayList<>();
    private String shopId;
    /**
     * username and password default to an empty string when nothing is stored.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * roleType and deliveryMode come from intent extras and are compared with equals in several
     * places, so both extras must be present.
     */
    private String roleType;
    private String deliveryMode;

    @Override
    public void initView() {

    }

    /**
     * One callback serves both the GET and the SET request; the mark argument tells them apart.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Checked before dismissing because the dialog may never have been shown or may
            // already be closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onRequestComplete();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure replies that carry JSON go only to the account-freeze handler; no toast is
            // shown here.
            ActivityUtils.processingAccountFreeze(ZiquAddServiceActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity without finishing this screen, so it stays on
            // the back stack.
            Intent intent = new Intent(ZiquAddServiceActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case GET_REQUEST_MARK:
                    // The reply is turned back into a string and parsed by Gson into
                    // StoreAddServiceResponse, then drawn at once.
                    addServiceResponse = new Gson().fromJson(jsonObj.toString(), StoreAddServiceResponse.class);
                    renderServiceItems();
                    break;
                case SET_REQUEST_MARK:
                    UIUtils.showToastSafe("设置成功！");
                    break;
            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            // A parse failure shows the save-failed message for SET_REQUEST_MARK and the
            // load-failed message for any other mark.
            UIUtils.showToastSafe(mark == SET_REQUEST_MARK ? "设置增值服务失败" : "获取增值服务失败");
        }
    };

    private void renderServiceItems() {
        if (addServiceResponse != null) {
            // At most five services; the add button is hidden once the list is full
            if (addServiceResponse.data.store_addservice.size() == 5) {
                // With exactly five entries the add button is hidden and rows are appended to
                // whatever ll_detial already holds.
                ll_add_service.setVisibility(View.GONE);
                for (int i = 0; i < addServiceResponse.data.store_addservice.size(); i++) {
                    AddServiceItemView itemView = new AddServiceItemView(this);
                    itemView.SetValue(addServiceResponse.data.store_addservice.get(i));
                    itemView.SetPosition(i);
                    // In read-only mode rows are disabled and get no delete listener, so they
                    // cannot be removed.
                    if (deliveryMode.equals("1") && roleType.equals("1")) {
                        itemView.SetCViewEnable(false);
                    } else {
                        itemView.SetOnDeleteClick(new AddServiceItemView.OnDeleteClick() {
                            @Override
                            public void onDelete(int position) {
                                // The row's stored position is its child index, so it can remove
                                // itself by index; renumbering afterwards keeps this true, e.g.
                                // deleting row 1 of rows 0,1,2 leaves rows numbered 0,1.
                                ll_detial.removeViewAt(position);
                                refreshItemPositions();
                            }
                        });
                    }
                    ll_detial.addView(itemView);
                }
            } else {
                // With fewer than five entries the old rows are cleared first, so the list is
                // rebuilt from scratch and the add button is shown.
                ll_add_service.setVisibility(View.VISIBLE);
                ll_detial.removeAllViews();
                for (int i = 0; i < addServiceResponse.data.store_addservice.size(); i++) {
                    AddServiceItemView itemView = new AddServiceItemView(this);
                    itemView.SetValue(addServiceResponse.data.store_addservice.get(i));
                    itemView.SetPosition(i);
                    if (deliveryMode.equals("1") && roleType.equals("1")) {
                        itemView.SetCViewEnable(false);
                    } else {
                        itemView.SetOnDeleteClick(new AddServiceItemView.OnDeleteClick() {
                            @Override
                            public void onDelete(int position) {
                                ll_detial.removeViewAt(position);
                                refreshItemPositions();
                            }
                        });
                    }
                    ll_detial.addView(itemView);
                }
            }
        }

        // Runs after either branch, so read-only mode overrides the VISIBLE setting above and
        // clears the menu text.
        if (deliveryMode.equals("1") && roleType.equals("1")) {
            toolbar.setMenuText("");
            ll_add_service.setVisibility(View.GONE);
        }
    }

    /**
     * Resets each row's position to its current child index, then sets the add button by count:
     * five rows hide it and four rows show it.
     */
    private void refreshItemPositions() {
        for (int i = 0; i < ll_detial.getChildCount(); i++) {
            AddServiceItemView itemView = (AddServiceItemView) ll_detial.getChildAt(i);
            itemView.SetPosition(i);
        }
        if (ll_detial.getChildCount() == 5) {
            ll_add_service.setVisibility(View.GONE);
        } else {
            ll_add_service.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The GET request uses the GetAddServiceRequest parameter builder and GET_REQUEST_MARK; it
     * goes to the same HttpUrl.SetStoreAddService address as the save.
     */
    private void requestServiceInfo() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
        HashMap<String, String> params = GetShopInfoRequest.GetAddServiceRequest(username, password, HttpUrl.SetStoreAddService, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.SetStoreAddService, requestCallback, GET_REQUEST_MARK, this);
    }

    private void submitServiceInfo() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
        // The collected rows are turned into a JSON array string with fastjson and sent as one
        // parameter; an empty list is sent as an empty array.
        HashMap<String, String> params = GetShopInfoRequest.SetZiquAddServiceRequest(username, password, HttpUrl.SetStoreAddService, shopId, JSON.toJSONString(addServiceDetails));
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.SetStoreAddService, requestCallback, SET_REQUEST_MARK, this);
    }

    @Override
    public void initData() {
        // Credentials come from the shared preferences returned by BaseApplication and are sent
        // with both requests.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = getIntent().getStringExtra("role_type");
        deliveryMode = getIntent().getStringExtra("delivery_mode");
        System.out.println("测试：" + roleType + ":" + deliveryMode);
        // shopId is read and the list fetched only when an intent is present.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
            requestServiceInfo();
        }
    }

    @OnClick({R.id.ll_add_service})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_service:
                // A new row gets no SetValue, so it starts empty and blocks saving until it is
                // filled.
                AddServiceItemView itemView = new AddServiceItemView(ZiquAddServiceActivity.this);

                // Its position is the current child count, e.g. with three rows the new one
                // becomes index 3.
                itemView.SetPosition(ll_detial.getChildCount());
                // Adding calls refreshItemPositions, so the add button hides once five items
                // exist.
                itemView.SetOnDeleteClick(new AddServiceItemView.OnDeleteClick() {
                    @Override
                    public void onDelete(int position) {
                        ll_detial.removeViewAt(position);
                        refreshItemPositions();
                    }
                });
                ll_detial.addView(itemView);
                refreshItemPositions();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before any use of toolbar or
        // ll_add_service.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziqu_add_service);
        ButterKnife.bind(this);
        toolbar.setTitleText("到店自取");
        toolbar.setMenuText("保存");
        // Same read-only rule as renderServiceItems: no save text and no add button.
        if (deliveryMode.equals("1") && roleType.equals("1")) {
            toolbar.setMenuText("");
            ll_add_service.setVisibility(View.GONE);
        }

        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // In read-only mode a menu click is ignored.
                if (deliveryMode.equals("1") && roleType.equals("1")) {
                } else {
                    // Values are read in child order, so the submitted list follows the on-screen
                    // order.
                    addServiceDetails.clear();
                    for (int i = 0; i < ll_detial.getChildCount(); i++) {
                        // Saving is abandoned if any item has no value
                        if (((AddServiceItemView) ll_detial.getChildAt(i)).getValue() == null) {
                            return;
                        }
                        AddServiceDetail detail = ((AddServiceItemView) ll_detial.getChildAt(i)).getValue();
                        addServiceDetails.add(detail);
                    }
                    // Reached only when every row returned a value; with no rows an empty list is
                    // submitted.
                    submitServiceInfo();
                }
            }
        });
    }
}
