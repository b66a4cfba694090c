/*
 * Binds the order tab layout: a LinearLayout root with a FrameLayout content container, a back
 * area typed as LinearLayout, three image views and two text views. inflate creates the tree from
 * R.layout.order_tab_fragment and passes it to bind, which resolves all seven ids in a fixed
 * order. The binding exists only if every lookup succeeds; the first missing id ends the lookup
 * and is reported by name in a NullPointerException.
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

public final class OrderTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent1;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView orderMore;

  @NonNull
  public final ImageView orderScan;

  @NonNull
  public final ImageView orderSearch;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvWait;

  private OrderTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent1, @NonNull LinearLayout ivBack,
      @NonNull ImageView orderMore, @NonNull ImageView orderScan, @NonNull ImageView orderSearch,
      @NonNull TextView tvAdvance, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.flContent1 = flContent1;
    this.ivBack = ivBack;
    this.orderMore = orderMore;
    this.orderScan = orderScan;
    this.orderSearch = orderSearch;
    this.tvAdvance = tvAdvance;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView does so on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.order_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTabFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fl_content1;
      FrameLayout flContent1 = rootView.findViewById(id);
      if (flContent1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // ivBack is typed LinearLayout as in the navigation binding, so an iv_back view of another
      // type throws ClassCastException here.
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.order_more;
      ImageView orderMore = rootView.findViewById(id);
      if (orderMore == null) {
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

      id = R.id.tv_advance;
      TextView tvAdvance = rootView.findViewById(id);
      if (tvAdvance == null) {
        break missingId;
      }

      // tv_wait is the last lookup, so it is reported missing only when the other six were found.
      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new OrderTabFragmentBinding((LinearLayout) rootView, flContent1, ivBack, orderMore,
          orderScan, orderSearch, tvAdvance, tvWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
