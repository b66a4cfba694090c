/*
 * Maps the activity_third_account_record layout onto an empty-state container, a pull-to-refresh
 * list and the toolbar. inflate builds the tree, attaching it to a parent only on request, and
 * passes the root to bind. bind requires all three views and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityThirdAccountRecordBinding implements ViewBinding {
  /**
   * Private layout root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PullToRefreshListView lvRecords;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityThirdAccountRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull PullToRefreshListView lvRecords,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.lvRecords = lvRecords;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside the inflater means it returns the layout root, which is what bind must
    // search and cast.
    View root = inflater.inflate(R.layout.activity_third_account_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdAccountRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookup order is ll_empty, lv_records, toolbar. When several are missing, the earliest one
      // in this order is the one reported.
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_records;
      PullToRefreshListView lvRecords = rootView.findViewById(id);
      if (lvRecords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityThirdAccountRecordBinding((LinearLayout) rootView, llEmpty, lvRecords,
          toolbar);
    }
    // id still holds the failed lookup, turned here into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
