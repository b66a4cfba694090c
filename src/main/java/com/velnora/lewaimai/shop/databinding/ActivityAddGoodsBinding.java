/*
 * View binding for the activity_add_goods layout: it inflates the layout or wraps an already
 * inflated root, finds each required child view by id, and keeps them in final public fields for
 * the activity to read. Both inflate overloads end in bind, which checks the views one by one in a
 * fixed order. If any of them is absent, bind throws a NullPointerException naming the first
 * missing id and builds no binding. Otherwise it casts the root to LinearLayout and hands every
 * view to the private constructor. Fields are set once in that constructor and never reassigned,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Instances come only from bind, because the constructor is private; every public field is
 * therefore non-null whenever a caller holds a binding.
 */
public final class ActivityAddGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is LinearLayout because bind casts
   * the root view to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check boxes, like every field below, mirror one id in the layout, named by converting the
   * snake_case id to camelCase, for example cb_vip_right to cbVipRight.
   */
  @NonNull
  public final CheckBox cbDabaomoney;

  @NonNull
  public final CheckBox cbInventory;

  @NonNull
  public final CheckBox cbOriginalPrice;

  @NonNull
  public final CheckBox cbVipPrice;

  @NonNull
  public final CheckBox cbVipRight;

  /**
   * Edit texts whose content the activity reads and writes; the binding only holds the references
   * and never touches their text.
   */
  @NonNull
  public final EditText etGoodsDabaoMoney;

  @NonNull
  public final EditText etGoodsDesc;

  @NonNull
  public final EditText etGoodsInventory;

  @NonNull
  public final EditText etGoodsLabel;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etGoodsNum;

  @NonNull
  public final EditText etGoodsPrice;

  @NonNull
  public final EditText etGoodsUnit;

  @NonNull
  public final EditText etOriginalPriceAmount;

  @NonNull
  public final EditText etOriginalPriceNum;

  @NonNull
  public final EditText etVipPrice;

  /**
   * Image views found under iv_* ids; like every field, each one lies somewhere inside rootView,
   * not necessarily as a direct child.
   */
  @NonNull
  public final ImageView ivOriginalPriceIcon;

  @NonNull
  public final ImageView ivOriginalPriceQuota;

  @NonNull
  public final ImageView ivVipPriceDec;

  /**
   * Linear layouts found under ll_* ids, kept apart from the root, which is itself a LinearLayout
   * but is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llAttribute;

  @NonNull
  public final LinearLayout llGoodsDabaoMoney;

  @NonNull
  public final LinearLayout llGoodsDesc;

  @NonNull
  public final LinearLayout llGoodsInventory;

  @NonNull
  public final LinearLayout llGoodsLabel;

  @NonNull
  public final LinearLayout llGoodsMinAdd;

  @NonNull
  public final LinearLayout llGoodsName;

  @NonNull
  public final LinearLayout llGoodsNum;

  @NonNull
  public final LinearLayout llGoodsPrice;

  @NonNull
  public final LinearLayout llGoodsSonType;

  @NonNull
  public final LinearLayout llGoodsState;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final LinearLayout llGoodsUnit;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llUpImg;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipPrice;

  /**
   * The field name keeps the id's own spelling because the id noScrollgridview is already
   * camelCase, so no conversion applies.
   */
  @NonNull
  public final GridView noScrollgridview;

  /**
   * Typed as the app's CustomToolbar, so the view with id toolbar must be that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Text views found under tv_* ids; they are the last group bind checks, so a missing one is
   * reported only after every earlier id was found.
   */
  @NonNull
  public final TextView tvGoodsMinAdd;

  @NonNull
  public final TextView tvGoodsSonType;

  @NonNull
  public final TextView tvGoodsState;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceShow;

  @NonNull
  public final TextView tvShopImage;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * The parameters are positional, and many share a type, so if two arguments of the same type
   * swap places in bind's call, the code still compiles but wires the wrong views; the order must
   * match the field list exactly.
   */
  private ActivityAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDabaomoney,
      @NonNull CheckBox cbInventory, @NonNull CheckBox cbOriginalPrice,
      @NonNull CheckBox cbVipPrice, @NonNull CheckBox cbVipRight,
      @NonNull EditText etGoodsDabaoMoney, @NonNull EditText etGoodsDesc,
      @NonNull EditText etGoodsInventory, @NonNull EditText etGoodsLabel,
      @NonNull EditText etGoodsName, @NonNull EditText etGoodsNum, @NonNull EditText etGoodsPrice,
      @NonNull EditText etGoodsUnit, @NonNull EditText etOriginalPriceAmount,
      @NonNull EditText etOriginalPriceNum, @NonNull EditText etVipPrice,
      @NonNull ImageView ivOriginalPriceIcon, @NonNull ImageView ivOriginalPriceQuota,
      @NonNull ImageView ivVipPriceDec, @NonNull LinearLayout llAttribute,
      @NonNull LinearLayout llGoodsDabaoMoney, @NonNull LinearLayout llGoodsDesc,
      @NonNull LinearLayout llGoodsInventory, @NonNull LinearLayout llGoodsLabel,
      @NonNull LinearLayout llGoodsMinAdd, @NonNull LinearLayout llGoodsName,
      @NonNull LinearLayout llGoodsNum, @NonNull LinearLayout llGoodsPrice,
      @NonNull LinearLayout llGoodsSonType, @NonNull LinearLayout llGoodsState,
      @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llGoodsUnit,
      @NonNull LinearLayout llOriginalPrice, @NonNull LinearLayout llUpImg,
      @NonNull LinearLayout llVip, @NonNull LinearLayout llVipPrice,
      @NonNull GridView noScrollgridview, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvGoodsMinAdd, @NonNull TextView tvGoodsSonType,
      @NonNull TextView tvGoodsState, @NonNull TextView tvGoodsType,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPriceShow,
      @NonNull TextView tvShopImage, @NonNull TextView tvVipPrice) {
    // Plain assignments with no copying or checks; the non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.cbDabaomoney = cbDabaomoney;
    this.cbInventory = cbInventory;
    this.cbOriginalPrice = cbOriginalPrice;
    this.cbVipPrice = cbVipPrice;
    this.cbVipRight = cbVipRight;
    this.etGoodsDabaoMoney = etGoodsDabaoMoney;
    this.etGoodsDesc = etGoodsDesc;
    this.etGoodsInventory = etGoodsInventory;
    this.etGoodsLabel = etGoodsLabel;
    this.etGoodsName = etGoodsName;
    this.etGoodsNum = etGoodsNum;
    this.etGoodsPrice = etGoodsPrice;
    this.etGoodsUnit = etGoodsUnit;
    this.etOriginalPriceAmount = etOriginalPriceAmount;
    this.etOriginalPriceNum = etOriginalPriceNum;
    this.etVipPrice = etVipPrice;
    this.ivOriginalPriceIcon = ivOriginalPriceIcon;
    this.ivOriginalPriceQuota = ivOriginalPriceQuota;
    this.ivVipPriceDec = ivVipPriceDec;
    this.llAttribute = llAttribute;
    this.llGoodsDabaoMoney = llGoodsDabaoMoney;
    this.llGoodsDesc = llGoodsDesc;
    this.llGoodsInventory = llGoodsInventory;
    this.llGoodsLabel = llGoodsLabel;
    this.llGoodsMinAdd = llGoodsMinAdd;
    this.llGoodsName = llGoodsName;
    this.llGoodsNum = llGoodsNum;
    this.llGoodsPrice = llGoodsPrice;
    this.llGoodsSonType = llGoodsSonType;
    this.llGoodsState = llGoodsState;
    this.llGoodsType = llGoodsType;
    this.llGoodsUnit = llGoodsUnit;
    this.llOriginalPrice = llOriginalPrice;
    this.llUpImg = llUpImg;
    this.llVip = llVip;
    this.llVipPrice = llVipPrice;
    this.noScrollgridview = noScrollgridview;
    this.toolbar = toolbar;
    this.tvGoodsMinAdd = tvGoodsMinAdd;
    this.tvGoodsSonType = tvGoodsSonType;
    this.tvGoodsState = tvGoodsState;
    this.tvGoodsType = tvGoodsType;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceShow = tvOriginalPriceShow;
    this.tvShopImage = tvShopImage;
    this.tvVipPrice = tvVipPrice;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers can use the root as a
   * LinearLayout without casting, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's XML layout parameters are not resolved
   * against any parent, as LayoutInflater does when its root argument is null.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form so inflation and binding follow a single path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * itself.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the call returns the inflated layout root rather
    // than the parent; this keeps bind working on the layout's own root. Passing parent still lets
    // its layout parameters be generated.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    // Attaching after inflation gives the same view tree as inflating with attach set to true, but
    // the returned root stays the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is detected here; if attachToParent was true, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, but rootView must be a LinearLayout and must contain
   * every required id, or bind throws.
   */
  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block instead of early returns: each failed check breaks to the shared error code
    // after the block, and only a full pass reaches the return inside it.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still holds the id that
      // failed, for example R.id.cb_dabaomoney if the first lookup returns null.
      id = R.id.cb_dabaomoney;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id; if a view exists but is not a CheckBox, the generic return causes a
      // ClassCastException here instead of the missing-id error.
      CheckBox cbDabaomoney = rootView.findViewById(id);
      if (cbDabaomoney == null) {
        // Stops at the first absence, so later ids are never looked up and only one missing id is
        // ever reported.
        break missingId;
      }

      id = R.id.cb_inventory;
      CheckBox cbInventory = rootView.findViewById(id);
      if (cbInventory == null) {
        break missingId;
      }

      id = R.id.cb_original_price;
      CheckBox cbOriginalPrice = rootView.findViewById(id);
      if (cbOriginalPrice == null) {
        break missingId;
      }

      id = R.id.cb_vip_price;
      CheckBox cbVipPrice = rootView.findViewById(id);
      if (cbVipPrice == null) {
        break missingId;
      }

      id = R.id.cb_vip_right;
      CheckBox cbVipRight = rootView.findViewById(id);
      if (cbVipRight == null) {
        break missingId;
      }

      id = R.id.et_goods_dabao_money;
      EditText etGoodsDabaoMoney = rootView.findViewById(id);
      if (etGoodsDabaoMoney == null) {
        break missingId;
      }

      id = R.id.et_goods_desc;
      EditText etGoodsDesc = rootView.findViewById(id);
      if (etGoodsDesc == null) {
        break missingId;
      }

      id = R.id.et_goods_inventory;
      EditText etGoodsInventory = rootView.findViewById(id);
      if (etGoodsInventory == null) {
        break missingId;
      }

      id = R.id.et_goods_label;
      EditText etGoodsLabel = rootView.findViewById(id);
      if (etGoodsLabel == null) {
        break missingId;
      }

      id = R.id.et_goods_name;
      EditText etGoodsName = rootView.findViewById(id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.et_goods_num;
      EditText etGoodsNum = rootView.findViewById(id);
      if (etGoodsNum == null) {
        break missingId;
      }

      id = R.id.et_goods_price;
      EditText etGoodsPrice = rootView.findViewById(id);
      if (etGoodsPrice == null) {
        break missingId;
      }

      id = R.id.et_goods_unit;
      EditText etGoodsUnit = rootView.findViewById(id);
      if (etGoodsUnit == null) {
        break missingId;
      }

      id = R.id.et_original_price_amount;
      EditText etOriginalPriceAmount = rootView.findViewById(id);
      if (etOriginalPriceAmount == null) {
        break missingId;
      }

      id = R.id.et_original_price_num;
      EditText etOriginalPriceNum = rootView.findViewById(id);
      if (etOriginalPriceNum == null) {
        break missingId;
      }

      id = R.id.et_vip_price;
      EditText etVipPrice = rootView.findViewById(id);
      if (etVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_original_price_icon;
      ImageView ivOriginalPriceIcon = rootView.findViewById(id);
      if (ivOriginalPriceIcon == null) {
        break missingId;
      }

      id = R.id.iv_original_price_quota;
      ImageView ivOriginalPriceQuota = rootView.findViewById(id);
      if (ivOriginalPriceQuota == null) {
        break missingId;
      }

      id = R.id.iv_vip_price_dec;
      ImageView ivVipPriceDec = rootView.findViewById(id);
      if (ivVipPriceDec == null) {
        break missingId;
      }

      id = R.id.ll_attribute;
      LinearLayout llAttribute = rootView.findViewById(id);
      if (llAttribute == null) {
        break missingId;
      }

      id = R.id.ll_goods_dabao_money;
      LinearLayout llGoodsDabaoMoney = rootView.findViewById(id);
      if (llGoodsDabaoMoney == null) {
        break missingId;
      }

      id = R.id.ll_goods_desc;
      LinearLayout llGoodsDesc = rootView.findViewById(id);
      if (llGoodsDesc == null) {
        break missingId;
      }

      id = R.id.ll_goods_inventory;
      LinearLayout llGoodsInventory = rootView.findViewById(id);
      if (llGoodsInventory == null) {
        break missingId;
      }

      id = R.id.ll_goods_label;
      LinearLayout llGoodsLabel = rootView.findViewById(id);
      if (llGoodsLabel == null) {
        break missingId;
      }

      id = R.id.ll_goods_min_add;
      LinearLayout llGoodsMinAdd = rootView.findViewById(id);
      if (llGoodsMinAdd == null) {
        break missingId;
      }

      id = R.id.ll_goods_name;
      LinearLayout llGoodsName = rootView.findViewById(id);
      if (llGoodsName == null) {
        break missingId;
      }

      id = R.id.ll_goods_num;
      LinearLayout llGoodsNum = rootView.findViewById(id);
      if (llGoodsNum == null) {
        break missingId;
      }

      id = R.id.ll_goods_price;
      LinearLayout llGoodsPrice = rootView.findViewById(id);
      if (llGoodsPrice == null) {
        break missingId;
      }

      id = R.id.ll_goods_son_type;
      LinearLayout llGoodsSonType = rootView.findViewById(id);
      if (llGoodsSonType == null) {
        break missingId;
      }

      id = R.id.ll_goods_state;
      LinearLayout llGoodsState = rootView.findViewById(id);
      if (llGoodsState == null) {
        break missingId;
      }

      id = R.id.ll_goods_type;
      LinearLayout llGoodsType = rootView.findViewById(id);
      if (llGoodsType == null) {
        break missingId;
      }

      id = R.id.ll_goods_unit;
      LinearLayout llGoodsUnit = rootView.findViewById(id);
      if (llGoodsUnit == null) {
        break missingId;
      }

      id = R.id.ll_original_price;
      LinearLayout llOriginalPrice = rootView.findViewById(id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ll_up_img;
      LinearLayout llUpImg = rootView.findViewById(id);
      if (llUpImg == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_price;
      LinearLayout llVipPrice = rootView.findViewById(id);
      if (llVipPrice == null) {
        break missingId;
      }

      // Same pattern as the lookups above; only the local and field names differ, because the id
      // is not snake_case.
      id = R.id.noScrollgridview;
      GridView noScrollgridview = rootView.findViewById(id);
      if (noScrollgridview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type drives the generic cast, so a plain Toolbar under this id fails with
      // ClassCastException rather than with the missing-view message.
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_goods_min_add;
      TextView tvGoodsMinAdd = rootView.findViewById(id);
      if (tvGoodsMinAdd == null) {
        break missingId;
      }

      id = R.id.tv_goods_son_type;
      TextView tvGoodsSonType = rootView.findViewById(id);
      if (tvGoodsSonType == null) {
        break missingId;
      }

      id = R.id.tv_goods_state;
      TextView tvGoodsState = rootView.findViewById(id);
      if (tvGoodsState == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = rootView.findViewById(id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price_show;
      TextView tvOriginalPriceShow = rootView.findViewById(id);
      if (tvOriginalPriceShow == null) {
        break missingId;
      }

      id = R.id.tv_shop_image;
      TextView tvShopImage = rootView.findViewById(id);
      if (tvShopImage == null) {
        break missingId;
      }

      // The last check: when it passes, all 47 child views have been found and the constructor
      // receives no null.
      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child id was found.
      return new ActivityAddGoodsBinding((LinearLayout) rootView, cbDabaomoney, cbInventory,
          cbOriginalPrice, cbVipPrice, cbVipRight, etGoodsDabaoMoney, etGoodsDesc,
          etGoodsInventory, etGoodsLabel, etGoodsName, etGoodsNum, etGoodsPrice, etGoodsUnit,
          etOriginalPriceAmount, etOriginalPriceNum, etVipPrice, ivOriginalPriceIcon,
          ivOriginalPriceQuota, ivVipPriceDec, llAttribute, llGoodsDabaoMoney, llGoodsDesc,
          llGoodsInventory, llGoodsLabel, llGoodsMinAdd, llGoodsName, llGoodsNum, llGoodsPrice,
          llGoodsSonType, llGoodsState, llGoodsType, llGoodsUnit, llOriginalPrice, llUpImg, llVip,
          llVipPrice, noScrollgridview, toolbar, tvGoodsMinAdd, tvGoodsSonType, tvGoodsState,
          tvGoodsType, tvOriginalPrice, tvOriginalPriceShow, tvShopImage, tvVipPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into the full
    // package:id/name form. For example, a missing tv_vip_price gives "<app
    // package>:id/tv_vip_price" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of inflate and bind need
    // no try block, and a layout that is missing views fails right at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
