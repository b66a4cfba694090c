/*
 * Looks up OperationActivity's toolbar, progress bar and smtt SDK WebView under a root view and
 * assigns them to the toolbar, progressbar and webView fields; unbind clears those fields. Passing
 * only the activity uses its window's decor view, which needs the content view to be set already.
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

public class OperationActivity_ViewBinding implements Unbinder {
	private OperationActivity activity;

	@UiThread
	public OperationActivity_ViewBinding(OperationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OperationActivity_ViewBinding(OperationActivity activity, View view) {
		this.activity = activity;
		// Each required lookup fails with an exception that names the field if the id is missing
		// or the view has another type.
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
		activity.progressbar = Utils.findRequiredViewAsType(view, R.id.pb_view, "field 'progressbar'", ProgressBar.class);
		activity.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OperationActivity target = this.activity;
		// Only the first unbind gets past this check, because it sets activity to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.toolbar = null;
		target.progressbar = null;
		target.webView = null;
	}
}
