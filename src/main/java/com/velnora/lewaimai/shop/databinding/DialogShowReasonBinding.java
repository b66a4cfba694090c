/*
 * Binds the dialog_show_reason layout, whose RelativeLayout root contains cancel and confirm
 * buttons, a reason text field, a description text and a title text. bind looks up the five
 * children by ID in that order. It returns an instance only when all are present, otherwise
 * throwing with the first absent ID. inflate builds the tree and hands its root to bind.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogShowReasonBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView desText;
    @NonNull
    public final EditText reasonEdit;
    /**
     * Typed as RelativeLayout, unlike the LinearLayout roots of the other dialog bindings here, so
     * getRoot returns a RelativeLayout and callers can use that type without casting.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * The two Buttons and the two trailing TextViews are passed by position. Swapping desText and
     * titleText in bind would compile but attach each field to the other view.
     */
    private DialogShowReasonBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull EditText reasonEdit, @NonNull TextView desText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.reasonEdit = reasonEdit;
        this.desText = desText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogShowReasonBinding bind(@NonNull View view) {
        int i;
        Button cancelButton = (Button) view.findViewById(R.id.bt_cancel);
        if (cancelButton != null) {
            Button confirmButton = (Button) view.findViewById(R.id.bt_confirm);
            if (confirmButton != null) {
                EditText reasonEdit = (EditText) view.findViewById(R.id.et_reason);
                if (reasonEdit != null) {
                    TextView desText = (TextView) view.findViewById(R.id.tv_des);
                    if (desText != null) {
                        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                        if (titleText != null) {
                            // Casting to RelativeLayout happens only after all five lookups
                            // succeed. A layout whose root is some other type would fail here with
                            // ClassCastException instead of the required-view exception.
                            return new DialogShowReasonBinding((RelativeLayout) view, cancelButton, confirmButton, reasonEdit, desText, titleText);
                        }
                        i = R.id.tv_title;
                    } else {
                        i = R.id.tv_des;
                    }
                } else {
                    i = R.id.et_reason;
                }
            } else {
                i = R.id.bt_confirm;
            }
        } else {
            i = R.id.bt_cancel;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowReasonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowReasonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the root's LayoutParams here; attaching happens
        // below and only when asked.
        View root = layoutInflater.inflate(R.layout.dialog_show_reason, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
