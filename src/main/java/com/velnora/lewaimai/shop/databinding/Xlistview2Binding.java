/*
 * Wraps the xlistview2 layout: a LinearLayout around a single PullToRefreshListView found under
 * the myxlistview id. inflate builds the view tree and bind resolves the list. Callers then reach
 * the list through listView and the layout through getRoot.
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

public final class Xlistview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  private Xlistview2Binding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Xlistview2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and its XML layout params
    // are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Xlistview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xlistview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Xlistview2Binding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported in the exception.
    int id;
    missingId: {
      // XlistviewBinding resolves this same id but also requires tv_empty; this binding needs only
      // the list.
      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new Xlistview2Binding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
