/*
 * Binds R.layout.activity_add_tongcheng_shop to 35 typed, non-null public fields plus its
 * LinearLayout root. The two inflate overloads create the tree and pass it to bind, which looks up
 * each id in a fixed order, stops at the first one absent, and otherwise hands every view to the
 * private constructor. All fields are final, so a binding keeps the same view references for its
 * whole life.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.ChildClickableLinearLayout;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAddTongchengShopBinding implements ViewBinding {
  /**
   * rootView is private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, since bind returns an instance only after every
   * lookup has found its view.
   */
  @NonNull
  public final Button btnAddShopSubmit;

  @NonNull
  public final Button btnFail;

  @NonNull
  public final Button btnSuc;

  @NonNull
  public final Button btnSucBack;

  /**
   * The six EditText fields must each resolve to an EditText or a subclass of it, because
   * findViewById's generic result is cast on assignment in bind.
   */
  @NonNull
  public final EditText etAddShopAddress;

  @NonNull
  public final EditText etAddShopLegalPerson;

  @NonNull
  public final EditText etAddShopMerchantAccount;

  @NonNull
  public final EditText etAddShopMerchantPwd;

  @NonNull
  public final EditText etAddShopName;

  @NonNull
  public final EditText etAddShopPhone;

  /**
   * Four ImageView fields; any ImageView subclass satisfies these lookups.
   */
  @NonNull
  public final ImageView ivAddShopMerchantAccount;

  @NonNull
  public final ImageView ivShopClassify;

  @NonNull
  public final ImageView ivZiZhiBusinessLicense;

  @NonNull
  public final ImageView ivZiZhiBusinessLicenseY;

  /**
   * Declared as ChildClickableLinearLayout, so the view under ll_add_shop_address must be that
   * class; a plain LinearLayout there throws ClassCastException in bind instead of the
   * missing-view error.
   */
  @NonNull
  public final ChildClickableLinearLayout llAddShopAddress;

  @NonNull
  public final LinearLayout llAddShopAreaSelect;

  @NonNull
  public final LinearLayout llAddShopLegalPerson;

  @NonNull
  public final LinearLayout llAddShopPhone;

  @NonNull
  public final LinearLayout llGetLocation;

  @NonNull
  public final LinearLayout llMerchant;

  /**
   * llRoot comes from findViewById, which also tests the root view itself, so llRoot is a
   * different object from rootView only when the root does not carry the ll_root id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSucInfo;

  @NonNull
  public final LinearLayout llZiZhiBusinessLicense;

  @NonNull
  public final LinearLayout selectShopClassifyListInfo;

  @NonNull
  public final LinearLayout selectTradeListInfo;

  /**
   * R.id.toolbar is the same constant used by the other bindings in this package; ids are
   * app-wide, so each layout can reuse the name with its own CustomToolbar.
   */
  @NonNull
  public final CustomToolbar toolbar;

  /**
   * The nine TextView fields accept any TextView subclass at lookup time.
   */
  @NonNull
  public final TextView tvAddShopAddressPicker;

  @NonNull
  public final TextView tvAddShopLatitude;

  @NonNull
  public final TextView tvAddShopLongitude;

  @NonNull
  public final TextView tvClassifyManager;

  @NonNull
  public final TextView tvShopClassifyInfo;

  @NonNull
  public final TextView tvShopTradeInfo;

  @NonNull
  public final TextView tvSucAccountName;

  @NonNull
  public final TextView tvSucPass;

  @NonNull
  public final TextView tvSucShopName;

  /**
   * Private, so instances come only from bind; each argument is stored in its matching field and
   * nothing else is done.
   */
  private ActivityAddTongchengShopBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddShopSubmit, @NonNull Button btnFail, @NonNull Button btnSuc,
      @NonNull Button btnSucBack, @NonNull EditText etAddShopAddress,
      @NonNull EditText etAddShopLegalPerson, @NonNull EditText etAddShopMerchantAccount,
      @NonNull EditText etAddShopMerchantPwd, @NonNull EditText etAddShopName,
      @NonNull EditText etAddShopPhone, @NonNull ImageView ivAddShopMerchantAccount,
      @NonNull ImageView ivShopClassify, @NonNull ImageView ivZiZhiBusinessLicense,
      @NonNull ImageView ivZiZhiBusinessLicenseY, @NonNull ChildClickableLinearLayout llAddShopAddress,
      @NonNull LinearLayout llAddShopAreaSelect, @NonNull LinearLayout llAddShopLegalPerson,
      @NonNull LinearLayout llAddShopPhone, @NonNull LinearLayout llGetLocation,
      @NonNull LinearLayout llMerchant, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSucInfo, @NonNull LinearLayout llZiZhiBusinessLicense,
      @NonNull LinearLayout selectShopClassifyListInfo, @NonNull LinearLayout selectTradeListInfo,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAddShopAddressPicker,
      @NonNull TextView tvAddShopLatitude, @NonNull TextView tvAddShopLongitude,
      @NonNull TextView tvClassifyManager, @NonNull TextView tvShopClassifyInfo,
      @NonNull TextView tvShopTradeInfo, @NonNull TextView tvSucAccountName,
      @NonNull TextView tvSucPass, @NonNull TextView tvSucShopName) {
    // Only assignments happen here; no view is read or changed, so building a binding has no
    // effect on the tree.
    this.rootView = rootView;
    this.btnAddShopSubmit = btnAddShopSubmit;
    this.btnFail = btnFail;
    this.btnSuc = btnSuc;
    this.btnSucBack = btnSucBack;
    this.etAddShopAddress = etAddShopAddress;
    this.etAddShopLegalPerson = etAddShopLegalPerson;
    this.etAddShopMerchantAccount = etAddShopMerchantAccount;
    this.etAddShopMerchantPwd = etAddShopMerchantPwd;
    this.etAddShopName = etAddShopName;
    this.etAddShopPhone = etAddShopPhone;
    this.ivAddShopMerchantAccount = ivAddShopMerchantAccount;
    this.ivShopClassify = ivShopClassify;
    this.ivZiZhiBusinessLicense = ivZiZhiBusinessLicense;
    this.ivZiZhiBusinessLicenseY = ivZiZhiBusinessLicenseY;
    this.llAddShopAddress = llAddShopAddress;
    this.llAddShopAreaSelect = llAddShopAreaSelect;
    this.llAddShopLegalPerson = llAddShopLegalPerson;
    this.llAddShopPhone = llAddShopPhone;
    this.llGetLocation = llGetLocation;
    this.llMerchant = llMerchant;
    this.llRoot = llRoot;
    this.llSucInfo = llSucInfo;
    this.llZiZhiBusinessLicense = llZiZhiBusinessLicense;
    this.selectShopClassifyListInfo = selectShopClassifyListInfo;
    this.selectTradeListInfo = selectTradeListInfo;
    this.toolbar = toolbar;
    this.tvAddShopAddressPicker = tvAddShopAddressPicker;
    this.tvAddShopLatitude = tvAddShopLatitude;
    this.tvAddShopLongitude = tvAddShopLongitude;
    this.tvClassifyManager = tvClassifyManager;
    this.tvShopClassifyInfo = tvShopClassifyInfo;
    this.tvShopTradeInfo = tvShopTradeInfo;
    this.tvSucAccountName = tvSucAccountName;
    this.tvSucPass = tvSucPass;
    this.tvSucShopName = tvSucShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddTongchengShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is free to be placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTongchengShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply the root's layout params
    // without adding it; the addView below then attaches it exactly once. If attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_tongcheng_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTongchengShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // The labeled block gives every failed lookup one shared error path; control leaves the block
    // without returning only by break, because its last statement returns.
    missingId: {
      // Lookups run in this order, which also decides which id is reported when several are
      // missing: a tree lacking both btn_fail and tv_suc_pass reports btn_fail.
      id = R.id.btn_add_shop_submit;
      Button btnAddShopSubmit = rootView.findViewById(id);
      if (btnAddShopSubmit == null) {
        break missingId;
      }

      id = R.id.btn_fail;
      Button btnFail = rootView.findViewById(id);
      if (btnFail == null) {
        break missingId;
      }

      id = R.id.btn_suc;
      Button btnSuc = rootView.findViewById(id);
      if (btnSuc == null) {
        break missingId;
      }

      id = R.id.btn_suc_back;
      Button btnSucBack = rootView.findViewById(id);
      if (btnSucBack == null) {
        break missingId;
      }

      id = R.id.et_add_shop_address;
      EditText etAddShopAddress = rootView.findViewById(id);
      if (etAddShopAddress == null) {
        break missingId;
      }

      id = R.id.et_add_shop_legal_person;
      EditText etAddShopLegalPerson = rootView.findViewById(id);
      if (etAddShopLegalPerson == null) {
        break missingId;
      }

      id = R.id.et_add_shop_merchant_account;
      EditText etAddShopMerchantAccount = rootView.findViewById(id);
      if (etAddShopMerchantAccount == null) {
        break missingId;
      }

      // The order of these checks follows the field order, not the layout's view order; only the
      // reported id depends on it.
      id = R.id.et_add_shop_merchant_pwd;
      EditText etAddShopMerchantPwd = rootView.findViewById(id);
      if (etAddShopMerchantPwd == null) {
        break missingId;
      }

      id = R.id.et_add_shop_name;
      EditText etAddShopName = rootView.findViewById(id);
      if (etAddShopName == null) {
        break missingId;
      }

      id = R.id.et_add_shop_phone;
      EditText etAddShopPhone = rootView.findViewById(id);
      if (etAddShopPhone == null) {
        break missingId;
      }

      id = R.id.iv_add_shop_merchant_account;
      ImageView ivAddShopMerchantAccount = rootView.findViewById(id);
      if (ivAddShopMerchantAccount == null) {
        break missingId;
      }

      id = R.id.iv_shop_classify;
      ImageView ivShopClassify = rootView.findViewById(id);
      if (ivShopClassify == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_business_license;
      ImageView ivZiZhiBusinessLicense = rootView.findViewById(id);
      if (ivZiZhiBusinessLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_business_license_y;
      ImageView ivZiZhiBusinessLicenseY = rootView.findViewById(id);
      if (ivZiZhiBusinessLicenseY == null) {
        break missingId;
      }

      // This lookup assigns to a ChildClickableLinearLayout, so the cast here fails first if
      // ll_add_shop_address is some other LinearLayout.
      id = R.id.ll_add_shop_address;
      ChildClickableLinearLayout llAddShopAddress = rootView.findViewById(id);
      if (llAddShopAddress == null) {
        break missingId;
      }

      id = R.id.ll_add_shop_area_select;
      LinearLayout llAddShopAreaSelect = rootView.findViewById(id);
      if (llAddShopAreaSelect == null) {
        break missingId;
      }

      id = R.id.ll_add_shop_legal_person;
      LinearLayout llAddShopLegalPerson = rootView.findViewById(id);
      if (llAddShopLegalPerson == null) {
        break missingId;
      }

      id = R.id.ll_add_shop_phone;
      LinearLayout llAddShopPhone = rootView.findViewById(id);
      if (llAddShopPhone == null) {
        break missingId;
      }

      id = R.id.ll_get_location;
      LinearLayout llGetLocation = rootView.findViewById(id);
      if (llGetLocation == null) {
        break missingId;
      }

      id = R.id.ll_merchant;
      LinearLayout llMerchant = rootView.findViewById(id);
      if (llMerchant == null) {
        break missingId;
      }

      // If the root itself has id ll_root, this lookup returns the root, and the check passes
      // without searching children.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_suc_info;
      LinearLayout llSucInfo = rootView.findViewById(id);
      if (llSucInfo == null) {
        break missingId;
      }

      id = R.id.ll_zi_zhi_business_license;
      LinearLayout llZiZhiBusinessLicense = rootView.findViewById(id);
      if (llZiZhiBusinessLicense == null) {
        break missingId;
      }

      id = R.id.select_shop_classify_list_info;
      LinearLayout selectShopClassifyListInfo = rootView.findViewById(id);
      if (selectShopClassifyListInfo == null) {
        break missingId;
      }

      id = R.id.select_trade_list_info;
      LinearLayout selectTradeListInfo = rootView.findViewById(id);
      if (selectTradeListInfo == null) {
        break missingId;
      }

      // Finds the first view with R.id.toolbar in the tree, the root included; if more than one
      // view carries it, this binding gets the one findViewById meets first.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_shop_address_picker;
      TextView tvAddShopAddressPicker = rootView.findViewById(id);
      if (tvAddShopAddressPicker == null) {
        break missingId;
      }

      // Latitude and longitude are held only as TextViews; the binding stores no coordinate
      // values.
      id = R.id.tv_add_shop_latitude;
      TextView tvAddShopLatitude = rootView.findViewById(id);
      if (tvAddShopLatitude == null) {
        break missingId;
      }

      id = R.id.tv_add_shop_longitude;
      TextView tvAddShopLongitude = rootView.findViewById(id);
      if (tvAddShopLongitude == null) {
        break missingId;
      }

      id = R.id.tv_classify_manager;
      TextView tvClassifyManager = rootView.findViewById(id);
      if (tvClassifyManager == null) {
        break missingId;
      }

      id = R.id.tv_shop_classify_info;
      TextView tvShopClassifyInfo = rootView.findViewById(id);
      if (tvShopClassifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop_trade_info;
      TextView tvShopTradeInfo = rootView.findViewById(id);
      if (tvShopTradeInfo == null) {
        break missingId;
      }

      id = R.id.tv_suc_account_name;
      TextView tvSucAccountName = rootView.findViewById(id);
      if (tvSucAccountName == null) {
        break missingId;
      }

      id = R.id.tv_suc_pass;
      TextView tvSucPass = rootView.findViewById(id);
      if (tvSucPass == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 35 ids were found.
      id = R.id.tv_suc_shop_name;
      TextView tvSucShopName = rootView.findViewById(id);
      if (tvSucShopName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException even after all lookups pass.
      return new ActivityAddTongchengShopBinding((LinearLayout) rootView, btnAddShopSubmit, btnFail,
          btnSuc, btnSucBack, etAddShopAddress, etAddShopLegalPerson, etAddShopMerchantAccount,
          etAddShopMerchantPwd, etAddShopName, etAddShopPhone, ivAddShopMerchantAccount,
          ivShopClassify, ivZiZhiBusinessLicense, ivZiZhiBusinessLicenseY, llAddShopAddress,
          llAddShopAreaSelect, llAddShopLegalPerson, llAddShopPhone, llGetLocation, llMerchant,
          llRoot, llSucInfo, llZiZhiBusinessLicense, selectShopClassifyListInfo, selectTradeListInfo,
          toolbar, tvAddShopAddressPicker, tvAddShopLatitude, tvAddShopLongitude,
          tvClassifyManager, tvShopClassifyInfo, tvShopTradeInfo, tvSucAccountName, tvSucPass,
          tvSucShopName);
    }
    // id holds the value set just before the failing lookup, so a tree without btn_fail gives
    // "Missing required view with ID: <package>:id/btn_fail".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced by the compiler
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
