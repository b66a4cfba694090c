/*
 * Binds the seven child views of the activity_add_new_jian layout to final fields under a
 * LinearLayout root. inflate builds the layout and delegates to bind, which looks each view up by
 * id and creates the binding only if all were found. A missing id raises a NullPointerException
 * that names it, so a created instance never holds a null field.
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

public final class ActivityAddNewJianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText budget;

  @NonNull
  public final EditText name;

  /**
   * Bound to et_youhui; budget and name bind et_budget and et_name in the same way.
   */
  @NonNull
  public final EditText youhui;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only once all seven
   * views are present.
   */
  private ActivityAddNewJianBinding(@NonNull LinearLayout rootView, @NonNull EditText budget,
      @NonNull EditText name, @NonNull EditText youhui, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvAdd, @NonNull TextView tvStart, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.budget = budget;
    this.name = name;
    this.youhui = youhui;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewJianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new layout root and not the parent.
    // Attaching happens below only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_new_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewJianBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by resource name.
    int id;
    // Each break leaves the block with id still set to the view that was not found, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.et_budget;
      EditText budget = (EditText) rootView.findViewById(id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.et_youhui;
      EditText youhui = (EditText) rootView.findViewById(id);
      if (youhui == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = (TextView) rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityAddNewJianBinding((LinearLayout) rootView, budget, name, youhui, toolbar,
          tvAdd, tvStart, tvStop);
    }
    // The lookups go in alphabetical order of id, so the reported name is the first missing one in
    // that order; for example, missing et_youhui and tv_add reports id/et_youhui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
