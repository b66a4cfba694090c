/*
 * Binds the select_time_dialog3 layout: a LinearLayout root holding an all check box, a GridView
 * and a commit TextView. The inflate overloads inflate the layout and route its root to bind. bind
 * finds the three children by id in that order, or throws naming the first one missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class SelectTimeDialog3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox allCheckBox;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final TextView commitText;

    private SelectTimeDialog3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
            @NonNull GridView gv, @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.allCheckBox = cbAll;
        this.gridView = gv;
        this.commitText = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectTimeDialog3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectTimeDialog3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here; the later addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.select_time_dialog3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectTimeDialog3Binding bind(@NonNull View rootView) {
        int id;
        // id ends at whichever of cb_all, gv and tv_commit is first not found; a layout without
        // gv, for instance, fails before tv_commit is looked up.
        missingId:
        {
            id = R.id.cb_all;
            CheckBox cbAll = (CheckBox) rootView.findViewById(id);
            if (cbAll == null) {
                break missingId;
            }

            id = R.id.gv;
            GridView gv = (GridView) rootView.findViewById(id);
            if (gv == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = (TextView) rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, matching the declared return
            // type of getRoot.
            return new SelectTimeDialog3Binding((LinearLayout) rootView, cbAll, gv, tvCommit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
