/*
 * Binds the order list activity's back, tab, scan and search views to its fields and sends clicks
 * on all five of them to its onClick. The five views are also kept here, so unbind can detach
 * their click listeners and drop the references once the activity no longer needs them.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class COrderListActivity_ViewBinding implements Unbinder {
    private COrderListActivity target;
    /**
     * These are the same view objects as the target's fields, kept here so unbind can still remove
     * their listeners after the target's fields are cleared.
     */
    private View backView;
    private View waitView;
    private View comView;
    private View scanView;
    private View searchView;

    @UiThread
    public COrderListActivity_ViewBinding(COrderListActivity target) {
        // Uses the window's decor view as the root, so the views are searched for in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        COrderListActivity target = this.target;
        // A second call finds target null and throws, so unbind must run exactly once per binding.
        if (target != null) {
            this.target = null;
            target.iv_back = null;
            target.tv_wait = null;
            target.tv_com = null;
            target.order_scan = null;
            target.order_search = null;
            // Removing each listener drops the anonymous listener that refers to the activity, so
            // the views no longer keep the activity reachable.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.waitView.setOnClickListener(null);
            this.waitView = null;
            this.comView.setOnClickListener(null);
            this.comView = null;
            this.scanView.setOnClickListener(null);
            this.scanView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public COrderListActivity_ViewBinding(final COrderListActivity target, View source) {
        this.target = target;
        // Each view is looked up once, cast to its field type and stored. A missing id or a wrong
        // type throws with a message naming both the field and the onClick method.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
        this.backView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap leads to a single
        // onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_wait, "field 'tv_wait' and method 'onClick'");
        target.tv_wait = Utils.castView(view2, R.id.tv_wait, "field 'tv_wait'", TextView.class);
        this.waitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_com, "field 'tv_com' and method 'onClick'");
        target.tv_com = Utils.castView(view3, R.id.tv_com, "field 'tv_com'", TextView.class);
        this.comView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.order_scan, "field 'order_scan' and method 'onClick'");
        target.order_scan = Utils.castView(view4, R.id.order_scan, "field 'order_scan'", ImageView.class);
        this.scanView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.order_search, "field 'order_search' and method 'onClick'");
        target.order_search = Utils.castView(view5, R.id.order_search, "field 'order_search'", ImageView.class);
        this.searchView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
