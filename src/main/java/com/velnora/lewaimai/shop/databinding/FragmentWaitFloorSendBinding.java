/*
 * Gives typed access to the fragment_wait_floor_send layout: a LinearLayout root, a view with id
 * empty wrapped as an EmptyNoViewBinding, and a PullToRefreshListView with id myxlistview. inflate
 * creates the layout and bind resolves both ids, returning a binding only if each is present.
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

public final class FragmentWaitFloorSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding emptyBinding;

  /**
   * List view found under id myxlistview; non-null on any returned binding.
   */
  @NonNull
  public final PullToRefreshListView listView;

  private FragmentWaitFloorSendBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyBinding, @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.emptyBinding = emptyBinding;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitFloorSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitFloorSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root; a given parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_wait_floor_send, parent, false);
    // With the flag true the root joins parent, which must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitFloorSendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentWaitFloorSendBinding((LinearLayout) rootView, emptyBinding, listView);
    }
    // id holds whichever lookup failed, so its resource name goes into the message, for example
    // one of the form package:id/myxlistview when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
