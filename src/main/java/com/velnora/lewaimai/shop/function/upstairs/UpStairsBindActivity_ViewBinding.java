/*
 * Connects the activity's annotated fields to views found in its layout and sends clicks on the
 * search label and the back button to the activity's onClick. The constructor does the lookups and
 * sets the listeners; unbind undoes them and may be called only once.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class UpStairsBindActivity_ViewBinding implements Unbinder {
    private UpStairsBindActivity target;

    private View viewTvSearch;
    private View viewRlBack;

    @UiThread
    public UpStairsBindActivity_ViewBinding(UpStairsBindActivity target) {
        // With no root given, the lookups search the activity window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpStairsBindActivity_ViewBinding(final UpStairsBindActivity target, View source) {
        this.target = target;

        View view;
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
        // tv_search is both a bound field and a click source, so the found view is kept in
        // viewTvSearch to remove its listener later.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        viewTvSearch = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        // rl_back has no field on the activity. Only its listener is attached, and the view is
        // kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpStairsBindActivity target = this.target;
        // A second unbind is an error; target is set to null first so that this check catches a
        // repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_1 = null;
        target.et_no = null;
        target.tv_search = null;
        target.myxlistview = null;
        target.empty = null;

        // Removing the listeners stops the views from calling back into the activity.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
