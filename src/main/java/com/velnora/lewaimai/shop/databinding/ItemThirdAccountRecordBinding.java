/*
 * Binds the item_third_account_record layout: a root LinearLayout with four TextViews (order
 * number, price, time, title) and a view_jiange view. inflate builds the tree and calls bind. bind
 * resolves the ids in field order, then builds the binding with all five children, or throws
 * naming the first id it could not find. The fields are final and public, so callers read and
 * update the views directly after binding.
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

public final class ItemThirdAccountRecordBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed via getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any widget kind carrying this id satisfies the binding.
     */
    @NonNull
    public final View viewJiange;

    private ItemThirdAccountRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderNo,
            @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull View viewJiange) {
        this.rootView = rootView;
        this.tvOrderNo = tvOrderNo;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewJiange = viewJiange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThirdAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThirdAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root LayoutParams from parent's
        // type while still returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.item_third_account_record, parent, false);
        // Attaching on request; a null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThirdAccountRecordBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.tv_order_no;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_jiange;
            // Looked up as View rather than a subclass, so no cast constraint applies to this
            // child.
            View viewJiange = rootView.findViewById(id);
            if (viewJiange == null) {
                break missingId;
            }

            // Reached only with all five children found. The root must be a LinearLayout for the
            // cast to succeed.
            return new ItemThirdAccountRecordBinding((LinearLayout) rootView, tvOrderNo, tvPrice, tvTime,
                    tvTitle, viewJiange);
        }
        // The message uses the last id assigned, the one whose lookup returned null. If tv_time is
        // missing, the message ends with package:id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
