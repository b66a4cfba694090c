/*
 * Signs a user in with an account name and password, stores the server's account data in shared
 * preferences, and opens a screen chosen by the role_type the server returns. login() checks and
 * normalizes the input, hashes the password and posts the login request. The login reply and the
 * follow-up gray-upgrade reply both come back to loginCallBack, which tells them apart by request
 * code. After a successful login, requestGrayUpgrade() runs once; its reply, or its failure, leads
 * to logout(), saveAccountList() and the role screen. When a failed login returns errcode "10030",
 * the user can start downloadApk(), which streams the file and passes it to installApk().
 */
package com.velnora.lewaimai.shop.function.set;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.ForgetPassActivity;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.MainActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GrayBean;
import com.velnora.lewaimai.shop.bean.LoginRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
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
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyClickSpan;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.OnSingleClickListener;
import com.velnora.lewaimai.shop.util.PowerManager;
import com.velnora.lewaimai.shop.util.RomUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * It fills in BaseActivity's initData() and initView() overrides, and it is the click listener
 * passed as this to the agreement views and the agreement dialog buttons.
 */
public class OtherLoginActivity extends BaseActivity {
    /**
     * Request codes handed to OkhttpUtils come back to loginCallBack, so one callback can tell the
     * login reply (1) from the gray reply (22); REQUEST_STORAGE_PERMISSION tags the storage
     * permission request checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_GRAY_UPGRADE = 22;
    private static final int REQUEST_STORAGE_PERMISSION = 9;

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.toolbar_img_back)
    ImageView toolbar_img_back;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_zhengce)
    TextView tv_zhengce;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    /**
     * Set by login() and read later by the callback and requestGrayUpgrade(): the normalized
     * account name, the hash sent to the server, and the trimmed plain text; on success both
     * password forms are stored in prefs.
     */
    private String loginName;
    private String encryptedPassword;
    private String plainPassword;
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    /**
     * Read from prefs in initData() before any new login, so savedUsername names the account
     * stored last; logout() unbinds the push alias of that earlier account, not the one just
     * signed in.
     */
    public String savedUsername;
    public String savedPassword;
    public String savedVisiblePass;
    private Dialog exitDialog;
    Dialog xieyiDialog;
    /**
     * Holds the last parsed reply; a login success fills it and a failure overwrites it, which is
     * why the gray branch of requestFailed reads role_type from prefs rather than from this field.
     */
    private LoginResponse loginResponse;
    private AlertDialog apkDownloadDialog;
    /**
     * False until the gray step has finished once in this activity; while it is true, login()
     * shows no loading dialog and a successful login skips the gray request and goes straight to
     * logout and routing.
     */
    private boolean isGrayUpgrade = false;
    private String xiaomiFlag = "0";//默认传0，小米手机传1

    /**
     * A single callback serves every request this screen sends; each override checks requestCode
     * where the login and gray-upgrade replies need different handling.
     */
    private BaseCallBack loginCallBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int requestCode, Exception e) {
            // requestFailed(null) makes jsonObj.toString() throw, so control lands in its catch
            // block, which opens the role screen from prefs without calling logout() or
            // saveAccountList().
            if (requestCode == REQUEST_GRAY_UPGRADE) {
                // no answer to the gray check: carry on as when it fails (the catch below)
                requestFailed(null, requestCode);
                return;
            }
            // For a login request, a transport error only closes the loading dialog; the user
            // stays on this screen and can tap login again.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int requestCode) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A null body or a missing errcode throws here and falls into the catch below. The
                // errcode checks run before the request-code check, so a gray reply carrying
                // "10029" or "10030" shows a dialog and never reaches the routing branch.
                loginResponse = gson.fromJson(jsonObj.toString(), LoginResponse.class);
                if (loginResponse.errcode.equals("10029")) {
                    showLoginErrorDialog();
                } else if (loginResponse.errcode.equals("10030")) {

                    // Two-button dialog for errcode "10030"; confirm treats errmsg as the download
                    // URL of the install package, and both buttons close the dialog.
                    View view = UIUtils.inflate(R.layout.dialog_login_two);
                    Dialog dialog = DialogUtils.centerDialog(OtherLoginActivity.this, view);
                    Button bt_cancel = view.findViewById(R.id.bt_cancel);
                    Button bt_confirm = view.findViewById(R.id.bt_confirm);
                    bt_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(loginResponse.errmsg)) {
                                // Without the storage permission, confirm only asks for it and
                                // sets BaseApplication.isRequestingUpdatePermission;
                                // onRequestPermissionsResult does not start the download.
                                if (ContextCompat.checkSelfPermission(OtherLoginActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    BaseApplication.isRequestingUpdatePermission = true;
                                    ActivityCompat.requestPermissions(OtherLoginActivity.this,
                                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            REQUEST_STORAGE_PERMISSION);
                                } else {
                                    //下载升级
                                    downloadApk(loginResponse.errmsg);
                                }
                            }
                            dialog.cancel();
                        }
                    });
                    bt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();

                } else if (requestCode == REQUEST_GRAY_UPGRADE) {
                    // Any other errcode on a gray reply counts as a finished gray step: mark it
                    // done, unbind the earlier account, record the new one in the account list,
                    // then open the role screen.
                    isGrayUpgrade = true;
                    logout();
                    saveAccountList();

                    //先重置为false
                    BaseApplication.homeGtAliasBound = false;
                    // role_type was stored by the login success handler. "0" is the default when
                    // it is absent and, like any value not listed, opens HomeActivity; for
                    // example, a stored "15" opens GroupBuyActivity.
                    String roleType = prefs.getString("role_type", "0");
                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                    if (roleType.equals("18")) {
                        entryActivity(CommunityBuyActivity.class, true);
                    } else if (roleType.equals("16")) {
                        entryActivity(YunCanActivity.class, true);
                    } else if (roleType.equals("12")) {
                        entryActivity(QuCanPActivity.class, true);
                    } else if (roleType.equals("13")) {
                        entryActivity(UpstairsActivity.class, true);
                    } else if (roleType.equals("14") || roleType.equals("15")) {
                        entryActivity(GroupBuyActivity.class, true);
                    } else {
                        entryActivity(HomeActivity.class, true);
                    }
                }
            } catch (Exception e) {
                //升级失败，不影响后续操作
                if (requestCode == REQUEST_GRAY_UPGRADE) {
                    // Only a gray request recovers here, and isGrayUpgrade stays false, so a later
                    // login in this activity sends the gray request again. For a login request,
                    // the exception is swallowed after the dialog has been closed above.
                    if (prefs.getString("role_type", "0").equals("18")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(CommunityBuyActivity.class, true);
                    } else if (prefs.getString("role_type", "0").equals("16")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(YunCanActivity.class, true);
                    } else if (prefs.getString("role_type", "0").equals("12")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(QuCanPActivity.class, true);
                    } else if (prefs.getString("role_type", "0").equals("13")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(UpstairsActivity.class, true);
                    } else if (prefs.getString("role_type", "0").equals("14") || prefs.getString("role_type", "0").equals("15")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(GroupBuyActivity.class, true);
                    } else {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(HomeActivity.class, true);
                    }
                }
            }

        }

        @Override
        public void requestPassWordError(int requestCode) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A wrong-password reply clears the stored password, its plain copy and the
                // isLogin flag, and it leaves the username in place.
                prefs.edit().putString("password", null).apply();
                prefs.edit().putString("visiblepass", null).apply();
                prefs.edit().putBoolean("isLogin", false).apply();
            } catch (Exception e) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int requestCode) {
            // Login success copies the reply into prefs. apply() writes in the background, while
            // commit() for username and both passwords returns only after the write is done.
            if (requestCode == REQUEST_LOGIN) {
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                loginResponse = gson.fromJson(jsonObj.toString(), LoginResponse.class);
                prefs.edit().putString("has_delivery_area", loginResponse.data.has_delivery_area).apply();
                prefs.edit().putString("employee_id", loginResponse.data.employee_id).apply();
                // is_phone_order defaults to "1". When transferStationInfo is present it is
                // converted to JSON and back to read it as a StationInfo; a non-empty
                // is_phone_order there replaces the default, and a parse error puts "1" back.
                prefs.edit().putString("is_phone_order", "1").apply();
                if (loginResponse.data.transferStationInfo != null) {
                    try {
                        LoginResponse.StationInfo stationInfo =
                                new Gson().fromJson(new Gson().toJson(loginResponse.data.transferStationInfo), LoginResponse.StationInfo.class);
                        if (!TextUtils.isEmpty(stationInfo.is_phone_order))
                            prefs.edit().putString("is_phone_order", stationInfo.is_phone_order).apply();
                    } catch (Exception e) {
                        prefs.edit().putString("is_phone_order", "1").apply();
                    }
                }
                prefs.edit().putString("open_guard_window", loginResponse.data.open_guard_window).apply();
                prefs.edit().putString("guard_safe_content", loginResponse.data.guard_safe_content).apply();
                prefs.edit().putInt("is_open_withdraw", loginResponse.data.is_open_withdraw).apply();
                prefs.edit().putString("role_type", loginResponse.data.role_type).apply();
                // Falls back to the typed, normalized loginName when the reply leaves username
                // empty.
                prefs.edit().putString("username", !TextUtils.isEmpty(loginResponse.data.username) ? loginResponse.data.username : loginName).commit();
                prefs.edit().putString("password", encryptedPassword).commit();
                prefs.edit().putString("visiblepass", plainPassword).commit();
                prefs.edit().putString("user_id", loginResponse.data.user_id).apply();
                prefs.edit().putString("user_type", loginResponse.data.user_type).apply();//用户类型
                prefs.edit().putString("shop_stauts", loginResponse.data.shop_stauts).apply();
                PowerManager.initPower(prefs);
                // Role "17" gets is_order and is_statistics forced to "1" whatever the authority
                // block says; every other role takes both from data.authority.
                if (loginResponse.data.role_type.equals("17")) {
                    prefs.edit().putString("is_order", "1").apply();
                } else {
                    prefs.edit().putString("is_order", loginResponse.data.authority.is_order).apply();
                }
                prefs.edit().putString("is_shop", loginResponse.data.authority.is_shop).apply();
                if (loginResponse.data.role_type.equals("17")) {
                    prefs.edit().putString("is_statistics", "1").apply();
                } else {
                    prefs.edit().putString("is_statistics", loginResponse.data.authority.is_statistics).apply();
                }
                prefs.edit().putString("is_errand", loginResponse.data.authority.is_errand).apply();
                prefs.edit().putString("is_customer", loginResponse.data.authority.is_customer).apply();
                prefs.edit().putString("is_point", loginResponse.data.authority.is_point).apply();
                prefs.edit().putString("is_finance", loginResponse.data.authority.is_finance).apply();
                prefs.edit().putString("is_account", loginResponse.data.authority.is_account).apply();
                prefs.edit().putString("is_shouyintai_list", loginResponse.data.authority.is_shouyintai_list).apply();
                prefs.edit().putString("delivery_mode", loginResponse.data.delivery_mode).apply();//配送方式
                prefs.edit().putString("service_phone", loginResponse.data.service_phone).apply();//客服电话
                prefs.edit().putString("link_phone", loginResponse.data.link_phone).apply();//联系人电话
                prefs.edit().putString("shop_name", loginResponse.data.shop_name).apply();//店铺名称
                prefs.edit().putString("shop_ids", new Gson().toJson(loginResponse.data.shop_ids)).apply();//分店数据
                // Marks MainActivity as logged in. The session token is saved only when the reply
                // carries one, while user_id is saved every time.
                MainActivity.loggedIn = true;
                if (!android.text.TextUtils.isEmpty(loginResponse.data.lwm_sess_token)) {
                    SharedPreferencesUtil.saveToken(loginResponse.data.lwm_sess_token);
                }
                SharedPreferencesUtil.saveUserId(loginResponse.data.user_id);

                //先请求灰度升级接口
                if (!isGrayUpgrade) {
                    // First success in this activity: logout and routing wait until the gray reply
                    // reaches this same callback with REQUEST_GRAY_UPGRADE.
                    requestGrayUpgrade();
                } else {
                    // The gray step has already run, so finish now: unbind the earlier account,
                    // store the new one in the account list and open the screen for the role in
                    // this reply.
                    logout();
                    saveAccountList();

                    //先重置为false
                    BaseApplication.homeGtAliasBound = false;
                    if (loginResponse.data.role_type.equals("18")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(CommunityBuyActivity.class, true);
                    } else if (loginResponse.data.role_type.equals("16")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(YunCanActivity.class, true);
                    } else if (loginResponse.data.role_type.equals("12")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(QuCanPActivity.class, true);
                    } else if (loginResponse.data.role_type.equals("13")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(UpstairsActivity.class, true);
                    } else if (loginResponse.data.role_type.equals("14") || loginResponse.data.role_type.equals("15")) {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(GroupBuyActivity.class, true);
                    } else {
                        prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                        entryActivity(HomeActivity.class, true);
                    }
                }

                // Each successful login stamps a new tag from the current time in milliseconds
                // into both prefs and BaseApplication; this runs in both branches, after routing
                // has already started.
                String tag = String.valueOf(System.currentTimeMillis());
                prefs.edit().putString("loginTag", tag).apply();
                BaseApplication.getInstance().setLoginTag(tag);
            } else if (requestCode == REQUEST_GRAY_UPGRADE) {
                // 保存灰度升级信息到sp
                GrayBean grayBean = new Gson().fromJson(jsonObj.toString(), GrayBean.class);
                // commit() puts gray_upgrade on disk before the next screen is opened below;
                // initData() empties this key again.
                prefs.edit().putString("is_gray_upgrade", grayBean.data.gray_upgrade).commit();
                isGrayUpgrade = true;
                logout();
                saveAccountList();

                //先重置为false
                BaseApplication.homeGtAliasBound = false;
                // Routing reads loginResponse from the preceding login success, which still holds
                // the login reply because this branch parses into a separate GrayBean.
                if (loginResponse.data.role_type.equals("18")) {
                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                    entryActivity(CommunityBuyActivity.class, true);
                } else if (loginResponse.data.role_type.equals("16")) {
                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                    entryActivity(YunCanActivity.class, true);
                } else if (loginResponse.data.role_type.equals("12")) {
                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                    entryActivity(QuCanPActivity.class, true);
                } else if (loginResponse.data.role_type.equals("13")) {
                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                    entryActivity(UpstairsActivity.class, true);
                } else if (loginResponse.data.role_type.equals("14") || loginResponse.data.role_type.equals("15")) {
                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                    entryActivity(GroupBuyActivity.class, true);
                } else {
                    prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
                    entryActivity(HomeActivity.class, true);
                }
            }
        }

        @Override
        public void requstJsonError(Object s, int requestCode, Exception e) {
            // A reply that could not be parsed only closes the loading dialog.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };


    @Override
    public void initData() {
        // Loads the stored account before this screen changes it, so savedUsername keeps the
        // previously signed-in name that logout() unbinds.
        prefs = BaseApplication.getSharedPrefs();
        savedUsername = prefs.getString("username", "");
        savedPassword = prefs.getString("password", "");
        savedVisiblePass = prefs.getString("visiblepass", "");

        // On entry isShouldRebindAliYun becomes false and is_gray_upgrade is emptied until a gray
        // reply stores it again.
        prefs.edit().putBoolean("isShouldRebindAliYun", false).apply();
        prefs.edit().putString("is_gray_upgrade", "").apply();
    }

    /**
     * Sends the package-scoped finishHome broadcast, shows a progress dialog, and unbinds the
     * earlier account from both push services.
     */
    private void logout() {
        sendBroadcast(new Intent(getPackageName() + "/finishHome"));
        //正在退出登录，请稍等
        final android.app.AlertDialog logoutDialog = new LoadingDialog(OtherLoginActivity.this, R.style.transparentDialog2, "正在退出登录，请稍等……");
        logoutDialog.show();
        unbindPushAlias(savedUsername);
        boolean isMain = prefs.getBoolean("IsMain", true);
        // The dialog closes on both the failure and the success callback of unbindAccount. Callers
        // go on to open the next screen right after this returns and do not wait for either
        // callback.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: " + errorCode + " s1: " + errorMessage);
                if (logoutDialog != null && logoutDialog.isShowing()) {
                    logoutDialog.dismiss();
                }
                onLogoutFinished();
            }

            @Override
            public void onSuccess(String response) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: " + response);
                if (logoutDialog != null && logoutDialog.isShowing()) {
                    logoutDialog.dismiss();
                }
                onLogoutFinished();
            }
        });

    }

    private void onLogoutFinished() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_other_login);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against this
        // layout.
        ButterKnife.bind(this);
        toolbar_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both fields start empty on every initView; nothing is filled in from the saved
        // credentials.
        et_username.setText(null);
        et_password.setText(null);
        // Until the agreement icon has been toggled on, a tap only shows a toast; exceptions
        // thrown from login() are swallowed.
        mBtnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                try {
                    if (isAgreed) {
                        login();
                    } else {
                        UIUtils.showToastSafe("请阅读并同意隐私政策和用户协议");
                    }
                } catch (Exception e) {

                }
            }
        });
        // setFlags replaces every paint flag with the underline flag alone.
        tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_zhengce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        iv_xieyi.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
        tv_zhengce.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        tv_forget.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a new plain thread on each call to initialize third-party SDKs off the UI thread;
     * login() calls it once for each non-empty attempt.
     */
    private void initAppInBackground() {
        new Thread() {
            @Override
            public void run() {
                ((BaseApplication) getApplication()).initThirdPartySdks();
            }
        }.start();
    }


    /**
     * Opens the system package installer for the downloaded file; a null file or URI shows an
     * error toast instead.
     */
    private void installApk(File file) {
        if (file != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), file);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }

            if (uri != null) {
                install.addCategory("android.intent.category.DEFAULT");
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(install);
            } else {
                UIUtils.showToastSafe("出错了");
            }
        } else {
            UIUtils.showToastSafe("出错了");
        }
    }

    private void login() {
        // Both fields are checked after trim(), so input made only of spaces counts as empty and
        // nothing is sent.
        if (TextUtils.isEmpty(et_username.getText().toString().trim()) || TextUtils.isEmpty(et_password.getText().toString().trim())) {
            UIUtils.showToastSafe("用户名或密码不能为空");
            return;
        }

        initAppInBackground();

        //正在登录，请稍等
        if (!isGrayUpgrade) {
            loadingDialog = new LoadingDialog(OtherLoginActivity.this, R.style.transparentDialog2, "正在登录，请稍等…");
            loadingDialog.show();
        }

        // A colon of either width marks a non-main account (IsMain false). The first full-width
        // colon becomes an ASCII one unless an ASCII colon comes earlier.
        String mastDialoun = "：";
        String shortDialoun = ":";
        String user = et_username.getText().toString().trim();
        int number = user.indexOf(mastDialoun);
        int number2 = user.indexOf(shortDialoun);

        // Traces: "shop：01" has number 4 and number2 -1 and becomes "shop:01"; "a:b：c" has number2
        // 1 < number 3 and stays as typed; "a：b:c" becomes "a:b:c". Edge case: "：abc" has number 0
        // and number2 -1, reaches the number2 < number branch, and is kept unchanged.
        if (number != -1 || number2 != -1) {
            if (number == -1 && number2 != 0) {
                loginName = user;
            } else if (number != 0 && number2 == -1) {
                loginName = user.replaceFirst(mastDialoun, shortDialoun);
            } else if (number2 < number) {
                loginName = user;
            } else {
                loginName = user.replaceFirst(mastDialoun, shortDialoun);
            }

            prefs.edit().putBoolean("IsMain", false).apply();
        } else {
            loginName = user;//没有冒号，为主账号
            prefs.edit().putBoolean("IsMain", true).apply();
        }
        // The password is trimmed too, so leading or trailing spaces never count. Only the
        // MD5.BIGMD5 hash is sent; the trimmed text is kept for storage on success.
        plainPassword = et_password.getText().toString().trim();
        encryptedPassword = MD5.BIGMD5(plainPassword);

        // xiaomiFlag only ever moves from "0" to "1" and is never reset; it goes out with every
        // later login request.
        if (RomUtil.isXiaoMi()) {
            xiaomiFlag = "1";
        }

        // LoginRequest builds the form map from the name, hash, URL and flag; the reply reaches
        // loginCallBack tagged REQUEST_LOGIN.
        HashMap<String, String> map = LoginRequest.newLoginRequest(loginName, encryptedPassword, HttpUrl.loginUrl, xiaomiFlag);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.loginUrl, loginCallBack, REQUEST_LOGIN, this);

    }

    /**
     * Starts false for each new instance and changes only when iv_xieyi is tapped, with the icon
     * switched to match.
     */
    private boolean isAgreed = false;

    @Override
    public void onClick(View v) {
        // AgreementActivity gets type "0" for the 《用户服务协议》 page and "1" for the 《隐私政策》 page, the
        // same pairing that showXieyiDialog uses for its links.
        switch (v.getId()) {
            case R.id.iv_xieyi:
                if (isAgreed) {
                    isAgreed = false;
                    iv_xieyi.setImageResource(R.mipmap.xieyi_not_select);
                } else {
                    isAgreed = true;
                    iv_xieyi.setImageResource(R.mipmap.xieyi_select);
                }
                break;
            case R.id.tv_xieyi:
                Intent intent_xieyi = new Intent(OtherLoginActivity.this, AgreementActivity.class);
                intent_xieyi.putExtra("type", "0");
                startActivity(intent_xieyi);
                break;
            case R.id.tv_zhengce:
                Intent intent_yinsi = new Intent(OtherLoginActivity.this, AgreementActivity.class);
                intent_yinsi.putExtra("type", "1");
                startActivity(intent_yinsi);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(OtherLoginActivity.this, ForgetPassActivity.class));
                break;
            // tv_no and tv_yes belong to xieyiDialog; declining ends the whole process with
            // System.exit(0), and accepting just closes the dialog.
            case R.id.tv_no:
                xieyiDialog.dismiss();
                System.exit(0);
                break;
            case R.id.tv_yes:
                xieyiDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the agreement dialog once and reuses it. It is not cancelable, so back or an outside
     * tap cannot close it, and the user must press one of its two buttons.
     */
    private void showXieyiDialog() {
        if (xieyiDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_xieyi_new, null);
            TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
            TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
            tv_no.setOnClickListener(this);
            tv_yes.setOnClickListener(this);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            String contentText = tv_content.getText().toString();
            // The two bracketed titles in the dialog text become tappable links to the two
            // agreement pages.
            setLinkSpans(tv_content, contentText, "《用户服务协议》", "《隐私政策》", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OtherLoginActivity.this, AgreementActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OtherLoginActivity.this, AgreementActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            xieyiDialog = DialogUtils.centerDialog(this, view);
            xieyiDialog.setCancelable(false);
        }
        xieyiDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Back sends the whole task to the background instead of
        // finishing this activity, while the toolbar arrow calls finish().
        if (4 == keyCode) {
            moveTaskToBack(true);//true 对任何Activity都适用
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示退出确认弹窗
     */
    private void showExitDialog() {
        // Builds a new, non-cancelable dialog on each call; "no" ends the process and "yes" moves
        // on to the agreement dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                System.exit(0);
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                showXieyiDialog();
            }
        });
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        String contentText = tv_content.getText().toString();
        exitDialog = DialogUtils.centerDialog(this, view);
        exitDialog.setCancelable(false);
        exitDialog.show();
    }

    private void showLoginErrorDialog() {
        // Single-button notice shown for errcode "10029"; its button only closes it.
        View view = UIUtils.inflate(R.layout.dialog_login_one);
        Dialog dialog = DialogUtils.centerDialog(this, view);
        Button bt_confirm = view.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant here does not restart a download or an install; a denial only shows a toast.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                UIUtils.showToastSafe("请允许使用写的权限");
            }
        }
    }

    /**
     * 解绑推送别名
     *
     * @param alias 用户名，以MD5形式作为别名
     */
    private void unbindPushAlias(String alias) {
        // A null client id skips the unbind; otherwise the result of unBindAlias is only logged.
        String clientid = PushManager.getInstance().getClientid(getApplicationContext());
        if (clientid != null) {
            boolean result = PushManager.getInstance().unBindAlias(getApplicationContext(), MD5.MD5(alias), true);
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + result + "MD5:" + MD5.MD5(alias));
        }
    }

    /**
     * Keeps the saved accounts as a JSON list under "userlist", matched by username. For example,
     * stored [A, B] with username C gives [C, A, B]; username B instead updates B's password and
     * visiblepass in place and keeps the order.
     */
    private void saveAccountList() {

        //登录成功后的处理,防止重复存在
        ArrayList<AccountPassBean> list = new ArrayList<>();
        // Gson is called only for non-empty text; a missing or empty list becomes a one-entry list
        // in the else branch.
        if (!TextUtils.isEmpty(prefs.getString("userlist", ""))) {
            list = new Gson().fromJson(prefs.getString("userlist", ""), new TypeToken<ArrayList<AccountPassBean>>() {
            }.getType());

            boolean isContrain = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).username.equals(prefs.getString("username", ""))) {
                    list.get(i).password = prefs.getString("password", "");
                    list.get(i).visiblepass = prefs.getString("visiblepass", "");
                    isContrain = true;
                    break;
                }
            }


            if (!isContrain) {
                AccountPassBean accountPassBean = new AccountPassBean();
                accountPassBean.username = prefs.getString("username", "");
                accountPassBean.password = prefs.getString("password", "");
                accountPassBean.visiblepass = prefs.getString("visiblepass", "");
                list.add(0, accountPassBean);
            }

        } else {
            AccountPassBean accountPassBean = new AccountPassBean();
            accountPassBean.username = prefs.getString("username", "");
            accountPassBean.password = prefs.getString("password", "");
            accountPassBean.visiblepass = prefs.getString("visiblepass", "");
            list.add(accountPassBean);
        }


        //登录成功后存入list
        prefs.edit().putString("userlist", new Gson().toJson(list)).commit();
    }

    /**
     * 下载更新安装包
     *
     * @param url 安装包地址
     */
    private void downloadApk(String url) {
        // The dialog shows megabytes and percent. Any file already at the target path is deleted
        // first, so the new download starts fresh.
        AlertDialog.Builder apkDialog = new AlertDialog.Builder(this);
        View apkView = LayoutInflater.from(this).inflate(R.layout.dialog_loading_apk, null);
        final TextView percentView = (TextView) apkView.findViewById(R.id.tv_percent);
        final TextView allView = (TextView) apkView.findViewById(R.id.tv_all);
        final ProgressBar progressBar = (ProgressBar) apkView.findViewById(R.id.progressBar);
        apkDialog.setView(apkView);
        apkDownloadDialog = apkDialog.create();
        final String updateFilePath = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(url));

        File desFile = new File(updateFilePath);
        if (desFile.exists() && desFile.isFile()) {
            desFile.delete();
        }

        // A 600-second read timeout lets a slow download keep going through long pauses between
        // chunks.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(600, TimeUnit.SECONDS)
                .build();

        String json_url = "";
        // Below Lollipop, the https scheme in the URL is swapped for http before the request is
        // sent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            json_url = url.replace("https:", "http:");
        } else {
            json_url = url;
        }
        // Replaces the default User-Agent with the one OkhttpUtils supplies.
        Request request = new Request.Builder().removeHeader("User-Agent").addHeader("User-Agent", OkhttpUtils.getUserAgent()).url(json_url).build();
        apkDownloadDialog.show();
        // With at most two fraction digits, 3.14159 MB is shown as "3.14".
        final NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        Call call = client.newCall(request);
        // OkHttp runs enqueue callbacks on a background thread, so the progress updates are posted
        // to the main looper.
        call.enqueue(new Callback() {
            private File downloadFile;

            @Override
            public void onFailure(Call call, final IOException e) {

                apkDownloadDialog.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                long total = 0;
                try {
                    is = response.body().byteStream();
                    // contentLength is in bytes; dividing by 1048576 gives megabytes for both the
                    // label and the percent.
                    float length = response.body().contentLength() / (1024f * 1024f);//获取APK大小,单位MB
                    progressBar.setMax(100);
                    final String totalMbText = nf.format(length);
                    downloadFile = new File(updateFilePath);
                    fos = new FileOutputStream(downloadFile);
                    // Each read of up to 2048 bytes adds to total and posts one UI update. For
                    // example, with length 5.0 MB and 1.25 MB read, percent is (int)(100 * 0.25) =
                    // 25.
                    while ((len = is.read(buf)) != -1) {
                        total += len;
                        fos.write(buf, 0, len);
                        Handler handler = new Handler(Looper.getMainLooper());
                        final float downloadedMb = total / (1024f * 1024f);
                        final int percent = (int) (100 * (downloadedMb / length));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                allView.setText(nf.format(downloadedMb) + "M /" + totalMbText + "M"); // setText给Textview用
                                percentView.setText(percent + "%");
                                progressBar.setProgress(percent);//给ProgressBar用
                            }
                        });
                    }
                    fos.flush();

                } catch (IOException e) {
                    // A read or write error closes the dialog, shows a toast and returns before
                    // any install. The finally block still closes the body and both streams, and
                    // it ignores any failure to close.
                    apkDownloadDialog.dismiss();
                    UIUtils.showToastSafe("下载失败！请重试");
                    return;
                } finally {
                    try {
                        response.body().close();
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }

                // Without the storage permission, the permission is requested and the file is not
                // installed in this call; either way the dialog is closed afterwards.
                if (ContextCompat.checkSelfPermission(OtherLoginActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OtherLoginActivity.this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_STORAGE_PERMISSION);
                } else {
                    installApk(downloadFile);
                }
                apkDownloadDialog.dismiss();

            }
        });
    }

    /**
     * Turns every match of each keyword into a green clickable span wired to its own listener.
     * LinkMovementMethod routes taps to the spans, and the transparent highlight hides the pressed
     * background.
     */
    public void setLinkSpans(TextView tv, String text, String keyWord, String keyWord2, View.OnClickListener listener, View.OnClickListener listener2) {
        tv.setClickable(true);
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(text);
        // Each keyword is compiled as a regular expression, and the loop links every occurrence,
        // not only the first.
        Pattern pattern = Pattern.compile(keyWord);
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            MyClickSpan clickSpan = new MyClickSpan(ContextCompat.getColor(this, R.color.green), listener);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the span.
            ss.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern2 = Pattern.compile(keyWord2);
        Matcher matcher2 = pattern2.matcher(ss);
        while (matcher2.find()) {
            int start = matcher2.start();
            int end = matcher2.end();
            MyClickSpan clickSpan2 = new MyClickSpan(ContextCompat.getColor(this, R.color.green), listener2);
            ss.setSpan(clickSpan2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
    }

    /**
     * Sends the gray-upgrade check for loginName through excuteOnUiThread3. Its reply, or its
     * failure, returns to loginCallBack tagged REQUEST_GRAY_UPGRADE, where logout and routing take
     * place.
     */
    private void requestGrayUpgrade() {
        HashMap<String, String> map = NormalRequest.grayRequest(loginName, "2");
        OkhttpUtils.getInstance().excuteOnUiThread3(10, map, HttpUrl.GRAY_UPGRADE, loginCallBack, REQUEST_GRAY_UPGRADE, this);
    }
}
