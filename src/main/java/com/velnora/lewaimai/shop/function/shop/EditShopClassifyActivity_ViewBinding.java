/*
 * Connects EditShopClassifyActivity's annotated fields to the views in its layout and sends clicks
 * on the area row to the activity's onClick. Only that row gets a listener; the dialog buttons are
 * wired in showAreaDialog. unbind undoes both steps.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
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

public class EditShopClassifyActivity_ViewBinding implements Unbinder {


    private EditShopClassifyActivity target;
    /**
     * Kept so unbind can remove the listener it installed; it is the only view here that gets one.
     */
    private View classifyAreaView;


    @UiThread
    public EditShopClassifyActivity_ViewBinding(EditShopClassifyActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // initView does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());

    }

    @UiThread

    public EditShopClassifyActivity_ViewBinding(final EditShopClassifyActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.et_className = Utils.findRequiredViewAsType(source, R.id.et_shop_classify_name, "field 'et_className'", EditText.class);
        target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_shop_tag, "field 'et_tag'", EditText.class);
        target.tvShopClassifyArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_classify_area, "field 'tvShopClassifyArea'", TextView.class);
        // Throws with a message naming the field and method when the id is missing from the
        // layout, so a renamed view fails at bind time.
        View view = Utils.findRequiredView(source, R.id.ll_shop_classify_area, "field 'llShopClassifyArea' and method 'onClick'");
        target.llShopClassifyArea = Utils.castView(view, R.id.ll_shop_classify_area, "field 'llShopClassifyArea'", LinearLayout.class);
        classifyAreaView = view;
        // Butterknife's debouncing listener ignores clicks that arrive in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_shop_classify_area, "field 'ivArea'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditShopClassifyActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.et_className = null;
        target.et_tag = null;
        target.tvShopClassifyArea = null;
        target.llShopClassifyArea = null;

        target.ivArea = null;
        // Removing the listener drops the row's reference to the activity's click handler.
        classifyAreaView.setOnClickListener(null);
        classifyAreaView = null;

    }


}
