/*
 * Connects a WaitPhoneBindFragment to its inflated layout: the constructor stores the search box,
 * the search text, the pull-to-refresh list and the empty view into the fragment's fields, and
 * routes taps on the search text to the fragment's onClick. unbind() undoes both.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

/**
 * 待绑定手机号页面
 */
public class WaitPhoneBindFragment_ViewBinding implements Unbinder {
	private WaitPhoneBindFragment target;

	private View viewSearch;
	@UiThread
	public WaitPhoneBindFragment_ViewBinding(final WaitPhoneBindFragment target, View source) {
		this.target = target;

		// Each required lookup throws if the id is absent from source, and the message names the
		// field.
		target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
		target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
		viewSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
		target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
	}

	@Override
	@CallSuper
	public void unbind() {
		WaitPhoneBindFragment target = this.target;
		// A second unbind() throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_no = null;
		target.tv_search = null;
		target.myxlistview = null;
		target.empty = null;

		// Removing the listener drops the anonymous class's hold on the fragment.
		viewSearch.setOnClickListener(null);
		viewSearch = null;
	}
}
