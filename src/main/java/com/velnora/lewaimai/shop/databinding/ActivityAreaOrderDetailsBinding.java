/*
 * Binds the views of the activity_area_order_details layout to typed public fields, so callers can
 * reach them without doing their own lookups. Either inflate method builds the view tree and
 * passes its root to bind. bind looks up each of the eighteen views by id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names that id. The
 * constructor is private and only bind calls it, so any binding that is returned has every field
 * set and its root cast to LinearLayout.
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

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAreaOrderDetailsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it holds the same view object that was handed to
     * bind, after the cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAreaOrderDetailsAmount;

    @NonNull
    public final TextView tvAreaOrderDetailsFq;

    @NonNull
    public final TextView tvAreaOrderDetailsFu;

    @NonNull
    public final TextView tvAreaOrderDetailsId;

    @NonNull
    public final TextView tvAreaOrderDetailsMj;

    @NonNull
    public final TextView tvAreaOrderDetailsPt;

    /**
     * A LinearLayout that is separate from the TextView tvAreaOrderDetailsPt, even though the
     * names are close; each is found under its own id, so neither can stand in for the other.
     */
    @NonNull
    public final LinearLayout llAreaOrderDetailsPt;

    @NonNull
    public final TextView tvAreaOrderDetailsSd;

    @NonNull
    public final TextView tvAreaOrderDetailsSj;

    @NonNull
    public final TextView tvAreaOrderDetailsTotal;

    @NonNull
    public final TextView tvAreaOrderDetailsType;

    @NonNull
    public final TextView tvAreaOrderDetailsTypeValue;

    /**
     * The second LinearLayout field, with no TextView partner in this binding.
     */
    @NonNull
    public final LinearLayout llAreaOrderDetailsWm;

    @NonNull
    public final TextView tvAreaOrderDetailsVip;

    @NonNull
    public final TextView tvAreaOrderDetailsYh;

    @NonNull
    public final TextView tvAreaOrderDetailsZb;

    @NonNull
    public final TextView tvAreaOrderDetailsZk;

    /**
     * The project's CustomToolbar, found under the plain id toolbar that the other bindings here
     * also use.
     */
    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Private, so bind is the only way to get an instance. The parameter order differs from the
     * lookup order in bind. A new view must therefore be added both to this signature and to the
     * constructor call at the end of bind, in the same position.
     */
    private ActivityAreaOrderDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAreaOrderDetailsAmount, @NonNull TextView tvAreaOrderDetailsFq,
            @NonNull TextView tvAreaOrderDetailsFu, @NonNull TextView tvAreaOrderDetailsId,
            @NonNull TextView tvAreaOrderDetailsMj, @NonNull TextView tvAreaOrderDetailsPt,
            @NonNull LinearLayout llAreaOrderDetailsPt, @NonNull TextView tvAreaOrderDetailsSd,
            @NonNull TextView tvAreaOrderDetailsSj, @NonNull TextView tvAreaOrderDetailsTotal,
            @NonNull TextView tvAreaOrderDetailsType, @NonNull TextView tvAreaOrderDetailsTypeValue,
            @NonNull LinearLayout llAreaOrderDetailsWm, @NonNull TextView tvAreaOrderDetailsVip,
            @NonNull TextView tvAreaOrderDetailsYh, @NonNull TextView tvAreaOrderDetailsZb,
            @NonNull TextView tvAreaOrderDetailsZk, @NonNull CustomToolbar toolbar) {
        // The fields are only assigned here; nothing is checked again, because bind has already
        // turned away every null.
        this.rootView = rootView;
        this.tvAreaOrderDetailsAmount = tvAreaOrderDetailsAmount;
        this.tvAreaOrderDetailsFq = tvAreaOrderDetailsFq;
        this.tvAreaOrderDetailsFu = tvAreaOrderDetailsFu;
        this.tvAreaOrderDetailsId = tvAreaOrderDetailsId;
        this.tvAreaOrderDetailsMj = tvAreaOrderDetailsMj;
        this.tvAreaOrderDetailsPt = tvAreaOrderDetailsPt;
        this.llAreaOrderDetailsPt = llAreaOrderDetailsPt;
        this.tvAreaOrderDetailsSd = tvAreaOrderDetailsSd;
        this.tvAreaOrderDetailsSj = tvAreaOrderDetailsSj;
        this.tvAreaOrderDetailsTotal = tvAreaOrderDetailsTotal;
        this.tvAreaOrderDetailsType = tvAreaOrderDetailsType;
        this.tvAreaOrderDetailsTypeValue = tvAreaOrderDetailsTypeValue;
        this.llAreaOrderDetailsWm = llAreaOrderDetailsWm;
        this.tvAreaOrderDetailsVip = tvAreaOrderDetailsVip;
        this.tvAreaOrderDetailsYh = tvAreaOrderDetailsYh;
        this.tvAreaOrderDetailsZb = tvAreaOrderDetailsZb;
        this.tvAreaOrderDetailsZk = tvAreaOrderDetailsZk;
        this.toolbar = toolbar;
    }

    /**
     * Returns the field itself, the live root of the tree, so changes made through it act on the
     * displayed layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated root detached and without a parent, so the inflater has no container
     * from which to derive layout params for it.
     */
    @NonNull
    public static ActivityAreaOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityAreaOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build fitting layout params for the root. The
        // false argument stops the inflater from attaching the root, which is done by hand on the
        // next lines.
        View root = inflater.inflate(R.layout.activity_area_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the freshly inflated tree reaches the caller here, as the
        // NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all eighteen ids; findViewById also checks the root
     * itself. Lookups run in alphabetical order of id name. So if both tv_area_order_details_fq
     * and tv_area_order_details_zk are absent, the message names fq.
     */
    @NonNull
    public static ActivityAreaOrderDetailsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // The label shares its name with the String declared after the block; labels and variables
        // live in separate namespaces, so the two do not clash.
        missingId: {
            // id is set before every lookup, so a break always leaves the id of the view that was
            // just found missing.
            id = R.id.ll_area_order_details_pt;
            LinearLayout llAreaOrderDetailsPt = rootView.findViewById(id);
            if (llAreaOrderDetailsPt == null) {
                break missingId;
            }

            id = R.id.ll_area_order_details_wm;
            LinearLayout llAreaOrderDetailsWm = rootView.findViewById(id);
            if (llAreaOrderDetailsWm == null) {
                break missingId;
            }

            // toolbar is checked between the ll_ ids and the tv_ ids, which keeps the alphabetical
            // order of the id names.
            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_amount;
            TextView tvAreaOrderDetailsAmount = rootView.findViewById(id);
            if (tvAreaOrderDetailsAmount == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_fq;
            TextView tvAreaOrderDetailsFq = rootView.findViewById(id);
            if (tvAreaOrderDetailsFq == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_fu;
            TextView tvAreaOrderDetailsFu = rootView.findViewById(id);
            if (tvAreaOrderDetailsFu == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_id;
            TextView tvAreaOrderDetailsId = rootView.findViewById(id);
            if (tvAreaOrderDetailsId == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_mj;
            TextView tvAreaOrderDetailsMj = rootView.findViewById(id);
            if (tvAreaOrderDetailsMj == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_pt;
            TextView tvAreaOrderDetailsPt = rootView.findViewById(id);
            if (tvAreaOrderDetailsPt == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_sd;
            TextView tvAreaOrderDetailsSd = rootView.findViewById(id);
            if (tvAreaOrderDetailsSd == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_sj;
            TextView tvAreaOrderDetailsSj = rootView.findViewById(id);
            if (tvAreaOrderDetailsSj == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_total;
            TextView tvAreaOrderDetailsTotal = rootView.findViewById(id);
            if (tvAreaOrderDetailsTotal == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_type;
            TextView tvAreaOrderDetailsType = rootView.findViewById(id);
            if (tvAreaOrderDetailsType == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_type_value;
            TextView tvAreaOrderDetailsTypeValue = rootView.findViewById(id);
            if (tvAreaOrderDetailsTypeValue == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_vip;
            TextView tvAreaOrderDetailsVip = rootView.findViewById(id);
            if (tvAreaOrderDetailsVip == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_yh;
            TextView tvAreaOrderDetailsYh = rootView.findViewById(id);
            if (tvAreaOrderDetailsYh == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_zb;
            TextView tvAreaOrderDetailsZb = rootView.findViewById(id);
            if (tvAreaOrderDetailsZb == null) {
                break missingId;
            }

            id = R.id.tv_area_order_details_zk;
            TextView tvAreaOrderDetailsZk = rootView.findViewById(id);
            if (tvAreaOrderDetailsZk == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
            // when every child view was found.
            return new ActivityAreaOrderDetailsBinding((LinearLayout) rootView,
                    tvAreaOrderDetailsAmount, tvAreaOrderDetailsFq, tvAreaOrderDetailsFu,
                    tvAreaOrderDetailsId, tvAreaOrderDetailsMj, tvAreaOrderDetailsPt,
                    llAreaOrderDetailsPt, tvAreaOrderDetailsSd, tvAreaOrderDetailsSj,
                    tvAreaOrderDetailsTotal, tvAreaOrderDetailsType, tvAreaOrderDetailsTypeValue,
                    llAreaOrderDetailsWm, tvAreaOrderDetailsVip, tvAreaOrderDetailsYh,
                    tvAreaOrderDetailsZb, tvAreaOrderDetailsZk, toolbar);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing toolbar, the message is the fixed prefix followed by the package-qualified
        // name ending in id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
