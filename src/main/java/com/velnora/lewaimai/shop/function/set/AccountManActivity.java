/*
 * Lists the accounts remembered on this device and lets the user remove one, reading and writing
 * everything through the app's SharedPreferences. initData loads the current credentials and the
 * JSON-encoded account list and moves the logged-in account to the front; initView binds the views
 * and hands that same list object to the adapter. Each row's clear button opens a bottom dialog:
 * removing another account just rewrites the stored list, while removing the logged-in one goes
 * through logout, which unbinds both push services, wipes the stored credentials and opens
 * LoginActivity. The adapter only sees the loaded list if initData runs before initView, because
 * initData replaces the accounts object.
 */
package com.velnora.lewaimai.shop.function.set;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.user.AccountPassBean;
import com.velnora.lewaimai.shop.bean.user.LoginResponse;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;

public class AccountManActivity extends BaseActivity {
    @BindView(R.id.toolbar_img_back)
    ImageView toolbar_img_back;
    @BindView(R.id.toolbar_tv_title)
    TextView toolbar_tv_title;
    @BindView(R.id.toolbar_tv_menu)
    TextView toolbar_tv_menu;
    @BindView(R.id.lv)
    ListView lv;
    private Dialog dialog;
    /**
     * Shared with the adapter as the same object; every removal below mutates it in place, so the
     * list view and the saved JSON stay in step.
     */
    private ArrayList<AccountPassBean> accounts = new ArrayList<>();
    private boolean flag = false;
    private SharedPreferences prefs;
    public String account;
    /**
     * Username of the logged-in account as read in initData; it decides whether deleting a row
     * needs a full logout.
     */
    public String username;
    public String password;
    public String visiblePass;

    private String mode = "0";
    /**
     * Raw JSON of the saved account list under the userlist key; an empty value leaves accounts as
     * the empty list created above.
     */
    private String userListJson;
    private String tempUsername;
    private String tempPassword;

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        visiblePass = prefs.getString("visiblepass", "");

        userListJson = prefs.getString("userlist", "");
        if (!TextUtils.isEmpty(userListJson)) {
            // The anonymous TypeToken subclass keeps the ArrayList<AccountPassBean> element type
            // for Gson, which erasure would otherwise lose.
            accounts = new Gson().fromJson(userListJson, new TypeToken<ArrayList<AccountPassBean>>() {
            }.getType());
            //将当前登录的账号放入第一位
            for (int i = 0; i < accounts.size(); i++) {
                // Example: saved [a, b, c] with username b matches at i=1, so b is removed and
                // reinserted at 0, giving [b, a, c]; a match at index 0 is already in place and is
                // skipped, and the loop goes on to later entries.
                if (accounts.get(i).username.equals(username) && i!=0) {
                    AccountPassBean bean = accounts.get(i);
                   // Removing before inserting keeps index i valid, and the break stops the loop
                   // since the shifted indexes no longer match the iteration.
                   accounts.remove(i);
                   accounts.add(0,bean);
                    break;
                }
            }
        }
    }

    private AccountAdapter adapter;
    private LoginResponse loginResponse;
    private LoadingDialog loadingDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_account_man);
        ButterKnife.bind(this);

        toolbar_tv_title.setText("管理");
        toolbar_tv_menu.setText("取消");

        toolbar_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter keeps a reference to accounts, not a copy, so notifyDataSetChanged after a
        // removal shows the new contents.
        adapter = new AccountAdapter(accounts);
        lv.setAdapter(adapter);
    }

    private static final int REQUEST_CODE = 1;
    private static final int RESULT_CODE = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * postion is the row index of the account being removed; it is carried through the
     * asynchronous unbind callback into clearAccountAndLogin.
     */
    private void logout(int postion) {
        // The action string is the package name plus /finishHome; only receivers registered for
        // that exact action get it.
        sendBroadcast(new Intent(getPackageName() + "/finishHome"));

        final LoadingDialog progressDialog = new LoadingDialog(AccountManActivity.this, R.style.transparentDialog2, "正在退出登录，请稍等……");
        progressDialog.show();

        unbindPushAlias(username);

        prefs.getBoolean("IsMain", true);
        // Both the success and the failure callback dismiss the progress dialog and finish the
        // logout, so a failed push unbind never stops the account from being removed.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                com.velnora.lewaimai.shop.util.MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: " + response);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                clearAccountAndLogin(postion);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                com.velnora.lewaimai.shop.util.MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: " + errorCode + " s1: " + errorMessage);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                clearAccountAndLogin(postion);
            }
        });

    }

    /**
     * Writing null through putString removes each key, so later reads fall back to their defaults;
     * each commit writes synchronously before the next edit.
     */
    private void clearAccountAndLogin(int postion) {
        prefs.edit().putString("username", null).commit();
        prefs.edit().putString("password", null).commit();
        prefs.edit().putString("visiblepass", null).commit();
        prefs.edit().putString("is_gray_upgrade", null).commit();
        prefs.edit().putString("role_type", null).commit();

        //删除当前账号密码
        accounts.remove(postion);
        // The shortened list is saved back as JSON so the next initData no longer offers this
        // account.
        prefs.edit().putString("userlist", new Gson().toJson(accounts)).commit();

        // dialog is the delete confirmation opened by showDeleteDialog, the only path into logout,
        // so it is already set when this runs.
        dialog.dismiss();

        // The int extra type 2 is passed to LoginActivity; this activity is not finished here.
        Intent intent = new Intent(AccountManActivity.this, LoginActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * account and postion are captured by the dialog's listeners; postion must still match the
     * account's index in accounts when the user confirms.
     */
    private void showDeleteDialog(final AccountPassBean account, final int postion) {
        View contentView = UIUtils.inflate(R.layout.dialog_delete_account);
        TextView tv_info = (TextView) contentView.findViewById(R.id.tv_info);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_info.setText("清除账号【" + account.username + "】的登录记录");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing against the logged-in username picks the path: the current account
                // needs logout and a return to login, any other account is only removed from the
                // saved list.
                if (account.username.equals(username)) { //清除的是当前登录的账号,则退出之后删除缓存的密码
                    logout(postion);
                } else {
                    //删除其他账号密码
                    accounts.remove(postion);
                    // Saves the list and refreshes the rows; this branch closes the confirmation
                    // directly, while the logout branch closes it in clearAccountAndLogin.
                    prefs.edit().putString("userlist", new Gson().toJson(accounts)).commit();
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog field is overwritten on each call, so it refers to the most recently opened
        // confirmation.
        dialog = DialogUtils.BottonDialog(AccountManActivity.this, contentView);
        dialog.show();
    }

    /**
     * The alias passed to unBindAlias is the MD5 hash of the username; the call is skipped when
     * PushManager reports no client id, and its result is only logged.
     */
    private void unbindPushAlias(String username) {
        if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + PushManager.getInstance().unBindAlias(getApplicationContext(), com.velnora.lewaimai.shop.util.MD5.MD5(username), true) + "MD5:" + com.velnora.lewaimai.shop.util.MD5.MD5(username));
        }
    }

    public class AccountAdapter extends MyBaseAdapter {

        private ArrayList<AccountPassBean> items;

        /**
         * Rows are read straight from the list passed in, which is the activity's accounts object.
         */
        private AccountAdapter(ArrayList<AccountPassBean> items) {
            super(items);
            this.items = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // position is captured by the clear listener below, so each rebind installs a fresh
            // listener carrying the row's current index.
            final AccountPassBean bean = items.get(position);

            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(AccountManActivity.this, R.layout.item_account_info, null);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.clearView = (TextView) convertView.findViewById(R.id.tv_clear);
                holder.nowView = (TextView) convertView.findViewById(R.id.tv_now);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(bean.username);
            // Every row hides the tv_now view and shows the clear button, including the logged-in
            // account at the top.
            holder.nowView.setVisibility(View.GONE);
            holder.clearView.setVisibility(View.VISIBLE);

            holder.clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(bean,position);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            TextView nameView;
            TextView clearView;
            TextView nowView;
        }

    }
}
