/*
 * Looks up the order fragment's three radio buttons, their radio group, three text views and the
 * view pager in an inflated view, and stores each one in the matching field of the fragment.
 * unbind later sets those fields back to null so the fragment no longer holds the views.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class COrderFragment_ViewBinding implements Unbinder {
    private COrderFragment target;

    @UiThread
    public COrderFragment_ViewBinding(COrderFragment target, View source) {
        this.target = target;
        // Each lookup throws at once with a message naming the field if the id is missing or the
        // view has another type, so a layout change shows up when the fragment is bound rather
        // than later.
        target.rb_wait = Utils.findRequiredViewAsType(source, R.id.rb_wait, "field 'rb_wait'", RadioButton.class);
        target.rb_delivery = Utils.findRequiredViewAsType(source, R.id.rb_delivery, "field 'rb_delivery'", RadioButton.class);
        target.rb_refund = Utils.findRequiredViewAsType(source, R.id.rb_refund, "field 'rb_refund'", RadioButton.class);
        target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
        target.bot_1 = Utils.findRequiredViewAsType(source, R.id.bot_1, "field 'bot_1'", TextView.class);
        target.bot_2 = Utils.findRequiredViewAsType(source, R.id.bot_2, "field 'bot_2'", TextView.class);
        target.bot_3 = Utils.findRequiredViewAsType(source, R.id.bot_3, "field 'bot_3'", TextView.class);
        target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        COrderFragment target = this.target;
        // The target is cleared first, so a second unbind call skips this branch and reaches the
        // exception below instead of running again.
        if (target != null) {
            this.target = null;
            target.rb_wait = null;
            target.rb_delivery = null;
            target.rb_refund = null;
            target.rg_navigation = null;
            target.bot_1 = null;
            target.bot_2 = null;
            target.bot_3 = null;
            target.vp_order = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
