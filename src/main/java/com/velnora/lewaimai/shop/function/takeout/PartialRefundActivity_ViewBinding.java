/*
 * Wires PartialRefundActivity's views into its fields and routes clicks on the commit button and
 * the three reason rows to its onClick. Four views get both a field and a listener, and those
 * views are kept here so unbind can detach their listeners. unbind clears the fields and the
 * listeners, and it may run once.
 */
package com.velnora.lewaimai.shop.function.takeout;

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

public class PartialRefundActivity_ViewBinding implements Unbinder {
  private PartialRefundActivity target;

  /**
   * Views that carry listeners, kept so unbind can remove the listeners after the activity's
   * fields are gone.
   */
  private View commitView;
  private View ll1View;
  private View ll2View;
  private View ll3View;

  @UiThread
  public PartialRefundActivity_ViewBinding(PartialRefundActivity target) {
    // Searches the whole window under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartialRefundActivity_ViewBinding(final PartialRefundActivity target, View source) {
    this.target = target;

    // findRequiredView and castView are split so the same view both fills tv_commit and gets a
    // listener. Either call throws if the id is missing or the type is wrong.
    View commit = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(commit, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = commit;
    // The debouncing listener drops a second tap that arrives before the first has been handed
    // off. It then forwards the view, so onClick can switch on its id.
    commit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ll1 = Utils.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'onClick'");
    target.ll_1 = Utils.castView(ll1, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    ll1View = ll1;
    ll1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    View ll2 = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2' and method 'onClick'");
    target.ll_2 = Utils.castView(ll2, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    ll2View = ll2;
    ll2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    View ll3 = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'onClick'");
    target.ll_3 = Utils.castView(ll3, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    ll3View = ll3;
    ll3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartialRefundActivity target = this.target;
    // A second unbind throws here, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commit = null;
    target.ll_1 = null;
    target.iv_1 = null;
    target.ll_2 = null;
    target.iv_2 = null;
    target.ll_3 = null;
    target.iv_3 = null;
    target.tv_price = null;
    target.ll_goods = null;
    target.mToolbar = null;

    // Detaching releases the anonymous listeners, which hold the activity as target.
    commitView.setOnClickListener(null);
    commitView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
  }
}
