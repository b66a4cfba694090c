/*
 * Binds the shop_classify_menu layout: a LinearLayout root with edit and remove LinearLayouts and
 * a cancel TextView. Both inflate overloads end in bind, which resolves ll_shop_classify_edit,
 * ll_shop_classify_remove and shop_cancel in that order. It hands them to the private constructor
 * as editLayout, removeLayout and cancelText. If any one is missing, no binding is created and a
 * NullPointerException names the first absent id.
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

public final class ShopClassifyMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final LinearLayout removeLayout;

    @NonNull
    public final TextView cancelText;

    private ShopClassifyMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llShopClassifyEdit, @NonNull LinearLayout llShopClassifyRemove,
            @NonNull TextView shopCancel) {
        this.rootView = rootView;
        this.editLayout = llShopClassifyEdit;
        this.removeLayout = llShopClassifyRemove;
        this.cancelText = shopCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopClassifyMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopClassifyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflated root is returned and a non-null parent only sets
        // its layout params. When attachToParent is true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(R.layout.shop_classify_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopClassifyMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it at the first missing view; if
        // shop_cancel alone is absent, both layouts are found and the message names shop_cancel.
        missingId:
        {
            id = R.id.ll_shop_classify_edit;
            LinearLayout llShopClassifyEdit = (LinearLayout) rootView.findViewById(id);
            if (llShopClassifyEdit == null) {
                break missingId;
            }

            id = R.id.ll_shop_classify_remove;
            LinearLayout llShopClassifyRemove = (LinearLayout) rootView.findViewById(id);
            if (llShopClassifyRemove == null) {
                break missingId;
            }

            id = R.id.shop_cancel;
            TextView shopCancel = (TextView) rootView.findViewById(id);
            if (shopCancel == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ShopClassifyMenuBinding((LinearLayout) rootView, llShopClassifyEdit,
                    llShopClassifyRemove, shopCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
