/*
 * Binds CheckoutRecordActivity's views from a layout root and wires six of them (the four tv_day
 * views plus the start and end time views) to the activity's single onClick(View) handler, so that
 * handler must tell them apart by view id. The constructor looks up every view, and unbind()
 * reverses this: it nulls the activity's view fields and detaches each listener it attached. The
 * six viewSource fields exist so unbind() can still reach the clickable views after the activity's
 * own fields are cleared. Bind on the UI thread and call unbind() at most once.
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

public class CheckoutRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private CheckoutRecordActivity target;

  /**
   * Clickable views are kept apart from the activity fields so unbind() can remove their
   * listeners; viewSource through viewSource6 hold, in order, tv_day_7, tv_day_15, tv_day_30,
   * tv_day_custom, tv_starttime and tv_endtime.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  @UiThread
  public CheckoutRecordActivity_ViewBinding(CheckoutRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutRecordActivity_ViewBinding(final CheckoutRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field if the id is absent or
    // the view has the wrong type, so a layout change fails here rather than as a later null
    // dereference.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_day_7, "field 'tvDay7' and method 'onClick'");
    target.tvDay7 = Utils.castView(view, R.id.tv_day_7, "field 'tvDay7'", TextView.class);
    viewSource = view;
    // The debouncing listener drops a rapid second click before forwarding, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_15, "field 'tvDay15' and method 'onClick'");
    target.tvDay15 = Utils.castView(view, R.id.tv_day_15, "field 'tvDay15'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_30, "field 'tvDay30' and method 'onClick'");
    target.tvDay30 = Utils.castView(view, R.id.tv_day_30, "field 'tvDay30'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_custom, "field 'tvDayCustom' and method 'onClick'");
    target.tvDayCustom = Utils.castView(view, R.id.tv_day_custom, "field 'tvDayCustom'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActivityCheckoutRecordCustom = Utils.findRequiredViewAsType(source, R.id.ll_activity_checkout_record_custom, "field 'llActivityCheckoutRecordCustom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutRecordActivity target = this.target;
    // A repeated unbind() fails fast instead of clearing an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDay7 = null;
    target.tvDay15 = null;
    target.tvDay30 = null;
    target.tvDayCustom = null;
    target.llDay = null;
    target.llTitle = null;
    target.lvRecord = null;
    target.tvTip = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.llActivityCheckoutRecordCustom = null;

    // Detaching listeners releases the anonymous listeners' captured reference to the activity,
    // which the views would otherwise keep alive; this must happen before each viewSource field is
    // nulled.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
