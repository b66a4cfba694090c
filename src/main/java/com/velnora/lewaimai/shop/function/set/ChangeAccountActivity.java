/*
 * Lists the accounts saved on the device and logs in as one of them when it is tapped, keeping the
 * signed-in account pinned at the top of the list. A successful login request copies the
 * response's role, permission and contact fields into the shared preferences. Unless a
 * gray-upgrade check has already succeeded in this screen, that check runs next. After the check
 * succeeds, or after it fails with a request error, logout broadcasts a finish signal, unbinds the
 * push aliases and opens the home activity chosen by role type. One callback object serves both
 * requests and tells them apart by request code. A login failure with an update code can download
 * an APK, compare its signatures with the installed package and pass it to the system installer.
 */
package com.velnora.lewaimai.shop.function.set;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.MainActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.GrayBean;
import com.velnora.lewaimai.shop.bean.LoginRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.user.AccountPassBean;
import com.velnora.lewaimai.shop.bean.user.LoginResponse;
import com.velnora.lewaimai.shop.function.communitybuy.CommunityBuyActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupBuyActivity;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpstairsActivity;
import com.velnora.lewaimai.shop.function.yuncan.YunCanActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PowerManager;
import com.velnora.lewaimai.shop.util.RomUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.networkutils.utils.HttpsUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ChangeAccountActivity extends BaseActivity {

    /**
     * Built over the same list object as accountList, so in-place changes to that list show up
     * after notifyDataSetChanged.
     */
    private AccountAdapter accountAdapter;
    /**
     * Read once in initData and not updated afterwards; it marks the "now" row, blocks taps on
     * that row, and is the alias unbound by logout.
     */
    public String currentUsername;
    public String savedPassword;
    public String savedVisiblePass;
    /**
     * Set when a row is tapped and sent in both the login and gray requests; it is also the
     * username saved when the login response carries none.
     */
    public String selectedUsername;
    /**
     * Raw JSON of the "userlist" preference, parsed into accountList.
     */
    private String userListJson;
    /**
     * Credentials of the tapped account; they are written to preferences only inside
     * requestSuccess after the login succeeds.
     */
    private String selectedPassword;
    private String selectedVisiblePass;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.toolbar_tv_menu)
    TextView toolbar_tv_menu;
    @BindView(R.id.toolbar_tv_title)
    TextView toolbar_tv_title;
    @BindView(R.id.toolbar_img_back)
    ImageView toolbar_img_back;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Progress dialog for the APK download; the download callbacks dismiss it on failure and after
     * the install step.
     */
    private AlertDialog apkDialog;
    /**
     * Registered in initData and unregistered in onDestroy, so both must run as a pair.
     */
    private FinishHomeReceiver finishHomeReceiver;
    /**
     * Request code passed to OkhttpUtils for the login call; it is also the value 1 used for the
     * account management screen in initView and onActivityResult.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * onRequestPermissionsResult handles this code only by showing a toast when the grant is
     * refused.
     */
    private static final int REQUEST_PERMISSION = 9; //下载app权限
    /**
     * The error callbacks test this code to send a failed gray check into the logout and
     * navigation path.
     */
    private static final int REQUEST_GRAY_UPGRADE = 22;
    /**
     * Holds the last parsed login response, from either success or failure; the gray-success
     * branch reads role_type from it, so a login success must have set it first.
     */
    private LoginResponse loginResponse;
    /**
     * Becomes true only when a gray check succeeds; later logins from this screen then skip the
     * check and go straight to logout and navigation.
     */
    private boolean grayChecked = false;
    private LoadingDialog loadingDialog;
    /**
     * App-wide preferences from BaseApplication, assigned in initData; onActivityResult and every
     * callback that reads it depend on that having run.
     */
    private SharedPreferences prefs;
    /**
     * Sent as the login type; it starts as "0", and login sets it to "1" when RomUtil.isXiaoMi()
     * returns true.
     */
    private String loginType = "0";
    /**
     * Starts empty, so the adapter has a valid list even when no "userlist" preference exists.
     */
    private ArrayList<AccountPassBean> accountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();

        currentUsername = prefs.getString("username", "");
        savedPassword = prefs.getString("password", "");
        savedVisiblePass = prefs.getString("visiblepass", "");

        userListJson = prefs.getString("userlist", "");
        // With an empty or missing "userlist" preference, accountList stays the empty list created
        // with the field.
        if (!TextUtils.isEmpty(userListJson)) {
            accountList = new Gson().fromJson(userListJson, new TypeToken<ArrayList<AccountPassBean>>() {
            }.getType());
            // move the current account to the top of the list
            for (int i = 0; i < accountList.size(); i++) {
                // Example: with the list [a, b, c] and c current, c is removed at index 2 and
                // inserted at 0, giving [c, a, b]; the i != 0 test leaves a list that is already
                // in order alone, and break stops after the first match.
                if (accountList.get(i).username.equals(currentUsername) && i != 0) {
                    AccountPassBean accountPassBean = accountList.get(i);
                    accountList.remove(i);
                    accountList.add(0, accountPassBean);
                    break;
                }
            }
        }
        // The action is the package name plus "/finishHome", the same action logout broadcasts, so
        // this screen also finishes itself when logout runs.
        finishHomeReceiver = new FinishHomeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + "/finishHome");
        registerReceiver(finishHomeReceiver, intentFilter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);
        toolbar_tv_title.setText("切换账号");
        toolbar_tv_menu.setText("管理");
        toolbar_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens account management with request code 1; onActivityResult reloads the list
                // from preferences on return.
                startActivityForResult(new Intent(ChangeAccountActivity.this, AccountManActivity.class), 1);
            }
        });


        // The adapter wraps accountList itself, which is why onActivityResult clears and refills
        // that list instead of assigning a new one.
        accountAdapter = new AccountAdapter(accountList);
        lv.setAdapter(accountAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap on the current account does nothing; any other row copies its three
                // credential fields before starting the login request.
                if (!accountList.get(i).username.equals(currentUsername)) {
                    selectedUsername = accountList.get(i).username;
                    selectedPassword = accountList.get(i).password;
                    selectedVisiblePass = accountList.get(i).visiblepass;
                    login();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded for any result code from account management, because entries may
        // have been removed there.
        if (requestCode == 1) {
            userListJson = prefs.getString("userlist", "");
            if (!TextUtils.isEmpty(userListJson)) {
                accountList.clear();
                // Refilling in place keeps the adapter pointing at the same list; the move-to-top
                // loop below repeats the ordering done in initData.
                accountList.addAll(new Gson().fromJson(userListJson, new TypeToken<ArrayList<AccountPassBean>>() {
                }.getType()));
                for (int i = 0; i < accountList.size(); i++) {
                    if (accountList.get(i).username.equals(currentUsername) && i != 0) {
                        AccountPassBean accountPassBean = accountList.get(i);
                        accountList.remove(i);
                        accountList.add(0, accountPassBean);
                        break;
                    }
                }
            } else {
                // An empty preference means every saved account was removed, so the list is
                // cleared and the ListView shows nothing.
                accountList.clear();
            }
            accountAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.ll_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_other:
                // Opens the separate login screen for an account that is not in the saved list.
                startActivity(new Intent(ChangeAccountActivity.this, OtherLoginActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishHomeReceiver);
        super.onDestroy();
    }

    private void login() {
        // Once set to "1", loginType keeps that value for later taps on this screen.
        if (RomUtil.isXiaoMi()) {
            loginType = "1";
        }
        HashMap<String, String> map = LoginRequest.newLoginRequest(selectedUsername, selectedPassword, HttpUrl.loginUrl, loginType);
        // The response arrives in baseCallBack under REQUEST_LOGIN, which parses it and stores the
        // session fields.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.loginUrl, baseCallBack, REQUEST_LOGIN, this);
    }

    // called once the push account has been unbound; nothing more to do here
    private void onUnbindDone() {
    }


    class FinishHomeReceiver extends BroadcastReceiver {
        static final String SYSTEM_REASON = "reason";
        static final String SYSTEM_HOME_KEY = "homekey";
        static final String SYSTEM_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // The screen finishes on the finish broadcast; any exception, such as a null
                // action, is caught and ignored so the receiver never crashes the app.
                if (action.equals(getPackageName() + "/finishHome")) {
                    System.out.println("测试退出");
                    finish();
                }
            } catch (Exception e) {

            }
        }
    }

    public class AccountAdapter extends MyBaseAdapter {
        private ArrayList<AccountPassBean> accounts;

        /**
         * Keeps its own reference to the list it passed to the base adapter, so getView reads the
         * same entries that back the adapter.
         */
        private AccountAdapter(ArrayList<AccountPassBean> accounts) {
            super(accounts);
            this.accounts = accounts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountPassBean item = accounts.get(position);
            ViewHolder holder;
            // Standard view recycling: a new row is inflated and its three TextViews cached in a
            // ViewHolder tag only when no recycled view is offered.
            if (convertView == null) {
                convertView = View.inflate(ChangeAccountActivity.this, R.layout.item_account_info, null);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.tv_name);
                holder.clearView = convertView.findViewById(R.id.tv_clear);
                holder.nowTag = convertView.findViewById(R.id.tv_now);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameView.setText(item.username);

            // Only the row whose username equals currentUsername shows the "now" tag; the
            // visibility is set in both branches because recycled rows keep their previous state.
            if (item.username.equals(currentUsername)) {
                holder.nowTag.setVisibility(View.VISIBLE);
            } else {
                holder.nowTag.setVisibility(View.GONE);
            }
            // The clear control is always hidden on this screen.
            holder.clearView.setVisibility(View.GONE);
            return convertView;
        }


        public class ViewHolder {
            TextView nameView;
            TextView clearView;
            TextView nowTag;
        }
    }


    /**
     * One callback serves both the login and the gray-upgrade requests, and each method branches
     * on the request code it receives.
     */
    private BaseCallBack baseCallBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int requestCode, Exception e) {
            // A network error on the gray check is passed into requestFailed with null JSON, whose
            // catch branch then logs out and navigates even though the check never answered.
            if (requestCode == REQUEST_GRAY_UPGRADE) {
                requestFailed(null, requestCode);
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObject, int requestCode) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (requestCode == REQUEST_GRAY_UPGRADE) {
                    // The throw jumps straight into the catch below, which is the only place a
                    // failed gray check leads to logout and navigation.
                    throw new IllegalStateException("gray upgrade request failed");
                }
                // For login failures the errcode decides the reaction: 10029 shows the kick-out
                // dialog, 10030 offers an update, and any other code only dismisses the loading
                // dialog.
                loginResponse = gson.fromJson(jsonObject.toString(), LoginResponse.class);
                if (loginResponse.errcode.equals("10029")) {
                    showKickOutDialog();
                } else if (loginResponse.errcode.equals("10030")) {  //需要更新
                    View dialog_view = UIUtils.inflate(R.layout.dialog_login_two);
                    final Dialog dialog = DialogUtils.centerDialog(ChangeAccountActivity.this, dialog_view);
                    Button bt_cancel = dialog_view.findViewById(R.id.bt_cancel);
                    Button bt_confirm = dialog_view.findViewById(R.id.bt_confirm);
                    bt_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // errmsg is used as the download URL. If write permission is missing,
                            // only the permission request is made and the download is not started
                            // from this click.
                            if (!TextUtils.isEmpty(loginResponse.errmsg)) {
                                if (ContextCompat.checkSelfPermission(ChangeAccountActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    BaseApplication.isRequestingUpdatePermission = true;
                                    // 申请WRITE_EXTERNAL_STORAGE权限
                                    ActivityCompat.requestPermissions(ChangeAccountActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            REQUEST_PERMISSION);
                                } else {
                                    downloadApk(loginResponse.errmsg);
                                }
                            }
                            // The update dialog closes whether or not a download was started.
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
                }
            } catch (Exception e) {
                // Parse errors from a login failure also land here, but only gray-request failures
                // act. The role type comes from preferences, which the login success already
                // wrote. Example: "14" or "15" opens GroupBuyActivity, while a missing value falls
                // back to "0" and opens HomeActivity.
                if (requestCode == REQUEST_GRAY_UPGRADE) {
                    logout();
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
        public void requstJsonError(Object str, int requestCode, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestPassWordError(int requestCode) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                prefs.edit().putString("password", null).apply();
                prefs.edit().putString("visiblepass", null).apply();
                prefs.edit().putBoolean("isLogin", false).apply();
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObject, int requestCode) {
            if (requestCode == REQUEST_LOGIN) {
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {

                }
                // Parsed into the field so the gray-success branch can read role_type later.
                loginResponse = gson.fromJson(jsonObject.toString(), LoginResponse.class);
                prefs.edit().putString("has_delivery_area", loginResponse.data.has_delivery_area).apply();
                prefs.edit().putString("employee_id", loginResponse.data.employee_id).apply();
                // "1" is stored first as the default and is replaced only by a non-empty
                // is_phone_order from the transfer station info.
                prefs.edit().putString("is_phone_order", "1").apply();
                if (loginResponse.data.transferStationInfo != null) {
                    try {
                        // transferStationInfo is converted to JSON and back to turn it into a
                        // StationInfo; if that conversion throws, the default "1" is written
                        // again.
                        String json = new Gson().toJson(loginResponse.data.transferStationInfo);
                        LoginResponse.StationInfo station = new Gson().fromJson(json, LoginResponse.StationInfo.class);
                        if (!TextUtils.isEmpty(station.is_phone_order)) {
                            prefs.edit().putString("is_phone_order", station.is_phone_order).apply();
                        }
                    } catch (Exception e) {
                        prefs.edit().putString("is_phone_order", "1").apply();
                    }
                }
                prefs.edit().putString("open_guard_window", loginResponse.data.open_guard_window).apply();//是否开启守护窗口
                prefs.edit().putString("guard_safe_content", loginResponse.data.guard_safe_content).apply();
                prefs.edit().putInt("is_open_withdraw", loginResponse.data.is_open_withdraw).apply();
                prefs.edit().putString("role_type", loginResponse.data.role_type).apply();
                // If the response's username is empty, the tapped account's username is saved
                // instead.
                prefs.edit().putString("username", !TextUtils.isEmpty(loginResponse.data.username) ? loginResponse.data.username : selectedUsername).apply();
                // The password is written with commit, so it is on disk before this method
                // continues; the other keys use apply and are written later.
                prefs.edit().putString("password", selectedPassword).commit();
                prefs.edit().putString("visiblepass", selectedVisiblePass).apply();
                prefs.edit().putString("user_id", loginResponse.data.user_id).apply();
                prefs.edit().putString("user_type", loginResponse.data.user_type).apply();
                prefs.edit().putString("shop_stauts", loginResponse.data.shop_stauts).apply();
                PowerManager.initPower(prefs);
                // Role "17" forces is_order and is_statistics to "1"; every other role takes both
                // from the authority object in the response.
                if (loginResponse.data.role_type.equals("17")) {
                    prefs.edit().putString("is_order", "1").apply();  //订单
                } else {
                    prefs.edit().putString("is_order", loginResponse.data.authority.is_order).apply();  //订单
                }
                prefs.edit().putString("is_shop", loginResponse.data.authority.is_shop).apply();
                if (loginResponse.data.role_type.equals("17")) {
                    prefs.edit().putString("is_statistics", "1").apply();//统计
                } else {
                    prefs.edit().putString("is_statistics", loginResponse.data.authority.is_statistics).apply();
                }
                prefs.edit().putString("is_errand", loginResponse.data.authority.is_errand).apply();   //配送
                prefs.edit().putString("is_customer", loginResponse.data.authority.is_customer).apply();
                prefs.edit().putString("is_point", loginResponse.data.authority.is_point).apply();   //积分
                prefs.edit().putString("is_finance", loginResponse.data.authority.is_finance).apply();
                prefs.edit().putString("is_account", loginResponse.data.authority.is_account).apply();
                prefs.edit().putString("is_shouyintai_list", loginResponse.data.authority.is_shouyintai_list).apply();
                prefs.edit().putString("delivery_mode", loginResponse.data.delivery_mode).apply();
                prefs.edit().putString("service_phone", loginResponse.data.service_phone).apply();// 服务电话
                prefs.edit().putString("link_phone", loginResponse.data.link_phone).apply();// 联系方式
                prefs.edit().putString("shop_name", loginResponse.data.shop_name).apply(); //店铺名
                // shop_ids is stored as a JSON string, not as separate entries.
                String shop_ids = new Gson().toJson(loginResponse.data.shop_ids);
                prefs.edit().putString("shop_ids", shop_ids).apply(); // 用户关联ids
                MainActivity.loggedIn = true;
                if (!TextUtils.isEmpty(loginResponse.data.lwm_sess_token)) {
                    SharedPreferencesUtil.saveSessToken(loginResponse.data.lwm_sess_token);
                }
                SharedPreferencesUtil.saveUserId(loginResponse.data.user_id);
                // On the first success the gray check is sent, and navigation waits for its
                // response. Once a gray check has succeeded, the app logs out and navigates here
                // directly.
                if (!grayChecked) {
                    checkGrayUpgrade();
                } else {
                    logout();
                    // Reset after logout so the home screens see the push alias as not yet bound
                    // for the new account.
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
                // The tag is the current time in milliseconds, saved both in preferences and on
                // the application object so they hold the same value.
                String loginTag = String.valueOf(System.currentTimeMillis());
                prefs.edit().putString("loginTag", loginTag).apply();
                BaseApplication.getInstance().setLoginTag(loginTag);
            } else if (requestCode == REQUEST_GRAY_UPGRADE) {  //灰度发布校验
                GrayBean grayBean = new Gson().fromJson(jsonObject.toString(), GrayBean.class);
                // Written with commit so the flag is on disk before the next activity opens.
                prefs.edit().putString("is_gray_upgrade", grayBean.data.gray_upgrade).commit();
                grayChecked = true;
                logout();
                BaseApplication.homeGtAliasBound = false;
                // Uses the role from the login response saved in requestSuccess; the gray response
                // carries only the upgrade flag.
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
    };

    private void checkGrayUpgrade() {
        // Checks the selected (new) account; the reply returns through baseCallBack under
        // REQUEST_GRAY_UPGRADE.
        HashMap<String, String> map = NormalRequest.grayRequest(selectedUsername, "2");
        OkhttpUtils.getInstance().excuteOnUiThread3(10, map, HttpUrl.GRAY_UPGRADE, baseCallBack, REQUEST_GRAY_UPGRADE, this);
    }

    private void logout() {
        // Every receiver registered for this action finishes its screen, including this activity's
        // own FinishHomeReceiver.
        sendBroadcast(new Intent(getPackageName() + "/finishHome"));
        // This local dialog hides the field of the same name, and both push callbacks below
        // dismiss this local one.
        LoadingDialog loadingDialog = new LoadingDialog(ChangeAccountActivity.this, R.style.transparentDialog2, "正在退出登录，请稍等……");
        loadingDialog.show();
        // Unbinds the alias of the account that was active when the screen opened, not the one
        // just logged in.
        unbindPush(currentUsername);
        prefs.getBoolean("IsMain", true);
        // The cloud push unbind ends the same way whether it succeeds or fails: it logs, closes
        // the dialog and calls onUnbindDone.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: " + response);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                onUnbindDone();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: " + errorCode + " s1: " + errorMessage);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                onUnbindDone();
            }
        });
    }

    private void unbindPush(final String alias) {
        String clientId = PushManager.getInstance().getClientid(getApplicationContext());
        // With no client id from PushManager, no alias unbind is attempted.
        if (clientId == null) {
            return;
        }
        // The alias is sent as its MD5.MD5 value, which is the same value written to the log line
        // below.
        boolean result = PushManager.getInstance().unBindAlias(getApplicationContext(), MD5.MD5(alias), true);
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + result + "MD5:" + MD5.MD5(alias));
    }

    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            // The archive's signatures are read from the file without installing it, and the
            // installed package's signatures are read for comparison.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A file that cannot be parsed, or a missing or empty signature array on either side,
            // counts as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!getPackageName().equals(archive.packageName)) {
                return false;
            }
            // The signatures are compared as sets, so order does not matter and duplicates
            // collapse. Any exception, such as an unknown package, returns false.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    private void installApk(File file) {
        // A null file or a signature mismatch stops the install and shows only an error toast.
        if (file != null && hasSameSignature(file)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is set so the installer starts as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = null;
            // 7.0及以上需通过FileProvider获取content://形式的Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), file);
                // The read grant lets the installer open the content Uri built by FileProvider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(file);
            }
            if (apkUri != null) {
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                startActivity(intent);
            } else {
                UIUtils.showToastSafe("出错了");
            }
        } else {
            UIUtils.showToastSafe("出错了");
        }
    }

    private void showKickOutDialog() {
        // Single-button dialog whose confirm button only closes it.
        View dialog_view = UIUtils.inflate(R.layout.dialog_login_one);
        final Dialog dialog = DialogUtils.centerDialog(ChangeAccountActivity.this, dialog_view);
        Button bt_confirm = dialog_view.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void downloadApk(final String fileUrl) {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_loading_apk, null);
        final TextView tv_percent = (TextView) dialog_view.findViewById(R.id.tv_percent);
        final TextView tv_all = (TextView) dialog_view.findViewById(R.id.tv_all);
        final ProgressBar progressBar = (ProgressBar) dialog_view.findViewById(R.id.progressBar);
        build.setView(dialog_view);
        apkDialog = build.create();
        // The target path comes from FileUtils using the file name taken from the URL; any
        // existing file there is deleted so the download starts fresh.
        String apkFilePath = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(fileUrl));
        final String filePath = apkFilePath;
        File file = new File(apkFilePath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        String url;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            url = fileUrl.replace("https:", "http:");
        } else {
            url = fileUrl;
        }
        // The default User-Agent is replaced with the app's own value from OkhttpUtils.
        Request request = new Request.Builder().removeHeader("User-Agent")
                .addHeader("User-Agent", OkhttpUtils.getUserAgent())
                .url(url)
                .build();
        apkDialog.show();
        // Sizes are shown with at most two decimals, so 5.126 MB is shown as "5.13".
        final NumberFormat instance = NumberFormat.getInstance();
        instance.setMaximumFractionDigits(2);
        // enqueue runs the callbacks on a background OkHttp thread, which is why the progress
        // views are updated through a main-looper Handler.
        client.newCall(request).enqueue(new Callback() {
            // Remembers the written file so installApk can be called with it after the streams
            // close.
            private File file;

            @Override
            public void onFailure(Call call, IOException e) {
                apkDialog.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                byte[] bArr = new byte[2048];
                final String[] percentSize = new String[1];
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    // Bytes are converted to megabytes: a contentLength of 10485760 gives an
                    // allSize of 10.0.
                    float allSize = (float) response.body().contentLength() / 1048576;
                    progressBar.setMax(100);
                    percentSize[0] = instance.format(allSize);
                    long now = 0;
                    this.file = new File(filePath);
                    fileOutputStream = new FileOutputStream(this.file);
                    // Each read of up to 2048 bytes is written to the file before a progress
                    // update is posted.
                    while (true) {
                        final int read = inputStream.read(bArr);
                        if (read == -1) break;
                        now += read;
                        fileOutputStream.write(bArr, 0, read);
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final float nowSize = now / 1048576f;
                        // Example: after 3145728 of 10485760 bytes, nowSize is 3.0 and nowPro is
                        // (int)(3.0 / 10.0 * 100) = 30.
                        final int nowPro = (int) (nowSize / allSize * 100);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_all.setText(instance.format(nowSize) + "M /" + percentSize[0] + "M");
                                tv_percent.setText(nowPro + "%");
                                progressBar.setProgress(nowPro);
                            }
                        });
                    }
                    fileOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        response.body().close();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (th instanceof IOException) {
                        apkDialog.dismiss();
                        UIUtils.showToastSafe("下载失败！请重试");
                        return;
                    }
                    throw th;
                }
                // The normal path closes the response body and streams before installing, so the
                // APK is fully written when the installer reads it.
                try {
                    response.body().close();
                    inputStream.close();
                } catch (IOException ignored) {
                }
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }

                // Permission is checked again before installing; if it is missing, only the
                // permission request is made and this callback does not install.
                if (ContextCompat.checkSelfPermission(ChangeAccountActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(ChangeAccountActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_PERMISSION);
                } else {
                    installApk(this.file);
                }
                // The progress dialog closes after the install intent is sent or the permission is
                // requested.
                apkDialog.dismiss();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // An empty result array, which Android returns when the request is cancelled, is
                // treated the same as a refusal; a grant starts nothing here.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    UIUtils.showToastSafe("请允许使用写的权限");
                }
                break;
        }
    }
}
