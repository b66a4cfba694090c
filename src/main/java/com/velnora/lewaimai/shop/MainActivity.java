/*
 * Runs the launch screen that decides where the app starts. On first launch it shows an agreement
 * dialog that cannot be cancelled. After that, init either sends a user with no saved password to
 * LoginActivity or logs in again with the saved credentials behind a splash image. Every network
 * reply goes to one BaseCallBack that branches on the request code: a login success stores the
 * account's profile and permission flags, a gray-upgrade request follows, and its reply (success
 * or failure) opens a home screen chosen from role_type after a delay. A version-check reply can
 * instead open an update dialog that downloads an APK, obtains storage and unknown-source
 * permissions, compares signatures and hands the file to the system installer; worker threads
 * reach the UI through the handler's message codes.
 */
package com.velnora.lewaimai.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GrayBean;
import com.velnora.lewaimai.shop.bean.LoginRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.VersoinUpDateInfo;
import com.velnora.lewaimai.shop.bean.user.AccountPassBean;
import com.velnora.lewaimai.shop.bean.user.LoginResponse;
import com.velnora.lewaimai.shop.function.about.AgreementActivity;
import com.velnora.lewaimai.shop.function.communitybuy.CommunityBuyActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupBuyActivity;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpstairsActivity;
import com.velnora.lewaimai.shop.function.yuncan.YunCanActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MyClickSpan;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PowerManager;
import com.velnora.lewaimai.shop.util.RomUtil;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this activity in the process; set true once a
     * login response has been stored, and skipToNextPage reads it to choose between a home screen
     * and LoginActivity.
     */
    public static boolean loggedIn = false;
    /** The push client ids, handed over by the Getui and Xiaomi push receivers. */
    public static String clientId;
    public static boolean hasClientId = false;
    public static String miPushRegId;
    public static boolean miPushRegistered = false;

    private static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_GRAY_UPGRADE = 22;
    private static final int REQUEST_VERSION_CHECK = 27;
    private static final int REQUEST_STORAGE_PERMISSION = 9;

    /**
     * Device flag sent with the login request; requestLogin changes it to "1" when
     * RomUtil.isXiaoMi reports true and leaves "0" otherwise.
     */
    private String deviceType = "0";
    /**
     * Set true only when the gray-upgrade request succeeds; while false, a successful login starts
     * that request instead of navigating, so navigation after login waits for the gray-upgrade
     * reply.
     */
    private boolean grayUpgradeDone = false;
    /**
     * Set by the skip button once logged in; the 2-second navigation runnables return early when
     * it is true, so the screen the skip already opened is not opened a second time.
     */
    private boolean skipped = false;
    /**
     * Starts true and is overwritten by the version check, becoming true when the installed
     * version is below the reply's minimum version; when true, declining the update or the storage
     * permission exits the app instead of continuing to init.
     */
    private boolean mustUpdate = true;
    private SharedPreferences prefs;
    /**
     * Credentials read from preferences in onCreate; requestLogin sends username and password, and
     * a successful login writes all three back.
     */
    private String username;
    private String password;
    private String visiblePass;
    private ProgressDialog downloadProgress;
    /**
     * Target of the current download, assigned as soon as writing starts; a non-null value makes a
     * granted storage permission resume the install checks rather than start a download.
     */
    private File apkFile;
    /**
     * Update chosen while storage permission was missing, kept so that a later grant can start its
     * download.
     */
    private VersoinUpDateInfo.VersionInfo pendingUpdateInfo;
    private LoginResponse loginResponse;
    private boolean isLandscape = false;
    private ViewPager welcomePager;
    private List<View> welcomePages;
    private ImageView startImage;
    private View page1;
    private View page2;
    private View page3;
    private ImageView welcomeImg1;
    private ImageView welcomeImg2;
    private ImageView welcomeImg3;
    private TextView loginBtn1;
    private TextView loginBtn2;
    private TextView loginBtn3;
    private Button skipBtn;
    /**
     * Agreement dialog, built once by showAgreementDialog and reused; its yes and no buttons are
     * handled in onClick.
     */
    Dialog xieyiDialog;

    /**
     * Created while the activity is constructed on the main thread, so its messages run there;
     * code paths on the download thread post through it. Codes: 0 splash image, 2 to 4 welcome
     * images, 5 unknown-source dialog, 23 init, 22 login screen, 24 guide screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Sent only when both bigadurl and big_image_position are stored: the skip
                    // button is hidden and the start image is set to the bundled splash resource.
                    skipBtn.setVisibility(View.GONE);
                    startImage.setImageResource(R.mipmap.start_img);
                    break;
                case 2:
                    Picasso.with(MainActivity.this).load("file:///android_asset/welcome_img1.jpg").into(welcomeImg1);
                    break;
                case 3:
                    Picasso.with(MainActivity.this).load("file:///android_asset/welcome_img2.jpg").into(welcomeImg2);
                    break;
                case 4:
                    Picasso.with(MainActivity.this).load("file:///android_asset/welcome_img3.jpg").into(welcomeImg3);
                    break;
                case 5:
                    // installOrRequestPermission can run on the download callback thread, so it
                    // posts this code to show the dialog on the main thread.
                    showUnknownSourceDialog();
                    break;
                case 23:
                    init();
                    break;
                case 22:
                    entryActivity(LoginActivity.class, true);
                    break;
                case 24:
                    entryActivity(GuideActivity.class, true);
                    break;


            }
        }
    };
    /**
     * Single receiver for all network replies from this screen; each method branches on the
     * request code (login, gray upgrade, version check), so any new request needs its own code and
     * its own branch in each method here.
     */
    private BaseCallBack loginCallBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestPassWordError(int requestCode) {
            // For the version check this callback just continues with init; for any other request
            // the stored password is wiped, so the next init sees an empty password and shows the
            // login screen.
            if (requestCode == REQUEST_VERSION_CHECK) {
                init();
            } else {
                // Putting null removes the key, so later getString calls fall back to their
                // default, the empty string in init.
                prefs.edit().putString("password", null).apply();
                prefs.edit().putString("visiblepass", null).apply();
                prefs.edit().putBoolean("isLogin", false).apply();
                entryActivity(LoginActivity.class, true);
            }
        }

        @Override
        public void requestSuccess(final JSONObject message, int requestCode) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    // Kept in a field because the delayed navigation runnables, which run after
                    // this method returns, read role_type from it.
                    loginResponse = gson.fromJson(message.toString(), LoginResponse.class);


                    //判断侧边栏权限
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    // One editor collects all the profile fields; each apply or commit writes the
                    // changes made on it since the previous one, and the commit calls below write
                    // the username and credentials synchronously.
                    prefsEditor.putString("employee_id", loginResponse.data.employee_id).apply();
                    prefsEditor.putString("has_delivery_area", loginResponse.data.has_delivery_area).apply();
                    prefsEditor.putString("is_phone_order", "1").apply();
                    // is_phone_order starts as "1" and is replaced only by a non-empty value from
                    // the transfer station info, which is turned into StationInfo by a Gson round
                    // trip; any parse failure keeps "1".
                    if (loginResponse.data.transferStationInfo != null) {
                        try {
                            LoginResponse.StationInfo stationInfo = new Gson().fromJson(new Gson().toJson(loginResponse.data.transferStationInfo), LoginResponse.StationInfo.class);
                            if (!TextUtils.isEmpty(stationInfo.is_phone_order)) {
                                prefsEditor.putString("is_phone_order", stationInfo.is_phone_order).apply();
                            }
                        } catch (Exception e) {
                            prefsEditor.putString("is_phone_order", "1").apply();
                        }
                    }
                    prefsEditor.putInt("is_open_withdraw", loginResponse.data.is_open_withdraw).apply();
                    prefsEditor.putString("role_type", loginResponse.data.role_type).apply();
                    // Prefers the username returned by the server and falls back to the one that
                    // was sent.
                    prefsEditor.putString("username", !TextUtils.isEmpty(loginResponse.data.username) ? loginResponse.data.username : username).commit();
                    prefsEditor.putString("password", password).commit();
                    prefsEditor.putString("visiblepass", visiblePass).commit();
                    prefsEditor.putString("user_id", loginResponse.data.user_id).apply();
                    prefsEditor.putString("user_type", loginResponse.data.user_type).apply();
                    prefsEditor.putString("open_guard_window", loginResponse.data.open_guard_window).apply();
                    prefsEditor.putString("guard_safe_content", loginResponse.data.guard_safe_content).apply();

                    // Called after the ids, role and user fields are written but before the
                    // authority flags below.
                    PowerManager.initPower(prefs);
                    // Role "17" always gets the order and statistics flags set to "1"; every other
                    // role copies them from the authority block.
                    if (loginResponse.data.role_type.equals("17")) {
                        prefsEditor.putString("is_order", "1").apply();
                    } else {
                        prefsEditor.putString("is_order", loginResponse.data.authority.is_order).apply();
                    }

                    prefsEditor.putString("is_shop", loginResponse.data.authority.is_shop).apply();
                    if (loginResponse.data.role_type.equals("17")) {
                        prefsEditor.putString("is_statistics", "1").apply();
                    } else {
                        prefsEditor.putString("is_statistics", loginResponse.data.authority.is_statistics).apply();
                    }
                    prefsEditor.putString("is_errand", loginResponse.data.authority.is_errand).apply();
                    prefsEditor.putString("is_customer", loginResponse.data.authority.is_customer).apply();
                    prefsEditor.putString("is_point", loginResponse.data.authority.is_point).apply();
                    prefsEditor.putString("is_finance", loginResponse.data.authority.is_finance).apply();
                    prefsEditor.putString("is_account", loginResponse.data.authority.is_account).apply();
                    prefsEditor.putString("is_tangshiorder_list", loginResponse.data.authority.is_tangshiorder_list).apply();
                    prefsEditor.putString("is_shouyintai_list", loginResponse.data.authority.is_shouyintai_list).apply();

                    prefsEditor.putString("delivery_mode", loginResponse.data.delivery_mode).apply();
                    prefsEditor.putString("service_phone", loginResponse.data.service_phone).apply();
                    prefsEditor.putString("link_phone", loginResponse.data.link_phone).apply();
                    prefsEditor.putString("shop_name", loginResponse.data.shop_name).apply();
                    prefsEditor.putString("shop_ids", new Gson().toJson(loginResponse.data.shop_ids)).apply();
                    // Marks the session as logged in for skipToNextPage before any navigation has
                    // happened.
                    loggedIn = true;

                    // On the first success in this instance the gray-upgrade request runs and its
                    // reply continues the flow; the else branch only runs if a login succeeds
                    // after the gray upgrade has already finished.
                    if(!grayUpgradeDone){
                        requestGrayUpgrade();
                    }else{
                        saveAccountList();
                        // Navigation waits 2 seconds and is abandoned if the skip button has
                        // already navigated.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if(skipped){
                                    return;
                                }
                                // role_type picks the destination: "18" CommunityBuyActivity, "16"
                                // YunCanActivity, "12" QuCanPActivity, "13" UpstairsActivity, "14"
                                // or "15" GroupBuyActivity, anything else HomeActivity; each
                                // branch first sets isFirstShowXieyi so onCreate skips the
                                // agreement dialog on later launches.
                                if (!loginResponse.data.role_type.equals("18")) {
                                    if (!loginResponse.data.role_type.equals("16")) {
                                        if (!loginResponse.data.role_type.equals("12")) {
                                            if (!loginResponse.data.role_type.equals("13")) {
                                                if (!loginResponse.data.role_type.equals("14") && !loginResponse.data.role_type.equals("15")) {
                                                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                                    entryActivity(HomeActivity.class, true);
                                                } else {//集团版
                                                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                                    entryActivity(GroupBuyActivity.class, true);
                                                }
                                            } else {
                                                prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                                entryActivity(UpstairsActivity.class, true);
                                            }
                                        } else {
                                            //去餐掌柜
                                            prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                            entryActivity(QuCanPActivity.class, true);
                                        }
                                    } else {//云餐饮
                                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                        entryActivity(YunCanActivity.class, true);
                                    }
                                } else {//社区版
                                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                    entryActivity(CommunityBuyActivity.class, true);
                                }
                            }
                        }, 2000);
                        // An empty token leaves any stored session token untouched; the user id is
                        // always stored.
                        if (!TextUtils.isEmpty(loginResponse.data.lwm_sess_token)) {
                            SharedPreferencesUtil.setSessToken(loginResponse.data.lwm_sess_token);
                        }
                        SharedPreferencesUtil.setUserId(loginResponse.data.user_id);
                        // The login tag is the current time in milliseconds, written both to
                        // preferences and to the application object so the two hold the same
                        // value.
                        String loginTag = String.valueOf(System.currentTimeMillis());
                        prefs.edit().putString("loginTag", loginTag).apply();
                        BaseApplication.getInstance().setLoginTag(loginTag);
                        BaseApplication.homeGtAliasBound = false;
                    }
                    break;
                case REQUEST_GRAY_UPGRADE:
                    GrayBean response = new Gson().fromJson(message.toString(), GrayBean.class);
                    // commit writes the flag synchronously, before navigation is scheduled.
                    prefs.edit().putString("is_gray_upgrade", response.data.gray_upgrade).commit();
                    grayUpgradeDone = true;

                    // The account list is saved only here and in the else branch of the login
                    // case, after both requests succeeded; a failed gray upgrade does not save it.
                    saveAccountList();

                    // Same role-based navigation as in the login branch, again after 2 seconds and
                    // again abandoned when the skip button was used.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(skipped){
                                return;
                            }
                            if (!loginResponse.data.role_type.equals("18")) {
                                if (!loginResponse.data.role_type.equals("16")) {
                                    if (!loginResponse.data.role_type.equals("12")) {
                                        if (!loginResponse.data.role_type.equals("13")) {
                                            if (!loginResponse.data.role_type.equals("14") && !loginResponse.data.role_type.equals("15")) {
                                                prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                                entryActivity(HomeActivity.class, true);
                                            } else {//集团版
                                                prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                                entryActivity(GroupBuyActivity.class, true);
                                            }
                                        } else {
                                            prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                            entryActivity(UpstairsActivity.class, true);
                                        }
                                    } else {
                                        //去餐掌柜
                                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                        entryActivity(QuCanPActivity.class, true);
                                    }
                                } else {//云餐饮
                                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                    entryActivity(YunCanActivity.class, true);
                                }
                            } else {//社区版
                                prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                entryActivity(CommunityBuyActivity.class, true);
                            }
                        }
                    }, 2000);
                    if (!TextUtils.isEmpty(loginResponse.data.lwm_sess_token)) {
                        SharedPreferencesUtil.setSessToken(loginResponse.data.lwm_sess_token);
                    }
                    SharedPreferencesUtil.setUserId(loginResponse.data.user_id);
                    String loginTag = String.valueOf(System.currentTimeMillis());
                    prefs.edit().putString("loginTag", loginTag).apply();
                    BaseApplication.getInstance().setLoginTag(loginTag);
                    BaseApplication.homeGtAliasBound = false;
                    break;
                case REQUEST_VERSION_CHECK:
                    // The reply carries a minimum version (version) and a newest version
                    // (newest_version); both are compared with the installed versionName, and the
                    // minimum decides mustUpdate.
                    VersoinUpDateInfo.VersionInfo info = gson.fromJson(message.toString(), VersoinUpDateInfo.class).data;
                    //比较版本号
                    String appVersionName = getAppVersionName();
                    //比较版本号并强制提醒用户升级
                    mustUpdate = isVersionLower(appVersionName, info.version);
                    //检测有没有新版本
                    SharedPreferences.Editor mprefsEditor = prefs.edit();
                    // Example: installed "3.2.1" and newest "3.3.0" gives 321 < 330, so the URL
                    // and tips are stored with checkupdata false and the dialog opens; otherwise
                    // checkupdata becomes true and code 23 runs init.
                    if (isVersionLower(appVersionName, info.newest_version)) {//如果新版本号大于当前版本就有更新
                        mprefsEditor.putBoolean("checkupdata", false);
                        mprefsEditor.putString("updataurl", info.url);
                        mprefsEditor.putString("updatainfo", info.tips);
                        mprefsEditor.apply();
                        showUpdateDialog(info);
                    } else {//没有更新就正常使用
                        mprefsEditor.putBoolean("checkupdata", true);
                        mprefsEditor.apply();
                        handler.sendEmptyMessage(23);
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Object error, int requestCode, Exception e) {
            // A failed version check never blocks startup; failures of the other requests fall
            // back to the login screen.
            if (requestCode == REQUEST_VERSION_CHECK) {

                init();
            } else {
                entryActivity(LoginActivity.class, true);
            }
        }

        @Override
        public void onRequestError(Call call, int requestCode, Exception e) {
            if (requestCode == REQUEST_VERSION_CHECK) {
                init();
            } else {
                entryActivity(LoginActivity.class, true);
            }
        }

        @Override
        public void requestFailed(JSONObject message, int requestCode) {
            // The version check continues with init; a refused gray upgrade still navigates after
            // 3 seconds; any other refusal opens the login screen.
            if (requestCode == REQUEST_VERSION_CHECK) {
                init();
            } else if (requestCode == REQUEST_GRAY_UPGRADE) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Reads role_type from preferences rather than loginResponse, with default
                        // "0", which leads to HomeActivity; the mapping matches the success
                        // branches, but this path stores no account list, session token or login
                        // tag.
                        if (!prefs.getString("role_type", "0").equals("18")) {
                            if (!prefs.getString("role_type", "0").equals("16")) {
                                if (!prefs.getString("role_type", "0").equals("12")) {
                                    if (!prefs.getString("role_type", "0").equals("13")) {
                                        if (!prefs.getString("role_type", "0").equals("14") && !prefs.getString("role_type", "0").equals("15")) {
                                            prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                            entryActivity(HomeActivity.class, true);
                                        } else {//集团版
                                            prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                            entryActivity(GroupBuyActivity.class, true);
                                        }
                                    } else {
                                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                        entryActivity(UpstairsActivity.class, true);
                                    }
                                } else {
                                    //去餐掌柜
                                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                    entryActivity(QuCanPActivity.class, true);
                                }
                            } else {//云餐饮
                                prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                                entryActivity(YunCanActivity.class, true);
                            }
                        } else {//社区版
                            prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                            entryActivity(CommunityBuyActivity.class, true);
                        }
                    }
                }, 3000);
            } else {
                entryActivity(LoginActivity.class, true);
            }
        }

        // Keeps a JSON list of saved accounts under userlist, newest account first. Example:
        // stored [a, b] and a login as c gives [c, a, b]; a login as b updates b's passwords in
        // place and keeps the order.
        private void saveAccountList() {//保存账号和密码
            ArrayList<AccountPassBean> list = new ArrayList<>();
            if (!TextUtils.isEmpty(prefs.getString("userlist", ""))) {
                java.lang.reflect.Type type = new TypeToken<ArrayList<AccountPassBean>>(){}.getType();
                list = new Gson().fromJson(prefs.getString("userlist", ""), type);
                boolean isExist = false;//是否存在这个账号
                for (int i = 0; i < list.size(); i++) {
                    // Matched by exact username, using the values the login branch has just
                    // committed.
                    if (list.get(i).username.equals(prefs.getString("username", ""))) {
                        list.get(i).password = prefs.getString("password", "");
                        list.get(i).visiblepass = prefs.getString("visiblepass", "");
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    AccountPassBean bean = new AccountPassBean();
                    bean.username = prefs.getString("username", "");
                    bean.password = prefs.getString("password", "");
                    bean.visiblepass = prefs.getString("visiblepass", "");
                    list.add(0, bean);
                }
            } else {//不存在账号
                AccountPassBean bean = new AccountPassBean();
                bean.username = prefs.getString("username", "");
                bean.password = prefs.getString("password", "");
                bean.visiblepass = prefs.getString("visiblepass", "");
                list.add(bean);
            }
            // commit writes the list synchronously, before navigation is scheduled.
            prefs.edit().putString("userlist", new Gson().toJson(list)).commit();
        }
    };

    /**
     * Counts down 3.4 seconds in 1-second ticks for the skip button label.
     */
    private CountDownTimer skipTimer = new CountDownTimer(3400, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so 2400 ms left shows 2s on the label.
            skipBtn.setText("跳过(" + (l / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            skipBtn.setText("跳过(" + 0 + "s)");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从后台被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning right after finish keeps the rest of onCreate, which would start the login
            // flow, from running.
            return;
        }

        setContentView(R.layout.activity_main);
        skipBtn = (Button) findViewById(R.id.sp_jump_btn);
        skipBtn.setOnClickListener(this);
        // prefs must be assigned before anything below reads it; the handler, the callback and
        // onConfigurationChanged all use this instance.
        prefs = BaseApplication.getSharedPrefs();
        prefs.edit().putBoolean("isShouldRebindAliYun", false).apply();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        visiblePass = prefs.getString("visiblepass", "");


        welcomePager = (ViewPager) findViewById(R.id.vp_welcome);
        startImage = (ImageView) findViewById(R.id.iv_start);
        // Cleared on every launch so the value comes only from this session's gray-upgrade reply.
        prefs.edit().putString("is_gray_upgrade", "").apply();
        // auto_sure_order gets "false" only when it has no value, so an earlier stored choice is
        // kept.
        if (StringUtils.isEmpty(prefs.getString("auto_sure_order", ""))) {
            prefs.edit().putString("auto_sure_order", "false").apply();
        }
        // isFirstShowXieyi becomes true only when a login navigates onward, so the agreement
        // dialog appears on each launch until one login completes.
        if(prefs.getBoolean("isFirstShowXieyi", false)){
            init();
        }else{
            showAgreementDialog();
        }

        // The broadcast action is the package name followed by /finishHome.
        sendBroadcast(new Intent(getPackageName() + "/finishHome"));
    }

    /**
     * 比较版本号，前者较小时返回 true
     */
    private boolean isVersionLower(String currentVersion, String purposeVersion) {
        // Removes every dot and compares the remaining digits as integers, so both strings must
        // consist of digits and dots only. Example: "3.2.1" against "3.4.0" gives 321 < 340 and
        // returns true; equal strings return false.
        int version1 = Integer.parseInt(currentVersion.replace(".", ""));
        int version2 = Integer.parseInt(purposeVersion.replace(".", ""));

        if (version1 < version2) {//小于新版本显示更新
            return true;
        } else {//大于新版本显示不显示更新
            return false;
        }

    }


    private String getAppVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package lookup fails; callers pass the result straight to
            // isVersionLower.
            return null;
        }
    }

    private void skipToNextPage() {
        // Stops the countdown first so its ticks no longer update the label.
        skipTimer.cancel();
        if (loggedIn) {
            // Setting skipped makes the pending 2-second navigation return early. This mapping
            // only separates "12", "13" and every other role, which goes to HomeActivity.
            skipped = true;
            if (!prefs.getString("role_type", "0").equals("12")) {
                if (!prefs.getString("role_type", "0").equals("13")) {
                    entryActivity(HomeActivity.class, true);
                } else {
                    entryActivity(UpstairsActivity.class, true);
                }
            } else {
                entryActivity(QuCanPActivity.class, true);
            }
        } else {
            entryActivity(LoginActivity.class, true);
        }
    }

    private void requestVersionCheck() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends no parameters; the reply is handled under REQUEST_VERSION_CHECK.
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getandroidversionUrl, loginCallBack, REQUEST_VERSION_CHECK, this);
    }

    public void requestLogin() {
        //在这里执行初始化
        startBackgroundInit();
        if (RomUtil.isXiaoMi()) {
            deviceType = "1";
        }
        // Login parameters come from the credentials loaded in onCreate, the login URL and
        // deviceType.
        HashMap<String, String> hashMap = LoginRequest.newLoginRequest(username, password, HttpUrl.loginUrl, deviceType);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.loginUrl, loginCallBack, REQUEST_LOGIN, this);
    }

    private void startBackgroundInit() {
        // Runs initThirdPartySdks on a new plain thread each time it is called; nothing waits for
        // it, so the login request goes out at the same time.
        new Thread() {
            @Override
            public void run() {
                ((BaseApplication) getApplication()).initThirdPartySdks();
            }
        }.start();
    }

    private void requestGrayUpgrade() {
        // Queries the gray-upgrade setting for the current username; the reply lands in the
        // callback under REQUEST_GRAY_UPGRADE.
        HashMap<String, String> hashMap = NormalRequest.grayRequest(username, "2");
        OkhttpUtils.getInstance().excuteOnUiThread3(10, hashMap, HttpUrl.GRAY_UPGRADE, loginCallBack, REQUEST_GRAY_UPGRADE, this);
    }

    /**
     * 判断是否已经开始登陆的流程
     */
    private void init() {
        System.out.println("测试来了sampleshopdemoapp");
        // An empty stored password means there is no earlier login to repeat, so the welcome pager
        // is shown and code 22 opens the login screen; otherwise the splash is shown and the saved
        // credentials are sent again.
        if (TextUtils.isEmpty(prefs.getString("password", ""))) {
            // 显示欢迎界面
            welcomePager.setVisibility(View.VISIBLE);
            startImage.setVisibility(View.GONE);
            handler.sendEmptyMessage(22);
        } else {
            // 闪屏
            welcomePager.setVisibility(View.GONE);
            startImage.setVisibility(View.VISIBLE);
            // Code 0 goes out only when both bigadurl and big_image_position are stored.
            if(!TextUtils.isEmpty(prefs.getString("bigadurl", "")) && !TextUtils.isEmpty(prefs.getString("big_image_position", ""))){
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
            //登陆逻辑

            requestLogin();
        }
    }

    private void initWelcomePages() {
        welcomePages = new ArrayList<>();
        // Three pages share one layout. Only the third shows its login button, which is handled in
        // onClick. Image loading is posted as codes 2 to 4 so it runs on a later pass of the main
        // loop.
        page1 = View.inflate(this, R.layout.item_welcome, null);
        welcomeImg1 = (ImageView) page1.findViewById(R.id.iv_welcome);
        loginBtn1 = (TextView) page1.findViewById(R.id.tv_login);
        loginBtn1.setVisibility(View.GONE);
        handler.sendEmptyMessage(2);
        page2 = View.inflate(this, R.layout.item_welcome, null);
        welcomeImg2 = (ImageView) page2.findViewById(R.id.iv_welcome);
        loginBtn2 = (TextView) page2.findViewById(R.id.tv_login);
        loginBtn2.setVisibility(View.GONE);
        handler.sendEmptyMessage(3);
        page3 = View.inflate(this, R.layout.item_welcome, null);
        welcomeImg3 = (ImageView) page3.findViewById(R.id.iv_welcome);
        loginBtn3 = (TextView) page3.findViewById(R.id.tv_login);
        loginBtn3.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(4);
        welcomePages.add(page1);
        welcomePages.add(page2);
        welcomePages.add(page3);
        welcomePager.setAdapter(new WelcomePagerAdapter());
        loginBtn3.setOnClickListener(this);
    }

    /**
     * Serves the prebuilt pages from welcomePages; each page view is itself the key returned by
     * instantiateItem, which is why isViewFromObject compares by identity.
     */
    private class WelcomePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return welcomePages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view on destroy lets the same view be added again when the pager
            // returns to that position.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = welcomePages.get(position);
            container.addView(view);
            return welcomePages.get(position);
        }

    }

    private void downloadApk(final VersoinUpDateInfo.VersionInfo info) {
        // The horizontal style is what lets setMax and setProgress show the download's byte
        // progress.
        downloadProgress = new ProgressDialog(this);
        downloadProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadProgress.setCancelable(false);// 设置是否可以通过点击Back键取消
        downloadProgress.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        downloadProgress.setTitle("下载中");
        downloadProgress.setMessage("正在下载更新文件...");
        // The target path is derived from the file name at the end of the download URL.
        final String path = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(info.url));
        System.out.println("测试下载地址：" + path);

        // 指定 timeout 参数
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3600, TimeUnit.SECONDS)
                .build();

        // The client's one-hour read timeout allows long gaps between reads on slow downloads.
        String Url = info.url;

        // Below API 21 the https scheme is swapped for http, and the changed URL is written back
        // into info so the request uses it.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {// API 21 以下改用 http 下载
            Url = Url.replace("https:", "http:");
        }
        info.url = Url;
        MyLogUtils.printf(MyLogUtils.DEBUG, "dow", Url);
        // The default User-Agent is replaced by the one the app's HTTP helper supplies.
        Request request = new Request.Builder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", OkhttpUtils.getUserAgent())
                .url(info.url).build();

        downloadProgress.show();

        // enqueue runs these callbacks on an OkHttp worker thread, not on the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure dismisses the dialog, shows a toast and continues startup
                // through code 23.
                downloadProgress.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");
                handler.sendEmptyMessage(23);
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                // Streams the body into apkFile in chunks of up to 2048 bytes, updating the dialog
                // after each chunk. Example: a 1,048,576-byte file takes at least 512 reads, and
                // the last update sets progress to 1,048,576 of 1,048,576.
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                long total = response.body().contentLength();
                long current = 0;
                try {
                    is = response.body().byteStream();
                    apkFile = new File(path);
                    fos = new FileOutputStream(apkFile);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        final long finalCurrent = current;
                        // Views may only be changed on the main thread, hence the post;
                        // finalCurrent captures the byte count at the time of this chunk.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                downloadProgress.setMax((int) total);
                                downloadProgress.setProgress((int) (finalCurrent * 1.0));
                            }
                        });
                    }

                    fos.flush();

                    // Runs chmod 777 on the file in a separate process; a failure to start that
                    // process is only printed.
                    String[] command = {"chmod", "777", apkFile.getPath()};
                    ProcessBuilder builder = new ProcessBuilder(command);
                    try {
                        builder.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // An exception while copying continues startup through code 23.
                    handler.sendEmptyMessage(23);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }

                // Reached after the finally block whether or not the copy threw, and still on the
                // worker thread.
                installOrRequestPermission();
                downloadProgress.dismiss();
            }
        });
    }

    private void installOrRequestPermission() {
        //判断是否有存储权限
        int hasWritePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission the request goes out with code 9, and
        // onRequestPermissionsResult calls back into this method once it is granted;
        // isRequestingUpdatePermission is raised on the application first.
        if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
            BaseApplication.isRequestingUpdatePermission = true;
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        } else {
            //8.0判断是否有未知安装权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 the app also needs permission to install unknown apps; when it
                // is missing, code 5 shows the dialog that leads to that system setting.
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {//请求安装未知应用来源的权限
                    BaseApplication.isRequestingUpdatePermission = true;
                    handler.sendEmptyMessage(5);
                } else {
                    installApk(apkFile);
                }
            } else {
                installApk(apkFile);
            }
        }
    }

    /**
     * Returns true only when the downloaded archive declares this app's package name and its
     * signature array equals the installed one element by element, in order; an unreadable
     * archive, missing signatures or any exception give false.
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null) {
                return false;
            }
            return getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    private void installApk(File file) {
        // A null file or a signature mismatch skips installation and only shows the error toast.
        if (file != null && hasSameSignature(file)) {
            Intent intentHtml = new Intent("android.intent.action.VIEW");
            intentHtml.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            //24  针对 7.0的适配方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0 a file URI cannot be handed to another app, so a content URI
                // from the FileProvider authority is used with a read grant; older versions use
                // the file URI directly.
                uri = FileProvider.getUriForFile(MainActivity.this, getString(R.string.less_provider_file_authorities), file);
                intentHtml.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            if (uri != null) {
                intentHtml.addCategory(Intent.CATEGORY_DEFAULT);
                intentHtml.setDataAndType(uri, "application/vnd.android.package-archive");
                // Every activity that can handle the install intent gets read and write access to
                // the URI before the intent starts.
                List<ResolveInfo> resList = getPackageManager().queryIntentActivities(intentHtml, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(intentHtml);
                // The process is killed right after the installer starts, so nothing after this
                // call runs.
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                UIUtils.showToastSafe("出错了");
            }
        } else {
            UIUtils.showToastSafe("出错了");
        }
    }

    private boolean isLargeScreen() {
        // Computes the diagonal in inches from pixel size and physical dpi and counts 7 inches or
        // more as large. Example: 1080 by 1920 pixels at 401 dpi on both axes gives the square
        // root of 2.69 squared plus 4.79 squared, about 5.49, so false.
        boolean isLargeScreen = false;
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int wd = display.getWidth();
        int hg = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        if (screenInches >= 7) {
            //大屏
            isLargeScreen = true;
        }
        return isLargeScreen;
    }


    private void showAgreementDialog() {
        // Built on the first call only, so later calls show the same dialog and its listeners are
        // attached once.
        if (xieyiDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_xieyi_new, null);

            view.findViewById(R.id.tv_no).setOnClickListener(this);
            view.findViewById(R.id.tv_yes).setOnClickListener(this);
            TextView content = (TextView) view.findViewById(R.id.tv_content);

            // Makes both titles in the text clickable: the first opens AgreementActivity with type
            // "0", the second with type "1".
            highlightLinks(content, content.getText().toString(), "《用户服务协议》", "《隐私政策》", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, AgreementActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, AgreementActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            xieyiDialog = DialogUtils.centerDialog(this, view);
            // Cannot be cancelled, so the user must press yes, which continues with init, or no,
            // which exits the process.
            xieyiDialog.setCancelable(false);
        }
        xieyiDialog.show();
    }

    private void showUnknownSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling closes this activity without installing.
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                // Request code 10086 brings the return from the settings screen to
                // onActivityResult.
                startActivityForResult(intent, 10086);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void showUpdateDialog(final VersoinUpDateInfo.VersionInfo info) {
        //提供立即升级和暂缓升级的选项
        try {
            // Shows the newest version and the tips; the dialog cannot be cancelled, so one of its
            // two buttons decides what happens next.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("发现新版本");
            dialog.setMessage("最新版本：" + info.newest_version + "\n\n" + info.tips);
            dialog.setIcon(R.mipmap.notify);
            dialog.setCancelable(false);
            dialog.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //判断是否有存储权限
                    int hasWritePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Without storage permission the chosen update is kept in pendingUpdateInfo,
                    // and a grant of the code 9 request starts its download.
                    if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                        pendingUpdateInfo = info;
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                    } else {
                        downloadApk(info);
                    }
                }
            });
            dialog.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Declining exits the app when the installed version is below the minimum;
                    // otherwise startup continues through code 23.
                    if (mustUpdate) {
                        exitApp();
                    } else {
                        handler.sendEmptyMessage(23);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void highlightLinks(TextView textView, String content, String protocol1, String
            protocol2, View.OnClickListener listener1, View.OnClickListener listener2) {
        textView.setClickable(true);
        textView.setHighlightColor(0);// 取消点击阴影
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(content);
        // The titles are compiled as regular expressions; the book-title brackets are not
        // metacharacters, so they match literally. Every match gets a green span calling the given
        // listener, and LinkMovementMethod is what passes taps to the spans.
        Pattern protocol1Pattern = Pattern.compile(protocol1);
        Matcher protocol1Matcher = protocol1Pattern.matcher(spannableString);
        while (protocol1Matcher.find()) {
            int start = protocol1Matcher.start();
            int end = protocol1Matcher.end();
            spannableString.setSpan(new MyClickSpan(ContextCompat.getColor(this, R.color.green), listener1), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern protocol2Pattern = Pattern.compile(protocol2);
        Matcher protocol2Matcher = protocol2Pattern.matcher(spannableString);
        while (protocol2Matcher.find()) {
            int start = protocol2Matcher.start();
            int end = protocol2Matcher.end();
            spannableString.setSpan(new MyClickSpan(ContextCompat.getColor(this, R.color.green), listener2), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if(requestCode == 10086){
            // Any other result re-runs the permission checks, which may show the settings prompt
            // again.
            if (resultCode == RESULT_OK) {
                // RESULT_OK goes straight to installApk, which still checks the file and its
                // signature.
                installApk(apkFile);
            } else {
                installOrRequestPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // A grant resumes whichever step was waiting: the install checks if a file was already
            // downloaded, otherwise the pending download. A denial exits when the update is
            // mandatory and continues with init when it is not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (apkFile != null) {
                    installOrRequestPermission();
                } else if (pendingUpdateInfo != null) {
                    downloadApk(pendingUpdateInfo);
                }
            } else if (mustUpdate) {
                exitApp();
            } else {
                handler.sendEmptyMessage(23);
            }
        }
    }

    @Override
    protected void onResume() {
      super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                //loginBtn  直接登录
                entryActivity(LoginActivity.class, true);
                break;
            case R.id.sp_jump_btn:
                skipToNextPage();
                break;
            case R.id.tv_yes:
                // Accepting starts init; the acceptance itself is recorded only when a login later
                // navigates onward.
                xieyiDialog.dismiss();
                handler.sendEmptyMessage(23);
                break;
            case R.id.tv_no:
                // Declining ends the whole process, not just this activity.
                xieyiDialog.dismiss();
                System.exit(0);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Records the orientation, then re-sends code 0 when a big image is configured so the
        // start image is set again after the configuration change.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏
            isLandscape = true;
        }else {
            // 当前为竖屏
            isLandscape = false;
        }
        if(!TextUtils.isEmpty(prefs.getString("bigadurl", "")) && !TextUtils.isEmpty(prefs.getString("big_image_position", ""))){
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its ticks from writing to the skip button after the activity
        // is gone.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }
}
