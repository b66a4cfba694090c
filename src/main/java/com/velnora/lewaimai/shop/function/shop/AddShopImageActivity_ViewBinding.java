/*
 * Looks up the toolbar, image grid and linear layout of an AddShopImageActivity inside a root view
 * and stores them in the activity's fields, then nulls those fields on unbind so the activity
 * stops holding the views.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AddShopImageActivity_ViewBinding implements Unbinder {
    private AddShopImageActivity target;

    @UiThread
    public AddShopImageActivity_ViewBinding(AddShopImageActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShopImageActivity_ViewBinding(AddShopImageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the root or the view is not of
        // the given class; the quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.gv_add_shop_image = Utils.findRequiredViewAsType(source, R.id.gv_add_shop_image, "field 'gv_add_shop_image'", GridView.class);
        target.mLlUll_up_imgpImg = Utils.findRequiredViewAsType(source, R.id.ll_up_img, "field 'mLlUll_up_imgpImg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddShopImageActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.gv_add_shop_image = null;
        target.mLlUll_up_imgpImg = null;
    }
}
