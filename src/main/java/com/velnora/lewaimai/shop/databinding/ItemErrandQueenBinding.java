/*
 * Maps the item_errand_queen layout onto nine typed view fields plus its LinearLayout root. Either
 * inflate overload inflates the layout and calls bind, which resolves the children by id in a
 * fixed order and builds the object only after all are found; a missing child ends in a
 * NullPointerException naming that id. The result is immutable and holds nothing except references
 * into the bound tree.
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

public final class ItemErrandQueenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCompleteTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvQueenAddress;

  @NonNull
  public final TextView tvServeTime;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvType;

  private ItemErrandQueenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCompleteTime, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvInitTime, @NonNull TextView tvOrderNo, @NonNull TextView tvQueenAddress,
      @NonNull TextView tvServeTime, @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llCompleteTime = llCompleteTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvInitTime = tvInitTime;
    this.tvOrderNo = tvOrderNo;
    this.tvQueenAddress = tvQueenAddress;
    this.tvServeTime = tvServeTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalTime = tvTotalTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrandQueenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is left to place
    // getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrandQueenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be resolved; attachToRoot false makes inflate
    // return the item root that bind must receive.
    View root = inflater.inflate(R.layout.item_errand_queen, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent cannot be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrandQueenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds exactly the view not
      // found; e.g. with tv_order_no missing, the three earlier lookups succeed and id stays at
      // R.id.tv_order_no.
      id = R.id.ll_complete_time;
      LinearLayout llCompleteTime = rootView.findViewById(id);
      if (llCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_queen_address;
      TextView tvQueenAddress = rootView.findViewById(id);
      if (tvQueenAddress == null) {
        break missingId;
      }

      id = R.id.tv_serve_time;
      TextView tvServeTime = rootView.findViewById(id);
      if (tvServeTime == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast throws ClassCastException if
      // bind is called on a non-LinearLayout view.
      return new ItemErrandQueenBinding((LinearLayout) rootView, llCompleteTime, tvCompleteTime,
          tvInitTime, tvOrderNo, tvQueenAddress, tvServeTime, tvTotalPrice, tvTotalTime, tvType);
    }
    // Only reached via break, so id is always set here; getResourceName turns it into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
