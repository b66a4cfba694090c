/*
 * Binds the activity_takeout_sta layout, the largest here, with eleven required views: seven
 * LinearLayout containers, three TextViews and a CustomToolbar. Both inflate overloads build the
 * tree from the layout and call bind. bind resolves the views one id at a time and constructs the
 * binding only after every lookup succeeds; otherwise it throws, naming the first absent id.
 * Because the fields are final and filled once by the private constructor, the binding stays fixed
 * for the life of its view tree.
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

public final class ActivityTakeoutStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llErrandStatistics;

  @NonNull
  public final LinearLayout llNewFinanceStatistics;

  /**
   * Has its own id, distinct from ll_new_finance_statistics; both are required, so the layout must
   * keep both.
   */
  @NonNull
  public final LinearLayout llNewFinanceStatisticsOld;

  @NonNull
  public final LinearLayout llNumStatistics;

  @NonNull
  public final LinearLayout llOrderStatistics;

  @NonNull
  public final LinearLayout llSalesStatistics;

  @NonNull
  public final LinearLayout llYingdeStatistics;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvYingdeMoney;

  /**
   * Takes twelve parameters: the root first, then the views in the same order bind finds them.
   * Swapping two arguments of the same type, such as two LinearLayouts, would still compile but
   * bind the wrong fields.
   */
  private ActivityTakeoutStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llErrandStatistics, @NonNull LinearLayout llNewFinanceStatistics,
      @NonNull LinearLayout llNewFinanceStatisticsOld, @NonNull LinearLayout llNumStatistics,
      @NonNull LinearLayout llOrderStatistics, @NonNull LinearLayout llSalesStatistics,
      @NonNull LinearLayout llYingdeStatistics, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvIncome, @NonNull TextView tvOrder, @NonNull TextView tvYingdeMoney) {
    this.rootView = rootView;
    this.llErrandStatistics = llErrandStatistics;
    this.llNewFinanceStatistics = llNewFinanceStatistics;
    this.llNewFinanceStatisticsOld = llNewFinanceStatisticsOld;
    this.llNumStatistics = llNumStatistics;
    this.llOrderStatistics = llOrderStatistics;
    this.llSalesStatistics = llSalesStatistics;
    this.llYingdeStatistics = llYingdeStatistics;
    this.toolbar = toolbar;
    this.tvIncome = tvIncome;
    this.tvOrder = tvOrder;
    this.tvYingdeMoney = tvYingdeMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the view bind was given, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; attaching is left to the addView
    // branch.
    View root = inflater.inflate(R.layout.activity_takeout_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutStaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label turns each null check into a jump to the throw below. Since id was set just before
    // the lookup, it identifies exactly the view that came back null.
    missingId: {
      id = R.id.ll_errand_statistics;
      LinearLayout llErrandStatistics = rootView.findViewById(id);
      if (llErrandStatistics == null) {
        break missingId;
      }

      id = R.id.ll_new_finance_statistics;
      LinearLayout llNewFinanceStatistics = rootView.findViewById(id);
      if (llNewFinanceStatistics == null) {
        break missingId;
      }

      id = R.id.ll_new_finance_statistics_old;
      LinearLayout llNewFinanceStatisticsOld = rootView.findViewById(id);
      if (llNewFinanceStatisticsOld == null) {
        break missingId;
      }

      id = R.id.ll_num_statistics;
      LinearLayout llNumStatistics = rootView.findViewById(id);
      if (llNumStatistics == null) {
        break missingId;
      }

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

      // Example: if only ll_yingde_statistics is missing, the six checks before it pass and id is
      // R.id.ll_yingde_statistics when the break runs.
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

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_yingde_money;
      TextView tvYingdeMoney = rootView.findViewById(id);
      if (tvYingdeMoney == null) {
        break missingId;
      }

      // Reached only with all eleven views non-null; the cast still requires the root to be a
      // LinearLayout.
      return new ActivityTakeoutStaBinding((LinearLayout) rootView, llErrandStatistics,
          llNewFinanceStatistics, llNewFinanceStatisticsOld, llNumStatistics, llOrderStatistics,
          llSalesStatistics, llYingdeStatistics, toolbar, tvIncome, tvOrder, tvYingdeMoney);
    }
    // The resource name includes package and type, for example ending in :id/tv_yingde_money, so
    // the message identifies the view without anyone having to look up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
