// Stand-in for MPAndroidChart (not served by the Maven registry): the chart's legend, a row of
// colour keys drawn under the pie while enabled.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
