/*
 * A callback through which a list row asks to start dragging its RecyclerView.ViewHolder.
 */
package com.velnora.lewaimai.shop.util;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    /**
     * 开始拖动
     * @param viewHolder RecyclerView的View持有者
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
