package com.velnora.lewaimai.shop.util.PrintUtils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Builds an ESC/POS command for a receipt printer: text, alignment, print modes, feeds, a cut and
 * raster images, collected in the order they are added.
 */
public class EscCommand {

    public enum ENABLE {
        OFF, ON
    }

    public enum FONT {
        FONTA, FONTB
    }

    public enum JUSTIFICATION {
        LEFT, CENTER, RIGHT
    }

    /**
     * Keeps the bytes in the order added. getCommand returns this same list, not a copy.
     */
    private final Vector<Byte> command = new Vector<>();

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addArrayToCommand(byte[] array) {
        for (byte b : array) {
            command.add(b);
        }
    }

    public void addText(String text) {
        addText(text, "GB2312");
    }

    public void addText(String text, String charsetName) {
        if (text == null) {
            return;
        }
        try {
            addArrayToCommand(text.getBytes(charsetName));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default encoding.
            addArrayToCommand(text.getBytes());
        }
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        command.add((byte) 0x0A);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        addArrayToCommand(new byte[]{0x1B, 0x64, n});
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void addSelectJustification(JUSTIFICATION just) {
        // The enum order LEFT, CENTER, RIGHT must stay, because the ordinal is the byte sent.
        addArrayToCommand(new byte[]{0x1B, 0x61, (byte) just.ordinal()});
    }

    /** ESC ! n: font B, emphasized, double height, double width, underline. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        // For example, emphasized with double width gives 0x08 | 0x20 = 0x28.
        int n = 0;
        if (font == FONT.FONTB) {
            n |= 0x01;
        }
        if (emphasized == ENABLE.ON) {
            n |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            n |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            n |= 0x20;
        }
        if (underline == ENABLE.ON) {
            n |= 0x80;
        }
        addArrayToCommand(new byte[]{0x1B, 0x21, (byte) n});
    }

    /** FS ! n: Chinese characters' double width, double height and underline. */
    public void addSetKanjiFontMode(ENABLE doubleWidth, ENABLE doubleHeight, ENABLE underline) {
        int n = 0;
        if (doubleWidth == ENABLE.ON) {
            n |= 0x04;
        }
        if (doubleHeight == ENABLE.ON) {
            n |= 0x08;
        }
        if (underline == ENABLE.ON) {
            n |= 0x80;
        }
        addArrayToCommand(new byte[]{0x1C, 0x21, (byte) n});
    }

    /** GS V 66 n: feeds n lines, then cuts the paper. */
    public void addCutAndFeedPaper(byte length) {
        addArrayToCommand(new byte[]{0x1D, 0x56, 0x42, length});
    }

    /** DLE EOT 1: asks the printer for its real-time status, a check before the job. */
    public void AddKruYuncheck() {
        addArrayToCommand(new byte[]{0x10, 0x04, 0x01});
    }

    /** GS v 0 m: the bitmap scaled to nWidth dots, one bit a dot, dark pixels printed. */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null) {
            return;
        }
        // The width is rounded up to whole bytes of dots: 380 becomes 384, which is 48 bytes a
        // row.
        int width = (nWidth + 7) / 8 * 8;
        // The height is scaled in proportion; integer division rounds down.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = width / 8;
        addArrayToCommand(new byte[]{0x1D, 0x76, 0x30, (byte) nMode,
                (byte) (bytesPerRow % 256), (byte) (bytesPerRow / 256), (byte) (height % 256), (byte) (height / 256)});
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x += 8) {
                int b = 0;
                for (int k = 0; k < 8; k++) {
                    int pixel = scaled.getPixel(x + k, y);
                    // Weighted luminance of 0.30 red, 0.59 green and 0.11 blue, from 0 to 255.
                    int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    // A pixel prints only if it is mostly opaque and darker than mid-grey.
                    // Transparent pixels stay blank.
                    if (Color.alpha(pixel) > 127 && grey < 128) {
                        // The leftmost of the eight dots is the high bit.
                        b |= 0x80 >> k;
                    }
                }
                command.add((byte) b);
            }
        }
    }
}
