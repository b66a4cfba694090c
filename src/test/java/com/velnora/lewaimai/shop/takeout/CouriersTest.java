/*
 * Drives the courier management screens against the test server. Each test starts a screen, taps
 * its views or toolbar words, and follows every screen it opens with next(). It then waits until
 * the list rows, the server's stored records or the map camera reach the expected values. The
 * stored records are read back through SERVER.store(), so each change typed into a form is checked
 * where it landed, not only on screen. The tests expect seeded data: two couriers (301 and 302),
 * one group and order 5004 with a courier to locate.
 */
package com.velnora.lewaimai.shop.takeout;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.deliveryManager.AllDeliveryLocationActivity;
import com.velnora.lewaimai.shop.function.deliveryManager.CreateDeliveryActivity;
import com.velnora.lewaimai.shop.function.deliveryManager.CreateDeliveryGroupActivity;
import com.velnora.lewaimai.shop.function.deliveryManager.DeliveryGroupListActivity;
import com.velnora.lewaimai.shop.function.deliveryManager.DeliveryListActivity;
import com.velnora.lewaimai.shop.function.deliveryManager.DeliveryManagerActivity;
import com.velnora.lewaimai.shop.function.takeout.CourierLocationActivity;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Json;

/**
 * The couriers, from the home's 配送员管理 (DeliveryManagerActivity): the list, a new courier, one
 * changed and deleted, a new group, where the couriers are, and where an order's courier is.
 */
public class CouriersTest extends TakeoutTestBase {

    /**
     * Unwraps the pull-to-refresh view xlv_content into its inner ListView, so that rows() and
     * performItemClick act on the real list.
     */
    private static ListView couriers(DeliveryListActivity list) {
        return list((PullToRefreshListView) list.findViewById(R.id.xlv_content));
    }

    /**
     * Reads one field of the stored courier with this id; callers poll it inside waitFor because
     * saves reach the server asynchronously.
     */
    private static String courier(String id, String field) {
        return Json.str(SERVER.store().find("couriers", "id", id), field);
    }

    @Test
    public void couriersAreListedAndANewOneIsCreated() {
        DeliveryManagerActivity manager = start(DeliveryManagerActivity.class);
        // Opens the list through the manager's entry row rather than starting it directly, so
        // next() also checks that this row launches DeliveryListActivity.
        manager.findViewById(R.id.ll_delivery_list).performClick();
        DeliveryListActivity list = next(manager, DeliveryListActivity.class);
        waitFor(() -> rows(couriers(list)) == 2);
        clickText(list.findViewById(R.id.toolbar), "新建");
        CreateDeliveryActivity form = next(list, CreateDeliveryActivity.class);
        type(form, R.id.et_create_delivery_name, "王师傅");
        type(form, R.id.et_create_delivery_app_name, "wang");
        type(form, R.id.et_create_delivery_app_password, "wang123");
        clickText(form.findViewById(R.id.toolbar), "保存");
        // The first save leaves out the phone on purpose, to reach the form's empty-phone message.
        assertEquals("配送员电话不能为空！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_create_delivery_phone, "13700000003");
        clickText(form.findViewById(R.id.toolbar), "保存");
        // Waits on the server's record, not on the screen, because the save returns
        // asynchronously.
        waitFor(() -> SERVER.store().find("couriers", "name", "王师傅") != null);
        assertEquals("13700000003", Json.str(SERVER.store().find("couriers", "name", "王师傅"), "phone"));
        waitFor(form::isFinishing);
        // Resumes the list by hand, since nothing brings it back to the front here; the count
        // reaching 3 afterwards shows that the list reloads when resumed.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor(() -> rows(couriers(list)) == 3);
    }

    @Test
    public void aCourierIsChangedAndDeleted() {
        DeliveryListActivity list = start(DeliveryListActivity.class);
        waitFor(() -> rows(couriers(list)) == 2);
        // Position 2, not 1: the header of the pull-to-refresh list takes position 0, so 2 is the
        // second courier, 302, whose phone ends in 02.
        couriers(list).performItemClick(null, 2, 0);
        CreateDeliveryActivity form = next(list, CreateDeliveryActivity.class);
        // Waits until the form shows the stored phone, that is until the courier has loaded,
        // before typing over it.
        waitFor(() -> "13700000002".equals(text(form, R.id.et_create_delivery_phone)));
        type(form, R.id.et_create_delivery_phone, "13700000009");
        clickText(form.findViewById(R.id.toolbar), "修改");
        waitFor(() -> "13700000009".equals(courier("302", "phone")));
        waitFor(form::isFinishing);
        // Reopens the same row to see the changed phone loaded back and to reach the delete
        // button.
        couriers(list).performItemClick(null, 2, 0);
        CreateDeliveryActivity again = next(list, CreateDeliveryActivity.class);
        waitFor(() -> "13700000009".equals(text(again, R.id.et_create_delivery_phone)));
        again.findViewById(R.id.ll_delete_delivery).performClick();
        // Deleting asks first in a dialog; bt_confirm accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> SERVER.store().find("couriers", "id", "302") == null);
    }

    @Test
    public void aGroupIsCreatedWithItsCouriersAndShops() {
        DeliveryGroupListActivity groups = start(DeliveryGroupListActivity.class);
        // One group exists before the new one is made.
        waitFor(() -> rows(list((PullToRefreshListView) groups.findViewById(R.id.xlv_content))) == 1);
        clickText(groups.findViewById(R.id.toolbar), "新建");
        CreateDeliveryGroupActivity form = next(groups, CreateDeliveryGroupActivity.class);
        clickText(form.findViewById(R.id.toolbar), "保存");
        // Saving with no name is refused with this message.
        assertEquals("请填写群组名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_create_delivery_group_name, "天心组");
        // each list opens once the couriers and shops not in a group are in
        openDialog(form.findViewById(R.id.ll_create_delivery_group_select_delivery));
        // Row 0 of the ungrouped couriers is courier 301, and row 1 of the shops below is shop 2,
        // as the stored ids asserted further down show.
        tick(ShadowDialog.getLatestDialog(), 0);
        openDialog(form.findViewById(R.id.ll_create_delivery_group_select_shop));
        tick(ShadowDialog.getLatestDialog(), 1);
        clickText(form.findViewById(R.id.toolbar), "保存");
        waitFor(() -> SERVER.store().find("courier_groups", "name", "天心组") != null);
        // Both id lists are stored as JSON arrays of strings.
        assertEquals("[\"301\"]", SERVER.store().find("courier_groups", "name", "天心组").get("courier_ids").toString());
        assertEquals("[\"2\"]", SERVER.store().find("courier_groups", "name", "天心组").get("shop_ids").toString());
    }

    /** Ticks row i of a pick dialog's list and confirms. */
    private static void tick(Dialog dialog, int i) {
        // The row view is built straight from the adapter with getView, so row i is reached
        // without the dialog's list having laid out any children.
        ListView rows = dialog.findViewById(R.id.lv_diliveryman);
        View row = rows.getAdapter().getView(i, null, rows);
        row.findViewById(R.id.tv_select_border).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void couriersAreShownWhereTheyAreAndCalled() {
        DeliveryManagerActivity manager = start(DeliveryManagerActivity.class);
        manager.findViewById(R.id.ll_delivery_location).performClick();
        AllDeliveryLocationActivity places = next(manager, AllDeliveryLocationActivity.class);
        MapView map = places.findViewById(R.id.map);
        // tapMap places the tap from the view's centre, so the map must have a size first; with a
        // width of 0 the tap would land off the markers.
        waitFor(() -> map.getWidth() > 0);
        // The courier markers must exist before the tap can hit one.
        waitForCouriers(places);
        // This point is where the seeded courier with phone 13700000002 stands, so the tap opens
        // that courier's call dialog.
        tapMap(map, 28.1760, 112.9380);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13700000002", ((android.widget.TextView) call.findViewById(R.id.tv_call_user_phone)).getText().toString());
    }

    @Test
    public void anOrdersCourierIsShownWhereHeIs() {
        // orderDetail() returns only once the order has loaded, so the location button can read
        // it.
        OrderDetailActivity detail = orderDetail("5004");
        detail.findViewById(R.id.bt_location).performClick();
        CourierLocationActivity place = next(detail, CourierLocationActivity.class);
        MapView map = place.findViewById(R.id.map);
        // Waits until the camera centres on the courier's latitude, then checks the longitude
        // within a tolerance.
        waitFor(() -> map.getMap().getCameraPosition().target.latitude == 28.1820);
        assertEquals(112.9440, map.getMap().getCameraPosition().target.longitude, 1e-9);
    }
}
