/*
 * Connects a Mine5Fragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores fourteen of them in the fragment's fields. It also attaches a
 * click listener to eight views that forwards every click to the fragment's single onClick method.
 * Those eight views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once; afterwards the fragment's view fields and the stored
 * listener views are all null.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

public class Mine5Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private Mine5Fragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can remove their
   * listeners even though three of them have no field in the fragment.
   */
  private View viewChangepsd;

  private View viewAd;

  private View viewBusinessAd;

  private View viewYuncanRecord;

  private View viewInsure;

  private View viewSetting;

  private View viewMsg;

  private View viewOut;

  /**
   * Must run on the UI thread. Each findRequired call throws IllegalStateException, naming the
   * field or method from its description string, when the id is absent from source. A layout
   * missing any of these ids therefore fails here rather than later.
   */
  @UiThread
  public Mine5Fragment_ViewBinding(final Mine5Fragment target, View source) {
    this.target = target;

    View view;
    target.iv_shop_logo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'iv_shop_logo'", MyircleImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_level = Utils.findRequiredViewAsType(source, R.id.tv_shop_level, "field 'tv_shop_level'", TextView.class);
    target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
    // Views that are both a field and a click target are fetched as a plain View first and then
    // cast for the field. The same reference can then be stored for unbinding and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_changepsd, "field 'mLlChangepsd' and method 'onClick'");
    target.mLlChangepsd = Utils.castView(view, R.id.ll_changepsd, "field 'mLlChangepsd'", LinearLayout.class);
    viewChangepsd = view;
    // DebouncingOnClickListener drops a click that follows another too closely. It passes the
    // clicked view on, so the shared onClick can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    viewAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_ad, "field 'ivBusinessAd' and method 'onClick'");
    target.ivBusinessAd = Utils.castView(view, R.id.iv_business_ad, "field 'ivBusinessAd'", ImageView.class);
    viewBusinessAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.red_dot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'red_dot'", TextView.class);
    target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    target.tv_yiyun = Utils.findRequiredViewAsType(source, R.id.tv_yiyun, "field 'tv_yiyun'", TextView.class);
    target.ll_jilu = Utils.findRequiredViewAsType(source, R.id.ll_jilu, "field 'll_jilu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yuncan_record, "field 'll_yuncan_record' and method 'onClick'");
    target.ll_yuncan_record = Utils.castView(view, R.id.ll_yuncan_record, "field 'll_yuncan_record'", LinearLayout.class);
    viewYuncanRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insure, "field 'll_insure' and method 'onClick'");
    target.ll_insure = Utils.castView(view, R.id.ll_insure, "field 'll_insure'", LinearLayout.class);
    viewInsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_insure = Utils.findRequiredViewAsType(source, R.id.tv_insure, "field 'tv_insure'", TextView.class);
    // The settings, message and tv_out views receive only the click handler; the fragment has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_settting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClick'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onClick'");
    viewOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine5Fragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the views so the old view hierarchy is not kept
    // reachable through the fragment.
    target.iv_shop_logo = null;
    target.tv_shop_name = null;
    target.tv_shop_level = null;
    target.tv_due_date = null;
    target.mLlChangepsd = null;
    target.iv_ad = null;
    target.ivBusinessAd = null;
    target.red_dot = null;
    target.tv_wait = null;
    target.tv_yiyun = null;
    target.ll_jilu = null;
    target.ll_yuncan_record = null;
    target.ll_insure = null;
    target.tv_insure = null;

    // Each anonymous listener captures target, so removing the listeners stops a view that
    // outlives this binding from keeping the fragment reachable.
    viewChangepsd.setOnClickListener(null);
    viewChangepsd = null;
    viewAd.setOnClickListener(null);
    viewAd = null;
    viewBusinessAd.setOnClickListener(null);
    viewBusinessAd = null;
    viewYuncanRecord.setOnClickListener(null);
    viewYuncanRecord = null;
    viewInsure.setOnClickListener(null);
    viewInsure = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewOut.setOnClickListener(null);
    viewOut = null;
  }
}
