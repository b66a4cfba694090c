/*
 * Binds a confirm Button and two TimePickers from the dialog_select_time layout to final fields.
 * The inflate overloads lead into bind. bind looks up bt_confirm, tp_end_time and tp_start_time in
 * that order and throws naming the first one absent. If all are found, it casts the root to
 * LinearLayout and builds the binding.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TimePicker startTimePicker;

  /**
   * The end picker comes before the start picker here and in bind. Both are TimePicker, so
   * swapping the arguments would compile and silently exchange the two fields.
   */
  private DialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull TimePicker tpEndTime, @NonNull TimePicker tpStartTime) {
    this.root = rootView;
    this.confirm = btConfirm;
    this.endTimePicker = tpEndTime;
    this.startTimePicker = tpStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated layout root as the return value for bind. The parent
    // only shapes its layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The end picker is checked before the start picker, so a layout missing both pickers
      // reports tp_end_time.
      id = R.id.tp_end_time;
      TimePicker endTimePicker = rootView.findViewById(id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.tp_start_time;
      TimePicker startTimePicker = rootView.findViewById(id);
      if (startTimePicker == null) {
        break missingId;
      }

      return new DialogSelectTimeBinding((LinearLayout) rootView, confirm, endTimePicker,
          startTimePicker);
    }
    // id is the last id assigned before the break. For example, with the button present but no end
    // picker, the message names tp_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
