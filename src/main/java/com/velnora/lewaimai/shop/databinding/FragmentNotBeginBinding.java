/*
 * Holds the fragment_not_begin layout, whose LinearLayout root contains a single
 * PullToRefreshListView from the handmark pull-to-refresh library. inflate creates the tree and
 * calls bind, which looks up that one view. bind either returns the holder or throws a
 * NullPointerException naming the missing ID.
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

public final class FragmentNotBeginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the myxlistview ID; the field name and the ID differ, so a search for one will not
   * find the other.
   */
  @NonNull
  public final PullToRefreshListView pullListView;

  private FragmentNotBeginBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView myxlistview) {
    this.rootView = rootView;
    this.pullListView = myxlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_not_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotBeginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure here always reports myxlistview.
      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = (PullToRefreshListView) rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      return new FragmentNotBeginBinding((LinearLayout) rootView, myxlistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
