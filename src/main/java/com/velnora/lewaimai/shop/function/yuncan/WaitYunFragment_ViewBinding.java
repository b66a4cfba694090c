/*
 * Connects WaitYunFragment's annotated fields to the views of an inflated layout and routes taps
 * on seven tab labels to its onClick. The constructor looks up each view by id in the given
 * source, casts it to the field's type and stores it on the target. The seven clickable views are
 * also kept here so that unbind can detach their listeners. unbind then clears every bound field
 * on the target along with every listener, and it can succeed only once per binding.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class WaitYunFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null marks the binding as cleared.
   */
  private WaitYunFragment target;

  /**
   * These seven fields exist only so unbind can remove the click listeners; each points to the
   * same view as the matching target field.
   */
  private View tvQuListClick;
  private View tvQuList1Click;
  private View tvShopClick;
  private View tvType1Click;
  private View tvType2Click;
  private View tvListClick;
  private View tvList1Click;

  @UiThread
  public WaitYunFragment_ViewBinding(final WaitYunFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // source, so a layout without any one of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
    target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
    tvQuListClick = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a fast
    // double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qu_list1, "field 'tv_qu_list1' and method 'onClick'");
    target.tv_qu_list1 = Utils.castView(view, R.id.tv_qu_list1, "field 'tv_qu_list1'", TextView.class);
    tvQuList1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
    target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    tvShopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'onClick'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    tvType1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'onClick'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    tvType2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'onClick'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    tvListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list1, "field 'tv_list1' and method 'onClick'");
    target.tv_list1 = Utils.castView(view, R.id.tv_list1, "field 'tv_list1'", TextView.class);
    tvList1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so they are bound by type only and not kept here.
    target.tv_go_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tv_go_buy'", TextView.class);
    target.ll_go_buy = Utils.findRequiredViewAsType(source, R.id.ll_go_buy, "field 'll_go_buy'", LinearLayout.class);
    target.ll_guide1 = Utils.findRequiredViewAsType(source, R.id.ll_guide1, "field 'll_guide1'", LinearLayout.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitYunFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that is being torn
    // down.
    target.tv_qu_list = null;
    target.tv_qu_list1 = null;
    target.tv_shop = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_list = null;
    target.tv_list1 = null;
    target.tv_go_buy = null;
    target.ll_go_buy = null;
    target.ll_guide1 = null;
    target.ll_guide = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the fragment after unbinding.
    tvQuListClick.setOnClickListener(null);
    tvQuListClick = null;
    tvQuList1Click.setOnClickListener(null);
    tvQuList1Click = null;
    tvShopClick.setOnClickListener(null);
    tvShopClick = null;
    tvType1Click.setOnClickListener(null);
    tvType1Click = null;
    tvType2Click.setOnClickListener(null);
    tvType2Click = null;
    tvListClick.setOnClickListener(null);
    tvListClick = null;
    tvList1Click.setOnClickListener(null);
    tvList1Click = null;
  }
}
