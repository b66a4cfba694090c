/*
 * Binds AllDeliveryLocationActivity's toolbar, map view and iv_disappear image to views looked up
 * by id, and clears those fields again in unbind. The one-argument constructor searches the
 * window's decor view; each lookup is required, so a missing id or a view of the wrong type stops
 * binding with an exception.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AllDeliveryLocationActivity_ViewBinding implements Unbinder {
    private AllDeliveryLocationActivity activity;

    @UiThread
    public AllDeliveryLocationActivity_ViewBinding(AllDeliveryLocationActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AllDeliveryLocationActivity_ViewBinding(AllDeliveryLocationActivity activity, View source) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        activity.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
        activity.iv_disappear = Utils.findRequiredViewAsType(source, R.id.iv_disappear, "field 'iv_disappear'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The stored activity is nulled before its fields are cleared, so a second unbind hits the
        // throw instead of silently repeating.
        AllDeliveryLocationActivity activity1 = activity;
        if (activity1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        activity1.mToolbar = null;
        activity1.mapView = null;
        activity1.iv_disappear = null;
    }
}
