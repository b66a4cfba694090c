/*
 * Holds typed references to the views of the activity_order_detail2 layout, one for each of 91
 * ids, so callers reach them as fields instead of searching the view tree each time. Instances
 * come only from bind. It looks up every id under a given root, stops at the first id that has no
 * matching view and throws, and otherwise hands all references to the private constructor. The two
 * inflate overloads build the tree from R.layout.activity_order_detail2, may add it to a parent,
 * and then pass its root to bind. Once built, a binding never changes: every field is final, and
 * getRoot returns the same root that was bound.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Implements ViewBinding and narrows getRoot's return type to LinearLayout, which matches the cast
 * bind applies to the root.
 */
public final class ActivityOrderDetail2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. Every other field was found in the tree under
   * it, and getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCard;

  @NonNull
  public final Button btQucan;

  @NonNull
  public final Button btSubmit;

  /**
   * The field name mirrors the id btn_feaild used in bind. Renaming the id in the layout changes
   * R.id, and the lookup in bind and this field must follow it.
   */
  @NonNull
  public final Button btnFeaild;

  @NonNull
  public final Button btnQiangdan;

  @NonNull
  public final Button btnSuccesed;

  /**
   * Despite its name, this is a LinearLayout, matching the cast in bind. Code that treats it as a
   * Button will not compile.
   */
  @NonNull
  public final LinearLayout button;

  /**
   * callPhone and callShopPhone are ImageViews. This class sets no listeners on them or on any
   * other view, so all click handling is up to the caller.
   */
  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final ImageView callShopPhone;

  @NonNull
  public final ImageView cashondelivery;

  @NonNull
  public final TextView completeTime;

  @NonNull
  public final TextView courierTime;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliveryPhone;

  @NonNull
  public final TextView failedReason;

  /**
   * Declared as a RelativeLayout, not an ImageView, to match the cast in bind. Only methods of
   * RelativeLayout and View are available on it.
   */
  @NonNull
  public final RelativeLayout ivBack;

  /**
   * ivE1, ivE2 and ivE3 are three separate fields, each found by its own id, not an array. Code
   * that treats them alike must name all three.
   */
  @NonNull
  public final ImageView ivE1;

  @NonNull
  public final ImageView ivE2;

  @NonNull
  public final ImageView ivE3;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUpDelete;

  @NonNull
  public final ImageView ivUpstairsUse;

  @NonNull
  public final TextView jiedanTime;

  @NonNull
  public final LinearLayout llBeiImg;

  @NonNull
  public final LinearLayout llBeizhuImg;

  @NonNull
  public final LinearLayout llBindTime;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCompleteInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCourierInfo;

  @NonNull
  public final LinearLayout llEImg;

  @NonNull
  public final LinearLayout llException;

  @NonNull
  public final LinearLayout llFailedReason;

  @NonNull
  public final LinearLayout llHuo;

  /**
   * llJiedanInfo1 and llJiedanInfo2 come from two distinct ids, ll_jiedan_info1 and
   * ll_jiedan_info2. They are different views, not aliases.
   */
  @NonNull
  public final LinearLayout llJiedanInfo1;

  @NonNull
  public final LinearLayout llJiedanInfo2;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llPickInfo;

  @NonNull
  public final LinearLayout llPickStatus;

  @NonNull
  public final LinearLayout llQucan;

  @NonNull
  public final LinearLayout llQucanInfo;

  @NonNull
  public final LinearLayout llShopIncome;

  @NonNull
  public final LinearLayout llSongdaInfo;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llSubmitOp;

  @NonNull
  public final LinearLayout llUpInfo;

  @NonNull
  public final LinearLayout llUpName;

  @NonNull
  public final LinearLayout llUpSubmit;

  @NonNull
  public final LinearLayout llUploadImg;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderOut;

  /**
   * orderRoute and shopRoute are ImageViews looked up by order_route and shop_route.
   */
  @NonNull
  public final ImageView orderRoute;

  @NonNull
  public final TextView pickStatus;

  @NonNull
  public final TextView pickTime;

  @NonNull
  public final TextView qucanTime;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopPhone;

  @NonNull
  public final ImageView shopRoute;

  @NonNull
  public final TextView songdaTime;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final TextView totalPrice;

  /**
   * tvException, tvException1 and tvException2 are three distinct TextViews, each with its own id.
   * Writing to one does not affect the others.
   */
  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvException1;

  @NonNull
  public final TextView tvException2;

  @NonNull
  public final TextView tvExceptionAccount;

  @NonNull
  public final TextView tvExceptionInfo;

  @NonNull
  public final TextView tvExceptionTime;

  /**
   * Despite the tv prefix, this is an ImageView, matching the cast in bind. setText is not
   * available on it.
   */
  @NonNull
  public final ImageView tvFromType;

  @NonNull
  public final TextView tvHidePhone;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPingtaiFee;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvRestaurantNumber;

  @NonNull
  public final TextView tvShopIncome;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvWantTime;

  @NonNull
  public final TextView tvZhichu;

  @NonNull
  public final TextView upBindTime;

  @NonNull
  public final TextView upName;

  @NonNull
  public final TextView upSubmitTime;

  /**
   * Private, so a binding can only be obtained through bind, directly or via inflate. The
   * constructor only stores references and checks nothing, relying on bind to have rejected nulls.
   * Parameter order must match the single call in bind one for one. Many parameters share a type,
   * so a swapped pair would still compile and silently mix up fields.
   */
  private ActivityOrderDetail2Binding(@NonNull LinearLayout rootView, @NonNull Button btCard,
      @NonNull Button btQucan, @NonNull Button btSubmit, @NonNull Button btnFeaild,
      @NonNull Button btnQiangdan, @NonNull Button btnSuccesed, @NonNull LinearLayout button,
      @NonNull ImageView callPhone, @NonNull ImageView callShopPhone,
      @NonNull ImageView cashondelivery, @NonNull TextView completeTime,
      @NonNull TextView courierTime, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView deliveryName,
      @NonNull TextView deliveryPhone, @NonNull TextView failedReason,
      @NonNull RelativeLayout ivBack, @NonNull ImageView ivE1, @NonNull ImageView ivE2,
      @NonNull ImageView ivE3, @NonNull ImageView ivUp, @NonNull ImageView ivUpDelete,
      @NonNull ImageView ivUpstairsUse, @NonNull TextView jiedanTime,
      @NonNull LinearLayout llBeiImg, @NonNull LinearLayout llBeizhuImg,
      @NonNull LinearLayout llBindTime, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCompleteInfo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCourierInfo, @NonNull LinearLayout llEImg,
      @NonNull LinearLayout llException, @NonNull LinearLayout llFailedReason,
      @NonNull LinearLayout llHuo, @NonNull LinearLayout llJiedanInfo1,
      @NonNull LinearLayout llJiedanInfo2, @NonNull LinearLayout llMemo,
      @NonNull LinearLayout llOrderList, @NonNull LinearLayout llPickInfo,
      @NonNull LinearLayout llPickStatus, @NonNull LinearLayout llQucan,
      @NonNull LinearLayout llQucanInfo, @NonNull LinearLayout llShopIncome,
      @NonNull LinearLayout llSongdaInfo, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout llSubmitOp, @NonNull LinearLayout llUpInfo,
      @NonNull LinearLayout llUpName, @NonNull LinearLayout llUpSubmit,
      @NonNull LinearLayout llUploadImg, @NonNull TextView orderAddress,
      @NonNull TextView orderId, @NonNull TextView orderOut, @NonNull ImageView orderRoute,
      @NonNull TextView pickStatus, @NonNull TextView pickTime, @NonNull TextView qucanTime,
      @NonNull TextView shopAddress, @NonNull TextView shopName, @NonNull TextView shopPhone,
      @NonNull ImageView shopRoute, @NonNull TextView songdaTime, @NonNull TextView submitTime,
      @NonNull TextView totalPrice, @NonNull TextView tvException, @NonNull TextView tvException1,
      @NonNull TextView tvException2, @NonNull TextView tvExceptionAccount,
      @NonNull TextView tvExceptionInfo, @NonNull TextView tvExceptionTime,
      @NonNull ImageView tvFromType, @NonNull TextView tvHidePhone, @NonNull TextView tvLocation,
      @NonNull TextView tvMemo, @NonNull TextView tvMenu, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPingtaiFee, @NonNull TextView tvPrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvShopIncome,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvWantTime, @NonNull TextView tvZhichu, @NonNull TextView upBindTime,
      @NonNull TextView upName, @NonNull TextView upSubmitTime) {
    // Stores the root first. Each of the 91 assignments after it copies a parameter into the field
    // of the same name.
    this.rootView = rootView;
    this.btCard = btCard;
    this.btQucan = btQucan;
    this.btSubmit = btSubmit;
    this.btnFeaild = btnFeaild;
    this.btnQiangdan = btnQiangdan;
    this.btnSuccesed = btnSuccesed;
    this.button = button;
    this.callPhone = callPhone;
    this.callShopPhone = callShopPhone;
    this.cashondelivery = cashondelivery;
    this.completeTime = completeTime;
    this.courierTime = courierTime;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.deliveryName = deliveryName;
    this.deliveryPhone = deliveryPhone;
    this.failedReason = failedReason;
    this.ivBack = ivBack;
    this.ivE1 = ivE1;
    this.ivE2 = ivE2;
    this.ivE3 = ivE3;
    this.ivUp = ivUp;
    this.ivUpDelete = ivUpDelete;
    this.ivUpstairsUse = ivUpstairsUse;
    this.jiedanTime = jiedanTime;
    this.llBeiImg = llBeiImg;
    this.llBeizhuImg = llBeizhuImg;
    this.llBindTime = llBindTime;
    this.llCard = llCard;
    this.llCompleteInfo = llCompleteInfo;
    this.llContent = llContent;
    this.llCourierInfo = llCourierInfo;
    this.llEImg = llEImg;
    this.llException = llException;
    this.llFailedReason = llFailedReason;
    this.llHuo = llHuo;
    this.llJiedanInfo1 = llJiedanInfo1;
    this.llJiedanInfo2 = llJiedanInfo2;
    this.llMemo = llMemo;
    this.llOrderList = llOrderList;
    this.llPickInfo = llPickInfo;
    this.llPickStatus = llPickStatus;
    this.llQucan = llQucan;
    this.llQucanInfo = llQucanInfo;
    this.llShopIncome = llShopIncome;
    this.llSongdaInfo = llSongdaInfo;
    this.llSubmit = llSubmit;
    this.llSubmitOp = llSubmitOp;
    this.llUpInfo = llUpInfo;
    this.llUpName = llUpName;
    this.llUpSubmit = llUpSubmit;
    this.llUploadImg = llUploadImg;
    this.orderAddress = orderAddress;
    this.orderId = orderId;
    this.orderOut = orderOut;
    this.orderRoute = orderRoute;
    this.pickStatus = pickStatus;
    this.pickTime = pickTime;
    this.qucanTime = qucanTime;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.shopPhone = shopPhone;
    this.shopRoute = shopRoute;
    this.songdaTime = songdaTime;
    this.submitTime = submitTime;
    this.totalPrice = totalPrice;
    this.tvException = tvException;
    this.tvException1 = tvException1;
    this.tvException2 = tvException2;
    this.tvExceptionAccount = tvExceptionAccount;
    this.tvExceptionInfo = tvExceptionInfo;
    this.tvExceptionTime = tvExceptionTime;
    this.tvFromType = tvFromType;
    this.tvHidePhone = tvHidePhone;
    this.tvLocation = tvLocation;
    this.tvMemo = tvMemo;
    this.tvMenu = tvMenu;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPingtaiFee = tvPingtaiFee;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvShopIncome = tvShopIncome;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvWantTime = tvWantTime;
    this.tvZhichu = tvZhichu;
    this.upBindTime = upBindTime;
    this.upName = upName;
    this.upSubmitTime = upSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build LayoutParams from it, but attachToRoot is
    // always false. That way inflate returns the layout's own root rather than the parent, which
    // is what LayoutInflater returns when it attaches by itself.
    View root = inflater.inflate(R.layout.activity_order_detail2, parent, false);
    if (attachToParent) {
      // addView uses the LayoutParams made during inflation. It runs before bind, so if bind then
      // throws, the root stays attached to parent.
      parent.addView(root);
    }
    // Any exception from bind passes out of inflate unchanged. No binding is returned in that
    // case.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetail2Binding bind(@NonNull View rootView) {
    // Always holds the id looked up most recently, so after a break it names the view that was not
    // found. That is why it is assigned before each lookup rather than inside the error path.
    int id;
    // Labeled block: it can only be left by the return at its end or by a break. A break means a
    // lookup returned null and control falls to the error code below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several ids are absent only
      // the first in this order is reported. Example: if bt_card exists but bt_qucan does not, id
      // is R.id.bt_qucan when the second check breaks.
      id = R.id.bt_card;
      Button btCard = (Button) rootView.findViewById(id);
      if (btCard == null) {
        // If bt_card itself is missing, id is still R.id.bt_card here, and no later lookup runs.
        break missingId;
      }

      id = R.id.bt_qucan;
      Button btQucan = (Button) rootView.findViewById(id);
      if (btQucan == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = (Button) rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btn_feaild;
      Button btnFeaild = (Button) rootView.findViewById(id);
      if (btnFeaild == null) {
        break missingId;
      }

      id = R.id.btn_qiangdan;
      Button btnQiangdan = (Button) rootView.findViewById(id);
      if (btnQiangdan == null) {
        break missingId;
      }

      id = R.id.btn_succesed;
      Button btnSuccesed = (Button) rootView.findViewById(id);
      if (btnSuccesed == null) {
        break missingId;
      }

      id = R.id.button;
      // Cast to LinearLayout. A view with id button of another class, such as Button, fails here
      // with a ClassCastException instead of the missing-view error.
      LinearLayout button = (LinearLayout) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = (ImageView) rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.call_shop_phone;
      ImageView callShopPhone = (ImageView) rootView.findViewById(id);
      if (callShopPhone == null) {
        break missingId;
      }

      id = R.id.cashondelivery;
      ImageView cashondelivery = (ImageView) rootView.findViewById(id);
      if (cashondelivery == null) {
        break missingId;
      }

      id = R.id.complete_time;
      TextView completeTime = (TextView) rootView.findViewById(id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.courier_time;
      TextView courierTime = (TextView) rootView.findViewById(id);
      if (courierTime == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = (TextView) rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextView customerPhone = (TextView) rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = (TextView) rootView.findViewById(id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      TextView deliveryPhone = (TextView) rootView.findViewById(id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.failed_reason;
      TextView failedReason = (TextView) rootView.findViewById(id);
      if (failedReason == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Cast to RelativeLayout, so the layout must declare iv_back as a RelativeLayout or a
      // subclass of it.
      RelativeLayout ivBack = (RelativeLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_e1;
      ImageView ivE1 = (ImageView) rootView.findViewById(id);
      if (ivE1 == null) {
        break missingId;
      }

      id = R.id.iv_e2;
      ImageView ivE2 = (ImageView) rootView.findViewById(id);
      if (ivE2 == null) {
        break missingId;
      }

      id = R.id.iv_e3;
      ImageView ivE3 = (ImageView) rootView.findViewById(id);
      if (ivE3 == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = (ImageView) rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_up_delete;
      ImageView ivUpDelete = (ImageView) rootView.findViewById(id);
      if (ivUpDelete == null) {
        break missingId;
      }

      id = R.id.iv_upstairs_use;
      ImageView ivUpstairsUse = (ImageView) rootView.findViewById(id);
      if (ivUpstairsUse == null) {
        break missingId;
      }

      id = R.id.jiedan_time;
      TextView jiedanTime = (TextView) rootView.findViewById(id);
      if (jiedanTime == null) {
        break missingId;
      }

      id = R.id.ll_bei_img;
      LinearLayout llBeiImg = (LinearLayout) rootView.findViewById(id);
      if (llBeiImg == null) {
        break missingId;
      }

      id = R.id.ll_beizhu_img;
      LinearLayout llBeizhuImg = (LinearLayout) rootView.findViewById(id);
      if (llBeizhuImg == null) {
        break missingId;
      }

      id = R.id.ll_bind_time;
      LinearLayout llBindTime = (LinearLayout) rootView.findViewById(id);
      if (llBindTime == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = (LinearLayout) rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_complete_info;
      LinearLayout llCompleteInfo = (LinearLayout) rootView.findViewById(id);
      if (llCompleteInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_courier_info;
      LinearLayout llCourierInfo = (LinearLayout) rootView.findViewById(id);
      if (llCourierInfo == null) {
        break missingId;
      }

      id = R.id.ll_e_img;
      LinearLayout llEImg = (LinearLayout) rootView.findViewById(id);
      if (llEImg == null) {
        break missingId;
      }

      id = R.id.ll_exception;
      LinearLayout llException = (LinearLayout) rootView.findViewById(id);
      if (llException == null) {
        break missingId;
      }

      id = R.id.ll_failed_reason;
      LinearLayout llFailedReason = (LinearLayout) rootView.findViewById(id);
      if (llFailedReason == null) {
        break missingId;
      }

      id = R.id.ll_huo;
      LinearLayout llHuo = (LinearLayout) rootView.findViewById(id);
      if (llHuo == null) {
        break missingId;
      }

      id = R.id.ll_jiedan_info1;
      LinearLayout llJiedanInfo1 = (LinearLayout) rootView.findViewById(id);
      if (llJiedanInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_jiedan_info2;
      LinearLayout llJiedanInfo2 = (LinearLayout) rootView.findViewById(id);
      if (llJiedanInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = (LinearLayout) rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.ll_order_list;
      LinearLayout llOrderList = (LinearLayout) rootView.findViewById(id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.ll_pick_info;
      LinearLayout llPickInfo = (LinearLayout) rootView.findViewById(id);
      if (llPickInfo == null) {
        break missingId;
      }

      id = R.id.ll_pick_status;
      LinearLayout llPickStatus = (LinearLayout) rootView.findViewById(id);
      if (llPickStatus == null) {
        break missingId;
      }

      id = R.id.ll_qucan;
      LinearLayout llQucan = (LinearLayout) rootView.findViewById(id);
      if (llQucan == null) {
        break missingId;
      }

      id = R.id.ll_qucan_info;
      LinearLayout llQucanInfo = (LinearLayout) rootView.findViewById(id);
      if (llQucanInfo == null) {
        break missingId;
      }

      id = R.id.ll_shop_income;
      LinearLayout llShopIncome = (LinearLayout) rootView.findViewById(id);
      if (llShopIncome == null) {
        break missingId;
      }

      id = R.id.ll_songda_info;
      LinearLayout llSongdaInfo = (LinearLayout) rootView.findViewById(id);
      if (llSongdaInfo == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = (LinearLayout) rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_submit_op;
      LinearLayout llSubmitOp = (LinearLayout) rootView.findViewById(id);
      if (llSubmitOp == null) {
        break missingId;
      }

      id = R.id.ll_up_info;
      LinearLayout llUpInfo = (LinearLayout) rootView.findViewById(id);
      if (llUpInfo == null) {
        break missingId;
      }

      id = R.id.ll_up_name;
      LinearLayout llUpName = (LinearLayout) rootView.findViewById(id);
      if (llUpName == null) {
        break missingId;
      }

      id = R.id.ll_up_submit;
      LinearLayout llUpSubmit = (LinearLayout) rootView.findViewById(id);
      if (llUpSubmit == null) {
        break missingId;
      }

      id = R.id.ll_upload_img;
      LinearLayout llUploadImg = (LinearLayout) rootView.findViewById(id);
      if (llUploadImg == null) {
        break missingId;
      }

      id = R.id.order_address;
      TextView orderAddress = (TextView) rootView.findViewById(id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = (TextView) rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_out;
      TextView orderOut = (TextView) rootView.findViewById(id);
      if (orderOut == null) {
        break missingId;
      }

      id = R.id.order_route;
      ImageView orderRoute = (ImageView) rootView.findViewById(id);
      if (orderRoute == null) {
        break missingId;
      }

      id = R.id.pick_status;
      TextView pickStatus = (TextView) rootView.findViewById(id);
      if (pickStatus == null) {
        break missingId;
      }

      id = R.id.pick_time;
      TextView pickTime = (TextView) rootView.findViewById(id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.qucan_time;
      TextView qucanTime = (TextView) rootView.findViewById(id);
      if (qucanTime == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = (TextView) rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = (TextView) rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_phone;
      TextView shopPhone = (TextView) rootView.findViewById(id);
      if (shopPhone == null) {
        break missingId;
      }

      id = R.id.shop_route;
      ImageView shopRoute = (ImageView) rootView.findViewById(id);
      if (shopRoute == null) {
        break missingId;
      }

      id = R.id.songda_time;
      TextView songdaTime = (TextView) rootView.findViewById(id);
      if (songdaTime == null) {
        break missingId;
      }

      id = R.id.submit_time;
      TextView submitTime = (TextView) rootView.findViewById(id);
      if (submitTime == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = (TextView) rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_exception1;
      TextView tvException1 = (TextView) rootView.findViewById(id);
      if (tvException1 == null) {
        break missingId;
      }

      id = R.id.tv_exception2;
      TextView tvException2 = (TextView) rootView.findViewById(id);
      if (tvException2 == null) {
        break missingId;
      }

      id = R.id.tv_exception_account;
      TextView tvExceptionAccount = (TextView) rootView.findViewById(id);
      if (tvExceptionAccount == null) {
        break missingId;
      }

      id = R.id.tv_exception_info;
      TextView tvExceptionInfo = (TextView) rootView.findViewById(id);
      if (tvExceptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_exception_time;
      TextView tvExceptionTime = (TextView) rootView.findViewById(id);
      if (tvExceptionTime == null) {
        break missingId;
      }

      id = R.id.tv_from_type;
      // Cast to ImageView, so tv_from_type must be an ImageView or a subclass in the layout,
      // whatever its prefix suggests.
      ImageView tvFromType = (ImageView) rootView.findViewById(id);
      if (tvFromType == null) {
        break missingId;
      }

      id = R.id.tv_hide_phone;
      TextView tvHidePhone = (TextView) rootView.findViewById(id);
      if (tvHidePhone == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = (TextView) rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pingtai_fee;
      TextView tvPingtaiFee = (TextView) rootView.findViewById(id);
      if (tvPingtaiFee == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = (TextView) rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView tvRestaurantNumber = (TextView) rootView.findViewById(id);
      if (tvRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_income;
      TextView tvShopIncome = (TextView) rootView.findViewById(id);
      if (tvShopIncome == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = (TextView) rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_want_time;
      TextView tvWantTime = (TextView) rootView.findViewById(id);
      if (tvWantTime == null) {
        break missingId;
      }

      id = R.id.tv_zhichu;
      TextView tvZhichu = (TextView) rootView.findViewById(id);
      if (tvZhichu == null) {
        break missingId;
      }

      id = R.id.up_bind_time;
      TextView upBindTime = (TextView) rootView.findViewById(id);
      if (upBindTime == null) {
        break missingId;
      }

      id = R.id.up_name;
      TextView upName = (TextView) rootView.findViewById(id);
      if (upName == null) {
        break missingId;
      }

      id = R.id.up_submit_time;
      // The last lookup in the sequence. Passing its check means all 91 views were found.
      TextView upSubmitTime = (TextView) rootView.findViewById(id);
      if (upSubmitTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, so the
      // root type is the last thing checked. The arguments follow the constructor's parameter
      // order exactly.
      return new ActivityOrderDetail2Binding((LinearLayout) rootView, btCard, btQucan, btSubmit,
          btnFeaild, btnQiangdan, btnSuccesed, button, callPhone, callShopPhone, cashondelivery,
          completeTime, courierTime, customerName, customerPhone, deliveryName, deliveryPhone,
          failedReason, ivBack, ivE1, ivE2, ivE3, ivUp, ivUpDelete, ivUpstairsUse, jiedanTime,
          llBeiImg, llBeizhuImg, llBindTime, llCard, llCompleteInfo, llContent, llCourierInfo,
          llEImg, llException, llFailedReason, llHuo, llJiedanInfo1, llJiedanInfo2, llMemo,
          llOrderList, llPickInfo, llPickStatus, llQucan, llQucanInfo, llShopIncome, llSongdaInfo,
          llSubmit, llSubmitOp, llUpInfo, llUpName, llUpSubmit, llUploadImg, orderAddress, orderId,
          orderOut, orderRoute, pickStatus, pickTime, qucanTime, shopAddress, shopName, shopPhone,
          shopRoute, songdaTime, submitTime, totalPrice, tvException, tvException1, tvException2,
          tvExceptionAccount, tvExceptionInfo, tvExceptionTime, tvFromType, tvHidePhone, tvLocation,
          tvMemo, tvMenu, tvOrderStatus, tvPingtaiFee, tvPrice, tvPriceName, tvRestaurantNumber,
          tvShopIncome, tvTime, tvTitle, tvTotalIncome, tvWantTime, tvZhichu, upBindTime, upName,
          upSubmitTime);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full name in
    // package:type/entry form, for example one ending in id/bt_qucan for the case above. This
    // String shares its name with the block label, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the id's full name, so a crash log
    // shows which view the layout lacks. A caller catching it sees the same exception type as an
    // ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
