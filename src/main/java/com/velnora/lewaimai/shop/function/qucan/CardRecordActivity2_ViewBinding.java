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

/**
 * Connects the two tab views and the back view of CardRecordActivity2 to its fields and sends
 * their clicks to the activity's onClick. It keeps each view so that unbind can remove the
 * listeners and clear the fields again.
 */
public class CardRecordActivity2_ViewBinding implements Unbinder {
  private CardRecordActivity2 activity;

  private View quListView;

  private View shopView;

  private View backView;

  @UiThread
  public CardRecordActivity2_ViewBinding(CardRecordActivity2 target) {
    // With no view given, the views are looked up under the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordActivity2_ViewBinding(final CardRecordActivity2 target, View source) {
    this.activity = target;

    View view;
    // The lookup fails at once if the layout has no such id, and the cast fails if the view is of
    // another type, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
    target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
    quListView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
    target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    backView = view;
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
    CardRecordActivity2 target = activity;
    // A second unbind is refused and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv_qu_list = null;
    target.tv_shop = null;
    target.iv_back = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    quListView.setOnClickListener(null);
    quListView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
