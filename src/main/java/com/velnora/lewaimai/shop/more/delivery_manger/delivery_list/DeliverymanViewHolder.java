package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

/**
 * A row of the courier form's choice dialog, kept as the row's tag: its position in the list.
 */
class DeliverymanViewHolder {
    /**
     * Set again on every getView, so it always matches the row's current place.
     */
    int position;
}
