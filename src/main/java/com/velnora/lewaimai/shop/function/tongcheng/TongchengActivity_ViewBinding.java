/*
 * Fills TongchengActivity's nine annotated view fields by looking each id up under a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup fails with an exception if the id is not found or the view has the wrong
 * type. The binding holds the activity reference until unbind runs.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class TongchengActivity_ViewBinding implements Unbinder {
  private TongchengActivity activity;

  @UiThread
  public TongchengActivity_ViewBinding(TongchengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongchengActivity_ViewBinding(TongchengActivity target, View source) {
    this.activity = target;

    // Each field is assigned before initView uses it, so the layout must already be set when
    // binding happens.
    target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
    target.rb_wait = Utils.findRequiredViewAsType(source, R.id.rb_wait, "field 'rb_wait'", RadioButton.class);
    target.rb_delivery = Utils.findRequiredViewAsType(source, R.id.rb_delivery, "field 'rb_delivery'", RadioButton.class);
    target.rb_songda = Utils.findRequiredViewAsType(source, R.id.rb_songda, "field 'rb_songda'", RadioButton.class);
    target.rb_complete = Utils.findRequiredViewAsType(source, R.id.rb_complete, "field 'rb_complete'", RadioButton.class);
    target.rb_cancel = Utils.findRequiredViewAsType(source, R.id.rb_cancel, "field 'rb_cancel'", RadioButton.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.order_search = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'order_search'", ImageView.class);
    target.order_set = Utils.findRequiredViewAsType(source, R.id.order_set, "field 'order_set'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying then clearing the reference makes a second unbind call see null and throw.
    TongchengActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields drops the activity's hold on the views; any later access to them would
    // hit null.
    target.rg_navigation = null;
    target.rb_wait = null;
    target.rb_delivery = null;
    target.rb_songda = null;
    target.rb_complete = null;
    target.rb_cancel = null;
    target.vp_order = null;
    target.order_search = null;
    target.order_set = null;
  }
}
