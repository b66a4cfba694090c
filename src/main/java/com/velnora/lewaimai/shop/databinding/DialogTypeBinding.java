/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes its two ImageView children and
 * two LinearLayout children as fields. Callers get an instance in one of two ways: through either
 * inflate overload, which inflates R.layout.dialog_type and hands the root to bind, or by calling
 * bind on a view that is already inflated. bind looks up each child by id in a fixed order. It
 * then either builds the binding or throws an exception that names the first id it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgSelect1;

  @NonNull
  public final ImageView imgSelect2;

  @NonNull
  public final LinearLayout llSelect1;

  @NonNull
  public final LinearLayout llSelect2;

  private DialogTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect1,
      @NonNull ImageView imgSelect2, @NonNull LinearLayout llSelect1,
      @NonNull LinearLayout llSelect2) {
    this.root = rootView;
    this.imgSelect1 = imgSelect1;
    this.imgSelect2 = imgSelect2;
    this.llSelect1 = llSelect1;
    this.llSelect2 = llSelect2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, and bind needs that root. Attaching is then done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // id being searched, so the message names the first missing view. For example, if img_select_1
    // is found but img_select_2 is not, the message names img_select_2.
    missingId: {
      id = R.id.img_select_1;
      ImageView imgSelect1 = (ImageView) rootView.findViewById(id);
      if (imgSelect1 == null) {
        break missingId;
      }

      id = R.id.img_select_2;
      ImageView imgSelect2 = (ImageView) rootView.findViewById(id);
      if (imgSelect2 == null) {
        break missingId;
      }

      id = R.id.ll_select_1;
      LinearLayout llSelect1 = (LinearLayout) rootView.findViewById(id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = R.id.ll_select_2;
      LinearLayout llSelect2 = (LinearLayout) rootView.findViewById(id);
      if (llSelect2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogTypeBinding((LinearLayout) rootView, imgSelect1, imgSelect2, llSelect1,
          llSelect2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
