/*
 * Holds typed references to the views of the activity_wait_yun_list layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the inflate methods, which then
 * hand the root to bind, or pass an already inflated root straight to bind. bind looks up nine
 * child views by id in a fixed order and wraps the empty view in its own EmptyNoViewBinding. It
 * builds an instance only when every lookup succeeds and throws otherwise, so the public fields
 * are never null on a returned object.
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

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public final class ActivityWaitYunListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llShowQiang;

  @NonNull
  public final PullToRefreshGridView myxlistview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvQiang;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityWaitYunListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llShowQiang, @NonNull PullToRefreshGridView myxlistview,
      @NonNull TextView tvCancel, @NonNull TextView tvMenu, @NonNull TextView tvQiang,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.llShowQiang = llShowQiang;
    this.myxlistview = myxlistview;
    this.tvCancel = tvCancel;
    this.tvMenu = tvMenu;
    this.tvQiang = tvQiang;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitYunListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitYunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below, so attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_wait_yun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitYunListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view; for example, if tv_cancel and tv_menu are both absent, only tv_cancel is
    // reported.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built as soon as the empty view is found, before the remaining ids
      // are checked.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_show_qiang;
      LinearLayout llShowQiang = (LinearLayout) rootView.findViewById(id);
      if (llShowQiang == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshGridView myxlistview = (PullToRefreshGridView) rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_qiang;
      TextView tvQiang = (TextView) rootView.findViewById(id);
      if (tvQiang == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException instead of the
      // missing-view error.
      return new ActivityWaitYunListBinding((LinearLayout) rootView, binding_empty, ivBack,
          llShowQiang, myxlistview, tvCancel, tvMenu, tvQiang, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
