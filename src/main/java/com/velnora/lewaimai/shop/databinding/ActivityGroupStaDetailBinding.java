/*
 * Binds the activity_group_sta_detail layout to the include found under R.id.empty, a
 * pull-to-refresh list and a toolbar. The inflate overloads produce the root and call bind. bind
 * checks those three ids in order and builds the holder only if all are found.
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

public final class ActivityGroupStaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoGroupBinding empty;

  @NonNull
  public final PullToRefreshListView myxlistview;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Only bind calls this, passing the root already cast to LinearLayout.
   */
  private ActivityGroupStaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoGroupBinding empty, @NonNull PullToRefreshListView myxlistview,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.myxlistview = myxlistview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupStaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupStaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept detached at inflation so that the returned view is this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_group_sta_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupStaDetailBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups there are three ways into the error path: empty, myxlistview, then
    // toolbar.
    missingId: {
      View empty;
      id = R.id.empty;
      empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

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

      return new ActivityGroupStaDetailBinding((LinearLayout) rootView, binding_empty, myxlistview,
          toolbar);
    }
    // Resolves the stored id to its resource name for the message; a missing toolbar yields a name
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
