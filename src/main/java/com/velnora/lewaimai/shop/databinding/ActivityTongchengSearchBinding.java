/*
 * Binds the activity_tongcheng_search layout: a root LinearLayout plus seventeen views, made up of
 * two Buttons, five EditTexts, five LinearLayouts, four TextViews and a CustomToolbar. The two
 * inflate methods inflate the layout and pass it to bind, and bind can also take a view inflated
 * elsewhere. bind resolves the IDs one by one in field order, builds the object only when every
 * one is found, and otherwise throws a NullPointerException that names the first missing ID.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityTongchengSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are plain references; the binding attaches no listeners, so a click does nothing
   * until the caller adds one.
   */
  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  /**
   * The EditText fields store no values; text read through them is whatever the view holds at the
   * time of the read.
   */
  @NonNull
  public final EditText etSearchCustomId;

  @NonNull
  public final EditText etSearchName;

  @NonNull
  public final EditText etSearchOrderNo;

  @NonNull
  public final EditText etSearchPhoneEnd;

  @NonNull
  public final EditText etSearchPhoneNum;

  @NonNull
  public final LinearLayout llSelectCourier;

  /**
   * llSelectShopInfo and selectShopInfo are distinct fields bound to different IDs,
   * ll_select_shop_info and select_shop_info, so removing either one from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout llSelectShopInfo;

  /**
   * selectOrderStartTime and selectOrderStopTime pair by name with tvOrderStartTime and
   * tvOrderStopTime, but the binding itself sets up no link between them.
   */
  @NonNull
  public final LinearLayout selectOrderStartTime;

  @NonNull
  public final LinearLayout selectOrderStopTime;

  @NonNull
  public final LinearLayout selectShopInfo;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvOrderStopTime;

  @NonNull
  public final TextView tvShopInfo;

  /**
   * Private, so bind is the only caller, and it passes views only after all seventeen were found.
   */
  private ActivityTongchengSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull EditText etSearchCustomId,
      @NonNull EditText etSearchName, @NonNull EditText etSearchOrderNo,
      @NonNull EditText etSearchPhoneEnd, @NonNull EditText etSearchPhoneNum,
      @NonNull LinearLayout llSelectCourier, @NonNull LinearLayout llSelectShopInfo,
      @NonNull LinearLayout selectOrderStartTime, @NonNull LinearLayout selectOrderStopTime,
      @NonNull LinearLayout selectShopInfo, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvCourierName, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvOrderStopTime, @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etSearchCustomId = etSearchCustomId;
    this.etSearchName = etSearchName;
    this.etSearchOrderNo = etSearchOrderNo;
    this.etSearchPhoneEnd = etSearchPhoneEnd;
    this.etSearchPhoneNum = etSearchPhoneNum;
    this.llSelectCourier = llSelectCourier;
    this.llSelectShopInfo = llSelectShopInfo;
    this.selectOrderStartTime = selectOrderStartTime;
    this.selectOrderStopTime = selectOrderStopTime;
    this.selectShopInfo = selectShopInfo;
    this.toolbar = toolbar;
    this.tvCourierName = tvCourierName;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderStopTime = tvOrderStopTime;
    this.tvShopInfo = tvShopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongchengSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the caller must put getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongchengSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even if a parent is given; the parent supplies the layout params
    // and addView attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tongcheng_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongchengSearchBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that a break leaves the failing ID available to the error
    // path below.
    int id;
    // Lookups stop at the first null. Example: if btn_reset, btn_search and et_search_custom_id
    // resolve but et_search_name does not, id is R.id.et_search_name when the block is left, and
    // the remaining thirteen IDs are never looked up.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search_custom_id;
      // The cast throws ClassCastException if et_search_custom_id exists but is not an EditText,
      // which is a different failure from the missing-view exception.
      EditText etSearchCustomId = (EditText) rootView.findViewById(id);
      if (etSearchCustomId == null) {
        break missingId;
      }

      id = R.id.et_search_name;
      EditText etSearchName = (EditText) rootView.findViewById(id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.et_search_order_no;
      EditText etSearchOrderNo = (EditText) rootView.findViewById(id);
      if (etSearchOrderNo == null) {
        break missingId;
      }

      id = R.id.et_search_phone_end;
      EditText etSearchPhoneEnd = (EditText) rootView.findViewById(id);
      if (etSearchPhoneEnd == null) {
        break missingId;
      }

      id = R.id.et_search_phone_num;
      EditText etSearchPhoneNum = (EditText) rootView.findViewById(id);
      if (etSearchPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_select_courier;
      LinearLayout llSelectCourier = (LinearLayout) rootView.findViewById(id);
      if (llSelectCourier == null) {
        break missingId;
      }

      id = R.id.ll_select_shop_info;
      LinearLayout llSelectShopInfo = (LinearLayout) rootView.findViewById(id);
      if (llSelectShopInfo == null) {
        break missingId;
      }

      id = R.id.select_order_start_time;
      LinearLayout selectOrderStartTime = (LinearLayout) rootView.findViewById(id);
      if (selectOrderStartTime == null) {
        break missingId;
      }

      id = R.id.select_order_stop_time;
      LinearLayout selectOrderStopTime = (LinearLayout) rootView.findViewById(id);
      if (selectOrderStopTime == null) {
        break missingId;
      }

      id = R.id.select_shop_info;
      LinearLayout selectShopInfo = (LinearLayout) rootView.findViewById(id);
      if (selectShopInfo == null) {
        break missingId;
      }

      // Must be the app's CustomToolbar or a subclass under this ID for the cast to succeed.
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = (TextView) rootView.findViewById(id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = (TextView) rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_stop_time;
      TextView tvOrderStopTime = (TextView) rootView.findViewById(id);
      if (tvOrderStopTime == null) {
        break missingId;
      }

      id = R.id.tv_shop_info;
      TextView tvShopInfo = (TextView) rootView.findViewById(id);
      if (tvShopInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the root cast needs the layout's top
      // view to be a LinearLayout.
      return new ActivityTongchengSearchBinding((LinearLayout) rootView, btnReset, btnSearch,
          etSearchCustomId, etSearchName, etSearchOrderNo, etSearchPhoneEnd, etSearchPhoneNum,
          llSelectCourier, llSelectShopInfo, selectOrderStartTime, selectOrderStopTime,
          selectShopInfo, toolbar, tvCourierName, tvOrderStartTime, tvOrderStopTime, tvShopInfo);
    }
    // getResourceName gives the package:type/entry form of the failed ID, which is what the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
