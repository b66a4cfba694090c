/*
 * ButterKnife binding for NearlyCustomFragment. The constructor looks up four required views by
 * id, assigns them to the fragment's fields, and gives both date views a debounced listener that
 * forwards to onClick. unbind nulls those fields, detaches the two listeners and clears the
 * target.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class NearlyCustomFragment_ViewBinding implements Unbinder {
  private NearlyCustomFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View startTimeView;

  private View endTimeView;

  @UiThread
  public NearlyCustomFragment_ViewBinding(final NearlyCustomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStarttime' and method 'onClick'");
    target.mTvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'mTvStarttime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
    target.mTvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndtime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_records = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lv_records'", ListView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearlyCustomFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStarttime = null;
    target.mTvEndtime = null;
    target.lv_records = null;
    target.tv_tip = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
