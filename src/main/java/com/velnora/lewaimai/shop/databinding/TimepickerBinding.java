/*
 * Binds the timepicker layout: five TimeWheelView wheels for year, month, day, hour and minute,
 * plus two buttons, under a LinearLayout root. inflate creates the tree and passes its root to
 * bind, which finds the seven views by ID one after another and returns a holder only once all are
 * present. Any absent view ends the search and raises a NullPointerException that names it, so no
 * partly filled holder is ever created.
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

public final class TimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeWheelView dayWheel;

  @NonNull
  public final TimeWheelView hourWheel;

  /**
   * Looked up under R.id.min.
   */
  @NonNull
  public final TimeWheelView minuteWheel;

  @NonNull
  public final TimeWheelView monthWheel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button ensureButton;

  @NonNull
  public final TimeWheelView yearWheel;

  private TimepickerBinding(@NonNull LinearLayout rootView, @NonNull TimeWheelView dayWheel,
      @NonNull TimeWheelView hourWheel, @NonNull TimeWheelView minuteWheel,
      @NonNull TimeWheelView monthWheel, @NonNull Button cancelButton,
      @NonNull Button ensureButton, @NonNull TimeWheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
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
  public static TimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new root instead of the parent; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.timepicker, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order is day, hour, min, month, time_cancel, time_ensure, year; with hour and year both
      // missing, the exception names hour, since the first failed lookup breaks out and skips the
      // rest.
      id = R.id.day;
      TimeWheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      TimeWheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min;
      TimeWheelView minuteWheel = rootView.findViewById(id);
      if (minuteWheel == null) {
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

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new TimepickerBinding((LinearLayout) rootView, dayWheel, hourWheel, minuteWheel,
          monthWheel, cancelButton, ensureButton, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
