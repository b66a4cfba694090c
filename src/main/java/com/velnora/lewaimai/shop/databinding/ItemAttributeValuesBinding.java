/*
 * Wraps the item_attribute_values layout, exposing two EditTexts, a CheckBox and two TextViews as
 * final fields. Views come from inflate or from a root the caller supplies. bind requires all five
 * IDs to be present under a LinearLayout root before it builds the binding.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemAttributeValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from the iv_attribute ID but typed as CheckBox, so the layout must declare that ID on a
   * CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox attributeCheckBox;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView delValueText;

  @NonNull
  public final EditText priceInput;

  /**
   * The two EditTexts and the two TextViews are adjacent same-typed parameters, so a call that
   * swaps either pair compiles and binds the wrong views.
   */
  private ItemAttributeValuesBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etPrice, @NonNull CheckBox ivAttribute, @NonNull TextView tvCount,
      @NonNull TextView tvDelValue) {
    this.root = rootView;
    this.contentInput = etContent;
    this.priceInput = etPrice;
    this.attributeCheckBox = ivAttribute;
    this.countText = tvCount;
    this.delValueText = tvDelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAttributeValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, as the one-argument overload passes; it is dereferenced only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_attribute_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeValuesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order et_content, et_price, iv_attribute, tv_count, tv_del_value; on a
    // break, id holds the first absent one, so a layout missing both tv_count and et_price reports
    // et_price.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_attribute;
      // A view with this ID that is not a CheckBox fails at this assignment with
      // ClassCastException, before the null check.
      CheckBox ivAttribute = rootView.findViewById(id);
      if (ivAttribute == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_del_value;
      TextView tvDelValue = rootView.findViewById(id);
      if (tvDelValue == null) {
        break missingId;
      }

      return new ItemAttributeValuesBinding((LinearLayout) rootView, etContent, etPrice,
          ivAttribute, tvCount, tvDelValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
