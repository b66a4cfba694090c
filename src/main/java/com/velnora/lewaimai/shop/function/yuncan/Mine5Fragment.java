/*
 * Shows the account page for a YunCanActivity host. Once the view exists it requests shop
 * information and the unread notification count; both replies go to one shared callback, which
 * tells them apart by mark and fills the views. Small ad settings come from shared preferences,
 * and a handler shows a cached ad image when they allow it. Clicks open other screens, and logout
 * unbinds push accounts before clearing saved credentials and opening login. initFragmentData must
 * run before onCreateView, which reads prefs, and the host must be a YunCanActivity for its casts
 * to hold.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.function.about.MyAccountActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.ZhipuziActivity;
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity;
import com.velnora.lewaimai.shop.function.qucan.insure.InsureActivity;
import com.velnora.lewaimai.shop.function.set.SettingActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class Mine5Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request marks passed with each call and handed back to callback, so requestSuccess can tell
     * a shop information reply (1) from a notification count reply (2).
     */
    private static final int USER_INFO_MARK = 1;
    private static final int NOTIFY_COUNT_MARK = 2;

    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_yiyun)
    TextView tv_yiyun;
    @BindView(R.id.ll_jilu)
    LinearLayout ll_jilu;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_level)
    TextView tv_shop_level;
    @BindView(R.id.tv_due_date)
    TextView tv_due_date;
    @BindView(R.id.tv_insure)
    TextView tv_insure;
    @BindView(R.id.ll_changepsd)
    LinearLayout mLlChangepsd;
    @BindView(R.id.iv_shop_logo)
    MyircleImageView iv_shop_logo;
    @BindView(R.id.iv_business_ad)
    ImageView ivBusinessAd;
    @BindView(R.id.ll_insure)
    LinearLayout ll_insure;
    @BindView(R.id.red_dot)
    TextView red_dot;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.ll_yuncan_record)
    LinearLayout ll_yuncan_record;

    Unbinder unbinder;

    private String[] levelDueDateParts;
    private SharedPreferences prefs;
    private String username, password;
    private UserInfoResponse userInfo;
    private String roleType;
    private boolean viewCreated = false;
    /**
     * Set only at the end of view setup in onCreateView. Until then refreshData does nothing, so
     * early calls from the host cannot touch unbound views.
     */
    private boolean canLoad = false;
    private String smallAdUrl;
    /**
     * Comma-separated list of positions read from prefs; the small ad shows only when the list
     * contains 4.
     */
    private String smallImagePosition;
    private boolean hasSmallAd;
    private String smallImageJumpUrl;
    private String isAccountHistory;

    /**
     * Shared by both requests. requestSuccess switches on the mark each request was sent with, and
     * the JSON error and request error hooks ignore the reply.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case USER_INFO_MARK:
                    userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);

                    // Views are filled only when data is present, but the host receives the parsed
                    // response either way.
                    if (userInfo.data != null) {
                        bindUserInfo();
                    }
                    ((YunCanActivity) hostContext).setUserInfo(userInfo);
                    break;
                case NOTIFY_COUNT_MARK:
                    CountResponse countResponse = gson.fromJson(jsonObj.toString(), CountResponse.class);
                    // An empty or "0" count hides the badge with INVISIBLE, which keeps its layout
                    // space; any other value, such as "5", is shown as the badge text.
                    if (StringUtils.isEmpty(countResponse.data.count) || "0".equals(countResponse.data.count)) {
                        red_dot.setVisibility(View.INVISIBLE);
                    } else {
                        red_dot.setVisibility(View.VISIBLE);
                        red_dot.setText(countResponse.data.count);
                    }

                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this host.
            Intent intent = new Intent(hostContext, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);

        }

        @Override
        public void onRequestError(Call arg0, int mark, Exception arg1) {

        }
    };
    private View rootView;

    @Override
    public void initFragmentData() {
        // Reads the saved credentials that every request sends. onCreateView also reads prefs, so
        // this must run first.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isAccountHistory = prefs.getString("is_account_history", "");
    }

    @Override
    public View createFragmentView() {

        // Returns the view inflated in onCreateView; before that has run, rootView is still null.
        return rootView;
    }

    /**
     * Reloads shop information and re-reads the small ad settings. The notification count is
     * loaded only once, in onCreateView.
     */
    public void refreshData() {
        if (canLoad) {
            getshopinfo();
            loadSmallAdConfig();
        }
    }

    @OnClick({R.id.ll_yuncan_record, R.id.ll_changepsd, R.id.tv_out, R.id.ll_settting, R.id.ll_msg, R.id.iv_business_ad, R.id.iv_ad, R.id.ll_insure})
    @Override
    public void onClick(View v) {
        // Each listed id opens one screen, except tv_out, which opens the logout confirmation.
        switch (v.getId()) {
            case R.id.ll_yuncan_record:

                Intent intent_yuncan_record = new Intent(hostContext, YuncanRecordActivity.class);
                startActivity(intent_yuncan_record);

                break;
            case R.id.ll_changepsd:
                Intent itt = new Intent(hostContext, MyAccountActivity.class);
                itt.putExtra("is_show_phone", "0");

                startActivity(itt);
                break;
            case R.id.tv_out:
                showLogoutDialog();

                break;
            case R.id.ll_settting:
                Intent intent3 = new Intent(hostContext, SettingActivity.class);
                intent3.putExtra("type", 3);
                startActivity(intent3);

                break;
            case R.id.ll_msg:
                startActivity(new Intent(hostContext, MessageCenterActivity.class));
                break;

            case R.id.iv_business_ad:
                startActivity(new Intent(hostContext, ZhipuziActivity.class));
                break;
            case R.id.iv_ad:
                // The ad opens AdActivity only when a jump URL was saved in prefs.
                if (!TextUtils.isEmpty(smallImageJumpUrl)) {
                    Intent intentSmallAd = new Intent(hostContext, AdActivity.class);
                    startActivity(intentSmallAd);
                }

                break;
            case R.id.ll_insure:
                Intent i = new Intent(hostContext, InsureActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. Views are bound before anything touches them, and roleType is read
        // before the shop reply arrives for bindUserInfo to use. canLoad is set just before
        // refreshData, so that call actually loads.
        rootView = View.inflate(hostContext, R.layout.fragment_mine5, null);
        unbinder = ButterKnife.bind(this, rootView);
        roleType = prefs.getString("role_type", "");
        viewCreated = true;
        updateBusinessAdSize();
        int orientation = hostContext.getResources().getConfiguration().orientation;
        // Picks the landscape or portrait banner from the current orientation;
        // onConfigurationChanged repeats this when the orientation changes.
        ivBusinessAd.setImageResource(orientation == Configuration.ORIENTATION_LANDSCAPE ? R.mipmap.icon_business_ad_land : R.mipmap.icon_business_ad);
        canLoad = true;
        getNotifyCount();
        refreshData();
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateBusinessAdSize();
        ivBusinessAd.setImageResource(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? R.mipmap.icon_business_ad_land : R.mipmap.icon_business_ad);
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    /**
     * Caps the banner at the current screen size in pixels. On a 1080 by 1920 portrait screen the
     * limits are 1080 and 1920, and they swap after rotating.
     */
    private void updateBusinessAdSize() {
        int screenWidth = hostContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = hostContext.getResources().getDisplayMetrics().heightPixels;
        ivBusinessAd.setMaxWidth(screenWidth);
        ivBusinessAd.setMaxHeight(screenHeight);
    }

    private void getshopinfo() {
        // Builds the common request parameters from the saved credentials and the target URL; the
        // reply reaches callback with USER_INFO_MARK.
        HashMap<String, String> param = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, param, HttpUrl.getuserinfoUrl, callback, USER_INFO_MARK, hostContext);

    }

    private void getNotifyCount() {
        HashMap<String, String> param = NormalRequest.NormalRequest(username, password, HttpUrl.getnotifynotreadnumberUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, param, HttpUrl.getnotifynotreadnumberUrl, callback, NOTIFY_COUNT_MARK, hostContext);
    }


    /**
     * Only called when userInfo.data is non-null. The user_type check runs first, but the roleType
     * block below sets the final visibility of level and due date. An employee with role "0" ends
     * with both shown, while any role other than "0" hides them.
     */
    private void bindUserInfo() {

        if("employee".equals(userInfo.data.user_type)){
            tv_shop_level.setVisibility(View.GONE);
            tv_due_date.setVisibility(View.GONE);
        }else {
            if(!TextUtils.isEmpty(userInfo.data.level_due_date)) {
                // Only the text before the first space is shown, so a value holding a date and a
                // time displays just the date.
                levelDueDateParts = userInfo.data.level_due_date.split(" ");
                tv_due_date.setVisibility(View.VISIBLE);
                tv_due_date.setText("到期时间：" + levelDueDateParts[0]);
            }
            if(!StringUtils.isEmpty(userInfo.data.level_name)) {
                tv_shop_level.setVisibility(View.VISIBLE);
                tv_shop_level.setText(userInfo.data.level_name);
            }
        }


        if (!TextUtils.isEmpty(userInfo.data.image)) {
            Picasso.with(hostContext).load(UrlUtils.toBrowserCode(userInfo.data.image)).error(R.mipmap.mine_phone).into(iv_shop_logo);
        } else {
            iv_shop_logo.setImageResource(R.mipmap.mine_phone);
        }

        tv_shop_name.setText(userInfo.data.username);
        // Stores the bound phone with apply(). has_delivery_area and is_gray_upgrade below use
        // commit(), which writes synchronously.
        prefs.edit().putString("phone", userInfo.data.bind_phone).apply();
        MyLogUtils.printf(MyLogUtils.INFO, "BindPhone", userInfo.data.bind_phone + "  phone =   = " + prefs.getString("phone", ""));
        prefs.edit().putString("has_delivery_area", userInfo.data.has_delivery_area).commit();

        // 按角色类型控制等级和到期时间的显示
        if ("0".equals(roleType)) {
            tv_shop_level.setVisibility(View.VISIBLE);
            tv_due_date.setVisibility(View.VISIBLE);
        } else if ("3".equals(roleType)) {
            tv_shop_level.setVisibility(View.GONE);
            tv_due_date.setVisibility(View.GONE);
        } else {
            tv_shop_level.setVisibility(View.GONE);
            tv_due_date.setVisibility(View.GONE);
        }

        // The large business banner is shown only for role "1" or "9".
        if("1".equals(roleType) || "9".equals(roleType)) {
            ivBusinessAd.setVisibility(View.VISIBLE);

        }else {
            ivBusinessAd.setVisibility(View.GONE);
        }

        // The insurance row shows only when is_show_guard is "1". In that case a guard_status of
        // "2" gives the green label, and anything else gives the red one.
        if (!TextUtils.isEmpty(userInfo.data.is_show_guard)) {
            if (userInfo.data.is_show_guard.equals("1")) {
                ll_insure.setVisibility(View.VISIBLE);
                if (userInfo.data.guard_status.equals("2")) {
                    tv_insure.setText("保障中");
                    tv_insure.setTextColor(0xFF58BE6B);
                } else {
                    tv_insure.setText("未保障");
                    tv_insure.setTextColor(0xFFFF2323);
                }
            } else
                ll_insure.setVisibility(View.GONE);
        } else {
            ll_insure.setVisibility(View.GONE);
        }

        // The counts are shown as the server's strings, unchanged.
        tv_wait.setText(userInfo.data.wait_yuncan_num);
        tv_yiyun.setText(userInfo.data.complete_yuncan_num);

        prefs.edit().putString("is_gray_upgrade", userInfo.data.is_gray).commit();

    }

    /**
     * Re-reads the ad settings each time. hasSmallAd is recomputed only when both the image URL
     * and the position list are non-empty; otherwise it keeps its last value. For example,
     * positions "1,4" set it true and "1,2" set it false.
     */
    private void loadSmallAdConfig() {

        smallImagePosition = prefs.getString("small_image_position", "");
        smallImageJumpUrl = prefs.getString("small_image_jump_url", "");
        smallAdUrl = prefs.getString("smalladurl", "");
        if (!TextUtils.isEmpty(smallAdUrl) && !TextUtils.isEmpty(smallImagePosition)) {
            String[] split = smallImagePosition.split(",");
            hasSmallAd = false;
            for (int i = 0; i < split.length; i++) {
                if (split[i].equalsIgnoreCase("4")) {
                    hasSmallAd = true;
                    break;
                }
            }
        }
        // Ad display is posted to smallAdHandler rather than done inline; what 0 is the only code
        // the handler acts on.
        Message message = new Message();
        message.what = 0;
        smallAdHandler.sendMessage(message);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. It only makes iv_ad visible and does not hide it when the ad is off.
     */
    private Handler smallAdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (hasSmallAd && hasSmallAdFile()) {
                    Picasso.with(hostContext).load(new File(FileUtils.getSDPATH(hostContext) + "smallad.JPEG")).into(iv_ad);
                    iv_ad.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    /**
     * Creates the storage directory if it is absent (mkdir makes one level only) and reports
     * whether smallad.JPEG is in it. Any exception yields false.
     */
    public boolean hasSmallAdFile() {
        boolean hasHomeAdfile = false;
        try {
            File dir = new File(FileUtils.getSDPATH(hostContext));
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(FileUtils.getSDPATH(hostContext) + "smallad.JPEG");
            if (file.exists()) {
                hasHomeAdfile = true;
            } else {
                hasHomeAdfile = false;
            }
        } catch (Exception e) {

        }
        return hasHomeAdfile;
    }

    /**
     * Unbinds only when the push client already has a client id. The alias removed is the MD5 of
     * the given id, and the result is only logged.
     */
    private void unbindPushAlias(String userid) {
        if (PushManager.getInstance().getClientid(hostContext.getApplicationContext()) != null) {
            boolean result = PushManager.getInstance().unBindAlias(hostContext.getApplicationContext(), MD5.MD5(userid), true);
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + result + "MD5:" + MD5.MD5(userid));
        }
    }

    private void showLogoutDialog() {

        // show() comes before setContentView, so the custom dialog_xit layout replaces the
        // dialog's default content once its window is set up.
        final AlertDialog builder = new AlertDialog.Builder(hostContext).create();
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_xit);
        final Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);
        final Button bt_confirm = (Button) window.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is cleared before any push unbinding starts.
                prefs.edit().putString("password", null).apply();
                final LoadingDialog loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在退出登录，请稍等……");
                loadingDialog.show();
                //清除推送别名
                unbindPushAlias(prefs.getString("username", ""));
                boolean isMain = prefs.getBoolean("IsMain", true);
                // Both the success and the failure callbacks dismiss the dialogs and call
                // logout(), so logging out does not depend on the unbind result.
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: " + s);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        builder.dismiss();
                        logout();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: " + s + " s1: " + s1);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        builder.dismiss();
                        logout();
                    }
                });

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

    }

    /**
     * Writing null through putString removes each key. The login screen is started before the host
     * activity is finished.
     */
    private void logout() {
        prefs.edit().putString("password", null).apply();
        prefs.edit().putString("visiblepass", null).apply();
        prefs.edit().putString("is_gray_upgrade", null).apply();
        prefs.edit().putString("role_type", null).apply();

        startActivity(new Intent(hostContext, LoginActivity.class));
        ((YunCanActivity) hostContext).finish();

    }
}
