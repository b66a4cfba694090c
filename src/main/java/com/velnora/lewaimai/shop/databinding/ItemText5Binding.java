/*
 * Binds the item_text_5 layout: a root LinearLayout holding five TextViews with ids tv_1 through
 * tv_5. Callers either inflate the layout or bind an existing view. Both paths end in bind, which
 * resolves the five ids in numeric order and only then calls the private constructor. A missing
 * view throws a NullPointerException naming the first absent id rather than producing a partial
 * binding.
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

public final class ItemText5Binding implements ViewBinding {
    /**
     * Private root returned by getRoot; the five TextView fields are found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    private ItemText5Binding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemText5Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemText5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted, because true would make
        // inflate return parent instead of this layout's root.
        View root = inflater.inflate(R.layout.item_text_5, parent, false);
        // Manual attach; needs parent to be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemText5Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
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

            id = R.id.tv_3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            // tv_4 is checked only after tv_1 through tv_3 resolved. The reported id is always the
            // earliest missing one in this sequence.
            id = R.id.tv_4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = rootView.findViewById(id);
            if (tv5 == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast fails with ClassCastException if the root is not a
            // LinearLayout.
            return new ItemText5Binding((LinearLayout) rootView, tv1, tv2, tv3, tv4, tv5);
        }
        // getResourceName turns the failed int id into a readable name such as package:id/tv_5. An
        // id unknown to these resources would instead throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
