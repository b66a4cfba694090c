package com.velnora.lewaimai.shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.velnora.lewaimai.shop.base.BaseApplication;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The base of the tests that run the app's screens against the backend stand-in: starts the
 * server once (before any app class reads its address), puts its data back to the seed before
 * each test, logs in through the app's own LoginActivity as the seeded owner or employee, and
 * waits for the server's answers (OkHttp's threads, then the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    public static final String OWNER = "shop01";
    public static final String OWNER_PASS = "shop123";
    public static final String EMPLOYEE = "shop01:clerk";
    public static final String EMPLOYEE_PASS = "clerk123";

    /**
     * The start screens, by name: the login screen joins every role's home screen, so it enters
     * the build only once all of them do, and the helpers here serve the other tests before that.
     */
    public static final String LOGIN = "com.velnora.lewaimai.shop.LoginActivity";
    public static final String HOME = "com.velnora.lewaimai.shop.HomeActivity";

    /** How long waitUntil waits for an answer before the test fails. */
    private static final long TIMEOUT_MS = 15000;

    protected static final ShopServer SERVER;

    static {
        try {
            // The server starts in class initialisation, before any app class reads its address.
            SERVER = ShopServer.startForApp();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Each Robolectric sandbox (StartAppTest's native graphics make a second one) loads its own
     * server; the app's address points at this sandbox's for the test (SendRequestToServicer reads
     * it at each call).
     */
    @Before
    public void resetServer() {
        SERVER.reset();
        // The property is written only when it differs, so a sandbox loading its own server points
        // the app there.
        if (!SERVER.url().equals(System.getProperty(ShopServer.PROPERTY))) {
            System.setProperty(ShopServer.PROPERTY, SERVER.url());
        }
        // the map and location stand-ins' place is a test's own setting
        System.clearProperty("shop.location");
    }

    /**
     * ButterKnife's click listeners take no click until the main looper runs the post that lets
     * the next one in; Robolectric drops what is still queued when a test ends, so one test ending
     * right after such a click would leave every later test's ButterKnife clicks ignored.
     */
    @Before
    public void letButterKnifeClicksIn() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is reset before every test rather than once.
        enabled.setBoolean(null, true);
    }

    /**
     * FileProvider keeps the folders it resolved for the first test's app; each Robolectric test
     * has a data folder of its own, so the camera's files are resolved anew.
     */
    @Before
    public void forgetFileProviderFolders() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The app's preferences file, where the screens keep the account and settings. */
    protected static SharedPreferences prefs() {
        return BaseApplication.getPreferences();
    }

    /** Runs what is due on the main looper, then gives OkHttp's threads a moment, until cond holds. */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // The looper runs before the check, so a condition already met by queued work passes
            // without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The limit is TIMEOUT_MS, 15s of wall-clock time.
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // This restores the interrupt flag before failing.
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /** Waits until a toast with this text was shown in the test (the way the screens report a refusal or a success). */
    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /**
     * Taps v until the screen shows what the tap does (done): a control whose handler needs the
     * data its screen loads first does nothing until that data is in, and may show nothing else
     * when it comes (a list dialog opens only once its list is in, a switch takes no tap before).
     */
    protected static void tapUntil(String what, View v, BooleanSupplier done) {
        waitUntil(what, () -> {
            // A tap is made on every round until done holds. done must turn true on the first tap
            // that works, or a later tap may undo it; a switch, for example, flips back.
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return done.getAsBoolean();
        });
    }

    /** Taps the view until it opens a dialog (a form's list dialog opens once its list has come from the server). */
    protected static void openDialog(View trigger) {
        // The count is taken before the tap, so only a dialog opened after it counts.
        int shown = ShadowDialog.getShownDialogs().size();
        tapUntil("a dialog from the tap", trigger, () -> ShadowDialog.getShownDialogs().size() > shown);
    }

    /** Waits until the loading dialog the screen shows while it asks for its data (the dialog shown last) has closed. */
    protected static void waitUntilLoaded() {
        // Call this right after the screen shows its loading dialog. A later dialog would be taken
        // for it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("no loading dialog", loading);
        waitUntil("the screen's data (its loading dialog to close)", () -> !loading.isShowing());
    }

    /** Waits until a couriers' map shows its couriers: the hint it shows while it has none (iv_disappear) goes. */
    protected static void waitForCouriers(Activity map) {
        waitUntil("the couriers on the map", () -> map.findViewById(R.id.iv_disappear).getVisibility() == View.GONE);
    }

    /** Lets the main looper and the app's background requests run for a while (ms). */
    protected static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Returns quietly on interrupt rather than failing.
                return;
            }
        }
    }

    /** Taps the tile of a grid that shows title. */
    protected static void tapTile(AbsListView grid, String title) {
        // The queued work runs first, so the adapter holds the loaded data.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // This builds a fresh view per item and passes the position as the id.
            View tile = grid.getAdapter().getView(i, null, grid);
            if (shows(tile, title)) {
                grid.performItemClick(tile, i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            // Matching is exact and depth-first. The first text view anywhere in the tile with
            // this text counts.
            return text.contentEquals(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a screen as the app does (created, started, resumed, visible). */
    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(BaseApplication.getContext(), screen));
    }

    /** The screen class of this name. */
    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> screen(String name) {
        try {
            // Loading by name keeps a test compiling when that screen is absent from the build.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("screen not in the build: " + name, e);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    /** The screen the activity opened last (and takes it off the list), or fails. */
    protected static Intent nextStarted(Activity from) {
        // This takes the intent off the list, so a second call gives the one before.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return next;
    }

    /**
     * Runs the tap and returns the intent of the screen of this type that it opens, once that is
     * the screen opened last. The screens opened before (permission requests, the camera) are
     * forgotten before the tap, while no other thread can open one; after it nothing is taken off
     * the list: another thread (an upload's or an SDK's callback) may open the screen at any
     * moment, and taking the last one off blind could drop it.
     */
    protected static Intent opens(Activity from, Class<? extends Activity> screen, Runnable tap) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(from).clearNextStartedActivities();
        tap.run();
        Intent[] opened = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            opened[0] = shadowOf(from).peekNextStartedActivity();
            return opened[0] != null && opened[0].getComponent() != null
                    && screen.getName().equals(opened[0].getComponent().getClassName());
        });
        return opened[0];
    }

    /** Types into the field with this id. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view with this id (past the screens' guards against double clicks). */
    protected static void click(Activity screen, int id) {
        // The 1s pause gets past guards that drop a second click made too soon after the last one.
        SystemClock.sleep(1000);
        screen.findViewById(id).performClick();
    }

    /**
     * Logs in through LoginActivity as the user says (with the agreement ticked) and waits for the
     * screen it opens next; returns that screen's intent. The account then stands in the
     * preferences as the app keeps it.
     */
    protected static Intent login(String username, String password) {
        // This is set before the screen starts, since the login screen reads the flag when it
        // opens.
        prefs().edit().putBoolean("isFirstShowXieyi", true).commit();
        Activity login = start(screen(LOGIN));
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, password);
        // This ticks the agreement; without it, the login button does not log in.
        click(login, R.id.iv_xieyi);
        click(login, R.id.btn_login);
        waitUntil("the screen after login", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The intent is taken off the list, so later checks see only screens opened afterwards.
        return shadowOf(login).getNextStartedActivity();
    }

    protected static Intent loginAsOwner() {
        return login(OWNER, OWNER_PASS);
    }

    protected static Intent loginAsEmployee() {
        return login(EMPLOYEE, EMPLOYEE_PASS);
    }
}
