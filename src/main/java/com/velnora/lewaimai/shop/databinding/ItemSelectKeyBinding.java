/*
 * Binds item_select_key: a LinearLayout root holding one EditText and three LinearLayouts with IDs
 * ll_add, ll_content and ll_delete. inflate creates the root and passes it to bind, and bind alone
 * wraps an existing one. bind resolves the four children in a fixed order and stops at the first
 * absent one with a NullPointerException naming its ID. Every field of a returned binding is
 * therefore non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemSelectKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from R.id.ll_delete; despite its field name it is a LinearLayout, so it exposes only
   * View and LinearLayout methods.
   */
  @NonNull
  public final LinearLayout deleteButton;

  /**
   * Bound from R.id.ll_add and, like deleteButton, typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final EditText nameEdit;

  /**
   * Parameters follow the lookup order in bind (nameEdit, addButton, contentLayout, deleteButton),
   * not the field order. The three LinearLayout arguments share a type, so a swap here would
   * compile unnoticed.
   */
  private ItemSelectKeyBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit,
      @NonNull LinearLayout addButton, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout deleteButton) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done below so the binding wraps the
    // item root, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectKeyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if both ll_content and ll_delete are absent, the block exits at ll_content and
    // only that ID appears in the message.
    missingId: {
      id = R.id.et_name;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout addButton = (LinearLayout) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteButton = (LinearLayout) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // Casting the root assumes item_select_key has a LinearLayout at its top.
      return new ItemSelectKeyBinding((LinearLayout) rootView, nameEdit, addButton,
          contentLayout, deleteButton);
    }
    // Turns the stored integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
