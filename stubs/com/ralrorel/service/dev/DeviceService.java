// Stand-in for the POS terminal's device service (the far side of the app's com.ralrorel AIDL; a
// device, not to be had here): its printer keeps what it is asked to print. Text and pictures are
// filled into the page being built; print() ends the page and keeps it. printedPages() shows them.
package com.ralrorel.service.dev;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.ralrorel.service.dev.aidl.printer.PrinterProvider;

import java.util.ArrayList;
import java.util.List;

public class DeviceService extends Service {

    private static final List<List<String>> PAGES = new ArrayList<>();

    /** The printer: 0 is ready / done, as the device answers. */
    public static final class Printer extends PrinterProvider.Stub {
        private final List<String> page = new ArrayList<>();

        @Override
        public synchronized void initial() {
            page.clear();
        }

        @Override
        public int getState() {
            return 0;
        }

        @Override
        public synchronized int printPic(Bitmap bmp) {
            fillBitmap(bmp);
            return print();
        }

        @Override
        public synchronized void fillBitmap(Bitmap bmp) {
            page.add("[picture " + (bmp == null ? "none" : bmp.getWidth() + "x" + bmp.getHeight()) + "]");
        }

        @Override
        public synchronized void fillStringFormat(String content, int fontType, int aspectX, int aspectY) {
            page.add(content);
        }

        @Override
        public void setFillFomat(int fontType, int aspectX, int aspectY) {
            // the text is kept as is; sizes do not matter here
        }

        @Override
        public synchronized void fillString(String content) {
            page.add(content);
        }

        @Override
        public synchronized int print() {
            synchronized (PAGES) {
                PAGES.add(new ArrayList<>(page));
            }
            page.clear();
            return 0;
        }
    }

    private final Printer printer = new Printer();

    @Override
    public IBinder onBind(Intent intent) {
        return printer;
    }

    /** The pages printed so far, each as its lines (a picture as "[picture WxH]"). */
    public static List<List<String>> printedPages() {
        synchronized (PAGES) {
            return new ArrayList<>(PAGES);
        }
    }
}
