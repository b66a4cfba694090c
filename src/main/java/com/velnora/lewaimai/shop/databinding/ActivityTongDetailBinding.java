/*
 * Gives typed access to the views with ids in the activity_tong_detail layout, found once up front
 * so callers work with fields instead of repeated lookups. Control runs from either inflate
 * overload into bind, and bind feeds the private constructor. bind looks up each id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * resource. The root must be a LinearLayout. Every field is final and set once in the constructor,
 * so a binding never changes after it is built.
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
 * Instances come only from bind, because the constructor is private. As a ViewBinding, it hands
 * out the top of the tree through getRoot and the descendants through the public fields.
 */
public final class ActivityTongDetailBinding implements ViewBinding {
  /**
   * The exact view object passed to bind, cast to LinearLayout. It is kept private and exposed
   * only through getRoot, unlike the child references.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeaild;

  @NonNull
  public final Button btnQiangdan;

  @NonNull
  public final Button btnSuccesed;

  /**
   * Despite its name, this is a LinearLayout container, not a Button. Click or text calls on it
   * are limited to what LinearLayout offers.
   */
  @NonNull
  public final LinearLayout button;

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
   * Typed as a RelativeLayout, not an ImageView, so image-setting calls will not compile against
   * it. Treat it as a container view.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView ivE1;

  @NonNull
  public final ImageView ivE2;

  @NonNull
  public final ImageView ivE3;

  @NonNull
  public final ImageView ivSongda;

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
  public final LinearLayout llPickName;

  @NonNull
  public final LinearLayout llPickStatus;

  @NonNull
  public final LinearLayout llQucanInfo;

  @NonNull
  public final LinearLayout llReceiveCode;

  @NonNull
  public final LinearLayout llSongdaImg;

  @NonNull
  public final LinearLayout llSongdaInfo;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llUpInfo;

  @NonNull
  public final LinearLayout llUpName;

  @NonNull
  public final LinearLayout llUpSubmit;

  @NonNull
  public final LinearLayout llYuncan;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ImageView orderRoute;

  @NonNull
  public final TextView pickNameInfo;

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

  @NonNull
  public final TextView tvExceptionAccount;

  @NonNull
  public final TextView tvExceptionInfo;

  @NonNull
  public final TextView tvExceptionTime;

  /**
   * Typed as an ImageView even though its prefix matches the TextView fields. Code must set an
   * image on it, not text.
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
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvReceiveCode;

  @NonNull
  public final TextView tvRestaurantNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantTime;

  @NonNull
  public final TextView upBindTime;

  @NonNull
  public final TextView upName;

  @NonNull
  public final TextView upSubmitTime;

  /**
   * Many parameters share a type, such as dozens of TextView and LinearLayout arguments. Swapping
   * two of them at the call site in bind would still compile but would wire the wrong views to the
   * fields. The argument order in bind must therefore match this list exactly.
   */
  private ActivityTongDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeaild,
      @NonNull Button btnQiangdan, @NonNull Button btnSuccesed, @NonNull LinearLayout button,
      @NonNull ImageView callPhone, @NonNull ImageView callShopPhone,
      @NonNull ImageView cashondelivery, @NonNull TextView completeTime,
      @NonNull TextView courierTime, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView deliveryName,
      @NonNull TextView deliveryPhone, @NonNull TextView failedReason,
      @NonNull RelativeLayout ivBack, @NonNull ImageView ivE1, @NonNull ImageView ivE2,
      @NonNull ImageView ivE3, @NonNull ImageView ivSongda, @NonNull ImageView ivUpstairsUse,
      @NonNull TextView jiedanTime, @NonNull LinearLayout llBeiImg,
      @NonNull LinearLayout llBeizhuImg, @NonNull LinearLayout llBindTime,
      @NonNull LinearLayout llCompleteInfo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCourierInfo, @NonNull LinearLayout llEImg,
      @NonNull LinearLayout llException, @NonNull LinearLayout llFailedReason,
      @NonNull LinearLayout llHuo, @NonNull LinearLayout llJiedanInfo1,
      @NonNull LinearLayout llJiedanInfo2, @NonNull LinearLayout llMemo,
      @NonNull LinearLayout llOrderList, @NonNull LinearLayout llPickInfo,
      @NonNull LinearLayout llPickName, @NonNull LinearLayout llPickStatus,
      @NonNull LinearLayout llQucanInfo, @NonNull LinearLayout llReceiveCode,
      @NonNull LinearLayout llSongdaImg, @NonNull LinearLayout llSongdaInfo,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llUpInfo,
      @NonNull LinearLayout llUpName, @NonNull LinearLayout llUpSubmit,
      @NonNull LinearLayout llYuncan, @NonNull TextView orderAddress, @NonNull TextView orderId,
      @NonNull ImageView orderRoute, @NonNull TextView pickNameInfo, @NonNull TextView pickStatus,
      @NonNull TextView pickTime, @NonNull TextView qucanTime, @NonNull TextView shopAddress,
      @NonNull TextView shopName, @NonNull TextView shopPhone, @NonNull ImageView shopRoute,
      @NonNull TextView songdaTime, @NonNull TextView submitTime, @NonNull TextView totalPrice,
      @NonNull TextView tvExceptionAccount, @NonNull TextView tvExceptionInfo,
      @NonNull TextView tvExceptionTime, @NonNull ImageView tvFromType,
      @NonNull TextView tvHidePhone, @NonNull TextView tvLocation, @NonNull TextView tvMemo,
      @NonNull TextView tvMenu, @NonNull TextView tvOrderStatus, @NonNull TextView tvPriceName,
      @NonNull TextView tvReceiveCode, @NonNull TextView tvRestaurantNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWantTime,
      @NonNull TextView upBindTime, @NonNull TextView upName, @NonNull TextView upSubmitTime) {
    // Plain one-to-one stores with no checks. Null safety depends entirely on bind having rejected
    // any missing view first.
    this.rootView = rootView;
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
    this.ivSongda = ivSongda;
    this.ivUpstairsUse = ivUpstairsUse;
    this.jiedanTime = jiedanTime;
    this.llBeiImg = llBeiImg;
    this.llBeizhuImg = llBeizhuImg;
    this.llBindTime = llBindTime;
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
    this.llPickName = llPickName;
    this.llPickStatus = llPickStatus;
    this.llQucanInfo = llQucanInfo;
    this.llReceiveCode = llReceiveCode;
    this.llSongdaImg = llSongdaImg;
    this.llSongdaInfo = llSongdaInfo;
    this.llSubmit = llSubmit;
    this.llUpInfo = llUpInfo;
    this.llUpName = llUpName;
    this.llUpSubmit = llUpSubmit;
    this.llYuncan = llYuncan;
    this.orderAddress = orderAddress;
    this.orderId = orderId;
    this.orderRoute = orderRoute;
    this.pickNameInfo = pickNameInfo;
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
    this.tvExceptionAccount = tvExceptionAccount;
    this.tvExceptionInfo = tvExceptionInfo;
    this.tvExceptionTime = tvExceptionTime;
    this.tvFromType = tvFromType;
    this.tvHidePhone = tvHidePhone;
    this.tvLocation = tvLocation;
    this.tvMemo = tvMemo;
    this.tvMenu = tvMenu;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPriceName = tvPriceName;
    this.tvReceiveCode = tvReceiveCode;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWantTime = tvWantTime;
    this.upBindTime = upBindTime;
    this.upName = upName;
    this.upSubmitTime = upSubmitTime;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's real
   * class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. The returned root sits in no
   * hierarchy until the caller adds it somewhere, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivityTongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it lets LayoutInflater build layout params for the root even if
   * attachToParent is false. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityTongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below. LayoutInflater.inflate with attach
    // set to true returns the parent rather than the layout's own root, and bind needs the layout
    // root to cast and search.
    View root = inflater.inflate(R.layout.activity_tong_detail, parent, false);
    // With attachToParent true and a null parent, this addView call throws a NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, but the lookups only search the inflated subtree under
    // root, so attaching does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any already-built tree whose top view is this layout's root. All lookups must succeed
   * before the LinearLayout cast runs, so a wrong root class with all ids present fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityTongDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that failed, and the
    // error path can name it.
    int id;
    // Labeled block used as a jump target. Each break skips straight to the code after the block.
    // On success the block returns from inside, so the lines after it run only when a view was
    // missing.
    missingId: {
      // Lookups go in the same order as the fields and stop at the first null; later ids are never
      // checked. For example, if only ll_memo is absent, every earlier lookup succeeds, id equals
      // R.id.ll_memo at the break, and the exception names that id. If an id occurs more than once
      // in the tree, whichever match findViewById returns first is bound.
      id = R.id.btn_feaild;
      Button btnFeaild = rootView.findViewById(id);
      if (btnFeaild == null) {
        break missingId;
      }

      id = R.id.btn_qiangdan;
      Button btnQiangdan = rootView.findViewById(id);
      if (btnQiangdan == null) {
        break missingId;
      }

      id = R.id.btn_succesed;
      Button btnSuccesed = rootView.findViewById(id);
      if (btnSuccesed == null) {
        break missingId;
      }

      // The generic result is assigned to a LinearLayout here, so the layout's view with this id
      // must be a LinearLayout or the assignment throws a ClassCastException.
      id = R.id.button;
      LinearLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.call_shop_phone;
      ImageView callShopPhone = rootView.findViewById(id);
      if (callShopPhone == null) {
        break missingId;
      }

      id = R.id.cashondelivery;
      ImageView cashondelivery = rootView.findViewById(id);
      if (cashondelivery == null) {
        break missingId;
      }

      id = R.id.complete_time;
      TextView completeTime = rootView.findViewById(id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.courier_time;
      TextView courierTime = rootView.findViewById(id);
      if (courierTime == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = rootView.findViewById(id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      TextView deliveryPhone = rootView.findViewById(id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.failed_reason;
      TextView failedReason = rootView.findViewById(id);
      if (failedReason == null) {
        break missingId;
      }

      // Bound as a RelativeLayout, matching the field's type rather than the iv prefix in its
      // name.
      id = R.id.iv_back;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_e1;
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

      id = R.id.iv_songda;
      ImageView ivSongda = rootView.findViewById(id);
      if (ivSongda == null) {
        break missingId;
      }

      id = R.id.iv_upstairs_use;
      ImageView ivUpstairsUse = rootView.findViewById(id);
      if (ivUpstairsUse == null) {
        break missingId;
      }

      id = R.id.jiedan_time;
      TextView jiedanTime = rootView.findViewById(id);
      if (jiedanTime == null) {
        break missingId;
      }

      id = R.id.ll_bei_img;
      LinearLayout llBeiImg = rootView.findViewById(id);
      if (llBeiImg == null) {
        break missingId;
      }

      id = R.id.ll_beizhu_img;
      LinearLayout llBeizhuImg = rootView.findViewById(id);
      if (llBeizhuImg == null) {
        break missingId;
      }

      id = R.id.ll_bind_time;
      LinearLayout llBindTime = rootView.findViewById(id);
      if (llBindTime == null) {
        break missingId;
      }

      id = R.id.ll_complete_info;
      LinearLayout llCompleteInfo = rootView.findViewById(id);
      if (llCompleteInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_courier_info;
      LinearLayout llCourierInfo = rootView.findViewById(id);
      if (llCourierInfo == null) {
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

      id = R.id.ll_failed_reason;
      LinearLayout llFailedReason = rootView.findViewById(id);
      if (llFailedReason == null) {
        break missingId;
      }

      id = R.id.ll_huo;
      LinearLayout llHuo = rootView.findViewById(id);
      if (llHuo == null) {
        break missingId;
      }

      id = R.id.ll_jiedan_info1;
      LinearLayout llJiedanInfo1 = rootView.findViewById(id);
      if (llJiedanInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_jiedan_info2;
      LinearLayout llJiedanInfo2 = rootView.findViewById(id);
      if (llJiedanInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.ll_order_list;
      LinearLayout llOrderList = rootView.findViewById(id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.ll_pick_info;
      LinearLayout llPickInfo = rootView.findViewById(id);
      if (llPickInfo == null) {
        break missingId;
      }

      id = R.id.ll_pick_name;
      LinearLayout llPickName = rootView.findViewById(id);
      if (llPickName == null) {
        break missingId;
      }

      id = R.id.ll_pick_status;
      LinearLayout llPickStatus = rootView.findViewById(id);
      if (llPickStatus == null) {
        break missingId;
      }

      id = R.id.ll_qucan_info;
      LinearLayout llQucanInfo = rootView.findViewById(id);
      if (llQucanInfo == null) {
        break missingId;
      }

      id = R.id.ll_receive_code;
      LinearLayout llReceiveCode = rootView.findViewById(id);
      if (llReceiveCode == null) {
        break missingId;
      }

      id = R.id.ll_songda_img;
      LinearLayout llSongdaImg = rootView.findViewById(id);
      if (llSongdaImg == null) {
        break missingId;
      }

      id = R.id.ll_songda_info;
      LinearLayout llSongdaInfo = rootView.findViewById(id);
      if (llSongdaInfo == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_up_info;
      LinearLayout llUpInfo = rootView.findViewById(id);
      if (llUpInfo == null) {
        break missingId;
      }

      id = R.id.ll_up_name;
      LinearLayout llUpName = rootView.findViewById(id);
      if (llUpName == null) {
        break missingId;
      }

      id = R.id.ll_up_submit;
      LinearLayout llUpSubmit = rootView.findViewById(id);
      if (llUpSubmit == null) {
        break missingId;
      }

      id = R.id.ll_yuncan;
      LinearLayout llYuncan = rootView.findViewById(id);
      if (llYuncan == null) {
        break missingId;
      }

      id = R.id.order_address;
      TextView orderAddress = rootView.findViewById(id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_route;
      ImageView orderRoute = rootView.findViewById(id);
      if (orderRoute == null) {
        break missingId;
      }

      id = R.id.pick_name_info;
      TextView pickNameInfo = rootView.findViewById(id);
      if (pickNameInfo == null) {
        break missingId;
      }

      id = R.id.pick_status;
      TextView pickStatus = rootView.findViewById(id);
      if (pickStatus == null) {
        break missingId;
      }

      id = R.id.pick_time;
      TextView pickTime = rootView.findViewById(id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.qucan_time;
      TextView qucanTime = rootView.findViewById(id);
      if (qucanTime == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_phone;
      TextView shopPhone = rootView.findViewById(id);
      if (shopPhone == null) {
        break missingId;
      }

      id = R.id.shop_route;
      ImageView shopRoute = rootView.findViewById(id);
      if (shopRoute == null) {
        break missingId;
      }

      id = R.id.songda_time;
      TextView songdaTime = rootView.findViewById(id);
      if (songdaTime == null) {
        break missingId;
      }

      id = R.id.submit_time;
      TextView submitTime = rootView.findViewById(id);
      if (submitTime == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_exception_account;
      TextView tvExceptionAccount = rootView.findViewById(id);
      if (tvExceptionAccount == null) {
        break missingId;
      }

      id = R.id.tv_exception_info;
      TextView tvExceptionInfo = rootView.findViewById(id);
      if (tvExceptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_exception_time;
      TextView tvExceptionTime = rootView.findViewById(id);
      if (tvExceptionTime == null) {
        break missingId;
      }

      // The tv_from_type id must belong to an ImageView (or a subclass) in the layout for this
      // assignment to succeed.
      id = R.id.tv_from_type;
      ImageView tvFromType = rootView.findViewById(id);
      if (tvFromType == null) {
        break missingId;
      }

      id = R.id.tv_hide_phone;
      TextView tvHidePhone = rootView.findViewById(id);
      if (tvHidePhone == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_receive_code;
      TextView tvReceiveCode = rootView.findViewById(id);
      if (tvReceiveCode == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView tvRestaurantNumber = rootView.findViewById(id);
      if (tvRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_want_time;
      TextView tvWantTime = rootView.findViewById(id);
      if (tvWantTime == null) {
        break missingId;
      }

      id = R.id.up_bind_time;
      TextView upBindTime = rootView.findViewById(id);
      if (upBindTime == null) {
        break missingId;
      }

      id = R.id.up_name;
      TextView upName = rootView.findViewById(id);
      if (upName == null) {
        break missingId;
      }

      // Last check. Once it passes, every local is non-null, and the constructor call below can
      // run.
      id = R.id.up_submit_time;
      TextView upSubmitTime = rootView.findViewById(id);
      if (upSubmitTime == null) {
        break missingId;
      }

      // The only place the cast to LinearLayout happens. Arguments follow the constructor's
      // parameter order one for one, and that order must be kept when views are added or removed.
      return new ActivityTongDetailBinding((LinearLayout) rootView, btnFeaild, btnQiangdan,
          btnSuccesed, button, callPhone, callShopPhone, cashondelivery, completeTime, courierTime,
          customerName, customerPhone, deliveryName, deliveryPhone, failedReason, ivBack, ivE1, ivE2,
          ivE3, ivSongda, ivUpstairsUse, jiedanTime, llBeiImg, llBeizhuImg, llBindTime,
          llCompleteInfo, llContent, llCourierInfo, llEImg, llException, llFailedReason, llHuo,
          llJiedanInfo1, llJiedanInfo2, llMemo, llOrderList, llPickInfo, llPickName, llPickStatus,
          llQucanInfo, llReceiveCode, llSongdaImg, llSongdaInfo, llSubmit, llUpInfo, llUpName,
          llUpSubmit, llYuncan, orderAddress, orderId, orderRoute, pickNameInfo, pickStatus,
          pickTime, qucanTime, shopAddress, shopName, shopPhone, shopRoute, songdaTime, submitTime,
          totalPrice, tvExceptionAccount, tvExceptionInfo, tvExceptionTime, tvFromType,
          tvHidePhone, tvLocation, tvMemo, tvMenu, tvOrderStatus, tvPriceName, tvReceiveCode,
          tvRestaurantNumber, tvTime, tvTitle, tvWantTime, upBindTime, upName, upSubmitTime);
    }
    // Turns the failing numeric id into its full resource name, for example a name ending in
    // id/tv_title when tv_title was missing. The message then shows the readable id rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Callers see a NullPointerException whose message begins with
    // the fixed prefix and ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
