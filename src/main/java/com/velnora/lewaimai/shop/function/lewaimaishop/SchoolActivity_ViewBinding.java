/*
 * Assigns SchoolActivity's toolbar, progress bar and smtt SDK WebView, found under a root view, to
 * its toolbar, progressbar and webView fields, and unbind sets them to null. The single-argument
 * constructor uses the activity window's decor view as the root.
 */
package com.velnora.lewaimai.shop.function.lewaimaishop;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class SchoolActivity_ViewBinding implements Unbinder {
	private SchoolActivity activity;

	@UiThread
	public SchoolActivity_ViewBinding(SchoolActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SchoolActivity_ViewBinding(SchoolActivity activity, View view) {
		this.activity = activity;
		// A required lookup throws, naming the quoted field, when the id is absent or the view's
		// type does not match.
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
		activity.progressbar = Utils.findRequiredViewAsType(view, R.id.pb_view, "field 'progressbar'", ProgressBar.class);
		activity.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SchoolActivity target = this.activity;
		// Calling unbind after activity has been set to null throws instead of clearing the fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.toolbar = null;
		target.progressbar = null;
		target.webView = null;
	}
}
