/*
 * Binds the scan activity's toolbar from the layout into its field; unbind nulls that field and
 * the target, and throws if it is called a second time.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ScanQucanActivity_ViewBinding implements Unbinder {
  private ScanQucanActivity target;

  @UiThread
  public ScanQucanActivity_ViewBinding(ScanQucanActivity target) {
    // Looks up the toolbar under the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQucanActivity_ViewBinding(ScanQucanActivity target, View source) {
    this.target = target;

    // Throws if the toolbar id is missing or the view found is not a CustomToolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQucanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
