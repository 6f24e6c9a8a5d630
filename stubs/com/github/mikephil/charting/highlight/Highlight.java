/*
 * Plain stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart, not served
 * here). The touched point (x, y) of a data set.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
