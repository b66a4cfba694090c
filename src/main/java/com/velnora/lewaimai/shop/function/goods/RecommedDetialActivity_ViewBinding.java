/*
 * Connects RecommedDetialActivity's rv and iv_back fields to the views with the ids rv and
 * iv_back, failing with the field name in the message if a view is missing or of the wrong type.
 * The one-argument constructor searches the activity's decor view. unbind clears both fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class RecommedDetialActivity_ViewBinding implements Unbinder {
  private RecommedDetialActivity target;

  @UiThread
  public RecommedDetialActivity_ViewBinding(RecommedDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommedDetialActivity_ViewBinding(RecommedDetialActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommedDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv_back = null;
  }
}
