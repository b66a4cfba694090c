package com.velnora.lewaimai.shop.more.eat_in_order.search;

/**
 * A row of the search's choice dialog, kept as the row's tag: its position in the list.
 */
class OptionViewHolder {
    /**
     * Set again on every getView, so it always matches the row's current place.
     */
    int position;
}
