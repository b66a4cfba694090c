/*
 * Binds the views of the activity_errand_detail_new layout to typed final fields, so callers reach
 * them without doing their own lookups. Callers either pass an inflater to one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or pass an already inflated root
 * straight to bind. bind looks up each required id beneath that root in a fixed order. On the
 * first lookup that returns null it leaves the lookup block and throws a NullPointerException
 * naming that id's resource. Only when every lookup succeeds does it call the private constructor,
 * which stores each view once; no field changes after that.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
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
 * Each instance holds one reference per required view of a single inflated tree, plus that tree's
 * root. The constructor is private and is called only from bind, so an instance can exist only
 * after all lookups have found their views.
 */
public final class ActivityErrandDetailNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts its argument to LinearLayout only when
   * it builds the instance, so a root of another type passes every lookup first and then fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only GridView field: bind assigns the view found at R.id.beizhu_image to this type, so the
   * layout must hold a GridView, or a subclass of it, at that id.
   */
  @NonNull
  public final GridView beizhuImage;

  @NonNull
  public final LinearLayout btLocation;

  @NonNull
  public final Button btRedistribution;

  @NonNull
  public final Button btnDelveryman;

  @NonNull
  public final Button btnNone;

  @NonNull
  public final Button btnRefund;

  /**
   * Typed as TableRow, not Button, whatever the name suggests. The view at R.id.button must be a
   * TableRow, or the typed assignment in bind throws ClassCastException before its null check
   * runs.
   */
  @NonNull
  public final TableRow button;

  @NonNull
  public final ImageView ivDeliverymanPhoto;

  @NonNull
  public final ImageView ivSongda;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCodes;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCourierPhone;

  @NonNull
  public final LinearLayout llFeeContainer;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhone2;

  @NonNull
  public final LinearLayout llPhone3;

  @NonNull
  public final LinearLayout llPhone4;

  @NonNull
  public final LinearLayout llPhone5;

  @NonNull
  public final LinearLayout llPhoneLsat;

  @NonNull
  public final LinearLayout llQu;

  @NonNull
  public final LinearLayout llQueen;

  @NonNull
  public final LinearLayout llReceiveCode;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final LinearLayout llServeContainer;

  @NonNull
  public final LinearLayout llSongda;

  /**
   * Both rlPei and rlPeisongzhong are declared as LinearLayout, so the views at R.id.rl_pei and
   * R.id.rl_peisongzhong must be LinearLayouts, or subclasses, for bind to succeed.
   */
  @NonNull
  public final LinearLayout rlPei;

  @NonNull
  public final LinearLayout rlPeisongzhong;

  /**
   * The app's own toolbar widget type. The view at R.id.toolbar must be a CustomToolbar, or the
   * assignment in bind throws ClassCastException instead of reaching the missing-view error.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvBuyPhone;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvCodes;

  @NonNull
  public final TextView tvCustomAddress;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvCustomPhone;

  @NonNull
  public final TextView tvDilName;

  @NonNull
  public final TextView tvDilPhone;

  @NonNull
  public final TextView tvDileverymanName;

  @NonNull
  public final TextView tvDileverymanPhone;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsName2;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMemo2;

  @NonNull
  public final TextView tvMemo3;

  @NonNull
  public final TextView tvNameDetail;

  @NonNull
  public final TextView tvNameType;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOtherType;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhoneDetail;

  @NonNull
  public final TextView tvPhoneLast;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvPickType;

  @NonNull
  public final TextView tvQueenAddress;

  @NonNull
  public final TextView tvQueenName;

  @NonNull
  public final TextView tvQueenPhone;

  @NonNull
  public final TextView tvQueenType;

  @NonNull
  public final TextView tvReceiveCode;

  @NonNull
  public final TextView tvServeDuration;

  @NonNull
  public final TextView tvServeStatus;

  @NonNull
  public final TextView tvServeTime;

  @NonNull
  public final TextView tvServeTime2;

  @NonNull
  public final TextView tvShouAddress;

  @NonNull
  public final TextView tvShouAddress2;

  @NonNull
  public final TextView tvShouName;

  @NonNull
  public final TextView tvShouPhone;

  @NonNull
  public final TextView tvTakeName;

  /**
   * Last field, matching the last lookup in bind. Fields, constructor parameters and lookups all
   * follow the same order, which makes the three lists easy to check against each other when a
   * view is added or removed.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to build an instance, and every argument here has already
   * passed a null check. Many parameters share a type, for example the long run of TextViews. If
   * two arguments of the same type were swapped in the call from bind, the code would still
   * compile and the fields would point at the wrong views, so the call and this list must stay in
   * step.
   */
  private ActivityErrandDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull GridView beizhuImage, @NonNull LinearLayout btLocation,
      @NonNull Button btRedistribution, @NonNull Button btnDelveryman, @NonNull Button btnNone,
      @NonNull Button btnRefund, @NonNull TableRow button, @NonNull ImageView ivDeliverymanPhoto,
      @NonNull ImageView ivSongda, @NonNull LinearLayout llButton, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llCodes, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCourierPhone, @NonNull LinearLayout llFeeContainer,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llPhone, @NonNull LinearLayout llPhone2,
      @NonNull LinearLayout llPhone3, @NonNull LinearLayout llPhone4,
      @NonNull LinearLayout llPhone5, @NonNull LinearLayout llPhoneLsat, @NonNull LinearLayout llQu,
      @NonNull LinearLayout llQueen, @NonNull LinearLayout llReceiveCode,
      @NonNull LinearLayout llSelection, @NonNull LinearLayout llServeContainer,
      @NonNull LinearLayout llSongda, @NonNull LinearLayout rlPei,
      @NonNull LinearLayout rlPeisongzhong, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressType,
      @NonNull TextView tvBuyAddress, @NonNull TextView tvBuyPhone, @NonNull TextView tvBuyTime,
      @NonNull TextView tvBuyType, @NonNull TextView tvCodes, @NonNull TextView tvCustomAddress,
      @NonNull TextView tvCustomName, @NonNull TextView tvCustomPhone, @NonNull TextView tvDilName,
      @NonNull TextView tvDilPhone, @NonNull TextView tvDileverymanName,
      @NonNull TextView tvDileverymanPhone, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsName2, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvInitTime, @NonNull TextView tvMemo, @NonNull TextView tvMemo2,
      @NonNull TextView tvMemo3, @NonNull TextView tvNameDetail, @NonNull TextView tvNameType,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOtherType, @NonNull TextView tvPayType,
      @NonNull TextView tvPhoneDetail, @NonNull TextView tvPhoneLast,
      @NonNull TextView tvPhoneType, @NonNull TextView tvPickType,
      @NonNull TextView tvQueenAddress, @NonNull TextView tvQueenName,
      @NonNull TextView tvQueenPhone, @NonNull TextView tvQueenType,
      @NonNull TextView tvReceiveCode, @NonNull TextView tvServeDuration,
      @NonNull TextView tvServeStatus, @NonNull TextView tvServeTime,
      @NonNull TextView tvServeTime2, @NonNull TextView tvShouAddress,
      @NonNull TextView tvShouAddress2, @NonNull TextView tvShouName,
      @NonNull TextView tvShouPhone, @NonNull TextView tvTakeName, @NonNull TextView tvTotal) {
    // Plain assignments with no checks of their own. The @NonNull promise on the fields rests on
    // bind, which returns before this call whenever any lookup yields null.
    this.rootView = rootView;
    this.beizhuImage = beizhuImage;
    this.btLocation = btLocation;
    this.btRedistribution = btRedistribution;
    this.btnDelveryman = btnDelveryman;
    this.btnNone = btnNone;
    this.btnRefund = btnRefund;
    this.button = button;
    this.ivDeliverymanPhoto = ivDeliverymanPhoto;
    this.ivSongda = ivSongda;
    this.llButton = llButton;
    this.llBuy = llBuy;
    this.llCodes = llCodes;
    this.llContent = llContent;
    this.llCourierPhone = llCourierPhone;
    this.llFeeContainer = llFeeContainer;
    this.llOther = llOther;
    this.llPhone = llPhone;
    this.llPhone2 = llPhone2;
    this.llPhone3 = llPhone3;
    this.llPhone4 = llPhone4;
    this.llPhone5 = llPhone5;
    this.llPhoneLsat = llPhoneLsat;
    this.llQu = llQu;
    this.llQueen = llQueen;
    this.llReceiveCode = llReceiveCode;
    this.llSelection = llSelection;
    this.llServeContainer = llServeContainer;
    this.llSongda = llSongda;
    this.rlPei = rlPei;
    this.rlPeisongzhong = rlPeisongzhong;
    this.toolbar = toolbar;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressType = tvAddressType;
    this.tvBuyAddress = tvBuyAddress;
    this.tvBuyPhone = tvBuyPhone;
    this.tvBuyTime = tvBuyTime;
    this.tvBuyType = tvBuyType;
    this.tvCodes = tvCodes;
    this.tvCustomAddress = tvCustomAddress;
    this.tvCustomName = tvCustomName;
    this.tvCustomPhone = tvCustomPhone;
    this.tvDilName = tvDilName;
    this.tvDilPhone = tvDilPhone;
    this.tvDileverymanName = tvDileverymanName;
    this.tvDileverymanPhone = tvDileverymanPhone;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsName2 = tvGoodsName2;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvInitTime = tvInitTime;
    this.tvMemo = tvMemo;
    this.tvMemo2 = tvMemo2;
    this.tvMemo3 = tvMemo3;
    this.tvNameDetail = tvNameDetail;
    this.tvNameType = tvNameType;
    this.tvOrderNo = tvOrderNo;
    this.tvOtherType = tvOtherType;
    this.tvPayType = tvPayType;
    this.tvPhoneDetail = tvPhoneDetail;
    this.tvPhoneLast = tvPhoneLast;
    this.tvPhoneType = tvPhoneType;
    this.tvPickType = tvPickType;
    this.tvQueenAddress = tvQueenAddress;
    this.tvQueenName = tvQueenName;
    this.tvQueenPhone = tvQueenPhone;
    this.tvQueenType = tvQueenType;
    this.tvReceiveCode = tvReceiveCode;
    this.tvServeDuration = tvServeDuration;
    this.tvServeStatus = tvServeStatus;
    this.tvServeTime = tvServeTime;
    this.tvServeTime2 = tvServeTime2;
    this.tvShouAddress = tvShouAddress;
    this.tvShouAddress2 = tvShouAddress2;
    this.tvShouName = tvShouName;
    this.tvShouPhone = tvShouPhone;
    this.tvTakeName = tvTakeName;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the view that bind received, after its cast to LinearLayout. When inflate was called
   * with attachToParent true, this root is also already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent the inflater has no
   * container to build layout parameters for the root, so whoever adds the root to a container
   * later has to supply them.
   */
  @NonNull
  public static ActivityErrandDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates rather than repeating the inflate-then-bind steps, so both entry points share one
    // path into bind.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. The parent may be null only when
   * attachToParent is false: with true and a null parent, the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityErrandDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attaching. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then search
    // and cast the wrong view. The parent is still passed so the inflater can build the root's
    // layout parameters from it.
    View root = inflater.inflate(R.layout.activity_errand_detail_new, parent, false);
    // Attaching by hand after inflation keeps the result of the inflate call equal to the layout's
    // own root, whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same inflated root whether or not it was attached, because findViewById
    // searches only that root and its descendants, not the parent.
    return bind(root);
  }

  /**
   * Works on any root that holds every required id with a compatible view type, not only on one
   * produced by inflate. The lookups run in a fixed order and the first failure decides the error.
   * For example, if both tv_memo and tv_total are absent, the message names tv_memo's resource,
   * because tv_memo is looked up earlier.
   */
  @NonNull
  public static ActivityErrandDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // A labeled block: each break jumps to the statement after the block, with id still holding
    // the lookup that failed. The success path returns from inside the block, so the code after it
    // runs only when a view is missing.
    missingId: {
      // findViewById also matches rootView itself if rootView carries this id, so a match can come
      // from the root as well as from a descendant.
      id = R.id.beizhu_image;
      GridView beizhuImage = rootView.findViewById(id);
      if (beizhuImage == null) {
        break missingId;
      }

      id = R.id.bt_location;
      LinearLayout btLocation = rootView.findViewById(id);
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

      // This lookup is where the TableRow type is enforced. A view of another class at R.id.button
      // throws ClassCastException here and never reaches the null check.
      id = R.id.button;
      TableRow button = rootView.findViewById(id);
      if (button == null) {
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

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_codes;
      LinearLayout llCodes = rootView.findViewById(id);
      if (llCodes == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_courier_phone;
      LinearLayout llCourierPhone = rootView.findViewById(id);
      if (llCourierPhone == null) {
        break missingId;
      }

      id = R.id.ll_fee_container;
      LinearLayout llFeeContainer = rootView.findViewById(id);
      if (llFeeContainer == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone2;
      LinearLayout llPhone2 = rootView.findViewById(id);
      if (llPhone2 == null) {
        break missingId;
      }

      id = R.id.ll_phone3;
      LinearLayout llPhone3 = rootView.findViewById(id);
      if (llPhone3 == null) {
        break missingId;
      }

      id = R.id.ll_phone4;
      LinearLayout llPhone4 = rootView.findViewById(id);
      if (llPhone4 == null) {
        break missingId;
      }

      id = R.id.ll_phone5;
      LinearLayout llPhone5 = rootView.findViewById(id);
      if (llPhone5 == null) {
        break missingId;
      }

      // The id spelling must match the layout exactly. A null here ends binding with that id's
      // resource name in the message, even if the layout holds a similar id spelled another way.
      id = R.id.ll_phone_lsat;
      LinearLayout llPhoneLsat = rootView.findViewById(id);
      if (llPhoneLsat == null) {
        break missingId;
      }

      id = R.id.ll_qu;
      LinearLayout llQu = rootView.findViewById(id);
      if (llQu == null) {
        break missingId;
      }

      id = R.id.ll_queen;
      LinearLayout llQueen = rootView.findViewById(id);
      if (llQueen == null) {
        break missingId;
      }

      id = R.id.ll_receive_code;
      LinearLayout llReceiveCode = rootView.findViewById(id);
      if (llReceiveCode == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = rootView.findViewById(id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.ll_serve_container;
      LinearLayout llServeContainer = rootView.findViewById(id);
      if (llServeContainer == null) {
        break missingId;
      }

      id = R.id.ll_songda;
      LinearLayout llSongda = rootView.findViewById(id);
      if (llSongda == null) {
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

      // The same cast rule as for button applies: a plain view or another toolbar class at this id
      // fails with ClassCastException, not with the missing-view error.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = rootView.findViewById(id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_phone;
      TextView tvBuyPhone = rootView.findViewById(id);
      if (tvBuyPhone == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = rootView.findViewById(id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_type;
      TextView tvBuyType = rootView.findViewById(id);
      if (tvBuyType == null) {
        break missingId;
      }

      id = R.id.tv_codes;
      TextView tvCodes = rootView.findViewById(id);
      if (tvCodes == null) {
        break missingId;
      }

      id = R.id.tv_custom_address;
      TextView tvCustomAddress = rootView.findViewById(id);
      if (tvCustomAddress == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      TextView tvCustomName = rootView.findViewById(id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_custom_phone;
      TextView tvCustomPhone = rootView.findViewById(id);
      if (tvCustomPhone == null) {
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

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Each numbered variant such as tv_goods_name_2 is a separate id with its own lookup. One
      // present variant does not satisfy another, so each must exist in the layout.
      id = R.id.tv_goods_name_2;
      TextView tvGoodsName2 = rootView.findViewById(id);
      if (tvGoodsName2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_memo_2;
      TextView tvMemo2 = rootView.findViewById(id);
      if (tvMemo2 == null) {
        break missingId;
      }

      id = R.id.tv_memo_3;
      TextView tvMemo3 = rootView.findViewById(id);
      if (tvMemo3 == null) {
        break missingId;
      }

      id = R.id.tv_name_detail;
      TextView tvNameDetail = rootView.findViewById(id);
      if (tvNameDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_type;
      TextView tvNameType = rootView.findViewById(id);
      if (tvNameType == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_other_type;
      TextView tvOtherType = rootView.findViewById(id);
      if (tvOtherType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_phone_detail;
      TextView tvPhoneDetail = rootView.findViewById(id);
      if (tvPhoneDetail == null) {
        break missingId;
      }

      id = R.id.tv_phone_last;
      TextView tvPhoneLast = rootView.findViewById(id);
      if (tvPhoneLast == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      TextView tvPhoneType = rootView.findViewById(id);
      if (tvPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_pick_type;
      TextView tvPickType = rootView.findViewById(id);
      if (tvPickType == null) {
        break missingId;
      }

      id = R.id.tv_queen_address;
      TextView tvQueenAddress = rootView.findViewById(id);
      if (tvQueenAddress == null) {
        break missingId;
      }

      id = R.id.tv_queen_name;
      TextView tvQueenName = rootView.findViewById(id);
      if (tvQueenName == null) {
        break missingId;
      }

      id = R.id.tv_queen_phone;
      TextView tvQueenPhone = rootView.findViewById(id);
      if (tvQueenPhone == null) {
        break missingId;
      }

      id = R.id.tv_queen_type;
      TextView tvQueenType = rootView.findViewById(id);
      if (tvQueenType == null) {
        break missingId;
      }

      id = R.id.tv_receive_code;
      TextView tvReceiveCode = rootView.findViewById(id);
      if (tvReceiveCode == null) {
        break missingId;
      }

      id = R.id.tv_serve_duration;
      TextView tvServeDuration = rootView.findViewById(id);
      if (tvServeDuration == null) {
        break missingId;
      }

      id = R.id.tv_serve_status;
      TextView tvServeStatus = rootView.findViewById(id);
      if (tvServeStatus == null) {
        break missingId;
      }

      id = R.id.tv_serve_time;
      TextView tvServeTime = rootView.findViewById(id);
      if (tvServeTime == null) {
        break missingId;
      }

      id = R.id.tv_serve_time_2;
      TextView tvServeTime2 = rootView.findViewById(id);
      if (tvServeTime2 == null) {
        break missingId;
      }

      id = R.id.tv_shou_address;
      TextView tvShouAddress = rootView.findViewById(id);
      if (tvShouAddress == null) {
        break missingId;
      }

      id = R.id.tv_shou_address_2;
      TextView tvShouAddress2 = rootView.findViewById(id);
      if (tvShouAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_shou_name;
      TextView tvShouName = rootView.findViewById(id);
      if (tvShouName == null) {
        break missingId;
      }

      id = R.id.tv_shou_phone;
      TextView tvShouPhone = rootView.findViewById(id);
      if (tvShouPhone == null) {
        break missingId;
      }

      id = R.id.tv_take_name;
      TextView tvTakeName = rootView.findViewById(id);
      if (tvTakeName == null) {
        break missingId;
      }

      // The last check. Passing it means every lookup above has returned a non-null view of the
      // declared type.
      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all the lookups. A root that is not a
      // LinearLayout therefore costs the full set of lookups before it fails with
      // ClassCastException. The argument order must match the constructor's parameter order one
      // for one.
      return new ActivityErrandDetailNewBinding((LinearLayout) rootView, beizhuImage, btLocation,
          btRedistribution, btnDelveryman, btnNone, btnRefund, button, ivDeliverymanPhoto,
          ivSongda, llButton, llBuy, llCodes, llContent, llCourierPhone, llFeeContainer, llOther,
          llPhone, llPhone2, llPhone3, llPhone4, llPhone5, llPhoneLsat, llQu, llQueen,
          llReceiveCode, llSelection, llServeContainer, llSongda, rlPei, rlPeisongzhong, toolbar,
          tvAddressDetail, tvAddressType, tvBuyAddress, tvBuyPhone, tvBuyTime, tvBuyType, tvCodes,
          tvCustomAddress, tvCustomName, tvCustomPhone, tvDilName, tvDilPhone, tvDileverymanName,
          tvDileverymanPhone, tvGoodsName, tvGoodsName2, tvGoodsPrice, tvInitTime, tvMemo, tvMemo2,
          tvMemo3, tvNameDetail, tvNameType, tvOrderNo, tvOtherType, tvPayType, tvPhoneDetail,
          tvPhoneLast, tvPhoneType, tvPickType, tvQueenAddress, tvQueenName, tvQueenPhone,
          tvQueenType, tvReceiveCode, tvServeDuration, tvServeStatus, tvServeTime, tvServeTime2,
          tvShouAddress, tvShouAddress2, tvShouName, tvShouPhone, tvTakeName, tvTotal);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName gives the "package:type/entry" form, so a missing tv_total shows up as its
    // package followed by ":id/tv_total".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a partly bound instance. The resource name is
    // appended with concat to make the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
