/*
 * Attaches AddShopActivity's 26 view fields and its click handler to the views of its layout, and
 * detaches them again in unbind. The constructor looks up every view under the given root. Five of
 * those views also get a DebouncingOnClickListener that passes the clicked view to target.onClick,
 * so one handler serves all five and has to tell them apart by id. Those five views are also held
 * in fields, because unbind needs them to remove the listeners after it has nulled the activity's
 * fields.
 */
package com.velnora.lewaimai.shop.function.shop;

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

public class AddShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which marks the bindings as cleared.
   */
  private AddShopActivity target;

  /**
   * Views that carry a click listener, kept only so that unbind can detach it.
   */
  private View viewSelectShopClassify;

  private View viewSelectTrade;

  private View viewGetLocation;

  private View viewSubmit;

  private View viewMerchantAccount;

  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target) {
    // Binds against the activity's decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so every view here is required.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_add_shop_tag = Utils.findRequiredViewAsType(source, R.id.et_add_shop_tag, "field 'et_add_shop_tag'", EditText.class);
    target.et_add_shop_name = Utils.findRequiredViewAsType(source, R.id.et_add_shop_name, "field 'et_add_shop_name'", EditText.class);
    target.tv_shop_classify_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_classify_info, "field 'tv_shop_classify_info'", TextView.class);
    // Clickable views are looked up with findRequiredView, cast separately, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.select_shop_classify_list_info, "field 'select_shop_classify_list_info' and method 'onClick'");
    target.select_shop_classify_list_info = Utils.castView(view, R.id.select_shop_classify_list_info, "field 'select_shop_classify_list_info'", LinearLayout.class);
    viewSelectShopClassify = view;
    // The debouncing listener drops rapid repeat clicks. It passes the click on with the view, so
    // onClick can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_trade_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_trade_info, "field 'tv_shop_trade_info'", TextView.class);
    // The field name differs from the id: select_trade_list_info fills mSelectTradeListInfo, and
    // ll_get_location below fills mLlGetLocation.
    view = Utils.findRequiredView(source, R.id.select_trade_list_info, "field 'mSelectTradeListInfo' and method 'onClick'");
    target.mSelectTradeListInfo = Utils.castView(view, R.id.select_trade_list_info, "field 'mSelectTradeListInfo'", LinearLayout.class);
    viewSelectTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.et_add_shop_phone = Utils.findRequiredViewAsType(source, R.id.et_add_shop_phone, "field 'et_add_shop_phone'", EditText.class);
    target.et_add_shop_address = Utils.findRequiredViewAsType(source, R.id.et_add_shop_address, "field 'et_add_shop_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_get_location, "field 'mLlGetLocation' and method 'onClick'");
    target.mLlGetLocation = Utils.castView(view, R.id.ll_get_location, "field 'mLlGetLocation'", LinearLayout.class);
    viewGetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.tv_add_shop_latitude = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_latitude, "field 'tv_add_shop_latitude'", TextView.class);
    target.tv_add_shop_longitude = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_longitude, "field 'tv_add_shop_longitude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_shop_submit, "field 'btnAddShopSubmit' and method 'onClick'");
    target.btnAddShopSubmit = Utils.castView(view, R.id.btn_add_shop_submit, "field 'btnAddShopSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddShopAddressPicker = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_address_picker, "field 'tvAddShopAddressPicker'", TextView.class);
    // The address row is cast to ChildClickableLinearLayout rather than a plain LinearLayout, so
    // the layout must declare that type for the cast to succeed.
    target.llAddShopAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_address, "field 'llAddShopAddress'", ChildClickableLinearLayout.class);
    target.llAddShopPhone = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_phone, "field 'llAddShopPhone'", LinearLayout.class);
    target.ivShopClassify = Utils.findRequiredViewAsType(source, R.id.iv_shop_classify, "field 'ivShopClassify'", ImageView.class);
    target.llAddShopPhoneDec = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_phone_dec, "field 'llAddShopPhoneDec'", LinearLayout.class);
    target.etAddShopLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_add_shop_legal_person, "field 'etAddShopLegalPerson'", EditText.class);
    target.llAddShopLegalPerson = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_legal_person, "field 'llAddShopLegalPerson'", LinearLayout.class);
    target.llAddShopLegalPersonDec = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_legal_person_dec, "field 'llAddShopLegalPersonDec'", LinearLayout.class);
    // The id and the field differ here: ll_add_shop_area_select fills llAreaSelect.
    target.llAreaSelect = Utils.findRequiredViewAsType(source, R.id.ll_add_shop_area_select, "field 'llAreaSelect'", LinearLayout.class);
    target.etMerchantAccount = Utils.findRequiredViewAsType(source, R.id.et_add_shop_merchant_account, "field 'etMerchantAccount'", EditText.class);
    target.etMerchantPwd = Utils.findRequiredViewAsType(source, R.id.et_add_shop_merchant_pwd, "field 'etMerchantPwd'", EditText.class);
    target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    // The fifth and last clickable view, routed to onClick like the other four.
    view = Utils.findRequiredView(source, R.id.iv_add_shop_merchant_account, "field 'ivMerchantAccount' and method 'onClick'");
    target.ivMerchantAccount = Utils.castView(view, R.id.iv_add_shop_merchant_account, "field 'ivMerchantAccount'", ImageView.class);
    viewMerchantAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 26 fields the constructor assigned, in the same order, so the activity no
    // longer holds references to the views.
    target.mToolbar = null;
    target.et_add_shop_tag = null;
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
    target.llAddShopPhoneDec = null;
    target.etAddShopLegalPerson = null;
    target.llAddShopLegalPerson = null;
    target.llAddShopLegalPersonDec = null;
    target.llAreaSelect = null;
    target.etMerchantAccount = null;
    target.etMerchantPwd = null;
    target.llMerchant = null;
    target.ivMerchantAccount = null;

    // Listeners are removed from the kept views so they stop calling into the activity, and then
    // those references are dropped.
    viewSelectShopClassify.setOnClickListener(null);
    viewSelectShopClassify = null;
    viewSelectTrade.setOnClickListener(null);
    viewSelectTrade = null;
    viewGetLocation.setOnClickListener(null);
    viewGetLocation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewMerchantAccount.setOnClickListener(null);
    viewMerchantAccount = null;
  }
}
