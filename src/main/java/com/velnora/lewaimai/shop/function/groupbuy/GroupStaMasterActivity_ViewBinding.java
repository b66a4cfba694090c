/*
 * Connects GroupStaMasterActivity to its layout. The constructors look up the toolbar and the four
 * entry views, and route every tap on an entry to the activity's onClick. unbind reverses this by
 * dropping the listeners and references, so the views no longer point at the activity. It may run
 * only once per binding.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GroupStaMasterActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's toolbar field; a null value marks a binding that has
     * already been cleared.
     */
    private GroupStaMasterActivity activity;
    /**
     * The entry views are held only so unbind can detach their click listeners later.
     */
    private View orderStaView;
    private View moneyStaView;
    private View hexiaoStaView;
    private View saleStaView;

    @UiThread
    public GroupStaMasterActivity_ViewBinding(GroupStaMasterActivity target) {
        // Binding against the decor view lets the lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupStaMasterActivity_ViewBinding(final GroupStaMasterActivity target, View Source) {
        this.activity = target;

        // findRequiredView and findRequiredViewAsType throw when the id is absent from the layout,
        // and put the quoted text in the error message.
        target.toolbar = Utils.findRequiredViewAsType(Source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);

        View orderView = Utils.findRequiredView(Source, R.id.ll_order_sta, "method 'onClick'");
        this.orderStaView = orderView;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap starts the next
        // screen only once.
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View moneyView = Utils.findRequiredView(Source, R.id.ll_money_sta, "method 'onClick'");
        this.moneyStaView = moneyView;
        moneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View hexiaoView = Utils.findRequiredView(Source, R.id.ll_hexiao_sta, "method 'onClick'");
        this.hexiaoStaView = hexiaoView;
        hexiaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View saleView = Utils.findRequiredView(Source, R.id.ll_sale_sta, "method 'onClick'");
        this.saleStaView = saleView;
        saleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupStaMasterActivity Target = this.activity;
        // A second call throws here instead of failing later on the fields that were already set
        // to null.
        if (Target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            Target.toolbar = null;
            this.orderStaView.setOnClickListener(null);
            this.orderStaView = null;
            this.moneyStaView.setOnClickListener(null);
            this.moneyStaView = null;
            this.hexiaoStaView.setOnClickListener(null);
            this.hexiaoStaView = null;
            this.saleStaView.setOnClickListener(null);
            this.saleStaView = null;
        }
    }
}
