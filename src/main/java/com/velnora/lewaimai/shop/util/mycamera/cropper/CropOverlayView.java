package com.velnora.lewaimai.shop.util.mycamera.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame over a photo: the area kept (an ID card's 1.58 : 1 shape, 80% of the width,
 * centred) is outlined and the rest dimmed.
 */
public class CropOverlayView extends View {
    private static final float CARD_RATIO = 85.6f / 54f;
    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0x99000000);
        border.setColor(0xffffffff);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The kept area in this view's coordinates. */
    public Rect getFrame() {
        int width = (int) (getWidth() * 0.8f);
        int height = Math.min((int) (width / CARD_RATIO), getHeight());
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getFrame();
        canvas.drawRect(0, 0, getWidth(), frame.top, dim);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dim);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dim);
        canvas.drawRect(frame, border);
    }
}
