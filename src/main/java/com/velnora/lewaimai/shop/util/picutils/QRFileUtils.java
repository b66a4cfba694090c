package com.velnora.lewaimai.shop.util.picutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The folder of the QR code pictures printed on receipts.
 */
public class QRFileUtils {
    private static final String QRPATH = Environment.getExternalStorageDirectory() + "/qrcode/";

    /**
     * Every context gets the same folder, made if missing; a failed mkdirs is not reported.
     */
    public static String getSDPATH(Context context) {
        new File(QRPATH).mkdirs();
        return QRPATH;
    }

    public static void deleteDir() {
        FileUtils.clear(QRPATH);
    }
}
