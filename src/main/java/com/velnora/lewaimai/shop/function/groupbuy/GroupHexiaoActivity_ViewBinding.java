/*
 * ButterKnife view binding for GroupHexiaoActivity. It looks up six views under a root view and
 * assigns them to the activity's fields, and it routes taps on tv_sure to the activity's onClick.
 * unbind clears those fields and the click listener again, and it may run only once.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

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

public class GroupHexiaoActivity_ViewBinding implements Unbinder {
    private GroupHexiaoActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's field is cleared.
     */
    private View sureView;

    @UiThread
    public GroupHexiaoActivity_ViewBinding(GroupHexiaoActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupHexiaoActivity_ViewBinding(final GroupHexiaoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        // One lookup serves both as the tv_sure field and as the click target.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        sureView = view;
        // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
        // handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        target.choose_fendian = Utils.findRequiredViewAsType(source, R.id.choose_fendian, "field 'choose_fendian'", LinearLayout.class);
        target.ll_choose_shop = Utils.findRequiredViewAsType(source, R.id.ll_choose_shop, "field 'll_choose_shop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupHexiaoActivity target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_num = null;
        target.tv_sure = null;
        target.tv_shop = null;
        target.choose_fendian = null;
        target.ll_choose_shop = null;

        // Detaching the listener stops later taps from reaching an activity whose fields are now
        // null.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
