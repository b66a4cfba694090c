/*
 * Gives typed access to the views of the activity_wait_yun_list_info layout: a LinearLayout root
 * holding the empty view, a back button, a pull-to-refresh list and three text views. The inflate
 * overloads turn the layout into views and pass the root to bind. bind resolves six ids in order
 * and builds the object only if all are present; a missing one ends in a NullPointerException
 * naming that resource.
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

public final class ActivityWaitYunListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final PullToRefreshListView myxlistview;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvQiang;

  @NonNull
  public final TextView tvTitle;

  private ActivityWaitYunListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull LinearLayout ivBack,
      @NonNull PullToRefreshListView myxlistview, @NonNull TextView tvMenu,
      @NonNull TextView tvQiang, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.myxlistview = myxlistview;
    this.tvMenu = tvMenu;
    this.tvQiang = tvQiang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitYunListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitYunListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null whenever it is
    // true.
    View root = inflater.inflate(R.layout.activity_wait_yun_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitYunListInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      // The view with this id must be a PullToRefreshListView; any other type makes the cast throw
      // ClassCastException.
      PullToRefreshListView myxlistview = (PullToRefreshListView) rootView.findViewById(id);
      if (myxlistview == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWaitYunListInfoBinding((LinearLayout) rootView, binding_empty, ivBack,
          myxlistview, tvMenu, tvQiang, tvTitle);
    }
    // getResourceName yields the full name of the id in package:type/entry form, for example a
    // name ending in id/tv_qiang when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
