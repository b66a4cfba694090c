/*
 * Finds AdActivity's toolbar, progress bar and android.webkit WebView under a root view and stores
 * them in the activity's fields, and unbind sets them back to null. The one-argument form takes
 * the window's decor view as the root, so the layout must already be in place.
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

public class AdActivity_ViewBinding implements Unbinder {
	private AdActivity activity;

	@UiThread
	public AdActivity_ViewBinding(AdActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AdActivity_ViewBinding(AdActivity activity, View view) {
		this.activity = activity;
		// Each lookup throws, naming the field, when the id is absent or the view has another
		// type.
		activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
		activity.progressbar = Utils.findRequiredViewAsType(view, R.id.pb_view, "field 'progressbar'", ProgressBar.class);
		activity.wb = Utils.findRequiredViewAsType(view, R.id.wv_1, "field 'wb'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdActivity target = this.activity;
		// Guards against a second unbind, since the first one sets activity to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.mToolbar = null;
		target.progressbar = null;
		target.wb = null;
	}
}
