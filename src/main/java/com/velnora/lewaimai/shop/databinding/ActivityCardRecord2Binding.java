/*
 * Binds the activity_card_record2 layout to typed fields. Both inflate overloads inflate the
 * layout and delegate to bind. bind finds five required children by ID and passes them to the
 * private constructor. bind also works on a tree inflated elsewhere, as long as it holds every ID.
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

public final class ActivityCardRecord2Binding implements ViewBinding {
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

  private ActivityCardRecord2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRout,
      @NonNull LinearLayout ivBack, @NonNull LinearLayout llGuide, @NonNull TextView tvQuList,
      @NonNull TextView tvShop) {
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
  public static ActivityCardRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. Adding it to
    // parent happens afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRecord2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it identifies the missing view for the
    // error message.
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

      // Only reached when all five views were found. Casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new ActivityCardRecord2Binding((LinearLayout) rootView, flRout, ivBack, llGuide,
          tvQuList, tvShop);
    }
    // For example, when fl_rout is found but iv_back is not, id is R.id.iv_back. The
    // NullPointerException message then ends in ":id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
