/*
 * Looks up the goods list screen's views inside a root view, stores them in fields of a
 * GoodsNewListActivity, and routes clicks on eleven of them to that activity's single onClick
 * method. The constructor does all lookups and listener wiring at once, so a missing or wrongly
 * typed view fails there rather than at first use. unbind reverses the work: it nulls the
 * activity's view fields and detaches every listener it attached. unbind may run only once per
 * binding.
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

public class GoodsNewListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private GoodsNewListActivity target;

  /**
   * The eleven view fields below keep each clickable view so unbind can remove the listener
   * attached to it; the activity's own fields are nulled first, so these are the only remaining
   * handles.
   */
  private View viewIvBack;

  private View viewIvSearch;

  private View viewIvMenu;

  private View viewLlAll;

  private View viewLlNoXiajia;

  private View viewLlXiajia;

  private View viewLlSaleOut;

  private View viewLlSort;

  private View viewLlMan;

  private View viewLlPiliang;

  private View viewLlAdd;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set, or the required lookups throw.
   */
  @UiThread
  public GoodsNewListActivity_ViewBinding(GoodsNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsNewListActivity_ViewBinding(final GoodsNewListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // iv_back is cast to LinearLayout, not ImageView, so the layout must declare it as a
    // LinearLayout or castView throws.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    viewIvBack = view;
    // The debouncing listener filters out rapid repeat taps before doClick runs, so one tap does
    // not reach onClick twice; the anonymous class holds a reference to target until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onClick must tell the views apart, for
        // example by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onClick'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Starts four tab groups (all, no_xiajia, xiajia, sale_out), each a clickable container, a
    // label, a plain View and a count TextView; only the container gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // Bound as a plain View with no type cast, so any view class in the layout is accepted.
    target.v_all = Utils.findRequiredView(source, R.id.v_all, "field 'v_all'");
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_xiajia, "field 'll_no_xiajia' and method 'onClick'");
    target.ll_no_xiajia = Utils.castView(view, R.id.ll_no_xiajia, "field 'll_no_xiajia'", LinearLayout.class);
    viewLlNoXiajia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_no_xiajia = Utils.findRequiredViewAsType(source, R.id.tv_no_xiajia, "field 'tv_no_xiajia'", TextView.class);
    target.v_no_xiajia = Utils.findRequiredView(source, R.id.v_no_xiajia, "field 'v_no_xiajia'");
    target.tv_no_xiajia_count = Utils.findRequiredViewAsType(source, R.id.tv_no_xiajia_count, "field 'tv_no_xiajia_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiajia, "field 'll_xiajia' and method 'onClick'");
    target.ll_xiajia = Utils.castView(view, R.id.ll_xiajia, "field 'll_xiajia'", LinearLayout.class);
    viewLlXiajia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tv_xiajia'", TextView.class);
    target.v_xiajia = Utils.findRequiredView(source, R.id.v_xiajia, "field 'v_xiajia'");
    target.tv_xiajia_count = Utils.findRequiredViewAsType(source, R.id.tv_xiajia_count, "field 'tv_xiajia_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_out, "field 'll_sale_out' and method 'onClick'");
    target.ll_sale_out = Utils.castView(view, R.id.ll_sale_out, "field 'll_sale_out'", LinearLayout.class);
    viewLlSaleOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sale_out = Utils.findRequiredViewAsType(source, R.id.tv_sale_out, "field 'tv_sale_out'", TextView.class);
    target.v_sale_out = Utils.findRequiredView(source, R.id.v_sale_out, "field 'v_sale_out'");
    target.tv_sale_out_count = Utils.findRequiredViewAsType(source, R.id.tv_sale_out_count, "field 'tv_sale_out_count'", TextView.class);
    // Sort, man, piliang and add are clickable containers with no label, plain View or count bound
    // alongside them.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'll_sort' and method 'onClick'");
    target.ll_sort = Utils.castView(view, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'll_man' and method 'onClick'");
    target.ll_man = Utils.castView(view, R.id.ll_man, "field 'll_man'", LinearLayout.class);
    viewLlMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_piliang, "field 'll_piliang' and method 'onClick'");
    target.ll_piliang = Utils.castView(view, R.id.ll_piliang, "field 'll_piliang'", LinearLayout.class);
    viewLlPiliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two lookups take no listener, so they have no saved field and unbind only nulls
    // them on the activity.
    target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", ListView.class);
    // The field name differs from the layout id: mXlistView is found under xlv_content and must be
    // a PullToRefreshListView.
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNewListActivity target = this.target;
    // A second unbind, or one after clearing, fails here because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later call is rejected even if the code below
    // throws.
    this.target = null;

    // Nulling these lets the activity drop its view references, so code that reads them after
    // unbind sees null.
    target.iv_back = null;
    target.iv_search = null;
    target.iv_menu = null;
    target.ll_all = null;
    target.tv_all = null;
    target.v_all = null;
    target.tv_all_count = null;
    target.ll_no_xiajia = null;
    target.tv_no_xiajia = null;
    target.v_no_xiajia = null;
    target.tv_no_xiajia_count = null;
    target.ll_xiajia = null;
    target.tv_xiajia = null;
    target.v_xiajia = null;
    target.tv_xiajia_count = null;
    target.ll_sale_out = null;
    target.tv_sale_out = null;
    target.v_sale_out = null;
    target.tv_sale_out_count = null;
    target.ll_sort = null;
    target.ll_man = null;
    target.ll_piliang = null;
    target.ll_add = null;
    target.lv_classify = null;
    target.mXlistView = null;

    // Removing each listener breaks the link from the view to the anonymous listener and from
    // there to the activity; these fields are non-null only because the constructor set all
    // eleven.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlNoXiajia.setOnClickListener(null);
    viewLlNoXiajia = null;
    viewLlXiajia.setOnClickListener(null);
    viewLlXiajia = null;
    viewLlSaleOut.setOnClickListener(null);
    viewLlSaleOut = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewLlMan.setOnClickListener(null);
    viewLlMan = null;
    viewLlPiliang.setOnClickListener(null);
    viewLlPiliang = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
