/*
 * Wraps the item_refund_goods layout, a LinearLayout root holding one LinearLayout under
 * ll_goods_info; inflate builds the tree and bind finds that container, returning a binding that
 * exposes it.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemRefundGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodsInfo;

  private ItemRefundGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsInfo) {
    this.rootView = rootView;
    this.llGoodsInfo = llGoodsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request, so the one-argument overload,
    // passing null and false, returns a root with no parent.
    View root = inflater.inflate(R.layout.item_refund_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundGoodsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = (LinearLayout) rootView.findViewById(id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      // Both the root and the found view are cast to LinearLayout, so a layout using another
      // container class fails here with a ClassCastException.
      return new ItemRefundGoodsBinding((LinearLayout) rootView, llGoodsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
