package com.velnora.lewaimai.shop.util.picutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.IOException;

/**
 * The thumbnails of the goods pictures: the same as {@link FileUtils}, in their own folder and
 * shrunk further.
 */
public class SmallFileUtils {
    public static final String SDPATH2 = Environment.getExternalStorageDirectory() + "/formats_small/";
    private static final int THUMB_SIZE = 300;

    /** The picture at path shrunk to fit a 300 pixel square. */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // Like Bimp.revitionImageSize, this throws FileNotFoundException for a null path or a
        // picture that cannot be decoded.
        return Bimp.scaled(path, THUMB_SIZE);
    }

    public static void saveBitmap(Bitmap bitmap, String name) {
        // The file is stored as SDPATH2 + name + ".JPEG"; a failed write leaves no file.
        FileUtils.save(bitmap, SDPATH2, name);
    }

    public static void deleteDir() {
        FileUtils.clear(SDPATH2);
    }

    public static void deleteDir(Context context) {
        deleteDir();
    }
}
