/*
 * Wraps the dialog_go_goods_classify layout, whose top view must be a LinearLayout, and keeps
 * direct references to its button and text view so callers skip repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind checks that both children exist before
 * it creates the holder, and getRoot returns the top view to place on screen.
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

public final class DialogGoGoodsClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGoGoodsClassify;

  @NonNull
  public final TextView textView9;

  private DialogGoGoodsClassifyBinding(@NonNull LinearLayout rootView, @NonNull Button btGoGoodsClassify,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btGoGoodsClassify = btGoGoodsClassify;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's own layout params are not resolved against a container, and
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own top view as the result, so bind gets that
    // view and not the parent; attachToParent true needs a non-null parent, or addView below
    // fails.
    View root = inflater.inflate(R.layout.dialog_go_goods_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoGoodsClassifyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the error below names the first view
    // that was not found.
    missingId: {
      id = R.id.bt_go_goods_classify;
      Button btGoGoodsClassify = (Button) rootView.findViewById(id);
      if (btGoGoodsClassify == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      return new DialogGoGoodsClassifyBinding((LinearLayout) rootView, btGoGoodsClassify,
          textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
