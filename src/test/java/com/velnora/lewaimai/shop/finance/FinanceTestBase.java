package com.velnora.lewaimai.shop.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.ShopTestBase;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The finance, group-buy and community-buy tests: ShopTestBase's login and server, and the steps
 * their screens take (open the next screen, tap a row or a text, read the stand-in's data).
 */
public abstract class FinanceTestBase extends ShopTestBase {

    /** Logs in through the app's login screen and starts the home screen it opens. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T logIn(String user, String pass, Class<T> home) {
        Intent next = login(user, pass);
        // Fails here if login led to another screen, before the wrong type is built from the
        // intent.
        assertEquals(home.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(home, next).setup().get();
    }

    /** Logs in as the owner and opens the tab of the home screen that this radio button chooses. */
    protected static HomeActivity ownerHome(int tab) {
        HomeActivity home = logIn(OWNER, OWNER_PASS, HomeActivity.class);
        click(home.findViewById(tab));
        settle(300);
        return home;
    }

    /** The fragment of this type somewhere under the screen (tabs hold pagers of tabs). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth first: a fragment's children are searched before its later siblings. Returns null
        // when nothing at any depth matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    protected static void waitFor(BooleanSupplier done) {
        waitUntil("the screen to show the answer", done);
    }

    /** Starts, as Android would, the screen that from opened last; it must be a type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        // Fails if the last screen started is of another type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks v, which the screen shows, once the main looper has run (ButterKnife takes one click per turn). */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        // isShown also needs every ancestor visible, so a view on a hidden tab or layout fails
        // instead of being clicked.
        org.junit.Assert.assertTrue("the screen does not show " + v, v.isShown());
        v.performClick();
    }

    /** Taps row position of a list (a pull-to-refresh list counts its header as row 0). */
    protected static void tapRow(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh row view comes from the adapter, and the position doubles as the id. With a
        // header, position 1 is the first data row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Clicks the view under root that shows text (a toolbar's menu, a dialog's button). */
    protected static boolean clickText(View root, String text) {
        // Exact text match, not contains. A match whose performClick returns false lets the search
        // go on to later views.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // No view under root shows the text.
        return false;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a list in a section of the stand-in's data. */
    protected static List<JsonObject> rows(String section, String list) {
        List<JsonObject> out = new ArrayList<>();
        // A missing list makes getAsJsonArray return null, and the loop throws rather than giving
        // an empty list.
        for (JsonElement e : SERVER.store().section(section).getAsJsonArray(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The ledger of the shop ("finance"), the group-buy or the community-buy account. */
    protected static JsonObject ledger(String section) {
        JsonObject s = SERVER.store().section(section);
        // The "finance" section is itself the ledger. The other sections keep theirs under a
        // nested "finance" object.
        return section.equals("finance") ? s : s.getAsJsonObject("finance");
    }
}
