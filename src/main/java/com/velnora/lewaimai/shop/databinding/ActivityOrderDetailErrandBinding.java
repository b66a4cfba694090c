/*
 * Ties each view of the activity_order_detail_errand layout to a typed field, so callers can reach
 * the buttons, texts and containers of this screen without looking them up again. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a root they already inflated. bind looks up every required view by id in a fixed order
 * and throws at the first absent one, so a built instance never holds a null field. Once built the
 * object does not change: every field is final and getRoot returns the LinearLayout that was
 * bound.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * The constructor is private, so instances come only from bind. An instance holds references to
 * the whole view tree, so keeping it after the screen is gone keeps those views reachable.
 */
public final class ActivityOrderDetailErrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLocation;

  @NonNull
  public final Button btRedistribution;

  @NonNull
  public final Button btnDelveryman;

  @NonNull
  public final Button btnNone;

  @NonNull
  public final Button btnRefund;

  /**
   * This field holds the TableRow whose id is button, not a Button, so only TableRow and ViewGroup
   * behaviour is available through it.
   */
  @NonNull
  public final TableRow button;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView eCustomerAddress;

  @NonNull
  public final TextView eCustomerName;

  @NonNull
  public final TextView eCustomerPhone;

  @NonNull
  public final TextView eShipmentStatus;

  @NonNull
  public final TextView idShipmentMoney;

  @NonNull
  public final ImageView ivDeliverymanPhone;

  @NonNull
  public final ImageView ivDeliverymanPhoto;

  @NonNull
  public final ImageView ivSongda;

  @NonNull
  public final LinearLayout llAddPriceChange;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llPriceChange;

  @NonNull
  public final LinearLayout llReceiveCode;

  @NonNull
  public final LinearLayout llSongda;

  @NonNull
  public final ImageView orderRoute;

  @NonNull
  public final LinearLayout rlPei;

  @NonNull
  public final LinearLayout rlPeisongzhong;

  @NonNull
  public final LinearLayout tbFuwu;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TableRow trTotal;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDilName;

  @NonNull
  public final TextView tvDilPhone;

  @NonNull
  public final TextView tvDileverymanName;

  @NonNull
  public final TextView tvDileverymanPhone;

  @NonNull
  public final TextView tvErrandType;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvReceiveCode;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Expects every view already found and non-null. Only bind calls this constructor, so its null
   * checks run first for every argument.
   */
  private ActivityOrderDetailErrandBinding(@NonNull LinearLayout rootView, @NonNull Button btLocation,
      @NonNull Button btRedistribution, @NonNull Button btnDelveryman, @NonNull Button btnNone,
      @NonNull Button btnRefund, @NonNull TableRow button, @NonNull ImageView callPhone,
      @NonNull TextView eCustomerAddress, @NonNull TextView eCustomerName,
      @NonNull TextView eCustomerPhone, @NonNull TextView eShipmentStatus,
      @NonNull TextView idShipmentMoney, @NonNull ImageView ivDeliverymanPhone,
      @NonNull ImageView ivDeliverymanPhoto, @NonNull ImageView ivSongda,
      @NonNull LinearLayout llAddPriceChange, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFree, @NonNull LinearLayout llPriceChange,
      @NonNull LinearLayout llReceiveCode, @NonNull LinearLayout llSongda,
      @NonNull ImageView orderRoute, @NonNull LinearLayout rlPei,
      @NonNull LinearLayout rlPeisongzhong, @NonNull LinearLayout tbFuwu,
      @NonNull CustomToolbar toolbar, @NonNull TableRow trTotal, @NonNull TextView tvCharge,
      @NonNull TextView tvDilName, @NonNull TextView tvDilPhone, @NonNull TextView tvDileverymanName,
      @NonNull TextView tvDileverymanPhone, @NonNull TextView tvErrandType, @NonNull TextView tvFree,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTime, @NonNull TextView tvReceiveCode,
      @NonNull TextView tvTotalprice) {
    // These are plain assignments with no copying or checks, so each field is the very view inside
    // the inflated tree, and changes made through it show on screen directly.
    this.rootView = rootView;
    this.btLocation = btLocation;
    this.btRedistribution = btRedistribution;
    this.btnDelveryman = btnDelveryman;
    this.btnNone = btnNone;
    this.btnRefund = btnRefund;
    this.button = button;
    this.callPhone = callPhone;
    this.eCustomerAddress = eCustomerAddress;
    this.eCustomerName = eCustomerName;
    this.eCustomerPhone = eCustomerPhone;
    this.eShipmentStatus = eShipmentStatus;
    this.idShipmentMoney = idShipmentMoney;
    this.ivDeliverymanPhone = ivDeliverymanPhone;
    this.ivDeliverymanPhoto = ivDeliverymanPhoto;
    this.ivSongda = ivSongda;
    this.llAddPriceChange = llAddPriceChange;
    this.llContent = llContent;
    this.llFree = llFree;
    this.llPriceChange = llPriceChange;
    this.llReceiveCode = llReceiveCode;
    this.llSongda = llSongda;
    this.orderRoute = orderRoute;
    this.rlPei = rlPei;
    this.rlPeisongzhong = rlPeisongzhong;
    this.tbFuwu = tbFuwu;
    this.toolbar = toolbar;
    this.trTotal = trTotal;
    this.tvCharge = tvCharge;
    this.tvDilName = tvDilName;
    this.tvDilPhone = tvDilPhone;
    this.tvDileverymanName = tvDileverymanName;
    this.tvDileverymanPhone = tvDileverymanPhone;
    this.tvErrandType = tvErrandType;
    this.tvFree = tvFree;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvReceiveCode = tvReceiveCode;
    this.tvTotalprice = tvTotalprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static ActivityOrderDetailErrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets the inflater build the root's layout params
   * from the parent. Adding the view separately afterward keeps the root, not the parent, as the
   * value handed to bind.
   */
  @NonNull
  public static ActivityOrderDetailErrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail_errand, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailErrandBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when the block below is left early it names
    // exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only a pass in
    // which every lookup is non-null reaches the return inside. Lookups run in alphabetical order
    // of id name. For example, if bt_location is found but bt_redistribution is not, id equals
    // R.id.bt_redistribution at the break, and the message ends with a name of the form
    // package:id/bt_redistribution.
    missingId: {
      id = R.id.bt_location;
      // Each assignment narrows findViewById's result to the declared type. A view that exists
      // under the id but has another type throws ClassCastException here instead of reaching the
      // null check.
      Button btLocation = rootView.findViewById(id);
      if (btLocation == null) {
        break missingId;
      }

      id = R.id.bt_redistribution;
      Button btRedistribution = rootView.findViewById(id);
      if (btRedistribution == null) {
        break missingId;
      }

      id = R.id.btn_delveryman;
      Button btnDelveryman = rootView.findViewById(id);
      if (btnDelveryman == null) {
        break missingId;
      }

      id = R.id.btn_none;
      Button btnNone = rootView.findViewById(id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      Button btnRefund = rootView.findViewById(id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.button;
      TableRow button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.e_customer_address;
      TextView eCustomerAddress = rootView.findViewById(id);
      if (eCustomerAddress == null) {
        break missingId;
      }

      id = R.id.e_customer_name;
      TextView eCustomerName = rootView.findViewById(id);
      if (eCustomerName == null) {
        break missingId;
      }

      id = R.id.e_customer_phone;
      TextView eCustomerPhone = rootView.findViewById(id);
      if (eCustomerPhone == null) {
        break missingId;
      }

      id = R.id.e_shipment_status;
      TextView eShipmentStatus = rootView.findViewById(id);
      if (eShipmentStatus == null) {
        break missingId;
      }

      id = R.id.id_shipment_money;
      TextView idShipmentMoney = rootView.findViewById(id);
      if (idShipmentMoney == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman_phone;
      ImageView ivDeliverymanPhone = rootView.findViewById(id);
      if (ivDeliverymanPhone == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman_photo;
      ImageView ivDeliverymanPhoto = rootView.findViewById(id);
      if (ivDeliverymanPhoto == null) {
        break missingId;
      }

      id = R.id.iv_songda;
      ImageView ivSongda = rootView.findViewById(id);
      if (ivSongda == null) {
        break missingId;
      }

      id = R.id.ll_add_price_change;
      LinearLayout llAddPriceChange = rootView.findViewById(id);
      if (llAddPriceChange == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = rootView.findViewById(id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_price_change;
      LinearLayout llPriceChange = rootView.findViewById(id);
      if (llPriceChange == null) {
        break missingId;
      }

      id = R.id.ll_receive_code;
      LinearLayout llReceiveCode = rootView.findViewById(id);
      if (llReceiveCode == null) {
        break missingId;
      }

      id = R.id.ll_songda;
      LinearLayout llSongda = rootView.findViewById(id);
      if (llSongda == null) {
        break missingId;
      }

      id = R.id.order_route;
      ImageView orderRoute = rootView.findViewById(id);
      if (orderRoute == null) {
        break missingId;
      }

      id = R.id.rl_pei;
      LinearLayout rlPei = rootView.findViewById(id);
      if (rlPei == null) {
        break missingId;
      }

      id = R.id.rl_peisongzhong;
      LinearLayout rlPeisongzhong = rootView.findViewById(id);
      if (rlPeisongzhong == null) {
        break missingId;
      }

      id = R.id.tb_fuwu;
      LinearLayout tbFuwu = rootView.findViewById(id);
      if (tbFuwu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The layout's view with id toolbar must be a CustomToolbar or a subclass of it, or this
      // assignment fails with a cast error.
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tr_total;
      TableRow trTotal = rootView.findViewById(id);
      if (trTotal == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_dil_name;
      TextView tvDilName = rootView.findViewById(id);
      if (tvDilName == null) {
        break missingId;
      }

      id = R.id.tv_dil_phone;
      TextView tvDilPhone = rootView.findViewById(id);
      if (tvDilPhone == null) {
        break missingId;
      }

      id = R.id.tv_dileveryman_name;
      TextView tvDileverymanName = rootView.findViewById(id);
      if (tvDileverymanName == null) {
        break missingId;
      }

      id = R.id.tv_dileveryman_phone;
      TextView tvDileverymanPhone = rootView.findViewById(id);
      if (tvDileverymanPhone == null) {
        break missingId;
      }

      id = R.id.tv_errand_type;
      TextView tvErrandType = rootView.findViewById(id);
      if (tvErrandType == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_code;
      TextView tvReceiveCode = rootView.findViewById(id);
      if (tvReceiveCode == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null, so the constructor below
      // gets no nulls.
      id = R.id.tv_totalprice;
      TextView tvTotalprice = rootView.findViewById(id);
      if (tvTotalprice == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException, not the missing-view error, and only once every child
      // id has been found.
      return new ActivityOrderDetailErrandBinding((LinearLayout) rootView, btLocation,
          btRedistribution, btnDelveryman, btnNone, btnRefund, button, callPhone, eCustomerAddress,
          eCustomerName, eCustomerPhone, eShipmentStatus, idShipmentMoney, ivDeliverymanPhone,
          ivDeliverymanPhoto, ivSongda, llAddPriceChange, llContent, llFree, llPriceChange,
          llReceiveCode, llSongda, orderRoute, rlPei, rlPeisongzhong, tbFuwu, toolbar, trTotal,
          tvCharge, tvDilName, tvDilPhone, tvDileverymanName, tvDileverymanPhone, tvErrandType,
          tvFree, tvOrderNum, tvOrderTime, tvReceiveCode, tvTotalprice);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, and its message names only the first missing
    // view in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
