/*
 * Wraps the dialog_show_select_deliveryman layout in a holder that exposes its search field, close
 * icon, list view and three text views as final fields. inflate builds the view tree from the
 * layout and hands it to bind. bind resolves the six children in a fixed order and either returns
 * a fully populated holder or throws on the first absent one. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogShowSelectDeliverymanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvDiliveryman;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final TextView tvExit;

  private DialogShowSelectDeliverymanBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull ListView lvDiliveryman,
      @NonNull TextView tvConfirm, @NonNull TextView tvDialogName, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lvDiliveryman = lvDiliveryman;
    this.tvConfirm = tvConfirm;
    this.tvDialogName = tvDialogName;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowSelectDeliverymanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing supplies LayoutParams for the root, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowSelectDeliverymanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_select_deliveryman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowSelectDeliverymanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_search, iv_close, lv_diliveryman, tv_confirm, tv_dialog_name,
    // tv_exit. The first null stops the scan, so only that one ID is reported even if later views
    // are missing too.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_diliveryman;
      ListView lvDiliveryman = rootView.findViewById(id);
      if (lvDiliveryman == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = rootView.findViewById(id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      return new DialogShowSelectDeliverymanBinding((LinearLayout) rootView, etSearch, ivClose,
          lvDiliveryman, tvConfirm, tvDialogName, tvExit);
    }
    // Example: if iv_close is absent, id equals R.id.iv_close at the break. getResourceName turns
    // it into a package:id/iv_close string, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
