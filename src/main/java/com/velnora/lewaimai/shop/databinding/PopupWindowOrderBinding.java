/*
 * Binds the popup_window_order layout, whose LinearLayout root holds a LinearLayout (ll_click,
 * exposed as clickLayout) and a ListView (lv_popup, exposed as listView). Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds the two children and builds the
 * binding, or throws if either is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class PopupWindowOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clickLayout;

    @NonNull
    public final ListView listView;

    private PopupWindowOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClick,
            @NonNull ListView lvPopup) {
        this.rootView = rootView;
        this.clickLayout = llClick;
        this.listView = lvPopup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.popup_window_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowOrderBinding bind(@NonNull View rootView) {
        int id;
        // If ll_click is missing, the break leaves id at ll_click and lv_popup is never searched,
        // so the exception names the first absent view in lookup order.
        missingId:
        {
            id = R.id.ll_click;
            LinearLayout llClick = (LinearLayout) rootView.findViewById(id);
            if (llClick == null) {
                break missingId;
            }

            id = R.id.lv_popup;
            ListView lvPopup = (ListView) rootView.findViewById(id);
            if (lvPopup == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the layout's root is a
            // LinearLayout.
            return new PopupWindowOrderBinding((LinearLayout) rootView, llClick, lvPopup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
