/*
 * Binds the item_new_classify layout to an inner LinearLayout, two TextViews and one plain View,
 * all under a LinearLayout root. inflate produces the root and passes it to bind. bind finds each
 * child by id in a fixed order. It stops at the first one that is absent and throws, naming its
 * resource, so a returned binding always has all four children.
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

public final class ItemNewClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView allCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View firstView;

  /**
   * Private, and reached only from bind once all four lookups are non-null.
   */
  private ItemNewClassifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull TextView tvAllCount, @NonNull TextView tvName, @NonNull View view1) {
    this.rootView = rootView;
    this.bgLayout = llBg;
    this.allCountText = tvAllCount;
    this.nameText = tvName;
    this.firstView = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_new_classify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewClassifyBinding bind(@NonNull View rootView) {
    int id;
    // The order is ll_bg, tv_all_count, tv_name, view_1. Whichever is absent first is the one
    // reported.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // view_1 is bound as a plain View, so its type in the layout can change without affecting
      // this lookup.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemNewClassifyBinding((LinearLayout) rootView, llBg, tvAllCount, tvName, view1);
    }
    // The exception carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
