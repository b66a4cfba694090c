/*
 * Binds the views of the activity_update_shop_iamge layout: seven numbered button images, seven
 * numbered display images and a CustomToolbar under a LinearLayout root. Both inflate overloads
 * build the tree and pass it to bind. bind resolves all fifteen ids in a fixed order (the seven
 * btn_shopimage ids, then the seven iv_shop_image ids, then the toolbar) and stops at the first
 * one it cannot find. Fields are paired by number, so shopImageButtonN and shopImageViewN both
 * come from ids ending in N.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Every view is a required field, so a layout lacking any one of the fifteen ids cannot be bound
 * at all.
 */
public final class ActivityUpdateShopIamgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under btn_shopimage1; though named a button, it is typed as an ImageView.
   */
  @NonNull
  public final ImageView shopImageButton1;

  @NonNull
  public final ImageView shopImageButton2;

  @NonNull
  public final ImageView shopImageButton3;

  @NonNull
  public final ImageView shopImageButton4;

  @NonNull
  public final ImageView shopImageButton5;

  @NonNull
  public final ImageView shopImageButton6;

  @NonNull
  public final ImageView shopImageButton7;

  /**
   * Found under iv_shop_image1; the other display fields follow the same numbering up to 7.
   */
  @NonNull
  public final ImageView shopImageView1;

  @NonNull
  public final ImageView shopImageView2;

  @NonNull
  public final ImageView shopImageView3;

  @NonNull
  public final ImageView shopImageView4;

  @NonNull
  public final ImageView shopImageView5;

  @NonNull
  public final ImageView shopImageView6;

  @NonNull
  public final ImageView shopImageView7;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Fourteen of the arguments are ImageViews passed by position, so swapping two of them compiles
   * and silently binds the wrong view. The order here must match the order in which bind passes
   * them.
   */
  private ActivityUpdateShopIamgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnShopimage1, @NonNull ImageView btnShopimage2,
      @NonNull ImageView btnShopimage3, @NonNull ImageView btnShopimage4,
      @NonNull ImageView btnShopimage5, @NonNull ImageView btnShopimage6,
      @NonNull ImageView btnShopimage7, @NonNull ImageView ivShopImage1,
      @NonNull ImageView ivShopImage2, @NonNull ImageView ivShopImage3,
      @NonNull ImageView ivShopImage4, @NonNull ImageView ivShopImage5,
      @NonNull ImageView ivShopImage6, @NonNull ImageView ivShopImage7,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.shopImageButton1 = btnShopimage1;
    this.shopImageButton2 = btnShopimage2;
    this.shopImageButton3 = btnShopimage3;
    this.shopImageButton4 = btnShopimage4;
    this.shopImageButton5 = btnShopimage5;
    this.shopImageButton6 = btnShopimage6;
    this.shopImageButton7 = btnShopimage7;
    this.shopImageView1 = ivShopImage1;
    this.shopImageView2 = ivShopImage2;
    this.shopImageView3 = ivShopImage3;
    this.shopImageView4 = ivShopImage4;
    this.shopImageView5 = ivShopImage5;
    this.shopImageView6 = ivShopImage6;
    this.shopImageView7 = ivShopImage7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateShopIamgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root starts detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateShopIamgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; if attachToParent is true, parent must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.activity_update_shop_iamge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateShopIamgeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the labelled block is left by break it holds the failing
    // id. For example, if btn_shopimage3 is missing, id is btn_shopimage3 at the break, and the
    // later twelve ids are never checked.
    int id;
    missingId: {
      id = R.id.btn_shopimage1;
      ImageView btnShopimage1 = rootView.findViewById(id);
      if (btnShopimage1 == null) {
        break missingId;
      }

      id = R.id.btn_shopimage2;
      ImageView btnShopimage2 = rootView.findViewById(id);
      if (btnShopimage2 == null) {
        break missingId;
      }

      id = R.id.btn_shopimage3;
      ImageView btnShopimage3 = rootView.findViewById(id);
      if (btnShopimage3 == null) {
        break missingId;
      }

      id = R.id.btn_shopimage4;
      ImageView btnShopimage4 = rootView.findViewById(id);
      if (btnShopimage4 == null) {
        break missingId;
      }

      id = R.id.btn_shopimage5;
      ImageView btnShopimage5 = rootView.findViewById(id);
      if (btnShopimage5 == null) {
        break missingId;
      }

      id = R.id.btn_shopimage6;
      ImageView btnShopimage6 = rootView.findViewById(id);
      if (btnShopimage6 == null) {
        break missingId;
      }

      id = R.id.btn_shopimage7;
      ImageView btnShopimage7 = rootView.findViewById(id);
      if (btnShopimage7 == null) {
        break missingId;
      }

      // The display images are looked up only after all seven button images have been found.
      id = R.id.iv_shop_image1;
      ImageView ivShopImage1 = rootView.findViewById(id);
      if (ivShopImage1 == null) {
        break missingId;
      }

      id = R.id.iv_shop_image2;
      ImageView ivShopImage2 = rootView.findViewById(id);
      if (ivShopImage2 == null) {
        break missingId;
      }

      id = R.id.iv_shop_image3;
      ImageView ivShopImage3 = rootView.findViewById(id);
      if (ivShopImage3 == null) {
        break missingId;
      }

      id = R.id.iv_shop_image4;
      ImageView ivShopImage4 = rootView.findViewById(id);
      if (ivShopImage4 == null) {
        break missingId;
      }

      id = R.id.iv_shop_image5;
      ImageView ivShopImage5 = rootView.findViewById(id);
      if (ivShopImage5 == null) {
        break missingId;
      }

      id = R.id.iv_shop_image6;
      ImageView ivShopImage6 = rootView.findViewById(id);
      if (ivShopImage6 == null) {
        break missingId;
      }

      id = R.id.iv_shop_image7;
      ImageView ivShopImage7 = rootView.findViewById(id);
      if (ivShopImage7 == null) {
        break missingId;
      }

      // The toolbar comes last, so it is reported as missing only when all fourteen images are
      // present.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: rootView, buttons 1 to 7, images 1 to 7,
      // then the toolbar. The cast requires a LinearLayout root.
      return new ActivityUpdateShopIamgeBinding((LinearLayout) rootView, btnShopimage1, btnShopimage2,
          btnShopimage3, btnShopimage4, btnShopimage5, btnShopimage6, btnShopimage7, ivShopImage1,
          ivShopImage2, ivShopImage3, ivShopImage4, ivShopImage5, ivShopImage6, ivShopImage7,
          toolbar);
    }
    // Resolves the failing id to its resource name so the exception shows, for example,
    // iv_shop_image5 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
