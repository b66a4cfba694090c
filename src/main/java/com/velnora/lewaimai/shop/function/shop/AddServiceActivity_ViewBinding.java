/*
 * Connects AddServiceActivity's view fields to the views in its window and sends clicks on the
 * switch and the five time areas to the activity's onClick. The constructor assigns each field by
 * id and keeps the six clickable views in fields of its own. unbind nulls the activity's
 * references and then clears those listeners, and it may run only once per binding.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class AddServiceActivity_ViewBinding implements Unbinder {
    private AddServiceActivity target;

    /**
     * The clickable views are kept here and not read back from the activity, because unbind nulls
     * the activity's fields before it removes the listeners.
     */
    private View setTimeView;
    private View setTimeView2;
    private View setTimeView3;
    private View setTimeView4;
    private View setTimeView5;
    private View openServiceView;

    /**
     * Uses the window's decor view as the root, so each id is looked up across the activity's
     * whole window.
     */
    @UiThread
    public AddServiceActivity_ViewBinding(AddServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or its view has the
     * wrong type, so a layout without one of these views fails here and not on first use.
     */
    @UiThread
    public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_open_service, "field 'iv_open_service' and method 'onClick'");
        target.iv_open_service = Utils.castView(view, R.id.iv_open_service, "field 'iv_open_service'", ImageView.class);
        openServiceView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, then passes
        // the view to target.onClick, which picks the action from the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_service_name = Utils.findRequiredViewAsType(source, R.id.et_service_name, "field 'et_service_name'", EditText.class);
        // tv_price is looked up like the other fields but gets no click listener.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.et_service_price = Utils.findRequiredViewAsType(source, R.id.et_service_price, "field 'et_service_price'", EditText.class);
        target.tv_during_time = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'tv_during_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_time, "field 'll_set_time' and method 'onClick'");
        target.ll_set_time = Utils.castView(view, R.id.ll_set_time, "field 'll_set_time'", LinearLayout.class);
        setTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_service_name2 = Utils.findRequiredViewAsType(source, R.id.et_service_name2, "field 'et_service_name2'", EditText.class);
        target.et_service_price2 = Utils.findRequiredViewAsType(source, R.id.et_service_price2, "field 'et_service_price2'", EditText.class);
        target.tv_during_time2 = Utils.findRequiredViewAsType(source, R.id.tv_during_time2, "field 'tv_during_time2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_time2, "field 'll_set_time2' and method 'onClick'");
        target.ll_set_time2 = Utils.castView(view, R.id.ll_set_time2, "field 'll_set_time2'", LinearLayout.class);
        setTimeView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_service_name3 = Utils.findRequiredViewAsType(source, R.id.et_service_name3, "field 'et_service_name3'", EditText.class);
        target.et_service_price3 = Utils.findRequiredViewAsType(source, R.id.et_service_price3, "field 'et_service_price3'", EditText.class);
        target.tv_during_time3 = Utils.findRequiredViewAsType(source, R.id.tv_during_time3, "field 'tv_during_time3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_time3, "field 'll_set_time3' and method 'onClick'");
        target.ll_set_time3 = Utils.castView(view, R.id.ll_set_time3, "field 'll_set_time3'", LinearLayout.class);
        setTimeView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_service_name4 = Utils.findRequiredViewAsType(source, R.id.et_service_name4, "field 'et_service_name4'", EditText.class);
        target.et_service_price4 = Utils.findRequiredViewAsType(source, R.id.et_service_price4, "field 'et_service_price4'", EditText.class);
        target.tv_during_time4 = Utils.findRequiredViewAsType(source, R.id.tv_during_time4, "field 'tv_during_time4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_time4, "field 'll_set_time4' and method 'onClick'");
        target.ll_set_time4 = Utils.castView(view, R.id.ll_set_time4, "field 'll_set_time4'", LinearLayout.class);
        setTimeView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_service_name5 = Utils.findRequiredViewAsType(source, R.id.et_service_name5, "field 'et_service_name5'", EditText.class);
        target.et_service_price5 = Utils.findRequiredViewAsType(source, R.id.et_service_price5, "field 'et_service_price5'", EditText.class);
        target.tv_during_time5 = Utils.findRequiredViewAsType(source, R.id.tv_during_time5, "field 'tv_during_time5'", TextView.class);
        // The id ll_set_time5 is bound to the field mLlSetTime5, unlike the other rows'
        // ll_set_time names; onClick still tells the row apart by its id.
        view = Utils.findRequiredView(source, R.id.ll_set_time5, "field 'mLlSetTime5' and method 'onClick'");
        target.mLlSetTime5 = Utils.castView(view, R.id.ll_set_time5, "field 'mLlSetTime5'", LinearLayout.class);
        setTimeView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every activity field the constructor set, then removes the six click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddServiceActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.iv_open_service = null;
        target.et_service_name = null;
        target.tv_price = null;
        target.et_service_price = null;
        target.tv_during_time = null;
        target.ll_set_time = null;
        target.et_service_name2 = null;
        target.et_service_price2 = null;
        target.tv_during_time2 = null;
        target.ll_set_time2 = null;
        target.et_service_name3 = null;
        target.et_service_price3 = null;
        target.tv_during_time3 = null;
        target.ll_set_time3 = null;
        target.et_service_name4 = null;
        target.et_service_price4 = null;
        target.tv_during_time4 = null;
        target.ll_set_time4 = null;
        target.et_service_name5 = null;
        target.et_service_price5 = null;
        target.tv_during_time5 = null;
        target.mLlSetTime5 = null;

        // Removing the listeners drops the activity reference held by the anonymous listener
        // classes, so these views no longer hold the activity after unbind.
        openServiceView.setOnClickListener(null);
        openServiceView = null;
        setTimeView.setOnClickListener(null);
        setTimeView = null;
        setTimeView2.setOnClickListener(null);
        setTimeView2 = null;
        setTimeView3.setOnClickListener(null);
        setTimeView3 = null;
        setTimeView4.setOnClickListener(null);
        setTimeView4 = null;
        setTimeView5.setOnClickListener(null);
        setTimeView5 = null;
    }
}
