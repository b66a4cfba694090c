package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.util.AttributeSet;

import com.velnora.lewaimai.shop.widget.ScrollListView;

/**
 * A list placed inside a ScrollView: the same full-height list as {@link ScrollListView}.
 */
public class MyListView extends ScrollListView {
    /**
     * Adds nothing; all measuring is done by ScrollListView.
     */
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
