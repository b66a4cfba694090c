/*
 * Drives the errand order screens against the test server: the tab lists, the detail of order
 * 7001, its hand-over to couriers, failure with a reason, and refund. A hand-over runs through a
 * second screen; returnTo() passes that screen's result back so the detail refreshes. Each step is
 * checked twice: in the server's stored errand record, read by errand(), and in what the detail
 * then shows. The last test opens a takeout order's route screen and checks where the map camera
 * is centred.
 */
package com.velnora.lewaimai.shop.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.errand.BangErrandOrderDetailActivity;
import com.velnora.lewaimai.shop.function.errand.ErrandActivity;
import com.velnora.lewaimai.shop.function.errand.ErrandDeliveryLocationActivity;
import com.velnora.lewaimai.shop.function.errand.ErrandOrderFailedFragment2;
import com.velnora.lewaimai.shop.function.errand.ErrandOrderToRobbedFragment2;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Json;

/**
 * The errand orders (ErrandFragment, the home's order tab when the errand page is chosen): listed,
 * opened, handed to a courier and to another, set failed and refunded; and the ride to a
 * customer drawn on the map.
 */
public class ErrandsTest extends TakeoutTestBase {

    /**
     * Reads one field of the stored errand order; callers poll it inside waitFor because updates
     * arrive asynchronously.
     */
    private static String errand(String id, String field) {
        return Json.str(SERVER.store().find("errand_orders", "id", id), field);
    }

    /**
     * Starts the detail directly with the id under errand_order_id; idle() lets its first request
     * come back.
     */
    private static BangErrandOrderDetailActivity detail(String id) {
        Intent intent = new Intent(BaseApplication.getContext(), BangErrandOrderDetailActivity.class);
        intent.putExtra("errand_order_id", id);
        BangErrandOrderDetailActivity detail = start(BangErrandOrderDetailActivity.class, intent);
        idle();
        return detail;
    }

    /** Picks the courier at row i of the hand-over list (the toolbar's menu) and confirms. */
    private static void handTo(ErrandDeliveryLocationActivity couriers, int i) {
        View toolbar = couriers.findViewById(R.id.toolbar);
        waitForCouriers(couriers); // the pick list holds the couriers the screen has when it opens
        // A first hand-over shows the word 手动派单 and a later one shows 重新派单; whichever is present
        // is tapped.
        View menu = findText(toolbar, "手动派单");
        (menu != null ? menu : findText(toolbar, "重新派单")).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ListView rows = pick.findViewById(R.id.lv_diliveryman);
        // The row is built from the adapter and clicked with both position and id set to i.
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
        pick.findViewById(R.id.tv_confirm).performClick();
        // A second dialog asks to confirm the hand-over.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        idle();
    }

    @Test
    public void errandIsListedOpenedAndHandedToACourierThenAnother() {
        ErrandActivity errands = start(ErrandActivity.class);
        idle();
        ErrandOrderToRobbedFragment2 news = fragment(errands, ErrandOrderToRobbedFragment2.class);
        // One order waits in the to-be-taken tab.
        waitFor(() -> rows(news) == 1);
        // Position 1 is the first order, after the list's header.
        list(news).performItemClick(null, 1, 0);
        BangErrandOrderDetailActivity detail = next(errands, BangErrandOrderDetailActivity.class);
        waitFor(() -> "感冒药一盒".equals(text(detail, R.id.tv_goods_name)));
        assertTrue(detail.findViewById(R.id.ll_buy).isShown());
        detail.findViewById(R.id.btn_delveryman).performClick();
        ErrandDeliveryLocationActivity couriers = next(detail, ErrandDeliveryLocationActivity.class);
        // Row 0 is courier 301, as the stored courier_id shows.
        handTo(couriers, 0);
        waitFor(() -> "confirmed".equals(errand("7001", "status")));
        assertEquals("301", errand("7001", "courier_id"));
        // The detail only learns of the hand-over from the result returned here; after that it
        // shows the reassign button.
        returnTo(detail, couriers);
        waitFor(() -> detail.findViewById(R.id.bt_redistribution).isShown());
        detail.findViewById(R.id.bt_redistribution).performClick();
        ErrandDeliveryLocationActivity again = next(detail, ErrandDeliveryLocationActivity.class);
        handTo(again, 0);
        // Row 0 is still the current courier 301, so the reassignment is refused with this
        // message.
        assertEquals("订单不能分给当前的配送员！", ShadowToast.getTextOfLatestToast());
        // Row 1 is courier 302, whose name, 李师傅, the detail shows next.
        handTo(again, 1);
        waitFor(() -> "302".equals(errand("7001", "courier_id")));
        returnTo(detail, again);
        waitFor(() -> "李师傅".equals(text(detail, R.id.tv_dileveryman_name)));
    }

    @Test
    public void aTabOpenedByItsButtonListsItsOrders() {
        ErrandActivity errands = start(ErrandActivity.class);
        idle();
        // Taps the tab's radio button instead of swiping; the idle that follows lets the pager
        // create the failed-orders page.
        errands.findViewById(R.id.rb_defeated).performClick();
        idle();
        ErrandOrderFailedFragment2 failed = fragment(errands, ErrandOrderFailedFragment2.class);
        // One failed errand order is seeded.
        waitFor(() -> rows(failed) == 1);
    }

    @Test
    public void errandIsFailedOnlyWithAReasonThenRefunded() {
        BangErrandOrderDetailActivity detail = detail("7001");
        waitFor(() -> detail.findViewById(R.id.btn_none).isShown());
        detail.findViewById(R.id.btn_none).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming with an empty reason is refused, and the status stays open.
        assertEquals("请输入失败原因", ShadowToast.getTextOfLatestToast());
        assertEquals("open", errand("7001", "status"));
        detail.findViewById(R.id.btn_none).performClick();
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reason field has no id to look up, so it is found by walking the dialog's view tree.
        editText(reason.getWindow().getDecorView()).setText("顾客取消");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "failed".equals(errand("7001", "status")));
        assertEquals("顾客取消", errand("7001", "failed_reason"));
        waitFor(() -> detail.findViewById(R.id.btn_refund).isShown());
        detail.findViewById(R.id.btn_refund).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1".equals(errand("7001", "is_pay_refund")));
        // Only the prefix is checked: the status text starts with the refunded amount, 18.00.
        waitFor(() -> text(detail, R.id.tv_serve_status).startsWith("已失败（已退款18.00元"));
    }

    /**
     * Depth-first search that returns the first EditText under view, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theRideToTheCustomerIsDrawn() {
        // Sets the shop's location, the start of the route, through the shop.location property
        // before the screen opens.
        System.setProperty("shop.location", "28.1800,112.9400");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(BaseApplication.getContext(), OrderDetailActivity.class);
        intent.putExtra("orderId", "6003");
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        // The route button shows only once the order has loaded.
        waitFor(() -> detail.findViewById(R.id.iv_qu).isShown());
        detail.findViewById(R.id.iv_qu).performClick();
        TNavigateActivity ride = next(detail, TNavigateActivity.class);
        MapView map = ride.findViewById(R.id.simple_map);
        // From here (the shop) to the customer: the map is fitted to both ends of the ride.
        waitFor(() -> Math.abs(map.getMap().getCameraPosition().target.latitude - 28.184) < 1e-6);
        assertEquals(112.944, map.getMap().getCameraPosition().target.longitude, 1e-6);
        assertEquals("桃子湖路2号", text(ride, R.id.tv_shop_address));
    }
}
