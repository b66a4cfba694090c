/*
 * Binds the views of the activity_up_stairs_sta layout: a divider, a date row with its text, an
 * empty view, a container, a RecyclerView inside a SmartRefreshLayout, and a CustomToolbar.
 * inflate builds the tree and calls bind. bind looks up eight ids in order, wraps the one under
 * ll_empty in an EmptyNoViewBinding, and builds the object only when every lookup succeeds. A
 * missing view raises a NullPointerException naming its id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityUpStairsStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the jiange id as a plain View, so any view type is accepted there.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final EmptyNoViewBinding emptyView;

  /**
   * Comes from the ll_root lookup and is a separate field from rootView; getRoot returns rootView,
   * not this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed RecyclerView, so setting an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView dateText;

  /**
   * Parameter names follow the ids, for example jiange to divider, llDate to dateLayout and
   * smartRefreshLayout to refreshLayout.
   */
  private ActivityUpStairsStaBinding(@NonNull LinearLayout rootView, @NonNull View jiange,
      @NonNull LinearLayout llDate, @NonNull EmptyNoViewBinding llEmpty,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.divider = jiange;
    this.dateLayout = llDate;
    this.emptyView = llEmpty;
    this.rootLayout = llRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.dateText = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpStairsStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpStairsStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by hand, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_up_stairs_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpStairsStaBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labelled block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.jiange;
      View jiange = rootView.findViewById(id);
      if (jiange == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Fetched as a plain View because it is only used as the argument to
      // EmptyNoViewBinding.bind.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      EmptyNoViewBinding llEmptyBinding = EmptyNoViewBinding.bind(llEmpty);

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // These ids are camelCase, unlike the underscore ids above; the lookup uses the names as
      // they stand.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityUpStairsStaBinding((LinearLayout) rootView, jiange, llDate, llEmptyBinding,
          llRoot, recyclerView, smartRefreshLayout, toolbar, tvDate);
    }
    // Reports the resource name of the id that failed, for example a name ending in id/tv_date if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
