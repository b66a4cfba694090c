/*
 * Connects InsureActivity's annotated fields to views in a root view and forwards clicks on four
 * of them to InsureActivity.onClick. The constructor looks up each required view, checks its type
 * and stores it in the activity. unbind reverses this exactly once, clearing the fields and
 * detaching the listeners.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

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

/**
 * Keeps the target and the four clickable views so that unbind can detach their listeners later.
 */
public class InsureActivity_ViewBinding implements Unbinder {
  private InsureActivity target;

  private View ivBackView;
  private View tvRecordView;
  private View tvBuyView;
  private View llAuthView;

  @UiThread
  public InsureActivity_ViewBinding(InsureActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding;
    // initView does this in that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureActivity_ViewBinding(final InsureActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the root. The message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick. The same
    // applies to all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'll_auth' and method 'onClick'");
    target.ll_auth = Utils.castView(view, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
    llAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsureActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_record = null;
    target.ll_bg = null;
    target.tv_status = null;
    target.ll_buy = null;
    target.tv_price = null;
    target.tv_buy = null;
    target.ll_auth = null;
    target.tv_auth = null;
    target.ll_info = null;

    // Removing the listeners keeps the views from holding a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llAuthView.setOnClickListener(null);
    llAuthView = null;
  }
}
