/*
 * Binds the two tab labels and the back view of a QucanRecordActivity2 into its fields and sends
 * their clicks to the activity's onClick, which tells them apart by id. unbind clears the fields,
 * then the listeners, and a second call throws.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class QucanRecordActivity2_ViewBinding implements Unbinder {
  private QucanRecordActivity2 target;

  private View tv_qu_list;

  private View tv_shop;

  private View iv_back;

  @UiThread
  public QucanRecordActivity2_ViewBinding(QucanRecordActivity2 target) {
    // The decor view spans the window, so the layout must be set first, as the activity's onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QucanRecordActivity2_ViewBinding(final QucanRecordActivity2 target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing and castView fails if the view is not a TextView, so a
    // layout change must keep these types.
    view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
    target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
    tv_qu_list = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
    target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    tv_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    iv_back = view;
    // Debouncing ignores further clicks until the main thread runs again, so a double tap on a
    // control is handled once.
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
    QucanRecordActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target is what makes the next unbind throw.
    this.target = null;

    target.tv_qu_list = null;
    target.tv_shop = null;
    target.iv_back = null;

    tv_qu_list.setOnClickListener(null);
    tv_qu_list = null;
    tv_shop.setOnClickListener(null);
    tv_shop = null;
    iv_back.setOnClickListener(null);
    iv_back = null;
  }
}
