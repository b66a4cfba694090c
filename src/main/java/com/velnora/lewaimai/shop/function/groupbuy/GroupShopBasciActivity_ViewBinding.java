/*
 * Assigns GroupShopBasciActivity's toolbar and six text views from a root view and clears them
 * again on unbind. None of the bound views get a click listener, so unbind only nulls fields.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * 页面功能描述：团购店铺-基础信息
 **/
public class GroupShopBasciActivity_ViewBinding implements Unbinder {

    private GroupShopBasciActivity target;

    @UiThread
    public GroupShopBasciActivity_ViewBinding(GroupShopBasciActivity target) {
        // With no explicit root, the activity window's decor view is used for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupShopBasciActivity_ViewBinding(GroupShopBasciActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of the wrong type, naming the field in the
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                CustomToolbar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'",
                TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'",
                TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'",
                TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address,
                "field 'tv_address'", TextView.class);
        target.tv_faren = Utils.findRequiredViewAsType(source, R.id.tv_faren, "field 'tv_faren'",
                TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupShopBasciActivity target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tv_name = null;
        target.tv_type = null;
        target.tv_area = null;
        target.tv_address = null;
        target.tv_faren = null;
        target.tv_phone = null;
    }
}
