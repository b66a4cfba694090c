/*
 * Binds the dialog_show_pick layout: a LinearLayout root containing a number field, a section
 * layout, and cancel and sure texts. bind resolves the four children in that order, and inflate
 * supplies the root. bind either returns them wrapped with the root or throws for the first absent
 * one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogShowPickBinding implements ViewBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final EditText numberEdit;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView sureText;

    private DialogShowPickBinding(@NonNull LinearLayout rootView, @NonNull EditText numberEdit, @NonNull LinearLayout firstLayout, @NonNull TextView cancelText, @NonNull TextView sureText) {
        this.rootView = rootView;
        this.numberEdit = numberEdit;
        this.firstLayout = firstLayout;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @NonNull
    public static DialogShowPickBinding bind(@NonNull View view) {
        // IDs such as tv_cancel also appear in other layouts. findViewById searches only within
        // the view passed in, so the lookups find this dialog's views as long as bind receives
        // this layout's root.
        int i;
        EditText numberEdit = (EditText) view.findViewById(R.id.et_no);
        if (numberEdit != null) {
            LinearLayout firstLayout = (LinearLayout) view.findViewById(R.id.ll_1);
            if (firstLayout != null) {
                TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
                if (cancelText != null) {
                    TextView sureText = (TextView) view.findViewById(R.id.tv_sure);
                    if (sureText != null) {
                        // The root is cast after all four children are found; a root of another
                        // type would throw ClassCastException at this point.
                        return new DialogShowPickBinding((LinearLayout) view, numberEdit, firstLayout, cancelText, sureText);
                    }
                    i = R.id.tv_sure;
                } else {
                    i = R.id.tv_cancel;
                }
            } else {
                i = R.id.ll_1;
            }
        } else {
            i = R.id.et_no;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowPickBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view is neither attached nor given LayoutParams
        // from a parent. The caller must size and place it when adding it somewhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowPickBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_show_pick, viewGroup, false);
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
