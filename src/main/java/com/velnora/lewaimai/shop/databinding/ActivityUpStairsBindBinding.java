/*
 * Holds typed references to the views of the activity_up_stairs_bind layout so callers do not
 * repeat findViewById calls. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id, hands the view found under the empty id to
 * EmptyNoViewBinding.bind, and only then calls the private constructor. If any child is missing,
 * binding stops with a NullPointerException that names that id, so every public field is non-null
 * once an instance exists.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class ActivityUpStairsBindBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored unchanged, for example et_no into searchEdit, rl_back into titleBar and ll_1 into
   * contentLayout. searchText and toolbarTitle are both TextViews, so swapping them here would
   * still compile.
   */
  private ActivityUpStairsBindBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull EditText etNo, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll1, @NonNull PullToRefreshListView myxlistview,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvSearch, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.emptyView = empty;
    this.searchEdit = etNo;
    this.backImage = ivBack;
    this.contentLayout = ll1;
    this.listView = myxlistview;
    this.titleBar = rlBack;
    this.searchText = tvSearch;
    this.toolbarTitle = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpStairsBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpStairsBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and added afterwards; a non-null parent
    // still lets the inflater build layout params for it. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_up_stairs_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpStairsBindBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. Lookups
    // run in a fixed order, so when several views are missing only the first in that order is
    // reported.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

      id = R.id.et_no;
      EditText etNo = rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityUpStairsBindBinding((LinearLayout) rootView, emptyBinding, etNo, ivBack,
          ll1, myxlistview, rlBack, tvSearch, tvToolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/name, so a missing
    // et_no yields a message ending in id/et_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
