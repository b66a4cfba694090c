// Stand-in for the wx WheelView library (not served by the Maven registry): like the library's
// wheel, a ListView; the app's layouts only hold it.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WheelView<T> extends ListView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
