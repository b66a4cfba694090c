/*
 * Binds the views of layout activity_recommed_detial, a LinearLayout root holding a back button
 * and a RecyclerView. The inflate methods build the tree and call bind, which looks both ids up in
 * turn and reports the first one missing, by resource name, in a NullPointerException, so a
 * returned binding has both fields set.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Binding for layout activity_recommed_detial.
 */
public final class ActivityRecommedDetialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backButton;

    /**
     * Found under id rv.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityRecommedDetialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backButton,
                                          @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommedDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommedDetialBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply; attaching is
        // done by hand below. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_recommed_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommedDetialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: a missing view breaks out with id still set to the failed lookup. When
        // both are absent, iv_back is reported, because it is looked up first.
        missingId: {
            id = R.id.iv_back;
            LinearLayout backButton = (LinearLayout) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed.
            return new ActivityRecommedDetialBinding((LinearLayout) rootView, backButton, recyclerView);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
