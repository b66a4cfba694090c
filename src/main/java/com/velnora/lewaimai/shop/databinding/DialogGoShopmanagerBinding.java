/*
 * Binds the dialog_go_shopmanager layout to typed references for its button and its phone text
 * view, with a LinearLayout as the top view. Callers either inflate a fresh tree, optionally
 * adding it to a parent, or pass an existing tree to bind. Both paths end in bind, which looks up
 * each child by id and throws as soon as one is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogGoShopmanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGoShopManager;

  @NonNull
  public final TextView tvPhone;

  private DialogGoShopmanagerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btGoShopManager, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btGoShopManager = btGoShopManager;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoShopmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoShopmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view by hand afterwards, instead of
    // letting the inflater attach it, keeps root pointing at the inflated layout rather than at
    // the parent.
    View root = inflater.inflate(R.layout.dialog_go_shopmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoShopmanagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: if bt_go_shop_manager is found but
    // tv_phone is not, id ends at R.id.tv_phone and that name goes into the message.
    missingId: {
      id = R.id.bt_go_shop_manager;
      Button btGoShopManager = (Button) rootView.findViewById(id);
      if (btGoShopManager == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a LinearLayout, even when
      // both children were found.
      return new DialogGoShopmanagerBinding((LinearLayout) rootView, btGoShopManager, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
