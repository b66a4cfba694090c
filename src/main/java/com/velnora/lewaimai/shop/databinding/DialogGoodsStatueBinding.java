/*
 * Gives typed access to the two text views of the dialog_goods_statue layout, tvStatueClose and
 * tvStatueNormal, beneath a LinearLayout top view. The constructor is private, so the static
 * factories are the only way to get an instance. Every factory goes through bind, so a holder that
 * gets built always has both views set.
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

public final class DialogGoodsStatueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatueClose;

  @NonNull
  public final TextView tvStatueNormal;

  private DialogGoodsStatueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatueClose, @NonNull TextView tvStatueNormal) {
    this.rootView = rootView;
    this.tvStatueClose = tvStatueClose;
    this.tvStatueNormal = tvStatueNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsStatueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsStatueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException, so that flag needs a parent.
    View root = inflater.inflate(R.layout.dialog_goods_statue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsStatueBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still set to the view that was missing.
    missingId: {
      id = R.id.tv_statue_close;
      TextView tvStatueClose = (TextView) rootView.findViewById(id);
      if (tvStatueClose == null) {
        break missingId;
      }

      id = R.id.tv_statue_normal;
      TextView tvStatueNormal = (TextView) rootView.findViewById(id);
      if (tvStatueNormal == null) {
        break missingId;
      }

      return new DialogGoodsStatueBinding((LinearLayout) rootView, tvStatueClose, tvStatueNormal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
