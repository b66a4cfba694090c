package com.velnora.lewaimai.shop.shopgoods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;

import static org.junit.Assert.fail;

/**
 * The shop, goods and marketing tests: the owner is logged in before each test; helpers read a
 * list's rows the way the screen's adapter makes them, and the stand-in's stored rows.
 */
public abstract class ShopGoodsTestBase extends ShopTestBase {

    @org.junit.Before
    public void logIn() {
        loginAsOwner();
    }

    /**
     * Opens the home screen of the account logged in last, its 管理/更多 tab, and taps the entry;
     * returns the screen the entry opened.
     */
    protected static android.content.Intent entry(String title) {
        android.app.Activity home = start(screen(HOME));
        // Only the fragment shown in fl_content holds the tapped grid, so the tab must be switched
        // before the fragments are searched.
        home.findViewById(R.id.rb_more).performClick();
        settle(300);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // Other tabs' fragments can sit in fl_content while hidden; skipping them keeps the
            // tap on the tab just opened.
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                tapTile(f.getView().findViewById(R.id.gv_more_fragment), title);
            }
        }
        return nextStarted(home);
    }

    /** The row view the list's adapter makes for position (its click listeners bound). */
    protected static View row(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A list with header rows wraps its adapter. Unwrapping makes position 0 the first data
        // row, never a header.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // A null convertView makes the adapter inflate a new row on each call, so two calls give
        // two different views, and neither is the one on screen.
        return adapter.getView(position, null, list);
    }

    /** How many rows the list's adapter holds (without header rows). */
    protected static int rows(AdapterView<?> list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getCount();
    }

    /** The first row whose TextView id shows text, or fails. */
    protected static View rowWith(AdapterView<?> list, int id, String text) {
        for (int i = 0; i < rows(list); i++) {
            // Each row is built anew for the check, so a found row is not a laid-out child; clicks
            // on it still reach the adapter's listeners.
            View row = row(list, i);
            // A row without the id throws NullPointerException here rather than being skipped.
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return row;
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no row shows " + text);
        return null;
    }

    /** Clicks the first view under root that shows text (a toolbar's menu, a dialog's button). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("nothing shows " + text);
        }
        v.performClick();
    }

    /**
     * Depth first, children in index order, the root itself included; the first match wins. The
     * text must match exactly, spaces included.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks like click(), after what is due on the main looper ran (a click guard's reset). */
    protected static void tap(android.app.Activity screen, int id) {
        // idle() runs only the posts already due; it does not move the clock.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(screen, id);
    }

    /** Lets the main looper's clock run on by ms, so that layout passes and delayed posts happen. */
    protected static void frames(long ms) {
        // Unlike idle(), this moves the clock. For example, frames(50) runs a post delayed by 50
        // ms but not one delayed by 51 ms.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The dialog shown last (a bottom sheet, a picker, an alert), or fails. */
    protected static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null) {
            fail("no dialog is shown");
        }
        return d;
    }

    /**
     * Throws if id is not on the screen or is not a TextView.
     */
    protected static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A row of the stand-in's stored list name whose key equals value. */
    protected static JsonObject stored(String list, String key, String value) {
        return SERVER.store().find(list, key, value);
    }

    /**
     * Lets the camera answer the picture the screen asked for last: like a camera app, writes a
     * small JPEG where the request's EXTRA_OUTPUT points and hands back RESULT_OK.
     */
    protected static void photograph(android.app.Activity screen) throws java.io.IOException {
        // Takes the earliest pending start-for-result; if the screen started another one first,
        // the action check below fails.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera =
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        android.net.Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.util.List<String> path = out.getPathSegments();
        // The URI's first path segment names the provider root; any name other than "files" is
        // taken as the external files folder. For example, segments files/images/a.jpg give
        // getFilesDir()/images/a.jpg.
        java.io.File root = "files".equals(path.get(0)) ? screen.getFilesDir() : screen.getExternalFilesDir(null);
        java.io.File picture = new java.io.File(root, String.join("/", path.subList(1, path.size())));
        // The folder may not exist yet. The result of mkdirs is ignored; a failure shows when the
        // stream opens.
        picture.getParentFile().mkdirs();
        try (java.io.OutputStream os = new java.io.FileOutputStream(picture)) {
            // Any decodable JPEG will do; 40×30 pixels at quality 90 keeps the file small.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The data is null, as from a camera writing to EXTRA_OUTPUT, so the screen must read the
        // file it named.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
    }

    /** Lets the crop screen the app opened last answer: a small JPEG at its output, RESULT_OK. */
    protected static void crop(android.app.Activity screen) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult crop =
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        // Unlike photograph, the action is not checked, and the output URI's path is taken as a
        // file path as it stands.
        android.net.Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File picture = new java.io.File(out.getPath());
        picture.getParentFile().mkdirs();
        try (java.io.OutputStream os = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The output URI is also handed back in the data, for a screen that reads it from the
        // result.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(crop.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, out));
    }

    /**
     * Grants the camera and storage permissions the photo screens ask for. FileProvider keeps the
     * folders it resolved in a static cache, which would still name an earlier test's folders.
     */
    protected static void allowCamera(android.app.Activity screen) throws java.io.IOException {
        try {
            // sCache is a private static field; if it is not there, the test fails with
            // IOException.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Wrapped so that callers declare only IOException.
            throw new java.io.IOException(e);
        }
        // Granted on the application, so they hold for every screen of the test.
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
