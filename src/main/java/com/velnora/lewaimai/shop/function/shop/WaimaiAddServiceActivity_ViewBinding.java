/*
 * Binds WaimaiAddServiceActivity's toolbar, ll_add_service and ll_detial fields to their layout
 * ids and routes clicks on ll_add_service to the activity's onClick. unbind clears those fields
 * and removes the click listener.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class WaimaiAddServiceActivity_ViewBinding implements Unbinder {
  private WaimaiAddServiceActivity target;

  private View llAddServiceView;

  @UiThread
  public WaimaiAddServiceActivity_ViewBinding(WaimaiAddServiceActivity target) {
    // Searches the whole window by starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaimaiAddServiceActivity_ViewBinding(final WaimaiAddServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    // ButterKnife's findRequiredView throws if the id is missing, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_add_service, "field 'll_add_service' and method 'onClick'");
    target.ll_add_service = Utils.castView(view, R.id.ll_add_service, "field 'll_add_service'", TextView.class);
    // Kept so unbind can detach the click listener after the field is nulled.
    llAddServiceView = view;
    // The debouncing listener ignores rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_detial = Utils.findRequiredViewAsType(source, R.id.ll_detial, "field 'll_detial'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaimaiAddServiceActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_add_service = null;
    target.ll_detial = null;

    llAddServiceView.setOnClickListener(null);
    llAddServiceView = null;
  }
}
