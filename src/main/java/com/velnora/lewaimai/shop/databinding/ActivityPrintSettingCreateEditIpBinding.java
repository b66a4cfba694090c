/*
 * Binds a layout holding five text inputs, two linear layouts, a CustomToolbar and two text views
 * to typed fields under a LinearLayout root. inflate builds the view tree from the layout
 * resource, then bind finds each child by ID and passes them to the private constructor. A binding
 * exists only when all ten children are found; otherwise bind throws naming the first missing ID.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityPrintSettingCreateEditIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four numbered inputs hold et_create_edit_ip_one through _four; fields are declared in
   * alphabetical order, so four comes first and the declaration order says nothing about on-screen
   * order.
   */
  @NonNull
  public final EditText fourEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText oneEditText;

  @NonNull
  public final EditText threeEditText;

  @NonNull
  public final EditText twoEditText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * A TextView is bound for tv_create_edit_ip_save_btn, so the layout element must be a TextView
   * or a subclass such as Button for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final TextView typeText;

  private ActivityPrintSettingCreateEditIpBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateEditIpFour, @NonNull EditText etCreateEditIpName,
      @NonNull EditText etCreateEditIpOne, @NonNull EditText etCreateEditIpThree,
      @NonNull EditText etCreateEditIpTwo, @NonNull LinearLayout llCreateEditIpInput,
      @NonNull LinearLayout llCreateEditIpType, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvCreateEditIpSaveBtn, @NonNull TextView tvCreateEditIpType) {
    this.rootView = rootView;
    this.fourEditText = etCreateEditIpFour;
    this.nameEditText = etCreateEditIpName;
    this.oneEditText = etCreateEditIpOne;
    this.threeEditText = etCreateEditIpThree;
    this.twoEditText = etCreateEditIpTwo;
    this.inputLayout = llCreateEditIpInput;
    this.typeLayout = llCreateEditIpType;
    this.toolbar = toolbar;
    this.saveButtonText = tvCreateEditIpSaveBtn;
    this.typeText = tvCreateEditIpType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingCreateEditIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingCreateEditIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // params, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_print_setting_create_edit_ip, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingCreateEditIpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_create_edit_ip_four;
      EditText etCreateEditIpFour = rootView.findViewById(id);
      if (etCreateEditIpFour == null) {
        break missingId;
      }

      id = R.id.et_create_edit_ip_name;
      EditText etCreateEditIpName = rootView.findViewById(id);
      if (etCreateEditIpName == null) {
        break missingId;
      }

      id = R.id.et_create_edit_ip_one;
      EditText etCreateEditIpOne = rootView.findViewById(id);
      if (etCreateEditIpOne == null) {
        break missingId;
      }

      id = R.id.et_create_edit_ip_three;
      EditText etCreateEditIpThree = rootView.findViewById(id);
      if (etCreateEditIpThree == null) {
        break missingId;
      }

      id = R.id.et_create_edit_ip_two;
      EditText etCreateEditIpTwo = rootView.findViewById(id);
      if (etCreateEditIpTwo == null) {
        break missingId;
      }

      id = R.id.ll_create_edit_ip_input;
      LinearLayout llCreateEditIpInput = rootView.findViewById(id);
      if (llCreateEditIpInput == null) {
        break missingId;
      }

      id = R.id.ll_create_edit_ip_type;
      LinearLayout llCreateEditIpType = rootView.findViewById(id);
      if (llCreateEditIpType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_edit_ip_save_btn;
      TextView tvCreateEditIpSaveBtn = rootView.findViewById(id);
      if (tvCreateEditIpSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_create_edit_ip_type;
      TextView tvCreateEditIpType = rootView.findViewById(id);
      if (tvCreateEditIpType == null) {
        break missingId;
      }

      // The root cast means a root that is not a LinearLayout throws ClassCastException even when
      // every child was found.
      return new ActivityPrintSettingCreateEditIpBinding((LinearLayout) rootView, etCreateEditIpFour,
          etCreateEditIpName, etCreateEditIpOne, etCreateEditIpThree, etCreateEditIpTwo,
          llCreateEditIpInput, llCreateEditIpType, toolbar, tvCreateEditIpSaveBtn, tvCreateEditIpType);
    }
    // id still holds the failed lookup's ID because each step assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
