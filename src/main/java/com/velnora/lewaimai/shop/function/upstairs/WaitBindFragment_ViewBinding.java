/*
 * Looks up the three views that the fragment declares as fields inside its inflated root and sends
 * clicks on all of them to the fragment's onClick. Each view is also kept here so unbind can
 * remove its listener, and unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class WaitBindFragment_ViewBinding implements Unbinder {
    private WaitBindFragment target;

    private View viewFloorType;
    private View viewListType;
    private View viewSaoma;

    @UiThread
    public WaitBindFragment_ViewBinding(final WaitBindFragment target, View source) {
        this.target = target;

        View view;
        // Each view is found once, cast to the field's declared type and kept for unbind;
        // findRequiredView fails if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_floor_type, "field 'tv_floor_type' and method 'onClick'");
        target.tv_floor_type = Utils.castView(view, R.id.tv_floor_type, "field 'tv_floor_type'", TextView.class);
        viewFloorType = view;
        // Debounced, so rapid repeat taps on a tab produce one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_list_type, "field 'tv_list_type' and method 'onClick'");
        target.tv_list_type = Utils.castView(view, R.id.tv_list_type, "field 'tv_list_type'", TextView.class);
        viewListType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_saoma, "field 'll_saoma' and method 'onClick'");
        target.ll_saoma = Utils.castView(view, R.id.ll_saoma, "field 'll_saoma'", LinearLayout.class);
        viewSaoma = view;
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
        WaitBindFragment target = this.target;
        // Throws if the bindings were already cleared; target is set to null before the fields are
        // cleared so that a second call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_floor_type = null;
        target.tv_list_type = null;
        target.ll_saoma = null;

        // Removing the listeners stops the three views from calling into the fragment after
        // unbind.
        viewFloorType.setOnClickListener(null);
        viewFloorType = null;
        viewListType.setOnClickListener(null);
        viewListType = null;
        viewSaoma.setOnClickListener(null);
        viewSaoma = null;
    }
}
