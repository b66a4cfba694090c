/*
 * Gives typed access to the item_subclassfity layout: its root LinearLayout plus five views found
 * by id, held in final fields. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves every id under the root before it calls the private constructor. A binding
 * therefore exists only when all five views were found. The root is cast to LinearLayout, so the
 * layout's top element must be one.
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

public final class ItemSubclassfityBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. The public child fields are set once by the
     * constructor and never reassigned.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAddHeightTest4;

    @NonNull
    public final TextView tvClassfityName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvSubClassifyDelete;

    @NonNull
    public final TextView tvSubClassifyEdit;

    private ItemSubclassfityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddHeightTest4,
            @NonNull TextView tvClassfityName, @NonNull TextView tvNumber,
            @NonNull TextView tvSubClassifyDelete, @NonNull TextView tvSubClassifyEdit) {
        this.rootView = rootView;
        this.llAddHeightTest4 = llAddHeightTest4;
        this.tvClassfityName = tvClassfityName;
        this.tvNumber = tvNumber;
        this.tvSubClassifyDelete = tvSubClassifyDelete;
        this.tvSubClassifyEdit = tvSubClassifyEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubclassfityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container LayoutParams and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubclassfityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams matching
        // parent's type without adding the view. Attaching happens by hand below, so the returned
        // binding always wraps the inflated root rather than the parent that inflate would return
        // on attach.
        View root = inflater.inflate(R.layout.item_subclassfity, parent, false);
        // A true attachToParent needs a non-null parent. The one-argument overload passes false,
        // so parent is never dereferenced there.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubclassfityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.ll_add_height_test4;
            LinearLayout llAddHeightTest4 = rootView.findViewById(id);
            if (llAddHeightTest4 == null) {
                break missingId;
            }

            id = R.id.tv_classfity_name;
            TextView tvClassfityName = rootView.findViewById(id);
            if (tvClassfityName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_sub_classify_delete;
            TextView tvSubClassifyDelete = rootView.findViewById(id);
            if (tvSubClassifyDelete == null) {
                break missingId;
            }

            id = R.id.tv_sub_classify_edit;
            TextView tvSubClassifyEdit = rootView.findViewById(id);
            if (tvSubClassifyEdit == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast throws ClassCastException if
            // bind is given a root that is not a LinearLayout.
            return new ItemSubclassfityBinding((LinearLayout) rootView, llAddHeightTest4, tvClassfityName,
                    tvNumber, tvSubClassifyDelete, tvSubClassifyEdit);
        }
        // id still holds the id that failed. If tv_number is absent, for example, the message ends
        // with its full resource name in package:id/tv_number form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
