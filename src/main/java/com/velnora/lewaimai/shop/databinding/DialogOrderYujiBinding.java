/*
 * Binds the dialog_order_yuji layout, holding eleven LinearLayouts and eleven TextViews under a
 * LinearLayout root. bind looks up all twenty-two children by id, first the layouts and then the
 * texts, each group in alphabetical order of its id, and builds the instance only once every
 * lookup has found a view. Both inflate overloads produce the tree and delegate to bind, so a
 * layout missing any id fails at creation with a NullPointerException instead of leaving a null
 * field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogOrderYujiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each layout field comes from the ll_ id spelled the same way, with camel case in place of
   * underscores; goodsYuanjiaLayout, for example, comes from ll_goods_yuanjia.
   */
  @NonNull
  public final LinearLayout bendanLayout;

  @NonNull
  public final LinearLayout canhefeiLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout firstjianLayout;

  @NonNull
  public final LinearLayout goodsYuanjiaLayout;

  @NonNull
  public final LinearLayout manjianLayout;

  @NonNull
  public final LinearLayout merberdeleteLayout;

  @NonNull
  public final LinearLayout peisongLayout;

  @NonNull
  public final LinearLayout yusheLayout;

  @NonNull
  public final LinearLayout zengzhiLayout;

  /**
   * Text fields do not pair up with layout fields by position or name. bendanLayout,
   * canhefeiLayout, goodsYuanjiaLayout and manjianLayout share no name with a text, and
   * commodityPriceText, fullReductionText, malesfeeText and singleIncomeText share none with a
   * layout.
   */
  @NonNull
  public final TextView commodityPriceText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView firstJianText;

  @NonNull
  public final TextView fullReductionText;

  @NonNull
  public final TextView malesfeeText;

  @NonNull
  public final TextView merberDeleteText;

  @NonNull
  public final TextView peisongfeeText;

  @NonNull
  public final TextView singleIncomeText;

  @NonNull
  public final TextView yusheText;

  @NonNull
  public final TextView zengzhifeeText;

  /**
   * The parameter order is the root, then the eleven layouts, then the eleven texts, matching both
   * the fields and the argument list built in bind. Swapping two arguments of the same type would
   * still compile but would bind the wrong views.
   */
  private DialogOrderYujiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bendanLayout,
      @NonNull LinearLayout canhefeiLayout, @NonNull LinearLayout couponLayout,
      @NonNull LinearLayout discountLayout, @NonNull LinearLayout firstjianLayout,
      @NonNull LinearLayout goodsYuanjiaLayout, @NonNull LinearLayout manjianLayout,
      @NonNull LinearLayout merberdeleteLayout, @NonNull LinearLayout peisongLayout,
      @NonNull LinearLayout yusheLayout, @NonNull LinearLayout zengzhiLayout,
      @NonNull TextView commodityPriceText, @NonNull TextView couponText,
      @NonNull TextView discountText, @NonNull TextView firstJianText,
      @NonNull TextView fullReductionText, @NonNull TextView malesfeeText,
      @NonNull TextView merberDeleteText, @NonNull TextView peisongfeeText,
      @NonNull TextView singleIncomeText, @NonNull TextView yusheText,
      @NonNull TextView zengzhifeeText) {
    this.rootView = rootView;
    this.bendanLayout = bendanLayout;
    this.canhefeiLayout = canhefeiLayout;
    this.couponLayout = couponLayout;
    this.discountLayout = discountLayout;
    this.firstjianLayout = firstjianLayout;
    this.goodsYuanjiaLayout = goodsYuanjiaLayout;
    this.manjianLayout = manjianLayout;
    this.merberdeleteLayout = merberdeleteLayout;
    this.peisongLayout = peisongLayout;
    this.yusheLayout = yusheLayout;
    this.zengzhiLayout = zengzhiLayout;
    this.commodityPriceText = commodityPriceText;
    this.couponText = couponText;
    this.discountText = discountText;
    this.firstJianText = firstJianText;
    this.fullReductionText = fullReductionText;
    this.malesfeeText = malesfeeText;
    this.merberDeleteText = merberDeleteText;
    this.peisongfeeText = peisongfeeText;
    this.singleIncomeText = singleIncomeText;
    this.yusheText = yusheText;
    this.zengzhifeeText = zengzhifeeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderYujiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderYujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root that bind expects.
    // Attaching happens separately below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_order_yuji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderYujiBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out, and id still names it. For example, if ll_manjian were
    // absent, the six layout lookups before it succeed, id holds R.id.ll_manjian, and bind throws
    // without looking up any text view.
    missingId: {
      id = R.id.ll_bendan;
      LinearLayout bendanLayout = rootView.findViewById(id);
      if (bendanLayout == null) {
        break missingId;
      }

      id = R.id.ll_canhefei;
      LinearLayout canhefeiLayout = rootView.findViewById(id);
      if (canhefeiLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.ll_firstjian;
      LinearLayout firstjianLayout = rootView.findViewById(id);
      if (firstjianLayout == null) {
        break missingId;
      }

      id = R.id.ll_goods_yuanjia;
      LinearLayout goodsYuanjiaLayout = rootView.findViewById(id);
      if (goodsYuanjiaLayout == null) {
        break missingId;
      }

      id = R.id.ll_manjian;
      LinearLayout manjianLayout = rootView.findViewById(id);
      if (manjianLayout == null) {
        break missingId;
      }

      id = R.id.ll_merberdelete;
      LinearLayout merberdeleteLayout = rootView.findViewById(id);
      if (merberdeleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_peisong;
      LinearLayout peisongLayout = rootView.findViewById(id);
      if (peisongLayout == null) {
        break missingId;
      }

      id = R.id.ll_yushe;
      LinearLayout yusheLayout = rootView.findViewById(id);
      if (yusheLayout == null) {
        break missingId;
      }

      id = R.id.ll_zengzhi;
      LinearLayout zengzhiLayout = rootView.findViewById(id);
      if (zengzhiLayout == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price;
      TextView commodityPriceText = rootView.findViewById(id);
      if (commodityPriceText == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView couponText = rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_first_jian;
      TextView firstJianText = rootView.findViewById(id);
      if (firstJianText == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView fullReductionText = rootView.findViewById(id);
      if (fullReductionText == null) {
        break missingId;
      }

      id = R.id.tv_malesfee;
      TextView malesfeeText = rootView.findViewById(id);
      if (malesfeeText == null) {
        break missingId;
      }

      id = R.id.tv_merber_delete;
      TextView merberDeleteText = rootView.findViewById(id);
      if (merberDeleteText == null) {
        break missingId;
      }

      id = R.id.tv_peisongfee;
      TextView peisongfeeText = rootView.findViewById(id);
      if (peisongfeeText == null) {
        break missingId;
      }

      id = R.id.tv_single_income;
      TextView singleIncomeText = rootView.findViewById(id);
      if (singleIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_yushe;
      TextView yusheText = rootView.findViewById(id);
      if (yusheText == null) {
        break missingId;
      }

      id = R.id.tv_zengzhifee;
      TextView zengzhifeeText = rootView.findViewById(id);
      if (zengzhifeeText == null) {
        break missingId;
      }

      // The cast runs only after all twenty-two lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException here rather than as a missing-view error.
      return new DialogOrderYujiBinding((LinearLayout) rootView, bendanLayout, canhefeiLayout,
          couponLayout, discountLayout, firstjianLayout, goodsYuanjiaLayout, manjianLayout,
          merberdeleteLayout, peisongLayout, yusheLayout, zengzhiLayout, commodityPriceText,
          couponText, discountText, firstJianText, fullReductionText, malesfeeText,
          merberDeleteText, peisongfeeText, singleIncomeText, yusheText, zengzhifeeText);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the absent
    // view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
