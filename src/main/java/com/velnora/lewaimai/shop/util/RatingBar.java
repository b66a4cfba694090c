/*
 * setStar clamps the score to 0 to 5, and halfStar chooses how it is rounded; both invalidate so
 * that onDraw repaints. onDraw rebuilds one shared Path for each star and draws it twice: grey in
 * full, then orange clipped to the filled share of its width. shownStars supplies that share.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a score, such as a review's grade. With half stars on, a fraction of at
 * least .5 shows as half a star; with them off the score is cut to whole stars.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private boolean halfStar = true;
    /**
     * Kept within 0 to 5 by setStar.
     */
    private float starCount;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void halfStar(boolean halfStar) {
        this.halfStar = halfStar;
        invalidate();
    }

    public void setStar(float star) {
        starCount = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    /** The stars filled, in halves or wholes as set. */
    float shownStars() {
        int whole = (int) starCount;
        // Example: 3.7 shows 3.5 with half stars on and 3 with them off, and 3.4 shows 3 either
        // way.
        if (halfStar && starCount - whole >= 0.5f) {
            return whole + 0.5f;
        }
        return whole;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        // Wants five 18 dp stars with four gaps of a third of a star between them.
        setMeasuredDimension(resolveSize(size * STAR_COUNT + size / 3 * (STAR_COUNT - 1), widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The largest star that fits both ways: the width must hold 5 stars plus 4 gaps of a
        // third, that is 6.33 star widths.
        float size = Math.min(getHeight(), getWidth() / (STAR_COUNT + (STAR_COUNT - 1) / 3f));
        float gap = size / 3;
        float shown = shownStars();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left, size);
            paint.setColor(0xffdddddd);
            canvas.drawPath(star, paint);
            // Example: with 3.5 shown, stars 0 to 2 get 1, star 3 gets 0.5 (its left half is
            // clipped in), and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, shown - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(0xffffa800);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten points, 36 degrees apart, alternating outer tips and inner notches, starting
            // straight up; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
