/*
 * Gives typed access to the four LinearLayout entries and the CustomToolbar of the
 * activity_info_sta layout. inflate creates the layout and passes the root to bind. bind checks
 * the five ids in order and throws a NullPointerException naming the first missing one. On success
 * every field is non-null for the life of the binding.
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

public final class ActivityInfoStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIncomeStatistics;

  @NonNull
  public final LinearLayout llPostingsStatistics;

  @NonNull
  public final LinearLayout llTopStatistics;

  @NonNull
  public final LinearLayout llTrafficStatistics;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityInfoStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncomeStatistics, @NonNull LinearLayout llPostingsStatistics,
      @NonNull LinearLayout llTopStatistics, @NonNull LinearLayout llTrafficStatistics,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llIncomeStatistics = llIncomeStatistics;
    this.llPostingsStatistics = llPostingsStatistics;
    this.llTopStatistics = llTopStatistics;
    this.llTrafficStatistics = llTrafficStatistics;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoStaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines, so the value handed to bind is always the inflated
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_info_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoStaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that came back
    // null; findViewById searches the root itself as well as all its descendants.
    missingId: {
      id = R.id.ll_income_statistics;
      LinearLayout llIncomeStatistics = rootView.findViewById(id);
      if (llIncomeStatistics == null) {
        break missingId;
      }

      id = R.id.ll_postings_statistics;
      LinearLayout llPostingsStatistics = rootView.findViewById(id);
      if (llPostingsStatistics == null) {
        break missingId;
      }

      id = R.id.ll_top_statistics;
      LinearLayout llTopStatistics = rootView.findViewById(id);
      if (llTopStatistics == null) {
        break missingId;
      }

      id = R.id.ll_traffic_statistics;
      LinearLayout llTrafficStatistics = rootView.findViewById(id);
      if (llTrafficStatistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInfoStaBinding((LinearLayout) rootView, llIncomeStatistics,
          llPostingsStatistics, llTopStatistics, llTrafficStatistics, toolbar);
    }
    // Example: if ll_top_statistics is missing, the first two lookups succeed, the third breaks,
    // and its id is turned into a readable name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
