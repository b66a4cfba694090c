/*
 * Binds the activity_takeout_order_sta_result layout, which holds a charting-library PieChart
 * alongside a Button, TextViews, a LinearLayout and a CustomToolbar. inflate builds the tree and
 * defers to bind. bind fetches the eight required views by id and returns a binding only when all
 * are present; otherwise it throws, naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityTakeoutOrderStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final LinearLayout llShow;

  /**
   * Looked up through R.id.pieChart, the one camel-case id in this layout; the layout's id and
   * this lookup must stay in step.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvSuccess;

  private ActivityTakeoutOrderStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDetail, @NonNull LinearLayout llShow, @NonNull PieChart pieChart,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvFail, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.llShow = llShow;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvFail = tvFail;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutOrderStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root and it is not attached anywhere;
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutOrderStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and the addView below
    // attaches it only when asked, so bind always receives the inflated LinearLayout rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_takeout_order_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutOrderStaResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // When a lookup breaks out, control lands after the block with id still set to the id just
    // tried. Example: if bt_detail and ll_show are found but pieChart is null, id equals
    // R.id.pieChart at the throw.
    missingId: {
      id = R.id.bt_detail;
      Button btDetail = rootView.findViewById(id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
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

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still needs the root to be a
      // LinearLayout, else ClassCastException.
      return new ActivityTakeoutOrderStaResultBinding((LinearLayout) rootView, btDetail, llShow,
          pieChart, toolbar, tvFail, tvShopName, tvStatisTime, tvSuccess);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
