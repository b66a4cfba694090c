/*
 * Binds LewaimaiShopActivity's toolbar, progress bar and web view into its toolbar, progressbar
 * and webView fields, and unbind nulls them again. The web view is the WebView class imported from
 * the smtt SDK package rather than android.webkit's, and it is looked up under R.id.webview. The
 * one-argument constructor searches from the window's decor view.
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

public class LewaimaiShopActivity_ViewBinding implements Unbinder {
	private LewaimaiShopActivity activity;

	@UiThread
	public LewaimaiShopActivity_ViewBinding(LewaimaiShopActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LewaimaiShopActivity_ViewBinding(LewaimaiShopActivity activity, View view) {
		this.activity = activity;
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
		activity.progressbar = Utils.findRequiredViewAsType(view, R.id.pb_view, "field 'progressbar'", ProgressBar.class);
		// The cast targets the imported smtt WebView, so a plain android.webkit WebView under this
		// id makes the lookup throw.
		activity.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LewaimaiShopActivity target = this.activity;
		// Rejects a repeated unbind, since activity is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.toolbar = null;
		target.progressbar = null;
		target.webView = null;
	}
}
