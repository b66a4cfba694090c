/*
 * Binds the six views of GoodsSortActivity's layout to its fields by id and sets them back to null
 * on unbind.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;

public class GoodsSortActivity_ViewBinding implements Unbinder {
  private GoodsSortActivity target;

  @UiThread
  public GoodsSortActivity_ViewBinding(GoodsSortActivity target) {
    // Looks views up under the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSortActivity_ViewBinding(GoodsSortActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted text names the
    // field in the error raised when the view is missing.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", ListView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity keeps no references to these views.
    target.iv_back = null;
    target.lv_classify = null;
    target.tv_save = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tv_sort = null;
  }
}
