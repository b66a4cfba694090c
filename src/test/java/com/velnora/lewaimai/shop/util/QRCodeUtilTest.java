package com.velnora.lewaimai.shop.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void receiptCodeIsWrittenForALinkAndNotForAnEmptyOne() {
        File written = new File(folder.getRoot(), "qr/5_QR.JPEG");
        File empty = new File(folder.getRoot(), "qr/6_QR.JPEG");
        assertTrue(QRCodeUtil.createQRImage2("https://shop.example/o/123", 300, 300, null, written.getPath()));
        assertTrue(written.length() > 0);
        assertFalse(QRCodeUtil.createQRImage2("", 300, 300, null, empty.getPath()));
        assertFalse(empty.exists());
    }
}
