/*
 * Wires the activity detail screen's views into an AcDetailActivity. The constructor looks up each
 * view by id under a root view and stores it in the matching activity field. It also attaches
 * click listeners to the edit and close texts, and both forward to the activity's single onClick.
 * unbind reverses this by nulling every field and detaching both listeners, and it may be called
 * only once per binding. Every lookup is required, so all views must exist in the layout before
 * construction.
 */
package com.velnora.lewaimai.shop.function.market;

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

public class AcDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AcDetailActivity target;

  /**
   * Kept so unbind can still remove the listener from the edit view after the activity's own field
   * has been cleared.
   */
  private View viewTvEdit;

  private View viewTvClose;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public AcDetailActivity_ViewBinding(AcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDetailActivity_ViewBinding(final AcDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field name, if the id is absent or the view has
    // another type, so a layout change fails here rather than as a later null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_coupon_type = Utils.findRequiredViewAsType(source, R.id.ll_coupon_type, "field 'll_coupon_type'", LinearLayout.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tv_stop_time'", TextView.class);
    target.ll_budget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'll_budget'", LinearLayout.class);
    target.tv_budget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tv_budget'", TextView.class);
    target.tv_budget_balance = Utils.findRequiredViewAsType(source, R.id.tv_budget_balance, "field 'tv_budget_balance'", TextView.class);
    target.ll_week = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'll_week'", LinearLayout.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.ll_youhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    target.ll_stock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'll_stock'", LinearLayout.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.ll_guize = Utils.findRequiredViewAsType(source, R.id.ll_guize, "field 'll_guize'", LinearLayout.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    target.ll_coinfo = Utils.findRequiredViewAsType(source, R.id.ll_coinfo, "field 'll_coinfo'", LinearLayout.class);
    target.ll_coinfo_detail = Utils.findRequiredViewAsType(source, R.id.ll_coinfo_detail, "field 'll_coinfo_detail'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    // The edit text is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    viewTvEdit = view;
    // The debouncing listener drops clicks that arrive in quick succession before handing the view
    // to onClick, which tells the edit and close texts apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    viewTvClose = view;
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
    AcDetailActivity target = this.target;
    // A null target means unbind already ran; failing here stops a second call from reaching the
    // already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_type = null;
    target.tv_name = null;
    target.ll_coupon_type = null;
    target.tv_coupon_type = null;
    target.tv_state = null;
    target.tv_start_time = null;
    target.tv_stop_time = null;
    target.ll_budget = null;
    target.tv_budget = null;
    target.tv_budget_balance = null;
    target.ll_week = null;
    target.tv_week = null;
    target.ll_youhui = null;
    target.tv_youhui = null;
    target.ll_stock = null;
    target.tv_stock = null;
    target.ll_guize = null;
    target.tv_guize = null;
    target.ll_coinfo = null;
    target.ll_coinfo_detail = null;
    target.ll_edit = null;
    target.tv_edit = null;
    target.tv_close = null;

    // Listeners are removed from the held views because each anonymous listener captures the
    // activity and would otherwise keep it reachable from the view tree.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
