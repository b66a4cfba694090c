/*
 * Binds the dialog_peisong_type layout, which holds a title text, three rows each paired with an
 * ImageView, and cancel and confirm texts. inflate builds the view tree and passes it to bind,
 * which looks up all nine children in a fixed order. The binding exists only when every child is
 * found, and getRoot returns the LinearLayout root.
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

public final class DialogPeisongTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids: selectImageN comes from img_select_N, selectLayoutN from
   * ll_select_N, and the three text fields from tv_cancel, tv_confirm and tv_dialog_name.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView dialogNameText;

  @NonNull
  public final ImageView selectImage1;

  @NonNull
  public final ImageView selectImage2;

  @NonNull
  public final ImageView selectImage3;

  @NonNull
  public final LinearLayout selectLayout1;

  @NonNull
  public final LinearLayout selectLayout2;

  @NonNull
  public final LinearLayout selectLayout3;

  /**
   * The parameters come in the order images, layouts, texts, which is not the field declaration
   * order. bind must pass its arguments in this parameter order, because swapping two arguments of
   * the same type would still compile but connect the wrong views.
   */
  private DialogPeisongTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect1,
      @NonNull ImageView imgSelect2, @NonNull ImageView imgSelect3,
      @NonNull LinearLayout llSelect1, @NonNull LinearLayout llSelect2,
      @NonNull LinearLayout llSelect3, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDialogName) {
    this.rootView = rootView;
    this.selectImage1 = imgSelect1;
    this.selectImage2 = imgSelect2;
    this.selectImage3 = imgSelect3;
    this.selectLayout1 = llSelect1;
    this.selectLayout2 = llSelect2;
    this.selectLayout3 = llSelect3;
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.dialogNameText = tvDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeisongTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeisongTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the step below, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_peisong_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeisongTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one reached is
      // reported; with both img_select_3 and tv_cancel absent, the message names img_select_3.
      id = R.id.img_select_1;
      ImageView imgSelect1 = rootView.findViewById(id);
      if (imgSelect1 == null) {
        break missingId;
      }

      id = R.id.img_select_2;
      ImageView imgSelect2 = rootView.findViewById(id);
      if (imgSelect2 == null) {
        break missingId;
      }

      id = R.id.img_select_3;
      ImageView imgSelect3 = rootView.findViewById(id);
      if (imgSelect3 == null) {
        break missingId;
      }

      id = R.id.ll_select_1;
      LinearLayout llSelect1 = rootView.findViewById(id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = R.id.ll_select_2;
      LinearLayout llSelect2 = rootView.findViewById(id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = R.id.ll_select_3;
      LinearLayout llSelect3 = rootView.findViewById(id);
      if (llSelect3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = rootView.findViewById(id);
      if (tvDialogName == null) {
        break missingId;
      }

      return new DialogPeisongTypeBinding((LinearLayout) rootView, imgSelect1, imgSelect2,
          imgSelect3, llSelect1, llSelect2, llSelect3, tvCancel, tvConfirm, tvDialogName);
    }
    // getResourceName turns the last id tried into its qualified package:id/name form before it is
    // appended to the message; an id with no resource entry would throw from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
