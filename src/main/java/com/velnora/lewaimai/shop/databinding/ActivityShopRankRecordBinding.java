/*
 * Binds the activity_shop_rank_record layout, whose LinearLayout root holds a tip area, a
 * pull-to-refresh list and the toolbar. inflate builds the tree, and bind checks each required
 * child in order and throws with the resource name of the first one absent. The root must be a
 * LinearLayout because bind casts it.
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

public final class ActivityShopRankRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final PullToRefreshListView listView;

  /**
   * The same object as rootLayout, taken from the root itself rather than found by ID.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityShopRankRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tipLayout, @NonNull PullToRefreshListView listView,
      @NonNull LinearLayout mainLayout, @NonNull CustomToolbar toolbar) {
    this.rootLayout = rootView;
    this.tipLayout = tipLayout;
    this.listView = listView;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShopRankRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRankRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_rank_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopRankRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_tip;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.lv_list;
      // The list class comes from the pull-to-refresh library; a view with ID lv_list of another
      // class fails on this assignment with ClassCastException.
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // A cast between lookups: a root that is not a LinearLayout fails here, before toolbar is
      // checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityShopRankRecordBinding((LinearLayout) rootView, tipLayout, listView,
          mainLayout, toolbar);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
