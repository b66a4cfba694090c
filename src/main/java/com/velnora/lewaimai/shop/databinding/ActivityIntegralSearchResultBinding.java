/*
 * Binds the activity_integral_search_result layout to a LinearLayout, a PullToRefreshListView and
 * a CustomToolbar. inflate builds the tree and passes its root to bind. bind looks up the three
 * ids in order and only then constructs the object. Any missing id makes bind throw.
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

public final class ActivityIntegralSearchResultBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final PullToRefreshListView lvSearchResult;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private; bind calls it only after all three lookups succeeded.
   */
  private ActivityIntegralSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull PullToRefreshListView lvSearchResult,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.lvSearchResult = lvSearchResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of parent; attaching follows by
    // hand.
    View root = inflater.inflate(R.layout.activity_integral_search_result, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it in the error.
    int id;
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      // The generic result is cast to PullToRefreshListView here, so a view of another type with
      // this id throws ClassCastException.
      PullToRefreshListView lvSearchResult = rootView.findViewById(id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIntegralSearchResultBinding((LinearLayout) rootView, llTip, lvSearchResult,
          toolbar);
    }
    // Reached only through a break. For example, with ll_tip present but lv_search_result absent,
    // id is lv_search_result and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
