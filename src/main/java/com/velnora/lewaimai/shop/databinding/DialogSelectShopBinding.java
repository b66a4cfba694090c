/*
 * Binds the list and three text views of the dialog_select_shop layout to final fields. Each
 * inflate overload passes the inflated root to bind. bind searches for lv_shop, tv_confirm,
 * tv_dialog_name and tv_exit in order, stops at the first absent one to throw, and otherwise casts
 * the root to LinearLayout before calling the private constructor.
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

public final class DialogSelectShopBinding implements ViewBinding {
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
   * The order is list, confirm, name, exit, matching the call in bind. Since the last three are
   * all TextView, a reordering here would compile and silently swap the fields.
   */
  private DialogSelectShopBinding(@NonNull LinearLayout rootView, @NonNull ListView lvShop,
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
  public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching makes inflate return the layout root with params suited
    // to that parent. The root is attached by hand only when asked, so bind receives the same view
    // either way.
    View root = inflater.inflate(R.layout.dialog_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShopBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the earliest
      // one, here lv_shop.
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

      return new DialogSelectShopBinding((LinearLayout) rootView, shopList, confirm, dialogName,
          exit);
    }
    // The resource name of the id left in id becomes the text of the exception, for instance
    // tv_dialog_name when the list and confirm view exist but the name view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
