/*
 * Binds the activity_up_bind_send layout to ten typed fields, one of which is itself a binding:
 * the child under the empty id is wrapped by EmptyNoViewBinding rather than stored as a view.
 * Callers get an instance from an inflate method, which inflates the layout and hands the root to
 * bind, or by calling bind directly on an existing tree. bind looks up the children in a fixed
 * order and throws a NullPointerException naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class ActivityUpBindSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding built from the view found under the empty id, so that view's own
   * children are reached through it rather than through this class.
   */
  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llOp;

  /**
   * Typed as the imported pull-to-refresh list view, so the view under myxlistview must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView myxlistview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvSongda;

  @NonNull
  public final TextView tvSongdaNotify;

  @NonNull
  public final TextView tvToolbar;

  private ActivityUpBindSendBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull ImageView ivBack, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llOp, @NonNull PullToRefreshListView myxlistview,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvBind, @NonNull TextView tvSongda,
      @NonNull TextView tvSongdaNotify, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.llBind = llBind;
    this.llOp = llOp;
    this.myxlistview = myxlistview;
    this.rlBack = rlBack;
    this.tvBind = tvBind;
    this.tvSongda = tvSongda;
    this.tvSongdaNotify = tvSongdaNotify;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpBindSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpBindSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_up_bind_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpBindSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The wrapping happens as soon as the empty view is found, before the remaining lookups. Any
      // failure inside EmptyNoViewBinding.bind therefore surfaces ahead of a missing iv_back or
      // any later id.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = rootView.findViewById(id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_songda;
      TextView tvSongda = rootView.findViewById(id);
      if (tvSongda == null) {
        break missingId;
      }

      id = R.id.tv_songda_notify;
      TextView tvSongdaNotify = rootView.findViewById(id);
      if (tvSongdaNotify == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ActivityUpBindSendBinding((LinearLayout) rootView, binding_empty, ivBack, llBind,
          llOp, myxlistview, rlBack, tvBind, tvSongda, tvSongdaNotify, tvToolbar);
    }
    // On a break, id still holds the last id tried, which is the missing one, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
