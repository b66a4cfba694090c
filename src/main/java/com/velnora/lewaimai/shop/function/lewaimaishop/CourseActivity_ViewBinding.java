/*
 * Fills CourseActivity's toolbar, progress bar and android.webkit WebView fields from the views
 * under a root view, and unbind clears them again. When only the activity is passed, its window's
 * decor view serves as the root, so its content view must be set first.
 */
package com.velnora.lewaimai.shop.function.lewaimaishop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class CourseActivity_ViewBinding implements Unbinder {
	private CourseActivity activity;

	@UiThread
	public CourseActivity_ViewBinding(CourseActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CourseActivity_ViewBinding(CourseActivity activity, View view) {
		this.activity = activity;
		// A missing id or a view of the wrong type makes the lookup throw, with the quoted field
		// name in the message.
		activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
		activity.progressbar = Utils.findRequiredViewAsType(view, R.id.pb_view, "field 'progressbar'", ProgressBar.class);
		activity.wb = Utils.findRequiredViewAsType(view, R.id.wv_1, "field 'wb'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CourseActivity target = this.activity;
		// Once activity is null the bindings are gone, so calling unbind twice throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.mToolbar = null;
		target.progressbar = null;
		target.wb = null;
	}
}
