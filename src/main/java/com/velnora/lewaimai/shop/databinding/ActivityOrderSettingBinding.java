/*
 * Binds the activity_order_setting layout to its two required children, a check box and the
 * toolbar. The inflate methods pass the inflated root to bind, which finds each ID under that root
 * and either returns an instance or throws naming the missing one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Use this class to access {@code activity_order_setting.xml} via
 * {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
public final class ActivityOrderSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAutoSure;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Only bind calls this, after both lookups succeed, so neither field is ever null.
     */
    private ActivityOrderSettingBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbAutoSure, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.cbAutoSure = cbAutoSure;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the next lines so root is always the layout's own top view, which
        // bind casts to LinearLayout; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_order_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSettingBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // The check box is searched first, so if both views are missing the exception names
        // cb_auto_sure and the toolbar lookup never runs.
        missingId: {
            id = R.id.cb_auto_sure;
            CheckBox cbAutoSure = rootView.findViewById(id);
            if (cbAutoSure == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityOrderSettingBinding((LinearLayout) rootView, cbAutoSure, toolbar);
        }
        // Reached only by a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
