/*
 * Binds the activity_integral_detail layout to seventeen typed views: one Button, two ImageViews,
 * four LinearLayouts, one ScrollView, eight TextViews and one CustomToolbar. inflate creates the
 * tree and passes its root to bind. bind resolves each id in a fixed sequence and only then builds
 * the object through the private constructor. The result is a set of final references with no
 * other state, so it stays valid only as long as that view tree is used.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityIntegralDetailBinding implements ViewBinding {
  /**
   * Root of the tree, separate from llRoot. bind casts the view it is given to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSureOrder;

  @NonNull
  public final ImageView click;

  /**
   * Declared as LinearLayout, so the view with id iv_client_phone must be a LinearLayout, whatever
   * its name suggests.
   */
  @NonNull
  public final LinearLayout ivClientPhone;

  @NonNull
  public final ImageView ivSelfImg;

  @NonNull
  public final LinearLayout llClientMenu;

  @NonNull
  public final LinearLayout llHexiao;

  /**
   * Declared as ScrollView, unlike the LinearLayout root, so the ll_root id must resolve to a
   * ScrollView.
   */
  @NonNull
  public final ScrollView llRoot;

  @NonNull
  public final LinearLayout selectHexiao;

  @NonNull
  public final TextView textView4;

  /**
   * Type from the app's own widget package; the view with id toolbar must be a CustomToolbar or
   * the cast in bind fails.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvClientAddress;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientPhone;

  @NonNull
  public final TextView tvExchangeTime;

  @NonNull
  public final TextView tvOrderStatu;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvXiaohao;

  /**
   * Only bind calls this, and only after all seventeen lookups succeeded, so no public field is
   * ever null.
   */
  private ActivityIntegralDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSureOrder, @NonNull ImageView click, @NonNull LinearLayout ivClientPhone,
      @NonNull ImageView ivSelfImg, @NonNull LinearLayout llClientMenu,
      @NonNull LinearLayout llHexiao, @NonNull ScrollView llRoot,
      @NonNull LinearLayout selectHexiao, @NonNull TextView textView4,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvClientAddress,
      @NonNull TextView tvClientName, @NonNull TextView tvClientPhone,
      @NonNull TextView tvExchangeTime, @NonNull TextView tvOrderStatu,
      @NonNull TextView tvRemark, @NonNull TextView tvXiaohao) {
    this.rootView = rootView;
    this.btSureOrder = btSureOrder;
    this.click = click;
    this.ivClientPhone = ivClientPhone;
    this.ivSelfImg = ivSelfImg;
    this.llClientMenu = llClientMenu;
    this.llHexiao = llHexiao;
    this.llRoot = llRoot;
    this.selectHexiao = selectHexiao;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.tvClientAddress = tvClientAddress;
    this.tvClientName = tvClientName;
    this.tvClientPhone = tvClientPhone;
    this.tvExchangeTime = tvExchangeTime;
    this.tvOrderStatu = tvOrderStatu;
    this.tvRemark = tvRemark;
    this.tvXiaohao = tvXiaohao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater, because with true it would return parent instead
    // of the layout's root. parent is still passed so layout params come from it.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it in the error.
    int id;
    missingId: {
      // Lookups run in this order. The first null stops the chain, so later ids are never checked
      // once one is missing.
      id = R.id.bt_sure_order;
      Button btSureOrder = rootView.findViewById(id);
      if (btSureOrder == null) {
        break missingId;
      }

      id = R.id.click;
      ImageView click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      id = R.id.iv_client_phone;
      // The generic findViewById result is cast to LinearLayout at this assignment. A view of
      // another type with this id throws ClassCastException instead of taking the missing-view
      // path.
      LinearLayout ivClientPhone = rootView.findViewById(id);
      if (ivClientPhone == null) {
        break missingId;
      }

      id = R.id.iv_self_img;
      ImageView ivSelfImg = rootView.findViewById(id);
      if (ivSelfImg == null) {
        break missingId;
      }

      id = R.id.ll_client_menu;
      LinearLayout llClientMenu = rootView.findViewById(id);
      if (llClientMenu == null) {
        break missingId;
      }

      id = R.id.ll_hexiao;
      LinearLayout llHexiao = rootView.findViewById(id);
      if (llHexiao == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // Same cast rule with ScrollView: a view of another type here throws ClassCastException
      // rather than being reported as missing.
      ScrollView llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.select_hexiao;
      LinearLayout selectHexiao = rootView.findViewById(id);
      if (selectHexiao == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_client_address;
      TextView tvClientAddress = rootView.findViewById(id);
      if (tvClientAddress == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_client_phone;
      TextView tvClientPhone = rootView.findViewById(id);
      if (tvClientPhone == null) {
        break missingId;
      }

      id = R.id.tv_exchange_time;
      TextView tvExchangeTime = rootView.findViewById(id);
      if (tvExchangeTime == null) {
        break missingId;
      }

      id = R.id.tv_order_statu;
      TextView tvOrderStatu = rootView.findViewById(id);
      if (tvOrderStatu == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_xiaohao;
      TextView tvXiaohao = rootView.findViewById(id);
      if (tvXiaohao == null) {
        break missingId;
      }

      // Reached only after all seventeen checks passed.
      return new ActivityIntegralDetailBinding((LinearLayout) rootView, btSureOrder, click,
          ivClientPhone, ivSelfImg, llClientMenu, llHexiao, llRoot, selectHexiao, textView4,
          toolbar, tvClientAddress, tvClientName, tvClientPhone, tvExchangeTime, tvOrderStatu,
          tvRemark, tvXiaohao);
    }
    // Only break statements lead here, and id still holds the failed lookup. If tv_remark were the
    // first missing id, the message would end with a name of the form package:id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
