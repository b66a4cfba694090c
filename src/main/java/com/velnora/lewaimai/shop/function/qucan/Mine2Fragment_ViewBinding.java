/*
 * Connects a Mine2Fragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up required views by id under source, casts them into the fragment's fields,
 * and gives twelve clickable views a debouncing listener that forwards to target.onClick. Those
 * twelve views are also kept in this binding's own fields so that unbind can remove their
 * listeners. unbind works once after construction; a second call throws.
 */
package com.velnora.lewaimai.shop.function.qucan;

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

public class Mine2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; the null value marks the bindings as
   * already cleared.
   */
  private Mine2Fragment target;

  /**
   * Views that get a listener are held here, apart from the fragment's fields. Three of them
   * (settings, message, submission history) have no fragment field at all, so unbind needs these
   * references to remove their listeners.
   */
  private View changePsdView;

  private View adView;

  private View businessAdView;

  private View outView;

  private View cardRecordView;

  private View qucanRecordView;

  private View floorView;

  private View insureView;

  private View scanView;

  private View settingView;

  private View msgView;

  private View submitHisView;

  @UiThread
  public Mine2Fragment_ViewBinding(final Mine2Fragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view in turn.
    View view;
    target.iv_shop_logo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'iv_shop_logo'", MyircleImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_level = Utils.findRequiredViewAsType(source, R.id.tv_shop_level, "field 'tv_shop_level'", TextView.class);
    target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
    // The lookup and the cast are done as two separate steps. The raw View is needed both for the
    // typed fragment field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.ll_changepsd, "field 'mLlChangepsd' and method 'onClick'");
    target.mLlChangepsd = Utils.castView(view, R.id.ll_changepsd, "field 'mLlChangepsd'", LinearLayout.class);
    changePsdView = view;
    // The debouncing listener drops a rapid repeat tap, so onClick does not run twice. All twelve
    // listeners call the same target.onClick, so the fragment must tell the source views apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_ad, "field 'ivBusinessAd' and method 'onClick'");
    target.ivBusinessAd = Utils.castView(view, R.id.iv_business_ad, "field 'ivBusinessAd'", ImageView.class);
    businessAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only display data and get no listener, so the binding keeps no reference of its
    // own for them.
    target.red_dot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'red_dot'", TextView.class);
    target.tv_daiqu = Utils.findRequiredViewAsType(source, R.id.tv_daiqu, "field 'tv_daiqu'", TextView.class);
    target.tv_yiqu = Utils.findRequiredViewAsType(source, R.id.tv_yiqu, "field 'tv_yiqu'", TextView.class);
    target.ll_jilu = Utils.findRequiredViewAsType(source, R.id.ll_jilu, "field 'll_jilu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tv_out' and method 'onClick'");
    target.tv_out = Utils.castView(view, R.id.tv_out, "field 'tv_out'", TextView.class);
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_record, "field 'll_card_record' and method 'onClick'");
    target.ll_card_record = Utils.castView(view, R.id.ll_card_record, "field 'll_card_record'", LinearLayout.class);
    cardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qucan_record, "field 'll_qucan_record' and method 'onClick'");
    target.ll_qucan_record = Utils.castView(view, R.id.ll_qucan_record, "field 'll_qucan_record'", LinearLayout.class);
    qucanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_floor, "field 'll_floor' and method 'onClick'");
    target.ll_floor = Utils.castView(view, R.id.ll_floor, "field 'll_floor'", LinearLayout.class);
    floorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit is bound only as a field. The clickable submission-history row is a separate view
    // (ll_submmit_his), bound further down.
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_insure, "field 'll_insure' and method 'onClick'");
    target.ll_insure = Utils.castView(view, R.id.ll_insure, "field 'll_insure'", LinearLayout.class);
    insureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_insure = Utils.findRequiredViewAsType(source, R.id.tv_insure, "field 'tv_insure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'onClick'");
    target.ll_scan = Utils.castView(view, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows have a click handler but no fragment field, so the description names only the
    // method and the view is stored only in settingView.
    view = Utils.findRequiredView(source, R.id.ll_settting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submmit_his, "method 'onClick'");
    submitHisView = view;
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
    Mine2Fragment target = this.target;
    // A repeated unbind fails loudly here, because target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference to the fragment is dropped before its fields are cleared.
    this.target = null;

    // Nulling these fields lets the views be garbage-collected while the fragment object itself
    // stays alive.
    target.iv_shop_logo = null;
    target.tv_shop_name = null;
    target.tv_shop_level = null;
    target.tv_due_date = null;
    target.mLlChangepsd = null;
    target.iv_ad = null;
    target.ivBusinessAd = null;
    target.red_dot = null;
    target.tv_daiqu = null;
    target.tv_yiqu = null;
    target.ll_jilu = null;
    target.tv_out = null;
    target.ll_card_record = null;
    target.ll_qucan_record = null;
    target.ll_floor = null;
    target.tv_submit = null;
    target.ll_insure = null;
    target.tv_insure = null;
    target.ll_scan = null;

    // Each anonymous listener captures target. Removing the listeners stops any view that is still
    // referenced elsewhere from keeping the fragment reachable.
    changePsdView.setOnClickListener(null);
    changePsdView = null;
    adView.setOnClickListener(null);
    adView = null;
    businessAdView.setOnClickListener(null);
    businessAdView = null;
    outView.setOnClickListener(null);
    outView = null;
    cardRecordView.setOnClickListener(null);
    cardRecordView = null;
    qucanRecordView.setOnClickListener(null);
    qucanRecordView = null;
    floorView.setOnClickListener(null);
    floorView = null;
    insureView.setOnClickListener(null);
    insureView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    // These three views are reachable only through the binding, so this is the only place their
    // listeners are removed.
    settingView.setOnClickListener(null);
    settingView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    submitHisView.setOnClickListener(null);
    submitHisView = null;
  }
}
