/*
 * Binds the activity_overdraw_account layout to typed references for five required children,
 * including a pull-to-refresh list view and two text views. Both inflate methods pass their root
 * to bind, which looks each ID up under it and then either builds an instance or throws naming the
 * first ID that is missing. The root must be a LinearLayout.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Use this class to access {@code activity_overdraw_account.xml} via
 * {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
public final class ActivityOverdrawAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNo;

    @NonNull
    public final PullToRefreshListView plvOverdrawAccount;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView tvActivityOverdrawAccountAmount;

    @NonNull
    public final TextView tvActivityOverdrawAccountMaxAmount;

    /**
     * Private, so instances come only from bind after all five lookups succeed. The two trailing
     * TextView parameters are adjacent and would still compile if swapped.
     */
    private ActivityOverdrawAccountBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNo, @NonNull PullToRefreshListView plvOverdrawAccount,
            @NonNull CustomToolbar toolbar, @NonNull TextView tvActivityOverdrawAccountAmount,
            @NonNull TextView tvActivityOverdrawAccountMaxAmount) {
        this.rootView = rootView;
        this.llNo = llNo;
        this.plvOverdrawAccount = plvOverdrawAccount;
        this.toolbar = toolbar;
        this.tvActivityOverdrawAccountAmount = tvActivityOverdrawAccountAmount;
        this.tvActivityOverdrawAccountMaxAmount = tvActivityOverdrawAccountMaxAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOverdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, which leaves the root unattached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOverdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so root stays the layout's top view that
        // bind searches and casts; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_overdraw_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOverdrawAccountBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each check assigns id before its search, so a break carries the missing view's ID out of
        // the block. For example, if toolbar is the first absent view, ll_no and
        // plv_overdraw_account are found and the third check breaks with id equal to R.id.toolbar.
        missingId: {
            id = R.id.ll_no;
            LinearLayout llNo = rootView.findViewById(id);
            if (llNo == null) {
                break missingId;
            }

            id = R.id.plv_overdraw_account;
            // The list type is inferred from the assignment, so a view with this ID that is not a
            // PullToRefreshListView throws ClassCastException here rather than reaching the
            // missing-view path.
            PullToRefreshListView plvOverdrawAccount = rootView.findViewById(id);
            if (plvOverdrawAccount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_activity_overdraw_account_amount;
            TextView tvActivityOverdrawAccountAmount = rootView.findViewById(id);
            if (tvActivityOverdrawAccountAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_overdraw_account_max_amount;
            TextView tvActivityOverdrawAccountMaxAmount = rootView.findViewById(id);
            if (tvActivityOverdrawAccountMaxAmount == null) {
                break missingId;
            }

            return new ActivityOverdrawAccountBinding((LinearLayout) rootView, llNo,
                    plvOverdrawAccount, toolbar, tvActivityOverdrawAccountAmount,
                    tvActivityOverdrawAccountMaxAmount);
        }
        // Only a break reaches this, with id naming the child whose lookup returned null; its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
