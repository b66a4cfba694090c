package com.velnora.lewaimai.shop.widget;

/**
 * The listener the shop screens hand to {@link TitlePopupWindow}: an item picked in the title's
 * popup list arrives as onPopupItemSelected, which a screen may name onPopupItemClick.
 */
public interface PopupItemClickListener extends TitlePopupWindow.PopupItemListener {
    /**
     * Calls run onItemSelected, then onPopupItemSelected, then onPopupItemClick. A screen may
     * override either of the last two; if it overrides neither, the pick is ignored.
     */
    default void onPopupItemSelected(int position) {
        onPopupItemClick(position);
    }

    default void onPopupItemClick(int position) {
    }

    /**
     * This is the only method the popup calls, so the two defaults above are reached only through
     * it.
     */
    @Override
    default void onItemSelected(int position) {
        onPopupItemSelected(position);
    }
}
