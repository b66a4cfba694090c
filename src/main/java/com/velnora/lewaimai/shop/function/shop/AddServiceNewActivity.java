/*
 * Shows and toggles a shop's add-on service switch, and opens two further settings screens.
 * initData reads the stored credentials and the shopid, role_type and delivery_mode extras, then
 * queryAddService posts a request tagged MARK_QUERY. A click on the switch calls updateOpenService
 * with the opposite status, tagged MARK_SET. Both requests share HttpUrl.SetAddService, one
 * loading dialog and requestCallback, which sets openService from the server's open_addservice
 * field and redraws the switch through refreshSwitchImage. The two list rows pass the same three
 * extras on to WaimaiAddServiceActivity and ZiquAddServiceActivity.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.addservice.AddServiceResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.ButtonUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class AddServiceNewActivity extends BaseActivity {
    /**
     * Request tags are handed to excuteOnUiThread and come back as mark, so requestSuccess can
     * tell the status query from the status change.
     */
    private static final int MARK_QUERY = 1;
    private static final int MARK_SET = 2;
    @BindView(R.id.toolbar)
    CustomToolbar                                                        toolbar;
    @BindView(R.id.iv_open_service)
    ImageView                                                            iv_open_service;
    @BindView(R.id.rl_open_service)
    RelativeLayout                                                       rl_open_service;
    @BindView(R.id.ll_waimai)
    LinearLayout ll_waimai;
    @BindView(R.id.ll_ziqu)
    LinearLayout                                                         ll_ziqu;

    private LoadingDialog                                                loadingDialog;
    /**
     * The shop whose setting is read and changed. It comes from the shopid extra and is passed on
     * to both child screens.
     */
    private String                                                       shopId;
    private SharedPreferences prefs;
    /**
     * Login credentials are read from shared preferences in initData and sent with both requests.
     */
    private String                                                       username;
    private String                                                       password;
    /**
     * roleType and deliveryMode come from intent extras. onCreate hides the switch row when both
     * are "1", and both are passed unchanged to the child screens.
     */
    private String                                                       roleType;
    private String deliveryMode;

    // 增值服务是开启还是关闭
    private boolean                                                      openService = true;

    /**
     * One callback serves both requests, and the mark argument says which one finished.
     * requstJsonError and onRequestError do nothing, so on those paths the switch keeps its
     * previous state.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_QUERY:// 查询
                    Gson gson = new Gson();
                    AddServiceResponse addServiceReponse = gson.fromJson(jsonObj.toString(),
                            AddServiceResponse.class);
                    // Only the exact string "1" means enabled, and any other value turns the
                    // switch off. openService starts as true, so a click made before this first
                    // response arrives sends "0".
                    if (addServiceReponse.data.open_addservice.equals("1")) {
                        openService = true;
                    } else {
                        openService = false;
                    }
                    refreshSwitchImage();
                    break;
                case MARK_SET:// 设置成功
                    Gson gson2 = new Gson();
                    AddServiceResponse addServiceReponse2 = gson2.fromJson(jsonObj.toString(),
                            AddServiceResponse.class);
                    // The switch follows the state the server returns, not the status that was
                    // sent, so the image always matches the server's reply.
                    if (addServiceReponse2.data.open_addservice.equals("1")) {
                        openService = true;
                    } else {
                        openService = false;
                    }
                    refreshSwitchImage();
                    // 吐司
                    UIUtils.showToastSafe("设置成功！");
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed response is passed with its JSON to ActivityUtils.processingAccountFreeze,
            // and the switch is left unchanged.
            ActivityUtils.processingAccountFreeze(AddServiceNewActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this activity, so this screen stays on the
            // back stack.
            Intent toLogin = new Intent(
                    AddServiceNewActivity.this, LoginActivity.class);
            startActivity(toLogin);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        /**
         * 请求完成之后关闭loadingDialog
         */
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            super.onRequestComplete();
        }
    };

    private void queryAddService() {

        // The dialog is created once and reused by both requests. show is skipped when the dialog
        // is already visible, so overlapping requests do not open a second dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(
                    AddServiceNewActivity.this, R.style.transparentDialog2, "正在加载，请稍等…");
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String url = HttpUrl.SetAddService;

        // 封装请求参数
        HashMap<String, String> map = GetShopInfoRequest.GetAddServiceRequest(username,
                password, url, shopId);

        // The response arrives through requestCallback with mark MARK_QUERY.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback,
                MARK_QUERY, this);
    }

    /**
     * 因为点击事件引起的对开关是否开始增值服务的修改
     *
     * @param status 0表示手动关闭 1表示手动打开
     */
    private void updateOpenService(String status) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(
                    AddServiceNewActivity.this, R.style.transparentDialog2, "正在加载，请稍等…");
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String url = HttpUrl.SetAddService;

        // 封装请求参数
        HashMap<String, String> map = GetShopInfoRequest.SetAddServiceRequest(username,
                password, url, shopId, status);

        // Uses the same URL as the query. The status parameter added by SetAddServiceRequest makes
        // this a change, and the reply comes back tagged MARK_SET.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback,
                MARK_SET, this);
    }

    /**
     * Draws the switch from openService alone. It runs after each successful response, not at
     * click time.
     */
    private void refreshSwitchImage() {
        if (openService) {
            iv_open_service.setImageResource(R.mipmap.button_open);
        } else {
            iv_open_service.setImageResource(R.mipmap.button_close);
        }
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // These two extras are used in onCreate without a null check, so the launching intent must
        // supply them.
        roleType = getIntent().getStringExtra("role_type");
        deliveryMode = getIntent().getStringExtra("delivery_mode");
        System.out.println("测试："+roleType+":"+deliveryMode);
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
            queryAddService();//查询增值服务是否开关
        }
    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick({R.id.iv_open_service, R.id.ll_waimai,R.id.ll_ziqu})
    public void onClick(View v) {
        switch (v.getId()) {
            // 增值服务开关
            case R.id.iv_open_service:
                // Taps inside ButtonUtil's double-click window are dropped before any request is
                // built.
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                String status;
                // Asks for the opposite of the current state: when the switch is on (true) it
                // sends "0", and when it is off it sends "1".
                if (openService) {
                    status = "0";
                } else {
                    status = "1";
                }
                updateOpenService(status);
                break;
            case R.id.ll_waimai:
                // Both rows open their screen with the same three extras this activity received.
                Intent intent1 = new Intent(AddServiceNewActivity.this, WaimaiAddServiceActivity.class);
                intent1.putExtra("shopid",shopId);
                intent1.putExtra("role_type",roleType);
                intent1.putExtra("delivery_mode",deliveryMode);
                startActivity(intent1);
                break;
            case R.id.ll_ziqu:
                Intent intent2 = new Intent(AddServiceNewActivity.this, ZiquAddServiceActivity.class);
                intent2.putExtra("shopid",shopId);
                intent2.putExtra("role_type",roleType);
                intent2.putExtra("delivery_mode",deliveryMode);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service_new);

        ButterKnife.bind(this);

        // 设置标题名字
        toolbar.setTitleText("增值服务");

        // Hides the whole switch row when delivery mode and role type are both "1". Both fields
        // must be non-null here, and they are assigned only in initData.
        if (deliveryMode.equals("1") && roleType.equals("1")){
            rl_open_service.setVisibility(View.GONE);
        }

        // Back closes this screen, and the menu button has no action.
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

            @Override
            public void onMenuClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }
}
