/*
 * Connects the activity's toolbar and three LinearLayout rows to views found by id, and sends
 * clicks on all three rows to the activity's single onClick method. The constructor looks each
 * view up under a root view and writes it into the activity's field. For each clickable row it
 * also keeps the view in this object, so that unbind can later remove the listener. unbind clears
 * both the activity's fields and the listeners, and throws if it is called a second time.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class DeliveryManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null value here marks the bindings as
   * already cleared.
   */
  private DeliveryManagerActivity target;

  private View viewDeliveryGroupList;

  private View viewDeliveryLocation;

  private View viewDeliveryList;

  @UiThread
  public DeliveryManagerActivity_ViewBinding(DeliveryManagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryManagerActivity_ViewBinding(final DeliveryManagerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    View view;
    // Looks the view up untyped first, because the same View is needed both for the typed field
    // and for the click listener. A missing id throws an exception whose message carries the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.ll_delivery_group_list, "field 'mLlDeliveryGroupList' and method 'onClick'");
    target.mLlDeliveryGroupList = Utils.castView(view, R.id.ll_delivery_group_list, "field 'mLlDeliveryGroupList'", LinearLayout.class);
    viewDeliveryGroupList = view;
    // All three rows call the same target.onClick, so the activity must tell them apart by the
    // clicked view's id. The debouncing listener drops further taps until its re-enable step has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery_location, "field 'mLlDeliveryLocation' and method 'onClick'");
    target.mLlDeliveryLocation = Utils.castView(view, R.id.ll_delivery_location, "field 'mLlDeliveryLocation'", LinearLayout.class);
    viewDeliveryLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery_list, "field 'mLlDeliveryList' and method 'onClick'");
    target.mLlDeliveryList = Utils.castView(view, R.id.ll_delivery_list, "field 'mLlDeliveryList'", LinearLayout.class);
    viewDeliveryList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlDeliveryGroupList = null;
    target.mLlDeliveryLocation = null;
    target.mLlDeliveryList = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    viewDeliveryGroupList.setOnClickListener(null);
    viewDeliveryGroupList = null;
    viewDeliveryLocation.setOnClickListener(null);
    viewDeliveryLocation = null;
    viewDeliveryList.setOnClickListener(null);
    viewDeliveryList = null;
  }
}
