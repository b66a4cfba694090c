/*
 * Connects the three views of one recharge grid cell to the fields of the adapter's view holder,
 * and clears them again later. The constructor looks up each view by id inside the inflated cell.
 * It fails at once if a view is missing or has the wrong type. unbind drops the holder reference
 * before it nulls the fields.
 */
package com.velnora.lewaimai.shop.function.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class MsgRechargeActivity$MsgRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgRechargeActivity.MsgRechargeAdapter.ViewHolder target;

  @UiThread
  public MsgRechargeActivity$MsgRechargeAdapter$ViewHolder_ViewBinding(MsgRechargeActivity.MsgRechargeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgRechargeActivity.MsgRechargeAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvName = null;
    target.ll_main = null;
  }
}
