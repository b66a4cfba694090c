/*
 * Binds the views of the activity_up_stairs_list layout, which has an empty view, a back control,
 * a pull-to-refresh list and two texts. inflate builds the tree and calls bind. bind checks the
 * five ids in order and fails on the first one it cannot find. Once an instance exists, every
 * field refers to a view that was found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

/**
 * The iv_back id resolves to a LinearLayout in this layout and is exposed as backLayout, not as an
 * image.
 */
public final class ActivityUpStairsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind with non-null views. menuText and titleText share a type, so their
   * order here is not checked by the compiler.
   */
  private ActivityUpStairsListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull LinearLayout ivBack,
      @NonNull PullToRefreshListView myxlistview, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = empty;
    this.backLayout = ivBack;
    this.listView = myxlistview;
    this.menuText = tvMenu;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpStairsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpStairsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; if attachToParent is true it is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_up_stairs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpStairsListBinding bind(@NonNull View rootView) {
    // Shared by every lookup, so it holds the failing id when the labelled block is left by break.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The empty view is stored as an EmptyNoViewBinding rather than a bare View.
      EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = rootView.findViewById(id);
      if (myxlistview == null) {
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

      // The root must be a LinearLayout or the cast throws.
      return new ActivityUpStairsListBinding((LinearLayout) rootView, emptyBinding, ivBack,
          myxlistview, tvMenu, tvTitle);
    }
    // The exception message carries the resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
