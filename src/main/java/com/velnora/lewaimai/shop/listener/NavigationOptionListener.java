package com.velnora.lewaimai.shop.listener;

/**
 * Clicks on the title bar (widget.Navigation): back, the menu text on the right, the title.
 * A screen names the menu click onMenuClick, onOptionClick or onMoreClick; the bar calls
 * onMenuClick, which passes on to the other two unless the screen overrides it.
 */
public interface NavigationOptionListener {
    void onBackClick();

    default void onMenuClick() {
        onOptionClick();
    }

    default void onOptionClick() {
        onMoreClick();
    }

    default void onMoreClick() {
    }

    default void onTitleClick() {
    }
}
