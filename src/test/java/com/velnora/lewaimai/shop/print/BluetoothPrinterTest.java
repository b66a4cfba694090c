package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.velnora.lewaimai.shop.service.PrinterService;

import org.junit.Before;
import org.junit.Test;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.UUID;

/** Printing to the default Bluetooth printer ("sureBle") through the Bluetooth print queue. */
public class BluetoothPrinterTest extends PrintTestBase {
    private static final String PRINTER = "00:11:22:33:44:55";
    private PipedInputStream printer;

    @Before
    public void pairPrinter() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothSocket socket = adapter.getRemoteDevice(PRINTER)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        printer = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(printer));
        prefs.edit().putString("sureBle", PRINTER).commit();
    }

    private byte[] printed() throws Exception {
        byte[] bytes = new byte[printer.available()];
        printer.read(bytes);
        return bytes;
    }

    @Test
    public void testPageReachesThePrinter() throws Exception {
        app.startService(new Intent(app, PrinterService.class).setAction("action_print_test"));
        waitFor(() -> {
            try {
                return printer.available() > 0;
            } catch (Exception e) {
                return false;
            }
        });
        Thread.sleep(200);
        assertTrue(holds(printed(), "测试：test"));
    }
}
