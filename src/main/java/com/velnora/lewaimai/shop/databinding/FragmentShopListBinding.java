/*
 * Binds the fragment_shop_list layout: a nested empty-state binding and a pull-to-refresh grid
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves both views in
 * order and wraps the empty view in an EmptyNoViewBinding. A missing view ends in a
 * NullPointerException that names its id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public final class FragmentShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final PullToRefreshGridView gridView;

  private FragmentShopListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyView, @NonNull PullToRefreshGridView gridView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's own. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }
      // The empty view is wrapped before the grid is looked up, so the nested binding's checks run
      // first.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.myxlistview;
      // In this layout R.id.myxlistview holds a PullToRefreshGridView. The implicit cast requires
      // that type; a list widget under this id would fail rather than return null.
      PullToRefreshGridView gridView = rootView.findViewById(R.id.myxlistview);
      if (gridView == null) {
        break missingId;
      }

      return new FragmentShopListBinding((LinearLayout) rootView, binding_empty, gridView);
    }
    // The id left by the break is turned into its resource name for the message. For example, a
    // missing grid gives the name of myxlistview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
