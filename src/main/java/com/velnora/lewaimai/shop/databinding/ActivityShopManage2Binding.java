/*
 * Binds the shop management layout: inflate expands activity_shop_manage_2, and bind fetches
 * twelve required children by ID from its LinearLayout root. These are a MyGridView, two
 * ImageViews, two LinearLayouts, two RelativeLayouts, a CustomToolbar and four TextViews. bind
 * either returns them in one holder with final fields or throws a NullPointerException naming the
 * first ID not found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyGridView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopManage2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The app's own MyGridView, bound from R.id.gv_shop_manage; the element under that ID must be
     * of this type or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MyGridView shopGridView;

    @NonNull
    public final ImageView orderStatueImage;

    @NonNull
    public final ImageView shopStatueImage;

    @NonNull
    public final LinearLayout shopStateLayout;

    @NonNull
    public final LinearLayout wechatOrderLayout;

    @NonNull
    public final RelativeLayout orderMessageLayout;

    @NonNull
    public final RelativeLayout shopMessageLayout;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Bound from R.id.tv_1, with secondText from R.id.tv_2.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Field names differ from the IDs they come from. This one is bound from
     * R.id.tv_shop_manager_shop_cloce_info and weixinCloseInfoText from
     * R.id.tv_shop_manager_weixin_cloce_info, so search the layout by ID.
     */
    @NonNull
    public final TextView shopCloseInfoText;

    @NonNull
    public final TextView weixinCloseInfoText;

    /**
     * Private, so every instance comes from bind, and every argument is a non-null view found
     * inside rootView.
     */
    private ActivityShopManage2Binding(@NonNull LinearLayout rootView,
                                       @NonNull MyGridView shopGridView, @NonNull ImageView orderStatueImage,
                                       @NonNull ImageView shopStatueImage, @NonNull LinearLayout shopStateLayout,
                                       @NonNull LinearLayout wechatOrderLayout,
                                       @NonNull RelativeLayout orderMessageLayout,
                                       @NonNull RelativeLayout shopMessageLayout, @NonNull CustomToolbar toolbar,
                                       @NonNull TextView firstText, @NonNull TextView secondText,
                                       @NonNull TextView shopCloseInfoText, @NonNull TextView weixinCloseInfoText) {
        this.rootView = rootView;
        this.shopGridView = shopGridView;
        this.orderStatueImage = orderStatueImage;
        this.shopStatueImage = shopStatueImage;
        this.shopStateLayout = shopStateLayout;
        this.wechatOrderLayout = wechatOrderLayout;
        this.orderMessageLayout = orderMessageLayout;
        this.shopMessageLayout = shopMessageLayout;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.shopCloseInfoText = shopCloseInfoText;
        this.weixinCloseInfoText = weixinCloseInfoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopManage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopManage2Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than parent. Attaching
        // happens below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_manage_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopManage2Binding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        // Twelve lookups, each breaking out on null; the return inside runs only if none breaks.
        missingId: {
            id = R.id.gv_shop_manage;
            MyGridView shopGridView = rootView.findViewById(id);
            if (shopGridView == null) break missingId;

            id = R.id.iv_shop_manager_order_statue;
            ImageView orderStatueImage = rootView.findViewById(id);
            if (orderStatueImage == null) break missingId;

            id = R.id.iv_shop_manager_shop_statue;
            ImageView shopStatueImage = rootView.findViewById(id);
            if (shopStatueImage == null) break missingId;

            id = R.id.ll_shop_manager_shop_state;
            LinearLayout shopStateLayout = rootView.findViewById(id);
            if (shopStateLayout == null) break missingId;

            id = R.id.ll_shop_manager_wechat_order;
            LinearLayout wechatOrderLayout = rootView.findViewById(id);
            if (wechatOrderLayout == null) break missingId;

            id = R.id.rl_shop_manager_order_message;
            RelativeLayout orderMessageLayout = rootView.findViewById(id);
            if (orderMessageLayout == null) break missingId;

            id = R.id.rl_shop_manager_shop_message;
            RelativeLayout shopMessageLayout = rootView.findViewById(id);
            if (shopMessageLayout == null) break missingId;

            // R.id.toolbar is also used by other bindings; lookup is confined to rootView's
            // subtree, so each binds its own toolbar.
            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;

            id = R.id.tv_1;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) break missingId;

            id = R.id.tv_2;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) break missingId;

            id = R.id.tv_shop_manager_shop_cloce_info;
            TextView shopCloseInfoText = rootView.findViewById(id);
            if (shopCloseInfoText == null) break missingId;

            id = R.id.tv_shop_manager_weixin_cloce_info;
            TextView weixinCloseInfoText = rootView.findViewById(id);
            if (weixinCloseInfoText == null) break missingId;

            // The root cast comes last; a non-LinearLayout root throws ClassCastException here
            // even though every child was found.
            return new ActivityShopManage2Binding((LinearLayout) rootView, shopGridView, orderStatueImage,
                    shopStatueImage, shopStateLayout, wechatOrderLayout, orderMessageLayout, shopMessageLayout,
                    toolbar, firstText, secondText, shopCloseInfoText, weixinCloseInfoText);
        }
        // Example: with every view present except the tv_2 text, id equals R.id.tv_2 on exit, and
        // getResourceName gives its full package:id/tv_2 name for the message.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
