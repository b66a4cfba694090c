/*
 * Maps the home screen layout (R.layout.activity_home) onto typed fields. inflate produces the
 * view tree, and bind resolves nineteen child views by id and wraps them with the root in a final
 * holder. The root LinearLayout doubles as the container field. Many fields are renamed from their
 * ids, so the constructor's parameter names, which follow the ids, are what link a field to its
 * layout id. A missing id stops binding with a NullPointerException naming it.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Bound from id iv_activity_home_gengduo.
   */
  @NonNull
  public final ImageView gengduoIcon;

  /**
   * Bound from id iv_activity_home_yi_chang.
   */
  @NonNull
  public final ImageView yiChangIcon;

  /**
   * Bound from id ll_activity_home_risk_warning.
   */
  @NonNull
  public final LinearLayout riskWarningLayout;

  /**
   * Bound from id ll_per.
   */
  @NonNull
  public final LinearLayout perLayout;

  /**
   * Bound from id ll_shop_warning.
   */
  @NonNull
  public final LinearLayout shopWarningLayout;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbMore;

  @NonNull
  public final RadioButton rbOrder;

  @NonNull
  public final RadioButton rbShop;

  @NonNull
  public final RadioButton rbSta;

  /**
   * Bound from id rg_button. bind checks it separately from the five RadioButtons and does not
   * verify that they are its children.
   */
  @NonNull
  public final RadioGroup buttonGroup;

  /**
   * Bound from id rl_activity_home_calls_silent.
   */
  @NonNull
  public final RelativeLayout callsSilentLayout;

  /**
   * Bound from id tv_activity_home_calls_silent_content.
   */
  @NonNull
  public final TextView callsSilentContent;

  /**
   * Bound from id tv_activity_home_calls_silent_title.
   */
  @NonNull
  public final TextView callsSilentTitle;

  /**
   * Bound from id tv_activity_home_goto_setting.
   */
  @NonNull
  public final TextView gotoSetting;

  /**
   * Bound from id tv_activity_home_risk_warning_title.
   */
  @NonNull
  public final TextView riskWarningTitle;

  /**
   * Bound from id tv_open.
   */
  @NonNull
  public final TextView openText;

  /**
   * Bound from id v_activity_home_risk_warning. It is typed as plain View, so subclass methods
   * need a cast.
   */
  @NonNull
  public final View riskWarningView;

  /**
   * Parameters keep the id-derived names while the fields use shorter ones. The argument order
   * must match the call at the end of bind, since neighbouring parameters share types and a swap
   * would still compile.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout flContent, @NonNull ImageView ivActivityHomeGengduo,
      @NonNull ImageView ivActivityHomeYiChang, @NonNull LinearLayout llActivityHomeRiskWarning,
      @NonNull LinearLayout llPer, @NonNull LinearLayout llShopWarning, @NonNull RadioButton rbMine,
      @NonNull RadioButton rbMore, @NonNull RadioButton rbOrder, @NonNull RadioButton rbShop,
      @NonNull RadioButton rbSta, @NonNull RadioGroup rgButton,
      @NonNull RelativeLayout rlActivityHomeCallsSilent,
      @NonNull TextView tvActivityHomeCallsSilentContent,
      @NonNull TextView tvActivityHomeCallsSilentTitle,
      @NonNull TextView tvActivityHomeGotoSetting,
      @NonNull TextView tvActivityHomeRiskWarningTitle, @NonNull TextView tvOpen,
      @NonNull View vActivityHomeRiskWarning) {
    this.rootView = rootView;
    this.container = container;
    this.flContent = flContent;
    this.gengduoIcon = ivActivityHomeGengduo;
    this.yiChangIcon = ivActivityHomeYiChang;
    this.riskWarningLayout = llActivityHomeRiskWarning;
    this.perLayout = llPer;
    this.shopWarningLayout = llShopWarning;
    this.rbMine = rbMine;
    this.rbMore = rbMore;
    this.rbOrder = rbOrder;
    this.rbShop = rbShop;
    this.rbSta = rbSta;
    this.buttonGroup = rgButton;
    this.callsSilentLayout = rlActivityHomeCallsSilent;
    this.callsSilentContent = tvActivityHomeCallsSilentContent;
    this.callsSilentTitle = tvActivityHomeCallsSilentTitle;
    this.gotoSetting = tvActivityHomeGotoSetting;
    this.riskWarningTitle = tvActivityHomeRiskWarningTitle;
    this.openText = tvOpen;
    this.riskWarningView = vActivityHomeRiskWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the layout params declared on the XML root are not applied and the view is not
   * attached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build layout params for the root, while false leaves
    // attaching to the explicit addView below. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-id exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_activity_home_gengduo;
      ImageView ivActivityHomeGengduo = rootView.findViewById(id);
      if (ivActivityHomeGengduo == null) {
        break missingId;
      }

      id = R.id.iv_activity_home_yi_chang;
      ImageView ivActivityHomeYiChang = rootView.findViewById(id);
      if (ivActivityHomeYiChang == null) {
        break missingId;
      }

      id = R.id.ll_activity_home_risk_warning;
      LinearLayout llActivityHomeRiskWarning = rootView.findViewById(id);
      if (llActivityHomeRiskWarning == null) {
        break missingId;
      }

      id = R.id.ll_per;
      LinearLayout llPer = rootView.findViewById(id);
      if (llPer == null) {
        break missingId;
      }

      id = R.id.ll_shop_warning;
      LinearLayout llShopWarning = rootView.findViewById(id);
      if (llShopWarning == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_more;
      RadioButton rbMore = rootView.findViewById(id);
      if (rbMore == null) {
        break missingId;
      }

      id = R.id.rb_order;
      RadioButton rbOrder = rootView.findViewById(id);
      if (rbOrder == null) {
        break missingId;
      }

      id = R.id.rb_shop;
      RadioButton rbShop = rootView.findViewById(id);
      if (rbShop == null) {
        break missingId;
      }

      id = R.id.rb_sta;
      RadioButton rbSta = rootView.findViewById(id);
      if (rbSta == null) {
        break missingId;
      }

      id = R.id.rg_button;
      RadioGroup rgButton = rootView.findViewById(id);
      if (rgButton == null) {
        break missingId;
      }

      id = R.id.rl_activity_home_calls_silent;
      RelativeLayout rlActivityHomeCallsSilent = rootView.findViewById(id);
      if (rlActivityHomeCallsSilent == null) {
        break missingId;
      }

      id = R.id.tv_activity_home_calls_silent_content;
      TextView tvActivityHomeCallsSilentContent = rootView.findViewById(id);
      if (tvActivityHomeCallsSilentContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_home_calls_silent_title;
      TextView tvActivityHomeCallsSilentTitle = rootView.findViewById(id);
      if (tvActivityHomeCallsSilentTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_home_goto_setting;
      TextView tvActivityHomeGotoSetting = rootView.findViewById(id);
      if (tvActivityHomeGotoSetting == null) {
        break missingId;
      }

      id = R.id.tv_activity_home_risk_warning_title;
      TextView tvActivityHomeRiskWarningTitle = rootView.findViewById(id);
      if (tvActivityHomeRiskWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // Last lookup. If only this view is missing, the break leaves id as
      // R.id.v_activity_home_risk_warning and the message names that entry.
      id = R.id.v_activity_home_risk_warning;
      View vActivityHomeRiskWarning = rootView.findViewById(id);
      if (vActivityHomeRiskWarning == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, container, flContent,
          ivActivityHomeGengduo, ivActivityHomeYiChang, llActivityHomeRiskWarning, llPer,
          llShopWarning, rbMine, rbMore, rbOrder, rbShop, rbSta, rgButton, rlActivityHomeCallsSilent,
          tvActivityHomeCallsSilentContent, tvActivityHomeCallsSilentTitle, tvActivityHomeGotoSetting,
          tvActivityHomeRiskWarningTitle, tvOpen, vActivityHomeRiskWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
