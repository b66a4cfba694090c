/*
 * Connects a GroupOrderFragment to its layout views found under a given root and disconnects them
 * again. The constructor stores each view found by id into the fragment's fields, and unbind nulls
 * those fields and the held target. unbind works once per binding, and a second call throws.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class GroupOrderFragment_ViewBinding implements Unbinder {
    private GroupOrderFragment target;

    @UiThread
    public GroupOrderFragment_ViewBinding(GroupOrderFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the root or belongs to another view type,
        // naming the field in the message.
        target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
        target.rb_wait = Utils.findRequiredViewAsType(source, R.id.rb_wait, "field 'rb_wait'", RadioButton.class);
        target.rb_hexiao = Utils.findRequiredViewAsType(source, R.id.rb_hexiao, "field 'rb_hexiao'", RadioButton.class);
        target.rb_refund = Utils.findRequiredViewAsType(source, R.id.rb_refund, "field 'rb_refund'", RadioButton.class);
        target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupOrderFragment groupOrderFragment = this.target;
        if (groupOrderFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so a repeated unbind hits the null check above.
            this.target = null;
            groupOrderFragment.vp_order = null;
            groupOrderFragment.rb_wait = null;
            groupOrderFragment.rb_hexiao = null;
            groupOrderFragment.rb_refund = null;
            groupOrderFragment.rg_navigation = null;
            groupOrderFragment.ll_info = null;
        }
    }
}
