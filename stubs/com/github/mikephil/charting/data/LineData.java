// Stand-in for MPAndroidChart 2.x (not served), written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The x labels and the one data set a line chart draws. */
public class LineData {

    private final List<String> xVals;
    private final LineDataSet dataSet;
    private float valueTextSize = 9f;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    /**
     * Held here, unlike MPAndroidChart, which sets it on each data set.
     */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
