/*
 * Binds the item_new_qu_list layout, a LinearLayout root, to 31 required child views: 5
 * ImageViews, 9 LinearLayouts, 15 TextViews and 2 plain Views. Callers inflate through this class
 * or hand an existing root to bind. bind then finds every child by id in one fixed sequence and
 * passes them all, in the same order, to the private constructor. If any lookup returns null, bind
 * stops at that point and throws an exception naming the id. A returned binding therefore has
 * every field set, and all fields point into the single view tree given to bind.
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

public final class ItemNewQuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * e1Image through yuyueImage are the five ImageView children, found by the iv_ ids in bind.
   */
  @NonNull
  public final ImageView e1Image;

  @NonNull
  public final ImageView e2Image;

  @NonNull
  public final ImageView e3Image;

  @NonNull
  public final ImageView fromTypeImage;

  @NonNull
  public final ImageView yuyueImage;

  /**
   * These eight LinearLayouts come from the ll_ ids. Each lookup casts at assignment, so a view of
   * another type under one of these ids throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout addHeightTestLayout;

  @NonNull
  public final LinearLayout beiImgLayout;

  @NonNull
  public final LinearLayout beizhuImgLayout;

  @NonNull
  public final LinearLayout eImgLayout;

  @NonNull
  public final LinearLayout exceptionLayout;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final LinearLayout yingdeLayout;

  /**
   * The TextView fields from here to shopNameText map one to one onto the tv_ ids looked up in
   * bind.
   */
  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView createTypeText;

  @NonNull
  public final TextView exceptionText;

  @NonNull
  public final TextView exception1Text;

  @NonNull
  public final TextView exceptionInfoText;

  @NonNull
  public final TextView orderMemoText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView qiangNameText;

  @NonNull
  public final TextView quText;

  @NonNull
  public final TextView quhuoTimeText;

  @NonNull
  public final TextView restaurantNumberText;

  @NonNull
  public final TextView shopNameText;

  /**
   * Bound from the id tv_submit but typed as a LinearLayout. The view with that id in the layout
   * must be a LinearLayout, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView submitInfoText;

  @NonNull
  public final TextView yingdeText;

  /**
   * bgView and bottomView are plain Views, so their lookups accept a view of any type.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  /**
   * Many parameters share a type, so swapping two of the same type in the call from bind still
   * compiles but wires the wrong views to fields. The argument order there must match this list
   * exactly.
   */
  private ItemNewQuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivE1,
      @NonNull ImageView ivE2, @NonNull ImageView ivE3, @NonNull ImageView ivFromType,
      @NonNull ImageView ivYuyue, @NonNull LinearLayout llAddHeightTest,
      @NonNull LinearLayout llBeiImg, @NonNull LinearLayout llBeizhuImg,
      @NonNull LinearLayout llEImg, @NonNull LinearLayout llException,
      @NonNull LinearLayout llGoods, @NonNull LinearLayout llOp, @NonNull LinearLayout llYingde,
      @NonNull TextView tvCard, @NonNull TextView tvCreateType, @NonNull TextView tvException,
      @NonNull TextView tvException1, @NonNull TextView tvExceptionInfo,
      @NonNull TextView tvOrderMemo, @NonNull TextView tvOrderNo, @NonNull TextView tvPrice,
      @NonNull TextView tvQiangName, @NonNull TextView tvQu, @NonNull TextView tvQuhuoTime,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvShopName,
      @NonNull LinearLayout tvSubmit, @NonNull TextView tvSubmitInfo, @NonNull TextView tvYingde,
      @NonNull View viewBg, @NonNull View viewBottom) {
    // Each parameter is stored once in its final field; no field is reassigned after construction.
    this.rootView = rootView;
    this.e1Image = ivE1;
    this.e2Image = ivE2;
    this.e3Image = ivE3;
    this.fromTypeImage = ivFromType;
    this.yuyueImage = ivYuyue;
    this.addHeightTestLayout = llAddHeightTest;
    this.beiImgLayout = llBeiImg;
    this.beizhuImgLayout = llBeizhuImg;
    this.eImgLayout = llEImg;
    this.exceptionLayout = llException;
    this.goodsLayout = llGoods;
    this.opLayout = llOp;
    this.yingdeLayout = llYingde;
    this.cardText = tvCard;
    this.createTypeText = tvCreateType;
    this.exceptionText = tvException;
    this.exception1Text = tvException1;
    this.exceptionInfoText = tvExceptionInfo;
    this.orderMemoText = tvOrderMemo;
    this.orderNoText = tvOrderNo;
    this.priceText = tvPrice;
    this.qiangNameText = tvQiangName;
    this.quText = tvQu;
    this.quhuoTimeText = tvQuhuoTime;
    this.restaurantNumberText = tvRestaurantNumber;
    this.shopNameText = tvShopName;
    this.submitLayout = tvSubmit;
    this.submitInfoText = tvSubmitInfo;
    this.yingdeText = tvYingde;
    this.bgView = viewBg;
    this.bottomView = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the whole inflated item.
    return rootView;
  }

  @NonNull
  public static ItemNewQuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params. The caller
    // supplies params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewQuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_new_qu_list, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewQuListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // of the first absent view.
    missingId: {
      // The ImageView lookups come first, then the ll_ layouts, then the TextViews, then tv_submit
      // and the two plain Views. Only the first failure in this order is reported.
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

      id = R.id.iv_from_type;
      ImageView ivFromType = rootView.findViewById(id);
      if (ivFromType == null) {
        break missingId;
      }

      id = R.id.iv_yuyue;
      ImageView ivYuyue = rootView.findViewById(id);
      if (ivYuyue == null) {
        break missingId;
      }

      // From here to ll_yingde each lookup expects a LinearLayout.
      id = R.id.ll_add_height_test;
      LinearLayout llAddHeightTest = rootView.findViewById(id);
      if (llAddHeightTest == null) {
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

      id = R.id.ll_goods;
      LinearLayout llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = rootView.findViewById(id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_yingde;
      LinearLayout llYingde = rootView.findViewById(id);
      if (llYingde == null) {
        break missingId;
      }

      // The TextView lookups start here. Any id in this run that resolves to a non-TextView fails
      // with ClassCastException, not with the missing-view exception below.
      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_create_type;
      TextView tvCreateType = rootView.findViewById(id);
      if (tvCreateType == null) {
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

      id = R.id.tv_exception_info;
      TextView tvExceptionInfo = rootView.findViewById(id);
      if (tvExceptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_memo;
      TextView tvOrderMemo = rootView.findViewById(id);
      if (tvOrderMemo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qiang_name;
      TextView tvQiangName = rootView.findViewById(id);
      if (tvQiangName == null) {
        break missingId;
      }

      id = R.id.tv_qu;
      TextView tvQu = rootView.findViewById(id);
      if (tvQu == null) {
        break missingId;
      }

      id = R.id.tv_quhuo_time;
      TextView tvQuhuoTime = rootView.findViewById(id);
      if (tvQuhuoTime == null) {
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

      // This id starts with tv_ but is assigned to a LinearLayout variable; the layout must match
      // that type.
      id = R.id.tv_submit;
      LinearLayout tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_info;
      TextView tvSubmitInfo = rootView.findViewById(id);
      if (tvSubmitInfo == null) {
        break missingId;
      }

      id = R.id.tv_yingde;
      TextView tvYingde = rootView.findViewById(id);
      if (tvYingde == null) {
        break missingId;
      }

      // view_bg and view_bottom only need to exist, since they are bound as plain View.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The root must be a LinearLayout for the cast
      // to succeed.
      return new ItemNewQuListBinding((LinearLayout) rootView, ivE1, ivE2, ivE3, ivFromType,
          ivYuyue, llAddHeightTest, llBeiImg, llBeizhuImg, llEImg, llException, llGoods, llOp,
          llYingde, tvCard, tvCreateType, tvException, tvException1, tvExceptionInfo, tvOrderMemo,
          tvOrderNo, tvPrice, tvQiangName, tvQu, tvQuhuoTime, tvRestaurantNumber, tvShopName,
          tvSubmit, tvSubmitInfo, tvYingde, viewBg, viewBottom);
    }
    // For example, if every view is found except view_bottom, id is R.id.view_bottom and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
