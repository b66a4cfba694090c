/*
 * Collects the views of the activity_build_distribute layout into one immutable object: a
 * pull-to-refresh list, a nested empty-state binding, a selection row and four text labels. The
 * inflate overloads create the tree and delegate to bind, which checks each ID in a fixed order.
 * The object is built only when every lookup succeeds. getRoot exposes the outer LinearLayout to
 * the caller.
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

public final class ActivityBuildDistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding empty;

  /**
   * Typed as a RelativeLayout despite its iv_ prefix, because bind looks up the view with ID
   * iv_back as one.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private ActivityBuildDistributeBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull RelativeLayout ivBack,
      @NonNull LinearLayout llSelect, @NonNull PullToRefreshListView mylistview,
      @NonNull TextView tvDistribute, @NonNull TextView tvMenu, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.llSelect = llSelect;
    this.mylistview = mylistview;
    this.tvDistribute = tvDistribute;
    this.tvMenu = tvMenu;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent afterwards if requested, so root is always
    // the layout's top view. attachToParent true with a null parent fails, because parent.addView
    // needs an instance.
    View root = inflater.inflate(R.layout.activity_build_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildDistributeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // EmptyNoViewBinding.bind runs as soon as the empty view is found, before the remaining IDs
      // are checked. Anything it throws therefore surfaces ahead of a missing iv_back or any later
      // view.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.tv_distribute;
      TextView tvDistribute = rootView.findViewById(id);
      if (tvDistribute == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBuildDistributeBinding((LinearLayout) rootView, binding_empty, ivBack,
          llSelect, mylistview, tvDistribute, tvMenu, tvSelect, tvTitle);
    }
    // Reached only through a break, because the block ends in a return. id still holds the last ID
    // tried, and getResourceName gives it in package:id/name form. If only tv_menu is absent, the
    // message ends in id/tv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
