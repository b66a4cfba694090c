/*
 * Connects VerificationResultActivity's annotated view fields to the views in its layout and
 * clears them again. Construction looks up each view by id and assigns it to the matching field of
 * the target; unbind sets those fields back to null and forgets the target.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class VerificationResultActivity_ViewBinding implements Unbinder {
  private VerificationResultActivity target;

  @UiThread
  public VerificationResultActivity_ViewBinding(VerificationResultActivity target) {
    // Without an explicit source, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationResultActivity_ViewBinding(VerificationResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or has another type, so
    // a changed layout fails here instead of leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_msg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tv_msg1'", TextView.class);
    target.tv_msg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tv_msg2'", TextView.class);
    target.tv_msg5 = Utils.findRequiredViewAsType(source, R.id.tv_msg5, "field 'tv_msg5'", TextView.class);
    target.tv_msg3 = Utils.findRequiredViewAsType(source, R.id.tv_msg3, "field 'tv_msg3'", TextView.class);
    target.tv_msg4 = Utils.findRequiredViewAsType(source, R.id.tv_msg4, "field 'tv_msg4'", TextView.class);
    target.rl_result = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rl_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationResultActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_msg1 = null;
    target.tv_msg2 = null;
    target.tv_msg5 = null;
    target.tv_msg3 = null;
    target.tv_msg4 = null;
    target.rl_result = null;
  }
}
