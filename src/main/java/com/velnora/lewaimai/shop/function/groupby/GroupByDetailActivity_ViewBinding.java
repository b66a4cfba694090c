package com.velnora.lewaimai.shop.function.groupby;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Fills each bound view field of GroupByDetailActivity by looking up its id under a source view,
 * and clears those fields again on unbind. Each instance holds one target and can unbind it once.
 */
public class GroupByDetailActivity_ViewBinding implements Unbinder {
  private GroupByDetailActivity target;

  /**
   * ButterKnife.bind(this) in initView reaches this constructor after setContentView has installed
   * the layout, so the decor view already contains these ids.
   */
  @UiThread
  public GroupByDetailActivity_ViewBinding(GroupByDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every BindView field of the activity is assigned here, in an order unrelated to the
   * declaration order.
   */
  @UiThread
  public GroupByDetailActivity_ViewBinding(GroupByDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // naming the field in the message. A layout change that drops one of these ids therefore fails
    // at bind time rather than on first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.e_customer_phone = Utils.findRequiredViewAsType(source, R.id.e_customer_phone, "field 'e_customer_phone'", TextView.class);
    target.call_phone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'call_phone'", ImageView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.e_pay_time = Utils.findRequiredViewAsType(source, R.id.e_pay_time, "field 'e_pay_time'", TextView.class);
    target.e_shop = Utils.findRequiredViewAsType(source, R.id.e_shop, "field 'e_shop'", TextView.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.e_reason = Utils.findRequiredViewAsType(source, R.id.e_reason, "field 'e_reason'", TextView.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.e_verification_time = Utils.findRequiredViewAsType(source, R.id.e_verification_time, "field 'e_verification_time'", TextView.class);
    target.e_state = Utils.findRequiredViewAsType(source, R.id.e_state, "field 'e_state'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  /**
   * Clears target first so a second unbind throws IllegalStateException, then nulls each view
   * field so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupByDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_coupon_name = null;
    target.tv_danjia = null;
    target.tv_original_price = null;
    target.tv_coupon_price = null;
    target.e_customer_phone = null;
    target.call_phone = null;
    target.tv_project = null;
    target.e_pay_time = null;
    target.e_shop = null;
    target.ll_shop = null;
    target.e_reason = null;
    target.ll_reason = null;
    target.e_verification_time = null;
    target.e_state = null;
    target.ll_root = null;
  }
}
