/*
 * Binds the item_order_by_time_result_pingtai layout, a LinearLayout root, to four TextViews:
 * percent, time, total order count and the waimai order text. inflate turns the layout into a view
 * tree without attaching it through the inflater, adds it to the parent only on request, then
 * calls bind. bind finds the four children by id in order and builds the binding, or throws an
 * exception naming the first id that resolves to nothing.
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

public final class ItemOrderByTimeResultPingtaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalOrderNumText;

  @NonNull
  public final TextView waimaiOrderText;

  /**
   * Private; only bind constructs instances, and it does so only after all four lookups have
   * succeeded.
   */
  private ItemOrderByTimeResultPingtaiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPercent, @NonNull TextView tvTime, @NonNull TextView tvTotalOrderNum,
      @NonNull TextView tvWaimaiOrder) {
    this.rootView = rootView;
    this.percentText = tvPercent;
    this.timeText = tvTime;
    this.totalOrderNumText = tvTotalOrderNum;
    this.waimaiOrderText = tvWaimaiOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderByTimeResultPingtaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderByTimeResultPingtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.item_order_by_time_result_pingtai, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderByTimeResultPingtaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run percent, time, total order number, then waimai order. The first null breaks
      // out with id set to that view's id.
      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_order_num;
      TextView tvTotalOrderNum = rootView.findViewById(id);
      if (tvTotalOrderNum == null) {
        break missingId;
      }

      // Like the others, this assignment casts the found view to TextView and throws
      // ClassCastException if it is another type.
      id = R.id.tv_waimai_order;
      TextView tvWaimaiOrder = rootView.findViewById(id);
      if (tvWaimaiOrder == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout.
      return new ItemOrderByTimeResultPingtaiBinding((LinearLayout) rootView, tvPercent, tvTime,
          tvTotalOrderNum, tvWaimaiOrder);
    }
    // getResourceName yields the full name of the failing id, such as "package:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
