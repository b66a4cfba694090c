/*
 * Tests switching accounts. ChangeAccountActivity lists earlier logins to pick from, and
 * OtherLoginActivity logs in another account; it is tried once normally and once with
 * HttpUrl.GRAY_UPGRADE pointing at a path the server has no answer for. Each test waits for the
 * home screen Intent, and the first two also check which username prefs now hold.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.function.set.ChangeAccountActivity;
import com.velnora.lewaimai.shop.function.set.OtherLoginActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;

import org.junit.Test;

/** Changing account: to one logged in before, or to another through the other-login screen. */
public class ChangeAccountTest extends ShopTestBase {

    @Test
    public void switchesToAnAccountLoggedInBefore() {
        loginAsOwner();
        // Logging in the owner and then the employee leaves two earlier logins. Row 1 is the one
        // that switches back to OWNER, as the saved username shows.
        loginAsEmployee();
        Activity change = start(ChangeAccountActivity.class);
        ListView list = change.findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitUntil("the home screen", () -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(HOME, nextStarted(change).getComponent().getClassName());
        assertEquals(OWNER, prefs().getString("username", ""));
    }

    @Test
    public void logsInAnotherAccountFromOtherLogins() {
        loginAsOwner();
        Activity change = start(ChangeAccountActivity.class);
        click(change, R.id.ll_other);
        Activity other = start(OtherLoginActivity.class, nextStarted(change));
        type(other, R.id.et_username, EMPLOYEE);
        type(other, R.id.et_password, EMPLOYEE_PASS);
        // The agreement box iv_xieyi is ticked before the login button is clicked.
        click(other, R.id.iv_xieyi);
        click(other, R.id.btn_login);
        waitUntil("the home screen", () -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals(HOME, nextStarted(other).getComponent().getClassName());
        assertEquals(EMPLOYEE, prefs().getString("username", ""));
    }

    @Test
    public void logsInAnotherAccountWhenTheRolloutCheckAnswersAnError() {
        loginAsOwner();
        // GRAY_UPGRADE is a static field, so it is saved here and restored in finally. Otherwise
        // later tests would keep calling the bad path.
        String rolloutCheck = HttpUrl.GRAY_UPGRADE;
        // The server has no handler for this path, so the rollout check gets an error answer, and
        // login must still reach the home screen.
        HttpUrl.GRAY_UPGRADE = SERVER.url() + "/common/helper/nosuchcheck";
        try {
            Activity change = start(ChangeAccountActivity.class);
            click(change, R.id.ll_other);
            Activity other = start(OtherLoginActivity.class, nextStarted(change));
            type(other, R.id.et_username, EMPLOYEE);
            type(other, R.id.et_password, EMPLOYEE_PASS);
            click(other, R.id.iv_xieyi);
            click(other, R.id.btn_login);
            waitUntil("the home screen", () -> shadowOf(other).peekNextStartedActivity() != null);
            assertEquals(HOME, nextStarted(other).getComponent().getClassName());
        } finally {
            HttpUrl.GRAY_UPGRADE = rolloutCheck;
        }
    }
}
