/*
 * Binds the activity_corder_search_result layout. inflate creates the tree and hands its root to
 * bind. bind resolves llTip, lvSearchResult and toolbar by id and builds the instance only when
 * all three are present; otherwise it throws a NullPointerException that names the first missing
 * id.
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

public final class ActivityCorderSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  /**
   * This type comes from the pull-to-refresh library, not the platform. findViewById infers its
   * return type from this assignment, so if the layout declares a different view class here, a
   * ClassCastException is thrown instead.
   */
  @NonNull
  public final PullToRefreshListView lvSearchResult;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityCorderSearchResultBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCorderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching, when requested, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_corder_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorderSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      PullToRefreshListView lvSearchResult = rootView.findViewById(id);
      if (lvSearchResult == null) {
        break missingId;
      }

      // Several layouts use R.id.toolbar, but findViewById only searches rootView and its
      // descendants, so this finds only the toolbar inside this layout.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCorderSearchResultBinding((LinearLayout) rootView, llTip, lvSearchResult,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
