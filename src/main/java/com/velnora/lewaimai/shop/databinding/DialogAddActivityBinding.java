/*
 * Binds the dialog_add_activity layout, a LinearLayout root holding seven LinearLayout rows and a
 * cancel TextView. inflate builds the tree unattached, optionally adds it to the given parent, and
 * passes the root to bind. bind checks all eight children in declaration order and builds the
 * binding only when each is present. Otherwise it throws, naming the first absent id.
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

public final class DialogAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout jianLayout;

  @NonNull
  public final LinearLayout manLayout;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final LinearLayout zengLayout;

  @NonNull
  public final TextView cancelText;

  private DialogAddActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llJian, @NonNull LinearLayout llMan, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llShop, @NonNull LinearLayout llZeng,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.backLayout = llBack;
    this.jianLayout = llJian;
    this.manLayout = llMan;
    this.newLayout = llNew;
    this.rankLayout = llRank;
    this.shopLayout = llShop;
    this.zengLayout = llZeng;
    this.cancelText = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root takes no layout params from a
    // parent and is added nowhere, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Eight lookups share one id variable. For example, if only ll_rank were missing, ll_back
      // through ll_new would succeed, id would end at R.id.ll_rank, and the break would skip the
      // remaining three lookups.
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_jian;
      LinearLayout llJian = rootView.findViewById(id);
      if (llJian == null) {
        break missingId;
      }

      id = R.id.ll_man;
      LinearLayout llMan = rootView.findViewById(id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = rootView.findViewById(id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ll_zeng;
      LinearLayout llZeng = rootView.findViewById(id);
      if (llZeng == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null. The root is cast to LinearLayout,
      // so a root of another type fails here with ClassCastException.
      return new DialogAddActivityBinding((LinearLayout) rootView, llBack, llJian, llMan, llNew,
          llRank, llShop, llZeng, tvCancel);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
