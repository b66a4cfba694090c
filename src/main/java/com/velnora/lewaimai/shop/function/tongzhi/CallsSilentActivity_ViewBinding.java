/*
 * Fills CallsSilentActivity's annotated fields from its layout and sends clicks on the three rows
 * to the activity's onClick. unbind undoes all of this. Each lookup is required, so a missing id
 * or a view of the wrong type raises an error that names the field. The three row views are also
 * kept here so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class CallsSilentActivity_ViewBinding implements Unbinder {
  private CallsSilentActivity target;

  private View voiceClickView;
  private View noticeClickView;
  private View powerClickView;

  @UiThread
  public CallsSilentActivity_ViewBinding(CallsSilentActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallsSilentActivity_ViewBinding(final CallsSilentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View voiceView = Utils.findRequiredView(source, R.id.ll_activity_calls_silent_voice, "field 'llActivityCallsSilentVoice' and method 'onClick'");
    target.llActivityCallsSilentVoice = Utils.castView(voiceView, R.id.ll_activity_calls_silent_voice, "field 'llActivityCallsSilentVoice'", LinearLayout.class);
    voiceClickView = voiceView;
    // DebouncingOnClickListener drops a click that follows another too closely before forwarding
    // it to onClick.
    voiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View noticeView = Utils.findRequiredView(source, R.id.ll_activity_calls_silent_notice, "field 'llActivityCallsSilentNotice' and method 'onClick'");
    target.llActivityCallsSilentNotice = Utils.castView(noticeView, R.id.ll_activity_calls_silent_notice, "field 'llActivityCallsSilentNotice'", LinearLayout.class);
    noticeClickView = noticeView;
    noticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View powerView = Utils.findRequiredView(source, R.id.ll_activity_calls_silent_power, "field 'llActivityCallsSilentPower' and method 'onClick'");
    target.llActivityCallsSilentPower = Utils.castView(powerView, R.id.ll_activity_calls_silent_power, "field 'llActivityCallsSilentPower'", LinearLayout.class);
    powerClickView = powerView;
    powerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These plain views are bound without listeners.
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.vTwo = Utils.findRequiredView(source, R.id.v_two, "field 'vTwo'");
    target.vThree = Utils.findRequiredView(source, R.id.v_three, "field 'vThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CallsSilentActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llActivityCallsSilentVoice = null;
    target.llActivityCallsSilentNotice = null;
    target.llActivityCallsSilentPower = null;
    target.vOne = null;
    target.vTwo = null;
    target.vThree = null;

    // Listeners are removed before the references are dropped, so the row views no longer point
    // back to the activity.
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    powerClickView.setOnClickListener(null);
    powerClickView = null;
  }
}
