/*
 * Binds BalanceRecordActivity's views into its fields and sends taps on six of them to the
 * activity's one onClick(View) method. Those six are the four tv_day views plus tv_starttime and
 * tv_endtime. Each clickable view is looked up uncast, given a debouncing listener, cast into its
 * field, and kept privately so unbind can remove the listener. Every lookup is required, so the
 * binding must be built after the content view exists, and unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class BalanceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a later second call sees the null and throws.
   */
  private BalanceRecordActivity target;

  /**
   * The six stored views exist only for unbind. Nulling the activity's fields alone would leave
   * the listeners attached, still holding the activity.
   */
  private View viewTvDay7;

  private View viewTvDay15;

  private View viewTvDay30;

  private View viewTvDayCustom;

  private View viewTvStarttime;

  private View viewTvEndtime;

  @UiThread
  public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target) {
    // Searches from the window's decor view. Any id missing from the inflated layout throws
    // IllegalStateException, and the message names the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRecordActivity_ViewBinding(final BalanceRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a checked cast, so a layout whose view type
    // differs from the field fails immediately.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The view is taken uncast, so one object serves as the listener host, the stored reference
    // and the cast field.
    view = Utils.findRequiredView(source, R.id.tv_day_7, "field 'tvDay7' and method 'onClick'");
    target.tvDay7 = Utils.castView(view, R.id.tv_day_7, "field 'tvDay7'", TextView.class);
    viewTvDay7 = view;
    // Rapid repeat taps are debounced away. The activity must tell the six sources apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_15, "field 'tvDay15' and method 'onClick'");
    target.tvDay15 = Utils.castView(view, R.id.tv_day_15, "field 'tvDay15'", TextView.class);
    viewTvDay15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_30, "field 'tvDay30' and method 'onClick'");
    target.tvDay30 = Utils.castView(view, R.id.tv_day_30, "field 'tvDay30'", TextView.class);
    viewTvDay30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_custom, "field 'tvDayCustom' and method 'onClick'");
    target.tvDayCustom = Utils.castView(view, R.id.tv_day_custom, "field 'tvDayCustom'", TextView.class);
    viewTvDayCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler only need the find-and-cast step.
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.llActivityBalanceRecordCustom = Utils.findRequiredViewAsType(source, R.id.ll_activity_balance_record_custom, "field 'llActivityBalanceRecordCustom'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    viewTvStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    viewTvEndtime = view;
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
    BalanceRecordActivity target = this.target;
    // Throwing here stops a repeated unbind from dereferencing the already-nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be released while the activity still exists.
    target.llTitle = null;
    target.tvDay7 = null;
    target.tvDay15 = null;
    target.tvDay30 = null;
    target.tvDayCustom = null;
    target.llDay = null;
    target.toolbar = null;
    target.llActivityBalanceRecordCustom = null;
    target.tvTip = null;
    target.lvRecord = null;
    target.tvStarttime = null;
    target.tvEndtime = null;

    // Each listener is cleared before its reference is dropped. Otherwise the view would keep the
    // listener, and the listener would keep the activity.
    viewTvDay7.setOnClickListener(null);
    viewTvDay7 = null;
    viewTvDay15.setOnClickListener(null);
    viewTvDay15 = null;
    viewTvDay30.setOnClickListener(null);
    viewTvDay30 = null;
    viewTvDayCustom.setOnClickListener(null);
    viewTvDayCustom = null;
    viewTvStarttime.setOnClickListener(null);
    viewTvStarttime = null;
    viewTvEndtime.setOnClickListener(null);
    viewTvEndtime = null;
  }
}
