/*
 * Binds the item_text_2 layout: a root LinearLayout, the ll_3 LinearLayout and the tv_1 and tv_2
 * TextViews. inflate creates the views and delegates to bind. bind looks up all three ids and
 * builds the binding only if none is missing; otherwise it throws naming the first absent id.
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

public final class ItemText2Binding implements ViewBinding {
    /**
     * Returned by getRoot; the three public fields are descendants found by id under this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private ItemText2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll3,
            @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.ll3 = ll3;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemText2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating unattached and without a parent, so no LayoutParams are
        // generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemText2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false so the call returns the layout root itself. The
        // parent, when given, only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.item_text_2, parent, false);
        // Attaching requires a non-null parent; the root is added only after its LayoutParams
        // exist.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemText2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.ll_3;
            LinearLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            // Only reached with all three views present. The root must be a LinearLayout or the
            // cast fails.
            return new ItemText2Binding((LinearLayout) rootView, ll3, tv1, tv2);
        }
        // Uses the id left in place by the failed lookup. A missing tv_2 yields a message ending
        // in package:id/tv_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
