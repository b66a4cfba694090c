/*
 * Holds typed references to the five required views of the activity_yuncan_record2 layout. The
 * inflate overloads build the tree and delegate to bind. bind looks up each ID in order and throws
 * a NullPointerException naming the first ID it does not find. The view passed in becomes the
 * value returned by getRoot.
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

public final class ActivityYuncanRecord2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flRout;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvQuList;

  @NonNull
  public final TextView tvShop;

  private ActivityYuncanRecord2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRout, @NonNull LinearLayout ivBack, @NonNull LinearLayout llGuide,
      @NonNull TextView tvQuList, @NonNull TextView tvShop) {
    this.root = rootView;
    this.flRout = flRout;
    this.ivBack = ivBack;
    this.llGuide = llGuide;
    this.tvQuList = tvQuList;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYuncanRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuncanRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. When attachToParent is true, the
    // view is added separately, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yuncan_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuncanRecord2Binding bind(@NonNull View rootView) {
    // Each lookup assigns this before it searches, so the error below reports the exact ID that
    // failed.
    int id;
    missingId: {
      id = R.id.fl_rout;
      FrameLayout flRout = (FrameLayout) rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = (LinearLayout) rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_qu_list;
      TextView tvQuList = (TextView) rootView.findViewById(id);
      if (tvQuList == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = (TextView) rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a LinearLayout
      // therefore fails only when every ID is present.
      return new ActivityYuncanRecord2Binding((LinearLayout) rootView, flRout, ivBack, llGuide,
          tvQuList, tvShop);
    }
    // Only reachable through a break. The message ends with the full resource name of the first
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
