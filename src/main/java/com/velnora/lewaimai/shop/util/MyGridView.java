package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView，测量时展开全部行的高度，放在 ScrollView 里使用。
 */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, so every row is measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The top two bits of a MeasureSpec hold the mode, hence the >> 2. The grid then takes the
        // height of all its rows and leaves scrolling to the outer view.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
