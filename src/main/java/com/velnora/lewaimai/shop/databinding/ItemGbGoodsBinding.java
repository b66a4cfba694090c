/*
 * Holds typed references to the four TextViews of the item_gb_goods layout and its LinearLayout
 * root. inflate builds the tree and calls bind; bind searches the root and its descendants for
 * each id, and the private constructor runs only after every lookup succeeds, so no field of a
 * returned binding is null.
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

public final class ItemGbGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPaixu;

  /**
   * Reachable only from bind, which guarantees each argument is a found view.
   */
  private ItemGbGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice, @NonNull TextView tvPaixu) {
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPaixu = tvPaixu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGbGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGbGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate hands back the item root for bind; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_gb_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGbGoodsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Last of four checks; reaching it means tv_goods_name, tv_goods_num and tv_goods_price were
      // all found.
      id = R.id.tv_paixu;
      TextView tvPaixu = rootView.findViewById(id);
      if (tvPaixu == null) {
        break missingId;
      }

      return new ItemGbGoodsBinding((LinearLayout) rootView, tvGoodsName, tvGoodsNum, tvGoodsPrice,
          tvPaixu);
    }
    // id still holds the lookup that failed, which getResourceName converts to a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
