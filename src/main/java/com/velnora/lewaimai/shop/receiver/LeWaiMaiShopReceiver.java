/*
 * Starts LocationService when the screen is unlocked or when either of two app-defined broadcasts
 * arrives. The boot-completed broadcast is matched but does nothing.
 */
package com.velnora.lewaimai.shop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnora.lewaimai.shop.service.LocationService;

public class LeWaiMaiShopReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each action is compared with the known value on the left, so a null action matches no
		// branch and is ignored.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			// 开机时不做处理
		} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
			// 解锁事件，开启定位服务
			Intent startIntent = new Intent();
			startIntent.setClass(context, LocationService.class);
			context.startService(startIntent);
		} else if ("com.velnora.lewaimai.shop.service_destory".equals(intent
				.getAction())) {
			Intent startIntent = new Intent();
			startIntent.setClass(context, LocationService.class);
			context.startService(startIntent);
		} else if ("com.velnora.lewaimai.shop.clock".equals(intent.getAction())) {
			Intent startIntent = new Intent();
			startIntent.setClass(context, LocationService.class);
			context.startService(startIntent);
		}
	}

}
