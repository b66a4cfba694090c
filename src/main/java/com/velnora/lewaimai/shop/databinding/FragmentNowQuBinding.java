/*
 * Binds the fragment_now_qu layout, finding a FrameLayout, a nested LinearLayout and two text
 * views by ID under a LinearLayout root. Both inflate overloads end in bind, which checks the four
 * IDs in declaration order and stops at the first null. That case throws a NullPointerException
 * carrying the resource name of the failed ID; otherwise every field is set and never changes.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentNowQuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout IDs: this one maps to fl_rout, guideLayout to ll_guide,
   * quListText to tv_qu_list and shopText to tv_shop.
   */
  @NonNull
  public final FrameLayout routeLayout;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final TextView quListText;

  @NonNull
  public final TextView shopText;

  private FragmentNowQuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRout,
      @NonNull LinearLayout llGuide, @NonNull TextView tvQuList, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.routeLayout = flRout;
    this.guideLayout = llGuide;
    this.quListText = tvQuList;
    this.shopText = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowQuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowQuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_now_qu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowQuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_rout;
      FrameLayout routeLayout = (FrameLayout) rootView.findViewById(id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      // guideLayout is a LinearLayout inside the root, a separate view from rootView even though
      // both share a type.
      LinearLayout guideLayout = (LinearLayout) rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.tv_qu_list;
      TextView quListText = (TextView) rootView.findViewById(id);
      if (quListText == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView shopText = (TextView) rootView.findViewById(id);
      if (shopText == null) {
        break missingId;
      }

      return new FragmentNowQuBinding((LinearLayout) rootView, routeLayout, guideLayout,
          quListText, shopText);
    }
    // Reached only through a break, so id names the lookup that failed; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
