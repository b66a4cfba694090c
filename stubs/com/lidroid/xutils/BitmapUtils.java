// Stand-in for xUtils 2 (not served by the Maven registry): shows a picture, from a local file or
// an http(s) address, in an ImageView; it is loaded off the main thread and scaled down to the
// view's size.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int maxSize;

    public BitmapUtils(Context context) {
        maxSize = Math.max(context.getResources().getDisplayMetrics().widthPixels, 1);
    }

    /**
     * Every call loads and decodes the picture again in this stub; there is no memory or disk
     * cache and no loading or failure image, unlike xUtils BitmapUtils, which caches bitmaps and
     * can show configured placeholders.
     */
    public void display(final ImageView view, final String uri) {
        if (view == null || uri == null) {
            return;
        }
        view.setTag(uri);
        final int want = Math.max(view.getWidth(), view.getHeight()) > 0
                ? Math.max(view.getWidth(), view.getHeight()) : maxSize;
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri, want);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // a recycled row may have asked for another picture meanwhile
                        if (bitmap != null && uri.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(String uri, int want) {
        try {
            byte[] bytes = uri.startsWith("http://") || uri.startsWith("https://") ? download(uri)
                    : Files.readAllBytes(Paths.get(uri.startsWith("file://") ? uri.substring(7) : uri));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= want) {
                options.inSampleSize *= 2;
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
