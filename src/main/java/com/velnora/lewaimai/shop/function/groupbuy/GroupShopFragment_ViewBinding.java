/*
 * Binds GroupShopFragment's three menu rows from its inflated root and routes each row's clicks to
 * the fragment's onClick through DebouncingOnClickListener. The row views are also held here so
 * unbind can detach their listeners after nulling the fragment's fields; unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class GroupShopFragment_ViewBinding implements Unbinder {

    private GroupShopFragment target;

    @UiThread
    public GroupShopFragment_ViewBinding(final GroupShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row id is missing; castView then checks that it is a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_basic, "field 'll_basic' and method 'onClick'");
        target.ll_basic = Utils.castView(view, R.id.ll_basic,
                "field 'll_basic'", LinearLayout.class);
        llBasicView = view;
        // Debounced so rapid repeat taps do not start the same activity twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_income, "field 'll_income' and method 'onClick'");
        target.ll_income = Utils.castView(view, R.id.ll_income,
                "field 'll_income'", LinearLayout.class);
        llIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'onClick'");
        target.ll_shop = Utils.castView(view, R.id.ll_shop,
                "field 'll_shop'", LinearLayout.class);
        llShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Held only so unbind can clear these rows' click listeners.
     */
    private View llBasicView;
    private View llIncomeView;
    private View llShopView;

    @Override
    @CallSuper
    public void unbind() {
        GroupShopFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_basic = null;
        target.ll_income = null;
        target.ll_shop = null;

        // Clearing the listeners drops their references to the fragment once its views are
        // destroyed.
        llBasicView.setOnClickListener(null);
        llBasicView = null;
        llIncomeView.setOnClickListener(null);
        llIncomeView = null;
        llShopView.setOnClickListener(null);
        llShopView = null;
    }
}
