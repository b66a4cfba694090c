/*
 * Binds the fragment_group_sta layout: five LinearLayout containers and four TextViews under a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind. bind checks the
 * nine children in a fixed order, first the containers and then the text views, and builds the
 * holder only when all are found. The fields are final, so a holder keeps the views it was built
 * with.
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

public final class FragmentGroupStaBinding implements ViewBinding {
    /**
     * Returned as is by getRoot. bind casts it, so any other root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCaiwuSta;

    @NonNull
    public final LinearLayout llHexiaoSta;

    @NonNull
    public final LinearLayout llMoneySta;

    @NonNull
    public final LinearLayout llOrderSta;

    @NonNull
    public final LinearLayout llSaleSta;

    @NonNull
    public final TextView tvHexiaoMoney;

    @NonNull
    public final TextView tvHexiaoNum;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvOrder;

    private FragmentGroupStaBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCaiwuSta, @NonNull LinearLayout llHexiaoSta,
            @NonNull LinearLayout llMoneySta, @NonNull LinearLayout llOrderSta,
            @NonNull LinearLayout llSaleSta, @NonNull TextView tvHexiaoMoney,
            @NonNull TextView tvHexiaoNum, @NonNull TextView tvMoney, @NonNull TextView tvOrder) {
        this.rootView = rootView;
        this.llCaiwuSta = llCaiwuSta;
        this.llHexiaoSta = llHexiaoSta;
        this.llMoneySta = llMoneySta;
        this.llOrderSta = llOrderSta;
        this.llSaleSta = llSaleSta;
        this.tvHexiaoMoney = tvHexiaoMoney;
        this.tvHexiaoNum = tvHexiaoNum;
        this.tvMoney = tvMoney;
        this.tvOrder = tvOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupStaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupStaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is the layout root that bind expects.
        // The parent, if given, contributes layout params, and a true attachToParent requires it
        // to be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_group_sta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupStaBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // The first null among the nine lookups ends the search. For example, if all five
        // containers exist but tv_hexiao_money does not, id is R.id.tv_hexiao_money at the break,
        // and tv_hexiao_num, tv_money and tv_order are never searched.
        missingId: {
            id = R.id.ll_caiwu_sta;
            LinearLayout llCaiwuSta = rootView.findViewById(id);
            if (llCaiwuSta == null) {
                break missingId;
            }

            id = R.id.ll_hexiao_sta;
            LinearLayout llHexiaoSta = rootView.findViewById(id);
            if (llHexiaoSta == null) {
                break missingId;
            }

            id = R.id.ll_money_sta;
            LinearLayout llMoneySta = rootView.findViewById(id);
            if (llMoneySta == null) {
                break missingId;
            }

            id = R.id.ll_order_sta;
            LinearLayout llOrderSta = rootView.findViewById(id);
            if (llOrderSta == null) {
                break missingId;
            }

            id = R.id.ll_sale_sta;
            LinearLayout llSaleSta = rootView.findViewById(id);
            if (llSaleSta == null) {
                break missingId;
            }

            id = R.id.tv_hexiao_money;
            // The variable's type fixes the cast of findViewById's result, so a non-TextView under
            // this id throws ClassCastException rather than the missing-view exception.
            TextView tvHexiaoMoney = rootView.findViewById(id);
            if (tvHexiaoMoney == null) {
                break missingId;
            }

            id = R.id.tv_hexiao_num;
            TextView tvHexiaoNum = rootView.findViewById(id);
            if (tvHexiaoNum == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = rootView.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above.
            return new FragmentGroupStaBinding((LinearLayout) rootView, llCaiwuSta, llHexiaoSta,
                    llMoneySta, llOrderSta, llSaleSta, tvHexiaoMoney, tvHexiaoNum, tvMoney,
                    tvOrder);
        }
        // getResourceName resolves the id left by the break into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
