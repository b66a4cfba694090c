/*
 * Wires RecommendGoodsActivity to its layout through ButterKnife. The constructor finds nine views
 * by id, stores them in the activity's fields, and gives six clickable views listeners that all
 * call the same target.onClick. Any required id missing from the layout makes the lookup fail
 * while binding. The six clickable views are also kept here so unbind() can detach their listeners
 * after clearing the activity's fields.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

/**
 * Binds RecommendGoodsActivity's views and its clicks (onClick), and undoes it in unbind().
 */
public class RecommendGoodsActivity_ViewBinding implements Unbinder {
  private RecommendGoodsActivity target;

  /**
   * These references exist only so unbind() can remove the listeners it set.
   */
  private View view_iv_back;
  private View view_tv_save;
  private View view_tv_commit;
  private View view_ll_outside;
  private View view_ll_all;
  private View view_ll_choose;

  @UiThread
  public RecommendGoodsActivity_ViewBinding(RecommendGoodsActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendGoodsActivity_ViewBinding(final RecommendGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", View.class);
    target.tv_choose_num = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tv_choose_num'", TextView.class);
    // iv_back is found as a LinearLayout. The same id is found again below to attach a click
    // listener.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
    target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    // The debouncing wrapper drops rapid repeat clicks, then forwards the view. All six listeners
    // share target.onClick, so that method has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view_tv_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outside, "method 'onClick'");
    view_ll_outside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_all is both a stored field and a click source, like iv_back.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    view_ll_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onClick'");
    view_ll_choose = view;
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
    RecommendGoodsActivity target = this.target;
    // The target is cleared before anything else, so a second unbind() throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog = null;
    target.tv_choose_num = null;
    target.iv_back = null;
    target.ll_all = null;
    target.iv_all = null;
    target.tv_all = null;
    target.rv = null;
    target.mXlistView = null;
    target.lv_classify = null;
    // Removing each listener drops the view's link to the activity, and then the stored view is
    // released.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
    view_tv_commit.setOnClickListener(null);
    view_tv_commit = null;
    view_ll_outside.setOnClickListener(null);
    view_ll_outside = null;
    view_ll_all.setOnClickListener(null);
    view_ll_all = null;
    view_ll_choose.setOnClickListener(null);
    view_ll_choose = null;
  }
}
