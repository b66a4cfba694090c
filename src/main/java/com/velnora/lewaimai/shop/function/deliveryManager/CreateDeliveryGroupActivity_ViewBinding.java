/*
 * Binds CreateDeliveryGroupActivity's view fields to the views with matching ids and sends clicks
 * on the courier row, the shop row and the delete row to the activity's onClick. The constructor
 * fills the fields from a source view. unbind clears the fields and removes the three click
 * listeners, and it can be called only once.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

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

public class CreateDeliveryGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private CreateDeliveryGroupActivity target;

  /**
   * This field and the two below are kept only so unbind can remove the click listeners set on
   * those views.
   */
  private View selectDeliveryView;

  private View selectShopView;

  private View deleteGroupView;

  @UiThread
  public CreateDeliveryGroupActivity_ViewBinding(CreateDeliveryGroupActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDeliveryGroupActivity_ViewBinding(final CreateDeliveryGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_create_delivery_group_name = Utils.findRequiredViewAsType(source, R.id.et_create_delivery_group_name, "field 'et_create_delivery_group_name'", EditText.class);
    target.tv_create_delivery_group_delivery = Utils.findRequiredViewAsType(source, R.id.tv_create_delivery_group_delivery, "field 'tv_create_delivery_group_delivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_create_delivery_group_select_delivery, "field 'll_create_delivery_group_select_delivery' and method 'onClick'");
    target.ll_create_delivery_group_select_delivery = Utils.castView(view, R.id.ll_create_delivery_group_select_delivery, "field 'll_create_delivery_group_select_delivery'", LinearLayout.class);
    selectDeliveryView = view;
    // The debouncing listener filters out repeat clicks in quick succession, then passes the
    // clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_create_delivery_group_shop = Utils.findRequiredViewAsType(source, R.id.tv_create_delivery_group_shop, "field 'tv_create_delivery_group_shop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_create_delivery_group_select_shop, "field 'll_create_delivery_group_select_shop' and method 'onClick'");
    target.ll_create_delivery_group_select_shop = Utils.castView(view, R.id.ll_create_delivery_group_select_shop, "field 'll_create_delivery_group_select_shop'", LinearLayout.class);
    selectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_delete_delivery_group = Utils.findRequiredViewAsType(source, R.id.tv_delete_delivery_group, "field 'tv_delete_delivery_group'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete_delivery_group, "field 'll_delete_delivery_group' and method 'onClick'");
    target.ll_delete_delivery_group = Utils.castView(view, R.id.ll_delete_delivery_group, "field 'll_delete_delivery_group'", LinearLayout.class);
    deleteGroupView = view;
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
    CreateDeliveryGroupActivity target = this.target;
    // A second unbind throws an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_create_delivery_group_name = null;
    target.tv_create_delivery_group_delivery = null;
    target.ll_create_delivery_group_select_delivery = null;
    target.tv_create_delivery_group_shop = null;
    target.ll_create_delivery_group_select_shop = null;
    target.tv_delete_delivery_group = null;
    target.ll_delete_delivery_group = null;

    // Listeners are removed through the kept view references, since the activity's fields were set
    // to null above.
    selectDeliveryView.setOnClickListener(null);
    selectDeliveryView = null;
    selectShopView.setOnClickListener(null);
    selectShopView = null;
    deleteGroupView.setOnClickListener(null);
    deleteGroupView = null;
  }
}
