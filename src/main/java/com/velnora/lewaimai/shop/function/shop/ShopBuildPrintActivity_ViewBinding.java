/*
 * Looks up the views of a ShopBuildPrintActivity inside a root view, stores them in the activity's
 * fields, and sends clicks on the time row, the search clear icon and the print-all label to the
 * activity's one onClick. The constructor must run before the activity reads those fields.
 * unbind() nulls every field it set and detaches the three listeners, after which the object
 * cannot be unbound again. The three view fields exist so unbind() can reach the clicked views
 * without looking them up a second time.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Binds ShopBuildPrintActivity's views and its clicks (onClick), and undoes it in unbind().
 */
public class ShopBuildPrintActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null here marks the bindings as cleared, which a second unbind() call
   * detects.
   */
  private ShopBuildPrintActivity target;

  private View view_ll_time;
  private View view_iv_close_search_info;
  private View view_tv_all_print;

  @UiThread
  public ShopBuildPrintActivity_ViewBinding(ShopBuildPrintActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBuildPrintActivity_ViewBinding(final ShopBuildPrintActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type, so a layout change shows up here instead of as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", View.class);
    target.et_search_info = Utils.findRequiredViewAsType(source, R.id.et_search_info, "field 'et_search_info'", EditText.class);
    target.iv_close_search_info = Utils.findRequiredViewAsType(source, R.id.iv_close_search_info, "field 'iv_close_search_info'", ImageView.class);
    target.tv_all_print = Utils.findRequiredViewAsType(source, R.id.tv_all_print, "field 'tv_all_print'", TextView.class);
    // ll_time is looked up again as a plain View to attach the click listener. The debouncing
    // listener drops a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view_ll_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share the activity's onClick, which has to tell them apart by the view's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_search_info, "method 'onClick'");
    view_iv_close_search_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_print, "method 'onClick'");
    view_tv_all_print = view;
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
    ShopBuildPrintActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.ll_time = null;
    target.tv_time = null;
    target.tv_count = null;
    target.recyclerView = null;
    target.ll_empty = null;
    target.et_search_info = null;
    target.iv_close_search_info = null;
    target.tv_all_print = null;
    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view_ll_time.setOnClickListener(null);
    view_ll_time = null;
    view_iv_close_search_info.setOnClickListener(null);
    view_iv_close_search_info = null;
    view_tv_all_print.setOnClickListener(null);
    view_tv_all_print = null;
  }
}
