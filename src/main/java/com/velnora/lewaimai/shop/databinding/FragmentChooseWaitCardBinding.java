/*
 * Binds the fragment_choose_wait_card layout: one FrameLayout, two LinearLayouts and four
 * TextViews become public final fields alongside the private root. The inflate overloads delegate
 * to bind, which resolves the seven ids in a fixed order and either returns the holder or throws a
 * NullPointerException naming the first absent id. The fields are assigned once and never changed,
 * so a holder stays tied to the views of the one tree it was bound to.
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

public final class FragmentChooseWaitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRout;

  @NonNull
  public final LinearLayout llGoBuy;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvQuList;

  @NonNull
  public final TextView tvShop;

  /**
   * Private, so a holder is only created by bind after every lookup has returned a view.
   */
  private FragmentChooseWaitCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRout,
      @NonNull LinearLayout llGoBuy, @NonNull LinearLayout llGuide, @NonNull TextView tvGet,
      @NonNull TextView tvGoBuy, @NonNull TextView tvQuList, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.flRout = flRout;
    this.llGoBuy = llGoBuy;
    this.llGuide = llGuide;
    this.tvGet = tvGet;
    this.tvGoBuy = tvGoBuy;
    this.tvQuList = tvQuList;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseWaitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseWaitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand means the inflater always returns the layout
    // root, which is what bind expects; with true it would return parent instead. attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_choose_wait_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseWaitCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: fl_rout
      // is checked first, tv_shop last.
      id = R.id.fl_rout;
      FrameLayout flRout = (FrameLayout) rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.ll_go_buy;
      LinearLayout llGoBuy = (LinearLayout) rootView.findViewById(id);
      if (llGoBuy == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = (LinearLayout) rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = (TextView) rootView.findViewById(id);
      if (tvGoBuy == null) {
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

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown after all lookups have succeeded.
      return new FragmentChooseWaitCardBinding((LinearLayout) rootView, flRout, llGoBuy, llGuide,
          tvGet, tvGoBuy, tvQuList, tvShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
