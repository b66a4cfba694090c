package com.velnora.lewaimai.shop.widget.swipemenulistview;

import android.content.Context;

/**
 * One button of a row's swipe menu: a title on a background, optionally with an icon.
 */
public class SwipeMenuItem {
    /**
     * A 0 in backgroundRes or iconRes means none, and a null title shows no text.
     */
    final Context context;
    int backgroundRes;
    int iconRes;
    /**
     * This defaults to 0, and a 0-wide button takes no room. If every item keeps 0, the row cannot
     * be swiped.
     */
    int width;
    String title;
    /**
     * The title is white at 16sp unless set otherwise.
     */
    int titleColor = 0xffffffff;
    int titleSize = 16;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** A drawable resource. */
    public void setBackground(int drawableRes) {
        backgroundRes = drawableRes;
    }

    /** A drawable resource shown above the title. */
    public void setIcon(int drawableRes) {
        iconRes = drawableRes;
    }

    /** In pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    /** In sp. */
    public void setTitleSize(int size) {
        titleSize = size;
    }
}
