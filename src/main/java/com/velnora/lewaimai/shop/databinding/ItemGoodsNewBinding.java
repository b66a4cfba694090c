/*
 * Wraps one inflated item_goods_new layout, whose root is a LinearLayout, and exposes fifteen of
 * its descendant views as final fields so callers do not repeat findViewById lookups. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind finds every
 * child by ID and builds the instance through the private constructor. bind can also be called
 * directly on a tree that was inflated elsewhere. Each field is assigned once from that one tree,
 * so a binding stays tied to the tree it was built from.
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

import com.velnora.lewaimai.shop.R;

public final class ItemGoodsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView offShelfIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final LinearLayout spacingLayout;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView saleText;

  @NonNull
  public final TextView onShelfText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView stockText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null before calling this.
   */
  private ItemGoodsNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView selectIcon, @NonNull ImageView dragIcon, @NonNull ImageView offShelfIcon,
      @NonNull ImageView pinIcon, @NonNull LinearLayout spacingLayout,
      @NonNull LinearLayout opLayout, @NonNull TextView nameText, @NonNull TextView editText,
      @NonNull TextView oldPriceText, @NonNull TextView priceText, @NonNull TextView saleText,
      @NonNull TextView onShelfText, @NonNull TextView sortText, @NonNull TextView stockText) {
    this.root = rootView;
    this.image = image;
    this.selectIcon = selectIcon;
    this.dragIcon = dragIcon;
    this.offShelfIcon = offShelfIcon;
    this.pinIcon = pinIcon;
    this.spacingLayout = spacingLayout;
    this.opLayout = opLayout;
    this.nameText = nameText;
    this.editText = editText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.saleText = saleText;
    this.onShelfText = onShelfText;
    this.sortText = sortText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view itself. The parent still supplies
    // LayoutParams for the root. bind then receives the item root, not the parent that inflate
    // would return if attachToRoot were true. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_goods_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in this fixed order and stop at the first absent view. Each cast throws
    // ClassCastException if the layout puts that ID on a view of another type.
    missingId: {
      id = R.id.iv_img;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = (ImageView) rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.iv_tuodong;
      ImageView dragIcon = (ImageView) rootView.findViewById(id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.iv_xiajia;
      ImageView offShelfIcon = (ImageView) rootView.findViewById(id);
      if (offShelfIcon == null) {
        break missingId;
      }

      id = R.id.iv_zhiding;
      ImageView pinIcon = (ImageView) rootView.findViewById(id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.ll_jiange;
      LinearLayout spacingLayout = (LinearLayout) rootView.findViewById(id);
      if (spacingLayout == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout opLayout = (LinearLayout) rootView.findViewById(id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = (TextView) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView oldPriceText = (TextView) rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView saleText = (TextView) rootView.findViewById(id);
      if (saleText == null) {
        break missingId;
      }

      id = R.id.tv_shangjia;
      TextView onShelfText = (TextView) rootView.findViewById(id);
      if (onShelfText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = (TextView) rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView stockText = (TextView) rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast needs the root to be a
      // LinearLayout, so any other root type throws here.
      return new ItemGoodsNewBinding((LinearLayout) rootView, image, selectIcon, dragIcon,
          offShelfIcon, pinIcon, spacingLayout, opLayout, nameText, editText, oldPriceText,
          priceText, saleText, onShelfText, sortText, stockText);
    }
    // Reached only through a break. Example: if iv_img and iv_select are found but iv_tuodong is
    // absent, id equals R.id.iv_tuodong and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
