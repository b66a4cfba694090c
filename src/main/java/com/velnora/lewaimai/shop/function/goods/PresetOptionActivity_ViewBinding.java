/*
 * Connects PresetOptionActivity's bound fields and its onClick handler to the views in its layout
 * using ButterKnife. The constructor looks up each id inside source, assigns the typed view to the
 * matching activity field, and gives each clickable view a debouncing listener that calls
 * target.onClick. Each view that gets a listener is also kept in a field of its own. unbind uses
 * those fields to detach the listeners and sets the activity's view fields to null; it may run
 * only once.
 */
package com.velnora.lewaimai.shop.function.goods;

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

public class PresetOptionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A later unbind sees null and throws.
     */
    private PresetOptionActivity target;

    /**
     * These hold the views that received click listeners, kept only so unbind can clear them.
     * tv_close, ll_outside and tv_show_course appear only here and have no activity field.
     */
    private View backView;
    private View saveView;
    private View addSelectView;
    private View addInputView;
    private View tipsView;
    private View onlyView;
    private View outsideView;
    private View closeView;
    private View showCourseView;
    @UiThread
    public PresetOptionActivity_ViewBinding(PresetOptionActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresetOptionActivity_ViewBinding(final PresetOptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, and
        // castView checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
        backView = view;
        // Each listener forwards to the same target.onClick, which branches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_select, "field 'tv_add_select' and method 'onClick'");
        target.tv_add_select = Utils.castView(view, R.id.tv_add_select, "field 'tv_add_select'", TextView.class);
        addSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_input, "field 'tv_add_input' and method 'onClick'");
        target.tv_add_input = Utils.castView(view, R.id.tv_add_input, "field 'tv_add_input'", TextView.class);
        addInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'onClick'");
        target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // dialog_tips and ll_content are bound without a listener, so no view of theirs is stored
        // for unbind.
        view = Utils.findRequiredView(source, R.id.dialog_tips, "field 'dialog_tips'");
        target.dialog_tips = view;
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_only, "field 'cb_only' and method 'onClick'");
        target.cb_only = Utils.castView(view, R.id.cb_only, "field 'cb_only'", CheckBox.class);
        onlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_outside has only a click route and no activity field.
        view = Utils.findRequiredView(source, R.id.ll_outside, "method 'onClick'");
        outsideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_course, "method 'onClick'");
        showCourseView = view;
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
        PresetOptionActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references to the layout views.
        target.iv_back = null;
        target.tv_save = null;
        target.tv_add_select = null;
        target.tv_add_input = null;
        target.iv_tips = null;
        target.dialog_tips = null;
        target.ll_content = null;
        target.cb_only = null;

        // Each listener is detached before its stored view reference is dropped.
        backView.setOnClickListener(null);
        backView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        addSelectView.setOnClickListener(null);
        addSelectView = null;

        addInputView.setOnClickListener(null);
        addInputView = null;

        tipsView.setOnClickListener(null);
        tipsView = null;

        onlyView.setOnClickListener(null);
        onlyView = null;

        outsideView.setOnClickListener(null);
        outsideView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        showCourseView.setOnClickListener(null);
        showCourseView = null;

    }
}
