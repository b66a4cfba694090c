/*
 * Binds ZhipuziActivity's toolbar, progress bar and smtt SDK WebView from a root view into its
 * toolbar, progressbar and webView fields, and releases them in unbind. When given just the
 * activity, it searches from the window's decor view, so the content view has to be set
 * beforehand.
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

public class ZhipuziActivity_ViewBinding implements Unbinder {
	private ZhipuziActivity activity;

	@UiThread
	public ZhipuziActivity_ViewBinding(ZhipuziActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ZhipuziActivity_ViewBinding(ZhipuziActivity activity, View view) {
		this.activity = activity;
		// Throws with the quoted field name when the id is not found or the view is not of the
		// requested class.
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
		activity.progressbar = Utils.findRequiredViewAsType(view, R.id.pb_view, "field 'progressbar'", ProgressBar.class);
		activity.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ZhipuziActivity target = this.activity;
		// Only one unbind is allowed; the first call sets activity to null, so a repeat reaches
		// this throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.toolbar = null;
		target.progressbar = null;
		target.webView = null;
	}
}
