/*
 * Plain stand-in for com.github.mikephil.charting.data.CandleEntry (MPAndroidChart, not served
 * here). A candle point; its y is the middle of the shadow range.
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float close;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.close = close;
    }

    public float getClose() {
        return close;
    }
}
