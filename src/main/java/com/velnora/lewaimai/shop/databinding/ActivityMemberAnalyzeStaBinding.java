/*
 * Binds the views of the activity_member_analyze_sta layout to typed fields: three ImageView dots,
 * a PieChart, a CustomToolbar, a TextView and a ViewPager. Both inflate methods end in bind, and
 * bind can also be called directly on a root that was inflated elsewhere. bind looks each view up
 * by ID in a fixed order. It either builds the instance through the private constructor or throws,
 * naming the first ID it could not find, so an instance exists only when all seven views were
 * found.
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

public final class ActivityMemberAnalyzeStaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind casts the root to LinearLayout, so a
   * layout whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID iv_dot1; dot2View and dot3View hold iv_dot2 and iv_dot3 in the same
   * way.
   */
  @NonNull
  public final ImageView dot1View;

  @NonNull
  public final ImageView dot2View;

  @NonNull
  public final ImageView dot3View;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Holds the view with ID tv_show_type, while salesPager below holds vp_sales.
   */
  @NonNull
  public final TextView showTypeText;

  @NonNull
  public final ViewPager salesPager;

  /**
   * Private, so bind is the only way to obtain an instance, and every field it sets has already
   * been checked non-null there.
   */
  private ActivityMemberAnalyzeStaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivDot3,
      @NonNull PieChart pieChart, @NonNull CustomToolbar toolbar, @NonNull TextView tvShowType,
      @NonNull ViewPager vpSales) {
    this.rootView = rootView;
    this.dot1View = ivDot1;
    this.dot2View = ivDot2;
    this.dot3View = ivDot3;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.showTypeText = tvShowType;
    this.salesPager = vpSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAnalyzeStaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAnalyzeStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards still lets the parent supply layout
    // params for the root, while attaching it only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_member_analyze_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAnalyzeStaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if iv_dot1 and iv_dot2 are found but iv_dot3 is not, id still holds R.id.iv_dot3 at
    // the break, so the message names iv_dot3 and the last four lookups never run.
    missingId: {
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

      id = R.id.iv_dot3;
      ImageView ivDot3 = rootView.findViewById(id);
      if (ivDot3 == null) {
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

      id = R.id.tv_show_type;
      TextView tvShowType = rootView.findViewById(id);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.vp_sales;
      ViewPager vpSales = rootView.findViewById(id);
      if (vpSales == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new ActivityMemberAnalyzeStaBinding((LinearLayout) rootView, ivDot1, ivDot2, ivDot3,
          pieChart, toolbar, tvShowType, vpSales);
    }
    // Turns the failing ID into its full resource name of the form package:id/entry, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
