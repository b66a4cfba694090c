/*
 * Binds one ListView and three TextViews from the dialog_select_diliveryman layout to final
 * fields. Either inflate overload hands the inflated root to bind. bind checks the ids in the
 * order list, confirm, name, exit, and throws on the first that is absent. Otherwise it casts the
 * root to LinearLayout and stores every view once through the private constructor.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogSelectDiliverymanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView diliverymanList;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final TextView exit;

  /**
   * The ListView comes first, then the confirm, name and exit text views. The three TextViews
   * share a type, so swapping them in the call from bind would compile but mix up the fields.
   */
  private DialogSelectDiliverymanBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDiliveryman, @NonNull TextView tvConfirm, @NonNull TextView tvDialogName,
      @NonNull TextView tvExit) {
    this.root = rootView;
    this.diliverymanList = lvDiliveryman;
    this.confirm = tvConfirm;
    this.dialogName = tvDialogName;
    this.exit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectDiliverymanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDiliverymanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. A
    // parent, if given, only supplies layout params until the addView call below.
    View root = inflater.inflate(R.layout.dialog_select_diliveryman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDiliverymanBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.lv_diliveryman;
      ListView diliverymanList = rootView.findViewById(id);
      if (diliverymanList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView dialogName = rootView.findViewById(id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new DialogSelectDiliverymanBinding((LinearLayout) rootView, diliverymanList, confirm,
          dialogName, exit);
    }
    // If the list is found but tv_confirm is not, id still holds tv_confirm and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
