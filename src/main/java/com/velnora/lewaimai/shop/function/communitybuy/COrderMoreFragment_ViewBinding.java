/*
 * Finds the pager fragment's three radio buttons, radio group and view pager in its root view and
 * assigns them to the fragment's fields. unbind, which the fragment calls from onDestroy, sets
 * those fields back to null.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class COrderMoreFragment_ViewBinding implements Unbinder {
    private COrderMoreFragment target;

    @UiThread
    public COrderMoreFragment_ViewBinding(COrderMoreFragment target, View source) {
        this.target = target;
        // A missing id or a view of another type throws at once, naming the field.
        target.rb_songda = Utils.findRequiredViewAsType(source, R.id.rb_songda, "field 'rb_songda'", RadioButton.class);
        target.rb_failed = Utils.findRequiredViewAsType(source, R.id.rb_failed, "field 'rb_failed'", RadioButton.class);
        target.rb_succeed = Utils.findRequiredViewAsType(source, R.id.rb_succeed, "field 'rb_succeed'", RadioButton.class);
        target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
        target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        COrderMoreFragment target = this.target;
        // Clearing the target first makes any later unbind call throw instead of running again.
        if (target != null) {
            this.target = null;
            target.rb_songda = null;
            target.rb_failed = null;
            target.rb_succeed = null;
            target.rg_navigation = null;
            target.vp_order = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
