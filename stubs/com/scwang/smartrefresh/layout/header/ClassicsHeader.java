// Stand-in for SmartRefreshLayout 1.x (not served by the Maven registry): the classic header, an
// arrow and a title that tells the pull state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The arrow is a text character in this stub, and there is no progress spinner or last-update
 * line, unlike the library's classic header, which draws an arrow image and a spinner and shows
 * the last update time.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private static final String[] TITLES = {"下拉可以刷新", "释放立即刷新", "正在刷新..."};
    private final TextView arrow;
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        arrow = new TextView(context);
        title = new TextView(context);
        addView(arrow);
        addView(title);
        onStateChanged(0);
    }

    public ClassicsHeader setTextSizeTitle(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** Size of the arrow, in dp. */
    public ClassicsHeader setDrawableArrowSize(float size) {
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        arrow.setText(state == 2 ? "" : state == 1 ? "↑ " : "↓ ");
        title.setText(TITLES[state]);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            arrow.setTextColor(colors[1]);
            title.setTextColor(colors[1]);
        }
    }
}
