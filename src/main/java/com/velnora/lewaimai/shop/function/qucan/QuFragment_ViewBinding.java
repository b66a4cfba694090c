/*
 * Connects a QuFragment to the views of its inflated layout. The constructor looks up each view by
 * id in source, stores typed references in the fragment's fields, and sends clicks on ten views to
 * the fragment's single onClick, which tells them apart by view id. The views that get a listener
 * are also kept in this object's own fields, so unbind can detach those listeners later. Construct
 * this once the layout exists and call unbind once when the views go away, because a second unbind
 * throws.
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

public class QuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private QuFragment target;

  /**
   * Each view that gets a click listener is kept here, apart from the fragment's fields, so unbind
   * can still reach it after it has nulled the fragment's references.
   */
  private View tv_qu_list;

  private View tv_shop;

  private View ll_choose_self;

  private View tv_1;

  private View tv_2;

  private View tv_3;

  private View tv_4;

  private View tv_5;

  private View tv_6;

  private View tv_get;

  /**
   * source must be the root view holding all of these ids. Every lookup is required, so a missing
   * id, or a view of the wrong type, makes construction fail instead of leaving a field null.
   */
  @UiThread
  public QuFragment_ViewBinding(final QuFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message for a missing view. One lookup serves
    // both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
    target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
    tv_qu_list = view;
    // The debouncing listener ignores further clicks on bound views until the main thread has run
    // again, so a quick double tap calls onClick once.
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
    view = Utils.findRequiredView(source, R.id.ll_choose_self, "field 'll_choose_self' and method 'onClick'");
    target.ll_choose_self = Utils.castView(view, R.id.ll_choose_self, "field 'll_choose_self'", LinearLayout.class);
    ll_choose_self = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_choose, like the bot_ views and the go-buy views below, is only stored. It gets no
    // listener, so unbind has nothing to detach for it.
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onClick'");
    target.tv_3 = Utils.castView(view, R.id.tv_3, "field 'tv_3'", TextView.class);
    tv_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4' and method 'onClick'");
    target.tv_4 = Utils.castView(view, R.id.tv_4, "field 'tv_4'", TextView.class);
    tv_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv_5' and method 'onClick'");
    target.tv_5 = Utils.castView(view, R.id.tv_5, "field 'tv_5'", TextView.class);
    tv_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv_6' and method 'onClick'");
    target.tv_6 = Utils.castView(view, R.id.tv_6, "field 'tv_6'", TextView.class);
    tv_6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bot_1 = Utils.findRequiredViewAsType(source, R.id.bot_1, "field 'bot_1'", TextView.class);
    target.bot_2 = Utils.findRequiredViewAsType(source, R.id.bot_2, "field 'bot_2'", TextView.class);
    target.bot_3 = Utils.findRequiredViewAsType(source, R.id.bot_3, "field 'bot_3'", TextView.class);
    target.bot_4 = Utils.findRequiredViewAsType(source, R.id.bot_4, "field 'bot_4'", TextView.class);
    target.bot_5 = Utils.findRequiredViewAsType(source, R.id.bot_5, "field 'bot_5'", TextView.class);
    target.bot_6 = Utils.findRequiredViewAsType(source, R.id.bot_6, "field 'bot_6'", TextView.class);
    target.tv_go_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tv_go_buy'", TextView.class);
    target.ll_go_buy = Utils.findRequiredViewAsType(source, R.id.ll_go_buy, "field 'll_go_buy'", LinearLayout.class);
    // tv_get has a click handler but no fragment field, so this object holds its only reference.
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    tv_get = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields first, then detaches each listener and drops the local
   * references. The anonymous listeners capture the fragment, so removing them stops the views
   * from keeping it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuFragment target = this.target;
    // Calling unbind twice throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qu_list = null;
    target.tv_shop = null;
    target.ll_choose_self = null;
    target.tv_choose = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.bot_1 = null;
    target.bot_2 = null;
    target.bot_3 = null;
    target.bot_4 = null;
    target.bot_5 = null;
    target.bot_6 = null;
    target.tv_go_buy = null;
    target.ll_go_buy = null;

    tv_qu_list.setOnClickListener(null);
    tv_qu_list = null;
    tv_shop.setOnClickListener(null);
    tv_shop = null;
    ll_choose_self.setOnClickListener(null);
    ll_choose_self = null;
    tv_1.setOnClickListener(null);
    tv_1 = null;
    tv_2.setOnClickListener(null);
    tv_2 = null;
    tv_3.setOnClickListener(null);
    tv_3 = null;
    tv_4.setOnClickListener(null);
    tv_4 = null;
    tv_5.setOnClickListener(null);
    tv_5 = null;
    tv_6.setOnClickListener(null);
    tv_6 = null;
    tv_get.setOnClickListener(null);
    tv_get = null;
  }
}
