/*
 * Binds the activity_member_cost_sta_result layout: a PieChart, a CustomToolbar and five
 * TextViews. Inflating goes through the two inflate methods into bind, and bind alone serves a
 * root that is already inflated. bind checks seven IDs one after another and builds the instance
 * through the private constructor only if every lookup finds a view. Otherwise it throws, naming
 * the first ID that was missing.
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

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityMemberCostStaResultBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; bind requires it to be a LinearLayout and casts it to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Holds the view with ID tv_shop, and shopNameText below holds tv_shop_name.
   */
  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView shopNameText;

  /**
   * Holds tv_shouyinji; statisTimeText and waimaiText hold tv_statis_time and tv_waimai.
   */
  @NonNull
  public final TextView shouyinjiText;

  @NonNull
  public final TextView statisTimeText;

  @NonNull
  public final TextView waimaiText;

  /**
   * Private; bind calls it only after all seven views were found.
   */
  private ActivityMemberCostStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart pieChart, @NonNull CustomToolbar toolbar, @NonNull TextView tvShop,
      @NonNull TextView tvShopName, @NonNull TextView tvShouyinji, @NonNull TextView tvStatisTime,
      @NonNull TextView tvWaimai) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.shopText = tvShop;
    this.shopNameText = tvShopName;
    this.shouyinjiText = tvShouyinji;
    this.statisTimeText = tvStatisTime;
    this.waimaiText = tvWaimai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCostStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing supplies layout params for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCostStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView below only
    // when the flag is true, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_member_cost_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCostStaResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: with pieChart, toolbar, tv_shop and tv_shop_name present but tv_shouyinji absent,
    // the break leaves id at R.id.tv_shouyinji, and tv_statis_time and tv_waimai are never
    // searched.
    missingId: {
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

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shouyinji;
      TextView tvShouyinji = rootView.findViewById(id);
      if (tvShouyinji == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_waimai;
      TextView tvWaimai = rootView.findViewById(id);
      if (tvWaimai == null) {
        break missingId;
      }

      // Only reached when all seven views exist under the root.
      return new ActivityMemberCostStaResultBinding((LinearLayout) rootView, pieChart, toolbar,
          tvShop, tvShopName, tvShouyinji, tvStatisTime, tvWaimai);
    }
    // getResourceName expands the ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
