package com.velnora.lewaimai.shop.more.delivery_manger;

/**
 * A row of the new courier's shop dialog, kept as the row's tag: its position in the list.
 */
class ShopViewHolder {
    /**
     * Set on every bind, so it always matches the row that shows it.
     */
    int position;
}
