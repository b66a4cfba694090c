package com.velnora.lewaimai.shop.widget.wheeltime;

import android.content.Context;
import android.util.AttributeSet;

import com.velnora.lewaimai.shop.widget.ShopSelectWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of the date/time picker: the {@link ShopSelectWheelView} wheel showing a range of
 * numbers, two digits wide (years four). Like that wheel it wraps around at either end.
 */
public class TimeWheelView extends ShopSelectWheelView {
    /** The height taken when the layout leaves it open; 0 means 160dp. */
    int preferredHeight;

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows min..max with value in the middle; a value outside the range is pulled into it. */
    public void setRange(int min, int max, int value) {
        // Single digits are padded, so a range of 1..12 shows "01".."12". Four-digit years are
        // unchanged.
        List<String> items = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            items.add(format(i));
        }
        setData(items);
        // A value outside the range is pulled into it. For example, day 31 in 1..28 selects 28.
        setSelected(format(Math.max(min, Math.min(max, value))));
    }

    public int getValue() {
        // This parses the padded text back, so "05" gives 5.
        return Integer.parseInt(getSelectedItem());
    }

    private static String format(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the layout is kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, at density 3 the 160dp default is 480px. An AT_MOST limit below this
            // wins.
            int height = preferredHeight > 0 ? preferredHeight
                    : (int) (160 * getResources().getDisplayMetrics().density);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
