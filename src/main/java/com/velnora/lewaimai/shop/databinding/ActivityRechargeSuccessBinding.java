/*
 * Binds the two child views of layout activity_recharge_success, whose root is a RelativeLayout.
 * The inflate methods build the tree and call bind, which looks each id up in turn and reports the
 * first one missing, by resource name, in a NullPointerException.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Binding for layout activity_recharge_success.
 */
public final class ActivityRechargeSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under id iv_success but typed as TextView, so the view under that id must be a
     * TextView or a subclass; any other class there throws ClassCastException in bind.
     */
    @NonNull
    public final TextView successIcon;

    @NonNull
    public final TextView backText;

    private ActivityRechargeSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView successIcon,
                                           @NonNull TextView backText) {
        this.rootView = rootView;
        this.successIcon = successIcon;
        this.backText = backText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply. A true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_recharge_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeSuccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: a missing view breaks out with id still set to the failed lookup. With
        // both views absent, only iv_success is reported, because it is looked up first.
        missingId: {
            id = R.id.iv_success;
            TextView successIcon = (TextView) rootView.findViewById(id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView backText = (TextView) rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups succeed.
            return new ActivityRechargeSuccessBinding((RelativeLayout) rootView, successIcon, backText);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
