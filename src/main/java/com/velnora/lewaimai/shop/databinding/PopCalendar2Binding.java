/*
 * Holds typed references to the views of the pop_calendar2 layout: a LinearLayout root, a popup
 * container, a KCalendar, previous- and next-month RelativeLayouts and a month TextView. Callers
 * either use one of the inflate overloads, which inflate the layout first, or pass an already
 * inflated root to bind. Both paths end in bind, which finds every required child by id and only
 * then calls the private constructor. A binding is built only when all five children are found, so
 * every public field is non-null once it exists.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.KCalendar;

public final class PopCalendar2Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout popupLayout;

    @NonNull
    public final KCalendar calendar;

    @NonNull
    public final RelativeLayout lastMonthLayout;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final RelativeLayout nextMonthLayout;

    /**
     * Only bind calls this, after checking each argument. Parameter names follow the layout ids
     * while the fields use shorter names, e.g. popupwindowCalendarLastMonth is stored as
     * lastMonthLayout and llPopup as popupLayout.
     */
    private PopCalendar2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopup,
            @NonNull KCalendar popupwindowCalendar, @NonNull RelativeLayout popupwindowCalendarLastMonth,
            @NonNull TextView popupwindowCalendarMonth,
            @NonNull RelativeLayout popupwindowCalendarNextMonth) {
        this.rootView = rootView;
        this.popupLayout = llPopup;
        this.calendar = popupwindowCalendar;
        this.lastMonthLayout = popupwindowCalendarLastMonth;
        this.monthText = popupwindowCalendarMonth;
        this.nextMonthLayout = popupwindowCalendarNextMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the inflated root gets no layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCalendar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // root. Attaching is then done by hand so that bind always receives the inflated root
        // itself. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.pop_calendar2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCalendar2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id at
        // the first child not found, and the code after the block reports exactly that id.
        missingId:
        {
            id = R.id.ll_popup;
            LinearLayout llPopup = (LinearLayout) rootView.findViewById(id);
            if (llPopup == null) {
                break missingId;
            }

            id = R.id.popupwindow_calendar;
            KCalendar popupwindowCalendar = (KCalendar) rootView.findViewById(id);
            if (popupwindowCalendar == null) {
                break missingId;
            }

            id = R.id.popupwindow_calendar_last_month;
            RelativeLayout popupwindowCalendarLastMonth = (RelativeLayout) rootView.findViewById(id);
            if (popupwindowCalendarLastMonth == null) {
                break missingId;
            }

            id = R.id.popupwindow_calendar_month;
            TextView popupwindowCalendarMonth = (TextView) rootView.findViewById(id);
            if (popupwindowCalendarMonth == null) {
                break missingId;
            }

            id = R.id.popupwindow_calendar_next_month;
            RelativeLayout popupwindowCalendarNextMonth = (RelativeLayout) rootView.findViewById(id);
            if (popupwindowCalendarNextMonth == null) {
                break missingId;
            }

            return new PopCalendar2Binding((LinearLayout) rootView, llPopup, popupwindowCalendar,
                    popupwindowCalendarLastMonth, popupwindowCalendarMonth, popupwindowCalendarNextMonth);
        }
        // Turns the failing int id back into its full resource name, so a layout without the month
        // text yields a message naming popupwindow_calendar_month.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
