/*
 * Wires AddShopBackActivity to its layout. The constructor looks up each bound view by id, stores
 * it in the activity's fields, and sends taps on the six clickable views to the activity's onClick
 * through debouncing listeners. unbind reverses this by clearing the fields and detaching the
 * listeners, and it can succeed only once.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AddShopBackActivity_ViewBinding implements Unbinder {
  private AddShopBackActivity target;

  /**
   * The clickable views are also kept here, so unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View viewAdd;

  private View viewStart;

  private View viewStop;

  private View viewType1;

  private View viewType2;

  private View viewAddCoupon;

  @UiThread
  public AddShopBackActivity_ViewBinding(AddShopBackActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set, as initView does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopBackActivity_ViewBinding(final AddShopBackActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has the wrong type, and the
    // message names the field involved.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewAdd = view;
    // The debouncing listener filters out rapid repeat taps before they reach onClick; the same
    // pattern is used for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop' and method 'onClick'");
    target.tv_stop = Utils.castView(view, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    viewStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'onClick'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    viewType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'onClick'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    viewType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_coupon, "field 'tv_add_coupon' and method 'onClick'");
    target.tv_add_coupon = Utils.castView(view, R.id.tv_add_coupon, "field 'tv_add_coupon'", TextView.class);
    viewAddCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopBackActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_add = null;
    target.et_name = null;
    target.tv_start = null;
    target.tv_stop = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_add_coupon = null;
    target.ll_coupon = null;

    // Detaching the listeners drops their references back to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewStop.setOnClickListener(null);
    viewStop = null;
    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
    viewAddCoupon.setOnClickListener(null);
    viewAddCoupon = null;
  }
}
