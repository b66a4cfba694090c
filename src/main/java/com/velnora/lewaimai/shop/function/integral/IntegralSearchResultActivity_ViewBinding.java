/*
 * Connects IntegralSearchResultActivity to its views: the constructor finds the toolbar, the tip
 * layout and the pull-to-refresh list in a root view and writes them into the activity's fields,
 * and unbind clears those fields again. The one-argument constructor uses the window's decor view
 * as the root, so the activity's content view must already be set.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class IntegralSearchResultActivity_ViewBinding implements Unbinder {
	private IntegralSearchResultActivity activity;

	@UiThread
	public IntegralSearchResultActivity_ViewBinding(IntegralSearchResultActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IntegralSearchResultActivity_ViewBinding(IntegralSearchResultActivity activity, View view) {
		this.activity = activity;
		// Each required lookup throws when the id is missing or has another type; the quoted field
		// name goes into that error message.
		activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
		activity.mLlTip = Utils.findRequiredViewAsType(view, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
		activity.lv_search_result = Utils.findRequiredViewAsType(view, R.id.lv_search_result, "field 'lv_search_result'", PullToRefreshListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IntegralSearchResultActivity target = this.activity;
		// A second unbind throws, because the first one set activity to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.mToolbar = null;
		target.mLlTip = null;
		// After this the activity's view fields are null, which is why its request callback checks
		// lv_search_result before using it.
		target.lv_search_result = null;
	}
}
