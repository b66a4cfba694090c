/*
 * Runs the community-buy screen: a three-tab bottom bar swaps the order, manager and mine
 * fragments inside one container, while startup work runs around it. initData reads stored
 * credentials, registers a receiver for home-key and finish broadcasts, may start a keep-alive
 * service, builds the fragment list and requests the version check. initView then binds views,
 * opens the order tab and requests ad and user-info data. All three server replies return to one
 * shared callback keyed by a mark constant, which caches ad images, triggers the update dialog or
 * posts user info over EventBus. An accepted update downloads the APK on a background thread,
 * checks storage and unknown-source install permission, then hands the file to the installer and
 * ends the process.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.GetAdResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.VersoinUpDateInfo;
import com.velnora.lewaimai.shop.bean.qucan.UserInfoEvent;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.function.qucan.QuFragment;
import com.velnora.lewaimai.shop.function.yuncan.WaitYunFragment;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.KeepLiveService2;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * switchTab, called from initView, reads the fragments list that initData fills, so the
 * BaseActivity lifecycle must run initData first.
 */
public class CommunityBuyActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in initView; none may be touched before that call.
     */
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rb_order)
    LinearLayout rb_order;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.rb_manager)
    LinearLayout rb_manager;
    @BindView(R.id.iv_manager)
    ImageView iv_manager;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.rb_mine)
    LinearLayout rb_mine;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_mine)
    TextView tv_mine;

    /**
     * Fragment currently shown in fl_content. It starts as an unattached placeholder from
     * initDefaultFragment so the first switchFragment has something to hide.
     */
    private BaseFragment currentFragment;
    /**
     * Tab ids double as case labels in switchTab, so they must be compile-time constants.
     */
    private static final int ID_ORDER = R.id.rb_order;
    private static final int ID_MANAGER = R.id.rb_manager;
    private static final int ID_MINE = R.id.rb_mine;
    /**
     * Order matters: switchTab casts index 0 to COrderTabFragment, 1 to CManagerFragment and 2 to
     * CMineFragment.
     */
    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;

    /**
     * Marks are passed with each request and echoed back to callBack so its switch can tell the
     * replies apart.
     */
    private static final int REQUEST_USER_INFO = 1000;
    private static final int MARK_AD = 3;
    private static final int MARK_VERSION = 6;

    private HomeKeyReceiver homeKeyReceiver;
    private Dialog secureDialog;
    private ProgressDialog progressDialog;
    /**
     * Set by the version reply: true when the installed version is below the server's minimum,
     * which makes the later button in the update dialog exit the app.
     */
    public boolean mustUpdate = true;
    public UserInfoResponse userInfo;
    private SharedPreferences prefs;
    private String username, password;
    String roleType;
    private static final int REQUEST_STORAGE_PERMISSION = 9;       // 权限请求码
    private View rootView;
    /**
     * Target of the APK download. It is written on the OkHttp callback thread and read by
     * installWhenPermitted, installApk and the 10086 settings result.
     */
    private File apkFile;

    /**
     * Built as a field initializer, so it is bound to the main thread's looper and messages sent
     * from the download thread are handled there. Only what 5, sent by installWhenPermitted, does
     * anything: it shows the unknown-sources dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 5) {
                showUnknownSourcesDialog();
            }
            return true;
        }
    });

    /**
     * Shared callback for every OkhttpUtils request in this activity; the mark argument selects
     * the branch.
     */
    private BaseCallBack callBack = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failures only go to the account-freeze handler, whatever the mark.
            ActivityUtils.processingAccountFreeze(CommunityBuyActivity.this, jsonObj);

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_AD:
                    GetAdResponse adResponse = gson.fromJson(jsonObj.toString(), GetAdResponse.class);
                    // Each image is downloaded only when its URL differs, ignoring case, from the
                    // one saved after the last successful download, and only when storage
                    // permission is already granted. The saved URL is written by the download
                    // thread, so a failed download is retried on the next reply.
                    if (!TextUtils.isEmpty(adResponse.data.big_image)) {
                        if (!adResponse.data.big_image.equalsIgnoreCase(prefs.getString("bigadurl", ""))
                                && ContextCompat.checkSelfPermission(CommunityBuyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            downloadBigAd(adResponse.data.big_image);
                        }
                    }
                    if (!TextUtils.isEmpty(adResponse.data.small_image)) {
                        if (!adResponse.data.small_image.equalsIgnoreCase(prefs.getString("smalladurl", ""))
                                && ContextCompat.checkSelfPermission(CommunityBuyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            downloadSmallAd(adResponse.data.small_image);
                        }
                    }
                    // Jump target and positions are stored on every ad reply, even when no image
                    // is downloaded.
                    prefs.edit().putString("small_image_jump_url", adResponse.data.small_image_jump_url).apply();
                    prefs.edit().putString("small_image_position", adResponse.data.small_image_position).apply();
                    prefs.edit().putString("big_image_position", adResponse.data.big_image_position).apply();
                    break;
                case MARK_VERSION:
                    // The reply carries two thresholds: version is the minimum allowed and
                    // newest_version is the latest offered.
                    VersoinUpDateInfo.VersionInfo versionInfo = gson.fromJson(jsonObj.toString(), VersoinUpDateInfo.class).data;
                    String currentVersion = getVersionName();
                    mustUpdate = isOlderVersion(currentVersion, versionInfo.version);// 当前版本是否小于绝对新版的--为了是否关闭界面
                    SharedPreferences.Editor editor = prefs.edit();
                    // If the installed version is not below newest_version, checkupdata becomes
                    // true and nothing else is stored. Otherwise the dialog shows and the URL and
                    // tips are saved with checkupdata false. For example, installed 2.3.1 against
                    // newest 2.4.0 compares 231 < 240 and takes the else branch.
                    if (!isOlderVersion(currentVersion, versionInfo.newest_version)) {
                        editor.putBoolean("checkupdata", true);
                        editor.apply();
                    } else {
                        showUpdateDialog(versionInfo);
                        editor.putBoolean("checkupdata", false);
                        editor.putString("updataurl", versionInfo.url);
                        editor.putString("updatainfo", versionInfo.tips);
                        editor.apply();
                    }
                    break;
                case REQUEST_USER_INFO:
                    userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    // commit writes synchronously, so the gray-upgrade flag is on disk before
                    // subscribers receive the event.
                    prefs.edit().putString("is_gray_upgrade", userInfo.data.is_gray).commit();
                    // Subscribers get the info through EventBus; getUserInfo returns the same
                    // object afterwards.
                    EventBus.getDefault().post(new UserInfoEvent(userInfo));
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity without finishing this activity.
            startActivity(new Intent(CommunityBuyActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };
    /**
     * Single delayed retry of the alias binding, scheduled by bindPushAlias after a failed bind.
     * It does not reschedule itself, so each bindPushAlias call leads to at most one retry.
     */
    private Runnable bindPushRunnable = new Runnable() {
        @Override
        public void run() {
            if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
                // The alias is the MD5 of the stored username. The result lands in a static flag
                // on BaseApplication, and bindPush reads that flag to skip further binds.
                BaseApplication.gtAliasBound = PushManager.getInstance().bindAlias(getApplicationContext(), MD5.MD5(username));
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt bindAlias绑定：" + BaseApplication.gtAliasBound + "MD5:" + MD5.MD5(username));
                //添加标签
                Tag tag = new Tag();
                if (prefs.getBoolean("IsMain", true)) {
                    tag.setName("admin");
                } else {
                    tag.setName("employee");
                }
                Tag[] tags = new Tag[]{tag};
                // The role tag follows IsMain and defaults to admin when the key is absent. The
                // current time in milliseconds, as a string, is passed as the third setTag
                // argument.
                PushManager.getInstance().setTag(getApplicationContext(), tags, System.currentTimeMillis() + "");
            }
        }
    };

    /**
     * Binds the alias only once PushManager reports a client id. On failure it retries once after
     * 1200 ms through bindPushRunnable; on success it sets the role tag right away.
     */
    private void bindPushAlias() {
        if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
            BaseApplication.gtAliasBound = PushManager.getInstance().bindAlias(getApplicationContext(), MD5.MD5(username));
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt bindAlias绑定：" + BaseApplication.gtAliasBound + "MD5:" + MD5.MD5(username));
            if (!BaseApplication.gtAliasBound) {
                handler.postDelayed(bindPushRunnable, 1200);
            } else {
                //添加标签
                Tag tag = new Tag();
                if (prefs.getBoolean("IsMain", true)) {
                    tag.setName("admin");
                } else {
                    tag.setName("employee");
                }
                Tag[] tags = new Tag[]{tag};
                PushManager.getInstance().setTag(getApplicationContext(), tags, System.currentTimeMillis() + "");
            }
        }
    }

    /**
     * 阿里、个推推送绑定
     */
    private void bindPush() {
        // The account bind needs both stored credentials non-empty. It runs on every resume,
        // unlike the alias bind, which stops once the static flag is true.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            bindAliAccount();
        }
        if (!BaseApplication.gtAliasBound) {
            // 绑定个推别名
            bindPushAlias();
        }
    }

    /**
     * Returns true for an empty array too, so a permission request that comes back with no results
     * counts as granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's settings detail page. If starting it throws, a toast asks the user to grant
     * the permissions by hand.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * Gate before installing. Without storage permission it requests code 9. On Android O and
     * later, without install-from-unknown-sources rights, it posts message 5 to show the settings
     * dialog. Otherwise it installs apkFile. BaseApplication.isRequestingPermission is set in both
     * waiting branches.
     */
    private void installWhenPermitted() {
        // 检查存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            BaseApplication.isRequestingPermission = true;// 标记下
            // 请求存储权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    BaseApplication.isRequestingPermission = true;// 标记下
                    // Posted through handler so the dialog is built on the main thread even when
                    // this runs from the download callback.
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
     * Requests only the permissions still needed, under REQUEST_PERMISSIONS. If none are needed,
     * it shows the secure-notice dialog directly; otherwise onRequestPermissionsResult shows it
     * after a grant.
     */
    private void requestMissingPermissions(String... permissions) {
        List<String> permissionsToRequest = findPermissionsToRequest(permissions);
        if (permissionsToRequest != null && !permissionsToRequest.isEmpty()) {
            // 需要请求权限
            ActivityCompat.requestPermissions(this,
                    permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    REQUEST_PERMISSIONS);
        } else {
            // 已经有权限了
            showSecureDialog();
        }
    }


    /**
     * The version check sends only the username; the reply comes back to callBack under
     * MARK_VERSION.
     */
    private void requestAppVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getandroidversionUrl, callBack, MARK_VERSION, CommunityBuyActivity.this);
    }


    /**
     * Drops every dot and compares what remains as integers. For example, 2.3.1 against 2.4.0
     * gives 231 < 240, which is true. Any non-digit left in either string makes parseInt throw
     * NumberFormatException.
     */
    private boolean isOlderVersion(String currentVersion, String purposeVersion) {
        currentVersion = currentVersion.replace(".", "");
        purposeVersion = purposeVersion.replace(".", "");
        int currentVersionInt = Integer.parseInt(currentVersion);
        int purposeVersionInt = Integer.parseInt(purposeVersion);
        return currentVersionInt < purposeVersionInt;
    }

    /**
     * Picks a permission if it is not granted, or if the system says a rationale should be shown.
     * It always returns a list, which may be empty.
     */
    private List<String> findPermissionsToRequest(String[] permissions) {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // 没有权限就要去请求
                permissionsToRequest.add(permission);
            }
        }
        return permissionsToRequest;
    }


    /**
     * NormalRequest builds the parameter map from the stored username, password and URL; the reply
     * arrives under REQUEST_USER_INFO.
     */
    private void requestUserInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getuserinfoUrl, callBack, REQUEST_USER_INFO, CommunityBuyActivity.this);
    }

    /**
     * Returns the installed versionName, or null when the package lookup throws
     * NameNotFoundException.
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        String versionName = null;
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }


    /**
     * Placeholder that is never added to the container; switchFragment hides it on the first tab
     * switch and then replaces it as currentFragment.
     */
    private void initDefaultFragment() {
        currentFragment = new WaitYunFragment();
    }

    /**
     * Hands the APK to the system installer. Android N and later need a FileProvider content URI
     * plus a read grant, while older versions take a plain file URI. Read and write grants go to
     * every activity that resolves the intent. After startActivity the process is killed, so
     * nothing after this call runs.
     */
    private void installApk(File apkFile) {
        if (apkFile != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(CommunityBuyActivity.this, getString(R.string.less_provider_file_authorities), apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }
            if (apkUri != null) {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(intent);
                Process.killProcess(Process.myPid()); // 强制关闭当前进程
            } else {
                UIUtils.showToastSafe("出错了");
            }
        } else {
            UIUtils.showToastSafe("出错了");
        }
    }

    /**
     * Listens for the system-dialogs-close broadcast, whose reason extra identifies home-key
     * presses, and for a package-scoped finishHome action that finishes this activity. It is
     * registered in initData and unregistered in onDestroy.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        static final String REASON_EXTRA = "reason";
        static final String REASON_HOME_KEY = "homekey";
        static final String REASON_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                // A broadcast with no action throws on equals here; the catch below swallows that
                // and any other exception.
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(REASON_EXTRA);
                    if (reason != null) {
                        if (reason.equals(REASON_HOME_KEY)) {
                            // A home-key press marks the app as no longer in front; a recent-apps
                            // press changes nothing.
                            prefs.edit().putBoolean("AppIsTop", false).apply();
                        } else if (reason.equals(REASON_RECENT_APPS)) {
                        }
                    }
                } else if (action.equals(getPackageName() + "/" + "finishHome")) {
                    System.out.println("测试退出");
                    finish();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Starts the launcher instead of finishing, so the activity stays alive in the background.
     */
    private void goToHomeScreen() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Highlights the chosen tab in green (0xff4caf50), greys the other two (0xff999999), shows its
     * fragment and asks it to refresh. The casts depend on the list order built in initData, and
     * unknown ids do nothing.
     */
    private void switchTab(int id) {

        switch (id) {
            case ID_ORDER: {
                BaseFragment to = fragments.get(0);
                iv_order.setImageResource(R.mipmap.card_qu_select);
                tv_order.setTextColor(0xff4caf50);
                iv_manager.setImageResource(R.mipmap.now_qu_not_select);
                tv_manager.setTextColor(0xff999999);
                iv_mine.setImageResource(R.mipmap.normal_my);
                tv_mine.setTextColor(0xff999999);
                switchFragment(to);
                // The refresh runs on every selection, including reselecting the shown tab, where
                // switchFragment itself does nothing.
                COrderTabFragment orderTabFragment = (COrderTabFragment) to;
                orderTabFragment.refreshData();
                break;
            }
            case ID_MANAGER: {
                BaseFragment to = fragments.get(1);
                iv_order.setImageResource(R.mipmap.card_qu_not_select);
                tv_order.setTextColor(0xff999999);
                iv_manager.setImageResource(R.mipmap.now_qu_select);
                tv_manager.setTextColor(0xff4caf50);
                iv_mine.setImageResource(R.mipmap.normal_my);
                tv_mine.setTextColor(0xff999999);
                switchFragment(to);
                CManagerFragment cManagerFragment = (CManagerFragment) to;
                cManagerFragment.refreshCurrent();
                break;
            }
            case ID_MINE: {
                BaseFragment to = fragments.get(2);
                iv_order.setImageResource(R.mipmap.card_qu_not_select);
                tv_order.setTextColor(0xff999999);
                iv_manager.setImageResource(R.mipmap.now_qu_not_select);
                tv_manager.setTextColor(0xff999999);
                iv_mine.setImageResource(R.mipmap.checked_my);
                tv_mine.setTextColor(0xff4caf50);
                switchFragment(to);
                CMineFragment cMineFragment = (CMineFragment) to;
                cMineFragment.refresh();
                break;
            }
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.rb_manager, R.id.rb_mine, R.id.rb_order})
    public void onClick(View v) {
        // ButterKnife routes clicks on the three tab layouts here; the view id picks the tab.
        switchTab(v.getId());
    }


    /**
     * Non-cancelable notice after a denied permission. Both buttons end by showing the
     * secure-notice dialog, and the positive one first opens the app settings.
     */
    private void showLocationPermissionDialog() {
        // 权限被拒绝，显示提示并引导到设置页面
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("需要您允许位置权限，才能更好地接单。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSecureDialog();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 打开应用详情设置页面
                openAppSettings();
                showSecureDialog();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shown when installing from unknown sources is not allowed. Cancel finishes the activity;
     * Settings opens the per-app permission page under request code 10086, which onActivityResult
     * handles.
     */
    private void showUnknownSourcesDialog() {
        // 没有安装未知来源应用的权限，显示提示并引导到设置页面
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, 10086);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Only REQUEST_PERMISSIONS results are handled here; other codes go only to the superclass.
     * Any denial shows the location dialog and clears permissionGranted, so onResume stops
     * re-requesting and shows the secure-notice dialog instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSIONS) {
            if (!allGranted(grantResults)) {
                showLocationPermissionDialog();
                permissionGranted = false;
            } else {
                showSecureDialog();
            }
        }
    }

    /**
     * Holds the latest REQUEST_USER_INFO reply or the value passed to setUserInfo; it is null
     * before either.
     */
    public UserInfoResponse getUserInfo() {
        return userInfo;
    }

    /**
     * Replaces the cached info and notifies EventBus subscribers the way a server reply does, but
     * writes nothing to prefs.
     */
    public void setUserInfo(UserInfoResponse userInfo) {
        this.userInfo = userInfo;
        EventBus.getDefault().post(new UserInfoEvent(userInfo));

    }

    /**
     * 切换fragment
     *
     * @param to
     */
    public void switchFragment(BaseFragment to) {
        // Adds the target on its first display and only shows it afterwards, hiding the current
        // fragment either way, so fragment state survives tab changes. Passing the current
        // fragment does nothing.
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(currentFragment).add(R.id.fl_content, to).commit();
            } else {
                transaction.hide(currentFragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            // Updated right after commit, which runs asynchronously, so currentFragment points to
            // the target before the transaction executes.
            currentFragment = to;
        }
    }

    /**
     * Plain values with getters and setters; nothing in this file reads them. They default to "0"
     * and 1.
     */
    private String isMine = "0";
    private int tabIndex = 1;

    public String getIsMine() {
        return isMine;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Shows the order fragment without updating the tab icons or calling refreshData, unlike
     * switchTab.
     */
    public void showOrderTab() {
        switchFragment(fragments.get(0));
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    /**
     * Forwards the counts only when the shown fragment is a QuFragment; otherwise they are
     * dropped.
     */
    public void updateQuCounts(ArrayList<Integer> counts) {
        if (currentFragment instanceof QuFragment) {
            ((QuFragment) currentFragment).setBottomCounts(counts);
        }
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Prepares what initView relies on: prefs, stored credentials, the receiver, the optional
     * keep-alive service and the fragment list, then sends the version request.
     */
    @Override
    public void initData() {
        fragments = new ArrayList<>();
        prefs = BaseApplication.getSharedPrefs();
        // Sets isShouldRebindAliYun on every creation; no code in this file reads it.
        prefs.edit().putBoolean("isShouldRebindAliYun", true).apply();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");

        // 注册HomeKey广播
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(getPackageName() + "/" + "finishHome");
        registerReceiver(homeKeyReceiver, intentFilter);

        // The keep-alive service starts only when is_tuisong is true. Android O and later need
        // startForegroundService to start it from here.
        if (prefs.getBoolean("is_tuisong", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(CommunityBuyActivity.this,  KeepLiveService2.class));
            } else {
                startService(new Intent(CommunityBuyActivity.this, KeepLiveService2.class));
            }
        }

        fragments.clear();
        // The order added here fixes the casts in switchTab: order, manager, mine.
        fragments.add(new COrderTabFragment());
        fragments.add(new CManagerFragment());
        fragments.add(new CMineFragment());
        fragmentManager = getSupportFragmentManager();
        requestAppVersion(); // 检查版本更新

    }

    /**
     * Inflates and binds the layout, sets the placeholder fragment, opens the order tab, records
     * privacy consent for the map and location SDKs, and fires the ad and user-info requests.
     */
    @Override
    public void initView() {
        rootView = View.inflate(this, R.layout.activity_community_buy, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        initDefaultFragment();
        switchTab(R.id.rb_order);

        // Privacy consent for both map providers is set unconditionally on every creation.
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(true);

        // 高德地图
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);


        // 请求广告
        requestAdvertisement();
        // 请求用户信息
        requestUserInfo();
    }



    /**
     * Code 0 only prints the scanned text. Code 10086 returns from the unknown-sources settings
     * page: RESULT_OK installs directly, and anything else reruns installWhenPermitted, which
     * checks again and may show the dialog again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0://扫描二维码结果
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    System.out.println("测试扫码：" + result);
                }
                break;
            case 10086:
                if (resultCode == RESULT_OK) {
                    installApk(apkFile);
                } else {
                    installWhenPermitted();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the agreement in a non-cancelable dialog unless the feature is off (open_guard_window
     * absent or "0"), this user already accepted it, or it is already showing. Accepting stores a
     * per-user flag keyed "username:isReadSecure"; refusing opens LoginActivity and finishes.
     */
    private void showSecureDialog() {
        if (prefs.getString("open_guard_window", "0").equals("0")) {
            return;
        }
        if (prefs.getBoolean(prefs.getString("username", "") + ":" + "isReadSecure", false)) {
            return;
        }
        if (secureDialog != null) {
            if (secureDialog.isShowing()) {
                return;
            }
        }
        View view = UIUtils.inflate(R.layout.dialog_show_secure);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setInitialScale(0);
        // The HTML comes from the guard_safe_content pref, wrapped by UIUtils.getHtmlData and
        // loaded with no base URL.
        webView.loadDataWithBaseURL(null, UIUtils.getHtmlData(prefs.getString("guard_safe_content", "")), "text/html", "UTF-8", null);
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secureDialog.dismiss();
                startActivity(new Intent(CommunityBuyActivity.this, LoginActivity.class));
                finish();
            }
        });
        view.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secureDialog.dismiss();
                prefs.edit().putBoolean(prefs.getString("username", "") + ":" + "isReadSecure", true).apply();
            }
        });
        secureDialog = DialogUtils.centerDialog4(this, view);
        secureDialog.setCancelable(false);
        secureDialog.setCanceledOnTouchOutside(false);
        secureDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData.
        unregisterReceiver(homeKeyReceiver);// 注销HomeKey广播
    }

    /**
     * Non-cancelable update prompt. Upgrade starts downloadApk. Later exits the app only when
     * mustUpdate says the installed version is below the minimum; otherwise it just closes the
     * dialog.
     */
    private void showUpdateDialog(final VersoinUpDateInfo.VersionInfo versionInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本");
        builder.setMessage("最新版本：" + versionInfo.newest_version + "\n\n" + versionInfo.tips);
        builder.setIcon(R.mipmap.notify);
        builder.setCancelable(false);

        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadApk(versionInfo);

            }
        });
        builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mustUpdate) {
                    exitApp();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Downloads the APK on an OkHttp background thread with a one-hour read timeout and a
     * horizontal progress dialog. On success it checks install permissions through
     * installWhenPermitted and then dismisses the dialog.
     */
    private void downloadApk(final VersoinUpDateInfo.VersionInfo versionInfo) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("下载中");
        progressDialog.setMessage("正在下载更新文件...");
        final String filePath = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(versionInfo.url));
        System.out.println("测试下载地址：" + filePath);
        OkHttpClient client = null;
        client = new OkHttpClient.Builder()
                .readTimeout(60 * 60, TimeUnit.SECONDS)
                .build();
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop the URL is switched to plain http; this changes versionInfo.url
            // itself, not a copy.
            versionInfo.url = versionInfo.url.replace("https:", "http:");
        }
        MyLogUtils.printf(MyLogUtils.DEBUG, "dow", versionInfo.url);
        Request.Builder builder = new Request.Builder();
        // The request carries OkhttpUtils.getUserAgent() as its User-Agent header.
        builder.removeHeader("User-Agent");
        builder.addHeader("User-Agent", OkhttpUtils.getUserAgent());
        final Request request = (builder).url(versionInfo.url).build();
        progressDialog.show();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                long total = 0;
                long temp = 0;
                // OkHttp reports -1 when the server sends no length; the value is cast to int for
                // setMax.
                final long contentLength = response.body().contentLength();
                try {
                    is = response.body().byteStream();
                    apkFile = new File(filePath);
                    fos = new FileOutputStream(apkFile);
                    while ((len = is.read(buf)) != -1) {
                        temp = total + len;
                        total = temp;
                        fos.write(buf, 0, len);
                        // Each read of up to 2048 bytes posts a progress update to the main
                        // looper, because the dialog can't be touched from this thread. For
                        // example, a 4096-byte file read in two full chunks posts twice and ends
                        // at 4096 of 4096.
                        final long finalTemp = total;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setMax((int) contentLength);
                                progressDialog.setProgress((int) (1.0 * finalTemp));
                            }
                        });
                    }
                    fos.flush();
                    // Runs chmod 777 on the saved file in a child process. A failure to start it
                    // is only printed, and the install still proceeds.
                    String[] commands = new String[3];
                    commands[0] = "chmod";
                    commands[1] = "777";
                    commands[2] = apkFile.getPath();
                    ProcessBuilder builder = new ProcessBuilder(commands);
                    try {
                        builder.start();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } catch (IOException e) {
                    // Read or write errors dismiss the dialog, show a toast and return before the
                    // install step.
                    progressDialog.dismiss();
                    UIUtils.showToastSafe("下载失败！请重试");
                    return;
                } finally {
                    // Both streams are closed quietly on every path, including the early return.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
                // 在操作完apk文件后，开始检查安装应用权限
                installWhenPermitted();
                // Dismissed after installWhenPermitted returns; when that call reaches installApk,
                // the process is already gone.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Fetches the large ad on a new thread with a synchronous call, decodes it and saves it as
     * bigad. The URL is recorded only after the save, so callBack downloads it again if this
     * fails. IO errors are only printed.
     */
    private void downloadBigAd(final String url) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                OkHttpClient client = new OkHttpClient();
                final Request request = new Request.Builder().url(url).build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    FileUtils.saveBitmap(bitmap, "bigad", CommunityBuyActivity.this);
                    System.out.println("测试环境2");
                    prefs.edit().putString("bigadurl", url).apply();
                } catch (IOException e) {
                    System.out.println("测试环境" + e.toString());
                }
            }
        }.start();
    }

    /**
     * Same flow as downloadBigAd for the small image: it is saved as smallad and recorded under
     * smalladurl, and IO errors are ignored.
     */
    private void downloadSmallAd(final String url) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                OkHttpClient client = new OkHttpClient();
                final Request request = new Request.Builder().url(url).build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    FileUtils.saveBitmap(bitmap, "smallad", CommunityBuyActivity.this);
                    prefs.edit().putString("smalladurl", url).apply();
                } catch (IOException e) {

                }
            }
        }.start();
    }

    /**
     * Code for the onResume permission batch, separate from REQUEST_STORAGE_PERMISSION, which
     * installWhenPermitted uses.
     */
    private static final int REQUEST_PERMISSIONS = 1001;
    /**
     * Checked on every resume while permissionGranted is true.
     */
    protected String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Cleared after a denial so later resumes show the secure-notice dialog instead of asking
     * again; nothing in this file sets it back to true.
     */
    private boolean permissionGranted = true;

    private void refreshOnResume() {
    }

    /**
     * Every resume runs the permission check or the notice, marks the app as in front, restores
     * print settings and rebinds push.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (permissionGranted) {
            requestMissingPermissions(requiredPermissions);
        } else {
            showSecureDialog();
        }
        prefs.edit().putBoolean("AppIsTop", true).apply();
        // When is_use_gprs_print is stored as false, both BLE and GPRS printing are switched on.
        // When the key is absent, the default true leaves everything unchanged.
        if (!prefs.getBoolean("is_use_gprs_print", true)) {
            prefs.edit().putBoolean("is_use_ble_print", true).apply();
            prefs.edit().putBoolean("is_use_gprs_print", true).apply();
        }

        bindPush();

        refreshOnResume();
    }

    /**
     * Back and home never close the activity. The task moves to the background, or the launcher is
     * started when the manufacturer string matches one vendor. The app is then marked as not in
     * front and the key is consumed. If any of this throws, default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//改写物理按键--返回的逻辑
        if ((KeyEvent.KEYCODE_BACK == keyCode) || (KeyEvent.KEYCODE_HOME == keyCode)) {
            try {
                if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                    goToHomeScreen();
                } else {
                    moveTaskToBack(true);
                }
                prefs.edit().putBoolean("AppIsTop", false).apply();
                return true;
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds the cloud push account to the MD5 of the username. Only on success does it bind a
     * single role tag, admin or employee depending on IsMain. Both outcomes are only logged.
     */
    private void bindAliAccount() {
        PushServiceFactory.getCloudPushService().bindAccount(MD5.MD5(username), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindAccount绑定成功：" + response + PushServiceFactory.getCloudPushService().getDeviceId());
                String[] tags = new String[1];
                if (prefs.getBoolean("IsMain", true)) {
                    tags[0] = "admin";
                } else {
                    tags[0] = "employee";
                }
                CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
                // 绑定标签
                cloudPushService.bindTag(2, tags, "", new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindTag绑定成功：" + response);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindTag绑定失败：errorcode:" + errorCode + "\n" + "errormsg:" + errorMessage);
                    }
                });
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindAccount绑定失败：errorcode:" + errorCode + "\n" + "errormsg:" + errorMessage);
            }
        });
    }

    /**
     * 拉取广告数据
     */
    private void requestAdvertisement() {
        // The ad request carries no parameters; its reply is handled under MARK_AD.
        HashMap<String, String> params = new HashMap<>();
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getAdUrl, callBack, MARK_AD, this);
    }
}
