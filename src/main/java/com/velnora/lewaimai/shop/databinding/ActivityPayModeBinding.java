/*
 * Gives typed access to the views of the activity_pay_mode layout, whose LinearLayout root
 * contains one EditText, ten ImageViews, three ListViewForScrollView lists, fourteen LinearLayouts
 * and a CustomToolbar. Either inflate overload produces the view tree and hands its root to bind.
 * bind resolves all 29 ids in one fixed sequence and constructs the binding only when each lookup
 * succeeds. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it could not find. The resulting object exposes every view as a final public field and the root
 * through getRoot, and holds no other state.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.ListViewForScrollView;

public final class ActivityPayModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPayRestrictPrice;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalancePay;

  @NonNull
  public final ImageView ivOnlinePay;

  @NonNull
  public final ImageView ivPayLeshuai;

  @NonNull
  public final ImageView ivPayLewaimaiShopWeixin;

  @NonNull
  public final ImageView ivPayOnDelivery;

  @NonNull
  public final ImageView ivPayRestrict;

  @NonNull
  public final ImageView ivShopWechatPay;

  @NonNull
  public final ImageView ivTianxiaWeixin;

  @NonNull
  public final ImageView ivWechatPay;

  /**
   * The three list fields are typed as ListViewForScrollView, so the layout must declare that
   * exact class, or a subclass of it, for listview_leshuai, listview_tianxia and listview_weixin,
   * or the casts in bind fail.
   */
  @NonNull
  public final ListViewForScrollView listviewLeshuai;

  @NonNull
  public final ListViewForScrollView listviewTianxia;

  @NonNull
  public final ListViewForScrollView listviewWeixin;

  @NonNull
  public final LinearLayout llBalancePay;

  @NonNull
  public final LinearLayout llLeshuaiWechat;

  @NonNull
  public final LinearLayout llLewaimaiWechatMore;

  @NonNull
  public final LinearLayout llOnlinePay;

  @NonNull
  public final LinearLayout llPayDelivery;

  @NonNull
  public final LinearLayout llPayOnDelivery;

  @NonNull
  public final LinearLayout llPayWeixin2;

  @NonNull
  public final LinearLayout llPayWeixin3;

  @NonNull
  public final LinearLayout llPayWeixin4;

  @NonNull
  public final LinearLayout llPayWeixin5;

  @NonNull
  public final LinearLayout llPayWeixin6;

  @NonNull
  public final LinearLayout llShopWechatPay;

  @NonNull
  public final LinearLayout llTianxiaWechat;

  /**
   * Typed as LinearLayout regardless of its name, so the view with id rl_tips must be a
   * LinearLayout in the layout; a different container type makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTips;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Parameters follow the same order as the lookups in bind and the call at its end; swapping two
   * arguments of the same type, such as two ImageViews or two LinearLayouts, would still compile
   * but attach the wrong view to a field.
   */
  private ActivityPayModeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPayRestrictPrice, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivBalancePay, @NonNull ImageView ivOnlinePay,
      @NonNull ImageView ivPayLeshuai, @NonNull ImageView ivPayLewaimaiShopWeixin,
      @NonNull ImageView ivPayOnDelivery, @NonNull ImageView ivPayRestrict,
      @NonNull ImageView ivShopWechatPay, @NonNull ImageView ivTianxiaWeixin,
      @NonNull ImageView ivWechatPay, @NonNull ListViewForScrollView listviewLeshuai,
      @NonNull ListViewForScrollView listviewTianxia,
      @NonNull ListViewForScrollView listviewWeixin, @NonNull LinearLayout llBalancePay,
      @NonNull LinearLayout llLeshuaiWechat, @NonNull LinearLayout llLewaimaiWechatMore,
      @NonNull LinearLayout llOnlinePay, @NonNull LinearLayout llPayDelivery,
      @NonNull LinearLayout llPayOnDelivery, @NonNull LinearLayout llPayWeixin2,
      @NonNull LinearLayout llPayWeixin3, @NonNull LinearLayout llPayWeixin4,
      @NonNull LinearLayout llPayWeixin5, @NonNull LinearLayout llPayWeixin6,
      @NonNull LinearLayout llShopWechatPay, @NonNull LinearLayout llTianxiaWechat,
      @NonNull LinearLayout rlTips, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.etPayRestrictPrice = etPayRestrictPrice;
    this.ivAlipay = ivAlipay;
    this.ivBalancePay = ivBalancePay;
    this.ivOnlinePay = ivOnlinePay;
    this.ivPayLeshuai = ivPayLeshuai;
    this.ivPayLewaimaiShopWeixin = ivPayLewaimaiShopWeixin;
    this.ivPayOnDelivery = ivPayOnDelivery;
    this.ivPayRestrict = ivPayRestrict;
    this.ivShopWechatPay = ivShopWechatPay;
    this.ivTianxiaWeixin = ivTianxiaWeixin;
    this.ivWechatPay = ivWechatPay;
    this.listviewLeshuai = listviewLeshuai;
    this.listviewTianxia = listviewTianxia;
    this.listviewWeixin = listviewWeixin;
    this.llBalancePay = llBalancePay;
    this.llLeshuaiWechat = llLeshuaiWechat;
    this.llLewaimaiWechatMore = llLewaimaiWechatMore;
    this.llOnlinePay = llOnlinePay;
    this.llPayDelivery = llPayDelivery;
    this.llPayOnDelivery = llPayOnDelivery;
    this.llPayWeixin2 = llPayWeixin2;
    this.llPayWeixin3 = llPayWeixin3;
    this.llPayWeixin4 = llPayWeixin4;
    this.llPayWeixin5 = llPayWeixin5;
    this.llPayWeixin6 = llPayWeixin6;
    this.llShopWechatPay = llShopWechatPay;
    this.llTianxiaWechat = llTianxiaWechat;
    this.rlTips = rlTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is the layout's own top view even when inflate also
    // added it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPayModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere; the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root that bind must search; the parent argument still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_pay_mode, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups happen strictly in this sequence, so with et_pay_restrict_price present and both
    // iv_alipay and toolbar absent, the exception names iv_alipay and toolbar is never looked up.
    missingId: {
      id = R.id.et_pay_restrict_price;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // rather than the missing-view error if the view with this id is not an EditText.
      EditText etPayRestrictPrice = (EditText) rootView.findViewById(id);
      if (etPayRestrictPrice == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = (ImageView) rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_balance_pay;
      ImageView ivBalancePay = (ImageView) rootView.findViewById(id);
      if (ivBalancePay == null) {
        break missingId;
      }

      id = R.id.iv_online_pay;
      ImageView ivOnlinePay = (ImageView) rootView.findViewById(id);
      if (ivOnlinePay == null) {
        break missingId;
      }

      id = R.id.iv_pay_leshuai;
      ImageView ivPayLeshuai = (ImageView) rootView.findViewById(id);
      if (ivPayLeshuai == null) {
        break missingId;
      }

      id = R.id.iv_pay_lewaimai_shop_weixin;
      ImageView ivPayLewaimaiShopWeixin = (ImageView) rootView.findViewById(id);
      if (ivPayLewaimaiShopWeixin == null) {
        break missingId;
      }

      id = R.id.iv_pay_on_delivery;
      ImageView ivPayOnDelivery = (ImageView) rootView.findViewById(id);
      if (ivPayOnDelivery == null) {
        break missingId;
      }

      id = R.id.iv_pay_restrict;
      ImageView ivPayRestrict = (ImageView) rootView.findViewById(id);
      if (ivPayRestrict == null) {
        break missingId;
      }

      id = R.id.iv_shop_wechat_pay;
      ImageView ivShopWechatPay = (ImageView) rootView.findViewById(id);
      if (ivShopWechatPay == null) {
        break missingId;
      }

      id = R.id.iv_tianxia_weixin;
      ImageView ivTianxiaWeixin = (ImageView) rootView.findViewById(id);
      if (ivTianxiaWeixin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay;
      ImageView ivWechatPay = (ImageView) rootView.findViewById(id);
      if (ivWechatPay == null) {
        break missingId;
      }

      id = R.id.listview_leshuai;
      // Same rule for each list: a view found under this id but of another class fails the cast
      // before the null check runs.
      ListViewForScrollView listviewLeshuai = (ListViewForScrollView) rootView.findViewById(id);
      if (listviewLeshuai == null) {
        break missingId;
      }

      id = R.id.listview_tianxia;
      ListViewForScrollView listviewTianxia = (ListViewForScrollView) rootView.findViewById(id);
      if (listviewTianxia == null) {
        break missingId;
      }

      id = R.id.listview_weixin;
      ListViewForScrollView listviewWeixin = (ListViewForScrollView) rootView.findViewById(id);
      if (listviewWeixin == null) {
        break missingId;
      }

      id = R.id.ll_balance_pay;
      LinearLayout llBalancePay = (LinearLayout) rootView.findViewById(id);
      if (llBalancePay == null) {
        break missingId;
      }

      id = R.id.ll_leshuai_wechat;
      LinearLayout llLeshuaiWechat = (LinearLayout) rootView.findViewById(id);
      if (llLeshuaiWechat == null) {
        break missingId;
      }

      id = R.id.ll_lewaimai_wechat_more;
      LinearLayout llLewaimaiWechatMore = (LinearLayout) rootView.findViewById(id);
      if (llLewaimaiWechatMore == null) {
        break missingId;
      }

      id = R.id.ll_online_pay;
      LinearLayout llOnlinePay = (LinearLayout) rootView.findViewById(id);
      if (llOnlinePay == null) {
        break missingId;
      }

      id = R.id.ll_pay_delivery;
      LinearLayout llPayDelivery = (LinearLayout) rootView.findViewById(id);
      if (llPayDelivery == null) {
        break missingId;
      }

      id = R.id.ll_pay_on_delivery;
      LinearLayout llPayOnDelivery = (LinearLayout) rootView.findViewById(id);
      if (llPayOnDelivery == null) {
        break missingId;
      }

      // The five numbered containers are checked in ascending order, ll_pay_weixin_2 first, so a
      // gap in that group reports the lowest missing number.
      id = R.id.ll_pay_weixin_2;
      LinearLayout llPayWeixin2 = (LinearLayout) rootView.findViewById(id);
      if (llPayWeixin2 == null) {
        break missingId;
      }

      id = R.id.ll_pay_weixin_3;
      LinearLayout llPayWeixin3 = (LinearLayout) rootView.findViewById(id);
      if (llPayWeixin3 == null) {
        break missingId;
      }

      id = R.id.ll_pay_weixin_4;
      LinearLayout llPayWeixin4 = (LinearLayout) rootView.findViewById(id);
      if (llPayWeixin4 == null) {
        break missingId;
      }

      id = R.id.ll_pay_weixin_5;
      LinearLayout llPayWeixin5 = (LinearLayout) rootView.findViewById(id);
      if (llPayWeixin5 == null) {
        break missingId;
      }

      id = R.id.ll_pay_weixin_6;
      LinearLayout llPayWeixin6 = (LinearLayout) rootView.findViewById(id);
      if (llPayWeixin6 == null) {
        break missingId;
      }

      id = R.id.ll_shop_wechat_pay;
      LinearLayout llShopWechatPay = (LinearLayout) rootView.findViewById(id);
      if (llShopWechatPay == null) {
        break missingId;
      }

      id = R.id.ll_tianxia_wechat;
      LinearLayout llTianxiaWechat = (LinearLayout) rootView.findViewById(id);
      if (llTianxiaWechat == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      LinearLayout rlTips = (LinearLayout) rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      // The toolbar is checked last, so the message names it only when all 28 earlier ids were
      // found.
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a layout whose top view is another type throws
      // ClassCastException here after every child lookup succeeded.
      return new ActivityPayModeBinding((LinearLayout) rootView, etPayRestrictPrice, ivAlipay,
          ivBalancePay, ivOnlinePay, ivPayLeshuai, ivPayLewaimaiShopWeixin, ivPayOnDelivery,
          ivPayRestrict, ivShopWechatPay, ivTianxiaWeixin, ivWechatPay, listviewLeshuai,
          listviewTianxia, listviewWeixin, llBalancePay, llLeshuaiWechat, llLewaimaiWechatMore,
          llOnlinePay, llPayDelivery, llPayOnDelivery, llPayWeixin2, llPayWeixin3, llPayWeixin4,
          llPayWeixin5, llPayWeixin6, llShopWechatPay, llTianxiaWechat, rlTips, toolbar);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable form such as package:id/entry so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
