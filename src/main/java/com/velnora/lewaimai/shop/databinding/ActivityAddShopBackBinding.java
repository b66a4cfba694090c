/*
 * Finds the views of the activity_add_shop_back layout under its root and keeps them in public
 * final fields. Both inflate methods inflate the layout without attaching, optionally add the root
 * to a parent, and hand it to bind. bind checks the nine child ids in order and either builds the
 * binding through the private constructor or throws, naming the first id it did not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAddShopBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView addCouponText;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView stopText;

    @NonNull
    public final TextView type1Text;

    @NonNull
    public final TextView type2Text;

    /**
     * Called only from bind, after every lookup returned non-null. Six parameters in a row are
     * TextViews, so their order must match the assignments, or the wrong view lands in a field.
     */
    private ActivityAddShopBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull LinearLayout llCoupon, @NonNull CustomToolbar toolbar, @NonNull TextView tvAdd,
            @NonNull TextView tvAddCoupon, @NonNull TextView tvStart, @NonNull TextView tvStop,
            @NonNull TextView tvType1, @NonNull TextView tvType2) {
        this.rootView = rootView;
        this.nameInput = etName;
        this.couponLayout = llCoupon;
        this.toolbar = toolbar;
        this.addText = tvAdd;
        this.addCouponText = tvAddCoupon;
        this.startText = tvStart;
        this.stopText = tvStop;
        this.type1Text = tvType1;
        this.type2Text = tvType2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddShopBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddShopBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root itself; the parent, when given,
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_add_shop_back, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddShopBackBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out to the error lines with id still holding that lookup's id;
        // with both tv_start and tv_stop absent, the message names tv_start.
        missingId: {
            id = R.id.et_name;
            EditText etName = (EditText) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = (LinearLayout) rootView.findViewById(id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The view with id toolbar must be a CustomToolbar, or this cast throws
            // ClassCastException.
            CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = (TextView) rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_add_coupon;
            TextView tvAddCoupon = (TextView) rootView.findViewById(id);
            if (tvAddCoupon == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = (TextView) rootView.findViewById(id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = (TextView) rootView.findViewById(id);
            if (tvStop == null) {
                break missingId;
            }

            id = R.id.tv_type1;
            TextView tvType1 = (TextView) rootView.findViewById(id);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tv_type2;
            TextView tvType2 = (TextView) rootView.findViewById(id);
            if (tvType2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all nine child views were found.
            return new ActivityAddShopBackBinding((LinearLayout) rootView, etName, llCoupon,
                    toolbar, tvAdd, tvAddCoupon, tvStart, tvStop, tvType1, tvType2);
        }
        // Resolves the failing id to its resource name for the message. The NullPointerException
        // that follows is unchecked, so it reaches the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
