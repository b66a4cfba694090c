/*
 * Binds the item_goods_new_pop layout, a LinearLayout root with three TextViews, to final fields.
 * inflate creates the tree unattached, adds it to the parent when asked, and passes it to bind.
 * bind finds each view by ID or throws before any instance exists.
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

public final class ItemGoodsNewPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView setText;

  private ItemGoodsNewPopBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText,
      @NonNull TextView recommendText, @NonNull TextView setText) {
    this.root = rootView;
    this.closeText = closeText;
    this.recommendText = recommendText;
    this.setText = setText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodsNewPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsNewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's LayoutParams while returning the item
    // root for bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_new_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsNewPopBinding bind(@NonNull View rootView) {
    // Tracks the last ID looked up. Example: if tv_close is found but tv_recommend is not, the
    // exception names tv_recommend and tv_set is never searched.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView closeText = (TextView) rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView recommendText = (TextView) rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView setText = (TextView) rootView.findViewById(id);
      if (setText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemGoodsNewPopBinding((LinearLayout) rootView, closeText, recommendText, setText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
