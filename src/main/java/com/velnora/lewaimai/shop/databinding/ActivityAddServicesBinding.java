/*
 * Looks up the views of the activity_add_services layout and keeps them in public final fields, so
 * callers reach each widget without repeated findViewById calls. Callers either use one of the two
 * inflate methods, which both end in bind, or pass a root they already inflated straight to bind.
 * bind looks up twenty-three child ids under the root and stops at the first one that is absent,
 * reporting its resource name. Only when every lookup succeeds does it call the private
 * constructor. Field names differ from the ids they come from: serviceName2 holds
 * et_service_name2, and openServiceIcon holds iv_open_service.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final,
 * and instances come only from bind.
 */
public final class ActivityAddServicesBinding implements ViewBinding {
    /**
     * Holds the root that was passed to bind, typed as LinearLayout because bind casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The name inputs form five numbered fields, serviceName through serviceName5, matching
     * et_service_name through et_service_name5. The price, set-time and during-time groups follow
     * the same suffix pattern, with the unsuffixed field as the first of each group.
     */
    @NonNull
    public final EditText serviceName;

    @NonNull
    public final EditText serviceName2;

    @NonNull
    public final EditText serviceName3;

    @NonNull
    public final EditText serviceName4;

    @NonNull
    public final EditText serviceName5;

    @NonNull
    public final EditText servicePrice;

    @NonNull
    public final EditText servicePrice2;

    @NonNull
    public final EditText servicePrice3;

    @NonNull
    public final EditText servicePrice4;

    @NonNull
    public final EditText servicePrice5;

    @NonNull
    public final ImageView openServiceIcon;

    @NonNull
    public final LinearLayout setTimeLayout;

    @NonNull
    public final LinearLayout setTimeLayout2;

    @NonNull
    public final LinearLayout setTimeLayout3;

    @NonNull
    public final LinearLayout setTimeLayout4;

    @NonNull
    public final LinearLayout setTimeLayout5;

    /**
     * Typed as the app's CustomToolbar, so the view with id toolbar must be that class or the cast
     * in bind throws ClassCastException.
     */
    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView duringTimeText;

    @NonNull
    public final TextView duringTimeText2;

    @NonNull
    public final TextView duringTimeText3;

    @NonNull
    public final TextView duringTimeText4;

    @NonNull
    public final TextView duringTimeText5;

    /**
     * Comes from tv_price and is a separate view from the five servicePrice inputs.
     */
    @NonNull
    public final TextView priceText;

    private ActivityAddServicesBinding(@NonNull LinearLayout rootView, @NonNull EditText etServiceName,
            @NonNull EditText etServiceName2, @NonNull EditText etServiceName3, @NonNull EditText etServiceName4,
            @NonNull EditText etServiceName5, @NonNull EditText etServicePrice, @NonNull EditText etServicePrice2,
            @NonNull EditText etServicePrice3, @NonNull EditText etServicePrice4, @NonNull EditText etServicePrice5,
            @NonNull ImageView ivOpenService, @NonNull LinearLayout llSetTime, @NonNull LinearLayout llSetTime2,
            @NonNull LinearLayout llSetTime3, @NonNull LinearLayout llSetTime4, @NonNull LinearLayout llSetTime5,
            @NonNull CustomToolbar toolbar, @NonNull TextView tvDuringTime, @NonNull TextView tvDuringTime2,
            @NonNull TextView tvDuringTime3, @NonNull TextView tvDuringTime4, @NonNull TextView tvDuringTime5,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.serviceName = etServiceName;
        this.serviceName2 = etServiceName2;
        this.serviceName3 = etServiceName3;
        this.serviceName4 = etServiceName4;
        this.serviceName5 = etServiceName5;
        this.servicePrice = etServicePrice;
        this.servicePrice2 = etServicePrice2;
        this.servicePrice3 = etServicePrice3;
        this.servicePrice4 = etServicePrice4;
        this.servicePrice5 = etServicePrice5;
        this.openServiceIcon = ivOpenService;
        this.setTimeLayout = llSetTime;
        this.setTimeLayout2 = llSetTime2;
        this.setTimeLayout3 = llSetTime3;
        this.setTimeLayout4 = llSetTime4;
        this.setTimeLayout5 = llSetTime5;
        this.toolbar = toolbar;
        this.duringTimeText = tvDuringTime;
        this.duringTimeText2 = tvDuringTime2;
        this.duringTimeText3 = tvDuringTime3;
        this.duringTimeText4 = tvDuringTime4;
        this.duringTimeText5 = tvDuringTime5;
        this.priceText = tvPrice;
    }

    /**
     * Returns the same view object that bind received, with no new lookup, so repeated calls give
     * one instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; with a null parent, LayoutInflater
     * ignores the layout attributes of the root element.
     */
    @NonNull
    public static ActivityAddServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot as false, so the returned View is the layout's own root
        // rather than the parent. The parent is still passed so the root gets layout parameters
        // that suit it.
        View root = inflater.inflate(R.layout.activity_add_services, parent, false);
        // Attaching is done here by hand after inflation; a true flag with a null parent makes
        // addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if an id is missing, the exception is thrown with the
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddServicesBinding bind(@NonNull View rootView) {
        // Overwritten before each findViewById, so after a break it holds exactly the id whose
        // view was missing.
        int id;
        // A labeled block used as an early exit: any null lookup jumps past the return to the
        // error lines at the end, so one error path serves all twenty-three checks. Checks run in
        // the order written, so only the first missing view is reported; if both et_service_name2
        // and tv_price are absent, the message names et_service_name2.
        missingId: {
            id = R.id.et_service_name;
            // findViewById searches rootView and its descendants. The cast expects an EditText and
            // throws ClassCastException for any other class, which is not caught here.
            EditText etServiceName = (EditText) rootView.findViewById(id);
            if (etServiceName == null) {
                break missingId;
            }

            id = R.id.et_service_name2;
            EditText etServiceName2 = (EditText) rootView.findViewById(id);
            if (etServiceName2 == null) {
                break missingId;
            }

            id = R.id.et_service_name3;
            EditText etServiceName3 = (EditText) rootView.findViewById(id);
            if (etServiceName3 == null) {
                break missingId;
            }

            id = R.id.et_service_name4;
            EditText etServiceName4 = (EditText) rootView.findViewById(id);
            if (etServiceName4 == null) {
                break missingId;
            }

            id = R.id.et_service_name5;
            EditText etServiceName5 = (EditText) rootView.findViewById(id);
            if (etServiceName5 == null) {
                break missingId;
            }

            id = R.id.et_service_price;
            EditText etServicePrice = (EditText) rootView.findViewById(id);
            if (etServicePrice == null) {
                break missingId;
            }

            id = R.id.et_service_price2;
            EditText etServicePrice2 = (EditText) rootView.findViewById(id);
            if (etServicePrice2 == null) {
                break missingId;
            }

            id = R.id.et_service_price3;
            EditText etServicePrice3 = (EditText) rootView.findViewById(id);
            if (etServicePrice3 == null) {
                break missingId;
            }

            id = R.id.et_service_price4;
            EditText etServicePrice4 = (EditText) rootView.findViewById(id);
            if (etServicePrice4 == null) {
                break missingId;
            }

            id = R.id.et_service_price5;
            EditText etServicePrice5 = (EditText) rootView.findViewById(id);
            if (etServicePrice5 == null) {
                break missingId;
            }

            id = R.id.iv_open_service;
            ImageView ivOpenService = (ImageView) rootView.findViewById(id);
            if (ivOpenService == null) {
                break missingId;
            }

            id = R.id.ll_set_time;
            LinearLayout llSetTime = (LinearLayout) rootView.findViewById(id);
            if (llSetTime == null) {
                break missingId;
            }

            id = R.id.ll_set_time2;
            LinearLayout llSetTime2 = (LinearLayout) rootView.findViewById(id);
            if (llSetTime2 == null) {
                break missingId;
            }

            id = R.id.ll_set_time3;
            LinearLayout llSetTime3 = (LinearLayout) rootView.findViewById(id);
            if (llSetTime3 == null) {
                break missingId;
            }

            id = R.id.ll_set_time4;
            LinearLayout llSetTime4 = (LinearLayout) rootView.findViewById(id);
            if (llSetTime4 == null) {
                break missingId;
            }

            id = R.id.ll_set_time5;
            LinearLayout llSetTime5 = (LinearLayout) rootView.findViewById(id);
            if (llSetTime5 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_during_time;
            TextView tvDuringTime = (TextView) rootView.findViewById(id);
            if (tvDuringTime == null) {
                break missingId;
            }

            id = R.id.tv_during_time2;
            TextView tvDuringTime2 = (TextView) rootView.findViewById(id);
            if (tvDuringTime2 == null) {
                break missingId;
            }

            id = R.id.tv_during_time3;
            TextView tvDuringTime3 = (TextView) rootView.findViewById(id);
            if (tvDuringTime3 == null) {
                break missingId;
            }

            id = R.id.tv_during_time4;
            TextView tvDuringTime4 = (TextView) rootView.findViewById(id);
            if (tvDuringTime4 == null) {
                break missingId;
            }

            id = R.id.tv_during_time5;
            TextView tvDuringTime5 = (TextView) rootView.findViewById(id);
            if (tvDuringTime5 == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Reached only when no check broke out; rootView is cast to LinearLayout only now, so
            // a root of another type fails after every child id was found.
            return new ActivityAddServicesBinding((LinearLayout) rootView, etServiceName,
                    etServiceName2, etServiceName3, etServiceName4, etServiceName5, etServicePrice,
                    etServicePrice2, etServicePrice3, etServicePrice4, etServicePrice5,
                    ivOpenService, llSetTime, llSetTime2, llSetTime3, llSetTime4, llSetTime5,
                    toolbar, tvDuringTime, tvDuringTime2, tvDuringTime3, tvDuringTime4,
                    tvDuringTime5, tvPrice);
        }
        // Turns the failing numeric id into its full resource name, in package:type/entry form, so
        // the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException, so it reaches whoever called
        // bind or inflate unless they catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
