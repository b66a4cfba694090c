/*
 * Binds the eight views of the activity_billing_details layout to public final fields, including a
 * pull-to-refresh list and the CustomToolbar. inflate creates the tree and passes its root to
 * bind. bind finds the views by id in alphabetical order of id name, and the first absence ends
 * the search with a NullPointerException naming that id. Only bind reaches the private
 * constructor, so a returned binding holds no null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityBillingDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNo;

    @NonNull
    public final LinearLayout llYes;

    @NonNull
    public final TextView tvPopTime;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvTotalMoneyType;

    /**
     * A PullToRefreshListView despite the lv prefix, looked up under lv_records with that type.
     */
    @NonNull
    public final PullToRefreshListView lvRecords;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Private; the positional arguments in bind must follow this exact parameter order.
     */
    private ActivityBillingDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
            @NonNull LinearLayout llYes, @NonNull TextView tvPopTime, @NonNull TextView tvTotal,
            @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalMoneyType,
            @NonNull PullToRefreshListView lvRecords, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.llNo = llNo;
        this.llYes = llYes;
        this.tvPopTime = tvPopTime;
        this.tvTotal = tvTotal;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalMoneyType = tvTotalMoneyType;
        this.lvRecords = lvRecords;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is called directly.
     */
    @NonNull
    public static ActivityBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only informs the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_billing_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order follows the id names, so tv_total is checked before tv_total_money, which comes
     * before tv_total_money_type. If all three are absent, the message names tv_total.
     */
    @NonNull
    public static ActivityBillingDetailsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.ll_no;
            LinearLayout llNo = rootView.findViewById(id);
            if (llNo == null) {
                break missingId;
            }

            id = R.id.ll_yes;
            LinearLayout llYes = rootView.findViewById(id);
            if (llYes == null) {
                break missingId;
            }

            id = R.id.lv_records;
            PullToRefreshListView lvRecords = rootView.findViewById(id);
            if (lvRecords == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_pop_time;
            TextView tvPopTime = rootView.findViewById(id);
            if (tvPopTime == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = rootView.findViewById(id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_total_money_type;
            TextView tvTotalMoneyType = rootView.findViewById(id);
            if (tvTotalMoneyType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every view was found.
            return new ActivityBillingDetailsBinding((LinearLayout) rootView, llNo, llYes,
                    tvPopTime, tvTotal, tvTotalMoney, tvTotalMoneyType, lvRecords, toolbar);
        }
        // Only a break leads here; id holds the first missing view's id, and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
