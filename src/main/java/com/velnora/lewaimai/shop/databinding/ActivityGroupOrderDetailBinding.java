/*
 * Connects the activity_group_order_detail layout to typed references for its search bar, close
 * icon, pull-to-refresh list, toolbar and the include found under R.id.empty. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required view by
 * id, stops at the first one that is absent, and only then constructs the holder. The root must be
 * a LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGroupOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included layout rather than a View, so its child views are
   * reached through this object.
   */
  @NonNull
  public final EmptyNoGroupBinding empty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PullToRefreshListView myxlistview;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityGroupOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoGroupBinding empty, @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSearch, @NonNull PullToRefreshListView myxlistview,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.myxlistview = myxlistview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent shape the root's layout
    // params, while attaching happens below. Passing attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.activity_group_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first missing view.
    // For example, if iv_close is absent, id is R.id.iv_close and the ll_search, myxlistview and
    // toolbar checks never run.
    missingId: {
      View empty;
      id = R.id.empty;
      empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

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

      return new ActivityGroupOrderDetailBinding((LinearLayout) rootView, binding_empty, etSearch,
          ivClose, llSearch, myxlistview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
