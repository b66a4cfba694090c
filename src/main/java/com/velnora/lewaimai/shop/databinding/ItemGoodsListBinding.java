/*
 * Binds the item_goods_list layout, a LinearLayout root with two Buttons, a CheckBox, two inner
 * LinearLayouts and four TextViews, to typed fields. Both inflate overloads produce the tree and
 * pass it to bind, which resolves the nine ids in a fixed order and throws a NullPointerException
 * naming the first missing one. The private constructor runs only after all nine lookups succeed,
 * so a binding never holds a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clickButton;

  @NonNull
  public final Button editButton;

  /**
   * Bound from ck_check; checkLayout below comes from ll_cb and bgLayout from rl_bg, so the two
   * LinearLayout fields differ only by id.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView stockText;

  /**
   * Parameters follow the order bind finds the views; several share a type, so reordering them
   * without changing the call in bind would compile and bind the wrong views.
   */
  private ItemGoodsListBinding(@NonNull LinearLayout rootView, @NonNull Button btnClick,
      @NonNull Button btnEdit, @NonNull CheckBox ckCheck, @NonNull LinearLayout llCb,
      @NonNull LinearLayout rlBg, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull TextView tvStatue, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.clickButton = btnClick;
    this.editButton = btnEdit;
    this.checkBox = ckCheck;
    this.checkLayout = llCb;
    this.bgLayout = rlBg;
    this.goodsNameText = tvGoodsName;
    this.priceText = tvPrice;
    this.statusText = tvStatue;
    this.stockText = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with btn_click and btn_edit present but ck_check absent, the break leaves id at
    // R.id.ck_check, and ll_cb through tv_stock are never searched.
    missingId: {
      id = R.id.btn_click;
      Button btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ck_check;
      CheckBox ckCheck = rootView.findViewById(id);
      if (ckCheck == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout llCb = rootView.findViewById(id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      LinearLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemGoodsListBinding((LinearLayout) rootView, btnClick, btnEdit, ckCheck, llCb,
          rlBg, tvGoodsName, tvPrice, tvStatue, tvStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
