/*
 * Binds the fragment_corder_list layout's six required children (a FrameLayout, a RelativeLayout
 * with id iv_back, two ImageViews and two TextViews) to typed fields. Control runs from inflate to
 * bind, which resolves each id in declaration order, jumps to the error path on the first null and
 * otherwise builds a final-field holder around the LinearLayout root. Callers then use the fields
 * directly instead of repeating findViewById.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentCorderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent1;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView orderScan;

  @NonNull
  public final ImageView orderSearch;

  @NonNull
  public final TextView tvCom;

  @NonNull
  public final TextView tvWait;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentCorderListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent1, @NonNull RelativeLayout ivBack,
      @NonNull ImageView orderScan, @NonNull ImageView orderSearch, @NonNull TextView tvCom,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.flContent1 = flContent1;
    this.ivBack = ivBack;
    this.orderScan = orderScan;
    this.orderSearch = orderSearch;
    this.tvCom = tvCom;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached; with true it is also added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_corder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_content1;
      FrameLayout flContent1 = (FrameLayout) rootView.findViewById(id);
      if (flContent1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is cast to RelativeLayout, not ImageView, so the layout must declare that id on a
      // RelativeLayout or this cast throws ClassCastException.
      RelativeLayout ivBack = (RelativeLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.order_scan;
      ImageView orderScan = (ImageView) rootView.findViewById(id);
      if (orderScan == null) {
        break missingId;
      }

      id = R.id.order_search;
      ImageView orderSearch = (ImageView) rootView.findViewById(id);
      if (orderSearch == null) {
        break missingId;
      }

      id = R.id.tv_com;
      TextView tvCom = (TextView) rootView.findViewById(id);
      if (tvCom == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = (TextView) rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      return new FragmentCorderListBinding((LinearLayout) rootView, flContent1, ivBack, orderScan,
          orderSearch, tvCom, tvWait);
    }
    // If both tv_com and tv_wait were missing, only tv_com would be named, because the block
    // breaks at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
