package com.velnora.lewaimai.shop.widget;

/**
 * Told when an {@link AnimatorView} dot has reached the cart, so the cart icon can answer.
 */
public interface AnimatorListener {
    /**
     * By default, the end of the flight only animates the cart icon. Override either method to
     * change this.
     */
    default void onAnimationEnd() {
        animateCartIcon();
    }

    default void animateCartIcon() {
    }
}
