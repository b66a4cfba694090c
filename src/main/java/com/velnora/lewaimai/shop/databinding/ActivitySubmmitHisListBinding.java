/*
 * Wraps the activity_submmit_his_list layout in a typed holder whose root is a LinearLayout and
 * whose five child views are each looked up once by ID. Both inflate overloads end in bind, which
 * resolves the children in a fixed order. It builds the holder only when all five are present;
 * otherwise it throws, naming the first missing ID. Callers pass getRoot as content and reach
 * children through the public fields.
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

public final class ActivitySubmmitHisListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivitySubmmitHisListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRout, @NonNull LinearLayout ivBack, @NonNull LinearLayout llGuide,
      @NonNull TextView tvQuList, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.flRout = flRout;
    this.ivBack = ivBack;
    this.llGuide = llGuide;
    this.tvQuList = tvQuList;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmmitHisListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmmitHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so parent can still supply layout
    // params; attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submmit_his_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmmitHisListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_rout;
      FrameLayout flRout = rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_qu_list;
      TextView tvQuList = rootView.findViewById(id);
      if (tvQuList == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, even after every child was
      // found.
      return new ActivitySubmmitHisListBinding((LinearLayout) rootView, flRout, ivBack, llGuide,
          tvQuList, tvShop);
    }
    // Reached only through a break; if fl_rout and iv_back resolve but ll_guide does not, id still
    // holds R.id.ll_guide, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
