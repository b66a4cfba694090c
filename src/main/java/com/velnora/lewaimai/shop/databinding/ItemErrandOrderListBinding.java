/*
 * Gives typed access to the views of the item_errand_order_list layout: inflate builds the view
 * tree and passes it to bind, which looks up seven required children by id and passes them with
 * the root to the private constructor. Because bind throws before construction when any child is
 * absent, every public field of a returned object is non-null. The fields are final, so each
 * instance stays tied to the one tree it was bound to.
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

public final class ItemErrandOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddHeightTest;

  @NonNull
  public final TextView tvClientEdistance;

  @NonNull
  public final TextView tvClientEname;

  @NonNull
  public final TextView tvErrandCatagory;

  @NonNull
  public final TextView tvErrandDate;

  @NonNull
  public final TextView tvErrandHour;

  @NonNull
  public final TextView tvErrandPrice;

  private ItemErrandOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddHeightTest, @NonNull TextView tvClientEdistance,
      @NonNull TextView tvClientEname, @NonNull TextView tvErrandCatagory,
      @NonNull TextView tvErrandDate, @NonNull TextView tvErrandHour,
      @NonNull TextView tvErrandPrice) {
    this.rootView = rootView;
    this.llAddHeightTest = llAddHeightTest;
    this.tvClientEdistance = tvClientEdistance;
    this.tvClientEname = tvClientEname;
    this.tvErrandCatagory = tvErrandCatagory;
    this.tvErrandDate = tvErrandDate;
    this.tvErrandHour = tvErrandHour;
    this.tvErrandPrice = tvErrandPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrandOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrandOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while returning the new root itself, which is what bind needs instead of the parent.
    View root = inflater.inflate(R.layout.item_errand_order_list, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrandOrderListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one id is reported: if
      // tv_client_ename and tv_errand_price are both absent, the block exits with id at
      // tv_client_ename.
      id = R.id.ll_add_height_test;
      LinearLayout llAddHeightTest = rootView.findViewById(id);
      if (llAddHeightTest == null) {
        break missingId;
      }

      id = R.id.tv_client_edistance;
      TextView tvClientEdistance = rootView.findViewById(id);
      if (tvClientEdistance == null) {
        break missingId;
      }

      id = R.id.tv_client_ename;
      TextView tvClientEname = rootView.findViewById(id);
      if (tvClientEname == null) {
        break missingId;
      }

      id = R.id.tv_errand_catagory;
      TextView tvErrandCatagory = rootView.findViewById(id);
      if (tvErrandCatagory == null) {
        break missingId;
      }

      id = R.id.tv_errand_date;
      TextView tvErrandDate = rootView.findViewById(id);
      if (tvErrandDate == null) {
        break missingId;
      }

      id = R.id.tv_errand_hour;
      TextView tvErrandHour = rootView.findViewById(id);
      if (tvErrandHour == null) {
        break missingId;
      }

      id = R.id.tv_errand_price;
      TextView tvErrandPrice = rootView.findViewById(id);
      if (tvErrandPrice == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemErrandOrderListBinding((LinearLayout) rootView, llAddHeightTest,
          tvClientEdistance, tvClientEname, tvErrandCatagory, tvErrandDate, tvErrandHour,
          tvErrandPrice);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
