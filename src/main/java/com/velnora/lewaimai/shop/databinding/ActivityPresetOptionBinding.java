/*
 * Holds typed references to the views of the preset-option screen, including a nested
 * DialogPresetTipsBinding for the subtree found under dialog_tips. The inflate methods inflate the
 * layout and pass its root to bind. bind looks up each view by id in order and wraps the tips
 * subtree through DialogPresetTipsBinding.bind. It then returns a holder with every field set, or
 * throws naming the first id it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityPresetOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox onlyCheckBox;

  /**
   * A binding object rather than a view: it wraps the dialog_tips subtree and gives access to that
   * subtree's own views.
   */
  @NonNull
  public final DialogPresetTipsBinding tipsBinding;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView addInputText;

  @NonNull
  public final TextView addSelectText;

  @NonNull
  public final TextView saveText;

  private ActivityPresetOptionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOnly,
      @NonNull DialogPresetTipsBinding dialogTips, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivTips, @NonNull LinearLayout llContent, @NonNull TextView tvAddInput,
      @NonNull TextView tvAddSelect, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.onlyCheckBox = cbOnly;
    this.tipsBinding = dialogTips;
    this.backLayout = ivBack;
    this.tipsImage = ivTips;
    this.contentLayout = llContent;
    this.addInputText = tvAddInput;
    this.addSelectText = tvAddSelect;
    this.saveText = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_preset_option, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresetOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_only;
      CheckBox cbOnly = rootView.findViewById(R.id.cb_only);
      if (cbOnly == null) {
        break missingId;
      }

      // The generic View type is enough here because this view is only checked for null and then
      // handed to the nested binding.
      id = R.id.dialog_tips;
      View dialogTips = rootView.findViewById(R.id.dialog_tips);
      if (dialogTips == null) {
        break missingId;
      }
      // Runs only after dialog_tips was found, and the nested bind looks only inside that subtree.
      // Anything it throws propagates unchanged rather than becoming this method's missing-view
      // message.
      DialogPresetTipsBinding binding_dialogTips = DialogPresetTipsBinding.bind(dialogTips);

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(R.id.iv_tips);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_add_input;
      TextView tvAddInput = rootView.findViewById(R.id.tv_add_input);
      if (tvAddInput == null) {
        break missingId;
      }

      id = R.id.tv_add_select;
      TextView tvAddSelect = rootView.findViewById(R.id.tv_add_select);
      if (tvAddSelect == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityPresetOptionBinding((LinearLayout) rootView, cbOnly, binding_dialogTips,
          ivBack, ivTips, llContent, tvAddInput, tvAddSelect, tvSave);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
