/*
 * Looks up three views in the activity's layout by id and stores them in the activity's fields.
 * The one-argument constructor searches the window's decor view. unbind sets the fields back to
 * null and can run only once.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/** ButterKnife binding of the courier map that hands a same-city order to a courier: its toolbar, the map and the no-courier hint. */
public class TongDeliveyLoationActivity_ViewBinding implements Unbinder {
  private TongDeliveyLoationActivity target;

  @UiThread
  public TongDeliveyLoationActivity_ViewBinding(TongDeliveyLoationActivity target) {
    // The decor view covers the whole window, so setContentView must already have run when this
    // constructor is called, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongDeliveyLoationActivity_ViewBinding(final TongDeliveyLoationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.iv_disappear = Utils.findRequiredViewAsType(source, R.id.iv_disappear, "field 'iv_disappear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongDeliveyLoationActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mapView = null;
    target.iv_disappear = null;
  }
}
