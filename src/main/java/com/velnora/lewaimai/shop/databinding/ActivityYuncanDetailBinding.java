/*
 * Binds the views of R.layout.activity_yuncan_detail to typed final fields, so callers can reach
 * them without their own findViewById calls. Control starts in either inflate overload, which
 * inflates the layout, optionally adds it to a parent and passes the root to bind; bind can also
 * be called directly on an existing view tree. bind looks up 88 ids in a fixed order and calls the
 * private constructor only when every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the first id it could not find. An instance holds no other state,
 * its references never change after construction, and getRoot hands back the LinearLayout the
 * lookups started from.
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
 * Implementing ViewBinding lets helpers typed only against that interface obtain the root view
 * without depending on this concrete class.
 */
public final class ActivityYuncanDetailBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so the root is reached only through getRoot; it is the same
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and annotated NonNull because the constructor is reachable
   * only through bind, which returns only after every findViewById result has passed its null
   * check. Fields are sorted by id name, the same order as the constructor parameters and the
   * lookups in bind.
   */
  @NonNull
  public final Button btCard;

  @NonNull
  public final Button btQucan;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btnFeaild;

  @NonNull
  public final Button btnQiangdan;

  @NonNull
  public final Button btnSuccesed;

  /**
   * Typed as LinearLayout, not Button, so only View and ViewGroup methods apply to it; code
   * expecting Button methods such as setText on this field will not compile.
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
   * Typed as RelativeLayout although the name begins with iv, so ImageView methods such as
   * setImageResource are not available on it.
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
  public final LinearLayout llYuncan;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderOut;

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
   * An ImageView despite the tv prefix, so it takes images rather than text; setText does not
   * exist on this field.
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
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null. Parameters are positional and many share a type. Swapping completeTime and
   * courierTime, both TextView, would still compile but leave each field pointing at the other's
   * view, so the order here must match the call in bind exactly.
   */
  private ActivityYuncanDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btCard,
      @NonNull Button btQucan, @NonNull Button btSubmit, @NonNull Button btnFeaild,
      @NonNull Button btnQiangdan, @NonNull Button btnSuccesed, @NonNull LinearLayout button,
      @NonNull ImageView callPhone, @NonNull ImageView callShopPhone,
      @NonNull ImageView cashondelivery, @NonNull TextView completeTime,
      @NonNull TextView courierTime, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView deliveryName,
      @NonNull TextView deliveryPhone, @NonNull TextView failedReason,
      @NonNull RelativeLayout ivBack, @NonNull ImageView ivE1, @NonNull ImageView ivE2,
      @NonNull ImageView ivE3, @NonNull TextView jiedanTime, @NonNull LinearLayout llBeiImg,
      @NonNull LinearLayout llBeizhuImg, @NonNull LinearLayout llBindTime,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llCompleteInfo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCourierInfo,
      @NonNull LinearLayout llEImg, @NonNull LinearLayout llException,
      @NonNull LinearLayout llFailedReason, @NonNull LinearLayout llHuo,
      @NonNull LinearLayout llJiedanInfo1, @NonNull LinearLayout llJiedanInfo2,
      @NonNull LinearLayout llMemo, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPickInfo, @NonNull LinearLayout llPickStatus,
      @NonNull LinearLayout llQucan, @NonNull LinearLayout llQucanInfo,
      @NonNull LinearLayout llShopIncome, @NonNull LinearLayout llSongdaInfo,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llSubmitOp,
      @NonNull LinearLayout llUpInfo, @NonNull LinearLayout llUpName,
      @NonNull LinearLayout llUpSubmit, @NonNull LinearLayout llYuncan,
      @NonNull TextView orderAddress, @NonNull TextView orderId, @NonNull TextView orderOut,
      @NonNull ImageView orderRoute, @NonNull TextView pickStatus, @NonNull TextView pickTime,
      @NonNull TextView qucanTime, @NonNull TextView shopAddress, @NonNull TextView shopName,
      @NonNull TextView shopPhone, @NonNull ImageView shopRoute, @NonNull TextView songdaTime,
      @NonNull TextView submitTime, @NonNull TextView totalPrice, @NonNull TextView tvException,
      @NonNull TextView tvException1, @NonNull TextView tvException2,
      @NonNull TextView tvExceptionAccount, @NonNull TextView tvExceptionInfo,
      @NonNull TextView tvExceptionTime, @NonNull ImageView tvFromType,
      @NonNull TextView tvHidePhone, @NonNull TextView tvLocation, @NonNull TextView tvMemo,
      @NonNull TextView tvMenu, @NonNull TextView tvOrderStatus, @NonNull TextView tvPingtaiFee,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceName, @NonNull TextView tvRestaurantNumber,
      @NonNull TextView tvShopIncome, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvWantTime, @NonNull TextView tvZhichu,
      @NonNull TextView upBindTime, @NonNull TextView upName, @NonNull TextView upSubmitTime) {
    // Plain reference copies only; no listeners, text or visibility are touched, so the views keep
    // whatever state the layout or earlier code gave them.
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
    this.llYuncan = llYuncan;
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

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and this narrows it to
   * LinearLayout so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no ViewGroup to build
   * LayoutParams from, so the layout_ attributes on the XML root are not turned into params until
   * the view is added somewhere that supplies its own.
   */
  @NonNull
  public static ActivityYuncanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but when attachToParent is true it must be non-null, because addView is
   * called on it below.
   */
  @NonNull
  public static ActivityYuncanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it, so it returns
    // the inflated root rather than the parent. Passing parent still lets it build LayoutParams
    // from that parent's type, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_yuncan_detail, parent, false);
    if (attachToParent) {
      // Adds root with the LayoutParams the inflater built from parent, so the XML root's layout_
      // attributes take effect inside that parent.
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding's root is already attached when
    // attachToParent is true; if a required id is missing, the exception is thrown after that
    // attach has happened.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as rootView itself is a
   * LinearLayout and contains all 88 ids. A different root class passes every lookup and then
   * fails with ClassCastException at the cast in the constructor call. Every id is required, so
   * each layout resolved for activity_yuncan_detail on any device configuration must carry them
   * all.
   */
  @NonNull
  public static ActivityYuncanDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // break missingId leaves this block and skips the return, landing on the resource-name lookup
    // with id still holding the failed id. The label and the String declared after the block share
    // the name missingId without conflict, since Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // Failure path example: if ll_card were absent, the lookups from bt_card through
      // ll_bind_time succeed, id is set to R.id.ll_card, findViewById returns null, the break
      // fires and the message names ll_card; later ids are never searched.
      id = R.id.bt_card;
      // findViewById is generic, so the cast to Button happens at this assignment. The null check
      // catches only an absent id; a view of another class stored under bt_card fails here with
      // ClassCastException instead of reaching the message below.
      Button btCard = rootView.findViewById(id);
      if (btCard == null) {
        break missingId;
      }

      id = R.id.bt_qucan;
      Button btQucan = rootView.findViewById(id);
      if (btQucan == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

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

      // The id button is looked up as a LinearLayout to match the field; a Button carrying this id
      // in the layout would throw ClassCastException at this assignment.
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

      // iv_back must be a RelativeLayout or a subclass of it in the layout; any other class fails
      // at this assignment rather than being reported as a missing view.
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

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_complete_info;
      LinearLayout llCompleteInfo = rootView.findViewById(id);
      if (llCompleteInfo == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so nesting depth does not matter.
      // If an id appears more than once, only the first view the search reaches is bound and the
      // others are left unreferenced.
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

      id = R.id.ll_pick_status;
      LinearLayout llPickStatus = rootView.findViewById(id);
      if (llPickStatus == null) {
        break missingId;
      }

      id = R.id.ll_qucan;
      LinearLayout llQucan = rootView.findViewById(id);
      if (llQucan == null) {
        break missingId;
      }

      id = R.id.ll_qucan_info;
      LinearLayout llQucanInfo = rootView.findViewById(id);
      if (llQucanInfo == null) {
        break missingId;
      }

      id = R.id.ll_shop_income;
      LinearLayout llShopIncome = rootView.findViewById(id);
      if (llShopIncome == null) {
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

      id = R.id.ll_submit_op;
      LinearLayout llSubmitOp = rootView.findViewById(id);
      if (llSubmitOp == null) {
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

      // Each lookup walks the tree again from rootView, so one bind call costs 88 traversals;
      // keeping the returned instance avoids repeating them.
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

      id = R.id.order_out;
      TextView orderOut = rootView.findViewById(id);
      if (orderOut == null) {
        break missingId;
      }

      id = R.id.order_route;
      ImageView orderRoute = rootView.findViewById(id);
      if (orderRoute == null) {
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

      id = R.id.tv_exception;
      TextView tvException = rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_exception1;
      TextView tvException1 = rootView.findViewById(id);
      if (tvException1 == null) {
        break missingId;
      }

      id = R.id.tv_exception2;
      TextView tvException2 = rootView.findViewById(id);
      if (tvException2 == null) {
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

      // tv_from_type is looked up as ImageView to match the field; a TextView under this id would
      // throw ClassCastException at this assignment.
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

      id = R.id.tv_pingtai_fee;
      TextView tvPingtaiFee = rootView.findViewById(id);
      if (tvPingtaiFee == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView tvRestaurantNumber = rootView.findViewById(id);
      if (tvRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_income;
      TextView tvShopIncome = rootView.findViewById(id);
      if (tvShopIncome == null) {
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

      id = R.id.tv_total_income;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_want_time;
      TextView tvWantTime = rootView.findViewById(id);
      if (tvWantTime == null) {
        break missingId;
      }

      id = R.id.tv_zhichu;
      TextView tvZhichu = rootView.findViewById(id);
      if (tvZhichu == null) {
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

      // Last lookup. Only when it also succeeds does control reach the constructor call, so no
      // partially filled instance can exist.
      id = R.id.up_submit_time;
      TextView upSubmitTime = rootView.findViewById(id);
      if (upSubmitTime == null) {
        break missingId;
      }

      // This cast is the one place the root's class is checked. The arguments follow the
      // constructor's parameter order exactly, so any change to the view list must be made in the
      // fields, the constructor, its body and this call together.
      return new ActivityYuncanDetailBinding((LinearLayout) rootView, btCard, btQucan, btSubmit,
          btnFeaild, btnQiangdan, btnSuccesed, button, callPhone, callShopPhone, cashondelivery,
          completeTime, courierTime, customerName, customerPhone, deliveryName, deliveryPhone,
          failedReason, ivBack, ivE1, ivE2, ivE3, jiedanTime, llBeiImg, llBeizhuImg, llBindTime,
          llCard, llCompleteInfo, llContent, llCourierInfo, llEImg, llException, llFailedReason,
          llHuo, llJiedanInfo1, llJiedanInfo2, llMemo, llOrderList, llPickInfo, llPickStatus,
          llQucan, llQucanInfo, llShopIncome, llSongdaInfo, llSubmit, llSubmitOp, llUpInfo, llUpName,
          llUpSubmit, llYuncan, orderAddress, orderId, orderOut, orderRoute, pickStatus, pickTime,
          qucanTime, shopAddress, shopName, shopPhone, shopRoute, songdaTime, submitTime,
          totalPrice, tvException, tvException1, tvException2, tvExceptionAccount, tvExceptionInfo,
          tvExceptionTime, tvFromType, tvHidePhone, tvLocation, tvMemo, tvMenu, tvOrderStatus,
          tvPingtaiFee, tvPrice, tvPriceName, tvRestaurantNumber, tvShopIncome, tvTime, tvTitle,
          tvTotalIncome, tvWantTime, tvZhichu, upBindTime, upName, upSubmitTime);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName returns the full package:type/entry form, so for the ll_card example the
    // message ends in id/ll_card after the resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and the
    // failure surfaces at whichever call site inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
