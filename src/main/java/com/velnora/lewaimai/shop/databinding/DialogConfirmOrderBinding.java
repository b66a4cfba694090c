/*
 * Binds the confirm-order dialog layout: a LinearLayout root with cancel and confirm buttons plus
 * two text views, one for the tips content and one for the top tips. Both inflate overloads lead
 * to bind, which resolves the four children in a fixed order and creates the binding only when
 * every one is found. On the first failed lookup bind throws, with the resource name of that ID in
 * the message. Fields are final and non-null, so callers can use them without null checks.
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

public final class DialogConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to dialog_cancel, the same ID the call-phone and printer dialogs use for their cancel
   * button.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tipsContentText;

  @NonNull
  public final TextView topTipsText;

  private DialogConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogConfirm, @NonNull TextView tvTipsContent, @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.cancelButton = dialogCancel;
    this.confirmButton = dialogConfirm;
    this.tipsContentText = tvTipsContent;
    this.topTipsText = tvTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent, no attaching, and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The view is attached below, and only when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      Button dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      // If both buttons are found but tv_tips_content is missing, id equals R.id.tv_tips_content
      // at the break, and that is the name reported.
      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException after
      // all four lookups have succeeded.
      return new DialogConfirmOrderBinding((LinearLayout) rootView, dialogCancel, dialogConfirm,
          tvTipsContent, tvTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
