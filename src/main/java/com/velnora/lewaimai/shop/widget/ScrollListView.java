/*
 * A ListView that reports the summed height of all its rows instead of a height bounded by its
 * parent.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView，测量时展开全部条目的高度。
 */

public class ScrollListView extends ListView {
    public ScrollListView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


    public ScrollListView(Context context) {

        super(context);

    }


    /**
     * Integer.MAX_VALUE >> 2,设置成最大的。
     */

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs hold the mode in the top two bits, so the size is shifted down to fit.
        // Under AT_MOST, ListView adds up every row's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
