/*
 * Connects a DuiZhangInfoActivity's view fields to the views with matching ids, sends clicks on
 * four of them to the activity's onClick, and undoes all of this in unbind. The constructor looks
 * up each view under the source root and casts it to the field's declared type. It also keeps the
 * four clickable views in private fields so that unbind can remove their listeners. All four
 * listeners call the same target.onClick with the clicked view. Call unbind once, after
 * construction: it clears target first, so a second call throws.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Owns one activity from construction until unbind, and holds a reference to it for that whole
 * time.
 */
public class DuiZhangInfoActivity_ViewBinding implements Unbinder {
  private DuiZhangInfoActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners from tv_income,
   * tv_detail, iv_shangjia_income and iv_shangjia_detail.
   */
  private View tvIncomeView;
  private View tvDetailView;
  private View ivShangjiaIncomeView;
  private View ivShangjiaDetailView;

  @UiThread
  public DuiZhangInfoActivity_ViewBinding(DuiZhangInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiZhangInfoActivity_ViewBinding(final DuiZhangInfoActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing under source or the view is not a
    // CustomToolbar. The quoted description goes into that exception's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The lookup is split into find, cast and listener steps because this view is both a field and
    // a click source. The description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_income, "field 'tv_income' and method 'onClick'");
    // Throws if the view found for tv_income is not a TextView.
    target.tv_income = Utils.castView(view, R.id.tv_income, "field 'tv_income'", TextView.class);
    tvIncomeView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been cleared on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the activity's single onClick must tell the four
        // clickable views apart from it.
        target.onClick(v);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = Utils.castView(view1, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    tvDetailView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_income = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ll_detail_1 = Utils.findRequiredViewAsType(source, R.id.ll_detail_1, "field 'll_detail_1'", LinearLayout.class);
    target.tv_yingde = Utils.findRequiredViewAsType(source, R.id.tv_yingde, "field 'tv_yingde'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_shangjia_income = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_income, "field 'tv_shangjia_income'", TextView.class);
    // The same find, cast and listener pattern as tv_income, here for an ImageView.
    View view2 = Utils.findRequiredView(source, R.id.iv_shangjia_income, "field 'iv_shangjia_income' and method 'onClick'");
    target.iv_shangjia_income = Utils.castView(view2, R.id.iv_shangjia_income, "field 'iv_shangjia_income'", ImageView.class);
    ivShangjiaIncomeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_shangjia_income = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_income, "field 'll_shangjia_income'", LinearLayout.class);
    target.tv_dabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tv_dabao'", TextView.class);
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
    target.tv_zengzhi = Utils.findRequiredViewAsType(source, R.id.tv_zengzhi, "field 'tv_zengzhi'", TextView.class);
    target.tv_yushe = Utils.findRequiredViewAsType(source, R.id.tv_yushe, "field 'tv_yushe'", TextView.class);
    target.tv_shangjia_detail = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_detail, "field 'tv_shangjia_detail'", TextView.class);
    View view3 = Utils.findRequiredView(source, R.id.iv_shangjia_detail, "field 'iv_shangjia_detail' and method 'onClick'");
    target.iv_shangjia_detail = Utils.castView(view3, R.id.iv_shangjia_detail, "field 'iv_shangjia_detail'", ImageView.class);
    ivShangjiaDetailView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    target.ll_hide_fencheng = Utils.findRequiredViewAsType(source, R.id.ll_hide_fencheng, "field 'll_hide_fencheng'", LinearLayout.class);
    // After this line every field listed in unbind refers to a live view. Any lookup that fails
    // stops construction with an exception.
    target.tv_shangjia_shouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shangjia_shouxufei, "field 'tv_shangjia_shouxufei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the lines below can still reach
    // the activity.
    DuiZhangInfoActivity target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing first makes this object drop its hold on the activity even though the field resets
    // below happen afterwards.
    this.target = null;

    // From here on, activity code that reads these fields gets null rather than a detached view.
    target.toolbar = null;
    target.tv_income = null;
    target.tv_detail = null;
    target.ll_income = null;
    target.list = null;
    target.ll_detail_1 = null;
    target.tv_yingde = null;
    target.ll_detail = null;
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
    target.ll_hide_fencheng = null;
    target.tv_shangjia_shouxufei = null;

    // Removing each listener releases the anonymous listener, which captures target, from the
    // view. The view field is then nulled too.
    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ivShangjiaIncomeView.setOnClickListener(null);
    ivShangjiaIncomeView = null;
    ivShangjiaDetailView.setOnClickListener(null);
    ivShangjiaDetailView = null;
  }
}
