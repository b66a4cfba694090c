/*
 * Connects MyAccountActivity's annotated view fields to the views in its layout and later clears
 * them. The one-argument constructor looks the views up in the window's decor view, so it must run
 * after the layout is set. unbind nulls each field and the stored target.
 */
package com.velnora.lewaimai.shop.function.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity activity;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type. A layout change therefore fails here at bind time, not
    // later as a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_login_username = Utils.findRequiredViewAsType(source, R.id.tv_login_username, "field 'tv_login_username'", TextView.class);
    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ivMycountPhone = Utils.findRequiredViewAsType(source, R.id.iv_mycount_phone, "field 'ivMycountPhone'", ImageView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAccountActivity target = this.activity;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mToolbar = null;
    target.tv_login_username = null;
    target.ll_click = null;
    target.tvPhone = null;
    target.ll_phone = null;
    target.ivMycountPhone = null;
    target.ll_delete = null;
  }
}
