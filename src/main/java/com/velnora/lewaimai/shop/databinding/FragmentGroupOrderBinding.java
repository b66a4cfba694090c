/*
 * Binds the fragment_group_order layout: a LinearLayout root with the llInfo container, a
 * RadioGroup, three RadioButtons and a ViewPager. Both inflate overloads produce the root and
 * delegate to bind, which requires all six children to be present before it builds the holder. The
 * fields are final and set once in the private constructor, so a holder keeps referring to the
 * same view instances.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class FragmentGroupOrderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout there; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final RadioButton rbHexiao;

    @NonNull
    public final RadioButton rbRefund;

    @NonNull
    public final RadioButton rbWait;

    @NonNull
    public final RadioGroup rgNavigation;

    @NonNull
    public final ViewPager vpOrder;

    private FragmentGroupOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llInfo, @NonNull RadioButton rbHexiao,
            @NonNull RadioButton rbRefund, @NonNull RadioButton rbWait,
            @NonNull RadioGroup rgNavigation, @NonNull ViewPager vpOrder) {
        this.rootView = rootView;
        this.llInfo = llInfo;
        this.rbHexiao = rbHexiao;
        this.rbRefund = rbRefund;
        this.rbWait = rbWait;
        this.rgNavigation = rgNavigation;
        this.vpOrder = vpOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, with attachToRoot false, so inflate returns
        // the new root and not the parent. When attachToParent is true the root is added by hand,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_group_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupOrderBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // The six lookups run in field order, and the first null breaks out with id still holding
        // that child's id. If ll_info and rb_hexiao are present but rb_refund is absent, the
        // message names rb_refund and the later children are never searched.
        missingId: {
            id = R.id.ll_info;
            LinearLayout llInfo = rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.rb_hexiao;
            RadioButton rbHexiao = rootView.findViewById(id);
            if (rbHexiao == null) {
                break missingId;
            }

            id = R.id.rb_refund;
            RadioButton rbRefund = rootView.findViewById(id);
            if (rbRefund == null) {
                break missingId;
            }

            id = R.id.rb_wait;
            RadioButton rbWait = rootView.findViewById(id);
            if (rbWait == null) {
                break missingId;
            }

            id = R.id.rg_navigation;
            RadioGroup rgNavigation = rootView.findViewById(id);
            if (rgNavigation == null) {
                break missingId;
            }

            id = R.id.vp_order;
            ViewPager vpOrder = rootView.findViewById(id);
            if (vpOrder == null) {
                break missingId;
            }

            // Reached only when no lookup returned null, so every argument is non-null as the
            // constructor's annotations require.
            return new FragmentGroupOrderBinding((LinearLayout) rootView, llInfo, rbHexiao,
                    rbRefund, rbWait, rgNavigation, vpOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
