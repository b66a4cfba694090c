/*
 * Holds the list view and title text view of the dialog_goods_type layout, so dialog code can fill
 * the list and set the title through fields instead of lookups. inflate builds the tree and
 * optionally attaches it, then calls bind. bind checks lv_goods_type and then tv_titel before it
 * creates the holder.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvGoodsType;

  @NonNull
  public final TextView tvTitel;

  private DialogGoodsTypeBinding(@NonNull LinearLayout rootView, @NonNull ListView lvGoodsType,
      @NonNull TextView tvTitel) {
    this.rootView = rootView;
    this.lvGoodsType = lvGoodsType;
    this.tvTitel = tvTitel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's top view are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_goods_type;
      ListView lvGoodsType = (ListView) rootView.findViewById(id);
      if (lvGoodsType == null) {
        break missingId;
      }

      // Reached only once the list view is found; a missing list view breaks out before this
      // lookup, so at most one missing id is reported.
      id = R.id.tv_titel;
      TextView tvTitel = (TextView) rootView.findViewById(id);
      if (tvTitel == null) {
        break missingId;
      }

      // The bound view itself must be a LinearLayout; any other type fails on this cast.
      return new DialogGoodsTypeBinding((LinearLayout) rootView, lvGoodsType, tvTitel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
