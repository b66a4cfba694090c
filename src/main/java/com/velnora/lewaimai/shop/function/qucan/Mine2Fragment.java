/*
 * Builds the merchant's "mine" page for the qucan section and keeps it in step with the server.
 * initFragmentData reads the saved credentials, and onCreateView then binds the layout, picks the
 * business ad image for the current orientation and sends two HTTP requests, one for the unread
 * notification count and one for user info. Both replies go to one shared callback, which tells
 * them apart by a mark constant: user info fills the header, today's counts and the optional rows,
 * and is passed to the hosting QuCanPActivity. A small ad image already saved on disk is shown
 * through a Handler when the saved position list contains "4". Clicks open other screens, and
 * logout unbinds push accounts, clears saved keys and returns to the login screen.
 */
package com.velnora.lewaimai.shop.function.qucan;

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

public class Mine2Fragment extends BaseFragment implements View.OnClickListener {


    /**
     * Marks sent with each request and handed back to requestSuccess, so one callback can tell
     * which response arrived.
     */
    private static final int REQUEST_USER_INFO = 1;
    private static final int REQUEST_NOTIFY_COUNT = 2;

    @BindView(R.id.iv_business_ad)
    ImageView ivBusinessAd;

    @BindView(R.id.iv_shop_logo)
    MyircleImageView iv_shop_logo;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_level)
    TextView tv_shop_level;
    @BindView(R.id.tv_due_date)
    TextView tv_due_date;
    @BindView(R.id.tv_daiqu)
    TextView tv_daiqu;
    @BindView(R.id.tv_yiqu)
    TextView tv_yiqu;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_qucan_record)
    LinearLayout ll_qucan_record;
    @BindView(R.id.ll_card_record)
    LinearLayout ll_card_record;
    @BindView(R.id.ll_floor)
    LinearLayout ll_floor;
    @BindView(R.id.ll_jilu)
    LinearLayout ll_jilu;
    @BindView(R.id.ll_scan)
    LinearLayout ll_scan;
    @BindView(R.id.red_dot)
    TextView red_dot;
    @BindView(R.id.ll_insure)
    LinearLayout ll_insure;
    @BindView(R.id.tv_insure)
    TextView tv_insure;

    Unbinder unbinder;

    private boolean isViewCreated = false;
    /**
     * Set true in onCreateView only after the views are bound, so loadDataIfReady does nothing
     * before that point.
     */
    private boolean isReadyToLoad = false;
    /**
     * Holds level_due_date split on spaces, and only element 0 is shown; for example "A B"
     * displays "A".
     */
    private String levelDueDateParts[];

    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.ll_changepsd)
    LinearLayout mLlChangepsd;

    private String smallImagePosition;//小广告投放位置，逗号分隔
    /**
     * True only when the saved position list contains the entry "4"; it keeps its previous value
     * when the ad URL or the position list is empty.
     */
    private boolean showSmallAd;
    private String smallAdUrl;
    private String smallImageJumpUrl;
    private SharedPreferences sharedPreferences;
    private String username;
    private String password;
    private UserInfoResponse userInfo;
    private String accountHistory;
    private String roleType;

    private View rootView;//缓存Fragment

    @Override
    public void initFragmentData() {
        // These credentials are sent with every request; onCreateView also reads
        // sharedPreferences, so this must run before it.
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        accountHistory = sharedPreferences.getString("is_account_history", "");
    }

    @Override
    public View createFragmentView() {
        // Returns the view cached by onCreateView, which is null until onCreateView has run.
        return rootView;
    }

    /**
     * The no-argument Handler delivers to the Looper of the thread that creates the fragment;
     * message 0 is sent by loadSmallAdConfig.
     */
    private Handler smallAdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Both checks must pass: the saved config must allow position 4, and smallad.JPEG
                // must already exist under the app's SD path. Otherwise iv_ad keeps the visibility
                // set by its layout.
                if (showSmallAd && hasSmallAdFile()) {
                    Picasso.with(hostContext).load(new File(FileUtils.getSDPATH(hostContext) + "smallad.JPEG")).into(iv_ad);
                    iv_ad.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    //判断该商户有无小广告图片
    public boolean hasSmallAdFile() {
        File folder = null;
        try {
            // Creates the folder if it is missing, as a side effect; mkdir creates only the last
            // directory level, and any exception is reported as "no file".
            folder = new File(FileUtils.getSDPATH(hostContext));
            if (!folder.exists()) {
                folder.mkdir();
            }
            File smallAdFile = new File(FileUtils.getSDPATH(hostContext) + "smallad.JPEG");
            return smallAdFile.exists();

        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Reached from onCreateView after isReadyToLoad is set; any earlier call is a no-op.
     */
    public void loadDataIfReady() {
        if (isReadyToLoad) {
            requestUserInfo();
            //判断该商户有无小广告，有则显示并加载
            loadSmallAdConfig();
        }
    }

    private void unbindPushAlias(String username) {
        // Unbinds the Getui alias, which is the MD5 hash of the username, and is skipped while
        // Getui has no client id. The unBindAlias call sits inside the log statement, so deleting
        // that log line would also drop the unbind.
        String gtClientId = PushManager.getInstance().getClientid(hostContext.getApplicationContext());
        if (gtClientId != null) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + PushManager.getInstance().unBindAlias(hostContext.getApplicationContext(), MD5.MD5(username), true) + "MD5:" + MD5.MD5(username));
        }
    }

    private void loadSmallAdConfig() {
        //从SP中读取小广告的图片位置和跳转链接
        smallImagePosition = sharedPreferences.getString("small_image_position", "");
        smallImageJumpUrl = sharedPreferences.getString("small_image_jump_url", "");
        smallAdUrl = sharedPreferences.getString("smalladurl", "");
        // Example: a position list of "1,4" splits into ["1","4"], and the second entry sets
        // showSmallAd; "14" or " 4" do not match because each whole entry is compared.
        if (!TextUtils.isEmpty(smallAdUrl) && !TextUtils.isEmpty(smallImagePosition)) {
            String[] smallIndexs = smallImagePosition.split(",");
            showSmallAd = false;
            for (int i = 0; i < smallIndexs.length; i++) {
                if (smallIndexs[i].equalsIgnoreCase("4")) {
                    showSmallAd = true;
                    break;
                }
            }
        }
        // The message is sent even when nothing should show, because the handler checks
        // showSmallAd and the file again itself.
        Message message = new Message();
        message.what = 0;
        smallAdHandler.sendMessage(message);
    }


    /**
     * One callback serves both requests. The error hooks are empty, so a failed request leaves the
     * views as they were.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject reposeJson, int mark) {

            switch (mark) {
                case REQUEST_USER_INFO:
                    // Gson maps the whole reply. showUserInfo runs only when data is present, but
                    // the host activity receives the object either way.
                    userInfo = gson.fromJson(reposeJson.toString(), UserInfoResponse.class);
                    if (userInfo.data != null) {
                        showUserInfo();
                    }

                    ((QuCanPActivity) hostContext).updateUserInfo(userInfo);
                    break;
                case REQUEST_NOTIFY_COUNT:
                    CountResponse countResponse = gson.fromJson(reposeJson.toString(), CountResponse.class);
                    // Hides the red dot when the count is empty or "0"; otherwise it shows the
                    // count text as sent, for example "5".
                    if (StringUtils.isEmpty(countResponse.data.count) || "0".equals(countResponse.data.count)) {
                        red_dot.setVisibility(View.INVISIBLE);
                    } else {
                        red_dot.setVisibility(View.VISIBLE);
                        red_dot.setText(countResponse.data.count);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject reposeJson, int mark) {
            // Non-success replies are handed to ActivityUtils.processingAccountFreeze together
            // with the host context.
            ActivityUtils.processingAccountFreeze(hostContext, reposeJson);
        }

        @Override
        public void requestPassWordError(int currentCode) {

            // Opens the login screen on a password error; this fragment's activity is not finished
            // here.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }
    };

    private void requestNotifyCount() {
        // NormalRequest builds the parameter map from the stored username, password and target
        // URL; the reply comes back with mark REQUEST_NOTIFY_COUNT.
        HashMap<String, String> params1 = NormalRequest.NormalRequest(username, password, HttpUrl.getnotifynotreadnumberUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params1,
                HttpUrl.getnotifynotreadnumberUrl, requestCallback, REQUEST_NOTIFY_COUNT, hostContext);
    }

    private void requestUserInfo() {
        // Same request shape as requestNotifyCount but for user info; the reply is handled under
        // REQUEST_USER_INFO.
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                HttpUrl.getuserinfoUrl, requestCallback, REQUEST_USER_INFO, hostContext);
    }

    private void logout() {
        // Each line opens its own editor and applies asynchronously. The username is not cleared,
        // only the password and these role and upgrade keys.
        sharedPreferences.edit().putString("password", null).apply();
        sharedPreferences.edit().putString("visiblepass", null).apply();
        sharedPreferences.edit().putString("is_gray_upgrade", null).apply();
        sharedPreferences.edit().putString("role_type", null).apply();
        startActivity(new Intent(hostContext, LoginActivity.class));
        ((QuCanPActivity) hostContext).finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void adjustBusinessAdSize() {
        // Caps the ad image at the full screen size in pixels; it runs at view creation and again
        // on every configuration change.
        int screenWidth = hostContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = hostContext.getResources().getDisplayMetrics().heightPixels;
        ivBusinessAd.setMaxWidth(screenWidth);
        ivBusinessAd.setMaxHeight(screenHeight);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        adjustBusinessAdSize();
        int landRes = R.mipmap.icon_business_ad_land;
        int portraitRes = R.mipmap.icon_business_ad;
        // Landscape picks the _land image and any other orientation picks the portrait one, the
        // same choice onCreateView makes.
        int resId = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? landRes : portraitRes;
        ivBusinessAd.setImageResource(resId);
        super.onConfigurationChanged(newConfig);

    }

    private void showUserInfo() {
        // The user_type checks only set the text. The roleType block further down overrides the
        // visibility of both views in every case.
        if ("employee".equals(userInfo.data.user_type)) {
            tv_shop_level.setVisibility(View.GONE);
            tv_due_date.setVisibility(View.GONE);
        } else {
            // When level_due_date is empty, the due-date view keeps whatever text it already had.
            if (!TextUtils.isEmpty(userInfo.data.level_due_date)) {
                levelDueDateParts = userInfo.data.level_due_date.split(" ");
                tv_due_date.setVisibility(View.VISIBLE);
                tv_due_date.setText("到期时间：" + levelDueDateParts[0]);
            }
            if (!StringUtils.isEmpty(userInfo.data.level_name)) {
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

        // The bound phone from the server is stored under "phone" each time user info is shown.
        sharedPreferences.edit().putString("phone", userInfo.data.bind_phone).apply();
        MyLogUtils.printf(MyLogUtils.INFO, "BindPhone", userInfo.data.bind_phone + "  phone =   = " + sharedPreferences.getString("phone", ""));
        // Only role type "0" shows level and due date; every other value, empty included, hides
        // them, even for non-employees whose data was filled in above.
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

        // The business ad is visible only for role types "1" and "9".
        if ("1".equals(roleType) || "9".equals(roleType)){
            ivBusinessAd.setVisibility(View.VISIBLE);
        }else {
            ivBusinessAd.setVisibility(View.GONE);
        }

        // Server strings are shown as they are; only the delivered count falls back to "0" when
        // empty.
        tv_daiqu.setText(userInfo.data.today_wait_qucan_count);
        tv_yiqu.setText(userInfo.data.today_qucan_count);
        if (TextUtils.isEmpty(userInfo.data.today_qucan_deliver_count)) {
            tv_submit.setText("0");
        } else {
            tv_submit.setText(userInfo.data.today_qucan_deliver_count);
        }
        // The card and floor rows are reset to hidden on every refresh, then shown only when their
        // flag is exactly "1".
        ll_card_record.setVisibility(View.GONE);
        ll_floor.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(userInfo.data.is_open_card) && userInfo.data.is_open_card.equals("1")) {
            ll_card_record.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(userInfo.data.allot_by_building) && userInfo.data.allot_by_building.equals("1")) {
            ll_floor.setVisibility(View.VISIBLE);
        }
        // The insure row shows only when is_show_guard is "1"; guard_status "2" gives green "保障中",
        // and any other status gives red "未保障".
        if (!TextUtils.isEmpty(userInfo.data.is_show_guard)) {
            if (userInfo.data.is_show_guard.equals("1")) {
                ll_insure.setVisibility(View.VISIBLE);
                if (userInfo.data.guard_status.equals("2")) {
                    tv_insure.setText("保障中");
                    tv_insure.setTextColor(0xff58be6b);
                } else {
                    tv_insure.setText("未保障");
                    tv_insure.setTextColor(0xffFF2323);
                }
            } else {
                ll_insure.setVisibility(View.GONE);
            }
        } else {
            ll_insure.setVisibility(View.GONE);
        }

        // commit writes synchronously, unlike the apply calls above; logout later resets this key
        // to null.
        sharedPreferences.edit().putString("is_gray_upgrade", userInfo.data.is_gray).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife routes clicks on the listed ids here; ids not matched in the switch do nothing.
     */
    @OnClick({R.id.iv_ad, R.id.ll_scan, R.id.iv_business_ad, R.id.ll_settting, R.id.tv_out, R.id.ll_qucan_record, R.id.ll_card_record, R.id.ll_floor, R.id.ll_msg, R.id.ll_submmit_his, R.id.ll_changepsd,R.id.ll_insure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:// 小广告
                // The small ad opens AdActivity only when a jump URL was loaded from preferences;
                // the URL itself is not put in the intent.
                if (!TextUtils.isEmpty(smallImageJumpUrl)) {
                    startActivity(new Intent(hostContext, AdActivity.class));
                }
                break;
            case R.id.iv_business_ad: //商家广告跳转
                startActivity(new Intent(hostContext, ZhipuziActivity.class));
                break;
            case R.id.ll_scan:
                startActivity(new Intent(hostContext, ScanQucanActivity.class));
                break;
            case R.id.ll_qucan_record:
                startActivity(new Intent(hostContext, QucanRecordActivity.class));
                break;
            case R.id.ll_card_record:
                startActivity(new Intent(hostContext, CardRecordActivity.class));
                break;
            case R.id.ll_floor:
                startActivity(new Intent(hostContext, BuildDistributeActivity.class));
                break;
            case R.id.ll_msg:
                startActivity(new Intent(hostContext, MessageCenterActivity.class));
                break;
            case R.id.ll_insure:
                startActivity(new Intent(hostContext, InsureActivity.class));
                break;
            case R.id.ll_submmit_his:
                startActivity(new Intent(hostContext, SubcommitHisActivity.class));
                break;
            case R.id.tv_out:
                showLogoutDialog();
                break;
            case R.id.ll_settting:
                Intent setting = new Intent(hostContext, SettingActivity.class);
                setting.putExtra("type",2);
                startActivity(setting);
                break;
            case R.id.ll_changepsd:
                // MyAccountActivity receives "is_show_phone" as the string "0", not a number.
                Intent intent1 = new Intent(hostContext, MyAccountActivity.class);
                intent1.putExtra("is_show_phone","0");
                startActivity(intent1);
                break;
        }
    }

    private void showLogoutDialog() {
        // show() comes first so the window exists and its content can be replaced with dialog_xit;
        // the two buttons are then looked up in that layout.
        final AlertDialog alertDialog = new AlertDialog.Builder(hostContext).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_xit);
        Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);

        Button bt_confirm = (Button) window.findViewById(R.id.bt_confirm);


        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The password is cleared at once, before any unbind result arrives; logout clears
                // it again along with the other keys.
                sharedPreferences.edit().putString("password", null).apply();


                final LoadingDialog loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在退出登录，请稍等……");
                loadingDialog.show();
                // The Getui alias is unbound on this thread, then the cloud push account is
                // unbound asynchronously. The success and failure paths both dismiss the dialogs
                // and log out, so logout does not depend on the unbind succeeding.
                unbindPushAlias(sharedPreferences.getString("username", ""));
                sharedPreferences.getBoolean("IsMain", true);
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        //解绑成功
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: " + s);
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        alertDialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        //解绑失败
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: " + s + " s1: " + s1);
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        alertDialog.dismiss();
                        logout();
                    }
                });
            }
        });


        // Cancel only closes the dialog and changes no stored data.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with no parent, and ButterKnife binds the @BindView fields and @OnClick ids to
        // this root.
        rootView = View.inflate(hostContext, R.layout.fragment_mine2, null);
        unbinder = ButterKnife.bind(this, rootView);
        // roleType is read once per view creation, and showUserInfo uses this copy.
        roleType = sharedPreferences.getString("role_type", "");
        isViewCreated = true;
        // The ad size and image are set before the requests go out, so they do not wait on the
        // network.
        adjustBusinessAdSize();
        int landRes = R.mipmap.icon_business_ad_land;
        int portraitRes = R.mipmap.icon_business_ad;
        int resId = hostContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? landRes : portraitRes;
        ivBusinessAd.setImageResource(resId);
        isReadyToLoad = true;
        // The notification count request is not gated by isReadyToLoad; the user info and small ad
        // loading go through loadDataIfReady.
        requestNotifyCount();
        loadDataIfReady();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
