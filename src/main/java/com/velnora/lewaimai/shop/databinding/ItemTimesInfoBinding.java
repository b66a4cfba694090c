/*
 * Binds the item_times_info layout: a root LinearLayout and three TextViews for delete, end time
 * and start time. Either inflate overload creates the views and passes them to bind. bind looks up
 * the ids in the order delete, end, start and builds the binding only when all are present.
 * Otherwise it throws with the resource name of the first missing id.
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

public final class ItemTimesInfoBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; the three TextViews are its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    private ItemTimesInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
            @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root lacks container LayoutParams until added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for LayoutParams; attachToRoot false keeps the returned view as this
        // layout's root.
        View root = inflater.inflate(R.layout.item_times_info, parent, false);
        // With attachToParent true the caller must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimesInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            // tv_start_time is checked last even though it reads first, so if both time views are
            // missing the error names tv_end_time.
            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            // All three lookups succeeded. A non-LinearLayout root would fail this cast.
            return new ItemTimesInfoBinding((LinearLayout) rootView, tvDelete, tvEndTime, tvStartTime);
        }
        // id is whichever lookup failed, turned into a full name such as package:id/tv_delete for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
