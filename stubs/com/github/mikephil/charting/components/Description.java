/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served
 * by the registry): only whether the chart shows a description.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
