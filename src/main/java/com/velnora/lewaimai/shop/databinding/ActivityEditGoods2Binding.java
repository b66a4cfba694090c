/*
 * Wraps the views of the activity_edit_goods2 layout in one object with a typed public field for
 * each view the layout must contain. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which looks up
 * every required ID in turn under the root view. It builds the object only if all of them are
 * found, and otherwise throws with the name of the first missing ID. After construction the fields
 * are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, through the private constructor, so every field below has passed
 * a non-null check before it is stored.
 */
public final class ActivityEditGoods2Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it, and it is the only field
   * that is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The et fields are EditText inputs; code that reads them gets live text from the layout, not a
   * snapshot taken at bind time.
   */
  @NonNull
  public final EditText etFirstClassfity;

  @NonNull
  public final EditText etGoodsDabaomoney;

  @NonNull
  public final EditText etGoodsLable;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etGoodsPrice;

  @NonNull
  public final EditText etGoodsStatue;

  @NonNull
  public final EditText etGoodsStock;

  @NonNull
  public final EditText etGoodsTag;

  @NonNull
  public final EditText etGoodsUnit;

  @NonNull
  public final EditText etOriginalPriceAmount;

  @NonNull
  public final EditText etOriginalPriceNum;

  @NonNull
  public final EditText etSecendClassfity;

  @NonNull
  public final EditText etVipPrice;

  /**
   * ImageView references; bind looks these up only by ID, so the drawables they show come from the
   * layout or from later code.
   */
  @NonNull
  public final ImageView ivDabaomoney;

  @NonNull
  public final ImageView ivOriginalPrice;

  @NonNull
  public final ImageView ivOriginalPriceIcon;

  @NonNull
  public final ImageView ivOriginalPriceQuota;

  @NonNull
  public final ImageView ivStockStatue;

  @NonNull
  public final ImageView ivVipPrice;

  @NonNull
  public final ImageView ivVipPriceDec;

  @NonNull
  public final ImageView ivVipRight;

  /**
   * LinearLayout containers looked up by ID under the root; llBody and the others are separate
   * from rootView even though they share its type.
   */
  @NonNull
  public final LinearLayout llAttribute;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llGoodsDabaomoney;

  @NonNull
  public final LinearLayout llGoodsMinAdd;

  @NonNull
  public final LinearLayout llGoodsStock;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipPrice;

  /**
   * Typed as a plain GridView, so the view under R.id.noScrollgridview must be a GridView or a
   * subclass of it.
   */
  @NonNull
  public final GridView noScrollgridview;

  /**
   * The view under R.id.toolbar must be a CustomToolbar, or the typed lookup in bind fails with a
   * cast error.
   */
  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Declared and looked up as EditText despite the tv prefix, so the layout must place an EditText
   * or a subclass of it at R.id.tv_goods_desc_edit.
   */
  @NonNull
  public final EditText tvGoodsDescEdit;

  @NonNull
  public final TextView tvGoodsMinAdd;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceShow;

  @NonNull
  public final TextView tvShopImage;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * The parameter order must match the argument list in bind exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private ActivityEditGoods2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etFirstClassfity, @NonNull EditText etGoodsDabaomoney,
      @NonNull EditText etGoodsLable, @NonNull EditText etGoodsName, @NonNull EditText etGoodsPrice,
      @NonNull EditText etGoodsStatue, @NonNull EditText etGoodsStock, @NonNull EditText etGoodsTag,
      @NonNull EditText etGoodsUnit, @NonNull EditText etOriginalPriceAmount,
      @NonNull EditText etOriginalPriceNum, @NonNull EditText etSecendClassfity,
      @NonNull EditText etVipPrice, @NonNull ImageView ivDabaomoney,
      @NonNull ImageView ivOriginalPrice, @NonNull ImageView ivOriginalPriceIcon,
      @NonNull ImageView ivOriginalPriceQuota, @NonNull ImageView ivStockStatue,
      @NonNull ImageView ivVipPrice, @NonNull ImageView ivVipPriceDec, @NonNull ImageView ivVipRight,
      @NonNull LinearLayout llAttribute, @NonNull LinearLayout llBody, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llGoodsDabaomoney, @NonNull LinearLayout llGoodsMinAdd,
      @NonNull LinearLayout llGoodsStock, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llVip, @NonNull LinearLayout llVipPrice,
      @NonNull GridView noScrollgridview, @NonNull CustomToolbar toolbar,
      @NonNull EditText tvGoodsDescEdit, @NonNull TextView tvGoodsMinAdd,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPriceShow,
      @NonNull TextView tvShopImage, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.etFirstClassfity = etFirstClassfity;
    this.etGoodsDabaomoney = etGoodsDabaomoney;
    this.etGoodsLable = etGoodsLable;
    this.etGoodsName = etGoodsName;
    this.etGoodsPrice = etGoodsPrice;
    this.etGoodsStatue = etGoodsStatue;
    this.etGoodsStock = etGoodsStock;
    this.etGoodsTag = etGoodsTag;
    this.etGoodsUnit = etGoodsUnit;
    this.etOriginalPriceAmount = etOriginalPriceAmount;
    this.etOriginalPriceNum = etOriginalPriceNum;
    this.etSecendClassfity = etSecendClassfity;
    this.etVipPrice = etVipPrice;
    this.ivDabaomoney = ivDabaomoney;
    this.ivOriginalPrice = ivOriginalPrice;
    this.ivOriginalPriceIcon = ivOriginalPriceIcon;
    this.ivOriginalPriceQuota = ivOriginalPriceQuota;
    this.ivStockStatue = ivStockStatue;
    this.ivVipPrice = ivVipPrice;
    this.ivVipPriceDec = ivVipPriceDec;
    this.ivVipRight = ivVipRight;
    this.llAttribute = llAttribute;
    this.llBody = llBody;
    this.llDelete = llDelete;
    this.llGoodsDabaomoney = llGoodsDabaomoney;
    this.llGoodsMinAdd = llGoodsMinAdd;
    this.llGoodsStock = llGoodsStock;
    this.llOriginalPrice = llOriginalPrice;
    this.llShare = llShare;
    this.llVip = llVip;
    this.llVipPrice = llVipPrice;
    this.noScrollgridview = noScrollgridview;
    this.toolbar = toolbar;
    this.tvGoodsDescEdit = tvGoodsDescEdit;
    this.tvGoodsMinAdd = tvGoodsMinAdd;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceShow = tvOriginalPriceShow;
    this.tvShopImage = tvShopImage;
    this.tvVipPrice = tvVipPrice;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller sets as content or
   * adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is attached
   * nowhere and the caller must add it to a window or container.
   */
  @NonNull
  public static ActivityEditGoods2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root; attachToParent
   * decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityEditGoods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards, so the value handed
    // to bind is the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.activity_edit_goods2, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView, including rootView itself, so the required IDs may sit
   * at any depth of the passed view.
   */
  @NonNull
  public static ActivityEditGoods2Binding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup being tried, so after a break it names exactly the view
    // that was not found.
    int id;
    // A labeled block: any break skips the constructor call and falls through to the error at the
    // end of the method.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, if
      // et_first_classfity is found but et_goods_dabaomoney is not, id still holds
      // R.id.et_goods_dabaomoney when the break runs.
      id = R.id.et_first_classfity;
      // findViewById is generic, so a view of the wrong class under this ID throws
      // ClassCastException here instead of taking the null branch.
      EditText etFirstClassfity = rootView.findViewById(id);
      if (etFirstClassfity == null) {
        break missingId;
      }

      id = R.id.et_goods_dabaomoney;
      EditText etGoodsDabaomoney = rootView.findViewById(id);
      if (etGoodsDabaomoney == null) {
        break missingId;
      }

      id = R.id.et_goods_lable;
      EditText etGoodsLable = rootView.findViewById(id);
      if (etGoodsLable == null) {
        break missingId;
      }

      id = R.id.et_goods_name;
      EditText etGoodsName = rootView.findViewById(id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.et_goods_price;
      EditText etGoodsPrice = rootView.findViewById(id);
      if (etGoodsPrice == null) {
        break missingId;
      }

      id = R.id.et_goods_statue;
      EditText etGoodsStatue = rootView.findViewById(id);
      if (etGoodsStatue == null) {
        break missingId;
      }

      id = R.id.et_goods_stock;
      EditText etGoodsStock = rootView.findViewById(id);
      if (etGoodsStock == null) {
        break missingId;
      }

      id = R.id.et_goods_tag;
      EditText etGoodsTag = rootView.findViewById(id);
      if (etGoodsTag == null) {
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

      id = R.id.et_secend_classfity;
      EditText etSecendClassfity = rootView.findViewById(id);
      if (etSecendClassfity == null) {
        break missingId;
      }

      id = R.id.et_vip_price;
      EditText etVipPrice = rootView.findViewById(id);
      if (etVipPrice == null) {
        break missingId;
      }

      // From here the lookups switch to ImageView; the same rule applies, and a non-ImageView
      // under one of these IDs fails with a cast error.
      id = R.id.iv_dabaomoney;
      ImageView ivDabaomoney = rootView.findViewById(id);
      if (ivDabaomoney == null) {
        break missingId;
      }

      id = R.id.iv_original_price;
      ImageView ivOriginalPrice = rootView.findViewById(id);
      if (ivOriginalPrice == null) {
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

      id = R.id.iv_stock_statue;
      ImageView ivStockStatue = rootView.findViewById(id);
      if (ivStockStatue == null) {
        break missingId;
      }

      id = R.id.iv_vip_price;
      ImageView ivVipPrice = rootView.findViewById(id);
      if (ivVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_vip_price_dec;
      ImageView ivVipPriceDec = rootView.findViewById(id);
      if (ivVipPriceDec == null) {
        break missingId;
      }

      id = R.id.iv_vip_right;
      ImageView ivVipRight = rootView.findViewById(id);
      if (ivVipRight == null) {
        break missingId;
      }

      // LinearLayout lookups; any ViewGroup that is not a LinearLayout under these IDs fails the
      // implicit cast.
      id = R.id.ll_attribute;
      LinearLayout llAttribute = rootView.findViewById(id);
      if (llAttribute == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_goods_dabaomoney;
      LinearLayout llGoodsDabaomoney = rootView.findViewById(id);
      if (llGoodsDabaomoney == null) {
        break missingId;
      }

      id = R.id.ll_goods_min_add;
      LinearLayout llGoodsMinAdd = rootView.findViewById(id);
      if (llGoodsMinAdd == null) {
        break missingId;
      }

      id = R.id.ll_goods_stock;
      LinearLayout llGoodsStock = rootView.findViewById(id);
      if (llGoodsStock == null) {
        break missingId;
      }

      id = R.id.ll_original_price;
      LinearLayout llOriginalPrice = rootView.findViewById(id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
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

      // The single GridView lookup; its ID uses camel case instead of the underscore style of the
      // rest, and the field name mirrors it unchanged.
      id = R.id.noScrollgridview;
      GridView noScrollgridview = rootView.findViewById(id);
      if (noScrollgridview == null) {
        break missingId;
      }

      // The one lookup typed to a project class, CustomToolbar, rather than a framework view.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc_edit;
      EditText tvGoodsDescEdit = rootView.findViewById(id);
      if (tvGoodsDescEdit == null) {
        break missingId;
      }

      id = R.id.tv_goods_min_add;
      TextView tvGoodsMinAdd = rootView.findViewById(id);
      if (tvGoodsMinAdd == null) {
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

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null; the cast requires the root itself to
      // be a LinearLayout, and otherwise a ClassCastException is thrown here.
      return new ActivityEditGoods2Binding((LinearLayout) rootView, etFirstClassfity,
          etGoodsDabaomoney, etGoodsLable, etGoodsName, etGoodsPrice, etGoodsStatue, etGoodsStock,
          etGoodsTag, etGoodsUnit, etOriginalPriceAmount, etOriginalPriceNum, etSecendClassfity,
          etVipPrice, ivDabaomoney, ivOriginalPrice, ivOriginalPriceIcon, ivOriginalPriceQuota,
          ivStockStatue, ivVipPrice, ivVipPriceDec, ivVipRight, llAttribute, llBody, llDelete,
          llGoodsDabaomoney, llGoodsMinAdd, llGoodsStock, llOriginalPrice, llShare, llVip,
          llVipPrice, noScrollgridview, toolbar, tvGoodsDescEdit, tvGoodsMinAdd, tvOriginalPrice,
          tvOriginalPriceShow, tvShopImage, tvVipPrice);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the
    // package:type/entry form, for example a name ending in id/et_goods_dabaomoney.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
