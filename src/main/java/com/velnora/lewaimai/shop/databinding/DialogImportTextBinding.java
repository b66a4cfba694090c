/*
 * Wraps the dialog_import_text layout: two buttons, an image view and a text view under a
 * LinearLayout, each exposed as a final public field. bind checks the four children in a fixed
 * order, dialog_cancel, dialog_confirm, iv_img and tv_input_name, and reports only the first one
 * that is absent. The inflate overloads create the tree and delegate to bind, so the same check
 * guards both paths.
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

public final class DialogImportTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvInputName;

  private DialogImportTextBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogConfirm, @NonNull ImageView ivImg, @NonNull TextView tvInputName) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.ivImg = ivImg;
    this.tvInputName = tvInputName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then attached by hand, so root is the layout's top
    // view; passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_import_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportTextBinding bind(@NonNull View rootView) {
    int id;
    // Example: if dialog_cancel and dialog_confirm are found but iv_img is not, the block is left
    // with id equal to R.id.iv_img, tv_input_name is never searched, and the thrown message names
    // iv_img.
    missingId: {
      id = R.id.dialog_cancel;
      Button dialogCancel = (Button) rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = (Button) rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_input_name;
      TextView tvInputName = (TextView) rootView.findViewById(id);
      if (tvInputName == null) {
        break missingId;
      }

      // The casts above also throw ClassCastException if a view with a matching id has another
      // type, for instance if iv_img is not an ImageView.
      return new DialogImportTextBinding((LinearLayout) rootView, dialogCancel, dialogConfirm, ivImg,
          tvInputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
