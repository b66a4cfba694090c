package com.velnora.lewaimai.shop.util;

import android.view.KeyEvent;

/**
 * Reads a USB/Bluetooth barcode scanner that types like a keyboard: the characters of a code
 * are collected key by key, and Enter hands the whole code to the listener.
 */
public class BarcodeScannerResolver {
    private final StringBuilder code = new StringBuilder();
    private OnScanSuccessListener listener;

    public void setScanSuccessListener(OnScanSuccessListener listener) {
        this.listener = listener;
    }

    public void removeScanSuccessListener() {
        listener = null;
        // Dropping the listener also drops a half-read code.
        code.setLength(0);
    }

    /** Feed every key event of the screen here; only key-downs count. */
    public void resolveKeyEvent(KeyEvent event) {
        // Each key sends a down and an up; counting only downs keeps each character once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (code.length() > 0 && listener != null) {
                listener.onScanSuccess(code.toString());
            }
            // Cleared even with no listener, so a code read then isn't joined to the next one.
            code.setLength(0);
            return;
        }
        int c = event.getUnicodeChar(event.getMetaState());
        // getUnicodeChar gives 0 for keys with no character, such as shift, and those are skipped.
        if (c > 0) {
            code.append((char) c);
        }
    }

    public interface OnScanSuccessListener {
        void onScanSuccess(String barcode);
    }
}
