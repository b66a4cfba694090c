/*
 * Connects the cashiering print settings screen to its layout through ButterKnife. The constructor
 * looks up every required view by id and stores each one in a field of the activity. It sends
 * clicks from eleven of those views to the activity's single onClick(View), which must tell them
 * apart by view id. The clickable views are also kept in this object's own fields, so unbind can
 * remove their listeners after it has nulled the activity's fields. Build this only after the
 * layout is set, and call unbind at most once, because a second call throws.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyListView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class CashieringPrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is also how a repeated unbind is
   * detected.
   */
  private CashieringPrintSettingActivity activity;

  /**
   * This field and the ten after it hold the same views as the matching activity fields. They are
   * kept here because unbind nulls the activity's fields before it removes the click listeners.
   */
  private View autoPrintView;

  private View usbCheckView;

  private View usbReceiptSetView;

  private View usbTestView;

  private View bleCheckView;

  private View bleReceiptSetView;

  private View bleTestView;

  private View bleRefreshView;

  private View ipCheckView;

  private View ipReceiptSetView;

  private View ipCreateView;

  @UiThread
  public CashieringPrintSettingActivity_ViewBinding(CashieringPrintSettingActivity target) {
    // Lookups run against the window's decor view, so setContentView must already have run.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashieringPrintSettingActivity_ViewBinding(final CashieringPrintSettingActivity target,
      View source) {
    this.activity = target;

    // One variable is reused for each clickable view. The view is found untyped, cast into the
    // activity field, stored for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type. A layout that drops any of these ids therefore fails at bind
    // time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.cb_print_setting_cashiering_auto_print, "field 'cbAutoPrint' and method 'onClick'");
    target.cbAutoPrint = Utils.castView(view, R.id.cb_print_setting_cashiering_auto_print, "field 'cbAutoPrint'", CheckBox.class);
    autoPrintView = view;
    // Every listener here forwards to the same onClick. The debouncing listener ignores a repeat
    // click that arrives before it re-enables itself on the main thread, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_print_setting_cashiering_usb, "field 'cbUsb' and method 'onClick'");
    target.cbUsb = Utils.castView(view, R.id.cb_print_setting_cashiering_usb, "field 'cbUsb'", CheckBox.class);
    usbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The USB container, the receipt count text and the "more" container get no listener. In the
    // USB group only the checkbox, the receipt-set row and the test view take clicks.
    target.llUsb = Utils.findRequiredViewAsType(source, R.id.ll_print_setting_cashiering_usb, "field 'llUsb'", LinearLayout.class);
    target.tvUsbReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_print_setting_cashiering_usb_receipt_num, "field 'tvUsbReceiptNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_print_setting_cashiering_usb_receipt_set, "field 'llUsbReceiptSet' and method 'onClick'");
    target.llUsbReceiptSet = Utils.castView(view, R.id.ll_print_setting_cashiering_usb_receipt_set, "field 'llUsbReceiptSet'", LinearLayout.class);
    usbReceiptSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_setting_cashiering_usb_test, "field 'tvUsbTest' and method 'onClick'");
    target.tvUsbTest = Utils.castView(view, R.id.tv_print_setting_cashiering_usb_test, "field 'tvUsbTest'", TextView.class);
    usbTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUsbMore = Utils.findRequiredViewAsType(source, R.id.ll_print_setting_cashiering_usb_more, "field 'llUsbMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_print_setting_cashiering_ble, "field 'cbBle' and method 'onClick'");
    target.cbBle = Utils.castView(view, R.id.cb_print_setting_cashiering_ble, "field 'cbBle'", CheckBox.class);
    bleCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the Bluetooth group the refresh row is clickable as well. The list and the "more"
    // container below are bound without any listener.
    target.tvBleReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_print_setting_cashiering_ble_receipt_num, "field 'tvBleReceiptNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_print_setting_cashiering_ble_receipt_set, "field 'llBleReceiptSet' and method 'onClick'");
    target.llBleReceiptSet = Utils.castView(view, R.id.ll_print_setting_cashiering_ble_receipt_set, "field 'llBleReceiptSet'", LinearLayout.class);
    bleReceiptSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_setting_cashiering_ble_test, "field 'tvBleTest' and method 'onClick'");
    target.tvBleTest = Utils.castView(view, R.id.tv_print_setting_cashiering_ble_test, "field 'tvBleTest'", TextView.class);
    bleTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_setting_cashiering_ble_refresh, "field 'llBleRefresh' and method 'onClick'");
    target.llBleRefresh = Utils.castView(view, R.id.ll_print_setting_cashiering_ble_refresh, "field 'llBleRefresh'", LinearLayout.class);
    bleRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvBleList = Utils.findRequiredViewAsType(source, R.id.lv_print_setting_cashiering_ble_list, "field 'lvBleList'", MyListView.class);
    target.llBleMore = Utils.findRequiredViewAsType(source, R.id.ll_print_setting_cashiering_ble_more, "field 'llBleMore'", LinearLayout.class);
    // The IP group has no test view. Its clickable views are the checkbox, the receipt-set row and
    // the create view.
    view = Utils.findRequiredView(source, R.id.cb_print_setting_cashiering_ip, "field 'cbIp' and method 'onClick'");
    target.cbIp = Utils.castView(view, R.id.cb_print_setting_cashiering_ip, "field 'cbIp'", CheckBox.class);
    ipCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIpReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_print_setting_cashiering_ip_receipt_num, "field 'tvIpReceiptNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_print_setting_cashiering_ip_receipt_set, "field 'llIpReceiptSet' and method 'onClick'");
    target.llIpReceiptSet = Utils.castView(view, R.id.ll_print_setting_cashiering_ip_receipt_set, "field 'llIpReceiptSet'", LinearLayout.class);
    ipReceiptSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_setting_cashiering_ip_create, "field 'tvIpCreate' and method 'onClick'");
    target.tvIpCreate = Utils.castView(view, R.id.tv_print_setting_cashiering_ip_create, "field 'tvIpCreate'", TextView.class);
    ipCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvIpList = Utils.findRequiredViewAsType(source, R.id.lv_print_setting_cashiering_ip_list, "field 'lvIpList'", MyListView.class);
    target.llIpMore = Utils.findRequiredViewAsType(source, R.id.ll_print_setting_cashiering_ip_more, "field 'llIpMore'", LinearLayout.class);
    // This is the last lookup. If it throws, every field assigned above stays assigned, because
    // the constructor does not roll back.
    target.ll_auto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'll_auto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashieringPrintSettingActivity target = this.activity;
    // A second call finds activity already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.toolbar = null;
    target.cbAutoPrint = null;
    target.cbUsb = null;
    target.llUsb = null;
    target.tvUsbReceiptNum = null;
    target.llUsbReceiptSet = null;
    target.tvUsbTest = null;
    target.llUsbMore = null;
    target.cbBle = null;
    target.tvBleReceiptNum = null;
    target.llBleReceiptSet = null;
    target.tvBleTest = null;
    target.llBleRefresh = null;
    target.lvBleList = null;
    target.llBleMore = null;
    target.cbIp = null;
    target.tvIpReceiptNum = null;
    target.llIpReceiptSet = null;
    target.tvIpCreate = null;
    target.lvIpList = null;
    target.llIpMore = null;
    target.ll_auto = null;

    // Listeners are removed through this object's own fields, because the activity's copies were
    // nulled just above.
    autoPrintView.setOnClickListener(null);
    autoPrintView = null;
    usbCheckView.setOnClickListener(null);
    usbCheckView = null;
    usbReceiptSetView.setOnClickListener(null);
    usbReceiptSetView = null;
    usbTestView.setOnClickListener(null);
    usbTestView = null;
    bleCheckView.setOnClickListener(null);
    bleCheckView = null;
    bleReceiptSetView.setOnClickListener(null);
    bleReceiptSetView = null;
    bleTestView.setOnClickListener(null);
    bleTestView = null;
    bleRefreshView.setOnClickListener(null);
    bleRefreshView = null;
    ipCheckView.setOnClickListener(null);
    ipCheckView = null;
    ipReceiptSetView.setOnClickListener(null);
    ipReceiptSetView = null;
    ipCreateView.setOnClickListener(null);
    ipCreateView = null;
  }
}
