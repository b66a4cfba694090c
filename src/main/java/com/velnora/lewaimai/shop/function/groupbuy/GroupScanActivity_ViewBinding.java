/*
 * Wires GroupScanActivity to its layout: each annotated field is looked up in a root view and
 * assigned, and clicks on ll_choose_shop, ll_select and tv_sure are routed to the activity's
 * onClick through DebouncingOnClickListener. The three clickable views are kept so unbind can
 * detach their listeners, and unbind clears every field so the activity's views are released; it
 * may run only once.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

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

public class GroupScanActivity_ViewBinding implements Unbinder {

    private GroupScanActivity target;

    @UiThread
    public GroupScanActivity_ViewBinding(GroupScanActivity target) {
        // With no explicit root, the activity window's decor view is used as the lookup source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupScanActivity_ViewBinding(final GroupScanActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout, naming the field in
        // the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                CustomToolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_choose_shop, "field 'll_choose_shop' and method 'onClick'");
        target.ll_choose_shop = Utils.castView(view, R.id.ll_choose_shop,
                "field 'll_choose_shop'", LinearLayout.class);
        // Kept so unbind can remove this view's click listener.
        llChooseShopView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after another, then hands
        // the view to the activity's onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
        target.ll_select = Utils.castView(view, R.id.ll_select,
                "field 'll_select'", LinearLayout.class);
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Header select-all image; the per-row images with the same id sit in ll_info rows
        // inflated later, so lookup here finds the header one.
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select,
                "field 'iv_select'", ImageView.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure,
                "field 'tv_sure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    }

    private View llChooseShopView;
    private View llSelectView;
    private View tvSureView;

    @Override
    @CallSuper
    public void unbind() {
        GroupScanActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.ll_choose_shop = null;
        target.tv_shop = null;
        target.ll_select = null;
        target.iv_select = null;
        target.ll_info = null;
        target.tv_sure = null;
        target.tv_1 = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        llChooseShopView.setOnClickListener(null);
        llChooseShopView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
