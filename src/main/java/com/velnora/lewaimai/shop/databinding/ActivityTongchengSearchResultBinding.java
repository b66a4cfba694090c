/*
 * Binds the activity_tongcheng_search_result layout: a root LinearLayout, a LinearLayout tip view,
 * a pull-to-refresh list and a CustomToolbar. inflate inflates and optionally attaches the layout,
 * then bind finds the three views by ID, building the object only when all of them exist and
 * otherwise throwing a NullPointerException that names the first missing ID.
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

public final class ActivityTongchengSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  /**
   * The cast in bind needs the view under lv_search_result to be the pull-to-refresh library's
   * PullToRefreshListView.
   */
  @NonNull
  public final PullToRefreshListView lvSearchResult;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityTongchengSearchResultBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTongchengSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongchengSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only shapes the layout params, and addView
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_tongcheng_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongchengSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Order is ll_tip, lv_search_result, toolbar. Example: if ll_tip is present but
    // lv_search_result is not, id holds R.id.lv_search_result and toolbar is never looked up.
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = (LinearLayout) rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      PullToRefreshListView lvSearchResult = (PullToRefreshListView) rootView.findViewById(id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast needs the layout's top view to
      // be a LinearLayout.
      return new ActivityTongchengSearchResultBinding((LinearLayout) rootView, llTip, lvSearchResult,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
