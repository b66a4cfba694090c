/*
 * Wraps the dialog_coupon layout so its two buttons and seventeen text views are looked up once,
 * in bind, and then read as final fields instead of searching the view tree again.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Instances come only from bind, directly or through an inflate overload, because the constructor
 * is private; once built, no field is null.
 */
public final class DialogCouponBinding implements ViewBinding {
  /**
   * Top view of the layout, typed as LinearLayout because bind casts the root to that class;
   * getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Bound from id tv_1; tv2 through tv8 follow the same numbering, each to its own id.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  /**
   * Bound from tv_msg1; tvMsg2 through tvMsg8 map to tv_msg2 through tv_msg8 the same way.
   */
  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvMsg4;

  @NonNull
  public final TextView tvMsg5;

  @NonNull
  public final TextView tvMsg6;

  @NonNull
  public final TextView tvMsg7;

  @NonNull
  public final TextView tvMsg8;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, and only after all nineteen lookups have succeeded.
   */
  private DialogCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull TextView tvMsg3, @NonNull TextView tvMsg4, @NonNull TextView tvMsg5,
      @NonNull TextView tvMsg6, @NonNull TextView tvMsg7, @NonNull TextView tvMsg8,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvMsg5 = tvMsg5;
    this.tvMsg6 = tvMsg6;
    this.tvMsg7 = tvMsg7;
    this.tvMsg8 = tvMsg8;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root and nothing is
    // attached, so the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true would return the
    // parent instead of the layout root, and bind needs the root. A given parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order, so when several are missing, the first one in that order is
   * reported. findViewById searches only rootView and its descendants. A view of the wrong class,
   * or a root that is not a LinearLayout, fails a cast with ClassCastException instead.
   */
  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Example: if tv_3 is absent, the block exits with id holding R.id.tv_3, and tv_4 onward are
    // never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = (TextView) rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = (TextView) rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = (TextView) rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = (TextView) rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = (TextView) rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = (TextView) rootView.findViewById(id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_msg3;
      TextView tvMsg3 = (TextView) rootView.findViewById(id);
      if (tvMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_msg4;
      TextView tvMsg4 = (TextView) rootView.findViewById(id);
      if (tvMsg4 == null) {
        break missingId;
      }

      id = R.id.tv_msg5;
      TextView tvMsg5 = (TextView) rootView.findViewById(id);
      if (tvMsg5 == null) {
        break missingId;
      }

      id = R.id.tv_msg6;
      TextView tvMsg6 = (TextView) rootView.findViewById(id);
      if (tvMsg6 == null) {
        break missingId;
      }

      id = R.id.tv_msg7;
      TextView tvMsg7 = (TextView) rootView.findViewById(id);
      if (tvMsg7 == null) {
        break missingId;
      }

      id = R.id.tv_msg8;
      TextView tvMsg8 = (TextView) rootView.findViewById(id);
      if (tvMsg8 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new DialogCouponBinding((LinearLayout) rootView, btnCancel, btnSure, tv1, tv2, tv3, tv4,
          tv5, tv6, tv7, tv8, tvMsg1, tvMsg2, tvMsg3, tvMsg4, tvMsg5, tvMsg6, tvMsg7, tvMsg8,
          tvTips);
    }
    // getResourceName yields the full package:type/entry name, so in the tv_3 case the name ends
    // in id/tv_3; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
