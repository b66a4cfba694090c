/*
 * Connects a WaitSendFragment to its inflated layout: both tab text views are stored in the
 * fragment's fields, and both route taps to the fragment's single onClick, which tells them apart
 * by id. unbind() clears the fields and the listeners.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

/**
 * 订单待配送
 */
public class WaitSendFragment_ViewBinding implements Unbinder {
	private WaitSendFragment target;

	private View viewFloorType;
	private View viewListType;
	@UiThread
	public WaitSendFragment_ViewBinding(final WaitSendFragment target, View source) {
		this.target = target;

		// The lookup throws if the id is missing and names the field in the message; castView then
		// checks the view's type.
		final View view = Utils.findRequiredView(source, R.id.tv_floor_type, "field 'tv_floor_type' and method 'onClick'");
		target.tv_floor_type = Utils.castView(view, R.id.tv_floor_type, "field 'tv_floor_type'", TextView.class);
		viewFloorType = view;
		// The debouncing listener drops rapid repeated taps, so a double tap switches tabs once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		final View listTypeView = Utils.findRequiredView(source, R.id.tv_list_type, "field 'tv_list_type' and method 'onClick'");
		target.tv_list_type = Utils.castView(listTypeView, R.id.tv_list_type, "field 'tv_list_type'", TextView.class);
		viewListType = listTypeView;
		listTypeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WaitSendFragment target = this.target;
		// Calling unbind() twice throws, because target is nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_floor_type = null;
		target.tv_list_type = null;

		viewFloorType.setOnClickListener(null);
		viewFloorType = null;
		viewListType.setOnClickListener(null);
		viewListType = null;
	}
}
