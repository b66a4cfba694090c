/*
 * Inflates the layout_third_delivery resource, or binds a view already inflated from it, and
 * resolves ten children (three LinearLayouts, five TextViews and two plain Views) into final
 * fields beside the LinearLayout root. The inflate overloads hand the root to bind, which finds
 * the children one by one in a fixed order and calls the private constructor only when every one
 * exists. A missing child stops bind with a NullPointerException naming that child's id, so no
 * instance ever holds a null field.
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

public final class LayoutThirdDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Name;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Name;

  @NonNull
  public final TextView tvNormal;

  /**
   * Typed as plain View, so the view with this id may be any widget class without failing the
   * lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private LayoutThirdDeliveryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llNormal, @NonNull TextView tv1, @NonNull TextView tv1Name,
      @NonNull TextView tv2, @NonNull TextView tv2Name, @NonNull TextView tvNormal, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llNormal = llNormal;
    this.tv1 = tv1;
    this.tv1Name = tv1Name;
    this.tv2 = tv2;
    this.tv2Name = tv2Name;
    this.tvNormal = tvNormal;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind, while parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_third_delivery, parent, false);
    // parent must be non-null here, since addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdDeliveryBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.ll_1;
      // A view found under this id that is not a LinearLayout throws ClassCastException at this
      // assignment, not the NullPointerException below.
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_name;
      TextView tv1Name = rootView.findViewById(id);
      if (tv1Name == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_name;
      TextView tv2Name = rootView.findViewById(id);
      if (tv2Name == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      // These last two need no narrowing cast, so only the absence of view_1 or view_2 can fail
      // their lookups.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reaching here means all ten children exist; the cast still requires rootView to be a
      // LinearLayout.
      return new LayoutThirdDeliveryBinding((LinearLayout) rootView, ll1, ll2, llNormal, tv1,
          tv1Name, tv2, tv2Name, tvNormal, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
