/*
 * Binds the activity_insure_record layout to typed view references. inflate builds the view tree,
 * then bind looks up five child views by id and keeps them, with the root, in final fields. The
 * tree's root must be a LinearLayout and every id must be present, or bind throws instead of
 * returning a partly filled binding.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class ActivityInsureRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view with id mylistview must really be a PullToRefreshListView, because the generic
   * findViewById result is cast on assignment in bind.
   */
  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final TextView tvEmptyInfo;

  @NonNull
  public final TextView tvRecord;

  private ActivityInsureRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull ImageView ivBack, @NonNull PullToRefreshListView mylistview,
      @NonNull TextView tvEmptyInfo, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.mylistview = mylistview;
    this.tvEmptyInfo = tvEmptyInfo;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root, which bind needs; a true flag here would return parent
    // instead. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_insure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsureRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it in the error.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = rootView.findViewById(id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      return new ActivityInsureRecordBinding((LinearLayout) rootView, empty, ivBack, mylistview,
          tvEmptyInfo, tvRecord);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if iv_back is absent, the message ends with a name of the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
