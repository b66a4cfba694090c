/*
 * Connects the shop-verification screen's layout to typed references: one button, three row
 * containers, a toolbar and three text views. Both inflate overloads end in bind, and a caller
 * holding an already inflated root can call bind directly. Bind looks up every child by id and
 * either builds the object with all of them or throws a NullPointerException naming the first id
 * it could not find. As a result, every constructed instance holds eight non-null children plus
 * the root, and it never reassigns them.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopVerifiBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reached only through getRoot. Bind casts the passed root to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStatistics;

  @NonNull
  public final LinearLayout llOrderEndTime;

  @NonNull
  public final LinearLayout llOrderStartTime;

  @NonNull
  public final LinearLayout llSelectShop;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvShopInfo;

  /**
   * Private, so instances come only from bind, after each reference has been checked as non-null.
   */
  private ActivityShopVerifiBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderEndTime, @NonNull LinearLayout llOrderStartTime,
      @NonNull LinearLayout llSelectShop, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvOrderEndTime, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectShop = llSelectShop;
    this.toolbar = toolbar;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvShopInfo = tvShopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopVerifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopVerifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and the view is added by hand below. This lets a non-null parent still
    // supply layout params, and the call returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_shop_verifi, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopVerifiBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so it names the missing view when the block is left
    // early. For example, if bt_statistics is found but ll_order_end_time is not, id still equals
    // R.id.ll_order_end_time at the break.
    int id;
    // Labeled block: any failed lookup breaks past the return to the error path, so the
    // constructor runs only when all eight lookups succeeded.
    missingId: {
      id = R.id.bt_statistics;
      Button btStatistics = rootView.findViewById(id);
      if (btStatistics == null) {
        break missingId;
      }

      id = R.id.ll_order_end_time;
      LinearLayout llOrderEndTime = rootView.findViewById(id);
      if (llOrderEndTime == null) {
        break missingId;
      }

      id = R.id.ll_order_start_time;
      LinearLayout llOrderStartTime = rootView.findViewById(id);
      if (llOrderStartTime == null) {
        break missingId;
      }

      id = R.id.ll_select_shop;
      LinearLayout llSelectShop = rootView.findViewById(id);
      if (llSelectShop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order_end_time;
      TextView tvOrderEndTime = rootView.findViewById(id);
      if (tvOrderEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_shop_info;
      TextView tvShopInfo = rootView.findViewById(id);
      if (tvShopInfo == null) {
        break missingId;
      }

      return new ActivityShopVerifiBinding((LinearLayout) rootView, btStatistics, llOrderEndTime,
          llOrderStartTime, llSelectShop, toolbar, tvOrderEndTime, tvOrderStartTime, tvShopInfo);
    }
    // Turns the numeric id into its resource name for the message. The lookups run in the order
    // written, so only the first absent view is reported even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
