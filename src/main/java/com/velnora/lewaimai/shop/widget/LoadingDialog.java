/*
 * Shows a progress dialog using the item_loading layout with one line of text. The message is kept
 * in a field so it can be set before the dialog is created; onCreate copies it into the text view,
 * and later setMessage calls update the view directly.
 */
package com.velnora.lewaimai.shop.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;

public class LoadingDialog extends AlertDialog {
	
	private TextView	messageView;
	private String message = null;

	// 根据传入的ID进行资源的加载
	public void setMessageById(int resId) {
		setMessage(getContext().getResources().getString(resId));
	}
	
	public void setMessage(String message) {
		this.message = message;
		// Before onCreate the view is still null, so only the field is set here and onCreate
		// applies it.
		if (messageView != null) {
			messageView.setText(message);
		}
	}
	
	public LoadingDialog(Context context) {
		super(context);
		// Without a message argument the text defaults to the msg_loading string resource.
		this.message = getContext().getResources().getString(R.string.msg_loading);
	}

	public LoadingDialog(Context context, String message) {
		super(context);
		this.message = message;
		setCanceledOnTouchOutside(false);
	}
	
	public LoadingDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//R是一个自动生成的类,记载程序中所用到的各种资源的symbolic ID，
		// 其中就包括在res目录下的有下述这些东西。
		//drawable，layout，values(attrs, dimens, sttings, strings, styles)
		setContentView(R.layout.item_loading);
		messageView = (TextView) findViewById(R.id.tips_loading_msg);
		messageView.setText(message);
	}
	
}
