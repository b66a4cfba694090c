/*
 * Ties PrintSettingActivity's toolbar, GPRS and Bluetooth options, two checkboxes, receipt and
 * refresh rows, status layout and BLE device list to its fields. Six views, the two option rows,
 * both checkboxes, the receipt row and the refresh row, get a click listener that forwards to the
 * activity's onClick. Every other view is only looked up and assigned. unbind nulls each field and
 * detaches the six listeners, and it can run only once because it clears target first.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class PrintSettingActivity_ViewBinding implements Unbinder {
  private PrintSettingActivity target;

  /**
   * The view fields keep the six clickable views so that unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View viewRlGprs;

  private View viewRlBluetooth;

  private View viewCbAutoPrint;

  private View viewCbAutoSure;

  private View viewLlReceiptset;

  private View viewLlRefresh;

  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
    // The decor view is the search root, so the activity's layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, throwing with the quoted field name if the id is absent or the
    // view is not the expected type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.mIvGprs = Utils.findRequiredViewAsType(source, R.id.iv_gprs, "field 'mIvGprs'", ImageView.class);
    // Clickable views are found as plain View first and cast separately, so the uncast reference
    // can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_gprs, "field 'mRlGprs' and method 'onClick'");
    target.mRlGprs = Utils.castView(view, R.id.rl_gprs, "field 'mRlGprs'", RelativeLayout.class);
    viewRlGprs = view;
    // The debouncing listener ignores rapid repeat taps, so a single tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvBluetooth = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth, "field 'mIvBluetooth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bluetooth, "field 'mRlBluetooth' and method 'onClick'");
    target.mRlBluetooth = Utils.castView(view, R.id.rl_bluetooth, "field 'mRlBluetooth'", RelativeLayout.class);
    viewRlBluetooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A CheckBox toggles its checked state during performClick, before calling this listener, so
    // onClick already sees the new state: a box that was unchecked reads as checked.
    view = Utils.findRequiredView(source, R.id.cb_auto_print, "field 'mCbAutoPrint' and method 'onClick'");
    target.mCbAutoPrint = Utils.castView(view, R.id.cb_auto_print, "field 'mCbAutoPrint'", CheckBox.class);
    viewCbAutoPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_auto_sure, "field 'mCbAutoSure' and method 'onClick'");
    target.mCbAutoSure = Utils.castView(view, R.id.cb_auto_sure, "field 'mCbAutoSure'", CheckBox.class);
    viewCbAutoSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so unbind only nulls their fields.
    target.mTvChooseTips = Utils.findRequiredViewAsType(source, R.id.tv_choose_tips, "field 'mTvChooseTips'", TextView.class);
    target.mLlXiaopiao = Utils.findRequiredViewAsType(source, R.id.ll_xiaopiao, "field 'mLlXiaopiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_receiptset, "field 'mLlReceiptset' and method 'onClick'");
    target.mLlReceiptset = Utils.castView(view, R.id.ll_receiptset, "field 'mLlReceiptset'", LinearLayout.class);
    viewLlReceiptset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlPrintState = Utils.findRequiredViewAsType(source, R.id.ll_print_state, "field 'mLlPrintState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'mLlRefresh' and method 'onClick'");
    target.mLlRefresh = Utils.castView(view, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    viewLlRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The BLE list, its container and mLlKeyong are plain lookups; nothing here sets their adapter
    // or visibility.
    target.mLvBleList = Utils.findRequiredViewAsType(source, R.id.lv_ble_list, "field 'mLvBleList'", ListView.class);
    target.mLlBlePrint = Utils.findRequiredViewAsType(source, R.id.ll_ble_print, "field 'mLlBlePrint'", LinearLayout.class);
    target.mLlKeyong = Utils.findRequiredViewAsType(source, R.id.ll_keyong, "field 'mLlKeyong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingActivity target = this.target;
    // target is cleared just below, so a second unbind throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen activity fields are nulled so the activity no longer holds views after
    // unbinding.
    target.toolbar = null;
    target.mIvGprs = null;
    target.mRlGprs = null;
    target.mIvBluetooth = null;
    target.mRlBluetooth = null;
    target.mCbAutoPrint = null;
    target.mCbAutoSure = null;
    target.mTvChooseTips = null;
    target.mLlXiaopiao = null;
    target.mLlReceiptset = null;
    target.mLlPrintState = null;
    target.mLlRefresh = null;
    target.mLvBleList = null;
    target.mLlBlePrint = null;
    target.mLlKeyong = null;

    // Each clickable view has its listener removed before its reference is dropped, which frees
    // the activity captured by the anonymous listeners.
    viewRlGprs.setOnClickListener(null);
    viewRlGprs = null;
    viewRlBluetooth.setOnClickListener(null);
    viewRlBluetooth = null;
    viewCbAutoPrint.setOnClickListener(null);
    viewCbAutoPrint = null;
    viewCbAutoSure.setOnClickListener(null);
    viewCbAutoSure = null;
    viewLlReceiptset.setOnClickListener(null);
    viewLlReceiptset = null;
    viewLlRefresh.setOnClickListener(null);
    viewLlRefresh = null;
  }
}
