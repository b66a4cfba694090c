package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.service.CashieringIPService;
import com.velnora.lewaimai.shop.util.PrintQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/**
 * The print queue (orders queued together are fetched and printed one after another) and the
 * confirm queue that auto-accept feeds.
 */
public class PrintQueueTest extends PrintTestBase {
    private NetworkPrinter printer;

    @Before
    public void cashierPrinter() throws Exception {
        prefs.edit().putBoolean("is_use_ip_print", true)
                .putString("ip_list_cashiering", "[{\"name\":\"前台\",\"address\":\"127.0.0.1\",\"printType\":\"58mm\"}]").commit();
        printer = new NetworkPrinter();
        app.startService(new Intent(app, CashieringIPService.class));
        runStartedServices();
    }

    @After
    public void switchOff() throws Exception {
        printer.close();
    }

    /**
     * Byte offset of the first match of the text encoded in GB2312, or -1. Each window is compared
     * in turn: with 10 bytes received and a 4-byte text, i runs from 0 to 6.
     */
    private int at(String text) {
        byte[] bytes = printer.bytes();
        byte[] part = text.getBytes(GB2312);
        for (int i = 0; i + part.length <= bytes.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void queuedOrdersPrintInTurn() throws Exception {
        PrintQueue queue = BaseApplication.getPrintQueue();
        queue.addOrder("waimai", "5001", "", "", 1);
        queue.addOrder("waimai", "5002", "", "", 1);
        // Waits for the second order, then requires the first to be present and earlier in the
        // bytes.
        waitFor(() -> at("订单交易号：202401010002\n") >= 0);
        assertTrue(at("订单交易号：202401010001\n") >= 0);
        assertTrue(at("订单交易号：202401010001\n") < at("订单交易号：202401010002\n"));
    }

    @Test
    public void anOrderTheServerDoesNotKnowDoesNotStopTheQueue() throws Exception {
        PrintQueue queue = BaseApplication.getPrintQueue();
        // Order 9999 is not stored on the server; order 5002, added after it, must still print.
        queue.addOrder("waimai", "9999", "", "", 1);
        queue.addOrder("waimai", "5002", "", "", 1);
        waitFor(() -> at("订单交易号：202401010002\n") >= 0);
    }

    @Test
    public void anOrderFromAnotherSourceDoesNotStopTheQueue() throws Exception {
        PrintQueue queue = BaseApplication.getPrintQueue();
        // An order from another source is queued first; order 5002 must still print.
        queue.addOrder("tangshi", "5001", "", "", 1);
        queue.addOrder("waimai", "5002", "", "", 1);
        waitFor(() -> at("订单交易号：202401010002\n") >= 0);
    }

    @Test
    public void confirmQueueAcceptsTheOrdersOnTheServer() throws Exception {
        BaseApplication.getSureQueue().addOrder("waimai", "5001");
        BaseApplication.getSureQueue().addOrder("waimai", "5002");
        // Both orders must end with status "confirmed" in the stored orders.
        waitFor(() -> "confirmed".equals(status("5001")) && "confirmed".equals(status("5002")));
    }

    private static String status(String orderId) {
        // Reads the order's status from the stored orders table.
        return SERVER.store().find("orders", "id", orderId).get("status").getAsString();
    }
}
