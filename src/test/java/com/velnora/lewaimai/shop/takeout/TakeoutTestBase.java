package com.velnora.lewaimai.shop.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.util.MD5;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.Json;

/**
 * The takeout, courier and errand tests: the owner shop01 logged in as the app keeps it (user name,
 * password hash, role, rights, shops), the screens started as the app starts them, one leading to
 * the next, and what the lists, the maps and the stand-in's data show.
 */
public abstract class TakeoutTestBase extends ShopTestBase {

    /**
     * Keep each value's type as put here: SharedPreferences throws ClassCastException when a key
     * is read as another type than the one it was stored with. commit() writes before returning,
     * so the values are there before any screen starts.
     */
    @Before
    public void ownerLoggedIn() {
        prefs().edit().putString("username", OWNER).putString("password", MD5.BIGMD5(OWNER_PASS))
                .putString("role_type", "0").putString("is_order", "true").putString("is_errand", "true")
                .putString("shop_ids", "[\"1\",\"2\"]").putBoolean("isLogin", true).commit();
        // the merchant has let the app use the device's place (the maps ask on each start)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /** Runs the main looper, its clock moving on (the pagers lay out their pages), until cond holds. */
    protected static void waitFor(BooleanSupplier cond) {
        // Each poll moves the main looper's clock 50 ms, so posts delayed by up to that much run
        // before cond is checked again.
        waitUntil("the screen to show it", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /** Lets the screens' requests come back and the looper run a little. */
    protected static void idle() {
        // 15 rounds of 50 ms move the looper's clock 750 ms in all. An answer that comes later
        // needs waitFor instead.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(20);
        }
    }

    /** Starts the screen the last one opens (once its answer is in), the way Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the started intent queued for nextStarted to read.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = nextStarted(from);
        // This fails at once when the screen opened another class, instead of starting the wrong
        // one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = start(type, intent);
        idle();
        return screen;
    }

    /**
     * An order's detail, as its list row, the search or a push opens it, once the order is in (it
     * shows the shop's phone): its buttons read the order.
     */
    protected static OrderDetailActivity orderDetail(String id) {
        Intent intent = new Intent(BaseApplication.getContext(), OrderDetailActivity.class).putExtra("orderId", id);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        // An empty shop phone means the order has not come in yet, and the buttons would act on no
        // order.
        waitFor(() -> !text(detail, R.id.tv_shop_phone).isEmpty());
        return detail;
    }

    /** Gives a closed screen's result to the one that opened it for a result, as Android does. */
    protected static void returnTo(Activity parent, Activity child) {
        // child.getIntent() must be the very intent the parent started for a result, because
        // receiveResult finds the request code through it.
        waitFor(child::isFinishing);
        ShadowActivity closed = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), closed.getResultCode(), closed.getResultIntent());
        idle();
    }

    /**
     * This searches depth-first and gives the first match in fragment order, or null when none
     * matches.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            // Only added fragments are searched inside, because getChildFragmentManager throws
            // IllegalStateException on a fragment that is not attached.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The shown fragment of this type (the pagers make their pages as they come near). */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        return fragment(screen.getSupportFragmentManager(), type);
    }

    /** The pull-to-refresh list (myxlistview) of a list page. */
    protected static ListView list(Fragment page) {
        // The page's view must exist; before onCreateView, getView() is null and this throws.
        // rows(Fragment) guards against that.
        return list((PullToRefreshListView) page.getView().findViewById(R.id.myxlistview));
    }

    protected static ListView list(PullToRefreshListView view) {
        return view.getRefreshableView();
    }

    /** How many rows a list shows, without its header and footers. */
    protected static int rows(ListView list) {
        // -1 means no adapter yet, which is distinct from a set adapter with 0 rows. The cast
        // holds only when the list has a header or footer, since ListView wraps its adapter in
        // HeaderViewListAdapter only then.
        return list.getAdapter() == null ? -1 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    protected static int rows(Fragment page) {
        return page == null || page.getView() == null ? -1 : rows(list(page));
    }

    /** Taps the view showing exactly this text (a toolbar's menu word). */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        view.performClick();
    }

    protected static View findText(View view, String text) {
        // The match is exact and case-sensitive, and the first hit in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        // This throws when the id is missing or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the map where the point lies, as a finger would (the map stand-in's projection). */
    protected static void tapMap(MapView view, double latitude, double longitude) {
        CameraPosition camera = view.getMap().getCameraPosition();
        // The world is 256·2^zoom pixels wide. At zoom 10 that is 262144, so a point 0.01° east of
        // the target lands about 7.3 px right of the view's centre.
        double size = 256.0 * Math.pow(2, camera.zoom);
        float x = (float) (view.getWidth() / 2.0 + (worldX(longitude) - worldX(camera.target.longitude)) * size);
        float y = (float) (view.getHeight() / 2.0 + (worldY(latitude) - worldY(camera.target.latitude)) * size);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same time and place make a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static double worldX(double longitude) {
        // -180° maps to 0, 0° to 0.5, and 180° to 1.
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double r = Math.toRadians(latitude);
        // The Mercator y is 0.5 at the equator and grows southward, like screen y. It is infinite
        // at the poles.
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }

    /** A takeout order as the stand-in keeps it (new or advance). */
    protected static JsonObject order(String id) {
        // orders is searched before advance_orders, so an id in both gives the orders entry. An id
        // in neither gives null.
        JsonObject o = SERVER.store().find("orders", "id", id);
        return o != null ? o : SERVER.store().find("advance_orders", "id", id);
    }

    protected static String order(String id, String field) {
        return Json.str(order(id), field);
    }
}
