/*
 * Wraps the activity_dlivery_group_list layout and gives typed access to its toolbar and
 * PullToRefreshListView. Either inflate overload creates the views and calls bind, which verifies
 * both children exist before building the holder.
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

public final class ActivityDliveryGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final PullToRefreshListView xlvContent;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field is ever null.
   */
  private ActivityDliveryGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull PullToRefreshListView xlvContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDliveryGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDliveryGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is deferred to addView, so root stays
    // the inflated layout that bind expects.
    View root = inflater.inflate(R.layout.activity_dlivery_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDliveryGroupListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the absent view; with
    // toolbar missing, xlv_content is never searched.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView xlvContent = rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      return new ActivityDliveryGroupListBinding((LinearLayout) rootView, toolbar, xlvContent);
    }
    // getResourceName maps the id back to its name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
