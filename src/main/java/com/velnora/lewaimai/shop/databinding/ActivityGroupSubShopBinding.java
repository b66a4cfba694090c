/*
 * Wraps three views of the activity_group_sub_shop layout so callers reach them as fields. The
 * inflate overloads build the tree and pass its root to bind. bind finds the empty view, the
 * pull-to-refresh list and the toolbar in that order. It returns a binding only when all three
 * exist, and otherwise throws NullPointerException carrying the first missing ID's resource name.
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

public final class ActivityGroupSubShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds EmptyNoGroupBinding.bind applied to the view with ID empty, so the nested layout's own
   * views are reached through it.
   */
  @NonNull
  public final EmptyNoGroupBinding emptyBinding;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityGroupSubShopBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoGroupBinding empty, @NonNull PullToRefreshListView myxlistview,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.emptyBinding = empty;
    this.listView = myxlistview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSubShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSubShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_group_sub_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSubShopBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Order decides the report: if empty and toolbar are both missing, id is R.id.empty at the
    // break, since empty is checked first.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = (PullToRefreshListView) rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // every lookup succeeded.
      return new ActivityGroupSubShopBinding((LinearLayout) rootView, binding_empty, myxlistview,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
