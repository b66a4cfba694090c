/*
 * Binds the RelativeLayout root of the dialog_delete_delivery_group layout and its bt_cancel and
 * bt_confirm buttons as final fields.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogDeleteDeliveryGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  /**
   * Private; bind is the sole caller and passes views it has already checked.
   */
  private DialogDeleteDeliveryGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCancel, @NonNull Button btConfirm) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDeliveryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater gives the root no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDeliveryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_delivery_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Other bindings look up the same bt_cancel and bt_confirm ids, but findViewById searches only
   * under rootView, so the buttons found belong to this tree.
   */
  @NonNull
  public static DialogDeleteDeliveryGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = (Button) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = (Button) rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      return new DialogDeleteDeliveryGroupBinding((RelativeLayout) rootView, btCancel, btConfirm);
    }
    // getResourceName throws Resources.NotFoundException if id has no entry name, and that
    // exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
