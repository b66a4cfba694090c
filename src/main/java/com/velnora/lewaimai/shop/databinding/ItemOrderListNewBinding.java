/*
 * Holds direct references to the views of the item_order_list_new layout so callers can fill an
 * order row without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each of the thirty-one required child views by id in a fixed order, and only
 * then builds the instance through the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming the first absent id, so a returned binding never holds a
 * null field. The root must be a LinearLayout because bind casts it, and getRoot returns that same
 * view.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemOrderListNewBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout; getRoot returns it, and every other field was
   * found by searching it and its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivE1 to ivE3 come from ids iv_e1, iv_e2 and iv_e3. The fields are public and final, so callers
   * can change the views' state but cannot replace the references.
   */
  @NonNull
  public final ImageView ivE1;

  @NonNull
  public final ImageView ivE2;

  @NonNull
  public final ImageView ivE3;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final ImageView ivSelfTake;

  @NonNull
  public final ImageView ivUpstairs;

  @NonNull
  public final LinearLayout llDelivey;

  @NonNull
  public final LinearLayout llEImg;

  @NonNull
  public final LinearLayout llException;

  @NonNull
  public final LinearLayout llFadan;

  @NonNull
  public final LinearLayout llPlat;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientPhone;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExceptionInfo;

  @NonNull
  public final TextView tvFadan;

  @NonNull
  public final TextView tvJiqiren;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPlat;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRestaurantNumber;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWantTime;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded. The arguments must
   * follow the parameter order exactly, because many share a type and a swapped pair would still
   * compile.
   */
  private ItemOrderListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivE1,
      @NonNull ImageView ivE2, @NonNull ImageView ivE3, @NonNull ImageView ivRefund,
      @NonNull ImageView ivSelfTake, @NonNull ImageView ivUpstairs, @NonNull LinearLayout llDelivey,
      @NonNull LinearLayout llEImg, @NonNull LinearLayout llException, @NonNull LinearLayout llFadan,
      @NonNull LinearLayout llPlat, @NonNull LinearLayout llRefund, @NonNull LinearLayout llSet,
      @NonNull TextView tvAddress, @NonNull TextView tvCancel, @NonNull TextView tvClientName,
      @NonNull TextView tvClientPhone, @NonNull TextView tvConnect,
      @NonNull TextView tvCourierName, @NonNull TextView tvDate, @NonNull TextView tvExceptionInfo,
      @NonNull TextView tvFadan, @NonNull TextView tvJiqiren, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOut, @NonNull TextView tvPlat, @NonNull TextView tvReason,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvShopName, @NonNull TextView tvSure,
      @NonNull TextView tvWantTime) {
    this.rootView = rootView;
    this.ivE1 = ivE1;
    this.ivE2 = ivE2;
    this.ivE3 = ivE3;
    this.ivRefund = ivRefund;
    this.ivSelfTake = ivSelfTake;
    this.ivUpstairs = ivUpstairs;
    this.llDelivey = llDelivey;
    this.llEImg = llEImg;
    this.llException = llException;
    this.llFadan = llFadan;
    this.llPlat = llPlat;
    this.llRefund = llRefund;
    this.llSet = llSet;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvClientName = tvClientName;
    this.tvClientPhone = tvClientPhone;
    this.tvConnect = tvConnect;
    this.tvCourierName = tvCourierName;
    this.tvDate = tvDate;
    this.tvExceptionInfo = tvExceptionInfo;
    this.tvFadan = tvFadan;
    this.tvJiqiren = tvJiqiren;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOut = tvOut;
    this.tvPlat = tvPlat;
    this.tvReason = tvReason;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvShopName = tvShopName;
    this.tvSure = tvSure;
    this.tvWantTime = tvWantTime;
  }

  /**
   * Returns the same LinearLayout given to bind, typed narrower than View so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not resolved against any
   * container; use the three-argument form when the row goes into a ViewGroup.
   */
  @NonNull
  public static ItemOrderListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ItemOrderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. Passing false keeps the
    // root detached and makes inflate return the layout's own root rather than parent, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.item_order_list_new, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    // bind does the same checks whether or not the root was attached; they depend only on the
    // subtree.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example a reused row view, and searches rootView and its
   * descendants for each id.
   */
  @NonNull
  public static ItemOrderListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Success returns from inside this labeled block, so only a failed lookup reaches the code
    // after it.
    missingId: {
      // Lookups run in field order. If both iv_e1 and tv_want_time are absent, the error names
      // iv_e1, because the block is left at the first failure.
      id = R.id.iv_e1;
      // findViewById is generic, so the result is cast to ImageView on assignment. A view of
      // another type under this id raises ClassCastException instead of counting as missing.
      ImageView ivE1 = rootView.findViewById(id);
      if (ivE1 == null) {
        break missingId;
      }

      id = R.id.iv_e2;
      ImageView ivE2 = rootView.findViewById(id);
      if (ivE2 == null) {
        break missingId;
      }

      id = R.id.iv_e3;
      ImageView ivE3 = rootView.findViewById(id);
      if (ivE3 == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView ivRefund = rootView.findViewById(id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.iv_self_take;
      ImageView ivSelfTake = rootView.findViewById(id);
      if (ivSelfTake == null) {
        break missingId;
      }

      id = R.id.iv_upstairs;
      ImageView ivUpstairs = rootView.findViewById(id);
      if (ivUpstairs == null) {
        break missingId;
      }

      id = R.id.ll_delivey;
      LinearLayout llDelivey = rootView.findViewById(id);
      if (llDelivey == null) {
        break missingId;
      }

      id = R.id.ll_e_img;
      LinearLayout llEImg = rootView.findViewById(id);
      if (llEImg == null) {
        break missingId;
      }

      id = R.id.ll_exception;
      LinearLayout llException = rootView.findViewById(id);
      if (llException == null) {
        break missingId;
      }

      id = R.id.ll_fadan;
      LinearLayout llFadan = rootView.findViewById(id);
      if (llFadan == null) {
        break missingId;
      }

      id = R.id.ll_plat;
      LinearLayout llPlat = rootView.findViewById(id);
      if (llPlat == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = rootView.findViewById(id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      // TextView lookups follow the same pattern; a TextView subclass such as a Button under this
      // id still passes the assignment.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_client_phone;
      TextView tvClientPhone = rootView.findViewById(id);
      if (tvClientPhone == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = rootView.findViewById(id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_exception_info;
      TextView tvExceptionInfo = rootView.findViewById(id);
      if (tvExceptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_fadan;
      TextView tvFadan = rootView.findViewById(id);
      if (tvFadan == null) {
        break missingId;
      }

      id = R.id.tv_jiqiren;
      TextView tvJiqiren = rootView.findViewById(id);
      if (tvJiqiren == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_plat;
      TextView tvPlat = rootView.findViewById(id);
      if (tvPlat == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView tvRestaurantNumber = rootView.findViewById(id);
      if (tvRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all thirty-one views exist.
      id = R.id.tv_want_time;
      TextView tvWantTime = rootView.findViewById(id);
      if (tvWantTime == null) {
        break missingId;
      }

      // Casts the root itself, so a layout whose top element is not a LinearLayout fails here with
      // ClassCastException even after every child was found.
      return new ItemOrderListNewBinding((LinearLayout) rootView, ivE1, ivE2, ivE3, ivRefund,
          ivSelfTake, ivUpstairs, llDelivey, llEImg, llException, llFadan, llPlat, llRefund, llSet,
          tvAddress, tvCancel, tvClientName, tvClientPhone, tvConnect, tvCourierName, tvDate,
          tvExceptionInfo, tvFadan, tvJiqiren, tvOrderPrice, tvOut, tvPlat, tvReason,
          tvRestaurantNumber, tvShopName, tvSure, tvWantTime);
    }
    // id still holds the failed lookup's resource id, and getResourceName turns it into
    // package:type/entry form; for example, a missing tv_date yields a name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on failure, since the constructor was never reached; the message is the
    // fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
