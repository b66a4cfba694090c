/*
 * Binds the four toolbar and list views of AccountManActivity by id onto its fields and clears
 * them again in unbind; no click listeners are set here, since the activity sets its own.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class AccountManActivity_ViewBinding implements Unbinder {
  private AccountManActivity target;

  @UiThread
  public AccountManActivity_ViewBinding(AccountManActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManActivity_ViewBinding(AccountManActivity target, View source) {
    // A missing id or wrong view class makes findRequiredViewAsType throw with the quoted field
    // name.
    this.target = target;

    target.toolbar_img_back = Utils.findRequiredViewAsType(source, R.id.toolbar_img_back, "field 'toolbar_img_back'", ImageView.class);
    target.toolbar_tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'toolbar_tv_title'", TextView.class);
    target.toolbar_tv_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_menu, "field 'toolbar_tv_menu'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar_img_back = null;
    target.toolbar_tv_title = null;
    target.toolbar_tv_menu = null;
    target.lv = null;
  }
}
