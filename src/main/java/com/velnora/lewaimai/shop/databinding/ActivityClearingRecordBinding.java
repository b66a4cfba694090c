/*
 * Binds the activity_clearing_record layout, which needs only two children: a
 * PullToRefreshListView under myxlistview and the toolbar. inflate creates the tree, and bind
 * checks both views before the private constructor stores them in final fields.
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

public final class ActivityClearingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PullToRefreshListView recordList;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityClearingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView myxlistview, @NonNull CustomToolbar toolbar) {
    this.root = rootView;
    // recordList keeps the pull-to-refresh list found under myxlistview.
    this.recordList = myxlistview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClearingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the root itself reaches bind. It is then added
    // with addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_clearing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearingRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // The list is checked before the toolbar, so if both are missing the message names
      // myxlistview.
      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for this cast to
      // work.
      return new ActivityClearingRecordBinding((LinearLayout) rootView, myxlistview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
