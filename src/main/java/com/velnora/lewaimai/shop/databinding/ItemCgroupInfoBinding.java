/*
 * Binds the goods LinearLayout and the goods name, price and time texts of the item_cgroup_info
 * layout to typed fields. Callers reach bind through either inflate method or by calling it on an
 * existing view. bind finds the four views by id under the root. If one is missing, it throws a
 * NullPointerException with that id's resource name, so a returned binding has no unset field.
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

public final class ItemCgroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private ItemCgroupInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llGoods = llGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, because attachToRoot is false. Adding the view to
    // the parent is left to the check that follows.
    View root = inflater.inflate(R.layout.item_cgroup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgroupInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Ids are searched as ll_goods, tv_goods_name, tv_price, tv_time. A root lacking ll_goods
    // fails at that first step, and the message names ll_goods even when the text views exist.
    missingId: {
      id = R.id.ll_goods;
      LinearLayout llGoods = (LinearLayout) rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, separate from llGoods found beneath it; any other
      // root type fails this cast.
      return new ItemCgroupInfoBinding((LinearLayout) rootView, llGoods, tvGoodsName, tvPrice,
          tvTime);
    }
    // id holds the id whose lookup came back null, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
