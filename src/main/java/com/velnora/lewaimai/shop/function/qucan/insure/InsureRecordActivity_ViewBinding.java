/*
 * Assigns InsureRecordActivity's view fields from its layout and routes back-icon clicks to its
 * onClick; unbind undoes both. The one-argument constructor looks the views up in the window's
 * decor view. Each lookup throws an error naming the field if the id is missing or the view has
 * the wrong type.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class InsureRecordActivity_ViewBinding implements Unbinder {
    private InsureRecordActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View backView;

    @UiThread
    public InsureRecordActivity_ViewBinding(InsureRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsureRecordActivity_ViewBinding(final InsureRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
        target.tv_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tv_empty_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsureRecordActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.empty = null;
        target.mylistview = null;
        target.tv_empty_info = null;

        // Removing the listener stops the view from holding a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
