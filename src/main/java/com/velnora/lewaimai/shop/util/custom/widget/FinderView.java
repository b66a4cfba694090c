/*
 * Draws a dimmed backdrop with a clear square window and green corner brackets. onDraw takes the
 * window from getFrame, so a subclass that overrides getFrame, as CropOverlayView does, gets its
 * own window dimmed and bracketed with no other change.
 */
package com.velnora.lewaimai.shop.util.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan window: a centred square (60% of the narrower side) with bright corners, the area
 * around it dimmed.
 */
public class FinderView extends View {
    private final Paint dim = new Paint();
    private final Paint corner = new Paint();

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0x88000000);
        corner.setColor(0xff4caf50);
    }

    public Rect getFrame() {
        // For a 1080 by 1920 view the window is 648 pixels, with left 216 and top 636. Before
        // layout the width and height are 0, which gives an empty rect at the origin.
        int size = (int) (Math.min(getWidth(), getHeight()) * 0.6f);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getFrame();
        // The top and bottom bands span the full width, and the side strips cover only the rows
        // between them, so no area is darkened twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, dim);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dim);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dim);
        int length = frame.width() / 8;
        // A 648-pixel window gives corner arms 81 long and 13 thick; the floor of 2 keeps the
        // brackets visible on small windows.
        int thick = Math.max(2, length / 6);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, corner);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, corner);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, corner);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, corner);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, corner);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, corner);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, corner);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, corner);
    }
}
