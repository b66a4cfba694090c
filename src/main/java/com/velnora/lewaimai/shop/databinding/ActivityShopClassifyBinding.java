/*
 * Binds the activity_shop_classify layout to typed fields for its toolbar and a pull-to-refresh
 * list. inflate creates the views from the layout and passes the root to bind, which looks up both
 * views by id and builds the instance only when both exist; otherwise it fails with an exception
 * naming the first absent id.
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

public final class ActivityShopClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Found under xlv_shop_classify_content and cast to the pulltorefresh library's list type.
   */
  @NonNull
  public final PullToRefreshListView classifyContentList;

  private ActivityShopClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull PullToRefreshListView xlvShopClassifyContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.classifyContentList = xlvShopClassifyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is then added to it.
   */
  @NonNull
  public static ActivityShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopClassifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming it.
    int id;
    // If toolbar is missing, id still holds R.id.toolbar when control leaves the block, so the
    // message names toolbar and the list is never looked up.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xlv_shop_classify_content;
      PullToRefreshListView xlvShopClassifyContent =
          (PullToRefreshListView) rootView.findViewById(id);
      if (xlvShopClassifyContent == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a root of any other class.
      return new ActivityShopClassifyBinding((LinearLayout) rootView, toolbar,
          xlvShopClassifyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
