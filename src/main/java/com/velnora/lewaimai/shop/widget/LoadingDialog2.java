/*
 * Shows a non-cancelable dialog whose view_tips_loading layout holds an image with a frame
 * animation as its background. onCreate finds the image, takes its AnimationDrawable and starts
 * it, and dismiss stops the animation before closing the dialog.
 */
package com.velnora.lewaimai.shop.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;

public class LoadingDialog2 extends AlertDialog 
{
	private		TextView	messageView;
	
	private		ImageView   iconView;
	private		AnimationDrawable animation;
	private void startAnimation ()
	{
		// Started through post so the frame animation begins after the view is attached, since
		// starting an AnimationDrawable directly in onCreate may show only its first frame.
		iconView.post(new Runnable() { @Override public void run() { animation.start(); }});
	}

	public		LoadingDialog2(Context context) { super(context,R.style.transparentDialog2); setCancelable(false); }
	public		LoadingDialog2(Context context, int theme) { super(context, theme); setCancelable(false);}
	@Override
	public void dismiss() 
	{ 
		// Any exception from stopping the animation or from dismissing is swallowed here.
		try 
		{ 
			animation.stop();  
			super.dismiss();
		}
		catch (Exception e) {} 
	}
	@Override protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//R是一个自动生成的类,记载程序中所用到的各种资源的symbolic ID，
		// 其中就包括在res目录下的有下述这些东西。
		//drawable，layout，values(attrs, dimens, sttings, strings, styles)
		setContentView(R.layout.view_tips_loading);
		iconView = (ImageView) findViewById(R.id.iv_route);
		animation = (AnimationDrawable) iconView.getBackground();
		
		startAnimation();
	}
}
