/*
 * Assigns InsureRecordDetailActivity's view fields from its layout and routes back-icon clicks to
 * its onClick; unbind clears them. The one-argument constructor searches the window's decor view.
 * Each required lookup throws with a message naming the field when the id is missing or the view
 * has another type. The success and failed sections and ll_root are bound here, so showDetail can
 * switch their visibility.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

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

public class InsureRecordDetailActivity_ViewBinding implements Unbinder {
    private InsureRecordDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back icon.
     */
    private View backView;

    @UiThread
    public InsureRecordDetailActivity_ViewBinding(InsureRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsureRecordDetailActivity_ViewBinding(final InsureRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the click method, so a missing back icon fails with
        // a clear error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_id_no = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tv_id_no'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
        target.ll_failed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'll_failed'", LinearLayout.class);
        target.tv_failed_reason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tv_failed_reason'", TextView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsureRecordDetailActivity target = this.target;
        // Bindings can be cleared only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_name = null;
        target.tv_id_no = null;
        target.tv_no = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.ll_success = null;
        target.ll_failed = null;
        target.tv_failed_reason = null;
        target.ll_root = null;

        // Removing the listener stops the view from keeping a reference to the activity after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
