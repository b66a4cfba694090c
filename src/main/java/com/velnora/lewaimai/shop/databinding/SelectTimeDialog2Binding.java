/*
 * Binds the select_time_dialog2 layout: a LinearLayout root containing an all check box, one check
 * box per weekday from Monday to Sunday, and a commit TextView. Callers reach bind either through
 * the inflate overloads, which inflate the layout first, or directly with an existing root. bind
 * looks up the nine children in a fixed order and passes them to the private constructor. If any
 * is absent it throws instead, so a built binding never holds a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class SelectTimeDialog2Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox allCheckBox;

    @NonNull
    public final CheckBox fridayCheckBox;

    @NonNull
    public final CheckBox mondayCheckBox;

    @NonNull
    public final CheckBox saturdayCheckBox;

    @NonNull
    public final CheckBox sundayCheckBox;

    @NonNull
    public final CheckBox thursdayCheckBox;

    @NonNull
    public final CheckBox tuesdayCheckBox;

    @NonNull
    public final CheckBox wednesdayCheckBox;

    @NonNull
    public final TextView commitText;

    /**
     * Parameter order is all, Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday,
     * commit, which is not weekday order. Every check box argument has the same type, so swapping
     * two at the call in bind would still compile and silently wire a box to the wrong field.
     */
    private SelectTimeDialog2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
            @NonNull CheckBox cbFriday, @NonNull CheckBox cbMon, @NonNull CheckBox cbSaturday,
            @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday, @NonNull CheckBox cbTues,
            @NonNull CheckBox cbWednesday, @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.allCheckBox = cbAll;
        this.fridayCheckBox = cbFriday;
        this.mondayCheckBox = cbMon;
        this.saturdayCheckBox = cbSaturday;
        this.sundayCheckBox = cbSunday;
        this.thursdayCheckBox = cbThursday;
        this.tuesdayCheckBox = cbTues;
        this.wednesdayCheckBox = cbWednesday;
        this.commitText = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectTimeDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectTimeDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is returned; a non-null parent still
        // provides its layout params. When attachToParent is true the parent must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.select_time_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectTimeDialog2Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in constructor-parameter order. For example, if cb_saturday is absent,
        // cb_all, cb_friday and cb_mon are found, the break leaves id at cb_saturday, and the last
        // five ids are never searched.
        missingId:
        {
            id = R.id.cb_all;
            CheckBox cbAll = (CheckBox) rootView.findViewById(id);
            if (cbAll == null) {
                break missingId;
            }

            id = R.id.cb_friday;
            CheckBox cbFriday = (CheckBox) rootView.findViewById(id);
            if (cbFriday == null) {
                break missingId;
            }

            id = R.id.cb_mon;
            CheckBox cbMon = (CheckBox) rootView.findViewById(id);
            if (cbMon == null) {
                break missingId;
            }

            id = R.id.cb_saturday;
            CheckBox cbSaturday = (CheckBox) rootView.findViewById(id);
            if (cbSaturday == null) {
                break missingId;
            }

            id = R.id.cb_sunday;
            CheckBox cbSunday = (CheckBox) rootView.findViewById(id);
            if (cbSunday == null) {
                break missingId;
            }

            id = R.id.cb_thursday;
            CheckBox cbThursday = (CheckBox) rootView.findViewById(id);
            if (cbThursday == null) {
                break missingId;
            }

            id = R.id.cb_tues;
            CheckBox cbTues = (CheckBox) rootView.findViewById(id);
            if (cbTues == null) {
                break missingId;
            }

            id = R.id.cb_wednesday;
            CheckBox cbWednesday = (CheckBox) rootView.findViewById(id);
            if (cbWednesday == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = (TextView) rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            return new SelectTimeDialog2Binding((LinearLayout) rootView, cbAll, cbFriday, cbMon,
                    cbSaturday, cbSunday, cbThursday, cbTues, cbWednesday, tvCommit);
        }
        // getResourceName maps the int id back to its name so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
