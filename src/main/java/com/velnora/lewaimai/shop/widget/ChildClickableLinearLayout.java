/*
 * Lets a LinearLayout block touches to its children. After setChildClickable(false), the layout
 * intercepts every touch event, so no child receives it.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ChildClickableLinearLayout extends LinearLayout {

    private boolean childClickable = true;

    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    public ChildClickableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the whole gesture away from the children. The default, true for
        // childClickable, passes events to them.
        return !childClickable;
    }

    public void setChildClickable(boolean childClickable) {
        this.childClickable = childClickable;
    }
}
