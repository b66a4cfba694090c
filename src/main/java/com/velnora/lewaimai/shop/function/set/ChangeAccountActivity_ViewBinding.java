/*
 * Connects the account-switching screen's toolbar image, toolbar texts, list and the "other" row
 * to the activity's fields through ButterKnife. Only the "other" row gets a click listener, and it
 * forwards to the activity's onClick. That row is also held in otherView, so unbind can remove its
 * listener after clearing the activity's fields. unbind throws if it is called a second time.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  private ChangeAccountActivity activity;

  private View otherView;

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    // Views are looked up in the decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAccountActivity_ViewBinding(final ChangeAccountActivity target, View source) {
    this.activity = target;

    View view;
    target.toolbar_img_back = Utils.findRequiredViewAsType(source, R.id.toolbar_img_back, "field 'toolbar_img_back'", ImageView.class);
    target.toolbar_tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'toolbar_tv_title'", TextView.class);
    target.toolbar_tv_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_menu, "field 'toolbar_tv_menu'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'll_other' and method 'onClick'");
    target.ll_other = Utils.castView(view, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    otherView = view;
    // The debouncing listener ignores a repeat tap that comes before it re-enables, so a fast
    // double tap reaches onClick once.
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
    ChangeAccountActivity target = this.activity;
    // Throws on a second unbind, because activity was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.toolbar_img_back = null;
    target.toolbar_tv_title = null;
    target.toolbar_tv_menu = null;
    target.lv = null;
    target.ll_other = null;

    otherView.setOnClickListener(null);
    otherView = null;
  }
}
