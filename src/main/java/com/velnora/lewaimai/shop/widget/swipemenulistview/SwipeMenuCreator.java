package com.velnora.lewaimai.shop.widget.swipemenulistview;

/**
 * Fills the swipe menu of a row; a row left without items cannot be swiped.
 */
public interface SwipeMenuCreator {
    /**
     * This is called on every getView, so the menu is rebuilt each time a row is bound. Add no
     * items to leave a row unswipeable.
     */
    void create(SwipeMenu menu);
}
