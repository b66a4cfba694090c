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

/**
 * View binding for the layout {@link R.layout#activity_group_by_sta}.
 */
public final class ActivityGroupByStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The three LinearLayout rows are filled from ll_gb_hx_statistics, ll_gb_sales_statistics and
   * ll_gb_xse_statistics, in that order.
   */
  @NonNull
  public final LinearLayout hxStatistics;

  @NonNull
  public final LinearLayout salesStatistics;

  @NonNull
  public final LinearLayout xseStatistics;

  /**
   * firstText and secondText are filled from the ids textView5 and textView6. Renaming those ids
   * in the layout changes the lookups in bind but not these field names.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView todayHxCount;

  @NonNull
  public final TextView todayOrderCount;

  @NonNull
  public final TextView todayXsCount;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Only reached from bind after every lookup succeeded, so no argument is null. Parameters follow
   * the id order used in bind.
   */
  private ActivityGroupByStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGbHxStatistics, @NonNull LinearLayout llGbSalesStatistics,
      @NonNull LinearLayout llGbXseStatistics, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView todayGbHx, @NonNull TextView todayGbOrder,
      @NonNull TextView todayGbXs, @NonNull CustomToolbar toolbar) {
    this.root = rootView;
    this.hxStatistics = llGbHxStatistics;
    this.salesStatistics = llGbSalesStatistics;
    this.xseStatistics = llGbXseStatistics;
    this.firstText = textView5;
    this.secondText = textView6;
    this.todayHxCount = todayGbHx;
    this.todayOrderCount = todayGbOrder;
    this.todayXsCount = todayGbXs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupByStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupByStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which bind
    // requires. Any attachment happens on the next step.
    View root = inflater.inflate(R.layout.activity_group_by_sta, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupByStaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No cast happens before the lookups here, so a wrong root type shows up only at
      // construction, after all nine ids were found.
      id = R.id.ll_gb_hx_statistics;
      LinearLayout llGbHxStatistics = rootView.findViewById(R.id.ll_gb_hx_statistics);
      if (llGbHxStatistics == null) {
        break missingId;
      }

      id = R.id.ll_gb_sales_statistics;
      LinearLayout llGbSalesStatistics = rootView.findViewById(R.id.ll_gb_sales_statistics);
      if (llGbSalesStatistics == null) {
        break missingId;
      }

      id = R.id.ll_gb_xse_statistics;
      LinearLayout llGbXseStatistics = rootView.findViewById(R.id.ll_gb_xse_statistics);
      if (llGbXseStatistics == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.today_gb_hx;
      TextView todayGbHx = rootView.findViewById(R.id.today_gb_hx);
      if (todayGbHx == null) {
        break missingId;
      }

      id = R.id.today_gb_order;
      TextView todayGbOrder = rootView.findViewById(R.id.today_gb_order);
      if (todayGbOrder == null) {
        break missingId;
      }

      id = R.id.today_gb_xs;
      TextView todayGbXs = rootView.findViewById(R.id.today_gb_xs);
      if (todayGbXs == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts in the app, but findViewById only searches
      // rootView and its descendants, so it finds the toolbar inside this tree.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout can still throw ClassCastException here even though every view
      // was found.
      return new ActivityGroupByStaBinding((LinearLayout) rootView, llGbHxStatistics,
          llGbSalesStatistics, llGbXseStatistics, textView5, textView6, todayGbHx, todayGbOrder,
          todayGbXs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws a NullPointerException instead of returning null, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
