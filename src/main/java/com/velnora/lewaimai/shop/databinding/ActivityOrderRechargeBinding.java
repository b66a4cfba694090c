/*
 * Binds the activity_order_recharge layout to typed references for its eight required child views.
 * Both inflate methods end in bind, which looks each child up by ID under the root and then either
 * builds an instance holding them all or throws naming the first ID it failed to find. The root
 * itself must be a LinearLayout.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Use this class to access {@code activity_order_recharge.xml} via
 * {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
public final class ActivityOrderRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPayType;

    @NonNull
    public final LinearLayout llSelectSum;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayCount;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvSelectSum;

    /**
     * Private so that bind is the only way to get an instance, which is what lets every field be
     * marked non-null.
     */
    private ActivityOrderRechargeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPayType, @NonNull LinearLayout llSelectSum,
            @NonNull CustomToolbar toolbar, @NonNull TextView tvFee, @NonNull TextView tvPay,
            @NonNull TextView tvPayCount, @NonNull TextView tvPayType,
            @NonNull TextView tvSelectSum) {
        this.rootView = rootView;
        this.llPayType = llPayType;
        this.llSelectSum = llSelectSum;
        this.toolbar = toolbar;
        this.tvFee = tvFee;
        this.tvPay = tvPay;
        this.tvPayCount = tvPayCount;
        this.tvPayType = tvPayType;
        this.tvSelectSum = tvSelectSum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root stays detached and its layout attributes are not
        // turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching. Given a parent, the inflater still builds matching
        // layout parameters, and because attachment is done separately below, root is the layout's
        // own top view and never the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_order_recharge, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderRechargeBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each step sets id before searching, so a break leaves id holding the missing view's ID.
        // For example, if ll_pay_type is found but ll_select_sum is not, the block exits at the
        // second check with id set to R.id.ll_select_sum, and the later views are never searched.
        missingId: {
            id = R.id.ll_pay_type;
            LinearLayout llPayType = rootView.findViewById(id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.ll_select_sum;
            LinearLayout llSelectSum = rootView.findViewById(id);
            if (llSelectSum == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = rootView.findViewById(id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_count;
            TextView tvPayCount = rootView.findViewById(id);
            if (tvPayCount == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = rootView.findViewById(id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_select_sum;
            TextView tvSelectSum = rootView.findViewById(id);
            if (tvSelectSum == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the bound root is not a LinearLayout.
            return new ActivityOrderRechargeBinding((LinearLayout) rootView, llPayType,
                    llSelectSum, toolbar, tvFee, tvPay, tvPayCount, tvPayType, tvSelectSum);
        }
        // Resolves the numeric ID to its package:type/entry resource name so the message names the
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
