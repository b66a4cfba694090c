/*
 * Connects UpNoticeActivity's five view fields to the views in its layout and clears them again.
 * Each field is looked up by id and cast to its declared type. The single-argument constructor
 * searches the activity window's decor view. unbind nulls every field and can only succeed once.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class UpNoticeActivity_ViewBinding implements Unbinder {
  private UpNoticeActivity target;

  @UiThread
  public UpNoticeActivity_ViewBinding(UpNoticeActivity target) {
    // Searches the whole window content, so the layout must already be set (initView calls
    // setContentView before binding).
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpNoticeActivity_ViewBinding(UpNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type, so the layout must contain all five ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ll_notification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'll_notification'", LinearLayout.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.cb_tuisong = Utils.findRequiredViewAsType(source, R.id.cb_tuisong, "field 'cb_tuisong'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpNoticeActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding keeps no link
    // to the activity.
    this.target = null;

    target.toolbar = null;
    target.ll_notification = null;
    target.tv_notification = null;
    target.ll_notice = null;
    target.cb_tuisong = null;
  }
}
