/*
 * Binds the views of the AddManJianActivity layout onto its fields and sends clicks on four of
 * them to its onClick, then undoes both in unbind. The constructor looks up each id under the
 * source view and casts it to the field's type. It also keeps a private reference to each
 * clickable view so that unbind can detach its listener. Binding must happen after the activity's
 * content view is set, and unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AddManJianActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AddManJianActivity target;

  /**
   * Kept apart from target.tv_add so unbind can still clear the listener after it has set the
   * activity's field to null.
   */
  private View viewTvAdd;

  private View viewTvStart;

  private View viewTvStop;

  private View viewLlSelect;

  @UiThread
  public AddManJianActivity_ViewBinding(AddManJianActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManJianActivity_ViewBinding(final AddManJianActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source, naming the field in its
    // message, so a layout without one of these ids fails at bind time instead of leaving a null
    // field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which
    // tells the four clickable views apart by their id.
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
    target.ll_manjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'll_manjian'", LinearLayout.class);
    // The five numbered et_man/et_jian pairs are bound as separate fields, and none of them gets a
    // listener here.
    target.et_man1 = Utils.findRequiredViewAsType(source, R.id.et_man1, "field 'et_man1'", EditText.class);
    target.et_jian1 = Utils.findRequiredViewAsType(source, R.id.et_jian1, "field 'et_jian1'", EditText.class);
    target.et_man2 = Utils.findRequiredViewAsType(source, R.id.et_man2, "field 'et_man2'", EditText.class);
    target.et_jian2 = Utils.findRequiredViewAsType(source, R.id.et_jian2, "field 'et_jian2'", EditText.class);
    target.et_man3 = Utils.findRequiredViewAsType(source, R.id.et_man3, "field 'et_man3'", EditText.class);
    target.et_jian3 = Utils.findRequiredViewAsType(source, R.id.et_jian3, "field 'et_jian3'", EditText.class);
    target.et_man4 = Utils.findRequiredViewAsType(source, R.id.et_man4, "field 'et_man4'", EditText.class);
    target.et_jian4 = Utils.findRequiredViewAsType(source, R.id.et_jian4, "field 'et_jian4'", EditText.class);
    target.et_man5 = Utils.findRequiredViewAsType(source, R.id.et_man5, "field 'et_man5'", EditText.class);
    target.et_jian5 = Utils.findRequiredViewAsType(source, R.id.et_jian5, "field 'et_jian5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    viewLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManJianActivity target = this.target;
    // Only a second unbind finds target already null, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_add = null;
    target.et_name = null;
    target.et_budget = null;
    target.tv_start = null;
    target.tv_stop = null;
    target.ll_manjian = null;
    target.et_man1 = null;
    target.et_jian1 = null;
    target.et_man2 = null;
    target.et_jian2 = null;
    target.et_man3 = null;
    target.et_jian3 = null;
    target.et_man4 = null;
    target.et_jian4 = null;
    target.et_man5 = null;
    target.et_jian5 = null;
    target.ll_select = null;
    target.iv_select = null;

    // Listeners are removed through the saved view references, because the activity's own fields
    // were set to null just above.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvStop.setOnClickListener(null);
    viewTvStop = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
  }
}
