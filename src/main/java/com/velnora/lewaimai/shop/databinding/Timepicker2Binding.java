/*
 * Binds the timepicker2 layout, which holds year, month and day TimeWheelView wheels and two
 * buttons under a LinearLayout root. inflate builds the tree from the resource and forwards it to
 * bind. bind fetches the five views by ID, breaking out to a NullPointerException on the first
 * missing one, and otherwise returns a holder with every field set. Unlike TimepickerBinding, it
 * looks up no hour or minute wheels.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.wheeltime.TimeWheelView;

public final class Timepicker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeWheelView dayWheel;

  @NonNull
  public final TimeWheelView monthWheel;

  /**
   * Bound to R.id.time_cancel; ensureButton below comes from R.id.time_ensure.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button ensureButton;

  @NonNull
  public final TimeWheelView yearWheel;

  private Timepicker2Binding(@NonNull LinearLayout rootView, @NonNull TimeWheelView dayWheel,
      @NonNull TimeWheelView monthWheel, @NonNull Button cancelButton,
      @NonNull Button ensureButton, @NonNull TimeWheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.cancelButton = cancelButton;
    this.ensureButton = ensureButton;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Timepicker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Timepicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout params for it while returning the
    // inflated root, which bind then casts.
    View root = inflater.inflate(R.layout.timepicker2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Timepicker2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is day, month, time_cancel, time_ensure, year; if month and year are both
      // absent, the message names month.
      id = R.id.day;
      TimeWheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.month;
      TimeWheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.time_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.time_ensure;
      Button ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.year;
      TimeWheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      return new Timepicker2Binding((LinearLayout) rootView, dayWheel, monthWheel, cancelButton,
          ensureButton, yearWheel);
    }
    // getResourceName turns the failing id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
