package com.velnora.lewaimai.shop.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The goods list's item animator: rows still fade in and out, but a row whose count changes is
 * updated in place instead of cross-fading, so it does not flicker on each tap.
 */
public class MyItemAnimator extends DefaultItemAnimator {
    public MyItemAnimator() {
        // Without this, a changed row would cross-fade between two view holders.
        setSupportsChangeAnimations(false);
    }
}
