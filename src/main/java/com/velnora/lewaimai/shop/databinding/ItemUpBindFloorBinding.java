/*
 * Binds the item_up_bind_floor layout: a root LinearLayout, a nested ll_add_height_test
 * LinearLayout and the tv_floor TextView. inflate creates the tree and hands its root to bind.
 * bind resolves both ids and builds the binding only when each is found. Otherwise it throws,
 * naming the first missing id.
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

public final class ItemUpBindFloorBinding implements ViewBinding {
    /**
     * Private root returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAddHeightTest;

    @NonNull
    public final TextView tvFloor;

    private ItemUpBindFloorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAddHeightTest, @NonNull TextView tvFloor) {
        this.rootView = rootView;
        this.llAddHeightTest = llAddHeightTest;
        this.tvFloor = tvFloor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpBindFloorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching, so the root has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpBindFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value; parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_up_bind_floor, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpBindFloorBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.ll_add_height_test;
            LinearLayout llAddHeightTest = rootView.findViewById(id);
            if (llAddHeightTest == null) {
                break missingId;
            }

            id = R.id.tv_floor;
            TextView tvFloor = rootView.findViewById(id);
            if (tvFloor == null) {
                break missingId;
            }

            // Both children were found. The root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new ItemUpBindFloorBinding((LinearLayout) rootView, llAddHeightTest, tvFloor);
        }
        // Converts the failed id to its full resource name, e.g. package:id/tv_floor when only the
        // TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
