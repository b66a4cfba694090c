/*
 * Binds the item_order_pop layout, whose LinearLayout root must contain RadioButtons rb_more,
 * rb_self and rb_sure and a RadioGroup rg_tab, and throws a NullPointerException naming the first
 * absent id, so a returned instance never holds a null field.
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

public final class ItemOrderPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMore;

  @NonNull
  public final RadioButton rbSelf;

  @NonNull
  public final RadioButton rbSure;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Only bind calls this, after all four lookups have succeeded; the three RadioButton parameters
   * share a type, so a swapped pair would still compile.
   */
  private ItemOrderPopBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMore,
      @NonNull RadioButton rbSelf, @NonNull RadioButton rbSure, @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.rbMore = rbMore;
    this.rbSelf = rbSelf;
    this.rbSure = rbSure;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.item_order_pop, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rb_more;
      RadioButton rbMore = rootView.findViewById(id);
      if (rbMore == null) {
        break missingId;
      }

      // rb_self is checked after rb_more and before rb_sure. If rb_self and rb_sure are both
      // absent, the error names rb_self.
      id = R.id.rb_self;
      RadioButton rbSelf = rootView.findViewById(id);
      if (rbSelf == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException even after all
      // four views were found.
      return new ItemOrderPopBinding((LinearLayout) rootView, rbMore, rbSelf, rbSure, rgTab);
    }
    // id holds the first failed lookup, resolved to its package:type/entry name; no binding is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
