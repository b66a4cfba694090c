/*
 * Assigns LoginActivity's eight view fields from its layout by id, following the ButterKnife
 * Unbinder contract, and clears them again in unbind. No listeners are attached in this binding,
 * so unbind only has fields to null. The one-argument constructor binds against the window's decor
 * view, and unbind works once and throws on any repeat call.
 */
package com.velnora.lewaimai.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // The decor view covers the whole window, so the content view must be set before this
        // runs.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // A missing or wrongly typed view throws IllegalStateException naming the quoted field,
        // which leaves the fields before it assigned.
        loginActivity.et_username = Utils.findRequiredViewAsType(view, R.id.et_username, "field 'et_username'", EditText.class);
        loginActivity.et_password = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'et_password'", EditText.class);
        loginActivity.mBtnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        loginActivity.ll_xieyi = Utils.findRequiredViewAsType(view, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
        loginActivity.tv_xieyi = Utils.findRequiredViewAsType(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        loginActivity.iv_xieyi = Utils.findRequiredViewAsType(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
        loginActivity.tv_zhengce = Utils.findRequiredViewAsType(view, R.id.tv_zhengce, "field 'tv_zhengce'", TextView.class);
        loginActivity.tv_forget = Utils.findRequiredViewAsType(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the fields makes a second unbind fall through to the throw.
        LoginActivity loginActivity = this.target;
        if (loginActivity != null) {
            this.target = null;
            loginActivity.et_username = null;
            loginActivity.et_password = null;
            loginActivity.mBtnLogin = null;
            loginActivity.ll_xieyi = null;
            loginActivity.tv_xieyi = null;
            loginActivity.iv_xieyi = null;
            loginActivity.tv_zhengce = null;
            loginActivity.tv_forget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
