/*
 * Assigns ResetPassActivity's six view fields by id and routes taps on the two eye icons and the
 * confirm button to the activity's onClick, following the ButterKnife Unbinder contract. The
 * two-argument constructor does the lookups and throws on any missing or mistyped view, while the
 * one-argument form searches the window's decor view. The three clickable views are kept in fields
 * so unbind can detach their listeners after nulling the activity's fields, and unbind may run
 * only once.
 */
package com.velnora.lewaimai.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ResetPassActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null on unbind, which makes a second unbind call
     * detectable.
     */
    private ResetPassActivity target;
    /**
     * Held only so unbind can remove this view's listener; the same holds for the two fields
     * below.
     */
    private View ivPassView;
    private View ivRePassView;
    private View tvSureView;

    @UiThread
    public ResetPassActivity_ViewBinding(ResetPassActivity resetPassActivity) {
        // The decor view covers the whole window, so setContentView must already have run.
        this(resetPassActivity, resetPassActivity.getWindow().getDecorView());
    }

    @UiThread
    public ResetPassActivity_ViewBinding(final ResetPassActivity resetPassActivity, View view) {
        this.target = resetPassActivity;
        // A missing or wrongly typed view throws IllegalStateException naming the quoted field,
        // which leaves the earlier fields assigned.
        resetPassActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        resetPassActivity.et_pass = Utils.findRequiredViewAsType(view, R.id.et_pass, "field 'et_pass'", EditText.class);
        resetPassActivity.et_re_pass = Utils.findRequiredViewAsType(view, R.id.et_re_pass, "field 'et_re_pass'", EditText.class);
        // Found once as a plain View and then cast, so the field and the listener refer to the
        // same instance.
        View ivPass = Utils.findRequiredView(view, R.id.iv_pass, "field 'iv_pass' and method 'onClick'");
        resetPassActivity.iv_pass = Utils.castView(ivPass, R.id.iv_pass, "field 'iv_pass'", ImageView.class);
        this.ivPassView = ivPass;
        // Debounced taps go to the activity's shared onClick, which picks the action by view id;
        // the other two listeners below do the same.
        ivPass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPassActivity.onClick(view2);
            }
        });
        View ivRePass = Utils.findRequiredView(view, R.id.iv_re_pass, "field 'iv_re_pass' and method 'onClick'");
        resetPassActivity.iv_re_pass = Utils.castView(ivRePass, R.id.iv_re_pass, "field 'iv_re_pass'", ImageView.class);
        this.ivRePassView = ivRePass;
        ivRePass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPassActivity.onClick(view2);
            }
        });
        View tvSure = Utils.findRequiredView(view, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        resetPassActivity.tv_sure = Utils.castView(tvSure, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        this.tvSureView = tvSure;
        tvSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPassActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second call reach the throw below.
        ResetPassActivity resetPassActivity = this.target;
        if (resetPassActivity != null) {
            this.target = null;
            resetPassActivity.toolbar = null;
            resetPassActivity.et_pass = null;
            resetPassActivity.et_re_pass = null;
            resetPassActivity.iv_pass = null;
            resetPassActivity.iv_re_pass = null;
            resetPassActivity.tv_sure = null;
            // Removing the listeners drops the anonymous classes' references to the activity,
            // which they captured in the constructor.
            this.ivPassView.setOnClickListener(null);
            this.ivPassView = null;
            this.ivRePassView.setOnClickListener(null);
            this.ivRePassView = null;
            this.tvSureView.setOnClickListener(null);
            this.tvSureView = null;
            return;
        }
        // Reached only when target is already null, that is on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
