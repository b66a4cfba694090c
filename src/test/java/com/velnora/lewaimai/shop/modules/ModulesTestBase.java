package com.velnora.lewaimai.shop.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.ShopTestBase;

import shopserver.Json;

/**
 * The delivery modules' tests: log in as the seeded cloud-kitchen or upstairs account, find what a
 * screen shows (in its views and in its lists' rows) and read the stand-in's orders.
 */
public abstract class ModulesTestBase extends ShopTestBase {

    /** Logs in through LoginActivity and opens the screen it leads to, as the app does. */
    protected static Activity loginAndOpen(String user, String pass, Class<? extends Activity> expected) throws Exception {
        Intent next = login(user, pass);
        // The login must lead to this very screen; it is then started with the login's own intent,
        // so it gets the extras the login passed on.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /**
     * Taps the view with this id once what is due has run (ButterKnife's listeners take one tap a
     * frame), then lets what the tap posted run.
     */
    protected static void tap(Activity screen, int id) {
        settle(50);
        click(screen, id);
        settle(50);
    }

    /** A text view shows the text: all of it, or within it when the text is longer than one character. */
    private static boolean shows(View view, String text) {
        if (!(view instanceof TextView)) {
            return false;
        }
        String shown = String.valueOf(((TextView) view).getText());
        // A one-character text must match whole, or "1" would hit any text holding a 1; longer
        // texts also match inside, so "东区" finds "东区B栋" as well and the first view walked wins.
        return shown.equals(text) || (text.length() > 1 && shown.contains(text));
    }

    /** The view showing this text (a list's rows included), or null. */
    protected static View find(View root, String text) {
        // The root must be on screen; rows taken from an adapter are checked with rowHas instead,
        // because a detached view is never isShown().
        if (shows(root, text) && root.isShown()) {
            return root;
        }
        if (root instanceof AdapterView && root.isShown()) {
            AdapterView<?> list = (AdapterView<?>) root;
            Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Each row is made fresh by the adapter, so rows scrolled off or not yet laid out
                // are searched too; the row returned is this new view, not the one on screen.
                View row = adapter.getView(i, null, list);
                if (rowHas(row, text)) {
                    return row;
                }
            }
        }
        // A list is also a ViewGroup, so its laid-out children are walked after its adapter rows.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean rowHas(View view, String text) {
        // Only the view's own visibility counts here, since a row from getView has no parent and
        // isShown() would be false.
        if (shows(view, text) && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (rowHas(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the screen shows the text. */
    protected static View waitForText(Activity screen, String text) {
        // A one-element array lets the polled lambda keep the view it found.
        View[] found = new View[1];
        waitUntil("\"" + text + "\" on " + screen.getClass().getSimpleName(),
                () -> (found[0] = find(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The position of the list row showing the text, or fails. */
    protected static int rowOf(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        // The adapter must not be null; lists from listShowing always have one.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (rowHas(adapter.getView(i, null, list), text)) {
                return i;
            }
        }
        fail("no row shows " + text);
        // Never reached, since fail throws; it is there so the method compiles.
        return -1;
    }

    /** The list on the screen that shows a row with this text, or fails. */
    protected static AdapterView<?> listShowing(Activity screen, String text) {
        // Waits first so the list has its rows; then the first shown list in the tree with a
        // matching row is returned.
        waitForText(screen, text);
        AdapterView<?> list = findList(screen.getWindow().getDecorView(), text);
        if (list == null) {
            fail("no list shows " + text);
        }
        return list;
    }

    private static AdapterView<?> findList(View root, String text) {
        if (root instanceof AdapterView && root.isShown() && ((AdapterView<?>) root).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) root).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (rowHas(adapter.getView(i, null, (AdapterView<?>) root), text)) {
                    return (AdapterView<?>) root;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AdapterView<?> found = findList(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, as a finger would. */
    protected static void clickRow(Activity screen, String text) {
        AdapterView<?> list = listShowing(screen, text);
        int position = rowOf(list, text);
        // Runs the list's item listener with a fresh row and the position as id. Positions come
        // from list.getAdapter(), so any header rows are counted the same way the listener counts
        // them.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The stand-in's same-city order with this id. */
    protected static JsonObject order(String id) {
        // Orders of every module sit in "tongcheng_orders", the upstairs and cloud-kitchen ones
        // included.
        return SERVER.store().find("tongcheng_orders", "id", id);
    }

    protected static String field(String orderId, String key) {
        return Json.str(order(orderId), key);
    }
}
