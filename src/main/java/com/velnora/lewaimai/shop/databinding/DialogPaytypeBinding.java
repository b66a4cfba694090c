/*
 * Wraps the dialog_paytype layout so callers reach its close row, the PayPsdInputView password
 * field and the tv_withdrawal text through typed fields. Both inflate overloads end in bind, which
 * looks up every child view once and then either returns a binding with all fields set or throws,
 * so no field is ever null.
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

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.PayPsdInputView;

public final class DialogPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final PayPsdInputView password;

  @NonNull
  public final TextView tvWithdrawal;

  private DialogPaytypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull PayPsdInputView password, @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.password = password;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params and the attaching is
    // done by hand below; a true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaytypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.password;
      PayPsdInputView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when all three ids are found.
      return new DialogPaytypeBinding((LinearLayout) rootView, llClose, password, tvWithdrawal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
