package com.velnora.lewaimai.shop.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

/**
 * The dot that flies from an add button to the cart. It is added to a container that covers both
 * points, moves along a curve that rises first, then removes itself and tells its listener.
 */
public class AnimatorView extends View {
    private static final long DURATION = 500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point startPosition = new Point();
    private final Point endPosition = new Point();
    private final float radius;
    private float x;
    private float y;
    private AnimatorListener animatorListener;

    public AnimatorView(Context context) {
        super(context);
        paint.setColor(0xffff5722);
        // Radius is 6 dp; at density 3 that is 18 pixels.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    /**
     * This also places the dot at the start, so it is drawn there even before start() runs.
     */
    public void setStartPosition(Point start) {
        startPosition.set(start.x, start.y);
        x = start.x;
        y = start.y;
    }

    public void setEndPosition(Point end) {
        endPosition.set(end.x, end.y);
    }

    public void setAnimatorListener(AnimatorListener listener) {
        animatorListener = listener;
    }

    /**
     * Set both positions first. They are in this view's own coordinates.
     */
    public void start() {
        // A quadratic curve whose control point sits above the start, so the dot arcs up first.
        final float cx = (startPosition.x + endPosition.x) / 2f;
        // The control point is 200 pixels above the higher of the two points, since a smaller y is
        // higher.
        final float cy = Math.min(startPosition.y, endPosition.y) - 200;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // The dot leaves slowly and speeds up into the cart.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic Bezier: at t=0 it is the start and at t=1 the end. At t=0.5 it is a
                // quarter of the start, half the control point and a quarter of the end.
                x = u * u * startPosition.x + 2 * u * t * cx + t * t * endPosition.x;
                y = u * u * startPosition.y + 2 * u * t * cy + t * t * endPosition.y;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dot removes itself before the listener is told, so the listener never sees
                // it still in the container.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(AnimatorView.this);
                }
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Same as start().
     */
    public void startAnimator() {
        start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Covers the whole container, whatever layout params it was added with.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the dot is drawn, at the latest point of the curve.
        canvas.drawCircle(x, y, radius, paint);
    }
}
