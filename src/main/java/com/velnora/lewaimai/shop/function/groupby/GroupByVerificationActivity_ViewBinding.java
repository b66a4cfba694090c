/*
 * Connects the activity's views and click handlers. The constructor finds each view by id in a
 * root view, assigns it into the activity's fields, and sends clicks from the shop row and both
 * buttons to target.onClick. unbind undoes all of this and may run only once.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.view.View;
import android.widget.Button;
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

public class GroupByVerificationActivity_ViewBinding implements Unbinder {
  private GroupByVerificationActivity target;

  /**
   * These click views are kept so unbind can remove their listeners.
   */
  private View selectShopInfoView;

  private View scanCaptchaView;

  private View manualCaptchaView;

  @UiThread
  public GroupByVerificationActivity_ViewBinding(GroupByVerificationActivity target) {
    // Uses the decor view as the root, so it only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupByVerificationActivity_ViewBinding(
          final GroupByVerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_shop_info, "field 'mSelectShopInfo' and method 'onClick'");
    target.mSelectShopInfo = Utils.castView(view, R.id.select_shop_info, "field 'mSelectShopInfo'", LinearLayout.class);
    selectShopInfoView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released, which stops a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_captcha, "field 'mBtnScanCaptcha' and method 'onClick'");
    target.mBtnScanCaptcha = Utils.castView(view, R.id.btn_scan_captcha, "field 'mBtnScanCaptcha'", Button.class);
    scanCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_group_captcha = Utils.findRequiredViewAsType(source, R.id.et_group_captcha, "field 'et_group_captcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_manual_captcha, "field 'mBtnManualCaptcha' and method 'onClick'");
    target.mBtnManualCaptcha = Utils.castView(view, R.id.btn_manual_captcha, "field 'mBtnManualCaptcha'", Button.class);
    manualCaptchaView = view;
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
    GroupByVerificationActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_shop_info = null;
    target.mSelectShopInfo = null;
    target.mBtnScanCaptcha = null;
    target.et_group_captcha = null;
    target.mBtnManualCaptcha = null;

    // Removing the listeners stops the views from calling into the activity once it has been
    // released.
    selectShopInfoView.setOnClickListener(null);
    selectShopInfoView = null;
    scanCaptchaView.setOnClickListener(null);
    scanCaptchaView = null;
    manualCaptchaView.setOnClickListener(null);
    manualCaptchaView = null;
  }
}
