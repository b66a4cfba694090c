/*
 * Looks up the settings screen's views under a root view, assigns sixteen of them to fields of a
 * SettingActivity, and sends clicks on eleven views to that activity's single onClick(View)
 * method. Every lookup happens once, in the two-argument constructor. The constructor throws if
 * any listed id is missing or has the wrong type. The binding keeps the activity and each
 * clickable view so that unbind() can clear the activity's fields and detach every listener.
 * unbind() may succeed only once per binding.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses it as the "still bound" flag.
     */
    private SettingActivity activity;
    /**
     * These eleven fields hold the click-bound views so unbind() can remove their listeners,
     * including the two views that have no matching field on the activity.
     */
    private View cbShakeView;
    private View cbTipVoiceView;
    private View cbTuisongView;
    private View btnSureView;
    private View rlPrinterSettingView;
    private View rlCheckVersionsView;
    private View btLogOutView;
    private View cbGexingView;
    private View rlPerView;
    private View btChangeAccountView;
    private View rlBuyView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups below throw.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view may be any root that contains every id below, not only the activity window.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.activity = target;

        // The quoted text names the activity field, so a failed lookup says which binding is
        // missing; the toolbar is bound as a field only and gets no click listener.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        // The description names both the field and the click method because this one view serves
        // both bindings; the lookup is done once, and castView then checks that the view is a
        // CheckBox.
        View cb_shakeView = Utils.findRequiredView(source, R.id.cb_shake, "field 'cb_shake' and method 'onClick'");
        target.cb_shake = Utils.castView(cb_shakeView, R.id.cb_shake, "field 'cb_shake'", CheckBox.class);
        // Without this reference, unbind() could not reach the view to clear its listener after
        // the activity field is nulled.
        this.cbShakeView = cb_shakeView;
        // Every listener forwards to the same target.onClick, so the activity must branch on the
        // clicked view's id. The debouncing listener suppresses rapid repeat clicks across all
        // these views.
        cb_shakeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View cb_tip_voiceView = Utils.findRequiredView(source, R.id.cb_tip_voice, "field 'cb_tip_voice' and method 'onClick'");
        target.cb_tip_voice = Utils.castView(cb_tip_voiceView, R.id.cb_tip_voice, "field 'cb_tip_voice'", CheckBox.class);
        this.cbTipVoiceView = cb_tip_voiceView;
        cb_tip_voiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View cb_tuisongView = Utils.findRequiredView(source, R.id.cb_tuisong, "field 'cb_tuisong' and method 'onClick'");
        target.cb_tuisong = Utils.castView(cb_tuisongView, R.id.cb_tuisong, "field 'cb_tuisong'", CheckBox.class);
        this.cbTuisongView = cb_tuisongView;
        cb_tuisongView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Bound as a field only; taps on this EditText are not routed to onClick.
        target.et_tip_voice = Utils.findRequiredViewAsType(source, R.id.et_tip_voice, "field 'et_tip_voice'", EditText.class);
        View btn_sureView = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
        target.btn_sure = Utils.castView(btn_sureView, R.id.btn_sure, "field 'btn_sure'", TextView.class);
        this.btnSureView = btn_sureView;
        btn_sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Field-only binding, like the other layouts and text views bound with
        // findRequiredViewAsType and no listener.
        target.ll_voice_tips = Utils.findRequiredViewAsType(source, R.id.ll_voice_tips, "field 'll_voice_tips'", LinearLayout.class);
        View rl_printer_settingView = Utils.findRequiredView(source, R.id.rl_printer_setting, "field 'rl_printer_setting' and method 'onClick'");
        target.rl_printer_setting = Utils.castView(rl_printer_settingView, R.id.rl_printer_setting, "field 'rl_printer_setting'", RelativeLayout.class);
        this.rlPrinterSettingView = rl_printer_settingView;
        rl_printer_settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_check_versions = Utils.findRequiredViewAsType(source, R.id.tv_check_versions, "field 'tv_check_versions'", TextView.class);
        View rl_check_versionsView = Utils.findRequiredView(source, R.id.rl_check_versions, "field 'rl_check_versions' and method 'onClick'");
        target.rl_check_versions = Utils.castView(rl_check_versionsView, R.id.rl_check_versions, "field 'rl_check_versions'", RelativeLayout.class);
        this.rlCheckVersionsView = rl_check_versionsView;
        rl_check_versionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Cast to Button rather than TextView, so the layout must declare a Button (or subclass)
        // under this id.
        View bt_log_outView = Utils.findRequiredView(source, R.id.bt_log_out, "field 'bt_log_out' and method 'onClick'");
        target.bt_log_out = Utils.castView(bt_log_outView, R.id.bt_log_out, "field 'bt_log_out'", Button.class);
        this.btLogOutView = bt_log_outView;
        bt_log_outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Field-only binding; clicks here reach nothing in this class.
        target.llYeWuYuanSetting = Utils.findRequiredViewAsType(source, R.id.ll_ye_wu_yuan_setting, "field 'llYeWuYuanSetting'", LinearLayout.class);
        View cb_gexingView = Utils.findRequiredView(source, R.id.cb_gexing, "field 'cb_gexing' and method 'onClick'");
        target.cb_gexing = Utils.castView(cb_gexingView, R.id.cb_gexing, "field 'cb_gexing'", CheckBox.class);
        this.cbGexingView = cb_gexingView;
        cb_gexingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View rl_perView = Utils.findRequiredView(source, R.id.rl_per, "field 'rl_per' and method 'onClick'");
        target.rl_per = Utils.castView(rl_perView, R.id.rl_per, "field 'rl_per'", RelativeLayout.class);
        this.rlPerView = rl_perView;
        rl_perView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Both rl_laidna and cb_laidan are field-only, so their clicks are handled elsewhere or
        // not at all.
        target.rl_laidna = Utils.findRequiredViewAsType(source, R.id.rl_laidna, "field 'rl_laidna'", RelativeLayout.class);
        target.cb_laidan = Utils.findRequiredViewAsType(source, R.id.cb_laidan, "field 'cb_laidan'", CheckBox.class);
        // Only the click is bound here; the activity has no field for this view, so this binding's
        // own reference is the only handle kept.
        View bt_change_accountView = Utils.findRequiredView(source, R.id.bt_change_account, "method 'onClick'");
        this.btChangeAccountView = bt_change_accountView;
        bt_change_accountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Like bt_change_account, bound for clicks only, with no activity field.
        View rl_buyView = Utils.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
        this.rlBuyView = rl_buyView;
        rl_buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SettingActivity target = this.activity;
        // A null activity means unbind() already ran; a second call skips all clearing and reaches
        // the exception below.
        if (target != null) {
            // Cleared before the fields, so the binding no longer holds the activity even though
            // the rest of this block continues.
            this.activity = null;
            target.mToolbar = null;
            target.cb_shake = null;
            target.cb_tip_voice = null;
            target.cb_tuisong = null;
            target.et_tip_voice = null;
            target.btn_sure = null;
            target.ll_voice_tips = null;
            target.rl_printer_setting = null;
            target.tv_check_versions = null;
            target.rl_check_versions = null;
            target.bt_log_out = null;
            target.llYeWuYuanSetting = null;
            target.cb_gexing = null;
            target.rl_per = null;
            target.rl_laidna = null;
            target.cb_laidan = null;
            // These view fields are all non-null here, because the constructor either assigns all
            // eleven or throws before the binding exists.
            this.cbShakeView.setOnClickListener(null);
            this.cbShakeView = null;
            this.cbTipVoiceView.setOnClickListener(null);
            this.cbTipVoiceView = null;
            this.cbTuisongView.setOnClickListener(null);
            this.cbTuisongView = null;
            this.btnSureView.setOnClickListener(null);
            this.btnSureView = null;
            this.rlPrinterSettingView.setOnClickListener(null);
            this.rlPrinterSettingView = null;
            this.rlCheckVersionsView.setOnClickListener(null);
            this.rlCheckVersionsView = null;
            this.btLogOutView.setOnClickListener(null);
            this.btLogOutView = null;
            this.cbGexingView.setOnClickListener(null);
            this.cbGexingView = null;
            this.rlPerView.setOnClickListener(null);
            this.rlPerView = null;
            this.btChangeAccountView.setOnClickListener(null);
            this.btChangeAccountView = null;
            this.rlBuyView.setOnClickListener(null);
            this.rlBuyView = null;
            return;
        }
        // Reached only on a repeated unbind(); the state error makes double release visible
        // instead of silently passing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
