/*
 * Settings screen for the shake and sound toggles, a version check that can download and install a
 * new apk, and logout. initData loads the shared preferences and credentials, and initView shows
 * the stored toggles and routes clicks to onClick, which saves a toggle or sends a request. The
 * version check (what 3) and logout (what 2) both answer through SettingHandler. A newer version
 * opens a dialog whose confirm listener downloads the apk on a background thread and then calls
 * installApk through the handler. The apk path is built both in installApk and in the confirm
 * listener, and the two must stay equal.
 */
package com.velnora.lewaimai.shop.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.VersoinUpDateInfo;
import com.velnora.lewaimai.shop.http.VersoinUpDateInfo.VersionInfo;
import com.velnora.lewaimai.shop.javabean.LogoutRequest;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class SettingActivity extends BaseActivity implements OnClickListener, NavigationOptionListener {
    private CheckBox shakeCheckBox;
    private CheckBox voiceCheckBox;
    private RelativeLayout checkVersionsLayout;
    SharedPreferences preferences;
    private String userName;
    private String password;
    /**
     * Shared by onClick and the logout answer; each change is followed by commit, which writes it
     * synchronously.
     */
    private SharedPreferences.Editor editor;
    Gson loader;
    TextView checkVersionsText;
    private Button logoutButton;
    public static boolean enabled = true;
    /**
     * Set on the main thread when the update is confirmed, then written to by the download thread.
     */
    File apkFile;


    /**
     * Both requests reply through this one handler and are told apart by their what codes, 3 for
     * the version check and 2 for logout.
     */
    private Handler handler = new SettingHandler(this, this);


    /**
     * Shows the dialog offering the new version.
     */
    final void showUpdateDialog(final VersionInfo versionInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本");
        builder.setMessage(versionInfo.tips);
        builder.setIcon(R.mipmap.ic_launcher);

        // With cancel turned off, back or an outside touch does not close the dialog; only one of
        // its two buttons does.
        builder.setCancelable(false);
        builder.setPositiveButton("立即升级", new UpdateConfirmListener(this, versionInfo));
        builder.setNegativeButton("稍后再说", new UpdateCancelListener(this));
        builder.show();
    }

    /**
     * Compares two versions as numbers with their dots removed.
     */
    private boolean isVersionLower(String clientVer, String servicerVer) {
        // Dots are removed and the rest is parsed as one integer, e.g. "2.1.3" becomes 213 and
        // "2.1.4" becomes 214, so 213 < 214 gives true. Any character that is not a digit makes
        // parseInt throw NumberFormatException.
        int version1 = Integer.parseInt(clientVer.replace(".", ""));
        int version2 = Integer.parseInt(servicerVer.replace(".", ""));
        return version1 < version2;
    }

    /**
     * Returns the installed version name, or null if it cannot be read.
     */
    final String getVersionName() {
        PackageManager packManager = getPackageManager();
        PackageInfo packInfo = null;
        String version = null;
        try {
            packInfo = packManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            version = packInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private void requestVersionInfo() {
        // No request body is sent; the answer arrives in SettingHandler with what 3.
        SendRequestToServicer.sendRequest(null, HttpUrl.getVersion, handler, 3);
    }

    private void showLogoutDialog() {
        // Shown first so that the custom layout set below replaces the content the AlertDialog
        // installs when it is created; set before show, it would be overwritten.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_xit);
        Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) window.findViewById(R.id.bt_confirm);
        // Confirming only sends the logout request; the dialog is not dismissed here, and the
        // screen closes once the answer arrives.
        bt_confirm.setOnClickListener(new LogoutConfirmListener(this));
        bt_cancel.setOnClickListener(new LogoutCancelListener(this, dialog));
    }

    /**
     * Opens the downloaded apk with the package installer.
     */
    final void installApk() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        // Must name the same file the update listener downloads to: lewaimaisjb.apk in the
        // lewaimai folder of external storage.
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lewaimai/" + "lewaimaisjb.apk")), "application/vnd.android.package-archive");
        startActivityForResult(intent, 0);
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // initView reads these preferences, so initData has to have run before it.
        preferences = BaseApplication.getPreferences();
        editor = preferences.edit();
        // The defaults here are null, not the "" used on the other screens, so an absent key puts
        // null into the logout request.
        userName = preferences.getString("username", null);
        password = preferences.getString("password", null);
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_setting);

        Navigation navigation = (Navigation) findViewById(R.id.setting_titel);
        navigation.setMenuVisible(false);
        navigation.setTitle("设置");
        navigation.setNavigationOptionListener(this);

        shakeCheckBox = (CheckBox) findViewById(R.id.cb_shake);
        voiceCheckBox = (CheckBox) findViewById(R.id.cb_voice);
        // A toggle that was never saved starts checked. The keys isSheckOn and isBellOn must match
        // the ones onClick writes.
        if (preferences.getBoolean("isSheckOn", true)) {
            shakeCheckBox.setChecked(true);
        } else {
            shakeCheckBox.setChecked(false);
        }

        if (preferences.getBoolean("isBellOn", true)) {
            voiceCheckBox.setChecked(true);
        } else {
            voiceCheckBox.setChecked(false);
        }

        checkVersionsLayout = (RelativeLayout) findViewById(R.id.rl_check_versions);
        checkVersionsText = (TextView) findViewById(R.id.tv_check_versions);

        logoutButton = (Button) findViewById(R.id.bt_log_out);
        logoutButton.setOnClickListener(this);
        checkVersionsLayout.setOnClickListener(this);
        shakeCheckBox.setOnClickListener(this);
        voiceCheckBox.setOnClickListener(this);
    }

    public void requestLogout() {
        String userType = null;
        // The stored flag picks the user type sent to the server: true sends "2", while false or
        // an absent key sends "1".
        boolean usertype = preferences.getBoolean("usertype", false);
        if (usertype) {
            userType = "2";
        } else {
            userType = "1";
        }
        LogoutRequest logoutRequest = new LogoutRequest(userName, password, userType);
        // The answer comes back with what 2, which clears the password and opens the login screen.
        SendRequestToServicer.sendRequest(logoutRequest, HttpUrl.deleteclientid, handler, 2);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A CheckBox flips its own state before the click listener runs, so isChecked already
            // gives the new value that is saved here.
            case R.id.cb_shake:
                if (shakeCheckBox.isChecked()) {
                    editor.putBoolean("isSheckOn", true);
                } else {
                    editor.putBoolean("isSheckOn", false);
                }
                editor.commit();
                break;
            case R.id.cb_voice:
                if (voiceCheckBox.isChecked()) {
                    editor.putBoolean("isBellOn", true);
                } else {
                    editor.putBoolean("isBellOn", false);
                }
                editor.commit();
                break;

            // Each tap sends one version request; the result shows up in checkVersionsText.
            case R.id.rl_check_versions:
                requestVersionInfo();
                break;

            case R.id.bt_log_out:
                showLogoutDialog();
                break;
        }
    }

    /**
     * The version check's answer (what 3) offers the newer version or says this one is the
     * newest; the logout's answer (what 2) forgets the password and opens the login screen.
     */
    class SettingHandler extends BaseHandler {
        SettingHandler(Context context, SettingActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // The codes match the requests: 3 comes from requestVersionInfo and 2 from
            // requestLogout.
            if (what == 3) {
                // A new parser is made for each answer and stored in the shared loader field.
                loader = new Gson();
                VersionInfo versionInfo = loader.fromJson(json.toString(), VersoinUpDateInfo.class).data;
                // Only a strictly higher server number offers the update; an equal number counts
                // as the newest version.
                if (isVersionLower(getVersionName(), versionInfo.newest_version)) {
                    checkVersionsText.setText("有新的版本需要更新");
                    showUpdateDialog(versionInfo);
                } else {
                    checkVersionsText.setText("已是最新版本");
                    UIUtils.showToastSafe("已是最新版本");
                }
            } else if (what == 2) {
                // putString with null removes the key, so later reads of "password" get their
                // default value.
                editor.putString("password", null);
                editor.commit();
                // The login screen is started first, then this screen is closed.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * "立即升级": the new apk is downloaded to the file installApk opens, then installed.
     */
    class UpdateConfirmListener implements DialogInterface.OnClickListener {
        private final VersionInfo versionInfo;

        UpdateConfirmListener(SettingActivity activity, VersionInfo versionInfo) {
            this.versionInfo = versionInfo;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The update dialog closes first; the download then runs with no progress display.
            dialog.dismiss();
            apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lewaimai/" + "lewaimaisjb.apk");
            // Android does not allow network access on the main thread, so the download runs on
            // its own thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Creates the lewaimai folder if it is absent; the result is not checked,
                        // so a failure shows up only when the output stream is opened.
                        apkFile.getParentFile().mkdirs();
                        try (InputStream in = new URL(versionInfo.url).openStream();
                             OutputStream out = new FileOutputStream(apkFile)) {
                            // Copies in 2048-byte chunks until read returns -1 at the end of the
                            // stream, writing only the len bytes that each read filled.
                            byte[] buf = new byte[2048];
                            for (int len; (len = in.read(buf)) != -1; ) {
                                out.write(buf, 0, len);
                            }
                        }
                        // Reached only after the try block has closed both streams, so installApk
                        // sees the complete file; post hands the call to the handler's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                installApk();
                            }
                        });
                    } catch (Exception e) {
                        // Any failure, in the network or in the file, ends here with a toast and
                        // no install; a partly written file can remain at apkFile.
                        UIUtils.showToastSafe("下载失败！请重试");
                    }
                }
            }).start();
        }
    }

    class UpdateCancelListener implements DialogInterface.OnClickListener {
        UpdateCancelListener(SettingActivity activity) {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    class LogoutConfirmListener implements OnClickListener {
        LogoutConfirmListener(SettingActivity activity) {
        }

        @Override
        public void onClick(View v) {
            requestLogout();
        }
    }

    class LogoutCancelListener implements OnClickListener {
        private final AlertDialog dialog;

        /**
         * The dialog is kept so that the cancel button can dismiss the dialog it belongs to.
         */
        LogoutCancelListener(SettingActivity activity, AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
