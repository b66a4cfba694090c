package com.velnora.lewaimai.shop.util.mycamera.utils;

import android.os.Environment;

/**
 * Where the ID-card camera keeps its pictures.
 */
public class FileUtils {

    /** The external storage root. */
    public static String getRootPath() {
        // This is the shared storage root itself; no folder of the app is appended here.
        return Environment.getExternalStorageDirectory().getPath();
    }
}
