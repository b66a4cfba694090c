/*
 * Binds six views of the activity_groupby_verification layout to final fields: two buttons, an
 * EditText, a LinearLayout, the toolbar and a TextView. inflate builds the view tree and passes
 * its root to bind. bind finds each view by ID in a fixed order and either returns a populated
 * binding or throws NullPointerException naming the first ID it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGroupbyVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button manualCaptchaButton;

  @NonNull
  public final Button scanCaptchaButton;

  @NonNull
  public final EditText groupCaptchaEdit;

  /**
   * shopInfoLayout holds the view with ID select_shop_info, while shopInfoText holds tv_shop_info.
   */
  @NonNull
  public final LinearLayout shopInfoLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView shopInfoText;

  private ActivityGroupbyVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnManualCaptcha, @NonNull Button btnScanCaptcha,
      @NonNull EditText etGroupCaptcha, @NonNull LinearLayout selectShopInfo,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.manualCaptchaButton = btnManualCaptcha;
    this.scanCaptchaButton = btnScanCaptcha;
    this.groupCaptchaEdit = etGroupCaptcha;
    this.shopInfoLayout = selectShopInfo;
    this.toolbar = toolbar;
    this.shopInfoText = tvShopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupbyVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupbyVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, where true would return the parent.
    View root = inflater.inflate(R.layout.activity_groupby_verification, parent, false);
    // Attaching happens here by hand, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupbyVerificationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The buttons are looked up first. If btn_scan_captcha and tv_shop_info are both absent, only
    // btn_scan_captcha is reported, because the break ends the lookups.
    missingId: {
      id = R.id.btn_manual_captcha;
      Button btnManualCaptcha = (Button) rootView.findViewById(id);
      if (btnManualCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_scan_captcha;
      Button btnScanCaptcha = (Button) rootView.findViewById(id);
      if (btnScanCaptcha == null) {
        break missingId;
      }

      id = R.id.et_group_captcha;
      EditText etGroupCaptcha = (EditText) rootView.findViewById(id);
      if (etGroupCaptcha == null) {
        break missingId;
      }

      id = R.id.select_shop_info;
      LinearLayout selectShopInfo = (LinearLayout) rootView.findViewById(id);
      if (selectShopInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shop_info;
      TextView tvShopInfo = (TextView) rootView.findViewById(id);
      if (tvShopInfo == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGroupbyVerificationBinding((LinearLayout) rootView, btnManualCaptcha,
          btnScanCaptcha, etGroupCaptcha, selectShopInfo, toolbar, tvShopInfo);
    }
    // The message gives the full resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
