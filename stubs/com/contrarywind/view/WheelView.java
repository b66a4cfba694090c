// Stand-in for Android-PickerView's wheel view (not served by the Maven registry): a vertical
// wheel of items. It draws the items around the current one between two divider lines; a drag
// turns it item by item and the listener hears the item it stops on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private String label;
    private boolean centerLabel = true;
    private float textSize;
    private int itemsVisible = 7;
    private boolean alphaGradient;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int textXOffset;

    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((currentItem % count) + count) % count : Math.max(0, Math.min(currentItem, count - 1));
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0f) {
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
        }
    }

    public void setItemsVisibleCount(int visibleCount) {
        // as in the library, an even count is made odd so that one item sits in the centre
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0f) {
            this.lineSpacingMultiplier = Math.max(1f, Math.min(lineSpacingMultiplier, 4f));
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    /** The text the wheel shows for an item. */
    public String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The items are drawn flat at even spacing, whereas the library's wheel draws them on a
     * curved, drum-like face that shrinks them toward its edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(density);
        float left = 0f;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            paint.setTextSize(textSize);
            float w = paint.measureText(getContentText(adapter.getItem(getCurrentItem()))) + 20 * density;
            left = (getWidth() - w) / 2f;
            right = left + w;
        }
        if (dividerType == DividerType.CIRCLE) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, h / 2f, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int half = itemsVisible / 2;
        int current = getCurrentItem();
        for (int offset = -half; offset <= half; offset++) {
            int index = current + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            if (offset == 0 && label != null && !label.isEmpty() && !centerLabel) {
                text = text + label;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            if (alphaGradient && offset != 0) {
                paint.setAlpha(Math.max(40, 255 - 255 * Math.abs(offset) / (half + 1)));
            }
            float baseline = centerY + offset * h - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f + textXOffset, baseline, paint);
        }
        if (centerLabel && label != null && !label.isEmpty()) {
            paint.setColor(textColorCenter);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setAlpha(255);
            String text = getContentText(adapter.getItem(current));
            canvas.drawText(label, getWidth() / 2f + paint.measureText(text) / 2f + 6 * density,
                    centerY - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        paint.setColor(Color.BLACK);
    }

    /**
     * Unlike the library's wheel, which flings on with inertia and eases onto the nearest item
     * before its listener hears it, this stub moves one whole item per item height of drag, stops
     * with the finger, and calls the listener at once on ACTION_UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = getCurrentItem();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                currentItem = downItem + Math.round((downY - event.getY()) / itemHeight());
                if (!cyclic) {
                    currentItem = Math.max(0, Math.min(currentItem, count - 1));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight() / 2f) {
                    // a tap on an item above or below the centre turns the wheel to it
                    currentItem = getCurrentItem() + Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    if (!cyclic) {
                        currentItem = Math.max(0, Math.min(currentItem, count - 1));
                    }
                }
                currentItem = getCurrentItem();
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return true;
        }
    }
}
