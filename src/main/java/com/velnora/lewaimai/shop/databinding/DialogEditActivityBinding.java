/*
 * Binds the dialog_edit_activity layout, an EditText et_money and six text views under a
 * LinearLayout root, finding each once in bind and exposing them as final fields.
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

public final class DialogEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in this layout; it is cast as EditText, so a plain TextView with id
   * et_money would fail in bind with ClassCastException.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the seven child views in the order bind finds them; bind is the only caller.
   */
  private DialogEditActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull TextView tvBalance, @NonNull TextView tvCancel, @NonNull TextView tvStart,
      @NonNull TextView tvStop, @NonNull TextView tvSure, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to show or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent layout params, and the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind gets the layout root, then adds it to parent when attachToParent
   * is true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_money, tv_balance, tv_cancel, tv_start, tv_stop, tv_sure and tv_time in turn, and
   * the first null ends the search.
   */
  @NonNull
  public static DialogEditActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.et_money;
      EditText etMoney = (EditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Example: with tv_stop absent, the lookups from et_money through tv_start succeed, id is
      // set to the tv_stop id, the block exits, and tv_sure and tv_time are never searched.
      id = R.id.tv_stop;
      TextView tvStop = (TextView) rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogEditActivityBinding((LinearLayout) rootView, etMoney, tvBalance, tvCancel,
          tvStart, tvStop, tvSure, tvTime);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
