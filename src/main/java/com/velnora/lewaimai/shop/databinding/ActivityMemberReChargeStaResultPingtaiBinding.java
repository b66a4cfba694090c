/*
 * Holds direct references to the views of the activity_member_re_charge_sta_result_pingtai layout,
 * so callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up eight required child views by id and stops at the first one
 * it cannot find. When all are present, it passes them with the root to the private constructor.
 * The result never changes: every field is final and set once, and getRoot returns the
 * LinearLayout that callers put on screen.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityMemberReChargeStaResultPingtaiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShowType;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final ViewPager vpSales;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * view found in the tree.
   */
  private ActivityMemberReChargeStaResultPingtaiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull PieChart pieChart,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvShopName, @NonNull TextView tvShowType,
      @NonNull TextView tvStatisTime, @NonNull ViewPager vpSales) {
    this.rootView = rootView;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvShopName = tvShopName;
    this.tvShowType = tvShowType;
    this.tvStatisTime = tvStatisTime;
    this.vpSales = vpSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberReChargeStaResultPingtaiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberReChargeStaResultPingtaiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. A given parent
    // only supplies the layout parameters for that root, and any attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_member_re_charge_sta_result_pingtai, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberReChargeStaResultPingtaiBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dot1;
      // findViewById searches rootView and its descendants. If the view under this id has another
      // class, the assignment throws ClassCastException.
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

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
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

      id = R.id.vp_sales;
      ViewPager vpSales = rootView.findViewById(id);
      if (vpSales == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout; binding any other root
      // throws ClassCastException.
      return new ActivityMemberReChargeStaResultPingtaiBinding((LinearLayout) rootView, ivDot1,
          ivDot2, pieChart, toolbar, tvShopName, tvShowType, tvStatisTime, vpSales);
    }
    // getResourceName turns the id left by the break into a name of the form package:id/name, so
    // the exception names the missing view. For example, if iv_dot1 and iv_dot2 are found but
    // pieChart is not, id still holds R.id.pieChart here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
