/*
 * Binds the dialog_show_imgview layout: a LinearLayout root holding a close image and a main
 * image. bind finds both ImageViews by ID, close first. It either wraps them with the root or
 * throws, naming the first one absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogShowImgviewBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout rootView;

    private DialogShowImgviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage, @NonNull ImageView image) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.image = image;
    }

    @NonNull
    public static DialogShowImgviewBinding bind(@NonNull View view) {
        int i;
        // findViewById searches the given view and its descendants, so bind must receive the
        // layout's root. Passing a child would miss views outside it and trip the exception.
        ImageView closeImage = (ImageView) view.findViewById(R.id.close);
        if (closeImage != null) {
            ImageView image = (ImageView) view.findViewById(R.id.img);
            if (image != null) {
                return new DialogShowImgviewBinding((LinearLayout) view, closeImage, image);
            }
            i = R.id.img;
        } else {
            i = R.id.close;
        }
        // getResourceName converts the numeric ID into its full package:type/entry resource name,
        // so the message shows a readable ID such as the one for close rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowImgviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowImgviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_show_imgview, viewGroup, false);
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
