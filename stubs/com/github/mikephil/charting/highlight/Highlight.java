// Stand-in for MPAndroidChart (not served by the Maven registry): one highlighted slice.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int index;

    public Highlight(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
