/*
 * Connects MarketingActivity's annotated fields and click handler to views in a layout. The
 * constructor finds each required view under the given root, casts it to the field's type and
 * stores it on the activity. The add and back views also get debounced listeners that forward to
 * the activity's onClick. unbind reverses this once by clearing the fields and removing both
 * listeners; a second call fails.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class MarketingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks this to detect a repeated call.
   */
  private MarketingActivity target;

  /**
   * Kept so unbind can detach the listener set on the add view.
   */
  private View addButtonView;

  private View backButtonView;

  @UiThread
  public MarketingActivity_ViewBinding(MarketingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // initView calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingActivity_ViewBinding(final MarketingActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout missing any bound id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    activity.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", ImageView.class);
    addButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Views without click handlers need only a lookup and a type-checked cast, done in one call.
    activity.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
    activity.rb_not_begin = Utils.findRequiredViewAsType(source, R.id.rb_not_begin, "field 'rb_not_begin'", RadioButton.class);
    activity.rb_progress = Utils.findRequiredViewAsType(source, R.id.rb_progress, "field 'rb_progress'", RadioButton.class);
    activity.rb_his = Utils.findRequiredViewAsType(source, R.id.rb_his, "field 'rb_his'", RadioButton.class);
    activity.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    activity.ll_his = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'll_his'", LinearLayout.class);
    activity.ll_not_begin = Utils.findRequiredViewAsType(source, R.id.ll_not_begin, "field 'll_not_begin'", LinearLayout.class);
    activity.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingActivity target = this.target;
    // Fails on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add = null;
    target.iv_back = null;
    target.rg_navigation = null;
    target.rb_not_begin = null;
    target.rb_progress = null;
    target.rb_his = null;
    target.ll_progress = null;
    target.ll_his = null;
    target.ll_not_begin = null;
    target.vp_order = null;

    // Removes the listeners, each of which holds the activity, from the two clickable views.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
