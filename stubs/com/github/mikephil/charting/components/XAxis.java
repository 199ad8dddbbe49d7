// Stand-in for MPAndroidChart 2.x (not served), written from the app's calls.
package com.github.mikephil.charting.components;

/** Where the chart's x labels go. */
public class XAxis {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
