/*
 * Shows and edits a shop's list of add-on service entries, each drawn as an AddServiceItemView row
 * inside ll_detial, with at most five rows offered through the add button. initData reads the
 * stored login and the intent extras, then starts a fetch. The shared callback parses the reply
 * into response, and refreshServiceViews builds the rows from it. Rows are added through
 * ll_add_service and removed through their own delete callback, and updatePositionsAndAddButton
 * then renumbers them. The toolbar menu gathers each row's value into details and posts them as
 * JSON; when delivery_mode and role_type both equal "1", the menu text is blanked, the add button
 * hidden and rows disabled.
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
import com.velnora.lewaimai.shop.bean.addservice.WaimaiAddServiceResponse;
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

/**
 * 增值服务
 */
public class WaimaiAddServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)        CustomToolbar     toolbar;
    @BindView(R.id.ll_add_service) TextView          ll_add_service;
    @BindView(R.id.ll_detial)      LinearLayout      ll_detial;
    /**
     * Both values come from intent extras, and the pair being "1" and "1" is tested in onCreate,
     * onMenuClick and refreshServiceViews to switch off the editing controls.
     */
    private                  String            role_type;
    private                  String            delivery_mode;
    private String shopid;//店铺id
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    /**
     * Read from shared preferences with "" as the default, then passed into every request built by
     * GetShopInfoRequest.
     */
    private String username;
    private String password;
    /**
     * Holds the last parsed fetch reply; it is set only for REQUEST_GET and read only by
     * refreshServiceViews.
     */
    private WaimaiAddServiceResponse response;
    /**
     * Marks handed to excuteOnUiThread and returned to the callback as mark, so one callback can
     * tell the fetch from the save.
     */
    private static final int REQUEST_GET = 1;
    private static final int REQUEST_SET = 2;

    @Override
    public void initView() {
    }

    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        role_type = getIntent().getStringExtra("role_type");
        delivery_mode = getIntent().getStringExtra("delivery_mode");
        System.out.println("测试：" + role_type + ":" + delivery_mode);
        if (getIntent() != null) {
            shopid = getIntent().getStringExtra("shopid");
            requestServiceList();
        }
    }

    /**
     * Rebuilt on every save click and serialized with fastjson in submitServiceList.
     */
    private ArrayList<AddServiceDetail> details = new ArrayList<>();

    /**
     * Sets each row's position to its current child index, so a later onDelete passes the right
     * index to removeViewAt; for example, with rows 0, 1 and 2, deleting 1 moves the old row 2 to
     * index 1 and it is renumbered 1. The add button is hidden at exactly five rows and shown at
     * any other count.
     */
    private void updatePositionsAndAddButton() {
        for (int i = 0; i < ll_detial.getChildCount(); i++) {
            AddServiceItemView view = (AddServiceItemView) ll_detial.getChildAt(i);
            view.SetPosition(i);
        }
        if (ll_detial.getChildCount() == 5) {
            ll_add_service.setVisibility(View.GONE);
        } else {
            ll_add_service.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.ll_add_service})
    public void onClick(View v) {
        // A new item takes the next index as its position. The add button is hidden once the
        // count reaches five.
        if (v.getId() == R.id.ll_add_service) {

            final AddServiceItemView view = new AddServiceItemView(this);
            view.SetPosition(ll_detial.getChildCount());
            // The row removes itself by the position it holds now, so positions must be refreshed
            // after every add and remove.
            view.SetOnDeleteClick(new AddServiceItemView.OnDeleteClick() {
                @Override
                public void onDelete(int position) {
                    ll_detial.removeViewAt(position);
                    updatePositionsAndAddButton();
                }
            });
            ll_detial.addView(view);
            // Runs after addView so the count includes the new row, which means adding the fifth
            // row hides the button.
            updatePositionsAndAddButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waimai_service);
        ButterKnife.bind(this);
        toolbar.setTitleText("外卖配送");
        toolbar.setMenuText("保存");
        // When both extras are "1", the save text and the add button are removed up front.
        if (delivery_mode.equals("1") && role_type.equals("1")) {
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
                if (!delivery_mode.equals("1") || !role_type.equals("1")) {
                    // Cleared first so repeated saves do not append the same rows twice.
                    details.clear();
                    for (int i = 0; i < ll_detial.getChildCount(); i++) {
                        // If any row's getValue is null, the save stops with no request sent; with
                        // three rows and a null second row, only the first row sits in details and
                        // nothing is posted.
                        if (((AddServiceItemView) ll_detial.getChildAt(i)).getValue() == null) {
                            return;
                        }
                        AddServiceDetail servicedetail = ((AddServiceItemView) ll_detial.getChildAt(i)).getValue();
                        details.add(servicedetail);
                    }
                    submitServiceList();
                }
            }
        });
    }

    /**
     * 请求增值服务数据
     */
    private void requestServiceList() {
        // The dialog is created once and reused, and the isShowing check avoids a second show when
        // requests overlap.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The fetch and the save use the same URL, HttpUrl.SetWaimaiAddService; only the request
        // builder and the mark differ.
        HashMap<String, String> parameter = GetShopInfoRequest.GetAddServiceRequest(username, password, HttpUrl.SetWaimaiAddService, shopid);
        OkhttpUtils.getInstance().excuteOnUiThread(10, parameter, HttpUrl.SetWaimaiAddService, callback, REQUEST_GET, this);
    }

    /**
     * 上传增值服务
     */
    private void submitServiceList() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The collected rows travel as one JSON array string built by fastjson.
        HashMap<String, String> parameter = GetShopInfoRequest.SetWaimaiAddServiceRequest(username, password, HttpUrl.SetWaimaiAddService, shopid, JSON.toJSONString(details));
        OkhttpUtils.getInstance().excuteOnUiThread(10, parameter, HttpUrl.SetWaimaiAddService, callback, REQUEST_SET, this);
    }


    /**
     * Serves both requests and branches on mark where the outcome differs.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failures hand the server's JSON to ActivityUtils.processingAccountFreeze; no toast
            // is shown here.
            ActivityUtils.processingAccountFreeze(WaimaiAddServiceActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_GET:
                    // Gson parses the whole reply into WaimaiAddServiceResponse, and
                    // refreshServiceViews then reads response.data.addservice.
                    response = new Gson().fromJson(jsonObj.toString(), WaimaiAddServiceResponse.class);
                    refreshServiceViews();
                    break;
                case REQUEST_SET:
                    UIUtils.showToastSafe("设置成功！");
                    break;
            }
        }


        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens LoginActivity on a password error without finishing this screen.
            Intent intent = new Intent(WaimaiAddServiceActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            // The failure toast is picked by mark, so a save and a fetch report different
            // messages.
            UIUtils.showToastSafe(mark == REQUEST_SET ? "设置增值服务失败" : "获取增值服务失败");
        }

        @Override
        public void onRequestComplete() {
            // Dismisses the loading dialog that either request may have shown.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onRequestComplete();
        }
    };

    /**
     * Makes one row per entry in response.data.addservice, giving each its value and its index as
     * position. With exactly five entries, the add button is hidden and rows are appended to
     * ll_detial as it stands. With any other count, the button is shown and ll_detial is emptied
     * before rebuilding.
     */
    private void refreshServiceViews() {
        if (response != null) {
            if (response.data.addservice.size() == 5) {
                ll_add_service.setVisibility(View.GONE);
                for (int i = 0; i < response.data.addservice.size(); i++) {
                    AddServiceItemView view = new AddServiceItemView(this);
                    view.SetValue(response.data.addservice.get(i));
                    view.SetPosition(i);
                    // When both extras are "1", rows are disabled and get no delete callback, so
                    // they cannot be removed.
                    if (delivery_mode.equals("1") && role_type.equals("1")) {
                        view.SetCViewEnable(false);
                    } else {
                        view.SetOnDeleteClick(new AddServiceItemView.OnDeleteClick() {
                            @Override
                            public void onDelete(int position) {
                                ll_detial.removeViewAt(position);
                                updatePositionsAndAddButton();
                            }
                        });
                    }
                    ll_detial.addView(view);
                }
            } else {
                ll_add_service.setVisibility(View.VISIBLE);
                ll_detial.removeAllViews();
                for (int i = 0; i < response.data.addservice.size(); i++) {
                    AddServiceItemView view = new AddServiceItemView(this);
                    view.SetValue(response.data.addservice.get(i));
                    view.SetPosition(i);
                    if (delivery_mode.equals("1") && role_type.equals("1")) {
                        view.SetCViewEnable(false);
                    } else {
                        view.SetOnDeleteClick(new AddServiceItemView.OnDeleteClick() {
                            @Override
                            public void onDelete(int position) {
                                ll_detial.removeViewAt(position);
                                updatePositionsAndAddButton();
                            }
                        });
                    }
                    ll_detial.addView(view);
                }
            }
            // Runs after either branch, so it overrides the add-button visibility set above.
            if (delivery_mode.equals("1") && role_type.equals("1")) {
                toolbar.setMenuText("");
                ll_add_service.setVisibility(View.GONE);
            }
        }
    }
}
