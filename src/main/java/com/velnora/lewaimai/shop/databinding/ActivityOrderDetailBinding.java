/*
 * Turns the activity_order_detail layout into one object that holds a typed reference to every
 * view the code requires from it. Either inflate overload builds the view tree and passes its root
 * to bind, or a caller hands an already built tree straight to bind. bind looks up each view by ID
 * and casts it to its declared type. Only when every lookup succeeds does bind call the private
 * constructor, which copies the references into public final fields. A missing view ends binding
 * with a NullPointerException that names the view's resource, so a returned binding never holds a
 * null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.MyViewGroup;

/**
 * Implements ViewBinding, whose only required method is getRoot. The class is final and its
 * constructor private, so an instance can only come from the static inflate and bind methods, and
 * both run every check in bind first. The fields are references into the live view tree, not
 * snapshots: changing text, visibility or listeners through a field changes the tree under
 * getRoot.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored with the RelativeLayout type that bind casts it to. It stays
   * private and is exposed only through getRoot. Every public field below refers to this view or
   * to a view under it, because findViewById searches the view it is called on and all of that
   * view's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btAgree is the first view bind looks up, so a layout without bt_agree fails at the very first
   * step and the exception names that ID. Because the field is public final, the reference cannot
   * be replaced, but the Button it points to can be changed freely.
   */
  @NonNull
  public final Button btAgree;

  /**
   * Field names follow the layout IDs with underscores removed and the next letter capitalised, so
   * bt_agree2 becomes btAgree2. To find a field's view in the layout, reverse that rule. This view
   * is looked up separately from btAgree, and both must be present.
   */
  @NonNull
  public final Button btAgree2;

  @NonNull
  public final Button btCancel;

  /**
   * Mapped from bt_cancel_fadan by the same naming rule. It is a different view from btCancel and
   * from rlBtCancel: each has its own ID and its own check in bind.
   */
  @NonNull
  public final Button btCancelFadan;

  @NonNull
  public final Button btDefeated;

  /**
   * btLocation and btLocationNew come from two separate IDs, bt_location and bt_location_new, and
   * bind requires both. Removing either one from the layout makes every bind call fail, not just
   * the code that uses that button.
   */
  @NonNull
  public final Button btLocation;

  @NonNull
  public final Button btLocationNew;

  @NonNull
  public final Button btPartialRefund;

  /**
   * btSucceed and btDefeated are found independently anywhere under the root. bind does not check
   * whether they sit inside llSucceedDefeated, whose name joins their suffixes; nesting in the
   * layout is never enforced, only presence and type.
   */
  @NonNull
  public final Button btSucceed;

  @NonNull
  public final Button btUnagree;

  /**
   * btVain and btValid match llValidVain the same way: each of the three is found separately, and
   * bind fails if any one is missing.
   */
  @NonNull
  public final Button btVain;

  @NonNull
  public final Button btValid;

  /**
   * The prefix here is btn, not bt, because the field copies its ID btn_show_refund exactly. A
   * search for bt-prefixed buttons will miss it.
   */
  @NonNull
  public final Button btnShowRefund;

  /**
   * Declared as ImageView even though its name ends in Button. The cast in bind sets the type, so
   * the element with ID fl_button must be an ImageView or a subclass of one. A non-null view of
   * any other type makes that cast throw ClassCastException before the null check is reached.
   */
  @NonNull
  public final ImageView flButton;

  /**
   * The prefix is img rather than iv, but the declared type is ImageView just as for the iv
   * fields. The prefix carries no type information that bind checks.
   */
  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView ivAd;

  /**
   * Typed as LinearLayout even though its name starts with iv. ImageView methods are not available
   * through it without a further cast. bind rejects the layout with ClassCastException if iv_back
   * ever becomes a view that is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivBill;

  /**
   * One of six billing rows, each with an ImageView, a LinearLayout and a TextView field:
   * action_pay, anticipated_revenue, else_fee, original, revenue and service_fee. The three views
   * of a row are separate lookups, so renaming one ID in a row breaks binding even when the other
   * two still match.
   */
  @NonNull
  public final ImageView ivBillingInformationActionPay;

  @NonNull
  public final ImageView ivBillingInformationAnticipatedRevenue;

  @NonNull
  public final ImageView ivBillingInformationElseFee;

  @NonNull
  public final ImageView ivBillingInformationOriginal;

  @NonNull
  public final ImageView ivBillingInformationRevenue;

  @NonNull
  public final ImageView ivBillingInformationServiceFee;

  /**
   * Like ivBack, this field is typed LinearLayout despite its iv prefix. The cast in bind for
   * iv_client_phone decides the type, not the name.
   */
  @NonNull
  public final LinearLayout ivClientPhone;

  /**
   * Field names copy their IDs exactly. This one is spelled Deliveryman, while nearby LinearLayout
   * and TextView fields use Dileveryman or Diliveryman, so a search by one spelling misses the
   * others.
   */
  @NonNull
  public final ImageView ivDeliverymanPhone;

  @NonNull
  public final ImageView ivDeliverymanPhoneNew;

  @NonNull
  public final ImageView ivDeliverymanPhoto;

  /**
   * ivE1, ivE2 and ivE3 come from iv_e1, iv_e2 and iv_e3, and bind looks them up in that order. If
   * iv_e2 and iv_e3 are both missing, the exception names iv_e2, because the first failure stops
   * the sequence.
   */
  @NonNull
  public final ImageView ivE1;

  @NonNull
  public final ImageView ivE2;

  @NonNull
  public final ImageView ivE3;

  @NonNull
  public final ImageView ivPhoneInfo;

  /**
   * ivQcy pairs by suffix with llQcyInfo, tvQcyName and tvQcyPhone. All four are separate required
   * lookups, and none is reached through another.
   */
  @NonNull
  public final ImageView ivQcy;

  @NonNull
  public final ImageView ivQu;

  @NonNull
  public final ImageView ivQucanPhone;

  @NonNull
  public final ImageView ivQucanPhoto;

  @NonNull
  public final ImageView ivSelfImg;

  @NonNull
  public final ImageView ivShopPhone;

  @NonNull
  public final ImageView ivSongda;

  /**
   * ivUpstairs and ivUpstairsUse come from two distinct IDs. Both are required, along with
   * llUpstairsInfo and the two tvUpstairs fields.
   */
  @NonNull
  public final ImageView ivUpstairs;

  @NonNull
  public final ImageView ivUpstairsUse;

  /**
   * line1, line2 and line3 are typed as plain View, and bind assigns them without a cast. Any kind
   * of view that carries these IDs satisfies binding, and only View methods are available through
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Typed as plain View even though its name starts with ll. bind looks up ll_add_view without a
   * cast, so LinearLayout or ViewGroup methods need an explicit cast by the caller.
   */
  @NonNull
  public final View llAddView;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * llBeiImg and llBeizhuImg come from two different IDs, ll_bei_img and ll_beizhu_img. They are
   * not aliases, and each has its own check.
   */
  @NonNull
  public final LinearLayout llBeiImg;

  @NonNull
  public final LinearLayout llBeizhuImg;

  /**
   * ll_billing_information is looked up on its own. It is separate from the six row LinearLayouts,
   * whose IDs extend it with a suffix and each of which must also be present.
   */
  @NonNull
  public final LinearLayout llBillingInformation;

  @NonNull
  public final LinearLayout llBillingInformationActionPay;

  @NonNull
  public final LinearLayout llBillingInformationAnticipatedRevenue;

  @NonNull
  public final LinearLayout llBillingInformationElseFee;

  @NonNull
  public final LinearLayout llBillingInformationOriginal;

  @NonNull
  public final LinearLayout llBillingInformationRevenue;

  @NonNull
  public final LinearLayout llBillingInformationServiceFee;

  @NonNull
  public final LinearLayout llClientMenu;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llDileverymanPhone;

  @NonNull
  public final LinearLayout llDiliverymanInfo;

  /**
   * llDiliverymanInfo, llDiliverymanInfo2 and llDiliverymanInfoNew are three distinct
   * LinearLayouts from three IDs, and bind checks them in that order.
   */
  @NonNull
  public final LinearLayout llDiliverymanInfo2;

  @NonNull
  public final LinearLayout llDiliverymanInfoNew;

  @NonNull
  public final LinearLayout llEImg;

  @NonNull
  public final LinearLayout llElseInfo;

  @NonNull
  public final LinearLayout llException;

  /**
   * llInvite and llSelectInvite are separate lookups. Because findViewById returns the first view
   * with an ID, each field gets exactly one view even if the layout repeats an ID.
   */
  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llOrderBody;

  @NonNull
  public final LinearLayout llOrderFailReason;

  @NonNull
  public final LinearLayout llPeisongPlat;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final LinearLayout llQcyInfo;

  @NonNull
  public final LinearLayout llQucanInfo;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llRefund2;

  @NonNull
  public final LinearLayout llRefundReason;

  @NonNull
  public final LinearLayout llRefundStatus;

  /**
   * Several refund fields pair a LinearLayout with a TextView of the same suffix, as llRefundTime
   * does with tvRefundTime. The pairing exists only in the names; bind looks up each view on its
   * own.
   */
  @NonNull
  public final LinearLayout llRefundTime;

  @NonNull
  public final LinearLayout llRestaurantNumber;

  @NonNull
  public final LinearLayout llRobot;

  @NonNull
  public final LinearLayout llSelectInvite;

  @NonNull
  public final LinearLayout llSendtime;

  @NonNull
  public final LinearLayout llShopPhone;

  @NonNull
  public final LinearLayout llShowRefund;

  @NonNull
  public final LinearLayout llSongda;

  @NonNull
  public final LinearLayout llSongdaImg;

  @NonNull
  public final LinearLayout llSucceedDefeated;

  @NonNull
  public final LinearLayout llUpstairsInfo;

  @NonNull
  public final LinearLayout llValidVain;

  @NonNull
  public final LinearLayout llWeizhi;

  @NonNull
  public final LinearLayout llYuncan;

  /**
   * A RelativeLayout with its own ID, rl_bt_cancel, distinct from the Button btCancel. bind
   * requires both.
   */
  @NonNull
  public final RelativeLayout rlBtCancel;

  @NonNull
  public final RelativeLayout rlDInfo;

  /**
   * One of the few fields without a type prefix, so its LinearLayout type is known only from this
   * declaration and from the cast for select_diliveryman in bind.
   */
  @NonNull
  public final LinearLayout selectDiliveryman;

  /**
   * The only ScrollView field. bind casts sv_content to ScrollView, so swapping it for another
   * container class in the layout breaks binding.
   */
  @NonNull
  public final ScrollView svContent;

  /**
   * Keeps the ID's mixed-case form because the ID textView4 has no underscores for the naming rule
   * to act on.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAddressDes;

  @NonNull
  public final TextView tvBillingInformationActionPay;

  @NonNull
  public final TextView tvBillingInformationAnticipatedRevenue;

  @NonNull
  public final TextView tvBillingInformationElseFee;

  @NonNull
  public final TextView tvBillingInformationOriginal;

  @NonNull
  public final TextView tvBillingInformationRevenue;

  @NonNull
  public final TextView tvBillingInformationServiceFee;

  /**
   * tvCallRobot, tvRobotStatus and llRobot are three independent lookups. Their shared word
   * "Robot" implies no grouping that bind checks.
   */
  @NonNull
  public final TextView tvCallRobot;

  @NonNull
  public final TextView tvClientAddress;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientPhone;

  @NonNull
  public final TextView tvCompleteDate;

  @NonNull
  public final TextView tvDInfo;

  @NonNull
  public final TextView tvDileverymanName;

  @NonNull
  public final TextView tvDileverymanNameDes;

  @NonNull
  public final TextView tvDileverymanNameNew;

  @NonNull
  public final TextView tvDileverymanPhone;

  @NonNull
  public final TextView tvDileverymanPhoneNew;

  @NonNull
  public final TextView tvDiliverymanInfo;

  @NonNull
  public final TextView tvExceptionAccount;

  @NonNull
  public final TextView tvExceptionInfo;

  @NonNull
  public final TextView tvExceptionTime;

  @NonNull
  public final TextView tvFromType;

  @NonNull
  public final TextView tvHidePhone;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvMerchantNote;

  /**
   * The only field whose declared type is MyViewGroup. Despite the tv prefix it is not declared as
   * a TextView, so TextView methods are available on it only if MyViewGroup provides them. bind
   * casts tv_meremark to MyViewGroup.
   */
  @NonNull
  public final MyViewGroup tvMeremark;

  @NonNull
  public final TextView tvOrderFailReason;

  @NonNull
  public final TextView tvOrderNumInfo;

  @NonNull
  public final TextView tvOrderSendtime;

  /**
   * tvOrderTimeHour and tvOrderTimeYear are two separate TextViews from tv_order_time_hour and
   * tv_order_time_year. bind checks the hour view first.
   */
  @NonNull
  public final TextView tvOrderTimeHour;

  @NonNull
  public final TextView tvOrderTimeYear;

  @NonNull
  public final TextView tvPaymentMode;

  /**
   * Copies its ID tv_pick_statu exactly, including the spelling statu, so the field and ID can be
   * matched by the naming rule.
   */
  @NonNull
  public final TextView tvPickStatu;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvPlat;

  @NonNull
  public final TextView tvPlatNew;

  @NonNull
  public final TextView tvQcyName;

  @NonNull
  public final TextView tvQcyPhone;

  @NonNull
  public final TextView tvQucanName;

  @NonNull
  public final TextView tvQucanPhone;

  /**
   * tvRefundMemo1 and tvRefundMemo2 are distinct TextViews, checked in that order, and both are
   * required.
   */
  @NonNull
  public final TextView tvRefundMemo1;

  @NonNull
  public final TextView tvRefundMemo2;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRestaurantNumber;

  @NonNull
  public final TextView tvRobotStatus;

  /**
   * tvSendType and tvSendTypeDes come from different IDs. The Des suffix marks a separate view, as
   * it also does for tvAddressDes and tvDileverymanNameDes.
   */
  @NonNull
  public final TextView tvSendType;

  @NonNull
  public final TextView tvSendTypeDes;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPhone;

  @NonNull
  public final TextView tvSongda;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpstairsName;

  @NonNull
  public final TextView tvUpstairsPhone;

  /**
   * tvYujimoney is the last field and the last lookup in bind. A layout missing only tv_yujimoney
   * still runs every earlier findViewById before it fails.
   */
  @NonNull
  public final TextView tvYujimoney;

  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btAgree,
      @NonNull Button btAgree2, @NonNull Button btCancel, @NonNull Button btCancelFadan,
      @NonNull Button btDefeated, @NonNull Button btLocation, @NonNull Button btLocationNew,
      @NonNull Button btPartialRefund, @NonNull Button btSucceed, @NonNull Button btUnagree,
      @NonNull Button btVain, @NonNull Button btValid, @NonNull Button btnShowRefund,
      @NonNull ImageView flButton, @NonNull ImageView imgVip, @NonNull ImageView ivAd,
      @NonNull LinearLayout ivBack, @NonNull ImageView ivBill,
      @NonNull ImageView ivBillingInformationActionPay,
      @NonNull ImageView ivBillingInformationAnticipatedRevenue,
      @NonNull ImageView ivBillingInformationElseFee,
      @NonNull ImageView ivBillingInformationOriginal,
      @NonNull ImageView ivBillingInformationRevenue,
      @NonNull ImageView ivBillingInformationServiceFee, @NonNull LinearLayout ivClientPhone,
      @NonNull ImageView ivDeliverymanPhone, @NonNull ImageView ivDeliverymanPhoneNew,
      @NonNull ImageView ivDeliverymanPhoto, @NonNull ImageView ivE1, @NonNull ImageView ivE2,
      @NonNull ImageView ivE3, @NonNull ImageView ivPhoneInfo, @NonNull ImageView ivQcy,
      @NonNull ImageView ivQu, @NonNull ImageView ivQucanPhone, @NonNull ImageView ivQucanPhoto,
      @NonNull ImageView ivSelfImg, @NonNull ImageView ivShopPhone, @NonNull ImageView ivSongda,
      @NonNull ImageView ivUpstairs, @NonNull ImageView ivUpstairsUse, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View llAddView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBeiImg,
      @NonNull LinearLayout llBeizhuImg, @NonNull LinearLayout llBillingInformation,
      @NonNull LinearLayout llBillingInformationActionPay,
      @NonNull LinearLayout llBillingInformationAnticipatedRevenue,
      @NonNull LinearLayout llBillingInformationElseFee,
      @NonNull LinearLayout llBillingInformationOriginal,
      @NonNull LinearLayout llBillingInformationRevenue,
      @NonNull LinearLayout llBillingInformationServiceFee, @NonNull LinearLayout llClientMenu,
      @NonNull LinearLayout llComplete, @NonNull LinearLayout llDileverymanPhone,
      @NonNull LinearLayout llDiliverymanInfo, @NonNull LinearLayout llDiliverymanInfo2,
      @NonNull LinearLayout llDiliverymanInfoNew, @NonNull LinearLayout llEImg,
      @NonNull LinearLayout llElseInfo, @NonNull LinearLayout llException,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llOrderBody, @NonNull LinearLayout llOrderFailReason,
      @NonNull LinearLayout llPeisongPlat, @NonNull LinearLayout llPick,
      @NonNull LinearLayout llQcyInfo, @NonNull LinearLayout llQucanInfo,
      @NonNull LinearLayout llRefund, @NonNull LinearLayout llRefund2,
      @NonNull LinearLayout llRefundReason, @NonNull LinearLayout llRefundStatus,
      @NonNull LinearLayout llRefundTime, @NonNull LinearLayout llRestaurantNumber,
      @NonNull LinearLayout llRobot, @NonNull LinearLayout llSelectInvite,
      @NonNull LinearLayout llSendtime, @NonNull LinearLayout llShopPhone,
      @NonNull LinearLayout llShowRefund, @NonNull LinearLayout llSongda,
      @NonNull LinearLayout llSongdaImg, @NonNull LinearLayout llSucceedDefeated,
      @NonNull LinearLayout llUpstairsInfo, @NonNull LinearLayout llValidVain,
      @NonNull LinearLayout llWeizhi, @NonNull LinearLayout llYuncan,
      @NonNull RelativeLayout rlBtCancel, @NonNull RelativeLayout rlDInfo,
      @NonNull LinearLayout selectDiliveryman, @NonNull ScrollView svContent,
      @NonNull TextView textView4, @NonNull TextView tvAddressDes,
      @NonNull TextView tvBillingInformationActionPay,
      @NonNull TextView tvBillingInformationAnticipatedRevenue,
      @NonNull TextView tvBillingInformationElseFee,
      @NonNull TextView tvBillingInformationOriginal,
      @NonNull TextView tvBillingInformationRevenue,
      @NonNull TextView tvBillingInformationServiceFee, @NonNull TextView tvCallRobot,
      @NonNull TextView tvClientAddress, @NonNull TextView tvClientName,
      @NonNull TextView tvClientPhone, @NonNull TextView tvCompleteDate,
      @NonNull TextView tvDInfo, @NonNull TextView tvDileverymanName,
      @NonNull TextView tvDileverymanNameDes, @NonNull TextView tvDileverymanNameNew,
      @NonNull TextView tvDileverymanPhone, @NonNull TextView tvDileverymanPhoneNew,
      @NonNull TextView tvDiliverymanInfo, @NonNull TextView tvExceptionAccount,
      @NonNull TextView tvExceptionInfo, @NonNull TextView tvExceptionTime,
      @NonNull TextView tvFromType, @NonNull TextView tvHidePhone, @NonNull TextView tvMenu,
      @NonNull TextView tvMerchantNote, @NonNull MyViewGroup tvMeremark,
      @NonNull TextView tvOrderFailReason, @NonNull TextView tvOrderNumInfo,
      @NonNull TextView tvOrderSendtime, @NonNull TextView tvOrderTimeHour,
      @NonNull TextView tvOrderTimeYear, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvPickStatu, @NonNull TextView tvPickTime, @NonNull TextView tvPlat,
      @NonNull TextView tvPlatNew, @NonNull TextView tvQcyName, @NonNull TextView tvQcyPhone,
      @NonNull TextView tvQucanName, @NonNull TextView tvQucanPhone,
      @NonNull TextView tvRefundMemo1, @NonNull TextView tvRefundMemo2,
      @NonNull TextView tvRefundReason, @NonNull TextView tvRefundStatus,
      @NonNull TextView tvRefundTime, @NonNull TextView tvRemark,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvRobotStatus,
      @NonNull TextView tvSendType, @NonNull TextView tvSendTypeDes,
      @NonNull TextView tvShopName, @NonNull TextView tvShopPhone, @NonNull TextView tvSongda,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUpstairsName,
      @NonNull TextView tvUpstairsPhone, @NonNull TextView tvYujimoney) {
    // Stores the root first. The remaining assignments copy each argument into the field of the
    // same name, with no checks or changes.
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btAgree2 = btAgree2;
    this.btCancel = btCancel;
    this.btCancelFadan = btCancelFadan;
    this.btDefeated = btDefeated;
    this.btLocation = btLocation;
    this.btLocationNew = btLocationNew;
    this.btPartialRefund = btPartialRefund;
    this.btSucceed = btSucceed;
    this.btUnagree = btUnagree;
    this.btVain = btVain;
    this.btValid = btValid;
    this.btnShowRefund = btnShowRefund;
    this.flButton = flButton;
    this.imgVip = imgVip;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.ivBill = ivBill;
    this.ivBillingInformationActionPay = ivBillingInformationActionPay;
    this.ivBillingInformationAnticipatedRevenue = ivBillingInformationAnticipatedRevenue;
    this.ivBillingInformationElseFee = ivBillingInformationElseFee;
    this.ivBillingInformationOriginal = ivBillingInformationOriginal;
    this.ivBillingInformationRevenue = ivBillingInformationRevenue;
    this.ivBillingInformationServiceFee = ivBillingInformationServiceFee;
    this.ivClientPhone = ivClientPhone;
    this.ivDeliverymanPhone = ivDeliverymanPhone;
    this.ivDeliverymanPhoneNew = ivDeliverymanPhoneNew;
    this.ivDeliverymanPhoto = ivDeliverymanPhoto;
    this.ivE1 = ivE1;
    this.ivE2 = ivE2;
    this.ivE3 = ivE3;
    this.ivPhoneInfo = ivPhoneInfo;
    this.ivQcy = ivQcy;
    this.ivQu = ivQu;
    this.ivQucanPhone = ivQucanPhone;
    this.ivQucanPhoto = ivQucanPhoto;
    this.ivSelfImg = ivSelfImg;
    this.ivShopPhone = ivShopPhone;
    this.ivSongda = ivSongda;
    this.ivUpstairs = ivUpstairs;
    this.ivUpstairsUse = ivUpstairsUse;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llAddView = llAddView;
    this.llAddress = llAddress;
    this.llBeiImg = llBeiImg;
    this.llBeizhuImg = llBeizhuImg;
    this.llBillingInformation = llBillingInformation;
    this.llBillingInformationActionPay = llBillingInformationActionPay;
    this.llBillingInformationAnticipatedRevenue = llBillingInformationAnticipatedRevenue;
    this.llBillingInformationElseFee = llBillingInformationElseFee;
    this.llBillingInformationOriginal = llBillingInformationOriginal;
    this.llBillingInformationRevenue = llBillingInformationRevenue;
    this.llBillingInformationServiceFee = llBillingInformationServiceFee;
    this.llClientMenu = llClientMenu;
    this.llComplete = llComplete;
    this.llDileverymanPhone = llDileverymanPhone;
    this.llDiliverymanInfo = llDiliverymanInfo;
    this.llDiliverymanInfo2 = llDiliverymanInfo2;
    this.llDiliverymanInfoNew = llDiliverymanInfoNew;
    this.llEImg = llEImg;
    this.llElseInfo = llElseInfo;
    this.llException = llException;
    this.llInvite = llInvite;
    this.llOne = llOne;
    this.llOrderBody = llOrderBody;
    this.llOrderFailReason = llOrderFailReason;
    this.llPeisongPlat = llPeisongPlat;
    this.llPick = llPick;
    this.llQcyInfo = llQcyInfo;
    this.llQucanInfo = llQucanInfo;
    this.llRefund = llRefund;
    this.llRefund2 = llRefund2;
    this.llRefundReason = llRefundReason;
    this.llRefundStatus = llRefundStatus;
    this.llRefundTime = llRefundTime;
    this.llRestaurantNumber = llRestaurantNumber;
    this.llRobot = llRobot;
    this.llSelectInvite = llSelectInvite;
    this.llSendtime = llSendtime;
    this.llShopPhone = llShopPhone;
    this.llShowRefund = llShowRefund;
    this.llSongda = llSongda;
    this.llSongdaImg = llSongdaImg;
    this.llSucceedDefeated = llSucceedDefeated;
    this.llUpstairsInfo = llUpstairsInfo;
    this.llValidVain = llValidVain;
    this.llWeizhi = llWeizhi;
    this.llYuncan = llYuncan;
    this.rlBtCancel = rlBtCancel;
    this.rlDInfo = rlDInfo;
    this.selectDiliveryman = selectDiliveryman;
    this.svContent = svContent;
    this.textView4 = textView4;
    this.tvAddressDes = tvAddressDes;
    this.tvBillingInformationActionPay = tvBillingInformationActionPay;
    this.tvBillingInformationAnticipatedRevenue = tvBillingInformationAnticipatedRevenue;
    this.tvBillingInformationElseFee = tvBillingInformationElseFee;
    this.tvBillingInformationOriginal = tvBillingInformationOriginal;
    this.tvBillingInformationRevenue = tvBillingInformationRevenue;
    this.tvBillingInformationServiceFee = tvBillingInformationServiceFee;
    this.tvCallRobot = tvCallRobot;
    this.tvClientAddress = tvClientAddress;
    this.tvClientName = tvClientName;
    this.tvClientPhone = tvClientPhone;
    this.tvCompleteDate = tvCompleteDate;
    this.tvDInfo = tvDInfo;
    this.tvDileverymanName = tvDileverymanName;
    this.tvDileverymanNameDes = tvDileverymanNameDes;
    this.tvDileverymanNameNew = tvDileverymanNameNew;
    this.tvDileverymanPhone = tvDileverymanPhone;
    this.tvDileverymanPhoneNew = tvDileverymanPhoneNew;
    this.tvDiliverymanInfo = tvDiliverymanInfo;
    this.tvExceptionAccount = tvExceptionAccount;
    this.tvExceptionInfo = tvExceptionInfo;
    this.tvExceptionTime = tvExceptionTime;
    this.tvFromType = tvFromType;
    this.tvHidePhone = tvHidePhone;
    this.tvMenu = tvMenu;
    this.tvMerchantNote = tvMerchantNote;
    this.tvMeremark = tvMeremark;
    this.tvOrderFailReason = tvOrderFailReason;
    this.tvOrderNumInfo = tvOrderNumInfo;
    this.tvOrderSendtime = tvOrderSendtime;
    this.tvOrderTimeHour = tvOrderTimeHour;
    this.tvOrderTimeYear = tvOrderTimeYear;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPickStatu = tvPickStatu;
    this.tvPickTime = tvPickTime;
    this.tvPlat = tvPlat;
    this.tvPlatNew = tvPlatNew;
    this.tvQcyName = tvQcyName;
    this.tvQcyPhone = tvQcyPhone;
    this.tvQucanName = tvQucanName;
    this.tvQucanPhone = tvQucanPhone;
    this.tvRefundMemo1 = tvRefundMemo1;
    this.tvRefundMemo2 = tvRefundMemo2;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundTime = tvRefundTime;
    this.tvRemark = tvRemark;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvRobotStatus = tvRobotStatus;
    this.tvSendType = tvSendType;
    this.tvSendTypeDes = tvSendTypeDes;
    this.tvShopName = tvShopName;
    this.tvShopPhone = tvShopPhone;
    this.tvSongda = tvSongda;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpstairsName = tvUpstairsName;
    this.tvUpstairsPhone = tvUpstairsPhone;
    this.tvYujimoney = tvYujimoney;
  }

  /**
   * Returns the same stored root on every call. Its return type is narrowed from View to
   * RelativeLayout, which Java allows for an overriding method, so callers holding this class get
   * a RelativeLayout without casting, while callers using the ViewBinding type still see a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by delegating with no parent and attachToParent false. The result is
   * not added to any ViewGroup, so the caller must place getRoot in the view hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to generate layout parameters.
    // The layout_ attributes on the layout's root element are therefore not applied to the
    // returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent for layout parameters and choose whether the root is added to
   * it. When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. With
    // attachment on, inflate returns the parent instead of the new layout root, and bind needs the
    // root. Passing parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching here, rather than inside inflate, keeps the returned view equal to the layout
      // root. The view is added before bind runs, so if bind throws, the new tree stays in the
      // parent.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so on success the binding's getRoot returns that
    // same view.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided rootView is a RelativeLayout and every
   * required ID is present beneath it with a compatible type. For each lookup, bind either gets a
   * correctly typed view, throws ClassCastException for a wrong type, or jumps to the error code
   * for a missing view.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    // missingId labels this block so each failed check can break straight to the error code after
    // it; the only normal way out of the block is the return at its end. Java keeps labels in a
    // separate namespace from variables, so the String also named missingId after the block does
    // not clash with this label.
    missingId: {
      // id is updated before every lookup, so at any break it holds the ID that was just found
      // missing, and the error code reads it for the message. For example, if bt_agree is found
      // but bt_agree2 is not, the break happens with id set to R.id.bt_agree2, and the message
      // names bt_agree2.
      id = R.id.bt_agree;
      // findViewById returns null when neither rootView nor any descendant has this ID, and
      // returns the first match when several views share it. The cast to Button lets null through
      // unchanged and throws ClassCastException only for a non-null view of another type.
      Button btAgree = (Button) rootView.findViewById(id);
      // A break here skips every later lookup, so views after this one in the sequence are never
      // searched once one is missing.
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_agree2;
      Button btAgree2 = (Button) rootView.findViewById(id);
      if (btAgree2 == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = (Button) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_cancel_fadan;
      Button btCancelFadan = (Button) rootView.findViewById(id);
      if (btCancelFadan == null) {
        break missingId;
      }

      id = R.id.bt_defeated;
      Button btDefeated = (Button) rootView.findViewById(id);
      if (btDefeated == null) {
        break missingId;
      }

      id = R.id.bt_location;
      Button btLocation = (Button) rootView.findViewById(id);
      if (btLocation == null) {
        break missingId;
      }

      id = R.id.bt_location_new;
      Button btLocationNew = (Button) rootView.findViewById(id);
      if (btLocationNew == null) {
        break missingId;
      }

      id = R.id.bt_partial_refund;
      Button btPartialRefund = (Button) rootView.findViewById(id);
      if (btPartialRefund == null) {
        break missingId;
      }

      id = R.id.bt_succeed;
      Button btSucceed = (Button) rootView.findViewById(id);
      if (btSucceed == null) {
        break missingId;
      }

      id = R.id.bt_unagree;
      Button btUnagree = (Button) rootView.findViewById(id);
      if (btUnagree == null) {
        break missingId;
      }

      id = R.id.bt_vain;
      Button btVain = (Button) rootView.findViewById(id);
      if (btVain == null) {
        break missingId;
      }

      id = R.id.bt_valid;
      Button btValid = (Button) rootView.findViewById(id);
      if (btValid == null) {
        break missingId;
      }

      id = R.id.btn_show_refund;
      Button btnShowRefund = (Button) rootView.findViewById(id);
      if (btnShowRefund == null) {
        break missingId;
      }

      // The cast is to ImageView, matching the flButton field. The declared type, not the word
      // Button in the ID, decides what the layout must contain.
      id = R.id.fl_button;
      ImageView flButton = (ImageView) rootView.findViewById(id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = (ImageView) rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      // The cast here is to LinearLayout, matching the ivBack field. The field's type, not the iv
      // prefix of the ID, fixes the view class the layout must use.
      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = (ImageView) rootView.findViewById(id);
      if (ivBill == null) {
        break missingId;
      }

      // The billing ImageViews are checked here as one run. Their LinearLayouts come later and
      // their TextViews later still, because the sequence is grouped by field name rather than by
      // row. A row missing all three views therefore reports its ImageView first.
      id = R.id.iv_billing_information_action_pay;
      ImageView ivBillingInformationActionPay = (ImageView) rootView.findViewById(id);
      if (ivBillingInformationActionPay == null) {
        break missingId;
      }

      id = R.id.iv_billing_information_anticipated_revenue;
      ImageView ivBillingInformationAnticipatedRevenue = (ImageView) rootView.findViewById(id);
      if (ivBillingInformationAnticipatedRevenue == null) {
        break missingId;
      }

      id = R.id.iv_billing_information_else_fee;
      ImageView ivBillingInformationElseFee = (ImageView) rootView.findViewById(id);
      if (ivBillingInformationElseFee == null) {
        break missingId;
      }

      id = R.id.iv_billing_information_original;
      ImageView ivBillingInformationOriginal = (ImageView) rootView.findViewById(id);
      if (ivBillingInformationOriginal == null) {
        break missingId;
      }

      id = R.id.iv_billing_information_revenue;
      ImageView ivBillingInformationRevenue = (ImageView) rootView.findViewById(id);
      if (ivBillingInformationRevenue == null) {
        break missingId;
      }

      id = R.id.iv_billing_information_service_fee;
      ImageView ivBillingInformationServiceFee = (ImageView) rootView.findViewById(id);
      if (ivBillingInformationServiceFee == null) {
        break missingId;
      }

      id = R.id.iv_client_phone;
      LinearLayout ivClientPhone = (LinearLayout) rootView.findViewById(id);
      if (ivClientPhone == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman_phone;
      ImageView ivDeliverymanPhone = (ImageView) rootView.findViewById(id);
      if (ivDeliverymanPhone == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman_phone_new;
      ImageView ivDeliverymanPhoneNew = (ImageView) rootView.findViewById(id);
      if (ivDeliverymanPhoneNew == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman_photo;
      ImageView ivDeliverymanPhoto = (ImageView) rootView.findViewById(id);
      if (ivDeliverymanPhoto == null) {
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

      id = R.id.iv_phone_info;
      ImageView ivPhoneInfo = (ImageView) rootView.findViewById(id);
      if (ivPhoneInfo == null) {
        break missingId;
      }

      id = R.id.iv_qcy;
      ImageView ivQcy = (ImageView) rootView.findViewById(id);
      if (ivQcy == null) {
        break missingId;
      }

      id = R.id.iv_qu;
      ImageView ivQu = (ImageView) rootView.findViewById(id);
      if (ivQu == null) {
        break missingId;
      }

      id = R.id.iv_qucan_phone;
      ImageView ivQucanPhone = (ImageView) rootView.findViewById(id);
      if (ivQucanPhone == null) {
        break missingId;
      }

      id = R.id.iv_qucan_photo;
      ImageView ivQucanPhoto = (ImageView) rootView.findViewById(id);
      if (ivQucanPhoto == null) {
        break missingId;
      }

      id = R.id.iv_self_img;
      ImageView ivSelfImg = (ImageView) rootView.findViewById(id);
      if (ivSelfImg == null) {
        break missingId;
      }

      id = R.id.iv_shop_phone;
      ImageView ivShopPhone = (ImageView) rootView.findViewById(id);
      if (ivShopPhone == null) {
        break missingId;
      }

      id = R.id.iv_songda;
      ImageView ivSongda = (ImageView) rootView.findViewById(id);
      if (ivSongda == null) {
        break missingId;
      }

      id = R.id.iv_upstairs;
      ImageView ivUpstairs = (ImageView) rootView.findViewById(id);
      if (ivUpstairs == null) {
        break missingId;
      }

      id = R.id.iv_upstairs_use;
      ImageView ivUpstairsUse = (ImageView) rootView.findViewById(id);
      if (ivUpstairsUse == null) {
        break missingId;
      }

      // No cast here: the result of findViewById goes straight into a View, so this step can fail
      // only when line1 is missing, never because of a type mismatch.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      // The same uncast lookup is used for ll_add_view. Its ll prefix does not make bind require a
      // LinearLayout.
      id = R.id.ll_add_view;
      View llAddView = rootView.findViewById(id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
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

      // The section-level billing LinearLayout is checked just before its six row LinearLayouts.
      // All seven must exist even if some rows are hidden at runtime, because bind looks only at
      // presence, not visibility.
      id = R.id.ll_billing_information;
      LinearLayout llBillingInformation = (LinearLayout) rootView.findViewById(id);
      if (llBillingInformation == null) {
        break missingId;
      }

      id = R.id.ll_billing_information_action_pay;
      LinearLayout llBillingInformationActionPay = (LinearLayout) rootView.findViewById(id);
      if (llBillingInformationActionPay == null) {
        break missingId;
      }

      id = R.id.ll_billing_information_anticipated_revenue;
      LinearLayout llBillingInformationAnticipatedRevenue = (LinearLayout) rootView.findViewById(id);
      if (llBillingInformationAnticipatedRevenue == null) {
        break missingId;
      }

      id = R.id.ll_billing_information_else_fee;
      LinearLayout llBillingInformationElseFee = (LinearLayout) rootView.findViewById(id);
      if (llBillingInformationElseFee == null) {
        break missingId;
      }

      id = R.id.ll_billing_information_original;
      LinearLayout llBillingInformationOriginal = (LinearLayout) rootView.findViewById(id);
      if (llBillingInformationOriginal == null) {
        break missingId;
      }

      id = R.id.ll_billing_information_revenue;
      LinearLayout llBillingInformationRevenue = (LinearLayout) rootView.findViewById(id);
      if (llBillingInformationRevenue == null) {
        break missingId;
      }

      id = R.id.ll_billing_information_service_fee;
      LinearLayout llBillingInformationServiceFee = (LinearLayout) rootView.findViewById(id);
      if (llBillingInformationServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_client_menu;
      LinearLayout llClientMenu = (LinearLayout) rootView.findViewById(id);
      if (llClientMenu == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = (LinearLayout) rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_dileveryman_phone;
      LinearLayout llDileverymanPhone = (LinearLayout) rootView.findViewById(id);
      if (llDileverymanPhone == null) {
        break missingId;
      }

      id = R.id.ll_diliveryman_info;
      LinearLayout llDiliverymanInfo = (LinearLayout) rootView.findViewById(id);
      if (llDiliverymanInfo == null) {
        break missingId;
      }

      id = R.id.ll_diliveryman_info2;
      LinearLayout llDiliverymanInfo2 = (LinearLayout) rootView.findViewById(id);
      if (llDiliverymanInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_diliveryman_info_new;
      LinearLayout llDiliverymanInfoNew = (LinearLayout) rootView.findViewById(id);
      if (llDiliverymanInfoNew == null) {
        break missingId;
      }

      id = R.id.ll_e_img;
      LinearLayout llEImg = (LinearLayout) rootView.findViewById(id);
      if (llEImg == null) {
        break missingId;
      }

      id = R.id.ll_else_info;
      LinearLayout llElseInfo = (LinearLayout) rootView.findViewById(id);
      if (llElseInfo == null) {
        break missingId;
      }

      id = R.id.ll_exception;
      LinearLayout llException = (LinearLayout) rootView.findViewById(id);
      if (llException == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = (LinearLayout) rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = (LinearLayout) rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_order_body;
      LinearLayout llOrderBody = (LinearLayout) rootView.findViewById(id);
      if (llOrderBody == null) {
        break missingId;
      }

      id = R.id.ll_order_fail_reason;
      LinearLayout llOrderFailReason = (LinearLayout) rootView.findViewById(id);
      if (llOrderFailReason == null) {
        break missingId;
      }

      id = R.id.ll_peisong_plat;
      LinearLayout llPeisongPlat = (LinearLayout) rootView.findViewById(id);
      if (llPeisongPlat == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = (LinearLayout) rootView.findViewById(id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.ll_qcy_info;
      LinearLayout llQcyInfo = (LinearLayout) rootView.findViewById(id);
      if (llQcyInfo == null) {
        break missingId;
      }

      id = R.id.ll_qucan_info;
      LinearLayout llQucanInfo = (LinearLayout) rootView.findViewById(id);
      if (llQucanInfo == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = (LinearLayout) rootView.findViewById(id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_refund2;
      LinearLayout llRefund2 = (LinearLayout) rootView.findViewById(id);
      if (llRefund2 == null) {
        break missingId;
      }

      id = R.id.ll_refund_reason;
      LinearLayout llRefundReason = (LinearLayout) rootView.findViewById(id);
      if (llRefundReason == null) {
        break missingId;
      }

      id = R.id.ll_refund_status;
      LinearLayout llRefundStatus = (LinearLayout) rootView.findViewById(id);
      if (llRefundStatus == null) {
        break missingId;
      }

      id = R.id.ll_refund_time;
      LinearLayout llRefundTime = (LinearLayout) rootView.findViewById(id);
      if (llRefundTime == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_number;
      LinearLayout llRestaurantNumber = (LinearLayout) rootView.findViewById(id);
      if (llRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.ll_robot;
      LinearLayout llRobot = (LinearLayout) rootView.findViewById(id);
      if (llRobot == null) {
        break missingId;
      }

      id = R.id.ll_select_invite;
      LinearLayout llSelectInvite = (LinearLayout) rootView.findViewById(id);
      if (llSelectInvite == null) {
        break missingId;
      }

      id = R.id.ll_sendtime;
      LinearLayout llSendtime = (LinearLayout) rootView.findViewById(id);
      if (llSendtime == null) {
        break missingId;
      }

      id = R.id.ll_shop_phone;
      LinearLayout llShopPhone = (LinearLayout) rootView.findViewById(id);
      if (llShopPhone == null) {
        break missingId;
      }

      id = R.id.ll_show_refund;
      LinearLayout llShowRefund = (LinearLayout) rootView.findViewById(id);
      if (llShowRefund == null) {
        break missingId;
      }

      id = R.id.ll_songda;
      LinearLayout llSongda = (LinearLayout) rootView.findViewById(id);
      if (llSongda == null) {
        break missingId;
      }

      id = R.id.ll_songda_img;
      LinearLayout llSongdaImg = (LinearLayout) rootView.findViewById(id);
      if (llSongdaImg == null) {
        break missingId;
      }

      id = R.id.ll_succeed_defeated;
      LinearLayout llSucceedDefeated = (LinearLayout) rootView.findViewById(id);
      if (llSucceedDefeated == null) {
        break missingId;
      }

      id = R.id.ll_upstairs_info;
      LinearLayout llUpstairsInfo = (LinearLayout) rootView.findViewById(id);
      if (llUpstairsInfo == null) {
        break missingId;
      }

      id = R.id.ll_valid_vain;
      LinearLayout llValidVain = (LinearLayout) rootView.findViewById(id);
      if (llValidVain == null) {
        break missingId;
      }

      id = R.id.ll_weizhi;
      LinearLayout llWeizhi = (LinearLayout) rootView.findViewById(id);
      if (llWeizhi == null) {
        break missingId;
      }

      id = R.id.ll_yuncan;
      LinearLayout llYuncan = (LinearLayout) rootView.findViewById(id);
      if (llYuncan == null) {
        break missingId;
      }

      // Cast to RelativeLayout. rl_bt_cancel and rl_d_info are the only child lookups that require
      // that type; the root's own RelativeLayout cast happens at the return.
      id = R.id.rl_bt_cancel;
      RelativeLayout rlBtCancel = (RelativeLayout) rootView.findViewById(id);
      if (rlBtCancel == null) {
        break missingId;
      }

      id = R.id.rl_d_info;
      RelativeLayout rlDInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlDInfo == null) {
        break missingId;
      }

      id = R.id.select_diliveryman;
      LinearLayout selectDiliveryman = (LinearLayout) rootView.findViewById(id);
      if (selectDiliveryman == null) {
        break missingId;
      }

      // The only ScrollView lookup. A non-null element of another class at sv_content throws
      // ClassCastException here instead of taking the missing-view path.
      id = R.id.sv_content;
      ScrollView svContent = (ScrollView) rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      // The ID textView4 is looked up exactly as written. It keeps its mixed case because the
      // naming rule only changes underscored IDs.
      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_address_des;
      TextView tvAddressDes = (TextView) rootView.findViewById(id);
      if (tvAddressDes == null) {
        break missingId;
      }

      id = R.id.tv_billing_information_action_pay;
      TextView tvBillingInformationActionPay = (TextView) rootView.findViewById(id);
      if (tvBillingInformationActionPay == null) {
        break missingId;
      }

      id = R.id.tv_billing_information_anticipated_revenue;
      TextView tvBillingInformationAnticipatedRevenue = (TextView) rootView.findViewById(id);
      if (tvBillingInformationAnticipatedRevenue == null) {
        break missingId;
      }

      id = R.id.tv_billing_information_else_fee;
      TextView tvBillingInformationElseFee = (TextView) rootView.findViewById(id);
      if (tvBillingInformationElseFee == null) {
        break missingId;
      }

      id = R.id.tv_billing_information_original;
      TextView tvBillingInformationOriginal = (TextView) rootView.findViewById(id);
      if (tvBillingInformationOriginal == null) {
        break missingId;
      }

      id = R.id.tv_billing_information_revenue;
      TextView tvBillingInformationRevenue = (TextView) rootView.findViewById(id);
      if (tvBillingInformationRevenue == null) {
        break missingId;
      }

      id = R.id.tv_billing_information_service_fee;
      TextView tvBillingInformationServiceFee = (TextView) rootView.findViewById(id);
      if (tvBillingInformationServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_call_robot;
      TextView tvCallRobot = (TextView) rootView.findViewById(id);
      if (tvCallRobot == null) {
        break missingId;
      }

      id = R.id.tv_client_address;
      TextView tvClientAddress = (TextView) rootView.findViewById(id);
      if (tvClientAddress == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = (TextView) rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_client_phone;
      TextView tvClientPhone = (TextView) rootView.findViewById(id);
      if (tvClientPhone == null) {
        break missingId;
      }

      id = R.id.tv_complete_date;
      TextView tvCompleteDate = (TextView) rootView.findViewById(id);
      if (tvCompleteDate == null) {
        break missingId;
      }

      id = R.id.tv_d_info;
      TextView tvDInfo = (TextView) rootView.findViewById(id);
      if (tvDInfo == null) {
        break missingId;
      }

      id = R.id.tv_dileveryman_name;
      TextView tvDileverymanName = (TextView) rootView.findViewById(id);
      if (tvDileverymanName == null) {
        break missingId;
      }

      id = R.id.tv_dileveryman_name_des;
      TextView tvDileverymanNameDes = (TextView) rootView.findViewById(id);
      if (tvDileverymanNameDes == null) {
        break missingId;
      }

      id = R.id.tv_dileveryman_name_new;
      TextView tvDileverymanNameNew = (TextView) rootView.findViewById(id);
      if (tvDileverymanNameNew == null) {
        break missingId;
      }

      id = R.id.tv_dileveryman_phone;
      TextView tvDileverymanPhone = (TextView) rootView.findViewById(id);
      if (tvDileverymanPhone == null) {
        break missingId;
      }

      id = R.id.tv_dileveryman_phone_new;
      TextView tvDileverymanPhoneNew = (TextView) rootView.findViewById(id);
      if (tvDileverymanPhoneNew == null) {
        break missingId;
      }

      id = R.id.tv_diliveryman_info;
      TextView tvDiliverymanInfo = (TextView) rootView.findViewById(id);
      if (tvDiliverymanInfo == null) {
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
      TextView tvFromType = (TextView) rootView.findViewById(id);
      if (tvFromType == null) {
        break missingId;
      }

      id = R.id.tv_hide_phone;
      TextView tvHidePhone = (TextView) rootView.findViewById(id);
      if (tvHidePhone == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_merchant_note;
      TextView tvMerchantNote = (TextView) rootView.findViewById(id);
      if (tvMerchantNote == null) {
        break missingId;
      }

      // Casts to MyViewGroup, so the element at tv_meremark must be that class or a subclass. A
      // framework TextView at this ID would fail the cast, since a framework class cannot extend
      // an app class.
      id = R.id.tv_meremark;
      MyViewGroup tvMeremark = (MyViewGroup) rootView.findViewById(id);
      if (tvMeremark == null) {
        break missingId;
      }

      id = R.id.tv_order_fail_reason;
      TextView tvOrderFailReason = (TextView) rootView.findViewById(id);
      if (tvOrderFailReason == null) {
        break missingId;
      }

      id = R.id.tv_order_num_info;
      TextView tvOrderNumInfo = (TextView) rootView.findViewById(id);
      if (tvOrderNumInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_sendtime;
      TextView tvOrderSendtime = (TextView) rootView.findViewById(id);
      if (tvOrderSendtime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_hour;
      TextView tvOrderTimeHour = (TextView) rootView.findViewById(id);
      if (tvOrderTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_order_time_year;
      TextView tvOrderTimeYear = (TextView) rootView.findViewById(id);
      if (tvOrderTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      TextView tvPaymentMode = (TextView) rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_pick_statu;
      TextView tvPickStatu = (TextView) rootView.findViewById(id);
      if (tvPickStatu == null) {
        break missingId;
      }

      id = R.id.tv_pick_time;
      TextView tvPickTime = (TextView) rootView.findViewById(id);
      if (tvPickTime == null) {
        break missingId;
      }

      id = R.id.tv_plat;
      TextView tvPlat = (TextView) rootView.findViewById(id);
      if (tvPlat == null) {
        break missingId;
      }

      id = R.id.tv_plat_new;
      TextView tvPlatNew = (TextView) rootView.findViewById(id);
      if (tvPlatNew == null) {
        break missingId;
      }

      id = R.id.tv_qcy_name;
      TextView tvQcyName = (TextView) rootView.findViewById(id);
      if (tvQcyName == null) {
        break missingId;
      }

      id = R.id.tv_qcy_phone;
      TextView tvQcyPhone = (TextView) rootView.findViewById(id);
      if (tvQcyPhone == null) {
        break missingId;
      }

      id = R.id.tv_qucan_name;
      TextView tvQucanName = (TextView) rootView.findViewById(id);
      if (tvQucanName == null) {
        break missingId;
      }

      id = R.id.tv_qucan_phone;
      TextView tvQucanPhone = (TextView) rootView.findViewById(id);
      if (tvQucanPhone == null) {
        break missingId;
      }

      id = R.id.tv_refund_memo1;
      TextView tvRefundMemo1 = (TextView) rootView.findViewById(id);
      if (tvRefundMemo1 == null) {
        break missingId;
      }

      id = R.id.tv_refund_memo2;
      TextView tvRefundMemo2 = (TextView) rootView.findViewById(id);
      if (tvRefundMemo2 == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = (TextView) rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = (TextView) rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = (TextView) rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView tvRestaurantNumber = (TextView) rootView.findViewById(id);
      if (tvRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.tv_robot_status;
      TextView tvRobotStatus = (TextView) rootView.findViewById(id);
      if (tvRobotStatus == null) {
        break missingId;
      }

      id = R.id.tv_send_type;
      TextView tvSendType = (TextView) rootView.findViewById(id);
      if (tvSendType == null) {
        break missingId;
      }

      id = R.id.tv_send_type_des;
      TextView tvSendTypeDes = (TextView) rootView.findViewById(id);
      if (tvSendTypeDes == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_phone;
      TextView tvShopPhone = (TextView) rootView.findViewById(id);
      if (tvShopPhone == null) {
        break missingId;
      }

      id = R.id.tv_songda;
      TextView tvSongda = (TextView) rootView.findViewById(id);
      if (tvSongda == null) {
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

      id = R.id.tv_upstairs_name;
      TextView tvUpstairsName = (TextView) rootView.findViewById(id);
      if (tvUpstairsName == null) {
        break missingId;
      }

      id = R.id.tv_upstairs_phone;
      TextView tvUpstairsPhone = (TextView) rootView.findViewById(id);
      if (tvUpstairsPhone == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every check above found its view with the
      // expected type.
      id = R.id.tv_yujimoney;
      TextView tvYujimoney = (TextView) rootView.findViewById(id);
      if (tvYujimoney == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A tree whose root is
      // another ViewGroup type still reports any missing child first, and fails with
      // ClassCastException only when every child is present. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, btAgree, btAgree2, btCancel,
          btCancelFadan, btDefeated, btLocation, btLocationNew, btPartialRefund, btSucceed,
          btUnagree, btVain, btValid, btnShowRefund, flButton, imgVip, ivAd, ivBack, ivBill,
          ivBillingInformationActionPay, ivBillingInformationAnticipatedRevenue,
          ivBillingInformationElseFee, ivBillingInformationOriginal, ivBillingInformationRevenue,
          ivBillingInformationServiceFee, ivClientPhone, ivDeliverymanPhone,
          ivDeliverymanPhoneNew, ivDeliverymanPhoto, ivE1, ivE2, ivE3, ivPhoneInfo, ivQcy, ivQu,
          ivQucanPhone, ivQucanPhoto, ivSelfImg, ivShopPhone, ivSongda, ivUpstairs, ivUpstairsUse,
          line1, line2, line3, llAddView, llAddress, llBeiImg, llBeizhuImg, llBillingInformation,
          llBillingInformationActionPay, llBillingInformationAnticipatedRevenue,
          llBillingInformationElseFee, llBillingInformationOriginal, llBillingInformationRevenue,
          llBillingInformationServiceFee, llClientMenu, llComplete, llDileverymanPhone,
          llDiliverymanInfo, llDiliverymanInfo2, llDiliverymanInfoNew, llEImg, llElseInfo,
          llException, llInvite, llOne, llOrderBody, llOrderFailReason, llPeisongPlat, llPick,
          llQcyInfo, llQucanInfo, llRefund, llRefund2, llRefundReason, llRefundStatus,
          llRefundTime, llRestaurantNumber, llRobot, llSelectInvite, llSendtime, llShopPhone,
          llShowRefund, llSongda, llSongdaImg, llSucceedDefeated, llUpstairsInfo, llValidVain,
          llWeizhi, llYuncan, rlBtCancel, rlDInfo, selectDiliveryman, svContent, textView4,
          tvAddressDes, tvBillingInformationActionPay, tvBillingInformationAnticipatedRevenue,
          tvBillingInformationElseFee, tvBillingInformationOriginal, tvBillingInformationRevenue,
          tvBillingInformationServiceFee, tvCallRobot, tvClientAddress, tvClientName,
          tvClientPhone, tvCompleteDate, tvDInfo, tvDileverymanName, tvDileverymanNameDes,
          tvDileverymanNameNew, tvDileverymanPhone, tvDileverymanPhoneNew, tvDiliverymanInfo,
          tvExceptionAccount, tvExceptionInfo, tvExceptionTime, tvFromType, tvHidePhone, tvMenu,
          tvMerchantNote, tvMeremark, tvOrderFailReason, tvOrderNumInfo, tvOrderSendtime,
          tvOrderTimeHour, tvOrderTimeYear, tvPaymentMode, tvPickStatu, tvPickTime, tvPlat,
          tvPlatNew, tvQcyName, tvQcyPhone, tvQucanName, tvQucanPhone, tvRefundMemo1,
          tvRefundMemo2, tvRefundReason, tvRefundStatus, tvRefundTime, tvRemark, tvRestaurantNumber,
          tvRobotStatus, tvSendType, tvSendTypeDes, tvShopName, tvShopPhone, tvSongda, tvTime,
          tvTitle, tvUpstairsName, tvUpstairsPhone, tvYujimoney);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName turns the
    // number into its full resource name, of the form package:id/entry, so the message shows
    // something ending in id/tv_yujimoney rather than a raw integer. If these Resources do not
    // know the ID, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to recover from a
    // layout without a required view must catch that type around bind or inflate. The message
    // carries only the first missing ID in the lookup sequence, so after fixing it, later missing
    // IDs may surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
