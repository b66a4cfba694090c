/*
 * Lets the user edit one piece of text and hands the result back to the screen that started this
 * one. The starting screen sets the static content field beforehand, and initView shows it in the
 * edit box. The save menu returns the trimmed text as the "data" extra with RESULT_OK and closes
 * the screen.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

/**
 * 编辑内容
 *
 */
public class EditActivity extends BaseStoreActivity {

	private EditText contentEdit;

	/**
	 * Static, so it is shared by every instance and keeps its last value until a caller sets it
	 * again.
	 */
	public static String content;// 用于接收编辑的内容
	private View rootView;
	private Navigation navigation;// 标题栏

	@Override
	protected void initView() {
		rootView = View.inflate(EditActivity.this, R.layout.activity_edit, null);
		setContentView(rootView);
		navigation = (Navigation) rootView.findViewById(R.id.navigation);
		navigation.setBackVisible(true);
		navigation.setMenuVisible(true);
		navigation.setMenuContent("保存");
		navigation.setTitle("编辑");
		navigation.setNavigationOptionListener(this);

		contentEdit = (EditText) rootView.findViewById(R.id.et_content);
		contentEdit.setText(content);// 显示编辑前的内容
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onMenuClick() {
		String result = contentEdit.getText().toString().trim();// 编辑后的内容
		Intent intent = new Intent();
		intent.putExtra("data", result);// 将编辑后的内容，返回给上一个界面
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
