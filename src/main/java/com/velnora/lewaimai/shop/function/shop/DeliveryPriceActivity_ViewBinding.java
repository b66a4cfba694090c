/*
 * Connects DeliveryPriceActivity's annotated fields and its onClick handler to the views of its
 * layout. ButterKnife.bind(activity) reaches the constructor, which looks up each view by id under
 * the given root and assigns it to the matching activity field. A missing id or a view of the
 * wrong type throws an error naming the quoted field. Only ll_select_type and iv_free get click
 * listeners, and both forward to target.onClick, which switches on the view id. unbind undoes all
 * of this and may be called only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class DeliveryPriceActivity_ViewBinding implements Unbinder {
  private DeliveryPriceActivity target;

  /**
   * Kept so unbind can detach the listeners set on ll_select_type and iv_free.
   */
  private View viewSelectType;

  private View viewFree;

  @UiThread
  public DeliveryPriceActivity_ViewBinding(DeliveryPriceActivity target) {
    // Without an explicit root, the activity's decor view is searched, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryPriceActivity_ViewBinding(final DeliveryPriceActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_select_type = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tv_select_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'll_select_type' and method 'onClick'");
    target.ll_select_type = Utils.castView(view, R.id.ll_select_type, "field 'll_select_type'", LinearLayout.class);
    viewSelectType = view;
    // DebouncingOnClickListener drops clicks that come right after one it has passed on, so a
    // quick double tap opens the mode dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_start_price = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'et_start_price'", EditText.class);
    target.et_delivery_price = Utils.findRequiredViewAsType(source, R.id.et_delivery_price, "field 'et_delivery_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_free, "field 'iv_free' and method 'onClick'");
    target.iv_free = Utils.castView(view, R.id.iv_free, "field 'iv_free'", ImageView.class);
    viewFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_free_price = Utils.findRequiredViewAsType(source, R.id.et_free_price, "field 'et_free_price'", EditText.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    // vGray is looked up as a plain View, so any view type may carry this id.
    target.vGray = Utils.findRequiredView(source, R.id.view_activity_delivery_price, "field 'vGray'");
    target.tvDoc = Utils.findRequiredViewAsType(source, R.id.tv_activity_price_delivery_mode_doc, "field 'tvDoc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryPriceActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_select_type = null;
    target.ll_select_type = null;
    target.et_start_price = null;
    target.et_delivery_price = null;
    target.iv_free = null;
    target.et_free_price = null;
    target.ll_other = null;
    target.mTvNotice = null;
    target.vGray = null;
    target.tvDoc = null;

    // The listeners are removed so the views no longer hold a reference to the activity.
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewFree.setOnClickListener(null);
    viewFree = null;
  }
}
