/*
 * Binds the activity_merchant_note layout, whose LinearLayout root contains a Button, an EditText,
 * a CustomToolbar and a TextView. Both inflate overloads go through bind, which checks each of the
 * four ids in turn and throws for the first absent one. On success the views are stored once in
 * final fields, and callers read them directly.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityMerchantNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final EditText edtWord;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvWord;

  /**
   * Private constructor, so the null checks in bind are the only path to an instance.
   */
  private ActivityMerchantNoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnWrite,
      @NonNull EditText edtWord, @NonNull CustomToolbar toolbar, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnWrite = btnWrite;
    this.edtWord = edtWord;
    this.toolbar = toolbar;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to addView, so it happens
    // after inflation finishes.
    View root = inflater.inflate(R.layout.activity_merchant_note, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantNoteBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_write;
      // The lookup covers rootView itself and all descendants and returns the first match. A view
      // of another class under this id makes the assignment throw ClassCastException.
      Button btnWrite = rootView.findViewById(id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.edt_word;
      EditText edtWord = rootView.findViewById(id);
      if (edtWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ActivityMerchantNoteBinding((LinearLayout) rootView, btnWrite, edtWord, toolbar,
          tvWord);
    }
    // If btn_write and edt_word exist but toolbar does not, id still equals R.id.toolbar here, so
    // the exception names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
