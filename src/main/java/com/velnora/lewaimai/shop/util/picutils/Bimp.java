package com.velnora.lewaimai.shop.util.picutils;

import android.graphics.Bitmap;

import com.velnora.lewaimai.shop.bean.onlineImage.ImageSelectBean;
import com.velnora.lewaimai.shop.util.ImageUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked on the add/edit screens, shared with the picture screens: the local paths
 * (drr), their decoded bitmaps (bmp), the picks with their kind (newDrr: 1 local, 2 from the
 * online album) and how many of them are already decoded (max).
 */
public class Bimp {
    /**
     * max must not exceed the size of the pick lists. The photo screens lower it when they delete
     * a picture before it.
     */
    public static int max = 0;
    public static List<Bitmap> bmp = new ArrayList<>();
    public static List<String> drr = new ArrayList<>();
    public static List<ImageSelectBean> newDrr = new ArrayList<>();

    private static final int MAX_SIZE = 1000;

    /** The picture at path shrunk to fit 1000 x 1000 pixels, for upload. */
    public static Bitmap revitionImageSize(String path) throws IOException {
        return scaled(path, MAX_SIZE);
    }

    static Bitmap scaled(String path, int size) throws IOException {
        // A null path and a failed decode both end in FileNotFoundException, so callers never get
        // null.
        Bitmap bitmap = path == null ? null : ImageUtil.convertToBitmap(path, size, size);
        if (bitmap == null) {
            throw new FileNotFoundException("no picture at " + path);
        }
        return bitmap;
    }
}
