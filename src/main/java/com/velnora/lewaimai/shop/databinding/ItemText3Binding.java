/*
 * Binds the item_text_3 layout's root LinearLayout and its tv_1, tv_2 and tv_3 TextViews. inflate
 * turns the layout into views and passes the root to bind. bind checks the three ids in that order
 * and constructs the binding only when every one resolves. It throws on the first gap, so callers
 * never see a binding with a null field.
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

public final class ItemText3Binding implements ViewBinding {
    /**
     * The inflated layout root exposed through getRoot. The TextView fields all lie inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    private ItemText3Binding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemText3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment. The root keeps whatever defaults the
        // inflater assigns without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemText3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, which bind expects.
        // Attaching to parent, if asked, is done separately.
        View root = inflater.inflate(R.layout.item_text_3, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemText3Binding bind(@NonNull View rootView) {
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

            // All three TextViews were found. The cast requires the root itself to be a
            // LinearLayout.
            return new ItemText3Binding((LinearLayout) rootView, tv1, tv2, tv3);
        }
        // Reports the first missing id in lookup order. If both tv_2 and tv_3 are absent, only
        // tv_2 is named because the block exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
