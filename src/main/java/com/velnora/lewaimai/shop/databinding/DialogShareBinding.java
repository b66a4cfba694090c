/*
 * Gives typed access to the dialog_share layout's two share rows, cancel text and tips text. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each child by ID
 * and returns an instance holding them, or throws if one is absent. bind can also wrap a root
 * inflated elsewhere, and getRoot returns that root.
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

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final LinearLayout shareFriendLayout;
    @NonNull
    public final LinearLayout shareOnlineLayout;
    @NonNull
    public final TextView tipsText;

    /**
     * Only bind calls this, and only once all four lookups have succeeded, so every field is
     * non-null for the instance's whole life.
     */
    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareFriendLayout, @NonNull LinearLayout shareOnlineLayout, @NonNull TextView cancelText, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.shareFriendLayout = shareFriendLayout;
        this.shareOnlineLayout = shareOnlineLayout;
        this.cancelText = cancelText;
        this.tipsText = tipsText;
    }

    /**
     * Children are checked in a fixed order, and the first null lookup decides the reported ID.
     * With both share rows absent, the error names ll_share_friend and the later views are never
     * searched.
     */
    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        int i;
        LinearLayout shareFriendLayout = (LinearLayout) view.findViewById(R.id.ll_share_friend);
        if (shareFriendLayout != null) {
            LinearLayout shareOnlineLayout = (LinearLayout) view.findViewById(R.id.ll_share_online);
            if (shareOnlineLayout != null) {
                TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
                if (cancelText != null) {
                    TextView tipsText = (TextView) view.findViewById(R.id.tv_tips);
                    if (tipsText != null) {
                        return new DialogShareBinding((LinearLayout) view, shareFriendLayout, shareOnlineLayout, cancelText, tipsText);
                    }
                    i = R.id.tv_tips;
                } else {
                    i = R.id.tv_cancel;
                }
            } else {
                i = R.id.ll_share_online;
            }
        } else {
            i = R.id.ll_share_friend;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets its LayoutParams be built from the root's layout attributes,
        // while false stops the inflater from attaching. The explicit addView below does the
        // attaching instead.
        View root = layoutInflater.inflate(R.layout.dialog_share, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
