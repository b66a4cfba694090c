/*
 * Binds fragment_yi_yun to final fields: a LinearLayout root, a FrameLayout, a LinearLayout and
 * two TextViews. inflate builds the view tree and hands its root to bind. bind looks up fl_rout,
 * ll_guide, tv_qu_list and tv_shop in that order, then either returns the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class FragmentYiYunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRout;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvQuList;

  @NonNull
  public final TextView tvShop;

  private FragmentYiYunBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRout,
      @NonNull LinearLayout llGuide, @NonNull TextView tvQuList, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.flRout = flRout;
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
  public static FragmentYiYunBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYiYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here, so bind receives the layout's root and
    // not parent.
    View root = inflater.inflate(R.layout.fragment_yi_yun, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYiYunBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.fl_rout;
      FrameLayout flRout = (FrameLayout) rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      // A view found under ll_guide that is not a LinearLayout fails this cast with
      // ClassCastException rather than the missing-view error.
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

      return new FragmentYiYunBinding((LinearLayout) rootView, flRout, llGuide, tvQuList, tvShop);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
