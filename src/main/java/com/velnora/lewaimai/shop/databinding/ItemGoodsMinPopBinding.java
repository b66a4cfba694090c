/*
 * Binds the item_goods_min_pop layout, a LinearLayout root with an inner LinearLayout, three
 * TextViews and a WheelView, to typed fields. Both inflate overloads create the tree and hand it
 * to bind, which checks the five ids in order and throws a NullPointerException naming the first
 * one missing, so a returned binding always has every field set.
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

import com.contrarywind.view.WheelView;
import com.velnora.lewaimai.shop.R;

public final class ItemGoodsMinPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ll_item_goods_min_pop_decorate.
   */
  @NonNull
  public final LinearLayout decorateLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from wheel_time; its type comes from the com.contrarywind.view library, so that library
   * must be on the classpath for this class to compile.
   */
  @NonNull
  public final WheelView timeWheel;

  private ItemGoodsMinPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemGoodsMinPopDecorate, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull WheelView wheelTime) {
    this.rootView = rootView;
    this.decorateLayout = llItemGoodsMinPopDecorate;
    this.closeText = tvClose;
    this.confirmText = tvConfirm;
    this.titleText = tvTitle;
    this.timeWheel = wheelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsMinPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsMinPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's LinearLayout as the returned root;
    // when the flag is true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_min_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsMinPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tv_close is found but tv_confirm is not, id stays at R.id.tv_confirm and
    // tv_title and wheel_time are not searched.
    missingId: {
      id = R.id.ll_item_goods_min_pop_decorate;
      LinearLayout llItemGoodsMinPopDecorate = rootView.findViewById(id);
      if (llItemGoodsMinPopDecorate == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_time;
      WheelView wheelTime = rootView.findViewById(id);
      if (wheelTime == null) {
        break missingId;
      }

      return new ItemGoodsMinPopBinding((LinearLayout) rootView, llItemGoodsMinPopDecorate, tvClose,
          tvConfirm, tvTitle, wheelTime);
    }
    // getResourceName converts that id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
