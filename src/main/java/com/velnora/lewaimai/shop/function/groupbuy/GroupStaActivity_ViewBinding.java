/*
 * Connects GroupStaActivity's fields to views found under a source view and sends clicks on four
 * views to its onClick. The constructor looks up each view and assigns it to the target's field.
 * It also keeps a reference to every clickable view so that unbind can detach the listener. unbind
 * then clears those fields and listeners, and a second call fails.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GroupStaActivity_ViewBinding implements Unbinder {
  private GroupStaActivity target;

  private View statisticsView;
  private View shopView;
  private View startTimeView;
  private View endTimeView;

  @UiThread
  public GroupStaActivity_ViewBinding(GroupStaActivity target) {
    // Binds against the activity's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupStaActivity_ViewBinding(final GroupStaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The button and the shop row are both fields and click targets, so each is found once, cast
    // to its field type and also wired to onClick.
    view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'bt_statistics' and method 'onClick'");
    target.bt_statistics = Utils.castView(view, R.id.bt_statistics, "field 'bt_statistics'", Button.class);
    statisticsView = view;
    // A debouncing listener filters rapid repeated clicks; each clickable view passes itself to
    // the same onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'onClick'");
    target.ll_shop = Utils.castView(view, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two time rows are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    endTimeView = view;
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
    GroupStaActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.bt_statistics = null;
    target.tv_shop = null;
    target.ll_shop = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
