/*
 * Binds a BusinessInfoActivity's business settings views: each required view is found in a root
 * view and stored in the matching activity field, and twelve of them also get a debounced click
 * listener that forwards every tap to the activity's single onClick(View). Those twelve views are
 * additionally kept in this object's own fields so that unbind, after nulling every activity
 * field, can still reach them and detach their listeners. Every lookup is required, so the
 * inflated layout must contain all listed ids with compatible view types, and unbind may run only
 * once per binding.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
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

public class BusinessInfoActivity_ViewBinding implements Unbinder {
    private BusinessInfoActivity target;

    /**
     * References to the twelve clickable views, held separately because unbind nulls the
     * activity's fields first and still needs these to remove the listeners.
     */
    private View shopStateView;
    private View wechatOrderView;
    private View merchantDeliverView;
    private View oneselfFetchView;
    private View cancelOrderView;
    private View businessWeekView;
    private View businessDate1View;
    private View businessDate2View;
    private View businessDate3View;
    private View noteCheckView;
    private View orderLimitView;
    private View addWeekView;

    @UiThread
    public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        // One scratch variable is reused for each clickable view: it is cast into the typed
        // activity field and, as a plain View, gets the listener and is saved for unbind.
        View view;
        // Lookup and cast are separate steps so the untyped view stays available; the quoted text
        // names both the field and onClick so a missing id reports what it was needed for.
        view = Utils.findRequiredView(source, R.id.iv_shop_state, "field 'iv_shop_state' and method 'onClick'");
        target.iv_shop_state = Utils.castView(view, R.id.iv_shop_state, "field 'iv_shop_state'", ImageView.class);
        shopStateView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a fast double tap reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call the same onClick, so the activity has to tell the
                // source apart by the view it receives.
                target.onClick(p0);
            }
        });
        // The hint text fields are bound without listeners; only the toggle images and rows
        // forward clicks.
        target.et_shop_close_hint = Utils.findRequiredViewAsType(source, R.id.et_shop_close_hint, "field 'et_shop_close_hint'", EditText.class);
        // Same find, cast, save, listen sequence as above; each clickable view repeats it with its
        // own saved field.
        view = Utils.findRequiredView(source, R.id.iv_wechat_order, "field 'iv_wechat_order' and method 'onClick'");
        target.iv_wechat_order = Utils.castView(view, R.id.iv_wechat_order, "field 'iv_wechat_order'", ImageView.class);
        wechatOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_wechat_hint = Utils.findRequiredViewAsType(source, R.id.et_wechat_hint, "field 'et_wechat_hint'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_merchant_deliver, "field 'iv_merchant_deliver' and method 'onClick'");
        target.iv_merchant_deliver = Utils.castView(view, R.id.iv_merchant_deliver, "field 'iv_merchant_deliver'", ImageView.class);
        merchantDeliverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_oneself_fetch, "field 'iv_oneself_fetch' and method 'onClick'");
        target.iv_oneself_fetch = Utils.castView(view, R.id.iv_oneself_fetch, "field 'iv_oneself_fetch'", ImageView.class);
        oneselfFetchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast is typed ImageView, so castView throws if this id belongs to a different kind
        // of view in the layout.
        view = Utils.findRequiredView(source, R.id.iv_whether_cancel_order, "field 'iv_whether_cancel_order' and method 'onClick'");
        target.iv_whether_cancel_order = Utils.castView(view, R.id.iv_whether_cancel_order, "field 'iv_whether_cancel_order'", ImageView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each schedule entry pairs a TextView for the value with a clickable row; the row, not
        // the text, carries the listener.
        target.tv_business_week = Utils.findRequiredViewAsType(source, R.id.tv_business_week, "field 'tv_business_week'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_business_week, "field 'rl_business_week' and method 'onClick'");
        // Despite its field name this row is cast to LinearLayout, and the cast fails at bind time
        // if the layout uses another type.
        target.rl_business_week = Utils.castView(view, R.id.rl_business_week, "field 'rl_business_week'", LinearLayout.class);
        businessWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three date rows follow the same text-plus-clickable-row pattern as the week row,
        // each saved in its own field for unbind.
        target.tv_business_date1 = Utils.findRequiredViewAsType(source, R.id.tv_business_date1, "field 'tv_business_date1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_business_date1, "field 'rl_business_date1' and method 'onClick'");
        target.rl_business_date1 = Utils.castView(view, R.id.rl_business_date1, "field 'rl_business_date1'", LinearLayout.class);
        businessDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_business_date2 = Utils.findRequiredViewAsType(source, R.id.tv_business_date2, "field 'tv_business_date2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_business_date2, "field 'rl_business_date2' and method 'onClick'");
        target.rl_business_date2 = Utils.castView(view, R.id.rl_business_date2, "field 'rl_business_date2'", LinearLayout.class);
        businessDate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_business_date3 = Utils.findRequiredViewAsType(source, R.id.tv_business_date3, "field 'tv_business_date3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_business_date3, "field 'rl_business_date3' and method 'onClick'");
        target.rl_business_date3 = Utils.castView(view, R.id.rl_business_date3, "field 'rl_business_date3'", LinearLayout.class);
        businessDate3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The distance field is bound without a click handler; its text is read by the activity,
        // not forwarded through onClick.
        target.et_service_distance = Utils.findRequiredViewAsType(source, R.id.et_service_distance, "field 'et_service_distance'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_note_check, "field 'iv_note_check' and method 'onClick'");
        target.iv_note_check = Utils.castView(view, R.id.iv_note_check, "field 'iv_note_check'", ImageView.class);
        noteCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views get no listeners, so unbind only nulls their activity fields and has
        // nothing to detach.
        target.llShopOnline = Utils.findRequiredViewAsType(source, R.id.ll_shop_line, "field 'llShopOnline'", LinearLayout.class);
        // vGray is taken as a plain View without a cast, so any view type under that id is
        // accepted.
        target.vGray = Utils.findRequiredView(source, R.id.view_activity_business_info_gray, "field 'vGray'");
        target.tvDoc = Utils.findRequiredViewAsType(source, R.id.tv_activity_business_info_delivery_mode_doc, "field 'tvDoc'", TextView.class);
        target.llBusinessSet = Utils.findRequiredViewAsType(source, R.id.ll_business_set, "field 'llBusinessSet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_order_limit, "field 'iv_order_limit' and method 'onClick'");
        target.iv_order_limit = Utils.castView(view, R.id.iv_order_limit, "field 'iv_order_limit'", ImageView.class);
        orderLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The limit container and its input are bound next to the clickable limit image but have
        // no listeners of their own.
        target.ll_limit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'll_limit'", LinearLayout.class);
        target.et_order_limit = Utils.findRequiredViewAsType(source, R.id.et_order_limit, "field 'et_order_limit'", EditText.class);
        target.ll_week_info = Utils.findRequiredViewAsType(source, R.id.ll_week_info, "field 'll_week_info'", LinearLayout.class);
        // The last clickable view is a TextView, so the same forwarding path serves text as well
        // as images and rows.
        view = Utils.findRequiredView(source, R.id.tv_add_week, "field 'tv_add_week' and method 'onClick'");
        target.tv_add_week = Utils.castView(view, R.id.tv_add_week, "field 'tv_add_week'", TextView.class);
        addWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * CallSuper requires any overriding unbind to call this one, otherwise fields and listeners
     * would stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusinessInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target right after the check makes a repeated unbind throw instead of
        // touching already-nulled views.
        this.target = null;

        // Activity fields are nulled first; the saved view references below are unaffected, which
        // is why they are kept separately.
        target.mToolbar = null;
        target.iv_shop_state = null;
        target.et_shop_close_hint = null;
        target.iv_wechat_order = null;
        target.et_wechat_hint = null;
        target.iv_merchant_deliver = null;
        target.iv_oneself_fetch = null;
        target.iv_whether_cancel_order = null;
        target.tv_business_week = null;
        target.rl_business_week = null;
        target.tv_business_date1 = null;
        target.rl_business_date1 = null;
        target.tv_business_date2 = null;
        target.rl_business_date2 = null;
        target.tv_business_date3 = null;
        target.rl_business_date3 = null;
        target.et_service_distance = null;
        target.iv_note_check = null;
        target.llShopOnline = null;
        target.vGray = null;
        target.tvDoc = null;
        target.llBusinessSet = null;
        target.iv_order_limit = null;
        target.ll_limit = null;
        target.et_order_limit = null;
        target.ll_week_info = null;
        target.tv_add_week = null;

        // Each listener captures the activity, so a view that outlives it would otherwise keep the
        // activity reachable; removing the listener and then dropping the saved reference breaks
        // both links.
        shopStateView.setOnClickListener(null);
        shopStateView = null;
        wechatOrderView.setOnClickListener(null);
        wechatOrderView = null;
        merchantDeliverView.setOnClickListener(null);
        merchantDeliverView = null;
        oneselfFetchView.setOnClickListener(null);
        oneselfFetchView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        businessWeekView.setOnClickListener(null);
        businessWeekView = null;
        businessDate1View.setOnClickListener(null);
        businessDate1View = null;
        businessDate2View.setOnClickListener(null);
        businessDate2View = null;
        businessDate3View.setOnClickListener(null);
        businessDate3View = null;
        noteCheckView.setOnClickListener(null);
        noteCheckView = null;
        orderLimitView.setOnClickListener(null);
        orderLimitView = null;
        // The last clickable view is detached the same way, so after unbind this object holds no
        // views and no target.
        addWeekView.setOnClickListener(null);
        addWeekView = null;
    }
}
