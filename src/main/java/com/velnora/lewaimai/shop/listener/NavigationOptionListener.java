package com.velnora.lewaimai.shop.listener;

/**
 * Clicks on the parts of a {@link com.velnora.lewaimai.shop.widget.Navigation} title bar. Only the
 * back click must be handled; a screen overrides the others it shows.
 */
public interface NavigationOptionListener {
    /**
     * The only method without a default, so every listener must handle it.
     */
    void onBackClick();

    /** The text menu on the right. */
    default void onMenuClick() {
    }

    /**
     * Like every default here, it does nothing until a screen overrides it.
     */
    default void onTitleClick() {
    }

    /** The option icon on the right. */
    default void onOptionClick() {
    }

    default void onRightClick() {
    }

    default void onMoreClick() {
    }

    default void onShareClick() {
    }

    default void onPhoneClick() {
    }
}
