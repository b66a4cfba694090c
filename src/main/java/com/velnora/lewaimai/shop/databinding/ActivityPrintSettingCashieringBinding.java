/*
 * Binds the cashiering print-settings layout to typed fields: inflate builds the view tree from
 * the layout resource, and bind finds each required child by resource ID and passes them all to
 * the private constructor. The result holds the root LinearLayout plus four check boxes, nine
 * linear layouts, two MyListView lists, a CustomToolbar and six text views, grouped under ble-,
 * ip- and usb-prefixed names. A binding is either complete or not created, because any missing
 * child makes bind throw before construction.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyListView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Every field is final and assigned once in the constructor, so a binding reflects the views found
 * at bind time and does not follow later changes to the hierarchy.
 */
public final class ActivityPrintSettingCashieringBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names shorten the layout IDs; this one holds cb_print_setting_cashiering_auto_print, and
   * the constructor assignments are the only place that records which ID each field came from.
   */
  @NonNull
  public final CheckBox autoPrintCheckBox;

  @NonNull
  public final CheckBox bleCheckBox;

  @NonNull
  public final CheckBox ipCheckBox;

  @NonNull
  public final CheckBox usbCheckBox;

  /**
   * Comes from ll_auto, the only ID in this class without the print_setting_cashiering part, so
   * renaming it in the layout breaks the lookup in bind, not this field.
   */
  @NonNull
  public final LinearLayout autoLayout;

  @NonNull
  public final LinearLayout bleMoreLayout;

  @NonNull
  public final LinearLayout bleReceiptSetLayout;

  @NonNull
  public final LinearLayout bleRefreshLayout;

  @NonNull
  public final LinearLayout ipMoreLayout;

  @NonNull
  public final LinearLayout ipReceiptSetLayout;

  @NonNull
  public final LinearLayout usbLayout;

  @NonNull
  public final LinearLayout usbMoreLayout;

  @NonNull
  public final LinearLayout usbReceiptSetLayout;

  /**
   * Typed as MyListView, so the matching layout element must be that class or a subclass; any
   * other view type passes the null check in bind but fails the implicit cast on assignment with
   * ClassCastException.
   */
  @NonNull
  public final MyListView bleListView;

  @NonNull
  public final MyListView ipListView;

  /**
   * Looked up by the shared ID toolbar rather than a screen-specific one; findViewById returns the
   * first match in its traversal, so a second view with that ID inside this layout could be picked
   * instead.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView bleReceiptNumText;

  @NonNull
  public final TextView bleTestText;

  @NonNull
  public final TextView ipCreateText;

  @NonNull
  public final TextView ipReceiptNumText;

  @NonNull
  public final TextView usbReceiptNumText;

  @NonNull
  public final TextView usbTestText;

  /**
   * Parameters arrive in the same order bind resolves them and are stored without checks, relying
   * on bind to have rejected nulls first.
   */
  private ActivityPrintSettingCashieringBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrintSettingCashieringAutoPrint,
      @NonNull CheckBox cbPrintSettingCashieringBle, @NonNull CheckBox cbPrintSettingCashieringIp,
      @NonNull CheckBox cbPrintSettingCashieringUsb, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llPrintSettingCashieringBleMore,
      @NonNull LinearLayout llPrintSettingCashieringBleReceiptSet,
      @NonNull LinearLayout llPrintSettingCashieringBleRefresh,
      @NonNull LinearLayout llPrintSettingCashieringIpMore,
      @NonNull LinearLayout llPrintSettingCashieringIpReceiptSet,
      @NonNull LinearLayout llPrintSettingCashieringUsb,
      @NonNull LinearLayout llPrintSettingCashieringUsbMore,
      @NonNull LinearLayout llPrintSettingCashieringUsbReceiptSet,
      @NonNull MyListView lvPrintSettingCashieringBleList,
      @NonNull MyListView lvPrintSettingCashieringIpList, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvPrintSettingCashieringBleReceiptNum,
      @NonNull TextView tvPrintSettingCashieringBleTest,
      @NonNull TextView tvPrintSettingCashieringIpCreate,
      @NonNull TextView tvPrintSettingCashieringIpReceiptNum,
      @NonNull TextView tvPrintSettingCashieringUsbReceiptNum,
      @NonNull TextView tvPrintSettingCashieringUsbTest) {
    this.rootView = rootView;
    this.autoPrintCheckBox = cbPrintSettingCashieringAutoPrint;
    this.bleCheckBox = cbPrintSettingCashieringBle;
    this.ipCheckBox = cbPrintSettingCashieringIp;
    this.usbCheckBox = cbPrintSettingCashieringUsb;
    this.autoLayout = llAuto;
    this.bleMoreLayout = llPrintSettingCashieringBleMore;
    this.bleReceiptSetLayout = llPrintSettingCashieringBleReceiptSet;
    this.bleRefreshLayout = llPrintSettingCashieringBleRefresh;
    this.ipMoreLayout = llPrintSettingCashieringIpMore;
    this.ipReceiptSetLayout = llPrintSettingCashieringIpReceiptSet;
    this.usbLayout = llPrintSettingCashieringUsb;
    this.usbMoreLayout = llPrintSettingCashieringUsbMore;
    this.usbReceiptSetLayout = llPrintSettingCashieringUsbReceiptSet;
    this.bleListView = lvPrintSettingCashieringBleList;
    this.ipListView = lvPrintSettingCashieringIpList;
    this.toolbar = toolbar;
    this.bleReceiptNumText = tvPrintSettingCashieringBleReceiptNum;
    this.bleTestText = tvPrintSettingCashieringBleTest;
    this.ipCreateText = tvPrintSettingCashieringIpCreate;
    this.ipReceiptNumText = tvPrintSettingCashieringIpReceiptNum;
    this.usbReceiptNumText = tvPrintSettingCashieringUsbReceiptNum;
    this.usbTestText = tvPrintSettingCashieringUsbTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingCashieringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingCashieringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent; parent is still passed so the root's layout params are generated
    // from it.
    View root = inflater.inflate(R.layout.activity_print_setting_cashiering, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // asking for attachment must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a lookup failure leaves the view already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingCashieringBinding bind(@NonNull View rootView) {
    // id holds the most recently tried resource ID, so after a break it names exactly the missing
    // view; for example, if only tv_print_setting_cashiering_ble_test is absent, the first 17
    // lookups succeed and the 18th reports that ID.
    int id;
    // The labeled block gives a single exit: every null check breaks out to the error path below,
    // and only the return at the block's end skips it.
    missingId: {
      id = R.id.cb_print_setting_cashiering_auto_print;
      CheckBox cbPrintSettingCashieringAutoPrint = rootView.findViewById(id);
      if (cbPrintSettingCashieringAutoPrint == null) {
        break missingId;
      }

      id = R.id.cb_print_setting_cashiering_ble;
      CheckBox cbPrintSettingCashieringBle = rootView.findViewById(id);
      if (cbPrintSettingCashieringBle == null) {
        break missingId;
      }

      id = R.id.cb_print_setting_cashiering_ip;
      CheckBox cbPrintSettingCashieringIp = rootView.findViewById(id);
      if (cbPrintSettingCashieringIp == null) {
        break missingId;
      }

      id = R.id.cb_print_setting_cashiering_usb;
      CheckBox cbPrintSettingCashieringUsb = rootView.findViewById(id);
      if (cbPrintSettingCashieringUsb == null) {
        break missingId;
      }

      id = R.id.ll_auto;
      LinearLayout llAuto = rootView.findViewById(id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_ble_more;
      LinearLayout llPrintSettingCashieringBleMore = rootView.findViewById(id);
      if (llPrintSettingCashieringBleMore == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_ble_receipt_set;
      LinearLayout llPrintSettingCashieringBleReceiptSet = rootView.findViewById(id);
      if (llPrintSettingCashieringBleReceiptSet == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_ble_refresh;
      LinearLayout llPrintSettingCashieringBleRefresh = rootView.findViewById(id);
      if (llPrintSettingCashieringBleRefresh == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_ip_more;
      LinearLayout llPrintSettingCashieringIpMore = rootView.findViewById(id);
      if (llPrintSettingCashieringIpMore == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_ip_receipt_set;
      LinearLayout llPrintSettingCashieringIpReceiptSet = rootView.findViewById(id);
      if (llPrintSettingCashieringIpReceiptSet == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_usb;
      LinearLayout llPrintSettingCashieringUsb = rootView.findViewById(id);
      if (llPrintSettingCashieringUsb == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_usb_more;
      LinearLayout llPrintSettingCashieringUsbMore = rootView.findViewById(id);
      if (llPrintSettingCashieringUsbMore == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_cashiering_usb_receipt_set;
      LinearLayout llPrintSettingCashieringUsbReceiptSet = rootView.findViewById(id);
      if (llPrintSettingCashieringUsbReceiptSet == null) {
        break missingId;
      }

      id = R.id.lv_print_setting_cashiering_ble_list;
      MyListView lvPrintSettingCashieringBleList = rootView.findViewById(id);
      if (lvPrintSettingCashieringBleList == null) {
        break missingId;
      }

      id = R.id.lv_print_setting_cashiering_ip_list;
      MyListView lvPrintSettingCashieringIpList = rootView.findViewById(id);
      if (lvPrintSettingCashieringIpList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_cashiering_ble_receipt_num;
      TextView tvPrintSettingCashieringBleReceiptNum = rootView.findViewById(id);
      if (tvPrintSettingCashieringBleReceiptNum == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_cashiering_ble_test;
      TextView tvPrintSettingCashieringBleTest = rootView.findViewById(id);
      if (tvPrintSettingCashieringBleTest == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_cashiering_ip_create;
      TextView tvPrintSettingCashieringIpCreate = rootView.findViewById(id);
      if (tvPrintSettingCashieringIpCreate == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_cashiering_ip_receipt_num;
      TextView tvPrintSettingCashieringIpReceiptNum = rootView.findViewById(id);
      if (tvPrintSettingCashieringIpReceiptNum == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_cashiering_usb_receipt_num;
      TextView tvPrintSettingCashieringUsbReceiptNum = rootView.findViewById(id);
      if (tvPrintSettingCashieringUsbReceiptNum == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_cashiering_usb_test;
      TextView tvPrintSettingCashieringUsbTest = rootView.findViewById(id);
      if (tvPrintSettingCashieringUsbTest == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; a different root type throws
      // ClassCastException here, after every child was already found.
      return new ActivityPrintSettingCashieringBinding((LinearLayout) rootView,
          cbPrintSettingCashieringAutoPrint, cbPrintSettingCashieringBle, cbPrintSettingCashieringIp,
          cbPrintSettingCashieringUsb, llAuto, llPrintSettingCashieringBleMore,
          llPrintSettingCashieringBleReceiptSet, llPrintSettingCashieringBleRefresh,
          llPrintSettingCashieringIpMore, llPrintSettingCashieringIpReceiptSet,
          llPrintSettingCashieringUsb, llPrintSettingCashieringUsbMore,
          llPrintSettingCashieringUsbReceiptSet, lvPrintSettingCashieringBleList,
          lvPrintSettingCashieringIpList, toolbar, tvPrintSettingCashieringBleReceiptNum,
          tvPrintSettingCashieringBleTest, tvPrintSettingCashieringIpCreate,
          tvPrintSettingCashieringIpReceiptNum, tvPrintSettingCashieringUsbReceiptNum,
          tvPrintSettingCashieringUsbTest);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and it
    // throws Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
