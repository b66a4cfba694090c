/*
 * Binds the spiner_item_layout_new2 layout, whose LinearLayout root holds a single TextView with
 * id textView. Inflation through either overload ends in bind, which looks up that text view and
 * wraps it with the root, or throws if it is missing. The id lookup and fields are the same as in
 * SpinerItemLayoutBinding; only the inflated layout resource differs.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class SpinerItemLayoutNew2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private SpinerItemLayoutNew2Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinerItemLayoutNew2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinerItemLayoutNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so bind gets the inflated root; a non-null
        // parent only supplies layout params. A true attachToParent needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.spiner_item_layout_new2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinerItemLayoutNew2Binding bind(@NonNull View rootView) {
        int id;
        // Only one id is searched, so a failed lookup leaves id at textView and the message names
        // it.
        missingId: {
            id = R.id.textView;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the layout root
            // has another type.
            return new SpinerItemLayoutNew2Binding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
