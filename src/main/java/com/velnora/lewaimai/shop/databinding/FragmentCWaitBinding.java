/*
 * Binds the fragment_c_wait layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which finds the two required children and builds the holder, or throws naming the
 * first id it could not find. The child with id empty is passed to EmptyNoViewBinding.bind, so
 * that field holds a nested binding, not a raw view.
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

public final class FragmentCWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final PullToRefreshListView myxlistview;

  private FragmentCWaitBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding empty,
      @NonNull PullToRefreshListView myxlistview) {
    this.rootView = rootView;
    this.empty = empty;
    this.myxlistview = myxlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, while parent still
    // supplies layout params; attaching separately keeps bind working on that root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_c_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = (PullToRefreshListView) rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      return new FragmentCWaitBinding((LinearLayout) rootView, binding_empty, myxlistview);
    }
    // Only reached through a break, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
