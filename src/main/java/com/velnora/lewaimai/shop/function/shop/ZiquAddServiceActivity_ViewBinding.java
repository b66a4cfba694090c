/*
 * Ties ZiquAddServiceActivity's ButterKnife fields to its layout. The two-argument constructor
 * looks up toolbar, ll_add_service and ll_detial in the source view, throwing if one is missing or
 * has another type, and sends clicks on ll_add_service to the activity's onClick through a
 * debouncing listener. unbind clears these fields and that listener and can run only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ZiquAddServiceActivity_ViewBinding implements Unbinder {
    private ZiquAddServiceActivity target;

    /**
     * Kept so unbind can detach the click listener from ll_add_service.
     */
    private View addServiceView;

    @UiThread
    public ZiquAddServiceActivity_ViewBinding(ZiquAddServiceActivity target) {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiquAddServiceActivity_ViewBinding(final ZiquAddServiceActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_add_service, "field 'll_add_service' and method 'onClick'");
        target.ll_add_service = Utils.castView(view, R.id.ll_add_service, "field 'll_add_service'", TextView.class);
        addServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_detial = Utils.findRequiredViewAsType(source, R.id.ll_detial, "field 'll_detial'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiquAddServiceActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ll_add_service = null;
        target.ll_detial = null;

        addServiceView.setOnClickListener(null);
        addServiceView = null;
    }
}
