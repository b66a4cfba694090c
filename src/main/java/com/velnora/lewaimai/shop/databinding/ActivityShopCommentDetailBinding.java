/*
 * Binds the shop comment detail layout to typed view references. The inflate overloads expand
 * activity_shop_comment_detail into a view tree and pass it to bind. bind looks up each required
 * child by ID and either returns an instance holding them or throws naming the first ID it could
 * not find. Callers then read the root and eleven child views from final fields instead of
 * searching the tree again.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.RatingBar;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopCommentDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree: it is the very view passed to bind, cast to LinearLayout, and
     * getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.bt_reply_comment. Each public field is filled the same way and is never
     * null on a constructed instance, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final Button replyButton;

    @NonNull
    public final EditText replyEditText;

    @NonNull
    public final LinearLayout isViewLayout;

    @NonNull
    public final LinearLayout replyLayout;

    /**
     * The RatingBar type here is the app's own util class, not android.widget.RatingBar; it is
     * found under R.id.rb_comment_detail_star.
     */
    @NonNull
    public final RatingBar starRatingBar;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView initDateText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView shopNameText;

    @NonNull
    public final TextView usernameText;

    /**
     * Private, so instances come only through bind, either directly or via inflate.
     */
    private ActivityShopCommentDetailBinding(@NonNull LinearLayout rootView,
                                             @NonNull Button replyButton, @NonNull EditText replyEditText,
                                             @NonNull LinearLayout isViewLayout, @NonNull LinearLayout replyLayout,
                                             @NonNull RatingBar starRatingBar, @NonNull CustomToolbar toolbar,
                                             @NonNull TextView contentText, @NonNull TextView initDateText,
                                             @NonNull TextView replyText, @NonNull TextView shopNameText,
                                             @NonNull TextView usernameText) {
        this.rootView = rootView;
        this.replyButton = replyButton;
        this.replyEditText = replyEditText;
        this.isViewLayout = isViewLayout;
        this.replyLayout = replyLayout;
        this.starRatingBar = starRatingBar;
        this.toolbar = toolbar;
        this.contentText = contentText;
        this.initDateText = initDateText;
        this.replyText = replyText;
        this.shopNameText = shopNameText;
        this.usernameText = usernameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches manually below, so parent can still supply layout params
        // during inflation while bind receives the layout's own root; with true, inflate would
        // return parent instead.
        View root = inflater.inflate(R.layout.activity_shop_comment_detail, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopCommentDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block. The return inside runs only when
        // all eleven views are found, so reaching the code after the block means id still holds
        // the ID that failed.
        missingId: {
            id = R.id.bt_reply_comment;
            // findViewById searches rootView and its descendants and returns the first match, so a
            // duplicated ID binds whichever view is reached first.
            Button replyButton = rootView.findViewById(id);
            if (replyButton == null) break missingId;

            id = R.id.et_comment_reply;
            EditText replyEditText = rootView.findViewById(id);
            if (replyEditText == null) break missingId;

            id = R.id.is_view;
            LinearLayout isViewLayout = rootView.findViewById(id);
            if (isViewLayout == null) break missingId;

            id = R.id.ll_comment_reply;
            LinearLayout replyLayout = rootView.findViewById(id);
            if (replyLayout == null) break missingId;

            id = R.id.rb_comment_detail_star;
            RatingBar starRatingBar = rootView.findViewById(id);
            if (starRatingBar == null) break missingId;

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;

            id = R.id.tv_comment_detail_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) break missingId;

            id = R.id.tv_comment_detail_init_date;
            TextView initDateText = rootView.findViewById(id);
            if (initDateText == null) break missingId;

            id = R.id.tv_comment_detail_reply;
            TextView replyText = rootView.findViewById(id);
            if (replyText == null) break missingId;

            id = R.id.tv_comment_detail_shop_name;
            TextView shopNameText = rootView.findViewById(id);
            if (shopNameText == null) break missingId;

            id = R.id.tv_comment_detail_username;
            TextView usernameText = rootView.findViewById(id);
            if (usernameText == null) break missingId;

            // The root is cast only after every child is found; a root that is not a LinearLayout
            // fails here with ClassCastException rather than the missing-view message.
            return new ActivityShopCommentDetailBinding((LinearLayout) rootView, replyButton, replyEditText,
                    isViewLayout, replyLayout, starRatingBar, toolbar, contentText, initDateText,
                    replyText, shopNameText, usernameText);
        }
        // Example: if only tv_comment_detail_reply is absent, the eight earlier checks pass, id is
        // left at R.id.tv_comment_detail_reply, and getResourceName turns it into its full
        // package:id/entry name for the message.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
