/*
 * Plain stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served here).
 * It keeps the data sets.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

}
