/*
 * Serves the terminal's printer service name with a DeviceService.Printer through Robolectric's
 * bind service, then checks the page NineSiPrintService prints for order 5001.
 */
package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrorel.service.dev.DeviceService;
import com.velnora.lewaimai.shop.service.NineSiPrintService;
import com.velnora.lewaimai.shop.util.AidlUtil;

import org.junit.Test;

import java.util.List;

/** The POS terminal's built-in printer, reached through the device service's AIDL. */
public class PosPrinterTest extends PrintTestBase {

    @Test
    public void orderPrintsOnTheTerminal() throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindService(AidlUtil.PRINTER_SERVICE, new DeviceService.Printer());
        // The count before printing is the index of the page this test prints.
        int before = DeviceService.printedPages().size();

        app.startService(new Intent(app, NineSiPrintService.class).setAction("action_print_Take_Out")
                .putExtra("order_id", "5001").putExtra("take_orderNo", "202401010001"));
        waitFor(() -> DeviceService.printedPages().size() > before);

        List<String> page = DeviceService.printedPages().get(before);
        // The order number must be a whole line of the page, while the dish name only needs to
        // appear within it.
        assertTrue(page.toString(), page.contains("订单编号：1"));
        assertTrue(page.toString(), page.toString().contains("辣椒炒肉"));
    }
}
