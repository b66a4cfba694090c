/*
 * A callback for moving a list item between two positions and removing the item at a position.
 */
package com.velnora.lewaimai.shop.util;

public interface OnMoveAndSwipedListener {
    //数据交换
    boolean onItemMove(int fromPosition, int toPosition);

    //删除数据
    void onItemDismiss(int position);
}
