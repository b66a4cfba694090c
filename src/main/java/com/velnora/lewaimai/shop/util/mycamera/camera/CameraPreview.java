package com.velnora.lewaimai.shop.util.mycamera.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the camera preview: there is no camera here, so the preview is a plain grey
 * area and a photo taken is a grey picture of the preview's size with "照片" written on it. The
 * flash setting is only kept.
 */
public class CameraPreview extends View {
    private boolean flashOn;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff555555);
    }

    /** Turns the flash on or off and returns the new state. */
    public boolean switchFlashLight() {
        // Only this flag changes; the photo does not use it.
        flashOn = !flashOn;
        return flashOn;
    }

    public Bitmap takePhoto() {
        // Before layout the size is 0, so the photo falls back to 640×400.
        int width = getWidth() > 0 ? getWidth() : 640;
        int height = getHeight() > 0 ? getHeight() : 400;
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xff888888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text an eighth of the photo's height, centred across. The baseline, not the text's
        // middle, sits at half height.
        paint.setTextSize(height / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("照片", width / 2f, height / 2f, paint);
        return photo;
    }
}
