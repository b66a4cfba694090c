/*
 * Binds the item_order_pop2 layout, whose LinearLayout root must contain a RadioButton rb_more and
 * a RadioGroup rg_tab, and throws a NullPointerException naming the first absent id, so a returned
 * instance never holds a null field.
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

public final class ItemOrderPop2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMore;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemOrderPop2Binding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMore,
      @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.rbMore = rbMore;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.item_order_pop2, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPop2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // rb_more is searched for across the whole tree, not only within rg_tab, so the code does
      // not require the button to sit inside the group.
      id = R.id.rb_more;
      RadioButton rbMore = rootView.findViewById(id);
      if (rbMore == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      return new ItemOrderPop2Binding((LinearLayout) rootView, rbMore, rgTab);
    }
    // id holds whichever lookup failed; if both views are absent it is rb_more, because that
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
