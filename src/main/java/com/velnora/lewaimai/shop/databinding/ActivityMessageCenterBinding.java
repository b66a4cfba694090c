/*
 * Binds the activity_message_center layout: a LinearLayout root with a CustomToolbar and a
 * pull-to-refresh list view. Either inflate overload builds the tree and hands it to bind. bind
 * requires both views to be present, throws for the first missing one, and otherwise stores them
 * with the root in final fields.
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

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final PullToRefreshListView xlvMessageList;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull PullToRefreshListView xlvMessageList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.xlvMessageList = xlvMessageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // There are only two lookups, toolbar first and then xlv_message_list, so a layout lacking
    // both reports the toolbar.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xlv_message_list;
      PullToRefreshListView xlvMessageList = rootView.findViewById(id);
      if (xlvMessageList == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, toolbar, xlvMessageList);
    }
    // Resolves the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
