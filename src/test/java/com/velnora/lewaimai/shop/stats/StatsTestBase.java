package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.ShopTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The statistics tests: the owner shop01 logged in through the app's own login screen (the account
 * then stands in the preferences as the app keeps it), and the screens started as the app starts
 * them, one leading to the next.
 */
public abstract class StatsTestBase extends ShopTestBase {
    /**
     * Every screen the helpers start, so closeScreens can take each through pause, stop and
     * destroy after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** The home screen that the login opens. */
    protected Intent home;

    @Before
    public void logIn() {
        // Runs before every test, so each test starts logged in.
        home = loginAsOwner();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : started) {
            // Paused before stopped before destroyed, the order in which the system ends an
            // activity.
            screen.pause().stop().destroy();
        }
    }

    protected static ShopServer server() {
        // Gives the tests the server's store, to check what a screen saved.
        return SERVER;
    }

    /** Starts the screen as the launcher or a push notification would (no screen before it). */
    protected <T extends Activity> T open(Class<T> screen) {
        // An empty intent carries no extras, as when no screen started this one.
        return open(screen, new Intent());
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        // Runs what the screen posted to the main looper while starting.
        idle();
        return controller.get();
    }

    /** Clicks the view and starts the screen that the click opened, which must be of the type. */
    protected <T extends Activity> T click(Activity from, int id, Class<T> next) {
        click(from.findViewById(id));
        // Takes the intent off the queue, so a started screen is read only once; null, and so a
        // failure below, if the click started none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the click opened a screen of another type.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(next, intent);
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Picks the row of the dialog in front (its list listId) and confirms it with confirmId, as
     * the user taps them.
     */
    protected void pick(int listId, int position, int confirmId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(listId);
        // The row's own view is passed as the clicked view, in case the listener reads from it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        click(dialog.findViewById(confirmId));
    }

    /** Writes a form's time fields as its picker does ("yyyy-MM-dd HH:mm"). */
    protected static void times(Activity form, int startId, String start, int endId, String end) {
        ((TextView) form.findViewById(startId)).setText(start);
        ((TextView) form.findViewById(endId)).setText(end);
    }

    /** Today at the time, "yyyy-MM-dd HH:mm", and a day days away. */
    protected static String today(String time) {
        return day(0) + " " + time;
    }

    protected static String day(int days) {
        // LocalDate.toString gives the ISO form yyyy-MM-dd in the default time zone, matching the
        // fields' date part.
        return LocalDate.now().plusDays(days).toString();
    }

    protected static void idle() {
        // Runs the tasks already queued on the main looper, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done (the server's answers come on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitUntil("the server's answer", done);
    }

    protected static String toast() {
        // The latest toast's text, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
