/*
 * Connects the @BindView fields and the ll_search click of OnlinePhotoActivity2 to views in its
 * layout, and undoes that on unbind. ButterKnife.bind(this) in initView creates it with the
 * window's decor view as the search root. Each lookup fails with the field name if the id is
 * missing or has the wrong type. Taps on ll_search go through a debouncing listener to
 * target.onClick.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OnlinePhotoActivity2_ViewBinding implements Unbinder {
  private OnlinePhotoActivity2 target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View searchClickView;

  @UiThread
  public OnlinePhotoActivity2_ViewBinding(OnlinePhotoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePhotoActivity2_ViewBinding(final OnlinePhotoActivity2 target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchClickView = view;
    // The debouncing listener filters out rapid repeat taps, so a burst of taps does not start a
    // burst of searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePhotoActivity2 target = this.target;
    // A second unbind fails at once instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity would throw NullPointerException.
    target.mToolbar = null;
    target.et_search = null;
    target.ll_search = null;
    target.gv = null;

    // Removing the listener drops its reference to the activity.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
