/*
 * Wires HomeActivity's view fields to the views in its layout and routes taps on two of them to
 * the activity's onClick, following the ButterKnife Unbinder contract. The one-argument
 * constructor searches the window's decor view and hands off to the two-argument one. That
 * constructor looks up every view by id and throws if any view is absent or of the wrong type. The
 * two clickable views are also kept here so that unbind can detach their listeners after clearing
 * the activity's fields, and unbind may run only once.
 */
package com.velnora.lewaimai.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    private HomeActivity target;
    /**
     * Kept only so unbind can remove the listener set on this view; the activity's own field for
     * the same view is cleared separately.
     */
    private View riskWarningClickView;
    private View callsSilentClickView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity homeActivity) {
        // Uses the decor view as the search root so lookups cover the whole window; the activity's
        // content must already be set, or the first required lookup throws.
        this(homeActivity, homeActivity.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // not found, so a layout lacking any of these ids stops binding partway, with the fields
        // before it already assigned.
        homeActivity.fl_content = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        homeActivity.rb_order = Utils.findRequiredViewAsType(view, R.id.rb_order, "field 'rb_order'", RadioButton.class);
        homeActivity.rb_shop = Utils.findRequiredViewAsType(view, R.id.rb_shop, "field 'rb_shop'", RadioButton.class);
        homeActivity.rb_more = Utils.findRequiredViewAsType(view, R.id.rb_more, "field 'rb_more'", RadioButton.class);
        homeActivity.rb_mine = Utils.findRequiredViewAsType(view, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
        homeActivity.rg_button = Utils.findRequiredViewAsType(view, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
        homeActivity.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", LinearLayout.class);
        homeActivity.rbSta = Utils.findRequiredViewAsType(view, R.id.rb_sta, "field 'rbSta'", RadioButton.class);
        homeActivity.ivActivityHomeYiChang = Utils.findRequiredViewAsType(view, R.id.iv_activity_home_yi_chang, "field 'ivActivityHomeYiChang'", ImageView.class);
        homeActivity.tvActivityHomeRiskWarningTitle = Utils.findRequiredViewAsType(view, R.id.tv_activity_home_risk_warning_title, "field 'tvActivityHomeRiskWarningTitle'", TextView.class);
        homeActivity.ivActivityHomeGengduo = Utils.findRequiredViewAsType(view, R.id.iv_activity_home_gengduo, "field 'ivActivityHomeGengduo'", ImageView.class);
        // For a view that is both a field and a click target, the view is found once as a plain
        // View and then cast, so the field and the listener share the same instance.
        View riskWarningView = Utils.findRequiredView(view, R.id.ll_activity_home_risk_warning, "field 'llActivityHomeRiskWarning' and method 'onClick'");
        homeActivity.llActivityHomeRiskWarning = Utils.castView(riskWarningView, R.id.ll_activity_home_risk_warning, "field 'llActivityHomeRiskWarning'", LinearLayout.class);
        this.riskWarningClickView = riskWarningView;
        // The debouncing listener forwards to HomeActivity.onClick, and the calls-silent view
        // below uses the same method, so onClick must tell the two sources apart by view id.
        riskWarningView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                homeActivity.onClick(view2);
            }
        });
        homeActivity.tvActivityHomeCallsSilentTitle = Utils.findRequiredViewAsType(view, R.id.tv_activity_home_calls_silent_title, "field 'tvActivityHomeCallsSilentTitle'", TextView.class);
        homeActivity.tvActivityHomeCallsSilentContent = Utils.findRequiredViewAsType(view, R.id.tv_activity_home_calls_silent_content, "field 'tvActivityHomeCallsSilentContent'", TextView.class);
        homeActivity.tvActivityHomeGotoSetting = Utils.findRequiredViewAsType(view, R.id.tv_activity_home_goto_setting, "field 'tvActivityHomeGotoSetting'", TextView.class);
        View callsSilentView = Utils.findRequiredView(view, R.id.rl_activity_home_calls_silent, "field 'rlActivityHomeCallsSilent' and method 'onClick'");
        homeActivity.rlActivityHomeCallsSilent = Utils.castView(callsSilentView, R.id.rl_activity_home_calls_silent, "field 'rlActivityHomeCallsSilent'", RelativeLayout.class);
        this.callsSilentClickView = callsSilentView;
        callsSilentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                homeActivity.onClick(view2);
            }
        });
        // Bound as a plain View, so only its presence is checked and no type check applies.
        homeActivity.viewRiskWarning = Utils.findRequiredView(view, R.id.v_activity_home_risk_warning, "field 'viewRiskWarning'");
        homeActivity.ll_shop_warning = Utils.findRequiredViewAsType(view, R.id.ll_shop_warning, "field 'll_shop_warning'", LinearLayout.class);
        homeActivity.ll_per = Utils.findRequiredViewAsType(view, R.id.ll_per, "field 'll_per'", LinearLayout.class);
        homeActivity.tv_open = Utils.findRequiredViewAsType(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated call reach the
        // throw below instead of clearing everything again.
        HomeActivity homeActivity = this.target;
        if (homeActivity != null) {
            this.target = null;
            homeActivity.fl_content = null;
            homeActivity.rb_order = null;
            homeActivity.rb_shop = null;
            homeActivity.rb_more = null;
            homeActivity.rb_mine = null;
            homeActivity.rg_button = null;
            homeActivity.container = null;
            homeActivity.rbSta = null;
            homeActivity.ivActivityHomeYiChang = null;
            homeActivity.tvActivityHomeRiskWarningTitle = null;
            homeActivity.ivActivityHomeGengduo = null;
            homeActivity.llActivityHomeRiskWarning = null;
            homeActivity.tvActivityHomeCallsSilentTitle = null;
            homeActivity.tvActivityHomeCallsSilentContent = null;
            homeActivity.tvActivityHomeGotoSetting = null;
            homeActivity.rlActivityHomeCallsSilent = null;
            homeActivity.viewRiskWarning = null;
            homeActivity.ll_shop_warning = null;
            homeActivity.ll_per = null;
            homeActivity.tv_open = null;
            // Removing the listeners drops the anonymous classes' references to the activity,
            // which they captured in the constructor.
            this.riskWarningClickView.setOnClickListener(null);
            this.riskWarningClickView = null;
            this.callsSilentClickView.setOnClickListener(null);
            this.callsSilentClickView = null;
            return;
        }
        // Reached only when target is already null, that is on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
