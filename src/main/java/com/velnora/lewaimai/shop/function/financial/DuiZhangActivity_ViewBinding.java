/*
 * Binds DuiZhangActivity's annotated views from its window and routes taps on both date labels to
 * its onClick through debouncing listeners. unbind reverses this and can run only once.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class DuiZhangActivity_ViewBinding implements Unbinder {
    private DuiZhangActivity activity;
    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View startView;

    private View stopView;

    @UiThread
    public DuiZhangActivity_ViewBinding(DuiZhangActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        DuiZhangActivity copy = activity;
        // A second unbind throws, because activity is nulled on the first call.
        if (copy == null)
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;


        copy.toolbar = null;
        copy.tv_start = null;
        copy.tv_stop = null;
        copy.tv_price = null;
        copy.list = null;
        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        startView.setOnClickListener(null);
        startView = null;

        stopView.setOnClickListener(null);
        stopView = null;
    }

    @UiThread
    public DuiZhangActivity_ViewBinding(final DuiZhangActivity target, View source) {
        activity = target;

        // The findRequired lookups throw if an id is missing or has the wrong type, so the layout
        // must contain every bound view.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
        target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
        startView = view;
        // DebouncingOnClickListener filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop' and method 'onClick'");
        target.tv_stop = Utils.castView(view1, R.id.tv_stop, "field 'tv_stop'", TextView.class);
        stopView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
