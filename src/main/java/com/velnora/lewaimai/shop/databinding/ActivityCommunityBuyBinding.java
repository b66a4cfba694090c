/*
 * Holds typed references to the views of the activity_community_buy layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes it to bind. bind finds ten required child views by ID and stops at the first one that is
 * absent, throwing an exception with its resource name. On success the private constructor stores
 * the root and the children in final fields, so an instance stays tied to one view tree.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Every public field is set once at construction and is non-null, because bind refuses to build an
 * instance when any lookup fails.
 */
public final class ActivityCommunityBuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivManager;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final ImageView ivOrder;

    @NonNull
    public final LinearLayout rbManager;

    @NonNull
    public final LinearLayout rbMine;

    @NonNull
    public final LinearLayout rbOrder;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvMine;

    @NonNull
    public final TextView tvOrder;

    /**
     * Private, so bind is the only path to an instance, which keeps every field checked.
     */
    private ActivityCommunityBuyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull ImageView ivManager, @NonNull ImageView ivMine, @NonNull ImageView ivOrder,
            @NonNull LinearLayout rbManager, @NonNull LinearLayout rbMine, @NonNull LinearLayout rbOrder,
            @NonNull TextView tvManager, @NonNull TextView tvMine, @NonNull TextView tvOrder) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivManager = ivManager;
        this.ivMine = ivMine;
        this.ivOrder = ivOrder;
        this.rbManager = rbManager;
        this.rbMine = rbMine;
        this.rbOrder = rbOrder;
        this.tvManager = tvManager;
        this.tvMine = tvMine;
        this.tvOrder = tvOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view given to bind, the tree that every field's view was found in.
        return rootView;
    }

    @NonNull
    public static ActivityCommunityBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params. The
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_community_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityBuyBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Checks run in a fixed order, so only the first absent view is reported: if tv_mine and
        // tv_order are both missing, the exception names tv_mine.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_manager;
            ImageView ivManager = rootView.findViewById(id);
            if (ivManager == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            ImageView ivMine = rootView.findViewById(id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.iv_order;
            ImageView ivOrder = rootView.findViewById(id);
            if (ivOrder == null) {
                break missingId;
            }

            id = R.id.rb_manager;
            LinearLayout rbManager = rootView.findViewById(id);
            if (rbManager == null) {
                break missingId;
            }

            id = R.id.rb_mine;
            LinearLayout rbMine = rootView.findViewById(id);
            if (rbMine == null) {
                break missingId;
            }

            id = R.id.rb_order;
            LinearLayout rbOrder = rootView.findViewById(id);
            if (rbOrder == null) {
                break missingId;
            }

            id = R.id.tv_manager;
            TextView tvManager = rootView.findViewById(id);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            TextView tvMine = rootView.findViewById(id);
            if (tvMine == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = rootView.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityCommunityBuyBinding((LinearLayout) rootView, flContent, ivManager, ivMine, ivOrder,
                    rbManager, rbMine, rbOrder, tvManager, tvMine, tvOrder);
        }
        // Turns the last looked-up ID into its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
