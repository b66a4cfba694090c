/*
 * Binds the four views of one record row to the matching fields of the row holder. unbind nulls
 * those fields and its own target, so the holder no longer refers to the row's views, and
 * unbinding twice throws.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class QucanRecordAdapter$MoneyRecordViewHolder_ViewBinding implements Unbinder {
  private QucanRecordAdapter.MoneyRecordViewHolder target;

  @UiThread
  public QucanRecordAdapter$MoneyRecordViewHolder_ViewBinding(QucanRecordAdapter.MoneyRecordViewHolder target,
      View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Bound as a plain View with no cast, since the adapter only changes its visibility.
    target.jiange = Utils.findRequiredView(source, R.id.jiange, "field 'jiange'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QucanRecordAdapter.MoneyRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_date = null;
    target.tv_num = null;
    target.jiange = null;
  }
}
