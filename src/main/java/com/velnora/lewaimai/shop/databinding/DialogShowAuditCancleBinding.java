/*
 * Wraps the dialog_show_audit_cancle layout, whose LinearLayout root holds a cancel button, a sure
 * button and a text field for a reason. inflate creates the views and passes the root to bind,
 * which resolves the three children by ID and fails fast if any is absent. Callers then use the
 * public fields instead of their own lookups.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogShowAuditCancleBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText reasonEdit;
    @NonNull
    public final Button sureButton;

    /**
     * Arguments are matched by position, and cancelButton and sureButton share a type. Swapping
     * them at a call site would still compile, yet bind each field to the other button.
     */
    private DialogShowAuditCancleBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button sureButton, @NonNull EditText reasonEdit) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
        this.reasonEdit = reasonEdit;
    }

    /**
     * Lookups go cancel, then sure, then the reason field. If only the EditText is absent, both
     * buttons are found first and the message names et_dialog_show_audit_cancel.
     */
    @NonNull
    public static DialogShowAuditCancleBinding bind(@NonNull View view) {
        int i;
        Button cancelButton = (Button) view.findViewById(R.id.btn_dialog_show_audit_cancel_cancel);
        if (cancelButton != null) {
            Button sureButton = (Button) view.findViewById(R.id.btn_dialog_show_audit_cancel_sure);
            if (sureButton != null) {
                EditText reasonEdit = (EditText) view.findViewById(R.id.et_dialog_show_audit_cancel);
                if (reasonEdit != null) {
                    return new DialogShowAuditCancleBinding((LinearLayout) view, cancelButton, sureButton, reasonEdit);
                }
                i = R.id.et_dialog_show_audit_cancel;
            } else {
                i = R.id.btn_dialog_show_audit_cancel_sure;
            }
        } else {
            i = R.id.btn_dialog_show_audit_cancel_cancel;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowAuditCancleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowAuditCancleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_show_audit_cancle, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup, since addView is then called on it
        // directly.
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
