/*
 * Connects each @BindView field of StatisticsFragment to the view with its id inside the inflated
 * layout, and clears those fields again on unbind. The constructor does all lookups in one pass.
 * unbind nulls the same fifteen fields and then the target, so it can succeed only once.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyGridView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * findRequiredViewAsType fails with an exception naming the field if a view with that id is
   * missing or of another type, so the layout must contain all fifteen ids.
   */
  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.tvWaimaiAccount = Utils.findRequiredViewAsType(source, R.id.tv_waimai_account, "field 'tvWaimaiAccount'", TextView.class);
    target.tvWaimaiOrder = Utils.findRequiredViewAsType(source, R.id.tv_waimai_order, "field 'tvWaimaiOrder'", TextView.class);
    target.tvPaotuiAccount = Utils.findRequiredViewAsType(source, R.id.tv_paotui_account, "field 'tvPaotuiAccount'", TextView.class);
    target.tvPaotuiOrder = Utils.findRequiredViewAsType(source, R.id.tv_paotui_order, "field 'tvPaotuiOrder'", TextView.class);
    target.tvTongCityAccount = Utils.findRequiredViewAsType(source, R.id.tv_tong_city_account, "field 'tvTongCityAccount'", TextView.class);
    target.tvFaTie = Utils.findRequiredViewAsType(source, R.id.tv_fa_tie, "field 'tvFaTie'", TextView.class);
    target.llTongCityFaTie = Utils.findRequiredViewAsType(source, R.id.ll_tong_city_fa_tie, "field 'llTongCityFaTie'", LinearLayout.class);
    target.llPaotui = Utils.findRequiredViewAsType(source, R.id.ll_paotui, "field 'llPaotui'", LinearLayout.class);
    target.gvFragmentStatistics = Utils.findRequiredViewAsType(source, R.id.gv_fragment_statistics, "field 'gvFragmentStatistics'", MyGridView.class);
    target.ll_tong_sta = Utils.findRequiredViewAsType(source, R.id.ll_tong_sta, "field 'll_tong_sta'", LinearLayout.class);
    target.tv_tong_sale = Utils.findRequiredViewAsType(source, R.id.tv_tong_sale, "field 'tv_tong_sale'", TextView.class);
    target.tv_tong_order = Utils.findRequiredViewAsType(source, R.id.tv_tong_order, "field 'tv_tong_order'", TextView.class);
    target.tv_t_des = Utils.findRequiredViewAsType(source, R.id.tv_t_des, "field 'tv_t_des'", TextView.class);
    target.tv_o_des = Utils.findRequiredViewAsType(source, R.id.tv_o_des, "field 'tv_o_des'", TextView.class);
    target.ll_waimai = Utils.findRequiredViewAsType(source, R.id.ll_waimai, "field 'll_waimai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is cleared before the fields, so a second unbind finds null and throws
    // instead of clearing twice.
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaimaiAccount = null;
    target.tvWaimaiOrder = null;
    target.tvPaotuiAccount = null;
    target.tvPaotuiOrder = null;
    target.tvTongCityAccount = null;
    target.tvFaTie = null;
    target.llTongCityFaTie = null;
    target.llPaotui = null;
    target.gvFragmentStatistics = null;
    target.ll_tong_sta = null;
    target.tv_tong_sale = null;
    target.tv_tong_order = null;
    target.tv_t_des = null;
    target.tv_o_des = null;
    target.ll_waimai = null;
  }
}
