/*
 * Wraps the dialog_refuse_refund layout as a LinearLayout root holding an EditText etReason, a
 * Spinner spanner and four TextViews: confirm, quit, tips1 and tips2. inflate loads the layout and
 * hands it to bind, which looks up each view by id and passes them to the private constructor. The
 * TextView fields drop the tv_ prefix of their ids, for example tips1 comes from tv_tips1. A
 * layout missing any id makes bind throw a NullPointerException naming the first absent one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogRefuseRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView quit;

  @NonNull
  public final Spinner spanner;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  /**
   * Parameters follow id order; the four TextViews share a type, so swapping two of them in a call
   * still compiles but binds the wrong view.
   */
  private DialogRefuseRefundBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull Spinner spanner, @NonNull TextView tvConfirm, @NonNull TextView tvQuit,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.confirm = tvConfirm;
    this.etReason = etReason;
    this.quit = tvQuit;
    this.spanner = spanner;
    this.tips1 = tvTips1;
    this.tips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and doing it inside the
    // inflater as well would add the root twice.
    View root = inflater.inflate(R.layout.dialog_refuse_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      // The id is spanner, not a tv_ or sp_ name, and the view must be a Spinner or the implicit
      // cast throws ClassCastException.
      id = R.id.spanner;
      Spinner spanner = rootView.findViewById(id);
      if (spanner == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView quit = rootView.findViewById(id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tips1 = rootView.findViewById(id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tips2 = rootView.findViewById(id);
      if (tips2 == null) {
        break missingId;
      }

      // The four TextViews are passed as confirm, quit, tips1, tips2 to match the constructor's
      // tvConfirm, tvQuit, tvTips1, tvTips2.
      return new DialogRefuseRefundBinding((LinearLayout) rootView, etReason, spanner, confirm,
          quit, tips1, tips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
