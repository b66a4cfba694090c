/*
 * Wraps the views of R.layout.activity_add_shop_image: a GridView, a LinearLayout and a
 * CustomToolbar, all found by id under a LinearLayout root. Both inflate overloads end in bind, so
 * every instance comes from a tree in which all three ids were found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAddShopImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvAddShopImage;

  @NonNull
  public final LinearLayout llUpImg;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityAddShopImageBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvAddShopImage, @NonNull LinearLayout llUpImg,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.gvAddShopImage = gvAddShopImage;
    this.llUpImg = llUpImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddShopImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddShopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that parent only supplies the root's layout params; the add
    // happens below, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_shop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddShopImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.gv_add_shop_image;
      GridView gvAddShopImage = rootView.findViewById(id);
      if (gvAddShopImage == null) {
        break missingId;
      }

      id = R.id.ll_up_img;
      LinearLayout llUpImg = rootView.findViewById(id);
      if (llUpImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and it runs only after all three
      // lookups have passed.
      return new ActivityAddShopImageBinding((LinearLayout) rootView, gvAddShopImage, llUpImg,
          toolbar);
    }
    // On a break, id still holds the first id not found, e.g. a tree lacking ll_up_img reports
    // "Missing required view with ID: <package>:id/ll_up_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
