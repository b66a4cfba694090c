/*
 * Builder collects colours, size and margin, build copies them into an immutable Encoder, and
 * encode turns a string into an ARGB bitmap. encode asks ZXing's QRCodeWriter for a bit matrix of
 * the requested size, with UTF-8 text and the padding as its margin. It then paints each set cell
 * in the code colour and each clear cell in the background colour.
 */
package com.velnora.lewaimai.shop.util.ZXing.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a text as a QR code bitmap of a set size, colours and quiet-zone padding (in modules).
 */
public class Encoder {
    private final int backgroundColor;
    private final int codeColor;
    private final int padding;
    private final int width;
    private final int height;

    private Encoder(Builder builder) {
        backgroundColor = builder.backgroundColor;
        codeColor = builder.codeColor;
        padding = builder.padding;
        width = builder.width;
        height = builder.height;
    }

    /** The QR code of content, or null when content is empty or too long for a QR code. */
    public Bitmap encode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, padding);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        // A background given without alpha, such as 0xffffff, is taken as opaque.
        int background = (backgroundColor >>> 24) == 0 ? backgroundColor | 0xff000000 : backgroundColor;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: with width 300, cell (5, 2) lands at index 2*300+5
                // = 605. The code colour is used as given, with no alpha adjustment.
                pixels[y * width + x] = matrix.get(x, y) ? codeColor : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static class Builder {
        /**
         * Defaults are opaque black on opaque white, 300 by 300 pixels, with one module of margin.
         */
        private int backgroundColor = 0xffffffff;
        private int codeColor = 0xff000000;
        private int padding = 1;
        private int width = 300;
        private int height = 300;

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setCodeColor(int color) {
            codeColor = color;
            return this;
        }

        public Builder setOutputBitmapPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setOutputBitmapWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setOutputBitmapHeight(int height) {
            this.height = height;
            return this;
        }

        public Encoder build() {
            return new Encoder(this);
        }
    }
}
