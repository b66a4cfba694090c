/*
 * Ties the 25 view fields of UpStairsAdapter.TakeOutRobbedViewHolder to views inside one list-item
 * layout. ButterKnife.bind(this, view) in the holder's constructor creates this binding with the
 * item's root view as source. Each id is resolved within that source and cast to the field's
 * declared type. Unlike the activity binding, there is only a two-argument constructor, because a
 * holder has no window of its own. unbind reverses the lookup by nulling every field once.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class UpStairsAdapter$TakeOutRobbedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind clears it. A null here marks the binding as already
   * released.
   */
  private UpStairsAdapter.TakeOutRobbedViewHolder target;

  @UiThread
  public UpStairsAdapter$TakeOutRobbedViewHolder_ViewBinding(
      UpStairsAdapter.TakeOutRobbedViewHolder target, View source) {
    // The target is stored before any lookup, so unbind can reach the holder even after a partial
    // failure leaves some fields unset.
    this.target = target;

    // Each lookup searches only beneath source, the inflated item_up_stairs root. The item layout
    // must therefore contain every id listed here, or construction fails with an error naming the
    // field.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The field named tvPlatform is looked up as an ImageView, and the adapter sets a platform
    // logo image on it.
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    // This and some later fields, such as ll_route_blue, ll_daohang, tv_trans and tv_exception,
    // are bound here but not touched in the adapter's getView.
    target.tv_transfer_reason = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reason, "field 'tv_transfer_reason'", TextView.class);
    target.ll_route_blue = Utils.findRequiredViewAsType(source, R.id.ll_route_blue, "field 'll_route_blue'", LinearLayout.class);
    target.ll_route_yellow = Utils.findRequiredViewAsType(source, R.id.ll_route_yellow, "field 'll_route_yellow'", LinearLayout.class);
    target.ivHuo = Utils.findRequiredViewAsType(source, R.id.iv_huo, "field 'ivHuo'", ImageView.class);
    target.llbei = Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'llbei'", LinearLayout.class);
    target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.iv_yu = Utils.findRequiredViewAsType(source, R.id.iv_yu, "field 'iv_yu'", ImageView.class);
    target.ll_daohang = Utils.findRequiredViewAsType(source, R.id.ll_daohang, "field 'll_daohang'", LinearLayout.class);
    target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    target.tv_exception = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tv_exception'", TextView.class);
    target.ll_op = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'll_op'", LinearLayout.class);
    target.tv_songda = Utils.findRequiredViewAsType(source, R.id.tv_songda, "field 'tv_songda'", TextView.class);
    target.tv_songda_notify = Utils.findRequiredViewAsType(source, R.id.tv_songda_notify, "field 'tv_songda_notify'", TextView.class);
    target.ll_bind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'll_bind'", LinearLayout.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    // ll_bei_img is the container the adapter shows or hides for remark images. ll_beizhu_img
    // below is the parent that receives one inflated row per four images.
    target.ll_bei_img = Utils.findRequiredViewAsType(source, R.id.ll_bei_img, "field 'll_bei_img'", LinearLayout.class);
    target.ll_beizhu_img = Utils.findRequiredViewAsType(source, R.id.ll_beizhu_img, "field 'll_beizhu_img'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpStairsAdapter.TakeOutRobbedViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound. Any getView call on this holder
    // after this point would hit null views.
    target.tvSend = null;
    target.tvPlatform = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvUser = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tv_transfer_reason = null;
    target.ll_route_blue = null;
    target.ll_route_yellow = null;
    target.ivHuo = null;
    target.llbei = null;
    target.tv_bei = null;
    target.tv_order_no = null;
    target.iv_yu = null;
    target.ll_daohang = null;
    target.tv_trans = null;
    target.tv_exception = null;
    target.ll_op = null;
    target.tv_songda = null;
    target.tv_songda_notify = null;
    target.ll_bind = null;
    target.tv_bind = null;
    target.ll_bei_img = null;
    target.ll_beizhu_img = null;
  }
}
