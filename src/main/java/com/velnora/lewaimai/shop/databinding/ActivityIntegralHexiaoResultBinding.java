/*
 * Binds the activity_integral_hexiao_result layout to six typed views: an ImageView, a
 * LinearLayout, a CustomToolbar and three TextViews. inflate builds the tree and passes its root
 * to bind. bind checks every id in order before the private constructor stores the references in
 * final fields.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityIntegralHexiaoResultBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to LinearLayout, so another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so instances come only from bind, after all six lookups found their view.
   */
  private ActivityIntegralHexiaoResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResult, @NonNull LinearLayout llResult,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvOrder, @NonNull TextView tvReason,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.toolbar = toolbar;
    this.tvOrder = tvOrder;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralHexiaoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent layout params; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralHexiaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false, so the inflater returns the layout root rather than parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_integral_hexiao_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralHexiaoResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when more than one is missing.
      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with id toolbar must be a CustomToolbar; any other type throws ClassCastException
      // on this assignment.
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ActivityIntegralHexiaoResultBinding((LinearLayout) rootView, ivResult, llResult,
          toolbar, tvOrder, tvReason, tvResult);
    }
    // id still holds the lookup that returned null. A missing tv_reason, for instance, gives a
    // message ending in a name of the form package:id/tv_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
