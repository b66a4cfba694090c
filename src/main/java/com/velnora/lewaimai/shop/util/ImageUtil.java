package com.velnora.lewaimai.shop.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads and copies the pictures the screens pick, shoot and print.
 */
public class ImageUtil {

    /**
     * The picture at path, shrunk to fit width x height (kept in proportion, never enlarged), or
     * null when the file is missing or no picture.
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing or unreadable file leaves no positive size.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Decode at the largest power-of-two reduction that still covers the target size.
        int sample = 1;
        // For example, 4000x3000 into 800x600 stops at sample 4, because 4000/8 = 500 is below
        // 800. The picture is then decoded at 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The result fits inside both bounds. A picture that is already no larger is returned as
        // decoded.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        // Math.max(1, ...) keeps a very thin picture from scaling to a zero side, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * The file path of a picked picture. A file uri gives its path; a content uri gives the
     * media store's path, or, when the provider names no file, a copy in the app's cache.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stale path that no longer exists is skipped in favour of a copy.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // A provider without a DATA column: fall back to a copy.
        }
        // The timestamp keeps two picks from sharing a file. The result is null if the copy fails.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        return copy(context, uri, copy) ? copy.getPath() : null;
    }

    /** Copies the picture at source into the file of target (a file uri), for a photo just taken. */
    public static void saveNewImage(Context context, Uri source, Uri target) {
        copy(context, source, new File(target.getPath()));
    }

    private static boolean copy(Context context, Uri source, File target) {
        // getParentFile is null for a bare file name.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream may return null.
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
