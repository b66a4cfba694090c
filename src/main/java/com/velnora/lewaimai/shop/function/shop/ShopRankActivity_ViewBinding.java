/*
 * Binds the rank screen's 21 views from a root view into the activity's fields. Three of them (the
 * two payment-method rows and the pay button) also get debounced listeners that forward to the
 * activity's onClick. Those three are kept here as well, so that unbind can remove their listeners
 * after it has nulled the activity's fields. Bind once; unbind only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopRankActivity_ViewBinding implements Unbinder {
  private ShopRankActivity target;

  /**
   * Kept so that unbind can remove the click listeners after the activity's own fields have
   * already been set to null.
   */
  private View weixinView;

  private View alipayView;

  private View payView;

  /**
   * Searches the window's decor view, so every listed id must be present in the activity's content
   * layout.
   */
  @UiThread
  public ShopRankActivity_ViewBinding(ShopRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRankActivity_ViewBinding(final ShopRankActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_info_status = Utils.findRequiredViewAsType(source, R.id.tv_info_status, "field 'tv_info_status'", TextView.class);
    target.tv_status_detail = Utils.findRequiredViewAsType(source, R.id.tv_status_detail, "field 'tv_status_detail'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    // tv_type is bound as a Spinner, so the layout element and the activity field must both be
    // compatible with Spinner, whatever the name suggests.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", Spinner.class);
    target.ll_rank_detail = Utils.findRequiredViewAsType(source, R.id.ll_rank_detail, "field 'll_rank_detail'", LinearLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_init_time = Utils.findRequiredViewAsType(source, R.id.tv_init_time, "field 'tv_init_time'", TextView.class);
    target.tv_due_time = Utils.findRequiredViewAsType(source, R.id.tv_due_time, "field 'tv_due_time'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // ll_weixin, ll_alipay and tv_pay share one onClick handler in the activity, which must branch
    // on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onClick'");
    target.ll_weixin = Utils.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_weixin_pay = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pay, "field 'iv_weixin_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onClick'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_day_price = Utils.findRequiredViewAsType(source, R.id.ll_day_price, "field 'll_day_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRankActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from dereferencing
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_status = null;
    target.tv_date = null;
    target.tv_info_status = null;
    target.tv_status_detail = null;
    target.ll_type = null;
    target.tv_type = null;
    target.ll_rank_detail = null;
    target.tv_level = null;
    target.tv_time = null;
    target.tv_fee = null;
    target.tv_init_time = null;
    target.tv_due_time = null;
    target.ll_pay = null;
    target.ll_weixin = null;
    target.iv_weixin_pay = null;
    target.ll_alipay = null;
    target.iv_alipay = null;
    target.tv_pay = null;
    target.ll_root = null;
    target.ll_day_price = null;

    // Removes the three listeners, which capture the activity, before dropping the view
    // references.
    weixinView.setOnClickListener(null);
    weixinView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
