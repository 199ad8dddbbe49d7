// Stand-in for MPAndroidChart 2.x (not served), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** The chart's legend: a coloured form and the data set's label, below the chart. */
public class Legend {

    public enum LegendPosition {
        BELOW_CHART_LEFT
    }

    private float formSize = 8f;
    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    /**
     * Kept as given, unlike MPAndroidChart, which clamps it to 6–24 dp.
     */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
