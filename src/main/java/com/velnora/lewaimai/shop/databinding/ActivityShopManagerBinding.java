/*
 * Binds the shop manager settings layout: inflate expands activity_shop_manager, and bind resolves
 * fifteen required children by ID from its LinearLayout root. These are seven ImageViews, one
 * LinearLayout, six RelativeLayouts and a CustomToolbar. On success they are stored once, through
 * the private constructor, in final fields that callers read directly. On the first failed lookup,
 * bind throws a NullPointerException naming that ID, so no partly filled instance is created.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView adImage;

    /**
     * whetherSet1Image to whetherSet7Image bind R.id.iv_whether_set1, 2, 4, 5, 6 and 7 one to one.
     * The digit in each field name therefore matches its ID, not its position, and there are six
     * such fields.
     */
    @NonNull
    public final ImageView whetherSet1Image;

    @NonNull
    public final ImageView whetherSet2Image;

    @NonNull
    public final ImageView whetherSet4Image;

    @NonNull
    public final ImageView whetherSet5Image;

    @NonNull
    public final ImageView whetherSet6Image;

    @NonNull
    public final ImageView whetherSet7Image;

    /**
     * Bound from R.id.ll_shopmanager. findViewById also checks the view it is called on, so this
     * is the root itself only if the root carries that ID; otherwise it is a separate child.
     */
    @NonNull
    public final LinearLayout shopManagerLayout;

    @NonNull
    public final RelativeLayout addServiceLayout;

    @NonNull
    public final RelativeLayout baseShopInfoLayout;

    @NonNull
    public final RelativeLayout businessInfoLayout;

    @NonNull
    public final RelativeLayout payModeLayout;

    @NonNull
    public final RelativeLayout shopImageLayout;

    @NonNull
    public final RelativeLayout shopShowLayout;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Private; callers obtain instances only through bind or inflate.
     */
    private ActivityShopManagerBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView adImage, @NonNull ImageView whetherSet1Image,
                                       @NonNull ImageView whetherSet2Image, @NonNull ImageView whetherSet4Image,
                                       @NonNull ImageView whetherSet5Image, @NonNull ImageView whetherSet6Image,
                                       @NonNull ImageView whetherSet7Image, @NonNull LinearLayout shopManagerLayout,
                                       @NonNull RelativeLayout addServiceLayout,
                                       @NonNull RelativeLayout baseShopInfoLayout,
                                       @NonNull RelativeLayout businessInfoLayout,
                                       @NonNull RelativeLayout payModeLayout, @NonNull RelativeLayout shopImageLayout,
                                       @NonNull RelativeLayout shopShowLayout, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.whetherSet1Image = whetherSet1Image;
        this.whetherSet2Image = whetherSet2Image;
        this.whetherSet4Image = whetherSet4Image;
        this.whetherSet5Image = whetherSet5Image;
        this.whetherSet6Image = whetherSet6Image;
        this.whetherSet7Image = whetherSet7Image;
        this.shopManagerLayout = shopManagerLayout;
        this.addServiceLayout = addServiceLayout;
        this.baseShopInfoLayout = baseShopInfoLayout;
        this.businessInfoLayout = businessInfoLayout;
        this.payModeLayout = payModeLayout;
        this.shopImageLayout = shopImageLayout;
        this.shopShowLayout = shopShowLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the layout root; passing true would return
        // parent, and bind would then search and cast parent instead.
        View root = inflater.inflate(R.layout.activity_shop_manager, parent, false);
        // parent must be non-null on this branch, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopManagerBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error path after it can read the last ID tried.
        int id;
        // Fifteen lookups in a fixed order, each breaking out on null; the return inside runs only
        // if every one succeeds.
        missingId: {
            id = R.id.iv_ad;
            // findViewById returns the first view with the ID in a depth-first walk of rootView,
            // so a duplicated ID binds the first one reached.
            ImageView adImage = rootView.findViewById(id);
            if (adImage == null) break missingId;

            id = R.id.iv_whether_set1;
            ImageView whetherSet1Image = rootView.findViewById(id);
            if (whetherSet1Image == null) break missingId;

            id = R.id.iv_whether_set2;
            ImageView whetherSet2Image = rootView.findViewById(id);
            if (whetherSet2Image == null) break missingId;

            id = R.id.iv_whether_set4;
            ImageView whetherSet4Image = rootView.findViewById(id);
            if (whetherSet4Image == null) break missingId;

            id = R.id.iv_whether_set5;
            ImageView whetherSet5Image = rootView.findViewById(id);
            if (whetherSet5Image == null) break missingId;

            id = R.id.iv_whether_set6;
            ImageView whetherSet6Image = rootView.findViewById(id);
            if (whetherSet6Image == null) break missingId;

            id = R.id.iv_whether_set7;
            ImageView whetherSet7Image = rootView.findViewById(id);
            if (whetherSet7Image == null) break missingId;

            id = R.id.ll_shopmanager;
            LinearLayout shopManagerLayout = rootView.findViewById(id);
            if (shopManagerLayout == null) break missingId;

            id = R.id.rl_add_service;
            RelativeLayout addServiceLayout = rootView.findViewById(id);
            if (addServiceLayout == null) break missingId;

            id = R.id.rl_base_shop_info;
            RelativeLayout baseShopInfoLayout = rootView.findViewById(id);
            if (baseShopInfoLayout == null) break missingId;

            id = R.id.rl_business_info;
            RelativeLayout businessInfoLayout = rootView.findViewById(id);
            if (businessInfoLayout == null) break missingId;

            id = R.id.rl_pay_mode;
            RelativeLayout payModeLayout = rootView.findViewById(id);
            if (payModeLayout == null) break missingId;

            id = R.id.rl_shop_image;
            RelativeLayout shopImageLayout = rootView.findViewById(id);
            if (shopImageLayout == null) break missingId;

            id = R.id.rl_shop_show;
            RelativeLayout shopShowLayout = rootView.findViewById(id);
            if (shopShowLayout == null) break missingId;

            // Last lookup; the same R.id.toolbar appears in other bindings, but each searches only
            // its own root.
            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;

            // The root is cast to LinearLayout only here, after all children are found, so a root
            // of another type throws ClassCastException despite a complete set of children.
            return new ActivityShopManagerBinding((LinearLayout) rootView, adImage, whetherSet1Image,
                    whetherSet2Image, whetherSet4Image, whetherSet5Image, whetherSet6Image, whetherSet7Image,
                    shopManagerLayout, addServiceLayout, baseShopInfoLayout, businessInfoLayout, payModeLayout,
                    shopImageLayout, shopShowLayout, toolbar);
        }
        // Example: if the layout lacks rl_pay_mode, the eleven earlier checks pass, id is still
        // R.id.rl_pay_mode, and the message carries its full package:id/rl_pay_mode name.
        String missingResourceId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so no caller ever receives a binding with an unset view
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
