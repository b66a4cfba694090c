/*
 * Binds the dialog_show_check layout, a LinearLayout root with a cancel button and a sure button.
 * inflate builds the tree, and bind looks up the two buttons by ID. It returns an instance that
 * holds them together with the root, which getRoot later returns.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogShowCheckBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button sureButton;

    private DialogShowCheckBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button sureButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
    }

    @NonNull
    public static DialogShowCheckBinding bind(@NonNull View view) {
        // Holds the ID of whichever button was not found, so the exception thrown after the
        // branches can name it. It is assigned on every path that reaches the throw.
        int i;
        Button cancelButton = (Button) view.findViewById(R.id.btn_dialog_show_check_cancel);
        if (cancelButton != null) {
            Button sureButton = (Button) view.findViewById(R.id.btn_dialog_show_check_sure);
            if (sureButton != null) {
                return new DialogShowCheckBinding((LinearLayout) view, cancelButton, sureButton);
            }
            i = R.id.btn_dialog_show_check_sure;
        } else {
            i = R.id.btn_dialog_show_check_cancel;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowCheckBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has nothing to build LayoutParams for, so the root's own
        // layout attributes are dropped until the caller places the view.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_show_check, viewGroup, false);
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
