/*
 * Gives typed access to four views of the subclassfity_dialog layout under a RelativeLayout root.
 * inflate creates the tree and hands it to bind, which looks up a Button, two EditText fields and
 * a TextView by ID and builds the holder only once all four are found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class SubclassfityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the Button whose ID is R.id.btn_commit.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText classfityNameInput;

  @NonNull
  public final EditText classfityTagInput;

  @NonNull
  public final TextView dialogTitle;

  private SubclassfityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull EditText classfityNameInput,
      @NonNull EditText classfityTagInput, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.classfityNameInput = classfityNameInput;
    this.classfityTagInput = classfityTagInput;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubclassfityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubclassfityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the return value the inflated
    // RelativeLayout, and attachment happens below only when asked for, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subclassfity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubclassfityDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run btn_commit, et_classfity_name, et_classfity_tag, tv_dialog_title; if both
      // EditText views are missing, the exception names et_classfity_name because the first
      // failure breaks out.
      id = R.id.btn_commit;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.et_classfity_name;
      EditText classfityNameInput = rootView.findViewById(id);
      if (classfityNameInput == null) {
        break missingId;
      }

      id = R.id.et_classfity_tag;
      EditText classfityTagInput = rootView.findViewById(id);
      if (classfityTagInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field is non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new SubclassfityDialogBinding((RelativeLayout) rootView, cancelButton,
          classfityNameInput, classfityTagInput, dialogTitle);
    }
    // id still holds the ID whose lookup failed, rendered by getResourceName as package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
