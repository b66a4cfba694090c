/*
 * Binds the fragment_wait_yun layout to final typed fields: a LinearLayout root, one FrameLayout,
 * three LinearLayouts and eight TextViews. inflate builds the view tree and passes its root to
 * bind. bind looks up the twelve children by id in a fixed order and builds the binding only once
 * all of them are found. The first absent id ends the lookup and becomes a NullPointerException
 * carrying its resource name, so a partly filled binding is never returned.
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

public final class FragmentWaitYunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRout;

  @NonNull
  public final LinearLayout llGoBuy;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llGuide1;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvList1;

  @NonNull
  public final TextView tvQuList;

  @NonNull
  public final TextView tvQuList1;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Private, so instances come only from bind, which passes each view only after checking that it
   * is non-null.
   */
  private FragmentWaitYunBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRout,
      @NonNull LinearLayout llGoBuy, @NonNull LinearLayout llGuide, @NonNull LinearLayout llGuide1,
      @NonNull TextView tvGoBuy, @NonNull TextView tvList, @NonNull TextView tvList1,
      @NonNull TextView tvQuList, @NonNull TextView tvQuList1, @NonNull TextView tvShop,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.flRout = flRout;
    this.llGoBuy = llGoBuy;
    this.llGuide = llGuide;
    this.llGuide1 = llGuide1;
    this.tvGoBuy = tvGoBuy;
    this.tvList = tvList;
    this.tvList1 = tvList1;
    this.tvQuList = tvQuList;
    this.tvQuList1 = tvQuList1;
    this.tvShop = tvShop;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitYunBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's root rather than parent, while
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_wait_yun, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitYunBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // findViewById searches the whole subtree below rootView, not only its direct children, and
      // returns the first view it finds with that id.
      id = R.id.fl_rout;
      FrameLayout flRout = (FrameLayout) rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.ll_go_buy;
      // The cast is not checked against the layout, so a view under ll_go_buy that is not a
      // LinearLayout raises ClassCastException here instead of the missing-view message.
      LinearLayout llGoBuy = (LinearLayout) rootView.findViewById(id);
      if (llGoBuy == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = (LinearLayout) rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_guide1;
      LinearLayout llGuide1 = (LinearLayout) rootView.findViewById(id);
      if (llGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = (TextView) rootView.findViewById(id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = (TextView) rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_list1;
      TextView tvList1 = (TextView) rootView.findViewById(id);
      if (tvList1 == null) {
        break missingId;
      }

      id = R.id.tv_qu_list;
      TextView tvQuList = (TextView) rootView.findViewById(id);
      if (tvQuList == null) {
        break missingId;
      }

      id = R.id.tv_qu_list1;
      TextView tvQuList1 = (TextView) rootView.findViewById(id);
      if (tvQuList1 == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = (TextView) rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      // Checks stop at the first miss, so if both tv_type1 and tv_type2 were absent, only tv_type1
      // would be reported.
      id = R.id.tv_type2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's root is a LinearLayout, which matches the return
      // type of getRoot.
      return new FragmentWaitYunBinding((LinearLayout) rootView, flRout, llGoBuy, llGuide, llGuide1,
          tvGoBuy, tvList, tvList1, tvQuList, tvQuList1, tvShop, tvType1, tvType2);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found. getResourceName maps it to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
