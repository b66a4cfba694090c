package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;

import java.util.ArrayList;
import java.util.List;

import shopserver.Json;

/**
 * The dine-in and pickup tests' helpers: landing on the pickup station's home, reading the lists
 * the screens show (through their own adapters) and the backend stand-in's data.
 */
abstract class DineInTestBase extends ShopTestBase {

    /** Logs in as the pickup-station account and opens the home the login leads to. */
    static QuCanPActivity pickupHome(String username) {
        android.content.Intent next = login(username, "qucan123");
        assertEquals(QuCanPActivity.class.getName(), next.getComponent().getClassName());
        return start(QuCanPActivity.class, next);
    }

    /** The shown views with this id under root, in layout order. */
    static List<View> shown(View root, int id, List<View> into) {
        if (root.getId() == id && root.isShown()) {
            into.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shown(((ViewGroup) root).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** The adapter of the shown pull-to-refresh list (id myxlistview), its header left out. */
    static Adapter list(Activity screen) {
        View root = screen.getWindow().getDecorView();
        List<View> lists = shown(root, R.id.myxlistview, new ArrayList<>());
        AdapterView<?> view = (AdapterView<?>) ((PullToRefreshAdapterViewBase<?>) lists.get(0)).getRefreshableView();
        Adapter adapter = view.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The row the shown list's adapter makes for position. */
    static View row(Activity screen, int position) {
        return list(screen).getView(position, null, (ViewGroup) screen.getWindow().getDecorView());
    }

    static String orderIdAt(Activity screen, int position) {
        return ((GetTakeOutOrderResponse.TakeOutOrder) list(screen).getItem(position)).id;
    }

    /** A field of the stand-in's row of a list section by its id. */
    static String field(String section, String id, String key) {
        return Json.str(SERVER.store().find(section, "id", id), key);
    }

    /** How many orders wait at the shops for the pickup station. */
    static int waitingCount() {
        int n = 0;
        for (JsonObject o : SERVER.store().rows("tongcheng_orders")) {
            n += "0".equals(Json.str(o, "qucan_status")) ? 1 : 0;
        }
        return n;
    }
}
