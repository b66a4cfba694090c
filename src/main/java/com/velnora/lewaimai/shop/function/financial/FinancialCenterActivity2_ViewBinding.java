/*
 * Connects FinancialCenterActivity2's view fields and its onClick handler to the inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id and casts it into the
 * matching activity field where one exists. Each clickable row gets a debouncing listener that
 * forwards to target.onClick. Rows with no field are still looked up and kept here, only so they
 * can be unbound. unbind works once: a second call finds target null and throws.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class FinancialCenterActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FinancialCenterActivity2 target;

  /**
   * The seventeen views that carry click listeners, kept so unbind can detach them. Eight of them
   * have no field on the activity and are reachable only through these references.
   */
  private View shopZhuanView;
  private View shopFenView;
  private View shopFen1View;
  private View fenquZhuanView;
  private View fenquFenView;
  private View fenquFen1View;
  private View shopFadanView;
  private View shopRecordView;
  private View shopDakuanRecordView;
  private View shopPassView;
  private View fenPassView;
  private View duizhangView;
  private View shopZhanghuView;
  private View fenZhanghuView;
  private View fenRecordView;
  private View fenButieView;
  private View fenDuizhangView;

  @UiThread
  public FinancialCenterActivity2_ViewBinding(FinancialCenterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCenterActivity2_ViewBinding(final FinancialCenterActivity2 target, View source) {
    this.target = target;

    // Views without a click handler are only found and cast to their declared type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    // Reused for each clickable view: it is found untyped, cast into the field if there is one,
    // recorded for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_shop_zhuan, "field 'll_shop_zhuan' and method 'onClick'");
    target.ll_shop_zhuan = Utils.castView(view, R.id.ll_shop_zhuan, "field 'll_shop_zhuan'", LinearLayout.class);
    shopZhuanView = view;
    // The debouncing listener drops clicks that arrive right after a previous one, so rapid taps
    // do not open the same screen twice. doClick hands the view to onClick, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_fen, "field 'll_shop_fen' and method 'onClick'");
    target.ll_shop_fen = Utils.castView(view, R.id.ll_shop_fen, "field 'll_shop_fen'", LinearLayout.class);
    shopFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_fen1, "field 'll_shop_fen1' and method 'onClick'");
    target.ll_shop_fen1 = Utils.castView(view, R.id.ll_shop_fen1, "field 'll_shop_fen1'", LinearLayout.class);
    shopFen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenqu_zhuan, "field 'll_fenqu_zhuan' and method 'onClick'");
    target.ll_fenqu_zhuan = Utils.castView(view, R.id.ll_fenqu_zhuan, "field 'll_fenqu_zhuan'", LinearLayout.class);
    fenquZhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenqu_fen, "field 'll_fenqu_fen' and method 'onClick'");
    target.ll_fenqu_fen = Utils.castView(view, R.id.ll_fenqu_fen, "field 'll_fenqu_fen'", LinearLayout.class);
    fenquFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenqu_fen1, "field 'll_fenqu_fen1' and method 'onClick'");
    target.ll_fenqu_fen1 = Utils.castView(view, R.id.ll_fenqu_fen1, "field 'll_fenqu_fen1'", LinearLayout.class);
    fenquFen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_jilu_1 has no click handler, so it is bound the same way as the toolbar.
    target.ll_jilu_1 = Utils.findRequiredViewAsType(source, R.id.ll_jilu_1, "field 'll_jilu_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_fadan, "field 'll_shop_fadan' and method 'onClick'");
    target.ll_shop_fadan = Utils.castView(view, R.id.ll_shop_fadan, "field 'll_shop_fadan'", LinearLayout.class);
    shopFadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_record, "field 'll_shop_record' and method 'onClick'");
    target.ll_shop_record = Utils.castView(view, R.id.ll_shop_record, "field 'll_shop_record'", LinearLayout.class);
    shopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_dakuan_record, "field 'll_shop_dakuan_record' and method 'onClick'");
    target.ll_shop_dakuan_record = Utils.castView(view, R.id.ll_shop_dakuan_record, "field 'll_shop_dakuan_record'", LinearLayout.class);
    shopDakuanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows appear in onClick's id list but have no field, so they are only found, stored and
    // given a listener. They must still exist in the layout, or binding fails.
    view = Utils.findRequiredView(source, R.id.ll_shop_pass, "method 'onClick'");
    shopPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fen_pass, "method 'onClick'");
    fenPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duizhang, "method 'onClick'");
    duizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_zhanghu, "method 'onClick'");
    shopZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fen_zhanghu, "method 'onClick'");
    fenZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fen_record, "method 'onClick'");
    fenRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fen_butie, "method 'onClick'");
    fenButieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fen_duizhang, "method 'onClick'");
    fenDuizhangView = view;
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
    FinancialCenterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbind.
    target.toolbar = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_shop_zhuan = null;
    target.ll_shop_fen = null;
    target.ll_shop_fen1 = null;
    target.ll_fenqu_zhuan = null;
    target.ll_fenqu_fen = null;
    target.ll_fenqu_fen1 = null;
    target.ll_jilu_1 = null;
    target.ll_shop_fadan = null;
    target.ll_shop_record = null;
    target.ll_shop_dakuan_record = null;

    // Each listener is removed as well as its reference dropped, because every listener captures
    // target and would keep the activity reachable from the view.
    shopZhuanView.setOnClickListener(null);
    shopZhuanView = null;
    shopFenView.setOnClickListener(null);
    shopFenView = null;
    shopFen1View.setOnClickListener(null);
    shopFen1View = null;
    fenquZhuanView.setOnClickListener(null);
    fenquZhuanView = null;
    fenquFenView.setOnClickListener(null);
    fenquFenView = null;
    fenquFen1View.setOnClickListener(null);
    fenquFen1View = null;
    shopFadanView.setOnClickListener(null);
    shopFadanView = null;
    shopRecordView.setOnClickListener(null);
    shopRecordView = null;
    shopDakuanRecordView.setOnClickListener(null);
    shopDakuanRecordView = null;
    shopPassView.setOnClickListener(null);
    shopPassView = null;
    fenPassView.setOnClickListener(null);
    fenPassView = null;
    duizhangView.setOnClickListener(null);
    duizhangView = null;
    shopZhanghuView.setOnClickListener(null);
    shopZhanghuView = null;
    fenZhanghuView.setOnClickListener(null);
    fenZhanghuView = null;
    fenRecordView.setOnClickListener(null);
    fenRecordView = null;
    fenButieView.setOnClickListener(null);
    fenButieView = null;
    fenDuizhangView.setOnClickListener(null);
    fenDuizhangView = null;
  }
}
