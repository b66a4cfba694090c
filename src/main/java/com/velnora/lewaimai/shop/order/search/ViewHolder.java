package com.velnora.lewaimai.shop.order.search;

/**
 * A row of the search's choice dialog, kept as the row's tag: its position in the list.
 */
class ViewHolder {
    /**
     * Set on every getView, so it always matches the row's current position.
     */
    int position;
}
