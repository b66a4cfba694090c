/*
 * Wraps the route_inputs layout, whose root view is itself a TextView, so the binding exposes that
 * same view twice: as the root and as itemTextView. Inflation still goes through bind like the
 * other bindings, but bind does no id lookup.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

import java.util.Objects;

public final class RouteInputsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView itemTextView;

    private RouteInputsBinding(@NonNull TextView rootView, @NonNull TextView itemTextview) {
        this.rootView = rootView;
        this.itemTextView = itemTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.route_inputs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouteInputsBinding bind(@NonNull View rootView) {
        // With no child to find, the only checks are this null test, which throws
        // NullPointerException with the message rootView, and the cast below, which fails with
        // ClassCastException if the view is not a TextView.
        Objects.requireNonNull(rootView, "rootView");

        TextView itemTextView = (TextView) rootView;

        return new RouteInputsBinding((TextView) rootView, itemTextView);
    }
}
