/*
 * Binds the activity_tongcheng_sta layout, holding its toolbar and three LinearLayout children
 * alongside the root. inflate inflates the tree and passes its root to bind. bind checks the four
 * children in order and returns a binding only when all exist; otherwise it throws naming the
 * first absent one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityTongchengStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderStatistics;

  @NonNull
  public final LinearLayout llSalesStatistics;

  @NonNull
  public final LinearLayout llYingdeStatistics;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityTongchengStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderStatistics, @NonNull LinearLayout llSalesStatistics,
      @NonNull LinearLayout llYingdeStatistics, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llOrderStatistics = llOrderStatistics;
    this.llSalesStatistics = llSalesStatistics;
    this.llYingdeStatistics = llYingdeStatistics;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongchengStaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element have no container to apply to; use
    // the three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongchengStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tongcheng_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongchengStaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor; e.g. if ll_sales_statistics is missing,
    // only ll_order_statistics has been found and id stays at R.id.ll_sales_statistics for the
    // message.
    missingId: {
      id = R.id.ll_order_statistics;
      LinearLayout llOrderStatistics = rootView.findViewById(id);
      if (llOrderStatistics == null) {
        break missingId;
      }

      id = R.id.ll_sales_statistics;
      LinearLayout llSalesStatistics = rootView.findViewById(id);
      if (llSalesStatistics == null) {
        break missingId;
      }

      id = R.id.ll_yingde_statistics;
      LinearLayout llYingdeStatistics = rootView.findViewById(id);
      if (llYingdeStatistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown rather than
      // the missing-id exception.
      return new ActivityTongchengStaBinding((LinearLayout) rootView, llOrderStatistics,
          llSalesStatistics, llYingdeStatistics, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
