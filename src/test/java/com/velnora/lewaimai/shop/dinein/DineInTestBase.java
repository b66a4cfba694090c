package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.Json;

/**
 * The dine-in and pickup tests' helpers: landing on the pickup station's home, the lists the
 * screens show (read and tapped through their own adapters), dialogs, and the stand-in's data.
 */
abstract class DineInTestBase extends ShopTestBase {

    /** What ShopTestBase resets before each test, reset after the last one too, for the next class. */
    @After
    public void leaveNoStateBehind() throws Exception {
        // Everything ShopTestBase resets is reset here too, so that a later test class never
        // starts with this class's changes.
        letButterKnifeClicksIn();
        forgetFileProviderFolders();
        // A system property is JVM-wide, so it would outlive this test class unless it is cleared.
        System.clearProperty("shop.location");
    }

    /** Logs in as the pickup-station account and opens the home the login leads to. */
    static QuCanPActivity pickupHome(String username) {
        Intent next = login(username, "qucan123");
        // Checking the target here makes a login that leads elsewhere fail at once, not later as a
        // bad cast or a missing view.
        assertEquals(QuCanPActivity.class.getName(), next.getComponent().getClassName());
        return start(QuCanPActivity.class, next);
    }

    /** Opens the screen the activity opened last, as the app opens it. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** The shown views with this id under root, in layout order. */
    static List<View> shown(View root, int id, List<View> into) {
        // isShown also checks every ancestor, so when several views share the id, only the one on
        // screen is collected.
        if (root.getId() == id && root.isShown()) {
            into.add(root);
        }
        if (root instanceof ViewGroup) {
            // Depth-first, parent before children, which gives layout order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shown(((ViewGroup) root).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** The shown pull-to-refresh list with this id. */
    static AdapterView<?> listView(Activity screen, int id) {
        // get(0) throws when no shown view has the id, and the cast fails if that view is not a
        // pull-to-refresh list.
        View list = shown(screen.getWindow().getDecorView(), id, new ArrayList<>()).get(0);
        return (AdapterView<?>) ((PullToRefreshAdapterViewBase<?>) list).getRefreshableView();
    }

    /** The adapter of the shown list, its header left out. */
    static Adapter list(Activity screen, int id) {
        Adapter adapter = listView(screen, id).getAdapter();
        // A ListView with headers wraps its adapter, so unwrapping makes position 0 the first data
        // item.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static Adapter list(Activity screen) {
        return list(screen, R.id.myxlistview);
    }

    /** The row the shown list's adapter makes for position. */
    static View row(Activity screen, int id, int position) {
        // A freshly inflated row (convertView null), not the one on screen, but its listeners are
        // the adapter's own.
        return list(screen, id).getView(position, null, (ViewGroup) screen.getWindow().getDecorView());
    }

    static View row(Activity screen, int position) {
        return row(screen, R.id.myxlistview, position);
    }

    /** Taps the shown list's item at position (its header rows counted as the list counts them). */
    static void tapItem(Activity screen, int id, int position) {
        AdapterView<?> view = listView(screen, id);
        // performItemClick takes the list's position, which counts headers, while the id stays the
        // data position. With one header, data item 0 is position 1.
        int headers = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0;
        view.performItemClick(row(screen, id, position), position + headers, position);
    }

    static String orderIdAt(Activity screen, int position) {
        return ((GetTakeOutOrderResponse.TakeOutOrder) list(screen).getItem(position)).id;
    }

    /** Clicks the view with this id once what is due has run (ButterKnife lets one click a frame). */
    static void tap(Activity screen, int id) {
        // Idling first lets queued work run, so the click lands in a new frame.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** Lets the screens' delayed steps (a success dialog's pause) come due. */
    static void pass(long ms) {
        // Advances the main looper's clock, so work posted with a delay runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Clicks the view with this id in the dialog shown last. */
    static void clickInDialog(int id) {
        // getLatestDialog gives null when no dialog was shown, and this then throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** A field of the stand-in's row of a list section by its id. */
    static String field(String section, String id, String key) {
        return Json.str(SERVER.store().find(section, "id", id), key);
    }

    /** The stand-in's row of a list inside a part's own section by its id (key). */
    static JsonObject rowOf(String part, String list, String key, String id) {
        for (com.google.gson.JsonElement e : SERVER.store().section(part).getAsJsonArray(list)) {
            if (id.equals(Json.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        // Null when no row of the list has this id.
        return null;
    }

    /** How many orders wait at the shops for the pickup station. */
    static int waitingCount() {
        int n = 0;
        for (JsonObject o : SERVER.store().rows("tongcheng_orders")) {
            // Only a qucan_status of "0" counts as waiting.
            n += "0".equals(Json.str(o, "qucan_status")) ? 1 : 0;
        }
        return n;
    }

    /** The screen opened for a result last (and takes it off the list). */
    static Intent nextForResult(Activity from) {
        // Null when nothing was started for a result, and this then throws.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }
}
