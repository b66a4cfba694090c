/*
 * Butter Knife view binding for TNavigateActivity. The constructor finds each required view in the
 * source view by id, assigns it to the matching target field, and attaches debouncing click
 * listeners to the back and start views that forward to target.onClick. unbind clears those fields
 * and detaches both listeners. It works only once, because target is nulled on the first call and
 * a second call throws.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.velnora.lewaimai.shop.R;

public class TNavigateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as the marker that the bindings are already
     * cleared.
     */
    private TNavigateActivity target;

    /**
     * Kept so unbind can detach the click listener from this view after the target's field has
     * been cleared.
     */
    private View backView;

    private View startView;

    @UiThread
    public TNavigateActivity_ViewBinding(TNavigateActivity target) {
        // Looks views up under the window's decor view. The activity's content view must already
        // be set, or findRequiredView throws for the missing ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TNavigateActivity_ViewBinding(final TNavigateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // A debouncing listener drops repeat clicks until the previous click has been handled, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.simple_map, "field 'mMapView'", MapView.class);
        target.tv_now_address = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tv_now_address'", TextView.class);
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
        target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
        startView = view;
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
        TNavigateActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mMapView = null;
        target.tv_now_address = null;
        target.tv_shop = null;
        target.tv_shop_address = null;
        target.tv_start = null;

        backView.setOnClickListener(null);
        backView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
