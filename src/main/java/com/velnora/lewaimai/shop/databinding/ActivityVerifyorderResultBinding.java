/*
 * Binds the activity_verifyorder_result layout, whose LinearLayout root holds three Buttons, an
 * ImageView, four LinearLayouts, a CustomToolbar and eleven TextViews. inflate creates the tree
 * and passes its root to bind. bind runs twenty lookups in a set order and builds a holder of
 * final references once every one succeeds. It throws with the first missing ID otherwise. The
 * order of lookups decides which ID the error names when several views are absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * The public final fields let callers reach each view directly; they cannot be reassigned, so a
 * new layout needs a new binding.
 */
public final class ActivityVerifyorderResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oneButton;

  @NonNull
  public final Button threeButton;

  @NonNull
  public final Button twoButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout fourLayout;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView foodInfoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderMoneyText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView verifyTimeText;

  @NonNull
  public final TextView pickupTimeText;

  /**
   * Parameter order matches the call in bind exactly; since many parameters share a type, swapping
   * two of them would compile but wire the wrong views.
   */
  private ActivityVerifyorderResultBinding(@NonNull LinearLayout rootView, @NonNull Button oneButton,
      @NonNull Button threeButton, @NonNull Button twoButton, @NonNull ImageView icon,
      @NonNull LinearLayout fourLayout, @NonNull LinearLayout oneLayout,
      @NonNull LinearLayout threeLayout, @NonNull LinearLayout twoLayout,
      @NonNull CustomToolbar toolbar, @NonNull TextView failText, @NonNull TextView foodInfoText,
      @NonNull TextView nameText, @NonNull TextView orderMoneyText,
      @NonNull TextView orderStatusText, @NonNull TextView orderIdText,
      @NonNull TextView phoneText, @NonNull TextView tipText, @NonNull TextView tipsText,
      @NonNull TextView verifyTimeText, @NonNull TextView pickupTimeText) {
    this.rootView = rootView;
    this.oneButton = oneButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.icon = icon;
    this.fourLayout = fourLayout;
    this.oneLayout = oneLayout;
    this.threeLayout = threeLayout;
    this.twoLayout = twoLayout;
    this.toolbar = toolbar;
    this.failText = failText;
    this.foodInfoText = foodInfoText;
    this.nameText = nameText;
    this.orderMoneyText = orderMoneyText;
    this.orderStatusText = orderStatusText;
    this.orderIdText = orderIdText;
    this.phoneText = phoneText;
    this.tipText = tipText;
    this.tipsText = tipsText;
    this.verifyTimeText = verifyTimeText;
    this.pickupTimeText = pickupTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyorderResultBinding bind(@NonNull View rootView) {
    // viewId is set before each findViewById, so on failure it names the view just looked up.
    int viewId = R.id.btn_one;
    // The checks run in order from btn_one through tv_ziqu_time; the first null leaves this block
    // and later lookups are skipped.
    missingId: {
      Button oneButton = rootView.findViewById(R.id.btn_one);
      if (oneButton == null) {
        break missingId;
      }

      // btn_three is checked before btn_two, and ll_four before ll_one, so with both missing, the
      // error names the earlier of each pair.
      viewId = R.id.btn_three;
      Button threeButton = rootView.findViewById(R.id.btn_three);
      if (threeButton == null) {
        break missingId;
      }

      viewId = R.id.btn_two;
      Button twoButton = rootView.findViewById(R.id.btn_two);
      if (twoButton == null) {
        break missingId;
      }

      viewId = R.id.iv_icon;
      ImageView icon = rootView.findViewById(R.id.iv_icon);
      if (icon == null) {
        break missingId;
      }

      viewId = R.id.ll_four;
      LinearLayout fourLayout = rootView.findViewById(R.id.ll_four);
      if (fourLayout == null) {
        break missingId;
      }

      viewId = R.id.ll_one;
      LinearLayout oneLayout = rootView.findViewById(R.id.ll_one);
      if (oneLayout == null) {
        break missingId;
      }

      viewId = R.id.ll_three;
      LinearLayout threeLayout = rootView.findViewById(R.id.ll_three);
      if (threeLayout == null) {
        break missingId;
      }

      viewId = R.id.ll_two;
      LinearLayout twoLayout = rootView.findViewById(R.id.ll_two);
      if (twoLayout == null) {
        break missingId;
      }

      viewId = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      viewId = R.id.tv_fail;
      TextView failText = rootView.findViewById(R.id.tv_fail);
      if (failText == null) {
        break missingId;
      }

      viewId = R.id.tv_foodinfo;
      TextView foodInfoText = rootView.findViewById(R.id.tv_foodinfo);
      if (foodInfoText == null) {
        break missingId;
      }

      viewId = R.id.tv_name;
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      viewId = R.id.tv_order_money;
      TextView orderMoneyText = rootView.findViewById(R.id.tv_order_money);
      if (orderMoneyText == null) {
        break missingId;
      }

      // The field names differ from their IDs here and below: orderStatusText reads
      // tv_order_statu, orderIdText reads tv_oreder_id, and pickupTimeText reads tv_ziqu_time.
      viewId = R.id.tv_order_statu;
      TextView orderStatusText = rootView.findViewById(R.id.tv_order_statu);
      if (orderStatusText == null) {
        break missingId;
      }

      viewId = R.id.tv_oreder_id;
      TextView orderIdText = rootView.findViewById(R.id.tv_oreder_id);
      if (orderIdText == null) {
        break missingId;
      }

      viewId = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(R.id.tv_phone);
      if (phoneText == null) {
        break missingId;
      }

      viewId = R.id.tv_tip;
      TextView tipText = rootView.findViewById(R.id.tv_tip);
      if (tipText == null) {
        break missingId;
      }

      viewId = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(R.id.tv_tips);
      if (tipsText == null) {
        break missingId;
      }

      viewId = R.id.tv_verify_time;
      TextView verifyTimeText = rootView.findViewById(R.id.tv_verify_time);
      if (verifyTimeText == null) {
        break missingId;
      }

      viewId = R.id.tv_ziqu_time;
      TextView pickupTimeText = rootView.findViewById(R.id.tv_ziqu_time);
      if (pickupTimeText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null views; only now is the root cast to
      // LinearLayout.
      return new ActivityVerifyorderResultBinding((LinearLayout) rootView, oneButton, threeButton,
          twoButton, icon, fourLayout, oneLayout, threeLayout, twoLayout, toolbar, failText,
          foodInfoText, nameText, orderMoneyText, orderStatusText, orderIdText, phoneText, tipText,
          tipsText, verifyTimeText, pickupTimeText);
    }
    // If tv_tip is absent, for example, viewId is R.id.tv_tip and the message ends in id/tv_tip,
    // even when later views are missing too.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityVerifyorderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyorderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is attached below only when attachToParent is
    // true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_verifyorder_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
