/*
 * Binds GBrandSalesStaResultActivity's views through ButterKnife, which makes this class the
 * concrete form of the activity's @BindView fields. The constructor looks up each view and assigns
 * it to the matching field, and unbind nulls those fields again.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GBrandSalesStaResultActivity_ViewBinding implements Unbinder {
  private GBrandSalesStaResultActivity target;

  @UiThread
  public GBrandSalesStaResultActivity_ViewBinding(GBrandSalesStaResultActivity target) {
    // Binding against the window's decor view lets every view in the content layout be found. That
    // only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GBrandSalesStaResultActivity_ViewBinding(GBrandSalesStaResultActivity target,
      View source) {
    this.target = target;

    // The "required" lookups throw if an id is missing from the layout or has another type. The
    // string names the field for the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.lv_statistics_result = Utils.findRequiredViewAsType(source, R.id.lv_statistics_result, "field 'lv_statistics_result'", ListView.class);
    target.tv_total_sale = Utils.findRequiredViewAsType(source, R.id.tv_total_sale, "field 'tv_total_sale'", TextView.class);
    target.tv_total_use = Utils.findRequiredViewAsType(source, R.id.tv_total_use, "field 'tv_total_use'", TextView.class);
    target.tv_total_refund = Utils.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tv_total_refund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GBrandSalesStaResultActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_shop_name = null;
    target.tv_statis_time = null;
    target.ll_tip = null;
    target.lv_statistics_result = null;
    target.tv_total_sale = null;
    target.tv_total_use = null;
    target.tv_total_refund = null;
  }
}
