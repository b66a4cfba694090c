/*
 * Binds the activity_order_search layout to typed references for sixteen required child views:
 * buttons, edit texts, linear layouts, a toolbar and text views. Both inflate methods route
 * through bind, which searches the root's subtree for each ID in turn and then either builds an
 * instance or throws naming the first ID that is missing. Instances are made only by bind, so
 * every public field is non-null and fixed for the binding's life.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Use this class to access {@code activity_order_search.xml} via
 * {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
public final class ActivityOrderSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText etSearchCustomId;

    @NonNull
    public final EditText etSearchName;

    @NonNull
    public final EditText etSearchOrderNo;

    @NonNull
    public final EditText etSearchPhoneNum;

    @NonNull
    public final LinearLayout llSelectCourier;

    @NonNull
    public final LinearLayout llSelectShopInfo;

    @NonNull
    public final LinearLayout selectOrderStartTime;

    @NonNull
    public final LinearLayout selectOrderStopTime;

    @NonNull
    public final LinearLayout selectShopInfo;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView tvCourierName;

    @NonNull
    public final TextView tvOrderStartTime;

    @NonNull
    public final TextView tvOrderStopTime;

    @NonNull
    public final TextView tvShopInfo;

    /**
     * Arguments are positional and several neighbours share a type, such as the four EditText and
     * five LinearLayout parameters. Swapping two of them in the call from bind would still compile
     * yet wire a field to the wrong view.
     */
    private ActivityOrderSearchBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnReset, @NonNull Button btnSearch,
            @NonNull EditText etSearchCustomId, @NonNull EditText etSearchName,
            @NonNull EditText etSearchOrderNo, @NonNull EditText etSearchPhoneNum,
            @NonNull LinearLayout llSelectCourier, @NonNull LinearLayout llSelectShopInfo,
            @NonNull LinearLayout selectOrderStartTime,
            @NonNull LinearLayout selectOrderStopTime,
            @NonNull LinearLayout selectShopInfo, @NonNull CustomToolbar toolbar,
            @NonNull TextView tvCourierName, @NonNull TextView tvOrderStartTime,
            @NonNull TextView tvOrderStopTime, @NonNull TextView tvShopInfo) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSearch = btnSearch;
        this.etSearchCustomId = etSearchCustomId;
        this.etSearchName = etSearchName;
        this.etSearchOrderNo = etSearchOrderNo;
        this.etSearchPhoneNum = etSearchPhoneNum;
        this.llSelectCourier = llSelectCourier;
        this.llSelectShopInfo = llSelectShopInfo;
        this.selectOrderStartTime = selectOrderStartTime;
        this.selectOrderStopTime = selectOrderStopTime;
        this.selectShopInfo = selectShopInfo;
        this.toolbar = toolbar;
        this.tvCourierName = tvCourierName;
        this.tvOrderStartTime = tvOrderStartTime;
        this.tvOrderStopTime = tvOrderStopTime;
        this.tvShopInfo = tvShopInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, which leaves the caller to place the returned
        // root in a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off keeps root as the layout's top view. If attachment were
        // requested from the inflater, it would return the parent instead, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_order_search, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since it is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains all sixteen IDs and whose own type is LinearLayout;
     * it inflates nothing, so it can bind a root that was inflated elsewhere.
     */
    @NonNull
    public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // The checks run in alphabetical order of ID name, and each sets id first, so when several
        // views are absent only the alphabetically first is reported. For example, if both
        // et_search_name and tv_shop_info are missing, the block exits at the fourth check with id
        // equal to R.id.et_search_name.
        missingId: {
            id = R.id.btn_reset;
            Button btnReset = rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.et_search_custom_id;
            EditText etSearchCustomId = rootView.findViewById(id);
            if (etSearchCustomId == null) {
                break missingId;
            }

            id = R.id.et_search_name;
            EditText etSearchName = rootView.findViewById(id);
            if (etSearchName == null) {
                break missingId;
            }

            id = R.id.et_search_order_no;
            EditText etSearchOrderNo = rootView.findViewById(id);
            if (etSearchOrderNo == null) {
                break missingId;
            }

            id = R.id.et_search_phone_num;
            EditText etSearchPhoneNum = rootView.findViewById(id);
            if (etSearchPhoneNum == null) {
                break missingId;
            }

            id = R.id.ll_select_courier;
            LinearLayout llSelectCourier = rootView.findViewById(id);
            if (llSelectCourier == null) {
                break missingId;
            }

            // ll_select_shop_info and select_shop_info are separate IDs and both are required; a
            // layout that drops either one fails here or at the select_shop_info check.
            id = R.id.ll_select_shop_info;
            LinearLayout llSelectShopInfo = rootView.findViewById(id);
            if (llSelectShopInfo == null) {
                break missingId;
            }

            id = R.id.select_order_start_time;
            LinearLayout selectOrderStartTime = rootView.findViewById(id);
            if (selectOrderStartTime == null) {
                break missingId;
            }

            id = R.id.select_order_stop_time;
            LinearLayout selectOrderStopTime = rootView.findViewById(id);
            if (selectOrderStopTime == null) {
                break missingId;
            }

            id = R.id.select_shop_info;
            LinearLayout selectShopInfo = rootView.findViewById(id);
            if (selectShopInfo == null) {
                break missingId;
            }

            // findViewById infers the CustomToolbar type from the assignment, so a view with this
            // ID of another type throws ClassCastException here instead of breaking to the error
            // path.
            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_courier_name;
            TextView tvCourierName = rootView.findViewById(id);
            if (tvCourierName == null) {
                break missingId;
            }

            id = R.id.tv_order_start_time;
            TextView tvOrderStartTime = rootView.findViewById(id);
            if (tvOrderStartTime == null) {
                break missingId;
            }

            id = R.id.tv_order_stop_time;
            TextView tvOrderStopTime = rootView.findViewById(id);
            if (tvOrderStopTime == null) {
                break missingId;
            }

            id = R.id.tv_shop_info;
            TextView tvShopInfo = rootView.findViewById(id);
            if (tvShopInfo == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the cast requires the bound root
            // itself to be a LinearLayout.
            return new ActivityOrderSearchBinding((LinearLayout) rootView, btnReset, btnSearch,
                    etSearchCustomId, etSearchName, etSearchOrderNo, etSearchPhoneNum,
                    llSelectCourier, llSelectShopInfo, selectOrderStartTime, selectOrderStopTime,
                    selectShopInfo, toolbar, tvCourierName, tvOrderStartTime, tvOrderStopTime,
                    tvShopInfo);
        }
        // Converts the saved ID to its package:type/entry name for the message. The error is
        // thrown as a NullPointerException, so callers that catch it must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
