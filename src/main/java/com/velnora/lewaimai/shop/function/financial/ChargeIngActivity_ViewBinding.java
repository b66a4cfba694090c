/*
 * Binds ChargeIngActivity's views into its fields and routes taps on tv_back to the activity's
 * onClick(View). unbind nulls the fields and removes that listener. Every lookup is required, so
 * the binding must be built after the content view is set, and unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ChargeIngActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call sees the null and throws.
   */
  private ChargeIngActivity target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View viewTvBack;

  @UiThread
  public ChargeIngActivity_ViewBinding(ChargeIngActivity target) {
    // Uses the window's decor view as the root. Any id missing from the layout throws
    // IllegalStateException, and the message names the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeIngActivity_ViewBinding(final ChargeIngActivity target, View source) {
    this.target = target;

    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewTvBack = view;
    // A debounced tap is forwarded to onClick with tv_back as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar, web view and status views get no listener, so only the find-and-cast step
    // applies.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.webAgreement = Utils.findRequiredViewAsType(source, R.id.web_agreement, "field 'webAgreement'", WebView.class);
    target.paying = Utils.findRequiredViewAsType(source, R.id.paying, "field 'paying'", LinearLayout.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeIngActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.mToolbar = null;
    target.tv_back = null;
    target.progressBar = null;
    target.webAgreement = null;
    target.paying = null;
    target.iv_info = null;
    target.tv_info = null;
    target.tv_status = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
