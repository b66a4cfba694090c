/*
 * Binds the toolbar, three inputs and three clickable text views of AddNewJianActivity to its
 * fields. Clicks on tv_add, tv_start and tv_stop go to its onClick through debouncing listeners.
 * Every id is required, so a layout missing one fails at bind time. unbind clears the fields and
 * listeners and may run only once.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AddNewJianActivity_ViewBinding implements Unbinder {
  private AddNewJianActivity target;

  private View viewTvAdd;

  private View viewTvStart;

  private View viewTvStop;

  @UiThread
  public AddNewJianActivity_ViewBinding(AddNewJianActivity target) {
    // Using the decor view as the root means the content view must already be set, which initView
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewJianActivity_ViewBinding(final AddNewJianActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_budget = Utils.findRequiredViewAsType(source, R.id.et_budget, "field 'et_budget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop' and method 'onClick'");
    target.tv_stop = Utils.castView(view, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    viewTvStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_youhui is bound last and gets no listener here; initView attaches its input watcher after
    // binding.
    target.et_youhui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'et_youhui'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewJianActivity target = this.target;
    // target is null only after an earlier unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_add = null;
    target.et_name = null;
    target.et_budget = null;
    target.tv_start = null;
    target.tv_stop = null;
    target.et_youhui = null;

    // Listeners are cleared through the saved view references, because the activity's fields were
    // set to null just above.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvStop.setOnClickListener(null);
    viewTvStop = null;
  }
}
