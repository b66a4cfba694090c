/*
 * Binds the item_goods_list2 layout, a LinearLayout root with two Buttons, an inner LinearLayout
 * and four TextViews, to typed fields. Inflation goes through bind, which looks up the seven ids
 * in order and stops at the first one not found, throwing a NullPointerException that names it.
 * Only a complete set of views reaches the private constructor, so every public field is non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemGoodsList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clickButton;

  @NonNull
  public final Button editButton;

  /**
   * Bound from rl_bg; the lookup is assigned to a LinearLayout, so a view of another type with
   * that id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView priceText;

  /**
   * Bound from tv_statue; stockText below comes from tv_stock.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView stockText;

  private ItemGoodsList2Binding(@NonNull LinearLayout rootView, @NonNull Button btnClick,
      @NonNull Button btnEdit, @NonNull LinearLayout rlBg, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPrice, @NonNull TextView tvStatue, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.clickButton = btnClick;
    this.editButton = btnEdit;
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
  public static ItemGoodsList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ItemGoodsList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btn_click and btn_edit exist but rl_bg does not, the break leaves id equal to
    // R.id.rl_bg and the four text views are never looked up.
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

      return new ItemGoodsList2Binding((LinearLayout) rootView, btnClick, btnEdit, rlBg,
          tvGoodsName, tvPrice, tvStatue, tvStock);
    }
    // The message carries the resource name of that id, so a missing view is reported by its
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
