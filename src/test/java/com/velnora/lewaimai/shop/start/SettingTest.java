/*
 * Covers SettingActivity's version check and logout after an owner login, each time changing the
 * server's data before the screen opens and checking the screen's answer and the server's record
 * afterwards.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The old settings screen (mine/SettingActivity): the version check and logging out. */
public class SettingTest extends ShopTestBase {

    private static final String SETTING = "com.velnora.lewaimai.shop.mine.SettingActivity";

    @Test
    public void versionCheckOffersTheNewerVersion() {
        loginAsOwner();
        // The newest version is raised on the server before the screen opens; the test relies on
        // 1.1 being newer than the running app, so the check offers an update.
        SERVER.store().section("app").getAsJsonObject("version").addProperty("newest_version", "1.1");
        Activity setting = start(screen(SETTING));
        click(setting, R.id.rl_check_versions);
        TextView state = setting.findViewById(R.id.tv_check_versions);
        waitUntil("the offer", () -> "有新的版本需要更新".equals(state.getText().toString()));
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void logoutForgetsThePasswordAndTheClientId() {
        loginAsOwner();
        // A client_id is planted on the account so that its removal at logout can be seen.
        SERVER.store().account(OWNER).addProperty("client_id", "device-1");
        Activity setting = start(screen(SETTING));
        click(setting, R.id.bt_log_out);
        // Logout asks for confirmation, which is given through the latest dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitUntil("the login screen", () -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(LOGIN, shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The null default shows the password key is removed, not just blanked.
        assertNull(prefs().getString("password", null));
        assertFalse(SERVER.store().account(OWNER).has("client_id"));
    }
}
