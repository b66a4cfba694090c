/*
 * Binds the item_order_pop3 layout, whose LinearLayout root must contain RadioButtons rb_more and
 * rb_sure and a RadioGroup rg_tab, and throws a NullPointerException naming the first absent id,
 * so a returned instance never holds a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemOrderPop3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMore;

  @NonNull
  public final RadioButton rbSure;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Only bind calls this, after all three lookups have succeeded; rbMore and rbSure share a type,
   * so their order matters.
   */
  private ItemOrderPop3Binding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMore,
      @NonNull RadioButton rbSure, @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.rbMore = rbMore;
    this.rbSure = rbSure;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.item_order_pop3, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPop3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rb_more;
      RadioButton rbMore = rootView.findViewById(id);
      if (rbMore == null) {
        break missingId;
      }

      // rb_sure is checked between rb_more and rg_tab, and this order decides which id the error
      // names when several are absent.
      id = R.id.rb_sure;
      RadioButton rbSure = rootView.findViewById(id);
      if (rbSure == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even after all
      // three views were found.
      return new ItemOrderPop3Binding((LinearLayout) rootView, rbMore, rbSure, rgTab);
    }
    // id holds the first failed lookup, resolved to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
