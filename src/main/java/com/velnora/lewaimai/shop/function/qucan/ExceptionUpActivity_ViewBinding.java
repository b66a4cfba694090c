/*
 * Wires ExceptionUpActivity's @BindView fields to views in its layout, and connects the iv_back
 * and bt_exception clicks to its onClick. The one-argument constructor searches the window's decor
 * view, so the content view must already be set; initView does this before calling
 * ButterKnife.bind. The constructor assigns each field in turn and keeps the two clickable views.
 * unbind nulls the fields and removes those two listeners, and it throws if called a second time.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class ExceptionUpActivity_ViewBinding implements Unbinder {
    private ExceptionUpActivity target;

    /**
     * Saved so that unbind can remove their listeners once the activity's fields are nulled.
     */
    private View ivBackView;
    private View btExceptionView;

    /**
     * Used by ButterKnife.bind(activity). It needs setContentView to have run, or the required
     * lookups throw.
     */
    @UiThread
    public ExceptionUpActivity_ViewBinding(ExceptionUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws on the first missing id. Fields assigned before that point stay set
     * on the activity.
     */
    @UiThread
    public ExceptionUpActivity_ViewBinding(final ExceptionUpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_exception, "field 'bt_exception' and method 'onClick'");
        target.bt_exception = Utils.castView(view, R.id.bt_exception, "field 'bt_exception'", Button.class);
        btExceptionView = view;
        // Both listeners call the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining fields get no listener here. The text watcher on et_exception is added by
        // the activity itself.
        target.et_exception = Utils.findRequiredViewAsType(source, R.id.et_exception, "field 'et_exception'", EditText.class);
        target.ll_ex = Utils.findRequiredViewAsType(source, R.id.ll_ex, "field 'll_ex'", LinearLayout.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    /**
     * Nulls target first, so a repeated call hits the guard and throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExceptionUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_menu = null;
        target.bt_exception = null;
        target.et_exception = null;
        target.ll_ex = null;
        target.ll_info = null;
        target.tv_content = null;
        target.tv_user = null;
        target.tv_time = null;

        // Detaching the listeners keeps these views from calling onClick on an activity whose
        // bindings are gone.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btExceptionView.setOnClickListener(null);
        btExceptionView = null;
    }
}
