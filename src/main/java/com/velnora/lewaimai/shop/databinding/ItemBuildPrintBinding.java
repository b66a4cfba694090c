/*
 * Binds the six text views of the item_build_print layout to typed fields, so that a list row or
 * screen can set their text directly. Callers get a binding by inflating through either inflate
 * method or by passing an existing view to bind. bind looks up the six ids one after another and
 * stops at the first that is missing. The constructor is private, so a binding exists only when
 * all six views were found.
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

public final class ItemBuildPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAlreadyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintFail;

  private ItemBuildPrintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvA,
      @NonNull TextView tvAlreadyNum, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPrint, @NonNull TextView tvPrintFail) {
    this.rootView = rootView;
    this.tvA = tvA;
    this.tvAlreadyNum = tvAlreadyNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrint = tvPrint;
    this.tvPrintFail = tvPrintFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent is used only for layout params. When attachToParent
    // is true, the view is added explicitly in the next lines.
    View root = inflater.inflate(R.layout.item_build_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildPrintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The six ids are tried in field order: tv_a, tv_already_num, tv_name, tv_num, tv_print and
    // tv_print_fail. The first null result jumps to the error, so with tv_num missing, tv_print
    // and tv_print_fail are never searched for and the message names tv_num.
    missingId: {
      id = R.id.tv_a;
      TextView tvA = (TextView) rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_already_num;
      TextView tvAlreadyNum = (TextView) rootView.findViewById(id);
      if (tvAlreadyNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = (TextView) rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_fail;
      TextView tvPrintFail = (TextView) rootView.findViewById(id);
      if (tvPrintFail == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new ItemBuildPrintBinding((LinearLayout) rootView, tvA, tvAlreadyNum, tvName, tvNum,
          tvPrint, tvPrintFail);
    }
    // id still holds the last id tried, which is the one that came back null, so the message
    // reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
