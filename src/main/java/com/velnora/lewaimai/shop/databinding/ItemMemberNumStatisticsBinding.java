/*
 * Holds the two TextViews of the item_member_num_statistics layout, tv_day and tv_num, exposed as
 * day and num under a LinearLayout root. inflate builds the tree and calls bind. bind checks
 * tv_day, then tv_num, and throws a NullPointerException for the first one missing.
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

public final class ItemMemberNumStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView num;

  private ItemMemberNumStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.day = day;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberNumStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberNumStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; attachToParent is honoured only through the addView
    // below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_num_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberNumStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // day and num share a type, so their argument order must match the constructor or the two
      // would be swapped.
      return new ItemMemberNumStatisticsBinding((LinearLayout) rootView, day, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
