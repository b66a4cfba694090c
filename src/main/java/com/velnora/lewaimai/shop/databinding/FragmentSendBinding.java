/*
 * Binds the fragment_send layout: a nested empty-state binding and a pull-to-refresh list under a
 * LinearLayout root. Both inflate overloads end in bind, which finds both views in order and wraps
 * the empty view in an EmptyNoViewBinding. It throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final PullToRefreshListView listView;

  private FragmentSendBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding emptyView,
      @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's own root. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if R.id.empty is absent the break reports that id and the
      // list is never looked up.
      id = R.id.empty;
      View empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built before the list lookup, so any requirement of
      // EmptyNoViewBinding.bind on the empty view is checked first.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(R.id.myxlistview);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException for any other
      // root type.
      return new FragmentSendBinding((LinearLayout) rootView, binding_empty, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
