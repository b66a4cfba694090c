/*
 * Binds two text views and a WheelView from the dialog_select_times_info layout to final fields.
 * Both inflate overloads hand the root to bind. bind looks up tv_close, tv_confirm and wheel_time
 * in order, throws on the first absent id, and otherwise casts the root to LinearLayout for the
 * private constructor.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.velnora.lewaimai.shop.R;

public final class DialogSelectTimesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView timeWheel;

  /**
   * Order is close, confirm, wheel. The two TextView arguments could be swapped without a compile
   * error, so the call in bind must keep this order.
   */
  private DialogSelectTimesInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelTime) {
    this.root = rootView;
    this.close = tvClose;
    this.confirm = tvConfirm;
    this.timeWheel = wheelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectTimesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which is the
    // view bind searches. Attaching is done by hand only when requested.
    View root = inflater.inflate(R.layout.dialog_select_times_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimesInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The WheelView type comes from the com.contrarywind library. findViewById infers the target
      // type, so a view under wheel_time of another class fails with ClassCastException at this
      // assignment, not with the null check.
      id = R.id.wheel_time;
      WheelView timeWheel = rootView.findViewById(id);
      if (timeWheel == null) {
        break missingId;
      }

      return new DialogSelectTimesInfoBinding((LinearLayout) rootView, close, confirm, timeWheel);
    }
    // With close and confirm present but no wheel_time, id holds wheel_time and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
