/*
 * Lets the user set a new password for the user name passed in the launching intent under
 * "username". Two password fields feed a pair of text watchers that enable the confirm button only
 * while both fields are non-empty. Eye icons toggle each field between masked and plain text.
 * Tapping confirm checks that the two entries match, shows a loading dialog and posts the request
 * through OkhttpUtils with CHANGE_PASS_MARK. callBack closes the dialog when the request
 * completes, and on success it returns RESULT_OK and finishes; ButterKnife.bind in initView must
 * run before any bound field here is used.
 */
package com.velnora.lewaimai.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.CodeRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ResetPassActivity extends BaseActivity {
    /**
     * Request tag passed with the reset call; requestSuccess acts only when the reply carries this
     * value.
     */
    private static final int CHANGE_PASS_MARK = 1;
    /**
     * Read in initData from the intent; it is null if the extra is absent and is sent as is.
     */
    private String userName;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_re_pass)
    EditText et_re_pass;
    /**
     * Created lazily on the first submit and reused afterwards, so repeated submits show a single
     * dialog.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.iv_pass)
    ImageView iv_pass;
    @BindView(R.id.iv_re_pass)
    ImageView iv_re_pass;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * These flags track whether each field currently shows plain text; each starts false and flips
     * on every tap of its eye icon.
     */
    private boolean passVisible = false;
    private boolean rePassVisible = false;
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // The null check is needed because the dialog exists only after a submit, and the
            // isShowing check covers a dialog that is already gone. Dismissing it here releases
            // the screen whatever the outcome.
            if (ResetPassActivity.this.loadingDialog != null && ResetPassActivity.this.loadingDialog.isShowing()) {
                ResetPassActivity.this.loadingDialog.dismiss();
            }
            super.onRequestComplete();
        }

        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {
            // Failure replies are passed with their body to ActivityUtils.processingAccountFreeze;
            // no toast is shown from here.
            ActivityUtils.processingAccountFreeze(ResetPassActivity.this, jsonObject);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this activity, so this activity stays on
            // the back stack.
            ResetPassActivity.this.startActivity(new Intent(ResetPassActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObject, int mark) {
            // Other marks are ignored.
            if (mark == CHANGE_PASS_MARK) {
                UIUtils.showToastSafe("修改成功！");
                // RESULT_OK tells the caller the reset succeeded.
                ResetPassActivity.this.setResult(RESULT_OK);
                ResetPassActivity.this.finish();
            }
        }

        // Left empty: these outcomes produce no toast or navigation from this screen.
        @Override
        public void onRequestError(Call call, int mark, Exception exc) {
        }

        @Override
        public void requstJsonError(Object obj, int mark, Exception exc) {
        }
    };

    @Override
    public void initData() {
        this.userName = getIntent().getStringExtra("username");
    }

    @Override
    @OnClick({R.id.iv_pass, R.id.iv_re_pass, R.id.tv_sure})
    public void onClick(View view) {
        // One handler serves all three bound views, and it picks the action by view id.
        int id = view.getId();
        if (id == R.id.iv_pass) {
            // Example: the first tap sets passVisible to true, shows the open-eye icon and reveals
            // the text; a second tap reverses all three.
            if (!this.passVisible) {
                this.passVisible = true;
                this.iv_pass.setImageResource(R.mipmap.eye_open);
                // HideReturnsTransformationMethod shows the characters plainly, and
                // PasswordTransformationMethod below masks them again.
                this.et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                return;
            }
            this.passVisible = false;
            this.iv_pass.setImageResource(R.mipmap.eye_close);
            this.et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (id == R.id.iv_re_pass) {
            if (!this.rePassVisible) {
                this.rePassVisible = true;
                this.iv_re_pass.setImageResource(R.mipmap.eye_open);
                this.et_re_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                return;
            }
            this.rePassVisible = false;
            this.iv_re_pass.setImageResource(R.mipmap.eye_close);
            this.et_re_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_sure) {
            submitNewPassword();
        }
    }

    private void submitNewPassword() {
        String pass = this.et_pass.getText().toString();
        String rePass = this.et_re_pass.getText().toString();
        // The comparison is exact, so "abc" against "abc " fails, shows a toast and sends nothing.
        if (!pass.equals(rePass)) {
            UIUtils.showToastSafe("两次输入密码不一致！");
            return;
        }
        // The dialog is built on first use, and the isShowing check keeps it from being shown
        // twice if a submit comes while it is still up.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在修改，请稍等…");
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        String userName = this.userName;
        String url = HttpUrl.ResetPass;
        // The user name, both entries and the URL go to CodeRequst.ChangePass, which builds the
        // request parameters.
        HashMap<String, String> params = CodeRequst.ChangePass(userName, pass, rePass, url);
        OkhttpUtils okhttpUtils = OkhttpUtils.getInstance();
        // The result arrives on the UI thread with CHANGE_PASS_MARK; callBack's onRequestComplete
        // closes the dialog.
        okhttpUtils.excuteOnUiThread(10, params, url, this.callBack, CHANGE_PASS_MARK, this);
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it; every field access below depends on both steps.
        setContentView(R.layout.activity_reset_pass);
        ButterKnife.bind(this);
        this.toolbar.setTitleText("重置密码");
        // Back finishes without setting a result, so the caller receives the default
        // RESULT_CANCELED.
        this.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                ResetPassActivity.this.finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Both watchers run the same check, so editing either field updates the button. For
        // example, with "abc" and "", the button is disabled with the shape_next_step_no
        // background, and once both fields hold text it is enabled.
        this.et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(ResetPassActivity.this.et_pass.getText().toString()) && !TextUtils.isEmpty(ResetPassActivity.this.et_re_pass.getText().toString())) {
                    ResetPassActivity.this.tv_sure.setEnabled(true);
                    ResetPassActivity.this.tv_sure.setBackgroundResource(R.drawable.shape_next_step);
                    return;
                }
                ResetPassActivity.this.tv_sure.setEnabled(false);
                ResetPassActivity.this.tv_sure.setBackgroundResource(R.drawable.shape_next_step_no);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Mirrors the watcher above; it is needed because a change to the second field alone must
        // also update the button.
        this.et_re_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(ResetPassActivity.this.et_pass.getText().toString()) && !TextUtils.isEmpty(ResetPassActivity.this.et_re_pass.getText().toString())) {
                    ResetPassActivity.this.tv_sure.setEnabled(true);
                    ResetPassActivity.this.tv_sure.setBackgroundResource(R.drawable.shape_next_step);
                    return;
                }
                ResetPassActivity.this.tv_sure.setEnabled(false);
                ResetPassActivity.this.tv_sure.setBackgroundResource(R.drawable.shape_next_step_no);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
