/*
 * Connects SubmmitHisListActivity's three views to its fields and its click handler. The
 * constructor looks up each view by id under the given root and casts it into the matching field.
 * It then installs a listener that forwards to target.onClick and keeps the view so unbind can
 * detach it later. unbind clears the fields and listeners and may run only once.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class SubmmitHisListActivity_ViewBinding implements Unbinder {
    private SubmmitHisListActivity target;

    private View quListView;

    private View shopView;

    private View backView;

    @UiThread
    public SubmmitHisListActivity_ViewBinding(SubmmitHisListActivity target) {
        // With no root given, lookups start from the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmmitHisListActivity_ViewBinding(final SubmmitHisListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method when the id is missing
        // from the layout, so the field is never left null.
        view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
        target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
        quListView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables it, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
        target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
        backView = view;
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
        SubmmitHisListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_qu_list = null;
        target.tv_shop = null;
        target.iv_back = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity through
        // target.
        quListView.setOnClickListener(null);
        quListView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
