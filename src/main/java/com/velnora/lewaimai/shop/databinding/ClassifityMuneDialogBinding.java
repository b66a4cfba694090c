/*
 * Binds the classifity_mune_dialog layout, whose root must be a LinearLayout holding a cancel text
 * and three clickable rows. inflate creates the tree without attaching it, optionally adds it to a
 * parent, then calls bind. bind resolves the four children in a fixed order and throws, naming the
 * first one absent.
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

public final class ClassifityMuneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final LinearLayout subClassifyLayout;

  private ClassifityMuneDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llRemove,
      @NonNull LinearLayout llSubClassify) {
    this.rootView = rootView;
    this.cancelText = cancel;
    this.editLayout = llEdit;
    this.removeLayout = llRemove;
    this.subClassifyLayout = llSubClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifityMuneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifityMuneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets it supply layout params without adding the
    // view twice. The add happens explicitly below.
    View root = inflater.inflate(R.layout.classifity_mune_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifityMuneDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves id on the failing lookup, so the code after the block can turn it into a
    // resource name. Found views fall out of scope, and only the success path returns them.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout llRemove = rootView.findViewById(id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.ll_sub_classify;
      LinearLayout llSubClassify = rootView.findViewById(id);
      if (llSubClassify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new ClassifityMuneDialogBinding((LinearLayout) rootView, cancel, llEdit, llRemove,
          llSubClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
