/*
 * Binds YiYunFragment's two tab labels by id and routes their clicks to its onClick through
 * ButterKnife's debouncing listener, which drops clicks that arrive in quick succession. The views
 * are also kept in shopView and quListView, so unbind can remove the listeners after nulling the
 * fragment's fields.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class YiYunFragment_ViewBinding implements Unbinder {
	private YiYunFragment target;

	private View shopView;
	private View quListView;

	@UiThread
	public YiYunFragment_ViewBinding(final YiYunFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_qu_list, "field 'tv_qu_list' and method 'onClick'");
		target.tv_qu_list = Utils.castView(view, R.id.tv_qu_list, "field 'tv_qu_list'", TextView.class);
		quListView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
		target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
		shopView = view;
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
		YiYunFragment target = this.target;
		// Clearing target first makes a second unbind throw IllegalStateException instead of
		// removing the listeners again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_qu_list = null;
		target.tv_shop = null;

		quListView.setOnClickListener(null);
		quListView = null;
		shopView.setOnClickListener(null);
		shopView = null;
	}
}
