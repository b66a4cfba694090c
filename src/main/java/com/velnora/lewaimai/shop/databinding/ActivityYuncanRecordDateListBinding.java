/*
 * Holds typed references to the views of the activity_yuncan_record_date_list layout. The included
 * section under R.id.empty is held as a nested binding. The inflate overloads build the tree and
 * call bind. bind resolves five IDs in order and throws on the first one it does not find. On
 * success, the private constructor stores every view, and getRoot returns the root.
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

public final class ActivityYuncanRecordDateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final PullToRefreshListView myxlistview;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  private ActivityYuncanRecordDateListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull LinearLayout ivBack,
      @NonNull PullToRefreshListView myxlistview, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.myxlistview = myxlistview;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYuncanRecordDateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuncanRecordDateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params are computed, but attaching is done by hand below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_yuncan_record_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuncanRecordDateListBinding bind(@NonNull View rootView) {
    // Each step updates this before it searches. After a break, it holds the failing ID for the
    // error message.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the other lookups run. Any error it raises
      // appears before the later IDs are checked.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      // A view with this ID but a different type fails the cast with ClassCastException rather
      // than taking the break.
      PullToRefreshListView myxlistview = (PullToRefreshListView) rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every lookup has succeeded.
      return new ActivityYuncanRecordDateListBinding((LinearLayout) rootView, binding_empty, ivBack,
          myxlistview, tvMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
