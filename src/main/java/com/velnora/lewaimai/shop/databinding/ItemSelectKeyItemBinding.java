/*
 * Binds item_select_key_item: a LinearLayout root holding two EditTexts, an ImageView, a
 * LinearLayout and a TextView. Both inflate overloads create a fresh root and end in bind, which
 * resolves the five children by ID in a fixed order. If one is absent, bind throws
 * NullPointerException naming the first such ID; otherwise it returns a binding whose fields are
 * all non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemSelectKeyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.iv_delete as an ImageView.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final EditText priceEdit;

  /**
   * Bound from R.id.ll_open as a LinearLayout.
   */
  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final EditText valueEdit;

  /**
   * Parameters follow the lookup order in bind, with the two EditTexts first, not the field order.
   * priceEdit and valueEdit share a type, so swapping them here would compile but cross the two
   * fields.
   */
  private ItemSelectKeyItemBinding(@NonNull LinearLayout rootView, @NonNull EditText priceEdit,
      @NonNull EditText valueEdit, @NonNull ImageView deleteIcon, @NonNull LinearLayout openLayout,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.priceEdit = priceEdit;
    this.valueEdit = valueEdit;
    this.deleteIcon = deleteIcon;
    this.openLayout = openLayout;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below so bind works on the item root.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectKeyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the ID that was
    // absent; for example, a missing ll_open leaves id at R.id.ll_open.
    missingId: {
      id = R.id.et_price;
      EditText priceEdit = (EditText) rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText valueEdit = (EditText) rootView.findViewById(id);
      if (valueEdit == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout openLayout = (LinearLayout) rootView.findViewById(id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root cast assumes item_select_key_item starts with a LinearLayout; another root type
      // throws ClassCastException.
      return new ItemSelectKeyItemBinding((LinearLayout) rootView, priceEdit, valueEdit,
          deleteIcon, openLayout, status);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
