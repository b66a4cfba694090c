package com.velnora.lewaimai.shop.widget;

/**
 * The listener the shop screens hand to {@link TitlePopupWindow}: an item picked in the title's
 * popup list arrives as onPopupItemSelected.
 */
public interface PopupItemClickListener extends TitlePopupWindow.PopupItemListener {
    void onPopupItemSelected(int position);

    @Override
    default void onItemSelected(int position) {
        onPopupItemSelected(position);
    }
}
