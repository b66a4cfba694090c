// Stand-in for the zxing support library's scan finder view (not served by the Maven registry):
// dims the screen around a centred square, marks its corners and sweeps a laser line through it.
package com.zxing.support.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FinderViewStyle2 extends View {

    private static final int MASK = 0x60000000;
    private static final int FRAME = 0xFF00C853;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int laserOffset;

    public FinderViewStyle2(Context context) {
        this(context, null);
    }

    public FinderViewStyle2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The scan area: a centred square of five eighths of the shorter side. */
    public Rect getFrame() {
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrame();
        paint.setColor(MASK);
        canvas.drawRect(0, 0, getWidth(), f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);
        paint.setColor(FRAME);
        int len = Math.max(1, f.width() / 10);
        int thick = Math.max(2, len / 6);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, paint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, paint);
        if (f.height() > 0) {
            laserOffset = (laserOffset + Math.max(1, f.height() / 60)) % f.height();
            canvas.drawRect(f.left + len, f.top + laserOffset, f.right - len, f.top + laserOffset + thick / 2 + 1, paint);
            postInvalidateDelayed(30, f.left, f.top, f.right, f.bottom);
        }
    }
}
