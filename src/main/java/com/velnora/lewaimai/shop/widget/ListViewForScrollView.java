package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list placed inside a ScrollView: the same full-height list as {@link ScrollListView}.
 */
public class ListViewForScrollView extends ScrollListView {
    /**
     * Inherits everything; only the type differs from ScrollListView.
     */
    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
