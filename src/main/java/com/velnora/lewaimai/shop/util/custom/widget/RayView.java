package com.velnora.lewaimai.shop.util.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan line that sweeps down the scan window, top to bottom, once every two seconds.
 */
public class RayView extends View {
    private static final long PERIOD = 2000;
    private final Paint paint = new Paint();

    public RayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff4caf50);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The position comes from the drawing time: 500ms into the 2s cycle puts the line a
        // quarter of the way down.
        float y = getHeight() * (getDrawingTime() % PERIOD) / (float) PERIOD;
        canvas.drawRect(0, y, getWidth(), y + 2 * getResources().getDisplayMetrics().density, paint);
        // Asks for the next frame about every 30ms while drawn; the line is 2dp thick.
        postInvalidateDelayed(30);
    }
}
