/*
 * Binds activity_takeout_courier_statistcs_result: a LinearLayout root with a banner area, back
 * and calendar icons, two dot images, a pie chart, a title, text views for display type and time,
 * and a ViewPager. inflate builds the tree and passes it to bind. bind resolves eleven children in
 * order and returns the holder only if all exist; otherwise it throws, naming the first missing
 * ID. Callers reach the children through the public final fields, which never change after
 * construction.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;

/**
 * A view binding class for the layout {@code activity_takeout_courier_statistcs_result.xml}.
 */
public final class ActivityTakeoutCourierStatistcsResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final ImageView ivDot1;

    @NonNull
    public final ImageView ivDot2;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvShowType;

    @NonNull
    public final TextView tvStatisTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager vpSales;

    /**
     * Private; only bind calls it, after each of the eleven lookups has returned non-null, so
     * every field holds a view from the same tree.
     */
    private ActivityTakeoutCourierStatistcsResultBinding(@NonNull LinearLayout root,
            @NonNull RelativeLayout rlBanner, @NonNull ImageView ivBack,
            @NonNull ImageView ivCalendar, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
            @NonNull PieChart pieChart, @NonNull RelativeLayout rlBack, @NonNull TextView tvShowType,
            @NonNull TextView tvStatisTime, @NonNull TextView tvTitle, @NonNull ViewPager vpSales) {
        this.root = root;
        this.rlBanner = rlBanner;
        this.ivBack = ivBack;
        this.ivCalendar = ivCalendar;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.pieChart = pieChart;
        this.rlBack = rlBack;
        this.tvShowType = tvShowType;
        this.tvStatisTime = tvStatisTime;
        this.tvTitle = tvTitle;
        this.vpSales = vpSales;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTakeoutCourierStatistcsResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root returned is detached and the caller
        // must add it or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakeoutCourierStatistcsResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent but attach false, so parent can still shape layout params.
        // The manual addView below means attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_takeout_courier_statistcs_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakeoutCourierStatistcsResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // This ID begins with an upper-case R and is referenced exactly as R.id.Rl_banner. It
            // is checked first, so its absence is reported ahead of any other.
            id = R.id.Rl_banner;
            RelativeLayout rlBanner = rootView.findViewById(id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // The view under iv_back must be an ImageView; the generic findViewById result is cast
            // on assignment, and any other type throws ClassCastException.
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_calendar;
            ImageView ivCalendar = rootView.findViewById(id);
            if (ivCalendar == null) {
                break missingId;
            }

            // The two dot images are looked up separately, and either one being absent stops bind
            // at that point.
            id = R.id.iv_dot1;
            ImageView ivDot1 = rootView.findViewById(id);
            if (ivDot1 == null) {
                break missingId;
            }

            id = R.id.iv_dot2;
            ImageView ivDot2 = rootView.findViewById(id);
            if (ivDot2 == null) {
                break missingId;
            }

            id = R.id.pieChart;
            PieChart pieChart = rootView.findViewById(id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_show_type;
            TextView tvShowType = rootView.findViewById(id);
            if (tvShowType == null) {
                break missingId;
            }

            id = R.id.tv_statis_time;
            TextView tvStatisTime = rootView.findViewById(id);
            if (tvStatisTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp_sales;
            // The view under vp_sales must be the AndroidX ViewPager, or the cast on assignment
            // fails.
            ViewPager vpSales = rootView.findViewById(id);
            if (vpSales == null) {
                break missingId;
            }

            // Needs the layout root to be a LinearLayout; the same rootView object becomes the
            // root field.
            return new ActivityTakeoutCourierStatistcsResultBinding((LinearLayout) rootView, rlBanner,
                    ivBack, ivCalendar, ivDot1, ivDot2, pieChart, rlBack, tvShowType, tvStatisTime,
                    tvTitle, vpSales);
        }
        // If everything through pieChart is found but rl_back is absent, id is R.id.rl_back here,
        // and its full resource name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
