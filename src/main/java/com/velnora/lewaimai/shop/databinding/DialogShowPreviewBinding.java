/*
 * Binds the dialog_show_preview layout, a LinearLayout root with a close button, an image and a
 * title text. inflate creates the tree and calls bind, which looks up the three views by ID. If
 * all exist, it returns them bundled with the root; the first absent one is reported in a
 * NullPointerException.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogShowPreviewBinding implements ViewBinding {
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    private DialogShowPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull ImageView imageView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    /**
     * Checks go close button, image, title. With the image absent, the close button is found, the
     * title is never searched, and the message names iv_dialog_show_preview_img.
     */
    @NonNull
    public static DialogShowPreviewBinding bind(@NonNull View view) {
        int i;
        Button closeButton = (Button) view.findViewById(R.id.btn_dialog_show_preview_close);
        if (closeButton != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_dialog_show_preview_img);
            if (imageView != null) {
                TextView titleText = (TextView) view.findViewById(R.id.tv_dialog_show_preview_title);
                if (titleText != null) {
                    return new DialogShowPreviewBinding((LinearLayout) view, closeButton, imageView, titleText);
                }
                i = R.id.tv_dialog_show_preview_title;
            } else {
                i = R.id.iv_dialog_show_preview_img;
            }
        } else {
            i = R.id.btn_dialog_show_preview_close;
        }
        // Reached only after some lookup returned null, with i holding that view's ID;
        // getResourceName supplies its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_show_preview, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then viewGroup must be non-null or
            // addView throws.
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
