package com.velnora.lewaimai.shop.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.velnora.lewaimai.shop.util.ZXing.encode.Encoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes QR code images for the receipts.
 */
public class QRCodeUtil {

    /**
     * Draws content as a width x height QR code, with logo (may be null) in the middle at a fifth
     * of the width, and saves it as a JPEG at filePath, creating its folder. Returns whether the
     * file was written; an empty content writes nothing.
     */
    public static boolean createQRImage2(String content, int width, int height, Bitmap logo, String filePath) {
        // Padding 0 leaves no quiet zone inside the image.
        Bitmap bitmap = new Encoder.Builder().setOutputBitmapWidth(width).setOutputBitmapHeight(height)
                .setOutputBitmapPadding(0).build().encode(content);
        if (bitmap == null) {
            return false;
        }
        if (logo != null) {
            // The logo is a fifth of the width with its proportions kept. Width 500 and a 200x100
            // logo give 100x50, centred.
            int size = width / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / logo.getWidth(), true);
            new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the sharpest JPEG. The result is false if compress fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
