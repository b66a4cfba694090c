/*
 * Runs a screen for order-notification settings with two controls. A status row shows whether the
 * system allows this app to post notifications, and tapping it opens the platform's notification
 * settings. A checkbox stores an on/off flag under "is_open_up_notice" in the app's shared
 * preferences. initData loads that flag and the preferences handle, and initView then builds the
 * toolbar and listeners from them, so initData has to run first. onResume refreshes the status
 * text, so a change made in system settings shows up when the user returns.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class UpNoticeActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	CustomToolbar toolbar;
	@BindView(R.id.ll_notification)
	LinearLayout ll_notification;
	@BindView(R.id.tv_notification)
	TextView tv_notification;
	@BindView(R.id.ll_notice)
	LinearLayout ll_notice;
	@BindView(R.id.cb_tuisong)
	CheckBox cb_tuisong;
	/**
	 * Set in initData and used by the checkbox listener to write the flag, so it must be assigned
	 * before the first checkbox click.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * The initial true is overwritten in initData; a missing preference key reads as false.
	 */
	private boolean upNoticeOpen = true;
	private static int requestCode = 101;


	/**
	 * Builds a settings intent that suits the running SDK level and starts it. If starting it
	 * throws, for example because no activity handles the intent, the general settings screen
	 * opens instead.
	 */
	private void openNotificationSettings() {
		int uid = getApplicationInfo().uid;
		String packageName = getPackageName();
		try {
			// Android 8.0 and later identify the app through the EXTRA_APP_PACKAGE extra on the
			// app-notification settings action.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上
				Intent intent = new Intent();
				intent.setAction( Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
				intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
				startActivity(intent);
			} else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
				Intent intent = new Intent();
				intent.setAction( Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra("app_package", packageName);
				intent.putExtra("app_uid", uid);
				startActivity(intent);
			} else {
				// Below 5.0 there is no app-notification page, so this opens the app's details
				// page through a "package:" URI.
				Intent intent = new Intent();
				intent.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.fromParts("package", this.getPackageName(), null));
				startActivity(intent);
			}
		} catch (Exception e) {
			Intent intent = new Intent( Settings.ACTION_SETTINGS);
			startActivity(intent);
		}
	}

	@Override
	public void initData() {
		sharedPreferences = BaseApplication.getSharedPrefs();
		upNoticeOpen = sharedPreferences.getBoolean("is_open_up_notice", false);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_up_notice);
		ButterKnife.bind(this);

		toolbar.setMenuText("");
		toolbar.setTitleText("订单通知提醒");
		toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onMenuClick() {

			}
		});
		ll_notification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openNotificationSettings();
			}
		});
		// Makes the checkbox show the stored flag when the screen opens.
		if (upNoticeOpen) {
			cb_tuisong.setChecked(true);
		} else {
			cb_tuisong.setChecked(false);
		}
		cb_tuisong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isChecked already reflects the new state by the time the click listener runs.
				if (cb_tuisong.isChecked()) {
					upNoticeOpen = true;
				} else {
					upNoticeOpen = false;
				}
				// apply() writes asynchronously, but the in-memory preferences show the new value
				// at once.
				sharedPreferences.edit().putBoolean("is_open_up_notice", upNoticeOpen).apply();
			}
		});
	}

	@Override
	public void onClick(View v) {

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, including after openNotificationSettings, so the
		// status row follows any change the user made there.
		refreshNotificationStatus();
	}

	public void refreshNotificationStatus() {
		// areNotificationsEnabled reports the system-level switch for the whole app, not the
		// stored checkbox flag.
		if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
			tv_notification.setText("开启");
		} else {
			tv_notification.setText("关闭");
		}
	}
}
