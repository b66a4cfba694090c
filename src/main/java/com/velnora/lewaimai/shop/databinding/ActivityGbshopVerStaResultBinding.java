/*
 * Binds the activity_gbshop_ver_sta_result layout, with a LinearLayout root, to four typed view
 * fields. inflate builds the tree and delegates to bind, which looks each view up by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGbshopVerStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvStatisticsResult;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvHxBrand;

  @NonNull
  public final TextView tvStatisTime;

  /**
   * The constructor is private, so instances exist only after bind has found all four views.
   */
  private ActivityGbshopVerStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvStatisticsResult, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvHxBrand, @NonNull TextView tvStatisTime) {
    this.rootView = rootView;
    this.lvStatisticsResult = lvStatisticsResult;
    this.toolbar = toolbar;
    this.tvHxBrand = tvHxBrand;
    this.tvStatisTime = tvStatisTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGbshopVerStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGbshopVerStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below keeps the inflated root, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_gbshop_ver_sta_result, parent, false);
    // Requesting attachment requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGbshopVerStaResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first; a failed lookup breaks out with id still naming that view.
    // If tv_hx_brand is the only missing view, the message carries its resource name.
    missingId: {
      id = R.id.lv_statistics_result;
      ListView lvStatisticsResult = rootView.findViewById(id);
      if (lvStatisticsResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hx_brand;
      TextView tvHxBrand = rootView.findViewById(id);
      if (tvHxBrand == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ActivityGbshopVerStaResultBinding((LinearLayout) rootView, lvStatisticsResult,
          toolbar, tvHxBrand, tvStatisTime);
    }
    // getResourceName converts the stored id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
