/*
 * Binds the fragment_integra layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds six required children by ID and stores them with the root in an
 * immutable holder. Calling bind directly suits a tree that already exists. A missing child aborts
 * with a NullPointerException naming its ID, so a caller gets either a complete binding or none.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class FragmentIntegraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orderMore;

  @NonNull
  public final RadioButton rbHasbean;

  @NonNull
  public final RadioButton rbNotuse;

  @NonNull
  public final RadioGroup rgNavigation;

  @NonNull
  public final ImageView toolbarImgBack;

  @NonNull
  public final ViewPager vpIntegral;

  private FragmentIntegraBinding(@NonNull LinearLayout rootView, @NonNull ImageView orderMore,
      @NonNull RadioButton rbHasbean, @NonNull RadioButton rbNotuse,
      @NonNull RadioGroup rgNavigation, @NonNull ImageView toolbarImgBack,
      @NonNull ViewPager vpIntegral) {
    this.rootView = rootView;
    this.orderMore = orderMore;
    this.rbHasbean = rbHasbean;
    this.rbNotuse = rbNotuse;
    this.rgNavigation = rgNavigation;
    this.toolbarImgBack = toolbarImgBack;
    this.vpIntegral = vpIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs, while
    // parent still supplies layout params; attaching happens by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_integra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegraBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw; id keeps the last ID
    // tried, so the message names the first missing view in lookup order, such as order_more when
    // both it and vp_integral are absent.
    missingId: {
      id = R.id.order_more;
      ImageView orderMore = rootView.findViewById(id);
      if (orderMore == null) {
        break missingId;
      }

      id = R.id.rb_hasbean;
      RadioButton rbHasbean = rootView.findViewById(id);
      if (rbHasbean == null) {
        break missingId;
      }

      id = R.id.rb_notuse;
      RadioButton rbNotuse = rootView.findViewById(id);
      if (rbNotuse == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar_img_back;
      ImageView toolbarImgBack = rootView.findViewById(id);
      if (toolbarImgBack == null) {
        break missingId;
      }

      id = R.id.vp_integral;
      ViewPager vpIntegral = rootView.findViewById(id);
      if (vpIntegral == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentIntegraBinding((LinearLayout) rootView, orderMore, rbHasbean, rbNotuse,
          rgNavigation, toolbarImgBack, vpIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
