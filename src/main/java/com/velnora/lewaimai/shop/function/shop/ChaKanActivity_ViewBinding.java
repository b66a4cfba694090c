/*
 * Binds ChaKanActivity's view fields using Butter Knife, using resource ids looked up in a source
 * view tree. The constructor assigns every field and attaches debounced click listeners to nine
 * views, all of which call the activity's single onClick method. The binding keeps its own
 * references to the activity and to those nine clickable views, so that unbind can later null the
 * activity's fields and detach the listeners. The expected order is to construct once after the
 * layout is in place, then unbind once. A second unbind throws.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Holds only what unbind needs. The activity reference doubles as the "still bound" flag, and the
 * nine View fields are the views that received listeners.
 */
public class ChaKanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind nulls it first, and a null value means the
   * bindings were already cleared.
   */
  private ChaKanActivity activity;

  /**
   * These duplicate the activity's TextView fields on purpose. Unbind nulls the activity's fields
   * before clearing listeners, so it needs its own handles to reach the same views.
   */
  private View licenseView;
  private View safeLicenseView;
  private View zizhiOneView;
  private View zizhiTwoView;
  private View zizhiThreeView;
  private View auditCancelView;
  private View auditSureView;
  private View zizhiFourView;
  private View zizhiFiveView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must therefore
   * already be set, or the required lookups below cannot find their ids.
   */
  @UiThread
  public ChaKanActivity_ViewBinding(ChaKanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaKanActivity_ViewBinding(final ChaKanActivity target, View source) {
    this.activity = target;

    // Scratch variable reused for each find, cast and listener sequence. It is reassigned before
    // every use, so no listener sees a stale view.
    View view;
    // The quoted strings only describe the binding for error messages when a required view is
    // missing or has the wrong type. They do not affect the lookup itself.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopName'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvBangPhone = Utils.findRequiredViewAsType(source, R.id.tv_bang_phone, "field 'tvBangPhone'", TextView.class);
    // Clickable views are bound in two steps, an untyped find and then a cast, because the same
    // View is also kept in a field here and given a listener. The description names both the field
    // and the method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.tv_license, "field 'tvLicense' and method 'onClick'");
    target.tvLicense = Utils.castView(view, R.id.tv_license, "field 'tvLicense'", TextView.class);
    licenseView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on a document
    // link triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same target.onClick with the clicked view. The activity
        // tells the nine sources apart by the view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_license, "field 'tvSafeLicense' and method 'onClick'");
    target.tvSafeLicense = Utils.castView(view, R.id.tv_safe_license, "field 'tvSafeLicense'", TextView.class);
    safeLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zizhi_one, "field 'tvZizhiOne' and method 'onClick'");
    target.tvZizhiOne = Utils.castView(view, R.id.tv_zizhi_one, "field 'tvZizhiOne'", TextView.class);
    zizhiOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zizhi_two, "field 'tvZizhiTwo' and method 'onClick'");
    target.tvZizhiTwo = Utils.castView(view, R.id.tv_zizhi_two, "field 'tvZizhiTwo'", TextView.class);
    zizhiTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zizhi_three, "field 'tvZizhiThree' and method 'onClick'");
    target.tvZizhiThree = Utils.castView(view, R.id.tv_zizhi_three, "field 'tvZizhiThree'", TextView.class);
    zizhiThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only fields get a single typed lookup and no listener, so the binding keeps no
    // reference to them and unbind only nulls the activity's copy.
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvAccountAddress = Utils.findRequiredViewAsType(source, R.id.tv_account_address, "field 'tvAccountAddress'", TextView.class);
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvChoucheng = Utils.findRequiredViewAsType(source, R.id.tv_choucheng, "field 'tvChoucheng'", TextView.class);
    target.tvDeliveryShop = Utils.findRequiredViewAsType(source, R.id.tv_delivery_shop, "field 'tvDeliveryShop'", TextView.class);
    target.tvDeliveryPlatform = Utils.findRequiredViewAsType(source, R.id.tv_delivery_platform, "field 'tvDeliveryPlatform'", TextView.class);
    target.tvDabaoShop = Utils.findRequiredViewAsType(source, R.id.tv_dabao_shop, "field 'tvDabaoShop'", TextView.class);
    target.tvDabaoPlatform = Utils.findRequiredViewAsType(source, R.id.tv_dabao_platform, "field 'tvDabaoPlatform'", TextView.class);
    target.tvAddServiceShop = Utils.findRequiredViewAsType(source, R.id.tv_addService_shop, "field 'tvAddServiceShop'", TextView.class);
    target.tvAddServicePlatform = Utils.findRequiredViewAsType(source, R.id.tv_addService_platform, "field 'tvAddServicePlatform'", TextView.class);
    target.tvYusheShop = Utils.findRequiredViewAsType(source, R.id.tv_yushe_shop, "field 'tvYusheShop'", TextView.class);
    target.tvYushePlatform = Utils.findRequiredViewAsType(source, R.id.tv_yushe_platform, "field 'tvYushePlatform'", TextView.class);
    // Container layouts are bound as LinearLayout. A layout id that exists but refers to a
    // different view type fails the type check here.
    target.llExamineRegion = Utils.findRequiredViewAsType(source, R.id.ll_examine_region, "field 'llExamineRegion'", LinearLayout.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    // The cancel and confirm audit buttons use the same find, cast and listen pattern, so their
    // clicks also arrive in target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_audit_cancle_btn, "field 'tvAuditCancleBtn' and method 'onClick'");
    target.tvAuditCancleBtn = Utils.castView(view, R.id.tv_audit_cancle_btn, "field 'tvAuditCancleBtn'", TextView.class);
    auditCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit_sure_btn, "field 'tvAuditSureBtn' and method 'onClick'");
    target.tvAuditSureBtn = Utils.castView(view, R.id.tv_audit_sure_btn, "field 'tvAuditSureBtn'", TextView.class);
    auditSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    // The fourth and fifth items are bound alongside their LinearLayout rows. Both the text view
    // and the row are required, so each id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_zizhi_four, "field 'tvZizhiFour' and method 'onClick'");
    target.tvZizhiFour = Utils.castView(view, R.id.tv_zizhi_four, "field 'tvZizhiFour'", TextView.class);
    zizhiFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llChakanZizhiFour = Utils.findRequiredViewAsType(source, R.id.ll_chakan_zizhi_four, "field 'llChakanZizhiFour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zizhi_five, "field 'tvZizhiFive' and method 'onClick'");
    target.tvZizhiFive = Utils.castView(view, R.id.tv_zizhi_five, "field 'tvZizhiFive'", TextView.class);
    zizhiFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llChakanZizhiFive = Utils.findRequiredViewAsType(source, R.id.ll_chakan_zizhi_five, "field 'llChakanZizhiFive'", LinearLayout.class);
    // The last three fields keep the activity's snake_case names, and the description strings
    // mirror them.
    target.ll_service_fee = Utils.findRequiredViewAsType(source, R.id.ll_service_fee, "field 'll_service_fee'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.ll_ticheng = Utils.findRequiredViewAsType(source, R.id.ll_ticheng, "field 'll_ticheng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaKanActivity target = this.activity;
    // Guards against a second call. After the first unbind the activity reference is null, so
    // repeating the call fails fast instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a call that fails partway still leaves the binding
    // marked as unbound.
    this.activity = null;

    // Nulling every bound field lets the views be released with the activity. Any activity code
    // that reads these fields after unbind will see null.
    target.toolbar = null;
    target.tvShopName = null;
    target.tvShopType = null;
    target.tvIndustryType = null;
    target.tvShopAddress = null;
    target.tvBangPhone = null;
    target.tvLicense = null;
    target.tvSafeLicense = null;
    target.tvZizhiOne = null;
    target.tvZizhiTwo = null;
    target.tvZizhiThree = null;
    target.tvBankType = null;
    target.tvAccountAddress = null;
    target.tvBankBranch = null;
    target.tvAccountName = null;
    target.tvCardNo = null;
    target.tvChoucheng = null;
    target.tvDeliveryShop = null;
    target.tvDeliveryPlatform = null;
    target.tvDabaoShop = null;
    target.tvDabaoPlatform = null;
    target.tvAddServiceShop = null;
    target.tvAddServicePlatform = null;
    target.tvYusheShop = null;
    target.tvYushePlatform = null;
    target.llExamineRegion = null;
    target.llSubmit = null;
    target.tvAuditCancleBtn = null;
    target.tvAuditSureBtn = null;
    target.tvTips = null;
    target.tvAuditStatus = null;
    target.tvZizhiFour = null;
    target.llChakanZizhiFour = null;
    target.tvZizhiFive = null;
    target.llChakanZizhiFive = null;
    target.ll_service_fee = null;
    target.ll_service = null;
    target.ll_ticheng = null;

    // Removing each listener drops the anonymous instances that captured target, so the views can
    // no longer call into the activity. The local handles are then cleared as well.
    licenseView.setOnClickListener(null);
    licenseView = null;
    safeLicenseView.setOnClickListener(null);
    safeLicenseView = null;
    zizhiOneView.setOnClickListener(null);
    zizhiOneView = null;
    zizhiTwoView.setOnClickListener(null);
    zizhiTwoView = null;
    zizhiThreeView.setOnClickListener(null);
    zizhiThreeView = null;
    auditCancelView.setOnClickListener(null);
    auditCancelView = null;
    auditSureView.setOnClickListener(null);
    auditSureView = null;
    zizhiFourView.setOnClickListener(null);
    zizhiFourView = null;
    zizhiFiveView.setOnClickListener(null);
    zizhiFiveView = null;
  }
}
