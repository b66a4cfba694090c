package com.velnora.lewaimai.shop.widget.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.velnora.lewaimai.shop.widget.MyViewGroup;

/**
 * The parent that lays tags out in rows, wrapping to a new row when one is full: the flow layout
 * of {@link MyViewGroup}.
 */
public class FlowParent extends MyViewGroup {
    /**
     * All measuring and placing is inherited; this class only gives the flow layout its own type.
     */
    public FlowParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
