/*
 * Wires GroupSubShopInfoActivity's @BindView fields and its onClick handler to the views of its
 * layout, and undoes that wiring. The constructor looks up each required view by id, casts it to
 * the field's type and stores it in the activity. For the six clickable views (location, week,
 * three time slots, status) it also sets a listener that forwards to target.onClick. Those six
 * views are kept in fields so unbind can remove their listeners after nulling every view field of
 * the activity.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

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
 * Holds the activity until unbind, which may be called only once.
 */
public class GroupSubShopInfoActivity_ViewBinding implements Unbinder {
    private GroupSubShopInfoActivity activity;
    private View locationView;
    private View weekView;
    private View time1View;
    private View time2View;
    private View time3View;
    private View statusView;

    @UiThread
    public GroupSubShopInfoActivity_ViewBinding(GroupSubShopInfoActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, since activity is nulled on the first; after unbind the activity's
        // view fields are null and must not be used.
        GroupSubShopInfoActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.toolbar = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;
        target.et_lat = null;
        target.tv_get_location = null;
        target.et_long = null;
        target.ll_1 = null;
        target.et_account = null;
        target.et_pass = null;
        target.ll_week = null;
        target.tv_week = null;
        target.ll_time1 = null;
        target.tv_time1 = null;
        target.ll_time2 = null;
        target.tv_time2 = null;
        target.ll_time3 = null;
        target.tv_time3 = null;
        target.iv_status = null;

        // Removes the forwarding listeners so these views no longer call into the activity.
        locationView.setOnClickListener(null);
        locationView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        time1View.setOnClickListener(null);
        time1View = null;
        time2View.setOnClickListener(null);
        time2View = null;
        time3View.setOnClickListener(null);
        time3View = null;
        statusView.setOnClickListener(null);
        statusView = null;
    }

    @UiThread
    public GroupSubShopInfoActivity_ViewBinding(final GroupSubShopInfoActivity target, View source) {
        activity = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so the layout must contain every one of these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_lat = Utils.findRequiredViewAsType(source, R.id.et_lat, "field 'et_lat'", EditText.class);
        View view;
        // Views that also drive onClick are looked up once, cast for the field, and kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_get_location, "field 'tv_get_location' and method 'onClick'");
        target.tv_get_location = Utils.castView(view, R.id.tv_get_location, "field 'tv_get_location'", TextView.class);
        locationView = view;
        // The debouncing listener ignores a click that arrives before it has re-enabled itself
        // after the previous one. It passes the clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_long = Utils.findRequiredViewAsType(source, R.id.et_long, "field 'et_long'", EditText.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_week, "field 'll_week' and method 'onClick'");
        target.ll_week = Utils.castView(view, R.id.ll_week, "field 'll_week'", LinearLayout.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time1, "field 'll_time1' and method 'onClick'");
        target.ll_time1 = Utils.castView(view, R.id.ll_time1, "field 'll_time1'", LinearLayout.class);
        time1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time2, "field 'll_time2' and method 'onClick'");
        target.ll_time2 = Utils.castView(view, R.id.ll_time2, "field 'll_time2'", LinearLayout.class);
        time2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time3, "field 'll_time3' and method 'onClick'");
        target.ll_time3 = Utils.castView(view, R.id.ll_time3, "field 'll_time3'", LinearLayout.class);
        time3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status' and method 'onClick'");
        target.iv_status = Utils.castView(view, R.id.iv_status, "field 'iv_status'", ImageView.class);
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
