/*
 * Looks up the login screen's back image, username and password fields, login button, and the
 * xieyi, zhengce and forget views under a root view, and stores each one on OtherLoginActivity.
 * unbind sets each of those fields back to null. No listeners are attached here, so unbinding only
 * clears references.
 */
package com.velnora.lewaimai.shop.function.set;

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

import com.velnora.lewaimai.shop.R;

public class OtherLoginActivity_ViewBinding implements Unbinder {
  private OtherLoginActivity target;

  @UiThread
  public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
    // Binds against the window decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoginActivity_ViewBinding(OtherLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // layout changes must keep these ids and types.
    target.toolbar_img_back = Utils.findRequiredViewAsType(source, R.id.toolbar_img_back, "field 'toolbar_img_back'", ImageView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.iv_xieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    target.tv_zhengce = Utils.findRequiredViewAsType(source, R.id.tv_zhengce, "field 'tv_zhengce'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLoginActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img_back = null;
    target.et_username = null;
    target.et_password = null;
    target.mBtnLogin = null;
    target.ll_xieyi = null;
    target.tv_xieyi = null;
    target.iv_xieyi = null;
    target.tv_zhengce = null;
    target.tv_forget = null;
  }
}
