/*
 * Binds a ChooseWaitCardFragment's views, found under a root view it is given, into the fragment's
 * fields, and routes clicks on three of them to the fragment's onClick. The constructor looks up
 * each view by id and casts it, and keeps each clickable view in a private field. unbind later
 * clears the fragment's fields through target and detaches those listeners through the saved
 * views. unbind may run only once per binding: a second call throws, because target is already
 * null.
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

public class ChooseWaitCardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks this binding as already cleared.
     */
    private ChooseWaitCardFragment target;

    /**
     * These three views keep their click listeners; they are stored here so that unbind can detach
     * those listeners after the fragment's fields are nulled.
     */
    private View quListView;
    private View shopView;
    private View getView;

    /**
     * Must run on the UI thread. findRequiredView throws if an id is missing under source, and the
     * string only names the field and method in that error. Fields assigned before the missing id
     * stay set.
     */
    @UiThread
    public ChooseWaitCardFragment_ViewBinding(final ChooseWaitCardFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
        target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
        quListView = view;
        // Each clickable view forwards to the same target.onClick, so the fragment must tell them
        // apart by the id of the view it receives.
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
        view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
        target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
        getView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_go_buy and ll_go_buy are only assigned and get no click listener here.
        target.tv_go_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tv_go_buy'", TextView.class);
        target.ll_go_buy = Utils.findRequiredViewAsType(source, R.id.ll_go_buy, "field 'll_go_buy'", LinearLayout.class);
    }

    /**
     * Clears the fragment's view fields first, then removes the three listeners. The guard below
     * makes a repeated call fail at once instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChooseWaitCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_qu_list = null;
        target.tv_shop = null;
        target.tv_get = null;
        target.tv_go_buy = null;
        target.ll_go_buy = null;

        // Removing the listener stops the view from calling back into a fragment that may already
        // be gone.
        quListView.setOnClickListener(null);
        quListView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        getView.setOnClickListener(null);
        getView = null;
    }
}
