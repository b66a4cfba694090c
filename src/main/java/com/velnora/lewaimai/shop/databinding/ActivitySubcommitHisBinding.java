/*
 * Binds the submission-history screen: a nested empty-state binding, a back control, a date row, a
 * pull-to-refresh list and three text views. The inflate overloads create the layout and pass its
 * root to bind. Bind finds each id in turn, wraps the empty view in its own binding along the way,
 * and throws a NullPointerException naming the first id not found. A completed instance holds
 * every reference, including the nested binding, in final fields.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

/**
 * Holds one nested binding besides plain views, so the empty-state children are reached through
 * emptyView rather than directly.
 */
public final class ActivitySubcommitHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view; it is built from the view with id empty inside bind.
   */
  @NonNull
  public final EmptyNoViewBinding emptyView;

  /**
   * Named ivBack but typed RelativeLayout; bind's typed lookup requires the element with id
   * iv_back to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter empty fills the emptyView field. Instances come only from bind, which has
   * already resolved every argument.
   */
  private ActivitySubcommitHisBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull RelativeLayout ivBack,
      @NonNull LinearLayout llDate, @NonNull PullToRefreshListView mylistview,
      @NonNull TextView tvDate, @NonNull TextView tvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = empty;
    this.ivBack = ivBack;
    this.llDate = llDate;
    this.mylistview = mylistview;
    this.tvDate = tvDate;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubcommitHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcommitHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_subcommit_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcommitHisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up as plain View because it is passed on to EmptyNoViewBinding.bind instead of
      // being stored directly.
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // Builds the nested binding before the remaining lookups. Anything this call throws
      // propagates out of bind unchanged, and the later ids are never checked.
      EmptyNoViewBinding emptyView = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of the eight arguments must match the constructor; the three TextViews in
      // particular are interchangeable by type.
      return new ActivitySubcommitHisBinding((LinearLayout) rootView, emptyView, ivBack, llDate,
          mylistview, tvDate, tvMenu, tvTitle);
    }
    // Reached after a break, when id holds the first missing id. For example, a layout without
    // tv_menu yields a message ending in tv_menu's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
