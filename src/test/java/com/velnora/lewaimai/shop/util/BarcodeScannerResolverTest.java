package com.velnora.lewaimai.shop.util;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerResolverTest {

    private static void type(BarcodeScannerResolver resolver, int... keyCodes) {
        for (int keyCode : keyCodes) {
            resolver.resolveKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            resolver.resolveKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    @Test
    public void enterHandsOverTheTypedCodeOnceAndEmptyCodesAreDropped() {
        final List<String> codes = new ArrayList<>();
        BarcodeScannerResolver resolver = new BarcodeScannerResolver();
        resolver.setScanSuccessListener(new BarcodeScannerResolver.OnScanSuccessListener() {
            @Override
            public void onScanSuccess(String barcode) {
                codes.add(barcode);
            }
        });
        type(resolver, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
        type(resolver, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER);
        resolver.removeScanSuccessListener();
        type(resolver, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER);
        assertEquals("[690, 1]", codes.toString());
    }
}
