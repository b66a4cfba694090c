/*
 * Binds the item_good_discount_pop layout, a LinearLayout root holding a RadioGroup and three
 * RadioButtons, to typed fields. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each required id under the root and throws if any is absent, so a returned
 * binding has every field set.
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

public final class ItemGoodDiscountPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from rb_cancel; moreButton, sureButton and tabGroup are likewise bound from rb_more,
   * rb_sure and rg_tab.
   */
  @NonNull
  public final RadioButton cancelButton;

  @NonNull
  public final RadioButton moreButton;

  @NonNull
  public final RadioButton sureButton;

  @NonNull
  public final RadioGroup tabGroup;

  private ItemGoodDiscountPopBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCancel, @NonNull RadioButton rbMore, @NonNull RadioButton rbSure,
      @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.cancelButton = rbCancel;
    this.moreButton = rbMore;
    this.sureButton = rbSure;
    this.tabGroup = rgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDiscountPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDiscountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params, and attaches by hand below so the
    // returned root is the layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_good_discount_pop, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDiscountPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rb_cancel;
      RadioButton rbCancel = rootView.findViewById(id);
      if (rbCancel == null) {
        break missingId;
      }

      id = R.id.rb_more;
      RadioButton rbMore = rootView.findViewById(id);
      if (rbMore == null) {
        break missingId;
      }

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

      return new ItemGoodDiscountPopBinding((LinearLayout) rootView, rbCancel, rbMore, rbSure,
          rgTab);
    }
    // getResourceName turns the id held at the break into a package:type/entry name, e.g. the
    // rb_more entry when rb_cancel was found but rb_more was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
