package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.service.CashieringIPService;
import com.velnora.lewaimai.shop.service.KitchenService;

import org.junit.Test;

/**
 * Network printers set in the app's IP printer settings (here one at 127.0.0.1): the cashier's
 * receipt and the kitchen's tickets of an order taken from the print queue.
 */
public class NetworkPrinterTest extends PrintTestBase {
    private static final String PRINTER_58 = "[{\"name\":\"前台\",\"address\":\"127.0.0.1\",\"printType\":\"58mm\"}]";
    private static final String PRINTER_80 = "[{\"name\":\"后厨\",\"address\":\"127.0.0.1\",\"printType\":\"80mm\"}]";

    @Test
    public void orderReceiptReachesTheCashierPrinter() throws Exception {
        prefs.edit().putBoolean("is_use_ip_print", true).putString("ip_list_cashiering", PRINTER_58).commit();
        // The printer is closed at the end of each test, whether it passes or fails.
        try (NetworkPrinter printer = new NetworkPrinter()) {
            // the app's start runs the cashier print service when IP printing is on (HomeActivity)
            app.startService(new Intent(app, CashieringIPService.class));
            // Runs the service's start before the order is queued.
            runStartedServices();

            BaseApplication.getPrintQueue().addOrder("waimai", "5001", "", "", 1);
            waitFor(() -> printer.holds("订单交易号：202401010001\n"));
            assertTrue(printer.holds("王先生"));
            assertTrue(printer.holds("辣椒炒肉"));
        }
    }

    @Test
    public void kitchenGetsOneTicketPerDishWhenSplit() throws Exception {
        prefs.edit().putBoolean("is_auto_print_kitchen", true).putBoolean("is_split_print_kitchen", true)
                .putString("ip_list_kitchen", PRINTER_80).commit();
        try (NetworkPrinter printer = new NetworkPrinter()) {
            // the app's start runs the kitchen print service when kitchen printers are set
            app.startService(new Intent(app, KitchenService.class));
            runStartedServices();

            BaseApplication.getPrintQueue().addOrder("waimai", "5001", "", "", 1);
            // With splitting on, each dish gets its own ticket.
            waitFor(() -> printer.holds("辣椒炒肉") && printer.holds("米饭"));
            // Waits a while longer, so exactly two tickets arrive, one per dish and each with the
            // order's number.
            Thread.sleep(300);
            assertEquals(2, count(printer.bytes(), "订单交易号：202401010001\n"));
        }
    }
}
