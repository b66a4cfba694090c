/*
 * Gives typed access to the views of the activity_bind_phone layout: two EditTexts with two
 * TextViews, a Button, a LinearLayout and a CustomToolbar. Both inflate overloads build the tree
 * and hand it to bind, which resolves every view by ID before the private constructor stores them
 * in final fields. getRoot then returns the outer LinearLayout. No text is read and no listener is
 * set here; callers do that through the public fields.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final LinearLayout linearLayoutPhoneRegistration;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * The two EditText arguments share a type, and so do the two TextView arguments, so passing them
   * in the wrong order would still compile. bind keeps edt_code before edt_phone and tv_code
   * before tv_phone to match these parameters.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull EditText editTextCode, @NonNull EditText editTextPhone,
      @NonNull LinearLayout linearLayoutPhoneRegistration, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.editTextCode = editTextCode;
    this.editTextPhone = editTextPhone;
    this.linearLayoutPhoneRegistration = linearLayoutPhoneRegistration;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the root is added to
    // parent just below. That keeps the inflated view the layout root that bind searches and
    // casts. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findViewById takes its return type from this variable. A view with this ID that is not a
      // Button therefore throws ClassCastException on this line, before the null check is reached.
      Button buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText editTextCode = rootView.findViewById(id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout linearLayoutPhoneRegistration = rootView.findViewById(id);
      if (linearLayoutPhoneRegistration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, buttonOk, editTextCode,
          editTextPhone, linearLayoutPhoneRegistration, toolbar, tvCode, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
