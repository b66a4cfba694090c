/*
 * Drives LoginActivity by typing and clicking as a user would, against the test SERVER, then
 * checks what lands in shared preferences and which activity is started next. Each accepted login
 * ends on HOME, while each refusal must start nothing and store no password. Two cases point the
 * static HttpUrl.GRAY_UPGRADE at another address and put it back in a finally block, so later
 * tests in the same run see the original value.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import org.junit.Test;

/** Logging in as owner and as employee, and the refusals LoginActivity checks. */
public class LoginTest extends ShopTestBase {

    @Test
    public void ownerLogsInAndTheAccountIsKept() {
        assertEquals(HOME, loginAsOwner().getComponent().getClassName());
        assertEquals(OWNER, prefs().getString("username", ""));
        // The stored password is the BIGMD5 digest of what was typed, not the typed text itself.
        assertEquals(MD5.BIGMD5(OWNER_PASS), prefs().getString("password", ""));
        // The owner is role type "0"; the employee case below expects "9" and IsMain false.
        assertEquals("0", prefs().getString("role_type", ""));
        assertTrue(prefs().getBoolean("IsMain", false));
        assertFalse(SharedPreferencesUtil.getToken().isEmpty());
        assertTrue(prefs().getString("userlist", "").contains(OWNER));
    }

    @Test
    public void ownerLogsInWhenTheRolloutCheckCannotBeReached() {
        String rolloutCheck = HttpUrl.GRAY_UPGRADE;
        // Port 1 on loopback is expected to refuse the connection, so the rollout check fails
        // before any reply and login must still go through.
        HttpUrl.GRAY_UPGRADE = "http://127.0.0.1:1/common/helper/chechgrayupgradestatus";
        try {
            assertEquals(HOME, loginAsOwner().getComponent().getClassName());
        } finally {
            HttpUrl.GRAY_UPGRADE = rolloutCheck;
        }
    }

    @Test
    public void ownerLogsInOnceWhenTheRolloutCheckAnswersAnError() {
        String rolloutCheck = HttpUrl.GRAY_UPGRADE;
        // Here the server is reached but asked at a different path, so the check gets an error
        // answer instead of a failed connection.
        HttpUrl.GRAY_UPGRADE = SERVER.url() + "/common/helper/nosuchcheck";
        try {
            prefs().edit().putBoolean("isFirstShowXieyi", true).commit();
            Activity login = start(screen(LOGIN));
            type(login, R.id.et_username, OWNER);
            type(login, R.id.et_password, OWNER_PASS);
            // Ticks the agreement box; without it the login is refused with a toast, as the last
            // test shows.
            click(login, R.id.iv_xieyi);
            click(login, R.id.btn_login);
            // peek leaves the intent queued, so the next line can take it off; once taken, the
            // null check after 300 ms shows the error path did not start HOME a second time.
            waitUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(HOME, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            settle(300);
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            HttpUrl.GRAY_UPGRADE = rolloutCheck;
        }
    }

    @Test
    public void employeeLogsInWithShopColonName() {
        // The name joins shop and clerk with a full-width colon, and the stored username is then
        // compared with EMPLOYEE rather than with the typed text.
        assertEquals(HOME, login("shop01：clerk", EMPLOYEE_PASS).getComponent().getClassName());
        assertEquals(EMPLOYEE, prefs().getString("username", ""));
        assertEquals("9", prefs().getString("role_type", ""));
        assertFalse(prefs().getBoolean("IsMain", true));
    }

    @Test
    public void wrongPasswordIsRefused() {
        prefs().edit().putBoolean("isFirstShowXieyi", true).commit();
        Activity login = start(screen(LOGIN));
        type(login, R.id.et_username, OWNER);
        type(login, R.id.et_password, "wrong");
        click(login, R.id.iv_xieyi);
        click(login, R.id.btn_login);
        // isLogin defaults to true here, so the wait ends only once the app has written false
        // after the refusal.
        waitUntil("the refusal", () -> !prefs().getBoolean("isLogin", true));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The null default shows no password entry was written at all, not just an empty one.
        assertNull(prefs().getString("password", null));
    }

    @Test
    public void emptyPasswordOrUntickedAgreementSendsNothing() {
        prefs().edit().putBoolean("isFirstShowXieyi", true).commit();
        Activity login = start(screen(LOGIN));
        type(login, R.id.et_username, OWNER);
        type(login, R.id.et_password, OWNER_PASS);
        // This first attempt leaves the agreement box unticked.
        click(login, R.id.btn_login);
        waitForToast("请阅读并同意隐私政策和用户协议");
        type(login, R.id.et_password, "");
        // The box is ticked now, so the empty password is what refuses this second attempt.
        click(login, R.id.iv_xieyi);
        click(login, R.id.btn_login);
        waitForToast("用户名或密码不能为空");
        // settle gives any late start a chance to show up before asserting that none happened.
        settle(200);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
