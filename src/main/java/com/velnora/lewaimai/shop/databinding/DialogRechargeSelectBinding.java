/*
 * Wraps the dialog_recharge_select layout as a LinearLayout root holding a WGridView gvType and
 * two TextViews, ok and type. inflate loads the layout and passes it to bind, which finds each
 * view by id and builds the binding through the private constructor. The fields ok and type come
 * from the ids tv_ok and tv_type. If any id is absent, bind throws a NullPointerException naming
 * it.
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
import com.velnora.lewaimai.shop.widget.WGridView;

public final class DialogRechargeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WGridView gvType;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView type;

  private DialogRechargeSelectBinding(@NonNull LinearLayout rootView, @NonNull WGridView gvType,
      @NonNull TextView tvOk, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.gvType = gvType;
    this.ok = tvOk;
    this.type = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.dialog_recharge_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.gv_type;
      // findViewById is generic, so the view under gv_type is cast to WGridView on assignment and
      // throws ClassCastException if it is of another class.
      WGridView gvType = rootView.findViewById(id);
      if (gvType == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws.
      return new DialogRechargeSelectBinding((LinearLayout) rootView, gvType, ok, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
