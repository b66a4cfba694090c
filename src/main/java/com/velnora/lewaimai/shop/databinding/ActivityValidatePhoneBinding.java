/*
 * Binds the activity_validate_phone layout, whose LinearLayout root holds a Button, an EditText, a
 * CustomToolbar and two TextViews. inflate builds the layout and hands the root to bind. bind
 * finds the five views by ID in a fixed order, then stores them in a holder of final fields. If
 * any view is absent, bind throws an exception that names the first missing ID.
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

public final class ActivityValidatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView phoneLabel;

  private ActivityValidatePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull EditText codeInput, @NonNull CustomToolbar toolbar, @NonNull TextView codeLabel,
      @NonNull TextView phoneLabel) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.codeInput = codeInput;
    this.toolbar = toolbar;
    this.codeLabel = codeLabel;
    this.phoneLabel = phoneLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidatePhoneBinding bind(@NonNull View rootView) {
    // Starting with btn_ok, viewId tracks the lookup in progress, so a break leaves it naming the
    // view that was missing.
    int viewId = R.id.btn_ok;
    // Breaking out of this labeled block skips the constructor and reaches the exception below.
    missingId: {
      Button okButton = rootView.findViewById(R.id.btn_ok);
      if (okButton == null) {
        break missingId;
      }

      viewId = R.id.edt_code;
      EditText codeInput = rootView.findViewById(R.id.edt_code);
      if (codeInput == null) {
        break missingId;
      }

      viewId = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      viewId = R.id.tv_code;
      TextView codeLabel = rootView.findViewById(R.id.tv_code);
      if (codeLabel == null) {
        break missingId;
      }

      viewId = R.id.tv_phone;
      TextView phoneLabel = rootView.findViewById(R.id.tv_phone);
      if (phoneLabel == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a missing view is reported before a
      // wrong root type would be.
      return new ActivityValidatePhoneBinding((LinearLayout) rootView, okButton, codeInput, toolbar,
          codeLabel, phoneLabel);
    }
    // getResourceName turns the integer ID into its readable name, for example
    // <package>:id/edt_code when the code field is absent.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false keeps the return value the new root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_validate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
