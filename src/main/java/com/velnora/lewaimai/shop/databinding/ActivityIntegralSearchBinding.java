/*
 * Binds the activity_integral_search layout to four typed views: two Buttons, an EditText and a
 * CustomToolbar. inflate creates the tree and hands its root to bind. bind resolves each id in
 * order and stores the views with the root in final fields. A missing id makes bind throw rather
 * than return a binding.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityIntegralSearchBinding implements ViewBinding {
  /**
   * Root of the tree, which bind casts to LinearLayout; the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Only bind calls this, after all four views were found, so every field is non-null.
   */
  private ActivityIntegralSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull EditText etPhone, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent; parent,
    // if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_integral_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it in the error.
    int id;
    missingId: {
      // Checked in this order: btn_reset first, then btn_search, et_phone and toolbar. Only the
      // first absent one is reported.
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIntegralSearchBinding((LinearLayout) rootView, btnReset, btnSearch,
          etPhone, toolbar);
    }
    // id holds the id of the failed lookup. If et_phone is missing, the message ends with a name
    // of the form package:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
