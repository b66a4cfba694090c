/*
 * Binds the item_day_price layout, whose only required child is the ll_day LinearLayout, exposed
 * as dayLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemDayPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout dayLayout;

  private ItemDayPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDay) {
    this.root = rootView;
    this.dayLayout = llDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPriceBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so the failure path below can name it; with a single lookup it
    // is always ll_day when that path is reached.
    int id;
    missingId: {
      id = R.id.ll_day;
      LinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemDayPriceBinding((LinearLayout) rootView, llDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
