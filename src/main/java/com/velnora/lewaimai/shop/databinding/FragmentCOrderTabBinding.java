/*
 * Turns the fragment_c_order_tab layout into fields: a FrameLayout, two image views and two text
 * views under a LinearLayout root. inflate creates the layout and calls bind. bind finds the five
 * views in order and throws with the resource name of the first one that is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentCOrderTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent1;

  @NonNull
  public final ImageView orderScan;

  @NonNull
  public final ImageView orderSearch;

  @NonNull
  public final TextView tvCom;

  @NonNull
  public final TextView tvWait;

  /**
   * Stores the views bind has already confirmed are present.
   */
  private FragmentCOrderTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent1, @NonNull ImageView orderScan,
      @NonNull ImageView orderSearch, @NonNull TextView tvCom, @NonNull TextView tvWait) {
    this.root = rootView;
    this.flContent1 = flContent1;
    this.orderScan = orderScan;
    this.orderSearch = orderSearch;
    this.tvCom = tvCom;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_c_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCOrderTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves id at the failed id and jumps to the throw. A layout without
    // order_search therefore reports order_search, and tv_com and tv_wait are never searched.
    missingId: {
      id = R.id.fl_content1;
      FrameLayout flContent1 = rootView.findViewById(id);
      if (flContent1 == null) {
        break missingId;
      }

      id = R.id.order_scan;
      ImageView orderScan = rootView.findViewById(id);
      if (orderScan == null) {
        break missingId;
      }

      id = R.id.order_search;
      ImageView orderSearch = rootView.findViewById(id);
      if (orderSearch == null) {
        break missingId;
      }

      id = R.id.tv_com;
      TextView tvCom = rootView.findViewById(id);
      if (tvCom == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // Reached only with all five views found. The root must be a LinearLayout or the cast
      // throws.
      return new FragmentCOrderTabBinding((LinearLayout) rootView, flContent1, orderScan,
          orderSearch, tvCom, tvWait);
    }
    // getResourceName makes the message name the missing view rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
