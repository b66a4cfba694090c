/*
 * Clips the image's normal drawing to the largest circle centred in the view, with CENTER_CROP
 * scaling the picture to fill it.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its picture cut to a circle (the shop logo).
 */
public class MyircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public MyircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The path is rebuilt on every draw so a size change is picked up; an 80 by 60 view gets a
        // circle of radius 30 at (40, 30).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
