package com.velnora.lewaimai.shop.util.picutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The folder of the pictures the screens save before uploading or printing them, and of the
 * downloaded updates. A picture named "abc" is stored as SDPATH + "abc.JPEG".
 */
public class FileUtils {
    /**
     * The path is fixed once when the class loads; ImagePaths uses the same string.
     */
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/formats/";

    /** The picture folder, made if missing; the same for every context. */
    public static String getSDPATH(Context context) {
        // The result of mkdirs is ignored. If the folder cannot be made, the failure shows later
        // when save cannot write.
        new File(SDPATH).mkdirs();
        return SDPATH;
    }

    public static void saveBitmap(Bitmap bitmap, String name) {
        save(bitmap, SDPATH, name);
    }

    public static void saveBitmap(Bitmap bitmap, String name, Context context) {
        save(bitmap, getSDPATH(context), name);
    }

    /** Deletes the saved pictures. */
    public static void deleteDir() {
        clear(SDPATH);
    }

    /**
     * Clears the same folder as deleteDir(), whatever the context.
     */
    public static void deleteDir(Context context) {
        deleteDir();
    }

    /** The last part of a download url: ".../app-2.3.apk" gives "app-2.3.apk". */
    public static String getFileName(String url) {
        // With no '/', lastIndexOf gives -1 and the whole url is returned. A url ending in '/'
        // gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Where a downloaded update file of that name goes: the app's download folder. */
    public static String getUpdateFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir gives null when external storage is unavailable; internal storage is
        // used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }

    /** Writes bitmap as dir + name + ".JPEG"; a failed write leaves no file. */
    static void save(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name + ".JPEG");
        // The folder is made before the stream is opened, because opening fails on a missing
        // folder.
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A partly written file is removed so no broken picture is left.
            file.delete();
        }
    }

    /** Deletes the files directly in dir. */
    static void clear(String dir) {
        // listFiles gives null for a missing folder or a read error. Subfolders are left in place.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
