/*
 * Connects BatchActivity's fields to the views in its layout and routes five views' clicks to its
 * onClick. The constructor assigns six fields by id, throwing if a view is missing or of the wrong
 * class. It then looks up five ids, two of them again, to attach debounced listeners, and keeps
 * each view so unbind can detach it. The delete, remove-from-shelf and put-on-shelf rows get a
 * listener but no field. unbind nulls the fields and removes the listeners, and throws if called a
 * second time.
 */
package com.velnora.lewaimai.shop.function.goods;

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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

/**
 * Binds BatchActivity's views and its clicks (onClick), and undoes it in unbind().
 */
public class BatchActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private BatchActivity target;

  /**
   * Each view holding a listener is kept here, since three of them have no activity field to reach
   * them through.
   */
  private View view_iv_back;
  private View view_ll_all;
  private View view_ll_delete;
  private View view_ll_xiajia;
  private View view_ll_shangjia;

  @UiThread
  public BatchActivity_ViewBinding(BatchActivity target) {
    // The window's decor view is the root searched, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchActivity_ViewBinding(final BatchActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is bound as a LinearLayout, and the type check fails if the layout uses another
    // class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
    target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", ListView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // iv_back is looked up again for its listener; the quoted text only describes the binding in
    // an error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    // All five listeners call the same onClick, which must tell the views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    view_ll_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here; the activity gets no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    view_ll_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiajia, "method 'onClick'");
    view_ll_xiajia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangjia, "method 'onClick'");
    view_ll_shangjia = view;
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
    BatchActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields assigned in the constructor are cleared.
    target.iv_back = null;
    target.mXlistView = null;
    target.lv_classify = null;
    target.ll_all = null;
    target.iv_all = null;
    target.tv_all = null;
    // Listeners are detached so the views no longer call the activity after unbind.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_all.setOnClickListener(null);
    view_ll_all = null;
    view_ll_delete.setOnClickListener(null);
    view_ll_delete = null;
    view_ll_xiajia.setOnClickListener(null);
    view_ll_xiajia = null;
    view_ll_shangjia.setOnClickListener(null);
    view_ll_shangjia = null;
  }
}
