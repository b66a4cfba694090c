/*
 * Runs three notice setting screens after an owner login: choosing how often a new order rings,
 * the row shown when the media volume is zero, and the auto-accept checkbox. Each outcome is read
 * back from shared preferences, from a label, or from the intent the screen starts.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.tongzhi.CallsSilentActivity;
import com.velnora.lewaimai.shop.function.tongzhi.OrderSettingActivity;
import com.velnora.lewaimai.shop.function.tongzhi.TongZhiActivity;
import com.velnora.lewaimai.shop.function.tongzhi.TongZhiSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The notice settings: each order's ringing, the silent-phone warning, auto-accepting orders. */
public class NoticeSettingsTest extends ShopTestBase {

    @Test
    public void ringsANewOrderThreeTimes() {
        loginAsOwner();
        // Built through a controller rather than start, so the same instance can be taken through
        // a lifecycle round trip later.
        ActivityController<TongZhiActivity> notices = Robolectric.buildActivity(TongZhiActivity.class).setup();
        click(notices.get(), R.id.ll_tong_zhi_new_order);
        // The selection screen is started with the very intent TongZhiActivity fired, as a real
        // tap would deliver it.
        Activity select = start(TongZhiSelectActivity.class, nextStarted(notices.get()));
        click(select, R.id.ll_tong_zhi_select_three);
        assertEquals("提示3次", prefs().getString("newOrder", ""));
        // Pausing, stopping and resuming the same instance checks that the tips label is read
        // again on return, not only when the screen is created.
        notices.pause().stop().restart().resume();
        TextView tips = notices.get().findViewById(R.id.tv_tong_zhi_new_order_tips);
        assertEquals("提示3次", tips.getText().toString());
    }

    @Test
    public void aSilencedPhoneLeadsToTheSoundSettings() {
        loginAsOwner();
        AudioManager audio = (AudioManager) BaseApplication.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // Media volume zero is the state in which the test expects the voice row to be visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        Activity silent = start(CallsSilentActivity.class);
        assertEquals(View.VISIBLE, silent.findViewById(R.id.ll_activity_calls_silent_voice).getVisibility());
        click(silent, R.id.ll_activity_calls_silent_voice);
        assertEquals(Settings.ACTION_SOUND_SETTINGS, nextStarted(silent).getAction());
    }

    @Test
    public void turnsAutoAcceptOff() {
        loginAsOwner();
        Activity order = start(OrderSettingActivity.class);
        // A single tap is expected to turn the setting off, and the stored value is the string
        // "false", not a boolean.
        click(order, R.id.cb_auto_sure);
        assertEquals("false", prefs().getString("auto_sure_order", ""));
    }
}
