/*
 * Binds the activity_statistics_pingtai layout to typed fields: an image view, one view of
 * unspecified type, six linear-layout sections and a toolbar. Both inflate overloads pass the
 * inflated root to bind. Bind searches that root for nine ids in a fixed order and either
 * constructs the binding or throws a NullPointerException carrying the resource name of the first
 * id absent. The public final fields are read directly by the screen once construction succeeds;
 * the root itself is reachable only through getRoot.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * 平台统计
 */
public final class ActivityStatisticsPingtaiBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled with the view handed to bind after a cast, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  /**
   * Typed as plain View, so whatever widget class carries ll_add_view is accepted without a
   * narrowing cast. Code that needs type-specific methods must cast it itself.
   */
  @NonNull
  public final View llAddView;

  @NonNull
  public final LinearLayout llDeliveryStatistics;

  @NonNull
  public final LinearLayout llGroupbyStatistics;

  @NonNull
  public final LinearLayout llInfoStatics;

  @NonNull
  public final LinearLayout llTakeoutStatistics;

  @NonNull
  public final LinearLayout llVipStatistics;

  @NonNull
  public final LinearLayout llYunyingStatistics;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private: bind is the only path to an instance, and it calls this only after all nine lookups
   * returned non-null.
   */
  private ActivityStatisticsPingtaiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull View llAddView, @NonNull LinearLayout llDeliveryStatistics,
      @NonNull LinearLayout llGroupbyStatistics, @NonNull LinearLayout llInfoStatics,
      @NonNull LinearLayout llTakeoutStatistics, @NonNull LinearLayout llVipStatistics,
      @NonNull LinearLayout llYunyingStatistics, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.llAddView = llAddView;
    this.llDeliveryStatistics = llDeliveryStatistics;
    this.llGroupbyStatistics = llGroupbyStatistics;
    this.llInfoStatics = llInfoStatics;
    this.llTakeoutStatistics = llTakeoutStatistics;
    this.llVipStatistics = llVipStatistics;
    this.llYunyingStatistics = llYunyingStatistics;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsPingtaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsPingtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the attach decision below controls placement and bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_statistics_pingtai, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsPingtaiBinding bind(@NonNull View rootView) {
    // Updated before each lookup. At a break it still holds the id that failed; for example, a
    // layout lacking ll_vip_statistics leaves id equal to R.id.ll_vip_statistics.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      // findViewById searches the root and its descendants, so each id only needs to appear
      // somewhere in this layout tree.
      View llAddView = rootView.findViewById(id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ll_delivery_statistics;
      LinearLayout llDeliveryStatistics = rootView.findViewById(id);
      if (llDeliveryStatistics == null) {
        break missingId;
      }

      id = R.id.ll_groupby_statistics;
      LinearLayout llGroupbyStatistics = rootView.findViewById(id);
      if (llGroupbyStatistics == null) {
        break missingId;
      }

      id = R.id.ll_info_statics;
      LinearLayout llInfoStatics = rootView.findViewById(id);
      if (llInfoStatics == null) {
        break missingId;
      }

      id = R.id.ll_takeout_statistics;
      LinearLayout llTakeoutStatistics = rootView.findViewById(id);
      if (llTakeoutStatistics == null) {
        break missingId;
      }

      id = R.id.ll_vip_statistics;
      LinearLayout llVipStatistics = rootView.findViewById(id);
      if (llVipStatistics == null) {
        break missingId;
      }

      id = R.id.ll_yunying_statistics;
      LinearLayout llYunyingStatistics = rootView.findViewById(id);
      if (llYunyingStatistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id is resolved within this root only, so another screen's view with the same
      // id name does not interfere.
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Five of the parameters are
      // LinearLayout, so two of them swapped would still compile but bind the wrong sections.
      return new ActivityStatisticsPingtaiBinding((LinearLayout) rootView, ivAd, llAddView,
          llDeliveryStatistics, llGroupbyStatistics, llInfoStatics, llTakeoutStatistics,
          llVipStatistics, llYunyingStatistics, toolbar);
    }
    // Runs only after a break; the name from getResourceName makes the exception message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
