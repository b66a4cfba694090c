/*
 * Connects CommunityBuyActivity's content frame and three bottom tabs (order, manager, mine) to
 * their views, and sends each tab's click to the activity's onClick. Each tab has a LinearLayout
 * container plus icon and label fields. The container is also kept in a private field so that
 * unbind can later remove its listener. unbind nulls every bound field and listener, and a second
 * call throws IllegalStateException.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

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

public class CommunityBuyActivity_ViewBinding implements Unbinder {
  private CommunityBuyActivity target;

  private View viewRbManager;

  private View viewRbMine;

  private View viewRbOrder;

  @UiThread
  public CommunityBuyActivity_ViewBinding(CommunityBuyActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityBuyActivity_ViewBinding(final CommunityBuyActivity target, View source) {
    this.target = target;

    View view;
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_order, "field 'rb_order' and method 'onClick'");
    // castView fails if the view with this id is not a LinearLayout.
    target.rb_order = Utils.castView(view, R.id.rb_order, "field 'rb_order'", LinearLayout.class);
    viewRbOrder = view;
    // The debouncing listener ignores a tap that follows an earlier tap before it has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_manager, "field 'rb_manager' and method 'onClick'");
    target.rb_manager = Utils.castView(view, R.id.rb_manager, "field 'rb_manager'", LinearLayout.class);
    viewRbManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_manager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'iv_manager'", ImageView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rb_mine' and method 'onClick'");
    target.rb_mine = Utils.castView(view, R.id.rb_mine, "field 'rb_mine'", LinearLayout.class);
    viewRbMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.rb_order = null;
    target.iv_order = null;
    target.tv_order = null;
    target.rb_manager = null;
    target.iv_manager = null;
    target.tv_manager = null;
    target.rb_mine = null;
    target.iv_mine = null;
    target.tv_mine = null;

    // Removing the listeners means the tab views no longer hold a reference to the activity
    // through the click closures.
    viewRbOrder.setOnClickListener(null);
    viewRbOrder = null;
    viewRbManager.setOnClickListener(null);
    viewRbManager = null;
    viewRbMine.setOnClickListener(null);
    viewRbMine = null;
  }
}
