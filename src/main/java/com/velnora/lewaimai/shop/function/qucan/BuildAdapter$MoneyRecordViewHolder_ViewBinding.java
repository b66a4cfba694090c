/*
 * Fills the row holder's view fields from one inflated row and clears them again on unbind. The
 * holder's constructor reaches this class through ButterKnife.bind.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class BuildAdapter$MoneyRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; the first unbind sets it to null, so a second unbind throws.
   */
  private BuildAdapter.MoneyRecordViewHolder target;

  @UiThread
  public BuildAdapter$MoneyRecordViewHolder_ViewBinding(BuildAdapter.MoneyRecordViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, so
    // adapter_build_info must hold all seven views.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The separator stays a plain View because the adapter only changes its visibility.
    target.view_jiange = Utils.findRequiredView(source, R.id.view_jiange, "field 'view_jiange'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildAdapter.MoneyRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row's views reachable.
    target.iv_select = null;
    target.tv_name = null;
    target.tv_num = null;
    target.view_jiange = null;
    target.ll_info = null;
    target.ll_select = null;
    target.iv_down = null;
  }
}
