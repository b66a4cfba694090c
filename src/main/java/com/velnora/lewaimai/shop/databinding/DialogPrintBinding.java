/*
 * Binds the dialog_print layout: a title text and two rows, each with a row layout and an
 * ImageView. bind resolves the five children in a fixed order and builds the binding only when all
 * of them exist, so holders of this object can use each field directly. Both inflate overloads
 * create the view tree first and then go through bind.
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

public final class DialogPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNameText;

  @NonNull
  public final ImageView selectImage1;

  @NonNull
  public final ImageView selectImage2;

  @NonNull
  public final LinearLayout selectLayout1;

  @NonNull
  public final LinearLayout selectLayout2;

  /**
   * Parameters arrive as images, then layouts, then the title, while the fields are declared title
   * first. The call in bind matches this parameter order, and swapping two same-typed arguments
   * would compile but connect the wrong views.
   */
  private DialogPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect1,
      @NonNull ImageView imgSelect2, @NonNull LinearLayout llSelect1,
      @NonNull LinearLayout llSelect2, @NonNull TextView tvDialogName) {
    this.rootView = rootView;
    this.selectImage1 = imgSelect1;
    this.selectImage2 = imgSelect2;
    this.selectLayout1 = llSelect1;
    this.selectLayout2 = llSelect2;
    this.dialogNameText = tvDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: with img_select_2 and tv_dialog_name
      // both missing, the exception names img_select_2.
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

      id = R.id.tv_dialog_name;
      TextView tvDialogName = rootView.findViewById(id);
      if (tvDialogName == null) {
        break missingId;
      }

      return new DialogPrintBinding((LinearLayout) rootView, imgSelect1, imgSelect2, llSelect1,
          llSelect2, tvDialogName);
    }
    // The id that failed is turned into its qualified resource name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
