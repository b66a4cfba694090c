/*
 * Wraps the activity_upstairs_detail layout, whose root is a LinearLayout, and exposes each
 * required child view as a typed final field. A caller either inflates the layout through one of
 * the two inflate methods or passes an existing view tree to bind. Both paths end in bind, which
 * looks up every view by id. It stops at the first one that is absent; otherwise it passes all of
 * them to the private constructor. After construction the object only holds references, so reading
 * a field gives the view's current state, and getRoot returns the same view that bind received.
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
 * Instances come only from bind, because the constructor is private. Every public field therefore
 * points to a view that was found under the root when the binding was made, and no field is ever
 * reassigned.
 */
public final class ActivityUpstairsDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is not looked up by id like the child
   * fields; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first field filled by bind and the first id checked there. Fields, constructor parameters,
   * assignments and lookups all follow this same order, which keeps them easy to match when one is
   * added or removed.
   */
  @NonNull
  public final Button btCard;

  @NonNull
  public final Button btQucan;

  /**
   * Held as a TextView, while the other fields beginning with bt are Buttons. The lookup in bind
   * assigns the found view to this type, so changing the view's class in the layout means changing
   * this field, the constructor parameter and that lookup together.
   */
  @NonNull
  public final TextView btSongda;

  @NonNull
  public final Button btnFeaild;

  @NonNull
  public final Button btnQiangdan;

  @NonNull
  public final Button btnSuccesed;

  /**
   * Typed as a LinearLayout. As with every field here, the type must match the class of the view
   * with the same id, or the assignment in bind fails with a ClassCastException.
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
   * Typed as a RelativeLayout rather than an ImageView, so only ViewGroup and View methods such as
   * click listeners and visibility are available on it.
   */
  @NonNull
  public final RelativeLayout ivBack;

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
  public final LinearLayout llContent;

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
  public final LinearLayout llShopIncome;

  @NonNull
  public final LinearLayout llSongdaInfo;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llUpBind;

  @NonNull
  public final LinearLayout llUpInfo;

  @NonNull
  public final LinearLayout llUpName;

  @NonNull
  public final LinearLayout llUpSongda;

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

  @NonNull
  public final ImageView orderRoute;

  @NonNull
  public final TextView pickStatus;

  @NonNull
  public final TextView pickTime;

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
  public final TextView tvBind;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvException1;

  @NonNull
  public final TextView tvExceptionAccount;

  @NonNull
  public final TextView tvExceptionInfo;

  @NonNull
  public final TextView tvExceptionTime;

  /**
   * Typed as an ImageView, although the fields around it with the same prefix are TextViews.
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
  public final TextView tvSongdaNotify;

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
   * Stores its arguments without checks; bind is its only caller and passes non-null views in
   * exactly this parameter order. Views are matched by position, and many neighbours share a type,
   * so swapping two TextView arguments would compile and bind the wrong views silently. A new view
   * needs a field, a parameter, an assignment, a lookup and an argument, each in the same
   * position.
   */
  private ActivityUpstairsDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btCard,
      @NonNull Button btQucan, @NonNull TextView btSongda, @NonNull Button btnFeaild,
      @NonNull Button btnQiangdan, @NonNull Button btnSuccesed, @NonNull LinearLayout button,
      @NonNull ImageView callPhone, @NonNull ImageView callShopPhone,
      @NonNull ImageView cashondelivery, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView deliveryName,
      @NonNull TextView deliveryPhone, @NonNull TextView failedReason,
      @NonNull RelativeLayout ivBack, @NonNull ImageView ivUp, @NonNull ImageView ivUpDelete,
      @NonNull ImageView ivUpstairsUse, @NonNull TextView jiedanTime,
      @NonNull LinearLayout llBeiImg, @NonNull LinearLayout llBeizhuImg,
      @NonNull LinearLayout llBindTime, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llException,
      @NonNull LinearLayout llFailedReason, @NonNull LinearLayout llHuo,
      @NonNull LinearLayout llJiedanInfo1, @NonNull LinearLayout llJiedanInfo2,
      @NonNull LinearLayout llMemo, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPickInfo, @NonNull LinearLayout llPickStatus,
      @NonNull LinearLayout llQucan, @NonNull LinearLayout llShopIncome,
      @NonNull LinearLayout llSongdaInfo, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout llUpBind, @NonNull LinearLayout llUpInfo, @NonNull LinearLayout llUpName,
      @NonNull LinearLayout llUpSongda, @NonNull LinearLayout llUpSubmit,
      @NonNull LinearLayout llUploadImg, @NonNull TextView orderAddress,
      @NonNull TextView orderId, @NonNull TextView orderOut, @NonNull ImageView orderRoute,
      @NonNull TextView pickStatus, @NonNull TextView pickTime, @NonNull TextView shopAddress,
      @NonNull TextView shopName, @NonNull TextView shopPhone, @NonNull ImageView shopRoute,
      @NonNull TextView songdaTime, @NonNull TextView submitTime, @NonNull TextView totalPrice,
      @NonNull TextView tvBind, @NonNull TextView tvException, @NonNull TextView tvException1,
      @NonNull TextView tvExceptionAccount, @NonNull TextView tvExceptionInfo,
      @NonNull TextView tvExceptionTime, @NonNull ImageView tvFromType,
      @NonNull TextView tvHidePhone, @NonNull TextView tvLocation, @NonNull TextView tvMemo,
      @NonNull TextView tvMenu, @NonNull TextView tvOrderStatus, @NonNull TextView tvPingtaiFee,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvShopIncome,
      @NonNull TextView tvSongdaNotify, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvWantTime, @NonNull TextView tvZhichu,
      @NonNull TextView upBindTime, @NonNull TextView upName, @NonNull TextView upSubmitTime) {
    // The root is kept apart from the child fields because ViewBinding requires it through
    // getRoot.
    this.rootView = rootView;
    this.btCard = btCard;
    this.btQucan = btQucan;
    this.btSongda = btSongda;
    this.btnFeaild = btnFeaild;
    this.btnQiangdan = btnQiangdan;
    this.btnSuccesed = btnSuccesed;
    this.button = button;
    this.callPhone = callPhone;
    this.callShopPhone = callShopPhone;
    this.cashondelivery = cashondelivery;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.deliveryName = deliveryName;
    this.deliveryPhone = deliveryPhone;
    this.failedReason = failedReason;
    this.ivBack = ivBack;
    this.ivUp = ivUp;
    this.ivUpDelete = ivUpDelete;
    this.ivUpstairsUse = ivUpstairsUse;
    this.jiedanTime = jiedanTime;
    this.llBeiImg = llBeiImg;
    this.llBeizhuImg = llBeizhuImg;
    this.llBindTime = llBindTime;
    this.llCard = llCard;
    this.llContent = llContent;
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
    this.llShopIncome = llShopIncome;
    this.llSongdaInfo = llSongdaInfo;
    this.llSubmit = llSubmit;
    this.llUpBind = llUpBind;
    this.llUpInfo = llUpInfo;
    this.llUpName = llUpName;
    this.llUpSongda = llUpSongda;
    this.llUpSubmit = llUpSubmit;
    this.llUploadImg = llUploadImg;
    this.orderAddress = orderAddress;
    this.orderId = orderId;
    this.orderOut = orderOut;
    this.orderRoute = orderRoute;
    this.pickStatus = pickStatus;
    this.pickTime = pickTime;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.shopPhone = shopPhone;
    this.shopRoute = shopRoute;
    this.songdaTime = songdaTime;
    this.submitTime = submitTime;
    this.totalPrice = totalPrice;
    this.tvBind = tvBind;
    this.tvException = tvException;
    this.tvException1 = tvException1;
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
    this.tvSongdaNotify = tvSongdaNotify;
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
   * Satisfies ViewBinding with a narrower LinearLayout return type, so callers need no cast. The
   * result is the view bind received, whether it came from inflate or straight from the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Under LayoutInflater's rules, the root's own
   * layout_ attributes then produce no layout parameters until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityUpstairsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A false attach flag means the null parent is never reached by addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is then added through
   * parent.addView. With a null parent and false, this behaves like the one-argument form.
   */
  @NonNull
  public static ActivityUpstairsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so inflate returns the layout's own root and not
    // parent. Parent is still passed so that the root's layout_ attributes become layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_upstairs_detail, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of letting the inflater attach it, keeps root pointing at
      // the layout itself. The view is appended after the parent's existing children.
      parent.addView(root);
    }
    // If any required view is missing, this throws. When attachToParent was true, the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and that contains every id looked up
   * below. Each lookup uses findViewById, which searches the root and its descendants and returns
   * the first match. A duplicated id therefore binds to whichever view is met first.
   */
  @NonNull
  public static ActivityUpstairsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // A break out of this labelled block skips the construction at its end and goes to the error
    // path below, with id still holding the id being looked up. Lookups run in field order, so
    // only the first absent view is reported. For example, if both bt_card and up_name are
    // missing, the message names bt_card and up_name is never checked.
    missingId: {
      // Every id is required and none is treated as optional, so a single absent id fails the
      // whole binding.
      id = R.id.bt_card;
      Button btCard = rootView.findViewById(id);
      if (btCard == null) {
        break missingId;
      }

      id = R.id.bt_qucan;
      Button btQucan = rootView.findViewById(id);
      if (btQucan == null) {
        break missingId;
      }

      // The found view is assigned as a TextView. A view of an unrelated class under this id
      // throws ClassCastException on this line, before the null check is reached.
      id = R.id.bt_songda;
      TextView btSongda = rootView.findViewById(id);
      if (btSongda == null) {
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

      // The view with id button must be a LinearLayout or a subclass of it, or this assignment
      // fails.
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

      // Looked up as a RelativeLayout, so a plain ImageView under iv_back fails the cast here.
      id = R.id.iv_back;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_up_delete;
      ImageView ivUpDelete = rootView.findViewById(id);
      if (ivUpDelete == null) {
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

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.ll_up_bind;
      LinearLayout llUpBind = rootView.findViewById(id);
      if (llUpBind == null) {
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

      id = R.id.ll_up_songda;
      LinearLayout llUpSongda = rootView.findViewById(id);
      if (llUpSongda == null) {
        break missingId;
      }

      id = R.id.ll_up_submit;
      LinearLayout llUpSubmit = rootView.findViewById(id);
      if (llUpSubmit == null) {
        break missingId;
      }

      id = R.id.ll_upload_img;
      LinearLayout llUploadImg = rootView.findViewById(id);
      if (llUploadImg == null) {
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

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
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

      // Looked up as an ImageView, unlike the neighbouring tv_ ids, which are read as TextViews.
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

      id = R.id.tv_songda_notify;
      TextView tvSongdaNotify = rootView.findViewById(id);
      if (tvSongdaNotify == null) {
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

      // The last required lookup. Once it passes, every local holds a non-null view and
      // construction follows.
      id = R.id.up_submit_time;
      TextView upSubmitTime = rootView.findViewById(id);
      if (upSubmitTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The cast of rootView to
      // LinearLayout is not checked beforehand. A root of another class therefore throws
      // ClassCastException here, after all children were found, instead of the
      // NullPointerException below.
      return new ActivityUpstairsDetailBinding((LinearLayout) rootView, btCard, btQucan, btSongda,
          btnFeaild, btnQiangdan, btnSuccesed, button, callPhone, callShopPhone, cashondelivery,
          customerName, customerPhone, deliveryName, deliveryPhone, failedReason, ivBack, ivUp,
          ivUpDelete, ivUpstairsUse, jiedanTime, llBeiImg, llBeizhuImg, llBindTime, llCard,
          llContent, llException, llFailedReason, llHuo, llJiedanInfo1, llJiedanInfo2, llMemo,
          llOrderList, llPickInfo, llPickStatus, llQucan, llShopIncome, llSongdaInfo, llSubmit,
          llUpBind, llUpInfo, llUpName, llUpSongda, llUpSubmit, llUploadImg, orderAddress, orderId,
          orderOut, orderRoute, pickStatus, pickTime, shopAddress, shopName, shopPhone, shopRoute,
          songdaTime, submitTime, totalPrice, tvBind, tvException, tvException1, tvExceptionAccount,
          tvExceptionInfo, tvExceptionTime, tvFromType, tvHidePhone, tvLocation, tvMemo, tvMenu,
          tvOrderStatus, tvPingtaiFee, tvPrice, tvPriceName, tvRestaurantNumber, tvShopIncome,
          tvSongdaNotify, tvTime, tvTitle, tvTotalIncome, tvWantTime, tvZhichu, upBindTime, upName,
          upSubmitTime);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form such as
    // package:id/bt_card. The message thus shows which layout id was absent instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind get it without a
    // throws clause. Nothing is caught here, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
