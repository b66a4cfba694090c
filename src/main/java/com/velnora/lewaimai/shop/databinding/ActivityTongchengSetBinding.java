/*
 * Wraps an inflated activity_tongcheng_set tree and keeps typed, final references to its toolbar
 * and to four image views and four linear layouts. Callers either call inflate, which builds the
 * tree and hands its root to bind, or call bind on a tree they already have. bind looks up each
 * child in a fixed order and constructs the binding only when all nine are present; otherwise it
 * throws naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityTongchengSetBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so a layout with another top element type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelivery1;

  @NonNull
  public final ImageView ivDelivery2;

  @NonNull
  public final ImageView ivWait1;

  @NonNull
  public final ImageView ivWait2;

  @NonNull
  public final LinearLayout llDelivery1;

  @NonNull
  public final LinearLayout llDelivery2;

  @NonNull
  public final LinearLayout llWait1;

  @NonNull
  public final LinearLayout llWait2;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null.
   */
  private ActivityTongchengSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelivery1,
      @NonNull ImageView ivDelivery2, @NonNull ImageView ivWait1, @NonNull ImageView ivWait2,
      @NonNull LinearLayout llDelivery1, @NonNull LinearLayout llDelivery2,
      @NonNull LinearLayout llWait1, @NonNull LinearLayout llWait2, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.ivDelivery1 = ivDelivery1;
    this.ivDelivery2 = ivDelivery2;
    this.ivWait1 = ivWait1;
    this.ivWait2 = ivWait2;
    this.llDelivery1 = llDelivery1;
    this.llDelivery2 = llDelivery2;
    this.llWait1 = llWait1;
    this.llWait2 = llWait2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongchengSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element get no container to apply
    // to; use the three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongchengSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it, while attaching is left
    // to the explicit addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tongcheng_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongchengSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding the view not found; e.g. if iv_delivery1 and iv_delivery2 resolve but iv_wait1 does
    // not, id is left at R.id.iv_wait1.
    missingId: {
      id = R.id.iv_delivery1;
      ImageView ivDelivery1 = rootView.findViewById(id);
      if (ivDelivery1 == null) {
        break missingId;
      }

      id = R.id.iv_delivery2;
      ImageView ivDelivery2 = rootView.findViewById(id);
      if (ivDelivery2 == null) {
        break missingId;
      }

      id = R.id.iv_wait1;
      ImageView ivWait1 = rootView.findViewById(id);
      if (ivWait1 == null) {
        break missingId;
      }

      id = R.id.iv_wait2;
      ImageView ivWait2 = rootView.findViewById(id);
      if (ivWait2 == null) {
        break missingId;
      }

      id = R.id.ll_delivery1;
      LinearLayout llDelivery1 = rootView.findViewById(id);
      if (llDelivery1 == null) {
        break missingId;
      }

      id = R.id.ll_delivery2;
      LinearLayout llDelivery2 = rootView.findViewById(id);
      if (llDelivery2 == null) {
        break missingId;
      }

      id = R.id.ll_wait1;
      LinearLayout llWait1 = rootView.findViewById(id);
      if (llWait1 == null) {
        break missingId;
      }

      id = R.id.ll_wait2;
      LinearLayout llWait2 = rootView.findViewById(id);
      if (llWait2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTongchengSetBinding((LinearLayout) rootView, ivDelivery1, ivDelivery2,
          ivWait1, ivWait2, llDelivery1, llDelivery2, llWait1, llWait2, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // reports only the first absent view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
