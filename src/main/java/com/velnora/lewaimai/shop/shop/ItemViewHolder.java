package com.velnora.lewaimai.shop.shop;

/**
 * A row of the shop form's choice dialog, kept as the row's tag: its position in the list.
 */
class ItemViewHolder {
    /**
     * Set on every getView, so it always matches the row's current position.
     */
    int position;
}
