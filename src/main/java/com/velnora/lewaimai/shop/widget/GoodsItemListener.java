package com.velnora.lewaimai.shop.widget;

/**
 * Marks the ordering screens (fast food and dine-in) that take goods-row taps. The taps arrive
 * through each screen's own listener (fastfood CartItemListener, zhengcan GoodsActionListener),
 * because the two screens use different goods classes; this type carries no methods of its own.
 */
public interface GoodsItemListener {
}
