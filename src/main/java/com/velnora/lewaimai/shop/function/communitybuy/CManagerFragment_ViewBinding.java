/*
 * Binds CManagerFragment's four radio buttons, its RadioGroup, its four bottom labels and its
 * ViewPager from the inflated root passed to the constructor. unbind sets those ten fields back to
 * null. The fragment keeps this object as the Unbinder returned by ButterKnife.bind and releases
 * it in onDestroy.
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

public class CManagerFragment_ViewBinding implements Unbinder {
    private CManagerFragment target;

    @UiThread
    public CManagerFragment_ViewBinding(CManagerFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the fragment layout or
        // belongs to a view of another type.
        target.rb_follow = Utils.findRequiredViewAsType(source, R.id.rb_follow, "field 'rb_follow'", RadioButton.class);
        target.rb_not = Utils.findRequiredViewAsType(source, R.id.rb_not, "field 'rb_not'", RadioButton.class);
        target.rb_stop = Utils.findRequiredViewAsType(source, R.id.rb_stop, "field 'rb_stop'", RadioButton.class);
        target.rb_off = Utils.findRequiredViewAsType(source, R.id.rb_off, "field 'rb_off'", RadioButton.class);
        target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
        target.bot_1 = Utils.findRequiredViewAsType(source, R.id.bot_1, "field 'bot_1'", TextView.class);
        target.bot_2 = Utils.findRequiredViewAsType(source, R.id.bot_2, "field 'bot_2'", TextView.class);
        target.bot_3 = Utils.findRequiredViewAsType(source, R.id.bot_3, "field 'bot_3'", TextView.class);
        target.bot_4 = Utils.findRequiredViewAsType(source, R.id.bot_4, "field 'bot_4'", TextView.class);
        target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CManagerFragment target = this.target;
        // Calling unbind twice throws; the target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_follow = null;
        target.rb_not = null;
        target.rb_stop = null;
        target.rb_off = null;
        target.rg_navigation = null;
        target.bot_1 = null;
        target.bot_2 = null;
        target.bot_3 = null;
        target.bot_4 = null;
        target.vp_order = null;
    }
}
