/*
 * Binds AccountInfoActivity's views into its fields and routes taps on five views to the
 * activity's single onClick(View) method; unbind later undoes both steps. The constructor finds
 * each view by id under a root view and casts it to the field's declared type. For each clickable
 * view it also keeps a private reference, so unbind can detach that view's listener. The binding
 * must be built after the activity's content view is set, and unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind detects that it has
   * already been called.
   */
  private AccountInfoActivity target;

  /**
   * The five stored click views exist only so unbind can clear their listeners. tv_bind and
   * tv_change_card have no field on the activity, so these are the only references kept to them.
   */
  private View viewTvAlipay;

  private View viewTvYinhang;

  private View viewTvLingqian;

  private View viewTvBind;

  private View viewTvChangeCard;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // The window's decor view is the search root, so every id below must already be in the
    // inflated content. A missing id makes the lookup throw IllegalStateException, and the message
    // uses the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. A type mismatch between the
    // layout and the field therefore fails here, when the binding is built, and not later when the
    // field is used.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvOpenCountTo = Utils.findRequiredViewAsType(source, R.id.tv_open_count_to, "field 'mTvOpenCountTo'", TextView.class);
    target.mTvBelongBank = Utils.findRequiredViewAsType(source, R.id.tv_belong_bank, "field 'mTvBelongBank'", TextView.class);
    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'mTvAcount'", TextView.class);
    target.mTvAcountName = Utils.findRequiredViewAsType(source, R.id.tv_acount_name, "field 'mTvAcountName'", TextView.class);
    target.mTvOpenBranch = Utils.findRequiredViewAsType(source, R.id.tv_open_branch, "field 'mTvOpenBranch'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", RelativeLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", LinearLayout.class);
    // A clickable view is fetched uncast first. The same View object can then take the listener
    // and be stored, and afterwards it is cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tv_alipay' and method 'onClick'");
    target.tv_alipay = Utils.castView(view, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    viewTvAlipay = view;
    // The debouncing listener drops a rapid repeat tap before it reaches onClick. The activity
    // tells the five clickable views apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yinhang, "field 'tv_yinhang' and method 'onClick'");
    target.tv_yinhang = Utils.castView(view, R.id.tv_yinhang, "field 'tv_yinhang'", TextView.class);
    viewTvYinhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lingqian, "field 'tv_lingqian' and method 'onClick'");
    target.tv_lingqian = Utils.castView(view, R.id.tv_lingqian, "field 'tv_lingqian'", TextView.class);
    viewTvLingqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    target.tv_change_bind = Utils.findRequiredViewAsType(source, R.id.tv_change_bind, "field 'tv_change_bind'", TextView.class);
    target.tvZhifubaoName = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_name, "field 'tvZhifubaoName'", TextView.class);
    target.tvZhifubaoAccount = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_account, "field 'tvZhifubaoAccount'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    // This view gets a listener but no field, so the activity can recognise it only by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_card, "method 'onClick'");
    viewTvChangeCard = view;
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
    AccountInfoActivity target = this.target;
    // A second call fails here, before it can reach the click views below, which were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be garbage-collected even if the
    // activity object outlives it.
    target.mToolbar = null;
    target.mTvOpenCountTo = null;
    target.mTvBelongBank = null;
    target.mTvAcount = null;
    target.mTvAcountName = null;
    target.mTvOpenBranch = null;
    target.ll_one = null;
    target.ll_two = null;
    target.tv_check = null;
    target.tv_alipay = null;
    target.tv_name = null;
    target.tv_yinhang = null;
    target.tv_lingqian = null;
    target.tv_tips = null;
    target.ll_four = null;
    target.tv_change_bind = null;
    target.tvZhifubaoName = null;
    target.tvZhifubaoAccount = null;
    target.llThree = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured as target.
    viewTvAlipay.setOnClickListener(null);
    viewTvAlipay = null;
    viewTvYinhang.setOnClickListener(null);
    viewTvYinhang = null;
    viewTvLingqian.setOnClickListener(null);
    viewTvLingqian = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewTvChangeCard.setOnClickListener(null);
    viewTvChangeCard = null;
  }
}
