/*
 * Shows the shop app's settings screen and saves each toggle to the shared preferences obtained
 * from BaseApplication. initData must run before initView, because initView reads the preferences
 * and flags that initData loads. A version check flows from requestVersionInfo through
 * versionCallback and showUpdateDialog to downloadApk, which ends in installApk, or, when
 * unknown-source installs are blocked, in a dialog raised through mainHandler whose settings
 * result returns to onActivityResult. Logout unbinds both push services before clearing stored
 * credentials, and a registered broadcast receiver can close the screen from elsewhere in the app.
 */
package com.velnora.lewaimai.shop.function.set;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.VersoinUpDateInfo;
import com.velnora.lewaimai.shop.function.about.AgreementActivity;
import com.velnora.lewaimai.shop.function.shop.WebViewActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.KeepLiveService2;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Every click handler and dialog here reads or writes prefs, so all of them depend on initData
 * having already run.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.cb_shake)
    CheckBox cb_shake;
    @BindView(R.id.cb_tip_voice)
    CheckBox cb_tip_voice;
    @BindView(R.id.cb_tuisong)
    CheckBox cb_tuisong;
    @BindView(R.id.rl_per)
    RelativeLayout rl_per;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.et_tip_voice)
    EditText et_tip_voice;
    @BindView(R.id.ll_voice_tips)
    LinearLayout ll_voice_tips;
    @BindView(R.id.cb_gexing)
    CheckBox cb_gexing;
    @BindView(R.id.tv_check_versions)
    TextView tv_check_versions;
    @BindView(R.id.rl_check_versions)
    RelativeLayout rl_check_versions;
    @BindView(R.id.bt_log_out)
    Button bt_log_out;
    /**
     * This row stays hidden unless the screen was opened with a type extra of 2; see initView.
     */
    @BindView(R.id.rl_laidna)
    RelativeLayout rl_laidna;
    @BindView(R.id.cb_laidan)
    CheckBox cb_laidan;
    @BindView(R.id.rl_printer_setting)
    RelativeLayout rl_printer_setting;
    /**
     * This section is hidden for users whose stored role_type is "8".
     */
    @BindView(R.id.ll_ye_wu_yuan_setting)
    LinearLayout llYeWuYuanSetting;

    /**
     * Shared preferences instance assigned in initData; each toggle, the version dialog and logout
     * read or write through it.
     */
    private SharedPreferences prefs;
    /**
     * These three are loaded in initData with the defaults on, on and off, and written back after
     * every click in onClick.
     */
    private Boolean isShakeEnabled;
    private Boolean isTipVoiceEnabled;
    private Boolean isPushEnabled;
    /**
     * Stored under the key "isGeXin", with a default of true.
     */
    private boolean isGetuiEnabled;
    private ProgressDialog progressDialog;
    /**
     * Assigned on the download thread once the stream is opened; installApk reads it again when
     * the user returns from the unknown-sources settings page.
     */
    private File apkFile;
    private String roleType;
    private String username;
    /**
     * Static and true until a successful version response overwrites it; it decides whether
     * "later" in the update dialog exits the app or continues.
     */
    public static boolean isForceUpdate = true;
    /**
     * Request code shared by both storage-permission requests; onRequestPermissionsResult matches
     * on it.
     */
    private final static int REQUEST_CODE_STORAGE_PERMISSION = 9;
    private final static int REQUEST_CODE_INSTALL_PERMISSION = 1;
    /**
     * Handles the version-check response; requestVersionInfo passes mark 1, and only that mark is
     * processed.
     */
    private BaseCallBack versionCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Lets the shared helper react when the failure response reports a frozen account.
            ActivityUtils.processingAccountFreeze(SettingActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen on a password error without finishing this screen.
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == 1) {
                VersoinUpDateInfo info = gson.fromJson(jsonObj.toString(), VersoinUpDateInfo.class);
                VersoinUpDateInfo.VersionInfo data = info.data;
                String currentVersionName = getCurrentVersionName();
                //当前版本低于最低版本时为强制更新
                isForceUpdate = isVersionLower(currentVersionName, data.version);

                SharedPreferences.Editor editor = prefs.edit();
                // The dialog and red status text appear only when the installed version is below
                // newest_version; otherwise the row reads as up to date.
                if (isVersionLower(currentVersionName, data.newest_version)) {
                    showUpdateDialog(data);
                    tv_check_versions.setText("有新的版本需要更新");
                    tv_check_versions.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.red));
                } else {
                    tv_check_versions.setText("已是最新版本");
                    tv_check_versions.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.text_blue2));
                }
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
    private LinearLayout xieyiLayout;
    private TextView xieyiText;
    private TextView zhengceText;
    private int entryType = 1;
    private boolean isLaidanEnabled = true;

    /**
     * Non-cancelable dialog, so the user must pick one of its two buttons.
     */
    private void showUpdateDialog(final VersoinUpDateInfo.VersionInfo data) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SettingActivity.this);
        dialog.setTitle("发现新版本");
        dialog.setMessage("最新版本：" + data.newest_version + "\n\n" + data.tips);
        dialog.setIcon(R.mipmap.notify);
        dialog.setCancelable(false);
        dialog.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without storage permission this only requests it; the download does not start by
                // itself afterwards, so the user must check again and tap upgrade.
                if (ContextCompat.checkSelfPermission(SettingActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
                } else {
                    downloadApk(data);
                }
            }
        });
        dialog.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            private String username;
            private String password;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //如果是强制更新的话，点击取消即是退出应用
                if (isForceUpdate) {
                    //退出APP
                    exitApp();
                }
                else {
                    //判断是否存在登陆信息
                    username = prefs.getString("username", null);
                    // Both username and password must still be stored for the delayed jump to
                    // HomeActivity to happen.
                    password = prefs.getString("password", null);
                    //存在登陆信息，自动登陆到主界面
                    if (username != null && password != null) {
                        // The handler is created inside a dialog click, so it posts to the main
                        // looper; HomeActivity is entered after 3000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                entryActivity(HomeActivity.class, true);
                            }
                        }, 3000);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * The alias is the MD5 of the username; nothing is unbound when the push SDK has no client id
     * yet.
     */
    private void unbindPushAlias(String username) {
        String clientid = PushManager.getInstance().getClientid(getApplicationContext());
        if (clientid != null) {
            boolean result = PushManager.getInstance().unBindAlias(getApplicationContext(), MD5.MD5(username), true);
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + result + "MD5:" + MD5.MD5(username));
        }
    }

    private void requestVersionInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("username", username);
        // Mark 1 routes the reply to the version branch of versionCallback.requestSuccess.
        OkhttpUtils.getInstance().excuteOnUiThread(10, param, HttpUrl.getandroidversionUrl, versionCallback, 1, SettingActivity.this);
    }

    /**
     * Streams the APK from data.url to a file under the app's update path with a horizontal
     * progress dialog, then either installs it or asks for the permissions needed first.
     */
    private void downloadApk(final VersoinUpDateInfo.VersionInfo data) {
        progressDialog = new ProgressDialog(SettingActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("下载中");
        progressDialog.setMessage("正在下载更新文件...");
        final String filePath = FileUtils.getUpdateFilePath(SettingActivity.this, FileUtils.getFileName(data.url));
        System.out.println("测试下载地址：" + filePath);


        // One-hour read timeout so that a large APK on a slow link is not cut off mid-stream.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(3600, TimeUnit.SECONDS)
                .build();

        String downloadUrl;
        // Below Lollipop the URL is switched to plain http, and the rewritten URL is stored back
        // into data.url.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            downloadUrl = data.url.replace("https:", "http:");
        } else {
            downloadUrl = data.url;
        }
        data.url = downloadUrl;
        MyLogUtils.printf(MyLogUtils.DEBUG, "dow", downloadUrl);
        // Replaces the default User-Agent with the app's own from OkhttpUtils.
        Request request = new Request.Builder().removeHeader("User-Agent").addHeader("User-Agent", OkhttpUtils.getUserAgent()).url(data.url).build();
        progressDialog.show();
        // OkHttp runs these callbacks on a background thread, which is why progress updates are
        // posted to the main looper and the unknown-source dialog goes through mainHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;

                try {
                    // Total comes from the response's Content-Length and is only used as the
                    // progress bar maximum.
                    long total = response.body().contentLength();
                    is = response.body().byteStream();
                    apkFile = new File(filePath);
                    fos = new FileOutputStream(apkFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // Copies are made per chunk because the posted Runnable must capture final
                        // values; one post happens per read of up to 2048 bytes, e.g. about 2442
                        // posts for a 5,000,000-byte file.
                        final long finalSum = sum;
                        final long finalTotal = total;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setMax((int) finalTotal);
                                progressDialog.setProgress((int) (finalSum * 1.0));
                            }
                        });
                    }
                    fos.flush();
                    // 下载完成
                    String para = apkFile.getPath();
                    String[] comm = {"chmod", "777", para};//模拟linux的命令行，获取可执行权限
                    ProcessBuilder builder = new ProcessBuilder(comm);
                    try {
                        builder.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    progressDialog.dismiss();
                    UIUtils.showToastSafe("下载失败！请重试");
                    return;
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
                // Storage permission is checked again after the download; if it is missing, the
                // install is skipped and only the request is made.
                if (ContextCompat.checkSelfPermission(SettingActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
                } else {
                    //这里要判断是否有安装未知来源应用的权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean canInstall = getPackageManager().canRequestPackageInstalls();
                        if (!canInstall) {
                            mainHandler.sendEmptyMessage(99);
                        } else {
                            installApk(apkFile);
                        }
                    } else {
                        installApk(apkFile);
                    }
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Main-thread handler; message 99 is the only one it acts on, showing the unknown-source
     * prompt.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 99) {
                showUnknownSourceDialog();

            }

        }
    };

    /**
     * 判断第一个版本号是否低于第二个版本号
     */
    private boolean isVersionLower(String version1, String version2) {
        // Dots are removed and the rest is compared as an integer, e.g. "2.1.5" vs "2.2.0" gives
        // 215 < 220, so true; a null or non-numeric version throws.
        int ver1 = Integer.parseInt(version1.replace(".", ""));
        int ver2 = Integer.parseInt(version2.replace(".", ""));
        return ver1 < ver2;
    }

    /**
     * Returns null if the package lookup fails.
     */
    private String getCurrentVersionName() {
        String versionName = null;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Finishes this screen when a broadcast with the action "<package name>/finishHome" arrives;
     * any exception in handling is swallowed.
     */
    class FinishHomeReceiver extends BroadcastReceiver {
        static final String REASON_KEY = "reason";//标识键
        static final String HOME_KEY_VALUE = "homekey";//标识值,代表home键
        static final String RECENT_APPS_VALUE = "recentapps";// 标识值，代表长按home键

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(getPackageName() + "/finishHome")) {
                    System.out.println("测试退出");
                    finish();
                }
            } catch (Exception e) {

            }
        }
    }


    private FinishHomeReceiver finishHomeReceiver;

    /**
     * Clears the password, visible password, gray-upgrade flag and role but keeps the username,
     * then opens login and finishes this screen.
     */
    private void clearLoginAndRedirect() {
        prefs.edit().putString("password", null).apply();
        prefs.edit().putString("visiblepass", null).apply();
        prefs.edit().putString("is_gray_upgrade", null).apply();
        prefs.edit().putString("role_type", null).apply();
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {
        // A null file, e.g. when no download has completed, only shows an error toast.
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data;
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = getString(R.string.less_provider_file_authorities);// 参数是清单文件中provider的authorities属性的值
                data = FileProvider.getUriForFile(SettingActivity.this, authority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // 把文件路径换成Uri完整的路径
                data = Uri.fromFile(file);
            }
            if (data != null) {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // 设置数据和类型
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                // 给能处理该Intent的应用授予Uri读写权限
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants read and write on the URI to every activity that can handle the install
                // intent.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, data, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(intent);
                //干掉当前的程序，重新进入安装界面
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                UIUtils.showToastSafe("出错了");
            }
        } else {
            UIUtils.showToastSafe("出错了");
        }
    }

    /**
     * Logout confirmation built from a custom layout; show() comes first so the dialog window
     * exists when its content is replaced and its buttons are looked up.
     */
    private void showLogoutDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this).create();
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_xit);
        Button bt_cancel = (Button) dialogWindow.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) dialogWindow.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is cleared before the push unbind, so it is gone even if the
                // callback never arrives.
                prefs.edit().putString("password", null).apply();
                final LoadingDialog loadingDialog = new LoadingDialog(SettingActivity.this, R.style.transparentDialog2, "正在退出登录，请稍等……");
                loadingDialog.show();
                unbindPushAlias(prefs.getString("username", ""));
                boolean isMain = prefs.getBoolean("IsMain", true);
                // Both success and failure close the dialogs and run the same cleanup, so a
                // push-service error never blocks logout.
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: " + response);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        alertDialog.dismiss();

                        clearLoginAndRedirect();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: " + errorCode + " s1: " + errorMessage);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        alertDialog.dismiss();
                        clearLoginAndRedirect();
                    }
                });
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Cancel finishes this screen; "settings" opens the per-app unknown-sources page with request
     * code 10086, which onActivityResult handles.
     */
    private void showUnknownSourceDialog() {
        //提示用户开启权限
        android.app.AlertDialog.Builder dialog =
                new android.app.AlertDialog.Builder(SettingActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    Uri packageUri = Uri.parse("package:" + getPackageName());
                    Intent intent =
                            new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    startActivityForResult(intent, 10086);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Loads flags with defaults: shake on, voice on, push off, second push on, incoming-order
     * alert on, and the role and username default to empty strings, so roleType is never null.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        isShakeEnabled = prefs.getBoolean("isShake", true);
        isTipVoiceEnabled = prefs.getBoolean("isTipVoice", true);
        isPushEnabled = prefs.getBoolean("is_tuisong", false);
        isGetuiEnabled = prefs.getBoolean("isGeXin", true);
        roleType = prefs.getString("role_type", "");
        username = prefs.getString("username", "");
        isLaidanEnabled = prefs.getBoolean("isOpenlaidan", true);

        Intent intent = getIntent();
        // A missing type extra falls back to 1; only 2 shows the incoming-order toggle.
        entryType = intent.getIntExtra("type", 1);

        finishHomeReceiver = new FinishHomeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + "/finishHome");
        // Registered here and unregistered in onDestroy; the action includes the package name.
        registerReceiver(finishHomeReceiver, intentFilter);


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mToolbar.setTitleText("设置");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // A stored voice interval of 0 is shown when nothing has been saved yet.
        et_tip_voice.setText(prefs.getInt("voice_time", 0) + "");
        if (isShakeEnabled) {
            cb_shake.setChecked(true);
        }
        if (isTipVoiceEnabled) {
            cb_tip_voice.setChecked(true);
        }
        cb_tuisong.setOnClickListener(this);
        if (isPushEnabled) {
            cb_tuisong.setChecked(true);
        }
        if (isGetuiEnabled) {
            cb_gexing.setChecked(true);
        } else {
            cb_gexing.setChecked(false);
        }
        //去掉打印机
        rl_printer_setting.setVisibility(View.GONE);
        // The empty-string default keeps this equals call from failing when no role is stored.
        if (roleType.equals("8")) {
            llYeWuYuanSetting.setVisibility(View.GONE);
        }
        // These views are looked up by hand; the two text links are routed through onClick by
        // these listeners because they are not in the @OnClick list.
        xieyiLayout = (LinearLayout) findViewById(R.id.ll_xieyi);
        xieyiText = (TextView) findViewById(R.id.tv_xieyi);
        zhengceText = (TextView) findViewById(R.id.tv_zhengce);
        xieyiText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        zhengceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        xieyiText.setOnClickListener(this);
        zhengceText.setOnClickListener(this);
        if (entryType == 2) {
            rl_laidna.setVisibility(View.VISIBLE);
            if (isLaidanEnabled) {
                cb_laidan.setChecked(true);
            } else {
                cb_laidan.setChecked(false);
            }
            // Unlike the other toggles, this one saves its preference right away in its own
            // listener.
            cb_laidan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb_laidan.isChecked()) {
                        isLaidanEnabled = true;
                    } else {
                        isLaidanEnabled = false;
                    }
                    prefs.edit().putBoolean("isOpenlaidan", isLaidanEnabled).apply();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10086 is the request code from the unknown-sources prompt; RESULT_OK retries the install
        // of the downloaded file.
        if (requestCode == 10086) {/**未知应用来源 的请求码*/
            if (resultCode == RESULT_OK) {
                installApk(apkFile);
            } else {
                UIUtils.showToastSafe("未开启权限，不能安装更新");
            }
        }
    }

    /**
     * Dispatches by view id, and after any click it rewrites all four toggle preferences.
     */
    @Override
    @OnClick({R.id.rl_per, R.id.bt_change_account, R.id.bt_log_out, R.id.btn_sure,
            R.id.cb_shake,
            R.id.cb_tip_voice, R.id.rl_buy, R.id.cb_tuisong,
            R.id.cb_gexing, R.id.rl_check_versions, R.id.rl_printer_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_tuisong:
            {
                if (cb_tuisong.isChecked()){
                    isPushEnabled = true;
                    // From Android O a background start needs startForegroundService for
                    // KeepLiveService2.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        startForegroundService(new Intent(this,KeepLiveService2.class));
                    }else{
                        startService(new Intent(this,KeepLiveService2.class));
                    }
                } else {
                    isPushEnabled = false;
                    stopService(new Intent(this,KeepLiveService2.class));
                }
            }
            break;
            case R.id.cb_gexing:
            {
                if (cb_gexing.isChecked()) {
                    isGetuiEnabled = true;
                } else {
                    isGetuiEnabled = false;
                }
            }
            break;
            case R.id.cb_shake:
                isShakeEnabled = cb_shake.isChecked() ? true : false;
                break;
            case R.id.cb_tip_voice:
                if (cb_tip_voice.isChecked()) {
                    isTipVoiceEnabled = true;
                    ll_voice_tips.setVisibility(View.VISIBLE);

                } else {
                    isTipVoiceEnabled = false;
                    ll_voice_tips.setVisibility(View.GONE);

                }
                break;

            case R.id.btn_sure:
                // Empty input saves 0; otherwise only values from 0 to 180 are stored, so "200" is
                // rejected with a toast, and non-numeric text makes parseInt throw.
                if (TextUtils.isEmpty(et_tip_voice.getText().toString().trim())) {
                    prefs.edit().putInt("voice_time", 0).apply();
                    UIUtils.showToastSafe("保存成功！");
                } else {
                    int i = Integer.parseInt(et_tip_voice.getText().toString().trim());
                    if (i >= 0 && i <= 180) {
                        prefs.edit().putInt("voice_time", i).apply();
                        UIUtils.showToastSafe("保存成功！");
                    } else {
                        UIUtils.showToastSafe("声音间隔只能设置为0~180秒！");
                    }
                }
                break;
            case R.id.rl_check_versions:
                requestVersionInfo();
                break;
            case R.id.rl_printer_setting:
                startActivity(new Intent(SettingActivity.this, PrintSettingActivity.class));
                break;
            case R.id.bt_change_account:
                startActivity(new Intent(SettingActivity.this, ChangeAccountActivity.class));
                break;
            case R.id.bt_log_out:
                showLogoutDialog();
                break;
            case R.id.rl_per:
                openAppSettings(this);
                break;
            case R.id.rl_buy:
                Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://wxaurl.cn/ptUIT9klcku");
                intent.putExtra("title", "购买名厨亮灶摄像头");
                startActivity(intent);
                break;
            case R.id.tv_xieyi:
                Intent intent3 = new Intent(SettingActivity.this, AgreementActivity.class);
                // AgreementActivity receives type "0" here and "1" for the other link.
                intent3.putExtra("type", "0");
                startActivity(intent3);
                break;
            case R.id.tv_zhengce:
                Intent intent4 = new Intent(SettingActivity.this, AgreementActivity.class);
                intent4.putExtra("type", "1");
                startActivity(intent4);
                break;
        }
        // Runs after every click, including navigation clicks, so the stored flags always match
        // the fields.
        prefs.edit().putBoolean("isShake", isShakeEnabled).apply();
        prefs.edit().putBoolean("isTipVoice", isTipVoiceEnabled).apply();
        prefs.edit().putBoolean("is_tuisong", isPushEnabled).apply();
        prefs.edit().putBoolean("isGeXin", isGetuiEnabled).apply();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(finishHomeReceiver);
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial only shows a toast; a grant does not resume a pending download or install.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                UIUtils.showToastSafe("请允许使用写的权限");
            }
        }
    }

    /**
     * * 打开应用系统权限设置界面
     *
     * @param context 上下文对象
     */
    public void openAppSettings(Context context) {
        // Opens this app's system details page; the context argument supplies only the package
        // name, and the intent is started from this activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD and later use the details-settings action with a package URI, while FROYO
        // and earlier target the settings app's details class by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(intent);
    }

}
