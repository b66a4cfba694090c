/*
 * Gives typed access to the fragment_wait_floor_bind layout: a LinearLayout root, a view with id
 * empty bound as an EmptyNoViewBinding, and a PullToRefreshGridView with id myxlistview. Either
 * inflate overload passes the new root to bind. bind fetches both views, wraps the empty one and
 * builds the binding, or throws naming the first missing id.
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

public final class FragmentWaitFloorBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding emptyBinding;

  @NonNull
  public final PullToRefreshGridView gridView;

  private FragmentWaitFloorBindBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyBinding, @NonNull PullToRefreshGridView gridView) {
    this.rootView = rootView;
    this.emptyBinding = emptyBinding;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitFloorBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitFloorBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_floor_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitFloorBindBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break from any check skips construction and lands on the throw below.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built before myxlistview is checked, so it is created even when the
      // later lookup fails and is then thrown away.
      EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

      id = R.id.myxlistview;
      PullToRefreshGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      return new FragmentWaitFloorBindBinding((LinearLayout) rootView, emptyBinding, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
