/*
 * Binds ReceiptsetActivity's fields to the views of its layout and sends clicks on five of them to
 * the activity's onClick(View). ButterKnife.bind(this) in the activity creates this binder by its
 * name. Each view is looked up under the root by id and cast to its field's type. Clickable views
 * are also kept in private fields and given a debounced listener. unbind nulls the activity
 * reference, every bound field and every listener. It may run only once.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * 小票设置界面view统一绑定
 */
public class ReceiptsetActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. It is cleared first in unbind so that a repeated call can
     * be detected.
     */
    private ReceiptsetActivity target;

    /**
     * Raw references to the five clickable views, kept so unbind can detach listeners after the
     * activity's fields are nulled.
     */
    private View llPrintNumView;
    private View llPrintTypeView;
    private View cbCodeView;
    private View rlUrlView;
    private View rlContentView;

    @UiThread
    public ReceiptsetActivity_ViewBinding(ReceiptsetActivity target) {
        // Uses the decor view as the root, so the activity must have called setContentView first,
        // which it does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptsetActivity_ViewBinding(final ReceiptsetActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tv_print_num = Utils.findRequiredViewAsType(source, R.id.tv_print_num, "field 'tv_print_num'", TextView.class);
        // Fetched untyped, then cast, so one instance fills both the activity field and the
        // private reference.
        view = Utils.findRequiredView(source, R.id.ll_print_num, "field 'll_print_num' and method 'onClick'");
        target.ll_print_num = Utils.castView(view, R.id.ll_print_num, "field 'll_print_num'", LinearLayout.class);
        llPrintNumView = view;
        // Every listener forwards to the same onClick, which switches on the view's id to decide
        // what to do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_print_type = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tv_print_type'", TextView.class);
        // iv_print_num is bound but gets no listener. Only its row ll_print_num reacts to clicks.
        target.iv_print_num = Utils.findRequiredViewAsType(source, R.id.iv_print_num, "field 'iv_print_num'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_type, "field 'll_print_type' and method 'onClick'");
        target.ll_print_type = Utils.castView(view, R.id.ll_print_type, "field 'll_print_type'", LinearLayout.class);
        llPrintTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_code, "field 'cb_code' and method 'onClick'");
        target.cb_code = Utils.castView(view, R.id.cb_code, "field 'cb_code'", CheckBox.class);
        cbCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_urllink = Utils.findRequiredViewAsType(source, R.id.tv_urllink, "field 'tv_urllink'", TextView.class);
        // ll_url is bound without a listener. The activity shows it once a URL is stored, while
        // rl_url is the row that opens the edit dialog.
        target.ll_url = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'll_url'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_url, "field 'rl_url' and method 'onClick'");
        target.rl_url = Utils.castView(view, R.id.rl_url, "field 'rl_url'", LinearLayout.class);
        rlUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content' and method 'onClick'");
        target.rl_content = Utils.castView(view, R.id.rl_content, "field 'rl_content'", LinearLayout.class);
        rlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_edit is bound without a listener. The activity shows or hides it to match the cb_code
        // checkbox.
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptsetActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.toolbar = null;
            target.tv_print_num = null;
            target.ll_print_num = null;
            target.tv_print_type = null;
            target.iv_print_num = null;
            target.ll_print_type = null;
            target.cb_code = null;
            target.tv_urllink = null;
            target.ll_url = null;
            target.rl_url = null;
            target.tv_content = null;
            target.ll_content = null;
            target.rl_content = null;
            target.ll_edit = null;
            // Listeners are removed through the private references, because the activity's fields
            // were nulled just above.
            this.llPrintNumView.setOnClickListener(null);
            this.llPrintNumView = null;
            this.llPrintTypeView.setOnClickListener(null);
            this.llPrintTypeView = null;
            this.cbCodeView.setOnClickListener(null);
            this.cbCodeView = null;
            this.rlUrlView.setOnClickListener(null);
            this.rlUrlView = null;
            this.rlContentView.setOnClickListener(null);
            this.rlContentView = null;
        }
    }
}
