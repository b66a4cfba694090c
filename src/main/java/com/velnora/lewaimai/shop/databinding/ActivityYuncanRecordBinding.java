/*
 * Holds typed references to the views of the activity_yuncan_record layout, including a nested
 * binding for an included section and a pull-to-refresh list. The inflate overloads build the tree
 * and call bind. bind looks up seven IDs in order and wraps the first one in EmptyNoViewBinding.
 * Any absent ID stops the lookups and throws a NullPointerException that names it. Otherwise the
 * private constructor stores the views, and the root is returned by getRoot.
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

public final class ActivityYuncanRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field holds a binding over the included view found under R.id.empty, not the view itself.
   */
  @NonNull
  public final EmptyNoViewBinding empty;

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

  private ActivityYuncanRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull RelativeLayout ivBack,
      @NonNull LinearLayout llDate, @NonNull PullToRefreshListView mylistview,
      @NonNull TextView tvDate, @NonNull TextView tvMenu, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.empty = empty;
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
    return root;
  }

  @NonNull
  public static ActivityYuncanRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuncanRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent so it can produce layout params, but it does not attach the
    // view. When attachToParent is true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yuncan_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuncanRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // No cast is applied here, because this view is handed whole to EmptyNoViewBinding.bind.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs before iv_back and the later IDs are looked up. Anything it throws
      // surfaces before those lookups, and the error does not come from this method's missing-ID
      // message.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      RelativeLayout ivBack = (RelativeLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.mylistview;
      // This list type comes from the pull-to-refresh library. If a view with this ID is some
      // other type, the cast throws ClassCastException.
      PullToRefreshListView mylistview = (PullToRefreshListView) rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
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

      return new ActivityYuncanRecordBinding((LinearLayout) rootView, binding_empty, ivBack,
          llDate, mylistview, tvDate, tvMenu, tvTitle);
    }
    // Only a break reaches this line. At that point id still holds the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
