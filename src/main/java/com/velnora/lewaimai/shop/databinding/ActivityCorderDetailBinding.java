/*
 * Binds the activity_corder_detail layout to one object that holds thirty-six typed child views
 * plus a RelativeLayout root. Both inflate overloads build the tree and pass it to bind. bind
 * looks up every child by ID in a fixed sequence and keeps the current ID in a local variable. On
 * the first null result, control leaves the labelled block so the exception can name that ID. The
 * private constructor runs only when every lookup succeeds, so each public field is non-null and
 * comes from the same tree as getRoot.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Fields are final and assigned once in the constructor, and the class keeps no other state, so an
 * instance describes one inflated tree for its whole life.
 */
public final class ActivityCorderDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as LinearLayout despite the iv prefix, so ImageView methods are not available on it;
     * its lookup in bind casts to LinearLayout.
     */
    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final ImageView ivChoucheng;

    @NonNull
    public final ImageView ivFujia;

    @NonNull
    public final ImageView ivIncome;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llElse;

    @NonNull
    public final LinearLayout llGoods;

    @NonNull
    public final LinearLayout llOrderBody;

    /**
     * The only ScrollView in the binding. If the view under sv_content is of another type, its
     * lookup fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvChoucheng;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvFail;

    @NonNull
    public final TextView tvFormerPrice;

    @NonNull
    public final TextView tvFujia;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvGoodsTotal;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvInitTime;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvPick;

    @NonNull
    public final TextView tvPreIncome;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvRefundInfo;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSuc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalNum;

    @NonNull
    public final TextView tvType;

    /**
     * Takes the views in the same order bind finds them and only copies references. No argument is
     * checked here, because bind has already rejected nulls.
     */
    private ActivityCorderDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
            @NonNull ImageView ivChoucheng, @NonNull ImageView ivFujia, @NonNull ImageView ivIncome,
            @NonNull ImageView ivSend, @NonNull LinearLayout llAddress, @NonNull LinearLayout llElse,
            @NonNull LinearLayout llGoods, @NonNull LinearLayout llOrderBody, @NonNull ScrollView svContent,
            @NonNull TextView tvAddress, @NonNull TextView tvChoucheng, @NonNull TextView tvDes,
            @NonNull TextView tvFail, @NonNull TextView tvFormerPrice, @NonNull TextView tvFujia,
            @NonNull TextView tvGoodsTitle, @NonNull TextView tvGoodsTotal, @NonNull TextView tvIncome,
            @NonNull TextView tvInitTime, @NonNull TextView tvMenu, @NonNull TextView tvName, @NonNull TextView tvNote,
            @NonNull TextView tvOrderNo, @NonNull TextView tvPick, @NonNull TextView tvPreIncome,
            @NonNull TextView tvRefund, @NonNull TextView tvRefundInfo, @NonNull TextView tvSend,
            @NonNull TextView tvShopName, @NonNull TextView tvStatus, @NonNull TextView tvSuc,
            @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalNum,
            @NonNull TextView tvType) {
        // Plain assignments in parameter order; any change to the parameter order here must be
        // mirrored in the bind call.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivChoucheng = ivChoucheng;
        this.ivFujia = ivFujia;
        this.ivIncome = ivIncome;
        this.ivSend = ivSend;
        this.llAddress = llAddress;
        this.llElse = llElse;
        this.llGoods = llGoods;
        this.llOrderBody = llOrderBody;
        this.svContent = svContent;
        this.tvAddress = tvAddress;
        this.tvChoucheng = tvChoucheng;
        this.tvDes = tvDes;
        this.tvFail = tvFail;
        this.tvFormerPrice = tvFormerPrice;
        this.tvFujia = tvFujia;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvGoodsTotal = tvGoodsTotal;
        this.tvIncome = tvIncome;
        this.tvInitTime = tvInitTime;
        this.tvMenu = tvMenu;
        this.tvName = tvName;
        this.tvNote = tvNote;
        this.tvOrderNo = tvOrderNo;
        this.tvPick = tvPick;
        this.tvPreIncome = tvPreIncome;
        this.tvRefund = tvRefund;
        this.tvRefundInfo = tvRefundInfo;
        this.tvSend = tvSend;
        this.tvShopName = tvShopName;
        this.tvStatus = tvStatus;
        this.tvSuc = tvSuc;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvTotalNum = tvTotalNum;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received; every field's view was found within this
        // tree.
        return rootView;
    }

    @NonNull
    public static ActivityCorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCorderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because attachToRoot is false, parent, when given, only shapes the root's layout params;
        // addView does the attaching afterwards.
        View root = inflater.inflate(R.layout.activity_corder_detail, parent, false);
        // A true flag with a null parent fails at addView, so callers who attach must pass a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated tree goes through the same checks as a tree supplied from outside.
        return bind(root);
    }

    /**
     * Accepts any view that already holds this layout, not only one from inflate. The view must be
     * a RelativeLayout, with all thirty-six IDs on it or below it.
     */
    @NonNull
    public static ActivityCorderDetailBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // The label lets each failed lookup jump past the constructor call straight to the error
        // path, with no flag or nested ifs.
        missingId: {
            // First check: if iv_back is missing, no other lookup runs and the message names
            // iv_back.
            id = R.id.iv_back;
            LinearLayout ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_choucheng;
            ImageView ivChoucheng = rootView.findViewById(id);
            if (ivChoucheng == null) {
                break missingId;
            }

            id = R.id.iv_fujia;
            ImageView ivFujia = rootView.findViewById(id);
            if (ivFujia == null) {
                break missingId;
            }

            id = R.id.iv_income;
            ImageView ivIncome = rootView.findViewById(id);
            if (ivIncome == null) {
                break missingId;
            }

            // Example: a layout lacking only iv_send passes the first four checks and stops here
            // with id equal to R.id.iv_send, so the exception reports that name.
            id = R.id.iv_send;
            ImageView ivSend = rootView.findViewById(id);
            if (ivSend == null) {
                break missingId;
            }

            // Four LinearLayout containers come next; the declared type of each assignment sets
            // the cast that findViewById performs.
            id = R.id.ll_address;
            LinearLayout llAddress = rootView.findViewById(id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_else;
            LinearLayout llElse = rootView.findViewById(id);
            if (llElse == null) {
                break missingId;
            }

            id = R.id.ll_goods;
            LinearLayout llGoods = rootView.findViewById(id);
            if (llGoods == null) {
                break missingId;
            }

            id = R.id.ll_order_body;
            LinearLayout llOrderBody = rootView.findViewById(id);
            if (llOrderBody == null) {
                break missingId;
            }

            // sv_content is checked between the containers and the text views; failing here means
            // the nine earlier views were present.
            id = R.id.sv_content;
            ScrollView svContent = rootView.findViewById(id);
            if (svContent == null) {
                break missingId;
            }

            // The remaining twenty-six lookups are all TextViews, checked in the same order as the
            // constructor's parameters.
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_choucheng;
            TextView tvChoucheng = rootView.findViewById(id);
            if (tvChoucheng == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_fail;
            TextView tvFail = rootView.findViewById(id);
            if (tvFail == null) {
                break missingId;
            }

            id = R.id.tv_former_price;
            TextView tvFormerPrice = rootView.findViewById(id);
            if (tvFormerPrice == null) {
                break missingId;
            }

            id = R.id.tv_fujia;
            TextView tvFujia = rootView.findViewById(id);
            if (tvFujia == null) {
                break missingId;
            }

            id = R.id.tv_goods_title;
            TextView tvGoodsTitle = rootView.findViewById(id);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            id = R.id.tv_goods_total;
            TextView tvGoodsTotal = rootView.findViewById(id);
            if (tvGoodsTotal == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_init_time;
            TextView tvInitTime = rootView.findViewById(id);
            if (tvInitTime == null) {
                break missingId;
            }

            id = R.id.tv_menu;
            TextView tvMenu = rootView.findViewById(id);
            if (tvMenu == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            // When several IDs are absent, only the earliest in this sequence is reported: with
            // tv_order_no and tv_type both missing, the message names tv_order_no.
            id = R.id.tv_order_no;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_pick;
            TextView tvPick = rootView.findViewById(id);
            if (tvPick == null) {
                break missingId;
            }

            id = R.id.tv_pre_income;
            TextView tvPreIncome = rootView.findViewById(id);
            if (tvPreIncome == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            TextView tvRefund = rootView.findViewById(id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_refund_info;
            TextView tvRefundInfo = rootView.findViewById(id);
            if (tvRefundInfo == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // Each lookup searches rootView and all its descendants, so these text views may sit
            // at any depth below the root.
            id = R.id.tv_shop_name;
            TextView tvShopName = rootView.findViewById(id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_suc;
            TextView tvSuc = rootView.findViewById(id);
            if (tvSuc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_num;
            TextView tvTotalNum = rootView.findViewById(id);
            if (tvTotalNum == null) {
                break missingId;
            }

            // Last check; passing it means all thirty-six views were found.
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a missing child is
            // reported before a wrong root type would be.
            return new ActivityCorderDetailBinding((RelativeLayout) rootView, ivBack, ivChoucheng, ivFujia, ivIncome,
                    ivSend, llAddress, llElse, llGoods, llOrderBody, svContent, tvAddress, tvChoucheng, tvDes, tvFail,
                    tvFormerPrice, tvFujia, tvGoodsTitle, tvGoodsTotal, tvIncome, tvInitTime, tvMenu, tvName, tvNote,
                    tvOrderNo, tvPick, tvPreIncome, tvRefund, tvRefundInfo, tvSend, tvShopName, tvStatus, tvSuc,
                    tvTitle, tvTotal, tvTotalNum, tvType);
        }
        // getResourceName gives the package-qualified name, which is easier to read in a crash log
        // than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws with the name rather than returning null, which matches the @NonNull contract on
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
