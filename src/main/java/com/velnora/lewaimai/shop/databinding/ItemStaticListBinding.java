/*
 * Wraps an inflated static-list row, exposing a LinearLayout root, two nested LinearLayouts, a
 * View and two TextViews. The inflate overloads load item_static_list and call bind, which
 * resolves five IDs in order and throws on the first one it cannot find. Field names here do not
 * match their resource IDs, so the lookups in bind are the reference for which view each field
 * holds.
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

import com.velnora.lewaimai.shop.R;

public final class ItemStaticListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout noMoreLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  /**
   * The parameters keep the ID-style names jiange, llNoMore and llRoot and are assigned to
   * divider, noMoreLayout and contentLayout respectively.
   */
  private ItemStaticListBinding(@NonNull LinearLayout rootView, @NonNull View jiange,
      @NonNull LinearLayout llNoMore, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDate, @NonNull TextView tvNum) {
    this.root = rootView;
    this.divider = jiange;
    this.noMoreLayout = llNoMore;
    this.contentLayout = llRoot;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStaticListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_static_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticListBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    missingId: {
      id = R.id.jiange;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_no_more;
      LinearLayout noMoreLayout = rootView.findViewById(id);
      if (noMoreLayout == null) {
        break missingId;
      }

      // findViewById also tests rootView itself, so if the root carried ll_root, this field would
      // be the same object as root.
      id = R.id.ll_root;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemStaticListBinding((LinearLayout) rootView, divider, noMoreLayout,
          contentLayout, tvDate, tvNum);
    }
    // Here id names the first missing child. For example, with jiange present but ll_no_more
    // absent, the message names ll_no_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
