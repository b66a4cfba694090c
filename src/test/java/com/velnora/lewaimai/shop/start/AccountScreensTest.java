/*
 * Covers two flows on the owner account. Validating the bound phone reads the code the server
 * keeps in its state map under "fincode:" plus OWNER, and must end on BindPhoneActivity with type
 * "2". Deleting the account is confirmed in a dialog and must return to the login screen, with the
 * server's account and the saved password gone.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.function.about.BindPhoneActivity;
import com.velnora.lewaimai.shop.function.about.MyAccountActivity;
import com.velnora.lewaimai.shop.function.about.ValidatePhoneActivity;
import com.velnora.lewaimai.shop.function.set.DeleteAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My account's other jobs: validating the bound phone before a change, deleting the account. */
public class AccountScreensTest extends ShopTestBase {

    @Test
    public void validatesTheBoundPhoneWithItsCode() {
        loginAsOwner();
        // The bound phone is committed to prefs before ValidatePhoneActivity starts.
        prefs().edit().putString("phone", "13800000001").commit();
        Activity validate = start(ValidatePhoneActivity.class);
        click(validate, R.id.tv_code);
        // The code is read only once the state map holds its key. A read before that would give
        // null and type the text "null".
        waitUntil("the code kept", () -> SERVER.store().state.containsKey("fincode:" + OWNER));
        type(validate, R.id.edt_code, String.valueOf(SERVER.store().state.get("fincode:" + OWNER)));
        click(validate, R.id.btn_ok);
        waitUntil("the new phone's screen", () -> shadowOf(validate).peekNextStartedActivity() != null);
        Intent next = nextStarted(validate);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen opened after validation gets type "2", while AccountSettingsTest starts
        // it directly with type "1".
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void deletesTheAccountAndReturnsToLogin() {
        loginAsOwner();
        Activity mine = start(MyAccountActivity.class);
        click(mine, R.id.ll_delete);
        Activity delete = start(DeleteAccountActivity.class, nextStarted(mine));
        click(delete, R.id.ll_delete);
        // The latest dialog is the deletion prompt, and tv_confirm accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the login screen", () -> shadowOf(delete).peekNextStartedActivity() != null);
        assertEquals(LOGIN, nextStarted(delete).getComponent().getClassName());
        // A null account means the server removed it. A null "password" in prefs means the saved
        // login was cleared as well.
        assertNull(SERVER.store().account(OWNER));
        assertNull(prefs().getString("password", null));
    }
}
