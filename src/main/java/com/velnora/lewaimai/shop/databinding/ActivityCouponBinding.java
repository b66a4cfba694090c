/*
 * Binds the activity_coupon layout: a LinearLayout root with a scan button, a selectable shop row,
 * a toolbar and a shop text view. inflate creates the tree and passes its root to bind. bind
 * resolves the four children by id and builds the instance only when all are present; otherwise it
 * throws naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScanCaptcha;

  @NonNull
  public final LinearLayout selectShopInfo;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShopInfo;

  /**
   * Private and called only by bind, after every view has been null-checked.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnScanCaptcha,
      @NonNull LinearLayout selectShopInfo, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.btnScanCaptcha = btnScanCaptcha;
    this.selectShopInfo = selectShopInfo;
    this.toolbar = toolbar;
    this.tvShopInfo = tvShopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is set, the root is added to parent
    // afterwards, so inflate's result is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Example: if btn_scan_captcha is found but select_shop_info is not, the block exits with id
    // equal to R.id.select_shop_info. toolbar and tv_shop_info are never looked up.
    missingId: {
      id = R.id.btn_scan_captcha;
      Button btnScanCaptcha = rootView.findViewById(id);
      if (btnScanCaptcha == null) {
        break missingId;
      }

      id = R.id.select_shop_info;
      LinearLayout selectShopInfo = rootView.findViewById(id);
      if (selectShopInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shop_info;
      TextView tvShopInfo = rootView.findViewById(id);
      if (tvShopInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCouponBinding((LinearLayout) rootView, btnScanCaptcha, selectShopInfo,
          toolbar, tvShopInfo);
    }
    // Converts the numeric id into its resource name, so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
