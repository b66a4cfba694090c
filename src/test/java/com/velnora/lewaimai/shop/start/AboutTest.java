package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.function.about.AboutActivity;
import com.velnora.lewaimai.shop.function.about.AgreementActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;

/** About (the app's version and copyright) and the user agreement opened from the login screen. */
public class AboutTest extends ShopTestBase {

    @Test
    public void aboutShowsTheVersionAndTheYear() {
        // About is opened only after an owner login.
        loginAsOwner();
        Activity about = start(AboutActivity.class);
        assertEquals("当前版本V1.0", ((TextView) about.findViewById(R.id.tv_version_info)).getText().toString());
        // The year is read from the calendar at run time, so the check holds in any year.
        assertTrue(((TextView) about.findViewById(R.id.tv_date)).getText().toString()
                .startsWith("Copyright " + Calendar.getInstance().get(Calendar.YEAR)));
    }

    @Test
    public void loginOpensTheUserAgreement() {
        // The flag is committed before the login screen starts, so it is already stored when the
        // screen is created.
        prefs().edit().putBoolean("isFirstShowXieyi", true).commit();
        Activity login = start(screen(LOGIN));
        click(login, R.id.tv_xieyi);
        Activity agreement = start(AgreementActivity.class, nextStarted(login));
        ArrayList<View> title = new ArrayList<>();
        // findViewsWithText collects the toolbar views that show 用户协议, and exactly one must match.
        agreement.findViewById(R.id.toolbar).findViewsWithText(title, "用户协议", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        WebView web = agreement.findViewById(R.id.web_agreement);
        // Robolectric's WebView shadow records the last URL loaded. Only the page name and type=0
        // are checked, not the host.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("consumeragreement.html?type=0"));
    }
}
