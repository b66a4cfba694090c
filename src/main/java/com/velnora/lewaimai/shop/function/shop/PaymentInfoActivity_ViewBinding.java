/*
 * Binds the views of PaymentInfoActivity's layout to the activity's fields and sends clicks on
 * three row layouts and the submit button to the activity's single onClick method, which must tell
 * them apart by the view it is given. The constructor does every lookup and listener setup in one
 * pass, and unbind reverses it. The four clickable views are also held in this object's own
 * fields, so unbind can still detach their listeners after it has cleared the activity's fields.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class PaymentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value here means the
     * bindings were already cleared.
     */
    private PaymentInfoActivity target;
    /**
     * Kept only so unbind can remove the click listener; the same view is also stored in
     * target.btnShopPaymentSubmit.
     */
    private View submitView;
    private View bankNameView;
    private View bankAddressView;
    private View bankBranchView;

    @UiThread
    public PaymentInfoActivity_ViewBinding(PaymentInfoActivity target) {
        // Searches the whole window decor view, so the activity must set its content view before
        // this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentInfoActivity_ViewBinding(final PaymentInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup raises an IllegalStateException naming the quoted field if the id
        // is missing from source, and the AsType form also rejects a view of another class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.etShopPaymentName = Utils.findRequiredViewAsType(source, R.id.et_shop_payment_name, "field 'etShopPaymentName'", EditText.class);
        target.etShopPaymentCard = Utils.findRequiredViewAsType(source, R.id.et_shop_payment_card, "field 'etShopPaymentCard'", EditText.class);
        target.tvShopPaymentBankName = Utils.findRequiredViewAsType(source, R.id.tv_shop_payment_bank_name, "field 'tvShopPaymentBankName'", TextView.class);
        // findRequiredView is followed by castView here, not the AsType form, because the plain
        // View is needed both for the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.ll_shop_payment_bank_name, "field 'llShopPaymentBankName' and method 'onClick'");
        target.llShopPaymentBankName = Utils.castView(view, R.id.ll_shop_payment_bank_name, "field 'llShopPaymentBankName'", LinearLayout.class);
        bankNameView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap on this row reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShopPaymentBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_payment_bank_address, "field 'tvShopPaymentBankAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_payment_bank_address, "field 'llShopPaymentBankAddress' and method 'onClick'");
        target.llShopPaymentBankAddress = Utils.castView(view, R.id.ll_shop_payment_bank_address, "field 'llShopPaymentBankAddress'", LinearLayout.class);
        bankAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShopPaymentBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_shop_payment_bank_branch, "field 'tvShopPaymentBankBranch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_payment_bank_branch, "field 'llShopPaymentBankBranch' and method 'onClick'");
        target.llShopPaymentBankBranch = Utils.castView(view, R.id.ll_shop_payment_bank_branch, "field 'llShopPaymentBankBranch'", LinearLayout.class);
        bankBranchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shop_payment_submit, "field 'btnShopPaymentSubmit' and method 'onClick'");
        target.btnShopPaymentSubmit = Utils.castView(view, R.id.btn_shop_payment_submit, "field 'btnShopPaymentSubmit'", Button.class);
        submitView = view;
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
        PaymentInfoActivity target = this.target;
        // A second call to unbind fails here, because the first call nulled the target before
        // clearing anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etShopPaymentName = null;
        target.etShopPaymentCard = null;
        target.tvShopPaymentBankName = null;
        target.llShopPaymentBankName = null;
        target.tvShopPaymentBankAddress = null;
        target.llShopPaymentBankAddress = null;
        target.tvShopPaymentBankBranch = null;
        target.llShopPaymentBankBranch = null;
        target.btnShopPaymentSubmit = null;

        // The listeners are removed because each anonymous listener holds the activity; if they
        // stayed, a view that outlives the activity would keep it reachable.
        bankNameView.setOnClickListener(null);
        bankNameView = null;
        bankAddressView.setOnClickListener(null);
        bankAddressView = null;
        bankBranchView.setOnClickListener(null);
        bankBranchView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
