/*
 * Plain stand-in for com.github.mikephil.charting.utils.MPPointF (MPAndroidChart, not served
 * here). A point with public x and y.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
