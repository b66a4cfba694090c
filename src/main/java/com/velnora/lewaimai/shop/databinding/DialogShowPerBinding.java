/*
 * Binds the dialog_show_per layout, a LinearLayout root holding three texts: an info line and the
 * no and yes choices. bind finds them by ID in that order. It returns an instance holding them
 * with the root, or throws naming the first one it could not find.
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

public final class DialogShowPerBinding implements ViewBinding {
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView noText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView yesText;

    /**
     * Three parameters share the TextView type, so their position decides which field each view
     * lands in. bind passes info, no, yes to match.
     */
    private DialogShowPerBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText, @NonNull TextView noText, @NonNull TextView yesText) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.noText = noText;
        this.yesText = yesText;
    }

    @NonNull
    public static DialogShowPerBinding bind(@NonNull View view) {
        // Set only on failing paths and read only by the throw; the success path returns before
        // reaching it.
        int i;
        TextView infoText = (TextView) view.findViewById(R.id.tv_info);
        if (infoText != null) {
            TextView noText = (TextView) view.findViewById(R.id.tv_no);
            if (noText != null) {
                TextView yesText = (TextView) view.findViewById(R.id.tv_yes);
                if (yesText != null) {
                    return new DialogShowPerBinding((LinearLayout) view, infoText, noText, yesText);
                }
                i = R.id.tv_yes;
            } else {
                i = R.id.tv_no;
            }
        } else {
            i = R.id.tv_info;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowPerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowPerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated detached. The boolean only controls the later addView, so
        // one call adds the root to viewGroup at most once.
        View root = layoutInflater.inflate(R.layout.dialog_show_per, viewGroup, false);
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
