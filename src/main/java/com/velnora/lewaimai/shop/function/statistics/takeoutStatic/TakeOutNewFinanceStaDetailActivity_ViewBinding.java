/*
 * Looks up each view the activity declares with @BindView, stores it in the matching field, and
 * clears all those fields again on unbind. Both constructors share one path: the one-argument form
 * passes the activity's window decor view as the search root to the two-argument form, which does
 * the lookups. The binding holds a reference to the activity until unbind runs, and unbind may run
 * only once; a second call throws. The ids, types and field names here must stay in step with the
 * activity's annotations and the layout.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Implements Unbinder, so unbind is the one way this object releases the activity and its views.
 */
public class TakeOutNewFinanceStaDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as spent.
     */
    private TakeOutNewFinanceStaDetailActivity target;

    @UiThread
    public TakeOutNewFinanceStaDetailActivity_ViewBinding(TakeOutNewFinanceStaDetailActivity target) {
        // The decor view contains everything set with setContentView, so the layout must be
        // inflated before this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeOutNewFinanceStaDetailActivity_ViewBinding(TakeOutNewFinanceStaDetailActivity target, View source) {
        // The target is kept only so unbind can clear it later; the lookups below write directly
        // into its fields.
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // When the view is absent or of another type it throws, and the quoted text names the
        // field in the message. Lookups run top to bottom, so the first failing id stops binding
        // and the later fields keep their previous values.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_platform_total = Utils.findRequiredViewAsType(source, R.id.tv_platform_total, "field 'tv_platform_total'", TextView.class);
        target.tv_merchant_total = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total, "field 'tv_merchant_total'", TextView.class);
        target.tv_food_price_moneny = Utils.findRequiredViewAsType(source, R.id.tv_food_price_moneny, "field 'tv_food_price_moneny'", TextView.class);
        target.tv_food_price_sj = Utils.findRequiredViewAsType(source, R.id.tv_food_price_sj, "field 'tv_food_price_sj'", TextView.class);
        target.tv_food_price_pt = Utils.findRequiredViewAsType(source, R.id.tv_food_price_pt, "field 'tv_food_price_pt'", TextView.class);
        target.tv_delivery_moneny = Utils.findRequiredViewAsType(source, R.id.tv_delivery_moneny, "field 'tv_delivery_moneny'", TextView.class);
        target.tv_delivery_sj = Utils.findRequiredViewAsType(source, R.id.tv_delivery_sj, "field 'tv_delivery_sj'", TextView.class);
        target.tv_delivery_pt = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pt, "field 'tv_delivery_pt'", TextView.class);
        target.tv_dabao_moneny = Utils.findRequiredViewAsType(source, R.id.tv_dabao_moneny, "field 'tv_dabao_moneny'", TextView.class);
        target.tv_dabao_sj = Utils.findRequiredViewAsType(source, R.id.tv_dabao_sj, "field 'tv_dabao_sj'", TextView.class);
        target.tv_dabao_pt = Utils.findRequiredViewAsType(source, R.id.tv_dabao_pt, "field 'tv_dabao_pt'", TextView.class);
        target.tv_addservice_moneny = Utils.findRequiredViewAsType(source, R.id.tv_addservice_moneny, "field 'tv_addservice_moneny'", TextView.class);
        target.tv_addservice_sj = Utils.findRequiredViewAsType(source, R.id.tv_addservice_sj, "field 'tv_addservice_sj'", TextView.class);
        target.tv_addservice_pt = Utils.findRequiredViewAsType(source, R.id.tv_addservice_pt, "field 'tv_addservice_pt'", TextView.class);
        target.tv_default_moneny = Utils.findRequiredViewAsType(source, R.id.tv_default_moneny, "field 'tv_default_moneny'", TextView.class);
        target.tv_default_sj = Utils.findRequiredViewAsType(source, R.id.tv_default_sj, "field 'tv_default_sj'", TextView.class);
        target.tv_default_pt = Utils.findRequiredViewAsType(source, R.id.tv_default_pt, "field 'tv_default_pt'", TextView.class);
        target.tv_discount_moneny = Utils.findRequiredViewAsType(source, R.id.tv_discount_moneny, "field 'tv_discount_moneny'", TextView.class);
        target.tv_discount_sj = Utils.findRequiredViewAsType(source, R.id.tv_discount_sj, "field 'tv_discount_sj'", TextView.class);
        target.tv_discount_pt = Utils.findRequiredViewAsType(source, R.id.tv_discount_pt, "field 'tv_discount_pt'", TextView.class);
        target.tv_promotion_moneny = Utils.findRequiredViewAsType(source, R.id.tv_promotion_moneny, "field 'tv_promotion_moneny'", TextView.class);
        target.tv_promotion_sj = Utils.findRequiredViewAsType(source, R.id.tv_promotion_sj, "field 'tv_promotion_sj'", TextView.class);
        target.tv_promotion_pt = Utils.findRequiredViewAsType(source, R.id.tv_promotion_pt, "field 'tv_promotion_pt'", TextView.class);
        target.tv_member_moneny = Utils.findRequiredViewAsType(source, R.id.tv_member_moneny, "field 'tv_member_moneny'", TextView.class);
        target.tv_member_sj = Utils.findRequiredViewAsType(source, R.id.tv_member_sj, "field 'tv_member_sj'", TextView.class);
        target.tv_member_pt = Utils.findRequiredViewAsType(source, R.id.tv_member_pt, "field 'tv_member_pt'", TextView.class);
        target.tv_coupon_moneny = Utils.findRequiredViewAsType(source, R.id.tv_coupon_moneny, "field 'tv_coupon_moneny'", TextView.class);
        target.tv_coupon_sj = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sj, "field 'tv_coupon_sj'", TextView.class);
        target.tv_coupon_pt = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pt, "field 'tv_coupon_pt'", TextView.class);
        target.tv_firstdiscount_moneny = Utils.findRequiredViewAsType(source, R.id.tv_firstdiscount_moneny, "field 'tv_firstdiscount_moneny'", TextView.class);
        target.tv_firstdiscount_sj = Utils.findRequiredViewAsType(source, R.id.tv_firstdiscount_sj, "field 'tv_firstdiscount_sj'", TextView.class);
        target.tv_firstdiscount_pt = Utils.findRequiredViewAsType(source, R.id.tv_firstdiscount_pt, "field 'tv_firstdiscount_pt'", TextView.class);
        // tv_deduct_offline through tv_balancePay are single-value rows, not money/sj/pt triples.
        target.tv_deduct_offline = Utils.findRequiredViewAsType(source, R.id.tv_deduct_offline, "field 'tv_deduct_offline'", TextView.class);
        target.tv_onlinePay = Utils.findRequiredViewAsType(source, R.id.tv_onlinePay, "field 'tv_onlinePay'", TextView.class);
        target.tv_goodsPay = Utils.findRequiredViewAsType(source, R.id.tv_goodsPay, "field 'tv_goodsPay'", TextView.class);
        target.tv_balancePay = Utils.findRequiredViewAsType(source, R.id.tv_balancePay, "field 'tv_balancePay'", TextView.class);
        // ll_tips is looked up as a LinearLayout; if its type changes in the layout, both this
        // class argument and the activity's field type must change with it.
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // These fields use camel case while their ids keep underscores; the id, not the field
        // name, decides which view is found.
        target.tvXinkeMoneny = Utils.findRequiredViewAsType(source, R.id.tv_xinke_moneny, "field 'tvXinkeMoneny'", TextView.class);
        target.tvXinkeSj = Utils.findRequiredViewAsType(source, R.id.tv_xinke_sj, "field 'tvXinkeSj'", TextView.class);
        target.tvXinkePt = Utils.findRequiredViewAsType(source, R.id.tv_xinke_pt, "field 'tvXinkePt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before the fields are cleared, so the guard
        // catches any repeated call.
        TakeOutNewFinanceStaDetailActivity target = this.target;
        // Example: the first unbind sets this.target to null, so a second call finds null and
        // throws IllegalStateException before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the binding no longer leaves view references in the
        // activity; afterwards, any method call on a bound field from the activity throws
        // NullPointerException.
        target.mToolbar = null;
        target.tv_platform_total = null;
        target.tv_merchant_total = null;
        target.tv_food_price_moneny = null;
        target.tv_food_price_sj = null;
        target.tv_food_price_pt = null;
        target.tv_delivery_moneny = null;
        target.tv_delivery_sj = null;
        target.tv_delivery_pt = null;
        target.tv_dabao_moneny = null;
        target.tv_dabao_sj = null;
        target.tv_dabao_pt = null;
        target.tv_addservice_moneny = null;
        target.tv_addservice_sj = null;
        target.tv_addservice_pt = null;
        target.tv_default_moneny = null;
        target.tv_default_sj = null;
        target.tv_default_pt = null;
        target.tv_discount_moneny = null;
        target.tv_discount_sj = null;
        target.tv_discount_pt = null;
        target.tv_promotion_moneny = null;
        target.tv_promotion_sj = null;
        target.tv_promotion_pt = null;
        target.tv_member_moneny = null;
        target.tv_member_sj = null;
        target.tv_member_pt = null;
        target.tv_coupon_moneny = null;
        target.tv_coupon_sj = null;
        target.tv_coupon_pt = null;
        target.tv_firstdiscount_moneny = null;
        target.tv_firstdiscount_sj = null;
        target.tv_firstdiscount_pt = null;
        target.tv_deduct_offline = null;
        target.tv_onlinePay = null;
        target.tv_goodsPay = null;
        target.tv_balancePay = null;
        target.ll_tips = null;
        target.tv_tips = null;
        target.tvXinkeMoneny = null;
        target.tvXinkeSj = null;
        // This is the last field cleared; the views themselves are not changed, only the
        // references are dropped.
        target.tvXinkePt = null;
    }
}
