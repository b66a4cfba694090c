/*
 * Binds the activity_buy_camera layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which finds the five required children by id and stores them, with the
 * root, in final fields. Callers use inflate, or call bind on a root they already inflated, then
 * read the public fields. A missing id stops binding with an exception that names it.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityBuyCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView goBuyText;

  @NonNull
  public final TextView saveWeiText;

  @NonNull
  public final TextView weiAdText;

  private ActivityBuyCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvGoBuy, @NonNull TextView tvSaveWei,
      @NonNull TextView tvWeiAd) {
    this.rootView = rootView;
    this.adImage = ivAd;
    this.toolbar = toolbar;
    this.goBuyText = tvGoBuy;
    this.saveWeiText = tvSaveWei;
    this.weiAdText = tvWeiAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and the root is added below only
    // on request, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_buy_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control reaches the code after this block only through a break, with id still holding the
    // first view that was not found; later lookups are skipped.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = rootView.findViewById(id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_save_wei;
      TextView tvSaveWei = rootView.findViewById(id);
      if (tvSaveWei == null) {
        break missingId;
      }

      id = R.id.tv_wei_ad;
      TextView tvWeiAd = rootView.findViewById(id);
      if (tvWeiAd == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBuyCameraBinding((LinearLayout) rootView, ivAd, toolbar, tvGoBuy,
          tvSaveWei, tvWeiAd);
    }
    // The message carries the full resource name, including the iv_ad entry when that view is
    // missing, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
