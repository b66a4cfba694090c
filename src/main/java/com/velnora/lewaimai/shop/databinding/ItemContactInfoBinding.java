/*
 * Binds the item_contact_info layout: a phone icon, a divider view and two label/value text pairs
 * for name and phone. bind resolves six children in a fixed order and stops at the first absent
 * one. Only when all are found does it build the binding through the private constructor, so every
 * public field is non-null once an instance exists.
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

public final class ItemContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * Typed as plain View because bind looks up line3 without a narrower class; a view of any type
   * with that id satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView phoneValue;

  /**
   * Parameter order must match the argument order in bind, since several arguments share the
   * TextView type and a swap would compile yet wire the wrong views.
   */
  private ItemContactInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull View line3, @NonNull TextView tvName, @NonNull TextView tvNameValue,
      @NonNull TextView tvPhoneName, @NonNull TextView tvPhoneValue) {
    this.root = rootView;
    this.phoneIcon = ivPhone;
    this.divider = line3;
    this.name = tvName;
    this.nameValue = tvNameValue;
    this.phoneName = tvPhoneName;
    this.phoneValue = tvPhoneValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and attached explicitly, so the view passed to bind is always
    // the inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.item_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInfoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the missing one.
    int id;
    // Example: a layout missing only tv_phone_name passes the first four checks, sets id to that
    // view and breaks, so the message names tv_phone_name.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      TextView tvPhoneName = rootView.findViewById(id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_phone_value;
      TextView tvPhoneValue = rootView.findViewById(id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      return new ItemContactInfoBinding((LinearLayout) rootView, ivPhone, line3, tvName,
          tvNameValue, tvPhoneName, tvPhoneValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
