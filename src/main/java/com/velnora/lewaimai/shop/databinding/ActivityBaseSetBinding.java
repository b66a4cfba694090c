/*
 * Binds the activity_base_set layout, which holds only a GridView and the CustomToolbar, to two
 * public fields plus the root. inflate builds the tree and hands its root to bind. bind checks
 * gvBaseSet and then toolbar, and throws a NullPointerException naming the first id it does not
 * find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityBaseSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView gvBaseSet;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Private, so every instance comes from bind with both views already confirmed non-null.
     */
    private ActivityBaseSetBinding(@NonNull LinearLayout rootView, @NonNull GridView gvBaseSet,
            @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.gvBaseSet = gvBaseSet;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here; it is added to parent below only when asked,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_base_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseSetBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // The grid is checked first. If both views are missing, the error names gv_base_set.
            id = R.id.gv_base_set;
            GridView gvBaseSet = rootView.findViewById(id);
            if (gvBaseSet == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a LinearLayout.
            return new ActivityBaseSetBinding((LinearLayout) rootView, gvBaseSet, toolbar);
        }
        // Only a break reaches this line, so id still holds the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
