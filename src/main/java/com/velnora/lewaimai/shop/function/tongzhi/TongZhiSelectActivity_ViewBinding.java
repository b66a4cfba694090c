/*
 * Binds TongZhiSelectActivity's views and click handler in the ButterKnife style. The constructor
 * looks up each id under a source view, casts it to the field's type and assigns it to the
 * activity. It gives each of the four rows a debounced listener that forwards to target.onClick.
 * It keeps those four rows so that unbind can detach their listeners, and unbind clears every
 * field the constructor set; a second call throws.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TongZhiSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TongZhiSelectActivity target;

  /**
   * The row views are held only so that unbind can remove their click listeners.
   */
  private View viewOne;

  private View viewLoop;

  private View viewThree;

  private View viewClose;

  @UiThread
  public TongZhiSelectActivity_ViewBinding(TongZhiSelectActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set; initView
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongZhiSelectActivity_ViewBinding(final TongZhiSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or has the wrong type; the description string names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvTongZhiSelectOne = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_select_one, "field 'tvTongZhiSelectOne'", TextView.class);
    target.ivTongZhiSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_tong_zhi_select_one, "field 'ivTongZhiSelectOne'", ImageView.class);
    // Fetched as a plain View first, so one reference can be cast for the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_select_one, "field 'llTongZhiSelectOne' and method 'onClick'");
    target.llTongZhiSelectOne = Utils.castView(view, R.id.ll_tong_zhi_select_one, "field 'llTongZhiSelectOne'", LinearLayout.class);
    viewOne = view;
    // The debouncing base class ignores a click that arrives too soon after another, so a quick
    // double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiSelectThree = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_select_three, "field 'tvTongZhiSelectThree'", TextView.class);
    target.ivTongZhiSelectThree = Utils.findRequiredViewAsType(source, R.id.iv_tong_zhi_select_three, "field 'ivTongZhiSelectThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_select_three, "field 'llTongZhiSelectThree' and method 'onClick'");
    target.llTongZhiSelectThree = Utils.castView(view, R.id.ll_tong_zhi_select_three, "field 'llTongZhiSelectThree'", LinearLayout.class);
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiSelectLoop = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_select_loop, "field 'tvTongZhiSelectLoop'", TextView.class);
    target.ivTongZhiSelectLoop = Utils.findRequiredViewAsType(source, R.id.iv_tong_zhi_select_loop, "field 'ivTongZhiSelectLoop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_select_loop, "field 'llTongZhiSelectLoop' and method 'onClick'");
    target.llTongZhiSelectLoop = Utils.castView(view, R.id.ll_tong_zhi_select_loop, "field 'llTongZhiSelectLoop'", LinearLayout.class);
    viewLoop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiSelectClose = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_select_close, "field 'tvTongZhiSelectClose'", TextView.class);
    target.ivTongZhiSelectClose = Utils.findRequiredViewAsType(source, R.id.iv_tong_zhi_select_close, "field 'ivTongZhiSelectClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_select_close, "field 'llTongZhiSelectClose' and method 'onClick'");
    target.llTongZhiSelectClose = Utils.castView(view, R.id.ll_tong_zhi_select_close, "field 'llTongZhiSelectClose'", LinearLayout.class);
    viewClose = view;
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
    TongZhiSelectActivity target = this.target;
    // Fails loudly on a second call instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the activity no longer holds them after
    // unbinding.
    target.toolbar = null;
    target.tvTongZhiSelectOne = null;
    target.ivTongZhiSelectOne = null;
    target.llTongZhiSelectOne = null;
    target.tvTongZhiSelectThree = null;
    target.ivTongZhiSelectThree = null;
    target.llTongZhiSelectThree = null;
    target.tvTongZhiSelectLoop = null;
    target.ivTongZhiSelectLoop = null;
    target.llTongZhiSelectLoop = null;
    target.tvTongZhiSelectClose = null;
    target.ivTongZhiSelectClose = null;
    target.llTongZhiSelectClose = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // row references are cleared.
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewLoop.setOnClickListener(null);
    viewLoop = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
