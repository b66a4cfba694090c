/*
 * Callback through which the order and group adapters report a tapped row position.
 */
package com.velnora.lewaimai.shop.function.communitybuy.adapter;

public interface OnItemInfoClick {

    void onItemClick(int position);
}
