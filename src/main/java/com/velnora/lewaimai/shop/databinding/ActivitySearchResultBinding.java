/*
 * Binds the search-result layout: a tip LinearLayout, a pull-to-refresh result list and a
 * CustomToolbar under a LinearLayout root. Either inflate overload creates the tree and delegates
 * to bind. bind looks the three ids up in order and either builds the holder or throws naming the
 * first id not found.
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

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final PullToRefreshListView resultList;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Stores ll_tip as tip and lv_search_result as resultList; the root passed in is the same view
   * that bind searched.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
      @NonNull PullToRefreshListView lvSearchResult, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.tip = llTip;
    this.resultList = lvSearchResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of the last looked-up id.
    int id;
    missingId: {
      // The order matters only for the error message. If both ll_tip and toolbar are absent, the
      // message names ll_tip, since the break happens before toolbar is looked up.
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

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root view is of another type.
      return new ActivitySearchResultBinding((LinearLayout) rootView, llTip, lvSearchResult,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
