/*
 * Binds the item_goods_new_recommed layout, whose root is a LinearLayout, to twenty-one final
 * fields: eight ImageViews, six LinearLayouts and seven TextViews. Both inflate overloads build
 * the tree and hand it to bind. bind resolves each child in a fixed order and either builds the
 * instance through the private constructor or throws naming the first missing ID. Many IDs, such
 * as iv_img, iv_select, ll_op and tv_stock, are also used by item_goods_new. R.id values are
 * shared across the app, but each lookup searches only below the given root, so the two layouts do
 * not interfere.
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

public final class ItemGoodsNewRecommedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView guidingIcon;

  /**
   * Bound to iv_img, the same ID that ItemGoodsNewBinding exposes as image.
   */
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView shopListIcon;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView offShelfIcon;

  @NonNull
  public final ImageView purchaseIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout guidingLayout;

  @NonNull
  public final LinearLayout spacingLayout;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final LinearLayout shopListLayout;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView editText;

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
   * Only bind calls this, and only after every one of the twenty-one lookups has returned a
   * non-null view, so every public field is non-null.
   */
  private ItemGoodsNewRecommedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guidingIcon, @NonNull ImageView imageIcon, @NonNull ImageView selectIcon,
      @NonNull ImageView shopListIcon, @NonNull ImageView dragIcon,
      @NonNull ImageView offShelfIcon, @NonNull ImageView purchaseIcon,
      @NonNull ImageView pinIcon, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout guidingLayout, @NonNull LinearLayout spacingLayout,
      @NonNull LinearLayout opLayout, @NonNull LinearLayout shopListLayout,
      @NonNull LinearLayout purchaseLayout, @NonNull TextView nameText, @NonNull TextView editText,
      @NonNull TextView priceText, @NonNull TextView saleText, @NonNull TextView onShelfText,
      @NonNull TextView sortText, @NonNull TextView stockText) {
    this.root = rootView;
    this.guidingIcon = guidingIcon;
    this.imageIcon = imageIcon;
    this.selectIcon = selectIcon;
    this.shopListIcon = shopListIcon;
    this.dragIcon = dragIcon;
    this.offShelfIcon = offShelfIcon;
    this.purchaseIcon = purchaseIcon;
    this.pinIcon = pinIcon;
    this.deleteLayout = deleteLayout;
    this.guidingLayout = guidingLayout;
    this.spacingLayout = spacingLayout;
    this.opLayout = opLayout;
    this.shopListLayout = shopListLayout;
    this.purchaseLayout = purchaseLayout;
    this.nameText = nameText;
    this.editText = editText;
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
  public static ItemGoodsNewRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsNewRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root that bind expects. The
    // parent is still used to build LayoutParams. Attaching happens on the next line only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_goods_new_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsNewRecommedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Lookups stop at
    // the first absent view, so later IDs are not checked. A view of the wrong type under a
    // present ID throws ClassCastException at its cast rather than reaching the error path.
    missingId: {
      id = R.id.iv_guding;
      ImageView guidingIcon = (ImageView) rootView.findViewById(id);
      if (guidingIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView imageIcon = (ImageView) rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = (ImageView) rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.iv_shop_list;
      ImageView shopListIcon = (ImageView) rootView.findViewById(id);
      if (shopListIcon == null) {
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

      id = R.id.iv_xuangou;
      ImageView purchaseIcon = (ImageView) rootView.findViewById(id);
      if (purchaseIcon == null) {
        break missingId;
      }

      id = R.id.iv_zhiding;
      ImageView pinIcon = (ImageView) rootView.findViewById(id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = (LinearLayout) rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_guding;
      LinearLayout guidingLayout = (LinearLayout) rootView.findViewById(id);
      if (guidingLayout == null) {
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

      id = R.id.ll_shop_list;
      LinearLayout shopListLayout = (LinearLayout) rootView.findViewById(id);
      if (shopListLayout == null) {
        break missingId;
      }

      id = R.id.ll_xuangou;
      LinearLayout purchaseLayout = (LinearLayout) rootView.findViewById(id);
      if (purchaseLayout == null) {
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

      // Reached only when all lookups succeed. The cast needs the layout root to be a
      // LinearLayout.
      return new ItemGoodsNewRecommedBinding((LinearLayout) rootView, guidingIcon, imageIcon,
          selectIcon, shopListIcon, dragIcon, offShelfIcon, purchaseIcon, pinIcon, deleteLayout,
          guidingLayout, spacingLayout, opLayout, shopListLayout, purchaseLayout, nameText,
          editText, priceText, saleText, onShelfText, sortText, stockText);
    }
    // Reached only through a break. Example: if the first eight icons and ll_delete are found but
    // ll_guding is missing, id equals R.id.ll_guding. The message then carries that ID's full
    // resource name, and ll_jiange and all later IDs go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
