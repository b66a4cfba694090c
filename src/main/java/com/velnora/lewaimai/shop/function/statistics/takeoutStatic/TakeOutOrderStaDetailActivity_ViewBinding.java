/*
 * Connects TakeOutOrderStaDetailActivity's @BindView fields to views from its layout and later
 * disconnects them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id in source with Utils.findRequiredViewAsType and
 * assigns the result to the matching field. unbind sets those fields back to null and works only
 * once per binding.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TakeOutOrderStaDetailActivity_ViewBinding implements Unbinder {
    private TakeOutOrderStaDetailActivity target;

    @UiThread
    public TakeOutOrderStaDetailActivity_ViewBinding(TakeOutOrderStaDetailActivity target) {
        // Uses the decor view as the root, so the content view must already be set, as initView
        // does before ButterKnife.bind(this).
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeOutOrderStaDetailActivity_ViewBinding(TakeOutOrderStaDetailActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type; the quoted field name is used in the
        // failure message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
        target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
        target.xlv_statistics_result = Utils.findRequiredViewAsType(source, R.id.xlv_statistics_result, "field 'xlv_statistics_result'", PullToRefreshListView.class);
        target.tv_success_total = Utils.findRequiredViewAsType(source, R.id.tv_success_total, "field 'tv_success_total'", TextView.class);
        target.tv_fail_total = Utils.findRequiredViewAsType(source, R.id.tv_fail_total, "field 'tv_fail_total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeOutOrderStaDetailActivity target = this.target;
        // target is nulled straight after this check, so a second unbind throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, which is why callers such as
        // onRequestComplete check for null.
        target.mToolbar = null;
        target.tv_shop_name = null;
        target.tv_statis_time = null;
        target.tv_time = null;
        target.tv_success = null;
        target.tv_fail = null;
        target.ll_tip = null;
        target.xlv_statistics_result = null;
        target.tv_success_total = null;
        target.tv_fail_total = null;
    }
}
