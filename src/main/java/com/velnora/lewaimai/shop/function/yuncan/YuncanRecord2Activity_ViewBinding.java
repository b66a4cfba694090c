/*
 * Binds YuncanRecord2Activity's two tab labels and back button. Each is found by id, cast into the
 * activity's field and given a click listener that forwards to onClick. The three views are also
 * kept here so unbind can detach their listeners after nulling the activity's fields.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class YuncanRecord2Activity_ViewBinding implements Unbinder {
  private YuncanRecord2Activity target;

  private View quListButton;

  private View shopButton;

  private View backButton;

  @UiThread
  public YuncanRecord2Activity_ViewBinding(YuncanRecord2Activity target) {
    // Searches from the decor view, so setContentView must have run first; initView does that
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuncanRecord2Activity_ViewBinding(final YuncanRecord2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
    target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
    quListButton = view;
    // Rapid repeat taps are collapsed into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
    target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    shopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    backButton = view;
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
    YuncanRecord2Activity target = this.target;
    // Only the first unbind succeeds, because target is cleared and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qu_list = null;
    target.tv_shop = null;
    target.iv_back = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // here.
    quListButton.setOnClickListener(null);
    quListButton = null;
    shopButton.setOnClickListener(null);
    shopButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
