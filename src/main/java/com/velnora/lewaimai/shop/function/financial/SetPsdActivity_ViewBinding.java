/*
 * Binds SetPsdActivity's five view fields to views found by id under a root view, and unbind
 * clears them. Each lookup throws, naming the field, when the id is absent or the view is the
 * wrong type, so the layout must provide toolbar, password, tv_tips, tv_sure and ll_not.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.PayPsdInputView;

public class SetPsdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind; its null state marks the bindings as already released.
     */
    private SetPsdActivity target;

    @UiThread
    public SetPsdActivity_ViewBinding(SetPsdActivity target) {
        // Uses the window's decor view as the search root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPsdActivity_ViewBinding(SetPsdActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInputView'", PayPsdInputView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        target.ll_not = Utils.findRequiredViewAsType(source, R.id.ll_not, "field 'll_not'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SetPsdActivity target = this.target;
        // A second unbind finds target null and throws, because target is cleared before the view
        // fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.passwordInputView = null;
        target.mTvTips = null;
        target.mTvSure = null;
        target.ll_not = null;
    }
}
