/*
 * Wraps the dialog_recharge_pay_type layout as a LinearLayout root with eight child views: two
 * ImageViews, two RelativeLayouts and four TextViews. inflate loads the layout and calls bind,
 * which looks up each view by id, stopping at the first missing one, and passes them to the
 * private constructor. The public field names do not follow the ids (cancel comes from tv_cancel,
 * weixinIcon from iv_weixin), so the constructor maps each id-named parameter onto its field. A
 * missing id makes bind throw a NullPointerException naming it.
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

public final class DialogRechargePayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from R.id.tv_cancel, and ok below from R.id.tv_ok; search by id, not field name, when
   * tracing these views to the layout.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ImageView weixinIcon;

  @NonNull
  public final TextView weixinText;

  /**
   * weixinlayout and zhifubaolayout are the RelativeLayouts found under rl_weixin and rl_zhifubao.
   */
  @NonNull
  public final RelativeLayout weixinlayout;

  @NonNull
  public final ImageView zhifubaoIcon;

  @NonNull
  public final TextView zhifubaoText;

  @NonNull
  public final RelativeLayout zhifubaolayout;

  /**
   * Parameters come in id order (iv_*, rl_*, tv_*), not field order; several share a type, so a
   * swapped argument still compiles but binds the wrong view.
   */
  private DialogRechargePayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeixin,
      @NonNull ImageView ivZhifubao, @NonNull RelativeLayout rlWeixin,
      @NonNull RelativeLayout rlZhifubao, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvWeixin, @NonNull TextView tvZhifubao) {
    this.rootView = rootView;
    this.cancel = tvCancel;
    this.ok = tvOk;
    this.weixinIcon = ivWeixin;
    this.weixinText = tvWeixin;
    this.weixinlayout = rlWeixin;
    this.zhifubaoIcon = ivZhifubao;
    this.zhifubaoText = tvZhifubao;
    this.zhifubaolayout = rlZhifubao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargePayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_weixin;
      ImageView weixinIcon = rootView.findViewById(id);
      if (weixinIcon == null) {
        break missingId;
      }

      id = R.id.iv_zhifubao;
      ImageView zhifubaoIcon = rootView.findViewById(id);
      if (zhifubaoIcon == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      RelativeLayout weixinlayout = rootView.findViewById(id);
      if (weixinlayout == null) {
        break missingId;
      }

      id = R.id.rl_zhifubao;
      RelativeLayout zhifubaolayout = rootView.findViewById(id);
      if (zhifubaolayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView weixinText = rootView.findViewById(id);
      if (weixinText == null) {
        break missingId;
      }

      id = R.id.tv_zhifubao;
      TextView zhifubaoText = rootView.findViewById(id);
      if (zhifubaoText == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order exactly, for example the
      // third argument is the rl_weixin layout that becomes weixinlayout.
      return new DialogRechargePayTypeBinding((LinearLayout) rootView, weixinIcon, zhifubaoIcon,
          weixinlayout, zhifubaolayout, cancel, ok, weixinText, zhifubaoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
