package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velnora.lewaimai.shop.util.MyGridView;

/**
 * A grid inside a dialog or ScrollView: the same full-height grid as {@link MyGridView}.
 */
public class WGridView extends MyGridView {
    /**
     * Only the XML constructor exists, so this grid can be inflated from a layout but not built in
     * code.
     */
    public WGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
