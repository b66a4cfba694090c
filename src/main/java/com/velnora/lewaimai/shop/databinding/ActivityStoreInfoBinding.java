/*
 * Binds the store-info screen: two status images, three linear containers, six relative-layout
 * rows, a toolbar and four text views, seventeen children in all. Both inflate overloads inflate
 * activity_store_info without attaching, attach only on request, and pass the root to bind. Bind
 * looks up each id in a fixed order inside one labeled block. A single absent id sends control to
 * the end, where a NullPointerException names that id; otherwise all seventeen references plus the
 * root are stored in final fields. Nothing is reassigned afterwards, so the screen can hold this
 * object for the lifetime of the view tree.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Final and immutable after construction, so the references stay valid as long as the inflated
 * tree exists.
 */
public final class ActivityStoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names mirror the ids iv_order_statue and iv_shop_statue; renaming one requires
   * matching the id used in bind.
   */
  @NonNull
  public final ImageView ivOrderStatue;

  @NonNull
  public final ImageView ivShopStatue;

  /**
   * Field type and layout element type must agree: bind receives each lookup already typed, so a
   * mismatch throws a ClassCastException there.
   */
  @NonNull
  public final LinearLayout llShopState;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWechatOrder;

  /**
   * Six fields share the RelativeLayout type, so the compiler cannot catch a mix-up between them
   * in the constructor call.
   */
  @NonNull
  public final RelativeLayout rlDeliveryFee;

  @NonNull
  public final RelativeLayout rlGoodList;

  @NonNull
  public final RelativeLayout rlGoodsClassify;

  @NonNull
  public final RelativeLayout rlOrderMessage;

  @NonNull
  public final RelativeLayout rlShopManager;

  @NonNull
  public final RelativeLayout rlShopMessage;

  /**
   * Looked up by the id toolbar within this root only.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvShopCloseInfo;

  @NonNull
  public final TextView tvWeixinCloseInfo;

  /**
   * Parameters tv1 and tv2 feed tvFirst and tvSecond, and the two close-info parameters feed the
   * tvShopCloseInfo and tvWeixinCloseInfo fields, all matched by position.
   */
  private ActivityStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderStatue,
      @NonNull ImageView ivShopStatue, @NonNull LinearLayout llShopState,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llWechatOrder,
      @NonNull RelativeLayout rlDeliveryFee, @NonNull RelativeLayout rlGoodList,
      @NonNull RelativeLayout rlGoodsClassify, @NonNull RelativeLayout rlOrderMessage,
      @NonNull RelativeLayout rlShopManager, @NonNull RelativeLayout rlShopMessage,
      @NonNull CustomToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvShopCloceInfo, @NonNull TextView tvWeixinCloceInfo) {
    this.rootView = rootView;
    this.ivOrderStatue = ivOrderStatue;
    this.ivShopStatue = ivShopStatue;
    this.llShopState = llShopState;
    this.llStore = llStore;
    this.llWechatOrder = llWechatOrder;
    this.rlDeliveryFee = rlDeliveryFee;
    this.rlGoodList = rlGoodList;
    this.rlGoodsClassify = rlGoodsClassify;
    this.rlOrderMessage = rlOrderMessage;
    this.rlShopManager = rlShopManager;
    this.rlShopMessage = rlShopMessage;
    this.toolbar = toolbar;
    // The id tv_1 ends up here and tv_2 in tvSecond, because of the order bind passes them.
    this.tvFirst = tv1;
    this.tvSecond = tv2;
    this.tvShopCloseInfo = tvShopCloceInfo;
    this.tvWeixinCloseInfo = tvWeixinCloceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_store_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; its value at a break identifies the first child not found.
    int id;
    // The seventeen checks run in declaration order. For example, if ll_store and rl_good_list are
    // both absent, the break at ll_store happens first and rl_good_list is never looked up.
    missingId: {
      id = R.id.iv_order_statue;
      ImageView ivOrderStatue = rootView.findViewById(id);
      if (ivOrderStatue == null) {
        break missingId;
      }

      id = R.id.iv_shop_statue;
      ImageView ivShopStatue = rootView.findViewById(id);
      if (ivShopStatue == null) {
        break missingId;
      }

      id = R.id.ll_shop_state;
      LinearLayout llShopState = rootView.findViewById(id);
      if (llShopState == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_wechat_order;
      LinearLayout llWechatOrder = rootView.findViewById(id);
      if (llWechatOrder == null) {
        break missingId;
      }

      id = R.id.rl_delivery_fee;
      RelativeLayout rlDeliveryFee = rootView.findViewById(id);
      if (rlDeliveryFee == null) {
        break missingId;
      }

      id = R.id.rl_good_list;
      RelativeLayout rlGoodList = rootView.findViewById(id);
      if (rlGoodList == null) {
        break missingId;
      }

      id = R.id.rl_goods_classify;
      RelativeLayout rlGoodsClassify = rootView.findViewById(id);
      if (rlGoodsClassify == null) {
        break missingId;
      }

      id = R.id.rl_order_message;
      RelativeLayout rlOrderMessage = rootView.findViewById(id);
      if (rlOrderMessage == null) {
        break missingId;
      }

      id = R.id.rl_shop_manager;
      RelativeLayout rlShopManager = rootView.findViewById(id);
      if (rlShopManager == null) {
        break missingId;
      }

      id = R.id.rl_shop_message;
      RelativeLayout rlShopMessage = rootView.findViewById(id);
      if (rlShopMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The ids spell cloce while the fields spell Close; the id side must match the layout, and
      // the field side the code that uses it.
      id = R.id.tv_shop_cloce_info;
      TextView tvShopCloseInfo = rootView.findViewById(id);
      if (tvShopCloseInfo == null) {
        break missingId;
      }

      id = R.id.tv_weixin_cloce_info;
      TextView tvWeixinCloseInfo = rootView.findViewById(id);
      if (tvWeixinCloseInfo == null) {
        break missingId;
      }

      // Seventeen arguments in constructor order. Four TextViews and six RelativeLayouts share
      // types, so keeping this order in step with the constructor is what puts each view in the
      // right field.
      return new ActivityStoreInfoBinding((LinearLayout) rootView, ivOrderStatue, ivShopStatue,
          llShopState, llStore, llWechatOrder, rlDeliveryFee, rlGoodList, rlGoodsClassify,
          rlOrderMessage, rlShopManager, rlShopMessage, toolbar, tvFirst, tvSecond, tvShopCloseInfo,
          tvWeixinCloseInfo);
    }
    // The exception message lists only the one name captured in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
