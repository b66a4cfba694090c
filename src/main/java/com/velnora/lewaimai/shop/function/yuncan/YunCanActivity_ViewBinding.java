/*
 * Connects YunCanActivity's fields to its layout. Each required view is found by id and cast, and
 * the three tab containers get click listeners that forward to the activity's onClick. The
 * containers are also kept in this object's own fields, because unbind removes their listeners
 * after the activity's fields have been nulled. unbind succeeds only once per binding.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class YunCanActivity_ViewBinding implements Unbinder {
  private YunCanActivity target;

  private View waitButton;

  private View todayButton;

  private View mineButton;

  @UiThread
  public YunCanActivity_ViewBinding(YunCanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunCanActivity_ViewBinding(final YunCanActivity target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    View view;
    // The view is looked up once, cast into rb_wait, kept for unbind and given a listener. The
    // same four steps repeat for rb_today and rb_mine.
    view = Utils.findRequiredView(source, R.id.rb_wait, "field 'rb_wait' and method 'onClick'");
    target.rb_wait = Utils.castView(view, R.id.rb_wait, "field 'rb_wait'", LinearLayout.class);
    waitButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.iv_wait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'iv_wait'", ImageView.class);
    target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'rb_today' and method 'onClick'");
    target.rb_today = Utils.castView(view, R.id.rb_today, "field 'rb_today'", LinearLayout.class);
    todayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_today = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'iv_today'", ImageView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rb_mine' and method 'onClick'");
    target.rb_mine = Utils.castView(view, R.id.rb_mine, "field 'rb_mine'", LinearLayout.class);
    mineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunCanActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.rb_wait = null;
    target.iv_wait = null;
    target.tv_wait = null;
    target.rb_today = null;
    target.iv_today = null;
    target.tv_today = null;
    target.rb_mine = null;
    target.iv_mine = null;
    target.tv_mine = null;
    target.container = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // here. The references are then dropped.
    waitButton.setOnClickListener(null);
    waitButton = null;
    todayButton.setOnClickListener(null);
    todayButton = null;
    mineButton.setOnClickListener(null);
    mineButton = null;
  }
}
