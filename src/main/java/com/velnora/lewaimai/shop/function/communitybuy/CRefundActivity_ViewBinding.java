/*
 * ButterKnife binding for CRefundActivity. The constructor finds each required view in the
 * activity's decor view, stores it in the activity's fields, and sends clicks on the refuse and
 * agree buttons to the activity's onClick through debouncing listeners. unbind undoes this by
 * nulling the fields and detaching both listeners, and it may run only once.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class CRefundActivity_ViewBinding implements Unbinder {
    /**
     * The activity and the two clickable views are kept so unbind can clear them; a null
     * refundActivity marks the binding as cleared.
     */
    private CRefundActivity refundActivity;
    private View refuseView;
    private View agreeView;

    @UiThread
    public CRefundActivity_ViewBinding(CRefundActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call sets refundActivity to null.
        CRefundActivity activity = refundActivity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        refundActivity = null;

        activity.mToolbar = null;
        activity.ll_content = null;
        activity.ll_time = null;
        activity.tv_time = null;
        activity.ll_info = null;
        activity.ll_op = null;
        activity.tv_refuse = null;
        activity.tv_agree = null;

        refuseView.setOnClickListener(null);
        refuseView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }

    @UiThread
    public CRefundActivity_ViewBinding(final CRefundActivity target, View source) {
        refundActivity = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.ll_op = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'll_op'", LinearLayout.class);
        // Both buttons call the same onClick, which switches on the view id;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession.
        View view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
        target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
        refuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onClick'");
        target.tv_agree = Utils.castView(view1, R.id.tv_agree, "field 'tv_agree'", TextView.class);
        agreeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
