/*
 * Asks the user to confirm deleting their account, sends the deletion request, then unregisters
 * push notifications and clears saved login data before returning to the login screen. initData
 * reads the stored username and password, and initView puts that username into the prompt, so the
 * prompt shows the name only if initData has run first. The delete button opens a confirmation
 * dialog. Confirming shows a loading dialog and posts the request with the stored credentials. On
 * success the callback unbinds the Getui alias and the Alibaba push account, then logout clears
 * preference keys, opens LoginActivity and closes this screen.
 */
package com.velnora.lewaimai.shop.function.set;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.iv_shop_logo)
    ImageView iv_shop_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_delete)
    Button  ll_delete;


    private SharedPreferences sharedPreferences;
    /**
     * Mark sent with the request and returned to callBack, so the callback can tell this response
     * apart from any other.
     */
    private static final int REQUEST_DELETE_ACCOUNT = 1;
    private Gson gson = new Gson();
    private String username;
    private String password;
    //加载进度
    private LoadingDialog2 loadingDialog;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // An absent key gives an empty string, so the request is then built with empty
        // credentials.
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_delete_account);
        ButterKnife.bind(this);

        mToolbar.setBackImageViewVisibility(View.VISIBLE);
        mToolbar.setTitleText("注销");
        mToolbar.setMenuText("");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_name.setText("确定要注销"+username+"账号吗？");
    }


    /**
     * Reached through the binding's debounced listener. Only the delete button has a case here.
     */
    @Override
    @OnClick({R.id.ll_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_delete:
                showDeleteConfirmDialog();
                break;
            default:
                break;
        }
    }


    private void requestDeleteAccount(){
        // The parameter map is built from the stored credentials and the endpoint URL.
        HashMap<String, String> map = NormalRequest.NormalRequest(username,password,HttpUrl.deleteAccount);
        // This activity is passed along with REQUEST_DELETE_ACCOUNT, which comes back as the mark
        // in callBack.
        OkhttpUtils.getInstance().excuteOnUiThread2(10, map,HttpUrl.deleteAccount, callBack,REQUEST_DELETE_ACCOUNT,this);

    }

    /**
     * Only a success carrying the delete mark moves on to unbinding and logout. The other outcomes
     * only print a trace, so the screen stays open.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if(mark == REQUEST_DELETE_ACCOUNT){
                System.out.println("进来没有");
                unbindPushAccount();
            }
        }

        @Override
        public void onRequestComplete() {
            // Hides the loading dialog that the confirm button showed before the request.
            super.onRequestComplete();
            System.out.println("进来没有6");
            dismissLoadingDialog();
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            System.out.println("进来没有5");
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            System.out.println("进来没有4");
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            System.out.println("进来没有2");
        }

        @Override
        public void requestPassWordError(int mark) {
            System.out.println("进来没有3");
        }
    };


    private void showDeleteConfirmDialog(){
        View dialogView = View.inflate(this, R.layout.dialog_normal, null);
        final Dialog d = new Dialog(this, R.style.CenterDialogTheme2);
        // Looks up the platform title divider by name. If the dialog has no such view,
        // findViewById gives null and nothing is recoloured.
        int divierId = d.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = d.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView)dialogView.findViewById(R.id.tv_tips1)).setText("是否确定注销?");
        ((TextView)dialogView.findViewById(R.id.tv_tips2)).setVisibility(View.GONE);
        ((TextView)dialogView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) dialogView.findViewById(R.id.tv_confirm)).setText("确定");
        d.setContentView(dialogView);
        // Touching outside cannot dismiss the dialog, so only the two buttons close it.
        d.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing()) {
                    d.dismiss();
                }
            }
        });
        // Looking this up on the dialog works only because setContentView has already attached
        // dialogView.
        d.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing()) {
                    d.dismiss();
                }
                // Shown before the request starts; onRequestComplete hides it again.
                showLoadingDialog();
                requestDeleteAccount();
            }
        });
        d.show();
    }

    public void unbindPushAccount() {
        // A separate dialog from loadingDialog, local to this unbind sequence and dismissed in
        // every branch below.
        final LoadingDialog loading = new LoadingDialog(this, R.style.transparentDialog2, "正在退出登录，请稍等……");
        try {
            // The password is cleared first, so it is already gone even if a later step throws.
            sharedPreferences.edit().putString("password", null).apply();
            loading.show();
            // The Getui alias is removed for the stored username.
            unbindPushAlias(sharedPreferences.getString("username", ""));
            boolean change = sharedPreferences.getBoolean("IsMain", true);
            // Both callbacks dismiss the dialog and call logout, so the user is logged out whether
            // or not the unbind succeeds.
            PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: " + response);
                    if(loading!=null&&loading.isShowing()){
                        loading.dismiss();
                    }
                    logout();

                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: " + errorCode + " s1: " + errorMessage);
                    if(loading!=null&&loading.isShowing()){
                        loading.dismiss();
                    }
                    logout();

                }
            });
        } catch (Exception e1) {
            System.out.println("测试错误：" + e1.toString());
            if(loading.isShowing()){
                loading.dismiss();
            }
            logout();
        }


    }
    private void logout() {
        // Storing null for a key in SharedPreferences removes that key. The username is not
        // cleared here.
        sharedPreferences.edit().putString("password", null).apply();
        sharedPreferences.edit().putString("visiblepass", null).apply();
        sharedPreferences.edit().putString("is_gray_upgrade", null).apply();
        sharedPreferences.edit().putString("role_type",null).apply();

        // The login screen is started and this activity finished, so Back does not return to the
        // deletion prompt.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    private void unbindPushAlias(final String account) {
        // Skips the unbind when Getui has no client id, so an unregistered client makes no call.
        if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
            // The alias passed is the MD5 of the account string.
            boolean result = PushManager.getInstance().unBindAlias(getApplicationContext(), MD5.MD5(account), true);
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + result + "MD5:" + MD5.MD5(account));
        }
    }

    private void showLoadingDialog() {
        // Created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this, R.style.transparentDialog);
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // The guard makes calling this before any show, or calling it twice, do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Public entry point for dismissLoadingDialog.
     */
    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }
}
