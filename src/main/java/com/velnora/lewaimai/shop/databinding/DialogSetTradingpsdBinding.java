/*
 * Binds three text views of the dialog_set_tradingpsd layout to final fields. Each inflate
 * overload passes the root to bind. bind looks up tv_one, tv_tips and tv_two in order, throws
 * naming the first absent one, and otherwise casts the root to LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogSetTradingpsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView stepTwo;

  /**
   * The order is tv_one, tv_tips, tv_two, stored as stepOne, tips and stepTwo. All are TextView,
   * so the call in bind must keep this order or the fields swap silently.
   */
  private DialogSetTradingpsdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOne,
      @NonNull TextView tvTips, @NonNull TextView tvTwo) {
    this.root = rootView;
    this.stepOne = tvOne;
    this.tips = tvTips;
    this.stepTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSetTradingpsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTradingpsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attachToRoot is false so the layout root
    // comes back for bind. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_set_tradingpsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTradingpsdBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: a layout missing both tv_one and tv_two names
      // tv_one.
      id = R.id.tv_one;
      TextView stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView stepTwo = rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      return new DialogSetTradingpsdBinding((LinearLayout) rootView, stepOne, tips, stepTwo);
    }
    // id still holds the id that failed. For example, with tv_one present but tv_tips absent, the
    // message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
