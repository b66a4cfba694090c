package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velnora.lewaimai.shop.service.CashieringIPService;
import com.velnora.lewaimai.shop.service.LocationService;

import org.junit.Before;
import org.junit.Test;

/**
 * What a pushed new order sets going: the push receivers start LocationService with the auto
 * mode ("type": 1 accept, 2 print, 3 both); it asks the server for the pushed orders and hands
 * them to the confirm and print queues.
 */
public class PushedOrdersTest extends PrintTestBase {
    /**
     * The newline is part of the printed line, so a longer number that starts with this one does
     * not match.
     */
    private static final String RECEIPT_5001 = "订单交易号：202401010001\n";
    private static final String RECEIPT_5002 = "订单交易号：202401010002\n";

    @Before
    public void cashierPrinter() {
        prefs.edit().putBoolean("is_use_ip_print", true)
                .putString("ip_list_cashiering", "[{\"name\":\"前台\",\"address\":\"127.0.0.1\",\"printType\":\"58mm\"}]").commit();
        // the app's start runs the cashier print service when IP printing is on (HomeActivity)
        app.startService(new Intent(app, CashieringIPService.class));
        runStartedServices();
    }

    private void pushed(String type) {
        app.startService(new Intent(app, LocationService.class).putExtra("type", type));
    }

    @Test
    public void autoPrintPrintsEachPushedOrderOnce() throws Exception {
        try (NetworkPrinter printer = new NetworkPrinter()) {
            pushed("2");
            waitFor(() -> printer.holds(RECEIPT_5001) && printer.holds(RECEIPT_5002));
            // Printed ids are kept in the "printed" preference, where the second push below finds
            // them.
            assertTrue(prefs.getString("printed", "").contains("5001"));

            pushed("2");
            runStartedServices();
            // Nothing is waited for here. Three seconds gives a second print time to show up
            // before the count.
            Thread.sleep(3000);
            // A count, not holds(): printing twice would make 2.
            assertEquals(1, count(printer.bytes(), RECEIPT_5001));
            assertEquals(1, count(printer.bytes(), RECEIPT_5002));
        }
    }

    @Test
    public void autoAcceptConfirmsThePushedOrders() throws Exception {
        pushed("1");
        waitFor(() -> "confirmed".equals(status("5001")) && "confirmed".equals(status("5002")));
        // Accepting must leave order 5010 "open".
        assertEquals("open", status("5010"));
    }

    private static String status(String orderId) {
        return SERVER.store().find("orders", "id", orderId).get("status").getAsString();
    }
}
