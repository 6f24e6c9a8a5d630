/*
 * Plain stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served
 * here). A plain View that draws no chart; it keeps the data and the marker it is given.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {

    private LineData data;
    private IMarker marker;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }
}
