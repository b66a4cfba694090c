/*
 * Connects a COrderDetailActivity to the views of its layout. It stores required views into the
 * activity's fields, routes taps on ten of them to the activity's single onClick, and unbind later
 * undoes both. Views that only carry a click handler are kept in this object's own fields so their
 * listeners can be removed. Views that are both a field and a click target are stored in both
 * places. A missing id or a view of the wrong type makes construction throw, with the quoted
 * description naming the field or method involved.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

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

public class COrderDetailActivity_ViewBinding implements Unbinder {
    private COrderDetailActivity target;

    /**
     * References kept only for unbind, which clears the listener set on each; four of them
     * (iv_income, iv_choucheng, iv_fujia, ll_address) are never stored in the activity.
     */
    private View tvRefundInfoView;
    private View tvSendView;
    private View tvPickView;
    private View tvFailView;
    private View tvSucView;
    private View tvRefundView;
    private View ivIncomeView;
    private View ivChouchengView;
    private View ivFujiaView;
    private View llAddressView;

    @UiThread
    public COrderDetailActivity_ViewBinding(COrderDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups run on source; the one-argument constructor passes the decor view, but a caller
     * may pass any root that holds these ids.
     */
    @UiThread
    public COrderDetailActivity_ViewBinding(final COrderDetailActivity target, View source) {
        this.target = target;

        // Plain field bindings: each id must exist under source and be of the given class, else
        // construction throws naming that field.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        target.ll_order_body = Utils.findRequiredViewAsType(source, R.id.ll_order_body, "field 'll_order_body'", LinearLayout.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
        target.tv_goods_total = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tv_goods_total'", TextView.class);
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.tv_former_price = Utils.findRequiredViewAsType(source, R.id.tv_former_price, "field 'tv_former_price'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_choucheng = Utils.findRequiredViewAsType(source, R.id.tv_choucheng, "field 'tv_choucheng'", TextView.class);
        target.tv_fujia = Utils.findRequiredViewAsType(source, R.id.tv_fujia, "field 'tv_fujia'", TextView.class);
        target.tv_pre_income = Utils.findRequiredViewAsType(source, R.id.tv_pre_income, "field 'tv_pre_income'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_init_time = Utils.findRequiredViewAsType(source, R.id.tv_init_time, "field 'tv_init_time'", TextView.class);
        target.ll_else = Utils.findRequiredViewAsType(source, R.id.ll_else, "field 'll_else'", LinearLayout.class);

        // Each click target is looked up once, cast into the activity's field, remembered for
        // unbind and given a listener; the description mentions both the field and onClick, so an
        // error for a missing view names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_refund_info, "field 'tv_refund_info' and method 'onClick'");
        target.tv_refund_info = Utils.castView(view, R.id.tv_refund_info, "field 'tv_refund_info'", TextView.class);
        tvRefundInfoView = view;
        // ButterKnife's DebouncingOnClickListener blocks further debounced taps until the main
        // thread has run the re-enable step it posts after each accepted tap, so a quick double
        // tap does not run onClick twice. Every target calls the same onClick, which must tell
        // views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the final constructor parameter captured by the listener, so it
                // still works after unbind nulls this.target, until the listener itself is
                // removed.
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        // castView reuses the view found on the line above rather than searching again, and throws
        // if it is not a TextView.
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_pick, "field 'tv_pick' and method 'onClick'");
        target.tv_pick = Utils.castView(view, R.id.tv_pick, "field 'tv_pick'", TextView.class);
        tvPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tv_fail' and method 'onClick'");
        target.tv_fail = Utils.castView(view, R.id.tv_fail, "field 'tv_fail'", TextView.class);
        tvFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_suc, "field 'tv_suc' and method 'onClick'");
        target.tv_suc = Utils.castView(view, R.id.tv_suc, "field 'tv_suc'", TextView.class);
        tvSucView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // iv_send is a plain field with no click handler, so it has no entry among the stored
        // views.
        target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        tvRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // From here on the views carry only the onClick binding: no activity field is set, nothing
        // is cast so any view type with the id is accepted, and the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_income, "method 'onClick'");
        ivIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_choucheng, "method 'onClick'");
        ivChouchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_fujia, "method 'onClick'");
        ivFujiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        COrderDetailActivity target = this.target;
        // A second unbind throws here, because the first one cleared target before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned on the activity, so the views are no longer
        // held by it.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_menu = null;
        target.ll_order_body = null;
        target.tv_status = null;
        target.tv_type = null;
        target.tv_des = null;
        target.tv_address = null;
        target.tv_name = null;
        target.ll_goods = null;
        target.tv_goods_total = null;
        target.tv_total_num = null;
        target.tv_total = null;
        target.tv_note = null;
        target.tv_former_price = null;
        target.tv_income = null;
        target.tv_choucheng = null;
        target.tv_fujia = null;
        target.tv_pre_income = null;
        target.tv_shop_name = null;
        target.tv_goods_title = null;
        target.tv_order_no = null;
        target.tv_init_time = null;
        target.ll_else = null;
        target.tv_refund_info = null;
        target.tv_send = null;
        target.tv_pick = null;
        target.tv_fail = null;
        target.tv_suc = null;
        target.iv_send = null;
        target.tv_refund = null;

        // Removing the listeners frees the views from the anonymous listeners, each of which holds
        // the activity; the stored references are then nulled too.
        tvRefundInfoView.setOnClickListener(null);
        tvRefundInfoView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvPickView.setOnClickListener(null);
        tvPickView = null;
        tvFailView.setOnClickListener(null);
        tvFailView = null;
        tvSucView.setOnClickListener(null);
        tvSucView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
        ivIncomeView.setOnClickListener(null);
        ivIncomeView = null;
        ivChouchengView.setOnClickListener(null);
        ivChouchengView = null;
        ivFujiaView.setOnClickListener(null);
        ivFujiaView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
    }
}
