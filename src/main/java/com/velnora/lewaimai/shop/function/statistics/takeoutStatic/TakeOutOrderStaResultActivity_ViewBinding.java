/*
 * Connects the activity's annotated fields to the views in its layout and routes detail-button
 * clicks to its onClick. Each field is looked up by id in the source view and cast to its declared
 * type, failing when the view is missing. unbind then clears every field and the click listener,
 * so it can run only once per binding.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TakeOutOrderStaResultActivity_ViewBinding implements Unbinder {
  private TakeOutOrderStaResultActivity target;

  private View viewBtDetail;

  @UiThread
  public TakeOutOrderStaResultActivity_ViewBinding(TakeOutOrderStaResultActivity target) {
    // Without an explicit source view, views are searched in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutOrderStaResultActivity_ViewBinding(final TakeOutOrderStaResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_detail, "field 'mBtDetail' and method 'onClick'");
    target.mBtDetail = Utils.castView(view, R.id.bt_detail, "field 'mBtDetail'", Button.class);
    viewBtDetail = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutOrderStaResultActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_statis_time = null;
    target.tv_shop_name = null;
    target.mChart = null;
    target.tv_success = null;
    target.tv_fail = null;
    target.ll_show = null;
    target.mBtDetail = null;

    // Removing the listener drops the click handler's reference to target.
    viewBtDetail.setOnClickListener(null);
    viewBtDetail = null;
  }
}
