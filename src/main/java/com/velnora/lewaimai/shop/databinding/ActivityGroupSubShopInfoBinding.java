/*
 * Holds nineteen views of the activity_group_sub_shop_info layout as final fields, seven of them
 * EditTexts, so callers read and write them directly. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up each ID in a fixed order, keeping the current ID in a
 * local so a failed lookup can be reported by name. Only when every lookup succeeds does bind call
 * the private constructor, which stores each view unchanged. getRoot then returns the root
 * LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGroupSubShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText addressEdit;

  /**
   * latEdit and longEdit hold the views with IDs et_lat and et_long; nothing in this class reads
   * or checks their text.
   */
  @NonNull
  public final EditText latEdit;

  @NonNull
  public final EditText longEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout time1Layout;

  @NonNull
  public final LinearLayout time2Layout;

  @NonNull
  public final LinearLayout time3Layout;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Bound to the ID tv_get_location, which does not match the field name; the constructor's
   * parameter list gives every such pairing.
   */
  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView time1Text;

  @NonNull
  public final TextView time2Text;

  @NonNull
  public final TextView time3Text;

  @NonNull
  public final TextView weekText;

  /**
   * Argument order follows the lookup order in bind, the only caller, so each view reaching here
   * has already been found.
   */
  private ActivityGroupSubShopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etAddress, @NonNull EditText etLat,
      @NonNull EditText etLong, @NonNull EditText etName, @NonNull EditText etPass,
      @NonNull EditText etPhone, @NonNull ImageView ivStatus, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llTime1, @NonNull LinearLayout llTime2, @NonNull LinearLayout llTime3,
      @NonNull LinearLayout llWeek, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvGetLocation, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.accountEdit = etAccount;
    this.addressEdit = etAddress;
    this.latEdit = etLat;
    this.longEdit = etLong;
    this.nameEdit = etName;
    this.passEdit = etPass;
    this.phoneEdit = etPhone;
    this.statusImage = ivStatus;
    this.firstLayout = ll1;
    this.time1Layout = llTime1;
    this.time2Layout = llTime2;
    this.time3Layout = llTime3;
    this.weekLayout = llWeek;
    this.toolbar = toolbar;
    this.locationText = tvGetLocation;
    this.time1Text = tvTime1;
    this.time2Text = tvTime2;
    this.time3Text = tvTime3;
    this.weekText = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSubShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSubShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_group_sub_shop_info, parent, false);
    // A true attachToParent with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSubShopInfoBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run top to bottom and stop at the first failure. If et_name is missing, etAccount
    // through etLong have been found, id equals R.id.et_name when the break runs, and iv_status
    // onward are never searched.
    missingId: {
      id = R.id.et_account;
      // A view under this ID that is not an EditText makes the cast throw ClassCastException
      // instead of reaching the null check.
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_lat;
      EditText etLat = (EditText) rootView.findViewById(id);
      if (etLat == null) {
        break missingId;
      }

      id = R.id.et_long;
      EditText etLong = (EditText) rootView.findViewById(id);
      if (etLong == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = (EditText) rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_time1;
      LinearLayout llTime1 = (LinearLayout) rootView.findViewById(id);
      if (llTime1 == null) {
        break missingId;
      }

      id = R.id.ll_time2;
      LinearLayout llTime2 = (LinearLayout) rootView.findViewById(id);
      if (llTime2 == null) {
        break missingId;
      }

      id = R.id.ll_time3;
      LinearLayout llTime3 = (LinearLayout) rootView.findViewById(id);
      if (llTime3 == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = (LinearLayout) rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_location;
      TextView tvGetLocation = (TextView) rootView.findViewById(id);
      if (tvGetLocation == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = (TextView) rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = (TextView) rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = (TextView) rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Only the root is cast here, so bind needs the layout's top view itself to be a
      // LinearLayout.
      return new ActivityGroupSubShopInfoBinding((LinearLayout) rootView, etAccount, etAddress,
          etLat, etLong, etName, etPass, etPhone, ivStatus, ll1, llTime1, llTime2, llTime3, llWeek,
          toolbar, tvGetLocation, tvTime1, tvTime2, tvTime3, tvWeek);
    }
    // The exception text ends with the full resource name of whichever ID was stored last, which
    // is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
