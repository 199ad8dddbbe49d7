// Stand-in for MPAndroidChart 2.x (not served), written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The entries of one line, with the label shown in the legend. */
public class LineDataSet {

    private final List<Entry> yVals;
    private final String label;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }
}
