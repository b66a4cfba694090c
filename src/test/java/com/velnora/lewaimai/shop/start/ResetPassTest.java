/*
 * Walks from the login screen through ForgetPassActivity to ResetPassActivity, reading the
 * verification code the server keeps in its state map under "code:" plus the account name. Both
 * tests start from that shared helper. One saves a matching new password and logs in with it, and
 * the other enters two different ones and checks that the server still holds the old password.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;

import org.junit.Test;

import shopserver.Json;

/** Resetting the password by a code sent to the bound phone, from the login screen. */
public class ResetPassTest extends ShopTestBase {

    private static final String FORGET = "com.velnora.lewaimai.shop.ForgetPassActivity";
    private static final String RESET = "com.velnora.lewaimai.shop.ResetPassActivity";

    /** From the login screen's "forgot password" to the new-password screen, the code checked. */
    private static Activity resetScreen() {
        prefs().edit().putBoolean("isFirstShowXieyi", true).commit();
        Activity login = start(screen(LOGIN));
        click(login, R.id.tv_forget);
        Activity forget = start(screen(FORGET), nextStarted(login));
        type(forget, R.id.et_account, OWNER);
        type(forget, R.id.et_phone, "13800000001");
        click(forget, R.id.tv_code);
        // The code exists only after the server has handled the send request, so typing waits for
        // the key to appear.
        waitUntil("the code", () -> SERVER.store().state.containsKey("code:" + OWNER));
        type(forget, R.id.et_code, (String) SERVER.store().state.get("code:" + OWNER));
        click(forget, R.id.tv_next);
        // peek leaves the intent queued, so nextStarted on the next line can take it.
        waitUntil("the reset screen", () -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent reset = nextStarted(forget);
        assertEquals(RESET, reset.getComponent().getClassName());
        return start(screen(RESET), reset);
    }

    @Test
    public void newPasswordLogsIn() {
        Activity reset = resetScreen();
        type(reset, R.id.et_pass, "new456");
        type(reset, R.id.et_re_pass, "new456");
        click(reset, R.id.tv_sure);
        waitForToast("修改成功！");
        // The server's account record holds the password as plain text, so it is compared directly
        // with what was typed.
        assertEquals("new456", Json.str(SERVER.store().account(OWNER), "password"));
        assertEquals(HOME, login(OWNER, "new456").getComponent().getClassName());
    }

    @Test
    public void differentEntriesAreRefused() {
        Activity reset = resetScreen();
        type(reset, R.id.et_pass, "new456");
        type(reset, R.id.et_re_pass, "new457");
        click(reset, R.id.tv_sure);
        waitForToast("两次输入密码不一致！");
        settle(300);
        // The password still equal to OWNER_PASS shows that nothing was saved for the mismatch.
        assertEquals(OWNER_PASS, Json.str(SERVER.store().account(OWNER), "password"));
        // A refused reset starts no further screen.
        assertNull(shadowOf(reset).getNextStartedActivity());
    }
}
