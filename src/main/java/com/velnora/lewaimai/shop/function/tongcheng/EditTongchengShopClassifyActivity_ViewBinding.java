/*
 * Binds the views of the classify-editing screen onto the activity's fields and sends clicks on
 * the area row to the activity's onClick, then undoes both in unbind. The one-argument constructor
 * passes the window's decor view to the two-argument one, so the content view must already be set.
 * unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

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

public class EditTongchengShopClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EditTongchengShopClassifyActivity activity;

  /**
   * The area row, kept so unbind can remove the click listener set on it.
   */
  private View areaView;

  @UiThread
  public EditTongchengShopClassifyActivity_ViewBinding(
      EditTongchengShopClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTongchengShopClassifyActivity activity = this.activity;
    // A second unbind finds the field already null and throws rather than clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mToolbar = null;
    activity.et_className = null;
    activity.tvShopClassifyArea = null;
    activity.llShopClassifyArea = null;
    activity.ivArea = null;

    areaView.setOnClickListener(null);
    areaView = null;
  }

  @UiThread
  public EditTongchengShopClassifyActivity_ViewBinding(final EditTongchengShopClassifyActivity target, View source) {
    this.activity = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_className = Utils.findRequiredViewAsType(source, R.id.et_shop_classify_name, "field 'et_className'", EditText.class);
    target.tvShopClassifyArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_classify_area, "field 'tvShopClassifyArea'", TextView.class);
    View view;
    // Looked up as a plain View first so the same view can both be cast to the field's type and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_shop_classify_area, "field 'llShopClassifyArea' and method 'onClick'");
    target.llShopClassifyArea = Utils.castView(view, R.id.ll_shop_classify_area, "field 'llShopClassifyArea'", LinearLayout.class);
    areaView = view;
    // The debouncing listener hands each accepted click to the activity's onClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_shop_classify_area, "field 'ivArea'", ImageView.class);
  }
}
