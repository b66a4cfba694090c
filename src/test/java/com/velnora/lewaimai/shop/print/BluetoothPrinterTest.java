/*
 * Sends printouts to a Bluetooth printer stored as the default under "sureBle" and reads what
 * reaches it. pairPrinter enables the adapter, grants the Bluetooth and location permissions and
 * joins the printer socket's output stream to a pipe that Received reads. Any bytes the app writes
 * to that socket can then be searched as text. Tests start the print service or the queue, then
 * wait for the expected text; preferences choose the paper width, the copy count and whether
 * Bluetooth printing is used.
 */
package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.service.PrinterQueneService;
import com.velnora.lewaimai.shop.service.PrinterService;

import org.junit.Before;
import org.junit.Test;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.UUID;

/** Printing to the default Bluetooth printer ("sureBle") through the Bluetooth print queue. */
public class BluetoothPrinterTest extends PrintTestBase {
    /**
     * Address of the printer device created in pairPrinter and stored as sureBle.
     */
    private static final String PRINTER = "00:11:22:33:44:55";
    /**
     * A wide rule ends with a narrow one, so finding NARROW alone does not prove narrow paper; the
     * absence of WIDE does.
     */
    private static final String NARROW = "--------------------------------\n";
    private static final String WIDE = "------------------------------------------------\n";
    /**
     * Reads the pipe filled by the printer socket's output stream.
     */
    private Received printer;

    @Before
    public void pairPrinter() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The output stream is set on this socket's shadow, which is how the printer's bytes are
        // captured.
        BluetoothSocket socket = adapter.getRemoteDevice(PRINTER)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        PipedInputStream in = new PipedInputStream();
        shadowOf(socket).setOutputStream(new PipedOutputStream(in));
        printer = new Received(in);
        // The printer's address is stored as the default that the print path reads.
        prefs.edit().putString("sureBle", PRINTER).commit();
    }

    @Test
    public void orderFromTheQueueReachesThePrinter() throws Exception {
        // Turns on Bluetooth printing for the queue path.
        prefs.edit().putBoolean("is_use_ble_print", true).commit();
        BaseApplication.getPrintQueue().addOrder("waimai", "5002", "", "", 1);
        // Waits for the trade number line, then checks a dish and that the upstairs label is
        // absent.
        waitFor(() -> printer.holds("订单交易号：202401010002\n"));
        assertTrue(printer.holds("剁椒鱼头"));
        assertFalse("a plain order is not delivered upstairs", printer.holds("配送上楼"));
    }

    private void printTestPage() throws Exception {
        // Starts PrinterService with the test-print action and waits for its test line.
        app.startService(new Intent(app, PrinterService.class).setAction("action_print_test"));
        waitFor(() -> printer.holds("测试：test\n"));
    }

    @Test
    public void narrowPaperGetsShortRulesAndWidePaperLongOnes() throws Exception {
        printTestPage();
        assertTrue(printer.holds(NARROW));
        assertFalse(printer.holds(WIDE));

        // Switches to wide paper; the byte count before the second page is kept so that page can
        // be cut out and checked alone, since the first page's narrow rules remain.
        prefs.edit().putBoolean("is_58_mm_print_ble", false).commit();
        int before = printer.bytes().length;
        printTestPage();
        // A second test line means the second page has reached the printer.
        waitFor(() -> count(printer.bytes(), "测试：test\n") == 2);
        byte[] second = Arrays.copyOfRange(printer.bytes(), before, printer.bytes().length);
        assertTrue(holds(second, WIDE));
    }

    @Test
    public void eachCopyIsPrintedWhole() throws Exception {
        // Three copies are asked for; after the count reaches three, a pause and a recount catch
        // any extra copy.
        prefs.edit().putInt("print_num_ble", 3).commit();
        printTestPage();
        waitFor(() -> count(printer.bytes(), "测试：test\n") == 3);
        Thread.sleep(300);
        assertEquals(3, count(printer.bytes(), "测试：test\n"));
    }

    @Test
    public void withoutADefaultPrinterNothingIsSent() throws Exception {
        // An empty default address stands for no printer chosen.
        prefs.edit().putString("sureBle", "").commit();
        app.startService(new Intent(app, PrinterService.class).setAction("action_print_test"));
        // Started services are run twice around a pause to catch a delayed start; afterwards no
        // queue service may exist and no byte may have reached the pipe.
        runStartedServices();
        Thread.sleep(500);
        runStartedServices();
        assertNull(service(PrinterQueneService.class));
        assertEquals(0, printer.bytes().length);
    }
}
