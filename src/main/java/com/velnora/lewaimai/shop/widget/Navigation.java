/*
 * Extends the toolbar with one more item in the right-hand row and adapts a single
 * NavigationOptionListener to the toolbar's click interfaces. The option view is added after the
 * menu group, so it sits at the far right, and it calls the listener directly rather than through
 * onClick. setNavigationOptionListener is what installs the toolbar listener, so back, menu and
 * title clicks reach the screen only after it is called. The many option visibility setters all
 * end in setOptionVisible.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.listener.NavigationOptionListener;

/**
 * The title bar of the older screens: the same bar as {@link CustomToolbar}, with an option
 * button ("⋯") at the far right that stays until a screen hides it.
 */
public class Navigation extends CustomToolbar {

    private final TextView optionView;
    private NavigationOptionListener optionListener;

    public Navigation(Context context) {
        this(context, null);
    }

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        optionView = new TextView(context);
        optionView.setText("⋯");
        optionView.setTextColor(0xff666666);
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        optionView.setGravity(Gravity.CENTER);
        optionView.setContentDescription("更多");
        // 44dp wide and as tall as the 48dp right-hand row.
        rightLayout.addView(optionView, new LinearLayout.LayoutParams(dp(44), LayoutParams.MATCH_PARENT));
        optionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored.
                if (optionListener != null) {
                    optionListener.onOptionClick();
                }
            }
        });
    }

    public void setNavigationOptionListener(final NavigationOptionListener listener) {
        optionListener = listener;
        // Wraps the listener as an OnToolbarClickListener so title clicks are forwarded too;
        // overriding onMenuClick sends menu clicks straight to the listener, skipping the
        // onRightClick and onActionClick defaults.
        setCustomToolbarListener(new OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                listener.onBackClick();
            }

            @Override
            public void onMenuClick() {
                listener.onMenuClick();
            }

            @Override
            public void onTitleClick() {
                listener.onTitleClick();
            }
        });
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setMenuContent(String content) {
        setMenuText(content);
    }

    public void setMenuVisible(boolean visible) {
        setMenuVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Disabling the text and the icon makes CustomToolbar.onClick drop their clicks; the option
     * button is not affected.
     */
    public void setMenuEnabled(boolean enabled) {
        menuTextView.setEnabled(enabled);
        menuIconView.setEnabled(enabled);
    }

    public void setBackVisible(boolean visible) {
        setBackImageViewVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackEnabled(boolean enabled) {
        backView.setEnabled(enabled);
    }

    public void setOptionVisible(boolean visible) {
        optionView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOptionsVisible(boolean visible) {
        setOptionVisible(visible);
    }

    public void setRightOptionVisible(boolean visible) {
        setOptionVisible(visible);
    }

    public void setRightButtonVisible(boolean visible) {
        setOptionVisible(visible);
    }

    public void setRightVisible(boolean visible) {
        setOptionVisible(visible);
    }

    public void showRightButton(boolean show) {
        setOptionVisible(show);
    }
}
