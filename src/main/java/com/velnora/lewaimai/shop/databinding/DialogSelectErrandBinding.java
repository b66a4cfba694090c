/*
 * Binds the list and three text views of the dialog_select_errand layout to final fields. The
 * inflate overloads route into bind. bind looks up lv_shop, tv_confirm, tv_dialog_name and tv_exit
 * in that order, throws a NullPointerException naming the first absent id, and otherwise casts the
 * root to LinearLayout and builds the binding.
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

public final class DialogSelectErrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView shopList;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final TextView exit;

  /**
   * Argument order must mirror the call in bind: list, confirm, name, exit. The three TextView
   * parameters would accept each other's views without a compile error.
   */
  private DialogSelectErrandBinding(@NonNull LinearLayout rootView, @NonNull ListView lvShop,
      @NonNull TextView tvConfirm, @NonNull TextView tvDialogName, @NonNull TextView tvExit) {
    this.root = rootView;
    this.shopList = lvShop;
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
  public static DialogSelectErrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectErrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. That root is what bind
    // searches and what getRoot later returns, whether or not it is then added to the parent.
    View root = inflater.inflate(R.layout.dialog_select_errand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectErrandBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      // The list is found under lv_shop, the same id the shop-selection binding uses, and it is
      // exposed here as shopList.
      id = R.id.lv_shop;
      ListView shopList = rootView.findViewById(id);
      if (shopList == null) {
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

      return new DialogSelectErrandBinding((LinearLayout) rootView, shopList, confirm, dialogName,
          exit);
    }
    // id holds the first id whose lookup returned null. For example, a layout lacking only tv_exit
    // passes three checks and reports tv_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
