/*
 * Looks up each view that DuiZhangDetialActivity needs inside a root view, stores it in the
 * matching field of that activity, and undoes this on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, and the two-argument constructor does the lookups.
 * Three image views also get a click listener that forwards to the activity's onClick. Those views
 * are kept in this object's own fields so unbind can detach the listeners after the activity
 * fields are cleared. The target is set once in the constructor and nulled by the first unbind.
 */
package com.velnora.lewaimai.shop.function.financial;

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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class DuiZhangDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private DuiZhangDetialActivity target;

  /**
   * Held only so unbind can remove the click listener from the income arrow, because the activity
   * field pointing at the same view is nulled first.
   */
  private View viewShangjiaIncome;

  private View viewShangjiaDetail;

  private View viewFujiaDetail;

  @UiThread
  public DuiZhangDetialActivity_ViewBinding(DuiZhangDetialActivity target) {
    // Delegates with the window's decor view as root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiZhangDetialActivity_ViewBinding(final DuiZhangDetialActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, with the quoted description, when the id is missing from
    // source or the view is not of the given class. A layout that lacks any of these ids therefore
    // stops construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_yingde = Utils.findRequiredViewAsType(source, R.id.tv_yingde, "field 'tv_yingde'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_shangjia_income = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_income, "field 'tv_shangjia_income'", TextView.class);
    // Click targets are fetched as a plain View first because the same reference is both cast into
    // the activity field and kept locally for listener removal. The description names onClick so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_shangjia_income, "field 'iv_shangjia_income' and method 'onClick'");
    target.iv_shangjia_income = Utils.castView(view, R.id.iv_shangjia_income, "field 'iv_shangjia_income'", ImageView.class);
    viewShangjiaIncome = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // re-enable, so a fast double tap reaches the activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shangjia_income = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_income, "field 'll_shangjia_income'", LinearLayout.class);
    target.tv_dabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tv_dabao'", TextView.class);
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
    target.tv_zengzhi = Utils.findRequiredViewAsType(source, R.id.tv_zengzhi, "field 'tv_zengzhi'", TextView.class);
    target.tv_yushe = Utils.findRequiredViewAsType(source, R.id.tv_yushe, "field 'tv_yushe'", TextView.class);
    target.tv_shangjia_detail = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_detail, "field 'tv_shangjia_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shangjia_detail, "field 'iv_shangjia_detail' and method 'onClick'");
    target.iv_shangjia_detail = Utils.castView(view, R.id.iv_shangjia_detail, "field 'iv_shangjia_detail'", ImageView.class);
    viewShangjiaDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shangjia_detail = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_detail, "field 'll_shangjia_detail'", LinearLayout.class);
    target.tv_manjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tv_manjian'", TextView.class);
    target.tv_shoudan = Utils.findRequiredViewAsType(source, R.id.tv_shoudan, "field 'tv_shoudan'", TextView.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", TextView.class);
    target.tv_youhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tv_youhuiquan'", TextView.class);
    target.tv_huiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tv_huiyuan'", TextView.class);
    target.tv_xinke = Utils.findRequiredViewAsType(source, R.id.tv_xinke, "field 'tv_xinke'", TextView.class);
    target.tv_jianpeisong = Utils.findRequiredViewAsType(source, R.id.tv_jianpeisong, "field 'tv_jianpeisong'", TextView.class);
    target.tv_pingtai_total = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_total, "field 'tv_pingtai_total'", TextView.class);
    target.tv_pingtai_fujia = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_fujia, "field 'tv_pingtai_fujia'", TextView.class);
    // This is the third clickable view; the activity's onClick receives the tapped view and must
    // tell the three apart by id.
    view = Utils.findRequiredView(source, R.id.iv_fujia_detail, "field 'iv_fujia_detail' and method 'onClick'");
    target.iv_fujia_detail = Utils.castView(view, R.id.iv_fujia_detail, "field 'iv_fujia_detail'", ImageView.class);
    viewFujiaDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_fujia_detail = Utils.findRequiredViewAsType(source, R.id.ll_fujia_detail, "field 'll_fujia_detail'", LinearLayout.class);
    target.tv_fujia_type = Utils.findRequiredViewAsType(source, R.id.tv_fujia_type, "field 'tv_fujia_type'", TextView.class);
    target.tv_fujia = Utils.findRequiredViewAsType(source, R.id.tv_fujia, "field 'tv_fujia'", TextView.class);
    target.ll_hide_fencheng = Utils.findRequiredViewAsType(source, R.id.ll_hide_fencheng, "field 'll_hide_fencheng'", LinearLayout.class);
    target.tv_shangjia_shouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_shouxufei, "field 'tv_shangjia_shouxufei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiZhangDetialActivity target = this.target;
    // Checking before clearing makes a second unbind fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above rejects any repeat call from
    // this point on.
    this.target = null;

    target.toolbar = null;
    target.tv_order_no = null;
    target.tv_order_type = null;
    target.tv_time = null;
    target.tv_yingde = null;
    target.tv_yuanjia = null;
    target.tv_shangjia_income = null;
    target.iv_shangjia_income = null;
    target.ll_shangjia_income = null;
    target.tv_dabao = null;
    target.tv_peisong = null;
    target.tv_zengzhi = null;
    target.tv_yushe = null;
    target.tv_shangjia_detail = null;
    target.iv_shangjia_detail = null;
    target.ll_shangjia_detail = null;
    target.tv_manjian = null;
    target.tv_shoudan = null;
    target.tv_zhekou = null;
    target.tv_youhuiquan = null;
    target.tv_huiyuan = null;
    target.tv_xinke = null;
    target.tv_jianpeisong = null;
    target.tv_pingtai_total = null;
    target.tv_pingtai_fujia = null;
    target.iv_fujia_detail = null;
    target.ll_fujia_detail = null;
    target.tv_fujia_type = null;
    target.tv_fujia = null;
    target.ll_hide_fencheng = null;
    target.tv_shangjia_shouxufei = null;

    // Listeners are removed through the locally kept views because the activity fields were nulled
    // above. Afterwards the views no longer hold the anonymous listeners, which reference the
    // target.
    viewShangjiaIncome.setOnClickListener(null);
    viewShangjiaIncome = null;
    viewShangjiaDetail.setOnClickListener(null);
    viewShangjiaDetail = null;
    viewFujiaDetail.setOnClickListener(null);
    viewFujiaDetail = null;
  }
}
