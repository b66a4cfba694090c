/*
 * Wraps the fragment_shop_new layout in a binding object. inflate builds the view tree, and bind
 * resolves 32 required child views by ID, failing on the first one it cannot find. Of those views,
 * 23 are LinearLayouts, 7 are TextViews, one is an ImageView and one is a RelativeLayout. After
 * construction every handle is a final field, so the same view objects stay bound for the life of
 * the instance. A layout inflated again needs a new binding.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Instances come only from bind, through the static methods, because the constructor is private.
 * As a result, a binding with a null field can never be made.
 */
public final class FragmentShopNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root cannot be swapped out from outside.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView in this binding, so the iv_shop_manager_order_statue element must be an
   * ImageView or a subclass of one.
   */
  @NonNull
  public final ImageView ivShopManagerOrderStatue;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llBuildPrint;

  @NonNull
  public final LinearLayout llElse;

  @NonNull
  public final LinearLayout llElse1;

  @NonNull
  public final LinearLayout llFinSta;

  @NonNull
  public final LinearLayout llGoodsMan;

  @NonNull
  public final LinearLayout llMclz;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRank1;

  @NonNull
  public final LinearLayout llSeeShop;

  @NonNull
  public final LinearLayout llShopComment;

  @NonNull
  public final LinearLayout llShopManagerWechatOrder;

  @NonNull
  public final LinearLayout llShopMessage;

  @NonNull
  public final LinearLayout llShopQr;

  @NonNull
  public final LinearLayout llShopShare;

  @NonNull
  public final LinearLayout llShopStock;

  @NonNull
  public final LinearLayout llWaimaiFadan;

  @NonNull
  public final LinearLayout llWaimaiFadan1;

  @NonNull
  public final LinearLayout llWaimaiFadanInfo;

  @NonNull
  public final LinearLayout llWaimaiFadanSta;

  @NonNull
  public final LinearLayout llWaimaiSet;

  @NonNull
  public final LinearLayout llWaimaiSta;

  /**
   * Typed as TextView, so the red_dot element must be a TextView or a subclass; any other widget
   * type fails the cast in bind.
   */
  @NonNull
  public final TextView redDot;

  /**
   * The only RelativeLayout handle. Its layout element has to stay a RelativeLayout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlShopManagerOrderMessage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvShopManagerWeixinCloceInfo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Twenty-three parameters share the LinearLayout type, so the compiler cannot catch two of them
   * swapped. The argument order in bind must match this list exactly, or a field holds the wrong
   * view.
   */
  private FragmentShopNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShopManagerOrderStatue, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llBuildPrint, @NonNull LinearLayout llElse,
      @NonNull LinearLayout llElse1, @NonNull LinearLayout llFinSta,
      @NonNull LinearLayout llGoodsMan, @NonNull LinearLayout llMclz, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llRank1, @NonNull LinearLayout llSeeShop,
      @NonNull LinearLayout llShopComment, @NonNull LinearLayout llShopManagerWechatOrder,
      @NonNull LinearLayout llShopMessage, @NonNull LinearLayout llShopQr,
      @NonNull LinearLayout llShopShare, @NonNull LinearLayout llShopStock,
      @NonNull LinearLayout llWaimaiFadan, @NonNull LinearLayout llWaimaiFadan1,
      @NonNull LinearLayout llWaimaiFadanInfo, @NonNull LinearLayout llWaimaiFadanSta,
      @NonNull LinearLayout llWaimaiSet, @NonNull LinearLayout llWaimaiSta,
      @NonNull TextView redDot, @NonNull RelativeLayout rlShopManagerOrderMessage,
      @NonNull TextView tv1, @NonNull TextView tvIncome, @NonNull TextView tvOrder,
      @NonNull TextView tvShopManagerWeixinCloceInfo, @NonNull TextView tvShopName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivShopManagerOrderStatue = ivShopManagerOrderStatue;
    this.llActivity = llActivity;
    this.llBuildPrint = llBuildPrint;
    this.llElse = llElse;
    this.llElse1 = llElse1;
    this.llFinSta = llFinSta;
    this.llGoodsMan = llGoodsMan;
    this.llMclz = llMclz;
    this.llMsg = llMsg;
    this.llRank = llRank;
    this.llRank1 = llRank1;
    this.llSeeShop = llSeeShop;
    this.llShopComment = llShopComment;
    this.llShopManagerWechatOrder = llShopManagerWechatOrder;
    this.llShopMessage = llShopMessage;
    this.llShopQr = llShopQr;
    this.llShopShare = llShopShare;
    this.llShopStock = llShopStock;
    this.llWaimaiFadan = llWaimaiFadan;
    this.llWaimaiFadan1 = llWaimaiFadan1;
    this.llWaimaiFadanInfo = llWaimaiFadanInfo;
    this.llWaimaiFadanSta = llWaimaiFadanSta;
    this.llWaimaiSet = llWaimaiSet;
    this.llWaimaiSta = llWaimaiSta;
    this.redDot = redDot;
    this.rlShopManagerOrderMessage = rlShopManagerOrderMessage;
    this.tv1 = tv1;
    this.tvIncome = tvIncome;
    this.tvOrder = tvOrder;
    this.tvShopManagerWeixinCloceInfo = tvShopManagerWeixinCloceInfo;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built. Inflating with false returns the
    // layout's own root, which bind requires; with true, Android would return parent instead. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_shop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. The lookups after it never run, and the return
    // is skipped.
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing, the
      // earliest name in that order is the one reported.
      id = R.id.iv_shop_manager_order_statue;
      ImageView ivShopManagerOrderStatue = (ImageView) rootView.findViewById(id);
      if (ivShopManagerOrderStatue == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants and returns the first match. If an
      // ID appears twice in the layout, only that first view is bound.
      id = R.id.ll_activity;
      LinearLayout llActivity = (LinearLayout) rootView.findViewById(id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_build_print;
      LinearLayout llBuildPrint = (LinearLayout) rootView.findViewById(id);
      if (llBuildPrint == null) {
        break missingId;
      }

      id = R.id.ll_else;
      LinearLayout llElse = (LinearLayout) rootView.findViewById(id);
      if (llElse == null) {
        break missingId;
      }

      // ll_else and ll_else1 are separate IDs, and each one must exist on its own; having one of
      // them does not satisfy the other.
      id = R.id.ll_else1;
      LinearLayout llElse1 = (LinearLayout) rootView.findViewById(id);
      if (llElse1 == null) {
        break missingId;
      }

      id = R.id.ll_fin_sta;
      LinearLayout llFinSta = (LinearLayout) rootView.findViewById(id);
      if (llFinSta == null) {
        break missingId;
      }

      id = R.id.ll_goods_man;
      LinearLayout llGoodsMan = (LinearLayout) rootView.findViewById(id);
      if (llGoodsMan == null) {
        break missingId;
      }

      id = R.id.ll_mclz;
      LinearLayout llMclz = (LinearLayout) rootView.findViewById(id);
      if (llMclz == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = (LinearLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = (LinearLayout) rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      // ll_rank1 is checked only after ll_rank has been found, so a layout missing both reports
      // ll_rank.
      id = R.id.ll_rank1;
      LinearLayout llRank1 = (LinearLayout) rootView.findViewById(id);
      if (llRank1 == null) {
        break missingId;
      }

      id = R.id.ll_see_shop;
      LinearLayout llSeeShop = (LinearLayout) rootView.findViewById(id);
      if (llSeeShop == null) {
        break missingId;
      }

      id = R.id.ll_shop_comment;
      LinearLayout llShopComment = (LinearLayout) rootView.findViewById(id);
      if (llShopComment == null) {
        break missingId;
      }

      id = R.id.ll_shop_manager_wechat_order;
      LinearLayout llShopManagerWechatOrder = (LinearLayout) rootView.findViewById(id);
      if (llShopManagerWechatOrder == null) {
        break missingId;
      }

      id = R.id.ll_shop_message;
      LinearLayout llShopMessage = (LinearLayout) rootView.findViewById(id);
      if (llShopMessage == null) {
        break missingId;
      }

      id = R.id.ll_shop_qr;
      LinearLayout llShopQr = (LinearLayout) rootView.findViewById(id);
      if (llShopQr == null) {
        break missingId;
      }

      id = R.id.ll_shop_share;
      LinearLayout llShopShare = (LinearLayout) rootView.findViewById(id);
      if (llShopShare == null) {
        break missingId;
      }

      id = R.id.ll_shop_stock;
      LinearLayout llShopStock = (LinearLayout) rootView.findViewById(id);
      if (llShopStock == null) {
        break missingId;
      }

      id = R.id.ll_waimai_fadan;
      LinearLayout llWaimaiFadan = (LinearLayout) rootView.findViewById(id);
      if (llWaimaiFadan == null) {
        break missingId;
      }

      // ll_waimai_fadan1 is another separate required ID; the layout must hold it as well as
      // ll_waimai_fadan.
      id = R.id.ll_waimai_fadan1;
      LinearLayout llWaimaiFadan1 = (LinearLayout) rootView.findViewById(id);
      if (llWaimaiFadan1 == null) {
        break missingId;
      }

      id = R.id.ll_waimai_fadan_info;
      LinearLayout llWaimaiFadanInfo = (LinearLayout) rootView.findViewById(id);
      if (llWaimaiFadanInfo == null) {
        break missingId;
      }

      id = R.id.ll_waimai_fadan_sta;
      LinearLayout llWaimaiFadanSta = (LinearLayout) rootView.findViewById(id);
      if (llWaimaiFadanSta == null) {
        break missingId;
      }

      id = R.id.ll_waimai_set;
      LinearLayout llWaimaiSet = (LinearLayout) rootView.findViewById(id);
      if (llWaimaiSet == null) {
        break missingId;
      }

      id = R.id.ll_waimai_sta;
      LinearLayout llWaimaiSta = (LinearLayout) rootView.findViewById(id);
      if (llWaimaiSta == null) {
        break missingId;
      }

      id = R.id.red_dot;
      TextView redDot = (TextView) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rl_shop_manager_order_message;
      RelativeLayout rlShopManagerOrderMessage = (RelativeLayout) rootView.findViewById(id);
      if (rlShopManagerOrderMessage == null) {
        break missingId;
      }

      // The ID tv_1 maps to the field tv1. Renaming the ID in the layout means changing this
      // lookup and the field to match.
      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = (TextView) rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = (TextView) rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_shop_manager_weixin_cloce_info;
      TextView tvShopManagerWeixinCloceInfo = (TextView) rootView.findViewById(id);
      if (tvShopManagerWeixinCloceInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all 32 views were found and cast.
      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The rootView cast
      // needs the layout's top element to be a LinearLayout.
      return new FragmentShopNewBinding((LinearLayout) rootView, ivShopManagerOrderStatue,
          llActivity, llBuildPrint, llElse, llElse1, llFinSta, llGoodsMan, llMclz, llMsg, llRank,
          llRank1, llSeeShop, llShopComment, llShopManagerWechatOrder, llShopMessage, llShopQr,
          llShopShare, llShopStock, llWaimaiFadan, llWaimaiFadan1, llWaimaiFadanInfo,
          llWaimaiFadanSta, llWaimaiSet, llWaimaiSta, redDot, rlShopManagerOrderMessage, tv1,
          tvIncome, tvOrder, tvShopManagerWeixinCloceInfo, tvShopName, tvStatus);
    }
    // Reached only by a break. Resources.getResourceName turns the failed id into its
    // package:type/entry form, so a layout without ll_msg gives a message ending in id/ll_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
