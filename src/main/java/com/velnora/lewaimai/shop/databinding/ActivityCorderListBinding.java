/*
 * Wraps the activity_corder_list layout in an object with six typed child references and a
 * LinearLayout root. inflate builds the tree and forwards it to bind. bind fetches each child by
 * ID in order and throws an exception naming the first one it cannot find. Only a complete set of
 * views reaches the private constructor.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityCorderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent1;

    /**
     * Typed as RelativeLayout in this layout, while the detail binding reads iv_back as a
     * LinearLayout; each binding casts to its own layout's type.
     */
    @NonNull
    public final RelativeLayout ivBack;

    @NonNull
    public final ImageView orderScan;

    @NonNull
    public final ImageView orderSearch;

    @NonNull
    public final TextView tvCom;

    @NonNull
    public final TextView tvWait;

    private ActivityCorderListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent1,
            @NonNull RelativeLayout ivBack, @NonNull ImageView orderScan, @NonNull ImageView orderSearch,
            @NonNull TextView tvCom, @NonNull TextView tvWait) {
        this.rootView = rootView;
        this.flContent1 = flContent1;
        this.ivBack = ivBack;
        this.orderScan = orderScan;
        this.orderSearch = orderSearch;
        this.tvCom = tvCom;
        this.tvWait = tvWait;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCorderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCorderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflation never attaches. parent, if present, only supplies
        // layout params, and addView below attaches when asked.
        View root = inflater.inflate(R.layout.activity_corder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCorderListBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Example: with order_search absent, fl_content1, iv_back and order_scan pass, id becomes
        // R.id.order_search, and the break skips tv_com and tv_wait entirely.
        missingId: {
            id = R.id.fl_content1;
            FrameLayout flContent1 = rootView.findViewById(id);
            if (flContent1 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            RelativeLayout ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.order_scan;
            ImageView orderScan = rootView.findViewById(id);
            if (orderScan == null) {
                break missingId;
            }

            id = R.id.order_search;
            ImageView orderSearch = rootView.findViewById(id);
            if (orderSearch == null) {
                break missingId;
            }

            id = R.id.tv_com;
            TextView tvCom = rootView.findViewById(id);
            if (tvCom == null) {
                break missingId;
            }

            id = R.id.tv_wait;
            TextView tvWait = rootView.findViewById(id);
            if (tvWait == null) {
                break missingId;
            }

            // All six views were found. The cast requires the root view passed in to be a
            // LinearLayout, or it throws ClassCastException.
            return new ActivityCorderListBinding((LinearLayout) rootView, flContent1, ivBack, orderScan, orderSearch,
                    tvCom, tvWait);
        }
        // Resolves the remembered ID to its resource name so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
