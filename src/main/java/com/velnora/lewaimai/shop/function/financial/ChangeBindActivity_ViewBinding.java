/*
 * Connects ChangeBindActivity to its layout: the constructor finds each required view by id, casts
 * it into the activity's field, and attaches debouncing click listeners that forward the tvBank,
 * tvAddress, tvBranchBank, tvCode and btn_ok taps to target.onClick. unbind reverses this by
 * nulling the fields and removing those listeners, and throws if it is called a second time.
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

public class ChangeBindActivity_ViewBinding implements Unbinder {
    private ChangeBindActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners; btn_ok has no field in
     * the activity, so this is its only reference.
     */
    private View viewTvBank;
    private View viewBtnOk;
    private View viewTvBranchBank;
    private View viewTvCode;
    private View viewTvAddress;

    @UiThread
    public ChangeBindActivity_ViewBinding(ChangeBindActivity target) {
        // Binds against the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeBindActivity_ViewBinding(final ChangeBindActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception naming the field if an id is missing from the
        // layout or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        viewTvBank = view;
        // Every click listener forwards to the same target.onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'tvBranchBank' and method 'onClick'");
        target.tvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'tvBranchBank'", TextView.class);
        viewTvBranchBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBankBranch = Utils.findRequiredViewAsType(source, R.id.ll_bank_branch, "field 'llBankBranch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // btn_ok is looked up only for its click listener; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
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
        ChangeBindActivity target = this.target;
        // A null target means unbind already ran; a second call throws rather than nulling again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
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

        // Removing the listeners drops their references to the activity held by the views.
        viewTvBank.setOnClickListener(null);
        viewTvBank = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewTvBranchBank.setOnClickListener(null);
        viewTvBranchBank = null;
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
