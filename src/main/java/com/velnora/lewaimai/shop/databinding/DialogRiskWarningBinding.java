/*
 * Gives typed, non-null access to the six text views of the dialog_risk_warning layout. Both
 * inflate overloads end in bind, which looks up each id in a fixed order. It either builds the
 * binding or throws for the first id it cannot find. The root must be a LinearLayout, because bind
 * casts it. All fields are final and are set once in the private constructor, so one binding
 * always refers to the views of a single inflated tree.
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

public final class DialogRiskWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView gotoSettingBtn;

  @NonNull
  public final TextView ignoreBtn;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView stepThree;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView stepTwo;

  /**
   * The parameters are named after the layout ids, while the fields use shorter names. For
   * example, tv_dialog_risk_warning_one lands in stepOne and tv_dialog_risk_warning_two in
   * stepTwo. All six are TextView, so the argument order in bind must match this list exactly, or
   * views are silently swapped.
   */
  private DialogRiskWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogRiskWarningGotoSettingBtn,
      @NonNull TextView tvDialogRiskWarningIgnoreBtn, @NonNull TextView tvDialogRiskWarningOne,
      @NonNull TextView tvDialogRiskWarningThree, @NonNull TextView tvDialogRiskWarningTitle,
      @NonNull TextView tvDialogRiskWarningTwo) {
    this.root = rootView;
    this.gotoSettingBtn = tvDialogRiskWarningGotoSettingBtn;
    this.ignoreBtn = tvDialogRiskWarningIgnoreBtn;
    this.stepOne = tvDialogRiskWarningOne;
    this.stepThree = tvDialogRiskWarningThree;
    this.title = tvDialogRiskWarningTitle;
    this.stepTwo = tvDialogRiskWarningTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root that got no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. attachToRoot is false
    // so inflate returns the layout root rather than the parent, which is the view bind needs.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskWarningBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.tv_dialog_risk_warning_goto_setting_btn;
      TextView gotoSettingBtn = rootView.findViewById(id);
      if (gotoSettingBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_risk_warning_ignore_btn;
      TextView ignoreBtn = rootView.findViewById(id);
      if (ignoreBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_risk_warning_one;
      TextView stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.tv_dialog_risk_warning_three;
      TextView stepThree = rootView.findViewById(id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_risk_warning_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dialog_risk_warning_two;
      TextView stepTwo = rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      return new DialogRiskWarningBinding((LinearLayout) rootView, gotoSettingBtn, ignoreBtn,
          stepOne, stepThree, title, stepTwo);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. If only the ignore button is absent, the goto-setting check passes and the message
    // names tv_dialog_risk_warning_ignore_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
