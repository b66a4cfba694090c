/*
 * Connects CManagerDetailActivity's annotated fields to views and later releases them. The
 * constructor looks up each id under the source view, checks its type and assigns it to the
 * matching field. unbind sets the same twelve fields back to null. The two lists must name the
 * same fields, or a view would stay referenced after unbinding.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class CManagerDetailActivity_ViewBinding implements Unbinder {
    private CManagerDetailActivity target;

    @UiThread
    public CManagerDetailActivity_ViewBinding(CManagerDetailActivity target) {
        // With no source view given, lookups start at the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CManagerDetailActivity_ViewBinding(CManagerDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent or the view has
        // a different type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        target.webAgreement = Utils.findRequiredViewAsType(source, R.id.myweb, "field 'webAgreement'", WebView.class);
        target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
        target.tv_show_time = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tv_show_time'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CManagerDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared first, so this
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_menu = null;
        target.webAgreement = null;
        target.ll_goods = null;
        target.info = null;
        target.tv_name = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_show = null;
        target.tv_show_time = null;
        target.tv_num = null;
    }
}
