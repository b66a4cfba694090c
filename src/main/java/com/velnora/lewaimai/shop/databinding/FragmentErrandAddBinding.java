/*
 * Gives typed access to the six TextView children of the fragment_errand_add layout, whose root is
 * a LinearLayout. Both inflate overloads build the view tree and pass it to bind, which finds each
 * child by id and stores it in a final field. bind can also be called directly on a view inflated
 * elsewhere. getRoot hands back the same root, for example as a fragment's content view.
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

public final class FragmentErrandAddBinding implements ViewBinding {
    /**
     * Kept as given to bind. bind casts it, so the layout's root must be a LinearLayout or a
     * ClassCastException is thrown.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBase;

    @NonNull
    public final TextView tvGexing;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvSpecial;

    @NonNull
    public final TextView tvTip;

    private FragmentErrandAddBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAdd, @NonNull TextView tvBase,
            @NonNull TextView tvGexing, @NonNull TextView tvGoods,
            @NonNull TextView tvSpecial, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.tvBase = tvBase;
        this.tvGexing = tvGexing;
        this.tvGoods = tvGoods;
        this.tvSpecial = tvSpecial;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentErrandAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentErrandAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent. Passing
        // the parent still gives the root layout params that fit it. Attaching is then done by
        // hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_errand_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentErrandAddBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Every break jumps past the return to the throw below, so the return is the one normal
        // exit. If tv_add is found but tv_base is not, id is R.id.tv_base at the break and the
        // message names that resource.
        missingId: {
            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_base;
            TextView tvBase = rootView.findViewById(id);
            if (tvBase == null) {
                break missingId;
            }

            id = R.id.tv_gexing;
            TextView tvGexing = rootView.findViewById(id);
            if (tvGexing == null) {
                break missingId;
            }

            id = R.id.tv_goods;
            TextView tvGoods = rootView.findViewById(id);
            if (tvGoods == null) {
                break missingId;
            }

            id = R.id.tv_special;
            TextView tvSpecial = rootView.findViewById(id);
            if (tvSpecial == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new FragmentErrandAddBinding((LinearLayout) rootView, tvAdd, tvBase, tvGexing,
                    tvGoods, tvSpecial, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
