/*
 * Binds the add-shop screen's views to the fields of AddTongchengShopActivity and sends taps on
 * ten of those views to the activity's single onClick method. The constructor looks up each view
 * by id inside a source view. Where the activity needs a specific widget type, it casts the view,
 * and it stops with an error if a required view is absent. It keeps its own references to the
 * clickable views so that unbind can later detach their listeners. unbind clears every activity
 * field and listener, and it may run only once per binding.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.ChildClickableLinearLayout;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AddTongchengShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled as the first step of unbind. A null value here is how a
   * second unbind call is detected.
   */
  private AddTongchengShopActivity target;

  /**
   * These ten View fields exist only so unbind can reach the views that were given click
   * listeners. Three of them, the license row, the classify-manager text and the back button, have
   * no matching field on the activity.
   */
  private View selectShopClassifyListView;

  private View selectTradeListView;

  private View getLocationView;

  private View submitView;

  private View merchantAccountView;

  private View sucView;

  private View failView;

  private View businessLicenseView;

  private View classifyManagerView;

  private View sucBackView;

  @UiThread
  public AddTongchengShopActivity_ViewBinding(AddTongchengShopActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content. The content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTongchengShopActivity_ViewBinding(final AddTongchengShopActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_add_shop_name = Utils.findRequiredViewAsType(source, R.id.et_add_shop_name, "field 'et_add_shop_name'", EditText.class);
    target.tv_shop_classify_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_classify_info, "field 'tv_shop_classify_info'", TextView.class);
    // A clickable view is first taken as a plain View so the listener can be attached. It is then
    // cast separately for the typed activity field. The description text names both the field and
    // the method so a failed lookup reports which binding was missing.
    view = Utils.findRequiredView(source, R.id.select_shop_classify_list_info, "field 'select_shop_classify_list_info' and method 'onClick'");
    target.select_shop_classify_list_info = Utils.castView(view, R.id.select_shop_classify_list_info, "field 'select_shop_classify_list_info'", LinearLayout.class);
    selectShopClassifyListView = view;
    // The debouncing listener drops taps that arrive before the first one has been handled, so a
    // quick double tap calls onClick only once. Every listener here calls the same target.onClick,
    // which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_trade_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_trade_info, "field 'tv_shop_trade_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_trade_list_info, "field 'mSelectTradeListInfo' and method 'onClick'");
    target.mSelectTradeListInfo = Utils.castView(view, R.id.select_trade_list_info, "field 'mSelectTradeListInfo'", LinearLayout.class);
    selectTradeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_add_shop_phone = Utils.findRequiredViewAsType(source, R.id.et_add_shop_phone, "field 'et_add_shop_phone'", EditText.class);
    target.et_add_shop_address = Utils.findRequiredViewAsType(source, R.id.et_add_shop_address, "field 'et_add_shop_address'", EditText.class);
    // The location row is bound twice in effect: once as the LinearLayout field mLlGetLocation and
    // once as a click source kept in getLocationView.
    view = Utils.findRequiredView(source, R.id.ll_get_location, "field 'mLlGetLocation' and method 'onClick'");
    target.mLlGetLocation = Utils.castView(view, R.id.ll_get_location, "field 'mLlGetLocation'", LinearLayout.class);
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_add_shop_latitude = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_latitude, "field 'tv_add_shop_latitude'", TextView.class);
    target.tv_add_shop_longitude = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_longitude, "field 'tv_add_shop_longitude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_shop_submit, "field 'btnAddShopSubmit' and method 'onClick'");
    target.btnAddShopSubmit = Utils.castView(view, R.id.btn_add_shop_submit, "field 'btnAddShopSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddShopAddressPicker = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_address_picker, "field 'tvAddShopAddressPicker'", TextView.class);
    // This row is typed as the project's ChildClickableLinearLayout rather than a plain
    // LinearLayout. The cast fails if the layout declares a different class under this id.
    target.llAddShopAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_address, "field 'llAddShopAddress'", ChildClickableLinearLayout.class);
    target.llAddShopPhone = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_phone, "field 'llAddShopPhone'", LinearLayout.class);
    target.ivShopClassify = Utils.findRequiredViewAsType(source, R.id.iv_shop_classify, "field 'ivShopClassify'", ImageView.class);
    target.etAddShopLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_add_shop_legal_person, "field 'etAddShopLegalPerson'", EditText.class);
    target.llAddShopLegalPerson = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_legal_person, "field 'llAddShopLegalPerson'", LinearLayout.class);
    target.llAreaSelect = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_area_select, "field 'llAreaSelect'", LinearLayout.class);
    target.etMerchantAccount = Utils.findRequiredViewAsType(source, R.id.et_add_shop_merchant_account, "field 'etMerchantAccount'", EditText.class);
    target.etMerchantPwd = Utils.findRequiredViewAsType(source, R.id.et_add_shop_merchant_pwd, "field 'etMerchantPwd'", EditText.class);
    target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    // The merchant-account image is both a typed field and a click source. A tap on it reaches the
    // same onClick handler as the buttons.
    view = Utils.findRequiredView(source, R.id.iv_add_shop_merchant_account, "field 'ivMerchantAccount' and method 'onClick'");
    target.ivMerchantAccount = Utils.castView(view, R.id.iv_add_shop_merchant_account, "field 'ivMerchantAccount'", ImageView.class);
    merchantAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZiZhiBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_business_license, "field 'ivZiZhiBusinessLicense'", ImageView.class);
    target.ivZiZhiBusinessLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_business_license_y, "field 'ivZiZhiBusinessLicenseY'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_suc_info = Utils.findRequiredViewAsType(source, R.id.ll_suc_info, "field 'll_suc_info'", LinearLayout.class);
    target.tv_suc_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_suc_shop_name, "field 'tv_suc_shop_name'", TextView.class);
    target.tv_suc_account_name = Utils.findRequiredViewAsType(source, R.id.tv_suc_account_name, "field 'tv_suc_account_name'", TextView.class);
    target.tv_suc_pass = Utils.findRequiredViewAsType(source, R.id.tv_suc_pass, "field 'tv_suc_pass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_suc, "field 'btn_suc' and method 'onClick'");
    target.btn_suc = Utils.castView(view, R.id.btn_suc, "field 'btn_suc'", Button.class);
    sucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fail, "field 'btn_fail' and method 'onClick'");
    target.btn_fail = Utils.castView(view, R.id.btn_fail, "field 'btn_fail'", Button.class);
    failView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next three views are bound only for clicks. The activity never holds them as fields, so
    // the stored View is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.ll_zi_zhi_business_license, "method 'onClick'");
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify_manager, "method 'onClick'");
    classifyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_suc_back, "method 'onClick'");
    sucBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call has already nulled
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddTongchengShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. A repeated or concurrent call therefore fails at
    // the null check instead of clearing fields twice.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even while the
    // activity object itself is still referenced.
    target.mToolbar = null;
    target.et_add_shop_name = null;
    target.tv_shop_classify_info = null;
    target.select_shop_classify_list_info = null;
    target.tv_shop_trade_info = null;
    target.mSelectTradeListInfo = null;
    target.et_add_shop_phone = null;
    target.et_add_shop_address = null;
    target.mLlGetLocation = null;
    target.tv_add_shop_latitude = null;
    target.tv_add_shop_longitude = null;
    target.btnAddShopSubmit = null;
    target.tvAddShopAddressPicker = null;
    target.llAddShopAddress = null;
    target.llAddShopPhone = null;
    target.ivShopClassify = null;
    target.etAddShopLegalPerson = null;
    target.llAddShopLegalPerson = null;
    target.llAreaSelect = null;
    target.etMerchantAccount = null;
    target.etMerchantPwd = null;
    target.llMerchant = null;
    target.ivMerchantAccount = null;
    target.ivZiZhiBusinessLicense = null;
    target.ivZiZhiBusinessLicenseY = null;
    target.ll_root = null;
    target.ll_suc_info = null;
    target.tv_suc_shop_name = null;
    target.tv_suc_account_name = null;
    target.tv_suc_pass = null;
    target.btn_suc = null;
    target.btn_fail = null;

    // Each listener captures the activity, so removing them breaks the reference from the views
    // back to it. Removing them before nulling each field also keeps the references needed for the
    // call.
    selectShopClassifyListView.setOnClickListener(null);
    selectShopClassifyListView = null;
    selectTradeListView.setOnClickListener(null);
    selectTradeListView = null;
    getLocationView.setOnClickListener(null);
    getLocationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    merchantAccountView.setOnClickListener(null);
    merchantAccountView = null;
    sucView.setOnClickListener(null);
    sucView = null;
    failView.setOnClickListener(null);
    failView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    classifyManagerView.setOnClickListener(null);
    classifyManagerView = null;
    sucBackView.setOnClickListener(null);
    sucBackView = null;
  }
}
