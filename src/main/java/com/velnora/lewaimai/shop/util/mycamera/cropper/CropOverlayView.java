package com.velnora.lewaimai.shop.util.mycamera.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.velnora.lewaimai.shop.util.custom.widget.FinderView;

/**
 * The crop frame over a photo: a {@link FinderView} window shaped like an ID card (1.58 : 1,
 * 80% of the width, centred), outlined.
 */
public class CropOverlayView extends FinderView {
    /**
     * 85.6 by 54, the card's size in millimetres, gives a ratio of about 1.585 : 1.
     */
    private static final float CARD_RATIO = 85.6f / 54f;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setColor(0xffffffff);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The kept area in this view's coordinates. */
    @Override
    public Rect getFrame() {
        int width = (int) (getWidth() * 0.8f);
        // The height is capped at the view's height so a short, wide view still gets a frame that
        // fits, though the ratio is then lost. For example, a 1000 px wide view gives a frame 800
        // wide and 506 tall.
        int height = Math.min((int) (width / CARD_RATIO), getHeight());
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getFrame(), border);
    }
}
