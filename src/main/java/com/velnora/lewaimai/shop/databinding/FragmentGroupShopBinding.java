/*
 * Binds the fragment_group_shop layout, exposing three LinearLayout children of a LinearLayout
 * root. inflate builds the tree and passes its root to bind, which finds each child by id and
 * fails fast if any is absent. getRoot returns the root that was given to bind.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentGroupShopBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBasic;

    @NonNull
    public final LinearLayout llIncome;

    @NonNull
    public final LinearLayout llShop;

    private FragmentGroupShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBasic,
            @NonNull LinearLayout llIncome, @NonNull LinearLayout llShop) {
        this.rootView = rootView;
        this.llBasic = llBasic;
        this.llIncome = llIncome;
        this.llShop = llShop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root. A true attachToParent then
        // adds it to the parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_group_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupShopBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Lookups run ll_basic, ll_income, ll_shop. A break from any of them skips the return and
        // lands on the throw, with id set to the first absent child.
        missingId: {
            id = R.id.ll_basic;
            LinearLayout llBasic = rootView.findViewById(id);
            if (llBasic == null) {
                break missingId;
            }

            id = R.id.ll_income;
            LinearLayout llIncome = rootView.findViewById(id);
            if (llIncome == null) {
                break missingId;
            }

            id = R.id.ll_shop;
            LinearLayout llShop = rootView.findViewById(id);
            if (llShop == null) {
                break missingId;
            }

            return new FragmentGroupShopBinding((LinearLayout) rootView, llBasic, llIncome, llShop);
        }
        // Turns the failing id into its resource name so the message can show it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
