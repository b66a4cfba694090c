/*
 * Ties ZizhiSeeActivity's fields to its layout. The two-argument constructor looks up the toolbar,
 * seven image views with their seven Y partners, seven clickable LinearLayout slots and the submit
 * button. It routes clicks on the seven slots and the button to the activity's onClick through
 * DebouncingOnClickListener. Each lookup throws if its id is missing or the view has another type.
 * unbind nulls every bound field, detaches all eight click listeners and can run only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ZizhiSeeActivity_ViewBinding implements Unbinder {
    private ZizhiSeeActivity target;

    /**
     * Each of these eight fields keeps one clickable view so unbind can remove its listener;
     * businessLicenseView holds ll_zi_zhi_business_license, submitView holds btn_zi_zhi_submit,
     * and the rest match their slot names.
     */
    private View businessLicenseView;
    private View foodLicenseView;
    private View oneLicenseView;
    private View twoLicenseView;
    private View threeLicenseView;
    private View submitView;
    private View fourLicenseView;
    private View fiveLicenseView;

    @UiThread
    public ZizhiSeeActivity_ViewBinding(ZizhiSeeActivity target) {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZizhiSeeActivity_ViewBinding(final ZizhiSeeActivity target, View source) {
        this.target = target;

        View view;
        // Views that only need a field are fetched with findRequiredViewAsType, which looks up the
        // view and checks its type in one step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.ivZiZhiBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_business_license, "field 'ivZiZhiBusinessLicense'", ImageView.class);
        // Clickable views take two steps: findRequiredView gets the plain View for the listener,
        // then castView checks it is a LinearLayout before storing it on the target.
        view = Utils.findRequiredView(source, R.id.ll_zi_zhi_business_license, "field 'llZiZhiBusinessLicense' and method 'onClick'");
        target.llZiZhiBusinessLicense = Utils.castView(view, R.id.ll_zi_zhi_business_license, "field 'llZiZhiBusinessLicense'", LinearLayout.class);
        businessLicenseView = view;
        // All eight listeners call the same target.onClick, so the activity must tell the views
        // apart by id; the debouncing wrapper drops a second click that arrives before the first
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The food slot follows the same pattern: its image view is bound by type only, and its
        // container is kept in foodLicenseView for unbind.
        target.ivZiZhiFoodLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_food_license, "field 'ivZiZhiFoodLicense'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_zhi_food_license, "field 'llZiZhiFoodLicense' and method 'onClick'");
        target.llZiZhiFoodLicense = Utils.castView(view, R.id.ll_zi_zhi_food_license, "field 'llZiZhiFoodLicense'", LinearLayout.class);
        foodLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The one, two and three slots repeat this image-then-container pattern, each with its own
        // listener field.
        target.ivZiZhiOneLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_one_license, "field 'ivZiZhiOneLicense'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_zhi_one_license, "field 'llZiZhiOneLicense' and method 'onClick'");
        target.llZiZhiOneLicense = Utils.castView(view, R.id.ll_zi_zhi_one_license, "field 'llZiZhiOneLicense'", LinearLayout.class);
        oneLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivZiZhiTwoLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_two_license, "field 'ivZiZhiTwoLicense'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_zhi_two_license, "field 'llZiZhiTwoLicense' and method 'onClick'");
        target.llZiZhiTwoLicense = Utils.castView(view, R.id.ll_zi_zhi_two_license, "field 'llZiZhiTwoLicense'", LinearLayout.class);
        twoLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivZiZhiThreeLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_three_license, "field 'ivZiZhiThreeLicense'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_zhi_three_license, "field 'llZiZhiThreeLicense' and method 'onClick'");
        target.llZiZhiThreeLicense = Utils.castView(view, R.id.ll_zi_zhi_three_license, "field 'llZiZhiThreeLicense'", LinearLayout.class);
        threeLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit control is checked as a Button rather than a LinearLayout, so a different
        // widget type at this id makes the cast throw.
        view = Utils.findRequiredView(source, R.id.btn_zi_zhi_submit, "field 'btnZiZhiSubmit' and method 'onClick'");
        target.btnZiZhiSubmit = Utils.castView(view, R.id.btn_zi_zhi_submit, "field 'btnZiZhiSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The Y image views get no listener; they are only bound, so unbind has to clear just the
        // fields.
        target.ivZiZhiBusinessLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_business_license_y, "field 'ivZiZhiBusinessLicenseY'", ImageView.class);
        target.ivZiZhiFoodLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_food_license_y, "field 'ivZiZhiFoodLicenseY'", ImageView.class);
        target.ivZiZhiOneLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_one_license_y, "field 'ivZiZhiOneLicenseY'", ImageView.class);
        target.ivZiZhiTwoLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_two_license_y, "field 'ivZiZhiTwoLicenseY'", ImageView.class);
        target.ivZiZhiThreeLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_three_license_y, "field 'ivZiZhiThreeLicenseY'", ImageView.class);
        // The four slot binds both of its image views before its container; the order of lookups
        // does not matter because each one reads the source view independently.
        target.ivZiZhiFourLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_four_license, "field 'ivZiZhiFourLicense'", ImageView.class);
        target.ivZiZhiFourLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_four_license_y, "field 'ivZiZhiFourLicenseY'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_zhi_four_license, "field 'llZiZhiFourLicense' and method 'onClick'");
        target.llZiZhiFourLicense = Utils.castView(view, R.id.ll_zi_zhi_four_license, "field 'llZiZhiFourLicense'", LinearLayout.class);
        fourLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The five slot has the same layout as the four slot: two image views and then the
        // clickable container with its listener.
        target.ivZiZhiFiveLicense = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_five_license, "field 'ivZiZhiFiveLicense'", ImageView.class);
        target.ivZiZhiFiveLicenseY = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi_five_license_y, "field 'ivZiZhiFiveLicenseY'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_zhi_five_license, "field 'llZiZhiFiveLicense' and method 'onClick'");
        target.llZiZhiFiveLicense = Utils.castView(view, R.id.ll_zi_zhi_five_license, "field 'llZiZhiFiveLicense'", LinearLayout.class);
        fiveLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the target first so a repeated call fails fast instead of touching released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZizhiSeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity holds no view references after unbind.
        target.toolbar = null;
        target.ivZiZhiBusinessLicense = null;
        target.llZiZhiBusinessLicense = null;
        target.ivZiZhiFoodLicense = null;
        target.llZiZhiFoodLicense = null;
        target.ivZiZhiOneLicense = null;
        target.llZiZhiOneLicense = null;
        target.ivZiZhiTwoLicense = null;
        target.llZiZhiTwoLicense = null;
        target.ivZiZhiThreeLicense = null;
        target.llZiZhiThreeLicense = null;
        target.btnZiZhiSubmit = null;
        target.ivZiZhiBusinessLicenseY = null;
        target.ivZiZhiFoodLicenseY = null;
        target.ivZiZhiOneLicenseY = null;
        target.ivZiZhiTwoLicenseY = null;
        target.ivZiZhiThreeLicenseY = null;
        target.ivZiZhiFourLicense = null;
        target.ivZiZhiFourLicenseY = null;
        target.llZiZhiFourLicense = null;
        target.ivZiZhiFiveLicense = null;
        target.ivZiZhiFiveLicenseY = null;
        target.llZiZhiFiveLicense = null;

        // The stored views are used without null checks, so unbind expects the constructor to have
        // finished; each listener is removed before its reference is dropped.
        businessLicenseView.setOnClickListener(null);
        businessLicenseView = null;
        foodLicenseView.setOnClickListener(null);
        foodLicenseView = null;
        oneLicenseView.setOnClickListener(null);
        oneLicenseView = null;
        twoLicenseView.setOnClickListener(null);
        twoLicenseView = null;
        threeLicenseView.setOnClickListener(null);
        threeLicenseView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        fourLicenseView.setOnClickListener(null);
        fourLicenseView = null;
        fiveLicenseView.setOnClickListener(null);
        fiveLicenseView = null;
    }
}
