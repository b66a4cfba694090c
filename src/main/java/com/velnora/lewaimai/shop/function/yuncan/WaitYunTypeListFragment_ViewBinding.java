/*
 * Binds WaitYunTypeListFragment's grid and empty view by id from the inflated layout and clears
 * them again on unbind. The constructor fails if either view is missing or if the grid has the
 * wrong type. unbind nulls target first, so a second call throws IllegalStateException instead of
 * running again.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class WaitYunTypeListFragment_ViewBinding implements Unbinder {
	private WaitYunTypeListFragment target;

	@UiThread
	public WaitYunTypeListFragment_ViewBinding(WaitYunTypeListFragment target, View source) {
		this.target = target;

		target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
		target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
	}

	@Override
	@CallSuper
	public void unbind() {
		WaitYunTypeListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.myxlistview = null;
		target.empty = null;
	}
}
