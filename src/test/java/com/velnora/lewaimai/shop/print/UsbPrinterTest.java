/*
 * Prints to a USB receipt printer that is plugged in through Robolectric's UsbManager shadow. The
 * test describes one device and registers it with permission granted. It then starts
 * UsbPhoneService and reads the connection the service opened. A Received reader drains the
 * connection's outgoing stream on a daemon thread. The test puts order 5001 on the app's print
 * queue and waits until the receipt line and a dish name appear in the captured bytes.
 */
package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.service.UsbPhoneService;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Printing to a USB receipt printer plugged into the device. */
public class UsbPrinterTest extends PrintTestBase {

    /** A receipt printer (vendor 1155) with one printer-class interface and a bulk OUT endpoint. */
    private static UsbDevice receiptPrinter() {
        // Endpoint address 0x01 has the direction bit (0x80) clear, so it is an OUT endpoint. It
        // uses bulk transfer, a maximum packet size of 64 and an interval of 0.
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        // The interface is id 0, alternate setting 0, of the USB printer class, with subclass 1
        // and protocol 2.
        UsbInterface printer = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printer.setEndpoints(new Parcelable[]{out});
        UsbConfiguration config = new UsbConfiguration(1, "config", 0, 0);
        // The device has one configuration, which holds one interface with one endpoint.
        config.setInterfaces(new Parcelable[]{printer});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 1155, 1, 0, 0, 0, "maker", "printer", "1.0",
                new UsbConfiguration[]{config}, "", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        // Every package that asks for the serial number is given "1".
                        return "1";
                    }
                });
    }

    private Received plugInPrinter() {
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // The true argument records that the app already holds permission for this device.
        shadowOf(usb).addOrUpdateUsbDevice(receiptPrinter(), true);
        // the app's start runs the USB print service when USB printing is on (HomeActivity)
        app.startService(new Intent(app, UsbPhoneService.class));
        // The service is created, the main looper is idled and then the service is started. It has
        // to open the device during these steps for the next line to find a connection.
        runStartedServices();
        // The connection is read from the service's private field by reflection. The service must
        // be running, because service() returns null otherwise.
        UsbDeviceConnection connection = ReflectionHelpers.getField(service(UsbPhoneService.class), "connection");
        // Bytes that the service sends to the connection build up in this Received, where holds()
        // can search them.
        return new Received(shadowOf(connection).getOutgoingDataStream());
    }

    @Test
    public void orderFromTheQueueReachesTheUsbPrinter() throws Exception {
        // USB printing is switched on before the printer is plugged in and the service starts.
        prefs.edit().putBoolean("is_use_usb_print", true).commit();
        Received printer = plugInPrinter();
        BaseApplication.getPrintQueue().addOrder("waimai", "5001", "", "", 1);
        waitFor(() -> printer.holds("订单交易号：202401010001\n"));
        // Besides the order number, the receipt carries the goods 辣椒炒肉.
        assertTrue(printer.holds("辣椒炒肉"));
    }
}
