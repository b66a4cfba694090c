/*
 * Looks up the toolbar, a Tencent TextureMapView and an ImageView by id and writes them into
 * ErrandDeliveryLocationActivity's fields. unbind clears those three fields once and throws on a
 * repeat call. No listeners are attached, so the constructor only assigns fields.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ErrandDeliveryLocationActivity_ViewBinding implements Unbinder {
  private ErrandDeliveryLocationActivity target;

  @UiThread
  public ErrandDeliveryLocationActivity_ViewBinding(ErrandDeliveryLocationActivity target) {
    // The decor view is the search root, so the activity's layout must already be set before this
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandDeliveryLocationActivity_ViewBinding(ErrandDeliveryLocationActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // The map view's id is R.id.map, while the field is named mapView. Changing either one must
    // keep them paired.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.iv_disappear = Utils.findRequiredViewAsType(source, R.id.iv_disappear, "field 'iv_disappear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandDeliveryLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mapView = null;
    target.iv_disappear = null;
  }
}
