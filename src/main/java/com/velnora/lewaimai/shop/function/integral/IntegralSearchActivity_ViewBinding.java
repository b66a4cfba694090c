/*
 * Assigns IntegralSearchActivity's annotated view fields from its layout and routes clicks on both
 * buttons to the activity's onClick. Each lookup throws if its id is missing from the layout, so
 * binding must follow setContentView. unbind clears the fields and both listeners and may run only
 * once per binding.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class IntegralSearchActivity_ViewBinding implements Unbinder {
  private IntegralSearchActivity target;

  private View btnResetView;

  private View btnSearchView;

  @UiThread
  public IntegralSearchActivity_ViewBinding(IntegralSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSearchActivity_ViewBinding(final IntegralSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The reset button is both a field and a click target; its view is kept so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    btnResetView = view;
    // Forwards the clicked view to onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button shares the same onClick as reset, so its switch on the view id picks reset
    // or search.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSearchActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_phone = null;
    target.btn_reset = null;
    target.mBtnSearch = null;

    // Removing both listeners drops their references to the activity.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
