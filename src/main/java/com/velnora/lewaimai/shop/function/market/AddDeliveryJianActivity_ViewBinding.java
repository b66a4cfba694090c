/*
 * Connects an activity's layout to its fields and sends taps on five text views to the activity's
 * onClick, then undoes all of it in unbind. The constructor finds each required view by id under a
 * root view, checks its type and stores it in the activity. The five clickable views are also kept
 * in this object, so unbind can still detach their listeners after it has nulled the activity's
 * fields. Build it on the UI thread once the activity's content is in place, and call unbind only
 * once.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AddDeliveryJianActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AddDeliveryJianActivity target;

  /**
   * This and the four fields below hold the clickable views directly, so unbind can remove their
   * listeners without going through the activity's fields, which it has already cleared.
   */
  private View viewTvAdd;

  private View viewTvMan;

  private View viewTvGuding;

  private View viewTvStart;

  private View viewTvStop;

  @UiThread
  public AddDeliveryJianActivity_ViewBinding(AddDeliveryJianActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeliveryJianActivity_ViewBinding(final AddDeliveryJianActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a CustomToolbar. The quoted
    // description is only used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // The view is found and cast in two steps because the uncast view is also kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    // Every listener calls the same target.onClick with the tapped view, so onClick must tell the
    // five views apart by their ids. The ButterKnife debouncing listener drops a repeat tap that
    // arrives right after one it has just delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onClick'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guding, "field 'tv_guding' and method 'onClick'");
    target.tv_guding = Utils.castView(view, R.id.tv_guding, "field 'tv_guding'", TextView.class);
    viewTvGuding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // From here on the views are only looked up and stored, with no listeners attached.
    target.ll_guding = Utils.findRequiredViewAsType(source, R.id.ll_guding, "field 'll_guding'", LinearLayout.class);
    target.et_guding_jian = Utils.findRequiredViewAsType(source, R.id.et_guding_jian, "field 'et_guding_jian'", EditText.class);
    target.ll_manjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'll_manjian'", LinearLayout.class);
    // Five numbered pairs of EditText fields are bound in order from 1 to 5. Each one is required,
    // so a layout that lacks any of them fails here.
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
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddDeliveryJianActivity target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields read as null, so code that runs after unbind must not
    // touch them.
    target.mToolbar = null;
    target.tv_add = null;
    target.et_name = null;
    target.tv_man = null;
    target.tv_guding = null;
    target.et_budget = null;
    target.tv_start = null;
    target.tv_stop = null;
    target.ll_guding = null;
    target.et_guding_jian = null;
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

    // The anonymous listeners capture target, so leaving them set would keep the activity
    // reachable from these views.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvMan.setOnClickListener(null);
    viewTvMan = null;
    viewTvGuding.setOnClickListener(null);
    viewTvGuding = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvStop.setOnClickListener(null);
    viewTvStop = null;
  }
}
