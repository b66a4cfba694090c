/*
 * Binds EditCardActivity's form views by id and routes taps on six views to the activity's single
 * onClick(View). Those six are the bank, address, branch bank, code and bank type text views plus
 * the OK button. Each tapped view is kept in its own field so unbind can detach its listener after
 * nulling the activity's fourteen view fields. Construction needs the layout already set, since a
 * missing id or mismatched type throws at once; unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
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

public class EditCardActivity_ViewBinding implements Unbinder {
    private EditCardActivity target;

    /**
     * Views that received a click listener are kept here because the OK button has no activity
     * field, and unbind still has to reach every one of them to remove its listener.
     */
    private View bankView;
    private View addressView;
    private View branchBankView;
    private View codeView;
    private View bankTypeView;
    private View okView;

    @UiThread
    public EditCardActivity_ViewBinding(EditCardActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCardActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.edtName = null;
        target.tvBank = null;
        target.llBank = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.tvBranchBank = null;
        target.llBankBranch = null;
        target.tvCode = null;
        target.edtCode = null;
        target.etAccount = null;
        target.tvPhone = null;
        target.ll_bank_type = null;
        target.tv_bank_type = null;

        // Listeners are removed from the views themselves, so a view that outlives this binding no
        // longer calls into the activity.
        bankView.setOnClickListener(null);
        bankView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        branchBankView.setOnClickListener(null);
        branchBankView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        bankTypeView.setOnClickListener(null);
        bankTypeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }

    @UiThread
    public EditCardActivity_ViewBinding(final EditCardActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        // findRequiredView followed by castView lets one lookup both fill tvBank and receive the
        // listener; the message names both uses so a failure shows which binding needed the view.
        View view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        bankView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick. The
        // clicked view is passed on, letting onClick tell the six sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        // llBank is bound without a listener; in this binding only the five text views and btn_ok
        // forward clicks.
        target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'tvBranchBank' and method 'onClick'");
        target.tvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'tvBranchBank'", TextView.class);
        branchBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.llBankBranch = Utils.findRequiredViewAsType(source, R.id.ll_bank_branch, "field 'llBankBranch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        // The two edit texts and tvPhone are plain field bindings with no listener attached.
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ll_bank_type = Utils.findRequiredViewAsType(source, R.id.ll_bank_type, "field 'll_bank_type'", LinearLayout.class);
        // tv_bank_type follows the tvBank pattern, while its container ll_bank_type, bound just
        // above, gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type' and method 'onClick'");
        target.tv_bank_type = Utils.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
        bankTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        // btn_ok is bound only for its click: no activity field holds it, so okView is the only
        // reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }
}
