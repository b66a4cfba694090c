package com.velnora.lewaimai.shop.widget.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a {@link SwipeMenuCreator} gives one row; the row's view type says which kind of
 * row it is.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();
    private final int viewType;

    /**
     * Only the list view makes menus, one per bound row and empty at first.
     */
    SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    /**
     * index is the same number a button click reports to OnMenuItemClickListener.
     */
    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }

    /**
     * The live list; SwipeRow reads the buttons from it in this order.
     */
    List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    /** The adapter's view type of the row. */
    public int getViewType() {
        return viewType;
    }
}
