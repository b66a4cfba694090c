/*
 * Assigns ReSetPsdActivity's five view fields by looking up their ids in a source view, and clears
 * them again on unbind. Each lookup requires the view to exist and to have the declared type.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ReSetPsdActivity_ViewBinding implements Unbinder {
    private ReSetPsdActivity target;

    @UiThread
    public ReSetPsdActivity_ViewBinding(ReSetPsdActivity target) {
        // With only the activity given, views are searched under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReSetPsdActivity_ViewBinding(ReSetPsdActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.mTvGoset = Utils.findRequiredViewAsType(source, R.id.tv_goset, "field 'mTvGoset'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReSetPsdActivity target = this.target;
        // A second unbind throws, because target is nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_phone = null;
        target.tvCode = null;
        target.etCode = null;
        target.mTvGoset = null;
    }
}
