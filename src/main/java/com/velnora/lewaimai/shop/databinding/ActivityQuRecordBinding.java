/*
 * Binds the views of layout activity_qu_record to typed fields. The inflate methods build the tree
 * and call bind, which finds five views by id and hands them, with the root, to the private
 * constructor. The first id not found ends the lookups and is reported by name in a
 * NullPointerException, so every field of a returned binding is non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Binding for layout activity_qu_record.
 */
public final class ActivityQuRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under id fl_rout.
     */
    @NonNull
    public final FrameLayout routFrame;

    @NonNull
    public final LinearLayout backButton;

    /**
     * Found under id ll_guide.
     */
    @NonNull
    public final LinearLayout guideLayout;

    /**
     * Found under id tv_qu_list.
     */
    @NonNull
    public final TextView quListText;

    @NonNull
    public final TextView shopText;

    private ActivityQuRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout routFrame,
                                    @NonNull LinearLayout backButton, @NonNull LinearLayout guideLayout,
                                    @NonNull TextView quListText, @NonNull TextView shopText) {
        this.rootView = rootView;
        this.routFrame = routFrame;
        this.backButton = backButton;
        this.guideLayout = guideLayout;
        this.quListText = quListText;
        this.shopText = shopText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply and attaching
        // stays under the flag. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_qu_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: a missing view breaks out with id set to the failed lookup. Because the
        // order is fixed, when both ll_guide and tv_shop are absent the message names ll_guide.
        missingId: {
            id = R.id.fl_rout;
            FrameLayout routFrame = (FrameLayout) rootView.findViewById(id);
            if (routFrame == null) {
                break missingId;
            }

            id = R.id.iv_back;
            LinearLayout backButton = (LinearLayout) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            LinearLayout guideLayout = (LinearLayout) rootView.findViewById(id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.tv_qu_list;
            TextView quListText = (TextView) rootView.findViewById(id);
            if (quListText == null) {
                break missingId;
            }

            id = R.id.tv_shop;
            TextView shopText = (TextView) rootView.findViewById(id);
            if (shopText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. Since the root is cast here, a root of
            // another class fails with ClassCastException only at this point.
            return new ActivityQuRecordBinding((LinearLayout) rootView, routFrame, backButton, guideLayout,
                    quListText, shopText);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
