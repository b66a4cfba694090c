package com.velnora.lewaimai.shop.util.newZxing.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velnora.lewaimai.shop.util.custom.widget.FinderView;

/**
 * The scan window of the capture layout: the same window as {@link FinderView}.
 */
public class ViewfinderView extends FinderView {
    /**
     * This adds nothing to FinderView; the window and its drawing are inherited unchanged.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
