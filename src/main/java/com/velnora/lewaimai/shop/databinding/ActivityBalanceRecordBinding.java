/*
 * Binds the twelve views of the activity_balance_record layout to public final fields: text views,
 * linear layouts, a ListView and the CustomToolbar. inflate creates the tree and passes its root
 * to bind. bind finds each view by id, and the first one that is absent ends the search with a
 * NullPointerException naming its resource. A binding exists only once every lookup has succeeded.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityBalanceRecordBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDay15;

    @NonNull
    public final TextView tvDay30;

    @NonNull
    public final TextView tvDay7;

    @NonNull
    public final LinearLayout llActivityBalanceRecordCustom;

    @NonNull
    public final TextView tvDayCustom;

    @NonNull
    public final TextView tvEndtime;

    @NonNull
    public final TextView tvStarttime;

    @NonNull
    public final LinearLayout llDay;

    /**
     * A plain ListView. The binding only holds the reference and sets no adapter.
     */
    @NonNull
    public final ListView lvRecord;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Private, so instances come only from bind. Arguments are matched by position, so the call in
     * bind must list the views in exactly this order.
     */
    private ActivityBalanceRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay15,
            @NonNull TextView tvDay30, @NonNull TextView tvDay7,
            @NonNull LinearLayout llActivityBalanceRecordCustom, @NonNull TextView tvDayCustom,
            @NonNull TextView tvEndtime, @NonNull TextView tvStarttime, @NonNull LinearLayout llDay,
            @NonNull ListView lvRecord, @NonNull LinearLayout llTitle,
            @NonNull TextView tvTip, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.tvDay15 = tvDay15;
        this.tvDay30 = tvDay30;
        this.tvDay7 = tvDay7;
        this.llActivityBalanceRecordCustom = llActivityBalanceRecordCustom;
        this.tvDayCustom = tvDayCustom;
        this.tvEndtime = tvEndtime;
        this.tvStarttime = tvStarttime;
        this.llDay = llDay;
        this.lvRecord = lvRecord;
        this.llTitle = llTitle;
        this.tvTip = tvTip;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Gives no parent, so the root stays detached and gets no parent-derived layout params.
     */
    @NonNull
    public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here stops the inflater from attaching the root itself; attaching happens just
        // below, and only on request.
        View root = inflater.inflate(R.layout.activity_balance_record, parent, false);
        // With attachToParent true, parent has to be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the alphabetical order of the id names. If both tv_day_30 and tv_day_7 are
     * absent, the thrown message names tv_day_30, because it is checked first.
     */
    @NonNull
    public static ActivityBalanceRecordBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.ll_activity_balance_record_custom;
            LinearLayout llActivityBalanceRecordCustom = rootView.findViewById(id);
            if (llActivityBalanceRecordCustom == null) {
                break missingId;
            }

            id = R.id.ll_day;
            LinearLayout llDay = rootView.findViewById(id);
            if (llDay == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.lv_record;
            ListView lvRecord = rootView.findViewById(id);
            if (lvRecord == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_day_15;
            TextView tvDay15 = rootView.findViewById(id);
            if (tvDay15 == null) {
                break missingId;
            }

            id = R.id.tv_day_30;
            TextView tvDay30 = rootView.findViewById(id);
            if (tvDay30 == null) {
                break missingId;
            }

            // tv_day_7 comes after tv_day_30 because the names sort as text, with '3' before '7'.
            id = R.id.tv_day_7;
            TextView tvDay7 = rootView.findViewById(id);
            if (tvDay7 == null) {
                break missingId;
            }

            id = R.id.tv_day_custom;
            TextView tvDayCustom = rootView.findViewById(id);
            if (tvDayCustom == null) {
                break missingId;
            }

            id = R.id.tv_endtime;
            TextView tvEndtime = rootView.findViewById(id);
            if (tvEndtime == null) {
                break missingId;
            }

            id = R.id.tv_starttime;
            TextView tvStarttime = rootView.findViewById(id);
            if (tvStarttime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even though
            // every lookup passed.
            return new ActivityBalanceRecordBinding((LinearLayout) rootView, tvDay15, tvDay30,
                    tvDay7, llActivityBalanceRecordCustom, tvDayCustom, tvEndtime, tvStarttime,
                    llDay, lvRecord, llTitle, tvTip, toolbar);
        }
        // Reached only by a break, with id holding the first missing view's id; getResourceName
        // gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
