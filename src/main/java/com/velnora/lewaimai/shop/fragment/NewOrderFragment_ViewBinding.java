/*
 * Connects NewOrderFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment and fails if one is missing, and unbind clears those fields again.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class NewOrderFragment_ViewBinding implements Unbinder {
  private NewOrderFragment target;

  @UiThread
  public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
    this.target = target;

    target.ll_add_view = Utils.findRequiredView(source, R.id.ll_add_view, "field 'll_add_view'");
    target.gvMoreFragment = Utils.findRequiredViewAsType(source, R.id.gv_more_fragment, "field 'gvMoreFragment'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_view = null;
    target.gvMoreFragment = null;
  }
}
